/*
 * Shows the details of one resource list passed in through the launching Intent: a header with
 * company and list content, a product list below it, and a cart badge in the top bar. onCreate
 * reads the intent and the stored login data, then builds the header, footer and adapter. It then
 * fills the header, which for audited or standard lists starts an async fetch of the products.
 * Each server call is a form POST whose handler shows and cancels the one shared progress dialog
 * and reports the server message as a toast. The cart button, the add-to-cart callback and, for
 * unfollowed lists, the follow button test LoginID first and open the login screen when it is
 * null; onActivityResult then takes the returned login data and refreshes the cart count.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddGoodsCarResylt;
import com.sytavel.jandl.baixian.entity.GoodsNumberResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedProductResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.Player;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Also serves as the click listener for the header's download view and audio layout, dispatching
 * on view id in onClick.
 */
public class My_Resource_List_Throught_Detailed_Activity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.mrltd_listview)
    ListView mrltdListview;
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
    /**
     * Parcelable read from the "result" extra; onCreate and init dereference it without a check,
     * so the launching Intent must carry it.
     */
    private MyResourceListThroughtDetailedResult myResourceListThroughtDetailedResult;
    /**
     * Starts empty so the adapter can be built before any product data exists; a successful
     * product fetch replaces it, and the cart count is written into it through setShopNumber.
     */
    private MyResourceListThroughtDetailedProductResult myResourceListThroughtDetailedProductResult = new MyResourceListThroughtDetailedProductResult();
    private GoodsNumberResult goodsNumberResult = new GoodsNumberResult();
    /**
     * The "type" extra, default 0. With 0 the update footer may be added; with 1 the download and
     * follow views are shown once products load. The adapter receives it as well.
     */
    private int type;
    /**
     * The "follow" extra; 1 gives the follow view an icon and a handler that only shows a toast.
     */
    private int follow;
    /**
     * Null means no logged-in user. It is set from stored user info in onCreate or from a login
     * result in onActivityResult, and the login gates test only this field for null.
     */
    private String LoginID;
    public static final String MTAG = "My_Resource_List_Throught_Detailed_Activity";
    private View heardView;
    private View footerView;
    private My_Resource_List_Throught_Detailed_Adapter adapter;
    /**
     * Shared by all requests: each onStart that shows a dialog overwrites it, so later callbacks
     * cancel whichever dialog is current.
     */
    private CustomProgressDialog dialog = null;
    private TextView mrltdHeardviewGongsimingcheng;
    private TextView mrltdHeardviewGongsidizhi;
    private TextView mrltdHeardviewLianxidianhua;
    private TextView mrltdHeardviewZiyuandanshuoming;
    private TextView mrltdHeardviewChangpingxiangxi;
    private TextView mrltdHeardviewXiazai;
    private TextView mrltdHeardviewGuanzhu;
    private Button update;
    private ImageView contextImage;
    private LinearLayout luyingLayout;
    private LinearLayout ziyuandanneirongLayout;
    private LinearLayout shangchuanziyuandanLayout;
    private TextView ziyuandanneirongTextView;
    private CustomDialog customDialog;
    /**
     * Request code for the login screen opened from the follow and add-to-cart gates;
     * onActivityResult switches on the result code, not on this value.
     */
    public static final int LoginCode = 1001;
    /**
     * Raw JSON of the stored "user_subu" value; it is parsed into userSuBuResult, whose buyer
     * status gates the cart actions.
     */
    private String subu;
    private UserSuBuResult userSuBuResult;
    @Bind(R.id.mrltd_butongguo)
    TextView mrltdButongguo;
    @Bind(R.id.mrltd_butongguo_layout)
    LinearLayout mrltdButongguoLayout;
    /**
     * At most one Player is held: a new playback stops the previous one, and onDestroy stops the
     * last one.
     */
    private Player player = null;
    private LoginResult loginResult;
    private LoginResult userinfo;
    /**
     * Set only when the list's copy type is "2", in the same branch that makes the audio layout
     * visible.
     */
    private String recordUrl = null;
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_resource_list_through_detailed);
        // The header and footer are inflated without a parent so init can attach them to the
        // ListView.
        heardView = LayoutInflater.from(this).inflate(R.layout.my_resource_list_through_detailed_heardview, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.my_resource_list_through_detailed_footerview, null);
        ButterKnife.bind(this);
        // type and follow must be read before init, which branches on both.
        myResourceListThroughtDetailedResult = getIntent().getExtras().getParcelable("result");
        type = getIntent().getIntExtra("type", 0);
        follow = getIntent().getIntExtra("follow", 0);
        // If the stored value parses to null, LoginID stays null and the screen acts as logged
        // out.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        if (loginResult != null && loginResult.getData().getLoginID() != null) {
            LoginID = loginResult.getData().getLoginID();
        }
        subu = SharedPreferencesUtils.getStringValue(this, "user_subu");
        // This can be null even when LoginID is set; the cart gates then show a toast asking the
        // user to log in.
        userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
        // Order matters. init adds the header before initListView sets the adapter; older Android
        // versions reject headers added after setAdapter. The adapter must also exist before
        // initinfo, because initinfo can start the product fetch whose success handler calls
        // adapter.Update.
        initTopNav();
        init(heardView, footerView);
        initListView(myResourceListThroughtDetailedProductResult);
        initinfo(myResourceListThroughtDetailedResult);
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("资源单详情");
        topGoodscarLayout.setVisibility(View.VISIBLE);
        // The badge is filled from the count kept by Configuration.
        Configuration.setProductNum(topGoodscarNumber, this);
        // Cart gate: with no LoginID, the login dialog opens; its first button only dismisses it
        // and the second opens LoginActivity. With a login, only buyer status 1 opens the cart.
        // Any other status shows a toast, and missing subu data shows a login toast.
        topMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (LoginID == null) {
                    customDialog = CustomDialog.noLogin(My_Resource_List_Throught_Detailed_Activity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            customDialog.dismiss();
                            Intent intent = new Intent(My_Resource_List_Throught_Detailed_Activity.this, LoginActivity.class);
                            // Request code 200 is never examined; onActivityResult acts on the
                            // result code that the login screen returns.
                            startActivityForResult(intent, 200);

                        }
                    }, false, null);
                } else {
                    if (userSuBuResult != null) {
                        if (userSuBuResult.getData().getBuyerStatus() == 1) {
                            Intent intent = new Intent(My_Resource_List_Throught_Detailed_Activity.this, MyShoppingCarActivity.class);
                            // Request code 500 is not examined either; a returned result code 20
                            // refreshes the badge and the adapter's count.
                            startActivityForResult(intent, 500);
                        } else {
                            Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "请登录", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Result code 1 is returned both here and for the hardware back key, so the caller gets
        // the same result either way.
        setResult(1);
        finish();
    }

    private void init(View view, View footerview) {
        // Lookups go through the header view passed in, not the activity, because the header is
        // not part of the content view until it is added to the list.
        mrltdHeardviewGongsimingcheng = view.findViewById(R.id.mrltd_heardview_gongsimingcheng);
        mrltdHeardviewGongsidizhi = view.findViewById(R.id.mrltd_heardview_gongsidizhi);
        mrltdHeardviewLianxidianhua = view.findViewById(R.id.mrltd_heardview_lianxidianhua);
        mrltdHeardviewZiyuandanshuoming = view.findViewById(R.id.mrltd_heardview_ziyuandanshuoming);
        mrltdHeardviewChangpingxiangxi = view.findViewById(R.id.mrltd_heardview_changpingxiangxi);
        mrltdHeardviewXiazai = view.findViewById(R.id.mrltd_heardview_xiazai);
        mrltdHeardviewGuanzhu = view.findViewById(R.id.mrltd_heardview_guanzhu);
        contextImage = view.findViewById(R.id.mrltd_ziyuandanImage);
        luyingLayout = view.findViewById(R.id.mrltd_heardview_luyin_layout);
        // Both clicks are handled by this activity's onClick, keyed by view id.
        luyingLayout.setOnClickListener(this);
        mrltdHeardviewXiazai.setOnClickListener(this);
        shangchuanziyuandanLayout = view.findViewById(R.id.mrltd_heardview_shangchuanziyuandan_layout);
        ziyuandanneirongLayout = view.findViewById(R.id.mrltd_heardview_ziyuandanneirong_layout);
        ziyuandanneirongTextView = view.findViewById(R.id.mrltd_heardview_ziyuandanneirong);
        update = footerview.findViewById(R.id.mrltd_footerview_update);
        if (follow == 1) {
            mrltdHeardviewGuanzhu.setText("");
            // The text is cleared and an icon is shown in its place, marking the supplier as
            // already followed.
            mrltdHeardviewGuanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xz_iconfont_yikezaixianduiyi, 0, 0, 0);
            mrltdHeardviewGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "您已经关注过了!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mrltdHeardviewGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginID == null) {
                        customDialog = CustomDialog.noLogin(My_Resource_List_Throught_Detailed_Activity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                customDialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                customDialog.dismiss();
                                Intent intent = new Intent(My_Resource_List_Throught_Detailed_Activity.this, LoginActivity.class);
                                // The isResources extra is sent to the login screen only from this
                                // gate and from add-to-cart, not from the cart button.
                                intent.putExtra("isResources", true);
                                startActivityForResult(intent, LoginCode);
                            }
                        }, false, null);

                    } else {

                        // Follows the user who owns this resource list; the outcome is shown only
                        // as a toast.
                        setFollow(LoginID, myResourceListThroughtDetailedResult.getData().getUserID());
                    }
                }
            });
        }

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends this list's ProductFormID together with the current LoginID.
                setUpdate(myResourceListThroughtDetailedResult.getData().getProductFormID());
            }
        });
        mrltdListview.addHeaderView(view);
        // The update footer is added only for type 0 lists whose audit status is "1" and copy type
        // is "0"; otherwise the button is wired but never shown.
        if (type == 0 && myResourceListThroughtDetailedResult.getData().getAuditStatus().equals("1") && myResourceListThroughtDetailedResult.getData().getIsCopy().equals("0")) {
            mrltdListview.addFooterView(footerview);
        }

    }

    private void initinfo(MyResourceListThroughtDetailedResult result) {
        // Each header text is set only when the server supplied a value, so null fields keep the
        // layout's default text.
        if (result.getData().getCompanyName() != null) {
            mrltdHeardviewGongsimingcheng.setText(result.getData().getCompanyName());
        }
        if (result.getData().getAddress() != null) {
            mrltdHeardviewGongsidizhi.setText(result.getData().getAddress());
        }
        if (result.getData().getTel() != null) {
            mrltdHeardviewLianxidianhua.setText(result.getData().getTel());
        }
        if (result.getData().getDescription() != null) {
            mrltdHeardviewZiyuandanshuoming.setText(result.getData().getDescription());
        }
        // Audit status "2" reveals the rejection row and fills it with the audit result when one
        // is present.
        if (myResourceListThroughtDetailedResult.getData().getAuditStatus().equals("2")) {
            mrltdButongguoLayout.setVisibility(View.VISIBLE);
            if (myResourceListThroughtDetailedResult.getData().getAuditResult() != null) {
                mrltdButongguo.setText(myResourceListThroughtDetailedResult.getData().getAuditResult());
            }
        }
        // Audit status "1" always loads the product list; any other status is decided by copy
        // type. parseInt throws NumberFormatException if the ProductFormID string is not a plain
        // integer.
        if (result.getData().getAuditStatus().equals("1")) {
            int productformID = Integer.parseInt(result.getData().getProductFormID());
            getDetailedProductDetailed(productformID);
        } else {
            Mlog.d(MTAG, " 资源单的类型 0-标准单,非标准单:1-文本-2音频3-图片  : " + result.getData().getIsCopy());
            // Copy type "0" also loads the products. "2" builds the audio address from the site
            // host plus the stored path and shows the audio row. "1" shows the text content. Any
            // other value loads the uploaded image.
            if (result.getData().getIsCopy().equals("0")) {
                int productformID = Integer.parseInt(result.getData().getProductFormID());
                url = "http://www.produce-shop.example/Site/export.aspx?action=productform_download2&ProductFormID=" + result.getData().getProductFormID() + "&IsRecordDownloadNum=";
                getDetailedProductDetailed(productformID);
            } else if (result.getData().getIsCopy().equals("2")) {
                recordUrl = "http://www.produce-shop.example" + result.getData().getAudioUrl();
                luyingLayout.setVisibility(View.VISIBLE);
            } else if (result.getData().getIsCopy().equals("1")) {
                ziyuandanneirongLayout.setVisibility(View.VISIBLE);
                if (result.getData().getCopyArea() != null) {
                    ziyuandanneirongTextView.setText(result.getData().getCopyArea());
                }
            } else {
                shangchuanziyuandanLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("http://www.produce-shop.example" + result.getData().getPicUrl(), contextImage, AppAplication.setImageOptions(R.mipmap.morentu2));
                // Tapping zooms whatever drawable the image view holds at that moment.
                contextImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Configuration.zoomImage(contextImage.getDrawable(), My_Resource_List_Throught_Detailed_Activity.this);
                    }
                });
            }
        }

    }

    private void initListView(MyResourceListThroughtDetailedProductResult myResourceListThroughtDetailedProductResult) {
        // The adapter starts with the empty result; Update later swaps in the fetched products,
        // and AddGoods receives its add-to-cart taps by row position.
        adapter = new My_Resource_List_Throught_Detailed_Adapter(this, myResourceListThroughtDetailedProductResult, type);
        adapter.addGoodsLisenter(new AddGoods());
        mrltdListview.setAdapter(adapter);
    }

    /**
     * 更新资源单
     */
    private void setUpdate(String ProductFormID) {
        RequestParams params = new RequestParams();
        // sign and time come from fixed constants, so every request in this class sends the same
        // pair.
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "productform_update");
        params.put("ProductFormID", ProductFormID);
        params.put("LoginID", LoginID);
        AsyncHttp.post("http://www.produce-shop.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<MyResourceListThroughtDetailedProductResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(My_Resource_List_Throught_Detailed_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListThroughtDetailedProductResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                // The dialog was already cancelled in parseResponse; the isShowing check makes
                // this second cancel a no-op.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // A null response means parseResponse found an empty body, so no toast is shown.
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListThroughtDetailedProductResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, "获取失败");
            }

            @Override
            protected MyResourceListThroughtDetailedProductResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body becomes a null result instead of a parse error.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyResourceListThroughtDetailedProductResult.class) : null;
            }
        });
    }


    /**
     * 产品详情
     */
    private void getDetailedProductDetailed(int ProductFormID) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getProductFormDetailsList");
        params.put("ProductFormID", ProductFormID);
        AsyncHttp.post("http://www.produce-shop.example/Site/Ajax/Ajax_ProductForm.ashx", params, new BaseJsonHttpResponseHandler<MyResourceListThroughtDetailedProductResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(My_Resource_List_Throught_Detailed_Activity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyResourceListThroughtDetailedProductResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is shown unless it equals the expected success text, so a
                    // normal load stays silent.
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, response.getMsg());
                    }
                    // Only code 1 replaces the data; any other code leaves the adapter on what it
                    // already had.
                    if (response.getCode() == 1) {
                        myResourceListThroughtDetailedProductResult = response;
                        myResourceListThroughtDetailedProductResult.setData(response.getData());
                        // The shop count comes from Configuration, not from this response, so the
                        // adapter shows the cart count known when the load finished.
                        myResourceListThroughtDetailedProductResult.setShopNumber(Configuration.getProductNum(My_Resource_List_Throught_Detailed_Activity.this));
                        adapter.Update(myResourceListThroughtDetailedProductResult);
                        // For type 1, the download and follow views are made visible here, after
                        // the products arrive.
                        if (type == 1) {
                            mrltdHeardviewXiazai.setVisibility(View.VISIBLE);
                            mrltdHeardviewGuanzhu.setVisibility(View.VISIBLE);
                            if (LoginID != null) {

                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyResourceListThroughtDetailedProductResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, "获取失败");
            }

            @Override
            protected MyResourceListThroughtDetailedProductResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyResourceListThroughtDetailedProductResult.class) : null;
            }
        });
    }

    /**
     * 关注客商
     */
    private void setFollow(String LoginID, String SupplierUserID) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add_supplier");
        params.put("LoginID", LoginID);
        // SupplierUserID is the owning user's ID from the resource list, passed in by the follow
        // click.
        params.put("SupplierUserID", SupplierUserID);
        AsyncHttp.post("http://www.produce-shop.example/Site/Ajax/Ajax_UserAttention.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-shop.example/Site/Ajax/Ajax_UserAttention.ashx");
                dialog = CustomProgressDialog.show(My_Resource_List_Throught_Detailed_Activity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, "操作失败");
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
     * 获取购物车商品数量
     */
    private void getGoodsNumber() {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "count");
        params.put("LoginID", LoginID);
        AsyncHttp.post("http://www.produce-shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<GoodsNumberResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GoodsNumberResult response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                // this request shows no dialog of its own, so one may not exist yet
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // This check expects the success text with a trailing exclamation mark, unlike
                    // the product fetch, so the two responses are compared against different
                    // strings.
                    if (!response.getMsg().equals("获取成功!")) {
                        ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        // The count is written to the static Configuration.ProductNum, to
                        // goodsNumberResult and to the result the adapter reads; the list is then
                        // redrawn.
                        Configuration.ProductNum = response.getData();
                        goodsNumberResult = response;
                        myResourceListThroughtDetailedProductResult.setShopNumber(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GoodsNumberResult errorResponse) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                // Failures are only logged, with no toast.
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
            }

            @Override
            protected GoodsNumberResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, GoodsNumberResult.class) : null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, so any screen that returns 1 is treated as a login and must
        // supply data carrying "user_info" and "subu" extras.
        switch (resultCode) {
            case 1:
                Bundle bundle = data.getExtras();
                userinfo = (LoginResult) bundle.getParcelable("user_info");
                LoginID = userinfo.getData().getLoginID();
                userSuBuResult = (UserSuBuResult) bundle.getSerializable("subu");
                // getGoodsNumber is async, so the badge set on the next line shows the stored
                // count until the reply updates it.
                getGoodsNumber();
                Configuration.setProductNum(topGoodscarNumber, this);
                break;
            case 20:
                Configuration.setProductNum(topGoodscarNumber, this);
                myResourceListThroughtDetailedProductResult.setShopNumber(Configuration.getProductNum(this));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 添加商品至购物车
     */
    private void addGoodsCar(int position) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add");
        params.put("LoginID", LoginID);
        // position is the row index into the fetched product list; Quantity is always "1", so each
        // tap adds one unit.
        params.put("ProductID", myResourceListThroughtDetailedProductResult.getData().get(position).getProductID());
        params.put("Quantity", "1");
        AsyncHttp.post("http://www.produce-shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<AddGoodsCarResylt>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-shop.example/Site/Ajax/Ajax_Cart.ashx");
                dialog = CustomProgressDialog.show(My_Resource_List_Throught_Detailed_Activity.this, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddGoodsCarResylt response) {

                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(My_Resource_List_Throught_Detailed_Activity.this, response.getMsg());
                    if (response.getCode() == 1) {
                        // On code 1, the new count is kept in three places:
                        // Configuration.ProductNum, the "CarProudctNum" preference and the product
                        // result. The badge and list are redrawn only after these are written.
                        Configuration.ProductNum = response.getProductNum();
                        SharedPreferencesUtils.setIntValue(My_Resource_List_Throught_Detailed_Activity.this, "CarProudctNum", response.getProductNum());
                        Configuration.setProductNum(topGoodscarNumber, My_Resource_List_Throught_Detailed_Activity.this);
                        myResourceListThroughtDetailedProductResult.setShopNumber(response.getProductNum());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddGoodsCarResylt errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Failures are only logged; the user sees no message.
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
            }

            @Override
            protected AddGoodsCarResylt parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, AddGoodsCarResylt.class) : null;
            }
        });
    }

    /**
     * Passes the adapter's add callback through the same login and buyer checks as the cart
     * button, then calls addGoodsCar for the tapped row.
     */
    class AddGoods implements My_Resource_List_Throught_Detailed_Adapter.addGoods {
        @Override
        public void add(int position) {
            if (LoginID == null) {
                customDialog = CustomDialog.noLogin(My_Resource_List_Throught_Detailed_Activity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customDialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customDialog.dismiss();
                        Intent intent = new Intent(My_Resource_List_Throught_Detailed_Activity.this, LoginActivity.class);
                        intent.putExtra("isResources", true);
                        startActivityForResult(intent, LoginCode);

                    }
                }, false, null);
            } else {
                if (userSuBuResult != null) {
                    if (userSuBuResult.getData().getBuyerStatus() == 1) {
                        addGoodsCar(position);
                    } else {
                        Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mrltd_heardview_xiazai:
                // getStrTime returns six space-separated fields; removing the spaces leaves a
                // 14-digit stamp, so each click writes a new .xls file unless two clicks fall
                // within the same second.
                final String filepath = Environment.getExternalStorageDirectory() + "/BaiXian/BaiXian-" + getStrTime().replace(" ", "") + ".xls";
                String url = "http://www.produce-shop.example/Site/export.aspx?action=productform_download2&ProductFormID=" + myResourceListThroughtDetailedResult.getData().getProductFormID() + "&IsRecordDownloadNum=";
                // The export is streamed straight to that file; only failure and completion are
                // reported, as toasts.
                HttpRequest.download(url, new File(filepath), new FileDownloadCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        Toast.makeText(My_Resource_List_Throught_Detailed_Activity.this, "下载成功,已储存至BaiXian文件夹中", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case R.id.mrltd_heardview_luyin_layout:
                // Stopping the old Player first keeps a second tap from playing two streams at
                // once; each tap restarts playback with a fresh Player.
                if (player != null) {
                    player.stop();
                }
                player = new Player();
                player.playUrl(recordUrl);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so audio does not continue after the screen is gone.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down, so holding back does not finish
        // repeatedly; result 1 matches backLisenter.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(1);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public String getStrTime() {
        Date nowTime = new Date(System.currentTimeMillis());
        // The fields are separated by spaces so the caller can strip them; the default locale and
        // time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd HH mm ss");
        String retStrFormatNowDate = sdf.format(nowTime);
        return retStrFormatNowDate;
    }

}
