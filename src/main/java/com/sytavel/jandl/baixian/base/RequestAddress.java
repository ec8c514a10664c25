/*
 * Fetches the province, city and area tree from the shop API and translates between names and ids
 * inside it. getAddress posts fixed action parameters; the handler's parseResponse turns the body
 * into an AddressResult, and onSuccess, for HTTP 200 with code 1, stores the raw JSON under the
 * "AddressList" preference key and prints sample lookups. The lookup methods read the static
 * AppAplication.provinces list, falling back to AppAplication.getProvincesList() when that list is
 * null or empty. They then search province, then city, then area in order, one entry at a time,
 * and return null when nothing matches; none of them uses its Context parameter.
 */
package com.sytavel.jandl.baixian.base;

import android.content.Context;

import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.Area;
import com.sytavel.jandl.baixian.entity.City;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

public class RequestAddress {

    /**
     * Log tag passed to every Mlog call in this class.
     */
    public static final String MTAG = "RequestAddress";

    /**
     * Starts an asynchronous request and returns at once, so the "AddressList" preference is only
     * written later, from onSuccess.
     */
    public static void getAddress(final Context context) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("sign", Constant.SIGN_VALUE);
        requestParams.put("time", Constant.TIME_VALUE);
        requestParams.put("request_type", "app");
        requestParams.put("action", "get_Procity");
        requestParams.put("IsGetArea", "yes");
        // The library hands the raw body to parseResponse and passes what it returns to onSuccess
        // or onFailure as the typed response.
        BaseJsonHttpResponseHandler<AddressResult> responseHandler = new BaseJsonHttpResponseHandler<AddressResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onSuccess statusCode :http://www.shop-api.example/Site/Ajax/Ajax_GetArea.ashx");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                // Caching needs all three checks: a 200 status, a body that parsed to non-null,
                // and an API code of 1; anything else leaves the stored JSON unchanged.
                if (statusCode == 200 && response != null && response.getCode() == 1) {
//                  将地址列表的Json保存到SharedPreferences中
                    SharedPreferencesUtils.setStringValue(context,"AddressList", rawJsonResponse);

//                    通过名字取id
                    System.out.println("省ID" + getProvinceID(context,"北京市"));

//                    通过id取名字
                    System.out.println("省名字" + getProvinceName(context, "1"));
                    System.out.println("城市名;" + getCityName(context, "1", "377"));

//                    通过名字取id
                    System.out.println("市ID" + getCityId(context, "1", "北京市"));
//                    通过1、市id 2、地区名字 取出地区id
                    System.out.println("地区ID" + getAreaId(context, "1", "377", "顺义区"));
//                    通过1、市id 2、地区id 取出地区名
                    System.out.println("地区名" + getAreaName(context, "1", "377", "751"));
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (errorResponse != null && errorResponse.getCode() == 1) {
                }
            }

