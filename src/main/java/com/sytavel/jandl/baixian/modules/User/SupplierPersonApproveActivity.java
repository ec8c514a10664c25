/*
 * Handles a supplier's personal verification form: real name, ID number, ID-card photo, address,
 * phone and email, followed by submission. onCreate binds the views and reads the login id from
 * stored JSON. When the intent's type is 1, it also fetches the existing supplier record to
 * prefill the form. Each text row opens InputContentActivity for a result, and onActivityResult
 * writes the returned text into the matching Str field and view. Gallery or camera results become
 * a saved image file in idCardImg. getSupplierAuth validates the Str fields in a fixed order,
 * posts them with either the new photo or the previous picture path, and finishes with result code
 * 5 on success.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.SupplierInfoResult;
import com.sytavel.jandl.baixian.modules.User.view.AlterIconDialog;
import com.sytavel.jandl.baixian.modules.User.view.BigImgDialogFragment;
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

/**
 * 类描述：供应商  --->>>  个人认证
 */
public class SupplierPersonApproveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag passed to every Mlog call in this screen.
     */
    final String MTAG = "Supplier_Certification_Enterprise_Activity";

    /**
     * Latest ID image that was picked or photographed, set in onActivityResult and uploaded by
     * getSupplierAuth. It is null until an image is chosen.
     */
    private File idCardImg;

    /**
     * Becomes true once a new image is saved. When type is 1, this decides between uploading the
     * file and resending the stored picture path.
     */
    boolean isidCard;//是否改变了原照片

    @Bind(R.id.top_title)
    TextView topTitle;

    @Bind(R.id.top_back)
    ImageView topBack;

    @Bind(R.id.top_menu)
    TextView topMenu;

    @Bind(R.id.top_more)
    TextView topMore;

    @Bind(R.id.tv_real_name)
    TextView tvRealName;

    @Bind(R.id.tv_id_card)
    TextView tvIdCard;

    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;

    @Bind(R.id.layout_idcard_image)
    RelativeLayout layoutIdcardImage;

    @Bind(R.id.sce_imageview)
    ImageView sceImageview;

    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;

    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_email)
    TextView tvEmail;

    @Bind(R.id.sce_checkbox)
    CheckBox sceCheckbox;

    @Bind(R.id.sce_textview)
    TextView sceTextview;

    @Bind(R.id.sce_commit)
    Button sceCommit;

    @Bind(R.id.sl_supplier_person_approve)
    ScrollView slSupplierPersonApprove;

    @Bind(R.id.layout_supplier_person_approve)
    RelativeLayout layout_supplier_person_approve;

    /**
     * The Str fields hold the values that are validated and submitted. They are filled by setInfo
     * or by InputContentActivity results and are never read back from the text views.
     */
    String StrEmail = null;

    String StrAddress = null;

    String StrIdCard = null;

    String StrPhone = null;

    String StrRealName = null;

    @Bind(R.id.sce_suozaidiqu_layout)
    RelativeLayout sceSuozaidiquLayout;

    @Bind(R.id.tv_spa)
    TextView tvSpa;

    @Bind(R.id.tv_AuditResults)
    TextView tvAuditResults;

    @Bind(R.id.tv_Audit_Layout)
    LinearLayout tvAuditLayout;

    //设置请求结果回调的TAG
    public static final int email = 101;
    /**
     * Request codes for the text editors. onActivityResult switches on them in the same switch as
     * the image codes 1 and 2, so they must stay distinct from those.
     */
    public static final int address = 102;
    public static final int IdCard = 103;
    public static final int phone = 104;
    public static final int RealName = 105;


    /**
     * Login id taken from the stored login data and sent as LoginID in both requests.
     */
    private String loginId;

    /**
     * Progress dialog created in each request's onStart and cancelled in that request's callbacks.
     * Each new request replaces it.
     */
    public CustomProgressDialog lodinDialog = null;

    //获取图片请求结果回调
    public static final int FormPhoto = 1;
    /**
     * onActivityResult matches the image cases with the literals 1 and 2, not with these
     * constants, so changing these values would not move those cases.
     */
    public static final int FormTakePhotos = 2;
    /**
     * Path the camera app writes to. It is saved in the instance state because the activity may be
     * recreated while the camera is in front, and the camera result reads it afterwards.
     */
    private String capturePath = null;

    /**
     * Trimmed current text handed to InputContentActivity as its starting value.
     */
    private String setContext;

    CustomDialog customDialog;
    /**
     * Intent extra, defaulting to 0. A value of 1 loads the existing record and makes a new ID
     * image optional on submit.
     */
    private int type;

    /**
     * Intent extra, defaulting to 0. A value of 3 reveals the audit-result section in setInfo.
     */
    private int status;

    private LoginResult loginResult;

    /**
     * Last get_supplier response whose code was 1. Submission needs it to resend the stored
     * picture path.
     */
    SupplierInfoResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // capturePath is restored before anything else, so a camera result delivered after
        // recreation can still find the file.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capturePath");
        }
        setContentView(R.layout.supplier_person_approve);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // Reads the login JSON saved under "user_info". Every later request depends on the loginId
        // taken from it.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        loginId = loginResult.getData().getLoginID();
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        if (type == 1) {
            getSupplierInfo(loginId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capturePath", capturePath);
    }

    /**
     * Fills the views and the matching Str fields from a loaded record. Without the Str copies,
     * fields the user never edits would fail validation on submit.
     */
    private void setInfo(SupplierInfoResult result) {
        // Only status 3 shows the audit-results layout and its text. Other values leave it in the
        // layout's default visibility.
        if (status == 3) {
            tvAuditLayout.setVisibility(View.VISIBLE);
            tvAuditResults.setText(result.getData().getAuditResults());
        }
        tvRealName.setText(result.getData().getRealName());
        tvIdCard.setText(result.getData().getIDNumber());
        // The server returns a relative picture path, which is appended to the site's base address
        // before loading into ivIdcard.
        ImageLoader.getInstance().displayImage("https://www.produce-shop.example" + result.getData().getIDPic(), ivIdcard, AppAplication.setImageOptions(R.mipmap.xz_iconfont_zhaopian));
        tvDetailAddress.setText(result.getData().getContactAddress());
        tvPhone.setText(result.getData().getMobile());
        tvEmail.setText(result.getData().getEmail());

        StrRealName = result.getData().getRealName();
        StrIdCard = result.getData().getIDNumber();
        StrAddress = result.getData().getContactAddress();
        StrPhone = result.getData().getMobile();
        StrEmail = result.getData().getEmail();
    }

    /**
     * 获取供应商信息
     */
    private void getSupplierInfo(String LoginID) {
        // Common request fields are a sign and time constant plus request_type "app". The action
        // selects the operation, here get_supplier for this LoginID.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "get_supplier");
        params.put("LoginID", LoginID);
        // The handler runs in this order: onStart shows the dialog, parseResponse turns the body
        // into a SupplierInfoResult or null, then onSuccess or onFailure runs.
        AsyncHttp.post("https://www.produce-shop.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<SupplierInfoResult>() {
            @Override
            public void onStart() {
                lodinDialog = CustomProgressDialog.show(SupplierPersonApproveActivity.this, "发送请求中...", false, null);
                Mlog.d(MTAG, " onStart  :https://www.produce-shop.example/Site/Ajax/Ajax_Supplier.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SupplierInfoResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // Only a 200 status with a parsed body is used. The server's message is toasted
                // unless it equals the usual success text, so a normal load stays silent.
                if (statusCode == 200) {
                    if (response != null) {
                        if (!response.getMsg().equals("获取成功！")) {
                            ToastUtil.getInstance().showToast(SupplierPersonApproveActivity.this, response.getMsg());
                        }
                        // A code of 1 keeps the response for submission and fills the form. Any
                        // other code shows only the toast.
                        if (response.getCode() == 1) {
                            result = response;
                            setInfo(response);
                        }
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
                // A server message is shown only when the error body parsed with code 1. Every
                // other failure gets a generic toast.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(SupplierPersonApproveActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(SupplierPersonApproveActivity.this, "获取失败");
                }

            }

            @Override
            protected SupplierInfoResult parseResponse(String rawJsonResponse, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonResponse);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // An empty body yields null, which onSuccess skips and onFailure treats as a
                // generic failure.
                return !TextUtils.isEmpty(rawJsonResponse)
                        ? JsonParser.json2object(rawJsonResponse, SupplierInfoResult.class) : null;
            }
        });
    }

    /**
     * 提交个人认证
     * 先进行表单验证
     */
    public void getSupplierAuth(String LoginID) {
        // The checks stop at the first failure with a toast. The order is name, ID number, image
        // (only when type is not 1), address, phone empty then format, email empty then format,
        // then the agreement checkbox.
        if (android.text.TextUtils.isEmpty(StrRealName)) {
            ToastUtil.getInstance().showToast(this, "真实姓名不能为空!");
        } else if (android.text.TextUtils.isEmpty(StrIdCard)) {
            ToastUtil.getInstance().showToast(this, "身份证号码不能为空");
        } else if (type != 1 && idCardImg == null) {
            ToastUtil.getInstance().showToast(this, "身份证文件不能为空!");
        } else if (android.text.TextUtils.isEmpty(StrAddress)) {
            ToastUtil.getInstance().showToast(this, "详细地址不能为空!");
        } else if (android.text.TextUtils.isEmpty(StrPhone)) {
            ToastUtil.getInstance().showToast(this, "电话号码不能为空!");
        } else if (!Configuration.isMobileNO(StrPhone)) {
            ToastUtil.getInstance().showToast(this, "电话号码格式错误");
        } else if (android.text.TextUtils.isEmpty(StrEmail)) {
            ToastUtil.getInstance().showToast(this, "电子邮件不能为空!");
        } else if (!Configuration.checkEmail(StrEmail)) {
            ToastUtil.getInstance().showToast(this, "电子邮件格式错误");
        } else if (!sceCheckbox.isChecked()) {
            ToastUtil.getInstance().showToast(this, "您未同意协议!");
        } else {
            Mlog.d(MTAG, " click login...");
            RequestParams params = new RequestParams();
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            // The add_per action submits the form. hidIDPic and Landline default to empty strings,
            // and hidIDPic is overwritten below when the old picture is reused.
            params.put("action", "add_per");
            params.put("LoginID", LoginID);
            params.put("RealName", StrRealName);
            params.put("IDNumber", StrIdCard);
            params.put("ContactAddress", StrAddress);
            params.put("Mobile", StrPhone);
            params.put("Email", StrEmail);
            params.put("hidIDPic", "");
            params.put("Landline", "");
            try {
                // Example: with type 1, a loaded result, and only the phone edited, isidCard is
                // false, so hidIDPic carries the old path and no file is attached.
                if (type == 1 && result != null) {
                    if (isidCard) {
                        params.put("fileIDPic", idCardImg);
                    } else {
                        params.put("hidIDPic", result.getData().getIDPic());
                    }
                } else {
                    // Reached for any type other than 1, or when no record loaded, and attaches
                    // idCardImg as the file part.
                    params.put("fileIDPic", idCardImg);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "身份证文件不能为空!");
                return;
            }
            AsyncHttp.post("https://www.produce-shop.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
                @Override
                public void onStart() {
                    lodinDialog = CustomProgressDialog.show(SupplierPersonApproveActivity.this, "发送请求中...", false, null);
                    Mlog.d(MTAG, " onStart  :https://www.produce-shop.example/Site/Ajax/Ajax_Supplier.ashx");
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                    Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                    Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                    if (lodinDialog.isShowing()) {
                        lodinDialog.cancel();
                    }
                    if (statusCode == 200) {
                        if (response != null) {
                            ToastUtil.getInstance().showToast(SupplierPersonApproveActivity.this, response.getMsg());
                            // Code 1 sets result 5 and closes the screen, so the caller's
                            // onActivityResult can react. Any other code leaves the user on the
                            // form with the server message.
                            if (response.getCode() == 1) {
                                SupplierPersonApproveActivity.this.setResult(5);
                                SupplierPersonApproveActivity.this.finish();
                            }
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
                    // As with the load request, a server message is shown only for a parsed error
                    // body with code 1.
                    if (errorResponse != null && errorResponse.getCode() == 1) {
                        ToastUtil.getInstance().showToast(SupplierPersonApproveActivity.this, errorResponse.getMsg());
                    } else {
                        ToastUtil.getInstance().showToast(SupplierPersonApproveActivity.this, "认证失败");
                    }
                }

                @Override
                protected NotDataResult parseResponse(String rawJsonResponse, boolean isFailure) throws Throwable {
                    Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonResponse);
                    Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                    if (lodinDialog.isShowing()) {
                        lodinDialog.cancel();
                    }
                    // An empty body gives null and falls into the generic failure paths.
                    return !TextUtils.isEmpty(rawJsonResponse)
                            ? JsonParser.json2object(rawJsonResponse, NotDataResult.class) : null;
                }
            });
        }
    }

    /**
     * 初始化标题等相关UI
     */
    private void initView() {
        //返回按钮
        topBack.setOnClickListener(
                new View.OnClickListener() {
                    // The back arrow closes the screen without submitting.
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        //标题
        topTitle.setText("供应商认证");

        //提交认证按钮
        sceCommit.setOnClickListener(this);

        //单选框
        sceCheckbox.setOnClickListener(this);

        //复杂页面 点击事件
        tvDetailAddress.setOnClickListener(this);
        // Each editable row routes to onClick, which opens an editor chosen by view id.
        tvEmail.setOnClickListener(this);
        tvIdCard.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvRealName.setOnClickListener(this);
        // Tapping the layout around the image opens the picker, while tapping the image itself
        // goes to idcardLisenter for an enlarged view.
        layoutIdcardImage.setOnClickListener(this);

        //供应商注册 协议
        tvSpa.setOnClickListener(this);
    }

    /**
     * Shows a drawable enlarged in a BigImgDialogFragment tagged "ZoomDrawable".
     */
    private void zoomImage(Drawable drawable) {
        BigImgDialogFragment dialogFragment = new BigImgDialogFragment();
        dialogFragment.setDrawable(drawable);
        dialogFragment.show(getFragmentManager(), "ZoomDrawable");
    }

    /**
     * Shows the drawable currently in ivIdcard enlarged, whether it is the loaded picture or a
     * newly chosen one.
     */
    @OnClick(R.id.iv_idcard)
    void idcardLisenter() {
        Configuration.zoomImage(ivIdcard.getDrawable(), this);
    }

    @Override
    public void onClick(View v) {
        // For text rows, the current trimmed text is passed as the starting value. The request
        // code decides which field onActivityResult updates.
        switch (v.getId()) {
            case R.id.tv_real_name:
                Intent intent = new Intent(this, InputContentActivity.class);
                intent.putExtra("title", "真实姓名");
                setContext = tvRealName.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, RealName);
                break;
            case R.id.tv_id_card:
                Intent intent1 = new Intent(this, InputContentActivity.class);
                intent1.putExtra("title", "身份证号码");
                setContext = tvIdCard.getText().toString().trim();
                intent1.putExtra("setContext", setContext);
                startActivityForResult(intent1, IdCard);
                break;
            case R.id.layout_idcard_image:
                selectImgShowDialog("身份证照片");
                break;
            case R.id.tv_detail_address:
                Intent intent2 = new Intent(this, InputContentActivity.class);
                intent2.putExtra("title", "详细地址");
                setContext = tvDetailAddress.getText().toString().trim();
                intent2.putExtra("setContext", setContext);
                startActivityForResult(intent2, address);
                break;
            case R.id.tv_phone:
                Intent intent3 = new Intent(this, InputContentActivity.class);
                intent3.putExtra("title", "联系电话");
                setContext = tvPhone.getText().toString().trim();
                intent3.putExtra("setContext", setContext);
                startActivityForResult(intent3, phone);
                break;
            case R.id.tv_email:
                Intent intent4 = new Intent(this, InputContentActivity.class);
                intent4.putExtra("title", "电子邮箱");
                setContext = tvEmail.getText().toString().trim();
                intent4.putExtra("setContext", setContext);
                startActivityForResult(intent4, email);
                break;
            // Starts validation and, if every check passes, the upload.
            case R.id.sce_commit:
                getSupplierAuth(loginId);
                break;
            case R.id.tv_spa:
                // Opens the supplier agreement page in WebViewActivity with a title and URL extra.
                Intent intent5 = new Intent(this, WebViewActivity.class);
                intent5.putExtra("title", "供应商注册协议");
                intent5.putExtra("url", "http://www.produce-shop.example/protocol_supplier.html");
                startActivity(intent5);
                break;
            case R.id.top_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Kept as a field so the button listeners can dismiss the dialog. Each call to
     * selectImgShowDialog replaces it.
     */
    private AlterIconDialog dialog;

    /**
     * Builds a cancelable chooser with camera and gallery buttons.
     */
    public void selectImgShowDialog(String title) {

        AlterIconDialog.Builder builder = new AlterIconDialog.Builder(this);
        builder.setDialogTitle(title);
        builder.setCancelable(true);
        builder.setCameraButton(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getImageFromCamera();

                        // The dialog is dismissed after the camera intent is launched, so it is
                        // gone when the user returns.
                        dialog.dismiss();

                    }
                }
        );
        builder.setPhotoButton(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                        // Picks from the external images collection. The chosen Uri comes back
                        // with request code FormPhoto.
                        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentFromGallery, FormPhoto); // 用户点击了从相册获取

                        dialog.dismiss();
                    }
                }
        );

        // dialog is assigned by create before show, so it is set by the time either button
        // listener runs.
        dialog = builder.create();

        dialog.show();
    }

    /**
     * Launches the camera only when external storage is mounted. Otherwise nothing happens and no
     * message is shown.
     */
    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

            String out_file_path = getSDPath();
            File dir = new File(out_file_path);

            // The target directory is created if it is absent, because the camera app cannot write
            // into a directory that does not exist.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name is the current millisecond time plus ".jpg" under the storage root, so
            // each capture gets a new file.
            capturePath = getSDPath() + "/" + System.currentTimeMillis() + ".jpg";
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the full image goes to capturePath
            // and the returned data may be null.
            getImageByCamera.putExtra("output", Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(getImageByCamera, FormTakePhotos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely. super.onActivityResult runs in every case
        // afterwards.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Gallery result: the picked Uri is decoded to a Bitmap. If decoding throws, the
                // break leaves idCardImg and isidCard unchanged.
                case 1: {
                    if (data == null) {
                    } else {
                        Bitmap bm = null;
                        ContentResolver resolver = getContentResolver();

                        Uri originalUri = data.getData(); // select the original image

                        try {
                            bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                        isidCard = true;
                        // The bitmap is resized by Configuration.bitmapSize and saved under
                        // "BaiXian-" plus the current milliseconds, then shown from that file.
                        bm = Configuration.bitmapSize(bm);
                        idCardImg = BitmapUtil.saveMyBitmap(bm, "BaiXian-" + System.currentTimeMillis());
                        ivIdcard.setImageURI(Uri.fromFile(idCardImg));
                    }
                }
                break;
                // Camera result: the image is read from capturePath rather than from data, because
                // the output file was supplied to the camera.
                case 2: {
                    if (data == null && resultCode == RESULT_CANCELED) {

                    } else {
                        ImageFactory imageFactory = new ImageFactory();

                        // idCardImg is cleared before decoding, so it stays null when
                        // ratioAndGenThumb returns null.
                        idCardImg = null;

                        Bitmap bitmap = imageFactory.ratioAndGenThumb(capturePath, 120, 240, true);
                        if (bitmap != null) {
                            isidCard = true;
                            idCardImg = BitmapUtil.saveMyBitmap(bitmap, "BaiXian-" + System.currentTimeMillis());
                            ivIdcard.setImageURI(Uri.fromFile(idCardImg));

                        }
                    }
                }
                break;
                // Text editors return their result in the "content" extra. Null data leaves both
                // the field and its view unchanged.
                case email:
                    if (data != null) {
                        StrEmail = data.getStringExtra("content");
                        this.tvEmail.setText(StrEmail);
                    }
                    break;
                case address:
                    if (data != null) {
                        StrAddress = data.getStringExtra("content");
                        this.tvDetailAddress.setText(StrAddress);
                    }
                    break;
                case IdCard:
                    if (data != null) {
                        StrIdCard = data.getStringExtra("content");
                        this.tvIdCard.setText(StrIdCard);
                    }
                    break;
                case phone:
                    if (data != null) {
                        StrPhone = data.getStringExtra("content");
                        this.tvPhone.setText(StrPhone);
                    }
                    break;
                case RealName:
                    if (data != null) {
                        StrRealName = data.getStringExtra("content");
                        this.tvRealName.setText(StrRealName);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the external storage root as a string when storage is mounted. getImageFromCamera
     * calls it only after checking that state.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }


}
