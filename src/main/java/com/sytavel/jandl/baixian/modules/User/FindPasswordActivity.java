/*
 * Runs the first step of password recovery. The user types a phone number, asks the server to send
 * a verification code, then passes the number and code on to ResetPwdActivity. sendVerifyCode
 * checks the number locally, posts it with fixed sign and time values, and shows a progress dialog
 * while the request runs. When the server answers with code 1, it starts a countdown timer on the
 * send button. The dialog field is set in onStart and closed by the later callbacks, and a result
 * code of 1 from the next screen closes this one too.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.sytavel.jandl.baixian.customizedview.VerifactionCountTimer;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPasswordActivity extends BaseActivity {
    /**
     * Tag used for every log line this screen writes.
     */
    public static final String MTAG = "FindPasswordActivity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.tv_tel_verify)
    TextView tvTelVerify;
    @Bind(R.id.tv_reset_password)
    TextView tvResetPassword;
    @Bind(R.id.tv_verify_tel_text)
    TextView tvVerifyTelText;
    @Bind(R.id.tv_input_verify_code_text)
    TextView tvInputVerifyCodeText;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;
    @Bind(R.id.et_tel)
    EditText etTel;
    /**
     * Progress dialog of the current send request; it is null until the first request starts and
     * is replaced by each new one.
     */
    CustomProgressDialog dialog = null;
    @Bind(R.id.top_back)
    ImageView topBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password);
        // Binding must follow setContentView so the views exist, and initTopNav then relies on the
        // bound fields.
        ButterKnife.bind(this);
        initTopNav();
    }

    private void initTopNav() {
        // topMenu keeps no text but gets the launcher icon on its left side, and tapping it closes
        // the screen just as topBack does.
        topMenu.setText("");
        topTitle.setText(R.string.find_pwd_title);
        DrawableUtil.setDrawableLeft(this, topMenu, R.mipmap.ic_launcher);
        topMore.setText("");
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

    @OnClick(R.id.btn_next)
    public void skipResetPwd() {
        // Only emptiness is checked here; the number's format is checked only when sending the
        // code, not before moving on.
        String tel = etTel.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        if (tel == null || tel.length() == 0) {
            ToastUtil.getInstance().showToast(this, "电话号码不能为空!");

        } else if (verifyCode == null || verifyCode.length() == 0) {
            ToastUtil.getInstance().showToast(this, "验证码不能为空!");
        } else {
            // The number and code travel as the "tel" and "verifyCode" extras. Request code 200 is
            // never compared in onActivityResult, which reacts to the result code alone.
            Intent intent = new Intent(this, ResetPwdActivity.class);
            intent.putExtra("tel", tel);
            intent.putExtra("verifyCode", verifyCode);
            startActivityForResult(intent, 200);
        }

    }

    /**
     * Accepts exactly 11 digits, starting with 1 and followed by a second digit from 3 to 9.
     * "13812345678" passes, "12812345678" fails on the 2, and the 10-digit "1381234567" fails on
     * length. Spaces are not stripped, so callers trim first.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @OnClick(R.id.btn_send_verify_code)
    public void sendVerifyCode() {
        Mlog.d(MTAG, " click login...");
        String tel = etTel.getText().toString().trim();
        // An empty number and a badly formed one each get their own toast, and in both cases no
        // request is sent.
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.getInstance().showToast(this, "电话不能为空");
        } else if (!isMobileNO(tel)) {
            ToastUtil.getInstance().showToast(this, "手机号码格式有误");
        } else {
            RequestParams rp = new RequestParams();
            // The request is form-encoded with the constant sign and time values, the action name
            // the server expects, and the phone number as UserName.
            rp.put("sign", Constant.SIGN_VALUE);
            rp.put("time", Constant.TIME_VALUE);
            rp.put("request_type", "app");
            rp.put("action", "get_mobilecode_username");
            rp.put("UserName", tel);
            final String furl = "https://www.shop.example/Site/Ajax/Ajax_GetVerifyCode.ashx";
            AsyncHttp.post(furl, rp,
                    new BaseJsonHttpResponseHandler<NotDataResult>() {

                        @Override
                        public void onStart() {
                            Mlog.d(MTAG, " onStart  :" + furl);
                            // Opened before the request goes out; each later callback cancels it
                            // only while it is still showing, so cancelling more than once is
                            // guarded.
                            dialog = CustomProgressDialog.show(FindPasswordActivity.this, "发送验证码中...", false, null);
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String rawJsonResponse, NotDataResult response) {
                            Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                            Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            // The server's message is shown for any 200 reply with a parsed body,
                            // but the countdown starts only when that body's code is 1. A null
                            // response shows nothing at all.
                            if (statusCode == 200 && response != null) {
                                ToastUtil.getInstance().showToast(FindPasswordActivity.this, response.getMsg());
                                if (response.getCode() == 1) {
                                    // Each successful send creates a fresh timer bound to the send
                                    // button, with white passed for both colour arguments.
                                    VerifactionCountTimer timeCount = new VerifactionCountTimer(FindPasswordActivity.this, btnSendVerifyCode,
                                            R.color.white, R.color.white);
                                    timeCount.start();
                                }
                            }

                        }

                        @Override
                        protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                            Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                            Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            NotDataResult result = null;
                            if (!TextUtils.isEmpty(rawJsonData)) {
                                result = JsonParser.json2object(rawJsonData, NotDataResult.class);
                            }
                            return result;
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, String rawJsonData,
                                              NotDataResult errorResponse) {
                            Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                            Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            // The server's message is shown only when the parsed error body
                            // carries code 1; a missing body or any other code falls back to a
                            // generic send-failed toast.
                            if (errorResponse != null && errorResponse.getCode() == 1) {
                                ToastUtil.getInstance().showToast(FindPasswordActivity.this, errorResponse.getMsg());
                            } else {
                                ToastUtil.getInstance().showToast(FindPasswordActivity.this, "发送失败");
                            }

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 1 from any launched screen closes this activity, and
        // any other value leaves it open.
        switch (resultCode) {
            case 1:
                finish();
                break;
        }
    }
}
