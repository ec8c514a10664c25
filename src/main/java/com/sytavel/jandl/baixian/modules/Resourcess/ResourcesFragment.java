/*
 * Resource listing screen that shows a paged list of product forms from a server search. The
 * search is filtered by a typed company name and by city, class, product and origin values picked
 * through dialogs. Every filter change and the search icon call searchResources from page 1, which
 * replaces the list and builds a new adapter; pull to refresh does the same without a progress
 * dialog, and the load listener appends the next page. The filter fields, loadPage and one shared
 * progress dialog field are used by all requests. A row's detail action fetches that form and
 * opens its detail screen, and the top-right button leads to login or the shopping cart depending
 * on stored login and buyer data.
 */
package com.sytavel.jandl.baixian.modules.Resourcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.ClassificationResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedResult;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.entity.ResourcesFragmentResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
import com.sytavel.jandl.baixian.modules.Home.ui.ResourcesAddressDialog;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.My_Resource_List_Throught_Detailed_Activity;
import com.sytavel.jandl.baixian.util.AddressListData;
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

/**
 * The fragment receives list row clicks, pull-to-refresh and load-more callbacks itself. The
 * annotated views below are filled by ResourcesFragment$$ViewBinder in onCreateView and set back
 * to null in onDestroyView.
 */
public class ResourcesFragment extends Fragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {

    /*top title*/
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

    /*search_layout*/
    @Bind(R.id.resourcesfragment_et_input_seek)
    EditText resourcesfragmentEtInputSeek;
    @Bind(R.id.resourcesfragment_iv_seek)
    ImageView resourcesfragmentIvSeek;
    @Bind(R.id.resourcesfragment_search_layout)
    LinearLayout resourcesfragmentSearchLayout;
    @Bind(R.id.resourcesfragment_city)
    TextView resourcesfragmentCity;
    @Bind(R.id.resourcesfragment_type)
    TextView resourcesfragmentType;
    @Bind(R.id.resourcesfragment_chanping)
    TextView resourcesfragmentChanping;
    @Bind(R.id.resourcesfragment_chandi)
    TextView resourcesfragmentChandi;
    @Bind(R.id.resourcesfragment_tv_info_number)
    TextView resourcesfragmentTvInfoNumber;
    @Bind(R.id.resourcesfragment_purchase_refresh_widget)
    RefreshLayout swipeRefreshWidget;
    /**
     * This field has no annotation, so ButterKnife never sets or clears it; onCreateView finds it
     * in the inflated view before binding.
     */
    ListView resourcesfragmentPurchaseInfoList;
    @Bind(R.id.resourcesfragment_layout)
    LinearLayout resourcesfragmentLayout;
    /**
     * Inflated once in onCreateView and added above the rows by initListView. Because it occupies
     * ListView position 0, row positions are one higher than data indexes.
     */
    private View headerView;
    public static final String MTAG = "ResourcesFragment";
    //登录
   private String LoginID;
   private LoginResult loginResult;
   /**
    * Raw JSON from the user_subu preference, parsed into userSuBuResult, whose buyer status
    * decides whether the cart opens.
    */
   private String subu;
    private UserSuBuResult userSuBuResult;

    ResourcesAddressDialog addressDialog;
    private ResourcesFragmentAdapter adapter;
    private String province = null;
    private String city = null;
    private String area = null;
    private CustomProgressDialog dialog = null;
    private CustomDialog customDialog = null;
    /**
     * Rows the adapter shows. A page-1 response replaces it, load-more appends to its data list,
     * and PurchaseDetailed reads form ids from it.
     */
    private ResourcesFragmentResult resourcesFragmentResult = new ResourcesFragmentResult();
    private int type = 0;
    /**
     * Province list for the city picker. When it is null or empty, selectCityLisenter fetches
     * addresses from the server first.
     */
    ArrayList<Province> provinces = null;

