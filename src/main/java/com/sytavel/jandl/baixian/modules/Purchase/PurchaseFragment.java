/*
 * Shows a paged list of purchase entries fetched from one server endpoint, filtered by a status
 * and an optional company-name search term. onCreateView binds the views, reads the login and subu
 * data saved in SharedPreferences, wires the list, refresh and click listeners, and then requests
 * the first page. The two top buttons, the search icon, pull-to-refresh and load-more all go
 * through getPurchase, which either replaces or extends purchaseFragmentResult, the model the
 * adapter shows. Tapping a row fetches that entry's details and opens a detail screen with them.
 * onActivityResult reloads the login state or the cart count.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledResult;
import com.sytavel.jandl.baixian.entity.PurchaseFragmentResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
import com.sytavel.jandl.baixian.modules.Purchase.adapter.PurchaseAdapter;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.My_Participate_In_Purchase_Order_Datailed_Activity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

public class PurchaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    public static final String MTAG = "PurchaseFragment";
    /**
     * Both the list request and the detail request post here; the "action" parameter selects which
     * one the server runs.
     */
    private static final String PURCHASE_URL = "http://www.purchase.example/Site/Ajax/Ajax_Purchase.ashx";

    @Bind(R.id.top2_title)
    TextView top2Title;//标题
    @Bind(R.id.top2_radioButton_left)
    Button top2RadioButtonLeft;//进行中
    @Bind(R.id.top2_radioButton_right)
    Button top2RadioButtonRight;//已结束
    @Bind(R.id.top2_more)
    TextView top2More;//更多
    @Bind(R.id.top2_goodscar_number)
    TextView top2GoodscarNumber;//购物车数量
    @Bind(R.id.top2_goodscar_layout)
    FrameLayout top2GoodscarLayout;//购物车

    @Bind(R.id.btn_underway)
    RadioButton btnUnderway;//进行中
    @Bind(R.id.btn_finish)
    RadioButton btnFinish;//已完成
    @Bind(R.id.purchasefragment_gadiogroup)
    RadioGroup purchasefragmentGadiogroup;

    @Bind(R.id.purchasefragment_input_seek)
    EditText etInputSeek;//搜索

    @Bind(R.id.iv_seek)
    ImageView ivSeek;//搜索图

    @Bind(R.id.search_layout)
    LinearLayout searchLayout;//搜索

    @Bind(R.id.state_layout)
    RelativeLayout stateLayout;//进行中，已完成

    @Bind(R.id.tv_info_number)
    TextView tvInfoNumber;//信息总个数

    @Bind(R.id.purchase_info_refresh_widget)
    RefreshLayout purchaseInfoRefreshWidget;//下拉刷新容器

    /**
     * Not annotated for binding, so onCreateView looks it up by hand right after ButterKnife.bind.
     */
    ListView purchaseInfoList;
    private PurchaseAdapter adapter = null;
    ArrayList list = new ArrayList();

    /**
     * 等待对话框
     */
    private CustomProgressDialog dialog = null;

    /**
     * Model shared with the adapter: a full reload swaps in the server's object and passes it on
     * through Update, while load-more appends to its data list in place and only notifies.
     */
    private PurchaseFragmentResult purchaseFragmentResult = new PurchaseFragmentResult();

    /**
     * Sent as the Status parameter: underwayLisenter sets 1 and finishLisenter sets 2. Search,
     * refresh and load-more reuse it so they stay on the chosen tab.
     */
    private int stutas = 1;//进行中
    private CustomDialog customDialog = null;
    /**
     * 登录成功信息
     */
    private LoginResult loginResult;
    private UserSuBuResult userSuBuResult;
    /**
     * LoginID stays null for a logged-out user; the cart button tests it to choose between the
     * login prompt and the cart.
     */
    private String LoginID, subu;
    /**
     * Taken from the tapped row in onItemClick and forwarded as extras when the detail screen
     * opens.
     */
    private String TraderName, TraderTel;

    /**
     * Added to the list as a header, so it occupies position 0 and every data row sits one
     * position after its index.
     */
    private View headerView;

    /**
     * Paging state: a full reload resets it to page 1 with size 10, and onLoad always requests the
     * page after loadPage.
     */
    private int loadPage = 1;
    private int loadPageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchasefragment, null);
        headerView = inflater.inflate(R.layout.purchasefragment_heardview, null);
        // Must run before anything reads the bound fields; initTopNav, initLisneter and
        // getPurchase below all use them.
        ButterKnife.bind(this, view);
        purchaseInfoList = view.findViewById(R.id.purchase_info_list);

        // Reset first so that a missing saved login, or one without a LoginID, leaves the fragment
        // logged out.
        LoginID = null;
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(), "user_info"), LoginResult.class);
        if (loginResult != null) {
            if (loginResult.getData().getLoginID() != null) {
                LoginID = loginResult.getData().getLoginID();
            }
        }

        // The raw string is kept and parsed into userSuBuResult, whose buyer status the cart
        // button checks.
        subu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
        userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
        // initListView needs purchaseInfoList, found above, and getPurchase reads etInputSeek, so
        // the first request is sent last.
        initTopNav();
        initLisneter();
        initListView();
        /**获取进行中*/
        getPurchase(1, 10, stutas, true, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; the bound fields are null from here on.
        ButterKnife.unbind(this);
    }

    private void initTopNav() {
        top2Title.setText(R.string.PurchaseTab);
        top2RadioButtonLeft.setText("\u8fdb\u884c\u4e2d");
        top2RadioButtonRight.setText("\u5df2\u7ed3\u675f");
        // Fills the cart badge; onActivityResult calls the same method again after a login or a
        // cart change.
        Configuration.setProductNum(top2GoodscarNumber, getActivity());
        top2More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: no LoginID shows the login prompt; a user whose BuyerStatus is 1
                // opens the cart with request code 500; any other user gets a toast.
                if (LoginID == null) {
                    customDialog = CustomDialog.noLogin(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // onActivityResult acts only on the result code LoginActivity returns;
                            // result code 1 reloads the saved login data.
                            startActivityForResult(intent, 200);
                        }
                    }, false, null);
                } else {
                    // userSuBuResult can be null even with a LoginID when the saved subu data
                    // yields no object; that case gets its own toast.
                    if (userSuBuResult != null) {
                        if (userSuBuResult.getData().getBuyerStatus() == 1) {
                            Intent intent = new Intent(getActivity(), MyShoppingCarActivity.class);
                            startActivityForResult(intent, 500);
                        } else {
                            Toast.makeText(getActivity(), "\u60a8\u4e0d\u662f\u91c7\u8d2d\u5546", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "\u8bf7\u767b\u5f55", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * listview
     */
    private void initListView() {
        // The adapter starts with the object created in the field initializer; later full reloads
        // hand it the new object through Update.
        adapter = new PurchaseAdapter(getContext(), purchaseFragmentResult);
        // The header is added before setAdapter, the order older platform versions require for
        // list headers.
        purchaseInfoList.addHeaderView(headerView);
        purchaseInfoList.setAdapter(adapter);
    }

    /**
     * The fragment itself handles pull-to-refresh through onRefresh, load-more through onLoad and
     * row taps through onItemClick.
     */
    private void initLisneter() {
        /**下拉刷新*/
        purchaseInfoRefreshWidget.setOnRefreshListener(this);
        /**上拉加载*/
        purchaseInfoRefreshWidget.setOnLoadListener(this);
        purchaseInfoList.setOnItemClickListener(this);

    }

    /**
     * 进行中
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.top2_radioButton_left)
    void underwayLisenter() {
        // Marks the left button as active by swapping text colors and backgrounds, then reloads
        // page 1 with the dialog shown.
        top2RadioButtonLeft.setTextColor(getResources().getColor(R.color.theme));
        top2RadioButtonRight.setTextColor(getResources().getColor(R.color.white));
        top2RadioButtonLeft.setBackground(getResources().getDrawable(R.drawable.top2_left));
        top2RadioButtonRight.setBackground(getResources().getDrawable(R.drawable.top2_right));
        stutas = 1;
        /**获取进行中*/
        getPurchase(1, 10, stutas, true, false);
    }

    /**
     * 已完成
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.top2_radioButton_right)
    void finishLisenter() {
        top2RadioButtonLeft.setTextColor(getResources().getColor(R.color.white));
        top2RadioButtonRight.setTextColor(getResources().getColor(R.color.theme));
        top2RadioButtonLeft.setBackground(getResources().getDrawable(R.drawable.top2_left_1));
        top2RadioButtonRight.setBackground(getResources().getDrawable(R.drawable.top2_right_1));
        // Status 2 asks for the other list; any text in etInputSeek still narrows it.
        stutas = 2;
        /**获取已结束*/
        getPurchase(1, 10, stutas, true, false);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.iv_seek)
    void searchLisenter() {
        /**搜索*/
        getPurchase(1, 10, stutas, true, false);
    }


    /**
     * 按状态分页获取采购信息
     */
    private void getPurchase(final int page, final int pageSize, final int Status, final boolean IsShowDialog, final boolean IsLoad) {
        // The search box is read on every call, so refresh and load-more keep the current filter.
        // An empty box sends no CompanyName at all.
        String CompanyName = etInputSeek.getText().toString();

        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "search_purchase");
        // All values go as form parameters of one POST; page and pageSize pick the slice and
        // Status picks the tab.
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("Status", Status);
        if (CompanyName != null && CompanyName.length() > 0) {
            params.put("CompanyName", CompanyName);
        }
        // With this handler type, parseResponse turns the body into the result object first, and
        // onSuccess or onFailure then receives it.
        AsyncHttp.post(PURCHASE_URL, params, new BaseJsonHttpResponseHandler<PurchaseFragmentResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :" + PURCHASE_URL);
                // Tab switches, search and the first load pass true. Refresh and load-more pass
                // false and rely on the refresh widget's own indicator, which is why later
                // branches stop that indicator only when no dialog was requested.
                if (IsShowDialog) {
                    dialog = CustomProgressDialog.show(getActivity(), "\u83b7\u53d6\u4e2d", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, PurchaseFragmentResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!IsShowDialog) {
                    purchaseInfoRefreshWidget.setRefreshing(false);
                }
                // Load-more branch: adds the page to the current data instead of replacing it.
                // The loading state is updated before the response is checked, the counter once
                // rows arrive.
                if (IsLoad) {
                    purchaseInfoRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // A toast shows the server's message unless it equals one of the two fixed
                        // strings checked here.
                        if (!response.getMsg().equals("\u83b7\u53d6\u6210\u529f") && !response.getMsg().equals("\u6682\u65e0\u6570\u636e")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        // Only code 1 changes the list; any other code leaves the shown rows as
                        // they were.
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                // After the increment below, a value above 1 means a later page,
                                // so rows are appended. Otherwise the page replaces the data.
                                loadPage += 1;
                                if (loadPage > 1) {
                                    // Rows go into the list the adapter already holds, so
                                    // notifying is enough. Example: after a reset loadPage is 1,
                                    // onLoad asks for page 2, and on success loadPage becomes 2
                                    // and those rows are appended.
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        purchaseFragmentResult.getData().add(response.getData().get(i));
                                    }
                                } else {
                                    purchaseFragmentResult.setData(response.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // A full reload restarts paging, so the next onLoad requests page 2 with size
                    // 10.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200) {
                        if (response != null) {
                            if (!response.getMsg().equals("\u83b7\u53d6\u6210\u529f") && !response.getMsg().equals("\u6682\u65e0\u6570\u636e")) {
                                ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                            }
                            if (response.getCode() == 1) {
                                // The null check covers a reply that arrives after onDestroyView
                                // has cleared the bound fields.
                                if (response.getAllcount() != null && tvInfoNumber != null) {
                                    tvInfoNumber.setText(response.getAllcount());
                                }
                                // Replaces the whole model, so rows appended by earlier load-more
                                // calls are dropped along with the old object.
                                purchaseFragmentResult = response;
                                adapter.Update(purchaseFragmentResult);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, PurchaseFragmentResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The same indicators are stopped on failure so neither the refresh nor the
                // load-more spinner stays on.
                if (!IsShowDialog) {
                    purchaseInfoRefreshWidget.setRefreshing(false);
                }
                if (IsLoad) {
                    purchaseInfoRefreshWidget.setLoading(false);
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "\u83b7\u53d6\u5931\u8d25");
            }

            @Override
            protected PurchaseFragmentResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body yields null, and onSuccess then skips every data step because it
                // checks for a null response.
                return !TextUtils.isEmpty(rawJsonData)
                        ? JsonParser.json2object(rawJsonData, PurchaseFragmentResult.class) : null;
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param number
     */
    private void getPurchasedetails(int number) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_purchasedetails");
        // Same endpoint as the list; this action returns one entry, chosen by the PurchaseID taken
        // from the tapped row.
        params.put("PurchaseID", number);
        AsyncHttp.post(PURCHASE_URL, params, new BaseJsonHttpResponseHandler<MyParticipateInpurchaseOrderDeatiledResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :" + PURCHASE_URL);
                // The detail request always shows the dialog and stores it in the same field
                // getPurchase uses.
                dialog = CustomProgressDialog.show(getActivity(), "\u83b7\u53d6\u4e2d", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyParticipateInpurchaseOrderDeatiledResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // Unlike the list request, only one fixed message is exempt from the toast
                    // here.
                    if (!response.getMsg().equals("\u83b7\u53d6\u6210\u529f")) {
                        ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        //获取的详情信息
                        Intent intent = new Intent(getActivity(), My_Participate_In_Purchase_Order_Datailed_Activity.class);
                        Bundle bundle = new Bundle();
                        // The whole parsed reply goes in as a Parcelable under "result", together
                        // with type 1 and the trader name and phone saved in onItemClick.
                        bundle.putParcelable("result", response);
                        intent.putExtras(bundle);
                        intent.putExtra("type", 1);
                        intent.putExtra("TraderName", TraderName);
                        intent.putExtra("TraderTel", TraderTel);
                        startActivityForResult(intent, 190);
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyParticipateInpurchaseOrderDeatiledResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "\u83b7\u53d6\u5931\u8d25");

            }

            @Override
            protected MyParticipateInpurchaseOrderDeatiledResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData)
                        ? JsonParser.json2object(rawJsonData, MyParticipateInpurchaseOrderDeatiledResult.class) : null;
            }
        });
    }

    /**
     * 跳转
     */
    @OnClick(R.id.top2_more)
    public void skipShoppingCar() {
        // Opens the cart without the login and buyer checks that initTopNav's listener applies.
        // The binder attaches this method to top2More, but initTopNav then replaces that listener.
        Intent intent = new Intent(getActivity(), MyShoppingCarActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        /**下拉刷新*/
        getPurchase(1, 10, stutas, false, false);
    }

    @Override
    public void onLoad() {
        /**加载更多*/
        getPurchase(loadPage + 1, loadPageSize, stutas, false, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view and is ignored; every other position maps to data index
        // position minus one, so position 3 reads index 2.
        if (position != 0) {
            //获取采购信息详情
            int number = purchaseFragmentResult.getData().get(position - 1).getPurchaseID();
            TraderName = purchaseFragmentResult.getData().get(position - 1).getTraderName();
            TraderTel = purchaseFragmentResult.getData().get(position - 1).getTraderTel();
            /**获取订单详情*/
            getPurchasedetails(number);
            Mlog.d(MTAG, "getPurchaseID:", "" + number);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code alone, whatever the request code was. Code 1 rereads the
        // saved login and subu data and the cart count; code 20 only refreshes the cart count.
        switch (resultCode) {
            case 1:
                loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(), "user_info"), LoginResult.class);
                if (loginResult != null) {
                    // Unlike onCreateView, the LoginID is copied as it is, so it becomes null
                    // again if the saved data holds none.
                    LoginID = loginResult.getData().getLoginID();
                }
                subu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
                userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                Configuration.setProductNum(top2GoodscarNumber, getActivity());
                break;
            case 20:
                /**刷新购物车*/
                Configuration.setProductNum(top2GoodscarNumber, getActivity());
                break;
            default:
                break;
        }
    }
}
