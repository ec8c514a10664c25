package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.SupplyOrdersResult;

/**
 * Product lines of one order, shown under the order header in PurchaseOrderDetailsActivity.
 */
public class PurchaseOrderDetailsAdapter extends BaseAdapter {
    private Context mcontext;
    private SupplyOrdersResult.DataEntity result;

    public PurchaseOrderDetailsAdapter(Context context, SupplyOrdersResult.DataEntity result) {
        this.mcontext = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.getProList().size();
    }

    @Override
    public Object getItem(int position) {
        return result.getProList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_participate_in_purchase_order_datailed_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SupplyOrdersResult.DataEntity.ProListEntity pro = result.getProList().get(position);
        vh.title.setText(pro.getProductName());
        vh.shengchandi.setText(pro.getPlace());
        vh.guigexinghao.setText(pro.getModel());
        vh.kucunshuliang.setText(pro.getQuantity() + pro.getUnit());
        vh.qixianhuo.setText(pro.getCargoType());
        vh.pingpai.setText(pro.getBrand());
        vh.jibie.setText(pro.getProductLevel());
        vh.cangku.setText(pro.getWarehouse());
        vh.danjia.setText(pro.getPrice() + pro.getCurrency() + "/" + pro.getUnit());
        vh.beizhu.setText(pro.getRemark());
        return convertView;
    }

    class ViewHolder {
        TextView title, shengchandi, guigexinghao, kucunshuliang, qixianhuo, pingpai, jibie, cangku, danjia, beizhu;

        ViewHolder(View view) {
            title = view.findViewById(R.id.mpipoda_title);
            shengchandi = view.findViewById(R.id.mpipoda_shengchandi);
            guigexinghao = view.findViewById(R.id.mpipoda_guigexinghao);
            kucunshuliang = view.findViewById(R.id.mpipoda_kucunshuliang);
            qixianhuo = view.findViewById(R.id.mpipoda_qixianhuo);
            pingpai = view.findViewById(R.id.mpipoda_pingpai);
            jibie = view.findViewById(R.id.mpipoda_jibie);
            cangku = view.findViewById(R.id.mpipoda_cangku);
            danjia = view.findViewById(R.id.mpipoda_danjia);
            beizhu = view.findViewById(R.id.mpipoda_beizhu);
        }
    }
}
