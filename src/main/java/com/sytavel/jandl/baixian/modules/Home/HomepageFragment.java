/*
 * Builds the home screen: a product-form list under a header holding a banner slider, a type grid
 * and three action buttons, with a top bar showing a cart counter. On creation it reads the app
 * version and the stored login data, binds views, wires listeners and then loads content: from the
 * server when a network is up, otherwise from JSON cached in shared preferences under banner,
 * allTypeList and goodsTypeList. Each request posts sign, time, request_type and an action; the
 * list, banner and type requests store their raw JSON on success. Login state gates the action
 * buttons and is reloaded when a started activity returns result code 1. A version check can offer
 * an update, which a worker thread downloads and installs only if its signature matches the
 * installed app.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.customizedview.SlideView;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedResult;
import com.sytavel.jandl.baixian.entity.ResourcesFragmentResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.entity.VersionResult;
import com.sytavel.jandl.baixian.modules.Home.adapter.HomeListAdapter;
import com.sytavel.jandl.baixian.modules.Home.adapter.HomeTypeAdapter;
import com.sytavel.jandl.baixian.modules.Home.model.AllTypeResult;
import com.sytavel.jandl.baixian.modules.Home.model.BannerResult;
import com.sytavel.jandl.baixian.modules.Home.model.GoodsTypeList;
import com.sytavel.jandl.baixian.modules.Home.ui.NoScrollGridView;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.Resourcess.ResourcesFragmentAdapter;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.My_Resource_List_Throught_Detailed_Activity;
import com.sytavel.jandl.baixian.modules.User.WebViewActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.FileUtil;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.NetworkUtil;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the listener for pull-to-refresh, load-more, header button clicks and type-grid item
 * clicks, so each of those callbacks is implemented below.
 */
