/*
 * Shows the user's saved invoice titles in a list and returns the chosen one to the caller.
 * getInvoiceTitle fetches the list on every onResume, so entries added through
 * AddClearingAddressActivity appear on return. Selection state lives in CleraingAddressAdapter's
 * static isSelected lookup, keyed by list position; the confirm button in the header checks it
 * and, if any item is selected, setResult places that InvoiceTitle in the result under the rise
 * extra before finishing.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.modules.Purchase.adapter.CleraingAddressAdapter;
import com.sytavel.jandl.baixian.modules.Purchase.model.InvoiceTitle;
import com.sytavel.jandl.baixian.modules.Purchase.model.InvoiceTitleResult;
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

public class CleraingAddressActivity extends BaseActivity implements View.OnClickListener {
    final String MTAG = "CleraingAddressActivity";
    @Bind(R.id.top_title_1)
    TextView topTitle1;
    @Bind(R.id.top_back_1)
    ImageView topBack1;
    @Bind(R.id.top_menu_1)
    TextView topMenu1;
    @Bind(R.id.top_more_1)
    TextView topMore1;
    @Bind(R.id.clear_address_list)
    ListView clearAddressList;
    @Bind(R.id.btn_add_new_address)
    Button btnAddNewAddress;
    public CleraingAddressAdapter cleraingAddressAdapter = null;
    /**
     * Holds the last successful list response; positions in it match the adapter's isSelected
     * keys, and it stays null until the first fetch succeeds.
     */
    public ArrayList<InvoiceTitle> carListItems = null;

    public CustomProgressDialog lodinDialog = null;
    /**
     * Static, so it is shared by every instance and is replaced each time onCreate reads the
     * stored login.
     */
    public static String loginId;
    private LoginResult loginResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cleraing_address);
        ButterKnife.bind(this);
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this,"user_info"), LoginResult.class);
        loginId = loginResult.getData().getLoginID();
        topTitle1.setText("增加新地址");
        topMore1.setText(R.string.commit_text);
        topMore1.setBackgroundResource(R.drawable.shoping_car_bg_select);
        initListener();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the list each time the screen returns to
        // the front, including after an address is added.
        getInvoiceTitle(loginId);
    }
    public void initListener() {
        btnAddNewAddress.setOnClickListener(this);
        topBack1.setOnClickListener(this);
        topMore1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_1:
                finish();
                break;
            case R.id.btn_add_new_address:
                Intent intent1 = new Intent(this,AddClearingAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.top_more_1:
                // Scans every position and sets the flag if any is selected; with no data yet the
                // loop does not run and the select-address toast appears.
                boolean isSelect = false;
                for (int i=0;carListItems!=null && i<carListItems.size();i++){
                    if(CleraingAddressAdapter.isSelected.get(i)){
                        isSelect = true;
                    }
                }
                if(!isSelect){
                    Toast.makeText(this,"请选择地址",Toast.LENGTH_SHORT).show();
                }else{
                    setResult();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts a list request with the sign and time constants and the login ID. On code 1 the
     * response data replaces carListItems and a new adapter is built over it; other codes show a
     * fetch-failed toast, and an empty body is ignored. The progress dialog opened in onStart is
     * closed by whichever of parseResponse, onSuccess or onFailure runs first.
     */
    private void getInvoiceTitle(final String loginId){

        Mlog.d(MTAG," click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "list");
        params.put("LoginID", loginId);

        final String url = "http://www.shop.example/Site/Ajax/Ajax_InvoiceTitle.ashx";
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<InvoiceTitleResult>() {
            @Override
            public void onStart() {
                lodinDialog =  CustomProgressDialog.show(CleraingAddressActivity.this, "发送请求中...",false, null);
                Mlog.d(MTAG," onStart  :"+url);
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, InvoiceTitleResult response) {
                Mlog.d(MTAG," onSuccess statusCode :"+statusCode);
                Mlog.d(MTAG," onSuccess rawJsonResponse :"+rawJsonResponse);
                if(lodinDialog.isShowing()){
                    lodinDialog.cancel();
                }
                if(statusCode==200) {
                    if (response!=null){
                        if (response.getCode()==1){
                            carListItems=response.getData();
                            cleraingAddressAdapter = new CleraingAddressAdapter(CleraingAddressActivity.this,carListItems);
                            clearAddressList.setAdapter(cleraingAddressAdapter);
                        }else{
                            ToastUtil.getInstance().showToast(CleraingAddressActivity.this,"获取失败!");
                        }

                    }

                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, InvoiceTitleResult errorResponse) {
                Mlog.d(MTAG," onFailure statusCode :"+statusCode);
                Mlog.d(MTAG," onFailure rawJsonResponse :"+rawJsonData);
                if(lodinDialog.isShowing()){
                    lodinDialog.cancel();
                }
                // On failure only a parsed error body produces a toast, showing the server
                // message; with nothing parsed the failure is silent.
                if(errorResponse!=null && errorResponse.getCode()==1){
                    ToastUtil.getInstance().showToast(CleraingAddressActivity.this,errorResponse.getMsg());
                }else if(errorResponse!=null){
                    ToastUtil.getInstance().showToast(CleraingAddressActivity.this,errorResponse.getMsg());
                }
            }
            @Override
            protected InvoiceTitleResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG,"parseResponse  rawJsonResponse :"+rawJsonData);
                Mlog.d(MTAG,"parseResponse  isFailure :"+isFailure);
                if(lodinDialog.isShowing()){
                    lodinDialog.cancel();
                }
                if(!TextUtils.isEmpty(rawJsonData)){
                    return  JsonParser.json2object(rawJsonData, InvoiceTitleResult.class);
                }
                return null;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here and then still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Overloads Activity.setResult with no arguments. It picks the lowest selected position: with
     * items 0 to 2 and positions 1 and 2 selected, item 1 is returned. The extra is put on the
     * intent that started this activity, which is then handed back as the RESULT_OK result; if
     * nothing is selected no result is set.
     */
    public void setResult(){
        if (carListItems!=null){
            for (int i=0;i<carListItems.size();i++){
                if(CleraingAddressAdapter.isSelected.get(i)){
                    setResult(RESULT_OK,getIntent().putExtra("rise", carListItems.get(i)));
                    break;
                }
            }
        }
    }
}
