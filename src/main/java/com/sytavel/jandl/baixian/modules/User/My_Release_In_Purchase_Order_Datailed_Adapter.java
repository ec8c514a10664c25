/*
 * Adapter that fills a list with the entries of a QuoteListResult, one row each, showing bidder,
 * mobile, address and a call button. Rows are read straight from the result's data list by
 * position. The status passed in decides whether bidder and mobile are masked. Each row keeps its
 * views in a ViewHolder stored as the view's tag, so recycled rows skip the view lookups.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.QuoteListResult;

public class My_Release_In_Purchase_Order_Datailed_Adapter extends BaseAdapter{

    private Context mcontext;
    private QuoteListResult mresult;
    /**
     * Values 1 and 2 hide most of the bidder name and mobile number; any other value shows them in
     * full.
     */
    private int status;

    public My_Release_In_Purchase_Order_Datailed_Adapter(Context context, QuoteListResult result, int status){
        super();
        this.mcontext = context;
        this.mresult = result;
        this.status = status;
    }

    @Override
    public int getCount() {
        // A null data list gives an empty list rather than an exception; getView reads the same
        // list by position, so the count must match it.
        return mresult.getData() != null ? mresult.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a newly inflated row builds a ViewHolder; a recycled row already carries one in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_release_in_purchase_order_datailed_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (mresult.getData().get(position).getBidder() != null) {
            String bidder = mresult.getData().get(position).getBidder();
            if (status == 1 || status == 2) {
                // Keeps only the first character, e.g. "Zhang" becomes "Z**".
                bidder = bidder.substring(0, 1) + "**";
            }
            vh.mripodaBidder.setText(bidder);
        } else {
            // Empty text is set explicitly because a recycled row would otherwise still show the
            // previous entry's value; mobile and address do the same.
            vh.mripodaBidder.setText("");
        }
        if (mresult.getData().get(position).getMobile() != null) {
            String mobile = mresult.getData().get(position).getMobile();
            if (status == 1 || status == 2) {
                // Keeps the first three and last four digits, e.g. "13812345678" becomes
                // "138****5678"; shorter numbers keep only their first three characters.
                mobile = mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7, 11)
                        : mobile.substring(0, Math.min(3, mobile.length())) + "****";
            }
            vh.mripodaMobile.setText(mobile);
        } else {
            vh.mripodaMobile.setText("");
        }

        if (mresult.getData().get(position).getProvince() != null){
            String address = mresult.getData().get(position).getProvince();
            // Province alone gives "Hebei"; with a city it becomes "Hebei Baoding". A city without
            // a province shows nothing.
            if (mresult.getData().get(position).getCity() != null){
                address = mresult.getData().get(position).getProvince() + " " + mresult.getData().get(position).getCity();

            }
            vh.mripodaAddress.setText(address);
        } else {
            vh.mripodaAddress.setText("");
        }
        //拨打电话
        vh.mripodaCall_tell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mresult.getData().get(position).getTraderTel());
                intent.setData(data);
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder{
        TextView mripodaBidder;
        TextView mripodaCall_tell;
        TextView mripodaAddress;
        TextView mripodaMobile;

        /**
         * Binds the four row views by id once, when the row is first inflated.
         */
        ViewHolder(View view) {
            mripodaBidder = view.findViewById(R.id.mripoda_Bidder);
            mripodaMobile = view.findViewById(R.id.mripoda_Mobile);
            mripodaAddress = view.findViewById(R.id.mripoda_address);
            mripodaCall_tell = view.findViewById(R.id.mripoda_call_tel);
        }

    }

}
