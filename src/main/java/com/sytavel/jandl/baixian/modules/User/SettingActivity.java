/*
 * Shows the installed version and, on request, checks the server for a newer one and installs it.
 * checkLisenter posts a getNewVer request; onSuccess records the server's version data, stores the
 * download address in AppUrl and compares the versions as numbers, opening checkVersion's confirm
 * dialog when the server's version is newer. Accepting the dialog calls createThread, whose worker
 * thread runs downloadUpdateFile into FileUtil.updateFile while advancing a progress dialog, then
 * posts DOWN_OK or DOWN_ERROR to a Handler on the thread that created it. On DOWN_OK the file is
 * installed only when hasSameSigner finds this app's package name and signing certificates in it.
 */
package com.sytavel.jandl.baixian.modules.User;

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
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.VersionResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.FileUtil;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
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
import java.util.Arrays;

public class SettingActivity extends BaseActivity {

    public static final String MTAG = "SettingActivity";
    /**
     * Request code passed with the installer intent in installApk.
     */
    public static final int INIT_DOWNLOADER_CONFIRM_INSTALL = 18;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.top_goodscar_number)
    TextView topGoodscarNumber;
    @Bind(R.id.top_goodscar_layout)
    FrameLayout topGoodscarLayout;
    @Bind(R.id.setting_iocn)
    ImageView settingIocn;
    @Bind(R.id.setting_check_layout)
    RelativeLayout settingCheckLayout;
    @Bind(R.id.setting_Version)
    TextView settingVersion;
    /**
     * Progress dialog for the version request, created in onStart and cancelled by each response
     * callback.
     */
    private CustomProgressDialog dialog = null;


