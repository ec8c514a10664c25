package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.QuoteDetailsResult;
import com.sytavel.jandl.baixian.modules.Purchase.GoodsClearingActivity;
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
 * One quote received on my purchase request: the quoter and the quoted lines. While the request
 * is open (status 1) the buyer can select the quote, which goes on to checkout with QuoteID and
 * PurchaseID. Bidder and mobile are masked as in the quote list unless a quote was chosen.
 */
public class QuoteDetailsActivity extends BaseActivity {
    public static final String MTAG = "QuoteDetailsActivity";

    private LinearLayout items;
    private CustomProgressDialog dialog = null;
    private int QuoteID;
    private String PurchaseID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_details);
        QuoteID = getIntent().getIntExtra("QuoteID", 0);
        PurchaseID = getIntent().getStringExtra("PurchaseID");
        int status = getIntent().getIntExtra("status", 0);
        String bidder = getIntent().getStringExtra("Bidder");
        String mobile = getIntent().getStringExtra("Mobile");
        if (status == 1 || status == 2) {
            bidder = bidder.substring(0, 1) + "**";
            mobile = mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7, 11)
                    : mobile.substring(0, Math.min(3, mobile.length())) + "****";
        }
        ((TextView) findViewById(R.id.top_menu)).setText("");
        ((TextView) findViewById(R.id.top_title)).setText("报价详情");
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.qd_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.qd_time)).setText(getIntent().getStringExtra("time").replace("T", " "));
        ((TextView) findViewById(R.id.qd_bidder)).setText(bidder);
        ((TextView) findViewById(R.id.qd_mobile)).setText(mobile);
        items = findViewById(R.id.qd_items);
        View accept = findViewById(R.id.qd_accept);
        accept.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuoteDetailsActivity.this, GoodsClearingActivity.class);
                intent.putExtra("QuoteID", QuoteID);
                intent.putExtra("PurchaseID", PurchaseID);
                startActivity(intent);
            }
        });
        LoginResult loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        getQuoteDetails(loginResult.getData().getLoginID(), QuoteID);
    }

    private void getQuoteDetails(String LoginID, int QuoteID) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getQuoteDetails");
        params.put("LoginID", LoginID);
        params.put("QuoteID", QuoteID);
        AsyncHttp.post("http://www.produce-trade.example/Site/Ajax/Ajax_Quote.ashx", params, new BaseJsonHttpResponseHandler<QuoteDetailsResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.produce-trade.example/Site/Ajax/Ajax_Quote.ashx");
                dialog = CustomProgressDialog.show(QuoteDetailsActivity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, QuoteDetailsResult response) {
                Mlog.d(MTAG, "getQuoteDetails onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    if (!"获取成功！".equals(response.getMsg()) && !"暂无数据！".equals(response.getMsg())) {
                        ToastUtil.getInstance().showToast(QuoteDetailsActivity.this, response.getMsg());
                    }
                    if (response.getCode() == 1) {
                        showItems(response);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, QuoteDetailsResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getQuoteDetails onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(QuoteDetailsActivity.this, "获取失败");
            }

            @Override
            protected QuoteDetailsResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, QuoteDetailsResult.class) : null;
            }
        });
    }

    /** One quoted line per row, on the row layout of the supplier's own quote lines. */
    private void showItems(QuoteDetailsResult result) {
        items.removeAllViews();
        for (QuoteDetailsResult.DataEntity item : result.getData()) {
            View row = LayoutInflater.from(this).inflate(R.layout.my_participate_in_purchase_order_datailed_adapter, items, false);
            ((TextView) row.findViewById(R.id.mpipoda_title)).setText(item.getProductName());
            ((TextView) row.findViewById(R.id.mpipoda_shengchandi)).setText(item.getPlace());
            ((TextView) row.findViewById(R.id.mpipoda_guigexinghao)).setText(item.getModel());
            ((TextView) row.findViewById(R.id.mpipoda_kucunshuliang)).setText(item.getQuantity() + item.getUnit());
            ((TextView) row.findViewById(R.id.mpipoda_qixianhuo)).setText(item.getCargoType());
            ((TextView) row.findViewById(R.id.mpipoda_pingpai)).setText(item.getBrand());
            ((TextView) row.findViewById(R.id.mpipoda_jibie)).setText(item.getProductLevel());
            ((TextView) row.findViewById(R.id.mpipoda_cangku)).setText(item.getWarehouse());
            ((TextView) row.findViewById(R.id.mpipoda_danjia)).setText(item.getPrice() + item.getCurrency() + "/" + item.getUnit());
            ((TextView) row.findViewById(R.id.mpipoda_beizhu)).setText(item.getRemark());
            items.addView(row);
        }
    }
}
