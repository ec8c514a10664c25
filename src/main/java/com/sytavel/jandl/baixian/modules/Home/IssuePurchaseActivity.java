/*
 * Builds and submits a purchase order: the screen collects each field of the order, checks that
 * the required ones are filled, then posts them all in one request. Text fields are edited in a
 * separate activity and come back through onActivityResult under their request codes (TITLE to
 * TEL). Cargo type and invoice type come from list dialogs, the deadline from a date picker, and
 * the province, city and area from an address popup. All of these write into the shared form
 * fields that issuePurchase reads. onCreate must bind the views before the date text is filled and
 * before the contact lookup, because both write into bound TextViews.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.model.BuyerInfoResult;
import com.sytavel.jandl.baixian.modules.Home.ui.AddressDialog;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.util.AddressListData;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One onClick implementation serves every form row and the submit button; initListener registers
 * this activity on each of them and the switch tells them apart by view id.
 */
public class IssuePurchaseActivity extends BaseActivity implements View.OnClickListener{
	public static final String MTAG = "IssuePurchaseActivity";
	/**
	 * 采购单标题
	 */
	public static final int TITLE = 1;
	/**
	 * 采购物品
	 */
	public static final int GOODS = 2;
	/**
	 * 产地要求
	 */
	public static final int ORIGIN = 3;
	/**
	 * 规格型号
	 */
	public static final int SIZE = 4;
	/**
	 * 级别要求
	 */
	public static final int LEVEL = 5;
	/**
	 * 仓库要求
	 */
	public static final int WAREHOUSE = 6;
	/**
	 * 期货现货
	 */
	public static final int FUTURES = 7;
	/**
	 * 价格限制
	 */
	public static final int PRICE = 8;
	/**
	 * 付款方式
	 */
	public static final int PAYMENT = 9;
	/**
	 * 发票类型
	 */
	public static final int BILL = 10;
	/**
	 * 收货地点
	 */
	public static final int RECEIPT = 11;
	/**
	 * 详细地址
	 */
	public static final int ADDRESS = 12;
	/**
	 * 截止时间
	 */
	public static final int TIME = 13;
	/**
	 * 采购说明
	 */
	public static final int EXPLAIN = 14;
	/**
	 * 联系人
	 */
	public static final int LINKMAN = 15;
	/**
	 * 公司名称
	 */
	public static final int COMPANY = 16;
	/**
	 * 手机号
	 */
	public static final int TEL = 17;
	/**
	 * Static, so every instance of this screen shares it. It is set only in onCreate from the
	 * stored user record and stays null when no user record or data is stored; it is sent as
	 * LoginID by both requests.
	 */
	public static String loginId=null;
	@Bind(R.id.top_back) ImageView topBack;
	@Bind(R.id.top_title) TextView topTitle;
	@Bind(R.id.top_menu) TextView topMenu;
	@Bind(R.id.top_more) TextView topMore;
	@Bind(R.id.layout_issue) RelativeLayout layout_issue;
	@Bind(R.id.top_goodscar_layout) FrameLayout topGoodscarLayout;
	@Bind(R.id.top_goodscar_number) TextView topGoodscarNumber;
	/**
	 * Parsed from subu on each tap of the cart button, not in onCreate.
	 */
	private UserSuBuResult userSuBuResult;
	/**
	 * Raw JSON read from preferences in onCreate; the cart button treats a non-empty value as
	 * logged in.
	 */
	private String subu;

	@Bind(R.id.tv_purchase_title) TextView tvPurchaseTitle;
	@Bind(R.id.layout_purchase_title) RelativeLayout layoutPurchaseTitle;
	@Bind(R.id.tv_purchase_goods) TextView tvPurchaseGoods;
	@Bind(R.id.layout_purchase_goods) RelativeLayout layoutPurchaseGoods;
	@Bind(R.id.tv_purchase_origin) TextView tvPurchaseOrigin;
	@Bind(R.id.layout_purchase_origin) RelativeLayout layoutPurchaseOrigin;
	@Bind(R.id.tv_purchase_size) TextView tvPurchaseSize;
	@Bind(R.id.layout_purchase_size) RelativeLayout layoutPurchaseSize;
	@Bind(R.id.tv_purchase_level) TextView tvPurchaseLevel;
	@Bind(R.id.layout_purchase_level) RelativeLayout layoutPurchaseLevel;
	@Bind(R.id.tv_purchase_warehouse) TextView tvPurchaseWarehouse;
	@Bind(R.id.layout_purchase_warehouse) RelativeLayout layoutPurchaseWarehouse;
	@Bind(R.id.tv_purchase_futures) TextView tvPurchaseFutures;
	@Bind(R.id.layout_purchase_futures) RelativeLayout layoutPurchaseFutures;
	@Bind(R.id.tv_purchase_price) TextView tvPurchasePrice;
	@Bind(R.id.layout_purchase_price) RelativeLayout layoutPurchasePrice;
	@Bind(R.id.tv_purchase_payment) TextView tvPurchasePayment;
	@Bind(R.id.layout_purchase_payment) RelativeLayout layoutPurchasePayment;
	@Bind(R.id.tv_purchase_bill) TextView tvPurchaseBill;
	@Bind(R.id.layout_purchase_bill) RelativeLayout layoutPurchaseBill;
	@Bind(R.id.tv_purchase_receipt) TextView tvPurchaseReceipt;
	@Bind(R.id.layout_purchase_receipt) LinearLayout layoutPurchaseReceipt;
	@Bind(R.id.tv_purchase_address) TextView tvPurchaseAddress;
	@Bind(R.id.layout_purchase_address) LinearLayout layoutPurchaseAddress;
	@Bind(R.id.tv_purchase_time) TextView tvPurchaseTime;
	@Bind(R.id.layout_purchase_time) RelativeLayout layoutPurchaseTime;
	@Bind(R.id.tv_purchase_explain) TextView tvPurchaseExplain;
	@Bind(R.id.layout_purchase_explain) RelativeLayout layoutPurchaseExplain;
	@Bind(R.id.btn_issue_purchase) Button btnIssuePurchase;
	@Bind(R.id.layout_issue_purchase) LinearLayout layoutIssuePurchase;
	@Bind(R.id.sv_issue_purchase) ScrollView svIssuePurchase;
	/**
	 * Shared progress dialog; each request's onStart replaces it, and the success and failure
	 * callbacks cancel it.
	 */
	public CustomProgressDialog lodinDialog = null;
	private LoginResult loginResult = null;

