/*
 * Lets a user set a new password after phone verification: onCreate binds the views and reads the
 * phone number and code passed in the intent, and resetPwd checks the two password entries and
 * posts them with those values to the forgetpass action. The response handler shows a progress
 * dialog while the request runs and closes it in parseResponse, onSuccess or onFailure. On a
 * server code of 1 it returns result 1 to the caller and closes the screen.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.DrawableUtil;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class ResetPwdActivity extends BaseActivity {

    public static final String MTAG = "ResetPwdActivity";

    // 状态标题
    @Bind(R.id.top_title)
    TextView topTitle;
    // 返回按钮
    @Bind(R.id.top_menu)
    TextView topMenu;
    // 更多按钮
    @Bind(R.id.top_more)
    TextView topMore;

    @Bind(R.id.tv_tel_verify)
    TextView tvTelVerify;// 手机号

    @Bind(R.id.tv_reset_password)
    TextView tvResetPassword;

    @Bind(R.id.et_set_pwd)
    EditText etSetPwd;

    @Bind(R.id.et_verify_pwd)
    EditText etVerifyPwd;

    @Bind(R.id.btn_reset_pwd)
    Button btnResetPwd;

    /**
     * Created in onStart and read by the later callbacks, so it stays null until a request begins.
     */
    CustomProgressDialog dialog = null;

    /**
     * Filled from the "tel" intent extra in onCreate and sent as Mobile; null when the caller
     * passed no such extra.
     */
    private String tel = null;

    /**
     * Likewise filled from the "verifyCode" extra and sent as VerifyCode.
     */
    private String verifyCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd);
        // Binding must follow setContentView, since the binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);

        verifyCode = getIntent().getStringExtra("verifyCode");
        tel = getIntent().getStringExtra("tel");

        // initTopNav touches the bound title and menu views, so it has to run after
        // ButterKnife.bind.
        initTopNav();
    }

    private void initTopNav() {
        topTitle.setText(R.string.find_pwd_title);

        DrawableUtil.setDrawableLeft(this, topMenu, R.mipmap.ic_launcher);

        topMore.setText("");

        // Both this menu view and top_back close the screen without setting a result.
        topMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    @OnClick(R.id.btn_reset_pwd)
    public void resetPwd() {
        Mlog.d(MTAG, " click login...");
        String pwd1 = etSetPwd.getText().toString().trim();
        String pwd2 = etVerifyPwd.getText().toString().trim();
        // Only both boxes being empty stops here; if just one is empty the strings differ and the
        // mismatch branch below shows its toast, so a request is sent only when both entries are
        // equal and non-empty.
        if (TextUtils.isEmpty(pwd1) && TextUtils.isEmpty(pwd2)) {
            ToastUtil.getInstance().showToast(ResetPwdActivity.this, "密码不能为空!");
        } else if (!pwd1.equals(pwd2)) {
            ToastUtil.getInstance().showToast(ResetPwdActivity.this, "两次密码不一致!");
        } else {
            RequestParams params = new RequestParams();
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);

            params.put("request_type", "app");
            params.put("action", "forgetpass");

            // 验证类型为手机'mobile'
            params.put("VerifyType", "mobile");
            // 用户手机
            params.put("Mobile", tel);
            // 手机验证码
            params.put("VerifyCode", verifyCode);
            // 新密码
            params.put("NewUserPass", pwd1);
            // 确认新密码
            params.put("NewUserPassConfirm", pwd2);

            AsyncHttp.post("https://www.shop-portal.example/Site/Ajax/Ajax_ForgetPass.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :https://www.shop-portal.example/Site/Ajax/Ajax_ForgetPass.ashx");
                    dialog = CustomProgressDialog.show(ResetPwdActivity.this, "提交...", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                    Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                    Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                    // parseResponse may already have cancelled the dialog, hence the isShowing
                    // check before cancelling again.
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    if (statusCode == 200) {
                        if (response != null) {
                            ToastUtil.getInstance().showToast(ResetPwdActivity.this, response.getMsg());
                            // A server code of 1 counts as success: the caller receives result
                            // code 1 and this screen closes; any other code only shows the server
                            // message.
                            if (response.getCode().intValue() == 1) {
                                ResetPwdActivity.this.setResult(1);
                                ResetPwdActivity.this.finish();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
                    Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                    Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);

                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }

                    // The server message is shown only for a parsed body with code 1; a null body
                    // or any other code gives the generic failure toast.
                    if (errorResponse != null && errorResponse.getCode().intValue() == 1) {
                        ToastUtil.getInstance().showToast(ResetPwdActivity.this, errorResponse.getMsg());
                    } else {
                        ToastUtil.getInstance().showToast(ResetPwdActivity.this, "发送失败");
                    }
                }

                @Override
                protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                    Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);

                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }

                    // An empty body yields null, which onSuccess skips and onFailure treats as a
                    // generic failure; otherwise the JSON is mapped onto NotDataResult.
                    return (TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, NotDataResult.class));
                }
            });
        }
    }
}
