/*
 * Shows the logged-in trader's purchase orders, filtered by one of three status tabs, with
 * pull-to-refresh and load-more paging. onCreate reads the saved user record to get LoginID,
 * initTopNav starts the first fetch, and setAdapter connects the list, its header and the refresh
 * callbacks. getPurchase either replaces or appends rows in the shared
 * myParticipateInPurchaseOrderResult, which the adapter reads, and loadPage tracks the last page
 * loaded. Tapping a row copies that row's fields into activity fields, then getPurchasedetails
 * fetches the order and opens the detail screen with them. One dialog field is shared by both
 * requests.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyParticipateInPurchaseOrderResult;
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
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
 交易员我参与的采购单页面
 */
public class My_Participate_In_Purchase_order_Activity extends BaseActivity implements AdapterView.OnItemClickListener , SwipeRefreshLayout.OnRefreshListener , RefreshLayout.OnLoadListener{

    public static final String MTAG = "My_Participate_In_Purchase_order_Activity";

    private LoginResult loginResult;
    private String LoginID;

    private CustomProgressDialog dialog = null;
    /**
     * Starts as an empty result object and is handed to the adapter once, so later responses
     * change its data list in place instead of replacing the object.
     */
    private MyParticipateInPurchaseOrderResult myParticipateInPurchaseOrderResult = new MyParticipateInPurchaseOrderResult();
    private My_Participate_In_Purchase_order_Adapter adapter;

    private MyParticipateInpurchaseOrderDeatiledResult myParticipateInpurchaseOrderDeatiledResult ;

    /**
     * These four are copied from the tapped row in onItemClick and read later in the details
     * success callback, which puts them in the intent extras.
     */
    private int IsGet;
    private int QuoteID;
    private String TraderName;
    private String TraderTel;


