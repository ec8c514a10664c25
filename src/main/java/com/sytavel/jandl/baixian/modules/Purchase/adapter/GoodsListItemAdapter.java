package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarShop;

import java.util.List;

/**
 * Read-only goods rows of one order on the checkout screen (the cart row layout without its
 * checkbox and quantity editor).
 */
public class GoodsListItemAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<CarShop> list;

    public GoodsListItemAdapter(Context context, List<CarShop> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.store_good_item, null);
            holder = new ViewHolder();
            holder.cb_goods = convertView.findViewById(R.id.cb_goods);
            holder.et_goods_number = convertView.findViewById(R.id.et_goods_number);
            holder.tv_goods_name = convertView.findViewById(R.id.tv_goods_name);
            holder.tv_goods_price = convertView.findViewById(R.id.tv_goods_price);
            holder.tv_goods_size = convertView.findViewById(R.id.tv_goods_size);
            holder.tv_level = convertView.findViewById(R.id.tv_level);
            holder.cb_goods.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarShop goods = list.get(position);
        holder.tv_goods_name.setText(goods.getProductName());
        holder.tv_goods_size.setText(goods.getModel());
        holder.tv_level.setText(goods.getProductLevel());
        holder.et_goods_number.setText(goods.getBuyQuantity() + "");
        String price = goods.getPrice().toPlainString();
        if ("USD".equals(goods.getCurrency())) {
            holder.tv_goods_price.setText("$" + price);
        } else {
            holder.tv_goods_price.setText("￥" + price);
        }
        return convertView;
    }

    static class ViewHolder {
        CheckBox cb_goods;
        TextView et_goods_number;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_goods_size;
        TextView tv_level;
    }
}
