/*
 * Lets a logged-in user change the phone number on the account. onCreate parses the saved
 * user_info JSON into loginResult and shows its current mobile number. The code button posts the
 * new number to request a verification code, and the commit button posts LoginID, UserPass,
 * VerifyCode and the new Mobile. Both requests use loopj async handlers that open a progress
 * dialog in onStart and cancel it once the reply is parsed. When the commit reply has code 1, the
 * new number is written back into user_info and the activity finishes with result 1.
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

public class Modify_PhoneNumberActivity extends BaseActivity {

    public static final String MTAG = "Modify_PhoneNumberActivity";
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.modify_phone_phone_number)
    TextView modifyPhonePhoneNumber;
    @Bind(R.id.modify_phone_mima)
    EditText modifyPhoneMima;
    @Bind(R.id.modify_phone_new_phone_number)
    EditText modifyPhoneNewPhoneNumber;
    @Bind(R.id.modify_phone_yanzhengma)
    EditText modifyPhoneYanzhengma;
    @Bind(R.id.modify_phone_get_yanzhengma)
    TextView modifyPhoneGetYanzhengma;
    @Bind(R.id.modify_phone_commit)
    Button modifyPhoneCommit;
    /**
     * Holds the current mobile number from user_info and is only used for display; getMobileCode
     * declares a local variable with the same name.
     */
    private String phoneNumber;
    /**
     * Holds the progress dialog of the most recently started request; each onStart overwrites it,
     * and every callback cancels whichever dialog is current.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Parsed once in onCreate and changed in place on a successful commit before being serialized
     * back to preferences.
     */
    private LoginResult loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_phone_number);
        // Binding must follow setContentView so the views exist, and it must precede initTopNav
        // and initInfo, which use the bound fields.
        ButterKnife.bind(this);
        // onCreate expects a saved user_info entry that contains a data object, because getData is
        // dereferenced immediately.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        phoneNumber = loginResult.getData().getMobile();
        initTopNav();
        initInfo();
    }

    private void initTopNav() {
        // Blanks the menu and more slots of the shared top bar, so only the title shows.
        topMenu.setText("");
        topTitle.setText("修改手机");
        topMore.setText("");
    }

    private void initInfo() {
        modifyPhonePhoneNumber.setText(phoneNumber);
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    @OnClick(R.id.modify_phone_get_yanzhengma)
    void getYanzhengmaLisenter() {
        getMobileCode();
    }

    @OnClick(R.id.modify_phone_commit)
    void commit() {
        modifypassword();
    }

    /**
     * Reads the new-number field, not the displayed current number. Input of "   " trims to "", so
     * only the toast is shown and no request is sent.
     */
    private void getMobileCode() {
        String phoneNumber = modifyPhoneNewPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.getInstance().showToast(this, "手机号码不能为空");
        } else {
            RequestParams params = new RequestParams();
            // The sign and time constants, together with request_type and action, select the
            // server operation; Mobile carries the trimmed input.
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "get_mobilecode");
            params.put("Mobile", phoneNumber);
            AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetVerifyCode.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                    // Runs on the calling thread before the request is sent, so the dialog exists
                    // before any parse or result callback can touch it.
                    dialog = CustomProgressDialog.show(Modify_PhoneNumberActivity.this, "", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                    Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    // A null response comes from an empty body in parseResponse; in that case no
                    // toast is shown.
                    if (statusCode == 200 && response != null) {
                        ToastUtil.getInstance().showToast(Modify_PhoneNumberActivity.this
                                , response.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                    ToastUtil.getInstance().showToast(Modify_PhoneNumberActivity.this
                            , "发送失败");
                }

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

    /**
     * The checks run in order and the first empty field wins: if modifyPhoneMima, the new number
     * and modifyPhoneYanzhengma are all blank, only the first toast appears and nothing is posted.
     */
    private void modifypassword() {
        if(TextUtils.isEmpty(modifyPhoneMima.getText().toString().trim())){
            ToastUtil.getInstance().showToast(this,"密码不能为空");
        }else if(TextUtils.isEmpty(modifyPhoneNewPhoneNumber.getText().toString().trim())){
            ToastUtil.getInstance().showToast(this,"新手机号码不能为空");
        }else if(TextUtils.isEmpty(modifyPhoneYanzhengma.getText().toString().trim())){
            ToastUtil.getInstance().showToast(this,"验证码不一致");
        }else {
            // The LoginID from the stored login result identifies the account on the server.
            String LoginID = loginResult.getData().getLoginID();
            RequestParams params = new RequestParams();
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "resetpass");
            params.put("LoginID", LoginID);
            params.put("UserPass", modifyPhoneMima.getText().toString().trim());
            params.put("VerifyCode", modifyPhoneYanzhengma.getText().toString().trim());
            params.put("Mobile", modifyPhoneNewPhoneNumber.getText().toString().trim());
            AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_User.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                    dialog = CustomProgressDialog.show(Modify_PhoneNumberActivity.this, "", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                    Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    if (statusCode == 200 && response != null) {
                        ToastUtil.getInstance().showToast(Modify_PhoneNumberActivity.this
                                , response.getMsg());
                        // Only code 1 counts as success. Any other code shows the server message
                        // and leaves the screen open so the user can retry.
                        if(response.getCode()==1){
                                // The whole loginResult is re-serialized into user_info, so later
                                // reads of that preference see the new mobile number.
                                loginResult.getData().setMobile(modifyPhoneNewPhoneNumber.getText().toString().trim());
                                String result=JsonParser.object2json(loginResult);
                                SharedPreferencesUtils.setStringValue(Modify_PhoneNumberActivity.this,"user_info",result);

                            // Result code 1 tells the calling activity that the number changed,
                            // and it must be set before finish.
                            setResult(1);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                    // The dialog is cancelled first, so the error toast appears without a progress
                    // overlay.
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                    ToastUtil.getInstance().showToast(Modify_PhoneNumberActivity.this
                            , "修改失败");
                }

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
}
