/*
 * Collects a buyer's company certification and posts it as one multipart request with action
 * "add_com". The form holds company name, region, detailed address, the legal person and operator
 * fields, and seven document images. onCreate binds views and routes every row to onClick. When
 * the "type" extra is 1, it also loads the saved record through getBuyerInfo, and setInfo prefills
 * the views and fields from it. Text rows open InputContentActivity, and image rows open the
 * gallery or camera. All of these return through onActivityResult, keyed by request code and, for
 * images, by the fileType set just before. The region comes from an AddressDialog whose dismissal
 * runs SelectTextTask to resolve the ids that submission checks.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.BuyerInfoResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.modules.Home.ui.AddressDialog;
import com.sytavel.jandl.baixian.modules.User.view.AlterIconDialog;
import com.sytavel.jandl.baixian.util.AddressListData;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.BitmapUtil;
import com.sytavel.jandl.baixian.util.ImageFactory;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Screen that acts as the single click listener for its rows, preview images, agreement link and
 * commit button. Form state lives in the fields below and is filled either by setInfo from the
 * server or by onActivityResult from child screens.
 */
public class BuyerApproveFirmActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.baf_gongsimingcheng)
    TextView bafGongsimingcheng;
    @Bind(R.id.baf_imageview)
    ImageView bafImageview;
    @Bind(R.id.baf_suozaidiqu_layout)
    RelativeLayout bafSuozaidiquLayout;
    @Bind(R.id.baf_xiangxidizhi)
    TextView bafXiangxidizhi;
    @Bind(R.id.baf_yingyezhizhao_layout)
    RelativeLayout bafYingyezhizhaoLayout;
    @Bind(R.id.baf_zhuzhijigou_layout)
    RelativeLayout bafZhuzhijigouLayout;
    @Bind(R.id.baf_shuwudengjizheng_layout)
    RelativeLayout bafShuwudengjizhengLayout;
    @Bind(R.id.baf_bangongchangsuo_layout)
    RelativeLayout bafBangongchangsuoLayout;
    @Bind(R.id.baf_shipingliutongxuke_layout)
    RelativeLayout bafShipingliutongxukeLayout;
    @Bind(R.id.baf_qitazhengjian_layout)
    RelativeLayout bafQitazhengjianLayout;
    @Bind(R.id.baf_qiyefarenxingming)
    TextView bafQiyefarenxingming;
    @Bind(R.id.baf_yunyingzhexingming)
    TextView bafYunyingzhexingming;
    @Bind(R.id.baf_yunyingzhezhiwu)
    TextView bafYunyingzhezhiwu;
    @Bind(R.id.baf_yunyingzhedianhua)
    TextView bafYunyingzhedianhua;
    @Bind(R.id.baf_shouquanyunyingzhengshu_layout)
    RelativeLayout bafShouquanyunyingzhengshuLayout;
    @Bind(R.id.baf_checkbox)
    CheckBox bafCheckbox;
    @Bind(R.id.baf_commit)
    Button bafCommit;
    @Bind(R.id.buyer_approve_layout)
    LinearLayout buyerApproveLayout;
    @Bind(R.id.tv_suozaidiqu)
    TextView tvSuozaidiqu;
    @Bind(R.id.baf_imageview1)
    ImageView bafImageview1;
    @Bind(R.id.baf_imageview2)
    ImageView bafImageview2;
    @Bind(R.id.baf_imageview3)
    ImageView bafImageview3;
    @Bind(R.id.baf_imageview4)
    ImageView bafImageview4;
    @Bind(R.id.baf_imageview5)
    ImageView bafImageview5;
    @Bind(R.id.baf_imageview6)
    ImageView bafImageview6;
    @Bind(R.id.baf_imageview0)
    ImageView bafImageview0;
    @Bind(R.id.baf_textview)
    TextView bafTextview;
    @Bind(R.id.tv_baf)
    TextView tvBaf;
    @Bind(R.id.sce_AuditResults)
    TextView sceAuditResults;
    @Bind(R.id.sce_Audit_Layout)
    LinearLayout sceAuditLayout;

    /**
     * Last image-source dialog built by selectImgShowDialog. Its camera and gallery buttons
     * dismiss it through this field after launching their intent.
     */
    private AlterIconDialog dialog;
    /**
     * Session parsed in onCreate from the "user_info" preference. Its login ID goes with both the
     * record fetch and the submission.
     */
    private LoginResult loginResult;
    private String loginId;
    /**
     * Current text of the row being edited, passed to InputContentActivity as "setContext" so the
     * editor opens with it.
     */
    private String setContext;
    /**
     * Read from the "type" extra, default 0. The value 1 loads and edits a saved record: it skips
     * the file and operator checks in getSupplierAuth, and lets unchanged images be sent as their
     * stored paths.
     */
    private int type;
    /**
     * Read from the "status" extra, default 0. Only the value 3 makes setInfo show the
     * audit-result block.
     */
    private int status;

    /**
     * 省
     */
    private String province;

    /**
     * 省 id
     */
    private String provinceId;

    /**
     * 市
     */
    private String city;

    /**
     * 市 id
     */
    private String cityId;
    /**
     * 区
     */
    private String area;

    /**
     * 区 id
     */
    private String areaId;


    /**
     * Raw JSON cached under the "AddressList" preference. initView parses it into provinces only
     * when it is non-null and non-empty.
     */
    String data;

    final String MTAG = "BuyerApproveFirmActivity";

    /**
     * Request codes for the image pickers. They share onActivityResult with the text request codes
     * below, so they must stay distinct from 3 to 15.
     */
    public final static int FormPhoto = 1;   //打开手机相册
    public final static int FormTakePhotos = 2;  //拍照获取

    /****************
     * 请求码
     ****************/
    public static final int name = 3;// 运营者姓名
    /**
     * Codes 3 to 8 belong to text rows edited in InputContentActivity. onActivityResult writes
     * each returned "content" extra into the matching str field and its view.
     */
    public static final int legal_name = 4;// 企业法人性名
    public static final int address = 5;// 详细地址
    public static final int company_name = 6;// 公司名称
    public static final int tel = 7;// 运营者电话
    public static final int duty = 8;// 运营者职务
    /**
     * Codes 9 to 15 double as fileType values. onClick stores one before opening the image dialog,
     * and onActivityResult uses it to choose which file, flag and preview to update. For example,
     * 9 updates licenseImg, islicense and bafImageview1.
     */
    public static final int license = 9;// 营业执照
    public static final int grade = 10;// 税务等级
    public static final int permit = 11;// 食品流通许可证
    public static final int other = 12;// 其他证件
    public static final int work = 13;// 办公场所
    public static final int code = 14; // 组织机构编码
    public static final int ccie = 15; // 运营者授权

    /**
     * Form values sent on submit. Each starts null and is filled by setInfo for a saved record or
     * by the matching InputContentActivity result. getSupplierAuth checks them with
     * TextUtils.isEmpty, so null and "" both fail.
     */
    private String strTel = null;
    private String strDuty = null;
    private String strName = null;
    private String strLegalName = null;
    private String strAddress = null;
    private String strCompanyName = null;

    /**
     * 图片文件导航
     */
    public int fileType = 0;
    /**
     * Local files for each document image, set only in onActivityResult. For a new record (type
     * not 1), a null file stops submission, except otherImg, which is optional and sent as an
     * empty string when absent.
     */
    private File licenseImg = null;// 营业执照
    private File gradeImg = null;// 税务等级
    private File permitImg = null;// 食品流通许可证
    private File otherImg = null;// 其他证件
    private File workImg = null;// 办公场所
    private File codeImg = null;// 组织机构编码

    /**
     * Set true once the user picks a new image for that document. With type 1, a true flag uploads
     * the new file under a "file..." key; false resends the stored path from result under a
     * "hid..." key.
     */
    boolean islicense;
    boolean isgrade;
    boolean ispermit;
    boolean isother;
    boolean iswork;
    boolean iscode;

    /**
     * Authorization document file, handled like the files above and paired with isccie.
     */
    private File ccieImg = null;// 运营者授权

    boolean isccie;


    /**
     * Progress dialog shared by the three network calls. Each call replaces it in onStart and
     * closes it when a response or failure arrives.
     */
    public CustomProgressDialog lodinDialog = null;// 加载界面
    /**
     * Record loaded by getBuyerInfo. With type 1, getSupplierAuth reads its stored image paths.
     * While it is null, the new-record upload branch is used instead.
     */
    BuyerInfoResult result;

    /**
     * Most recent region dialog. Its dismiss listener copies the chosen names and starts the id
     * lookup.
     */
    AddressDialog addressDialog;

    /**
     * Region tree given to the picker. When null or empty, a region click downloads it through
     * getAddress first.
     */
    ArrayList<Province> provinces;
    /**
     * Progress dialog owned by SelectTextTask, kept apart from lodinDialog.
     */
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_approve_firm);
        // Views must be bound before initView attaches listeners and before any response handler
        // writes to them.
        ButterKnife.bind(this);
        initView();
        // Assumes a stored session with data. Its login ID is kept for getBuyerInfo and for the
        // commit button.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        loginId = loginResult.getData().getLoginID();

        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        // Only an edit (type 1) fetches the saved record. Otherwise the form starts empty and
        // every required document must be picked.
        if (type == 1) {
            getBuyerInfo(loginId);
        }

    }

    /**
     * Copies a loaded record into the views and into the fields getSupplierAuth validates, so an
     * unchanged edit can be resubmitted without reopening each row.
     */
    private void setInfo(BuyerInfoResult result) {

        // Status 3 reveals the record's audit results text. Other status values leave that block's
        // visibility untouched.
        if (status == 3) {
            sceAuditLayout.setVisibility(View.VISIBLE);
            sceAuditResults.setText(result.getData().getAuditResults());
        }

        String provinceID = result.getData().getProvinceID();
        String cityID = result.getData().getCityID();
        String areaID = result.getData().getAreaID();
        bafGongsimingcheng.setText(result.getData().getCompanyName());
        bafXiangxidizhi.setText(result.getData().getCompanyAddress());
        // With a cached address list, the region text is built locally from the three ids.
        // Otherwise Configuration.getAddress is handed the TextView to fill from the same ids.
        if (Configuration.IsAddress(this)) {
            tvSuozaidiqu.setText(Configuration.AddressString(this,provinceID,cityID,areaID));
        } else {
            Configuration.getAddress(this, tvSuozaidiqu, "", provinceID, cityID, areaID);
        }

        // Image fields hold paths that are appended to the site host. Display options come from
        // AppAplication.setImageOptions with the photo icon resource.
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getBusinessLicense(), bafImageview1, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getOrganizationCode(), bafImageview2, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getTaxRegistrationCertificate(), bafImageview3, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getOfficePic(), bafImageview4, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getFoodDistributionLicense(), bafImageview5, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        // The other-credentials image is optional, so a null path leaves bafImageview6 as it was.
        if (result.getData().getOtherCredentials1() != null) {
            ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getOtherCredentials1(), bafImageview6, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        }
        bafQiyefarenxingming.setText(result.getData().getEnterpriseLegal());
        bafYunyingzhexingming.setText(result.getData().getOperatorName());
        bafYunyingzhezhiwu.setText(result.getData().getOperatorPositions());
        bafYunyingzhedianhua.setText(result.getData().getOperatorContact());
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getAuthorizedOperatorBook(), bafImageview0, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));

        // These mirror the submit fields. Without them a type 1 resubmission would fail the
        // company name, region and address checks even though the views show text.
        strCompanyName = result.getData().getCompanyName();
        provinceId = result.getData().getProvinceID();
        cityId = result.getData().getCityID();
        areaId = result.getData().getAreaID();
        strAddress = result.getData().getCompanyAddress();
        strLegalName = result.getData().getEnterpriseLegal();
        strName = result.getData().getOperatorName();
        strDuty = result.getData().getOperatorPositions();
        strTel = result.getData().getOperatorContact();


    }

    //采购商信息获取
    private void getBuyerInfo(final String LoginID) {
        // Posts action "get_buyer" with the login ID and the shared sign and time constants to the
        // buyer endpoint. The handler parses the body into BuyerInfoResult and, on code 1, stores
        // it in result and prefills the form.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_buyer");
        params.put("LoginID", LoginID);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Buyer.ashx", params, new BaseJsonHttpResponseHandler<BuyerInfoResult>() {
            @Override
            public void onStart() {
                // The dialog is created here so it exists before parseResponse, onSuccess or
                // onFailure try to close it.
                lodinDialog = CustomProgressDialog.show(BuyerApproveFirmActivity.this, "发送请求中...", false, null);
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Supplier.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BuyerInfoResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                // parseResponse may already have cancelled the dialog, hence the isShowing check
                // before cancelling again.
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // Any message other than the success text is shown, so server notes appear
                    // even alongside code 1.
                    if (!response.getMsg().equals("获取成功！")) {
                        ToastUtil.getInstance().showToast(BuyerApproveFirmActivity.this, response.getMsg());
                    }
                    // Only code 1 stores and applies the record. Other codes leave the form empty
                    // and result null.
                    if (response.getCode() == 1) {
                        result = response;
                        setInfo(response);
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BuyerInfoResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // A parsed error body with code 1 shows the server's message. Anything else,
                // including an unparsable or empty body, shows a generic failure toast.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(BuyerApproveFirmActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(BuyerApproveFirmActivity.this, "获取失败");
                }


            }

            @Override
            protected BuyerInfoResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // An empty body yields null, which both onSuccess and onFailure check before
                // reading any field.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, BuyerInfoResult.class) : null;
            }
        });
    }


    private void initView() {
        // The back arrow just finishes the screen, and edits not yet submitted are dropped.
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("采购商认证");


        // Form rows, preview images, the agreement link and the submit button all route through
        // onClick by view id.
        bafCheckbox.setOnClickListener(this);
        bafShouquanyunyingzhengshuLayout.setOnClickListener(this);
        bafZhuzhijigouLayout.setOnClickListener(this);
        bafBangongchangsuoLayout.setOnClickListener(this);
        bafSuozaidiquLayout.setOnClickListener(this);
        bafQitazhengjianLayout.setOnClickListener(this);
        bafShipingliutongxukeLayout.setOnClickListener(this);
        bafShuwudengjizhengLayout.setOnClickListener(this);
        bafYingyezhizhaoLayout.setOnClickListener(this);
        bafGongsimingcheng.setOnClickListener(this);
        bafQiyefarenxingming.setOnClickListener(this);
        bafYunyingzhezhiwu.setOnClickListener(this);
        bafYunyingzhedianhua.setOnClickListener(this);
        bafYunyingzhexingming.setOnClickListener(this);
        bafXiangxidizhi.setOnClickListener(this);
        bafCommit.setOnClickListener(this);
        tvBaf.setOnClickListener(this);

        bafImageview4.setOnClickListener(this);
        bafImageview1.setOnClickListener(this);
        bafImageview2.setOnClickListener(this);
        bafImageview3.setOnClickListener(this);
        bafImageview5.setOnClickListener(this);
        bafImageview6.setOnClickListener(this);
        bafImageview0.setOnClickListener(this);


        // Reuses the region list cached by an earlier getAddress. A null or empty string leaves
        // provinces null, so the first region click fetches the list.
        data = SharedPreferencesUtils.getStringValue(this, "AddressList");

        if (data != null) {
            if (data.length() > 0) {
                provinces = JsonParser.json2object(data, AddressResult.class).getData();
            }
        }


    }

    /**
     * Validates the form, then posts it as multipart with action "add_com" to the buyer endpoint.
     * On code 1 it sets result code 5 and finishes. Checks stop at the first failure with one
     * toast and send nothing.
     */
    public void getSupplierAuth(final String LoginID) {


        // Company name, the three region ids and the detailed address are required on every
        // submission. The ids come from setInfo or from SelectTextTask after a region pick.
        if (android.text.TextUtils.isEmpty(strCompanyName)) {
            ToastUtil.getInstance().showToast(this, "公司名称不能为空!");
            return;
        } else if (android.text.TextUtils.isEmpty(provinceId)) {
            ToastUtil.getInstance().showToast(this, "地区不能为空!");
            return;
        } else if (android.text.TextUtils.isEmpty(cityId)) {
            ToastUtil.getInstance().showToast(this, "地区不能为空!");
            return;
        } else if (android.text.TextUtils.isEmpty(areaId)) {
            ToastUtil.getInstance().showToast(this, "地区不能为空!");
            return;
        } else if (android.text.TextUtils.isEmpty(strAddress)) {
            ToastUtil.getInstance().showToast(this, "详细地址不能为空!");
            return;
        } else if (type != 1) {

            if (licenseImg == null) {
                ToastUtil.getInstance().showToast(this, "营业执照文件不能为空!");
                return;
            } else if (codeImg == null) {
                ToastUtil.getInstance().showToast(this, "组织机构代码文件不能为空!");
                return;
            } else if (gradeImg == null) {
                ToastUtil.getInstance().showToast(this, "税务登记证书文件不能为空!");
                return;
            } else if (workImg == null) {
                ToastUtil.getInstance().showToast(this, "办公场所文件不能为空!");
                return;
            } else if (permitImg == null) {
                ToastUtil.getInstance().showToast(this, "食品流通许可证文件不能为空!");
                return;
            } else if (android.text.TextUtils.isEmpty(strLegalName)) {
                ToastUtil.getInstance().showToast(this, "法人姓名不能为空!");
                return;
            } else if (android.text.TextUtils.isEmpty(strName)) {
                ToastUtil.getInstance().showToast(this, "运营者姓名不能为空");
                return;
            } else if (android.text.TextUtils.isEmpty(strDuty)) {
                ToastUtil.getInstance().showToast(this, "运营者职务不能为空!");
                return;
            } else if (android.text.TextUtils.isEmpty(strTel)) {
                ToastUtil.getInstance().showToast(this, "运营者电话不能为空!");
                return;
            } else if (!Configuration.isMobileNO(strTel)) {
                ToastUtil.getInstance().showToast(this, "运营者电话格式错误");
                return;
            } else if (ccieImg == null) {
                ToastUtil.getInstance().showToast(this, "运营证书文件不能为空!");
                return;
            }

        }

        Mlog.d(MTAG, " click login...");
        // Sign and time come from Constant as in the other calls. Text values are sent exactly as
        // held in the str fields.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add_com");
        params.put("LoginID", LoginID);
        params.put("CompanyName", strCompanyName);
        params.put("ProvinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("CompanyAddress", strAddress);
        params.put("EnterpriseLegal", strLegalName);
        params.put("OperatorName", strName);
        params.put("OperatorPositions", strDuty);
        params.put("OperatorContact", strTel);
        try {
            // For a loaded record, each document sends one key. A newly picked file goes under
            // "file...", otherwise the stored path goes under "hid...". Example: only the license
            // replaced sends fileBusinessLicense plus six hid keys.
            if (type == 1 && result != null) {
                if (islicense) {
                    params.put("fileBusinessLicense", licenseImg);
                } else {
                    params.put("hidBusinessLicense", result.getData().getBusinessLicense());
                }
                if (iscode) {
                    params.put("fileOrganizationCode", codeImg);
                } else {
                    params.put("hidOrganizationCode", result.getData().getOrganizationCode());
                }
                if (isgrade) {
                    params.put("fileTaxRegistrationCertificate", gradeImg);
                } else {
                    params.put("hidTaxRegistrationCertificate", result.getData().getTaxRegistrationCertificate());
                }
                if (iswork) {
                    params.put("fileOfficePic", workImg);
                } else {
                    params.put("hidOfficePic", result.getData().getOfficePic());
                }
                if (ispermit) {
                    params.put("fileFoodDistributionLicense", permitImg);
                } else {
                    params.put("hidFoodDistributionLicense", result.getData().getFoodDistributionLicense());
                }
                // The optional other document falls back to an empty string in either branch, so
                // some key for it is always present.
                if (isother) {
                    if (otherImg != null) {
                        params.put("fileOtherCredentials1", otherImg);
                    } else {
                        params.put("fileOtherCredentials1", "");
                    }
                } else {
                    if (result.getData().getOtherCredentials1() != null) {
                        params.put("hidOtherCredentials1", result.getData().getOtherCredentials1());
                    } else {
                        params.put("hidOtherCredentials1", "");
                    }
                }
                if (isccie) {
                    params.put("fileAuthorizedOperatorBook", ccieImg);
                } else {
                    params.put("hidAuthorizedOperatorBook", result.getData().getAuthorizedOperatorBook());
                }

            } else {
                // New records upload every picked file. The optional other document becomes an
                // empty string when none was picked.
                params.put("fileBusinessLicense", licenseImg);
                params.put("fileOrganizationCode", codeImg);
                params.put("fileTaxRegistrationCertificate", gradeImg);
                params.put("fileOfficePic", workImg);
                params.put("fileFoodDistributionLicense", permitImg);
                params.put("fileAuthorizedOperatorBook", ccieImg);
                if (otherImg != null) {
                    params.put("fileOtherCredentials1", otherImg);
                } else {
                    params.put("fileOtherCredentials1", "");
                }
            }
        } catch (FileNotFoundException e) {
            // RequestParams.put throws this when a picked file no longer exists on disk. The
            // request is abandoned and the user must pick the image again.
            e.printStackTrace();
            ToastUtil.getInstance().showToast(this, "证件文件不存在，请重新选择!");
            return;
        }
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Buyer.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
            @Override
            public void onStart() {
                // Opened here so the handlers below always have a dialog to check.
                lodinDialog = CustomProgressDialog.show(BuyerApproveFirmActivity.this, "发送请求中...", false, null);
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Supplier.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is shown for every parsed 200 response, whatever its
                    // code.
                    ToastUtil.getInstance().showToast(BuyerApproveFirmActivity.this, response.getMsg());
                    // Code 1 hands result code 5 to the starting activity and closes this screen.
                    // Other codes keep the form open for correction.
                    if (response.getCode() == 1) {
                        setResult(5);
                        finish();
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // Same rule as the fetch: only a parsed body with code 1 shows its own message.
                // Everything else shows the generic certification-failed toast.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(BuyerApproveFirmActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(BuyerApproveFirmActivity.this, "认证失败");
                }


            }

            @Override
            protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, NotDataResult.class) : null;
            }
        });
    }


    /**
     * Dispatches by view id. Text rows open InputContentActivity with their current trimmed text
     * and a request code. Upload rows set fileType and open the image-source dialog. Previews zoom
     * their drawable, and commit submits only when the agreement box is checked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baf_gongsimingcheng:       //公司名称
                Intent intent1 = new Intent(this, InputContentActivity.class);
                intent1.putExtra("title", "公司名称");
                setContext = bafGongsimingcheng.getText().toString().trim();
                intent1.putExtra("setContext", setContext);
                startActivityForResult(intent1, company_name);
                break;
            case R.id.baf_suozaidiqu_layout:       //所在地区
                // A cached, non-empty province list opens the picker at once. Otherwise the list
                // is downloaded first and the picker opens from the response.
                if (provinces != null) {
                    if (provinces.size() > 0) {
                        selectAddressShowDialog(provinces);
                    } else {
                        getAddress(BuyerApproveFirmActivity.this);
                    }
                } else {
                    getAddress(BuyerApproveFirmActivity.this);
                }
                break;
            case R.id.baf_xiangxidizhi:    //详细地址
                Intent intent2 = new Intent(this, InputContentActivity.class);
                intent2.putExtra("title", "详细地址");
                setContext = bafXiangxidizhi.getText().toString().trim();
                intent2.putExtra("setContext", setContext);
                startActivityForResult(intent2, address);
                break;
            case R.id.baf_yingyezhizhao_layout:   //上传营业执照文件
                // fileType must be set before the dialog opens, since the returned image carries
                // nothing else saying which document it belongs to.
                fileType = 9;
                selectImgShowDialog("营业执照");
                break;
            case R.id.baf_imageview1:   //预览营业执照图片
                // Zooms whatever drawable the view holds now, either a server image loaded by
                // setInfo or a newly picked file.
                Configuration.zoomImage(bafImageview1.getDrawable(), this);
                break;
            case R.id.baf_zhuzhijigou_layout:    //上传组织机构文件
                fileType = 14;
                selectImgShowDialog("组织机构代码");
                break;
            case R.id.baf_imageview2:    //预览组织机构代码
                Configuration.zoomImage(bafImageview2.getDrawable(), this);
                break;
            case R.id.baf_shuwudengjizheng_layout:    //上传税务登记证明文件
                fileType = 10;
                selectImgShowDialog("税务等级证");
                break;
            case R.id.baf_imageview3:    //预览税务登记证明
                Configuration.zoomImage(bafImageview3.getDrawable(), this);
                break;
            case R.id.baf_bangongchangsuo_layout:
                fileType = 13;
                //上传办公场所文件
                selectImgShowDialog("办公场所照片");
                break;
            case R.id.baf_imageview4:   //预览办公场所图片
                Configuration.zoomImage(bafImageview4.getDrawable(), this);
                break;
            case R.id.baf_shipingliutongxuke_layout:   //上传食品流通许可证文件
                fileType = 11;
                selectImgShowDialog("食品流通许可证");
                break;
            case R.id.baf_imageview5:   //预览食品流通许可证图片
                Configuration.zoomImage(bafImageview5.getDrawable(), this);
                break;
            case R.id.baf_qitazhengjian_layout:    //上传其他证书(可选)
                fileType = 12;
                selectImgShowDialog("其他证件上传");
                break;
            case R.id.baf_imageview6:   //预览其他证书(可选)
                Configuration.zoomImage(bafImageview6.getDrawable(), this);
                break;
            case R.id.baf_qiyefarenxingming:    //企业法人姓名
                Intent intent3 = new Intent(this, InputContentActivity.class);
                intent3.putExtra("title", "企业法人姓名");
                setContext = bafQiyefarenxingming.getText().toString().trim();
                intent3.putExtra("setContext", setContext);
                startActivityForResult(intent3, legal_name);
                break;
            case R.id.baf_yunyingzhexingming:   //运营者姓名
                Intent intent4 = new Intent(this, InputContentActivity.class);
                intent4.putExtra("title", "运营者姓名");
                setContext = bafYunyingzhexingming.getText().toString().trim();
                intent4.putExtra("setContext", setContext);
                startActivityForResult(intent4, name);
                break;
            case R.id.baf_yunyingzhezhiwu:   //运营者职务
                Intent intent5 = new Intent(this, InputContentActivity.class);
                intent5.putExtra("title", "运营者职务");
                setContext = bafYunyingzhezhiwu.getText().toString().trim();
                intent5.putExtra("setContext", setContext);
                startActivityForResult(intent5, duty);
                break;
            case R.id.baf_yunyingzhedianhua:   //运营者电话
                Intent intent6 = new Intent(this, InputContentActivity.class);
                intent6.putExtra("title", "运营者电话");
                setContext = bafYunyingzhedianhua.getText().toString().trim();
                intent6.putExtra("setContext", setContext);
                startActivityForResult(intent6, tel);
                break;
            case R.id.baf_shouquanyunyingzhengshu_layout:   //上传授权运营证书
                fileType = 15;
                selectImgShowDialog("上传授权运营证书");
                break;
            case R.id.baf_imageview0:   //预览授权运营证书
                Configuration.zoomImage(bafImageview0.getDrawable(), this);
                break;
            // Opens the buyer agreement page in WebViewActivity with a fixed title.
            case R.id.tv_baf:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "采购商注册协议");
                intent.putExtra("url", "http://www.shop.example/protocol_buyer.html");
                startActivity(intent);
                break;
            case R.id.baf_commit:
                // The checkbox gates only this submission path, and getSupplierAuth runs only
                // while it is checked.
                if (bafCheckbox.isChecked()) {
                    getSupplierAuth(loginId);
                } else {
                    ToastUtil.getInstance().showToast(this, "您未同意协议!");
                }
                break;
        }
    }

    /**
     * Downloads the full province, city and area tree (IsGetArea "yes"). On code 1 it caches the
     * raw JSON under "AddressList" and opens the region picker with the parsed list.
     */
    private void getAddress(final Context context) {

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
                // The passed context owns this dialog, which is stored in the shared lodinDialog
                // field.
                lodinDialog = CustomProgressDialog.show(context, "发送请求中...", false, null);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        // Stored raw so initView can parse it on a later visit without a request.
                        SharedPreferencesUtils.setStringValue(context, "AddressList", rawJsonResponse);
                        // provinces is taken from AppAplication, not from this response, while the
                        // dialog below is given response.getData() directly.
                        provinces = AppAplication.getProvincesList();
                        selectAddressShowDialog(response.getData());
                        // The loading dialog is closed once the picker is showing. The check below
                        // closes it for every other outcome, guarded by isShowing.
                        if (addressDialog.isShowing()) {
                            if (lodinDialog != null) {
                                lodinDialog.cancel();
                            }
                        }
                    }
                }
                if (lodinDialog != null && lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {

                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                // On failure only a toast is shown and provinces keeps its value, so the next
                // region click tries the download again.
                if (lodinDialog != null) {
                    lodinDialog.cancel();
                }
                Toast.makeText(context, "获取失敗", Toast.LENGTH_SHORT).show();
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
                // Same empty-body rule as the other handlers, except this one leaves the loading
                // dialog for onSuccess or onFailure to close.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, AddressResult.class) : null;
            }
        };
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx", params, handler);
    }

    /**
     * Builds and shows the region picker centred over the root layout. The click listener passed
     * in does nothing, and the choice is read only when the dialog is dismissed.
     */
    public void selectAddressShowDialog(ArrayList<Province> provinces) {
        addressDialog = new AddressDialog(this, provinces, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        }, true);
        addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The dialog reports its choice through AddressListData's static fields.
                // Dismissing without choosing reuses whatever those fields last held.
                province = AddressListData.mCurrentProviceName;
                city = AddressListData.mCurrentCityName;
                area = AddressListData.mCurrentDistrictName;
                // The three names are joined with no separator into one line of text.
                tvSuozaidiqu.setText(province + city + area);
                // The ids that submission needs are looked up off the main thread once the names
                // are known.
                SelectTextTask selectTextTask = new SelectTextTask(BuyerApproveFirmActivity.this);
                selectTextTask.execute();
            }
        });
        addressDialog.showAtLocation(buyerApproveLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 证照选择
     */
    public void selectImgShowDialog(String title) {
        // Builds the upload dialog titled after the document. The caller has already set fileType,
        // which both buttons rely on when their result comes back.
        AlterIconDialog.Builder builder = new AlterIconDialog.Builder(this);
        builder.setDialogTitle(title);
        builder.setCancelable(true);
        builder.setCameraButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getImageFromCamera does nothing when external storage is not mounted, but the
                // dialog is dismissed either way.
                getImageFromCamera();
                dialog.dismiss();
            }
        });
        builder.setPhotoButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gallery pick. The result arrives as FormPhoto with the chosen image's URI in the
                // intent data.
                Intent picture = new Intent(Intent.ACTION_PICK, null);
                //创建一个内容URI
                picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                //启动跳转
                startActivityForResult(picture, FormPhoto);
                dialog.dismiss();


            }
        });
        // Assigned before show, so the button listeners can dismiss it when clicked.
        dialog = builder.create();
        dialog.show();
    }


    protected void getImageFromCamera() {
        // The camera is launched only when external storage is mounted, because the photo is
        // written there.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            String out_file_path = getSDPath();
            File dir = new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Each capture gets a new millisecond-stamped name in the storage root, and
            // capturePath remembers it for onActivityResult.
            capturePath = getSDPath() + "/" + System.currentTimeMillis() + ".jpg";
            // EXTRA_OUTPUT makes the camera write to this file, so the result is read from
            // capturePath rather than from the returned intent.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(getImageByCamera, FormTakePhotos);
        }
    }


    /**
     * Path of the pending camera photo. It is set by getImageFromCamera, read when FormTakePhotos
     * returns, and overwritten by each new capture.
     */
    private String capturePath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for every request code. Only the superclass call below
        // runs.
        if (resultCode != RESULT_CANCELED) {

            switch (requestCode) {
                case FormPhoto:    //打开相册
                    if (data != null) {
                        try {
                            // 获得图片的uri
                            ContentResolver resolver = getContentResolver();
                            Uri originalUri = data.getData();
                            // The gallery bitmap goes through Configuration.bitmapSize, then
                            // BitmapUtil saves it under a "BaiXian-" name with a millisecond
                            // suffix, so each pick yields a new file.
                            Bitmap bm = Configuration.bitmapSize(MediaStore.Images.Media.getBitmap(resolver, originalUri));
                            File file = BitmapUtil.saveMyBitmap(bm, "BaiXian-" + System.currentTimeMillis());
                            //显示上传的图片
                            if (fileType == 9) {
                                islicense = true;
                                licenseImg = file;
                                bafImageview1.setImageURI(Uri.fromFile(licenseImg));
                            }
                            if (fileType == 10) {
                                isgrade = true;
                                gradeImg = file;
                                bafImageview3.setImageURI(Uri.fromFile(gradeImg));
                            }
                            if (fileType == 11) {
                                ispermit = true;
                                permitImg = file;
                                bafImageview5.setImageURI(Uri.fromFile(permitImg));
                            }
                            if (fileType == 12) {
                                isother = true;
                                otherImg = file;
                                bafImageview6.setImageURI(Uri.fromFile(otherImg));
                            }
                            if (fileType == 13) {
                                iswork = true;
                                workImg = file;
                                bafImageview4.setImageURI(Uri.fromFile(workImg));
                            }
                            if (fileType == 14) {
                                iscode = true;
                                codeImg = file;
                                bafImageview2.setImageURI(Uri.fromFile(codeImg));
                            }
                            if (fileType == 15) {
                                isccie = true;
                                ccieImg = file;
                                bafImageview0.setImageURI(Uri.fromFile(ccieImg));
                            }
                        } catch (IOException e) {
                            // A failed read or save is only logged, and the previous file and
                            // preview stay as they were.
                            Log.e("异常", e.toString());
                        }
                    }
                    break;
                case FormTakePhotos:     //拍照
                    if (data == null && resultCode == RESULT_CANCELED) {
                        return;
                    }
                    ImageFactory imageFactory = new ImageFactory();
                    // Starts from the full camera file. If ImageFactory returns a bitmap it is
                    // saved as a new file and replaces this one; otherwise the raw capture is
                    // used.
                    File imageFile = new File(capturePath);
                    Bitmap bitmap = imageFactory.ratioAndGenThumb(capturePath, 120f, 240f, true);
                    if (bitmap != null) {
                        imageFile = BitmapUtil.saveMyBitmap(bitmap, "BaiXian-" + System.currentTimeMillis());
                    }
                    if (imageFile != null) {
                        // Same routing by fileType as the gallery branch, with the same flags and
                        // previews.
                        if (fileType == 9) {
                            islicense = true;
                            licenseImg = imageFile;
                            bafImageview1.setImageURI(Uri.fromFile(licenseImg));
                        }
                        if (fileType == 10) {
                            isgrade = true;
                            gradeImg = imageFile;
                            bafImageview3.setImageURI(Uri.fromFile(gradeImg));
                        }
                        if (fileType == 11) {
                            ispermit = true;
                            permitImg = imageFile;
                            bafImageview5.setImageURI(Uri.fromFile(permitImg));
                        }
                        if (fileType == 12) {
                            isother = true;
                            otherImg = imageFile;
                            bafImageview6.setImageURI(Uri.fromFile(otherImg));
                        }
                        if (fileType == 13) {
                            iswork = true;
                            workImg = imageFile;
                            bafImageview4.setImageURI(Uri.fromFile(workImg));
                        }
                        if (fileType == 14) {
                            iscode = true;
                            codeImg = imageFile;
                            bafImageview2.setImageURI(Uri.fromFile(codeImg));
                        }
                        if (fileType == 15) {
                            isccie = true;
                            ccieImg = imageFile;
                            bafImageview0.setImageURI(Uri.fromFile(ccieImg));
                        }
                    }
                    break;


                // Each text result copies the "content" extra into its field and view, and a null
                // intent leaves the field alone. For example, the phone row returns with code 7
                // (tel) and sets strTel.
                case name:     //运营者姓名
                    if (data != null) {
                        strName = data.getStringExtra("content");
                        bafYunyingzhexingming.setText(strName);
                    }
                    break;

                case legal_name:   //法人姓名
                    if (data != null) {
                        strLegalName = data.getStringExtra("content");
                        bafQiyefarenxingming.setText(strLegalName);
                    }
                    break;

                case address:  //详细地址
                    if (data != null) {
                        strAddress = data.getStringExtra("content");
                        bafXiangxidizhi.setText(strAddress);
                    }
                    break;

                case company_name:   //公司名称
                    if (data != null) {
                        strCompanyName = data.getStringExtra("content");
                        bafGongsimingcheng.setText(strCompanyName);
                    }
                    break;
                case tel:   //运营者电话
                    if (data != null) {
                        strTel = data.getStringExtra("content");
                        bafYunyingzhedianhua.setText(strTel);
                    }
                    break;
                case duty:   //运营者职务
                    if (data != null) {
                        strDuty = data.getStringExtra("content");
                        bafYunyingzhezhiwu.setText(strDuty);
                    }
                    break;
                default:
                    break;
            }
        }
        // Forwarded to the superclass for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns the external storage root as a string. getImageFromCamera uses it both to create the
     * directory and to build capturePath.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState() .equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist)   {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }

    /**
     * 根据用户选择城市获取省市列表里面相对应的id
     */
    class SelectTextTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Kept from the constructor. The task's methods reach the activity directly instead.
         */
        private Context context;

        SelectTextTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Shows a query dialog on the main thread while the ids are resolved.
            customProgressDialog = CustomProgressDialog.show(BuyerApproveFirmActivity.this, "正在查询....", false, null);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Order matters: the city lookup needs provinceId, and the area lookup needs both
            // earlier ids. These writes land in fields that getSupplierAuth reads on submit.
            provinceId = RequestAddress.getProvinceID(BuyerApproveFirmActivity.this, province);
            cityId = RequestAddress.getCityId(BuyerApproveFirmActivity.this, provinceId, city);
            areaId = RequestAddress.getAreaId(BuyerApproveFirmActivity.this, provinceId, cityId, area);
            // No value is returned, and onPostExecute only closes the dialog.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Runs on the main thread after all three ids are written, so closing this dialog
            // marks the region as ready to submit.
            if (customProgressDialog != null) {
                customProgressDialog.dismiss();
            }
        }
    }


}