public class HomepageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
        ,View.OnClickListener,RefreshLayout.OnLoadListener ,AdapterView.OnItemClickListener{
    /**
     * These three buttons are found inside headerView rather than bound by ButterKnife, because
     * they live in the list header and not in the fragment's own layout.
     */
    private TextView tv_one_key_release;
    private TextView tv_one_click_purchase;
    private TextView tv_help_me_find;
    /**
     * The six annotated top-bar fields are filled by the generated ViewBinder during
     * ButterKnife.bind and cleared in onDestroyView, so they are only usable between those two
     * points.
     */
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_goodscar_number)
    TextView topGoodscarNumber;
    @Bind(R.id.top_goodscar_layout)
    FrameLayout topGoodscarLayout;
    @Bind(R.id.top_more)
    TextView topMore;
    /**
     * One field is shared by all three not-logged-in prompts, so the dialog's button listeners
     * dismiss whichever prompt was created last.
     */
    private CustomDialog customDialog;
    private View headerView;
    /**
     * subu holds the raw JSON stored under user_subu, and userSuBuResult is its parsed form; its
     * BuyerStatus and SupplierStatus values must equal 1 before the purchase and release actions
     * open.
     */
    private String subu;
    private UserSuBuResult userSuBuResult;
    /**
     * A null LoginID is what the click handlers treat as logged out; it is set only when the
     * stored user_info parses and has data.
     */
    private String LoginID;
    private LoginResult loginResult;
    /**
     * Static, so every instance shares one list reference; initAllView overwrites it each time a
     * view is created.
     */
    public static ListView myListview;
    private String loginId;
    private RefreshLayout refreshLayout;
    private HomeListAdapter adapter;
    private View footerView;
    /**
     * Both are read from PackageInfo in onCreateView; getVersion later strips Version down to
     * digits, so after a successful check it no longer holds the display name.
     */
    private int VersionCode;
    private String Version;
    /**
     * AppUrl is filled by getVersion before checkVersion is shown and read by the download thread,
     * so an update can only start after a successful version response.
     */
    private String AppUrl;

    /**
     * 用于下载更新的方法，DOWN_OK表示下载成功，DOWN_ERROR表示下载失败
     */
    private static final int DOWN_OK = 1;
    private static final int DOWN_ERROR = 2;
    /**
     * Ten seconds, applied to both the connect and the read timeout of the update download.
     */
    private static final int TIMEOUT = 10 * 1000;
    /**
     * The install intent is started through the activity, so the result for this request code goes
     * to the activity rather than to this fragment.
     */
    public static final int INIT_DOWNLOADER_CONFIRM_INSTALL = 18;
    SlideView homefragmentSlideview;
    /**
     * Filled only by a successful online banner fetch, in the same order as the image URLs, so a
     * slide's position indexes its link; the offline cache path never sets it.
     */
    public static String[] AdLink = null; //首页广告链接

    //GridView展示的类型UI
    private NoScrollGridView gv_type_list;

    //通用的Type适配器
    private HomeTypeAdapter homeTypeAdapter = null;

    //GridView展示的类型数据
    private ArrayList<GoodsTypeList.GoodsType> listType = null;

    final String MTAG = "HomePageFragment";

    private  ArrayList<AllTypeResult> list = null;

    public CustomProgressDialog lodinDialog = null;
    /**
     * Set by getPurchaseDetailed while a detail request runs; searchResources cancels it in
     * onFinish if one exists.
     */
    private CustomProgressDialog dialog = null;

    /**
     * The order matters: ButterKnife must bind before init touches the top bar, initAllView must
     * find the list and header views before setAdapter uses them, and initData needs the adapter,
     * grid and refresh layout to exist. Both layouts are inflated without a parent, so their root
     * layout params from XML are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homepagefragment,null);
        headerView = inflater.inflate(R.layout.home_header,null);
        // If the package lookup fails the stack trace is printed and Version and VersionCode keep
        // their defaults.
        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            Version = info.versionName;
            VersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The login state comes from two stored JSON strings; LoginID stays null unless user_info
        // parses into a result that has data.
        subu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
        userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
        LoginID = null;
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(),
                "user_info"), LoginResult.class);
        if(loginResult!=null && loginResult.getData() != null){
            LoginID = loginResult.getData().getLoginID();
        }
        ButterKnife.bind(this, view);
        init();
        initAllView(view,headerView);
        setAdapter();
        initData();

        return view;
    }

    /**
     * Fires four independent asynchronous requests whose callbacks may arrive in any order; the
     * product list asks for page 1 with 6 rows, no dialog and no append.
     */
    private void initRequest() {
        getBannerList();
        searchResources(1,6,false,false);
        getGoodsTypeList();
        getVersion();
    }

    /**
     * The adapter is built over the shared resourcesFragmentResult, which starts empty, so later
     * replacements of that field must also reach the adapter through Update. The header is added
     * before setAdapter, which older ListView versions require. Item taps in the adapter call back
     * into PurchaseDetailed.
     */
    private void setAdapter() {
        resourcesFragmentAdapter = new ResourcesFragmentAdapter(getActivity(),resourcesFragmentResult,true);
        resourcesFragmentAdapter.setPurchaseDetailed(new PurchaseDetailed());
        myListview.addHeaderView(headerView);
        myListview.setAdapter(resourcesFragmentAdapter);
    }

    /**
     * Runs at start-up and on every pull-to-refresh. When offline it rebuilds the banner, the
     * product list and the type grid from the last cached JSON, skipping any part whose cache is
     * empty.
     */
    private void initData() {
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            initRequest();
        } else {
            String bannerJson = SharedPreferencesUtils.getStringValue(getActivity(), "banner");
            if (bannerJson != null && bannerJson.length() > 0) {
                BannerResult bannerResult = JsonParser.json2object(bannerJson, BannerResult.class);
                List<String> url = new ArrayList<>();
                String[] urls = null;
                // When the cached banner has no entries urls stays null and showPage receives
                // null; AdLink is not filled on this path, so banner taps do nothing.
                if (bannerResult.getData() != null && bannerResult.getData().size() != 0) {
                    for (int i = 0; i < bannerResult.getData().size(); i++) {
                        url.add("http://www.shop.example" + bannerResult.getData().get(i).getAdPath());
                    }
                    urls = new String[bannerResult.getData().size()];
                    urls = url.toArray(urls);
                }
                showPage(urls);
            }
            String allTypeListJson = SharedPreferencesUtils.getStringValue(getActivity(), "allTypeList");
            if (allTypeListJson != null && allTypeListJson.length() > 0) {
                // The allTypeList cache is written by searchResources, so it is parsed as the
                // product-list result and passed to the adapter.
                ResourcesFragmentResult resourcesFragmentResult = JsonParser.json2object(allTypeListJson, ResourcesFragmentResult.class);
                resourcesFragmentAdapter.Update(resourcesFragmentResult);
            }
            String goodsTypeListJson = SharedPreferencesUtils.getStringValue(getActivity(), "goodsTypeList");
            if (goodsTypeListJson != null && goodsTypeListJson.length() > 0) {
                GoodsTypeList goodsTypeList = JsonParser.json2object(goodsTypeListJson, GoodsTypeList.class);
                if (goodsTypeList.getData() != null && goodsTypeList.getData().size() != 0) {
                    listType = goodsTypeList.getData();
                    homeTypeAdapter = new HomeTypeAdapter(getContext(), listType);
                    gv_type_list.setAdapter(homeTypeAdapter);
                }
            }
            // No request runs on the offline path, so no onFinish will stop the spinner; it is
            // stopped here before the toast.
            refreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(),"暂无网络",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The refresh layout drives both onRefresh and onLoad on this fragment. The header buttons and
     * grid are looked up in headerView, since they are not in the fragment's main view.
     */
    private void initAllView(View view,View headerView){
        footerView = getActivity().getLayoutInflater().inflate(R.layout.footerview,null);
        refreshLayout = view.findViewById(R.id.swipe_refresh_widget);
        myListview = view.findViewById(R.id.my_home_list);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);

        tv_one_key_release = headerView.findViewById(R.id.tv_one_key_release);
        tv_one_click_purchase = headerView.findViewById(R.id.tv_one_click_purchase);
        tv_help_me_find = headerView.findViewById(R.id.tv_help_me_find);
        gv_type_list = headerView.findViewById(R.id.gv_type_list);
        homefragmentSlideview = headerView.findViewById(R.id.homefragment_slideview);

        tv_help_me_find.setOnClickListener(this);
        tv_one_key_release.setOnClickListener(this);
        tv_one_click_purchase.setOnClickListener(this);
        gv_type_list.setOnItemClickListener(this);
    }


    private void initHeaderViewData() {
        homeTypeAdapter = new HomeTypeAdapter(getContext(),listType);
        refreshLayout.setLoading(true);
        gv_type_list.setAdapter(homeTypeAdapter);
    }

    private void initHomeList(){
    }

    /**
     * Sets up the top bar: fixed title, no back button, visible cart counter filled by
     * Configuration.setProductNum. The more button runs a three-way gate: logged out shows a
     * prompt whose second button opens login with request code 200, a stored user with BuyerStatus
     * 1 opens the cart with request code 500, and any other case shows a toast.
     */
    private void init() {
        topMenu.setText("");
        topTitle.setText("首页");
        topBack.setVisibility(View.GONE);
        topGoodscarLayout.setVisibility(View.VISIBLE);
        Configuration.setProductNum(topGoodscarNumber,getActivity());
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginID == null) {
                    customDialog = CustomDialog.noLogin(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            HomepageFragment.this.startActivityForResult(intent, 200);
                        }
                    }, false, null);
                } else if (userSuBuResult != null) {
                    // A LoginID without stored user_subu data falls through to the final toast
                    // instead of opening the cart.
                    if (userSuBuResult.getData().getBuyerStatus() == 1) {
                        Intent intent = new Intent(getActivity(), MyShoppingCarActivity.class);
                        HomepageFragment.this.startActivityForResult(intent, 500);
                    } else {
                        Toast.makeText(getActivity(), "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Pull-to-refresh reloads everything through initData, which also decides between network and
     * cache.
     */
    @Override
    public void onRefresh() {
        initData();
    }
    @Override
    public void onLoad() {
        refreshLayout.setLoading(false);
    }

    /**
     * Sets the slider height to 44 percent of the screen width before loading images; for a
     * 1080-pixel-wide screen that is (int)(1080 * 0.44) = 475 pixels. imagurl may be null when no
     * banner data exists.
     */
    private void showPage(String [] imagurl){
        //首先根据屏幕重绘高度
        WindowManager wm = getActivity().getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = homefragmentSlideview.getLayoutParams();
        lp.height = (int) (screenWidth*0.44);
        homefragmentSlideview.setLayoutParams(lp);

        homefragmentSlideview.setImageUrls(imagurl);

        //设置点击事件
        homefragmentSlideview.setOnClickImageListener(new SlideView.OnClickImageListener() {
            @Override
            public void onClick(View v, int position) {
                // 离线时广告链接尚未加载
                if (AdLink == null || position >= AdLink.length) {
                    return;
                }
                //根据不同的广告 来跳转
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title","");
                // The web view opens only for a non-blank link; the title extra is always empty.
                if(AdLink[position]!=null && AdLink[position].trim().length()>0) {
                    intent.putExtra("url", AdLink[position]);
                    startActivity(intent);
                }
                System.out.println("首页链接 ==="+AdLink[position]);
                System.out.println("首页链接 ==="+AdLink.toString());


            }
        });
    }


    /**
     * Unbinding clears the six top-bar fields; views looked up by hand, such as the header views,
     * keep their references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Release requires SupplierStatus 1 and purchase requires BuyerStatus 1, each with the same
     * not-logged-in prompt as the cart button; help-me-find opens with no login check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one_key_release:
                if (LoginID == null) {
                    customDialog = CustomDialog.noLogin(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            HomepageFragment.this.startActivityForResult(intent, 200);
                        }
                    }, false, null);
                } else if (userSuBuResult != null) {
                    if (userSuBuResult.getData().getSupplierStatus() == 1) {
                        Intent intent = new Intent(getActivity(), ReleaseResourcesActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "您不是供应商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_one_click_purchase:
                if (LoginID == null) {
                    customDialog = CustomDialog.noLogin(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            HomepageFragment.this.startActivityForResult(intent, 200);
                        }
                    }, false, null);
                } else if (userSuBuResult != null) {
                    if (userSuBuResult.getData().getBuyerStatus() == 1) {
                        Intent intent = new Intent(getActivity(), IssuePurchaseActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_help_me_find:
                Intent intent = new Intent(getActivity(),HelpMeFindActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
    private void getAllTypeList() {
        Mlog.d(MTAG, " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getAllClass");
        params.put("ConfigId", 1);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx", params, new BaseJsonHttpResponseHandler<AllTypeResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx");
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTypeResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            adapter = new HomeListAdapter(getContext(),response.getData());
                            myListview.addHeaderView(headerView);
                            myListview.setAdapter(adapter);
                        }
                        SharedPreferencesUtils.setStringValue(getContext(), "allTypeList", rawJsonResponse);
                    } else {
                        ToastUtil.getInstance().showToast(getActivity(), "获取失败!");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AllTypeResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                String allTypeListJson = SharedPreferencesUtils.getStringValue(getActivity(), "allTypeList");
                if (allTypeListJson != null && allTypeListJson.length() > 0) {
                    AllTypeResult allTypeResult = JsonParser.json2object(allTypeListJson, AllTypeResult.class);
                    adapter = new HomeListAdapter(getContext(),allTypeResult.getData());
                    myListview.addHeaderView(headerView);
                    myListview.setAdapter(adapter);
                }
            }
            @Override
            protected AllTypeResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);

                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, AllTypeResult.class) : null;
            }
        });
    }
    /**
     * page and pageSize go straight to the server. IsLoad picks the append path that uses
     * loadPage, or the replace path; IsShowDialog only decides in onFinish whether the refresh
     * spinner is stopped. From initRequest the call is (1, 6, false, false), so the replace path
     * runs and the spinner stops when the request ends.
     */
    private void searchResources(final int page, int pageSize, final boolean IsShowDialog, final boolean IsLoad) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "searchProductFormList");
        params.put("pageSize", pageSize);
        params.put("page", page);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<ResourcesFragmentResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                if(IsShowDialog) {
                }
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResourcesFragmentResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if(IsLoad) {
                    // loadPage is raised when rows arrive, so the first load-more turns 1 into 2 and
                    // appends. The list is replaced only when the value is 1 or less.
                    refreshLayout.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // Any message other than the fixed literal is shown as a toast, even when
                        // the code is 1 and the data is applied.
                        if (!response.getMsg().equals("获取成功")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                loadPage++;
                                if(loadPage>1){
                                    for(int i=0;i<response.getData().size();i++){
                                        resourcesFragmentResult.getData().add(response.getData().get(i));
                                    }
                                }else {
                                    resourcesFragmentResult.setData(response.getData());
                                }
                                resourcesFragmentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }else{
                    // The replace path resets loadPage to 1, swaps in the whole response and
                    // caches it under allTypeList, the key the offline path reads back as the
                    // product list.
                    loadPage = 1;
                    if (statusCode == 200&&response!=null) {
                        if (!response.getMsg().equals("获取成功")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        if (response.getCode() == 1) {
                            // The field is reassigned before Update so that later detail taps look
                            // up rows in the same data the adapter shows.
                            resourcesFragmentResult = response;
                            resourcesFragmentAdapter.Update(resourcesFragmentResult);
                            SharedPreferencesUtils.setStringValue(getContext(), "allTypeList", rawJsonResponse);
                        }
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResourcesFragmentResult errorResponse) {
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");
            }
            @Override
            public void onFinish() {

                super.onFinish();

                // 隐藏对话框
                if(dialog!=null) {
                    dialog.cancel();
                }

                if (!IsShowDialog) {
                    refreshLayout.setRefreshing(false);
                }
                if(IsLoad) {
                    refreshLayout.setLoading(false);
                }
            }
            @Override
            protected ResourcesFragmentResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // An empty body parses to null, which onSuccess filters out through its response
                // != null check.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResourcesFragmentResult.class) : null;
            }
        });
    }

    /**
     * On code 1 builds two parallel arrays from the ad list: image URLs (host prefix plus AdPath)
     * and AdLink, so index i of each describes the same slide. The raw JSON is cached under banner
     * whenever the code is 1, even with an empty list.
     */
    private void getBannerList() {
        Mlog.d(MTAG, " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getHomeAd");
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Ad.ashx", params, new BaseJsonHttpResponseHandler<BannerResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Ad.ashx");
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BannerResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        List<String> url = new ArrayList<>();
                        List<String> adLinkList = new ArrayList<>();
                        String[] urls = null;
                        // With an empty ad list urls stays null and AdLink keeps its previous
                        // contents.
                        if (response.getData() != null && response.getData().size() != 0) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                url.add("http://www.shop.example" + response.getData().get(i).getAdPath());
                                adLinkList.add(response.getData().get(i).getAdLink());
                            }
                            urls = new String[response.getData().size()];
                            urls = url.toArray(urls);

                            AdLink = new String[response.getData().size()];
                            AdLink = adLinkList.toArray(AdLink);
                        }
                        showPage(urls);
                        SharedPreferencesUtils.setStringValue(getContext(), "banner", rawJsonResponse);
                    } else {
                        ToastUtil.getInstance().showToast(getActivity(), "获取失败!");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BannerResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                // A failed banner fetch stops both the refresh and loading indicators and shows
                // the cached banner; AdLink is left unchanged.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                String bannerJson = SharedPreferencesUtils.getStringValue(getActivity(), "banner");
                if (bannerJson != null && bannerJson.length() > 0) {
                    BannerResult bannerResult = JsonParser.json2object(bannerJson, BannerResult.class);
                    List<String> url = new ArrayList<>();
                    String[] urls = null;
                    if (bannerResult.getData() != null && bannerResult.getData().size() != 0) {
                        for (int i = 0; i < bannerResult.getData().size(); i++) {
                            url.add("http://www.shop.example" + bannerResult.getData().get(i).getAdPath());
                        }
                        urls = new String[bannerResult.getData().size()];
                        urls = url.toArray(urls);
                    }
                    showPage(urls);
                }
            }
            @Override
            protected BannerResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);

                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, BannerResult.class) : null;
            }
        });
    }

    /**
     * Fetches the type grid; only a code-1 response with a non-empty list replaces listType,
     * rebuilds the grid adapter and updates the goodsTypeList cache, so an empty list leaves the
     * previous grid in place.
     */
    private void getGoodsTypeList() {
        Mlog.d(MTAG, " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getChildClass");
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx", params, new BaseJsonHttpResponseHandler<GoodsTypeList>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx");
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GoodsTypeList response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            listType = response.getData();
                            homeTypeAdapter = new HomeTypeAdapter(getContext(), listType);
                            gv_type_list.setAdapter(homeTypeAdapter);
                            SharedPreferencesUtils.setStringValue(getContext(), "goodsTypeList", rawJsonResponse);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(getActivity(), "获取失败!");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GoodsTypeList errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                // On failure both indicators stop and the grid is rebuilt from the cached list
                // when one exists.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                String goodsTypeListJson = SharedPreferencesUtils.getStringValue(getActivity(), "goodsTypeList");
                if (goodsTypeListJson != null && goodsTypeListJson.length() > 0) {
                    GoodsTypeList goodsTypeList = JsonParser.json2object(goodsTypeListJson, GoodsTypeList.class);
                    if (goodsTypeList.getData() != null && goodsTypeList.getData().size() != 0) {
                        listType = goodsTypeList.getData();
                        homeTypeAdapter = new HomeTypeAdapter(getContext(), listType);
                        gv_type_list.setAdapter(homeTypeAdapter);
                    }
                }
            }
            @Override
            protected GoodsTypeList parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);

                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, GoodsTypeList.class) : null;
            }
        });
    }
    //展示详细内容界面
    private void getPurchaseDetailed(int ProductFormID) {
        // The progress dialog is created in onStart and kept in the shared dialog field. It is
        // cancelled in parseResponse, which runs before the result callbacks, and checked again in
        // onSuccess and onFailure.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getProductFormInfo");
        params.put("ProductFormID", ProductFormID);

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx", params,new BaseJsonHttpResponseHandler<MyResourceListThroughtDetailedResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(getActivity(), "获取中", false, null);
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListThroughtDetailedResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null){
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                    }
                    // A code-1 response is passed as a Parcelable under result, with type 1, to
                    // the detail screen, started with request code 200.
                    if(response.getCode() == 1){
                        Intent intent = new Intent(getActivity(),My_Resource_List_Throught_Detailed_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("result",response);
                        intent.putExtras(bundle);
                        intent.putExtra("type",1);
                        HomepageFragment.this.startActivityForResult(intent,200);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListThroughtDetailedResult errorResponse) {
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                Mlog.d(MTAG,"getVerificationCode onFailure rawJsonData:",rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");
            }
            @Override
            protected MyResourceListThroughtDetailedResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyResourceListThroughtDetailedResult.class)
                        : null;
            }
        });
    }
    /**
     * The grid has no header, so position indexes listType directly; the class id is sent as a
     * string and the screen starts with request code 100.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Mlog.d(MTAG,"position :" + position);
        Intent intent = new Intent(getActivity(),HomeClassDetailsActivity.class);
        intent.putExtra("ProductClassID",""+listType.get(position).getProductClassID());
        intent.putExtra("ProductClassName",listType.get(position).getProductClassName());
        startActivityForResult(intent,100);
    }
    /**
     * The switch is on resultCode, not requestCode, so any started screen that returns 1 reloads
     * login and buyer or supplier state and the cart count, and one that returns 20 only refreshes
     * the cart count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(),
                        "user_info"), LoginResult.class);
                if(loginResult != null) {
                    LoginID = loginResult.getData().getLoginID();
                }
                subu = SharedPreferencesUtils.getStringValue(getActivity(), "user_subu");
                userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                Configuration.setProductNum(topGoodscarNumber,getActivity());
                break;
            case 20:
                Configuration.setProductNum(topGoodscarNumber,getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Stores the server's version name, id and edit time in Configuration and builds AppUrl from
     * the host prefix and DownloadLink. It then offers an update only when the server version,
     * with v and dots removed, is numerically larger than the installed one. Failures are ignored.
     */
    private void getVersion() {
        RequestParams params = new RequestParams();
        params.put("sign",Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getNewVer");
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Android.ashx", params, new BaseJsonHttpResponseHandler<VersionResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Android.ashx");
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, VersionResult response) {
                Mlog.d(MTAG,"getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                if (statusCode == 200 && response != null){
                    if (!response.msg.equals("获取成功")) {
                        ToastUtil.getInstance().showToast(getActivity(), response.msg);
                    }
                    if(response.code == 1){
                        //Version
                        Configuration.VersionName = response.data.Version;
                        Configuration.VersionNumber = response.data.AndroidID;
                        Configuration.VersionTime = response.data.EditTime;
                        Mlog.d(MTAG,"Configuration.VersionNumber:",Configuration.VersionNumber+"");
                        Mlog.d(MTAG,"Configuration.VersionTime:",Configuration.VersionTime);
                        AppUrl = "http://www.shop.example" + response.data.DownloadLink;
                        // Example: server v1.2.3 becomes 123 and an installed 1.2.0 becomes 120;
                        // 120 < 123, so the update dialog opens, while equal or larger values do
                        // nothing.
                        int getVersionInt = Integer.parseInt(response.data.Version.replace("v","").replace(".",""));
                        // This overwrites the Version field with its digits-only form.
                        Version = Version.replace("v","");
                        Version = Version.replace(".","");
                        int VersionInt = Integer.parseInt(Version);
                        if (VersionInt < getVersionInt){
                            checkVersion(getActivity());
                        }
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, VersionResult errorResponse) {
            }
            @Override
            protected VersionResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, VersionResult.class) : null;
            }
        });



    }

    /**
     * Neither dialog can be dismissed by touching outside or pressing back, so only the buttons
     * close them. Choosing update shows a horizontal progress dialog, asks FileUtil to create its
     * folder and starts the download thread.
     */
    private void checkVersion(final Activity activity){
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("软件升级");
        alert.setMessage(Html.fromHtml("发现新版本,建议立即更新使用.<br />"));
        alert.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ProgressDialog prodialog = new ProgressDialog(activity);
                prodialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                prodialog.setTitle("提示");
                prodialog.setMessage("应用更新中.....");
                prodialog.setIcon(R.mipmap.icon);
                prodialog.setProgress(100);
                prodialog.setIndeterminate(false);
                prodialog.setCanceledOnTouchOutside(false);
                prodialog.setCancelable(false);
                prodialog.show();

                FileUtil.createFile("BaiXian");
                createThread(activity, prodialog);
            }
        });
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog d = alert.create();
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        d.show();
    }

    /**
     * The Handler is created on the thread that calls this method, the UI thread when reached from
     * the dialog button, so handleMessage runs there and can touch dialogs and start the
     * installer.
     */
    private void createThread(final Activity activity, final ProgressDialog prodialog) {
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case DOWN_OK:
                        Uri uri = Uri.fromFile(FileUtil.updateFile);
                        prodialog.dismiss();
                        // A downloaded file is installed only when its package name and signatures
                        // match the installed app; otherwise the same failure toast as a download
                        // error appears.
                        if (isSignedLikeInstalled(activity, FileUtil.updateFile.toString())) {
                            installApk(uri, activity);
                        } else {
                            ToastUtil.getInstance().showToast(activity, "下载失败");
                        }
                        break;
                    case DOWN_ERROR:
                        ToastUtil.getInstance().showToast(activity, "下载失败");
                        prodialog.dismiss();
                        break;
                }
                return true;
            }
        });

        // One Message is created per download; a positive byte count sends DOWN_OK and any
        // exception sends DOWN_ERROR.
        final Message message = new Message();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long checker = downloadUpdateFile(AppUrl,
                            FileUtil.updateFile.toString(), prodialog);
                    if (checker > 0) {
                        message.what = DOWN_OK;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = DOWN_ERROR;
                    handler.sendMessage(message);
                }
            }
        });
        thread.start();
    }

    /**
     * Returns the number of bytes written to file. A 404 response throws before anything is
     * written, and an existing file is overwritten. Progress moves in steps of 5 points, using the
     * Content-Length read before the status check.
     */
    private static long downloadUpdateFile(String down_url, String file,ProgressDialog prodialog) throws Exception {
        int down_step = 5;//提示step
        int totalSize;//总大小
        int downloadCount = 0;//已经下载好的大小
        int updateCount = 0;//已更新的进度

        InputStream inputStream;
        OutputStream outputStream;

        URL url = new URL( down_url );
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(TIMEOUT);
        httpURLConnection.setReadTimeout(TIMEOUT);
        // 获取下载文件的size
        totalSize = httpURLConnection.getContentLength();
        if (httpURLConnection.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        inputStream = httpURLConnection.getInputStream();
        outputStream = new FileOutputStream(file, false);//文件存在则覆盖掉

        byte buffer[] = new byte[1024];
        int readsize = 0;

        while((readsize = inputStream.read(buffer)) != -1){


            outputStream.write( buffer, 0, readsize);
            downloadCount += readsize;// 时时获取下载到的大小
            /*** 每次增加5%**/
            if(updateCount == 0 || (downloadCount*100/totalSize - down_step) >= updateCount){
                updateCount += down_step;
                prodialog.setProgress(updateCount);
            }

        }
        if( httpURLConnection!=null){
            httpURLConnection.disconnect();
        }
        inputStream.close();
        outputStream.close();

        return downloadCount;
    }

    /**
     * Returns false when the archive cannot be read, has no signatures or has a different package
     * name. Otherwise it compares the installed and archive signature arrays element by element,
     * in order, through Arrays.equals; a missing installed package also returns false.
     */
    private static boolean isSignedLikeInstalled(Activity activity, String archivePath) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands the file URI to whatever handles the APK MIME type through ACTION_VIEW, started from
     * the activity with INIT_DOWNLOADER_CONFIRM_INSTALL.
     */
    private void installApk(Uri uri, final Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivityForResult(intent, INIT_DOWNLOADER_CONFIRM_INSTALL);
    }

    // 采购
    private int loadPage = 1;
    private ResourcesFragmentAdapter resourcesFragmentAdapter;
    /**
     * Starts as an empty result so the adapter has an object to wrap before any response arrives;
     * searchResources replaces it on a successful refresh.
     */
    private ResourcesFragmentResult resourcesFragmentResult = new ResourcesFragmentResult();

    /**
     * Adapter callback for a tapped row: the position indexes the current resourcesFragmentResult
     * data, and that row's ProductFormID is fetched and shown by getPurchaseDetailed.
     */
    class PurchaseDetailed implements ResourcesFragmentAdapter.PurchaseDetailed{
        @Override
        public void details(int position) {
            getPurchaseDetailed(resourcesFragmentResult.getData().get(position).getProductFormID());
        }
    }
}
