/*
 * Runs a supplier certification form: company, region, address, legal-person and operator fields,
 * plus seven certificate images, sent to the server in one multipart post. Text values are edited
 * in InputContentActivity and images come from the gallery or camera. Both return through
 * onActivityResult, which uses the request code, and for images the pending fileType, to fill the
 * str* and File fields. A type extra of 1 means editing an existing record: onCreate fetches it,
 * setInfo fills the form, and submission sends either a new file or the stored path for each
 * certificate. The region picker records names when it closes, and a background task then resolves
 * them to the ids that submission reads.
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
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.base.RequestAddress;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.AddressResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.entity.SupplierInfoResult;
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
 * The activity is its own click listener. initTopNav registers it on the form's rows, previews and
 * buttons, and onClick dispatches on the clicked view's id.
 */
public class Supplier_Certification_Enterprise_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * FormPhoto and FormTakePhotos are the request codes for the gallery pick and the camera
     * capture. The constants below repeat numbers that the rest of this class writes as literals.
     * Values 3 to 8 are the text-edit request codes, and 9 to 15 are fileType slots. Names and
     * literals must stay in step.
     */
    public static final int FormPhoto = 1;
    public static final int FormTakePhotos = 2;
    /**
     * Text request codes: name 3, legal_name 4, address 5, company_name 6, tel 7, duty 8. For
     * example, the detailed-address row starts InputContentActivity with 5, and case 5 in
     * onActivityResult stores the result in strAddress.
     */
    public static final int address = 5;
    public static final int ccie = 15;
    public static final int code = 14;
    public static final int company_name = 6;
    public static final int duty = 8;
    public static final int grade = 10;
    public static final int legal_name = 4;
    /**
     * Image slots: license 9, grade 10, permit 11, other 12, work 13, code 14, ccie 15. A row
     * click writes one of these into fileType before the picker opens.
     */
    public static final int license = 9;
    public static final int name = 3;
    public static final int other = 12;
    public static final int permit = 11;
    public static final int tel = 7;
    public static final int work = 13;

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.sce_gongsimingcheng)
    TextView sceGongsimingcheng;
    @Bind(R.id.sce_imageview)
    ImageView sceImageview;
    @Bind(R.id.sce_suozaidiqu_layout)
    RelativeLayout sceSuozaidiquLayout;
    @Bind(R.id.sce_xiangxidizhi)
    TextView sceXiangxidizhi;
    @Bind(R.id.sce_imageview1)
    ImageView sceImageview1;
    @Bind(R.id.sce_yingyezhizhao_layout)
    RelativeLayout sceYingyezhizhaoLayout;
    @Bind(R.id.sce_imageview2)
    ImageView sceImageview2;
    @Bind(R.id.sce_zhuzhijigou_layout)
    RelativeLayout sceZhuzhijigouLayout;
    @Bind(R.id.sce_imageview3)
    ImageView sceImageview3;
    @Bind(R.id.sce_shuwudengjizheng_layout)
    RelativeLayout sceShuwudengjizhengLayout;
    @Bind(R.id.sce_imageview4)
    ImageView sceImageview4;
    @Bind(R.id.sce_bangongchangsuo_layout)
    RelativeLayout sceBangongchangsuoLayout;
    @Bind(R.id.sce_imageview5)
    ImageView sceImageview5;
    @Bind(R.id.sce_shipingliutongxuke_layout)
    RelativeLayout sceShipingliutongxukeLayout;
    @Bind(R.id.sce_imageview6)
    ImageView sceImageview6;
    @Bind(R.id.sce_qitazhengjian_layout)
    RelativeLayout sceQitazhengjianLayout;
    @Bind(R.id.sce_qiyefarenxingming)
    TextView sceQiyefarenxingming;
    @Bind(R.id.sce_yunyingzhexingming)
    TextView sceYunyingzhexingming;
    @Bind(R.id.sce_yunyingzhezhiwu)
    TextView sceYunyingzhezhiwu;
    @Bind(R.id.sce_yunyingzhedianhua)
    TextView sceYunyingzhedianhua;
    @Bind(R.id.sce_imageview0)
    ImageView sceImageview0;
    @Bind(R.id.sce_shouquanyunyingzhengshu_layout)
    RelativeLayout sceShouquanyunyingzhengshuLayout;
    @Bind(R.id.sce_checkbox)
    CheckBox sceCheckbox;
    @Bind(R.id.sce_textview)
    TextView sceTextview;
    @Bind(R.id.sce_commit)
    Button sceCommit;
    @Bind(R.id.layout_supplier_auth)
    LinearLayout layoutSupplierAuth;
    @Bind(R.id.tv_suozaidiqu)
    TextView tvSuozaidiqu;

    @Bind(R.id.tv_sce)
    TextView tvSce;
    /**
     * Tag for every Mlog line in this activity and its request handlers.
     */
    final String MTAG = "Supplier_Certification_Enterprise_Activity";
    private String loginId;//登入的id
    private LoginResult loginResult;//用户信息
    /**
     * Read from the launching intent. 1 means the record is fetched and edited; any other value is
     * a first registration, which has stricter validation.
     */
    private int type;
    /**
     * Holds the text most recently handed to InputContentActivity. It is only used to fill that
     * intent's extra.
     */
    private String setContext;
    /**
     * The submitted text values. Each stays null until setInfo or an InputContentActivity result
     * fills it, and getSupplierAuth rejects empty ones before sending.
     */
    private String strCompanyName = null;
    private String strAddress = null;
    private String strLegalName = null;
    private String strName = null;
    private String strDuty = null;
    private String strTel = null;
    /**
     * Which certificate the next picked or captured image belongs to. It is written before the
     * picker opens, read when the result returns, and saved in onSaveInstanceState so it survives
     * if the activity is recreated in between.
     */
    public int fileType = 0;
    private File licenseImg = null;    //营业执照件上传
    private File gradeImg = null;    //税务等级证上传
    private File permitImg = null;    //食品流通许可证上传
    private File otherImg = null;    //其他证件上传
    private File workImg = null;    //上传办公场所照片
    /**
     * Organization code certificate image. The organization code row sets slot 14 before picking,
     * and the chosen image lands here.
     */
    private File codeImg = null;
    private File ccieImg = null;    // 上传授权运营证书
    /**
     * One progress dialog shared by all three requests. Each request's onStart replaces the
     * reference with a newly shown dialog.
     */
    public CustomProgressDialog lodinDialog = null;
    /**
     * Raw region list JSON, read back from preferences after getAddress stores it.
     */
    String data;

    /**
     * The fetched supplier record. It is set only after getSupplierInfo succeeds with code 1.
     * Edit-mode submission needs it, so it can send the stored path for each certificate the user
     * did not replace.
     */
    SupplierInfoResult sresult;
    AddressResult result;
    /**
     * Read from the launching intent. setInfo shows the audit result panel only when this is 3.
     */
    private int status;

    /**
     * Each flag becomes true once a new image is chosen for its certificate. In edit mode it
     * decides whether that certificate goes up as a file part or as the stored hid* path.
     */
    boolean islicense, isgrade, ispermit, isother, iswork, iscode, isccie;

    @Bind(R.id.sce_AuditResults)
    TextView sceAuditResults;
    @Bind(R.id.sce_Audit_Layout)
    LinearLayout sceAuditLayout;

    /**
     * Inflates and binds the layout, restores the pending capture state, then reads the logged-in
     * user and the mode extras. It fetches the existing record only when type is 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supplier_certification_enterprise);
        ButterKnife.bind(this);
        // Restoring capturePath and fileType first means a camera result delivered after
        // recreation still knows where the photo was written and which slot it fills.
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capturePath");
            fileType = savedInstanceState.getInt("fileType", 0);
        }
        // The stored user JSON is parsed on each create. Its login id is sent as LoginID in both
        // the fetch and the submit request.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        loginId = loginResult.getData().getLoginID();
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);

        initTopNav();
        if (type == 1) {
            getSupplierInfo(loginId);
        }
    }

    /**
     * Shows a fetched record and copies its values into the fields that submission reads. An edit
     * that changes nothing therefore resubmits the same company, region, address and operator
     * data.
     */
    private void setInfo(SupplierInfoResult result) {
        if (status == 3) {
            sceAuditLayout.setVisibility(View.VISIBLE);
            sceAuditResults.setText(result.getData().getAuditResults());
        }
        String provinceID = result.getData().getProvinceID();
        String cityID = result.getData().getCityID();
        String areaID = result.getData().getAreaID();
        sceGongsimingcheng.setText(result.getData().getCompanyName());
        sceXiangxidizhi.setText(result.getData().getCompanyAddress());
        // If the region list is available locally, the names are computed immediately. Otherwise
        // Configuration.getAddress is given the text view and the three ids to fill it itself.
        if (Configuration.IsAddress(Supplier_Certification_Enterprise_Activity.this)) {
            tvSuozaidiqu.setText(Configuration.AddressString(Supplier_Certification_Enterprise_Activity.this, provinceID, cityID, areaID));
        } else {
            Configuration.getAddress(this, tvSuozaidiqu, "", provinceID, cityID, areaID);
        }
        // Each stored certificate path is appended to the site root and loaded with the photo
        // placeholder. The slots are: 1 business license, 2 organization code, 3 tax certificate,
        // 4 office photo, 5 food license, 6 other credential, 0 authorized operator certificate.
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getBusinessLicense(), sceImageview1, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getOrganizationCode(), sceImageview2, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getTaxRegistrationCertificate(), sceImageview3, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getOfficePic(), sceImageview4, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getFoodDistributionLicense(), sceImageview5, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        // The other credential is optional, so its image is only requested when the record has a
        // path for it.
        if (result.getData().getOtherCredentials1() != null) {
            ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getOtherCredentials1(), sceImageview6, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        }
        sceQiyefarenxingming.setText(result.getData().getEnterpriseLegal());
        sceYunyingzhexingming.setText(result.getData().getOperatorName());
        sceYunyingzhezhiwu.setText(result.getData().getOperatorPositions());
        sceYunyingzhedianhua.setText(result.getData().getOperatorContact());
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getAuthorizedOperatorBook(), sceImageview0, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));


        // Copying the record into the str* fields and the region ids is what lets
        // getSupplierAuth's emptiness checks pass without the user reopening each field.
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

    /**
     * 供应商信息
     *
     * @param LoginID
     */
    private void getSupplierInfo(String LoginID) {
        // Every request here carries the same sign, time and request_type envelope. The action
        // value selects the server operation, here fetching the supplier record for LoginID.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_supplier");
        params.put("LoginID", LoginID);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<SupplierInfoResult>() {
            @Override
            public void onStart() {
                // The progress dialog appears when the request starts. parseResponse, onSuccess
                // and onFailure each cancel it only if it is still showing, so whichever runs
                // first closes it.
                lodinDialog = CustomProgressDialog.show(Supplier_Certification_Enterprise_Activity.this,
                        "发送请求中...", false, null);
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Supplier.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SupplierInfoResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is toasted unless it equals the success text, so a
                    // successful fetch stays silent.
                    if (!response.getMsg().equals("获取成功！")) {
                        ToastUtil.getInstance().showToast(Supplier_Certification_Enterprise_Activity.this, response.getMsg());
                    }
                    // Only code 1 fills the form and sets sresult. With any other code sresult
                    // stays null, and an edit-mode submit then takes the branch that attaches
                    // every certificate as a file.
                    if (response.getCode() == 1) {
                        sresult = response;
                        setInfo(response);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, SupplierInfoResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // A parsed error body with code 1 has its own message shown. Any other failure,
                // including an unparseable body, shows the generic fetch-failed text.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(Supplier_Certification_Enterprise_Activity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(Supplier_Certification_Enterprise_Activity.this, "获取失败");
                }
            }

            @Override
            protected SupplierInfoResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // An empty body yields null instead of a parse attempt, which the success handler
                // treats as no response.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, SupplierInfoResult.class) : null;
            }
        });
    }

    /**
     * 认证
     *
     * @param LoginID
     */
    public void getSupplierAuth(String LoginID) {
        // The company name, the three region ids and the detailed address are checked in that
        // order in both modes. The first empty one shows a toast and nothing is sent.
        if (android.text.TextUtils.isEmpty(strCompanyName)) {
            ToastUtil.getInstance().showToast(this, "公司名称不能为空!");
        } else if (android.text.TextUtils.isEmpty(provinceId)) {
            ToastUtil.getInstance().showToast(this, "地区不能为空!");
        } else if (android.text.TextUtils.isEmpty(cityId)) {
            ToastUtil.getInstance().showToast(this, "地区不能为空!");
        } else if (android.text.TextUtils.isEmpty(areaId)) {
            ToastUtil.getInstance().showToast(this, "地区不能为空!");
        } else if (android.text.TextUtils.isEmpty(strAddress)) {
            ToastUtil.getInstance().showToast(this, "详细地址不能为空!");
        } else {


            //第一次注册
            if (type != 1) {
                // For a first registration, six certificates must be chosen; only the other
                // credential is optional. The legal-person and operator fields must be filled, and
                // the phone must pass Configuration.isMobileNO. Each check returns after its
                // toast, and edit mode skips all of them.
                if (licenseImg == null) {
                    ToastUtil.getInstance().showToast(this, "营业执照文件不能为空!");
                    return;
                }
                if (codeImg == null) {
                    ToastUtil.getInstance().showToast(this, "组织机构代码文件不能为空!");
                    return;
                }
                if (gradeImg == null) {
                    ToastUtil.getInstance().showToast(this, "税务登记证书文件不能为空!");
                    return;
                }
                if (workImg == null) {
                    ToastUtil.getInstance().showToast(this, "办公场所文件不能为空!");
                    return;
                }
                if (permitImg == null) {
                    ToastUtil.getInstance().showToast(this, "食品流通许可证文件不能为空!");
                    return;
                }

                if (android.text.TextUtils.isEmpty(strLegalName)) {
                    ToastUtil.getInstance().showToast(this, "法人姓名不能为空!");
                    return;
                }
                if (android.text.TextUtils.isEmpty(strName)) {
                    ToastUtil.getInstance().showToast(this, "运营者姓名不能为空");
                    return;
                }

                if (android.text.TextUtils.isEmpty(strDuty)) {
                    ToastUtil.getInstance().showToast(this, "运营者职务不能为空!");
                    return;
                }
                if (android.text.TextUtils.isEmpty(strTel)) {
                    ToastUtil.getInstance().showToast(this, "运营者电话不能为空!");
                    return;
                }
                if (!Configuration.isMobileNO(strTel)) {
                    ToastUtil.getInstance().showToast(this, "运营者电话格式错误");
                    return;
                }
                if (ccieImg == null) {
                    ToastUtil.getInstance().showToast(this, "运营证书文件不能为空!");
                    return;
                }
            }

            Mlog.d(MTAG, " click login...");
            // The text parameters are the same in both modes. The add_com action submits the
            // certification to the same endpoint the record was fetched from.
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
                Mlog.d("Mlog", "Mlog1-----");
                // Edit mode with a fetched record sends each certificate either as a file* part,
                // when the user picked a new image, or as a hid* field holding the stored path.
                // For example, if only the office photo was replaced, iswork is true, workImg goes
                // as fileOfficePic, and the other six go as hid* paths.
                if (type == 1 && sresult != null) {
                    Mlog.d("Mlog", "Mlog2-----");
                    if (islicense) {
                        Mlog.d("Mlog", "1-----");
                        params.put("fileBusinessLicense", licenseImg);
                    } else {
                        Mlog.d("Mlog", "2-----:" + sresult.getData().getBusinessLicense());
                        params.put("hidBusinessLicense", sresult.getData().getBusinessLicense());
                    }

                    if (iscode) {
                        params.put("fileOrganizationCode", codeImg);
                    } else {

                        params.put("hidOrganizationCode", sresult.getData().getOrganizationCode());
                    }
                    if (isgrade) {
                        params.put("fileTaxRegistrationCertificate", gradeImg);
                    } else {

                        params.put("hidTaxRegistrationCertificate", sresult.getData().getTaxRegistrationCertificate());
                    }
                    if (iswork) {
                        params.put("fileOfficePic", workImg);
                    } else {

                        params.put("hidOfficePic", sresult.getData().getOfficePic());
                    }
                    if (ispermit) {
                        params.put("fileFoodDistributionLicense", permitImg);
                    } else {

                        params.put("hidFoodDistributionLicense", sresult.getData().getFoodDistributionLicense());
                    }
                    // The other credential falls back to an empty string in both forms: when no
                    // file is held, and when the record has no stored path.
                    if (isother) {
                        if (otherImg != null) {
                            params.put("fileOtherCredentials1", otherImg);
                        } else {
                            params.put("fileOtherCredentials1", "");
                        }
                    } else {
                        if (sresult.getData().getOtherCredentials1() != null) {
                            params.put("hidOtherCredentials1", sresult.getData().getOtherCredentials1());
                        } else {
                            params.put("hidOtherCredentials1", "");
                        }

                    }
                    if (isccie) {
                        params.put("fileAuthorizedOperatorBook", ccieImg);
                    } else {

                        params.put("hidAuthorizedOperatorBook", sresult.getData().getAuthorizedOperatorBook());
                    }
                } else {
                    // This branch covers first registrations and edits whose fetch did not
                    // succeed. It attaches the six required files directly, and sends an empty
                    // string for the other credential when none was chosen.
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
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "证件文件不能为空!");
                return;
            }
            AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
                @Override
                public void onStart() {
                    lodinDialog = CustomProgressDialog.show(Supplier_Certification_Enterprise_Activity.this,
                            "发送请求中...", false, null);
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
                        ToastUtil.getInstance().showToast(Supplier_Certification_Enterprise_Activity.this, response.getMsg());
                        // Code 1 means the server accepted the form. The activity sets result code
                        // 5 for its caller and finishes; other codes only show the server message.
                        if (response.getCode().intValue() == 1) {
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
                    // Failure reporting mirrors the fetch: the server message for a parsed code-1
                    // body, otherwise the generic certification-failed text.
                    if (errorResponse != null && errorResponse.getCode().intValue() == 1) {
                        ToastUtil.getInstance().showToast(Supplier_Certification_Enterprise_Activity.this, errorResponse.getMsg());
                    } else {
                        ToastUtil.getInstance().showToast(Supplier_Certification_Enterprise_Activity.this, "认证失败");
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
    }

    /**
     * Sets the title bar texts and registers this activity as the click listener for the form. It
     * then loads the cached region list.
     */
    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("供应商认证");
        topMore.setText("");
        sceShouquanyunyingzhengshuLayout.setOnClickListener(this);
        sceZhuzhijigouLayout.setOnClickListener(this);
        sceBangongchangsuoLayout.setOnClickListener(this);
        sceSuozaidiquLayout.setOnClickListener(this);
        sceQitazhengjianLayout.setOnClickListener(this);
        sceShipingliutongxukeLayout.setOnClickListener(this);
        sceShuwudengjizhengLayout.setOnClickListener(this);
        sceYingyezhizhaoLayout.setOnClickListener(this);

        sceGongsimingcheng.setOnClickListener(this);
        sceQiyefarenxingming.setOnClickListener(this);
        sceYunyingzhezhiwu.setOnClickListener(this);
        sceYunyingzhedianhua.setOnClickListener(this);
        sceYunyingzhexingming.setOnClickListener(this);
        sceXiangxidizhi.setOnClickListener(this);
        // The checkbox is registered but has no case in onClick, so its clicks fall to default.
        // Its state is read only when commit is pressed.
        sceCheckbox.setOnClickListener(this);
        sceCommit.setOnClickListener(this);
        tvSce.setOnClickListener(this);
        sceImageview4.setOnClickListener(this);

        sceImageview1.setOnClickListener(this);
        sceImageview2.setOnClickListener(this);
        sceImageview3.setOnClickListener(this);
        sceImageview5.setOnClickListener(this);
        sceImageview6.setOnClickListener(this);
        sceImageview0.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Takes the region tree the application already holds. It may be null or empty, in which
        // case the region row fetches the list from the server.
        provinces = AppAplication.getProvincesList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A non-empty cached list opens the picker at once. Otherwise getAddress fetches the
            // list and opens the picker when the fetch succeeds.
            case R.id.sce_suozaidiqu_layout:
                if (null != provinces && provinces.size() > 0) {
                    selectAddressShowDialog(provinces);
                } else {
                    getAddress(this);
                }
                break;

            case R.id.sce_commit://提交
                // Submission needs the agreement box ticked. It uses the login id read in
                // onCreate.
                if (sceCheckbox.isChecked()) {
                    getSupplierAuth(loginId);
                } else {
                    ToastUtil.getInstance().showToast(this, "您未同意协议!");
                }
                break;


            // zoomImage receives whatever the preview currently shows: the placeholder, the loaded
            // server image or a newly chosen picture.
            case R.id.sce_imageview1://营业执照查看图片
                Configuration.zoomImage(sceImageview1.getDrawable(), this);
                break;

            // Each text row opens InputContentActivity with a title and the current text. The
            // edited value comes back under the row's request code; company name uses 6, which
            // case 6 stores in strCompanyName.
            case R.id.sce_gongsimingcheng:
                Intent intent2 = new Intent(this, InputContentActivity.class);
                intent2.putExtra("title", "公司名称");
                setContext = sceGongsimingcheng.getText().toString().trim();
                intent2.putExtra("setContext", setContext);
                startActivityForResult(intent2, 6);
                break;

            case R.id.sce_xiangxidizhi:
                Intent intent3 = new Intent(this, InputContentActivity.class);
                intent3.putExtra("title", "详细地址");
                setContext = sceXiangxidizhi.getText().toString().trim();
                intent3.putExtra("setContext", setContext);
                startActivityForResult(intent3, 5);
                break;

            // fileType is set before the picker dialog opens so the returning image lands in the
            // right slot. Here 9 means licenseImg and the sceImageview1 preview.
            case R.id.sce_yingyezhizhao_layout:
                fileType = 9;
                selectImgShowDialog("营业执照");
                break;

            case R.id.sce_zhuzhijigou_layout:
                fileType = 14;
                selectImgShowDialog("组织机构代码");
                break;

            case R.id.sce_imageview2:
                Configuration.zoomImage(sceImageview2.getDrawable(), this);

                break;

            case R.id.sce_shuwudengjizheng_layout:
                fileType = 10;
                selectImgShowDialog("税务等级证");
                break;

            case R.id.sce_imageview3:
                Configuration.zoomImage(sceImageview3.getDrawable(), this);
                break;

            case R.id.sce_bangongchangsuo_layout:
                fileType = 13;
                selectImgShowDialog("办公场所照片");
                break;

            case R.id.sce_imageview4:
                Configuration.zoomImage(sceImageview4.getDrawable(), this);
                break;

            case R.id.sce_shipingliutongxuke_layout:
                fileType = 11;
                selectImgShowDialog("食品流通许可证");
                break;

            case R.id.sce_imageview5:
                Configuration.zoomImage(sceImageview5.getDrawable(), this);
                break;

            case R.id.sce_qitazhengjian_layout:
                fileType = 12;
                selectImgShowDialog("其他证件上传");
                break;

            case R.id.sce_imageview6:
                Configuration.zoomImage(sceImageview6.getDrawable(), this);
                break;

            case R.id.sce_qiyefarenxingming:

                Intent intent7 = new Intent(this, InputContentActivity.class);
                intent7.putExtra("title", "企业法人姓名");
                setContext = sceQiyefarenxingming.getText().toString().trim();
                intent7.putExtra("setContext", setContext);
                startActivityForResult(intent7, 4);
                break;

            case R.id.sce_yunyingzhexingming:
                Intent intent8 = new Intent(this, InputContentActivity.class);
                intent8.putExtra("title", "运营者姓名");
                setContext = sceYunyingzhexingming.getText().toString().trim();
                intent8.putExtra("setContext", setContext);
                startActivityForResult(intent8, 3);
                break;

            case R.id.sce_yunyingzhezhiwu:

                Intent intent9 = new Intent(this, InputContentActivity.class);
                intent9.putExtra("title", "运营者职务");
                setContext = sceYunyingzhezhiwu.getText().toString().trim();
                intent9.putExtra("setContext", setContext);
                startActivityForResult(intent9, 8);
                break;

            case R.id.sce_yunyingzhedianhua:
                Intent intent10 = new Intent(this, InputContentActivity.class);
                intent10.putExtra("title", "运营者电话");
                setContext = sceYunyingzhedianhua.getText().toString().trim();
                intent10.putExtra("setContext", setContext);
                startActivityForResult(intent10, 7);
                break;

            case R.id.sce_shouquanyunyingzhengshu_layout:
                fileType = 15;
                selectImgShowDialog("上传授权运营证书");
                break;

            case R.id.sce_imageview0:
                Configuration.zoomImage(sceImageview0.getDrawable(), this);
                break;

            // Opens the supplier agreement page in WebViewActivity. Reading it has no effect on
            // the checkbox.
            case R.id.tv_sce://协议

                Intent intent11 = new Intent(this, WebViewActivity.class);
                intent11.putExtra("title", "供应商注册协议");
                intent11.putExtra("url", "http://www.shop.example/protocol_supplier.html");
                startActivity(intent11);
                break;

            default:
                break;
        }
    }

    /**
     * ButterKnife wires this to the back view in the generated binder; it just closes the screen.
     */
    @OnClick(R.id.top_back)
    void backLisenter() {
        this.finish();
    }

    /**
     * The region picker currently on screen. getAddress reads it right after
     * selectAddressShowDialog assigns it.
     */
    AddressDialog addressDialog;

    /**
     * 获取所有地区的信息
     */

    private void getAddress(Context context) {
        // Fetches the full province, city and area tree (IsGetArea is yes) from the area endpoint,
        // not the supplier one.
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
                lodinDialog = CustomProgressDialog.show(context,
                        "发送请求中...", false, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AddressResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (null != lodinDialog) {
                    lodinDialog.cancel();
                }
                // A successful fetch is stored under AddressList in preferences, then read back
                // and parsed into provinces, so later region clicks skip the request. The picker
                // opens with the list from the response.
                if (statusCode == 200 && response != null && response.getCode() == 1) {
                    SharedPreferencesUtils.setStringValue(context, "AddressList", rawJsonResponse);
                    data = SharedPreferencesUtils.getStringValue(context, "AddressList");
                    provinces = JsonParser.json2object(data, AddressResult.class).getData();
                    selectAddressShowDialog(response.getData());
                    // The progress dialog is cancelled a second time once the picker is showing,
                    // which covers a progress dialog that replaced the earlier reference.
                    if (addressDialog.isShowing() && null != lodinDialog) {
                        lodinDialog.cancel();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AddressResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog != null) {
                    lodinDialog.cancel();
                }
                // Every failure shows the generic failed text, whatever the error body holds.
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
                // An empty body is passed on as null instead of being parsed.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, AddressResult.class) : null;
            }
        };
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_GetArea.ashx", params, handler);
    }

    /**
     * The region tree shown in the picker. It comes from the application cache or from getAddress.
     */
    ArrayList<Province> provinces;

    /**
     * {*************************************地区弹出框***************************************}
     */
    private String province;
    /**
     * The picker's last chosen names. The ids below are resolved from them by SelectTextTask, and
     * setInfo also sets the ids directly from a fetched record.
     */
    private String city;
    private String area;
    private String provinceId;
    private String cityId;
    private String areaId;

    /**
     * The picker gets a click listener with an empty body. The chosen region is read from
     * AddressListData's static current names when the picker closes.
     */
    public void selectAddressShowDialog(ArrayList<Province> provinces) {
        addressDialog = new AddressDialog(this, provinces, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }, true);

        addressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中回调
            @Override
            public void onDismiss() {

                // These static fields hold the picker's current selection. Every dismissal, even
                // one without a change, re-reads them and re-resolves the ids.
                province = AddressListData.mCurrentProviceName;
                city = AddressListData.mCurrentCityName;
                area = AddressListData.mCurrentDistrictName;

                // The shown region is plain concatenation: province A, city B and area C display
                // as "ABC".
                tvSuozaidiqu.setText(province + city + area);
                System.out.println("省" + province + "城市" + city + "区" + area);

                SelectTextTask selectTextTask = new SelectTextTask(Supplier_Certification_Enterprise_Activity.this);
                selectTextTask.execute();
            }
        });
        addressDialog.showAtLocation(layoutSupplierAuth, Gravity.CENTER, 0, 0);
    }

    /**
     * Resolves the chosen names to ids off the main thread through RequestAddress, writing the
     * activity's id fields directly. Order matters: the city lookup needs provinceId, and the area
     * lookup needs both. A submit made before the task finishes reads whichever ids are present at
     * that moment.
     */
    class SelectTextTask extends AsyncTask<Void, Integer, Integer> {
        private Context context;

        SelectTextTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Uses its own progress dialog field, so it does not touch the request dialog held in
            // lodinDialog.
            customProgressDialog = CustomProgressDialog.show(Supplier_Certification_Enterprise_Activity.this,
                    "正在查询....", false, null);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            provinceId = RequestAddress.getProvinceID(Supplier_Certification_Enterprise_Activity.this, province);
            cityId = RequestAddress.getCityId(Supplier_Certification_Enterprise_Activity.this, provinceId, city);
            areaId = RequestAddress.getAreaId(Supplier_Certification_Enterprise_Activity.this, provinceId, cityId, area);
            // The return value carries nothing; the ids are the real output.
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if (customProgressDialog != null) {
                customProgressDialog.dismiss();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

    }

    CustomProgressDialog customProgressDialog;

    /**
     * The image source dialog. Both button listeners dismiss it through this field, which is
     * assigned just before the dialog is shown.
     */
    private AlterIconDialog dialog;

    /**
     * Offers camera or gallery for the certificate whose slot is already in fileType. The title
     * only labels the dialog.
     */
    public void selectImgShowDialog(String title) {
        AlterIconDialog.Builder builder = new AlterIconDialog.Builder(this);
        builder.setDialogTitle(title);
        builder.setCancelable(true);
        builder.setCameraButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Camera
                getImageFromCamera();
                dialog.dismiss();
            }
        });
        builder.setPhotoButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // img
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // Picks any image from external media. The result returns under FormPhoto and is
                // handled as case 1.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, FormPhoto);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 拍照上传图片
     */

    protected void getImageFromCamera() {
        // The camera is only launched when external storage is mounted; otherwise the tap does
        // nothing.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            String out_file_path = getSDPath();

            File dir = new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The photo is written to a timestamp-named jpg under the storage root. The path is
            // kept in capturePath because the camera result carries no file, and it is saved
            // across recreation.
            capturePath = getSDPath() + "/" + System.currentTimeMillis() + ".jpg";
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(getImageByCamera, FormTakePhotos);
        }
    }

    private String capturePath = null;

    /**
     * Saves the pending capture path and image slot so onCreate can restore them if the activity
     * is rebuilt while the camera or gallery is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capturePath", capturePath);
        outState.putInt("fileType", fileType);
    }

    /**
     * 本地上传获取文件的路径
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored for every request code, so the stored values and previews
        // stay as they were.
        if (resultCode != RESULT_CANCELED) {

            switch (requestCode) {
                // Gallery result: the bitmap at the returned URI is resized by
                // Configuration.bitmapSize and saved under a timestamp name, and that saved file
                // fills the slot. On an IOException the slot is left unchanged.
                case 1:
                    if (data == null) {
                        break;
                    } else {
                        try {
                            File file;
                            ContentResolver resolver = getContentResolver();
                            Uri originalUri = data.getData();
                            Bitmap bm = Configuration.bitmapSize(MediaStore.Images.Media.getBitmap(resolver, originalUri));
                            file = BitmapUtil.saveMyBitmap(bm, "BaiXian-" + System.currentTimeMillis());

                            // Slot mapping: 9 license to preview 1, 10 grade to 3, 11 permit to 5,
                            // 12 other to 6, 13 work to 4, 14 code to 2, 15 ccie to 0. Setting the
                            // matching flag makes an edit-mode submit send this file instead of
                            // the stored path.
                            if (fileType == 9) {
                                islicense = true;
                                licenseImg = file;
                                sceImageview1.setImageURI(Uri.fromFile(licenseImg));
                            }
                            if (fileType == 10) {
                                isgrade = true;
                                gradeImg = file;
                                sceImageview3.setImageURI(Uri.fromFile(gradeImg));

                            }

                            if (fileType == 11) {
                                ispermit = true;
                                permitImg = file;
                                sceImageview5.setImageURI(Uri.fromFile(permitImg));

                            }
                            if (fileType == 12) {
                                isother = true;
                                otherImg = file;
                                sceImageview6.setImageURI(Uri.fromFile(otherImg));
                            }
                            if (fileType == 13) {
                                iswork = true;
                                workImg = file;
                                sceImageview4.setImageURI(Uri.fromFile(workImg));

                            }
                            if (fileType == 14) {
                                iscode = true;
                                codeImg = file;
                                sceImageview2.setImageURI(Uri.fromFile(codeImg));
                            }
                            if (fileType == 15) {
                                isccie = true;
                                ccieImg = file;
                                sceImageview0.setImageURI(Uri.fromFile(ccieImg));
                            }
                        } catch (IOException e) {
                            Log.e("异常", e.toString());
                        }
                    }
                    break;
                case 2:
                    if (data == null && resultCode == RESULT_CANCELED) {
                        return;
                    } else {
                        // Camera result: the photo at capturePath is scaled through
                        // ratioAndGenThumb with 120 and 240 and saved as a new file. If scaling
                        // yields no bitmap, the raw capture file is used.
                        File imgFile = null;
                        ImageFactory i = new ImageFactory();
                        imgFile = new File(capturePath);
                        Bitmap b = i.ratioAndGenThumb(capturePath, 120f, 240f, true);
                        if (b != null) {
                            imgFile = BitmapUtil.saveMyBitmap(b, "BaiXian-" + System.currentTimeMillis());
                        }
                        // The same slot mapping as the gallery case.
                        if (imgFile != null) {
                            if (fileType == 9) {
                                islicense = true;
                                licenseImg = imgFile;
                                sceImageview1.setImageURI(Uri.fromFile(licenseImg));
                            }
                            if (fileType == 10) {
                                isgrade = true;
                                gradeImg = imgFile;
                                sceImageview3.setImageURI(Uri.fromFile(gradeImg));
                            }
                            if (fileType == 11) {
                                ispermit = true;
                                permitImg = imgFile;
                                sceImageview5.setImageURI(Uri.fromFile(permitImg));
                            }
                            if (fileType == 12) {
                                isother = true;
                                otherImg = imgFile;
                                sceImageview6.setImageURI(Uri.fromFile(otherImg));
                            }
                            if (fileType == 13) {
                                iswork = true;
                                workImg = imgFile;
                                sceImageview4.setImageURI(Uri.fromFile(workImg));
                            }
                            if (fileType == 14) {
                                iscode = true;
                                codeImg = imgFile;
                                sceImageview2.setImageURI(Uri.fromFile(codeImg));
                            }
                            if (fileType == 15) {
                                isccie = true;
                                ccieImg = imgFile;
                                sceImageview0.setImageURI(Uri.fromFile(ccieImg));
                            }
                        }
                    }
                    break;
                // Text results replace both the stored value and the shown text with the returned
                // content extra. A result without data leaves both unchanged.
                case 3://运营者姓名
                    if (data != null) {
                        strName = data.getStringExtra("content");
                        sceYunyingzhexingming.setText(strName);
                    }
                    break;
                case 4://企业法人姓名
                    if (data != null) {
                        strLegalName = data.getStringExtra("content");
                        sceQiyefarenxingming.setText(strLegalName);
                    }
                    break;
                case 5://详细地址
                    if (data != null) {
                        strAddress = data.getStringExtra("content");
                        sceXiangxidizhi.setText(strAddress);
                    }
                    break;
                case 6://公司名称
                    if (data != null) {
                        strCompanyName = data.getStringExtra("content");
                        sceGongsimingcheng.setText(strCompanyName);
                    }
                    break;
                case 7://运营者电话
                    if (data != null) {
                        strTel = data.getStringExtra("content");
                        sceYunyingzhedianhua.setText(strTel);
                    }
                    break;
                case 8://运营者职务
                    if (data != null) {
                        strDuty = data.getStringExtra("content");
                        sceYunyingzhezhiwu.setText(strDuty);
                    }
                    break;
            }
        }
        // The superclass sees every result after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the external storage root, which holds camera captures; its mounted check repeats
     * the one getImageFromCamera makes before calling it.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return sdDir.toString();
    }


}
