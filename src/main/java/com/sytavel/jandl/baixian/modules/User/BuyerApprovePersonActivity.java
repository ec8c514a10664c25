/*
 * Lets a buyer enter and submit personal certification details: real name, ID number, an ID card
 * photo, address, phone and email. onCreate binds the views, reads the saved login record for the
 * login ID, and when the intent's "type" is 1 fetches the existing buyer record to fill both the
 * text views and the Str* fields. Each text row opens an input screen for a result, and
 * onActivityResult copies the returned text into the matching Str* field and view; the photo comes
 * from the gallery or the camera into idCardImg. When the agreement box is ticked, submit checks
 * the Str* fields in a fixed order and posts them with either a new photo file or the stored
 * picture path, closing the screen with result 5 on code 1.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.BuyerInfoResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.modules.User.view.AlterIconDialog;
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

/*
 * 功能：采购商认证:个人
 */
public class BuyerApprovePersonActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title)
    TextView topTitle;//标题文字控件
    @Bind(R.id.top_back)
    ImageView topBack;//返回按钮控件
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;//真实姓名文本内容
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;//身份证号文本内容
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;//文件上传图片控件
    @Bind(R.id.layout_idcard_image)
    RelativeLayout layoutIdcardImage;//图片布局
    @Bind(R.id.sce_imageview)
    ImageView sceImageview;
    @Bind(R.id.sce_suozaidiqu_layout)
    RelativeLayout sceSuozaidiquLayout;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;//详细地址文本内容
    @Bind(R.id.tv_phone)
    TextView tvPhone;//联系电话文本内容
    @Bind(R.id.tv_email)
    TextView tvEmail;//电子邮箱文本内容
    @Bind(R.id.sce_checkbox)
    CheckBox sceCheckbox;//同意协议勾选框
    @Bind(R.id.sce_textview)
    TextView sceTextview;
    @Bind(R.id.sce_commit)
    Button sceCommit;//提交按钮控件
    @Bind(R.id.sl_supplier_person_approve)
    ScrollView slSupplierPersonApprove;
    @Bind(R.id.buyer_approve_person_layout)
    RelativeLayout buyer_approve_person_layout;
    @Bind(R.id.tv_bap)
    TextView tvBap;
    @Bind(R.id.tv_AuditResults)
    TextView tvAuditResults;//审核结果textview
    @Bind(R.id.tv_Audit_Layout)
    LinearLayout tvAuditLayout;
    private String loginId;//登录名
    private LoginResult loginResult;//登录结果

    /**
     * Read from the launching intent; 1 means an existing record is being edited, which triggers
     * the prefill fetch and lets submit pass without a newly picked photo.
     */
    private int type;//标记认证状态，1表示更改信息
    /**
     * Also from the intent; only the value 3 makes setInfo show the audit-result row.
     */
    private int status;

    /**
     * Holds the trimmed current text of the tapped row, handed to InputContentActivity under the
     * key "setContext" so it opens prefilled.
     */
    private String setContext;
    //获取图片的RequestCode
    public static final int FormPhoto = 0x01;//相册选取图片的标记
    public static final int FormTakePhotos = 0x02;//拍摄图片的标记
    private AlterIconDialog dialog;//自定义修改图片对话框

    //身份证图片文件
    private File idCardImg;
    /**
     * Last fetched record whose code was 1; when editing without a new photo, submit resends its
     * picture path.
     */
    BuyerInfoResult result;
    /**
     * Becomes true once a new photo is saved, and then makes an edit upload that file instead of
     * the old picture path; nothing in this class sets it back to false.
     */
    boolean isidCard;
    //传递参数RequestCode
    public static final int email = 0x65;//邮箱
    public static final int address = 0x66;//联系地址
    public static final int IdCard = 0x67;//身份证号码
    public static final int phone = 0x68;//联系电话
    public static final int RealName = 0x69;//真实姓名

    final String MTAG = "Supplier_Certification_Enterprise_Activity";
    /**
     * Shared by both requests: each request's onStart creates it, and parseResponse, onSuccess and
     * onFailure all cancel it only while it is showing, so cancelling more than once does no harm.
     */
    public CustomProgressDialog lodinDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_approve_person);
        // Binding has to come before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        initView();
        // The login record is stored as JSON under "user_info"; its login ID is used by both the
        // fetch and the submit.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(BuyerApprovePersonActivity.this, "user_info"), LoginResult.class);
        loginId = loginResult.getData().getLoginID();
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        // A new certification starts empty; only an edit loads the stored record.
        if (type == 1) {
            getBuyerInfo(loginId);
        }
    }

    /**
     * 填充信息
     *
     * @param result
     */
    private void setInfo(BuyerInfoResult result) {
        // The audit-result row appears only for status 3, and its text comes from the fetched
        // record.
        if (status == 3) {
            tvAuditLayout.setVisibility(View.VISIBLE);
            tvAuditResults.setText(result.getData().getAuditResults());
        }

        // 姓名
        tvRealName.setText(result.getData().getRealName());
        // 身份证号码
        tvIdCard.setText(result.getData().getIDNumber());
        //身份证图片
        ImageLoader.getInstance().displayImage("http://www.shop.example" + result.getData().getIDPic(), ivIdcard, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        //联系地址
        tvDetailAddress.setText(result.getData().getContactAddress());
        //联系电话
        tvPhone.setText(result.getData().getMobile());

        //邮箱
        tvEmail.setText(result.getData().getEmail());
        // Copies the fetched values into the Str* fields, because submit validates and sends these
        // fields rather than the view text, so an unchanged prefilled form still passes.
        StrRealName = result.getData().getRealName();
        StrIdCard = result.getData().getIDNumber();
        StrAddress = result.getData().getContactAddress();
        StrPhone = result.getData().getMobile();
        StrEmail = result.getData().getEmail();
    }

    /***
     * 采购商信息获取
     *
     * @param LoginID
     */
    private void getBuyerInfo(String LoginID) {
        // Asks the buyer endpoint for this login's record with action get_buyer, alongside the
        // fixed sign, time and request_type values.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_buyer");
        params.put("LoginID", LoginID);

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Buyer.ashx", params,
                new BaseJsonHttpResponseHandler<BuyerInfoResult>() {

                    @Override
                    public void onStart() {
                        lodinDialog = CustomProgressDialog.show(BuyerApprovePersonActivity.this, "发送请求中...", false, null);
                        Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Supplier.ashx");
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers,
                                          String rawJsonResponse,
                                          BuyerInfoResult response) {
                        Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                        Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                        if (lodinDialog.isShowing())
                            lodinDialog.cancel();
                        // Only a 200 with a parsed body is handled; any message other than the
                        // success text is shown as a toast, and the form is filled only when the
                        // code is 1.
                        if (statusCode == 200 && response != null) {
                            if (!response.getMsg().equals("获取成功！")) {
                                ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, response.getMsg());
                            }

                            if (response.getCode() == 1) {
                                result = response;
                                setInfo(response);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          String rawJsonData,
                                          BuyerInfoResult errorResponse) {
                        Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                        Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                        if (lodinDialog.isShowing())
                            lodinDialog.cancel();
                        // The server message is shown only when the failed body still parses with
                        // code 1; every other failure shows the generic fetch-failed text.
                        if (errorResponse != null && errorResponse.getCode() == 1) {
                            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, errorResponse.getMsg());
                        } else {
                            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "获取失败");
                        }
                    }

                    @Override
                    protected BuyerInfoResult parseResponse(String rawJsonData,
                                                            boolean isFailure) throws Throwable {
                        Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                        Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                        if (lodinDialog.isShowing())
                            lodinDialog.cancel();
                        // An empty body becomes null, which onSuccess then ignores, so no fields
                        // are filled.
                        return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, BuyerInfoResult.class);
                    }
                });

    }

    String StrEmail = null;//邮箱
    String StrAddress = null;//地址
    String StrIdCard = null;//身份证
    String StrPhone = null;//电话
    String StrRealName = null;//真实姓名

    /**
     * 业务帐号认证
     *
     * @param LoginID
     */
    public void getSupplierAuth(String LoginID) {
        // Checks run in this order and stop at the first one that fails, with one toast each: for
        // example, an empty phone shows the empty-phone message and is never format-checked, while
        // a filled phone must also pass Configuration.isMobileNO. The photo check is skipped when
        // type is 1.
        if (android.text.TextUtils.isEmpty(StrRealName)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "真实姓名不能为空!");
        } else if (android.text.TextUtils.isEmpty(StrIdCard)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "身份证号码不能为空");
        } else if (type != 1 && idCardImg == null) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "身份证文件不能为空!");
        } else if (android.text.TextUtils.isEmpty(StrAddress)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "详细地址不能为空!");
        } else if (android.text.TextUtils.isEmpty(StrPhone)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "电话号码不能为空!");
        } else if (!Configuration.isMobileNO(StrPhone)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "电话号码格式错误");
        } else if (android.text.TextUtils.isEmpty(StrEmail)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "电子邮件不能为空!");
        } else if (!Configuration.checkEmail(StrEmail)) {
            ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "电子邮件格式错误");
        } else {
            // Every check has passed, so the request is built from the Str* fields rather than the
            // text views.
            Mlog.d(MTAG, " click login...");
            RequestParams params = new RequestParams();
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "add_per");
            params.put("LoginID", LoginID);
            params.put("RealName", StrRealName);
            params.put("IDNumber", StrIdCard);
            params.put("ContactAddress", StrAddress);
            params.put("Mobile", StrPhone);
            params.put("Email", StrEmail);
            // Both start out empty; hidIDPic is replaced only when an edit keeps the existing
            // picture.
            params.put("hidIDPic", "");
            params.put("Landline", "");
            try {
                // Example: type 1 with a fetched record and no new photo sends hidIDPic as the old
                // path and no file; type 1 after picking a photo sends fileIDPic; any other case
                // sends fileIDPic from idCardImg.
                if (type == 1 && result != null) {
                    if (isidCard) {
                        params.put("fileIDPic", idCardImg);
                    } else {
                        params.put("hidIDPic", result.getData().getIDPic());
                    }
                } else {
                    params.put("fileIDPic", idCardImg);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "身份证文件不能为空!");
                return;
            }

            // Submits with action add_per to the same buyer endpoint the fetch uses.
            AsyncHttp.post("https://www.shop.example/Site/Ajax/Ajax_Buyer.ashx", params,
                    new BaseJsonHttpResponseHandler<NotDataResult>() {

                        @Override
                        public void onStart() {
                            lodinDialog = CustomProgressDialog.show(BuyerApprovePersonActivity.this, "发送请求中...", false, null);
                            Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Buyer.ashx");
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode,
                                              Header[] headers,
                                              String rawJsonResponse,
                                              NotDataResult response) {
                            Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                            Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                            if (lodinDialog.isShowing())
                                lodinDialog.cancel();
                            // The server message is always shown for a 200 with a body; code 1
                            // then ends the screen with result 5, which the caller can test for.
                            if (statusCode == 200 && response != null) {

                                ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, response.getMsg());
                                if (response.getCode() == 1) {
                                    setResult(5);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode,
                                              Header[] headers,
                                              Throwable throwable,
                                              String rawJsonData,
                                              NotDataResult errorResponse) {
                            Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                            Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                            if (lodinDialog.isShowing())
                                lodinDialog.cancel();
                            // As with the fetch, a server message is shown only for a parsed body
                            // with code 1; otherwise the generic certification-failed text
                            // appears.
                            if (errorResponse != null && errorResponse.getCode() == 1) {
                                ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, errorResponse.getMsg());
                            } else {
                                ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "认证失败");
                            }
                        }

                        @Override
                        protected NotDataResult parseResponse(String rawJsonData,
                                                              boolean isFailure) throws Throwable {
                            Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                            Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                            if (lodinDialog.isShowing())
                                lodinDialog.cancel();
                            // An empty body yields null, so onSuccess shows nothing.
                            return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, NotDataResult.class);
                        }
                    });
        }
    }

    /**
     * 初始化控件资源
     */
    private void initView() {
        // One listener, this activity, handles all taps, and onClick tells the views apart by id.
        topBack.setOnClickListener(this);
        sceCheckbox.setOnClickListener(this);
        sceCommit.setOnClickListener(this);
        topTitle.setText("采购商认证");
        sceCommit.setOnClickListener(this);
        sceCheckbox.setOnClickListener(this);
        tvDetailAddress.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvIdCard.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvRealName.setOnClickListener(this);
        layoutIdcardImage.setOnClickListener(this);
        tvBap.setOnClickListener(this);
        ivIdcard.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each text row opens InputContentActivity with a title and its current text, using its
        // own request code so the reply lands in the right field.
        switch (v.getId()) {

            case R.id.tv_real_name: //真实姓名
                Intent intent = new Intent(BuyerApprovePersonActivity.this, InputContentActivity.class);
                intent.putExtra("title", "真实姓名");
                setContext = tvRealName.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, RealName);

                break;

            case R.id.tv_id_card: //身份证号

                intent = new Intent(BuyerApprovePersonActivity.this, InputContentActivity.class);
                intent.putExtra("title", "身份证号码");
                setContext = tvIdCard.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, IdCard);
                break;
            // Tapping the surrounding layout offers a new photo, while tapping the image itself
            // only enlarges what is currently shown.
            case R.id.layout_idcard_image: //身份证照片
                selectImgShowDialog("身份证照片");
                break;
            case R.id.iv_idcard: //身份证照片
                Configuration.zoomImage(ivIdcard.getDrawable(), this);
                break;
            case R.id.tv_detail_address://详细地址

                intent = new Intent(BuyerApprovePersonActivity.this, InputContentActivity.class);
                intent.putExtra("title", "详细地址");
                setContext = tvDetailAddress.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, address);
                break;
            case R.id.tv_phone://联系电话
                intent = new Intent(BuyerApprovePersonActivity.this, InputContentActivity.class);
                intent.putExtra("title", "联系电话");
                setContext = tvPhone.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, phone);
                break;
            case R.id.tv_email://电子邮箱
                intent = new Intent(BuyerApprovePersonActivity.this, InputContentActivity.class);
                intent.putExtra("title", "电子邮箱");
                setContext = tvEmail.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, email);
                break;
            case R.id.tv_bap://采购商注册协议
                intent = new Intent(BuyerApprovePersonActivity.this, WebViewActivity.class);
                intent.putExtra("title", "采购商注册协议");
                intent.putExtra("url", "http://www.shop.example/protocol_buyer.html");
                startActivity(intent);
                break;
            case R.id.sce_commit://提交认证
                // Nothing is submitted until the agreement box is ticked.
                if (sceCheckbox.isChecked()) {
                    getSupplierAuth(loginId);//提交认证
                } else {
                    ToastUtil.getInstance().showToast(BuyerApprovePersonActivity.this, "您未同意协议!");
                }

                break;
            case R.id.top_back:
                finish();
                break;

        }
    }

    /**
     * 展示图片选择的Dialog
     */
    public void selectImgShowDialog(String title) {
        // Builds a cancelable dialog with a camera button and a gallery button; each button starts
        // its capture and then dismisses the dialog.
        AlterIconDialog.Builder builder = new AlterIconDialog.Builder(this);
        builder.setDialogTitle(title);
        builder.setCancelable(true);
        builder.setCameraButton(new View.OnClickListener() {
            public void onClick(View v) {
                getImageFromCamera();
                dialog.dismiss();
            }
        });
        builder.setPhotoButton(new View.OnClickListener() {
            public void onClick(View v) {
                // Asks any gallery app for one image from external media; its reply comes back
                // under FormPhoto.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, FormPhoto);
                dialog.dismiss();
            }
        });
        // The field is assigned before the dialog is shown, so it is set by the time either
        // button's listener calls dismiss.
        dialog = builder.create();
        dialog.show();

    }

    //拍照获取图片路径
    private String capturePath = null;

    /**
     * 拍照上传
     */
    protected void getImageFromCamera() {

        // With external storage not mounted the method does nothing and no camera opens.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {

            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            String out_file_path = getSDPath();
            File dir = new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // A new timestamped .jpg path under the storage root is stored in capturePath, because
            // onActivityResult reads the photo from this path rather than from the returned
            // intent.
            capturePath = getSDPath() + "/" + (System.currentTimeMillis()) + ".jpg";

            // EXTRA_OUTPUT tells the camera app to write the full image to capturePath.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra("android.intent.extra.videoQuality", 1);
            startActivityForResult(getImageByCamera,
                    FormTakePhotos);
        }

    }

    /**
     * 回调方法
     *
     * @param requestCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than a cancel is sent to a branch by request code; unmatched codes
        // change nothing, and super is called in every case.
        Bitmap bm = null;
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case FormPhoto://图库

                    if (data != null) {
                        ContentResolver resolver = getContentResolver();
                        Uri originalUri = data.getData();

                        try {
                            // If the picked image cannot be read, the break leaves idCardImg and
                            // the preview as they were.
                            bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }

                        isidCard = true;
                        // The picked bitmap is resized through Configuration.bitmapSize, saved
                        // under "BaiXian-" plus the current millis, and the preview is loaded from
                        // that saved file.
                        bm = Configuration.bitmapSize(bm);
                        idCardImg = BitmapUtil.saveMyBitmap(bm, "BaiXian-" + System.currentTimeMillis());
                        ivIdcard.setImageURI(Uri.fromFile(idCardImg));
                    }
                    break;

                case FormTakePhotos://拍摄
                    if (data != null || resultCode != RESULT_CANCELED) {
                        ImageFactory imageFactory = new ImageFactory();
                        // The old photo is cleared first, so if no thumbnail can be made from
                        // capturePath the user is left with no photo, and a new certification is
                        // refused until another one is picked.
                        idCardImg = null;
                        Bitmap bitmap = imageFactory.ratioAndGenThumb(capturePath, 120f, 240f, true);
                        if (bitmap != null) {
                            isidCard = true;
                            idCardImg = BitmapUtil.saveMyBitmap(bitmap, "BaiXian-" + System.currentTimeMillis());
                            ivIdcard.setImageURI(Uri.fromFile(idCardImg));

                        }
                    }
                    break;
                case email: //邮箱
                    if (data != null) {
                        // Each text reply arrives in the "content" extra and goes to both the Str*
                        // field that submit checks and the view the user sees.
                        StrEmail = data.getStringExtra("content");
                        tvEmail.setText(StrEmail);
                    }
                    break;

                case address: //地址
                    if (data != null) {
                        StrAddress = data.getStringExtra("content");
                        tvDetailAddress.setText(StrAddress);
                    }
                    break;
                case IdCard: //身份证
                    if (data != null) {
                        StrIdCard = data.getStringExtra("content");
                        tvIdCard.setText(StrIdCard);
                    }
                    break;
                case phone: //电话
                    if (data != null) {
                        StrPhone = data.getStringExtra("content");
                        tvPhone.setText(StrPhone);
                    }
                    break;
                case RealName: //真实姓名
                    if (data != null) {
                        StrRealName = data.getStringExtra("content");
                        tvRealName.setText(StrRealName);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回sdcard的路径
     *
     * @return
     */
    public static String getSDPath() {
        // Returns the external storage root as text when storage is mounted; getImageFromCamera
        // calls it only after making the same mounted check.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }
}
