/*
 * Feeds the purchase order list rows from the MyReleaseInPurchaseOrderResult it is given. It reads
 * that object's data list on every call, so changes made by the activity appear after
 * notifyDataSetChanged. Each row shows the order name, its add time with "T" turned into a space,
 * and a state label chosen from the status code.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.MyReleaseInPurchaseOrderResult;

public class My_Release_In_Purchase_Order_Adapter extends BaseAdapter {
    private Context mcontext;
    /**
     * Held by reference, not copied, so the activity's setData and add calls change what this
     * adapter shows.
     */
    private MyReleaseInPurchaseOrderResult mresult;
    public My_Release_In_Purchase_Order_Adapter(Context context, MyReleaseInPurchaseOrderResult result) {
        mcontext = context;
        mresult = result;
    }

    @Override
    public int getCount() {
        // A null data list counts as zero rows.
        return mresult.getData() != null ? mresult.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mresult.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row view is inflated only when there is none to reuse; its holder is stored in the
        // tag so recycled views skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_release_in_purchase_order_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mresult.getData().get(position).getPurchaseName() != null) {
            viewHolder.mripoaItemMessageName.setText(mresult.getData().get(position).getPurchaseName());
        } else {
            // Each field is reset on a null value, because a recycled view would otherwise keep
            // the previous row's text.
            viewHolder.mripoaItemMessageName.setText("");
        }

        if (mresult.getData().get(position).getAddTime()!=null){
            // Every "T" becomes a space, so a value stored as date, "T", time is shown as date,
            // space, time.
            String time = mresult.getData().get(position).getAddTime().replace("T"," ");
            viewHolder.mripoaItemDate.setText(time);
        } else {
            viewHolder.mripoaItemDate.setText("");
        }
        // Status 1, 2 and 3 show "in progress", "expired" and "completed"; any other code shows a
        // blank label.
        if (mresult.getData().get(position).getStatus() == 1) {
            viewHolder.mripoaItemMessageState.setText("进行中");
        }else if (mresult.getData().get(position).getStatus() == 2){
            viewHolder.mripoaItemMessageState.setText("已过期");
        }else if (mresult.getData().get(position).getStatus() == 3){
            viewHolder.mripoaItemMessageState.setText("已完成");
        }else {
            viewHolder.mripoaItemMessageState.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's three text views so getView does not look them up again for reused rows.
     */
    class ViewHolder {
        TextView mripoaItemMessageName, mripoaItemMessageState, mripoaItemDate;

        ViewHolder(View view) {
            mripoaItemMessageName = view.findViewById(R.id.mripoa_item_message_name);
            mripoaItemMessageState = view.findViewById(R.id.mripoa_item_message_State);
            mripoaItemDate = view.findViewById(R.id.mripoa_item_date);
        }
    }
}