    /**
     * Order matters here: the list view and bound fields must exist before initTopNav and
     * initLisneter touch them, and login state is read before the top button can be pressed. The
     * first search then runs with a progress dialog and fills the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.resourcesfragment, null);
        headerView = inflater.inflate(R.layout.purchasefragment_heardview, null);
        resourcesfragmentPurchaseInfoList = view.findViewById(R.id.resourcesfragment_purchase_info_list);
        ButterKnife.bind(this, view);
        // LoginID stays null unless the stored user_info parses and carries a login id, so a
        // missing or unparsable record counts as logged out.
        LoginID=null;
        loginResult= JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(),"user_info"), LoginResult.class);
        if (loginResult!=null) {
            if (loginResult.getData().getLoginID()!=null){
                LoginID=loginResult.getData().getLoginID();
            }
        }
        subu = SharedPreferencesUtils.getStringValue(getActivity(),"user_subu");
        userSuBuResult=JsonParser.json2object(subu,UserSuBuResult.class);
        // The filters start null, so the first request sends none of CityID, ProductName, Place or
        // ClassID.
        cityID=null;
        Product=null;
        PlaceOfOrigin=null;
        classID=null;
        initTopNav();
        initLisneter();
        initData();
        searchResources(1,10,true,false);
        return view;
    }

    /**
     * Hides the back button, sets the title and shows the cart badge with the count Configuration
     * supplies.
     */
    private void initTopNav() {
        topBack.setVisibility(View.GONE);
        topMenu.setText("");
        topTitle.setText(R.string.resourcesTab);
        topGoodscarLayout.setVisibility(View.VISIBLE);
        Configuration.setProductNum(topGoodscarNumber,getActivity());
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged out, the second dialog listener opens LoginActivity with request
                // code 200, while the first only closes the prompt.
                if (LoginID==null){
                    customDialog=CustomDialog.noLogin(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                            Intent intent=new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent,200);
                        }
                    }, false, null);
                }else {
                    // When logged in, only buyer status 1 opens the cart (request code 500). Other
                    // statuses and a missing user_subu record show a toast instead.
                    if (userSuBuResult!=null){
                        if (userSuBuResult.getData().getBuyerStatus()==1){
                            Intent intent1=new Intent(getActivity(), MyShoppingCarActivity.class);
                            startActivityForResult(intent1,500);
                        }else {
                            Toast.makeText(getActivity(),"您不是采购商",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getActivity(),"请登录",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * The refresh layout reports both pull-to-refresh and load-more to this fragment, and row taps
     * go to onItemClick.
     */
    private void initLisneter() {
        swipeRefreshWidget.setOnRefreshListener(this);
        swipeRefreshWidget.setOnLoadListener(this);
        resourcesfragmentPurchaseInfoList.setOnItemClickListener(this);
    }

    /**
     * Called on every page-1 response. It builds a new adapter over the current
     * resourcesFragmentResult, sets PurchaseDetailed as its detail callback, and adds the header
     * before setAdapter.
     */
    private void initListView() {
        adapter = new ResourcesFragmentAdapter(getActivity(), resourcesFragmentResult,false);
        adapter.setPurchaseDetailed(new PurchaseDetailed());
        resourcesfragmentPurchaseInfoList.addHeaderView(headerView);
        resourcesfragmentPurchaseInfoList.setAdapter(adapter);
    }

    private void initData() {
        provinces= AppAplication.getProvincesList();
    }

    /**
     * Uses the cached province list when it has entries; otherwise it loads the list from the
     * server, which then opens the same picker.
     */
    @OnClick(R.id.resourcesfragment_city)
    void selectCityLisenter() {
        if (provinces != null && provinces.size() > 0) {
            addressDialog(provinces);
        } else {
            getAddress(getActivity());
        }
    }

    /**
     * Shows the city picker centred on the root layout. The picker's own click listener does
     * nothing, so the choice is read only when the popup is dismissed.
     */
    private void addressDialog(ArrayList<Province> provinces) {
        addressDialog = new ResourcesAddressDialog(getActivity(),provinces,new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        },false);
        addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The cancel flag and the chosen names are static on ResourcesAddressDialog and
                // AddressListData, so they reflect the last picker interaction. Cancelling sets
                // the city filter to an empty string, which searchResources treats the same as
                // null and omits.
                if (ResourcesAddressDialog.isCancel()){
                    cityID="";
                    resourcesfragmentCity.setText("城市");
                }else {
                    province = AddressListData.mCurrentProviceName;
                    city = AddressListData.mCurrentCityName;
                    // Names become ids in two steps, because the city id lookup needs the province
                    // id.
                    String provinceID = RequestAddress.getProvinceID(getActivity(), province);
                    cityID = RequestAddress.getCityId(getActivity(), provinceID, city);
                    resourcesfragmentCity.setText(city);
                }
                // Runs on every dismiss, whether a city was chosen or the picker was cancelled,
                // and restarts from page 1.
                searchResources(1,10,true,false);
             }
        });
        addressDialog.showAtLocation(resourcesfragmentLayout, Gravity.CENTER,0,0);
    }

    /**
     * Three listeners in order: the first only closes the dialog; the second reads the typed text
     * from CustomDialog.Conter() and searches only when it is non-empty; the third clears the
     * product filter and label, then searches again.
     */
    @OnClick(R.id.resourcesfragment_chanping)
    void chanpingLisneter(){
        customDialog=CustomDialog.getDialog(getActivity(), "产品", "请填写产品内容", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Product= CustomDialog.Conter();
                customDialog.dismiss();
                // An empty entry still stores an empty string in Product, which searchResources
                // omits, but the label and list keep their current state until the next search.
                if (Product.length()>0){
                    resourcesfragmentChanping.setText(Product);
                    searchResources(1,10,true,false);
                }

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialog.dismiss();
                Product="";
                resourcesfragmentChanping.setText("产品");
                searchResources(1,10,true,false);
            }

        }, true, null);

    }

    /**
     * Same three-listener pattern as chanpingLisneter, applied to PlaceOfOrigin and the origin
     * label.
     */
    @OnClick(R.id.resourcesfragment_chandi)
    void chandiLisneter(){
        customDialog=CustomDialog.getDialog(getActivity(), "产地", "请填写产地内容", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialog.dismiss();

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PlaceOfOrigin=CustomDialog.Conter();
                customDialog.dismiss();
                if (PlaceOfOrigin.length()>0){
                    resourcesfragmentChandi.setText(PlaceOfOrigin);
                    searchResources(1,10,true,false);
                }
            }
        },  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialog.dismiss();
                PlaceOfOrigin="";
                resourcesfragmentChandi.setText("产地");
                searchResources(1,10,true,false);
            }
        }, true, null);

    }

    /**
     * Reads the current text box and searches again from page 1 with a progress dialog.
     */
    @OnClick(R.id.resourcesfragment_iv_seek)
    void searchLisenter(){
        searchResources(1,10,true,false);
    }

    @OnClick(R.id.resourcesfragment_type)
    void typeLisenter() {
        getClassoficetion();
    }

    String data;
    AddressResult result;

    /**
     * Fetches provinces and cities with their areas. Only a 200 status with code 1 stores the raw
     * JSON under the AddressList preference, reloads provinces from AppAplication and opens the
     * picker with the response's own data.
     */
    private void getAddress(Context context) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_Procity");
        params.put("IsGetArea", "yes");
        BaseJsonHttpResponseHandler<AddressResult> handler = new BaseJsonHttpResponseHandler<AddressResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onSuccess statusCode :http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx");
                // The progress dialog goes into the shared dialog field, so any later request's
                // onStart replaces it.
                dialog = CustomProgressDialog.show(context, "获取地址中...", false, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null && response.getCode() == 1) {
                    SharedPreferencesUtils.setStringValue(context, "AddressList", rawJsonResponse);
                    provinces = AppAplication.getProvincesList();
                    addressDialog(response.getData());
                    // The progress dialog is closed only once the picker is actually showing.
                    if (addressDialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (dialog != null)
                    dialog.cancel();
                Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                if (errorResponse != null && errorResponse.getCode() == 1) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected AddressResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                // A blank body gives null, which the null check in onSuccess then rejects.
                return !TextUtils.isEmpty(rawJsonData) ?
                        JsonParser.json2object(rawJsonData, AddressResult.class)
                        : null;
            }
        };
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx", params, handler);
    }

    /**
     * Fetches the class list using fixed ConfigId and ParentID values and, on code 1, shows a
     * classification dialog built from the response.
     */
    private void getClassoficetion() {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getChildClass");
        params.put("ConfigId","1");
        params.put("ParentID","0");
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx", params, new BaseJsonHttpResponseHandler<ClassificationResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx");
                dialog = CustomProgressDialog.show(getActivity(), "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ClassificationResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (response != null && response.getCode() == 1) {
                    customDialog = CustomDialog.getClassificationDialog(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The first listener clears the class filter and label; the second
                            // stores the chosen class id as a string (the int plus an empty
                            // string) and shows its name. Each one then runs a new page-1 search.
                            customDialog.dismiss();
                            classID = "";
                            resourcesfragmentType.setText("分类");
                            searchResources(1,10,true,false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            classID = CustomDialog.classID() + "";
                            customDialog.dismiss();
                            resourcesfragmentType.setText(CustomDialog.className());
                            searchResources(1,10,true,false);
                        }
                    }, true, null, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ClassificationResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");
            }

            @Override
            protected ClassificationResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ?
                        JsonParser.json2object(rawJsonData, ClassificationResult.class)
                        : null;
            }
        });
    }

    /**
     * Filter state shared by the dialogs and searchResources. Null and empty string both mean the
     * filter is not sent.
     */
    private String cityID ;
    private String Product ;
    private String PlaceOfOrigin;
    private String classID ;
    /**
     * Tracks the last page merged into the list. onLoad requests loadPage + 1, and any non-load
     * response sets it back to 1.
     */
    private int loadPage = 1;
    private int loadPageSize = 10;
    /**
     * IsShowDialog controls the progress dialog and, when false, lets onFinish stop the refresh
     * spinner. IsLoad chooses between appending a page and replacing the whole list.
     */
    private void searchResources(int page,int pageSize,boolean IsShowDialog,boolean IsLoad) {
        // Filters are copied into locals when the request is built, so later changes affect only
        // the next search.
        String CompanyName=resourcesfragmentEtInputSeek.getText().toString();
        String CityID=cityID;
        String ClassID =classID;
        String ProductName = Product;
        String Place = PlaceOfOrigin;
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "searchProductFormList");
        params.put("pageSize", pageSize);
        params.put("page", page);
        // Each optional filter is sent only when it is non-empty. For example, with an empty text
        // box, cityID "12" and every other filter null, only CityID is added to the fixed fields
        // and paging.
        if (CompanyName.length() > 0) {
            params.put("CompanyName",CompanyName);
        }if (CityID!=null && CityID.length() > 0) {
            params.put("CityID",CityID);
        }if (ClassID!=null && ClassID.length() > 0){
            params.put("ClassID", ClassID);
        }
        if (ProductName != null && ProductName.length() > 0){
            params.put("ProductName", ProductName);
        }if (Place!=null && Place.length() > 0){
            params.put("Place",Place);
        }
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<ResourcesFragmentResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                if (IsShowDialog){
                    dialog = CustomProgressDialog.show(getActivity(), "获取中", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResourcesFragmentResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (IsLoad){
                    // onLoad asked for loadPage+1; a merged page moves loadPage up to it: after a
                    // refresh loadPage is 1, the load asks for page 2, and its rows set it to 2.
                    swipeRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // Any message other than the two listed ones is shown to the user as a
                        // toast.
                        if (!response.getMsg().equals("获取成功")&&!response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }if (response.getCode()==1&&response.getData()!=null){
                            loadPage = loadPage + 1;
                            if (loadPage>1){
                                for (int i=0;i<response.getData().size();i++){
                                    // Appends to the data list of the same result object the
                                    // adapter was built with, so notifyDataSetChanged shows the
                                    // new rows without a new adapter.
                                    resourcesFragmentResult.getData().add(response.getData().get(i));
                                }
                            }else {
                                resourcesFragmentResult.setData(response.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // A non-load response resets paging before any status check, so this happens
                    // even when the request reports failure.
                    loadPage = 1;loadPageSize=10;
                    if (statusCode==200&&response!=null){
                        if (!response.getMsg().equals("获取成功")&&!response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                        }
                        if (response.getCode()==1&&response!=null){
                            // The total count label is set only when the response carries a count,
                            // and is skipped once the view has been unbound.
                            if (response.getAllcount()!=null){
                                if (resourcesfragmentTvInfoNumber!=null){
                                    resourcesfragmentTvInfoNumber.setText(response.getAllcount());
                                }
                            }
                            // The response object itself becomes the list source, and initListView
                            // builds a new adapter around it.
                            resourcesFragmentResult=response;
                            initListView();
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
                if (dialog != null) {
                    dialog.cancel();
                }
                if (!IsShowDialog){
                    swipeRefreshWidget.setRefreshing(false);
                }
            }
            @Override
            protected ResourcesFragmentResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Closes the progress dialog as soon as the body arrives, before parsing; an empty
                // body yields null.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ?
                        JsonParser.json2object(rawJsonData, ResourcesFragmentResult.class)
                        : null;
            }
        });
    }
    /**
     * Loads one product form by id. Only when the status is 200 and the code is 1 does it open the
     * detail activity, passing the parsed result as the "result" parcelable with a type extra of 1
     * and request code 200.
     */
    private void getPurchaseDetailed(int ProductFormID) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getProductFormInfo");
        params.put("ProductFormID", ProductFormID);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<MyResourceListThroughtDetailedResult>() {
            @Override
            public void onStart() {

                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(getActivity(), "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListThroughtDetailedResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                if (statusCode == 200 && response != null) {

                    // Any message other than the single listed one is shown as a toast, even when
                    // the code is 1.
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(getActivity(), response.getMsg());
                    }
                    if (response.getCode()==1){
                        Intent intent=new Intent(getActivity(), My_Resource_List_Throught_Detailed_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putParcelable("result",response);
                        intent.putExtras(bundle);
                        intent.putExtra("type",1);
                        startActivityForResult(intent,200);

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListThroughtDetailedResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(getActivity(), "获取失败");

            }

            @Override
            protected MyResourceListThroughtDetailedResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ?
                        JsonParser.json2object(rawJsonData, MyResourceListThroughtDetailedResult.class)
                        : null;
            }
        });
    }


    /**
     * ButterKnife.unbind runs the binder's unbind, which sets every bound view field to null; the
     * list view field is not cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position!=0){
            int index = position-1;
        }
    }



    /**
     * Pull to refresh searches page 1 without a progress dialog and replaces the list; onFinish
     * then stops the spinner.
     */
    @Override
    public void onRefresh() {
        searchResources(1,10,false,false);
    }

    /**
     * Requests the page after loadPage with the current page size. Every non-load response resets
     * loadPageSize to 10.
     */
    @Override
    public void onLoad() {
        searchResources(loadPage+1,loadPageSize,false,true);
    }
    /**
     * Switches on resultCode, not requestCode. Code 1 reloads the login id, buyer data and cart
     * badge from preferences, code 20 only refreshes the badge, and any other code changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case 1:
                loginResult= JsonParser.json2object(SharedPreferencesUtils.getStringValue(getActivity(),"user_info"), LoginResult.class);
                if (loginResult!=null) {
                    LoginID=loginResult.getData().getLoginID();
                }
                subu=SharedPreferencesUtils.getStringValue(getActivity(),"user_subu");
                userSuBuResult=JsonParser.json2object(subu,UserSuBuResult.class);
                Configuration.setProductNum(topGoodscarNumber,getActivity());
                break;
            case 20:
                Configuration.setProductNum(topGoodscarNumber,getActivity());
                break;
        }
    }
    /**
     * Adapter callback for a row's detail action. position indexes resourcesFragmentResult's data
     * directly, so it must be a data index, not a ListView position that includes the header.
     */
    class PurchaseDetailed implements ResourcesFragmentAdapter.PurchaseDetailed{

        @Override
        public void details(int position) {
            int ProductFormID = resourcesFragmentResult.getData().get(position).getProductFormID();
            getPurchaseDetailed(ProductFormID);
        }
    }
}