            @Override
            protected AddressResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                AddressResult addressResult = null;
                // An empty or null body gives a null result instead of reaching the JSON parser,
                // which is why onSuccess checks for null.
                if (!TextUtils.isEmpty(rawJsonData)) {
                    addressResult = JsonParser.json2object(rawJsonData, AddressResult.class);
                }
                return addressResult;
            }
        };
        // The same endpoint and the same parameters are used by Configuration.getAddress.
        AsyncHttp.post("http://www.shop-api.example/Site/Ajax/Ajax_GetArea.ashx", requestParams, responseHandler);
    }

    /**
     * Matches the name exactly with equals, so spelling and whitespace must agree; the break makes
     * the first matching province win, and no match returns null.
     */
    public static String getProvinceID(Context context,String ProvinceName){
        ArrayList<Province> provinces = null;
        String ProvinceID = null;

        // Uses the in-memory list when it has entries and otherwise asks getProvincesList; the
        // loop below needs a non-null list in both cases.
        if (AppAplication.provinces != null && AppAplication.provinces.size() > 0) {
            provinces = AppAplication.provinces;
        } else {
            provinces = AppAplication.getProvincesList();
        }
        for (Province e:provinces){
            // A province whose name is null throws here, because equals is called on the stored
            // name and not on the argument.
            if(e.getProvince().equals(ProvinceName)){
                ProvinceID = e.getProvinceid();
                break;
            }
        }
        return ProvinceID;
    }

    /**
     * Inverse of getProvinceID: the first province whose id equals the argument gives the name,
     * and no match returns null.
     */
    public static String getProvinceName(Context context,String ProvinceID){
        ArrayList<Province> provinces = null;
        String provincename = null;

        if (AppAplication.provinces != null && AppAplication.provinces.size() > 0) {
            provinces = AppAplication.provinces;
        } else {
            provinces = AppAplication.getProvincesList();
        }
        for (Province e:provinces){
            if(e.getProvinceid().equals(ProvinceID)){
                provincename = e.getProvince();
                break;
            }
        }
        return provincename;
    }

    /**
     * Finds the city only under a province with the given id; a city id under a different province
     * is not found and gives null.
     */
    public static String getCityName(Context context,String Provinceid,String Cityid){
        ArrayList<Province> provinces = null;
        String cityName = null;
        if (AppAplication.provinces != null && AppAplication.provinces.size() > 0) {
            provinces = AppAplication.provinces;
        } else {
            provinces = AppAplication.getProvincesList();
        }
        for (Province e:provinces){
            if(e.getProvinceid().equals(Provinceid)){
                ArrayList<City> citylist = e.getCitylist();
                for (City f:citylist){
                    if(f.getCityid().equals(Cityid)){
                        cityName = f.getCity();
                        // This break leaves only the city loop, so the outer loop goes on checking
                        // the remaining provinces, which changes nothing unless another province
                        // has the same id.
                        break;
                    }
                }
            }
        }
        return cityName;
    }

    /**
     * Same walk as getCityName, but compares city names and returns the matching city's id.
     */
    public static String getCityId(Context context,String ProvinceID,String CityName){
        ArrayList<Province> provinces = null;
        String cityid = null;
        if (AppAplication.provinces != null && AppAplication.provinces.size() > 0) {
            provinces = AppAplication.provinces;
        } else {
            provinces = AppAplication.getProvincesList();
        }
        for (Province e:provinces){
            if(e.getProvinceid().equals(ProvinceID)){
                ArrayList<City> citylist = e.getCitylist();
                for (City f:citylist){
                    if(f.getCity().equals(CityName)){
                        cityid = f.getCityid();
                        break;
                    }
                }
            }
        }
        return cityid;
    }

    /**
     * Needs all three ids to agree along one path; for example, area 751 is found only if it sits
     * in city 377 of province 1.
     */
    public static String getAreaName(Context context, String ProvinceID, String CityID,String AreaID) {
        ArrayList<Province> provinces = null;
        String areaName = null;
        if (AppAplication.provinces != null && AppAplication.provinces.size() > 0) {
            provinces = AppAplication.provinces;
        } else {
            provinces = AppAplication.getProvincesList();
        }
        for (Province e:provinces){
            if(e.getProvinceid().equals(ProvinceID)){
                ArrayList<City> citylist = e.getCitylist();
                for (City f:citylist){
                    if(f.getCityid().equals(CityID)){
                        ArrayList<Area> arealist = f.getArealist();
                        for (Area g:arealist){
                            // The argument is the receiver here, so a null area id in the list is
                            // tolerated but a null AreaID argument throws.
                            if(AreaID.equals(g.getAreaid())){
                                areaName = g.getArea();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return areaName;
    }

    /**
     * Reverse of getAreaName: walks the same path and compares area names, returning the id of the
     * first match in the matching city.
     */
    public static String getAreaId(Context context, String ProvinceID, String CityID,String AreaName) {
        ArrayList<Province> provinces = null;
        String areaId = null;
        if (AppAplication.provinces != null && AppAplication.provinces.size() > 0) {
            provinces = AppAplication.provinces;
        } else {
            provinces = AppAplication.getProvincesList();
        }
        for (Province e:provinces){
            if(e.getProvinceid().equals(ProvinceID)){
                ArrayList<City> citylist = e.getCitylist();
                for (City f:citylist){
                    if(f.getCityid().equals(CityID)){
                        ArrayList<Area> arealist = f.getArealist();
                        for (Area g:arealist){
                            if(AreaName.equals(g.getArea())){
                                areaId = g.getAreaid();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return areaId;
    }
}
