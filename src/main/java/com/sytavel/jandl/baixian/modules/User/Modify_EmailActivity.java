/*
 * Shows the logged-in user's current email and lets them change it to a new address, confirmed by
 * a code requested for that address. onCreate reads the cached user record from SharedPreferences,
 * and the two click handlers post form requests through AsyncHttp. A successful change writes the
 * new email back into the same cached record and closes the screen with result 1. Both requests
 * share the dialog field: each onStart shows a progress dialog, and the response callbacks cancel
 * it.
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

public class Modify_EmailActivity extends BaseActivity {


    public static final String MTAG = "Modify_EmailActivity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.modify_email_email_number)
    TextView modifyEmailEmailNumber;
    @Bind(R.id.modify_email_new_email)
    EditText modifyEmailNewEmail;
    @Bind(R.id.modify_email_yanzhengma)
    EditText modifyEmailYanzhengma;
    @Bind(R.id.modify_email_get_yanzhengma)
    TextView modifyEmailGetYanzhengma;
    @Bind(R.id.modify_email_commit)
    Button modifyEmailCommit;
    /**
     * Holds the progress dialog from the most recent onStart, and each new request replaces it.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Parsed once in onCreate and kept as the in-memory copy of the user record, which modifyEmail
     * edits and serializes back to storage.
     */
    private LoginResult loginResult;
    private String email;

    /**
     * ButterKnife.bind must run after setContentView, because it looks views up in that layout. It
     * must also run before initTopNav and initInfo, which write into the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_email);
        ButterKnife.bind(this);
        String info = SharedPreferencesUtils.getStringValue(this, "user_info");
        loginResult = JsonParser.json2object(info, LoginResult.class);
        // Expects a stored user_info record with a data section. This email is the current address
        // shown on screen, not the one the user types.
        email = loginResult.getData().getEmail();
        initTopNav();
        initInfo();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("修改邮箱");
        topMore.setText("");
    }

    private void initInfo() {

        modifyEmailEmailNumber.setText(email);
    }

    @OnClick(R.id.top_back)
    void backLisenter(){
        finish();
    }


    @OnClick(R.id.modify_email_get_yanzhengma)
    void getYanzhengmaLisenter(){
        getMobileCode();
    }
    @OnClick(R.id.modify_email_commit)
    void emailCommitLisenter(){
        modifyEmail();
    }

    /**
     * Requests a verification code for the address typed in the new-email box. An empty or
     * whitespace-only entry only shows a toast and sends nothing.
     */
    private void getMobileCode() {

        // This local shadows the email field, so the displayed current address is not touched
        // here.
        String email = modifyEmailNewEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)){
            ToastUtil.getInstance().showToast(Modify_EmailActivity.this, "邮箱不能为空");
        }else {

            RequestParams params = new RequestParams();
            // sign and time come from shared constants, and action picks the server operation.
            // modifyEmail reuses these six keys with a different action and adds VerifyCode.
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "get_emailcode");
            params.put("LoginID", loginResult.getData().getLoginID());
            params.put("Email", email);


            AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetVerifyCode.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                    dialog = CustomProgressDialog.show(Modify_EmailActivity.this, "", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                    Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                    // The isShowing check skips a second cancel when parseResponse has already
                    // closed the dialog.
                    if (dialog.isShowing()) dialog.cancel();
                    if (statusCode == 200 && response != null) {
                        // Only the server's message is shown. Nothing else on screen changes,
                        // whatever the response says.
                        ToastUtil.getInstance().showToast(Modify_EmailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                    if (dialog.isShowing()) dialog.cancel();
                    Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                    ToastUtil.getInstance().showToast(Modify_EmailActivity.this, "发送失败");
                }

                // Converts the raw body into a ResgisterResult and returns null for an empty body,
                // so onSuccess then shows no message.
                @Override
                protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    if (dialog.isShowing()) dialog.cancel();
                    return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, ResgisterResult.class);
                }
            });
        }

    }

    /**
     * Checks the new address first and then the code, stopping at the first empty one with its own
     * toast before anything is posted.
     */
    private void modifyEmail() {
        if (TextUtils.isEmpty(modifyEmailNewEmail.getText().toString().trim())){
            ToastUtil.getInstance().showToast(this, "邮箱不能为空");
            return;
        }
        if (TextUtils.isEmpty(modifyEmailYanzhengma.getText().toString().trim())){
            ToastUtil.getInstance().showToast(this, "验证码不能为空");
            return;
        }

        // LoginID comes from the cached record, not from user input.
        String LoginID = loginResult.getData().getLoginID();
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "emailchange");
        params.put("LoginID", LoginID);
        params.put("Email", modifyEmailNewEmail.getText().toString().trim());
        params.put("VerifyCode", modifyEmailYanzhengma.getText().toString().trim());


        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_User.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                dialog = CustomProgressDialog.show(Modify_EmailActivity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) dialog.cancel();
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(Modify_EmailActivity.this, response.getMsg());
                    // Only code 1 counts as a completed change. Any other code shows the server
                    // message, leaves the stored record as it was and keeps the screen open.
                    if (response.getCode() == 1){
                        // Sets the email in memory, then serializes the whole record and
                        // overwrites user_info, so a later read of that key returns the new
                        // address.
                        loginResult.getData().setEmail(modifyEmailNewEmail.getText().toString().trim());
                        String result = JsonParser.object2json(loginResult);
                        SharedPreferencesUtils.setStringValue(Modify_EmailActivity.this, "user_info", result);

                        // Result code 1 tells the calling screen that the email changed, and this
                        // is the only path that sets a result.
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                // Shows one fixed message for every failure, whatever the status code or body.
                if (dialog.isShowing()) dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(Modify_EmailActivity.this, "修改失败");
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Same parsing as the code request: an empty body yields null, which onSuccess
                // treats as no result and closes nothing.
                if (dialog.isShowing()) dialog.cancel();
                return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, ResgisterResult.class);
            }
        });
    }
}
