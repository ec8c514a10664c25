/*
 * Shows one row per C2List entry: the entry's name followed by a colon, then the joined names of
 * its C3List entries. The list passed to the constructor is kept as is and read by getCount,
 * getItem and getView. Rows are inflated once, and their two text views are cached in a ViewHolder
 * stored in the view tag.
 */
package com.sytavel.jandl.baixian.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.model.AllTypeResult;

import java.util.ArrayList;
import java.util.List;

public class HomeListitemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AllTypeResult.Data.C2List> list;
    /**
     * The list is stored by reference, so later changes to it appear after notifyDataSetChanged. A
     * null list makes getCount fail.
     */
    public HomeListitemAdapter(Context context,ArrayList<AllTypeResult.Data.C2List> list2) {
        this.context=context;
        list=list2;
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_text, null);
            holder.tv_goods_type=convertView.findViewById(R.id.tv_goods_type);
            holder.tv_goods_type_content=convertView.findViewById(R.id.tv_goods_type_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // An entry named X yields the label "X:".
        holder.tv_goods_type.setText(list.get(position).getC2Name() + ":");
        List<String> strInfo=new ArrayList<>();
        for (int i = 0; i < list.get(position).getC3List().size(); i++) {
            strInfo.add(list.get(position).getC3List().get(i).getC3Name());
        }
        // An empty C3 list clears the content text. With names A and B, the text becomes
        // "A, B". Brackets inside a name are stripped too.
        if (strInfo != null && strInfo.size() > 0){
            // list's toString() without the surrounding brackets
            holder.tv_goods_type_content.setText(strInfo.toString().replaceAll("[\\]\\[]", ""));
        } else {
            holder.tv_goods_type_content.setText("");
        }
        return convertView;
    }
    /**
     * Static, so it holds no reference to the adapter. One instance lives in each row's tag.
     */
    static class ViewHolder {
        TextView tv_goods_type;
        TextView tv_goods_type_content;
    }
}