    @Bind(R.id.mpipo_left)
    RadioButton mpipoLeft;
    @Bind(R.id.mpipo_center)
    RadioButton mpipoCenter;
    @Bind(R.id.mpipo_right)
    RadioButton mpipoRight;
    @Bind(R.id.mpipo_radiogroup)
    RadioGroup mpipoRadiogroup;
    @Bind(R.id.mpipo_listview)
    ListView mpipoListview;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.mpipo_swipe_refresh_widget)
    RefreshLayout mpipoSwipeRefreshWidget;


    /**
     * Holds the last page loaded. Tab switches and refresh reset it to 1, onLoad asks for
     * loadPage+1, and only a successful append advances it.
     */
    private int loadPage = 1;
    private int loadPageSize = 10;
    /**
     * Sent as the Status parameter: the left tab sets 1, the center tab 3 and the right tab 2.
     */
    private int status = 1;//默认
    /**
     * Added above the list, so it takes adapter position 0 and onItemClick shifts every tap down
     * by one.
     */
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_participate_in_purchase_order);
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        ButterKnife.bind(this);

        // Parses the JSON stored under user_info. The LoginID taken from it is sent with every
        // list request.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this,"user_info"), LoginResult.class);
        LoginID = loginResult.getData().getLoginID();
        initTopNav();

        setAdapter();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("\u6211\u53c2\u4e0e\u7684\u91c7\u8d2d\u8ba2\u5355");
        topMore.setText("");
        // The first load asks for page 1 with the progress dialog shown and in replace mode.
        getPurchase(1,loadPageSize,status,true,false);
    }

    //--------------------    nav   ---------------------
    @OnClick(R.id.top_back)
    void backLisenter(){
        finish();
    }


    /**
     * Each tab handler whitens its own button and themes the other two, sets status, resets
     * loadPage to 1 and reloads in replace mode with the dialog shown.
     */
    @OnClick(R.id.mpipo_left)
    void leftLisenter(){
        mpipoLeft.setTextColor(getResources().getColor(R.color.white));
        mpipoCenter.setTextColor(getResources().getColor(R.color.theme));
        mpipoRight.setTextColor(getResources().getColor(R.color.theme));
        status = 1;
        loadPage= 1;
        getPurchase(loadPage,loadPageSize,status,true,false);
    }

    @OnClick(R.id.mpipo_center)
    void centerLisenter(){
        mpipoLeft.setTextColor(getResources().getColor(R.color.theme));
        mpipoCenter.setTextColor(getResources().getColor(R.color.white));
        mpipoRight.setTextColor(getResources().getColor(R.color.theme));
        status = 3;
        loadPage= 1;
        getPurchase(loadPage,loadPageSize,status,true,false);
    }

    @OnClick(R.id.mpipo_right)
    void rightLisenter(){
        mpipoLeft.setTextColor(getResources().getColor(R.color.theme));
        mpipoCenter.setTextColor(getResources().getColor(R.color.theme));
        mpipoRight.setTextColor(getResources().getColor(R.color.white));
        status = 2;
        loadPage= 1;
        getPurchase(loadPage,loadPageSize,status,true,false);
    }

    private void setAdapter() {
        adapter = new My_Participate_In_Purchase_order_Adapter(this,myParticipateInPurchaseOrderResult);
        // The header is added before setAdapter, the order older ListView versions require.
        mpipoListview.addHeaderView(headerView);
        mpipoListview.setAdapter(adapter);
        mpipoListview.setOnItemClickListener(this);
        mpipoSwipeRefreshWidget.setOnRefreshListener(this);
        mpipoSwipeRefreshWidget.setOnLoadListener(this);
    }
    //--------------------    nav   ---------------------

    //联网请求
    private void getPurchase(final int page,final int pageSize, final int Status, final boolean IsShowDialog, final boolean IsLoad){

        RequestParams rp = new RequestParams();
        rp.put("sign", Constant.SIGN_VALUE);
        rp.put("time", Constant.TIME_VALUE);
        rp.put("request_type", "app");
        rp.put("action", "get_quotepurchase");
        rp.put("LoginID", LoginID );
        rp.put("pageSize", pageSize );
        rp.put("page", page +"");
        rp.put("Status", Status+"");

        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_Purchase.ashx", rp, new BaseJsonHttpResponseHandler<MyParticipateInPurchaseOrderResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_Login.ashx");
                // A dialog is created only when IsShowDialog is true. Otherwise the field keeps
                // whatever dialog an earlier request left in it.
                if(IsShowDialog) {
                    dialog = CustomProgressDialog.show(My_Participate_In_Purchase_order_Activity.this, "\u83b7\u53d6\u4e2d", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyParticipateInPurchaseOrderResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                if(dialog.isShowing()) {
                    dialog.cancel();
                }
                // Without the dialog, the request came from a swipe gesture, so the refresh
                // spinner is stopped here.
                if(!IsShowDialog) {
                    mpipoSwipeRefreshWidget.setRefreshing(false);
                }
                if(IsLoad){
                    mpipoSwipeRefreshWidget.setLoading(false);
                    //添加
                    if(statusCode == 200 && response != null) {
                        // The server message is shown as a toast unless it equals one of the two
                        // fixed strings compared here.
                        if(!response.getMsg().equals("\u83b7\u53d6\u6210\u529f") && !response.getMsg().equals("\u6682\u65e0\u6570\u636e")) {
                            ToastUtil.getInstance().showToast(My_Participate_In_Purchase_order_Activity.this, response.getMsg());
                        }
                        int code = response.getCode();
                        if(code == 1 && response.getData() != null) {
                            // Example: after a tab switch loadPage is 1, onLoad requests page 2,
                            // and on success loadPage becomes 2, so the new rows are appended to
                            // the current list. The next onLoad then asks for page 3.
                            loadPage++;
                            if(loadPage > 1){
                                for (int i = 0 ; i < response.getData().size();i++){
                                    myParticipateInPurchaseOrderResult.getData().add(response.getData().get(i));
                                }
                            }else{
                                //添加集合
                                myParticipateInPurchaseOrderResult.setData(response.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // Paging is reset before the result is checked, so a refresh that returns a
                    // non-1 code still leaves loadPage at 1 and loadPageSize at 10.
                    loadPage = 1;
                    loadPageSize = 10;
                    //默认
                    if(statusCode == 200 && response != null) {
                        if(!response.getMsg().equals("\u83b7\u53d6\u6210\u529f") && !response.getMsg().equals("\u6682\u65e0\u6570\u636e")) {
                            ToastUtil.getInstance().showToast(My_Participate_In_Purchase_order_Activity.this, response.getMsg());
                        }
                        int code = response.getCode();
                        if(code == 1) {
                            // Replace mode swaps in the response's whole list, dropping any pages
                            // that were appended earlier.
                            myParticipateInPurchaseOrderResult.setData(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyParticipateInPurchaseOrderResult errorResponse) {
                if(dialog.isShowing()) {
                    dialog.cancel();
                }

                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:",rawJsonData);
                ToastUtil.getInstance().showToast(My_Participate_In_Purchase_order_Activity.this, "\u83b7\u53d6\u5931\u8d25");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mpipoSwipeRefreshWidget.setLoading(false);
                mpipoSwipeRefreshWidget.setRefreshing(false);
            }

            @Override
            protected MyParticipateInPurchaseOrderResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if(dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyParticipateInPurchaseOrderResult.class) : null;
            }
        });
    }

    //联网请求
    private void getPurchasedetails(int number){

        RequestParams rp = new RequestParams();
        rp.put("sign", Constant.SIGN_VALUE);
        rp.put("time", Constant.TIME_VALUE);
        rp.put("request_type", "app");
        rp.put("action", "get_purchasedetails");
        rp.put("PurchaseID", number );

        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_Purchase.ashx", rp, new BaseJsonHttpResponseHandler<MyParticipateInpurchaseOrderDeatiledResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_Purchase.ashx");
                dialog = CustomProgressDialog.show(My_Participate_In_Purchase_order_Activity.this, "\u83b7\u53d6\u4e2d", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyParticipateInpurchaseOrderDeatiledResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                if(dialog.isShowing()) {
                    dialog.cancel();
                }

                    if(statusCode == 200 && response != null) {
                        // Only one fixed message is suppressed here, unlike the list request,
                        // which checks two.
                        if(!response.getMsg().equals("\u83b7\u53d6\u6210\u529f") ) {
                            ToastUtil.getInstance().showToast(My_Participate_In_Purchase_order_Activity.this, response.getMsg());
                        }
                        int code = response.getCode();
                        if(code == 1) {
                            Intent intent = new Intent(My_Participate_In_Purchase_order_Activity.this,My_Participate_In_Purchase_Order_Datailed_Activity.class);
                            Bundle bundle = new Bundle();
                            // The parsed result goes in as a Parcelable under "result". The extra
                            // keys must match what the detail activity reads.
                            bundle.putParcelable("result",response);
                            intent.putExtras(bundle);
                            intent.putExtra("IsGet",IsGet);
                            intent.putExtra("QuoteID",QuoteID);
                            intent.putExtra("TraderName",TraderName);
                            intent.putExtra("TraderTel",TraderTel);
                            startActivity(intent);
                        }
                    }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyParticipateInpurchaseOrderDeatiledResult errorResponse) {
                if(dialog.isShowing()) {
                    dialog.cancel();
                }

                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:",rawJsonData);
                ToastUtil.getInstance().showToast(My_Participate_In_Purchase_order_Activity.this, "\u83b7\u53d6\u5931\u8d25");
            }

            @Override
            protected MyParticipateInpurchaseOrderDeatiledResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if(dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyParticipateInpurchaseOrderDeatiledResult.class) : null;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the header view, so i-1 gives the data index. Tapping the first order
        // gives i=1, which maps to index 0.
        if(i != 0){
            i = i - 1;
            // The row's fields are stored before the request is sent. A second tap before the
            // response arrives overwrites them, and the detail screen then gets the later row's
            // values.
            if(myParticipateInPurchaseOrderResult.getData().get(i) != null){
                int number = myParticipateInPurchaseOrderResult.getData().get(i).getPurchaseID();
                IsGet = myParticipateInPurchaseOrderResult.getData().get(i).getIsGet();
                QuoteID = myParticipateInPurchaseOrderResult.getData().get(i).getQuoteID();
                TraderName = myParticipateInPurchaseOrderResult.getData().get(i).getTraderName();
                TraderTel = myParticipateInPurchaseOrderResult.getData().get(i).getTraderTel();
                getPurchasedetails(number);
            }
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 in replace mode without the dialog.
        loadPage = 1;
        getPurchase(loadPage,loadPageSize,status,false,false);
    }
    //加载
    @Override
    public void onLoad() {
        // Asks for the next page without changing loadPage. onSuccess advances it only when the
        // append succeeds, so a failed load can be retried for the same page.
        getPurchase(loadPage+1,loadPageSize,status,false,true);
    }
}
