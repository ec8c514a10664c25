/*
 * Shows the quote entries of one result object as ListView rows, one row per element of its data
 * list. Each row's TextViews are filled with the entry's product name, place, model, cargo type,
 * quantity in KG, brand, product level, warehouse, price with currency per KG, and remark.
 * getCount returns zero when the result or its data list is null, while getItem and getView read
 * the data list without that check. Rows are recycled through a ViewHolder kept in the view's tag,
 * and ButterKnife binds the holder's fields.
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
import com.sytavel.jandl.baixian.entity.MyParticipateInpurchaseOrderDeatiledQuoteResult;

public class My_Participate_In_Purchase_Order_Datailed_Adapter extends BaseAdapter {

    private Context mcontext;

    private MyParticipateInpurchaseOrderDeatiledQuoteResult mresult;

    public My_Participate_In_Purchase_Order_Datailed_Adapter(Context mcontext, MyParticipateInpurchaseOrderDeatiledQuoteResult mresult) {
        this.mcontext = mcontext;
        this.mresult = mresult;
    }

    @Override
    public int getCount() {
        // A null result or a null data list both count as an empty list, which keeps the unchecked
        // reads in getItem and getView from being reached.
        return mresult != null && mresult.getData() != null ? mresult.getData().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // There is no null check here, unlike getCount; this relies on being called only for
        // positions below the reported count.
        return mresult.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list slots and not particular quote
        // entries.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflating with a null parent means the root's XML layout params are not applied to
            // the row.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_participate_in_purchase_order_datailed_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each field is cleared first and then written only when its value is non-null, so a
        // recycled row shows no text from an earlier position for a null value.
        vh.mpipodaTitle.setText("");
        vh.mpipodaShengchandi.setText("");
        vh.mpipodaGuigexinghao.setText("");
        vh.mpipodaQixianhuo.setText("");
        vh.mpipodaPingpai.setText("");
        vh.mpipodaJibie.setText("");
        vh.mpipodaCangku.setText("");
        vh.mpipodaBeizhu.setText("");
        if (mresult.getData().get(position).getProductName() != null) {
            vh.mpipodaTitle.setText(mresult.getData().get(position).getProductName());
        }
        if (mresult.getData().get(position).getPlace() != null) {
            vh.mpipodaShengchandi.setText(mresult.getData().get(position).getPlace());
        }
        if (mresult.getData().get(position).getModel() != null) {
            vh.mpipodaGuigexinghao.setText(mresult.getData().get(position).getModel());
        }
        if (mresult.getData().get(position).getCargoType() != null) {
            vh.mpipodaQixianhuo.setText(mresult.getData().get(position).getCargoType());
        }
        // A string concatenation is never null, so this condition always holds and the quantity is
        // written on every row with a KG suffix, e.g. 500 shows as 500KG. For that reason this
        // field needs no clearing above.
        if (mresult.getData().get(position).getQuantity() + "" != null) {
            vh.mpipodaKucunshuliang.setText(mresult.getData().get(position).getQuantity() + "KG");
        }
        if (mresult.getData().get(position).getBrand() != null) {
            vh.mpipodaPingpai.setText(mresult.getData().get(position).getBrand());
        }
        if (mresult.getData().get(position).getProductLevel() != null) {
            vh.mpipodaJibie.setText(mresult.getData().get(position).getProductLevel());
        }
        if (mresult.getData().get(position).getWarehouse() != null) {
            vh.mpipodaCangku.setText(mresult.getData().get(position).getWarehouse());
        }
        // The same always-true check applies here: the bare price is written first and then
        // replaced when a currency is present. For example, price p with currency c shows pc/KG,
        // while a null currency leaves just p.
        if (mresult.getData().get(position).getPrice() + "" != null) {
            vh.mpipodaDanjia.setText(mresult.getData().get(position).getPrice() + "");
            if (mresult.getData().get(position).getCurrency() != null) {
                vh.mpipodaDanjia.setText(mresult.getData().get(position).getPrice() + mresult.getData().get(position).getCurrency() + "/KG");
            }
        }
        if (mresult.getData().get(position).getRemark() != null) {
            vh.mpipodaBeizhu.setText(mresult.getData().get(position).getRemark());
        }
        return convertView;
    }
    /**
     * Holds all eighteen row TextViews. The ten value fields receive the entry's data in getView,
     * and the eight numbered textview fields are bound but never written.
     */
    class ViewHolder {
        @Bind(R.id.mpipoda_title)
        TextView mpipodaTitle;
        @Bind(R.id.mpipoda_textview1)
        TextView mpipodaTextview1;
        @Bind(R.id.mpipoda_shengchandi)
        TextView mpipodaShengchandi;
        @Bind(R.id.mpipoda_textview2)
        TextView mpipodaTextview2;
        @Bind(R.id.mpipoda_guigexinghao)
        TextView mpipodaGuigexinghao;
        @Bind(R.id.mpipoda_textview3)
        TextView mpipodaTextview3;
        @Bind(R.id.mpipoda_kucunshuliang)
        TextView mpipodaKucunshuliang;
        @Bind(R.id.mpipoda_textview4)
        TextView mpipodaTextview4;
        @Bind(R.id.mpipoda_qixianhuo)
        TextView mpipodaQixianhuo;
        @Bind(R.id.mpipoda_textview5)
        TextView mpipodaTextview5;
        @Bind(R.id.mpipoda_pingpai)
        TextView mpipodaPingpai;
        @Bind(R.id.mpipoda_textview6)
        TextView mpipodaTextview6;
        @Bind(R.id.mpipoda_jibie)
        TextView mpipodaJibie;
        @Bind(R.id.mpipoda_textview7)
        TextView mpipodaTextview7;
        @Bind(R.id.mpipoda_cangku)
        TextView mpipodaCangku;
        @Bind(R.id.mpipoda_textview8)
        TextView mpipodaTextview8;
        @Bind(R.id.mpipoda_danjia)
        TextView mpipodaDanjia;
        @Bind(R.id.mpipoda_beizhu)
        TextView mpipodaBeizhu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
