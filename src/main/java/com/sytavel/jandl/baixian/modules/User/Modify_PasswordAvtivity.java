/*
 * An activity that lets a user change their password using a code sent to the phone number passed
 * in the "phoneNumber" intent extra. onCreate inflates the layout, binds the views, sets the title
 * and shows the number. The code button posts a get_mobilecode request. The commit button checks
 * the inputs, takes LoginID from the "user_info" JSON in shared preferences and posts a resetpass
 * request. Both requests use a BaseJsonHttpResponseHandler that shows the shared progress dialog
 * in onStart, parses the body into ResgisterResult and toasts the server's message.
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
import com.sytavel.jandl.baixian.customizedview.VerifactionCountTimer;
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

public class Modify_PasswordAvtivity extends BaseActivity {

	@Bind(R.id.top_title)
	TextView topTitle;
	@Bind(R.id.top_back)
	ImageView topBack;
	@Bind(R.id.top_menu)
	TextView topMenu;
	@Bind(R.id.top_more)
	TextView topMore;

	@Bind(R.id.modify_password_phone_number)
	TextView modifyPasswordPhoneNumber;
	@Bind(R.id.modify_password_yanzhengma)
	EditText modifyPasswordYanzhengma;
	@Bind(R.id.modify_password_get_yanzhengma)
	TextView modifyPasswordGetYanzhengma;
	@Bind(R.id.modify_password_mima)
	EditText modifyPasswordMima;
	@Bind(R.id.modify_password_querenmima)
	EditText modifyPasswordQuerenmima;
	@Bind(R.id.modify_password_commit)
	Button modifyPasswordCommit;

	/**
	 * Can be null when the intent has no such extra. getMobileCode checks for that before sending
	 * anything.
	 */
	private String phoneNumber;
	public static final String MTAG = "Modify_PasswordAvtivity";

	/**
	 * Shared by both requests and assigned only in onStart, so the other callbacks rely on onStart
	 * having run before them.
	 */
	private CustomProgressDialog dialog = null;
	/**
	 * Held as a field so the reset success callback can change and save the same object that
	 * modifypassword read from preferences.
	 */
	private LoginResult loginResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_password);
		// Must follow setContentView, because the binder looks the views up in the inflated
		// layout. Until this line every view field is null.
		ButterKnife.bind(this);
		// Read before initInfo, which puts this value into the number field.
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		initTopNav();
		initInfo();
	}

	private void initTopNav() {
		topMenu.setText("");
		topTitle.setText("修改密码");
		topMore.setText("");
	}
	
	private void initInfo(){
		modifyPasswordPhoneNumber.setText(phoneNumber);
	}
	
	@OnClick(R.id.top_back)
	void backLisenter() {
		finish();
	}
	
	@OnClick(R.id.modify_password_get_yanzhengma)
	void yanzhengmaLisenter(){
		
		getMobileCode();
	}
	
	@OnClick(R.id.modify_password_commit)
	void commitLisenter(){
		
		modifypassword();
	}
	
	/**
	 * The only check is that the number is non-empty. Its format is not checked before sending.
	 */
	private void getMobileCode() {
		
		if(TextUtils.isEmpty(phoneNumber) ){
			
			ToastUtil.getInstance().showToast(this, "手机号码不能为空");
			
		}else{
			
			RequestParams requestParams = new RequestParams();
			// The same sign and time constants from Constant go with both requests, next to the
			// action and opt values that choose the server operation.
			requestParams.put("sign", Constant.SIGN_VALUE);
			requestParams.put("time", Constant.TIME_VALUE);
			requestParams.put("request_type", "app");
			requestParams.put("action", "get_mobilecode");
			requestParams.put("opt", "verify");
			requestParams.put("Mobile", phoneNumber);

			String url = "http://www.shop.example/Site/Ajax/Ajax_GetVerifyCode.ashx";
			AsyncHttp.post(url, requestParams, new BaseJsonHttpResponseHandler<ResgisterResult>() {

				@Override
				public void onStart() {
					Mlog.d(MTAG, " onStart  :"+ "http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
					dialog = CustomProgressDialog.show(Modify_PasswordAvtivity.this, "", false, null);
					super.onStart();
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String rawJsonResponse, ResgisterResult response) {
					Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
					// Checked before cancelling because parseResponse may already have cancelled
					// the dialog.
					if(dialog.isShowing()){
						dialog.cancel();
					}
					// The server's message is toasted whatever code it carries, and the countdown
					// on the code button starts for any parsed 200 reply. An empty body parses to
					// null, so neither happens.
					if(statusCode == 200 && response != null){
						ToastUtil.getInstance().showToast(Modify_PasswordAvtivity.this, response.getMsg());
						VerifactionCountTimer timeCount = new VerifactionCountTimer(Modify_PasswordAvtivity.this, modifyPasswordGetYanzhengma, R.color.balck, R.color.balck);
						timeCount.start();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, String rawJsonData,
						ResgisterResult errorResponse) {
					if(dialog.isShowing()){
						dialog.cancel();
					}
					Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
					ToastUtil.getInstance().showToast(Modify_PasswordAvtivity.this, "发送失败");
				}

				@Override
				protected ResgisterResult parseResponse(String rawJsonData,
						boolean isFailure) throws Throwable {
					if(dialog.isShowing()){
						dialog.cancel();
					}
					return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
				}
			});
		}
		
	}
	
	/**
	 * The checks run in a fixed order: code, then new password, then confirmation. Only the first
	 * failing check is reported, and no request goes out until all pass.
	 */
	private void modifypassword(){
		
		// Each input is trimmed first, so "abc " and "abc" both become "abc", count as equal, and
		// are sent trimmed.
		String yanzhengma = modifyPasswordYanzhengma.getText().toString().trim();
		
		if(TextUtils.isEmpty(yanzhengma)){
			
			ToastUtil.getInstance().showToast(this, "验证码不能为空");
			
		}else{
			
			String mima = modifyPasswordMima.getText().toString().trim();
			
			if(TextUtils.isEmpty(mima)){
				
				ToastUtil.getInstance().showToast(this, "密码不能为空");
				
			}else{
				
				String querenmima = modifyPasswordQuerenmima.getText().toString().trim();
				
				if(TextUtils.isEmpty(querenmima)){
					
					// An empty confirmation gets the same message as a mismatch.
					ToastUtil.getInstance().showToast(this, "两次密码不一致");
				}else if(!mima.equals(querenmima)){
					ToastUtil.getInstance().showToast(this, "两次密码不一致");
				}else{

					// LoginID comes from the login result JSON stored under "user_info". The
					// parsed object is kept in loginResult for the success callback.
					String result = SharedPreferencesUtils.getStringValue(this, "user_info");
					loginResult = JsonParser.json2object(result, LoginResult.class);
					String LoginID = loginResult.getData().getLoginID();
					
					RequestParams requestParams = new RequestParams();
					requestParams.put("sign", Constant.SIGN_VALUE);
					requestParams.put("time", Constant.TIME_VALUE);
					requestParams.put("request_type", "app");
					requestParams.put("action", "resetpass");
					requestParams.put("LoginID", LoginID);
					requestParams.put("Mobile", phoneNumber);
					requestParams.put("VerifyCode", yanzhengma);
					requestParams.put("NewUserPass", mima);
					// Both password values are sent even though they are equal by this point.
					requestParams.put("NewUserPassConfirm", querenmima);

					String url = "https://www.shop.example/Site/Ajax/Ajax_User.ashx";
					AsyncHttp.post(url, requestParams, new BaseJsonHttpResponseHandler<ResgisterResult>() {

						@Override
						public void onStart() {
							Mlog.d(MTAG, " onStart  :"+ "http://www.shop.example/Site/Ajax/Ajax_Login.ashx");
							dialog = CustomProgressDialog.show(Modify_PasswordAvtivity.this, "", false, null);
							super.onStart();
						}
						
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String rawJsonResponse, ResgisterResult response) {
							Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
							if(dialog.isShowing()){
								dialog.cancel();
							}
							if(statusCode == 200 && response != null){
								ToastUtil.getInstance().showToast(Modify_PasswordAvtivity.this, response.getMsg());
								// The screen closes and the saved login data is rewritten only
								// when the code is 1. For any other code the form stays open
								// showing the server's message.
								if(response.getCode() == 1){
									// The stored copy keeps every other login field but no longer
									// holds a password value after it is written back under the
									// same key.
									loginResult.getData().setUserPass(null);
									String result = JsonParser.object2json(loginResult);
									SharedPreferencesUtils.setStringValue(Modify_PasswordAvtivity.this, "user_info", result);
									finish();
								}
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, String rawJsonData,
								ResgisterResult errorResponse) {
							// A failed request toasts a fixed failure message instead of any
							// server text, and the form stays open for another try.
							if(dialog.isShowing()){
								dialog.cancel();
							}
							Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
							ToastUtil.getInstance().showToast(Modify_PasswordAvtivity.this, "修改失败");
						}

						@Override
						protected ResgisterResult parseResponse(String rawJsonData,
								boolean isFailure) throws Throwable {
							if(dialog.isShowing()){
								dialog.cancel();
							}
							// As in the code request, an empty body becomes null, and onSuccess
							// then skips both the toast and the save.
							return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
						}
					});
				}
			}
		}
		
	}
}
