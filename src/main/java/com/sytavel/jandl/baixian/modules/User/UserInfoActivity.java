/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, sets the title and fills
 * the rows from the login JSON cached under the "user_info" preference key. Row taps open edit
 * screens for a result, and onActivityResult reloads the cache when any screen finishes with
 * result code 1 or 2. A new avatar comes from the gallery or the camera, is scaled down, written
 * to a file and uploaded with the user's LoginID. When the upload succeeds, the returned photo
 * path is saved back into the cached JSON and the image is shown. Back and sign-out finish with
 * result codes 2 and 3.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sytavel.jandl.baixian.entity.UserInformationResult;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UserInfoActivity extends BaseActivity {
    /**
     * Log tag for every Mlog call in this class.
     */
    public static final String MTAG = "UserInfoActivity";

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.imageView)
    CircleImageView imageView;
    @Bind(R.id.user_info_Set_head)
    LinearLayout userInfoSetHead;
    @Bind(R.id.user_info_nickname)
    TextView userInfoNickname;
    @Bind(R.id.user_info_Nickname_layout)
    LinearLayout userInfoNicknameLayout;
    @Bind(R.id.user_info_phoneNUmber)
    TextView userInfoPhoneNUmber;
    @Bind(R.id.user_info_phoneNumber_layout)
    RelativeLayout userInfoPhoneNumberLayout;
    @Bind(R.id.user_info_password_layout)
    RelativeLayout userInfoPasswordLayout;
    @Bind(R.id.user_info_email)
    TextView userInfoEmail;
    @Bind(R.id.user_info_email_layout)
    LinearLayout userInfoEmailLayout;
    @Bind(R.id.user_info_address)
    TextView userInfoAddress;
    @Bind(R.id.user_info_address_layout)
    LinearLayout userInfoAddressLayout;
    @Bind(R.id.user_info_Sign_out_button)
    Button userInfoSignOutButton;
    @Bind(R.id.user_info_choice1)
    ImageView userInfoChoice1;
    @Bind(R.id.user_info_choice2)
    ImageView userInfoChoice2;
    @Bind(R.id.user_info_choice3)
    ImageView userInfoChoice3;
    @Bind(R.id.user_info_choice4)
    ImageView userInfoChoice4;
    @Bind(R.id.user_info_choice5)
    ImageView userInfoChoice5;
    @Bind(R.id.user_info_choice6)
    ImageView userInfoChoice6;

    private UserInformationResult userInformationResult;
    /**
     * Mobile number from the cached login, passed on to the password screen; it stays null until
     * setInfo finds a cached login.
     */
    private String phoneNumber;
    /**
     * Created in the upload's onStart; later callbacks check isShowing before cancelling, because
     * any one of them may already have closed it.
     */
    private CustomProgressDialog customProgressDialog = null;
    /**
     * File holding the chosen avatar. onActivityResult writes it just before calling setHeadImage,
     * which sends it.
     */
    private File headImg;
    /**
     * Parsed in setInfo. setHeadImage reads its LoginID and updates its photo, so an upload needs
     * setInfo to have found a cached login first.
     */
    private LoginResult loginResult;

    /* 请求识别码 */
    public static final int FormPhoto = 1; // 相册获取
    /**
     * These two request codes are read by the second switch in onActivityResult; the edit screens
     * use 110 to 122 instead.
     */
    public static final int FormTakePhotos = 2; // 照相
    private AlterIconDialog dialog;
    private ImageFactory imageFactory;
    /**
     * Target path handed to the camera. It is set before the camera starts and read back when the
     * result arrives.
     */
    private String capturePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.user_info);
        ButterKnife.bind(this);
        imageFactory = new ImageFactory();
        initTopNav();
        // setInfo writes into bound views, so it has to run after bind.
        setInfo();
    }

    private void initTopNav() {
        // Clears the side items of the shared top bar, leaving only the title.
        topMenu.setText("");
        topTitle.setText("我的资料");
        topMore.setText("");

    }

    private void setInfo() {
        // The rows are filled only when parsing yields a LoginResult; otherwise they keep what the
        // layout or an earlier call set.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        if (loginResult != null) {
            // getData() is dereferenced directly, so a cached login is expected to carry its data
            // object.
            phoneNumber = loginResult.getData().getMobile();
            userInfoPhoneNUmber.setText(phoneNumber);
            // Nickname and email are written only when non-null, so a null value leaves the
            // earlier text in place on a reload.
            if (loginResult.getData().getNickName() != null) {
                userInfoNickname.setText(loginResult.getData().getNickName());
            }
            if (loginResult.getData().getEmail() != null) {
                userInfoEmail.setText(loginResult.getData().getEmail());
            }
            // The stored photo value is a path appended to the site base; the options passed in
            // show the head_portrait placeholder.
            ImageLoader.getInstance().displayImage("http://www.fresh-shop.example" + loginResult.getData().getPhoto(), imageView, AppAplication.setImageOptions(R.mipmap.head_portrait));
            Mlog.d(MTAG, " loginResult.getData().getPhoto()  :" + loginResult.getData().getPhoto());
            String provinceID = loginResult.getData().getProvinceID();
            String cityID = loginResult.getData().getCityID();
            String areaID = loginResult.getData().getAreaID();
            // If Configuration.IsAddress is true, the text is built at once as AddressString of
            // the province, city and area IDs followed by the street address. Otherwise the view
            // and the same values go to Configuration.getAddress to fill in.
            if (loginResult.getData().getAddress() != null) {
                if (Configuration.IsAddress(this)) {
                    userInfoAddress.setText(Configuration.AddressString(this, provinceID,cityID,areaID) + loginResult.getData().getAddress());
                } else {
                    Configuration.getAddress(this,userInfoAddress,loginResult.getData().getAddress(),provinceID,cityID,areaID);
                }
            }

        }
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Uses result code 2, the same code the hardware back key sends in onKeyDown.
        setResult(2);
        finish();
    }

    @OnClick(R.id.user_info_Set_head)
    void setHeadLisenter(){
        selectImgShowDialog("修改头像");
    }
    @OnClick(R.id.imageView)
    void chechLisenter(){
        // Passes the current drawable, so whatever is displayed, whether placeholder or uploaded
        // image, is what gets enlarged.
        Configuration.zoomImage(imageView.getDrawable(),UserInfoActivity.this);
    }

    @OnClick(R.id.user_info_password_layout)
    void passwordLisenter(){
        Intent intent = new Intent(UserInfoActivity.this,Modify_PasswordAvtivity.class);
        // phoneNumber is null here when no cached login was found.
        intent.putExtra("phoneNumber",phoneNumber);
        startActivity(intent);
    }
    @OnClick(R.id.user_info_phoneNumber_layout)
    void phoneNumberLisenter(){
        Intent intent = new Intent(UserInfoActivity.this,Modify_PhoneNumberActivity.class);
        // The edit screens are started for a result. onActivityResult ignores these request codes
        // and reloads only on result codes 1 or 2.
        startActivityForResult(intent,110);
    }
    @OnClick(R.id.user_info_Nickname_layout)
    void setNicknameLisenter(){
        Intent intent = new Intent(UserInfoActivity.this,Set_NicknameActivity.class);
        startActivityForResult(intent,120);
    }
    @OnClick(R.id.user_info_email_layout)
    void setEmailLisenter(){
        Intent intent = new Intent(UserInfoActivity.this,Modify_EmailActivity.class);
        startActivityForResult(intent,121);
    }
    @OnClick(R.id.user_info_address_layout)
    void setAddress(){
        Intent intent = new Intent(UserInfoActivity.this,Modify_AddressActivity.class);
        startActivityForResult(intent,122);
    }

    @OnClick(R.id.user_info_Sign_out_button)
    void signOutLisenter(){
        // Removes the cached login and the per-user counters; after this, setInfo would find no
        // login. The activity then finishes with result 3.
        SharedPreferencesUtils.clearKeyData(this, "user_info");
        SharedPreferencesUtils.clearKeyData(this, "user_subu");
        SharedPreferencesUtils.clearKeyData(this, "CarProudctNum");
        SharedPreferencesUtils.clearKeyData(this, "GetSupNOCompleteOrderNum");
        SharedPreferencesUtils.clearKeyData(this, "GetBuyNOCompleteOrderNum");
        SharedPreferencesUtils.clearKeyData(this, "NoReadInfo");
        setResult(3);
        finish();
    }

    /**
     * Uploads headImg as the multipart field filePhoto, together with fixed sign and time values
     * and the user's LoginID. The bitmap is used only for display after the server answers with
     * code 1, so headImg must already hold the same image.
     */
    private void setHeadImage(final Bitmap bitmap) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "modifyPhoto");
        params.put("LoginID", loginResult.getData().getLoginID());
        try {
            params.put("filePhoto", headImg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        AsyncHttp.post("http://www.fresh-shop.example/Site/Ajax/Ajax_User.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>(){
            @Override
            public void onStart() {
                Mlog.d(MTAG," onStart  :http://www.fresh-shop.example/Site/Ajax/Ajax_User.ashx");
                // onStart runs before any result callback, so the dialog exists by the time they
                // check isShowing.
                customProgressDialog = CustomProgressDialog.show(UserInfoActivity.this, "头像上传中...", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult resgisterResult) {
                Mlog.d(MTAG,"UserInfo onSuccess rawJsonResponse:",rawJsonResponse);
                if (customProgressDialog.isShowing()) {
                    customProgressDialog.cancel();
                }
                if (statusCode == 200){
                    if (resgisterResult != null) {
                        ToastUtil.getInstance().showToast(UserInfoActivity.this,resgisterResult.getMsg());
                        if (resgisterResult.getCode() == 1){
                            // Only a response with code 1 changes state. The returned URL replaces
                            // the photo path, and the whole login is serialized again into
                            // "user_info" so setInfo sees it. The local bitmap is then shown
                            // without downloading it again.
                            loginResult.getData().setPhoto(resgisterResult.getUrl());
                            String result = JsonParser.object2json(loginResult);
                            SharedPreferencesUtils.setStringValue(UserInfoActivity.this,"user_info",result);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult resgisterResult) {
                if (customProgressDialog.isShowing()) {
                    customProgressDialog.cancel();
                }
                Mlog.d(MTAG,"UserInfo onFailure rawJsonData:",rawJsonData);
                // The server's message is shown when the body parsed; otherwise a fixed failure
                // text is shown.
                if (resgisterResult != null) {
                    ToastUtil.getInstance().showToast(UserInfoActivity.this,resgisterResult.getMsg());
                }else {
                    ToastUtil.getInstance().showToast(UserInfoActivity.this,"修改失败");
                }
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (customProgressDialog.isShowing()) {
                    customProgressDialog.cancel();
                }
                if (!TextUtils.isEmpty(rawJsonData)) {
                    ResgisterResult obj ;
                    obj = JsonParser.json2object(rawJsonData, ResgisterResult.class);
                    return obj;
                } else {
                    return null;
                }
            }
        });
    }


    public void selectImgShowDialog(String title) {
        AlterIconDialog.Builder builder = new AlterIconDialog.Builder(this);
        builder.setDialogTitle(title);
        builder.setCancelable(true);

        builder.setCameraButton(new View.OnClickListener() {
            // dialog is read only when a button is clicked, after create() below has assigned it.
            @Override
            public void onClick(View v) {
                getImageFromCamera();
                dialog.dismiss();
            }
        });
        builder.setPhotoButton(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // The pick returns with request code FormPhoto, and onActivityResult decodes the
                // chosen URI.
                startActivityForResult(intent, FormPhoto);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Does nothing unless external storage is mounted. Otherwise it names the output file after
     * the current time in milliseconds, stores the path in capturePath and asks the camera app to
     * write the photo there.
     */
    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            Intent getImageByCamera= new Intent("android.media.action.IMAGE_CAPTURE");
            String out_file_path = getSDPath();
            File dir = new File(out_file_path);
            // Creates the storage root if it is missing, so the camera has somewhere to write.
            if(!dir.exists()){
                dir.mkdirs();
            }
            capturePath = getSDPath()+"/"+System.currentTimeMillis()+".jpg";
            Mlog.d(MTAG," capturePath  :"+capturePath);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(capturePath)));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
            startActivityForResult(getImageByCamera, FormTakePhotos);
        }
    }

    public static String getSDPath(){
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if(sdCardExist)
        {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // This switch looks only at the result code: 1 or 2 from any started screen reloads the
        // profile. RESULT_OK is -1 and RESULT_CANCELED is 0, so neither of them triggers a reload.
        switch (resultCode) {
            case 1:
                setInfo();
                break;
            case 2:
                setInfo();
                break;
            default:
                break;
        }
        // This switch looks at the request code and handles only the two avatar sources.
        switch (requestCode) {
            case FormPhoto: // 相册获取
                // The pick is skipped unless the result is OK and data was returned.
                if (resultCode != RESULT_OK || data == null || data.getData() == null) {
                  break;
                }

                Bitmap bm = null;
                ContentResolver resolver = getContentResolver();
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    // 使用ContentProvider通过URI获取原始图片
                    bm = MediaStore.Images.Media.getBitmap(resolver,originalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A URI that could not be decoded ends the pick with no upload.
                if (bm == null) {
                    break;
                }
                // The bitmap is encoded at quality 100 only to measure its size. Because of
                // integer division, 1,572,864 bytes gives 1536 and is scaled down, while 1,049,599
                // bytes gives 1024 and is kept as it is.
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                if (os.toByteArray().length / 1024 > 1024) {//图片大于1M时进行压缩
                    bm = imageFactory.ratioAndGenThumb(bm, 120f, 240f);
                    Mlog.d(MTAG," os.toByteArray().length / 1024  :---------------------------------");
                    Mlog.d(MTAG," os.toByteArray().length / 1024  :"+os.toByteArray().length / 1024);
                }

                // A millisecond-based name gives each upload its own file, and headImg is set here
                // before setHeadImage reads it.
                headImg = BitmapUtil.saveMyBitmap(bm, "BaiXian-" + System.currentTimeMillis());
                setHeadImage(bm);

                break;
            case FormTakePhotos: // 照相获取
                // The capture is skipped only when no data came back and the result is cancelled.
                // With EXTRA_OUTPUT the camera can return null data even on success, which is why
                // the image is read from capturePath.
                if (data == null && resultCode == RESULT_CANCELED) {
                    break;
                }
                // headImg is cleared first, so it stays null and nothing is uploaded when the
                // scaled decode returns null.
                headImg = null;
                Bitmap bitmap = imageFactory.ratioAndGenThumb(capturePath, 120f, 240f, true);
                if (null != bitmap) {
                    headImg = BitmapUtil.saveMyBitmap(bitmap, "BaiXian-" + System.currentTimeMillis());
                    setHeadImage(bitmap);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Only the first press of back is handled here; repeats from a held key go to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            setResult(2);
            finish();
            flag = true;
        }else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
