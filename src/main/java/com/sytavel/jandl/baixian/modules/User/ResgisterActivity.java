/*
 * Runs the account registration screen: it binds its views, checks the form locally, and posts two
 * form requests through AsyncHttp. One request sends a verification code to the entered phone
 * number, and the other creates the account. Clicks on the code button, the submit button and the
 * agreement link all go through onClick, which dispatches on view id to getMobileCode, to
 * commitRegistered (which calls doRegister only after every field check passes) or to a WebView
 * screen. Both request handlers share the dialog field: onStart shows a progress dialog, and the
 * later callbacks cancel it. A code of 1 in the parsed ResgisterResult starts the resend countdown
 * or closes the screen.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.customizedview.VerifactionCountTimer;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity registers itself as the click and focus listener for its own form views, while the
 * back arrow's click is bound separately through ButterKnife.
 */
public class ResgisterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    public static final String MTAG = "ResgisterActivity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;

    @Bind(R.id.resgister_accout)
    EditText resgisterAccout;
    @Bind(R.id.resgister_phone_number)
    EditText resgisterPhoneNumber;
    @Bind(R.id.resgister_Verification_code)
    EditText resgisterVerificationCode;
    @Bind(R.id.resgister_Verification_code_button)
    TextView resgisterVerificationCodeButton;
    @Bind(R.id.resgister_passwor)
    EditText resgisterPasswor;
    @Bind(R.id.resgister_password_confirm)
    EditText resgisterPasswordConfirm;
    @Bind(R.id.resgister_password_error_layout)
    LinearLayout resgisterPasswordErrorLayout;
    @Bind(R.id.resgister_check)
    CheckBox resgisterCheck;
    @Bind(R.id.resgister_commit)
    Button resgisterCommit;
    @Bind(R.id.top_back)
    ImageView topBack;

    @Bind(R.id.tv_reg)
    TextView tvReg;
    /**
     * The progress dialog is shared by both requests. It stays null until the first request's
     * onStart runs, and each later onStart replaces it.
     */
    CustomProgressDialog dialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the views exist, and bind must run
        // before the two init methods because both of them dereference the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resgister_activity);
        ButterKnife.bind(this);
        initTopNav();
        initLisenter();
    }

    private void initLisenter() {
        // Only the code button, the submit button and the agreement text route clicks to onClick,
        // and the five EditTexts route focus changes to onFocusChange.
        resgisterVerificationCodeButton.setOnClickListener(this);
        resgisterCommit.setOnClickListener(this);
        resgisterAccout.setFocusable(true);
        resgisterAccout.setOnFocusChangeListener(this);
        resgisterPasswor.setOnFocusChangeListener(this);
        resgisterPasswordConfirm.setOnFocusChangeListener(this);
        resgisterPhoneNumber.setOnFocusChangeListener(this);
        resgisterVerificationCode.setOnFocusChangeListener(this);
        tvReg.setOnClickListener(this);

    }

    private void initTopNav() {
        // The menu and more slots are blanked and the title is set, and tapping the menu slot
        // closes the screen the same way the back arrow does.
        topMenu.setText("");
        topTitle.setText("注册账号");
        topMore.setText("");
        topMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The generated binder calls this through its debouncing listener on the back arrow.
     */
    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resgister_Verification_code_button:
                getMobileCode();
                break;
            case R.id.resgister_commit:
                commitRegistered();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_reg:
                // Opens the user agreement page in WebViewActivity, passing the page title and
                // address as extras.
                Intent in=new Intent(this,WebViewActivity.class);
                in.putExtra("title","会员注册协议");
                in.putExtra("url","http://www.shop.example/protocol_user.html");
                startActivity(in);
                break;
        }
    }

    /**
     * The pattern is anchored at both ends, so it accepts exactly 11 digits with a first digit of
     * 1 and a second digit from 3 to 9. For example, 13812345678 matches, 12812345678 fails on the
     * second digit, and a 10-digit number fails on length.
     */
    public  static boolean isMobileNO(String mobiles){

        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }

    private void getMobileCode() {
        // The text is not trimmed here, so a number with surrounding spaces is not empty but still
        // fails the format check.
        String phoneNumber = resgisterPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.getInstance().showToast(this, "手机号码不能为空");
        }else if (!isMobileNO(phoneNumber)){
            ToastUtil.getInstance().showToast(this, "手机号码格式有误");
        }else {
            // The sign and time values come from Constant, and the action field selects the
            // code-sending operation on the shared endpoint.
            RequestParams requestParams = new RequestParams();
            requestParams.put("sign", Constant.SIGN_VALUE);
            requestParams.put("time", Constant.TIME_VALUE);
            requestParams.put("request_type", "app");
            requestParams.put("action","get_mobilecode");
            requestParams.put("Mobile", phoneNumber);
            AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetVerifyCode.ashx", requestParams, new BaseJsonHttpResponseHandler<ResgisterResult>() {
                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                    // The dialog is assigned before the request completes, which is why the later
                    // callbacks can test and cancel it.
                    dialog = CustomProgressDialog.show(ResgisterActivity.this, "", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                    Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                    // Cancelling only a dialog that is still showing keeps the call harmless when
                    // parseResponse has already cancelled it.
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    // The server message is shown for any parsed 200 response, but only a code of
                    // 1 starts the VerifactionCountTimer on the code button.
                    if (statusCode==200 && response != null) {
                        ToastUtil.getInstance().showToast(ResgisterActivity.this,response.getMsg());
                        if (response.getCode()==1){
                            VerifactionCountTimer timeCount = new VerifactionCountTimer(ResgisterActivity.this, resgisterVerificationCodeButton, R.color.white, R.color.white);
                            timeCount.start();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                    if (dialog.isShowing()){
                        dialog.cancel();
                    }
                    Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:",rawJsonData);
                    // A non-empty message from the server is preferred, and a generic failure text
                    // is used only when the body was not parsed or had no message.
                    if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMsg())) {
                        ToastUtil.getInstance().showToast(ResgisterActivity.this, errorResponse.getMsg());
                    } else {
                        ToastUtil.getInstance().showToast(ResgisterActivity.this, "获取验证码失败");
                    }
                }


                // The handler calls this with the raw body before onSuccess or onFailure gets the
                // parsed result. An empty body becomes null, which onSuccess treats as having no
                // result.
                @Override
                protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
                }
            });
        }
    }

    private void commitRegistered() {
        // The checks run in order: account name, phone, code, password, then the match check and
        // the agreement box. The first failing check shows its message and stops the chain. Here
        // the phone is only checked for being non-empty, not for its format.
        String accout = resgisterAccout.getText().toString().trim();
        if(TextUtils.isEmpty(accout)) {
            ToastUtil.getInstance().showToast(ResgisterActivity.this, "用户名不能为空");
        } else{
            String phoneNumber = resgisterPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.getInstance().showToast(ResgisterActivity.this, "手机号码不能为空");
            }else {

                String verificationCode = resgisterVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.getInstance().showToast(ResgisterActivity.this, "验证码不能为空");
                } else {
                    String password = resgisterPasswor.getText().toString().trim();
                    String passwordConfirm = resgisterPasswordConfirm.getText().toString().trim();
                    if(TextUtils.isEmpty(password)) {
                        ToastUtil.getInstance().showToast(ResgisterActivity.this, "密码不能为空");
                    }else if (!password.equals(passwordConfirm)){
                        resgisterPasswordErrorLayout.setVisibility(View.VISIBLE);
                    }else {
                        resgisterPasswordErrorLayout.setVisibility(View.GONE);
                        // The agreement checkbox is the last gate, so the request is sent only
                        // when every field is filled, both passwords match, and the box is ticked.
                        if (resgisterCheck.isChecked()){
                            doRegister(accout, password, verificationCode, phoneNumber, passwordConfirm);
                        }else {
                            ToastUtil.getInstance().showToast(ResgisterActivity.this,"您尚未同意用户协议!");
                        }

                    }
                }
            }
        }
    }

    /**
     * Both the password and its confirmation are sent, along with the code the user typed in
     * response to getMobileCode's request.
     */
    private void doRegister(String accout, String password, String verificationCode, String phoneNum, String passwordConfirm) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("sign", Constant.SIGN_VALUE);
        requestParams.put("time", Constant.TIME_VALUE);
        requestParams.put("request_type", "app");
        requestParams.put("action","register");
        requestParams.put("VerifyCode", verificationCode);
        requestParams.put("UserName", accout);
        requestParams.put("UserPass", password);
        requestParams.put("UserPassConfirm", passwordConfirm);
        requestParams.put("Mobile", phoneNum);
        // This handler reuses the shared dialog field, replacing any dialog left over from the
        // code request.
        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Register.ashx", requestParams, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                dialog = CustomProgressDialog.show(ResgisterActivity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode==200 && response != null){
                    ToastUtil.getInstance().showToast(ResgisterActivity.this,response.getMsg());
                    // A code of 1 closes the screen after the server message is shown, while any
                    // other code leaves the form open for correction.
                    if (response.getCode()==1){
                        finish();
                    }

                }
                
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (dialog.isShowing()){
                    dialog.cancel();
                }
                if (errorResponse!=null&&!TextUtils.isEmpty(errorResponse.getMsg())) {
                    ToastUtil.getInstance().showToast(ResgisterActivity.this, errorResponse.getMsg());
                }else {
                    ToastUtil.getInstance().showToast(ResgisterActivity.this, "注册失败");
                }
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Unlike the code request's parser, this one leaves the dialog alone, so onSuccess
                // and onFailure are what close it here.
                Mlog.d(MTAG, "  parseResponse isFailure :" + isFailure, "  rawJsonData: ", rawJsonData);
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
            }
        });
    }

    @Override
    @TargetApi(16)
    public void onFocusChange(View v, boolean hasFocus) {
        // Every view id falls through to the default branch, which returns without acting, so
        // focus changes on the five fields have no effect.
        switch (v.getId()) {
            default:
                return;
        }
    }
}