/* 要下载的文件的路径*/
    private String AppUrl;
    /**
     * Message codes that the download thread posts to the Handler in createThread.
     */
    private static final int DOWN_OK = 1;
    private static final int DOWN_ERROR = 2;
    /**
     * Starts as the installed versionName and is overwritten with its digits only during the first
     * check. Stripping again changes nothing, so later checks get the same number.
     */
    private String Version;
    private int VersionCode;
    /**
     * Applied to both the connect timeout and the read timeout in downloadUpdateFile, in
     * milliseconds.
     */
    private static final int TIMEOUT = 10 * 1000;// 设置超时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        ButterKnife.bind(this);

        initTopNav();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("关于百鲜");
        topMore.setText("");
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 asks for no extra package data; versionName and versionCode are part of the
            // basic record.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            Version = info.versionName;
            VersionCode = info.versionCode;
            settingVersion.setText(Version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    //返回
    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }

    //检测更新
    @OnClick(R.id.setting_check_layout)
    void checkLisenter() {
        getVersion();
    }

    private void getVersion() {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getNewVer");
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Android.ashx", params,
                new BaseJsonHttpResponseHandler<VersionResult>() {
                    @Override
                    public void onStart() {
                        Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_Android.ashx");
                        dialog = CustomProgressDialog.show(SettingActivity.this, "", false, null);
                        super.onStart();

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, VersionResult errorResponse) {
                        if (dialog.isShowing()) dialog.cancel();
                        Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                        ToastUtil.getInstance().showToast(SettingActivity.this,
                                "查询失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, VersionResult response) {
                        Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                        if (dialog.isShowing()) dialog.cancel();
                        // Only an HTTP 200 reaches the version logic; the server's message is
                        // toasted unless it equals the fixed success text.
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            if (!response.msg.equals("获取成功")) {
                                ToastUtil.getInstance().showToast(
                                        SettingActivity.this, response.msg);

                            }
                            if (response.code == 1) {
                                Configuration.VersionName = response.data.Version;
                                Configuration.VersionNumber = response.data.AndroidID;
                                Configuration.VersionTime = response.data.EditTime;
                                Mlog.d(MTAG, "Configuration.VersionNumber:", Configuration.VersionNumber + "");
                                Mlog.d(MTAG, "Configuration.VersionTime:", Configuration.VersionTime);
                                // The download thread reads AppUrl later, so it is set here before
                                // checkVersion can start a download.
                                AppUrl = "http://www.shop.example" + response.data.DownloadLink;
                                // Versions are compared as integers after every "v" and dot is
                                // removed. For example, installed "1.2.3" becomes 123 and server
                                // "v1.3.0" becomes 130; since 123 < 130 the update dialog opens,
                                // while an equal or higher installed number gives the up-to-date
                                // toast.
                                int getVersionInt = Integer.parseInt(response.data.Version.replace("v", "").replace(".", ""));
                                Version = Version.replace("v", "");
                                Version = Version.replace(".", "");
                                int VersionInt = Integer.parseInt(Version);
                                if (VersionInt < getVersionInt) {
                                    checkVersion(SettingActivity.this);
                                } else {
                                    Toast.makeText(SettingActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    protected VersionResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        // Runs for success and failure bodies alike; an empty body becomes null
                        // instead of a parse error.
                        if (dialog.isShowing()) dialog.cancel();
                        return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, VersionResult.class) : null;
                    }
                });
    }


    //版本升级
    private void checkVersion(final Activity activity) {
        // Neither this dialog nor the progress dialog can be dismissed by tapping outside or
        // pressing back, so the user must pick a button and then wait for the download result.
        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("软件升级");
        alert.setMessage(Html.fromHtml("发现新版本,建议立即更新使用.<br />"));
        alert.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 显示下载对话框
                final ProgressDialog prodialog = new ProgressDialog(activity);
                prodialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                prodialog.setTitle("提示");
                prodialog.setMessage("应用更新中.....");
                prodialog.setIcon(R.mipmap.icon);
                prodialog.setProgress(100);
                prodialog.setIndeterminate(false);
                prodialog.setCanceledOnTouchOutside(false);
                prodialog.setCancelable(false);


                prodialog.show();
                // 存储卡常见文件夹
                FileUtil.createFile("BaiXian");
                // Hands the progress dialog to the worker so downloadUpdateFile can advance it and
                // the Handler can dismiss it.
                createThread(activity,prodialog);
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

    private void createThread(final Activity activity, final ProgressDialog prodialog) {

        // Built without a Looper argument, the Handler binds to the looper of the thread that
        // creates it. createThread runs from a dialog click on the main thread, so handleMessage
        // runs there and may dismiss dialogs and start activities.
        final Handler handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case DOWN_OK:
                        Uri uri = Uri.fromFile(FileUtil.updateFile);
                        prodialog.dismiss();
                        // A file whose package name or signatures differ from the installed app is
                        // reported as a failed download instead of being opened.
                        if (hasSameSigner(activity, FileUtil.updateFile.getPath())) {
                            // 安装apk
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

        // One Message is shared, and the worker sends it at most once, with what set to either
        // DOWN_OK or DOWN_ERROR.
        final Message message = new Message();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    long downLoadFileSize = downloadUpdateFile(
                            AppUrl, FileUtil.updateFile
                                    .toString(), prodialog);
                    // Only a positive byte count signals success; any exception from the download,
                    // including the 404 check, sends DOWN_ERROR.
                    if (downLoadFileSize > 0) {
                        // 下载成功
                        message.what = DOWN_OK;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = DOWN_ERROR;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Streams down_url into file in 1 KB chunks, overwriting any existing file, and returns the
     * number of bytes written. It throws on a 404 response or on any I/O failure.
     */
    private static long downloadUpdateFile(String down_url, String file, ProgressDialog prodialog) throws Exception {
        int down_step =5;// 提示step
        int downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 已显示的进度百分比

        InputStream inputStream = null;
        OutputStream outputStream = null;

        URL url = new URL(down_url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url
                .openConnection();
        httpURLConnection.setConnectTimeout(TIMEOUT);
        httpURLConnection.setReadTimeout(TIMEOUT);

        // The content length from the response headers is the divisor for the percentage computed
        // below.
        int totalSize = httpURLConnection.getContentLength();
        if (httpURLConnection.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        inputStream = httpURLConnection.getInputStream();
        outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉
        byte buffer[] = new byte[1024];
        int readsize = 0;
        while ((readsize = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, readsize);
            downloadCount += readsize;// 时时获取下载到的大小
            /**
             * 每次增张5%
             */
            if (updateCount == 0 || ((long) downloadCount * 100 / totalSize - down_step) >= updateCount) {
                // The first chunk always moves the bar to 5. After that the bar advances by 5
                // whenever the downloaded percentage is at least 5 above the shown value, and the
                // long cast keeps downloadCount * 100 from overflowing an int on large files. For
                // example, with totalSize 10000 and 1024-byte reads, chunk two gives
                // 2048*100/10000 = 20, and 20 - 5 = 15 >= 5, so the bar becomes 10.
                updateCount += down_step;
                // 更新进度对话框
                prodialog.setProgress(updateCount);
            }
        }
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        inputStream.close();
        outputStream.close();
        // createThread tests this return value against zero to decide on success.
        return downloadCount;
    }

    /**
     * Returns true only when the archive at apkPath parses, declares this app's package name and
     * carries signatures, and the installed app has at least one signature whose array matches the
     * archive's in the same order. A NameNotFoundException also yields false.
     */
    private static boolean hasSameSigner(Activity activity, String apkPath) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null
                    || !activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
     * 安装APK文件
     */
    private void installApk(Uri uri, Activity activity) {
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW with the package-archive MIME type hands the file to the system installer,
        // and the request code lets a result handler recognize the return.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivityForResult(intent, INIT_DOWNLOADER_CONFIRM_INSTALL);
    }

}
