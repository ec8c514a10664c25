/*
 * Runs the login screen. It validates the account and password, posts them as a login request, and
 * on success chains a second request for the user's role data before handing both results back to
 * the caller. onCreate binds the views and reads the isResources extra, which decides whether the
 * hardware back key reports result code 2. login() stores the raw response and the cart count,
 * then calls getSuBu(), which stores its own response and finishes with result 1. The dialog field
 * is shared by both requests: each onStart shows it, and the later callbacks cancel it.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.MainActivity;
import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener , View.OnFocusChangeListener {

    /**
     * Log tag passed to every Mlog call in this class.
     */
    public static final String MTAG = "LoginActivity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;

    @Bind(R.id.et_user_account) EditText etUserAccount;
    @Bind(R.id.et_user_password)EditText etUserPassword;
    @Bind(R.id.btn_login)Button btnLogin;
    @Bind(R.id.tv_forget_password) TextView tvForgetPassword;
    @Bind(R.id.tv_free_register)TextView tvFreeRegister;
    @Bind(R.id.top_back)ImageView topBack;
    @Bind(R.id.image)ImageButton image;

    /**
     * Read from the "isResources" intent extra and false when absent. When true, the hardware back
     * key sets result code 2 before finishing. The on-screen back arrow sets 2 regardless.
     */
    private boolean isResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Must follow setContentView so the ids resolve in the inflated layout. The bound fields
        // are null until this runs, which is why initTopNav and initView come after it.
        ButterKnife.bind(this);
        isResources = getIntent().getBooleanExtra("isResources", false);
        initTopNav();
        initView();
    }
    /**
     * top_menu shows empty text but still closes the screen on tap, without setting any result.
     */
    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("登录");
        topMore.setText("");
        topMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    /**
     * The activity itself is the click and focus listener, and onClick dispatches by view id. The
     * image button gets no listener here.
     */
    private void initView(){
        etUserAccount.setFocusable(true);
        etUserAccount.setOnFocusChangeListener(this);
        etUserPassword.setOnFocusChangeListener(this);
        tvFreeRegister.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        topBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_password:
                Intent intent1 = new Intent(this,FindPasswordActivity.class);
                // Forgot-password is started for a result with request code 200, while
                // registration below uses a plain startActivity.
                startActivityForResult(intent1, 200);
                break;
            case R.id.tv_free_register:
                Intent intent = new Intent(this, ResgisterActivity.class);
                startActivity(intent);
                break;
            case R.id.top_back:
                // The on-screen back arrow always reports result code 2, unlike the hardware back
                // key, which reports it only when isResources is true.
                this.setResult(2);
                finish();
                break;
            case R.id.image:
              break;
        }
    }

    /**
     * Progress dialog shared by both request handlers. Each onStart replaces it, so the field
     * refers to the login dialog until getSuBu's onStart assigns the second one.
     */
    CustomProgressDialog dialog = null;

    @Override
    @TargetApi(16)
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        Mlog.d(MTAG, " click login...");

        // Both inputs are trimmed, so an account or password made only of spaces counts as empty.
        // It is rejected with a toast before any request is built.
        final String username = etUserAccount.getText().toString().trim();
        String password = etUserPassword.getText().toString().trim();
        //非空判断
        if (TextUtils.isEmpty(username)) {
            ToastUtil.getInstance().showToast(this, "用户名不能为空");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance().showToast(this, "密码不能为空");
            return;
        }else {
            // Request body: the fixed sign and time values from Constant, request_type app, action
            // loginapp, and the trimmed credentials as LoginName and UserPass.
            RequestParams params = new RequestParams();
            params.put("sign" , Constant.SIGN_VALUE);
            params.put("time",Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "loginapp");
            params.put("LoginName",username);
            params.put("UserPass",password);

            // The callbacks run in this order: onStart shows the dialog, parseResponse turns the
            // body into a LoginResult (null if the body is null), and then onSuccess or onFailure
            // receives it.
            AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Login.ashx", params, new BaseJsonHttpResponseHandler<LoginResult>() {

                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                    dialog = CustomProgressDialog.show(LoginActivity.this, "登录中...", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, LoginResult response) {
                    Mlog.d(MTAG, " onSuccess statusCode :"+ statusCode);
                    Mlog.d(MTAG, " onSuccess rawJsonResponse :"+rawJsonResponse);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    // A 200 with a parsed body always toasts the server message. Only code 1
                    // continues to the role request; any other code leaves the user on this screen
                    // with that message.
                    if (statusCode == 200 && response != null) {
                        ToastUtil.getInstance().showToast(LoginActivity.this, response.getMsg());
                        if (response.getCode() == 1) {
                            // On code 1 the raw JSON is saved under "user_info". The cart count is
                            // written to preferences and to the static Configuration.ProductNum
                            // before the second request starts.
                            SharedPreferencesUtils.setStringValue(LoginActivity.this, "user_info", rawJsonResponse);
                            SharedPreferencesUtils.setIntValue(LoginActivity.this,"CarProudctNum",response.getData().getCarProudctNum());
                            Configuration.ProductNum = response.getData().getCarProudctNum();

                            getSuBu(response);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, LoginResult errorResponse) {
                    Mlog.d(MTAG, " onFailure statusCode :"+ statusCode);
                    Mlog.d(MTAG, " onFailure rawJsonResponse :"+rawJsonData);
                    // The failure body is parsed here on its own rather than taken from
                    // errorResponse. A parsed result shows its message; otherwise a generic
                    // login-failed toast appears.
                    LoginResult result = JsonParser.json2object(rawJsonData, LoginResult.class);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    if (result != null) {
                        ToastUtil.getInstance().showToast(LoginActivity.this, result.getMsg() );
                    } else {
                        ToastUtil.getInstance().showToast(LoginActivity.this, "登录失败");
                    }
                }


                @Override
                protected LoginResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    Mlog.d(MTAG, "parseResponse  rawJsonResponse :"+ rawJsonData);
                    Mlog.d(MTAG, "parseResponse  isFailure :"+ isFailure);
                    // The dialog is cancelled here and again in onSuccess or onFailure. The
                    // isShowing check keeps those later calls from cancelling it twice.
                    if(dialog.isShowing()){
                        dialog.cancel();
                    }
                    if(rawJsonData != null){
                        Mlog.d(MTAG, "parseResponse  ------- :"+ isFailure);
                        // The body is parsed twice: once only to log its message, and once for the
                        // object that is returned.
                        Mlog.d(MTAG, "NEW_LoginID:"+JsonParser.json2object(rawJsonData, LoginResult.class).getMsg());
                        return JsonParser.json2object(rawJsonData, LoginResult.class);
                    }else {
                        return null;
                    }
                }
            });
        }
    }

    /**
     * 获取权限和店铺
     * @param result
     */
    private void getSuBu(final LoginResult result){
        // Called only from login's code-1 success path. The LoginID from that login response is
        // the only user-specific value sent, alongside the same sign, time and request_type
        // fields.
        RequestParams params = new RequestParams();
        params.put("sign" , Constant.SIGN_VALUE);
        params.put("time",Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "roleinfo");
        params.put("LoginID",result.getData().getLoginID());

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_User.ashx", params,new BaseJsonHttpResponseHandler<UserSuBuResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_User.ashx");
                // Reassigning the shared field drops the reference to the login dialog, which that
                // request's callbacks have already cancelled.
                dialog = CustomProgressDialog.show(LoginActivity.this, "获取用户资料中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, UserSuBuResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response  !=null) {

                    // The server message is toasted only when it differs from the fixed success
                    // text, so a normal success stays silent.
                    if(!response.getMsg().equals("获取成功!")) {
                        ToastUtil.getInstance().showToast(LoginActivity.this, response.getMsg());
                    }
                    // Code 1 stores the raw role JSON under "user_subu" and closes with result 1.
                    // The Intent names MainActivity but is only returned as result data to whoever
                    // started this screen. It carries the LoginResult as a Parcelable under
                    // "user_info" and this response as a Serializable under "subu".
                    if (response.getCode() == 1 && response != null) {

                        SharedPreferencesUtils.setStringValue(LoginActivity.this, "user_subu", rawJsonResponse);
                        Mlog.d(MTAG, " UserSuBuResult :" + rawJsonResponse);
                        Intent intent;
                        Bundle bundle;
                        intent = new Intent(LoginActivity.this,MainActivity.class);
                        bundle = new Bundle();
                        bundle.putParcelable("user_info", result);
                        bundle.putSerializable("subu",response);
                        intent.putExtras(bundle);
                        LoginActivity.this.setResult(1,intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, UserSuBuResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The server message is shown only when errorResponse parsed with code 1. Every
                // other case, including no parsed body, shows the generic retry toast, while the
                // login data saved earlier stays in preferences.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(LoginActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(LoginActivity.this, "获取失败,请重新登录");
                }
            }

            @Override
            protected UserSuBuResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                // Both null and empty bodies yield null, which onSuccess then skips through its
                // null check.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, UserSuBuResult.class) : null;
            }
        });
    }

    //退出监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, is consumed here; held-key repeats
        // and other keys go to the superclass. Without isResources, finish leaves the default
        // cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (isResources) {
                setResult(2);
            }
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
