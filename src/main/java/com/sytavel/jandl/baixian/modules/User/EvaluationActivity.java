/*
 * Screen for scoring a trader on one order, or for showing a score already given. onCreate reads
 * the logged-in LoginID from stored preferences, and reads OrderID, type and IsAppraise from the
 * launching intent. IsAppraise then picks one of two paths. If it is 0, getTraderInfo fills in the
 * trader's name and phone and reveals the score choices. The click handlers set Score, and commit
 * passes it to commitEvaluation, which posts it and closes the screen with result 1 on success. If
 * IsAppraise is anything else, getEvaluation loads the stored score and setInfo shows it
 * read-only. All three requests share the lodinDialogTrader progress dialog field.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.GetEvaluationResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.modules.Purchase.model.TraderResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

/**
 *  评价
 */

public class EvaluationActivity extends BaseActivity {
    final String MTAG = "EvaluationActivity";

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
    @Bind(R.id.evaluation_tel)
    TextView evaluationTel;
    @Bind(R.id.evaluation_name)
    TextView evaluationName;
    @Bind(R.id.evaluation_radiobutton_up)
    RadioButton evaluationRadiobuttonUp;
    @Bind(R.id.evaluation_radiobutton_conter)
    RadioButton evaluationRadiobuttonConter;
    @Bind(R.id.evaluation_radiobutton_down)
    RadioButton evaluationRadiobuttonDown;
    @Bind(R.id.evaluation_commit)
    Button evaluationCommit;
    @Bind(R.id.evaluation_radiobutton_bumanyi)
    RadioButton evaluationRadiobuttonBumanyi;
    @Bind(R.id.evaluation_radiobutton_feichang)
    RadioButton evaluationRadiobuttonFeichang;
    @Bind(R.id.evaluation_hint)
    TextView evaluationHint;
    @Bind(R.id.evaluation_radiobutton)
    LinearLayout evaluationRadiobutton;
    @Bind(R.id.evaluation_content)
    TextView evaluationContent;
    @Bind(R.id.evaluation_content_layout)
    LinearLayout evaluationContentLayout;

    /**
     * Set only by a successful getTraderInfo. It stays 0 otherwise and is still sent as TraderID
     * by commitEvaluation.
     */
    private int mTraderID;
    /**
     * 1 评价供应商，其他 评价买家
     */
    private int type;
    /**
     * Taken from the stored user_info when the screen is created, and sent with all three
     * requests.
     */
    private String LoginID;
    /**
     * Read from the intent extra, and 0 when the extra is missing.
     */
    private int OrderID;
    private LoginResult loginResult;

    /**
     * Any value other than 0 sends onCreate down the read-only getEvaluation path.
     */
    private int IsAppraise;   //0订单未评价。1订单已评价

    // dialog
    public CustomProgressDialog lodinDialogTrader = null;

