/*
 * A request form: the user enters what they want, a name, a phone number and an address, and
 * submits it as a POST. onCreate inflates the layout, binds the views, reads the stored login JSON
 * and calls initView, which sets up the header with its cart badge and the click listeners.
 * Tapping commit runs helpMe. helpMe checks the fields in order and posts them through a response
 * handler that shows a progress dialog, parses the JSON reply, shows the server message and closes
 * the screen on success. Both back paths return result 20, and a cart screen that returns 20 makes
 * the badge refresh.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class HelpMeFindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag passed to Mlog for every log line from this screen.
     */
    public static String MTAG = "HelpMeFindActiv";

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
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.ed_purchase_content)
    EditText edPurchaseContent;
    @Bind(R.id.tv_contact_way)
    TextView tvContactWay;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Shared by the response handler's callbacks. onStart creates it, and parseResponse, onSuccess
     * and onFailure each close it. Those callbacks call it with no null check, so they depend on
     * onStart having run first.
     */
    CustomProgressDialog dialog = null;

    /**
     * Raw login JSON read once in onCreate. A length of zero is treated as not logged in, so a
     * login made after this screen opens is not seen here.
     */
    private String subu;
    private UserSuBuResult userSuBuResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_me_find);
        ButterKnife.bind(this);
        subu = SharedPreferencesUtils.getStringValue(this, "user_subu");
        initView();
    }

    public void initView() {
        topTitle.setText("帮我找");
        topGoodscarLayout.setVisibility(View.VISIBLE);
        // Fills the cart-count badge, and is called again from onActivityResult when the cart
        // screen returns 20.
        Configuration.setProductNum(topGoodscarNumber, HelpMeFindActivity.this);
        //购物车
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (subu.length() > 0) {
                    // The stored JSON is parsed again on every tap, not cached. The result is kept
                    // in userSuBuResult.
                    userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                    // Only a buyer status of exactly 1 opens the cart. A failed parse (null) or
                    // any other status shows the not-a-buyer toast.
                    if ((userSuBuResult != null) && (userSuBuResult.getData().getBuyerStatus() == 1)) {
                        //跳转到我的购物车页面
                        Intent in1 = new Intent(HelpMeFindActivity.this, MyShoppingCarActivity.class);
                        // Request code 500 is never checked. onActivityResult reacts only to the
                        // result code.
                        startActivityForResult(in1, 500);
                    } else {
                        Toast.makeText(HelpMeFindActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HelpMeFindActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        topBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                // Result 20 is set here and by the hardware back key in onKeyDown, so the caller
                // sees the same result whichever way the user leaves.
                setResult(20);
                finish();
                break;
            case R.id.btn_commit:
                helpMe();
                break;
            default:
                break;
        }
    }

    //帮我找
    private void helpMe() {
        // Each field is trimmed, so input of only spaces counts as empty. The checks run in the
        // order content, name, phone, phone format, address, and only the first failure shows a
        // toast. For example, if both content and name are empty, only the content message appears
        // and nothing is sent.
        String name = etUsername.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        String content = edPurchaseContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().showToast(this, "内容不能为空!");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().showToast(this, "用户名不能为空!");
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtil.getInstance().showToast(this, "电话号码不能为空!");
        } else if (!Configuration.isMobileNO(tel)) {
            ToastUtil.getInstance().showToast(this, "电话号码格式错误");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.getInstance().showToast(this, "地址不能为空!");
        } else {
            // Along with the four user fields, the request carries the sign and time constants,
            // request_type "app" and action "helpme".
            RequestParams params = new RequestParams();
            params.put("sign", Constant.SIGN_VALUE);
            params.put("time", Constant.TIME_VALUE);
            params.put("request_type", "app");
            params.put("action", "helpme");
            params.put("Name", name);
            params.put("Address", address);
            params.put("Tel", tel);
            params.put("Content", content);
            // The handler's order is onStart when the request begins, then parseResponse to turn
            // the body into a NotDataResult, then onSuccess or onFailure with that result.
            BaseJsonHttpResponseHandler<NotDataResult> responseHandler = new BaseJsonHttpResponseHandler<NotDataResult>() {
                @Override
                public void onStart() {
                    Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_HelpMe.ashx");
                    dialog = CustomProgressDialog.show(HelpMeFindActivity.this, "提交中...", false, null);
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NotDataResult response) {
                    Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                    Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                    // The showing check is needed because parseResponse may already have cancelled
                    // the dialog.
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    // Any status other than 200, and a null parsed body, end here with no message
                    // to the user.
                    if (statusCode == 200) {
                        if (response != null) {
                            ToastUtil.getInstance().showToast(HelpMeFindActivity.this, response.getMsg());
                            // Code 1 closes the form after the server message is shown. Any other
                            // code keeps the form open, with the entered values, so the user can
                            // edit and resend.
                            if (response.getCode() == 1) {
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
                    Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                    Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    // Falls back to a generic failure toast when the body could not be parsed or
                    // has no message.
                    if ((errorResponse != null) && (errorResponse.getMsg() != null)) {
                        ToastUtil.getInstance().showToast(HelpMeFindActivity.this, errorResponse.getMsg());
                    } else {
                        ToastUtil.getInstance().showToast(HelpMeFindActivity.this, "提交失败");
                    }
                }

                @Override
                protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                    Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    // An empty or missing body gives a null result. onSuccess then stays silent,
                    // and onFailure shows the generic message.
                    if (rawJsonData == null || TextUtils.isEmpty(rawJsonData)) {
                        return null;
                    } else {
                        return JsonParser.json2object(rawJsonData, NotDataResult.class);
                    }
                }
            };
            AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_HelpMe.ashx", params, responseHandler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 20 refreshes the cart badge, and the request code is ignored.
        switch (resultCode) {
            case 20:
                Configuration.setProductNum(topGoodscarNumber, HelpMeFindActivity.this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero limits this to the first key-down event, so holding back finishes
        // the screen just once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(20);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
