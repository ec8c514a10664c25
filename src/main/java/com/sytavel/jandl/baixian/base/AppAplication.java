package com.sytavel.jandl.baixian.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

public class AppAplication extends Application {

    public static Context context;
    /**
     * Province list parsed from the "AddressList" pref; refreshed by getProvincesList.
     */
    public static ArrayList<Province> provinces;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Parses the cached "AddressList" JSON; null when nothing is cached.
     */
    public static ArrayList<Province> getProvincesList() {
        String json = SharedPreferencesUtils.getStringValue(context, "AddressList");
        if (!TextUtils.isEmpty(json)) {
            provinces = JsonParser.json2object(json, AddressResult.class).getData();
        }
        return provinces;
    }

    /**
     * Display options with the given image as placeholder, empty-url and failure image.
     */
    public static DisplayImageOptions setImageOptions(int drawableRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableRes)
                .showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
