/*
 * Lets the logged-in user change their address: they pick a province, city and district in an
 * AddressDialog, type the detailed address, and post a modifyAddress request. onCreate reads
 * LoginID from the cached "user_info" JSON, and initData loads the cached region list. When no
 * list is cached, selectAddress calls getAddress, which downloads the list, stores it under
 * "AddressList" and opens the dialog. Closing the dialog copies the chosen names from
 * AddressListData's static fields and turns them into IDs through RequestAddress, and setAddress
 * sends those IDs. On a code-1 reply the new address is written back into "user_info", result 1 is
 * set and the activity finishes.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.modules.Home.ui.AddressDialog;
import com.sytavel.jandl.baixian.util.AddressListData;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

/***
 * 修改地址Activity
 */
public class Modify_AddressActivity extends BaseActivity {
    /**
     * Log tag used by every Mlog call in this class.
     */
    public static final String MTAG = "Modify_AddressActivity";
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.modify_address_select)
    TextView modifyAddressSelect;
    @Bind(R.id.modify_address_details)
    EditText modifyAddressDetails;
    @Bind(R.id.modify_address_commit)
    Button modifyAddressCommit;
    @Bind(R.id.modify_address_layout)
    LinearLayout modifyAddressLayout;
    /**
     * Region tree taken from the cache. While it is null or empty, selectAddress downloads the
     * list before it can show the picker.
     */
    ArrayList<Province> provinces = null;
    AddressResult result;
    /**
     * data holds the raw cached region JSON. LoginID comes from the stored login and identifies
     * the user in the modify request.
     */
    String data, LoginID;
    AddressDialog addressDialog;
    /**
     * Progress indicator shared by both requests. Each onStart assigns it, and the callbacks
     * cancel it.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Region IDs are resolved when the picker closes and stay null until a region is picked.
     * setAddress sends them as they are.
     */
    String provinceID, cityID, areaID;
    String province = null;
    String city = null;
    String area = null;
    /**
     * Parsed "user_info". After a successful change it is updated and saved back under the same
     * key.
     */
    private LoginResult loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_address);
        // Binding has to run before initTopNav, because that method writes to the bound views.
        ButterKnife.bind(this);
        String userinfo = SharedPreferencesUtils.getStringValue(this, "user_info");
        loginResult = JsonParser.json2object(userinfo, LoginResult.class);
        // This line needs a stored login whose data is not null, because getData() is called
        // without a check.
        LoginID = loginResult.getData().getLoginID();
        initTopNav();
        initData();
    }

    private void initTopNav() {
        // The menu and more labels are blanked, so only the title shows in the top bar.
        topMenu.setText("");
        topTitle.setText("修改地址");
        topMore.setText("");
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    /***
     * 初始化数据
     */
    private void initData() {
        data = SharedPreferencesUtils.getStringValue(Modify_AddressActivity.this, "AddressList");
        // With no cached list, provinces stays null and selectAddress falls back to the network.
        if (data != null) {
            result = JsonParser.json2object(data, AddressResult.class);
            if (result != null && result.getData() != null) {
                provinces = result.getData();
            }
        }
    }

    @OnClick(R.id.modify_address_select)
    void selectAddress() {
        // A non-empty cached list opens the picker right away. Otherwise getAddress downloads the
        // list and opens the picker itself if the download succeeds.
        if (provinces != null && provinces.size() > 0) {
            // The click callback is empty, because the selection is read when the dialog is
            // dismissed.
            addressDialog = new AddressDialog(Modify_AddressActivity.this, provinces, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, true);
            addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // AddressListData's static fields hold the picker's current choice. For
                    // example, names A, B and C give the label "A B C".
                    province = AddressListData.mCurrentProviceName;
                    city = AddressListData.mCurrentCityName;
                    area = AddressListData.mCurrentDistrictName;

                    modifyAddressSelect.setText(province + " " + city + " " + area);

                    //省ID
                    provinceID = RequestAddress.getProvinceID(Modify_AddressActivity.this, province);
                    //市ID
                    cityID = RequestAddress.getCityId(Modify_AddressActivity.this, provinceID, city);
                    //区ID
                    areaID = RequestAddress.getAreaId(Modify_AddressActivity.this, provinceID, cityID, area);

                }
            });
            // The picker is shown centred over the form layout.
            addressDialog.showAtLocation(modifyAddressLayout, Gravity.CENTER, 0, 0);
        } else {
            getAddress(this);
        }
    }


    @OnClick(R.id.modify_address_commit)
    void commit() {

        setAddress();

    }

    /***
     * 修改地址
     */
    private void setAddress() {
        // The selection label is checked first and then the trimmed detail text, so a detail made
        // only of spaces counts as empty.
        String selectAddress = modifyAddressSelect.getText().toString();
        if (!TextUtils.isEmpty(selectAddress)) {
            String Address = modifyAddressDetails.getText().toString().trim();
            if (!TextUtils.isEmpty(Address)) {

                // Besides the sign and time constants, the request carries the modifyAddress
                // action, LoginID, the trimmed detail and the three region IDs.
                RequestParams params = new RequestParams();

                params.put("sign", Constant.SIGN_VALUE);
                params.put("time", Constant.TIME_VALUE);
                params.put("request_type", "app");
                params.put("action", "modifyAddress");
                params.put("LoginID", LoginID);
                params.put("Address", Address);
                params.put("ProvinceID", provinceID);
                params.put("CityID", cityID);
                params.put("AreaID", areaID);


                AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_User.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {

                    @Override
                    public void onStart() {
                        Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                        // The indicator is shown before the request goes out.
                        dialog = CustomProgressDialog.show(Modify_AddressActivity.this, "", false, null);
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                        Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);

                        // parseResponse may already have cancelled the indicator, and the
                        // isShowing check covers that case.
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        // The server's message is shown for any parsed reply, but local state
                        // changes only when the code is 1.
                        if (statusCode == 200 && response != null) {
                            ToastUtil.getInstance().showToast(Modify_AddressActivity.this, response.getMsg());

                            if (response.getCode() == 1) {
                                // The detail is read from the field again and trimmed the same
                                // way, so it matches the value that was posted.
                                loginResult.getData().setAddress(modifyAddressDetails.getText().toString().trim());
                                loginResult.getData().setProvinceID(provinceID);
                                loginResult.getData().setCityID(cityID);
                                loginResult.getData().setAreaID(areaID);

                                // The updated login object is turned back into JSON and replaces
                                // the stored "user_info".
                                String userinfo = JsonParser.object2json(loginResult);
                                SharedPreferencesUtils.setStringValue(Modify_AddressActivity.this, "user_info", userinfo);

                                // Result code 1 tells the calling screen that the address changed.
                                setResult(1);
                                finish();

                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {

                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                        // A failed request shows a fixed "modify failed" toast, whatever the
                        // server returned.
                        ToastUtil.getInstance().showToast(Modify_AddressActivity.this, "修改失败");
                    }

                    @Override
                    protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        // An empty body gives a null response, so onSuccess shows nothing for it.
                        return (!TextUtils.isEmpty(rawJsonData)) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;

                    }
                });
            } else {
                // Shown when the detail field is empty after trimming.
                ToastUtil.getInstance().showToast(Modify_AddressActivity.this, "详细地址不能为空");
            }
        } else {
            // Shown when no region label has been set.
            ToastUtil.getInstance().showToast(Modify_AddressActivity.this, "选择地址不能为空");

        }
    }

    /***
     * 获取地址
     */
    private void getAddress(final Context context) {
        RequestParams params = new RequestParams();

        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_Procity");
        // The request asks for the province and city list with IsGetArea set to yes, under the
        // get_Procity action.
        params.put("IsGetArea", "yes");

        BaseJsonHttpResponseHandler<AddressResult> handler = new BaseJsonHttpResponseHandler<AddressResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onSuccess statusCode :http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx");
                dialog = CustomProgressDialog.show(Modify_AddressActivity.this, "", false, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                // Only a status of 200 with a parsed code-1 reply is cached and opens the picker.
                // Other replies just end the request.
                if (statusCode == 200 && response != null && response.getCode() == 1) {

                    // The raw JSON is stored under "AddressList" so initData can parse it the next
                    // time the screen opens.
                    SharedPreferencesUtils.setStringValue(context, "AddressList", rawJsonResponse);
                    // provinces is refreshed from AppAplication, while this dialog is built from
                    // response.getData().
                    provinces = AppAplication.getProvincesList();

                    addressDialog = new AddressDialog(context, response.getData(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, true);
                    // This dismiss handling matches selectAddress and also logs the three resolved
                    // IDs.
                    addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            province = AddressListData.mCurrentProviceName;
                            city = AddressListData.mCurrentCityName;
                            area = AddressListData.mCurrentDistrictName;

                            modifyAddressSelect.setText(province + " " + city + " " + area);

                            //省ID
                            provinceID = RequestAddress.getProvinceID(Modify_AddressActivity.this, province);
                            //市ID
                            cityID = RequestAddress.getCityId(Modify_AddressActivity.this, provinceID, city);
                            //区ID
                            areaID = RequestAddress.getAreaId(Modify_AddressActivity.this, provinceID, cityID, area);

                            Mlog.d(MTAG, " provinceID  :" + provinceID);
                            Mlog.d(MTAG, " cityID  :" + cityID);
                            Mlog.d(MTAG, " areaID  :" + areaID);

                        }
                    });
                    addressDialog.showAtLocation(modifyAddressLayout, Gravity.CENTER, 0, 0);
                    // The progress indicator is cancelled once the region picker is visible.
                    if (addressDialog.isShowing()) {
                        dialog.cancel();
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                // The null check covers a failure that arrives without onStart having assigned the
                // indicator.
                if (dialog != null) {
                    dialog.cancel();
                }

                // The user sees a fixed "fetch failed" toast.
                Toast.makeText(context, "获取失敗", Toast.LENGTH_SHORT).show();
                if (errorResponse != null) {
                    if (errorResponse.getCode() == 1) {

                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure and cancels the indicator if it is still
                // showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }

            }

            @Override
            protected AddressResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                // An empty body gives null, which onSuccess treats as no usable reply.
                return (!TextUtils.isEmpty(rawJsonData)) ? JsonParser.json2object(rawJsonData, AddressResult.class) : null;
            }
        };

        // The request is posted asynchronously, and every result arrives through the handler's
        // callbacks.
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx", params, handler);
    }

}
