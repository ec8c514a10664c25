/*
 * Shows the signed-in user's published purchase orders in a paged list, with three filter tabs,
 * pull-to-refresh and load-more, and opens a detail screen for a tapped row. onCreate reads the
 * login ID from stored user info, builds the list and fetches page 1 with status 1. The tabs,
 * refresh and load-more all call getRelease. On a reply it either replaces or appends to
 * myReleaseInPurchaseOrderResult, the object the adapter also reads, and then notifies the
 * adapter. The fields status and loadPage carry the current filter and page between these calls. A
 * row tap calls getPurchasedetails, which fetches that order and starts the detail activity with
 * it.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledResult;
import com.sytavel.jandl.baixian.entity.MyReleaseInPurchaseOrderResult;
import com.sytavel.jandl.baixian.modules.Home.IssuePurchaseActivity;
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

public class My_Release_In_Purchase_Order_Activity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Tag passed to every Mlog call in this activity.
     */
    public static final String MTAG = "My_Release_In_Purchase_Order_Activity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.mripo_left)
    RadioButton mripoLeft;
    @Bind(R.id.mripo_center)
    RadioButton mripoCenter;
    @Bind(R.id.mripo_right)
    RadioButton mripoRight;
    @Bind(R.id.mripo_radiogroup)
    RadioGroup mripoRadiogroup;
    @Bind(R.id.mripo_listview)
    ListView mripoListview;
    @Bind(R.id.mripo_swipe_refresh_widget)
    RefreshLayout mripoSwipeRefreshWidget;
    @Bind(R.id.top_goodscar_number)
    TextView topGoodscarNumber;
    @Bind(R.id.top_goodscar_layout)
    FrameLayout topGoodscarLayout;

    /**
     * Shared by both requests: an onStart that shows a progress dialog replaces it. parseResponse,
     * onSuccess and onFailure each cancel it when it is still showing.
     */
    private CustomProgressDialog dialog = null;
    private LoginResult loginResult;
    /**
     * Sent as LoginID with every list request.
     */
    private String LoginID;
    private My_Release_In_Purchase_Order_Adapter adapter;
    /**
     * Created once and handed to the adapter, which keeps reading this same object. Replies change
     * its data list through setData or add, so assigning a new object here would leave the adapter
     * showing the old one.
     */
    private MyReleaseInPurchaseOrderResult myReleaseInPurchaseOrderResult = new MyReleaseInPurchaseOrderResult();
    private View headerView;
    /**
     * Last page whose rows are in the list. The tabs and refresh reset it to 1, and any non-load
     * reply does too.
     */
    private int loadPage = 1;
    /**
     * Page size used only by onLoad; the other calls pass a literal 10.
     */
    private int loadPageSize = 10;
    /**
     * AuditStatus filter of the selected tab: 1 for the left tab (the default), 0 for the center
     * tab and 2 for the right tab.
     */
    private int status = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_release_in_purchase_order);
        // Inflated without a parent; setAdapter adds it to the list, where it takes position 0.
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        // Must follow setContentView so the ids exist, and must come before initTopNav and
        // setAdapter, which use the bound fields.
        ButterKnife.bind(this);
        // The user_info preference holds the login reply as JSON; its data supplies the LoginID
        // used by every list request.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        LoginID = loginResult.getData().getLoginID();
        initTopNav();
        setAdapter();
        // First load: page 1, size 10, status 1, with a progress dialog, replacing the list.
        getRelease(1,10,status,true,false);
    }

    /**
     * View.setBackground, used below, exists only from API 16.
     */
    @TargetApi(16)
    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("我发布的采购订单");
        // The cart area is shown but its count is hidden, and top_more gets the write icon.
        // Tapping it opens IssuePurchaseActivity to publish a new purchase order.
        topGoodscarLayout.setVisibility(View.VISIBLE);
        topGoodscarNumber.setVisibility(View.GONE);
        topMore.setBackground(getResources().getDrawable(R.mipmap.write));
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(My_Release_In_Purchase_Order_Activity.this, IssuePurchaseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to the top_back click by the generated binder.
     */
    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    /**
     * Marks the left tab with white text and the others with the theme color. It then sets status
     * 1, resets the page and reloads page 1 with a dialog, replacing the list.
     */
    @OnClick(R.id.mripo_left)
    void leftLisenter() {
        mripoLeft.setTextColor(getResources().getColor(R.color.white));
        mripoCenter.setTextColor(getResources().getColor(R.color.theme));
        mripoRight.setTextColor(getResources().getColor(R.color.theme));
        status = 1;
        loadPage = 1;
        getRelease(loadPage, 10, status, true, false);
    }

    /**
     * Same as leftLisenter, but the center tab sends status 0.
     */
    @OnClick(R.id.mripo_center)
    void centerLisenter(){
        mripoLeft.setTextColor(getResources().getColor(R.color.theme));
        mripoCenter.setTextColor(getResources().getColor(R.color.white));
        mripoRight.setTextColor(getResources().getColor(R.color.theme));
        status = 0;
        loadPage = 1;
        getRelease(loadPage, 10, status, true, false);
    }
    /**
     * Same as leftLisenter, but the right tab sends status 2.
     */
    @OnClick(R.id.mripo_right)
    void rightLisenter(){
        mripoLeft.setTextColor(getResources().getColor(R.color.theme));
        mripoCenter.setTextColor(getResources().getColor(R.color.theme));
        mripoRight.setTextColor(getResources().getColor(R.color.white));
        status = 2;
        loadPage = 1;
        getRelease(loadPage, 10, status, true, false);
    }

    private void setAdapter() {
        adapter = new My_Release_In_Purchase_Order_Adapter(this, myReleaseInPurchaseOrderResult);
        // The header is added before setAdapter, an order older Android list views require for
        // header views.
        mripoListview.addHeaderView(headerView);
        mripoListview.setAdapter(adapter);
        mripoListview.setOnItemClickListener(this);
        // The same widget reports both pull-to-refresh (onRefresh) and reaching the list end
        // (onLoad).
        mripoSwipeRefreshWidget.setOnRefreshListener(this);
        mripoSwipeRefreshWidget.setOnLoadListener(this);
    }

    /**
     * IsShowDialog chooses between a progress dialog (tab or first load) and the widget's own
     * indicator (refresh or load). IsLoad chooses between appending the rows and replacing the
     * list. Example: onLoad with loadPage 2 calls getRelease(3, 10, status, false, true).
     */
    private void getRelease(int page, int pageSize, final int Status, final boolean IsShowDialog, final boolean IsLoad) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_purchase");
        params.put("LoginID", LoginID);
        params.put("pageSize", pageSize);
        // page and AuditStatus are sent as strings; pageSize is sent as an int.
        params.put("page", "" + page);
        params.put("AuditStatus", "" + Status);
        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Purchase.ashx", params, new BaseJsonHttpResponseHandler<MyReleaseInPurchaseOrderResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :https://www.shop.example/Site/Ajax/Ajax_Login.ashx");
                if (IsShowDialog) {
                    dialog = CustomProgressDialog.show(My_Release_In_Purchase_Order_Activity.this, "获取中", false, null);

                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyReleaseInPurchaseOrderResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Without a dialog the call came from refresh or load, so the widget's refresh
                // spinner is stopped here.
                if (!IsShowDialog) {
                    mripoSwipeRefreshWidget.setRefreshing(false);
                }
                if (IsLoad) {
                    // A merged page moves loadPage up. Example: with loadPage 1, onLoad asks for
                    // page 2, and its rows set loadPage to 2, so the next load asks for page 3.
                    mripoSwipeRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // The two skipped messages mean "fetched successfully" and "no data yet";
                        // any other server message is shown as a toast.
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_Activity.this, response.getMsg());
                        }
                        if (response.getCode() == 1&&response.getData()!=null) {
                            loadPage++;
                            if (loadPage>1) {
                                // Rows are appended one by one to the list the adapter already
                                // holds, so earlier pages stay above the new ones.
                                for (int i = 0; i < response.getData().size(); i++) {
                                    myReleaseInPurchaseOrderResult.getData().add(response.getData().get(i));
                                }
                            } else {
                                myReleaseInPurchaseOrderResult.setData(response.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // A full reload puts paging back to page 1, size 10, even when the reply
                    // carries no rows.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_Activity.this, response.getMsg());
                        }
                        if (response.getCode() == 1) {
                            // The list is replaced outright; a null data list shows as zero rows,
                            // because the adapter's getCount treats null as empty.
                            myReleaseInPurchaseOrderResult.setData(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyReleaseInPurchaseOrderResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                // Any transport or HTTP failure shows one generic "fetch failed" toast; the
                // server's own message is not shown.
                ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_Activity.this, "获取失败");

            }

            @Override
            protected MyReleaseInPurchaseOrderResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body yields a null response, which onSuccess's null check then skips.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyReleaseInPurchaseOrderResult.class) : null;
            }

        });

    }

    /**
     * Fetches one order by its PurchaseID and, on code 1, opens the detail screen. That screen
     * gets the parsed reply as the "result" parcelable and the row's status as the "status" extra.
     * A progress dialog is always shown for this request.
     */
    private void getPurchasedetails(int number,final int status){
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_purchasedetails");
        params.put("PurchaseID", number);
        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Purchase.ashx", params, new BaseJsonHttpResponseHandler<MyParticipateInpurchaseOrderDeatiledResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :https://www.shop.example/Site/Ajax/Ajax_Purchase.ashx");
                dialog = CustomProgressDialog.show(My_Release_In_Purchase_Order_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyParticipateInpurchaseOrderDeatiledResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // Unlike the list request, only the "fetched successfully" message is
                    // suppressed here.
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_Activity.this, response.getMsg());
                    }

                    if (response.getCode() == 1) {
                        Intent intent = new Intent(My_Release_In_Purchase_Order_Activity.this, My_Release_In_Purchase_Order_detailed_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("result", response);
                        intent.putExtras(bundle);
                        intent.putExtra("status",status);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyParticipateInpurchaseOrderDeatiledResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Release_In_Purchase_Order_Activity.this, "获取失败");

            }

            @Override
            protected MyParticipateInpurchaseOrderDeatiledResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyParticipateInpurchaseOrderDeatiledResult.class) : null;
            }

        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position != 0){
            // the list has a header view at position 0
            int i = position-1;
            if (myReleaseInPurchaseOrderResult.getData().get(i) != null) {
                int number = myReleaseInPurchaseOrderResult.getData().get(i).getPurchaseID();
                int status = myReleaseInPurchaseOrderResult.getData().get(i).getStatus();
                Mlog.d(MTAG, "+++++++++++++:", "" + number);
                getPurchasedetails(number, status);
            }
        }
    }



    @Override
    public void onRefresh() {
        loadPage = 1;
        getRelease(loadPage, 10, status, false, false);
    }

    @Override
    public void onLoad() {
        getRelease(loadPage + 1, loadPageSize, status, false, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) finishes the screen; repeats from a held
        // key, and all other keys, go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    finish();
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }



}
