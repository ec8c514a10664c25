/*
 * Shows market quotations in two modes that share one ListView: real-time transaction prices
 * filtered by a product class picked from a horizontal class strip, and the latest supplier quotes
 * with follow and unfollow actions. onCreateView binds the views, builds the adapters and
 * listeners, reads the saved login and user data, then requests the class list; the first class in
 * that list triggers the first page of transaction prices. The isType flag records the active mode
 * and routes pull-to-refresh and load-more to the matching request, while loadPage tracks the last
 * page appended. All requests share one progress dialog field, and actions that need a login open
 * a prompt whose result comes back through onActivityResult.
 */
package com.sytavel.jandl.baixian.modules.Qucotation;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.sytavel.jandl.baixian.entity.ClassificationResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.entity.SearchNewTraderResult;
import com.sytavel.jandl.baixian.entity.SuppliersQuoteResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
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
 * 行情界面
 */

public class QuotationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshLayout.OnLoadListener {
    /**
     * Log tag passed to Mlog by every request in this class.
     */
    public static final String MTAG = "QuotationFragment";

    @Bind(R.id.top2_title)
    TextView top2Title;
    @Bind(R.id.top2_radioButton_left)
    Button top2RadioButtonLeft;
    @Bind(R.id.top2_radioButton_right)
    Button top2RadioButtonRight;
    @Bind(R.id.top2_more)
    TextView top2More;
    /**
     * Cart badge; its text is set by Configuration.setProductNum in initTopNav and again when a
     * result with code 20 returns.
     */
    @Bind(R.id.top2_goodscar_number)
    TextView top2GoodscarNumber;  //商品数量
    @Bind(R.id.top2_goodscar_layout)
    FrameLayout top2GoodscarLayout;//购物车
    @Bind(R.id.quotationnfragment_left)
    RadioButton quotationnfragmentLeft;//实时成交价
    @Bind(R.id.quotationnfragment_right)
    RadioButton quotationnfragmentRight;//供应商报价
    @Bind(R.id.quotationnfragment_radiogroup)
    RadioGroup quotationnfragmentRadiogroup;//按钮组
    @Bind(R.id.quotationnfragment_chanpingmingcheng)
    TextView quotationnfragmentChanpingmingcheng;
    @Bind(R.id.quotationnfragment_guige)
    TextView quotationnfragmentGuige;
    @Bind(R.id.quotationnfragment_jibie)
    TextView quotationnfragmentJibie;
    @Bind(R.id.quotationnfragment_jinribaojia)
    TextView quotationnfragmentJinribaojia;
    @Bind(R.id.quotationnfragment_chengjiaojia)
    TextView quotationnfragmentChengjiaojia;
    @Bind(R.id.quotationnfragment_chengjiaoshijian)
    TextView quotationnfragmentChengjiaoshijian;
    /**
     * Declared as a ListView although its id names a recycler view; it shows either quote adapter,
     * swapped according to the mode.
     */
    @Bind(R.id.quotationnfragment_my_recycler_view)
    ListView listView;
    /**
     * Project RefreshLayout handling both pull-to-refresh and load-more; this fragment is
     * registered as both listeners in initTopNav.
     */
    @Bind(R.id.quotationnfragment_swipe_refresh_widget)
    RefreshLayout quotationnfragmentSwipeRefreshWidget;
    /**
     * This layout and quotationnfragmentChanpingLayout are shown in transaction mode and hidden in
     * supplier mode.
     */
    @Bind(R.id.quotationnfragment_type_layout)
    LinearLayout quotationnfragmentTypeLayout;
    @Bind(R.id.quotationnfragment_chanping_layout) //产品名称分布
            LinearLayout quotationnfragmentChanpingLayout;
    @Bind(R.id.quotationnfragment_view)
    View quotationnfragmentView;
    /**
     * Horizontal strip of product classes backed by quotationClassAdapter.
     */
    @Bind(R.id.quotationnfragment_recyclerView)
    RecyclerView quotationnfragmentRecyclerView;


