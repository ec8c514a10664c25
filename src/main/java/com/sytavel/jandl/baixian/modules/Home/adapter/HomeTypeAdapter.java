package com.sytavel.jandl.baixian.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.model.GoodsTypeList;

import java.util.ArrayList;

/**
 * Cells of the home category grid: one category name each.
 */
public class HomeTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GoodsTypeList.GoodsType> list;

    public HomeTypeAdapter(Context context, ArrayList<GoodsTypeList.GoodsType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.quotation_class_adapter_item, null);
            holder.tv_name = convertView.findViewById(R.id.quotationnfragment_class_adapter_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getProductClassName());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
