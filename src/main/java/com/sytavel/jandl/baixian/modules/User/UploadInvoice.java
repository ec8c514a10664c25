/*
 * Lets the user upload an order's invoice-information picture or payment-proof picture, or only
 * view a payment proof. onCreate reads the stored login data, and reads the order id, the mode
 * (type) and any existing server picture path from the Intent, then shows that picture. A new
 * picture comes from the gallery or the camera through selectImgShowDialog and returns in
 * onActivityResult. That method saves the bitmap to a file in invoiceInfoPicImg and previews it.
 * The commit button posts either that file or the existing path, together with the order and login
 * ids. A parsed 200 response, the title-bar back button and the back key all finish the screen
 * with result 1.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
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

public class UploadInvoice extends BaseActivity {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.upload_image)
    ImageView uploadImage;
    @Bind(R.id.upload_commit)
    Button uploadCommit;
    @Bind(R.id.upload_xuanze)
    TextView uploadXuanze;

    public static final String MTAG = "UploadInvoice";
    private LoginResult loginResult = null;
    /**
     * Taken from the "OrderID" extra and sent with every upload; it is 0 when the extra is absent.
     */
    private int OrderID;
    private String invoiceInfoPic;
    private CustomProgressDialog customProgressDialog = null;
    private AlterIconDialog dialog;
    /**
     * 1 means invoice info, 2 means payment proof, and any other value is view-only; the value
     * comes from the "type" extra and defaults to 1.
     */
    private int type ;

    public static final int FormPhoto = 1;   //图库
    public static final int FormTakePhotos = 2;  //相机
    /**
     * Set by getImageFromCamera just before the camera starts, and read back in onActivityResult,
     * because the camera writes its photo to this path.
     */
    private String capturePath = null;

    /**
     * The newly chosen picture's file. When it is non-null, upload sends it in place of the server
     * path in invoiceInfoPic.
     */
    private File invoiceInfoPicImg = null;
    private ImageFactory imageFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_invoice);
        ButterKnife.bind(this);
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"),
                LoginResult.class);
        OrderID  = getIntent().getIntExtra("OrderID", 0);
        type = getIntent().getIntExtra("type", 1);
        // Server-relative path of the picture already on file. It may be null if the extra is
        // missing.
        invoiceInfoPic = getIntent().getStringExtra("hidPic");
        imageFactory = new ImageFactory();
        initTopNav();
    }
    private void initTopNav() {
        topMenu.setText("");
        // For example, type 3 gets the view-only title and hides the select and commit buttons, so
        // only the preview and its zoom stay usable.
        if(type == 1){
            topTitle.setText("上传开票信息");
        }else if(type == 2){
            topTitle.setText("上传付款凭证");
        }else{
            topTitle.setText("查看付款凭证");
            uploadXuanze.setVisibility(View.GONE);
            uploadCommit.setVisibility(View.GONE);
        }
        topMore.setText("");
        // The stored path is appended to the site host; the morentu placeholder is used by the
        // image options while loading or on failure.
        ImageLoader.getInstance().displayImage("http://www.shop.example"+invoiceInfoPic, uploadImage, AppAplication.setImageOptions(R.mipmap.morentu));
    }
    @OnClick(R.id.top_back)
    void backLisenter() {
        // The caller receives result 1 whether or not anything was uploaded.
        setResult(1);
        finish();
    }
    @OnClick(R.id.upload_image)
    void cheioceLisenter() {
        // Zooms whatever is currently displayed: the server picture or a freshly picked preview.
        Configuration.zoomImage(uploadImage.getDrawable(),this);
    }

    @OnClick(R.id.upload_xuanze)
    void selectLisenter() {
        selectImgShowDialog("选择图片");
    }

    @OnClick(R.id.upload_commit)
    void updloadLisenter() {
        // Needs at least one source, either a newly picked file or an existing server path.
        if(invoiceInfoPicImg == null && invoiceInfoPic == null){
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }

        upload();
    }

    private void upload() {
        String action;
        String hidPic;
        String filePic;
        // Any type other than 1 maps to the payment action; in practice only type 2 reaches here,
        // since other types hide the commit button.
        if(type == 1){
            action = "invoice_upload";
            hidPic = "hidInvoiceInfoPic";
            filePic = "fileInvoiceInfoPic";
        }else{
            action = "payment_upload";
            hidPic = "hidPaymentProofPic";
            filePic = "filePaymentProofPic";
        }
        // Every request carries the fixed sign and time constants, the app request type, the
        // action, and the order and login ids.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", action);
        params.put("OrderID", OrderID);
        // Depends on onCreate having found stored "user_info" with its data part present.
        params.put("LoginID", loginResult.getData().getLoginID());
        // For example, with type 1 and a new picture, the file is sent as fileInvoiceInfoPic.
        // Without a new picture, hidInvoiceInfoPic carries the old path instead.
        if(invoiceInfoPicImg != null){
            try {
                params.put(filePic , invoiceInfoPicImg);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // no new image chosen: send the existing picture path
            params.put(hidPic, invoiceInfoPic);
        }

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Order.ashx", params, new
                BaseJsonHttpResponseHandler<ResgisterResult>() {
                    @Override
                    public void onStart() {
                        Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_User.ashx");
                        // Shown when the request starts. The parse step and both callbacks each
                        // cancel it, and the isShowing checks keep later calls from cancelling it
                        // twice.
                        customProgressDialog = CustomProgressDialog.show(UploadInvoice.this, "文件上传中...", false, null);
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                            ResgisterResult response) {
                        Mlog.d(MTAG, "UserInfo onSuccess rawJsonResponse:", rawJsonResponse);
                        if (customProgressDialog.isShowing()) {
                            customProgressDialog.cancel();
                        }
                        // Only a 200 with a parsed body shows the server message and closes the
                        // screen with result 1.
                        if (statusCode == 200 && response != null) {
                            ToastUtil.getInstance().showToast(UploadInvoice.this, response.getMsg());
                            setResult(1);
                            UploadInvoice.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJsonData, ResgisterResult errorResponse) {
                        if (customProgressDialog.isShowing()) {
                            customProgressDialog.cancel();
                        }
                        Mlog.d(MTAG, "UserInfo onFailure rawJsonData:", rawJsonData);
                        if (errorResponse != null) {
                            ToastUtil.getInstance().showToast(UploadInvoice.this, errorResponse.getMsg());
                        } else {
                            // Used when the error body was empty or could not be parsed into a
                            // result.
                            ToastUtil.getInstance().showToast(UploadInvoice.this, "修改失败");
                        }
                    }

                    @Override
                    protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure)
                            throws Throwable {
                        if (customProgressDialog.isShowing()) {
                            customProgressDialog.cancel();
                        }
                        // An empty body yields null, so onSuccess does nothing further and
                        // onFailure falls back to the generic message.
                        return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
                    }
                });
    }

    public void selectImgShowDialog(String title) {

            // The dialog field is assigned at create() before any button can be pressed, so both
            // listeners can dismiss it.
            AlterIconDialog.Builder builder = new AlterIconDialog.Builder(UploadInvoice.this);
            builder.setDialogTitle(title);
            builder.setCancelable(true);
            builder.setCameraButton(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getImageFromCamera();
                    dialog.dismiss();
                }
            });
            builder.setPhotoButton(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 图库
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    // ACTION_PICK on the external image store returns the chosen item's content
                    // Uri in the result Intent, handled under FormPhoto.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, FormPhoto);
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.show();


    }
    protected void getImageFromCamera() {
        String state = android.os.Environment.getExternalStorageState();
        // When external storage is not mounted, the camera is not started and the user gets no
        // message.
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(
                    "android.media.action.IMAGE_CAPTURE");
            String out_file_path = getSDPath();
            File dir = new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A millisecond timestamp gives each capture its own file, for example
            // <root>/<millis>.jpg.
            capturePath = getSDPath() + "/" + System.currentTimeMillis() + ".jpg";
            Mlog.d(MTAG, " capturePath  :" + capturePath );
            // With EXTRA_OUTPUT the camera writes the full photo to this file, which is why the
            // result is later read from capturePath rather than from the returned Intent.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

            startActivityForResult(getImageByCamera, FormTakePhotos);
        }
    }
   /**
    * Returns the external storage root as a string. The directory is only set when storage is
    * mounted, so callers check that state first, as getImageFromCamera does.
    */
   public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory(); // 获取根目录
        }
        return sdDir.toString();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FormPhoto://相册选择返回
                // A cancelled pick or a result without a Uri leaves the previous selection and
                // preview unchanged.
                if (data != null && resultCode != RESULT_CANCELED && data.getData() != null) {
                    Bitmap bm = null;
                    ContentResolver resolver = getContentResolver();
                    Uri originalUri = data.getData(); // 获得图片的uri
                    try{
                        bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the image cannot be read, the break exits the switch and keeps any
                        // earlier selection.
                        break;
                    }
                    // The preview and the saved upload file both use the bitmap returned by
                    // Configuration.bitmapSize, not the original.
                    bm = Configuration.bitmapSize( bm );
                    // Saved under a name like BaiXian-<millis>; the returned File becomes the
                    // pending upload.
                    invoiceInfoPicImg  = BitmapUtil.saveMyBitmap(bm,"BaiXian-" + System.currentTimeMillis());
                    uploadImage.setImageBitmap(bm);

                }
                break;
            case FormTakePhotos:    //相机拍照返回
                if (data != null || resultCode != RESULT_CANCELED) {
                    // The earlier selection is cleared first, so if no thumbnail can be built,
                    // commit falls back to the server path.
                    invoiceInfoPicImg = null;
                    // Reads the photo the camera wrote to capturePath through ratioAndGenThumb
                    // with the 120 and 240 arguments.
                    Bitmap bitmap = imageFactory.ratioAndGenThumb(capturePath, 120f, 240f, true);
                            if(bitmap != null){
                            invoiceInfoPicImg     = BitmapUtil.saveMyBitmap(bitmap,"BaiXian-" + System.currentTimeMillis());
                                uploadImage.setImageBitmap(bitmap);
                            }

                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key (repeat count 0) returns result 1, finishes and consumes
        // the event. Held-down repeats and all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(1);
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
