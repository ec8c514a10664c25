/*
 * Builds the "My" tab: a time-of-day greeting, the user's name and avatar, buyer/supplier
 * certification labels, order entries chosen by role, and unread-message and pending-order badges.
 * onCreateView binds the views, sets up the top bar and restores the login and role JSON cached in
 * SharedPreferences. If both are cached, setUserInfo fills the header and fires four POST requests
 * whose callbacks update the badges, the cached role and shared preference counts. Each click
 * handler opens the next screen only when userinfo is set, and otherwise shows a login prompt.
 * onActivityResult then reacts to the result codes and request codes coming back from those
 * screens.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.MainActivity;
import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.entity.UserInformationResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class PersonalFragment extends Fragment {
	/**
	 * Log tag passed to every Mlog.d call in this class.
	 */
	public static final String MTAG = "PersonalFragment";
	@Bind(R.id.top_title_1)
	TextView topTitle1;
	@Bind(R.id.top_back_1)
	ImageView topBack1;
	@Bind(R.id.top_menu_1)
	TextView topMenu1;
	@Bind(R.id.top_more_1)
	TextView topMore1;
	@Bind(R.id.persona_image)
	CircleImageView personaImage;
	@Bind(R.id.persona_username)
	TextView personaUsername;
	@Bind(R.id.persona_time)
	TextView personaTime;
	@Bind(R.id.persona_userInfo)
	LinearLayout personaUserInfo;
	@Bind(R.id.persna_Suppliers_Authentication)
	TextView persnaSuppliersAuthentication;
	@Bind(R.id.persna_Buyer_Authentication)
	TextView persnaBuyerAuthentication;

	@Bind(R.id.persna_my_information_imageview)
	ImageView persnaMyInformationImageview;
	@Bind(R.id.persona_My_information)
	RelativeLayout personaMyInformation;
	@Bind(R.id.persna_guanzhu_imageview)
	ImageView persnaGuanzhuImageview;
	@Bind(R.id.persona_My_attention)
	RelativeLayout personaMyAttention;

	@Bind(R.id.persna_fabu_imageview)
	ImageView persnaFabuImageview;
	@Bind(R.id.persona_release_in_Purchase_order)
	LinearLayout personaReleaseInPurchaseOrder;
	@Bind(R.id.persna_canyu_imageview)
	ImageView persnaCanyuImageview;
	@Bind(R.id.persona_Participate_in_Purchase_order)
	LinearLayout personaParticipateInPurchaseOrder;
	@Bind(R.id.persna_ziyuandan_imageview)
	ImageView persnaZiyuandanImageview;
	@Bind(R.id.persona_My_Resource_list)
	LinearLayout personaMyResourceList;
	@Bind(R.id.persna_gongyingd_imageview)
	ImageView persnaGongyingdImageview;
	@Bind(R.id.persona_My_Supply_orders)
	LinearLayout personaMySupplyOrders;
	@Bind(R.id.persna_caigoudan_imageview)
	ImageView persnaCaigoudanImageview;
	@Bind(R.id.persona_My_Purchase_order)
	LinearLayout personaMyPurchaseOrder;

	@Bind(R.id.persona_myinfo_number)
	TextView personaMyinfoNumber;
	@Bind(R.id.persona_myinfo_framelayout)
	FrameLayout personaMyinfoFramelayout;
	@Bind(R.id.persna_gongyingd_number_1)
	TextView persnaGongyingdNumber;
	@Bind(R.id.persna_caigoudan_number_1)
	TextView persnaCaigoudanNumber;

	/**
	 * Raw JSON strings read from the preference keys user_info and user_subu; they are parsed into
	 * userinfo and userSuBuResult.
	 */
	private String UserInfo;// 用户信息
	private String busu;// 用户身份
	/**
	 * Created once with the fragment, so initInfo's greeting reflects the hour at construction. A
	 * later initInfo call from onActivityResult still uses that same moment.
	 */
	Date date = new Date();
	/**
	 * Set by userInformation's onStart. getSuBu's onFinish also cancels it if it exists, so the
	 * two requests share one progress dialog.
	 */
	private CustomProgressDialog dialog = null;
	// 用户信息
	private LoginResult userinfo;
	/**
	 * Kept as a field because the prompt's own button listeners need it to dismiss the dialog.
	 */
	private CustomDialog customDialog;
	// 用户买家卖家状态
	private UserSuBuResult userSuBuResult;
	/**
	 * suNumber receives the unread-message count read back from preferences before it is passed to
	 * MainActivity.
	 */
	private int buNumber, suNumber;

	/**
	 * Holds the flag returned by the message screen under result code 4.
	 */
	private boolean isSetOneRead;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.personalfragment, null);
		// Binding must come before initTopNav and initInfo, because both write to bound fields
		// that are null until this call.
		ButterKnife.bind(this, view);
		initTopNav();
		initInfo();
		return view;
	}

	/**
	 * 初始化导航栏
	 */
	private void initTopNav() {
		topMenu1.setText("");
		topTitle1.setText("我的");
		topMore1.setText("");
		// The four arguments are left, top, right and bottom drawables, so the settings icon is
		// drawn above the emptied text.
		topMore1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.shezhi, 0,
				0);
		// This replaces the debouncing listener the binder put on topMore1, so the settings screen
		// opens from here and settingLisenter is not called.
		topMore1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SettingActivity.class);
				startActivity(intent);
			}
		});
		// Back is hidden, while the title and settings icon stay.
		topBack1.setVisibility(View.GONE);
	}

	/**
	 * 初始化个人信息
	 */
	private void initInfo() {
		// Takes the hour (0–23) of date and picks a greeting: 6–10 morning, 11–13 noon, 14–18
		// afternoon, anything else (19–23 and 0–5) evening. For example, 13 gives the noon text
		// and 5 falls to the evening text.
		int time = Integer.parseInt(Configuration.formatDate(date, "HH"));
		if (time >= 6 && time < 11) {
			personaTime.setText("上午好");
		} else if (time >= 11 && time < 14) {
			personaTime.setText("中午好");
		} else if (time >= 14 && time < 19) {
			personaTime.setText("下午好");
		} else {
			personaTime.setText("晚上好");
		}
		UserInfo = SharedPreferencesUtils.getStringValue(getActivity(),
				"user_info");
		busu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
		// Both cached strings must be non-empty. If the login is cached but the role is not, the
		// page shows "not logged in" and userinfo keeps its previous value.
		if (UserInfo.length() > 0 && busu.length() > 0) {
			userinfo = JsonParser.json2object(UserInfo, LoginResult.class);
			userSuBuResult = JsonParser.json2object(busu,
					UserSuBuResult.class);
			Mlog.d(MTAG, " getBuyerStatus :"
					+ userSuBuResult.getData().getBuyerStatus());
			Mlog.d(MTAG, " getSupplierStatus :"
					+ userSuBuResult.getData().getSupplierStatus());
			// 设置用户信息或者登陆注册
			setUserInfo(userinfo, userSuBuResult);
		} else {
			personaUsername.setText("未登录");
		}
	}

	/**
	 * 设置按钮监听事件
	 */
	@OnClick(R.id.top_more_1)
	void settingLisenter() {
	}

	/**
	 * 登陆
	 */
	@OnClick(R.id.persona_userInfo)
	void loginLisenter() {
		// When a user is already set the tap does nothing. onActivityResult switches on the result
		// code, not on request code 100, so a login returning result 1 is handled the same as one
		// started from setIsLogin.
		if (userinfo == null) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(intent, 100);
		}
	}

	/**
	 * 我的消息
	 */
	@OnClick(R.id.persona_myinfo_framelayout)
	void myinfoLisenter() {
		// MyInfoNoReadActivity can return result code 4, which makes onActivityResult recount
		// unread messages.
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(),
					MyInfoNoReadActivity.class);
			startActivityForResult(intent, 1001);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 用户资料
	 */
	@OnClick(R.id.persona_My_information)
	void myInfoLisenter() {
		// Request code 1001 is shared with the message screen; what happens on return depends only
		// on the result code, for example 2 reloads from preferences.
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(), UserInfoActivity.class);
			startActivityForResult(intent, 1001);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 我的关注
	 */
	@OnClick(R.id.persona_My_attention)
	void myAttentionLisenter() {
		// Started without a result, so returning from this screen changes nothing here.
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(), My_Follow_Activity.class);
			startActivity(intent);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 我的供应单
	 */
	@OnClick(R.id.persona_My_Supply_orders)
	void supplyOrderLisenter() {
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(),
					MySupplyOrdersActivity.class);
			// Type 1 picks the supply-order view of MySupplyOrdersActivity. Request code 1201
			// makes onActivityResult refresh the supplier pending count on any return.
			intent.putExtra("type", 1);
			startActivityForResult(intent, 1201);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 我的采购单
	 */
	@OnClick(R.id.persona_My_Purchase_order)
	void purchaseOrderLisenter() {
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(),
					MySupplyOrdersActivity.class);
			// Same screen as supplyOrderLisenter with type 2; request code 1202 refreshes the
			// buyer pending count on return.
			intent.putExtra("type", 2);
			startActivityForResult(intent, 1202);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 我的资源单
	 */
	@OnClick(R.id.persona_My_Resource_list)
	void resourceListLisenter() {
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(),
					My_Resource_list_Activity.class);
			startActivity(intent);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 我发布的采购单
	 */
	@OnClick(R.id.persona_release_in_Purchase_order)
	void releaseOrderLisneter() {
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(),
					My_Release_In_Purchase_Order_Activity.class);
			startActivity(intent);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 我参与的采购单
	 */
	@OnClick(R.id.persona_Participate_in_Purchase_order)
	void purchaseOrderLisneter() {
		if (userinfo != null) {
			Intent intent = new Intent(getActivity(),
					My_Participate_In_Purchase_order_Activity.class);
			startActivity(intent);
		} else {
			setIsLogin();
		}
	}

	/**
	 * 供应商认证
	 */
	@OnClick(R.id.persna_Suppliers_Authentication)
	void supploerLisenter() {
		// Needs both the login and the role data. Status 0 opens the first-time supplier
		// certification screen. Any other status opens the personal screen for supplier type 1 or
		// the enterprise screen for type 2, passing the status along; any other type does nothing.
		if (userinfo != null && userSuBuResult != null) {
			if (userSuBuResult.getData().getSupplierStatus() != 0) {
				if (userSuBuResult.getData().getSupplierType() == 1) {
					Intent intent = new Intent(getActivity(),
							SupplierPersonApproveActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("status",
							userSuBuResult.getData().getSupplierStatus());
					// Every certification screen uses request code 400; a result code of 5 from
					// any of them makes onActivityResult reload the role through getSuBu.
					startActivityForResult(intent, 400);
				} else if (userSuBuResult.getData().getSupplierType() == 2) {
					Intent intent = new Intent(getActivity(),
							Supplier_Certification_Enterprise_Activity.class);
					intent.putExtra("type", 1);
					intent.putExtra("status",
							userSuBuResult.getData().getSupplierStatus());
					startActivityForResult(intent, 400);
				}
			} else {
				Intent intent = new Intent(getActivity(),
						Supplier_Certification_Activity.class);
				startActivityForResult(intent, 400);
			}
		} else {
			setIsLogin();
		}
	}

	/**
	 * 采购商认证
	 */
	@OnClick(R.id.persna_Buyer_Authentication)
	void skipBuyerApprove() {
		// Mirrors supploerLisenter using the buyer status and buyer type: status 0 opens
		// BuyerApproveActivity, and types 1 and 2 open the person or firm screen with the current
		// status.
		if (userinfo != null && userSuBuResult != null) {
			if (userSuBuResult.getData().getBuyerStatus() != 0) {
				if (userSuBuResult.getData().getBuyerType() == 1) {
					Intent intent = new Intent(getActivity(),
							BuyerApprovePersonActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("status",
							userSuBuResult.getData().getBuyerStatus());
					startActivityForResult(intent, 400);
				} else if (userSuBuResult.getData().getBuyerType() == 2) {
					Intent intent = new Intent(getActivity(),
							BuyerApproveFirmActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("status",
							userSuBuResult.getData().getBuyerStatus());
					startActivityForResult(intent, 400);
				}
			} else {
				Intent intent = new Intent(getActivity(),
						BuyerApproveActivity.class);
				startActivityForResult(intent, 400);
			}
		} else {
			setIsLogin();
		}
	}

	/**
	 * 获取买家卖家
	 */
	private void getSuBu(String LoginID) {
		// Requests the role data (action roleinfo) for one LoginID; the sign and time values come
		// from Constant.
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "roleinfo");
		params.put("LoginID", LoginID);
		AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_User.ashx", params,
				new BaseJsonHttpResponseHandler<UserSuBuResult>() {
					@Override
					public void onStart() {
						Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_User.ashx");
						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String rawJsonResponse, UserSuBuResult response) {
						Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
						Mlog.d(MTAG, " onSuccess rawJsonResponse ------ getSuBu:"
								+ rawJsonResponse);
						// A non-200 status or an empty body (which parseResponse turns into null)
						// is ignored without a message.
						if (statusCode == 200 && response != null) {
							// Any message other than the success text is shown as a toast, even
							// when the code is 1.
							if (!response.getMsg().equals("获取成功!")) {
								ToastUtil.getInstance().showToast(getActivity(),
										response.getMsg());
							}
							// On code 1 the raw JSON goes to user_subu so that the next initInfo
							// restores it, and the labels and entries are redrawn from the fresh
							// data.
							if (response.getCode() == 1) {
								SharedPreferencesUtils.setStringValue(
										getActivity(), "user_subu", rawJsonResponse);
								Mlog.d(MTAG,
										" UserSuBuResult :" + rawJsonResponse);
								userSuBuResult = response;
								setUserStutas(userSuBuResult);
							}

						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, String rawJsonData,
										  UserSuBuResult errorResponse) {
						if (errorResponse != null && errorResponse.getCode() == 1) {
							ToastUtil.getInstance().showToast(getActivity(),
									errorResponse.getMsg());
						} else {
							ToastUtil.getInstance()
									.showToast(getActivity(), "获取失败");
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Cancels the dialog that userInformation may have shown; this request
						// never creates one itself.
						if (dialog != null)
							dialog.cancel();
					}

					@Override
					protected UserSuBuResult parseResponse(
							String rawJsonResponse, boolean isFailure)
							throws Throwable {
						Mlog.d(MTAG, "parseResponse  rawJsonResponse :"
								+ rawJsonResponse);
						Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);

						// An empty body parses to null instead of failing the parse.
						return !TextUtils.isEmpty(rawJsonResponse) ? JsonParser
								.json2object(rawJsonResponse,
										UserSuBuResult.class) : null;
					}
				});

	}

	/**
	 * 获取用户个人信息
	 */
	private void userInformation(String LoginID) {
		// Requests the basic profile (action basicinfo). On code 1 it sends the parsed result as a
		// Parcelable to UserInfoActivity with request code 101.
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "basicinfo");
		params.put("LoginID", LoginID);
		AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_User.ashx", params,
				new BaseJsonHttpResponseHandler<UserInformationResult>() {
					@Override
					public void onStart() {
						Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_Login.ashx");
						// The dialog is created here. The isShowing checks in the later callbacks
						// read this field and rely on onStart having run first.
						dialog = CustomProgressDialog.show(getActivity(), "",
								false, null);
						super.onStart();

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String rawJsonResponse, UserInformationResult response) {
						Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
						Mlog.d(MTAG, " onSuccess rawJsonResponse :"
								+ rawJsonResponse);
						if (dialog.isShowing())
							dialog.cancel();
						if (statusCode == 200 && response != null) {
							if (!response.getMsg().equals("获取成功!")) {
								ToastUtil.getInstance().showToast(getActivity(),
										response.getMsg());
							}
							if (response.getCode() == 1) {
								Intent intent = new Intent(getActivity(),
										UserInfoActivity.class);
								if (response != null) {
									Bundle bundle = new Bundle();
									bundle.putParcelable(
											"UserInformationResult", response);
									intent.putExtras(bundle);
									startActivityForResult(intent, 101);

								}
							}

						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, String rawJsonData,
										  UserInformationResult errorResponse) {
						if (dialog.isShowing())
							dialog.cancel();
						if (errorResponse != null && errorResponse.getCode() == 1) {
							ToastUtil.getInstance().showToast(getActivity(),
									errorResponse.getMsg());
						} else {
							ToastUtil.getInstance()
									.showToast(getActivity(), "获取失败");
						}
					}

					@Override
					protected UserInformationResult parseResponse(
							String rawJsonData, boolean isFailure)
							throws Throwable {
						Mlog.d(MTAG, "parseResponse  rawJsonResponse :"
								+ rawJsonData);
						Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
						// The dialog is already closed while parsing, so the isShowing checks in
						// onSuccess and onFailure usually find it hidden.
						if (dialog.isShowing())
							dialog.cancel();
						return !TextUtils.isEmpty(rawJsonData) ? JsonParser
								.json2object(rawJsonData,
										UserInformationResult.class) : null;

					}
				});

	}

	/**
	 * 获取订单数量 action:GetBuyNOCompleteOrderNum type:1供应单未处理数 type:2采购单未处理数
	 */
	private void getSuNumber(String LoginID, final int type) {
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		// Type 1 asks for the supplier's incomplete order count; any other value asks for the
		// buyer's.
		if (type == 1) {
			params.put("action", "GetSupNOCompleteOrderNum");
		} else {
			params.put("action", "GetBuyNOCompleteOrderNum");
		}
		params.put("LoginID", LoginID);
		AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_Order.ashx", params,
				new BaseJsonHttpResponseHandler<ResgisterResult>() {
					@Override
					public void onStart() {
						Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_Order.ashx");
						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String rawJsonResponse, ResgisterResult response) {
						Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
						Mlog.d(MTAG, " onSuccess rawJsonResponse :"
								+ rawJsonResponse);
						if (statusCode == 200 && response != null
								&& response.getCode() == 1) {
							// A positive count is shown on the matching badge and stored under the
							// same key as the action name; zero or a negative count hides the
							// badge. If the view was already unbound, a positive count is neither
							// shown nor stored.
							if (response.getData() > 0) {
								if (type == 1
										&& persnaGongyingdNumber != null) {
									persnaGongyingdNumber
											.setVisibility(View.VISIBLE);
									persnaGongyingdNumber.setText(""
											+ response.getData());
									SharedPreferencesUtils.setIntValue(
											getActivity(),
											"GetSupNOCompleteOrderNum",
											response.getData());
								} else if (type == 2
										&& persnaCaigoudanNumber != null) {
									persnaCaigoudanNumber
											.setVisibility(View.VISIBLE);
									persnaCaigoudanNumber
											.setText(""
													+ response.getData());
									SharedPreferencesUtils.setIntValue(
											getActivity(),
											"GetBuyNOCompleteOrderNum",
											response.getData());

								}
							} else {
								// 视图可能已解绑
								if (type == 1) {
									if (persnaGongyingdNumber != null) {
										persnaGongyingdNumber
												.setVisibility(View.GONE);
									}
								} else {
									if (persnaCaigoudanNumber != null) {
										persnaCaigoudanNumber
												.setVisibility(View.GONE);
									}
								}
							}

						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, String rawJsonData,
										  ResgisterResult errorResponse) {
						// Failures change nothing on screen; the badge keeps its last state.
						if (errorResponse != null && errorResponse.getCode() == 1) {
						}
					}

					@Override
					protected ResgisterResult parseResponse(
							String rawJsonResponse, boolean isFailure)
							throws Throwable {
						Mlog.d(MTAG, "type: " + type + "   订单数量 :"
								+ rawJsonResponse);
						Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
						return !TextUtils.isEmpty(rawJsonResponse) ? JsonParser
								.json2object(rawJsonResponse,
										ResgisterResult.class) : null;
					}
				});

	}

	/**
	 * 获取消息推送未读数
	 *
	 * @param LoginID
	 */
	private void MyInfoUnreadNumber(String LoginID) {
		// Asks the message service (action count) for the number of unread messages for one
		// LoginID.
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "count");
		params.put("LoginID", LoginID);
		AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_UserMsg.ashx", params,
				new BaseJsonHttpResponseHandler<ResgisterResult>() {
					@Override
					public void onStart() {
						Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_UserMsg.ashx");
						super.onStart();

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String rawJsonResponse, ResgisterResult response) {
						Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
						Mlog.d(MTAG, " onSuccess rawJsonResponse :"
								+ rawJsonResponse);
						if (statusCode == 200 && response != null
								&& response.getCode() == 1) {
							// The count is written to NoReadInfo and read back into suNumber,
							// which MainActivity.setSuByNumberShow receives. The logout path in
							// onActivityResult reads the same key.
							SharedPreferencesUtils.setIntValue(getActivity(),
									"NoReadInfo", response.getData());
							suNumber = SharedPreferencesUtils.getIntValue(
									getActivity(), "NoReadInfo");
							MainActivity.setSuByNumberShow(suNumber);
							// Counts 1–99 show as text. For 100 or more only the background
							// changes to the more_10 image, so the text is not updated in that
							// branch; for example, 150 shows the image. A count of zero or less
							// hides the badge.
							if (response.getData() > 0
									&& response.getData() < 100) {
								personaMyinfoNumber
										.setVisibility(View.VISIBLE);
								personaMyinfoNumber.setText(""
										+ response.getData());
							} else if (response.getData() >= 100) {
								personaMyinfoNumber
										.setVisibility(View.VISIBLE);
								personaMyinfoNumber
										.setBackgroundResource(R.mipmap.more_10);
							} else {
								personaMyinfoNumber.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, String rawJsonData,
										  ResgisterResult errorResponse) {
						if (errorResponse != null && errorResponse.getCode() == 1) {
						}

					}

					@Override
					protected ResgisterResult parseResponse(
							String rawJsonResponse, boolean isFailure)
							throws Throwable {
						Mlog.d(MTAG, "parseResponse  rawJsonResponse :"
								+ rawJsonResponse);
						Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
						return !TextUtils.isEmpty(rawJsonResponse) ? JsonParser
								.json2object(rawJsonResponse,
										ResgisterResult.class) : null;
					}

				});

	}

	/**
	 * 登陆页面回调获取用户信息 code:1登陆，2编辑用户信息,3注销,4我的消息,5 供应商认证返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case 1:
				// A login result carries a Parcelable LoginResult under user_info and a
				// Serializable role object under subu. setUserInfo then fills the page and starts
				// the requests.
				Bundle bundle = data.getExtras();
				userinfo = bundle.getParcelable("user_info");
				userinfo.getData().getLoginID();
				userSuBuResult = (UserSuBuResult) bundle.getSerializable("subu");
				setUserInfo(userinfo, userSuBuResult);
				break;
			case 2:
				// Re-reads both cached JSON strings and rebuilds the greeting and header through
				// initInfo.
				initInfo();
				break;
			case 3:
				// The logout path reloads whatever the preferences now hold and resets the name,
				// avatar and unread badge. If the parsed role is null, setUserStutas hides all
				// order entries and shows the plain certification labels.
				UserInfo = SharedPreferencesUtils.getStringValue(getActivity(),
						"user_info");
				userinfo = JsonParser.json2object(UserInfo, LoginResult.class);
				Mlog.d(MTAG, "UserInfo:<<<<<<<<<<<<<<" + UserInfo.length());
				busu = SharedPreferencesUtils.getStringValue(getActivity(),
						"user_subu");
				userSuBuResult = JsonParser.json2object(busu,
						UserSuBuResult.class);
				personaUsername.setText("未登录");
				personaImage.setImageResource(R.mipmap.user_head_portrait);
				personaMyinfoNumber.setVisibility(View.GONE);
				setUserStutas(userSuBuResult);
				suNumber = SharedPreferencesUtils.getIntValue(getActivity(),
						"NoReadInfo");
				MainActivity.setSuByNumberShow(suNumber);
				break;
			case 4:
				// 是否单个已读
				isSetOneRead = data.getBooleanExtra("isSetOneRead", false);
				// The unread count is fetched again only when the message screen reports that a
				// single message was marked read.
				if (isSetOneRead) {
					MyInfoUnreadNumber(userinfo.getData().getLoginID());
				}
				break;
			case 5:
				// Reloads the role after a certification screen, which redraws the labels once the
				// response arrives.
				getSuBu(userinfo.getData().getLoginID());
				break;
			default:
				break;
		}
		// Needs userinfo to be set; these request codes are only issued from handlers that first
		// check that it is.
		switch (requestCode) {
			case 1201:
				getSuNumber(userinfo.getData().getLoginID(), 1);
				break;
			case 1202:
				getSuNumber(userinfo.getData().getLoginID(), 2);
				break;
			default:
				break;
		}
	}

	/**
	 * 设置用户页面
	 */
	public void setUserInfo(LoginResult result,
							UserSuBuResult userSuBuResult) {
		if (result.getData().getNickName() != null
				&& result.getData().getNickName().length() > 0) {
			personaUsername.setText(result.getData().getNickName());
		} else {
			personaUsername.setText(result.getData().getUserName());
		}
		// 设置买家卖家
		getSuBu(userinfo.getData().getLoginID());
		// 获取用户未读和订单数量
		MyInfoUnreadNumber(result.getData().getLoginID());
		getSuNumber(userinfo.getData().getLoginID(), 1);
		getSuNumber(userinfo.getData().getLoginID(), 2);
		// 设置买卖家风格
		setUserStutas(userSuBuResult);
		// 设置头像
		ImageLoader.getInstance().displayImage(
				"http://www.market.example" + result.getData().getPhoto(),
				personaImage,
				AppAplication
						.setImageOptions(R.mipmap.user_head_portrait));
		Mlog.d(MTAG, "LoginID:" + result.getData().getLoginID());
	}

	/**
	 * 设置用户样式
	 */
	private void setUserStutas(UserSuBuResult userSuBuResult) {
		personaReleaseInPurchaseOrder.setVisibility(View.GONE);
		personaMyPurchaseOrder.setVisibility(View.GONE);
		personaParticipateInPurchaseOrder.setVisibility(View.GONE);
		personaMyResourceList.setVisibility(View.GONE);
		personaMySupplyOrders.setVisibility(View.GONE);
		persnaSuppliersAuthentication.setText("供应商认证");
		persnaBuyerAuthentication.setText("采购商认证");
		if (userSuBuResult != null && userSuBuResult.getData() != null) {
			if (userSuBuResult.getData().getBuyerStatus() == 1) {
				personaReleaseInPurchaseOrder.setVisibility(View.VISIBLE);
				personaMyPurchaseOrder.setVisibility(View.VISIBLE);
			}
			if (userSuBuResult.getData().getSupplierStatus() == 1) {
				personaParticipateInPurchaseOrder.setVisibility(View.VISIBLE);
				personaMyResourceList.setVisibility(View.VISIBLE);
				personaMySupplyOrders.setVisibility(View.VISIBLE);
			}
			//0未认证，1已认证，2待审核，3不通过
			if (userSuBuResult.getData().getSupplierStatus() == 0) {
				persnaSuppliersAuthentication.setText("供应商认证(未认证)");
			} else if (userSuBuResult.getData().getSupplierStatus() == 1) {
				persnaSuppliersAuthentication.setText("供应商认证(已认证)");
			} else if (userSuBuResult.getData().getSupplierStatus() == 2) {
				persnaSuppliersAuthentication.setText("供应商认证(待审核)");
			} else {
				persnaSuppliersAuthentication.setText("供应商认证(不通过)");
			}
			//0未认证，1已认证，2待审核，3不通过
			if (userSuBuResult.getData().getBuyerStatus() == 0) {
				persnaBuyerAuthentication.setText("采购商认证(未认证)");
			} else if (userSuBuResult.getData().getBuyerStatus() == 1) {
				persnaBuyerAuthentication.setText("采购商认证(已认证)");
			} else if (userSuBuResult.getData().getBuyerStatus() == 2) {
				persnaBuyerAuthentication.setText("采购商认证(待审核)");
			} else {
				persnaBuyerAuthentication.setText("采购商认证(不通过)");
			}
		}
	}

	/**
	 * Shows the not-logged-in dialog. The first button only closes it; the second closes it and
	 * opens LoginActivity with request code 200. A successful login there returns result code 1
	 * and fills the page through onActivityResult.
	 */
	private void setIsLogin() {
		customDialog = CustomDialog.noLogin(getActivity(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						customDialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						customDialog.dismiss();
						Intent intent = new Intent(getActivity(),
								LoginActivity.class);
						startActivityForResult(intent, 200);

					}
				}, false, null);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears every bound field; callbacks from requests still in flight see nulls after this.
		ButterKnife.unbind(this);
	}

}