	//联系人信息
	@Bind(R.id.tv_linkman) TextView tvLinkman;
	@Bind(R.id.layout_linkman) RelativeLayout layoutLinkman;
	@Bind(R.id.tv_company) TextView tvCompany;
	@Bind(R.id.layout_company) RelativeLayout layoutCompany;
	@Bind(R.id.tv_mobile) TextView tvMobile;
	@Bind(R.id.layout_mobile) RelativeLayout layoutMobile;

	/**
	 * Form values posted by issuePurchase. Each is filled from an editor result, a dialog or the
	 * contact lookup, and stays null until then, which makes the matching required check fail.
	 */
	String PurchaseName = null;//采购单名称
	String PurchaseGoods = null;//采购物品
	String OriginRequirements = null;//产地要求
	String ProductSpecification = null;//规格型号
	String ProudctLevel=null;//级别要求
	String Warehouse = null;//仓库要求
	/**
	 * 0 = 不限, 1 = 期货, 2 = 现货, matching the three items of the cargo dialog; 0 is sent when the
	 * user never picks.
	 */
	int CargoType = 0;//期/现货
	/**
	 * Price is sent as a double. PriceLimit holds the comparison: 0 = 不限, 1 = 小于 (below), 2 = 大于
	 * (above), as mapped from the price editor's "content" result.
	 */
	double Price = 0;//价格
	int PriceLimit = 0;//价格限制
	String Description = null;//采购说明
	String PaymentMethod = null;//付款方式
	/**
	 * 1 = 增值税发票, 2 = 普通发票, 3 = 其他; the default 3 is what gets posted when the bill dialog is never
	 * used.
	 */
	int InvoiceType = 3;//发票类型
	/**
	 * Region ids come from the address popup's dismiss handler. They stay 0 if no region was
	 * chosen, and the validation does not check them.
	 */
	int ProvinceID = 0;//省ID
	int CityID = 0;//城市ID
	int AreaID = 0;//区域ID
	String Addr = null;//详细地址
	String Deadline = null;//截止时间
	String ContactPerson = null;//联系人
	String CompanyName = null;//公司名称
	String Mobile = null;//手机号码

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.issue_purchase);

		ButterKnife.bind(this);

		// The stored "user_info" JSON is the only source of loginId here; the two null checks
		// below let a missing record or a record without data leave loginId null.
		loginResult=JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);

		if(loginResult!=null){
			if(loginResult.getData()!=null){
				loginId=loginResult.getData().getLoginID();
			}
		}

		// Seeds the date fields with today so the date picker opens on the current day.
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// Writes today's date into tvPurchaseTime, so the deadline row is never empty on a fresh
		// screen and the deadline check at submit passes unless that text is changed.
		setDateTime();
		// Captured once here; the cart button later parses this snapshot, so a status change after
		// the screen opens is not seen.
		subu=SharedPreferencesUtils.getStringValue(this,"user_subu");

		// Listeners first, then title and cart badge, then the cached province list, and finally
		// the contact prefill request, which fills its views when the response arrives.
		initListener();
		initNav();

		initData();

		// Prefills contact person, company and mobile from the server; this runs even when loginId
		// is null, in which case LoginID is sent as null.
		getInfo(loginId);
	}

	public void initNav() {
		topTitle.setText("发布采购单");
		topGoodscarLayout.setVisibility(View.VISIBLE);
		// Shows the current cart item count on the badge; it is refreshed again when the cart
		// screen returns with request code 500.
		Configuration.setProductNum(topGoodscarNumber,this);
		topMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the cart only for a logged-in buyer. An empty subu shows the login prompt,
				// and a parsed result whose BuyerStatus is not 1 shows the not-a-buyer message.
				if(subu.length()>0){
					userSuBuResult=JsonParser.json2object( subu, UserSuBuResult.class);
					if(userSuBuResult!=null&&userSuBuResult.getData().getBuyerStatus()==1){
						Intent intent = new Intent(IssuePurchaseActivity.this, MyShoppingCarActivity.class);
						// Request code 500 makes onActivityResult refresh the badge count when the
						// cart screen closes.
						startActivityForResult(intent, 500);
					}else{
						Toast.makeText(IssuePurchaseActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(IssuePurchaseActivity.this, "请登录", Toast.LENGTH_SHORT).show();
				}

			}
		});
		topBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result code 20 is the same one the hardware back key and request 1500 return, so
				// the caller sees one result however the screen is left.
				setResult(20);
				finish();
			}
		});
	}
	// 省份列表
	private void initData(){
		// May be null or empty; the receipt row then fetches the regions from the server instead
		// of opening the popup directly.
		provinces = AppAplication.getProvincesList();
	}

	public void initListener() {
		layoutIssuePurchase.setOnClickListener(this);
		layoutLinkman.setOnClickListener(this);
		layoutCompany.setOnClickListener(this);
		layoutMobile.setOnClickListener(this);
		layoutPurchaseAddress.setOnClickListener(this);
		layoutPurchaseBill.setOnClickListener(this);
		layoutPurchaseExplain.setOnClickListener(this);
		layoutPurchaseFutures.setOnClickListener(this);
		layoutPurchaseGoods.setOnClickListener(this);
		layoutPurchaseLevel.setOnClickListener(this);
		btnIssuePurchase.setOnClickListener(this);
		layoutPurchaseWarehouse.setOnClickListener(this);
		layoutPurchaseTitle.setOnClickListener(this);
		layoutPurchaseTime.setOnClickListener(this);
		layoutPurchaseSize.setOnClickListener(this);
		layoutPurchaseReceipt.setOnClickListener(this);
		layoutPurchasePrice.setOnClickListener(this);
		layoutPurchaseOrigin.setOnClickListener(this);
		layoutPurchasePayment.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Text rows all follow one pattern: the current, trimmed text goes to WriteActivity as
		// "setContext" so the editor opens prefilled, and the request code routes the reply in
		// onActivityResult.
		switch (v.getId()){
			case R.id.layout_purchase_title:
				Intent intentTitle = new Intent(this, WriteActivity.class);
				intentTitle.putExtra("title","采购单标题");
				setContext = tvPurchaseTitle.getText().toString().trim();
				intentTitle.putExtra("setContext", setContext);
				startActivityForResult(intentTitle, TITLE);
				break;
			case R.id.layout_purchase_goods:
				Intent intentGoods = new Intent(this, WriteActivity.class);
				intentGoods.putExtra("title", "采购物品");
				setContext = tvPurchaseGoods.getText().toString().trim();
				intentGoods.putExtra("setContext", setContext);
				startActivityForResult(intentGoods, GOODS);
				break;
			case R.id.layout_purchase_origin:
				Intent intentOrigin = new Intent(this, WriteActivity.class);
				intentOrigin.putExtra("title", "产地要求");
				setContext = tvPurchaseOrigin.getText().toString().trim();
				intentOrigin.putExtra("setContext", setContext);
				startActivityForResult(intentOrigin, ORIGIN);
				break;
			case R.id.layout_purchase_size:
				Intent intentSize = new Intent(this, WriteActivity.class);
				intentSize.putExtra("title", "规格型号");
				setContext = tvPurchaseSize.getText().toString().trim();
				intentSize.putExtra("setContext", setContext);
				startActivityForResult(intentSize, SIZE);
				break;
			case R.id.layout_purchase_level:
				Intent intentLevel = new Intent(this, WriteActivity.class);
				intentLevel.putExtra("title", "级别要求");
				setContext = tvPurchaseLevel.getText().toString().trim();
				intentLevel.putExtra("setContext", setContext);
				startActivityForResult(intentLevel, LEVEL);
				break;
			case R.id.layout_purchase_warehouse:
				Intent intentWarehouse = new Intent(this, WriteActivity.class);
				intentWarehouse.putExtra("title", "仓库要求");
				setContext = tvPurchaseWarehouse.getText().toString().trim();
				intentWarehouse.putExtra("setContext", setContext);
				startActivityForResult(intentWarehouse, WAREHOUSE);
				break;
			case R.id.layout_purchase_futures:
                // The chosen label maps to CargoType: index 0 "不限" → 0, "期货" → 1, "现货" → 2. The
                // label is also written to the row, so the dialog sets both the posted value and
                // the display without a round trip through onActivityResult.
                final String[]	items={ "不限", "期货", "现货" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle( "期/现货");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String select_item = items[which].toString();
				// The three ifs compare strings, not the index; only one can match because the
				// labels differ.
				if( select_item.equals("不限")){
					CargoType = 0;
					tvPurchaseFutures.setText("不限");
				}
				if( select_item.equals("期货")){
					CargoType =1;
					tvPurchaseFutures.setText("期货");
				}
				if( select_item.equals("现货")){
					CargoType = 2;
					tvPurchaseFutures.setText("现货");
				}
			}
		});

		builder.show();

			break;
			// The price row shows text such as "小于12元/千克". The prefix and unit are stripped so
			// that only the number, here "12", is sent as "setContext". With PriceLimit 0 nothing
			// is passed and the editor opens without a prefill.
			case R.id.layout_purchase_price: //采购价格
				Intent intentPrice = new Intent(this, IssuePriceAskActivity.class);
				setContext = tvPurchasePrice.getText().toString().trim();
				if (PriceLimit == 1) {
					setContext = setContext.replace("小于", "");
					setContext = setContext.replace("元/千克", "");
					intentPrice.putExtra("setContext", setContext);
				} else if (PriceLimit == 2) {
					setContext = setContext.replace("大于", "");
					setContext = setContext.replace("元/千克", "");
					intentPrice.putExtra("setContext", setContext);
				}
				startActivityForResult(intentPrice, PRICE);
				break;
			case R.id.layout_purchase_payment:
				Intent intentPayment = new Intent(this, WriteActivity.class);
				intentPayment.putExtra("title", "付款方式");
				setContext = tvPurchasePayment.getText().toString().trim();
				intentPayment.putExtra("setContext", setContext);
				startActivityForResult(intentPayment, PAYMENT);
				break;
			case R.id.layout_purchase_bill:
				// Index 0 → InvoiceType 1, index 1 → 2, index 2 → 3; the row text is set to the
				// same label.
				final String[]	itemsBillType={ "增值税发票", "普通发票", "其他" };
				AlertDialog.Builder builderBill = new AlertDialog.Builder(this);
				builderBill.setTitle("发票类型");
				builderBill.setItems(itemsBillType, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String select_item = itemsBillType[which].toString();
						if( select_item.equals("增值税发票")){
							InvoiceType = 1;
							tvPurchaseBill.setText("增值税发票");
						}
						if( select_item.equals("普通发票")){
							InvoiceType =2;
							tvPurchaseBill.setText("普通发票");
						}
						if( select_item.equals("其他")){
							InvoiceType = 3;
							tvPurchaseBill.setText("其他");
						}
					}
				});

				builderBill.show();
				break;
			case R.id.layout_purchase_receipt:
				// Uses the cached province list when it has entries; otherwise getAddress loads
				// the regions and opens the popup itself once they arrive.
				if(provinces!=null&&provinces.size()>0){
					showDialog(provinces);
				}else{
					getAddress(this);
				}
				break;
			case R.id.layout_purchase_address: //收货地址详细
				Intent intentAddress = new Intent(this, WriteActivity.class);
				intentAddress.putExtra("title", "详细地址");
				setContext = tvPurchaseAddress.getText().toString().trim();
				intentAddress.putExtra("setContext", setContext);
				startActivityForResult(intentAddress, ADDRESS);
				break;
			// The date picker is shown through a handler message rather than directly; the handler
			// calls the activity-managed showDialog(DATE_DIALOG_ID) on the main thread.
			case R.id.layout_purchase_time:
				Message msg = new Message();
				msg.what = SHOW_DATAPICK;
				saleHandler.sendMessage(msg);
				break;
			case R.id.layout_purchase_explain:
				Intent intentExplain = new Intent(this, WriteActivity.class);
				intentExplain.putExtra("title", "采购说明");
				setContext = tvPurchaseExplain.getText().toString().trim();
				intentExplain.putExtra("setContext", setContext);
				startActivityForResult(intentExplain, EXPLAIN);
				break;
			case R.id.layout_linkman:
				Intent intentLinkman = new Intent(this, WriteActivity.class);
				intentLinkman.putExtra("title", "联系人");
				setContext = tvLinkman.getText().toString().trim();
				intentLinkman.putExtra("setContext", setContext);
				startActivityForResult(intentLinkman, LINKMAN);
				break;
			case R.id.layout_company:
				Intent intentCompany = new Intent(this, WriteActivity.class);
				intentCompany.putExtra("title", "公司名称");
				setContext = tvCompany.getText().toString().trim();
				intentCompany.putExtra("setContext", setContext);
				startActivityForResult(intentCompany, COMPANY);
				break;
			case R.id.layout_mobile:
				Intent intentTel = new Intent(this, WriteActivity.class);
				intentTel.putExtra("title", "手机号");
				setContext = tvMobile.getText().toString().trim();
				intentTel.putExtra("setContext", setContext);
				startActivityForResult(intentTel, TEL);
				break;
			// Submit hands every field, plus the deadline text read fresh from the time row, to
			// issuePurchase, which validates before sending.
			case R.id.btn_issue_purchase:
				Calendar.getInstance();
				// The deadline is taken from the displayed "yyyy-MM-dd"-style text, not from
				// mYear/mMonth/mDay, so whatever the row shows is what gets posted.
				Deadline = tvPurchaseTime.getText().toString();

				issuePurchase(loginId,PurchaseName,PurchaseGoods,OriginRequirements,ProductSpecification,ProudctLevel,Warehouse,CargoType,Price,PriceLimit,Description,
						PaymentMethod,InvoiceType,ProvinceID,CityID,AreaID,Addr,Deadline,ContactPerson,CompanyName,Mobile);

		}
	}

	/**
	 * Receives the picked date; monthOfYear is zero-based as DatePicker reports it, and
	 * updateDisplay adds one when formatting.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	/**
	 * DATE_DIALOG_ID is the managed-dialog id for onCreateDialog; SHOW_DATAPICK is the handler
	 * message code. Both are 1 and 0 and live in separate namespaces, so they do not clash.
	 */
	private static final int DATE_DIALOG_ID = 1;
	private static final int SHOW_DATAPICK = 0;

	/**
	 * Resets the picker fields to today and refreshes the row; called once from onCreate after the
	 * views are bound.
	 */
	private void setDateTime() {

		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDisplay();
	}

	/**
	 * Formats as year-MM-dd with zero padding: mMonth 2 and mDay 5 give "-03-05", while mMonth 10
	 * and mDay 12 give "-11-12" unpadded.
	 */
	private void updateDisplay() {
		tvPurchaseTime.setText(new StringBuilder().append(mYear + "-").append( (mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)).append("-").append((mDay < 10) ? ("0" + mDay) : mDay));
	}

	/**
	 * Called by the framework the first time showDialog(DATE_DIALOG_ID) runs; the picker starts on
	 * the current field values, and any other id yields no dialog.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				return new DatePickerDialog(IssuePurchaseActivity.this, mDateSetListener, mYear, mMonth, mDay);
		}
		return null;
	}

	/**
	 * Called before every later showing of the managed dialog, so the reused picker is reset to
	 * the last chosen date instead of keeping stale values.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
			case DATE_DIALOG_ID:
				((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
				break;
		}
	}
	/**
	 * Zero-based month as used by Calendar and DatePicker; the day is one-based.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * Created on the activity's thread, so its messages run on the main looper; it only handles
	 * SHOW_DATAPICK.
	 */
	Handler saleHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_DATAPICK:
					showDialog(DATE_DIALOG_ID);
					break;
			}
		}
	};
	/********************************
	 * 省市区联动
	 *********************************/
	AddressDialog addressDialog;
	/**
	 * Region list for the address popup; null until initData or a successful getAddress fills it.
	 */
	ArrayList<Province> provinces=null;
	AddressResult result;
	String data;

	/**
	 * Scratch holder for the prefill text of whichever editor is being opened; it is overwritten
	 * on each tap.
	 */
	private String setContext;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each case copies the returned "content" to both the row text and its form field. Most
		// cases return early when the content is null or empty, so the old value is kept. TITLE
		// and ADDRESS only require the intent to be non-null, and the contact cases skip the
		// update when the content is empty.
		switch (requestCode) {
			case TITLE:
				if (data != null) {
					tvPurchaseTitle.setText(data.getStringExtra("content"));
					PurchaseName = data.getStringExtra("content");

				}
				break;
			case GOODS:
				if (data != null) {
					// The early return also skips super.onActivityResult for that call.
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseGoods.setText(data.getStringExtra("content"));
					PurchaseGoods = data.getStringExtra("content");
				}
				break;
			case ORIGIN:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseOrigin.setText(data.getStringExtra("content"));
					OriginRequirements = data.getStringExtra("content");
				}
				break;
			case SIZE:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseSize.setText(data.getStringExtra("content"));
					ProductSpecification =data.getStringExtra("content");
				}
				break;
			case LEVEL:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseLevel.setText(data.getStringExtra("content"));
					ProudctLevel = data.getStringExtra("content");
				}
				break;
			case WAREHOUSE:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseWarehouse.setText(data.getStringExtra("content"));
					Warehouse = data.getStringExtra("content");
				}
				break;
			case FUTURES:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseFutures.setText(data.getStringExtra("content"));
				}
				break;
			case PRICE:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					String s = data.getStringExtra("content");  //价格限制
					String danwei = data.getStringExtra("danwei");

					// Maps the comparison word to PriceLimit: "不限" → 0, "小于" → 1, "大于" → 2; any
					// other word leaves PriceLimit unchanged.
					if(s.equals("不限")){
						PriceLimit = 0;
					}
					if(s.equals("大于")){
						PriceLimit = 2;
					}
					if(s.equals("小于")){
						PriceLimit = 1;
					}
					// With no price, Price becomes 0 and the row shows the word plus unit.
					// Otherwise the row shows word, price and unit, for example "大于" + "12" +
					// "元/千克". The onClick price branch strips that word and unit back off to
					// prefill the editor.
					if (TextUtils.isEmpty(data.getStringExtra("price"))) {
						Price = 0.00;
						if (danwei != null) {
							tvPurchasePrice.setText(data.getStringExtra("content") + danwei);
						} else {
							tvPurchasePrice.setText(data.getStringExtra("content"));
						}
					} else {
						// Double.valueOf throws NumberFormatException if the editor returns text
						// that is not a number.
						Price = Double.valueOf(data.getStringExtra("price"));  //价格
						if (danwei != null) {
							tvPurchasePrice.setText(data.getStringExtra("content") + data.getStringExtra("price") + danwei);
						} else {
							tvPurchasePrice.setText(data.getStringExtra("content"));
						}
					}
				}
				break;
			// Addr is also written by the region popup's dismiss handler, so whichever of the two
			// ran last supplies the Address sent on submit.
			case ADDRESS:
				if (data != null) {
					tvPurchaseAddress.setText(data.getStringExtra("content"));
					Addr = data.getStringExtra("content");
				}
				break;
			case PAYMENT:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchasePayment.setText(data.getStringExtra("content"));
					PaymentMethod =data.getStringExtra("content");

				}
				break;
			case BILL:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseBill.setText(data.getStringExtra("content"));
				}
				break;
			// Reads the region ids and contact fields from string extras; Integer.valueOf throws
			// if any of the three id extras is missing or not numeric.
			case RECEIPT:
				if (data != null) {

					ProvinceID = Integer.valueOf(data.getStringExtra("ProvinceID"));
					CityID = Integer.valueOf(data.getStringExtra("CityID"));
					AreaID = Integer.valueOf(data.getStringExtra("AreaID"));
					ContactPerson = data.getStringExtra("ContactPerson");
					CompanyName = data.getStringExtra("CompanyName");
					Mobile = data.getStringExtra("Mobile");

					// The receipt row is set from the current Addr field, not from the returned
					// extras.
					tvPurchaseReceipt.setText(Addr);
				}
				break;
			case EXPLAIN:
				if (data != null) {
					if (data.getStringExtra("content") == null || data.getStringExtra("content").length() == 0) {
						return;
					}
					tvPurchaseExplain.setText(data.getStringExtra("content"));
					Description = data.getStringExtra("content");

				}
				break;
			// The contact rows accept only non-empty text, so clearing the editor keeps the value
			// prefilled by getInfo.
			case LINKMAN:
				if (data != null) {
					if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
						tvLinkman.setText(data.getStringExtra("content"));
						ContactPerson = data.getStringExtra("content");
					}
				}
				break;
			case COMPANY:
				if (data != null) {
					if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
						tvCompany.setText(data.getStringExtra("content"));
						CompanyName = data.getStringExtra("content");
					}
				}
				break;
			case TEL:
				if (data != null) {
					if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
						Mobile = data.getStringExtra("content");
						tvMobile.setText(data.getStringExtra("content"));
					}
				}
				break;

			// Return from the cart screen (request 500): only the badge count is refreshed.
			case 500:
				Configuration.setProductNum(topGoodscarNumber,this);
				break;
			// Request code 1500 closes this screen with the same result code 20 as the back paths.
			case 1500:
				setResult(20);
				finish();
				break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 发布采购
	 * @param loginId
	 * @param PurchaseName
	 * @param PurchaseGoods
	 * @param OriginRequirements
	 * @param ProductSpecification
	 * @param ProudctLevel
	 * @param Warehouse
	 * @param CargoType
	 * @param Price
	 * @param PriceLimit
	 * @param Description
	 * @param PaymentMethod
	 * @param InvoiceType
	 * @param ProvinceID
	 * @param CityID
	 * @param AreaID
	 * @param Address
	 * @param Deadline
	 * @param ContactPerson
	 * @param CompanyName
	 * @param Mobile
	 */
	private void issuePurchase(String loginId,String PurchaseName,String PurchaseGoods,
							   String OriginRequirements,String ProductSpecification,String ProudctLevel,String Warehouse, int CargoType,double Price,
							   int PriceLimit, String Description ,String PaymentMethod,int InvoiceType, int ProvinceID,int CityID,int AreaID,String Address,
							   String Deadline,String ContactPerson,String CompanyName,String Mobile){
		Mlog.d("发布", " click login...");
		// Checks run in form order and stop at the first empty field, showing one toast.
		// CompanyName is not checked; CargoType, InvoiceType, PriceLimit and the region ids always
		// have numeric defaults.
		if(TextUtils.isEmpty(PurchaseName)){
			ToastUtil.getInstance().showToast(this,  "采购单名称不能为空!");
		} else if(TextUtils.isEmpty(PurchaseGoods)){
			ToastUtil.getInstance().showToast(this,  "采购物品不能为空!");
		}else if(TextUtils.isEmpty(OriginRequirements)){
			ToastUtil.getInstance().showToast(this,  "产地要求不能为空!");
		}else if(TextUtils.isEmpty(ProductSpecification)){
			ToastUtil.getInstance().showToast(this,  "规格型号不能为空!");
		}else if(TextUtils.isEmpty(ProudctLevel)){
			ToastUtil.getInstance().showToast(this,  "级别要求不能为空!");
		}else if(TextUtils.isEmpty(Warehouse)){
			ToastUtil.getInstance().showToast(this,  "仓库要求不能为空!");
		}else if(TextUtils.isEmpty(Description)){
			ToastUtil.getInstance().showToast(this,  "采购说明不能为空!");
		}else if(TextUtils.isEmpty(PaymentMethod)){
			ToastUtil.getInstance().showToast(this,  "付款方式不能为空!");
		}else if(TextUtils.isEmpty(Address)){
			// Address here is the Addr field passed in from onClick.
			ToastUtil.getInstance().showToast(this,  "详细不能为空!");
		}else if(TextUtils.isEmpty(Deadline)){
			ToastUtil.getInstance().showToast(this,  "截止时间不能为空!");
		}else if(TextUtils.isEmpty(ContactPerson)){
			ToastUtil.getInstance().showToast(this,  "联系人不能为空!");
		}else if(TextUtils.isEmpty(Mobile)){
			ToastUtil.getInstance().showToast(this,  "手机号码不能为空!");
		}else{

			// The sign, time and request_type parameters are repeated unchanged in all three
			// requests of this screen; action selects the server operation, here adding a purchase
			// order.
			RequestParams params = new RequestParams();
			params.put("sign",Constant.SIGN_VALUE);
			params.put("time",Constant.TIME_VALUE);
			params.put("request_type","app");
			params.put("action","purchase_add");
			params.put("LoginID",loginId);
			params.put("PurchaseName",PurchaseName);
			params.put("PurchaseGoods",PurchaseGoods);
			params.put("OriginRequirements",OriginRequirements);
			params.put("ProductSpecification",ProductSpecification);
			params.put("ProudctLevel",ProudctLevel);
			params.put("Warehouse",Warehouse);
			params.put("CargoType",CargoType);
			params.put("Price",Price);
			params.put("PriceLimit",PriceLimit);
			params.put("Description",Description);
			params.put("PaymentMethod",PaymentMethod);
			params.put("InvoiceType",InvoiceType);
			params.put("ProvinceID",ProvinceID);
			params.put("CityID",CityID);
			params.put("AreaID",AreaID);
			params.put("Address",Address);
			params.put("Deadline",Deadline);
			params.put("ContactPerson",ContactPerson);
			params.put("CompanyName",CompanyName);
			params.put("Mobile",Mobile);
			// ConfigID is always sent as 1.
			params.put("ConfigID",1);

			Mlog.d("发布"," action  :purchase_add");
			Mlog.d("发布"," LoginID  :"+loginId);
			Mlog.d("发布"," PurchaseName  :"+PurchaseName);
			Mlog.d("发布"," PurchaseGoods  :"+PurchaseGoods);
			Mlog.d("发布"," OriginRequirements  :"+OriginRequirements);
			Mlog.d("发布"," ProductSpecification  :"+ProductSpecification);
			Mlog.d("发布"," ProudctLevel  :"+ProudctLevel);
			Mlog.d("发布"," Warehouse  :"+Warehouse);
			Mlog.d("发布"," CargoType  :"+CargoType);
			Mlog.d("发布"," Price  :"+Price);
			Mlog.d("发布"," PriceLimit  :"+PriceLimit);
			Mlog.d("发布"," Description  :"+Description);
			Mlog.d("发布"," PaymentMethod  :"+PaymentMethod);
			Mlog.d("发布"," InvoiceType  :"+InvoiceType);
			Mlog.d("发布"," ProvinceID  :"+ProvinceID);
			Mlog.d("发布"," CityID  :"+CityID);
			Mlog.d("发布"," AreaID  :"+AreaID);
			Mlog.d("发布"," Address  :"+Address);
			Mlog.d("发布"," Deadline  :"+Deadline);
			Mlog.d("发布"," ContactPerson  :"+ContactPerson);
			Mlog.d("发布"," CompanyName  :"+CompanyName);
			Mlog.d("发布"," Mobile  :"+Mobile);
			Mlog.d("发布"," ConfigID  :"+1);

			AsyncHttp.post("http://www.trade.example/Site/Ajax/Ajax_Purchase.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
				@Override
				public void onStart() {
					// The progress dialog is created here, when the request starts; the success,
					// failure and parse callbacks below all read lodinDialog and cancel it if it
					// is still showing.
					lodinDialog=CustomProgressDialog.show(IssuePurchaseActivity.this, "发送请求中...", false, null);
					Mlog.d("发布", " onStart  :http://www.trade.example/Site/Ajax/Ajax_Purchase.ashx");
					super.onStart();

				}
				@Override
				public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
									  NotDataResult response) {
					Mlog.d("发布", " onSuccess statusCode :" + statusCode);
					Mlog.d("发布", " onSuccess rawJsonResponse :" + rawJsonResponse);
					if(lodinDialog.isShowing()){
						lodinDialog.cancel();
					}
					// The server's message is shown whenever a body was parsed; only code 1 closes
					// the screen, so on any other code the user stays on the form with its values
					// kept.
					if (statusCode == 200) {
						if (response != null) {
							ToastUtil.getInstance().showToast(IssuePurchaseActivity.this, response.getMsg());
							if(response.getCode()==1){
								finish();
							}
						}
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
									  NotDataResult errorResponse) {
					Mlog.d("发布", " onFailure statusCode :" + statusCode);
					Mlog.d("发布", " onFailure rawJsonResponse :" + rawJsonData);
					if(lodinDialog.isShowing()){
						lodinDialog.cancel();
					}
					// On a failure the server message is shown only if the body parsed with code
					// 1; every other failure, including no body, shows the generic failure toast.
					if(errorResponse != null && errorResponse.getCode()==1){
						ToastUtil.getInstance().showToast(IssuePurchaseActivity.this, errorResponse.getMsg());
					}else{
						ToastUtil.getInstance().showToast(IssuePurchaseActivity.this, "发布失败");

					}
				}

				@Override
				protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
					Mlog.d("发布", "parseResponse  rawJsonResponse :" + rawJsonData);
					Mlog.d("发布", "parseResponse  isFailure :" + isFailure);
					if(lodinDialog.isShowing()){
						lodinDialog.cancel();
					}
					// Empty bodies give a null result, which the callbacks treat as no server
					// message.
					return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, NotDataResult.class) : null;
				}
			});

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b=false;
		// Only the first back-key event (repeat count 0) is consumed to close with result 20;
		// held-key repeats and all other keys go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			setResult(20);
			finish();
			b=true;
		}else{
			b=super.onKeyDown(keyCode, event);
		}
		return b;
	}
	/**
	 * 查询联系人信息
	 * @param id
	 */
	public void getInfo(String id) {
		// Looks up the buyer contact for the given login id; failures are only logged, so the
		// contact rows then stay as the layout left them.
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "get_buyercontact");
		params.put("LoginID", id);
		AsyncHttp.post("http://www.trade.example/Site/Ajax/Ajax_Buyer.ashx", params, new BaseJsonHttpResponseHandler<BuyerInfoResult>() {
			@Override
			public void onStart() {

				Mlog.d("发布", " onStart  :http://www.trade.example/Site/Ajax/Ajax_Buyer.ashx");
				super.onStart();

			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BuyerInfoResult response) {
				Mlog.d("发布", " onSuccess statusCode :" + statusCode);
				Mlog.d("发布", " onSuccess rawJsonResponse :" + rawJsonResponse);
				// Requires HTTP 200, a parsed body and code 1 before filling the contact rows.
				if (statusCode == 200) {
					if(response != null){
						if(response.getCode()==(1)){
							tvLinkman.setText(response.getData().getName());
							tvMobile.setText(response.getData().getTel());
							tvCompany.setText(response.getData().getCompany());

							// The form fields are copied back from the TextViews after setText, so
							// the posted values equal what is displayed.
							ContactPerson=tvLinkman.getText().toString();
							CompanyName=tvCompany.getText().toString();
							Mobile=tvMobile.getText().toString();
						}
					}
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
								  BuyerInfoResult errorResponse) {
				Mlog.d("发布", " onFailure statusCode :" + statusCode);
				Mlog.d("发布", " onFailure rawJsonResponse :" + rawJsonData);
			}
			@Override
			protected BuyerInfoResult parseResponse(String rawJsonData, boolean isFailure)
					throws Throwable {
				Mlog.d("发布", "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d("发布", "parseResponse  isFailure :" + isFailure);
				return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, BuyerInfoResult.class)
						: null;
			}

		});
	}

	/**
	 * Overload that takes a province list, separate from the Activity's showDialog(int) used for
	 * the date picker. Each call builds a new AddressDialog and keeps it in addressDialog.
	 */
	public void showDialog(ArrayList<Province> provinces) {
		// The click listener passed to the popup does nothing; the chosen region is read only when
		// the popup is dismissed.
		addressDialog = new AddressDialog(IssuePurchaseActivity.this, provinces, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		}, true);
		// On dismiss the names chosen in the popup are read from AddressListData's static
		// current-selection fields, so the result depends on that shared state rather than on
		// values passed by the popup.
		addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				String province = AddressListData.mCurrentProviceName;
				String city = AddressListData.mCurrentCityName;
				String area = AddressListData.mCurrentDistrictName;
				// The row shows province, city and area joined without separators, and that same
				// string becomes Addr.
				tvPurchaseReceipt.setText(province + city + area);
				Addr =tvPurchaseReceipt.getText().toString();
				// Names are turned into ids in order: the province id first, then the city within
				// that province, then the area within both. Each lookup needs the previous id.
				String PID= RequestAddress.getProvinceID(IssuePurchaseActivity.this,province);
				String CID= RequestAddress.getCityId(IssuePurchaseActivity.this,PID,city);
				String AID= RequestAddress.getAreaId(IssuePurchaseActivity.this,PID,CID,area);
				// Integer.valueOf throws if any lookup returns null or non-numeric text.
				ProvinceID=Integer.valueOf(PID);
				CityID=Integer.valueOf(CID);
				AreaID=Integer.valueOf(AID);
			}
		});
		// Anchored to the root issue layout and centred, with no offset.
		addressDialog.showAtLocation(layout_issue, Gravity.CENTER, 0, 0);
	}


	/**
	 * 向服务器获取省市区信息
	 */
	private void getAddress(final Context context) {
		// IsGetArea "yes" asks for areas as well as provinces and cities, since the popup picks
		// down to the area level.
		RequestParams params=new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "get_Procity");
		params.put("IsGetArea", "yes");
		BaseJsonHttpResponseHandler<AddressResult> baseJsonHttpResponseHandler=new BaseJsonHttpResponseHandler<AddressResult>() {
			@Override
			public void onStart() {
				Mlog.d(MTAG," onSuccess statusCode :http://www.trade.example/Site/Ajax/Ajax_GetArea.ashx");
				// This onStart does not call super.onStart, unlike the other handlers on this
				// screen.
				lodinDialog=CustomProgressDialog.show(context, "发送请求中...", false, null);
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
				Mlog.d(MTAG," onSuccess statusCode :"+ statusCode);
				Mlog.d(MTAG," onSuccess rawJsonResponse :"+ rawJsonResponse);
				if(statusCode==200){
					if(response != null&&response.getCode()==1){
						// The raw response is stored under "AddressList" before the cached list is
						// reloaded through AppAplication, so later taps on the receipt row can
						// skip this request when that list is non-empty.
						SharedPreferencesUtils.setStringValue(context, "AddressList", rawJsonResponse);
						provinces = AppAplication.getProvincesList();
						// The popup opens with the freshly parsed list from the response, not with
						// the reloaded cache.
						showDialog(response.getData());

						// The progress dialog is cancelled only when the popup is showing. On HTTP
						// 200 with a missing body or a code other than 1, this callback leaves it
						// open.
						if(addressDialog.isShowing()&&lodinDialog!=null){
							lodinDialog.cancel();
						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
								  AddressResult errorResponse) {
				Mlog.d(MTAG," onFailure statusCode :"+ statusCode);
				Mlog.d(MTAG," onFailure rawJsonResponse :"+ rawJsonData);
				// On failure the progress dialog is cancelled and a fixed failure toast is shown;
				// the parsed error body has no further effect.
				if (lodinDialog != null) {
					lodinDialog.cancel();
				}
				Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();

				if (errorResponse != null) {
					if (errorResponse.getCode() == 1) {
					}
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			protected AddressResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
				return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData,AddressResult.class) : null;
			}
		};
		// The handler is built first and then passed to the post; onStart opens the progress
		// dialog when the request begins.
		AsyncHttp.post("http://www.trade.example/Site/Ajax/Ajax_GetArea.ashx",params,baseJsonHttpResponseHandler);
	}
}
