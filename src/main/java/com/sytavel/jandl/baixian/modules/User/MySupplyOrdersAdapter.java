package com.sytavel.jandl.baixian.modules.User;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.SupplyOrdersResult;

/**
 * Rows of my supply orders (type 1, I am the supplier) or my purchase orders (type 2, I am the
 * buyer). Row buttons by type and OrderStatus (1 generated, 2 paid, 3 completed):
 * supplier: change price (1), view payment voucher, upload invoice info, evaluate (3);
 * buyer: upload payment voucher (1), confirm receipt (2), view invoice info, evaluate (3).
 * Price change and confirm are done by the activity through Update / SureSH; the upload and
 * evaluation screens return result 1, on which the activity reloads the list.
 */
public class MySupplyOrdersAdapter extends BaseAdapter {
    private static final int REQUEST_UPLOAD = 1;
    private static final int REQUEST_EVALUATION = 2;
    private Context mcontext;
    private SupplyOrdersResult result;
    private Update update;
    private SureSH sureSH;

    public MySupplyOrdersAdapter(Context context, SupplyOrdersResult result, String loginId) {
        this.mcontext = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.getData() != null ? result.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return result.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_supply_orders_adapter_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final SupplyOrdersResult.DataEntity order = result.getData().get(position);
        final boolean supplier = result.getType() == 1;
        vh.orderNo.setText("订单号：" + order.getOrderNo());
        if (order.getOrderStatus() == 1) {
            vh.status.setText("已生成");
        } else if (order.getOrderStatus() == 2) {
            vh.status.setText("已付款");
        } else {
            vh.status.setText("已完成");
        }
        vh.company.setText(supplier ? order.getCompanyName() : order.getSupplierName());
        vh.amount.setText(order.getOrderAmount() + order.getCurrency());
        vh.time.setText(order.getOrderTime().replace("T", " "));

        vh.changePrice.setVisibility(supplier && order.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);
        vh.sure.setVisibility(!supplier && order.getOrderStatus() == 2 ? View.VISIBLE : View.GONE);
        vh.upload.setVisibility(supplier ? (order.getInvoiceType() != 0 ? View.VISIBLE : View.GONE)
                : (order.getOrderStatus() == 1 ? View.VISIBLE : View.GONE));
        vh.upload.setText(supplier ? "上传开票信息" : "上传付款凭证");
        final String viewPic = supplier ? order.getPaymentProofPic() : order.getInvoiceInfoPic();
        vh.view.setVisibility(TextUtils.isEmpty(viewPic) ? View.GONE : View.VISIBLE);
        vh.view.setText(supplier ? "查看付款凭证" : "查看开票信息");
        vh.evaluate.setVisibility(order.getOrderStatus() == 3 ? View.VISIBLE : View.GONE);
        vh.evaluate.setText(order.getIsAppraise() == 1 ? "查看评价" : "评价");

        vh.changePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.updateLisenter(position);
            }
        });
        vh.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureSH.setsure(position);
            }
        });
        vh.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, UploadInvoice.class);
                intent.putExtra("OrderID", order.getOrderID());
                intent.putExtra("type", supplier ? 1 : 2);
                intent.putExtra("hidPic", supplier ? order.getInvoiceInfoPic() : order.getPaymentProofPic());
                ((Activity) mcontext).startActivityForResult(intent, REQUEST_UPLOAD);
            }
        });
        vh.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, BillingInfoActivity.class);
                intent.putExtra("OrderID", order.getOrderID());
                intent.putExtra("type", supplier ? 1 : 2);
                intent.putExtra("url", viewPic);
                mcontext.startActivity(intent);
            }
        });
        vh.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, EvaluationActivity.class);
                intent.putExtra("OrderID", order.getOrderID());
                intent.putExtra("type", result.getType());
                intent.putExtra("IsAppraise", order.getIsAppraise());
                ((Activity) mcontext).startActivityForResult(intent, REQUEST_EVALUATION);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView orderNo, status, company, amount, time;
        Button changePrice, sure, upload, view, evaluate;

        ViewHolder(View v) {
            orderNo = v.findViewById(R.id.msoai_order_no);
            status = v.findViewById(R.id.msoai_status);
            company = v.findViewById(R.id.msoai_company);
            amount = v.findViewById(R.id.msoai_amount);
            time = v.findViewById(R.id.msoai_time);
            changePrice = v.findViewById(R.id.msoai_change_price);
            sure = v.findViewById(R.id.msoai_sure);
            upload = v.findViewById(R.id.msoai_upload);
            view = v.findViewById(R.id.msoai_view);
            evaluate = v.findViewById(R.id.msoai_evaluate);
        }
    }

    public interface Update {
        void updateLisenter(int position);
    }

    public interface SureSH {
        void setsure(int position);
    }

    public void UpdatePrice(Update update) {
        this.update = update;
    }

    public void SureShuoH(SureSH sureSH) {
        this.sureSH = sureSH;
    }
}
