/*
 * Feeds a list widget with product rows taken from a HomeClassDetails result. The result is set in
 * the constructor or swapped through Update, which triggers a redraw, and getCount and getView
 * both read the data list inside it. getView inflates a row once and keeps its ViewHolder in the
 * view tag for reuse. It then fills each text field from the item at that position and wires the
 * cart icon to the homeAddGoods listener that the owner registers through addGoodsLisenter.
 */
package com.sytavel.jandl.baixian.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.HomeClassDetails;

public class HomeClassAdapter extends BaseAdapter {
    public static final java.lang.String MTAG = "HomeClassAdapter";
    private Context mcontext;
    /**
     * The only data source. It may be null, in which case the list shows no rows.
     */
    private HomeClassDetails mresult;
    private CustomProgressDialog dialog = null;
    private int type;

    public HomeClassAdapter(Context context, HomeClassDetails result) {
        this.mcontext = context;
        this.mresult = result;
    }

    /**
     * Replaces the whole result and asks attached views to redraw, which calls getCount and
     * getView again. The previous result is dropped, not merged.
     */
    public void Update(HomeClassDetails result) {
        mresult = result;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null result and a result with null data both count as zero rows, so getView is not
        // asked for a row before data arrives.
        if(mresult != null)
            return mresult.getData() != null ? mresult.getData().size():0;
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot fetch an item through the adapter and
        // must read the result themselves. Likewise, getItemId below gives 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder stored in the tag
        // is what lets a reused row skip the view lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_class_adapter_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Most text fields are rewritten on each call, with an empty string for null values,
        // because a recycled row still shows the text of the item it last displayed.
        if(mresult != null) {
            if(mresult.getData().get(position).getProductName() != null)
              holder.mrltdaTitle.setText(mresult.getData().get(position).getProductName());
            else
              holder.mrltdaTitle.setText("");

            // The unit price is first written alone. When a currency is present, it is overwritten
            // with price, currency and "/KG", so for a currency text C the label reads the price
            // followed by C/KG.
            if((mresult.getData().get(position).getPrice() +"" )!= null)
            {
                holder.mrltdaDanjia.setText(mresult.getData().get(position).getPrice() + "");
                if(mresult.getData().get(position).getCurrency() != null)
                    holder.mrltdaDanjia.setText(mresult.getData().get(position).getPrice() + mresult.getData().get(position).getCurrency() + "/KG");

            }

            if(mresult.getData().get(position).getPlace() != null) {
                holder.mrltdaShengchandi.setText(mresult.getData().get(position).getPlace());
            } else {
                holder.mrltdaShengchandi.setText("");
            }


            if(mresult.getData().get(position).getModel() != null) {
                    holder.mrltdaGuigexinghao.setText(mresult.getData().get(position).getModel());
            } else {
                    holder.mrltdaGuigexinghao.setText("");
            }

            if(mresult.getData().get(position).getCargoType() != null) {
                holder.mrltdaQixianhuo.setText(mresult.getData().get(position).getCargoType());
            } else {
                holder.mrltdaQixianhuo.setText("");
            }
            // Stock quantity is written as its string form with "KG" appended.
            if((mresult.getData().get(position).getQuantity()+"" )!= null)
                holder.mrltdaKucunshuliang.setText(mresult.getData().get(position).getQuantity()+"KG");

            if(mresult.getData().get(position).getBrand() != null)
                    holder.mrltdaPingpai.setText(mresult.getData().get(position).getBrand());
            else
                    holder.mrltdaPingpai.setText("");

            if(mresult.getData().get(position).getProductLevel() != null)
                holder.mrltdaJibie.setText(mresult.getData().get(position).getProductLevel());
            else
                holder.mrltdaJibie.setText("");

            if(mresult.getData().get(position).getWarehouse() != null)
                holder.mrltdaCangku.setText(mresult.getData().get(position).getWarehouse());
            else
                holder.mrltdaCangku.setText("");

            if(mresult.getData().get(position).getRemark() != null) {
                    holder.mrltdaBeizhu.setText(mresult.getData().get(position).getRemark());
            } else {
                    holder.mrltdaBeizhu.setText("");
            }

            if(mresult.getData().get(position).getSupName() != null)
                    holder.mrltdaGongyingshang.setText(mresult.getData().get(position).getSupName());
            else
                    holder.mrltdaGongyingshang.setText("");

            if(mresult.getData().get(position).getSupTel() != null)
                    holder.mrltdaLianxidianhua.setText(mresult.getData().get(position).getSupTel());
            else
                    holder.mrltdaLianxidianhua.setText("");
            holder.mrltdaBodong_hint.setVisibility(View.VISIBLE);
            // The fluctuation value is shown as a percentage. Anything above 1 is capped at
            // "100%". A value above 0 and up to 1 is multiplied by 100, so 0.5 gives 50 in Java's
            // default number-to-string form, followed by "%". Zero or less shows "--".
            if( mresult.getData().get(position).getBongdong()>0 ){


                if( mresult.getData().get(position).getBongdong()>1 ){
                    holder.mrltdaBodong.setText("100%");
                }else{
                    holder.mrltdaBodong.setText(mresult.getData().get(position).getBongdong()*100 + "%");
                }

            }else{
                holder.mrltdaBodong.setText("--");
            }

            holder.mrltdaAddgoodscar.setVisibility(View.VISIBLE);
                  holder.mrltdaAddgoodscar.setImageResource(R.mipmap.xz_add_car);
                 // A new listener is set on each call, so a recycled icon reports the position of
                 // the row it now shows. The registered homeAddGoods receiver is called without a
                 // null check, so addGoodsLisenter must run before the user can tap the icon.
                 holder.mrltdaAddgoodscar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      homeAddGoodsdd.add(position);
                    }
                });

        }
        return convertView;
    }
    /**
     * Holds the row's views. Its fields are filled by HomeClassAdapter$ViewHolder$$ViewBinder when
     * the constructor calls ButterKnife.bind on the inflated row.
     */
    class ViewHolder{
        @Bind(R.id.class_mrltda_title)
        TextView mrltdaTitle;
        @Bind(R.id.class_mrltda_danjia)
        TextView mrltdaDanjia;
        @Bind(R.id.class_mrltda_textview1)
        TextView mrltdaTextview1;
        @Bind(R.id.class_mrltda_shengchandi)
        TextView mrltdaShengchandi;
        @Bind(R.id.class_mrltda_textview2)
        TextView mrltdaTextview2;
        @Bind(R.id.class_mrltda_guigexinghao)
        TextView mrltdaGuigexinghao;
        @Bind(R.id.class_mrltda_textview3)
        TextView mrltdaTextview3;
        @Bind(R.id.class_mrltda_kucunshuliang)
        TextView mrltdaKucunshuliang;
        @Bind(R.id.class_mrltda_textview4)
        TextView mrltdaTextview4;
        @Bind(R.id.class_mrltda_qixianhuo)
        TextView mrltdaQixianhuo;
        @Bind(R.id.class_mrltda_textview5)
        TextView mrltdaTextview5;
        @Bind(R.id.class_mrltda_pingpai)
        TextView mrltdaPingpai;
        @Bind(R.id.class_mrltda_textview6)
        TextView mrltdaTextview6;
        @Bind(R.id.class_mrltda_jibie)
        TextView mrltdaJibie;
        @Bind(R.id.class_mrltda_textview7)
        TextView mrltdaTextview7;
        @Bind(R.id.class_mrltda_cangku)
        TextView mrltdaCangku;
        @Bind(R.id.class_mrltda_bodong)
        TextView mrltdaBodong;
        @Bind(R.id.class_mrltda_textview8)
        TextView mrltdaBodong_hint;
        @Bind(R.id.class_mrltda_beizhu)
        TextView mrltdaBeizhu;
        @Bind(R.id.class_mrltda_gongyingshang)
        TextView mrltdaGongyingshang;
        @Bind(R.id.class_mrltda_lianxidianhua)
        TextView mrltdaLianxidianhua;
        @Bind(R.id.class_mrltda_addgoodscar)
        ImageView mrltdaAddgoodscar;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Registers the single receiver for cart taps, and a later call replaces the earlier one.
     */
    public void addGoodsLisenter(homeAddGoods add)
    {
        this.homeAddGoodsdd=add;
    }
    private homeAddGoods homeAddGoodsdd;
    /**
     * add receives the list position of the tapped row, which the receiver maps back into the
     * result's data list.
     */
    public interface  homeAddGoods {
        public void add(int pos);

    }
}
