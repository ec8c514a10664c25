/*
 * Lets the user enter a company name and a receipt address and saves them as a new invoice title
 * on the server. Tapping either row opens InputContentActivity with a title extra; its result
 * comes back through onActivityResult by request code and fills the matching text view. Save
 * checks that both texts are non-empty, then addInvoiceTitle posts them with the stored login ID
 * and closes the screen once the server answers code 1. CleraingAddressActivity, which opens this
 * screen, reloads its list in onResume, so the new entry shows up on return.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListItem;
import com.sytavel.jandl.baixian.modules.Purchase.model.InvoiceTitleResult;
import com.sytavel.jandl.baixian.modules.User.InputContentActivity;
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

public class AddClearingAddressActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.tv_company_rise)
    TextView tvCompanyRise;
    @Bind(R.id.tv_company_rise_go)
    TextView tvCompanyRiseGo;
    @Bind(R.id.layout_company_rise)
    RelativeLayout layoutCompanyRise;
    @Bind(R.id.tv_receipt_address)
    TextView tvReceiptAddress;
    @Bind(R.id.tv_receipt_address_go)
    TextView tvReceiptAddressGo;
    @Bind(R.id.layout_receipt_address)
    RelativeLayout layoutReceiptAddress;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Login data is parsed from the stored user_info JSON in onCreate; loginId is what
     * addInvoiceTitle sends as LoginID.
     */
    private LoginResult loginResult;
    private String loginId;
    public ArrayList<CarListItem> carListItems = null;
    public CustomProgressDialog lodinDialog = null;
    /**
     * Request codes for the two InputContentActivity launches; they must stay distinct so
     * onActivityResult can tell which text view the returned content belongs to.
     */
    public static final int rise = 201;
    public static final int rise_address =202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view in it, and binding must come before any bound field below is used.
        setContentView(R.layout.add_clear_address);
        ButterKnife.bind(this);
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this,"user_info"), LoginResult.class);
        loginId = loginResult.getData().getLoginID();
        topTitle.setText("添加新地址");
        topBack.setOnClickListener(this);
        layoutCompanyRise.setOnClickListener(this);
        layoutReceiptAddress.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.layout_company_rise:
                //公司抬头编辑
                Intent intent = new Intent(AddClearingAddressActivity.this, InputContentActivity.class);
                // The title extra tells InputContentActivity what is being edited; request code
                // 201 routes its answer to tvCompanyRise.
                intent.putExtra("title", "公司抬头");
                startActivityForResult(intent,rise);
                break;
            case R.id.layout_receipt_address:
                //收货地址编辑
                Intent intent1 = new Intent(AddClearingAddressActivity.this, InputContentActivity.class);
                intent1.putExtra("title","收货地址");
                // Request code 202 routes the returned content to tvReceiptAddress.
                startActivityForResult(intent1,rise_address);
                break;
            case R.id.btn_save:
                //保存
                String CompanyName = tvCompanyRise.getText().toString();
                String CompanyAddress = tvReceiptAddress.getText().toString();
                // The address is checked before the name, so with both empty only the address
                // message is shown; text made only of spaces passes, since length alone is tested.
                if(CompanyAddress==null || CompanyAddress.length() ==0){
                    ToastUtil.getInstance().showToast(this,"公司地址不能为空!");
                }else if(CompanyName==null || CompanyName.length() ==0){
                    ToastUtil.getInstance().showToast(this,"公司名称不能为空!");
                }else{
                    addInvoiceTitle(loginId,CompanyName,CompanyAddress);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Posts an add request carrying the sign and time constants, the login ID and both texts. A
     * progress dialog opens in onStart; parseResponse, onSuccess and onFailure each close it only
     * if it is still showing, so whichever runs first dismisses it. The screen only finishes when
     * a parsed response has code 1.
     */
    private void addInvoiceTitle(final String loginId,final String CompanyName,final String CompanyAddress){

        Mlog.d("GoodsClearingActivity" ," click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add");
        params.put("LoginID", loginId);
        params.put("CompanyName",CompanyName);
        params.put("CompanyAddress", CompanyAddress);

        final String url = "http://www.shop.example/Site/Ajax/Ajax_InvoiceTitle.ashx";
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<InvoiceTitleResult>() {
            @Override
            public void onStart() {
                lodinDialog =  CustomProgressDialog.show(AddClearingAddressActivity.this, "发送请求中...",false, null);
                Mlog.d("GoodsClearingActivity"," onStart  :"+url);
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, InvoiceTitleResult response) {
                Mlog.d("GoodsClearingActivity"," onSuccess statusCode :"+statusCode);
                Mlog.d("GoodsClearingActivity"," onSuccess rawJsonResponse :"+rawJsonResponse);
                if(lodinDialog.isShowing()){
                    lodinDialog.cancel();
                }
                // A 200 answer whose body was empty parses to null and is passed over silently,
                // leaving the screen open; a parsed answer with any code other than 1 shows a
                // failure toast.
                if(statusCode==200) {
                    if (response!=null){
                        if (response.getCode()==1){
                            finish();
                        }else{
                            ToastUtil.getInstance().showToast(AddClearingAddressActivity.this,"获取失败!");
                        }

                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, InvoiceTitleResult errorResponse) {
                Mlog.d("GoodsClearingActivity"," onFailure statusCode :"+statusCode);
                Mlog.d("GoodsClearingActivity"," onFailure rawJsonResponse :"+rawJsonData);
                if(lodinDialog.isShowing()){
                    lodinDialog.cancel();
                }
                // A parsed error body shows the server's own message whatever its code; only when
                // nothing could be parsed does the generic save-failed toast appear.
                if(errorResponse!=null && errorResponse.getCode()==1){
                    ToastUtil.getInstance().showToast(AddClearingAddressActivity.this,errorResponse.getMsg());
                }else if(errorResponse!=null){
                    ToastUtil.getInstance().showToast(AddClearingAddressActivity.this,errorResponse.getMsg());
                }else{
                    ToastUtil.getInstance().showToast(AddClearingAddressActivity.this,"保存失败!");
                }
            }
            @Override
            protected InvoiceTitleResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("GoodsClearingActivity","parseResponse  rawJsonResponse :"+rawJsonData);
                Mlog.d("GoodsClearingActivity","parseResponse  isFailure :"+isFailure);
                if(lodinDialog.isShowing()){
                    lodinDialog.cancel();
                }
                // Empty or null text yields null rather than a parse attempt; the success and
                // failure callbacks each test for that null.
                if(!TextUtils.isEmpty(rawJsonData)){
                    return  JsonParser.json2object(rawJsonData, InvoiceTitleResult.class);
                }
                return null;
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED is accepted; a missing intent leaves the text
        // unchanged, while a missing content extra passes null to setText.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case rise:
                    if(data != null){
                        String contentTitle = data.getStringExtra("content");
                        tvCompanyRise.setText(contentTitle);
                    }
                    break;
                case rise_address:
                    if(data != null){
                        String contentTitle = data.getStringExtra("content");
                        tvReceiptAddress.setText(contentTitle);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
