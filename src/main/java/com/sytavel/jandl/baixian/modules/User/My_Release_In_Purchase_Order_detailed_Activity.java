/*
 * Shows one purchase order handed over in the launching Intent, with the list of quotes received
 * for it. onCreate reads the login and buyer data from shared preferences, fills an inflated
 * header view from the parcelled order, and attaches an adapter over a shared QuoteListResult to
 * the ListView. It then posts a request for the quote list; on success it fills that same object
 * and notifies the adapter. Tapping a quote row opens QuoteDetailsActivity with fields from that
 * quote and from the order. Both the back button and the back key finish with result code 20.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledResult;
import com.sytavel.jandl.baixian.entity.QuoteListResult;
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
 * @描述 我发布的采购单（采购单详情-报价者）
 */
public class My_Release_In_Purchase_Order_detailed_Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Tag passed to every Mlog call in this activity.
     */
    public static final String MTAG = "My_Release_In_Purchase_Order_Detailed_Activity";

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

    @Bind(R.id.mripod_listview)
    ListView mripodListview;
    /**
     * Inflated in onCreate with no parent. init looks up its child TextViews, and setAdapter adds
     * it to the list as row position 0.
     */
    private View viewheader;
    private TextView mripodhHeaderviewTitle;//采购单名称
    private TextView mripodhHeaderviewTime;//采购单添加时间
    private TextView mripodhHeaderviewChanping;//采购产品
    private TextView mripodhHeaderviewChandiyaoqiu;//产地要求
    private TextView mripodhHeaderviewGuigexinghao;//规格型号
    private TextView mripodhHeaderviewTimejibieyaoqiu;//等级要求
    private TextView mripodhHeaderviewCangkuyaoqiu;//仓库要求
    private TextView mripodhHeaderviewQixianhuo;//期限货
    private TextView mripodhHeaderviewJiageyaoqiu;//价格要求
    private TextView mripodhHeaderviewFapiaoleixing;//发票类型
    private TextView mripodhHeaderviewShouhuodizhi;//收货地址
    private TextView mripodhHeaderviewJiezhishijian;//截至时间
    private TextView mripodhHeaderviewChaigoushuoming;//采购说明
    private TextView mripodhHeaderviewFukuanfangshi;//付款方式
    private TextView mripodhHeaderviewShoudao;//收到的报价/选择的报价
    //listview的Adapter
    private My_Release_In_Purchase_Order_Datailed_Adapter adapter;
    private CustomProgressDialog dialog = null;
    /**
     * Created once and never reassigned. setAdapter hands this instance to the adapter, and
     * onSuccess updates it through setData, so the adapter is always working on the object it was
     * given.
     */
    private QuoteListResult quoteListResult = new QuoteListResult();
    private MyParticipateInpurchaseOrderDeatiledResult myParticipateInpurchaseOrderDeatiledResult;//从列表传递过来的数据
    /**
     * Stays null when no user info could be parsed, and is then sent as-is in the quote request.
     */
    private String LoginID;
    private LoginResult loginResult;
    private UserSuBuResult userSuBuResult;
    /**
     * Raw JSON string from preferences; it is parsed again on every cart click rather than cached.
     */
    private String subu;
    /**
     * Defaults to 0 when the Intent has no "status" extra. It chooses the header label and is
     * passed on to the adapter and the details screen.
     */
    private int status;//从上一个列表传递过来的标识，3 为已选标
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_release_in_purchase_order_datailed);

        // The header is inflated before init runs, so its TextViews exist when initInfo fills
        // them.
        viewheader= LayoutInflater.from(this).inflate(R.layout.my_release_in_purchase_order_datailed_headerview, null);

        ButterKnife.bind(this);

        // User info is stored as a JSON string under "user_info"; LoginID is taken from it only
        // when parsing yields an object.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        if (loginResult!= null) {
            LoginID=loginResult.getData().getLoginID();
        }

        subu=SharedPreferencesUtils.getStringValue(this,"user_subu");

        //上一个Activity传递过来的数据
        myParticipateInpurchaseOrderDeatiledResult=getIntent().getExtras().getParcelable("result");
        // The order itself has to be present under the "result" key; its purchase ID drives the
        // quote request below.
        status=getIntent().getIntExtra("status",0);

        // The order of steps matters: the header is filled first, then attached along with the
        // still-empty adapter, and only then is the request sent. The screen shows the header
        // alone until quotes arrive.
        initTopNav();
        init(viewheader);
        //加载listview的Adapter
        setAdapter();
        //获取报价列表
        getQuoteList(LoginID, myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseID() );
    }


    /**
     * top导航栏的标题和购物车按钮监听
     */
    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("采购单详情");

        topGoodscarLayout.setVisibility(View.VISIBLE);
        // The cart badge count comes from Configuration.setProductNum; onActivityResult calls it
        // again to refresh the badge.
        Configuration.setProductNum(topGoodscarNumber, this);
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty subu string means no login, so only the login toast is shown. Otherwise
                // the cart opens only when the parsed buyer status equals 1; any other value shows
                // the not-a-buyer toast.
                if (subu.length() > 0) {
                    userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                    if (userSuBuResult != null && userSuBuResult.getData().getBuyerStatus() ==1) {
                        //跳转到我的购物车activity
                        Intent intent = new Intent(My_Release_In_Purchase_Order_detailed_Activity.this, MyShoppingCarActivity.class);
                        // onActivityResult switches only on the result code, so request code 500
                        // is not inspected there.
                        startActivityForResult(intent, 500);
                    } else {
                        Toast.makeText(My_Release_In_Purchase_Order_detailed_Activity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(My_Release_In_Purchase_Order_detailed_Activity.this, "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Result 20 tells the caller this screen closed; onKeyDown returns the same code for the
        // back key.
        setResult(20);
        finish();
    }


    private void setAdapter() {
        // Because a header is added, the list's positions are shifted by one against the quote
        // data; onItemClick undoes that shift.
        adapter = new My_Release_In_Purchase_Order_Datailed_Adapter(this,quoteListResult,status);
        mripodListview.setAdapter(adapter);
        mripodListview.addHeaderView(viewheader);
        mripodListview.setOnItemClickListener(this);
    }

    private void init(View view) {
        mripodhHeaderviewTitle = view.findViewById(R.id.mripodh_headerview_title);
        mripodhHeaderviewTime = view.findViewById(R.id.mripodh_headerview_time);
        mripodhHeaderviewChanping = view.findViewById(R.id.mripodh_headerview_chanping);
        mripodhHeaderviewChandiyaoqiu = view.findViewById(R.id.mripodh_headerview_chandiyaoqiu);
        mripodhHeaderviewGuigexinghao = view.findViewById(R.id.mripodh_headerview_guigexinghao);
        mripodhHeaderviewTimejibieyaoqiu = view.findViewById(R.id.mripodh_headerview_timejibieyaoqiu);
        mripodhHeaderviewCangkuyaoqiu = view.findViewById(R.id.mripodh_headerview_cangkuyaoqiu);
        mripodhHeaderviewQixianhuo = view.findViewById(R.id.mripodh_headerview_qixianhuo);
        mripodhHeaderviewJiageyaoqiu = view.findViewById(R.id.mripodh_headerview_jiageyaoqiu);
        mripodhHeaderviewFapiaoleixing = view.findViewById(R.id.mripodh_headerview_fapiaoleixing);
        mripodhHeaderviewShouhuodizhi = view.findViewById(R.id.mripodh_headerview_shouhuodizhi);
        mripodhHeaderviewJiezhishijian = view.findViewById(R.id.mripodh_headerview_jiezhishijian);
        mripodhHeaderviewChaigoushuoming = view.findViewById(R.id.mripodh_headerview_chaigoushuoming);
        mripodhHeaderviewFukuanfangshi = view.findViewById(R.id.mripodh_headerview_fukuanfangshi);
        mripodhHeaderviewShoudao = view.findViewById(R.id.mripodh_headerview_shoudao);

        // Called at the end of init, once every header TextView has been looked up.
        initInfo();
    }
    /**
     * 加载数据
     */
    private void initInfo(){
        // Each text field is set only when its value is non-null; otherwise the header keeps
        // whatever text the layout gives it.
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseName() !=null) {
            mripodhHeaderviewTitle.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseName());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getAddTime() !=null) {
            mripodhHeaderviewTime.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getAddTime());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseGoods() !=null) {
            mripodhHeaderviewChanping.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseGoods());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getOriginRequirements() !=null) {
            mripodhHeaderviewChandiyaoqiu.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getOriginRequirements());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getProductSpecification() !=null) {
            mripodhHeaderviewGuigexinghao.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getProductSpecification());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getProudctLevel() !=null) {
            mripodhHeaderviewTimejibieyaoqiu.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getProudctLevel());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getWarehouse() !=null) {
            mripodhHeaderviewCangkuyaoqiu.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getWarehouse());
        }

        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPaymentMethod() !=null) {
            mripodhHeaderviewFukuanfangshi.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getPaymentMethod());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType() !=null) {
            Mlog.d(MTAG, "getCargoType:" + myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType());
            // Cargo type maps "0" to 不限 and "1" to 期货, and any other non-null value to 现货; for
            // example "2" shows 现货.
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType().equals("0")) {
                mripodhHeaderviewQixianhuo.setText("不限");
            } else if(myParticipateInpurchaseOrderDeatiledResult.getData().getCargoType().equals("1")){
                mripodhHeaderviewQixianhuo.setText("期货");
            }else{
                mripodhHeaderviewQixianhuo.setText("现货");
            }
        }
        // The price line is set only when both the limit type and the price are present. "0" gives
        // 不限; "1" with price "8" gives 低于8元/千克; any other limit gives 高于8元/千克.
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getPriceLimit() !=null && myParticipateInpurchaseOrderDeatiledResult.getData().getPrice() !=null) {
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getPriceLimit().equals("0") ) {
                mripodhHeaderviewJiageyaoqiu.setText("不限");
            } else if(myParticipateInpurchaseOrderDeatiledResult.getData().getPriceLimit().equals("1") ){
                mripodhHeaderviewJiageyaoqiu.setText("低于"+myParticipateInpurchaseOrderDeatiledResult.getData().getPrice()+"元/千克");
            }else{
                mripodhHeaderviewJiageyaoqiu.setText("高于"+myParticipateInpurchaseOrderDeatiledResult.getData().getPrice()+"元/千克");
            }
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getInvoiceType() !=null) {
            // Invoice type "1" shows 增值税发票 and "2" shows 普通发票; every other non-null value shows
            // 其它.
            if (myParticipateInpurchaseOrderDeatiledResult.getData().getInvoiceType().equals("1") ) {
                mripodhHeaderviewFapiaoleixing.setText("增值税发票");
            } else if(myParticipateInpurchaseOrderDeatiledResult.getData().getInvoiceType().equals("2") ){
                mripodhHeaderviewFapiaoleixing.setText("普通发票");
            }else{
                mripodhHeaderviewFapiaoleixing.setText("其它");
            }
        }

        //收货地址
        String province = myParticipateInpurchaseOrderDeatiledResult.getData().getProvinceID();
        String city = myParticipateInpurchaseOrderDeatiledResult.getData().getCityID();
        String area = myParticipateInpurchaseOrderDeatiledResult.getData().getAreaID();

        // The address is shown only when getAddress is non-null. If Configuration.IsAddress
        // returns true, the text is built from the province, city and area IDs by AddressString;
        // otherwise Configuration.getAddress is given the TextView, the address and the IDs and
        // fills it itself.
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getAddress() !=null) {
            if (Configuration.IsAddress(this)) {
                mripodhHeaderviewShouhuodizhi.setText(Configuration.AddressString(this, province, city, area));
            } else {
                Configuration.getAddress(this, mripodhHeaderviewShouhuodizhi, myParticipateInpurchaseOrderDeatiledResult.getData().getAddress(), province, city, area);
            }
        }

        if (myParticipateInpurchaseOrderDeatiledResult.getData().getDeadline() !=null) {
            mripodhHeaderviewJiezhishijian.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getDeadline());
        }
        if (myParticipateInpurchaseOrderDeatiledResult.getData().getDescription() !=null) {
            mripodhHeaderviewChaigoushuoming.setText(myParticipateInpurchaseOrderDeatiledResult.getData().getDescription());
        }
        // Status 3 labels the list 选择的报价; every other value, including the default 0, labels it
        // 收到的报价.
        if (status==3) {
            mripodhHeaderviewShoudao.setText("选择的报价");
        } else {
            mripodhHeaderviewShoudao.setText("收到的报价");
        }
    }

    /**
     * 获取报价列表
     */
    private void getQuoteList(String LoginID,String PurchaseID){
        // Every request carries the sign and time values from Constant and request_type "app"; the
        // action, LoginID and PurchaseID select this order's quotes.
        RequestParams params= new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);//固定参数
        params.put("request_type", "app");//固定参数

        params.put("action", "getQuoteList");
        params.put("LoginID", LoginID);
        params.put("PurchaseID", PurchaseID);
        // The handler shows a progress dialog in onStart, converts the body with parseResponse,
        // and then reaches onSuccess or onFailure, each of which closes the dialog.
        AsyncHttp.post("http://www.produce-trade.example/Site/Ajax/Ajax_Quote.ashx", params, new BaseJsonHttpResponseHandler<QuoteListResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-trade.example/Site/Ajax/Ajax_Quote.ashx");
                // The dialog field is set here, and every later callback reads it.
                dialog = CustomProgressDialog.show(My_Release_In_Purchase_Order_detailed_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, QuoteListResult response) {
                Mlog.d(MTAG,"getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // A toast appears for any message other than 获取成功！ or 暂无数据！, and the data is
                // applied only when code is 1. For example, code 1 with 暂无数据！ replaces the list
                // silently.
                if (statusCode == 200 && response != null) {
                    if (!response.getMsg().equals("获取成功！") && !response.getMsg().equals("暂无数据！")) {
                        ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_detailed_Activity.this, response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        // setData fills the same instance the adapter holds, and
                        // notifyDataSetChanged then redraws the rows.
                        quoteListResult.setData(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, QuoteListResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG,"getVerificationCode onFailure rawJsonData:",rawJsonData);
                ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_detailed_Activity.this, "获取失败");
            }

            @Override
            protected QuoteListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // parseResponse also closes the dialog, so it may already be hidden by the time
                // onSuccess or onFailure runs; the isShowing checks let whichever callback comes
                // first close it.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body parses to null, and onSuccess then skips it through its response
                // != null check.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, QuoteListResult.class) : null;
            }
        });
    }

    /**
     * listView 的点击监听，位置 0 为头部视图
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Mlog.d(MTAG,"position:",position+"");
        // Position 0 is the header, so tapping it does nothing. Row position p maps to quote p -
        // 1; for example, position 1 opens the first quote.
        if (position>0) {
            Intent intent = new Intent(My_Release_In_Purchase_Order_detailed_Activity.this, QuoteDetailsActivity.class);
            intent.putExtra("QuoteID", quoteListResult.getData().get(position - 1).getQuoteID());
            intent.putExtra("Bidder", quoteListResult.getData().get(position - 1).getBidder());
            intent.putExtra("Mobile", quoteListResult.getData().get(position - 1).getMobile());
            intent.putExtra("PurchaseID", myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseID());
            intent.putExtra("title", myParticipateInpurchaseOrderDeatiledResult.getData().getPurchaseName());
            intent.putExtra("time", myParticipateInpurchaseOrderDeatiledResult.getData().getAddTime());
            // The details screen gets the same status flag this screen was opened with.
            intent.putExtra("status",status);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 refreshes the cart badge; any other result is ignored.
        switch (resultCode) {
            case 20:
                Configuration.setProductNum(topGoodscarNumber, this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back-key press (repeat count 0) behaves like backLisenter: it sets result 20,
        // finishes, and consumes the event. Repeats from a held key and every other key go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(20);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
