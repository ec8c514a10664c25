/*
 * Shows the details of one supply order passed in through the launching Intent. A header view
 * holds the order's status, buyer, invoice and supplier fields, and the list below it is filled by
 * PurchaseOrderDetailsAdapter from the same order. onCreate reads the order before building the
 * header and the adapter, because both dereference it. The header is inflated before setHearView
 * fills it and before setAdapter attaches it.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.entity.SupplyOrdersResult;

public class PurchaseOrderDetailsActivity extends BaseActivity {
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_more)
    TextView topMore;

    @Bind(R.id.pod_listview) ListView podListview;

    private PurchaseOrderDetailsAdapter adapter;
    private View heardView;
    private TextView status; // 头部状态
    private TextView shuohuoren; // 收货人
    private TextView dizhi; // 收货地址
    private TextView dianhua; // 收货人 电话
    private TextView fapiaoleixing; // 发票类型
    private TextView gongyingshang; // 供应商
    private TextView lianxidianhua; // 供应商联系电话
    private TextView time; // 时间 订单时间

    private SupplyOrdersResult.DataEntity result;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_order_details);
        // The header is inflated with no parent, so it forms a separate view tree. ButterKnife
        // only searches the activity's content view, so setHearView has to find the header's
        // TextViews itself.
        heardView = LayoutInflater.from(this).inflate(R.layout.purchase_order_details_headview, null);
        ButterKnife.bind(this);
        // The activity that starts this screen must put the order under the key "result"; position
        // defaults to 0 when it is absent.
        result = (SupplyOrdersResult.DataEntity) getIntent().getExtras().getSerializable("result");
        position = getIntent().getIntExtra("position",0);
        initTopNav();
        setHearView(heardView);
        setAdapter();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("订单详情");
        topMore.setText("");
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        this.finish();
    }

    private void setAdapter() {
        adapter = new PurchaseOrderDetailsAdapter(this, result);
        // Adding the header before setAdapter keeps this working on older Android versions that
        // reject headers added afterwards. The header then takes list position 0, ahead of the
        // adapter's rows.
        podListview.addHeaderView(heardView);
        podListview.setAdapter(adapter);
    }

    private void setHearView(View v) {
        status = v.findViewById(R.id.pod_headview_status);
        shuohuoren = v.findViewById(R.id.pod_headview_shouhuoren);
        dizhi = v.findViewById(R.id.pod_headview_dizhi);
        dianhua = v.findViewById(R.id.pod_headview_dianhua);
        fapiaoleixing = v.findViewById(R.id.pod_headview_fapiaoleixing);
        gongyingshang = v.findViewById(R.id.pod_headview_gongyingshang);
        lianxidianhua = v.findViewById(R.id.pod_headview_lianxidianhua);
        time = v.findViewById(R.id.pod_headview_time);
        // 订单状态
        if (result.getOrderStatus() == 1) {
            status.setText("已生成");
        } else if (result.getOrderStatus() == 2) {
            status.setText("已付款");
        } else {
            status.setText("已完成");
        }

        // Each text field is set only when its value is non-null, so a null leaves whatever text
        // the header layout already holds.
        if (result.getCompanyName()!=null){
            shuohuoren.setText(result.getCompanyName());
        }
        if (result.getCompanyAddress()!=null){
            dizhi.setText(result.getCompanyAddress());
        }
        if (result.getBuyerTel()!=null){
            dianhua.setText(result.getBuyerTel());
        }
        // 发票类型
        if (result.getInvoiceType() == 0) {
            fapiaoleixing.setText("不需要发票");
        } else if (result.getInvoiceType() == 1) {
            fapiaoleixing.setText("增值税发票");
        } else {
            fapiaoleixing.setText("普通发票");
        }
        if (result.getSupplierName()!=null){
            gongyingshang.setText(result.getSupplierName());
        }
        if (result.getSupplierTel()!=null){
            lianxidianhua.setText(result.getSupplierTel());
        }
        if (result.getOrderTime()!=null){
            // Replaces every 'T' with a space, so a timestamp with a T between its date and time
            // parts is shown with a space there instead.
            String systime = result.getOrderTime().replace("T"," ");
            time.setText(systime);
        }
    }

}
