/*
 * Shows the suppliers the logged-in user follows as a paged list with pull-to-refresh and
 * load-more, and opens a product's detail screen from a row. onCreate reads the login ID from
 * stored user info, binds views, starts the first fetch and installs the adapter. getFollow then
 * posts a page request and either replaces or extends the result list that the adapter reads. A
 * row tap reaches setFollow through the adapter, which calls getPurchaseDetailed and, on success,
 * starts the detail activity. loadPage and loadPageSize carry paging state between the refresh and
 * load callbacks.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyFollowResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedResult;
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
 * 我关注的Activity
 */
public class My_Follow_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    public static final String MTAG = "My_Follow_Activity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.my_follow_listview)
    ListView myFollowListview;
    @Bind(R.id.my_follow_swipe_refresh_widget)
    RefreshLayout myFollowSwipeRefreshWidget;
    /**
     * Parsed from the stored user_info JSON in onCreate; only its login ID is used afterwards.
     */
    private LoginResult loginResult;
    private String LoginID;
    /**
     * Shared by both request methods: each onStart that shows a dialog replaces this reference,
     * and the callbacks cancel whichever dialog it holds.
     */
    private CustomProgressDialog dialog = null;
    private My_Follow_Adapter adapter;
    /**
     * The adapter holds this same instance, so replacing or extending its data list here and
     * calling notifyDataSetChanged is how new rows reach the screen.
     */
    private MyFollowResult result = new MyFollowResult();
    private View headerView;
    /**
     * Page size sent on load-more; reset to 10 after each non-load reply.
     */
    private int loadPageSize = 10;
    /**
     * Last page merged into result. onLoad asks for loadPage + 1, and loadPage grows only when
     * that page arrives with code 1 and non-null data. Example: after the first fetch it is 1, so
     * onLoad requests page 2. A good reply makes it 2, and the next onLoad requests page 3. A
     * failed reply leaves it at 1, so page 2 is asked for again.
     */
    private int loadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_follow);
        // Inflated with a null parent, so it gets default layout params; setAdapter adds it above
        // the list rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        ButterKnife.bind(this);
        // Expects user_info to hold a login response saved earlier; LoginID is then sent with
        // every list request and handed to the adapter.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        LoginID = loginResult.getData().getLoginID();
        // initTopNav starts the first request before setAdapter creates the adapter that the reply
        // handler notifies.
        initTopNav();
        setAdapter();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("我的关注");
        topMore.setText("");
        // First fetch: page 1 of 10 with the progress dialog shown and IsLoad false, so its reply
        // replaces the list and resets paging.
        getFollow(10, 1, true, false);
        myFollowListview.setOnItemClickListener(this);
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    private void setAdapter() {
        adapter = new My_Follow_Adapter(this, result, LoginID);
        adapter.setChoiceFollow(new setFollow());
        // The header is added before setAdapter so the ListView includes it. The adapter's own
        // positions still index result's list directly.
        myFollowListview.addHeaderView(headerView);
        myFollowListview.setAdapter(adapter);
        // The same layout serves both gestures: pulling down calls onRefresh, and reaching the end
        // calls onLoad.
        myFollowSwipeRefreshWidget.setOnRefreshListener(this);
        myFollowSwipeRefreshWidget.setOnLoadListener(this);
    }

    //获取我的关注列表
    private void getFollow(int pageSize, int page, final boolean IsShowDialog, final boolean IsLoad) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_attentionSupplier");
        params.put("LoginID", LoginID);
        params.put("pageSize", pageSize);
        params.put("page", page);
        AsyncHttp.post("https://www.produce-portal.example/Site/Ajax/Ajax_UserAttention.ashx", params, new BaseJsonHttpResponseHandler<MyFollowResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :");
                // Fetches without the dialog rely on the RefreshLayout's own refresh and load
                // indicators instead.
                if (IsShowDialog)
                    dialog = CustomProgressDialog.show(My_Follow_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyFollowResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                // parseResponse may already have closed the dialog, hence the isShowing check
                // before cancelling.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Only fetches without the dialog came from a swipe refresh or load, so only they
                // stop the refresh indicator.
                if (!IsShowDialog)
                    myFollowSwipeRefreshWidget.setRefreshing(false);
                if (IsLoad) {
                    myFollowSwipeRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // Server messages other than the success and no-data ones are toasted;
                        // those two are expected and stay silent.
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(My_Follow_Activity.this, response.getMsg());
                        }
                        if (response.getCode() == 1 && response.getData() != null) {
                            // loadPage advances only when a page of data is merged.
                            loadPage += 1;
                            // If result has no list yet, the page becomes the list instead of
                            // being appended to it.
                            if (loadPage > 1 && result.getData() != null) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    result.getData().add(response.getData().get(i));
                                }
                            } else result.setData(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A full reload starts paging over, so the next onLoad asks for page 2.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(My_Follow_Activity.this, response.getMsg());
                        }
                        // With code 1 the list is replaced even when the new data is null; the
                        // adapter's getCount then reports zero rows.
                        if (response.getCode() == 1) {
                            result.setData(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyFollowResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!IsShowDialog)
                    myFollowSwipeRefreshWidget.setRefreshing(false);
                if (IsLoad)
                    myFollowSwipeRefreshWidget.setLoading(false);
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Follow_Activity.this, "获取失败");
            }

            @Override
            protected MyFollowResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyFollowResult.class) : null;
            }
        });
    }

    // 点击关注项查询产品详情
    private void getPurchaseDetailed(String ProductFormID) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getProductFormInfo");
        params.put("ProductFormID", ProductFormID);
        AsyncHttp.post("https://www.produce-portal.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<MyResourceListThroughtDetailedResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :https://www.produce-portal.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(My_Follow_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListThroughtDetailedResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // Only the exact success message stays silent here; any other message is
                    // toasted, even when code is 1.
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(My_Follow_Activity.this, response.getMsg());
                    }

                    if (response.getCode() == 1) {
                        // The whole parsed response travels as a Parcelable under result, with
                        // type and follow both set to 1. The screen is started for a result with
                        // request code 200.
                        Intent intent = new Intent(My_Follow_Activity.this, My_Resource_List_Throught_Detailed_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("result", response);
                        intent.putExtras(bundle);
                        intent.putExtra("type", 1);
                        intent.putExtra("follow", 1);
                        startActivityForResult(intent, 200);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListThroughtDetailedResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Follow_Activity.this, "获取失败");
            }

            @Override
            protected MyResourceListThroughtDetailedResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body yields null, so onSuccess skips both the toast and the navigation.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyResourceListThroughtDetailedResult.class) : null;
            }
        });
    }


    @Override
    public void onRefresh() {
        getFollow(10, 1, false, false);
    }

    @Override
    public void onLoad() {
        getFollow(loadPageSize, loadPage + 1, false, true);
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p/>
     * Implementers can call getItemAtPosition(position) if they need to access the
     * data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Receives row taps from the adapter. position comes from the adapter's own getView, so it
     * indexes result's list directly and the ListView header does not shift it.
     */
    class setFollow implements My_Follow_Adapter.Follow {
        @Override
        public void choiceFollow(int position) {
            getPurchaseDetailed(result.getData().get(position).getProductFormID());
        }
    }
}
