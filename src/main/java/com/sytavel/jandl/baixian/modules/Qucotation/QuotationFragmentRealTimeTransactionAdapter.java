/*
 * Fills a ListView row for each trade in a SearchNewTraderResult: product name, model, grade,
 * average price, traded price with a currency sign, and order time. getView reuses rows through
 * the ViewHolder pattern, keeping the looked-up TextViews in the row's tag so findViewById runs
 * only when a row is first inflated. Row count and content both read result.getData() on each
 * call, so the list shows whatever that data holds when the ListView next asks.
 */
package com.sytavel.jandl.baixian.modules.Qucotation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.SearchNewTraderResult;

public class QuotationFragmentRealTimeTransactionAdapter extends BaseAdapter {
    private Context mcontext;
    private SearchNewTraderResult result;

    public QuotationFragmentRealTimeTransactionAdapter(Context context, SearchNewTraderResult result) {
        this.mcontext = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so the ListView never asks getView or getItem for a
        // position in a missing list.
        return result.getData() != null ? result.getData().size() : 0;

    }

    @Override
    public Object getItem(int position) {
        return result.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            // A new view is inflated only when the ListView hands over no recycled row. The holder
            // is stored as the row's tag so the branch below can fetch it again.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.quotationfragment_adapter_item, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchNewTraderResult.DataEntity date = result.getData().get(position);

        // Every field is set in both branches because a recycled row still holds the text of the
        // item it last showed, so a missing value must overwrite that text with an empty string.
        if (date.getProductName() != null) {
            viewHolder.quotationnfragmentAdapterItemChanpingmingcheng.setText(date.getProductName());
        } else {
            viewHolder.quotationnfragmentAdapterItemChanpingmingcheng.setText("");
        }
        if (date.getModel() != null) {
            viewHolder.quotationnfragmentAdapterItemGuige.setText(date.getModel());
        } else {
            viewHolder.quotationnfragmentAdapterItemGuige.setText("");
        }
        if (date.getProductLevel() != null) {
            viewHolder.quotationnfragmentAdapterItemJibie.setText(date.getProductLevel());
        } else {
            viewHolder.quotationnfragmentAdapterItemJibie.setText("");
        }
        if (date.getAvgPrice() != null) {
            // String concatenation turns the number into text, so an average of 12.5 shows as
            // "12.5". A null average shows "--" rather than a blank.
            viewHolder.quotationnfragmentAdapterItemJinribaojia.setText(date.getAvgPrice() + "");
        }else {
            viewHolder.quotationnfragmentAdapterItemJinribaojia.setText("--");
        }
        // Only the exact codes "RMB" and "USD" show a price, prefixed with ￥ or $, e.g.
        // "$12.5". The literal is the receiver, so a null currency matches neither.
        if ("RMB".equals(date.getCurrency())) {
            viewHolder.quotationnfragmentAdapterItemChengjiaojia.setText("￥" + date.getPrice());
        } else if ("USD".equals(date.getCurrency())) {
            viewHolder.quotationnfragmentAdapterItemChengjiaojia.setText("$" + date.getPrice());
        } else {
            // Any other currency code leaves the traded price cell blank, even when a price is
            // present.
            viewHolder.quotationnfragmentAdapterItemChengjiaojia.setText("");
        }
        if (date.getOrdertime() != null) {
            viewHolder.quotationnfragmentAdapterItemChengjiaoshijianYear.setText(date.getOrdertime());
        } else {
            viewHolder.quotationnfragmentAdapterItemChengjiaoshijianYear.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        TextView quotationnfragmentAdapterItemChanpingmingcheng;
        TextView quotationnfragmentAdapterItemGuige;
        TextView quotationnfragmentAdapterItemJibie;
        TextView quotationnfragmentAdapterItemJinribaojia;
        TextView quotationnfragmentAdapterItemChengjiaojia;
        TextView quotationnfragmentAdapterItemChengjiaoshijianYear;

        public ViewHolder(View view) {
            quotationnfragmentAdapterItemChanpingmingcheng = view.findViewById(R.id.quotationnfragment_adapter_item_chanpingmingcheng);
            quotationnfragmentAdapterItemGuige = view.findViewById(R.id.quotationnfragment_adapter_item_guige);
            quotationnfragmentAdapterItemJibie = view.findViewById(R.id.quotationnfragment_adapter_item_jibie);
            quotationnfragmentAdapterItemJinribaojia = view.findViewById(R.id.quotationnfragment_adapter_item_jinribaojia);
            quotationnfragmentAdapterItemChengjiaojia = view.findViewById(R.id.quotationnfragment_adapter_item_chengjiaojia);
            quotationnfragmentAdapterItemChengjiaoshijianYear = view.findViewById(R.id.quotationnfragment_adapter_item_chengjiaoshijian_year);
        }

    }
}
