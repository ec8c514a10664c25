/*
 * Shows the logged-in user's resource list in a ListView with a header row, filtered by one of
 * three status values chosen with radio buttons. onCreate reads the stored login to get LoginID,
 * then initTopNav sets up the title bar and fires the first page request. init then hooks up the
 * list and refresh-layout listeners, and setAdapter attaches the adapter over the shared
 * myResourceListResult. getPurchase posts a page request whose callback replaces the list (first
 * page, filter change, pull-to-refresh) or appends to it (load more). Tapping a row fetches that
 * entry through getPurchaseDetailed and opens the detail screen with the parsed result.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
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
import com.sytavel.jandl.baixian.entity.MyResourceListResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedResult;
import com.sytavel.jandl.baixian.modules.Home.ReleaseResourcesActivity;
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

public class My_Resource_list_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {

    /**
     * Log tag passed to every Mlog call in this class.
     */
    public static final String MTAG = "My_Resource_list_Activity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.my_resource_list_left)
    RadioButton myResourceListLeft;
    @Bind(R.id.my_resource_list_center)
    RadioButton myResourceListCenter;
    @Bind(R.id.my_resource_list_right)
    RadioButton myResourceListRight;
    @Bind(R.id.alsm_radiogroup)
    RadioGroup alsmRadiogroup;
    @Bind(R.id.my_resource_list_my_recycler_view)
    ListView myResourceListMyRecyclerView;
    @Bind(R.id.my_resource_list_swipe_refresh_widget)
    RefreshLayout myResourceListSwipeRefreshWidget;
    @Bind(R.id.top_goodscar_number)
    TextView topGoodscarNumber;
    @Bind(R.id.top_goodscar_layout)
    FrameLayout topGoodscarLayout;
    /**
     * Shared by both request methods: each onStart cancels a dialog still showing before replacing
     * this reference, so a showing dialog is not lost.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Created empty and handed to the adapter in setAdapter; the getPurchase callbacks change its
     * data in place and then call notifyDataSetChanged.
     */
    private MyResourceListResult myResourceListResult = new MyResourceListResult();
    /**
     * Last page merged into the list: reset to 1 by a filter change, by pull-to-refresh and by any
     * replacing response, and raised by one after each successful load-more.
     */
    private int loadPage = 1;       //加载页数
    private int loadPageSize = 10;  //加载条数
    private String LoginID;
    private My_Resource_list_Adapter adapter;
    private LoginResult loginResult;
    /**
     * Filter sent as AuditStatus: 1 for the left button (the starting value), 0 for the center
     * button and 2 for the right one.
     */
    private int status = 1;
    /**
     * Inflated with no parent and added as the list's first row, so list positions run one ahead
     * of data indices.
     */
    private View headerView;
    private MyResourceListThroughtDetailedResult myResourceListThroughtDetailedResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_resource_list);
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        ButterKnife.bind(this);
        // Parses the stored user_info JSON; the LoginID taken from it is sent with every list
        // request and passed to the adapter.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        LoginID = loginResult.getData().getLoginID();

        // Order matters: setAdapter needs the bound list view and the inflated headerView, both
        // created above.
        initTopNav();
        init();
        setAdapter();
    }

    /**
     * The annotation declares API 16, where the setBackground call below is available.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("我的资源单");
        topGoodscarLayout.setVisibility(View.VISIBLE);
        topGoodscarNumber.setVisibility(View.GONE);
        topMore.setBackground(getResources().getDrawable(R.mipmap.write));
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intence = new Intent(My_Resource_list_Activity.this, ReleaseResourcesActivity.class);
                startActivity(intence);
            }
        });
        // Fetches page 1 for the current status with a progress dialog, as a request that replaces
        // the list rather than appending to it.
        getPurchase(1, loadPageSize, status, true, false);

    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    private void init() {
        myResourceListMyRecyclerView.setOnItemClickListener(this);
        myResourceListSwipeRefreshWidget.setOnRefreshListener(this);
        myResourceListSwipeRefreshWidget.setOnLoadListener(this);
    }

    @OnClick(R.id.my_resource_list_left)
    void radioLeftLisenter() {
        myResourceListLeft.setTextColor(getResources().getColor(R.color.white));
        myResourceListCenter.setTextColor(getResources().getColor(R.color.theme));
        myResourceListRight.setTextColor(getResources().getColor(R.color.theme));

        status = 1;
        loadPage = 1;
        getPurchase(loadPage, loadPageSize, status, true, false);

    }

    @OnClick(R.id.my_resource_list_center)
    void radioConterLisenter() {
        myResourceListLeft.setTextColor(getResources().getColor(R.color.theme));
        myResourceListCenter.setTextColor(getResources().getColor(R.color.white));
        myResourceListRight.setTextColor(getResources().getColor(R.color.theme));
        status = 0;
        loadPage = 1;
        getPurchase(loadPage, loadPageSize, status, true, false);
    }

    @OnClick(R.id.my_resource_list_right)
    void radioRightLisenter() {
        myResourceListLeft.setTextColor(getResources().getColor(R.color.theme));
        myResourceListCenter.setTextColor(getResources().getColor(R.color.theme));
        myResourceListRight.setTextColor(getResources().getColor(R.color.white));

        status = 2;
        loadPage = 1;
        getPurchase(loadPage, loadPageSize, status, true, false);
    }


    private void setAdapter() {
        adapter = new My_Resource_list_Adapter(this, myResourceListResult, LoginID);
        // The header is added before setAdapter, because older ListView versions reject a header
        // added after an adapter is set.
        myResourceListMyRecyclerView.addHeaderView(headerView);
        myResourceListMyRecyclerView.setAdapter(adapter);
    }


    // 获取数据
    private void getPurchase(final int page, int pageSize, int Status, final boolean IsShowDialog, final boolean IsLoad) {
        // Posts a list request for one page. IsShowDialog shows the progress dialog; when it is
        // false the call came from onRefresh or onLoad, and the callback stops the refresh spinner
        // instead. IsLoad chooses appending the page over replacing the list. page and status are
        // sent as strings, pageSize as an int.
        String url = "http://www.produce-shop.example/Site/Ajax/Ajax_ProductForm.ashx";
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getmyFormList");
        params.put("LoginID", LoginID);
        params.put("pageSize", pageSize);
        params.put("page", page + "");
        params.put("AuditStatus", Status + "");
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<MyResourceListResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :" + "http://www.produce-shop.example/Site/Ajax/Ajax_Login.ashx");
                // Cancels a dialog left by an earlier request before showing a new one.
                if (IsShowDialog) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                    dialog = CustomProgressDialog.show(My_Resource_list_Activity.this, "获取中", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // No dialog means this call came from pull-to-refresh or load-more, so the
                // layout's refreshing indicator is turned off.
                if (!IsShowDialog) {
                    myResourceListSwipeRefreshWidget.setRefreshing(false);

                }
                if (IsLoad) {
                    myResourceListSwipeRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // A toast shows the server's message unless it equals one of the two fixed
                        // strings compared here.
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(My_Resource_list_Activity.this, response.getMsg());
                        }
                        // Only a code of 1 with data present is merged. loadPage then matches the
                        // page just fetched: after page 1, onLoad asks for 2, success sets
                        // loadPage to 2, and the next onLoad asks for 3.
                        if (response.getCode() == 1 && response.getData() != null) {
                            loadPage++;
                            // Appends each new item to the existing data list; when no list exists
                            // yet, the new page becomes the list.
                            if (loadPage > 1 && myResourceListResult.getData() != null) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    myResourceListResult.getData().add(response.getData().get(i));
                                }
                            } else {
                                myResourceListResult.setData(response.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A replacing response resets paging to page 1 with size 10, so the next
                    // load-more asks for page 2.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(My_Resource_list_Activity.this, response.getMsg());
                        }
                        if (response.getCode() == 1) {
                            // Code 1 replaces the whole list with the returned page.
                            myResourceListResult.setData(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!IsShowDialog) {
                    myResourceListSwipeRefreshWidget.setRefreshing(false);
                }
                // Failure stops whichever spinner the call started and leaves the list and
                // loadPage unchanged, so a retried load-more asks for the same page.
                if (IsLoad) {
                    myResourceListSwipeRefreshWidget.setLoading(false);
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Resource_list_Activity.this, "获取失败");

            }

            @Override
            protected MyResourceListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body becomes null, which onSuccess passes over through its response
                // null check.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyResourceListResult.class) : null;
            }
        });
    }

    /**
     * Fetches one entry by ProductFormID, always behind a progress dialog. On code 1 it opens the
     * detail activity, passing the parsed result as a Parcelable extra under the key result.
     */
    private void getPurchaseDetailed(int ProductFormID) {
        final String url = "http://www.produce-shop.example/Site/Ajax/Ajax_ProductForm.ashx";
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getProductFormInfo");
        params.put("ProductFormID", ProductFormID);
        AsyncHttp.post(url, params, new BaseJsonHttpResponseHandler<MyResourceListThroughtDetailedResult>() {

            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :" + url);
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = CustomProgressDialog.show(My_Resource_list_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListThroughtDetailedResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // Here any message other than the single fixed string compared is shown as a
                    // toast.
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(My_Resource_list_Activity.this, response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        Intent intent = new Intent(My_Resource_list_Activity.this, My_Resource_List_Throught_Detailed_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("result", response);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListThroughtDetailedResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Resource_list_Activity.this, "获取失败");

            }

            @Override
            protected MyResourceListThroughtDetailedResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyResourceListThroughtDetailedResult.class) : null;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current status without a dialog and replaces the
        // list.
        loadPage = 1;
        getPurchase(loadPage, loadPageSize, status, false, false);
    }

    @Override
    public void onLoad() {
        // Asks for the page after loadPage; loadPage itself only advances when that page arrives,
        // so a failed load does not skip a page.
        getPurchase(loadPage + 1, loadPageSize, status, false, true);

    }


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position != 0) {
            // Turns the list position into a data index: tapping the third data row arrives as
            // position 3 and reads index 2.
            position = position - 1;
            Mlog.d(MTAG, "ProductFormID:", myResourceListResult.getData().get(position).getProductFormID() + "");
            getPurchaseDetailed(myResourceListResult.getData().get(position).getProductFormID());
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) //对返回键进行监听
    {
        // Only the first event of a pressed back key finishes the activity and is consumed;
        // repeats and other keys get the default handling.
        if (keyCode == (KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
