/*
 * A screen where the user publishes a resource sheet by sending a contact phone, an explanation
 * and one attachment: a spreadsheet document, a picture or a voice recording, chosen by tab.
 * onCreate binds the views, reads the stored login id and buyer info from preferences, and opens
 * on the document tab. The phone and explanation come back from WriteActivity, and the attachment
 * comes from a background storage scan, the gallery, the camera or RecordActivity, all through
 * onActivityResult into fields that the submit click reads. Submit checks the phone, then the type
 * field selects one of three multipart POSTs, and a success code in the response closes the
 * screen. A template spreadsheet can also be fetched and saved to external storage.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.model.DwonFileResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RecordPopWindow;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.User.view.AlterIconDialog;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.BitmapUtil;
import com.sytavel.jandl.baixian.util.ImageFactory;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：发布资源单
 */
public class ReleaseResourcesActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    //===========导航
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
    //===========
    @Bind(R.id.tv_link_tel)
    TextView tvLinkTel; //联系电话
    @Bind(R.id.layout_link_tel)
    RelativeLayout layoutLinkTel; //联系电话
    @Bind(R.id.tv_res_explain)
    TextView tvResExplain; //资源单说明
    @Bind(R.id.layout_res_explain)
    RelativeLayout layoutResExplain;
    @Bind(R.id.tv_upload_document)
    TextView tvUploadDocument; //上传文档
    @Bind(R.id.tv_upload_picture)
    TextView tvUploadPicture;   //上传图片
    @Bind(R.id.tv_upload_voice)
    TextView tvUploadVoice; //上传语音

    @Bind(R.id.layout_tab)
    LinearLayout layoutTab;
    @Bind(R.id.tv_document_name)
    TextView tvDocumentName;
    @Bind(R.id.btn_select_document)
    Button btnSelectDocument;
    @Bind(R.id.layout_document)
    LinearLayout layoutDocument;
    @Bind(R.id.tv_picture_name)
    TextView tvPictureName;
    @Bind(R.id.tv_take_photos)
    TextView tvTakePhotos;
    @Bind(R.id.layout_picture)
    LinearLayout layoutPicture;
    @Bind(R.id.tv_record_name)
    TextView tvRecordName;
    @Bind(R.id.tv_voice_upload)
    TextView tvVoiceUpload;
    @Bind(R.id.layout_voice)
    LinearLayout layoutVoice;
    @Bind(R.id.btn_commit_upload)
    Button btnCommitUpload;
    @Bind(R.id.tv_link_tel_text)
    TextView tvLinkTelText;
    @Bind(R.id.tv_res_explain_text)
    TextView tvResExplainText;
    @Bind(R.id.tv_link_image_1)
    ImageView tvLinkImage1;
    @Bind(R.id.tv_link_image_2)
    ImageView tvLinkImage2;
    @Bind(R.id.layout_release)
    LinearLayout layoutRelease;
    @Bind(R.id.tv_tip)
    TextView tvTip;     //弹窗的提示
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.layout_tip)
    LinearLayout layoutTip;
    @Bind(R.id.btn_down_document)
    Button btnDownDocument;
    //==========相机
    public static final int FROM_GALLERY = 1; // 来自相册
    public static final int FROM_CAMERA = 2; // 来自相机
    private AlterIconDialog dialogImg; //  选择图片的Dialog
    /**
     * Set once in onCreate. startRecorder checks it before preparing; getImageFromCamera and
     * getSDPath read the storage state again themselves.
     */
    private boolean isSDCardExit;
    public static final int RECORD_CODE = 3; // 录音文件上传回传码
    /**
     * Non-null only from initRecorder until stopRecorder or onStop releases it. Setting it back to
     * null lets the other of those two methods skip a second stop.
     */
    private MediaRecorder recorder;


    //=========跳转回传码
    public static final int LINKTEL = 1000; //联系电话
    public static final int RES_EXOLAIN = 1002;//资源单说明

    /**
     * Log tag passed to Mlog in every network callback.
     */
    public static String MTAG = "ReleaseResourcesActivity";

    /**
     * Changed only by WriteActivity results in onActivityResult. The empty default lets submit
     * reject a missing phone with TextUtils.isEmpty; an empty explanation is sent as is.
     */
    String resExplain = "";
    String linkTel = "";
    //-------------上传文档/图片/语音传递的参数
    CustomProgressDialog dialog = null;
    /**
     * Static, so it keeps the last value set by any instance; onCreate overwrites it only when
     * stored user info parses with data.
     */
    public static String loginId = null;
    private LoginResult loginResult = null;
    /**
     * Raw JSON of the stored buyer info. It is parsed only when the cart button is pressed.
     */
    private String subu;
    private UserSuBuResult userSuBuResult;
    //------------选择文档/图片/语音文件

    private File fileImgUpload = null;
    /**
     * External storage root, set only when storage is mounted; initRecorder creates its temp
     * recording files here.
     */
    private File SDPathDir = null;
    /**
     * The voice file to submit: either a file made by press-and-hold recording in initRecorder or
     * the path returned by RecordActivity, whichever came last.
     */
    private File tempFile = null;
    /**
     * Chooses which upload submit performs; onClick keeps it in step with the visible tab.
     */
    private int type = 60; // 60文档 ， 61图片，62语音
    /**
     * Document chosen in the scan result list; submit requires it when type is 60.
     */
    private File fileDoc = null;

    /**
     * strings holds the last scan result and items is its array form for the chooser, whose click
     * handler picks a path from items by position.
     */
    List<String> strings = null;
    String[] items = null;
    /**
     * Current text passed to WriteActivity so the editor opens pre-filled.
     */
    String setContext;
    private CustomDialog customDialog = null;
    //========================================
    RecordPopWindow recordPopWindow = null;
    /**
     * The file path the camera app is told to write to. It must outlive the camera launch, because
     * the FROM_CAMERA result reads the image from it.
     */
    private String capturePath = null;


    /**
     * Order matters here: views must be bound before initNav, initView and setUploadDocument touch
     * them, and loginId and subu are read before any click handler can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_resources);
        ButterKnife.bind(this);
        // Records once whether external storage is mounted; recording and the storage root both
        // depend on it.
        isSDCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isSDCardExit) {
            SDPathDir = Environment.getExternalStorageDirectory();
        }
        // The null checks cover stored user info that yields no result or no data; in that case
        // loginId keeps its previous value.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        if (loginResult != null && loginResult.getData() != null) {
            loginId = loginResult.getData().getLoginID();
        }
        subu = SharedPreferencesUtils.getStringValue(this, "user_subu");
        initNav();
        initView(); //控件监听
        setUploadDocument(); //默认显示上传文档界面
    }

    /**
     * Sets up the top bar. Back returns result code 20 and closes, the same as the hardware back
     * key in onKeyDown. The cart button opens the cart only for a stored buyer.
     */
    private void initNav() {
        topTitle.setText("发布资源单");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(20);
                finish();
            }
        });
        topGoodscarLayout.setVisibility(View.VISIBLE);
        // Fills the cart badge; onActivityResult does this again when the cart screen returns
        // under request code 500.
        Configuration.setProductNum(topGoodscarNumber, this);
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty subu means no stored buyer info and is treated as not logged in.
                // Otherwise the JSON must parse and report buyer status 1 before the cart opens
                // under request code 500; any other status shows the not-a-buyer toast.
                if (subu.length() > 0) {

                    userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                    if (userSuBuResult != null && userSuBuResult.getData().getBuyerStatus() == 1) {
                        Intent intent = new Intent(ReleaseResourcesActivity.this, MyShoppingCarActivity.class); //我的购物车
                        startActivityForResult(intent, 500);
                    } else {
                        Toast.makeText(ReleaseResourcesActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ReleaseResourcesActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends every clickable control to onClick on this activity, which tells them apart by view
     * id.
     */
    private void initView() {
        layoutLinkTel.setOnClickListener(this);  //----联系电话
        layoutResExplain.setOnClickListener(this); //---资源单说明
        tvUploadDocument.setOnClickListener(this); //上传文档
        tvUploadPicture.setOnClickListener(this); //上传图片
        tvUploadVoice.setOnClickListener(this); //上传音频
        btnCommitUpload.setOnClickListener(this); //提交资源单
        btnSelectDocument.setOnClickListener(this); //选择文档
        tvVoiceUpload.setOnClickListener(this); //录音
        tvTakePhotos.setOnClickListener(this); //拍照
        // Clearing the touch listener leaves the voice control with only its click handler, which
        // launches RecordActivity.
        tvVoiceUpload.setOnTouchListener(null);
        btnDownDocument.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    /**
     * Dispatches clicks by view id: the editor launches, tab switches, file pickers, template
     * download, submit and closing the tip.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_link_tel: //联系电话
                // Both WriteActivity launches pass the currently shown text as setContext. The
                // answer comes back in the content extra under LINKTEL or RES_EXOLAIN.
                Intent intent = new Intent(this, WriteActivity.class);
                intent.putExtra("title", "联系电话");
                setContext = tvLinkTelText.getText().toString().trim();
                intent.putExtra("setContext", setContext);
                startActivityForResult(intent, LINKTEL);
                break;
            case R.id.layout_res_explain: //资源单说明
                Intent goIntent = new Intent(this, WriteActivity.class);
                goIntent.putExtra("title", "资源单说明");
                setContext = tvResExplainText.getText().toString().trim();

                goIntent.putExtra("setContext", setContext);
                startActivityForResult(goIntent, RES_EXOLAIN);
                break;
            case R.id.tv_upload_document: //上传文档
                // type is set together with the tab: 60 document, 61 picture, 62 voice. The submit
                // branch reads it later; the order relative to the panel switch does not matter,
                // since neither reads the other.
                type = 60;
                setUploadDocument(); //文档
                break;
            case R.id.tv_upload_picture: //上传图片
                setUploadPicture(); //图片
                type = 61;
                break;
            case R.id.tv_upload_voice: //上传音频
                type = 62;
                setUploadVoice(); //语音
                break;
            case R.id.btn_select_document:  //选择文档
                // Clears the previous scan before a new one. After the first scan, strings is the
                // same list object as apklist, which GetFiles returns, so this clear also empties
                // the list that GetFiles appends to; without it, paths would repeat on each scan.
                if (strings != null) {
                    if (strings.size() > 0) {
                        strings.clear();
                    }
                }
                // The storage walk runs off the main thread in UpdateTextTask, which shows the
                // chooser when it finishes.
                UpdateTextTask updateTextTask = new UpdateTextTask(this);
                updateTextTask.execute();
                break;
            case R.id.btn_down_document: //下载资源单模板
                dwonFile();
                break;
            case R.id.tv_take_photos: //拍照
                selectImgShowDialog("照片上传");
                break;
            case R.id.tv_voice_upload: //录音
                Intent record = new Intent(this, RecordActivity.class);
                startActivityForResult(record, RECORD_CODE);
                break;

            // Checks run in order: phone present, phone format accepted by
            // Configuration.isMobileNO, then a file for the current type. Each failure shows a
            // toast and returns before any request is sent.
            case R.id.btn_commit_upload: //提交资源单
                if (TextUtils.isEmpty(linkTel)) {
                    ToastUtil.getInstance().showToast(this, "联系电话不能为空！");
                    return;
                }

                if (!Configuration.isMobileNO(linkTel)) {
                    ToastUtil.getInstance().showToast(this, "联系电话格式错误");
                    return;
                }

                // Only the branch matching type runs, because type holds one value. For example,
                // type 61 with a picture chosen posts action add_4 through getUploadPicture.
                if (type == 60) {
                    if (fileDoc == null) {
                        ToastUtil.getInstance().showToast(this, "文档不能为空！");
                        return;
                    }
                    getUploadDocument(loginId, fileDoc, linkTel, resExplain);
                }
                if (type == 61) {
                    if (fileImgUpload == null) {
                        ToastUtil.getInstance().showToast(this, "照片不能为空！");
                        return;
                    }
                    getUploadPicture(loginId, fileImgUpload, linkTel, resExplain);
                }
                if (type == 62) {
                    if (tempFile == null) {
                        ToastUtil.getInstance().showToast(this, "录音不能为空！");
                        return;
                    }
                    getUploadVoice(loginId, tempFile, linkTel, resExplain);
                }

                break;
            // Hides the tip banner; nothing in this class shows it again.
            case R.id.tv_close:
                layoutTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Press-and-hold recording: down creates and starts a recorder, and up or cancel stops it and
     * shows the new file name. Returning false leaves the event to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initRecorder(); //第一步 初始化
                startRecorder(); //第二步 开始
                recordPopWindow = new RecordPopWindow(this);
                if (recordPopWindow.isShowing()) {
                    recordPopWindow.showAtLocation(layoutRelease, Gravity.CENTER, 0, 0);
                }
                tvVoiceUpload.setText("正在录音......");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecorder(); //第三部结束
                // tempFile is null only if initRecorder could not create the temp file; the label
                // and popup are then left as they are.
                if (tempFile != null) {
                    tvRecordName.setText(tempFile.getName());
                    tvVoiceUpload.setText("语音上传");
                    if (recordPopWindow != null) {
                        recordPopWindow.dismiss();
                    }
                }
                break;
        }
        return false;
    }

    //---------切换页面
    private void setUploadDocument() {
        // Highlights this tab with the upload image and white text, resets the other two tabs to
        // the plain background and black text, and shows only this tab's panel. setUploadPicture
        // and setUploadVoice do the same for their own tab.
        tvUploadDocument.setBackgroundDrawable(getResources().getDrawable(R.mipmap.upload));
        tvUploadDocument.setTextColor(getResources().getColor(R.color.white));
        tvUploadVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.upload_bg));
        tvUploadPicture.setBackgroundDrawable(getResources().getDrawable(R.drawable.upload_bg));
        tvUploadVoice.setTextColor(getResources().getColor(R.color.balck));
        tvUploadPicture.setTextColor(getResources().getColor(R.color.balck));
        layoutDocument.setVisibility(View.VISIBLE);
        layoutPicture.setVisibility(View.GONE);
        layoutVoice.setVisibility(View.GONE);
    }

    private void setUploadPicture() {
        tvUploadPicture.setBackgroundDrawable(getResources().getDrawable(R.mipmap.upload));
        tvUploadPicture.setTextColor(getResources().getColor(R.color.white));
        tvUploadDocument.setBackgroundDrawable(getResources().getDrawable(R.drawable.upload_bg));
        tvUploadVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.upload_bg));
        tvUploadDocument.setTextColor(getResources().getColor(R.color.balck));
        tvUploadVoice.setTextColor(getResources().getColor(R.color.balck));
        layoutDocument.setVisibility(View.GONE);
        layoutPicture.setVisibility(View.VISIBLE);
        layoutVoice.setVisibility(View.GONE);
    }

    private void setUploadVoice() {
        tvUploadVoice.setBackgroundDrawable(getResources().getDrawable(R.mipmap.upload));
        tvUploadVoice.setTextColor(getResources().getColor(R.color.white));
        tvUploadDocument.setBackgroundDrawable(getResources().getDrawable(R.drawable.upload_bg));
        tvUploadPicture.setBackgroundDrawable(getResources().getDrawable(R.drawable.upload_bg));
        tvUploadDocument.setTextColor(getResources().getColor(R.color.balck));
        tvUploadPicture.setTextColor(getResources().getColor(R.color.balck));
        layoutDocument.setVisibility(View.GONE);
        layoutPicture.setVisibility(View.GONE);
        layoutVoice.setVisibility(View.VISIBLE);
    }


    //上传文档资源单
    private void getUploadDocument(String LoginID, File fileProductForm, final String Tel, final String Description) {
        // Builds a multipart POST with action add_1: the shared sign and time values, the login
        // id, the document under fileProductForm, ConfigID 1, the phone and the explanation. If
        // the file cannot be opened, the catch only prints the stack trace and the other fields
        // are still posted.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add_1");
        params.put("LoginID", LoginID);
        try {
            params.put("fileProductForm", fileProductForm);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("ConfigID", 1);
        params.put("Tel", Tel);
        params.put("Description", Description);


        // The progress dialog is opened in onStart; parseResponse, onSuccess, onFailure and
        // onFinish each cancel it, so whichever runs first closes it.
        AsyncHttpResponseHandler handler = new BaseJsonHttpResponseHandler<NotDataResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(ReleaseResourcesActivity.this, "发布中....", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
                // Code 1 in the body means published: the server message is toasted and the screen
                // finishes without a result code. Any other code shows the message in a dialog and
                // keeps the form so the user can retry.
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, response.getMsg());
                        finish();
                    } else {
                        customDialog = CustomDialog.msgDialog(ReleaseResourcesActivity.this, response.getMsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        }, true, null);

                    }


                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                // A failure toast is shown only when the error body parsed into a result;
                // otherwise the failure is only logged.
                if (errorResponse != null) {
                    ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, errorResponse.getMsg());
                }
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog.cancel(); //取消dialog
            }

            @Override
            protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
                // An empty body parses to null, which onSuccess then skips because of its response
                // != null check.
                return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, NotDataResult.class);
            }
        };

        // The same endpoint serves all three uploads; only the action value and the file field
        // name differ.
        String url = "http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx";
        AsyncHttp.post(url, params, handler);
    }

    /**
     * @param LoginID     用户登录名
     * @param PicUrl      图片文件
     * @param Tel         联系电话
     * @param Description 说明
     */
    //上传图片资源单
    private void getUploadPicture(String LoginID, File PicUrl, final String Tel, final String Description) {
        // Same request shape as the document upload, but with action add_4 and the image under
        // PicUrl. Its failure callback only closes the dialog and shows no toast.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add_4");
        params.put("LoginID", LoginID);
        try {
            params.put("PicUrl", PicUrl);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("Tel", Tel);
        params.put("Description", Description);
        params.put("ConfigID", 1);

        AsyncHttpResponseHandler handler = new BaseJsonHttpResponseHandler<NotDataResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(ReleaseResourcesActivity.this, "发布中....", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, response.getMsg());
                        finish();
                    } else {
                        customDialog = CustomDialog.msgDialog(ReleaseResourcesActivity.this, response.getMsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        }, true, null);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog.cancel(); //取消dialog
            }

            @Override
            protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
                return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, NotDataResult.class);
            }
        };

        String urler = "http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx";
        AsyncHttp.post(urler, params, handler);
    }

    //照相获取图片
    protected void getImageFromCamera() {
        // Acts only when external storage is mounted; otherwise the click does nothing. The output
        // path is the storage root plus the current millisecond count and .jpg. It is saved in
        // capturePath so the FROM_CAMERA result can read the full-size image.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            String out_file_path = getSDPath();
            File dir = new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            capturePath = getSDPath() + "/" + System.currentTimeMillis() + ".jpg";
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra("android.intent.extra.videoQuality", 1);
            startActivityForResult(getImageByCamera, FROM_CAMERA);
        }
    }


    /**
     * @param LoginID     用户登录名
     * @param AudioUrl    语音文件
     * @param Tel         联系电话
     * @param Description 说明
     */
    //上传语音
    private void getUploadVoice(String LoginID, File AudioUrl, final String Tel, final String Description) {
        // Action add_5 with the recording under AudioUrl. This handler has no onFinish override,
        // so the dialog is closed only by parseResponse, onSuccess or onFailure.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "add_5");
        params.put("LoginID", LoginID);
        try {
            params.put("AudioUrl", AudioUrl);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("Tel", Tel);
        params.put("Description", Description);
        params.put("ConfigID", 1);


        AsyncHttpResponseHandler handler = new BaseJsonHttpResponseHandler<NotDataResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx");
                dialog = CustomProgressDialog.show(ReleaseResourcesActivity.this, "发布中....", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, response.getMsg());
                        finish();
                    } else {
                        customDialog = CustomDialog.msgDialog(ReleaseResourcesActivity.this, response.getMsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        }, true, null);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
            }

            @Override
            protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (dialog.isShowing()) {
                    dialog.cancel(); //取消dialog
                }
                return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, NotDataResult.class);
            }
        };

        String urler = "http://www.shop.example/Site/Ajax/Ajax_ProductForm.ashx";
        AsyncHttp.post(urler, params, handler);
    }

    /**
     * Each result except a cancel is dispatched by request code. The superclass is called after
     * the switch in every case.
     */
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // The picked image is loaded, resized by Configuration.bitmapSize and saved as a
                // new file named with a fixed prefix and the current milliseconds. If loading
                // throws an IOException, it is logged and the previous picture stays selected.
                case FROM_GALLERY:
                    if (data == null)
                        break;
                    ContentResolver resolver = getContentResolver();
                    // 照片的原始资源地址
                    Uri originalUri = data.getData();
                    try {
                        // 使用ContentProvider通过URI获取原始图片
                        Bitmap bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        bm = Configuration.bitmapSize(bm);
                        fileImgUpload = BitmapUtil.saveMyBitmap(bm, "BaiXian" + "-" + System.currentTimeMillis());
                        tvPictureName.setText(fileImgUpload.getName());
                    } catch (IOException e) {
                        Log.e("异常", e.toString());
                    }
                    break;

                case FROM_CAMERA:
                    if (resultCode != RESULT_CANCELED) {
                        // 照相 照片 缓存
                        ImageFactory imageFactory = new ImageFactory();
                        // Cleared first so that a thumbnail that fails leaves no earlier picture
                        // selected. ratioAndGenThumb reads the file at capturePath, and its result
                        // is saved under a new name.
                        fileImgUpload = null;
                        Bitmap bitmap = imageFactory.ratioAndGenThumb(capturePath, 120f, 240f, true);

                        if (bitmap != null) {
                            fileImgUpload = BitmapUtil.saveMyBitmap(bitmap, "BaiXian" + "-" + System.currentTimeMillis());
                            tvPictureName.setText(fileImgUpload.getName());
                        }
                    }
                    break;
                case 500: //购物车返回，更新购物车角标
                    Configuration.setProductNum(topGoodscarNumber, this);
                    break;

                // RecordActivity returns its file path in the path extra; it replaces any
                // recording made by press-and-hold.
                case RECORD_CODE: // 回传语音数据
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        tempFile = new File(path);
                        tvRecordName.setText(tempFile.getName());
                    }
                    break;

                // linkTel and resExplain are set only here, so submit checks what WriteActivity
                // returned rather than the text on screen.
                case LINKTEL: // 回传联系电话
                    if (data != null) {
                        linkTel = data.getStringExtra("content");
                        tvLinkTelText.setText(linkTel);
                    }
                    break;

                case RES_EXOLAIN: //回传资源单说明
                    if (data != null) {
                        resExplain = data.getStringExtra("content");
                        tvResExplainText.setText(resExplain);
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片来源对话框
     */
    public void selectImgShowDialog(String title) {
        // Both buttons launch their picker and then dismiss dialogImg. dialogImg is set by create
        // below before either button can be pressed.
        AlterIconDialog.Builder builder = new AlterIconDialog.Builder(ReleaseResourcesActivity.this);
        builder.setDialogTitle(title);
        builder.setCancelable(true);
        builder.setCameraButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromCamera();
                dialogImg.dismiss();
            }
        });
        builder.setPhotoButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK over external image media. The chosen image comes back under
                // FROM_GALLERY with its content URI in the result data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, FROM_GALLERY);
                dialogImg.dismiss();
            }
        });
        dialogImg = builder.create();
        dialogImg.show();
    }

    /**
     * 获取SD路径
     */
    public static String getSDPath() {
        // Returns the external storage root as text. Its caller in this class checks that storage
        // is mounted before calling it.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return sdDir.toString();
    }

    /**
     * Configures a microphone recorder that writes 3GPP with AMR-NB and points it at a new temp
     * file. MediaRecorder requires the audio source, then the output format, then the encoder, and
     * then the output file before prepare.
     */
    private void initRecorder() {
        recorder = new MediaRecorder(); // 实例化一个媒体录音机
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置录音来源
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 返回一个File,路径到Android SD卡
        try {
            // The temp name is a fixed prefix, a generated number and .amr, created under
            // SDPathDir. Reassigning tempFile makes this new recording the one submit sends.
            tempFile = File.createTempFile("BaiXian-", ".amr", SDPathDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        recorder.setOutputFile(tempFile.getAbsolutePath());
    }

    /**
     * prepare must come before start. Without mounted storage only a toast is shown and the
     * recorder stays unstarted, although initRecorder has already created it.
     */
    private void startRecorder() {
        try {
            if (!isSDCardExit) {
                Toast.makeText(ReleaseResourcesActivity.this, "请插入SD卡", Toast.LENGTH_LONG).show();
            } else {
                recorder.prepare(); // 准备就绪
                recorder.start(); // 开始录音

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stopping, releasing and then clearing the field means onStop will not stop the same recorder
     * again.
     */
    private void stopRecorder() {
        //判断是否录音
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Stops and releases a recorder that is still running when the screen leaves the foreground,
     * for example while a finger is still held down.
     */
    @Override
    protected void onStop() {
        //判断是否录音
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        super.onStop();
    }


    /**
     * Walks the directory tree depth-first and appends each path ending in .xls or .xlsx to the
     * shared apklist, returning that same list; the suffixes checked are fixed in the code. A
     * directory whose path contains "/." is not entered, so hidden folders and everything under
     * them are left out. With IsIterative false, the loop in each directory stops at the first
     * regular file it sees.
     */
    public List<String> GetFiles(String Path, String Extension, boolean IsIterative) {  // 游历 SD 卡 文档list 列表
        File[] files = new File(Path).listFiles();
        // listFiles gives null for a directory it cannot read; the list gathered so far is
        // returned unchanged.
        if (files == null) { // 目录不可读
            return apklist;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {
                System.out.println("++++++" + f.getPath());
                // Suffix test by substring. For example, for "a/b.xlsx" (length 8), substring(4)
                // is "xlsx", which is not ".xls", while substring(3) is ".xlsx", which matches.
                if (f.getPath().substring(f.getPath().length() - ".xls".length()).equals(".xls") || (f.getPath().substring(f.getPath().length() - ".xlsx".length()).equals(".xlsx"))) {  //判断扩展名
                    apklist.add(f.getPath());
                }
                if (!IsIterative) {
                    break;
                }
            } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1) {
                // The recursive call's return value is not needed, because every level appends to
                // the same apklist.
                GetFiles(f.getPath(), Extension, IsIterative);
            }
        }
        return apklist;
    }


    /**
     * Builds up across calls; nothing in this class empties it except clearing strings, which
     * refers to this same list after the first scan.
     */
    List<String> apklist = new ArrayList<String>();

    /**
     * Back returns result code 20, the same as the top-bar back button. A repeated key event falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            setResult(20);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //选择文档
    class UpdateTextTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Scans external storage for spreadsheets in the background. Then, on the main thread, it
         * dismisses the progress dialog and lists the paths it found. Picking one sets fileDoc and
         * shows the file name.
         */
        private Context context;

        UpdateTextTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Reuses the shared dialog field, so an upload dialog and the scan dialog can replace
            // each other.
            dialog = CustomProgressDialog.show(ReleaseResourcesActivity.this, "搜索文件中....", false, null);
        }

        @Override
        protected Integer doInBackground(Void... params) {

            // A recursive scan from the storage root. The task returns null, and onPostExecute
            // reads the result from strings instead.
            strings = GetFiles(Environment.getExternalStorageDirectory() + "/", ".xls", true);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Integer integer) {

            if (dialog != null) {
                dialog.dismiss();
            }

            // An empty result gives a toast and no chooser.
            if (strings == null || strings.size() == 0) {

                ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, "没有符合条件的文件");
            } else {
                // The click handler below reads items by position, so this array must match the
                // order shown in the list.
                items = strings.toArray(new String[strings.size()]);

                AlertDialog.Builder builder = new AlertDialog.Builder(ReleaseResourcesActivity.this);
                builder.setTitle("文件浏览");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String select_item = items[which].toString();
                        fileDoc = new File(select_item);
                        System.out.print("====" + fileDoc.getPath());
                        tvDocumentName.setText(fileDoc.getName());
                    }
                });
                builder.show();
            }

        }
    }

    /**
     * 下载资源单名模板
     */
    private void dwonFile() {
        // Asks the server for the template's path with action GetResourceListtemplate. When the
        // body's code is 1, it downloads from the server host plus that path into a .xls file with
        // a timestamp in its name, in a folder on external storage. Progress uses DwonDialog,
        // which is separate from the upload dialog.
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "GetResourceListtemplate");

        AsyncHttpResponseHandler handler = new BaseJsonHttpResponseHandler<DwonFileResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_HelpMe.ashx");
                DwonDialog = CustomProgressDialog.show(ReleaseResourcesActivity.this, "正在下载", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DwonFileResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (DwonDialog.isShowing()) {
                    DwonDialog.cancel(); //取消dialog
                }
                if (statusCode == 200 && response != null) {


                    // The server message is toasted for any parsed response, before the code is
                    // checked.
                    ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, response.getMsg());
                    if (response.getCode() == 1) {
                        // getStrTime gives six space-separated fields; removing the spaces leaves
                        // 14 digits appended to the fixed name, so names differ from second to
                        // second.
                        String filepath = Environment.getExternalStorageDirectory() + "/BaiXian/BaiXian_Model" + getStrTime().replace(" ", "") + ".xls";
                        String url = "http://www.shop.example" + response.getData();


                        // Only failure and completion show a toast; the start and progress
                        // callbacks just pass through to the base class.
                        HttpRequest.download(url, new File(filepath), new FileDownloadCallback() {
                            //开始下载
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            //下载进度
                            @Override
                            public void onProgress(int progress, long networkSpeed) {
                                super.onProgress(progress, networkSpeed);

                            }

                            //下载失败
                            @Override
                            public void onFailure() {
                                super.onFailure();

                                Toast.makeText(ReleaseResourcesActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            }

                            //下载完成
                            @Override
                            public void onDone() {
                                super.onDone();
                                Toast.makeText(ReleaseResourcesActivity.this, "下载成功,已储存至BaiXian文件夹中", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, DwonFileResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (DwonDialog.isShowing()) {
                    DwonDialog.cancel(); //取消dialog
                }
                // Uses the server's message when the error body parsed and has one; otherwise a
                // generic download-failed toast.
                if (errorResponse != null && errorResponse.getMsg() != null) {
                    ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, errorResponse.getMsg()); //解析失败
                } else {
                    ToastUtil.getInstance().showToast(ReleaseResourcesActivity.this, "下载失败"); //解析失败
                }
            }


            @Override
            protected DwonFileResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (DwonDialog.isShowing()) {
                    DwonDialog.cancel(); //取消dialog
                }
                return TextUtils.isEmpty(rawJsonData) ? null : JsonParser.json2object(rawJsonData, DwonFileResult.class);
            }
        };

        String url = "http://www.shop.example/Site/Ajax/Ajax_CommonFile.ashx";

        AsyncHttp.post(url, params, handler);
    }

    /**
     * Progress dialog for the template download only, so it does not clash with the shared upload
     * and scan dialog.
     */
    CustomProgressDialog DwonDialog = null;

    /**
     * Formats the current time as year, month, day, hour, minute and second separated by spaces,
     * using the default locale and time zone; dwonFile strips the spaces for use in a file name.
     */
    public String getStrTime() {
        // 用于格式化日期,作为文件名的一部分
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd HH mm ss");
        String retStrFormatNowDate = sdf.format(nowTime);
        return retStrFormatNowDate;
    }

}
