/*
 * Checkout screen that shows the buyer's trader contact and a list of items, lets the user pick an
 * invoice title and invoice type, and submits the order. onCreate reads the logged-in user from
 * preferences, then starts the trader request and one of two list requests, chosen by whether a
 * QuoteID extra was passed. Each request is an asynchronous POST whose handler shows a progress
 * dialog in onStart, parses JSON in parseResponse and fills header views or the list adapter on
 * success. A successful submit opens the supply orders screen, and its return finishes this one.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.modules.Purchase.adapter.GoodsClearingAdapter;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListItem;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListResult;
import com.sytavel.jandl.baixian.modules.Purchase.model.InvoiceTitle;
import com.sytavel.jandl.baixian.modules.Purchase.model.TraderResult;
import com.sytavel.jandl.baixian.modules.User.MySupplyOrdersActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

//结算---追加/购物车采购
public class GoodsClearingActivity extends BaseActivity implements  View.OnClickListener {

    /**
     * Assigned by the generated view binder when ButterKnife.bind runs in onCreate, so they are
     * null before that call.
     */
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;

    @Bind(R.id.goods_clear_list)
    ListView goodsClearList;
    /**
     * The views from here down live in the inflated list header or footer, not in the activity
     * layout, so initView assigns them with findViewById on those views.
     */
    LinearLayout clearTitleLayout;
    RelativeLayout traderLayout;
    TextView tvTraderName;
    TextView tvTraderTel;
    RelativeLayout layoutBillType;
    TextView tvBillType;
    RelativeLayout clearAddressLayout;
    TextView tvClearAddress;
    TextView tvClearRise;
    private LoginResult loginResult;
    /**
     * Two dialog fields because onCreate starts the trader request alongside a list request, and
     * each handler must cancel its own dialog; lodinDialogOrder is reassigned in onStart by every
     * list and submit request.
     */
    public  CustomProgressDialog lodinDialogTrader=null;
    public  CustomProgressDialog lodinDialogOrder=null;
    public String loginId;
    public ArrayList<CarListItem> carListItems=null;
    GoodsClearingAdapter goodsClearingAdapter;
    /**
     * Assigned only in onActivityResult from the title picker; the submit button refuses to send
     * while it is null.
     */
    public InvoiceTitle invoiceTitle=null;
    Button btnCommitOrder;
    /**
     * Request code for the invoice title picker, matched in onActivityResult.
     */
    public static final int RISE=1001;
    public View footview=null;
    /**
     * 0 means no quote was passed, which selects the cart path in onCreate and the cart submit on
     * click.
     */
    int QuoteID = 0;
    /**
     * Held as a string extra and parsed with Integer.valueOf on submit, so when QuoteID is
     * non-zero it must be a decimal integer or the parse throws NumberFormatException.
     */
    String PurchaseID = null;
    private View view;
    /**
     * Sent as InvoiceTypeCheck by both submit requests; the bill type dialog sets it to 1, 2 or 3.
     */
    int InvoiceType = 3;//默认其它类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.goods_clearing);
        ButterKnife.bind(this);
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        // loginId is sent as LoginID by every request below.
        loginId=loginResult.getData().getLoginID();
        // getIntExtra returns 0 when no QuoteID extra is present, which the branch below treats as
        // a plain cart checkout.
        QuoteID = getIntent().getIntExtra("QuoteID", 0);
        PurchaseID = getIntent().getStringExtra("PurchaseID");
        initView();
        initListener();
        // Both requests are asynchronous, so their responses can arrive in either order; they
        // write to different views.
        getTraderInfo(loginId);
        if(QuoteID==0){
            getOrderList(loginId);
        }else{
            getProduceCartList(loginId,QuoteID);
        }
    }

    /**
     * Inflates the header with the trader, invoice title and bill type rows and the footer holding
     * the submit button, and attaches both to the list before initData sets an adapter, which
     * happens only after a list request succeeds.
     */
    public void initView(){
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("结算");
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // parent here.
        view = LayoutInflater.from(this).inflate(R.layout.goods_clearing_header, null);
        footview = LayoutInflater.from(this).inflate(R.layout.goods_btn, null);
        layoutBillType = view.findViewById(R.id.layout_bill_type);
        tvClearAddress = view.findViewById(R.id.tv_clear_address);
        tvBillType = view.findViewById(R.id.tv_bill_type);
        tvClearRise = view.findViewById(R.id.tv_clear_rise);
        tvTraderName = view.findViewById(R.id.tv_trader_name);
        tvTraderTel = view.findViewById(R.id.tv_trader_tel);
        btnCommitOrder = footview.findViewById(R.id.btn_commit_order);
        clearAddressLayout = view.findViewById(R.id.clear_address_layout);
        goodsClearList.addHeaderView(view);
        goodsClearList.addFooterView(footview);
        // initListener is also called from onCreate; setting the same listener again only replaces
        // it.
        initListener();
    }
    /**
     * Routes the address row, submit button and bill type row to onClick; it reads views that
     * initView assigns, so it must run after initView.
     */
    private void initListener() {
        clearAddressLayout.setOnClickListener(this);
        btnCommitOrder.setOnClickListener(this);
        layoutBillType.setOnClickListener(this);
    }
    /**
     * Creates a new adapter for each successful list response and replaces any earlier one; both
     * callers pass only non-empty lists.
     */
    private void initData(ArrayList<CarListItem> carListItems) {
        goodsClearingAdapter=new GoodsClearingAdapter(this,carListItems);
        goodsClearList.setAdapter(goodsClearingAdapter);
    }
    /**
     * Writes the title and address text without the prefixes that onActivityResult adds.
     */
    private  void setInvoiceTitleInfo(String companyName,String companyAddress){
        tvClearAddress.setText(companyAddress);
        tvClearRise.setText(companyName);
    }
    /**
     * Joins area and real name with a hyphen, so Area X and RealName Y show as X-Y, with the phone
     * in a separate view.
     */
    private  void setTraderInfo(String Area,String RealName,String Tel){
        tvTraderName.setText(Area+"-"+RealName);
        tvTraderTel.setText(Tel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_order:
                // Submitting needs an invoice title picked on the address screen; without one a
                // toast asks for it and nothing is sent.
                if(invoiceTitle == null){
                    ToastUtil.getInstance().showToast(this, "请填写抬头!");
                    return;
                } else {
                    // A quote with a purchase id takes the quote submit path: QuoteID 5 with
                    // PurchaseID "12" calls commitProduceOrderList with 12 and 5. QuoteID 0 or an
                    // empty PurchaseID falls back to the cart submit.
                    if (QuoteID != 0 && !TextUtils.isEmpty(PurchaseID)) {
                        commitProduceOrderList(loginId, Integer.valueOf(PurchaseID), QuoteID, invoiceTitle.getInvoiceTitleID(), 0, 0, 1);
                    } else {
                        commitOrderList(loginId, invoiceTitle.getInvoiceTitleID(), 0, 1, 1);//是否开票，是否需要物流，发票类型
                    }
                }
                break;

            case R.id.clear_address_layout:
                // The picker's chosen InvoiceTitle comes back in onActivityResult under request
                // code RISE.
                Intent intent = new Intent(this, CleraingAddressActivity.class);
                startActivityForResult(intent, RISE);
                break;
            case R.id.layout_bill_type:
                // Option positions map to InvoiceType: first 1, second 2, third 3. The picked
                // label is compared against the same literals below, so renaming an entry here
                // also needs the matching check changed, or the pick is ignored.
                final String[] itemsBillType = {"增值税发票", "普通发票", "其他"};
                AlertDialog.Builder builderBill = new AlertDialog.Builder(this);
                builderBill.setTitle("发票类型");
                builderBill.setItems(itemsBillType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String select_item = itemsBillType[which].toString();
                        if (select_item.equals("增值税发票")) {
                            InvoiceType = 1;
                            tvBillType.setText("增值税发票");
                        }
                        if (select_item.equals("普通发票")) {
                            InvoiceType = 2;
                            tvBillType.setText("普通发票");
                        }
                        if (select_item.equals("其他")) {
                            InvoiceType = 3;
                            tvBillType.setText("其他?");
                        }
                    }
                });
                builderBill.show();
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the trader contact for loginId and fills the header row; all requests here send the
     * same sign, time and request_type fields and differ in action and extra fields.
     */
    private void getTraderInfo(final String loginId) {
        Mlog.d("GoodsClearingActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","getTrader");
        params.put("LoginID",loginId);
        final String url = "http://www.freshmarket.example/Site/Ajax/Ajax_Trader.ashx";
        // parseResponse turns the raw body into a TraderResult, or null for an empty body, and the
        // library then passes that object to onSuccess or onFailure.
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<TraderResult>() {
            @Override
            public void onStart() {
                lodinDialogTrader = CustomProgressDialog.show(GoodsClearingActivity.this, "发送请求中...",  false, null);
                Mlog.d("GoodsClearingActivity", " onStart  :"+url);
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TraderResult response) {
                Mlog.d("GoodsClearingActivity", " onSuccess statusCode :"+statusCode);
                Mlog.d("GoodsClearingActivity", " onSuccess rawJsonResponse :"+rawJsonResponse);
                // The dialog is cancelled in parseResponse and again here; the isShowing check
                // skips the second cancel once it is closed.
                if(lodinDialogTrader.isShowing()){
                    lodinDialogTrader.cancel();
                }
                // Only a 200 with a parsed body and code 1 fills the trader row; another code
                // shows a failure toast, and a null body shows nothing.
                if (statusCode == 200 && response != null) {
                    if(response.getCode() == 1){
                        setTraderInfo(response.getData().getArea(),response.getData().getRealName(),response.getData().getTel());
                    }else{
                        ToastUtil.getInstance().showToast(GoodsClearingActivity.this,"获取失败!");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, TraderResult errorResponse) {
                Mlog.d("GoodsClearingActivity", " onFailure statusCode :"+statusCode);
                Mlog.d("GoodsClearingActivity", " onFailure rawJsonResponse :"+rawJsonData);
                if(lodinDialogTrader.isShowing()){
                    lodinDialogTrader.cancel();
                }
                // A toast appears only when the error body parsed with code 1; other failures just
                // close the dialog.
                if(errorResponse != null && errorResponse.getCode() == 1){
                    ToastUtil.getInstance().showToast(GoodsClearingActivity.this,errorResponse.getMsg());
                }
            }
            @Override
            protected TraderResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("GoodsClearingActivity", "parseResponse  rawJsonResponse :"+rawJsonData);
                Mlog.d("GoodsClearingActivity", "parseResponse  isFailure :"+isFailure);
                if(lodinDialogTrader.isShowing()){
                    lodinDialogTrader.cancel();
                }
                // An empty body yields null without a parse attempt, which onSuccess treats as no
                // data.
                if (!TextUtils.isEmpty(rawJsonData)) {
                    return (TraderResult) JsonParser.json2object(rawJsonData, TraderResult.class);
                }
                return null;
            }
        });
    }
    /**
     * Loads the cart items for a normal checkout into the list; a null or empty data list leaves
     * the list without an adapter.
     */
    private void getOrderList(final String loginId) {
        Mlog.d("GoodsClearingActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","orderList");
        params.put("LoginID",loginId);
        final String url = "http://www.freshmarket.example/Site/Ajax/Ajax_Cart.ashx";
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                lodinDialogOrder = CustomProgressDialog.show(GoodsClearingActivity.this, "发送请求中...",  false, null);
                Mlog.d("GoodsClearingActivity", " onStart  :"+url);
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("GoodsClearingActivity", " onSuccess statusCode :"+statusCode);
                Mlog.d("GoodsClearingActivity", " onSuccess rawJsonResponse :"+rawJsonResponse);
                if(lodinDialogOrder.isShowing()){
                    lodinDialogOrder.cancel();
                }
                if (statusCode == 200 && response != null) {
                    if(response.getCode() == 1){
                        if(response.getData() != null && response.getData().size() !=0){
                            initData(response.getData());
                        }
                    }else{
                        ToastUtil.getInstance().showToast(GoodsClearingActivity.this,"获取失败!");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                // Failures only close the dialog; no toast is shown for the list request.
                Mlog.d("GoodsClearingActivity", " onFailure statusCode :"+statusCode);
                Mlog.d("GoodsClearingActivity", " onFailure rawJsonResponse :"+rawJsonData);
                if(lodinDialogOrder.isShowing()){
                    lodinDialogOrder.cancel();
                }
            }
            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("GoodsClearingActivity", "parseResponse  rawJsonResponse :"+rawJsonData);
                Mlog.d("GoodsClearingActivity", "parseResponse  isFailure :"+isFailure);
                if(lodinDialogOrder.isShowing()){
                    lodinDialogOrder.cancel();
                }
                if (!TextUtils.isEmpty(rawJsonData)) {
                    return (CarListResult) JsonParser.json2object(rawJsonData, CarListResult.class);
                }
                return null;
            }
        });
    }
    /**
     * Submits the cart as an order. IsInvoice and IsLogistic are sent as passed (the click handler
     * passes 0 and 1), while InvoiceTypeCheck is filled from the InvoiceType field chosen in the
     * bill type dialog.
     */
    private void commitOrderList(final String loginId, int InvoiceTitleID, int IsInvoice, int IsLogistic, int InvoiceTypeCheck) {
        Mlog.d("GoodsClearingActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","add");
        params.put("LoginID",loginId);
        params.put("InvoiceTitleID",InvoiceTitleID);
        params.put("IsLogistic",IsLogistic);
        params.put("IsInvoice", IsInvoice);
        params.put("InvoiceTypeCheck", InvoiceType);

        final String url = "http://www.freshmarket.example/Site/Ajax/Ajax_Order.ashx";
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                lodinDialogOrder = CustomProgressDialog.show(GoodsClearingActivity.this, "发送请求中...", false, null);
                Mlog.d("GoodsClearingActivity", " onStart  :" + url);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("GoodsClearingActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("GoodsClearingActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialogOrder.isShowing()) {
                    lodinDialogOrder.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is toasted for any parsed 200 response, whatever its
                    // code.
                    ToastUtil.getInstance().showToast(GoodsClearingActivity.this, response.getMsg());
                    if (response.getCode() == 1) {
                        // Stores the cart count the server returns under CarProudctNum, so later
                        // reads of that preference get the count after ordering.
                        SharedPreferencesUtils.setIntValue(GoodsClearingActivity.this, "CarProudctNum", response.getCarProudctNum());
                        Intent intent = new Intent(GoodsClearingActivity.this, MySupplyOrdersActivity.class);//跳转到供货进度
                        intent.putExtra("type", 2);
                        // Request code 1600 makes onActivityResult set result 12 and finish this
                        // screen when the orders screen returns.
                        GoodsClearingActivity.this.startActivityForResult(intent, 1600);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("GoodsClearingActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("GoodsClearingActivity", " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialogOrder.isShowing()) {
                    lodinDialogOrder.cancel();
                }
                // Shows the error body's message when it parsed with code 1, otherwise a generic
                // submit failure toast.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(GoodsClearingActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(GoodsClearingActivity.this, "提交失败");
                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("GoodsClearingActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("GoodsClearingActivity", "parseResponse  isFailure :" + isFailure);
                if (lodinDialogOrder.isShowing()) {
                    lodinDialogOrder.cancel();
                }
                    if (!TextUtils.isEmpty(rawJsonData)) {
                    return (CarListResult) JsonParser.json2object(rawJsonData, CarListResult.class);
                }
                return null;
            }
        });
    }
    /**
     * Submits a quote-based order with the parsed PurchaseID and QuoteID; unlike the cart submit,
     * the click handler passes IsLogistic 0 here, and InvoiceTypeCheck again comes from the
     * InvoiceType field.
     */
    private void commitProduceOrderList(final String loginId, int PurchaseID, int QuoteID, int InvoiceTitleID, int IsInvoice, int IsLogistic, int InvoiceTypeCheck) {
        Mlog.d("GoodsClearingActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","supperadd");
        params.put("LoginID",loginId);
        params.put("PurchaseID",PurchaseID);
        params.put("QuoteID",QuoteID);
        params.put("InvoiceTitleID",InvoiceTitleID);
        params.put("IsLogistic",IsLogistic);
        params.put("IsInvoice", IsInvoice);
        params.put("InvoiceTypeCheck", InvoiceType);
        final String url = "http://www.freshmarket.example/Site/Ajax/Ajax_Order.ashx";
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                lodinDialogOrder = CustomProgressDialog.show(GoodsClearingActivity.this, "发送请求中...", false, null);
                Mlog.d("GoodsClearingActivity", " onStart  :" + url);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("GoodsClearingActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("GoodsClearingActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialogOrder.isShowing()) {
                    lodinDialogOrder.cancel();
                }
                // Code 1 toasts the message and opens the orders screen with request code 1700;
                // any other code only toasts the message.
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        ToastUtil.getInstance().showToast(GoodsClearingActivity.this, response.getMsg());
                        Intent intent = new Intent(GoodsClearingActivity.this, MySupplyOrdersActivity.class);//跳转到供货进度
                        intent.putExtra("type", 2);
                        GoodsClearingActivity.this.startActivityForResult(intent, 1700);
                    }else{
                        ToastUtil.getInstance().showToast(GoodsClearingActivity.this, response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("GoodsClearingActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("GoodsClearingActivity", " onFailure rawJsonResponse :" + rawJsonData);
                // Failures only close the dialog, with no toast.
                if (lodinDialogOrder.isShowing()) {
                    lodinDialogOrder.cancel();
                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("GoodsClearingActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("GoodsClearingActivity", "parseResponse  isFailure :" + isFailure);
                if (lodinDialogOrder.isShowing()) {
                    lodinDialogOrder.cancel();
                }
                if (!TextUtils.isEmpty(rawJsonData)) {
                    return (CarListResult) JsonParser.json2object(rawJsonData, CarListResult.class);
                }
                return null;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A title result is read only when the picker did not cancel and returned data.
            if(resultCode !=Activity.RESULT_CANCELED){
            switch(requestCode){
                case RISE:
                    if(data !=null){
                        // The picker must put a Parcelable InvoiceTitle under the key rise; once
                        // set, it allows submission.
                        invoiceTitle = (InvoiceTitle) data.getParcelableExtra("rise");
                        tvClearRise.setText("抬头："+invoiceTitle.getCompanyName());
                        tvClearAddress.setText("地址："+invoiceTitle.getCompanyAddress());
                    }
                    break;
            }
        }
        // This switch runs whatever the result code, so any return from the orders screen closes
        // checkout: 1600 from the cart submit also sets result 12 for the caller, while 1700 from
        // the quote submit only finishes.
        switch (requestCode) {
            case 1600:
                setResult(12);  finish();
                break;
            case 1700:
                finish();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Loads the items tied to QuoteID for a quote checkout; it reuses lodinDialogOrder, the dialog
     * field the submit requests also use.
     */
    private void getProduceCartList(final String loginId,int QuoteID) {
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","SelectQuoteGetOrderProductList");
        params.put("LoginID",loginId);
        params.put("QuoteID",QuoteID);
        final String url = "http://www.freshmarket.example/Site/Ajax/Ajax_Cart.ashx";
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                lodinDialogOrder= CustomProgressDialog.show(GoodsClearingActivity.this, "请求中...",  false, null);
                Mlog.d("MyShoppingCarActivity", " onStart  :"+url);
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :"+statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :"+rawJsonResponse);
                if(lodinDialogOrder.isShowing()){
                    lodinDialogOrder.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is toasted first on any parsed 200 response, so a failing
                    // code shows that message followed by the generic failure toast.
                    ToastUtil.getInstance().showToast(GoodsClearingActivity.this, response.getMsg());
                    if(response.getCode() == 1){
                        if(response.getData() != null && response.getData().size() !=0){
                            initData(response.getData());
                        }
                    }else{
                        ToastUtil.getInstance().showToast(GoodsClearingActivity.this,"获取失败!");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :"+statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :"+rawJsonData);
                // Failures only close the dialog, with no toast.
                if(lodinDialogOrder.isShowing()){
                    lodinDialogOrder.cancel();
                }
            }
            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :"+rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :"+isFailure);
                if(lodinDialogOrder.isShowing()){
                    lodinDialogOrder.cancel();
                }
                // An empty body yields null, which onSuccess skips through its null check.
                if (!TextUtils.isEmpty(rawJsonData)) {
                    return (CarListResult) JsonParser.json2object(rawJsonData, CarListResult.class);
                }
                return null;
            }
        });
    }
}
