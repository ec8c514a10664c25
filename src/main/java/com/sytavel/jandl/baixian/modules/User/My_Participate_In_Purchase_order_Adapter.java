/*
 * Feeds a purchase-order result into an AdapterView, one row per entry in the result's data list.
 * getCount returns zero when that list is null, but getItem and getView read the list directly, so
 * they must only be called for positions below that count. getView inflates the row layout once
 * and caches a ViewHolder on it as the tag. It reuses both for recycled rows, then fills in the
 * name, the date and the selection label.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.MyParticipateInPurchaseOrderResult;

public class My_Participate_In_Purchase_order_Adapter extends BaseAdapter {

    private Context mcontext;
    private com.sytavel.jandl.baixian.entity.MyParticipateInPurchaseOrderResult mMpipor;


    public My_Participate_In_Purchase_order_Adapter(Context c, MyParticipateInPurchaseOrderResult Mpipor) {
        mcontext = c;
        mMpipor = Mpipor;
    }

    @Override
    public int getCount() {
        if (mMpipor.getData() != null)
            return mMpipor.getData().size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return mMpipor.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an entry's id shifts whenever entries before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_participate_in_purchase_order_adapter_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null fields are written as empty strings, so a recycled row never keeps the previous
        // entry's text.
        if (mMpipor.getData().get(position).getPurchaseName() != null)
            holder.mpipoaItemMessageName.setText(mMpipor.getData().get(position).getPurchaseName());
        else
            holder.mpipoaItemMessageName.setText("");
        if (mMpipor.getData().get(position).getAddTime() != null) {
            // Replacing T with a space turns a date-time that uses a T separator into a date and a
            // time separated by a space.
            String time = mMpipor.getData().get(position).getAddTime().replace("T", " ");
            holder.mpipoaItemDate.setText(time);
        } else {
            holder.mpipoaItemDate.setText("");
        }
        // The label is shown only when isGet is exactly 1; any other value clears it.
        if (mMpipor.getData().get(position).getIsGet() == 1)
            holder.mpipoaItemMessageState.setText("已被选中");
        else
            holder.mpipoaItemMessageState.setText("");

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mpipoa_item_message_name)
        TextView mpipoaItemMessageName;
        @Bind(R.id.mpipoa_item_message_State)
        TextView mpipoaItemMessageState;
        @Bind(R.id.mpipoa_item_date)
        TextView mpipoaItemDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