    /**
     * Inflated in onCreateView and added once to listView as a header in initTopNav, before any
     * adapter is set.
     */
    private View headerView;//头布局
    /**
     * 实时成交价
     */
    private SearchNewTraderResult searchNewTraderResult = new SearchNewTraderResult();
    /**
     * 供应商报价
     */
    private SuppliersQuoteResult suppliersQuoteResult = new SuppliersQuoteResult();
    /**
     * Built around searchNewTraderResult; requests change that object's data and then call
     * notifyDataSetChanged, so the adapter is never rebuilt.
     */
    private QuotationFragmentRealTimeTransactionAdapter quotationFragmentRealTimeTransactionAdapter;//实时成交价的adapter
    /**
     * Built around suppliersQuoteResult; it also reports follow and unfollow taps to SetFollow and
     * CancelFollow by row position.
     */
    private QuotationFragmentSuppliersQuoteAdapter quotationFragmentSuppliersQuoteAdapter;/*供应商*/

    /**
     * Parsed from the saved "user_info" JSON; it can be null when nothing has been saved.
     */
    private LoginResult loginResult;//登录返回的数据
    /**
     * null means logged out. The cart button, follow and unfollow all check it, and
     * getSupploersQuote sends it only when it is non-empty.
     */
    private String LoginID;//登录iD
    private String subu;
    /**
     * Parsed from the saved "user_subu" JSON; getBuyerStatus() == 1 is what lets the user open the
     * cart.
     */
    private UserSuBuResult userSuBuResult;
    /**
     * Holds the login prompt that is currently shown so its button handlers can dismiss it.
     */
    private CustomDialog customDialog;//登录弹出对话框
    /**
     * One progress dialog shared by all requests: each request that shows a dialog replaces it in
     * onStart, and every callback cancels whichever dialog is current.
     */
    private CustomProgressDialog dialog = null; // loading框
    private QuotationClassAdapter quotationClassAdapter;//产品分类adapter
    /**
     * Shared with quotationClassAdapter; getClassoficetion fills its data and SelectClass moves
     * the selected flag within it.
     */
    private ClassificationResult classificationResul = new ClassificationResult();//产品分类
    /**
     * Stays 0 until the class list arrives; while it is 0, onLoad, onRefresh and leftLisneter skip
     * the transaction-price request.
     */
    private int classID;//产品分类的id
    /**
     * Last page shown in the current list. Any response that is not a load-more sets it back to 1,
     * each successful load-more raises it by 1, and onLoad requests loadPage + 1.
     */
    private int loadPage = 1;//分页
    /**
     * Page size used for load-more; refreshes and mode switches pass a literal 10, and every
     * non-load response sets this field back to 10.
     */
    private int loadPageSize = 10;//每次返回数据条数
    /**
     * true in transaction-price mode and false in supplier-quote mode; set by the two top buttons
     * and read by onLoad and onRefresh.
     */
    private boolean isType = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initTopNav, which immediately uses the bound views.
        View view = inflater.inflate(R.layout.quotationfragment, null);
        headerView = inflater.inflate(R.layout.purchasefragment_heardview, null);
        ButterKnife.bind(this, view);
        initTopNav();
        // LoginID is left null when no user record is saved or the record has no data; the rest of
        // the class treats that as logged out.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(), "user_info"), LoginResult.class);
        LoginID = null;
        if (loginResult != null&&loginResult.getData()!=null) {
            LoginID = loginResult.getData().getLoginID();
        }
        // userSuBuResult is null when nothing is saved; the cart button then shows a login toast
        // instead of opening the cart.
        subu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
        userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
        // Starts the asynchronous chain: the class list first, then page 1 of transaction prices
        // for the first class.
        getClassoficetion();
        return view;
    }

    /***
     * 初始化导航栏
     **/
    private void initTopNav() {
        // The two top buttons act as the mode toggle: the left one selects transaction prices and
        // the right one supplier quotes.
        top2Title.setText("行情");
        top2RadioButtonLeft.setText("实时成交价");
        top2RadioButtonRight.setText("供应商报价");
        // Fills the cart badge from stored data as the view is created.
        Configuration.setProductNum(top2GoodscarNumber, getActivity());
        top2More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged out: shows the login prompt. Its first button only closes the prompt; the
                // second opens LoginActivity with request code 200, and the returned result code
                // is handled in onActivityResult.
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
                            startActivityForResult(intent, 200);

                        }
                    }, false, null);
                } else {

                    // Logged in: a buyer status of 1 opens the cart and any other value shows a
                    // not-a-buyer toast; with no saved user record, a login toast is shown
                    // instead.
                    if (userSuBuResult != null) {

                        if (userSuBuResult.getData().getBuyerStatus() == 1) {
                            Intent intent = new Intent(getActivity(), MyShoppingCarActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "您不是采购商", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });
        // The adapter receives classificationResul before it holds any data; getClassoficetion
        // fills it in place later and then notifies the adapter.
        quotationClassAdapter = new QuotationClassAdapter(getActivity(), classificationResul);
        quotationClassAdapter.selectClassLisenter(new SelectClass());
        // A StaggeredGridLayoutManager with one horizontal span lays the classes out as a single
        // row that scrolls sideways.
        quotationnfragmentRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        quotationnfragmentRecyclerView.setAdapter(quotationClassAdapter);

        quotationFragmentRealTimeTransactionAdapter = new QuotationFragmentRealTimeTransactionAdapter(getActivity(), searchNewTraderResult);
        quotationFragmentSuppliersQuoteAdapter = new QuotationFragmentSuppliersQuoteAdapter(getActivity(), suppliersQuoteResult);
        quotationFragmentSuppliersQuoteAdapter.setFoloewLisenter(new SetFollow());
        quotationFragmentSuppliersQuoteAdapter.setCancelFoloewLisenter(new CancelFollow());
        // The header is added before setAdapter, the order older ListView versions require.
        listView.addHeaderView(headerView);
        // Transaction prices are the starting mode, matching the initial isType = true.
        listView.setAdapter(quotationFragmentRealTimeTransactionAdapter);
        quotationnfragmentSwipeRefreshWidget.setOnRefreshListener(this);
        quotationnfragmentSwipeRefreshWidget.setOnLoadListener(this);
    }
    /**
     * Switches to transaction-price mode. It recolors both buttons, shows the class strip and its
     * header row, and attaches the transaction adapter at once, so the last loaded prices reappear
     * immediately. If a class id is known, it then refetches page 1 of that class with the
     * progress dialog.
     */
    @OnClick(R.id.top2_radioButton_left) //实时成交价
    void leftLisneter() {
        top2RadioButtonLeft.setTextColor(getResources().getColor(R.color.theme));
        top2RadioButtonRight.setTextColor(getResources().getColor(R.color.white));
        top2RadioButtonLeft.setBackground(getResources().getDrawable(R.drawable.top2_left));
        top2RadioButtonRight.setBackground(getResources().getDrawable(R.drawable.top2_right));
        isType = true;
        quotationnfragmentChanpingLayout.setVisibility(View.VISIBLE);
        quotationnfragmentTypeLayout.setVisibility(View.VISIBLE);
        listView.setAdapter(quotationFragmentRealTimeTransactionAdapter);
        if (classID != 0) {
            getSearchNewTrader(1, 10, classID, true, false);
        }
    }
    /**
     * TargetApi is present because View.setBackground needs API 16. The method switches to
     * supplier-quote mode, hides the class strip and header row, and fetches page 1 with the
     * dialog. The supplier adapter is attached only when that response succeeds, so the old list
     * stays visible until then.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.top2_radioButton_right)// 供应商报价
    void righeLisenter() {
        top2RadioButtonLeft.setTextColor(getResources().getColor(R.color.white));
        top2RadioButtonRight.setTextColor(getResources().getColor(R.color.theme));
        top2RadioButtonLeft.setBackground(getResources().getDrawable(R.drawable.top2_left_1));
        top2RadioButtonRight.setBackground(getResources().getDrawable(R.drawable.top2_right_1));
        isType = false;
        quotationnfragmentChanpingLayout.setVisibility(View.GONE);
        quotationnfragmentTypeLayout.setVisibility(View.GONE);
        getSupploersQuote(1, 10, true, false);
    }

    /***
     * 供应商报价
     **/
    private void getSupploersQuote(int page, int pageSize, final boolean IsShowDialog, final boolean IsLoad) {

        // IsShowDialog chooses between the full-screen progress dialog (button taps) and the
        // refresh widget's own spinner (pull and load). IsLoad chooses between appending rows to
        // the list and replacing the list.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getSupplierNewQuote");
        params.put("pageSize", pageSize);
        params.put("page", page);
        // The request is sent without LoginID when the user is logged out.
        if (LoginID != null && LoginID.length() > 0) {
            params.put("LoginID", LoginID);
        }
        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<SuppliersQuoteResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_ProductForm.ashx");
                // When IsShowDialog is false, no new dialog is created and the dialog field keeps
                // whatever an earlier request left there.
                if (IsShowDialog) {
                    dialog = CustomProgressDialog.show(getActivity(), "", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SuppliersQuoteResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess " + "rawJsonResponse:", rawJsonResponse);
                // parseResponse may already have cancelled the dialog, hence the isShowing check
                // before cancelling.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Requests started without the dialog came from a pull-to-refresh or a load-more,
                // so the widget's refresh spinner is stopped here.
                if (!IsShowDialog) {
                    quotationnfragmentSwipeRefreshWidget.setRefreshing(false);
                }
                // Load-more path: the footer loader is stopped first, then any new rows are
                // appended.
                if (IsLoad) {
                    quotationnfragmentSwipeRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // Any server message other than the two normal ones (fetched successfully,
                        // no data yet) is shown as a toast.
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        if (response.getCode() == 1 && response.getData() != null) {
                            // Example: after a refresh loadPage is 1, so onLoad asks for page 2;
                            // on success loadPage becomes 2 and the next onLoad asks for page 3.
                            loadPage += 1;
                            if (loadPage > 1) {
                                // Rows are appended to the existing list, so earlier pages stay
                                // visible.
                                for (int i = 0; i < response.getData().size(); i++) {
                                    suppliersQuoteResult.getData().add(response.getData().get(i));
                                }
                            } else {
                                suppliersQuoteResult.setData(response.getData());
                            }
                            quotationFragmentSuppliersQuoteAdapter.notifyDataSetChanged();

                        }
                    }
                } else {
                    // Replace path: paging restarts at page 1 as soon as the response arrives,
                    // before its status is checked.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        if (response.getCode() == 1 && response != null) {
                            // The list is replaced with the new page, then the supplier adapter is
                            // attached, which completes the switch begun in righeLisenter.
                            suppliersQuoteResult.setData(response.getData());
                            quotationFragmentSuppliersQuoteAdapter.notifyDataSetChanged();
                            listView.setAdapter(quotationFragmentSuppliersQuoteAdapter);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, SuppliersQuoteResult errorResponse) {
                // Failure cancels the dialog as well, so a failed switch or load does not leave it
                // open.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Only requests without the dialog used the refresh widget, so only they stop both
                // of its spinners here.
                if (!IsShowDialog) {
                    quotationnfragmentSwipeRefreshWidget.setRefreshing(false);
                    quotationnfragmentSwipeRefreshWidget.setLoading(false);
                }
                Mlog.d(MTAG, "getVerificationCode onFailure " + "rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");

            }

            @Override
            protected SuppliersQuoteResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // An empty body parses to null, which the success path treats as no data: the
                // status check fails and the list is left unchanged.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, SuppliersQuoteResult.class) : null;
            }
        });
    }


    /**************************
     * 实时成交价
     *****************************/
    private void getSearchNewTrader(int page, int pageSize, int classId, final boolean IsShowDialog, final boolean IsLoad) {
        // Same flow as getSupploersQuote, but filtered by classId and without LoginID. It never
        // reattaches an adapter, because leftLisneter and initTopNav have already attached the
        // transaction adapter.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "searchNewTrader");
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("classId", classId);
        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_Order.ashx", params, new BaseJsonHttpResponseHandler<SearchNewTraderResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_Order.ashx");
                if (IsShowDialog) {
                    dialog = CustomProgressDialog.show(getActivity(), "", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SearchNewTraderResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess " + "rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!IsShowDialog) {
                    quotationnfragmentSwipeRefreshWidget.setRefreshing(false);
                }
                // Load-more path: the footer loader is stopped and a successful page with data is
                // appended to searchNewTraderResult.
                if (IsLoad) {
                    quotationnfragmentSwipeRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        // loadPage advances only when the server returns code 1 with data, so a
                        // failed or empty load asks for the same page again next time.
                        if (response.getCode() == 1 && response.getData() != null) {
                            loadPage += 1;
                            if (loadPage > 1) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    searchNewTraderResult.getData().add(response.getData().get(i));
                                }

                            } else {
                                searchNewTraderResult.setData(response.getData());

                            }


                            quotationFragmentRealTimeTransactionAdapter.notifyDataSetChanged();


                        }

                    }
                } else {
                    // Replace path: page 1 of a class overwrites the current list and paging
                    // restarts at page 1.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        if (response.getCode() == 1 && response != null) {
                            searchNewTraderResult.setData(response.getData());
                            quotationFragmentRealTimeTransactionAdapter.notifyDataSetChanged();

                        }
                    }
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, SearchNewTraderResult errorResponse) {

                // Failure path: the dialog is closed and, for requests without it, both spinners
                // on the refresh widget are stopped.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!IsShowDialog) {
                    quotationnfragmentSwipeRefreshWidget.setRefreshing(false);
                    quotationnfragmentSwipeRefreshWidget.setLoading(false);
                }
                Mlog.d(MTAG, "getVerificationCode onFailure " + "rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");

            }

            @Override
            protected SearchNewTraderResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, SearchNewTraderResult.class) : null;

            }
        });
    }


    /**
     * 初始化产品分类
     */
    private void getClassoficetion() {
        // Requests the product classes using the fixed ConfigId and ParentID values; this always
        // shows the progress dialog.
        final RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);//时间
        params.put("request_type", "app");//请求类型
        params.put("action", "getChildClass");
        params.put("ConfigId", "1");
        params.put("ParentID", "0");
        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_ProductClass.ashx", params, new BaseJsonHttpResponseHandler<ClassificationResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_ProductClass.ashx");
                dialog = CustomProgressDialog.show(getActivity(), "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ClassificationResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess " + "rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Code 1 means success. All flags are cleared first, so afterwards only the first
                // class is marked selected.
                if (response != null && response.getCode() == 1) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        response.getData().get(i).setIsSelect(false);
                    }
                    response.getData().get(0).setIsSelect(true);
                    classificationResul.setData(response.getData());

                    quotationClassAdapter.notifyDataSetChanged();
                    // classID takes the first class's id here, which enables refresh, load-more
                    // and the left button's refetch in transaction mode.
                    classID = response.getData().get(0).getProductClassID();
                    // Chains straight into page 1 of transaction prices for that default class,
                    // with the dialog shown.
                    getSearchNewTrader(1, 10, classID, true, false);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ClassificationResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure " + "rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");

            }

            @Override
            protected ClassificationResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ClassificationResult.class) : null;

            }
        });
    }
    /**
     * 特别关注
     */
    private void setFollow(String LoginID, int SupplierUserID, final int position) {
        // Asks the server to add the supplier to the user's followed list. On code 1, the row at
        // position is marked followed (1) so the adapter redraws it.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add_supplier");
        params.put("LoginID", LoginID);
        params.put("SupplierUserID", SupplierUserID);
        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_UserAttention.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_UserAttention.ashx");
                dialog = CustomProgressDialog.show(getActivity(), "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess " + "rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is shown for any 200 response, whether or not the follow
                    // succeeded.
                    ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                    if (response.getCode() == 1) {
                        // position indexes suppliersQuoteResult as it was when the row was tapped.
                        suppliersQuoteResult.getData().get(position).setIsAttention(1);
                        quotationFragmentSuppliersQuoteAdapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure " + "rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "操作失败");

            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;

            }
        });
    }

    /**
     * 取消特别关注
     */
    private void cancel(String LoginID, int SupplierUserID, final int position) {
        // The reverse of setFollow: removes the supplier from the followed list and, on code 1,
        // marks the row at position as not followed (0).
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "del_supplier");
        params.put("LoginID", LoginID);
        params.put("SupplierUserID", SupplierUserID);
        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_UserAttention.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_UserAttention.ashx");
                dialog = CustomProgressDialog.show(getActivity(), "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess " + "rawJsonResponse:", rawJsonResponse);

                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                    if (response.getCode() == 1) {
                        suppliersQuoteResult.getData().get(position).setIsAttention(0);
                        quotationFragmentSuppliersQuoteAdapter.notifyDataSetChanged();
                    }
                }
                // Here the dialog is cancelled after the list update, without the isShowing check
                // that the other handlers use.
                dialog.cancel();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure " + "rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "操作失败");
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls every @Bind field.
        ButterKnife.unbind(this);

    }

    /**
     * Empty: the fragment implements View.OnClickListener but handles no clicks in this method.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Load-more from the RefreshLayout: requests the page after loadPage in the active mode,
     * without the dialog. In transaction mode with no class yet, the loader is stopped at once.
     */
    @Override
    public void onLoad() {
        if (isType) {
            if (classID != 0) {
                getSearchNewTrader(loadPage+1, loadPageSize, classID, false, true);
            }else {
                quotationnfragmentSwipeRefreshWidget.setLoading(false);
            }
        } else {
            getSupploersQuote(loadPage+1, loadPageSize, false, true);
        }

    }

    /**
     * Pull-to-refresh: reloads page 1 of the active mode using the widget's spinner instead of the
     * dialog. The response handler sets loadPage back to 1.
     */
    @Override
    public void onRefresh() {

        if (isType) {
            if (classID != 0) {
                getSearchNewTrader(1, 10, classID, false, false);
            }else {
                quotationnfragmentSwipeRefreshWidget.setRefreshing(false);
            }
        } else {
            getSupploersQuote(1, 10, false, false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. Code 1 rereads the saved login and user data so
        // later taps see the new LoginID, code 20 refreshes the cart badge, and any other code is
        // ignored.
        switch (resultCode) {
            case 1:
                loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(), "user_info"), LoginResult.class);
                if (loginResult != null) {
                    LoginID = loginResult.getData().getLoginID();
                }
                subu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
                userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                break;
            case 20:
                Configuration.setProductNum(top2GoodscarNumber, getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * Callback from the class strip. It records the tapped class's id, moves the selected flag to
     * that class alone, and fetches page 1 of it with the dialog. A class whose id is 0 only
     * changes the highlight.
     */
    class SelectClass implements QuotationClassAdapter.SelectClass {

        @Override
        public void selectpositon(int position) {
            classID = classificationResul.getData().get(position).getProductClassID();
            for (int i = 0; i < classificationResul.getData().size(); i++) {
                classificationResul.getData().get(i).setIsSelect(false);
            }
            classificationResul.getData().get(position).setIsSelect(true);
            quotationClassAdapter.notifyDataSetChanged();
            if (classID != 0) {
                getSearchNewTrader(1, 10, classID, true, false);

            }

        }
    }

    /**
     * Follow tap from a supplier row. When logged out, it shows the same login prompt as the cart
     * button; when logged in, it passes that row's UserID and position to setFollow.
     */
    class SetFollow implements QuotationFragmentSuppliersQuoteAdapter.Follow {
        @Override
        public void follow(int position) {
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
                        startActivityForResult(intent, 200);
                    }
                }, false, null);
            } else {
                setFollow(LoginID, suppliersQuoteResult.getData().get(position).getUserID(), position);
            }

        }
    }

    /**
     * Unfollow tap from a supplier row, mirroring SetFollow: it shows the login prompt when logged
     * out, and otherwise passes the row's UserID and position to cancel.
     */
    class CancelFollow implements QuotationFragmentSuppliersQuoteAdapter.CancelFollow {
        @Override
        public void cancelFollow(int position) {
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
                        startActivityForResult(intent, 200);
                    }
                }, false, null);
            } else {
                cancel(LoginID, suppliersQuoteResult.getData().get(position).getUserID(), position);

            }

        }
    }
}
