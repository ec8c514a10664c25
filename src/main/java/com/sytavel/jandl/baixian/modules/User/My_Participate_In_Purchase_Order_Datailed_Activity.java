/*
 * Shows a purchase order's details, built from a Parcelable passed in the Intent, and lets the
 * user dial the trader, open the cart or start a quote. onCreate reads the extras and the stored
 * login data, then sets up the title bar, fills an inflated header view and finally attaches the
 * list adapter. The "type" extra selects the mode. With type 1 a bottom quote bar and a cart
 * shortcut appear. With any other value the activity posts a request for the user's own quote and
 * rebuilds the list from the reply. The login state is held in LoginID and userSuBuResult;
 * onActivityResult refreshes both after a login screen returns.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledQuoteResult;
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

/**
 * 采购单详情
 */
public class My_Participate_In_Purchase_Order_Datailed_Activity extends BaseActivity {

    /**
     * Tag passed to Mlog so this screen's request logs can be filtered.
     */
    public static final String MTAG = My_Participate_In_Purchase_Order_Datailed_Activity.class.getSimpleName();
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.top_goodscar_number)
    TextView topGoodscarNumber;
    @Bind(R.id.top_goodscar_layout)
    FrameLayout topGoodscarLayout;
    @Bind(R.id.mpipod_listview)
    ListView mpipodListview;
    @Bind(R.id.mpipod_jiaoyiyuan_name)
    TextView mpipodJiaoyiyuanName;
    @Bind(R.id.mpipod_jiaoyiyuan_tel)
    TextView mpipodJiaoyiyuanTel;
    @Bind(R.id.mpipod_jiaoyiyuan_lianxi)
    TextView mpipodJiaoyiyuanLianxi;
    @Bind(R.id.mpipod_jiaoyiyuan_layout)
    RelativeLayout mpipodJiaoyiyuanLayout;
    @Bind(R.id.mpipod_baojia_name)
    TextView mpipodBaojiaName;
    @Bind(R.id.mpipod_baojiao_tel)
    TextView mpipodBaojiaoTel;
    @Bind(R.id.mpipod_baojia_lianxijiaoyiyuan)
    TextView mpipodBaojiaLianxijiaoyiyuan;
    @Bind(R.id.mpipod_baojia_baojia)
    TextView mpipodBaojiaBaojia;
    @Bind(R.id.mpipod_baojia_layout)
    LinearLayout mpipodBaojiaLayout;
    @Bind(R.id.mpipod_baojiajiesu_layout)
    LinearLayout mpipodBaojiajiesuLayout;

    /**
     * Progress dialog created in the request's onStart and cancelled by the later callbacks; it
     * stays null until getQuote runs.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Passed to the first initHomeList call in onCreate; getQuote's reply replaces the adapter
     * later without touching this field.
     */
    private MyParticipateInpurchaseOrderDeatiledQuoteResult result;
    /**
     * All three come from Intent extras and default to 0 when absent, which hides the trader
     * layout (IsGet) and selects the quote-request mode (type).
     */
    private int IsGet, QuoteID, type;
    private UserSuBuResult userSuBuResult;
    /**
     * Trader name and phone come from the Intent; LoginID is null unless stored or returned login
     * data supplies it, and the click handlers treat null as not logged in.
     */
    private String TraderName, TraderTel, LoginID, subu;
    private MyParticipateInpurchaseOrderDeatiledResult myParticipateInpurchaseOrderDeatiledResult;
    private CustomDialog customDialog;
    private LoginResult loginResult;
    private My_Participate_In_Purchase_Order_Datailed_Adapter adapter;
    /**
     * Header inflated without a parent; init finds its child views and adds it to the list.
     */
    private View viewheaderView;

    private LinearLayout xuanzhongLayout;
    private TextView mpipodHeaderviewCaigouren, mpipodHeaderviewShoujihaoma, mpipodHeaderviewGongsimingcheng,
            mpipodHeaderviewTitle, mpipodHeaderviewTime, mpipodHeaderviewChanping,
            mpipodHeaderviewChandiyaoqiu, mpipodHeaderviewGuigexinghao, mpipodHeaderviewTimejibieyaoqiu,
            mpipodHeaderviewCangkuyaoqiu, mpipodHeaderviewQixianhuo, mpipodHeaderviewJiageyaoqiu,
            mpipodHeaderviewFapiaoleixing, mpipodHeaderviewShouhuodizhi, mpipodHeaderviewJiezhishijian,
            mpipodHeaderviewChaigoushuoming, mpipodHeaderviewWoDeBaoTitle, mpipodHeaderviewFuKuanFangShi,
            mpipodHeaderviewXiangXiDiZhi;

    /**
     * Steps run in this order: inflate the header, read the extras and stored user data, set up
     * the title bar, fill and attach the header, then set the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_participate_in_purchase_order_datailed);
        // Must follow setContentView so the annotated view fields can be found in the layout.
        ButterKnife.bind(this);
        viewheaderView = LayoutInflater.from(this).
                inflate(R.layout.my_participate_in_purchase_order_datailed_headerview, null);
        // Required: initInfo and init dereference this object and its getData() without null
        // checks.
        myParticipateInpurchaseOrderDeatiledResult = getIntent().getExtras().getParcelable("result");
        IsGet = getIntent().getIntExtra("IsGet", 0);
        QuoteID = getIntent().getIntExtra("QuoteID", 0);
        type = getIntent().getIntExtra("type", 0);
        TraderName = getIntent().getStringExtra("TraderName");
        TraderTel = getIntent().getStringExtra("TraderTel");
        //获取本地个人用户数据
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"),
                LoginResult.class);
        // With no stored user the parsed result is null, LoginID stays null and both click paths
        // show the login dialog.
        if (loginResult != null)
            LoginID = loginResult.getData().getLoginID();
        subu = SharedPreferencesUtils.getStringValue(this, "user_subu");
        // Raw JSON is kept in subu and also parsed; a null parse makes the cart and quote handlers
        // show a login toast.
        userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
        initTopNav();
        init(viewheaderView);
        // Runs after init, so the header view is already added when the adapter is first set;
        // ListView on older Android releases rejects addHeaderView after setAdapter.
        initHomeList(result);
    }

    /**
     * Binds the header's child views by hand because they live in the separately inflated header,
     * not in the activity layout.
     */
    private void init(View view) {
        xuanzhongLayout = view.findViewById(R.id.mpipod_headerview_xuanzhong_layout);
        mpipodHeaderviewCaigouren = view.findViewById(R.id.mpipod_headerview_caigouren);
        mpipodHeaderviewShoujihaoma = view.findViewById(R.id.mpipod_headerview_shoujihaoma);
        mpipodHeaderviewGongsimingcheng = view.findViewById(R.id.mpipod_headerview_gongsimingc);
        mpipodHeaderviewTitle = view.findViewById(R.id.mpipod_headerview_title);
        mpipodHeaderviewTime = view.findViewById(R.id.mpipod_headerview_time);
        mpipodHeaderviewChanping = view.findViewById(R.id.mpipod_headerview_chanping);
        mpipodHeaderviewChandiyaoqiu = view.findViewById(R.id.mpipod_headerview_chandiyaoqiu);
        mpipodHeaderviewGuigexinghao = view.findViewById(R.id.mpipod_headerview_guigexinghao);
        mpipodHeaderviewTimejibieyaoqiu = view.findViewById(R.id.mpipod_headerview_timejibieyaoqiu);
        mpipodHeaderviewCangkuyaoqiu = view.findViewById(R.id.mpipod_headerview_cangkuyaoqiu);
        mpipodHeaderviewQixianhuo = view.findViewById(R.id.mpipod_headerview_qixianhuo);
        mpipodHeaderviewJiageyaoqiu = view.findViewById(R.id.mpipod_headerview_jiageyaoqiu);
        mpipodHeaderviewFapiaoleixing = view.findViewById(R.id.mpipod_headerview_fapiaoleixing);
        mpipodHeaderviewShouhuodizhi = view.findViewById(R.id.mpipod_headerview_shouhuodizhi);
        mpipodHeaderviewJiezhishijian = view.findViewById(R.id.mpipod_headerview_jiezhishijian);
        mpipodHeaderviewChaigoushuoming = view.findViewById(R.id.mpipod_headerview_chaigoushuoming);
        mpipodHeaderviewWoDeBaoTitle = view.findViewById(R.id.mpipod_headerview_baojia_Title);
        mpipodHeaderviewFuKuanFangShi = view.findViewById(R.id.mpipod_headerview_fukuanfangshi);
        mpipodHeaderviewXiangXiDiZhi = view.findViewById(R.id.mpipod_headerview_xiangxidizhi);

        // The header scrolls with the list rows; it must be added before setAdapter in onCreate.
        mpipodListview.addHeaderView(viewheaderView);
        initInfo();
        // Only the value 1 reveals these two layouts; for any other value they keep the visibility
        // set in the layout files.
        if (IsGet == 1) {
            xuanzhongLayout.setVisibility(View.VISIBLE);
            mpipodJiaoyiyuanLayout.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            // Exactly the string "3" shows the closed layout in place of the quote bar; any other
            // status, including a different number, shows the quote bar.
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseOrderStatus().equals("3"))
                mpipodBaojiajiesuLayout.setVisibility(View.VISIBLE);
            else
                mpipodBaojiaLayout.setVisibility(View.VISIBLE);
            mpipodHeaderviewWoDeBaoTitle.setVisibility(View.GONE);
        } else {
            mpipodHeaderviewWoDeBaoTitle.setVisibility(View.VISIBLE);
            // The quote title stays visible and the list is rebuilt once the quote request
            // succeeds.
            getQuote();
        }
    }

    /**
     * Every field is null-checked, so a missing value leaves that header view with its layout text
     * instead of showing "null".
     */
    private void initInfo() {
        // Both the quote bar and the trader layout show the same trader, so each value is written
        // to both views.
        if (TraderName != null) {
            mpipodBaojiaName.setText("交易员-" + TraderName);
            mpipodJiaoyiyuanName.setText("交易员-" + TraderName);
        }
        if (TraderTel != null) {
            mpipodBaojiaoTel.setText(TraderTel);
            mpipodJiaoyiyuanTel.setText(TraderTel);
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getContactPerson() != null) {//联系人
            mpipodHeaderviewCaigouren.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getContactPerson());
        }

        if (myParticipateInpurchaseOrderDeatiledResult.getData().getCompanyName() != null) {//公司名称
            mpipodHeaderviewGongsimingcheng.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getCompanyName());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getMobile() != null) {//电话
            mpipodHeaderviewShoujihaoma.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getMobile());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseName() != null) {//采购单名称
            mpipodHeaderviewTitle.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseName());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getAddTime() != null) {//发布时间
            mpipodHeaderviewTime.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getAddTime());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseGoods() != null) {//产品
            mpipodHeaderviewChanping.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseGoods());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getOriginRequirements() != null) {//产地要求
            mpipodHeaderviewChandiyaoqiu.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getOriginRequirements());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getProductSpecification() != null) {//规格型号
            mpipodHeaderviewGuigexinghao.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getProductSpecification());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getProudctLevel() != null) {//时间等级要求
            mpipodHeaderviewTimejibieyaoqiu.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getProudctLevel());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getWarehouse() != null) {//仓库要求
            mpipodHeaderviewCangkuyaoqiu.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getWarehouse());
        }
        // Coded values map to labels: "0" gives 不限, "1" gives 期货, and any other non-null code,
        // such as "2", gives 现货.
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType() != null) {//期现货
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType().equals("0"))
                mpipodHeaderviewQixianhuo.setText("不限");
            else if (myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType().equals("1"))
                mpipodHeaderviewQixianhuo.setText("期货");
            else
                mpipodHeaderviewQixianhuo.setText("现货");
        }
        // The price is appended to the comparison; for example, limit "1" with price "12" shows
        // 小于12元/千克, and any code besides "0" and "1" uses 大于.
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPriceLimit() != null) {//价格要求
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getPriceLimit().equals("0"))
                mpipodHeaderviewJiageyaoqiu.setText("不限");
            else if (myParticipateInpurchaseOrderDeatiledResult.getData().getPriceLimit().equals("1"))
                mpipodHeaderviewJiageyaoqiu.setText("小于" + myParticipateInpurchaseOrderDeatiledResult.getData().getPrice() + "元/千克");
            else
                mpipodHeaderviewJiageyaoqiu.setText("大于" + myParticipateInpurchaseOrderDeatiledResult.getData().getPrice() + "元/千克");
        }
        // "1" and "2" select the two named invoice types; any other non-null code shows 其它.
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getInvoiceType() != null) {//发票类型
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getInvoiceType().equals("1"))
                mpipodHeaderviewFapiaoleixing.setText("增值税发票");
            else if (myParticipateInpurchaseOrderDeatiledResult.getData().getInvoiceType().equals("2"))
                mpipodHeaderviewFapiaoleixing.setText("普通发票");
            else
                mpipodHeaderviewFapiaoleixing.setText("其它");
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getAddress() != null) {//详细地址
            mpipodHeaderviewXiangXiDiZhi.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getAddress());
        }
        // The region IDs may be null; they are passed to Configuration as they are.
        String province = myParticipateInpurchaseOrderDeatiledResult.getData().getProvinceID();
        String city = myParticipateInpurchaseOrderDeatiledResult.getData().getCityID();
        String area = myParticipateInpurchaseOrderDeatiledResult.getData().getAreaID();
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getAddress() != null) {
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getAddress() != null) {//收货地址
                // When Configuration.IsAddress reports true, the text comes from AddressString for
                // the IDs; otherwise the view, detailed address and IDs go to
                // Configuration.getAddress, which is left to fill the view.
                if (Configuration.IsAddress(this))
                    mpipodHeaderviewShouhuodizhi.setText(Configuration.AddressString(this, province, city, area));
                else
                    Configuration.getAddress(this, mpipodHeaderviewShouhuodizhi
                            , myParticipateInpurchaseOrderDeatiledResult.getData().getAddress(), province, city, area);
            }
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getDeadline() != null) {//拆购要求结束时间
            mpipodHeaderviewJiezhishijian.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getDeadline());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPaymentMethod() != null) {//支付方式
            mpipodHeaderviewFuKuanFangShi.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getPaymentMethod());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getDescription() != null) {//拆购说明
            mpipodHeaderviewChaigoushuoming.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getDescription());
        }
    }

    /**
     * Only type 1 shows the cart shortcut with its item count and click handler; other modes just
     * clear the menu and more texts.
     */
    private void initTopNav() {
        if (type == 1) {
            topMenu.setText("");
            topTitle.setText("采购单详情");
            topGoodscarLayout.setVisibility(View.VISIBLE);
            Configuration.setProductNum(topGoodscarNumber, this);
            topMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: login first, then whether subu data exists, then buyer
                    // status; only a logged-in buyer reaches the cart.
                    if (LoginID == null) {
                        customDialog = CustomDialog.noLogin(My_Participate_In_Purchase_Order_Datailed_Activity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The listeners read the customDialog field at click time, after
                                // noLogin has returned and the field is set.
                                customDialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                                Intent intent = new Intent(My_Participate_In_Purchase_Order_Datailed_Activity.this, LoginActivity.class);
                                // Request code 200 is sent, but onActivityResult switches only on
                                // the result code.
                                startActivityForResult(intent, 200);
                            }
                        }, false, null);
                    } else {
                        if (userSuBuResult != null) {
                            // Only BuyerStatus 1 opens the cart; any other value shows the
                            // not-a-buyer toast.
                            if (userSuBuResult.getData().getBuyerStatus() == 1) {
                                Intent intent = new Intent(My_Participate_In_Purchase_Order_Datailed_Activity.this, MyShoppingCarActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(My_Participate_In_Purchase_Order_Datailed_Activity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(My_Participate_In_Purchase_Order_Datailed_Activity.this, "请登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            topMenu.setText("");
            topTitle.setText("采购单详情");
            topMore.setText("");
        }
    }

    /**
     * Called from onCreate and again after a successful quote request; each call builds a new
     * adapter and replaces the previous one.
     */
    private void initHomeList(MyParticipateInpurchaseOrderDeatiledQuoteResult result) {
        adapter = new My_Participate_In_Purchase_Order_Datailed_Adapter(this, result);
        mpipodListview.setAdapter(adapter);
    }

    /**
     * 供应商：我的报价
     */
    private void getQuote() {
        // sign and time are fixed constants; action selects the quote-details handler on the
        // server.
        RequestParams requestParams = new RequestParams();
        requestParams.put("sign", Constant.SIGN_VALUE);
        requestParams.put("time", Constant.TIME_VALUE);
        requestParams.put("request_type", "app");
        requestParams.put("action", "getQuoteDetails");
        // LoginID may be null when no user is stored; it is put into the request as it is.
        requestParams.put("LoginID", LoginID);
        // QuoteID is 0 when the extra was missing.
        requestParams.put("QuoteID", QuoteID);
        AsyncHttp.post("http://www.fresh-market.example/Site/Ajax/Ajax_Quote.ashx", requestParams, new
                BaseJsonHttpResponseHandler<MyParticipateInpurchaseOrderDeatiledQuoteResult>() {
                    @Override
                    public void onStart() {
                        Mlog.d(MTAG, " onStart  :http://www.fresh-market.example/Site/Ajax/Ajax_Quote.ashx");
                        // The dialog is assigned here because the other callbacks cancel it
                        // through the field.
                        dialog = CustomProgressDialog.show(My_Participate_In_Purchase_Order_Datailed_Activity.this, "获取中", false, null);
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyParticipateInpurchaseOrderDeatiledQuoteResult response) {
                        Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                        // parseResponse may already have cancelled the dialog, so isShowing keeps
                        // this second cancel harmless.
                        if (dialog.isShowing())
                            dialog.cancel();
                        // An empty body parses to null, so a 200 reply with no content changes
                        // nothing.
                        if (statusCode == 200 && response != null) {
                            // The server message is shown unless it is either of the two listed
                            // messages; for example, 暂无数据！ shows no toast.
                            if (!response.getMsg().equals("获取成功！") && !response.getMsg().equals("暂无数据！"))
                                ToastUtil.getInstance().showToast(My_Participate_In_Purchase_Order_Datailed_Activity.this, response.getMsg());
                            // Only code 1 rebuilds the list; other codes keep the adapter set in
                            // onCreate.
                            if (response.getCode() == 1) {
                                initHomeList(response);
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyParticipateInpurchaseOrderDeatiledQuoteResult errorResponse) {
                        // Failure cancels the dialog and shows a generic toast; the list keeps its
                        // current adapter.
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                        ToastUtil.getInstance().showToast(My_Participate_In_Purchase_Order_Datailed_Activity.this, "获取失败");
                    }

                    @Override
                    protected MyParticipateInpurchaseOrderDeatiledQuoteResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        if (dialog.isShowing())
                            dialog.cancel();
                        // Empty or null raw text gives null and skips JSON parsing.
                        return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyParticipateInpurchaseOrderDeatiledQuoteResult.class) : null;
                    }
                });
    }


    /**
     * 拨打交易员电话（点击交易员固定电话）
     */
    @OnClick(R.id.mpipod_baojia_lianxijiaoyiyuan)
    void baojialianxijiaoyiyuanLisenter() {//拨打电话
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + TraderTel);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 拨打交易员电话（点击交易员固定电话）
     */
    @OnClick(R.id.mpipod_jiaoyiyuan_lianxi)
    void lianxijiaoyiyuanLisenter() {//拨打电话
        // Behaves exactly like the quote bar's dial button, so the trader layout and the quote bar
        // dial the same number.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + TraderTel);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 报价
     */
    @OnClick(R.id.mpipod_baojia_baojia)
    void baojiaLisenter() {
        // The own-order check comes first, so a buyer quoting on their own order gets this toast
        // even if they are also a supplier; when no user is stored, the check is skipped.
        if (loginResult != null && myParticipateInpurchaseOrderDeatiledResult.getData().getBuyerUserID().equals(loginResult.getData().getUserID())) {
            Toast.makeText(My_Participate_In_Purchase_Order_Datailed_Activity.this
                    , "您不能对自己发布的采购单报价！", Toast.LENGTH_SHORT).show();
        } else {
            // Not logged in: the dialog can send the user to LoginActivity, and onActivityResult
            // then refreshes LoginID.
            if (LoginID == null) {
                customDialog = CustomDialog.noLogin(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        Intent intent = new Intent(My_Participate_In_Purchase_Order_Datailed_Activity.this, LoginActivity.class);
                        startActivityForResult(intent, 200);
                    }
                }, false, null);
            } else {
                if (userSuBuResult != null) {
                    // Only SupplierStatus 1 may quote; any other value shows the not-a-supplier
                    // toast.
                    if (userSuBuResult.getData().getSupplierStatus() == 1) {
                        // The quote screen gets the order's title, time, region IDs and PurchaseID
                        // from the parcelled order.
                        Intent intent = new Intent(My_Participate_In_Purchase_Order_Datailed_Activity.this, MyPurchaseQuoteActivity.class);
                        intent.putExtra("title", myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseName());
                        intent.putExtra("time", myParticipateInpurchaseOrderDeatiledResult.getData().getAddTime());
                        intent.putExtra("ProvinceID", myParticipateInpurchaseOrderDeatiledResult.getData().getProvinceID());
                        intent.putExtra("CityID", myParticipateInpurchaseOrderDeatiledResult.getData().getCityID());
                        intent.putExtra("PurchaseID", myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseID());
                        startActivity(intent);
                    } else {
                        Toast.makeText(My_Participate_In_Purchase_Order_Datailed_Activity.this, "您不是供应商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(My_Participate_In_Purchase_Order_Datailed_Activity.this, "请登录", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode, so any screen returning 20 or 1 triggers
        // these branches.
        switch (resultCode) {//注册完成把用户数据传回来
            case 20:
                // Result 20 re-reads the cart count into the badge.
                Configuration.setProductNum(topGoodscarNumber,this);
                break;
            case 1:
                // Result 1 needs extras that include "user_info" and "subu"; only loginResult,
                // LoginID and userSuBuResult are refreshed, and the subu string keeps its old
                // value.
                Bundle bundle = data.getExtras();
                loginResult = bundle.getParcelable("user_info");
                LoginID = loginResult.getData().getLoginID();
                userSuBuResult = (UserSuBuResult) bundle.getSerializable("subu");
                break;
        }
    }

    /**
     * 后退按钮
     */
    @OnClick(R.id.top_back)
    void backLisenter() {
        // Both the back button and the back key return result 1 to the caller before finishing.
        setResult(1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 acts only on the first press event of a held key; returning true stops
        // the default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
