/*
 * Feeds a list widget with one row per entry in the data list of a PurchaseFragmentResult, showing
 * the purchase name, the company name and the time it was added. The adapter keeps a single result
 * object: Update swaps it and asks the list to redraw, and getView reads the current entry by
 * position each time a row is shown. Rows are recycled through a ViewHolder stored in each row
 * view's tag, so the text views are looked up only once per inflated row.
 */
package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.PurchaseFragmentResult;
import com.sytavel.jandl.baixian.util.Mlog;

public class PurchaseAdapter extends BaseAdapter {
    private Context context;
    private PurchaseFragmentResult mresult;


    public PurchaseAdapter(Context context, PurchaseFragmentResult result) {
        this.context = context;
        this.mresult = result;
    }

    /**
     * Replaces the whole result instead of merging it. notifyDataSetChanged then makes the list
     * call getCount and getView again against the new data.
     */
    public void Update(PurchaseFragmentResult result) {
        this.mresult = result;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A result whose data list is null gives zero rows, so the list never asks getItem or
        // getView for a position in that case.
        int count = 0;
        if (mresult.getData() != null) {
            count = mresult.getData().size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mresult.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_info_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each text field is set to empty when its value is null, because a recycled row would
        // otherwise keep the text of the entry it showed before.
        if (mresult.getData().get(position).getPurchaseName() != null) {
            viewHolder.tv_purchase_title.setText(mresult.getData().get(position).getPurchaseName());
        } else {
            viewHolder.tv_purchase_title.setText("");
        }
        if (mresult.getData().get(position).getCompanyName() != null) {
            viewHolder.gongsi.setText(mresult.getData().get(position).getCompanyName() + "于");
        } else {
            viewHolder.gongsi.setText("");
        }
        if (mresult.getData().get(position).getAddTime() != null) {
            // Turns the T that separates date and time in the stored string into a space, so a
            // value shaped like dateTtime displays as date time.
            String time = mresult.getData().get(position).getAddTime().replace("T", " ");
            viewHolder.tv_company_time.setText(time);
        } else {
            viewHolder.tv_company_time.setText("");
        }
        Mlog.d("PurchaseFragment","getPurchaseID:",""+mresult.getData().get(position).getPurchaseID());

        return convertView;
    }


    /**
     * Holds the row's text views, found once when the row is inflated and then reused through the
     * row's tag.
     */
    static class ViewHolder {
        public TextView tv_company_time;
        public TextView tv_info_state;
        public TextView tv_purchase_title;
        public TextView gongsi;

        public ViewHolder(View convertView) {
            tv_company_time = convertView.findViewById(R.id.tv_company_time);
            tv_info_state = convertView.findViewById(R.id.tv_info_state);
            tv_purchase_title = convertView.findViewById(R.id.tv_purchase_title);
            gongsi = convertView.findViewById(R.id.tv_purchase_gongsi);
        }
    }


}