    /**
     * The order of steps matters here. Views are bound first, login and intent data are read next,
     * and only then is a request started whose callbacks write to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_activity);
        // Must come after setContentView, because the binder's required lookups search the
        // inflated layout.
        ButterKnife.bind(this);

        // user_info holds a LoginResult stored as JSON. Only its LoginID is kept for the requests.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(EvaluationActivity.this, "user_info"), LoginResult.class);
        LoginID = loginResult.getData().getLoginID();
        OrderID = getIntent().getIntExtra("OrderID", 0);
        // A missing type extra defaults to 1, which commitEvaluation maps to the supplier scoring
        // action.
        type = getIntent().getIntExtra("type", 1);
        IsAppraise = getIntent().getIntExtra("IsAppraise", 0);

        initTopNav();
        // For an unevaluated order, the screen loads trader details and offers the score choices.
        // Otherwise it loads the saved evaluation and shows it without the choices or the commit
        // button.
        if(IsAppraise == 0){
            getTraderInfo(LoginID);
        }else{
            getEvaluation(LoginID, OrderID);
        }
    }

    private void initTopNav() {

        topMenu.setText("");
        topTitle.setText("订单评价");
        topMore.setText("");
    }


    /**
     * Switches the screen into display mode. It hides the score row and the commit button, shows
     * the content layout and relabels the hint. Score 1 to 5 each maps to a fixed label, so for
     * example Score 3 gives 一般. Any other value leaves evaluationContent unchanged.
     */
    private void setInfo(GetEvaluationResult getEvaluationResult){
        evaluationName.setText(getEvaluationResult.data.RealName);
        evaluationTel.setText(getEvaluationResult.data.Tel);
        evaluationRadiobutton.setVisibility(View.GONE);
        evaluationCommit.setVisibility(View.GONE);
        evaluationContentLayout.setVisibility(View.VISIBLE);
        evaluationHint.setText("评价内容");

        if(getEvaluationResult.data.Score == 1){
            evaluationContent.setText("非常满意");
        }else if(getEvaluationResult.data.Score ==2){
            evaluationContent.setText("满意");
        }else if(getEvaluationResult.data.Score ==3){
            evaluationContent.setText("一般");
        }else if(getEvaluationResult.data.Score ==4){
            evaluationContent.setText("不满意");
        }else if(getEvaluationResult.data.Score ==5){
            evaluationContent.setText("非常不满意");
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result rather
     * than the 1 that a successful commit returns.
     */
    @OnClick(R.id.top_back)
    void backLisenter() {
        finish();
    }


    /**
     * Posts a getTrader request for LoginID. A code-1 reply fills in the name and phone, reveals
     * the score row and commit button, and stores TraderID for the later commit.
     */
    private void getTraderInfo(String LoginID) {
        Mlog.d(MTAG, " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getTrader");
        params.put("LoginID", LoginID);

        // Callbacks run as onStart, then parseResponse, then either onSuccess or onFailure. Each
        // of the last three cancels the progress dialog only if it is still showing, so the
        // repeated cancels do not clash.
        AsyncHttp.post("http://www.produce-market.example/Site/Ajax/Ajax_Trader.ashx", params, new BaseJsonHttpResponseHandler<TraderResult>() {


            @Override
            public void onStart() {
                // Each request's onStart replaces lodinDialogTrader with a new dialog, and later
                // callbacks cancel whichever dialog the field holds at that moment.
                lodinDialogTrader = CustomProgressDialog.show(EvaluationActivity.this, "获取中...", false, null);
                Mlog.d(MTAG, " onStart  :http://www.produce-market.example/Site/Ajax/Ajax_Trader.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TraderResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                // A non-200 status, or a null response (parseResponse returns null on an empty
                // body), changes nothing beyond closing the dialog.
                if (statusCode == 200 && response != null) {
                    // The server message is toasted unless it equals the plain success text, so
                    // both error text and any other notice reach the user.
                    if (!response.getMsg().equals("获取成功")) {
                        ToastUtil.getInstance().showToast(EvaluationActivity.this, response.getMsg());
                    }
                    // Only code 1 reveals the score row and commit button. Any other code leaves
                    // them hidden and shows a generic fetch-failure toast.
                    if (response.getCode() == 1) {
                        evaluationHint.setText("服务评分");
                        evaluationRadiobutton.setVisibility(View.VISIBLE);
                        evaluationCommit.setVisibility(View.VISIBLE);
                        mTraderID = response.getData().getTraderID();
                        evaluationName.setText(response.getData().getRealName());
                        evaluationTel.setText(response.getData().getTel());
                    } else {
                        ToastUtil.getInstance().showToast(EvaluationActivity.this, "获取失败!");
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, TraderResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                // The server message is shown only when the failure body was parsed and reports
                // code 1. Every other failure gets the generic fetch-failure toast.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(EvaluationActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(EvaluationActivity.this, "获取失败!");
                }
            }

            @Override
            protected TraderResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                // An empty body yields null without a parse attempt, and the null checks in
                // onSuccess and onFailure rely on that.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, TraderResult.class) : null;
            }


        });
    }

    /**
     * Posts the chosen score for OrderID against TraderID. type 1 selects trader_score_supplier,
     * and any other type selects trader_score_buyer. For example, type 2 with Score 4 posts action
     * trader_score_buyer with Score 4.
     */
    private void commitEvaluation(String LoginID, int OrderID, int TraderID, int Score) {
        String action;
        if (type ==1){
            action = "trader_score_supplier";
        }else {
            action = "trader_score_buyer";
        }
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", action);
        params.put("LoginID", LoginID);
        params.put("OrderID", OrderID);
        params.put("TraderID", TraderID);
        params.put("Score", Score);
        Mlog.d(MTAG, " action ---------------- :" + action);
        Mlog.d(MTAG, " LoginID ---------------- :" + LoginID);
        Mlog.d(MTAG, " OrderID ---------------- :" + OrderID);
        Mlog.d(MTAG, " TraderID ---------------- :" + TraderID);
        Mlog.d(MTAG, " Score ---------------- :" + Score);
        AsyncHttp.post("http://www.produce-market.example/Site/Ajax/Ajax_Order.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {


            @Override
            public void onStart() {
                lodinDialogTrader = CustomProgressDialog.show(EvaluationActivity.this, "", false, null);
                Mlog.d(MTAG, " onStart  :http://www.produce-market.example/Site/Ajax/Ajax_Order.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                if (statusCode == 200 && response != null) {
                        // On a 200 reply the server message is toasted whatever the code is, so a
                        // refusal from the server is also shown.
                        ToastUtil.getInstance().showToast(EvaluationActivity.this, response.getMsg());
                        if (response.getCode() == 1) {
                            // Result code 1 tells the launching screen the evaluation was stored.
                            // The screen closes only on code 1; otherwise it stays open, so the
                            // user can pick again and retry.
                            setResult(1);
                            finish();
                        }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                // A failure body with code 1 has its own message shown. A missing or other body
                // gets the generic evaluation-failed toast.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    ToastUtil.getInstance().showToast(EvaluationActivity.this, errorResponse.getMsg());
                } else {
                    ToastUtil.getInstance().showToast(EvaluationActivity.this, "评价失败");
                }
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                // An empty body yields null, which skips the handling in onSuccess.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
            }


        });
    }

    /**
     * Asks the order endpoint for the evaluation already stored for OrderID, using action
     * GetEvaluateInfo. A code-1 reply is handed to setInfo.
     */
    private void getEvaluation(String LoginID, int OrderID) {
        String action = "GetEvaluateInfo";

        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", action);
        params.put("LoginID", LoginID);
        params.put("OrderID", OrderID);
        AsyncHttp.post("http://www.produce-market.example/Site/Ajax/Ajax_Order.ashx", params, new BaseJsonHttpResponseHandler<GetEvaluationResult>() {


            @Override
            public void onStart() {
                lodinDialogTrader = CustomProgressDialog.show(EvaluationActivity.this, "", false, null);
                Mlog.d(MTAG, " onStart  :http://www.produce-market.example/Site/Ajax/Ajax_Order.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GetEvaluationResult response) {
                Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
                Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                if (statusCode == 200 && response != null) {
                    // The server message is toasted unless it equals the plain success text, as in
                    // getTraderInfo.
                    if (!response.msg.equals("获取成功")) {
                        ToastUtil.getInstance().showToast(EvaluationActivity.this, response.msg);
                    }
                    // Only code 1 switches the screen into display mode. Any other code leaves the
                    // layout as it was inflated.
                    if (response.code == 1) {
                        setInfo(response);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GetEvaluationResult errorResponse) {
                Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
                Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                if (errorResponse != null && errorResponse.code == 1) {
                    ToastUtil.getInstance().showToast(EvaluationActivity.this, errorResponse.msg);
                } else {
                    ToastUtil.getInstance().showToast(EvaluationActivity.this, "获取失败");
                }
            }

            @Override
            protected GetEvaluationResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
                if (lodinDialogTrader.isShowing()) {
                    lodinDialogTrader.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, GetEvaluationResult.class) : null;
            }


        });
    }



    /**
     * 0 means no choice has been made yet. The five click handlers overwrite it with 1 to 5, and
     * the last button clicked wins. These values match the labels setInfo shows, from 1 非常满意
     * through 5 非常不满意.
     */
    private int Score = 0;

    @OnClick(R.id.evaluation_radiobutton_up)
    void radiobutttonUp() {
        Score = 1;
    }

    @OnClick(R.id.evaluation_radiobutton_conter)
    void radiobutttonConter() {
        Score = 2;
    }

    @OnClick(R.id.evaluation_radiobutton_down)
    void radiobutttonDown() {
        Score = 3;
    }
    @OnClick(R.id.evaluation_radiobutton_bumanyi)
    void radiobutttonBumanyi() {
        Score = 4;
    }
    @OnClick(R.id.evaluation_radiobutton_feichang)
    void radiobutttonFeichang() {
        Score = 5;
    }

    /**
     * Sends nothing while Score is still 0. For example, tapping commit before any score button
     * only shows the prompt toast, while tapping the button that sets 2 and then commit posts
     * Score 2 with the stored mTraderID.
     */
    @OnClick(R.id.evaluation_commit)
    void commit() {
        if (Score > 0) {
            commitEvaluation(LoginID, OrderID, mTraderID, Score);
        } else {
            ToastUtil.getInstance().showToast(EvaluationActivity.this,"请选择评价");
        }

    }


}
