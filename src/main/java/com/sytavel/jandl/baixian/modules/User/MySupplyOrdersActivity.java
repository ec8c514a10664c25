/*
 * Shows a paged list of the user's supply or purchase orders and lets the user filter, refresh,
 * load more, change an order's price or confirm receipt. onCreate reads the stored login record
 * and the type extra, builds the adapter around one shared SupplyOrdersResult, and calls
 * getSupplyOrders. That method posts the current type, page and filter fields, then, on success,
 * replaces or extends that result's data and notifies the adapter. The filter dialogs,
 * pull-to-refresh, load-more, a returning screen, and a successful price change or confirmation
 * all lead back into getSupplyOrders. orderStatus and orderTimeRange are set before a request is
 * sent and read again when its response arrives, to relabel the two filter buttons.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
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
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.entity.SupplyOrdersResult;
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

/*
*    我的供应订单
* */
public class MySupplyOrdersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener,AdapterView.OnItemClickListener {
    /**
     * Tag passed to every Mlog call made from this screen.
     */
    public static final String MTAG = "MySupplyOrdersActivity";

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.msoa_radiogroup_left_radio)
    RadioButton msoaRadiogroupLeftRadio;
    @Bind(R.id.msoa_radiogroup_right_radio)
    RadioButton msoaRadiogroupRightRadio;
    @Bind(R.id.msoa_radiogroup)
    RadioGroup msoaRadiogroup;
    @Bind(R.id.msoa_listview)
    ListView msoaListview;
    @Bind(R.id.msoa_swipe_refresh_widget)
    RefreshLayout msoaSwipeRefreshWidget;

    /**
     * Taken from the stored user record in onCreate; it is sent with the list, price-change and
     * confirm requests.
     */
    private String LoginID;
    private LoginResult loginResult;

    /**
     * One progress dialog is shared by all three request kinds. Each onStart that shows a dialog
     * overwrites this field, and the later callbacks cancel whatever the field holds at that
     * moment.
     */
    private CustomProgressDialog dialog = null;


    private MySupplyOrdersAdapter adapter;
    /**
     * This is the single object handed to the adapter. Responses change its data and type through
     * setters instead of assigning a new object, then call notifyDataSetChanged.
     */
    private SupplyOrdersResult result = new SupplyOrdersResult();


    /**
     * Last page received through load-more. onLoad asks for loadPage + 1, a load-more success
     * increments it, and any other success resets it to 1. For example, after the first fetch it
     * is 1, so the first load-more asks for page 2 and then sets it to 2.
     */
    private int loadPage = 1;
    /**
     * Used only by onLoad; every other call passes 10 directly, and each non-load success resets
     * this to 10.
     */
    private int loadPageSize = 10;
    /**
     * Chooses the title and is sent as the "type" parameter. It is copied into result for
     * onItemClick and returned to the caller when the screen closes.
     */
    private int type=1;

    /**
     * Holds the last dialog built here. The dialog click handlers dismiss through this field, and
     * the price-change and confirm responses dismiss it as well.
     */
    private CustomDialog customDialog = null;

    // 0:全部 1:已生成 2:已付款 3:已完成
    private int orderStatus = 0;
    /**
     * A value of 0 means no date filter and is not sent; 1 to 4 follow the mapping documented on
     * rightLisenter.
     */
    private int orderTimeRange = 0;
    /**
     * Added as a list header, which shifts every list position by one; onItemClick relies on this.
     */
    private View headerView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_supply_orders_activity);
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        // Binding must follow setContentView, because the required-view lookups search the content
        // view and fail if the layout is not yet set.
        ButterKnife.bind(MySupplyOrdersActivity.this);


        // Requires a stored "user_info" entry that parses into a LoginResult with data, because
        // the login ID is read from it directly.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(MySupplyOrdersActivity.this, "user_info"), LoginResult.class);
        LoginID = loginResult.getData().getLoginID();
        //1.我的供应订单   2.采购订单
        type = getIntent().getIntExtra("type",1);



        // initTopNav creates the adapter before the first fetch, so the first response has an
        // adapter to notify.
        initTopNav();
        initLisneter();
        // The first load shows the blocking progress dialog and replaces the list rather than
        // appending to it.
        getSupplyOrders(1, 10, true, false);

    }

    private void initTopNav() {

        // Clears the two side texts of the top bar; only the title and back button carry content
        // here.
        topMenu.setText("");
        if (type==1){
            topTitle.setText("我的供应订单");
        }else {
            topTitle.setText("我的采购订单");
        }

        topMore.setText("");
        // The adapter gets the shared result plus two callbacks: UpdatePrice for price changes and
        // Suresh for confirming receipt.
        adapter = new MySupplyOrdersAdapter(MySupplyOrdersActivity.this, result , LoginID);
        adapter.UpdatePrice(new UpdatePrice());

        adapter.SureShuoH(new Suresh());
          // The header is added before setAdapter; on older Android versions a header cannot be
          // added once an adapter is set.
          msoaListview.addHeaderView(headerView);
        msoaListview.setAdapter(adapter);
    }

    @OnClick(R.id.top_back)
    void backLisenter(){
        // Result code 120 with the type is also what onKeyDown returns for the hardware back key,
        // so the caller receives the same data either way.
        Intent intent = new Intent();
        intent.putExtra("type",type);
        setResult(120,intent);
        finish();
    }


    private void initLisneter() {
        // The activity itself serves as the refresh, load-more and item-click listener.
        msoaSwipeRefreshWidget.setOnRefreshListener(this);
        msoaSwipeRefreshWidget.setOnLoadListener(this);
        msoaListview.setOnItemClickListener(this);
    }

    /**
     * 订单状态筛选 orderStatus   0:全部 1:已生成 2:已付款 3:已完成
     */
    @OnClick(R.id.msoa_radiogroup_left_radio)
    void leftLisenter(){
        // Each of the four buttons sets orderStatus to 0, 1, 2 or 3, closes the dialog, and
        // refetches page 1 with the progress dialog, replacing the list. orderTimeRange is left
        // unchanged, so the two filters combine.
        customDialog = CustomDialog.SupplyOrderStatusDialog(MySupplyOrdersActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderStatus = 0;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderStatus = 1;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderStatus = 2;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderStatus = 3;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, true, null);
    }

    /**
     * 订单日期筛选 orderTimeRange   0:全部 1:当天 2:一周内 3:一月内 4:半年内
     */
    @OnClick(R.id.msoa_radiogroup_right_radio)
    void rightLisenter(){
        // Each of the five buttons sets orderTimeRange to 0 through 4 and refetches page 1.
        // orderStatus is kept, so choosing a date range does not clear the status filter.
        customDialog = CustomDialog.SupplyOrderDateDialog(MySupplyOrdersActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderTimeRange = 0;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderTimeRange = 1;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderTimeRange = 2;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderTimeRange = 3;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderTimeRange = 4;
                customDialog.dismiss();
                getSupplyOrders(1, 10, true, false);
            }
        }, true, null);
    }
    //获取供应订单
    private void getSupplyOrders(int page, final int pageSize, final boolean IsShowDialog, final boolean IsLoad) {

        // page and pageSize are sent as given. IsShowDialog chooses between the blocking progress
        // dialog and the swipe widget's own indicators, and IsLoad chooses between appending a
        // page and replacing the list.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "myorder");
        params.put("LoginID", LoginID);
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("type",type);
        // A value of 0 for either filter means all orders, so the parameter is left out instead of
        // being sent as 0.
        if (orderStatus>0){
            params.put("orderStatus",orderStatus);
        }

        if (orderTimeRange>0){
            params.put("orderTimeRange",orderTimeRange);
        }

        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Order.ashx", params, new BaseJsonHttpResponseHandler<SupplyOrdersResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                // Refresh and load-more pass false here and rely on the swipe widget's spinner
                // instead of a new progress dialog.
                if (IsShowDialog){
                    dialog = CustomProgressDialog.show(MySupplyOrdersActivity.this, "", false, null);
                }

                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SupplyOrdersResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Only refresh and load-more calls pass IsShowDialog false, so only they need the
                // pull spinner stopped here.
                if (!IsShowDialog){
                    msoaSwipeRefreshWidget.setRefreshing(false);
                }
                if (statusCode == 200 && response != null) {
                    // The server's message is shown unless it is one of the two routine texts, the
                    // success text or the no-data text, so the user only sees unexpected messages.
                    if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                        ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        if (IsLoad){
                            // On a load-more success the page counter is advanced first and the
                            // loading indicator is turned off. Data that is present is then merged
                            // into the shared list before notifying the adapter.
                            loadPage = loadPage + 1;
                            msoaSwipeRefreshWidget.setLoading(false);
                            if (response.getData() != null) {
                                result.setType(type);
                                if (loadPage > 1) {
                                    result.getData().addAll(response.getData());
                                } else {
                                    result.setData(response.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // A non-load success resets paging to page 1 with size 10 and replaces
                            // the whole list, even when the response carries no data.
                            loadPage = 1;
                            loadPageSize = 10;
                            result.setData(response.getData());
                            result.setType(type);
                            adapter.notifyDataSetChanged();
                        }

                    } else if (IsLoad) {
                        // When the code is not 1, a load-more still has to clear its loading
                        // indicator; a refresh's spinner was already stopped above.
                        msoaSwipeRefreshWidget.setLoading(false);
                    }
                    // The button labels are rebuilt from the current filter fields after each 200
                    // response with a body. For example, after onRefresh has reset both fields to
                    // 0, they show the default "order status" and "order date" labels again.
                    if (orderStatus == 0) {
                        msoaRadiogroupLeftRadio.setText("订单状态");
                    } else if (orderStatus == 1) {
                        msoaRadiogroupLeftRadio.setText("已生成");

                    } else if (orderStatus == 2) {
                        msoaRadiogroupLeftRadio.setText("已付款");

                    } else if (orderStatus == 3) {
                        msoaRadiogroupLeftRadio.setText("已完成");
                    }

                    if (orderTimeRange == 0) {
                        msoaRadiogroupRightRadio.setText("订单日期");

                    } else if (orderTimeRange == 1) {
                        msoaRadiogroupRightRadio.setText("当天");

                    } else if (orderTimeRange == 2) {
                        msoaRadiogroupRightRadio.setText("一周内");

                    } else if (orderTimeRange == 3) {
                        msoaRadiogroupRightRadio.setText("一月内");
                    }else if (orderTimeRange == 4) {
                        msoaRadiogroupRightRadio.setText("半年内");
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, SupplyOrdersResult errorResponse) {
                // Without the progress dialog, the failed call could be either a refresh or a
                // load-more, so both indicators are stopped.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!IsShowDialog){
                    msoaSwipeRefreshWidget.setRefreshing(false);
                    msoaSwipeRefreshWidget.setLoading(false);
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, "获取失败");
            }

            @Override
            protected SupplyOrdersResult parseResponse(String rawJsonData, boolean isFailure) throws
                    Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body yields null, which onSuccess treats as nothing to show.
                return (!TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, SupplyOrdersResult.class) : null);
            }
        });
    }

    /**
     * Shows the price dialog with the order's current amount and currency. The position is used
     * directly as an index into the shared data list.
     */
    class UpdatePrice implements MySupplyOrdersAdapter.Update {

        @Override
        public void updateLisenter(final int position) {
            customDialog = CustomDialog.choosePriceDialog(MySupplyOrdersActivity.this, result.getData().get(position).getOrderAmount(),
                    result.getData().get(position).getCurrency(),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The amount and comment typed into the dialog are read back through static
                    // methods on CustomDialog.
                    String OrderAmount = CustomDialog.editPrice();
                    String Comment  = CustomDialog.editBeizhu();
                    // An empty amount only shows a toast and leaves the dialog open; the dialog
                    // closes only after a response with a body arrives in editPrice.
                    if (!TextUtils.isEmpty(OrderAmount)) {
                        editPrice(LoginID, result.getData().get(position).getOrderID(), OrderAmount,Comment);
                    } else {
                        ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, "修改价格不能为空");
                    }
                }
            }, true, null);
        }
    }

    //    Action=price_change&LoginID=xxx&OrderID=xxxxx&OrderAmount=xxx
    private void editPrice(String LoginID, int OrderID, String OrderAmount,String Comment) {

        // Posts a price_change request for one order. A 200 response with a body shows the
        // server's message, closes the price dialog and reloads page 1, whatever code the body
        // carries.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "price_change");
        params.put("LoginID", LoginID);
        params.put("OrderID", OrderID);
        params.put("OrderAmount", OrderAmount);
        // The comment is added only when something was typed.
        if (Comment.length()>0){
            params.put("Comment",Comment);
        }

        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Order.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Order.ashx");

                // This request always shows the progress dialog, and both of its outcome callbacks
                // cancel it.
                dialog = CustomProgressDialog.show(MySupplyOrdersActivity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, response.getMsg());
                    customDialog.dismiss();
                    getSupplyOrders(1, 10, true, false);
                }
                // Runs on every success callback, including one whose body parsed to null.
                dialog.cancel();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, "操作失败");
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws
                    Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return (!TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null);
            }
        });
    }

    /**
     * Shows a confirm-receipt dialog for the order at the given position. Cancel only closes it,
     * while confirm posts the order's ID through sureShouHuo and leaves the dialog open until the
     * response arrives.
     */
    class Suresh implements MySupplyOrdersAdapter.SureSH{

        @Override
        public void setsure(final int position) {
            customDialog = CustomDialog.sureDialog(MySupplyOrdersActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sureShouHuo(LoginID,result.getData().get(position).getOrderID());
                }
            },true,null);
        }
    }


    /*
    Action=confirm&LoginID=xxx&OrderID=xxx
    确认收货
    * */
    private void sureShouHuo(String LoginID, int OrderID) {
        // Posts a confirm request carrying only the login ID and order ID, in addition to the
        // fixed sign, time and request-type fields.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "confirm");
        params.put("LoginID", LoginID);
        params.put("OrderID", OrderID);

        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Order.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Order.ashx");

                dialog = CustomProgressDialog.show(MySupplyOrdersActivity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, response.getMsg());
                    // Any 200 response with a body closes the confirm dialog and shows the
                    // server's message. Unlike a price change, the list is reloaded only when the
                    // code is 1.
                    customDialog.dismiss();
                    if (response.getCode()==1){
                        getSupplyOrders(1, 10, true, false);
                    }

                }
                dialog.cancel();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(MySupplyOrdersActivity.this, "操作失败");
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws
                    Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return (!TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null);
            }
        });
    }




    @Override
    public void onRefresh() {
        // Pull-to-refresh clears both filters before fetching page 1 without the blocking dialog;
        // the success path then restores the default button labels.
        orderStatus=0;
        orderTimeRange=0;
        getSupplyOrders(1, 10, false, false);
    }

    @Override
    public void onLoad() {
        // Asks for the page after the last one loaded. For example, with loadPage at 3 this
        // requests page 4 with the stored size of 10.
        getSupplyOrders(loadPage + 1, loadPageSize, false,true);
    }

    /**
     * listview item点击
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the header view, so it is ignored, and every other position is moved down
        // by one to index the data list. For example, tapping the first order gives position 1 and
        // index 0.
        if (position !=0){
            position = position -1;
            Mlog.d(MTAG,"result.getType():--------",result.getType()+"");
            // Only type 2, as stored into result by a successful fetch, opens the details screen,
            // passing the tapped order as an extra; with any other type a tap does nothing.
            switch (result.getType()){
                case 2:
                    Intent intent = new Intent(MySupplyOrdersActivity.this,PurchaseOrderDetailsActivity.class);
                    intent.putExtra("result", result.getData().get(position));
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode rather than requestCode, so any returning screen that sets
        // result code 1 triggers a page-1 reload with the progress dialog.
        switch (resultCode){
            case 1:
                getSupplyOrders(1, 10, true, false);
                break;
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check skips the auto-repeat events a held back key produces, so the
        // result is set and the screen finished only once. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0){
            Intent intent = new Intent();
            intent.putExtra("type",type);
            setResult(120,intent);
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }
}
