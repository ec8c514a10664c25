/*
 * Static helpers for the shop app: date formatting with preset patterns, regex checks for phone
 * numbers and email addresses, JPEG size reduction for bitmaps, the cart badge driven by the
 * "CarProudctNum" preference, an image zoom dialog, and address loading. getAddress repeats the
 * address request, shows a progress dialog while it runs, caches the JSON under "AddressList", and
 * then fills a TextView through AddressString. AddressString joins names looked up with the
 * RequestAddress methods, and IsAddress reports whether the cache holds any text. The cart badge
 * keeps its original background in the view's tag, and zoomImage keeps the dialog it builds in a
 * static field.
 */
package com.sytavel.jandl.baixian.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.ImageFactory;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {
    // 版本名
    public static String VersionName = "v_" + 1.5;
    // 版本号
    public static int VersionNumber;
    // 版本更新的时间
    public static String VersionTime;

    static CustomDialog customDialog;
    public static int ProductNum = 0;

    /**
     * Patterns for formatDate; at 14:05, format5 gives "2:05" because h is the 12-hour clock with
     * no am/pm marker, and format6 gives "14".
     */
    public static final String format1 = "yyyy年MM月dd日";
    public static final String format2 = "yyyy-MM-dd";
    public static final String format3 = "MM月dd日";
    public static final String format4 = "MM-dd";
    public static final String format5 = "h:mm";
    public static final String format6 = "HH";


    /**
     * 功能：格式化时间
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(Date date, String format) {
        // A null date or a malformed pattern makes SimpleDateFormat throw; the catch turns that
        // into a null return instead of an exception.
        SimpleDateFormat sdf;
        String date_format = null;
        try {
            sdf = new SimpleDateFormat(format);
            date_format = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return date_format;
    }

    /**
     * 功能：检测输入的电话是否合格
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits that start with 1 and whose second digit is 3 to 9:
        // "13812345678" passes and "12812345678" fails. A null argument throws from matcher, since
        // nothing catches it.
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 功能：检测输入的 E_mail 是否合格
     *
     * @param email
     * @return
     */
    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            String check = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            // A null email makes matcher throw, and the catch reports that as false.
            flag = false;
        }
        return flag;
    }

    /**
     * 功能：压缩图片，解码失败时返回原图
     *
     * @param bitmap
     * @return
     */

    public static Bitmap bitmapSize(Bitmap bitmap) {
        // Compresses at quality 100, then lowers the quality in steps of 10 while the output is
        // over 200 KB by integer division, which means 201 × 1024 bytes or more. The quality stops
        // at 10, so there are at most nine recompressions.
        Bitmap newmap = null;
        ImageFactory factory = new ImageFactory();
        int beginRate = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, beginRate, out);
        while (out.size() / 1024 > 200 && beginRate > 10) {
            beginRate -= 10;
            // reset empties the stream so that each pass measures only the newest encoding and not
            // the sum of all of them.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, beginRate, out);
        }
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        // The decoded copy is returned; if decoding gives null, the uncompressed input bitmap is
        // returned unchanged.
        newmap = BitmapFactory.decodeStream(in);
        if (newmap != null) {
            return newmap;
        } else {
            return bitmap;
        }

    }


    private static int SupplierStatus = 0;  // 供应商的账号状态
    private static int BuyerStatus = 0; //  采购商的账号状态

    /**
     * 功能：获取购物车商品数量
     *
     * @return
     */
    public static int getProductNum(Context context) {
        int CarProudctNum = SharedPreferencesUtils.getIntValue(context, "CarProudctNum");
        return CarProudctNum;
    }

    /**
     * 功能：设置购物车商品数量
     */
    public static void setProductNum(TextView topGoodscarNumber, Context context) {
        // Count 0 hides the badge, 1 to 99 shows the number, and anything else, including negative
        // counts, shows the more_10 image with no text; for example, 150 shows the image.
        int CarProudctNum = SharedPreferencesUtils.getIntValue(context, "CarProudctNum");
        if (CarProudctNum == 0) {
            topGoodscarNumber.setVisibility(View.GONE);
        } else if (CarProudctNum > 0 && CarProudctNum < 100) {
            topGoodscarNumber.setVisibility(View.VISIBLE);
            // Puts back the original background saved in the tag when an earlier call replaced it
            // with the overflow image.
            if (topGoodscarNumber.getTag() instanceof Drawable) {
                topGoodscarNumber.setBackgroundDrawable((Drawable) topGoodscarNumber.getTag());
            }
            topGoodscarNumber.setText("" + CarProudctNum);
        } else {
            topGoodscarNumber.setVisibility(View.VISIBLE);
            // Saves the background only when the tag is empty, so a later call cannot overwrite
            // the original with the more_10 image.
            if (topGoodscarNumber.getTag() == null) {
                topGoodscarNumber.setTag(topGoodscarNumber.getBackground());
            }
            topGoodscarNumber.setText("");
            topGoodscarNumber.setBackgroundResource(R.mipmap.more_10);
        }
    }


    /**
     * 功能：点击图片放大
     *
     * @param drawable
     * @param context
     */
    public static void zoomImage(Drawable drawable, final Activity context) {
        // Keeps the created dialog in the static customDialog field, replacing any dialog stored
        // there before.
        customDialog = CustomDialog.ImageDialog(context, drawable, true, null, context.getWindowManager());
    }


    /**
     * 功能：获取收货地址（省、市、区）
     *
     * @param context
     */
    public static void getAddress(final Context context, final TextView addressView, final String xiangxi, final String provinceID, final String cityID, final String areaID) {

        // Same parameters and endpoint as RequestAddress.getAddress, but this version also updates
        // the UI.
        RequestParams requestParams = new RequestParams();
        requestParams.put("sign", Constant.SIGN_VALUE);
        requestParams.put("time", Constant.TIME_VALUE);
        requestParams.put("request_type", "app");
        requestParams.put("action", "get_Procity");
        requestParams.put("IsGetArea", "yes");
        BaseJsonHttpResponseHandler<AddressResult> responseHandler = new BaseJsonHttpResponseHandler<AddressResult>() {
            // Each handler has its own dialog: onStart creates it and onFinish cancels it.
            private CustomProgressDialog progressDialog;

            @Override
            public void onStart() {
                Mlog.d("Configuration", " onSuccess statusCode :http://www.shop-api.example/Site/Ajax/Ajax_GetArea.ashx");
                progressDialog = CustomProgressDialog.show(context, "获取地址中...", false, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d("Configuration", " onSuccess statusCode :" + statusCode);
                Mlog.d("Configuration", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null && response.getCode() == 1) {

//                  将地址列表的Json保存到SharedPreferences中
                    SharedPreferencesUtils.setStringValue(context, "AddressList", rawJsonResponse);

                    // The names come from the RequestAddress lookups, which read AppAplication's
                    // province list and not the response just parsed; the text is "province city
                    // area " followed by xiangxi.
                    addressView.setText(AddressString(context, provinceID, cityID, areaID) + xiangxi);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {
                Mlog.d("Configuration", " onFailure statusCode :" + statusCode);
                Mlog.d("Configuration", " onFailure rawJsonResponse :" + rawJsonData);
                // onFinish still runs after a failure, so the progress dialog is closed in this
                // case as well.
                Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // The library calls onFinish after onSuccess or onFailure, which makes it the
                // single place that closes the dialog.
                super.onFinish();
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }

            @Override
            protected AddressResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("Configuration", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("Configuration", "parseResponse  isFailure :" + isFailure);
                AddressResult addressResult = null;
                if (!TextUtils.isEmpty(rawJsonData)) {
                    addressResult = JsonParser.json2object(rawJsonData, AddressResult.class);
                }
                return addressResult;
            }
        };
        AsyncHttp.post("http://www.shop-api.example/Site/Ajax/Ajax_GetArea.ashx", requestParams, responseHandler);
    }

    /*判断本地是否存储
     */
    public static boolean IsAddress(Context context) {
        // Returns true only when the stored "AddressList" string is non-null and has at least one
        // character.
        String jsondata = SharedPreferencesUtils.getStringValue(context, "AddressList");
        if (jsondata != null && jsondata.length() > 0) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * 功能：地址拼接
     *
     * @param context
     * @param provinceID
     * @param cityID
     * @param areaID
     * @return
     */
    public static String AddressString(Context context, String provinceID, String cityID, String areaID) {

//        通过id取名字
        String provinceName = RequestAddress.getProvinceName(context, provinceID);
        // Each lookup needs the province id so that it searches inside the right province.
        String cityName = RequestAddress.getCityName(context, provinceID, cityID);
        String areaName = RequestAddress.getAreaName(context, provinceID, cityID, areaID);


        // For names P, C and A this returns "P C A "; a lookup that found nothing adds the text
        // "null", because string concatenation writes null that way.
        return provinceName + " " + cityName + " " + areaName + " ";
    }
}
