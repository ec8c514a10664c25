/*
 * Fills a list view with one row per entry of a MyPurchaseListResult's data list, each row showing
 * an offer's product name, place, model, quantity, cargo type, brand, level, warehouse, price and
 * remark. getView inflates a row layout once, keeps its looked-up TextViews in a ViewHolder stored
 * as the view's tag, and rewrites every text on each call so that recycled rows show the current
 * entry. A tap on the row's aoqai_jiarubaojia view reports the row position through the ItemCheck
 * callback, which must be set with onItemCheckLisenter before any tap.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.MyPurchaseListResult;

public class AlreadyOwnedQuoteAdapter extends BaseAdapter {
    private Context mcontext;
    private MyPurchaseListResult mresult;
    /**
     * Receives row taps; it stays null until onItemCheckLisenter is called, and a tap while it is
     * null ends in a NullPointerException inside onClick.
     */
    private ItemCheck inter_itemcheck;

    public AlreadyOwnedQuoteAdapter(Context context,MyPurchaseListResult result){
        this.mcontext = context;
        this.mresult = result;
    }
    @Override
    public int getCount() {
        // A null data list counts as empty, so the list shows no rows instead of failing.
        return mresult.getData() != null  ? mresult.getData().size(): 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list with no null check, so positions must be below
        // getCount().
        return mresult.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // On the first use of a row the layout is inflated and its views are cached in the tag, so
        // later calls for a recycled row skip the lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.already_owned_quote_adapter_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null field clears the view's text, so a recycled row does not keep the earlier
        // item's.
        if(mresult.getData().get(position).getProductName() != null){
            viewHolder.aoqaiTitle.setText(mresult.getData().get(position).getProductName());
        } else {
            viewHolder.aoqaiTitle.setText("");
        }
        if(mresult.getData().get(position).getPlace() != null){
            viewHolder.aoqaiShengchandi.setText(mresult.getData().get(position).getPlace());
        } else {
            viewHolder.aoqaiShengchandi.setText("");
        }
        if(mresult.getData().get(position).getModel() != null){
            viewHolder.aoqaiGuigexinghao.setText(mresult.getData().get(position).getModel());
        } else {
            viewHolder.aoqaiGuigexinghao.setText("");
        }
        if(mresult.getData().get(position).getQuantity()+"" != null){
            // The quantity gets a KG suffix, so a quantity of 500 reads "500KG".
            viewHolder.aoqaiKucunshuliang.setText(mresult.getData().get(position).getQuantity()+"KG");
        }
        if(mresult.getData().get(position).getCargoType() != null){
            viewHolder.aoqaiQixianhuo.setText(mresult.getData().get(position).getCargoType());
        } else {
            viewHolder.aoqaiQixianhuo.setText("");
        }
        if(mresult.getData().get(position).getBrand() != null){
            viewHolder.aoqaiPingpai.setText(mresult.getData().get(position).getBrand());
        } else {
            viewHolder.aoqaiPingpai.setText("");
        }
        if(mresult.getData().get(position).getProductLevel() != null){
            viewHolder.aoqaiJibie.setText(mresult.getData().get(position).getProductLevel());
        } else {
            viewHolder.aoqaiJibie.setText("");
        }
        if(mresult.getData().get(position).getWarehouse() != null){
            viewHolder.aoqaiCangku.setText(mresult.getData().get(position).getWarehouse());
        } else {
            viewHolder.aoqaiCangku.setText("");
        }
        if(mresult.getData().get(position).getPrice()+"" != null){
            // Price, currency and unit are joined with no spaces, so a price of 12.5 with currency
            // "CNY" reads "12.5CNY/KG".
            viewHolder.aoqaiDanjia.setText(mresult.getData().get(position).getPrice()+mresult.getData().get(position).getCurrency()+ "/KG");
        }
        if(mresult.getData().get(position).getRemark() != null){
            viewHolder.aoqaiBeizhu.setText(mresult.getData().get(position).getRemark());
        } else {
            viewHolder.aoqaiBeizhu.setText("");
        }
        // The position is copied for the listener, and a new listener replaces the old one on
        // every call, so a recycled row reports its current position and not the one it was first
        // built for.
        final int tmp = position;
        viewHolder.aoqaiJiarubaojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter_itemcheck.item_check(tmp);
            }
        });

        return convertView;
    }
    class ViewHolder{
        TextView aoqaiTitle;
        TextView aoqaiDanjiaText;
        TextView aoqaiDanjia;
        TextView aoqaiJiarubaojia;
        TextView aoqaiShengchandi;
        TextView aoqaiGuigexinghao;
        TextView aoqaiKucunshuliang;
        TextView aoqaiQixianhuo;
        TextView aoqaiPingpai;
        TextView aoqaiJibie;
        TextView aoqaiCangku;
        TextView aoqaiBeizhu;
        /**
         * The fields are filled by the findViewById calls below, one for each id in the row
         * layout.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
            aoqaiTitle = view.findViewById(R.id.aoqai_title);
            aoqaiDanjiaText = view.findViewById(R.id.aoqai_danjia_text);
            aoqaiDanjia = view.findViewById(R.id.aoqai_danjia);
            aoqaiJiarubaojia = view.findViewById(R.id.aoqai_jiarubaojia);
            aoqaiShengchandi = view.findViewById(R.id.aoqai_shengchandi);
            aoqaiGuigexinghao = view.findViewById(R.id.aoqai_guigexinghao);
            aoqaiKucunshuliang = view.findViewById(R.id.aoqai_kucunshuliang);
            aoqaiQixianhuo = view.findViewById(R.id.aoqai_qixianhuo);
            aoqaiPingpai = view.findViewById(R.id.aoqai_pingpai);
            aoqaiJibie = view.findViewById(R.id.aoqai_jibie);
            aoqaiCangku = view.findViewById(R.id.aoqai_cangku);
            aoqaiBeizhu = view.findViewById(R.id.aoqai_beizhu);
        }
    }
    public void onItemCheckLisenter(ItemCheck itemCheck){
        this.inter_itemcheck = itemCheck;
    }
    /**
     * Callback for the per-row button, where pos is the adapter position of the tapped row.
     */
    public interface ItemCheck{
        void item_check(int pos);
    }
}
