/*
 * Lets the user change their nickname. After ButterKnife binds the views in onCreate, a click on
 * the commit button trims the input, rejects an empty value with a toast, and otherwise posts a
 * modifyNickName request carrying the stored login ID. A progress dialog is shown when the request
 * starts and is cancelled on every outcome. When the server answers with code 1, the new name is
 * written into the cached LoginResult and saved back under "user_info", and the activity finishes
 * with result code 2.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class Set_NicknameActivity extends BaseActivity {

    public static final String MTAG = "Set_NicknameActivity";
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.modify_nicname_name)
    EditText modifyNicnameName;
    @Bind(R.id.modify_nicname_commit)
    Button modifyNicnameCommit;
    /**
     * Created in onStart of each request and cancelled by the response callbacks; it stays null
     * until the first request starts.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Parsed in setNickname and reused in onSuccess, which edits its nickname and saves it back,
     * so it must hold the login data before the request is posted.
     */
    private LoginResult loginResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_nickname);
        // Must run after setContentView so the bound ids exist in the layout; initTopNav then
        // reads the bound fields.
        ButterKnife.bind(this);
        initTopNav();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("设置昵称");
        topMore.setText("");
    }
    //返回
    @OnClick(R.id.top_back)
    void backLisenter(){
        finish();
    }
    @OnClick(R.id.modify_nicname_commit)
    void setNicknameButtonLisenter(){
        setNickname();
    }

    private void setNickname() {
        // Trimming first means input made only of spaces counts as empty, so no request is sent.
        if (TextUtils.isEmpty(modifyNicnameName.getText().toString().trim())){
            ToastUtil.getInstance().showToast(this,"昵称不能为空");
        }else{
            // The login record saved under "user_info" supplies the LoginID the server uses to
            // identify the account.
            String result = SharedPreferencesUtils.getStringValue(this,"user_info");
            loginResult = JsonParser.json2object(result,LoginResult.class);
            String LoginID =loginResult.getData().getLoginID();
            RequestParams params = new RequestParams();
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "modifyNickName");
            params.put("LoginID", LoginID);
            // The trimmed text is sent, which is the same form stored locally on success.
            params.put("NickName", modifyNicnameName.getText().toString().trim());
            AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_User.ashx", params,
                    new BaseJsonHttpResponseHandler<ResgisterResult>() {

                        @Override
                        public void onStart() {

                            Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                            dialog = CustomProgressDialog.show(Set_NicknameActivity.this, "", false, null);
                            super.onStart();

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                            if (dialog.isShowing()) dialog.cancel();
                            Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                            Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                            if (dialog.isShowing()) dialog.cancel();
                            // Both a 200 status and a parsed body are required; the server's
                            // message is shown whether or not code is 1.
                            if (statusCode == 200 && response != null) {
                                ToastUtil.getInstance().showToast(Set_NicknameActivity.this, response.getMsg());
                                if (response.getCode() == 1) {
                                    loginResult.getData().setNickName(modifyNicnameName.getText().toString().trim());
                                    String result = JsonParser.object2json(loginResult);
                                    SharedPreferencesUtils.setStringValue(Set_NicknameActivity.this,"user_info",result);
                                    // Result code 2 is returned to the caller only on this path,
                                    // after the updated record is stored.
                                    setResult(2);
                                    finish();
                                }
                            }
                        }

                        @Override
                        protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                            if (dialog.isShowing()) dialog.cancel();
                            // An empty body parses to null instead of throwing, and onSuccess then
                            // skips it. This hook runs for failure bodies too, so the dialog is
                            // also cancelled here.
                            return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
                        }
                    });
        }
    }
}
