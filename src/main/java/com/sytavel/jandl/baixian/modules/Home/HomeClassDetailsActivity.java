/*
 * Shows the products of one product class, passed in through the Intent, and lets the user narrow
 * it by two levels of child classes, search by name, pull to refresh, page further results and add
 * items to the cart. onCreate restores the login and buyer status from SharedPreferences, then
 * calls getClassoficetion(false), which picks the first child class and calls searchResources.
 * searchResources either replaces homeClassDetails, the model the adapter shows, or appends a page
 * to it. getGoodsNumber and addGoodsCar write the cart count into that model, into the stored
 * "CarProudctNum" value and into the top badge. All request handlers share the one progress dialog
 * field, and the class selection state (ProductClassID, twoClassID, threeClassID, classType,
 * isChooseTwoClass) decides what each search and child-class query sends.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddGoodsCarResylt;
import com.sytavel.jandl.baixian.entity.ClassificationResult;
import com.sytavel.jandl.baixian.entity.GoodsNumberResult;
import com.sytavel.jandl.baixian.entity.HomeClassDetails;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResourcesFragmentResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.adapter.HomeClassAdapter;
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
 * Implements both listeners of the refresh widget. onRefresh reloads page one in replace mode and
 * onLoad appends the next page.
 */
public class HomeClassDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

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
    @Bind(R.id.home_calss_oneList)
    TextView homeCalssOneList;
    @Bind(R.id.home_calss_twoList)
    TextView homeCalssTwoList;

    @Bind(R.id.home_class_input_seek)
    EditText homeClassInputSeek;
    @Bind(R.id.home_class_iv_seek)
    ImageView homeClassIvSeek;
    @Bind(R.id.resourcesfragment_search_layout)
    LinearLayout resourcesfragmentSearchLayout;
    @Bind(R.id.home_class_tv_info_number)
    TextView homeClassTvInfoNumber;
    @Bind(R.id.home_class_listview)
    ListView homeClassListview;
    @Bind(R.id.home_class_refresh_widget)
    RefreshLayout homeClassRefreshWidget;


    /**
     * Built once in setAdapter. Later changes reach it either through Update with a new model or
     * through notifyDataSetChanged after homeClassDetails is changed in place.
     */
    private HomeClassAdapter adapter;
    /**
     * One progress dialog shared by all four request handlers. Each onStart that shows a dialog
     * overwrites this field, and every callback cancels whichever dialog is stored here at that
     * moment.
     */
    private CustomProgressDialog dialog = null;
    public static final String MTAG = "HomeClassDetailsActivity";

    private LoginResult loginResult;
    private UserSuBuResult userSuBuResult;
    private CustomDialog customDialog;
    private String LoginID;
    /**
     * Number of the last page appended. onLoad asks for loadPage + 1, and any search that is not a
     * load resets it to 1.
     */
    private int loadPage = 1;
    private int loadPageSize = 10;

    private String subu;

    /**
     * Model behind the adapter. A fresh search replaces it with the response, and a load adds the
     * new rows to its list.
     */
    private HomeClassDetails homeClassDetails = new HomeClassDetails();
    private ResourcesFragmentResult resourcesFragmentResult = new ResourcesFragmentResult();
    private GoodsNumberResult goodsNumberResult = new GoodsNumberResult();
    private View headerView;

    /**
     * Class id sent with every search. It changes with each selection in the class dialog.
     */
    private String ProductClassID;
    private String ProductClassName;
    /**
     * Keeps the class id from the Intent unchanged, so choosing "全部" on the first button can go
     * back to the starting class.
     */
    private String ProductClassID_1;

    /**
     * Parent id for the first button's child query. threeClassID is the parent for the second
     * button's query.
     */
    private String twoClassID;
    private String threeClassID;
    /**
     * Becomes true once a first-level child is chosen or picked automatically. Until then the
     * second button only shows a toast.
     */
    private boolean isChooseTwoClass;
    // 1: 第一个分类按钮; 2: 第二个分类按钮
    private int classType = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_class_details);
        // Inflated without a parent so it can be added as a list header in setAdapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        ButterKnife.bind(this);
        // LoginID stays null when no login is stored, and null LoginID is what sends cart actions
        // to the login dialog.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        if (loginResult != null) {
            if (loginResult.getData().getLoginID() != null) LoginID = loginResult.getData().getLoginID();
        }
        // Stored buyer status JSON. A null userSuBuResult makes cart actions show the "请登录" toast
        // even when LoginID is set.
        subu = SharedPreferencesUtils.getStringValue(HomeClassDetailsActivity.this, "user_subu");
        userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
        ProductClassID = getIntent().getStringExtra("ProductClassID");
        // Reads the same extra twice: ProductClassID changes with later selections, while
        // ProductClassID_1 keeps the starting value.
        ProductClassID_1 = getIntent().getStringExtra("ProductClassID");
        ProductClassName = getIntent().getStringExtra("ProductClassName");
        // The first child query is built from twoClassID, so it lists the direct children of the
        // passed class.
        twoClassID = ProductClassID;
        initTopNav();
        // The adapter must exist before any request starts, because the response callbacks update
        // it.
        setAdapter(homeClassDetails);
        // Passing false skips the selection dialog and picks the first child automatically, which
        // then starts the first search.
        getClassoficetion(false);

    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText(ProductClassName);
        topGoodscarLayout.setVisibility(View.VISIBLE);
        // Called here and again each time the stored cart count changes, so the badge follows
        // "CarProudctNum".
        Configuration.setProductNum(topGoodscarNumber, this);
        // Three outcomes for the cart icon. Without a login, a dialog offers the login screen
        // (request 200). A logged-in buyer whose status is 1 opens the cart (request 500). Anyone
        // else gets a toast.
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mlog.d(MTAG, " ProductClassID  :" + 1);
                if (LoginID == null) {
                    Mlog.d(MTAG, " ProductClassID  :" + 2);
                    customDialog = CustomDialog.noLogin(HomeClassDetailsActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customDialog.dismiss();
                            Intent intent = new Intent(HomeClassDetailsActivity.this, LoginActivity.class);
                            intent.putExtra("isResources", true);
                            // The login screen's answer comes back in onActivityResult with result
                            // code 1.
                            startActivityForResult(intent, 200);
                        }
                    }, false, null);
                } else {
                    Mlog.d(MTAG, " ProductClassID  :" + 3);
                    if (userSuBuResult != null) {
                        Mlog.d(MTAG, " ProductClassID  :" + 4);
                        if (userSuBuResult.getData().getBuyerStatus() == 1) {
                            Intent intent = new Intent(HomeClassDetailsActivity.this, MyShoppingCarActivity.class);
                            startActivityForResult(intent, 500);
                        } else {
                            Mlog.d(MTAG, " ProductClassID  :" + 5);
                            Toast.makeText(HomeClassDetailsActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Mlog.d(MTAG, " ProductClassID  :" + 6);
                        Toast.makeText(HomeClassDetailsActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        homeClassRefreshWidget.setOnRefreshListener(this);
        homeClassRefreshWidget.setOnLoadListener(this);
        // The first button shows the passed class name until a child class is chosen.
        homeCalssOneList.setText(ProductClassName);
    }

    /**
     * Adds the header before setAdapter, an order older ListView versions require. Each call adds
     * one more header, so this runs once, from onCreate.
     */
    private void setAdapter(HomeClassDetails homeClassDetails) {
        adapter = new HomeClassAdapter(HomeClassDetailsActivity.this, homeClassDetails);
        adapter.addGoodsLisenter(new AddGoods());
        homeClassListview.addHeaderView(headerView);
        homeClassListview.setAdapter(adapter);
    }

    @OnClick(R.id.home_calss_oneList)
    void oneListLisenter() {
        // classType 1 makes the query use twoClassID, and isSelect true shows the dialog instead
        // of picking a child automatically.
        classType = 1;
        getClassoficetion(true);
    }

    @OnClick(R.id.home_calss_twoList)
    void twoListLisenter() {
        // The second level lists the children of threeClassID, which is only set after a
        // first-level choice. The flag blocks the query before then.
        if (isChooseTwoClass == false) {
            Toast.makeText(HomeClassDetailsActivity.this, "请先选择类型", Toast.LENGTH_SHORT).show();
        } else {
            classType = 2;
            getClassoficetion(true);
        }
    }

    @OnClick(R.id.home_class_iv_seek)
    void searchLisenter() {
        // Text that is empty or only whitespace is rejected. Otherwise the search starts at page 1
        // with size 10, with the dialog shown, in replace mode.
        if (TextUtils.isEmpty(homeClassInputSeek.getText().toString().trim())) {
            ToastUtil.getInstance().showToast(this, "产品名称不能为空");
        } else {
            searchResources(1, 10, true, false);
        }
    }

    /**
     * IsShowDialog true marks a search started by the user. False marks a refresh or load, whose
     * callbacks also stop the widget's indicators. IsLoad true appends the page instead of
     * replacing the model.
     */
    private void searchResources(int page, int pageSize, final boolean IsShowDialog, final boolean IsLoad) {
        String ProductName = homeClassInputSeek.getText().toString().trim();
        Mlog.d(MTAG, " ProductClassID  :" + ProductClassID);
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "searchProduct");
        params.put("pageSize", pageSize);
        params.put("page", page);
        // An empty name or an empty ClassID is left out of the request instead of being sent as
        // blank.
        if (ProductName.length() > 0)
            params.put("ProductName", ProductName);
        if (ProductClassID != null && ProductClassID.length() > 0)
            params.put("ClassID", ProductClassID);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Product.ashx", params, new BaseJsonHttpResponseHandler<HomeClassDetails>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Product.ashx");
                // A refresh or load shows no dialog, so the shared field keeps whatever dialog an
                // earlier request stored.
                if (IsShowDialog)
                    dialog = CustomProgressDialog.show(HomeClassDetailsActivity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HomeClassDetails response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) dialog.cancel();
                if (!IsShowDialog)
                    homeClassRefreshWidget.setRefreshing(false);
                if (IsLoad) {
                    homeClassRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // Only messages other than the two routine ones are shown to the user.
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(HomeClassDetailsActivity.this, response.getMsg());
                        }
                        if (response.getCode() == 1 && response.getData() != null) {
                            // Keeps the counter equal to the page just loaded. For example,
                            // loadPage is 1, onLoad requests page 2, the success raises loadPage
                            // to 2 and appends those rows, and the next onLoad asks for page 3.
                            loadPage++;
                            if (loadPage > 1)
                                for (int i = 0; i < response.getData().size(); i++) {
                                    homeClassDetails.getData().add(response.getData().get(i));
                                }
                            else
                                homeClassDetails.setData(response.getData());
                            adapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // A fresh result restarts paging, so the next onLoad requests page 2.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(HomeClassDetailsActivity.this, response.getMsg());
                        }
                        if (response.getCode() == 1 && response != null) {

                            // The response's total count goes into the count text beside the list.
                            if (response.getAllcount() != null && homeClassTvInfoNumber != null)
                                homeClassTvInfoNumber.setText(response.getAllcount());
                            homeClassDetails = null;
                            homeClassDetails = response;
                            // Seeds the new model with the stored cart count before the adapter
                            // sees it. getGoodsNumber then replaces it with the server's count for
                            // logged-in users.
                            homeClassDetails.setShopNumber(SharedPreferencesUtils.getIntValue(HomeClassDetailsActivity.this, "CarProudctNum"));
                            adapter.Update(homeClassDetails);
                            if (LoginID != null)
                                getGoodsNumber();
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, HomeClassDetails errorResponse) {
                if (dialog.isShowing()) dialog.cancel();
                // Only refresh and load requests have widget indicators to stop. A user search has
                // only the dialog to close.
                if (!IsShowDialog) {
                    homeClassRefreshWidget.setRefreshing(false);
                    homeClassRefreshWidget.setLoading(false);
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(HomeClassDetailsActivity.this, "获取失败");
            }

            @Override
            protected HomeClassDetails parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) dialog.cancel();
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, HomeClassDetails.class) : null;
            }
        });
    }

    /**
     * Asks the server for the cart count of LoginID. With code 1, the count goes into the model,
     * the adapter, the stored "CarProudctNum" value and the badge, in that order.
     */
    private void getGoodsNumber() {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "count");
        params.put("LoginID", LoginID);
        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<GoodsNumberResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GoodsNumberResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) dialog.cancel();
                if (statusCode == 200 && response != null) {
                    // Every message except the expected success text is shown as a toast.
                    if (!response.getMsg().equals("获取成功!")) {
                        ToastUtil.getInstance().showToast(HomeClassDetailsActivity.this, response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        goodsNumberResult = response;
                        homeClassDetails.setShopNumber(response.getData());
                        adapter.notifyDataSetChanged();
                        SharedPreferencesUtils.setIntValue(HomeClassDetailsActivity.this, "CarProudctNum", response.getData());
                        Configuration.setProductNum(topGoodscarNumber, HomeClassDetailsActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GoodsNumberResult errorResponse) {
                if (dialog.isShowing()) dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
            }

            @Override
            protected GoodsNumberResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) dialog.cancel();
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, GoodsNumberResult.class) : null;
            }
        });
    }

    /**
     * position indexes homeClassDetails.getData(), so it must be a row index in the model the
     * adapter is showing. The request always adds quantity 1, and the server's reply carries the
     * new cart total.
     */
    private void addGoodsCar(final int position) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add");
        params.put("LoginID", LoginID);
        params.put("ProductID", homeClassDetails.getData().get(position).getProductID());
        params.put("Quantity", "1");
        AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<AddGoodsCarResylt>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                dialog = CustomProgressDialog.show(HomeClassDetailsActivity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddGoodsCarResylt response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) dialog.cancel();
                if (statusCode == 200 && response != null) {

                    // The server's message is shown whether or not the add succeeded.
                    ToastUtil.getInstance().showToast(HomeClassDetailsActivity.this, response.getMsg());

                    if (response.getCode() == 1) {
                        // ProductNum from the reply is the new total, written to the same three
                        // places getGoodsNumber updates.
                        homeClassDetails.setShopNumber(response.getProductNum());
                        adapter.notifyDataSetChanged();
                        SharedPreferencesUtils.setIntValue(HomeClassDetailsActivity.this, "CarProudctNum", response.getProductNum());
                        Configuration.setProductNum(topGoodscarNumber, HomeClassDetailsActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddGoodsCarResylt errorResponse) {
                if (dialog.isShowing()) dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
            }

            @Override
            protected AddGoodsCarResylt parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) dialog.cancel();
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, AddGoodsCarResylt.class) : null;
            }
        });
    }

    // 二级分类
    // 1 : 二级;2 : 三级

    private void getClassoficetion(final boolean isSelect) {
        // Fetches the child classes of twoClassID when classType is 1, or of threeClassID when it
        // is 2. With isSelect true the user picks from a dialog; with false the first child is
        // chosen automatically.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getChildClass");
        params.put("ConfigId", "1");
        if (classType == 1) params.put("ParentID", twoClassID);
        else params.put("ParentID", threeClassID);

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx", params, new BaseJsonHttpResponseHandler<ClassificationResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx");
                dialog = CustomProgressDialog.show(HomeClassDetailsActivity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ClassificationResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) dialog.cancel();
                // Anything but code 1, including an unparsed empty body, leaves the selection and
                // the list unchanged.
                if (response != null && response.getCode() == 1) {
                    if (isSelect) {
                        customDialog = CustomDialog.getHomeClassificationDialog(HomeClassDetailsActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing at level 1 relabels the first button, resets the second
                                // to "全部" and makes the choice the parent for level 2. At level 2
                                // only the second label changes. Either way the choice becomes the
                                // search class and a fresh search runs.
                                isChooseTwoClass = true;
                                if (classType == 1) {
                                    homeCalssOneList.setText(CustomDialog.className());
                                    homeCalssTwoList.setText("全部");
                                    threeClassID = CustomDialog.classID() + "";
                                } else
                                    homeCalssTwoList.setText(CustomDialog.className());
                                ProductClassID = CustomDialog.classID() + "";
                                customDialog.dismiss();
                                searchResources(1, 10, true, false);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "全部" at level 1 restores the starting class and locks the second
                                // button again. At level 2 it widens the search back to the
                                // first-level choice held in threeClassID.
                                if (classType == 1) {
                                    isChooseTwoClass = false;
                                    homeCalssOneList.setText("全部");
                                    homeCalssTwoList.setText("全部");
                                    twoClassID = ProductClassID_1;
                                    threeClassID = "";
                                    ProductClassID = ProductClassID_1;
                                } else {
                                    isChooseTwoClass = true;
                                    homeCalssTwoList.setText("全部");
                                    ProductClassID = threeClassID;
                                }
                                customDialog.dismiss();
                                searchResources(1, 10, true, false);
                            }
                        }, true, null, response);
                    } else if (response.getData() != null && response.getData().size() > 0) {
                        isChooseTwoClass = true;
                        homeCalssOneList.setText(response.getData().get(0).getProductClassName());
                        homeCalssTwoList.setText("全部");
                        threeClassID = response.getData().get(0).getProductClassID() + "";
                        ProductClassID = response.getData().get(0).getProductClassID() + "";
                        searchResources(1, 10, true, false);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ClassificationResult errorResponse) {
                if (dialog.isShowing()) dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(HomeClassDetailsActivity.this, "获取失败");
            }

            @Override
            protected ClassificationResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) dialog.cancel();
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ClassificationResult.class) : null;
            }
        });
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Result code 1 is what this screen returns to its caller, here and on the back key.
        setResult(1);
        finish();
    }

    @Override
    public void onRefresh() {
        searchResources(1, 10, false, false);
    }

    @Override
    public void onLoad() {
        // Requests the page after the last one appended, keeping the current page size.
        searchResources(loadPage + 1, loadPageSize, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. Code 1 carries the login data from
        // the login screen and triggers a cart count fetch. Code 20 rereads the stored count into
        // the model, the adapter and the badge.
        switch (resultCode) {
            case 1:
                Bundle bundle = data.getExtras();
                loginResult = (LoginResult) bundle.getParcelable("user_info");
                LoginID = loginResult.getData().getLoginID();
                userSuBuResult = (UserSuBuResult) bundle.getSerializable("subu");
                getGoodsNumber();
                break;
            case 20:
                homeClassDetails.setShopNumber(SharedPreferencesUtils.getIntValue(HomeClassDetailsActivity.this, "CarProudctNum"));
                adapter.Update(homeClassDetails);
                Configuration.setProductNum(topGoodscarNumber, HomeClassDetailsActivity.this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back-key event, with repeat count 0, finishes with result 1. Repeated
        // events and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(1);
            finish();

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Adapter callback for a row's add button. It uses the same login and buyer checks as the cart
     * icon, but its login intent has no "isResources" extra. A buyer with status 1 gets the item
     * added at that row.
     */
    class AddGoods implements HomeClassAdapter.homeAddGoods {
        @Override
        public void add(int position) {
            if (LoginID == null) {
                customDialog = CustomDialog.noLogin(HomeClassDetailsActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        Intent intent = new Intent(HomeClassDetailsActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 200);
                    }
                }, false, null);
            } else {
                if (userSuBuResult != null) {
                    if (userSuBuResult.getData().getBuyerStatus() == 1)
                        addGoodsCar(position);
                    else
                        Toast.makeText(HomeClassDetailsActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(HomeClassDetailsActivity.this, "请登录", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
