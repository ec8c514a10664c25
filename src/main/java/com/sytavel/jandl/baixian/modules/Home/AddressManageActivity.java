/*
 * Runs the screen where the user fills in a delivery address and hands it back to the activity
 * that launched it. onCreate binds the views, loads the cached login to prefill the consignee name
 * and phone, and loads the cached region list. Tapping the region field opens an AddressDialog
 * built from that list, or first fetches the list over HTTP, caches it and then opens the dialog.
 * Closing the dialog copies the chosen province, city and district names into fields. Saving
 * validates the form, turns those names into ids through RequestAddress and returns everything as
 * extras with RESULT_OK.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.Province;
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

import java.util.ArrayList;

public class AddressManageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag passed to every Mlog call in this class.
     */
    public static final String MTAG = "ResourcesFragment";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.et_address)
    TextView etAddress;
    @Bind(R.id.et_street)
    EditText etStreet;
    @Bind(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_consignee_name)
    EditText etConsigneeName;
    @Bind(R.id.address_manage)
    RelativeLayout addressManage;
    @Bind(R.id.et_consignee_tel)
    EditText etConsigneeTel;
    @Bind(R.id.btn_csave)
    Button btnCsave;

    private LoginResult loginResult;

    /**
     * Region names chosen in the picker. They stay null until the picker is dismissed, and save
     * refuses to proceed while any of the three is empty.
     */
    String province=null;
    String city=null;
    String area=null;

    /**
     * Form values are copied from the edit texts only when save is pressed, and are then placed in
     * the result intent.
     */
    String ContactPerson=null;

    String address=null;

    //公司名称
    String CompanyName=null;

    //联系人电话
    String Mobile=null;

    /**
     * Ids are resolved from the chosen names at save time, in province, city, area order, because
     * each lookup takes the ids found before it.
     */
    String ProvinceID=null;

    String CityID=null;

    String AreaID=null;

    //用到的dialog
    public CustomProgressDialog lodinDialog = null;

    /**
     * Progress dialog for the region-list request. It is shown in onStart and cancelled in
     * onFailure, in onFinish, or once the picker is showing.
     */
    private CustomProgressDialog dialog=null;
    /**
     * Region tree for the picker, filled from the cache in initData or from a successful request.
     * A null or empty list makes showDialog fetch it.
     */
    ArrayList<Province> provinces=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.address_manage);
        // Binding must come before initNav and initView, because both use the bound views.
        ButterKnife.bind(this);
        // initView checks loginResult and its data for null before reading them, so a missing
        // cached login only leaves the name and phone blank.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        initNav();
        initData();
        initView();
    }

    public void initNav() {
        topTitle.setText("收货地址管理");
        // Finishing without setResult hands the caller the default RESULT_CANCELED.
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        //初始化登录者的姓名和电话
        if (loginResult != null && loginResult.getData() != null) {
            etConsigneeName.setText(loginResult.getData().getRealName());
            etConsigneeTel.setText(loginResult.getData().getMobile());
        }

        // Registering this activity replaces the debouncing listener the view binder put on the
        // address field, so address clicks arrive at onClick below.
        etAddress.setOnClickListener(this);
        btnCsave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_address:
                showDialog();
                break;
            case R.id.btn_csave:
                // Region names are checked first. They are only filled when the picker is
                // dismissed, so if the picker was never used the select-address toast shows
                // instead.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(area)) {
                    ContactPerson=etConsigneeName.getText().toString();
                    address=etDetailedAddress.getText().toString();
                    Mobile=etConsigneeTel.getText().toString();
                    CompanyName=etCompanyName.getText().toString();
                    // Fields are checked in the order contact, detailed address, phone, company,
                    // and the first empty one shows its toast and stops the save. For example, an
                    // empty phone and company only report the phone. The street field is not read
                    // here.
                    if(TextUtils.isEmpty(ContactPerson)){
                        ToastUtil.getInstance().showToast(this, "联系人不能为空");
                        return;
                    }
                    if(TextUtils.isEmpty(address)){
                        ToastUtil.getInstance().showToast(this, "详细地址不能为空");
                        return;
                    }

                    if(TextUtils.isEmpty(Mobile)){
                        ToastUtil.getInstance().showToast(this, "电话号码不能为空");
                        return;
                    }

                    if(TextUtils.isEmpty(CompanyName)){
                        ToastUtil.getInstance().showToast(this, "公司名称不能为空");
                        return;
                    }
                    // The progress dialog is shown and dismissed within this same call, around the
                    // id lookups whose results are used directly.
                    lodinDialog = CustomProgressDialog.show(this, "正在保存数据", false, null);
                    //获取省、市、地址的ID
                    ProvinceID= RequestAddress.getProvinceID(this,province);
                    // Each lookup passes the ids found before it, so the province must resolve
                    // first, then the city, then the area.
                    CityID= RequestAddress.getCityId(this,ProvinceID,city);
                    AreaID=RequestAddress.getAreaId(this,ProvinceID,CityID,area);
                    //返回上一个Activity
                    Intent intent = getIntent();
                    //设置联系人姓名
                    intent.putExtra("ContactPerson",ContactPerson);
                    //设置地址
                    intent.putExtra("Addr",address);
                    //设置电话
                    intent.putExtra("Mobile",Mobile);
                    //设置公司名称
                    intent.putExtra("CompanyName",CompanyName);
                    //设置省
                    intent.putExtra("ProvinceID",ProvinceID);
                    //设置市
                    intent.putExtra("CityID",CityID);
                    //设置县、地区
                    intent.putExtra("AreaID",AreaID);
                    // The extras are added to the intent that started this screen, and that same
                    // intent is returned as the result, so the caller also gets back any extras it
                    // sent.
                    setResult(RESULT_OK, intent);
                    lodinDialog.dismiss();
                    finish();
                } else {
                    ToastUtil.getInstance().showToast(this, "请选择地址!");
                }
                break;
        }
    }
    private void initData() {
        // Reads the region list cached by getAddress. If nothing is cached or it yields no data,
        // provinces stays null and the first tap triggers a request.
        data= SharedPreferencesUtils.getStringValue(this,"AddressList");
        if(data!=null){
            result=JsonParser.json2object(data, AddressResult.class);
            if(result!=null&&result.getData()!=null){
                provinces= result.getData();
            }
        }
    }

    /**
     * 展示地址选择dialog
     */
    @OnClick(R.id.et_address)
    public void showDialog() {
        // A cached non-empty list opens the picker at once. Otherwise the list is requested and
        // the picker opens from the response.
        if(provinces!=null&&provinces.size()>0){
            setAddressDialog(provinces);
        }else {
            getAddress(AddressManageActivity.this);
        }
    }

    private void setAddressDialog(final ArrayList<Province> provinces){
        // A new picker is built on each call. Its click listener does nothing, so the selection is
        // only picked up when the popup closes.
        addressDialog = new AddressDialog(AddressManageActivity.this,provinces ,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, true);
        addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The names come from static fields in AddressListData, not from the dialog
                // object. They are joined without a separator, so names A, B and C display as ABC.
                province=AddressListData.mCurrentProviceName;
                city=AddressListData.mCurrentCityName;
                area=AddressListData.mCurrentDistrictName;
                etAddress.setText(province+city+area);


            }
        });
        // Anchored to the root layout and centered with no offset.
        addressDialog.showAtLocation(addressManage, Gravity.CENTER, 0, 0);
    }

    /**
     * Latest picker built by setAddressDialog; onSuccess checks it to decide whether to cancel the
     * progress dialog.
     */
    AddressDialog addressDialog;
    String data;

    /**
     * Posts the get_Procity action with IsGetArea set to yes and the shared sign and time
     * constants. The handler parses the body into AddressResult, caches it and opens the picker.
     */
    private void  getAddress(final Context context){
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action", "get_Procity");
        params.put("IsGetArea", "yes");
        BaseJsonHttpResponseHandler<AddressResult> jsonHandler = new BaseJsonHttpResponseHandler<AddressResult>() {
            @Override
            public void onStart() {
                //加请加载
                Mlog.d(MTAG, " onSuccess statusCode :http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx");
                // Shown on the passed context. Several later callbacks may cancel it, so cancel
                // can run more than once for one request.
                dialog = CustomProgressDialog.show(context,"发送请求中...", false, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                // Only status 200 with a parsed body and code 1 is acted on. Any other outcome
                // leaves provinces unchanged and opens nothing.
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        // The raw body is stored under AddressList so initData and later taps skip
                        // the request. It is then read back and parsed again to fill provinces,
                        // while the picker uses the already-parsed response data.
                        SharedPreferencesUtils.setStringValue(context,"AddressList",rawJsonResponse);
                        data = SharedPreferencesUtils.getStringValue(context,"AddressList");
                        provinces=JsonParser.json2object(data, AddressResult.class).getData();
                        setAddressDialog(response.getData());
                        // addressDialog was just assigned by setAddressDialog, so this cancels the
                        // progress dialog only when the popup is actually showing; onFinish
                        // cancels it in any case.
                        if(addressDialog.isShowing()&& dialog!=null){
                            dialog.cancel();
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if(dialog!=null)
                    dialog.cancel();
                // The failure toast shows on every failure, whatever errorResponse holds.
                Toast.makeText(context,"获取失败", Toast.LENGTH_SHORT).show();
                if (errorResponse != null) {
                    if (errorResponse.getCode() == 1) {

                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either onSuccess or onFailure, so the progress dialog is cancelled on
                // every path.
                if(dialog!=null)
                    dialog.cancel();
            }

            @Override
            protected AddressResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                AddressResult addressResults = null;
                if (!cz.msebera.android.httpclient.util.TextUtils.isEmpty(rawJsonData)) {
                    addressResults = JsonParser.json2object(rawJsonData, AddressResult.class);
                }
                return addressResults;
            }
        };
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx", params, jsonHandler);
    }

    /**
     * Parsed form of the cached list, set only in initData.
     */
    AddressResult result;
}
