/*
 * Feeds a ListView with rows built from a MyResourceListThroughtDetailedProductResult, filling one
 * inflated row layout per data entry through a reusable ViewHolder. The constructor or Update
 * supplies the result, and getCount reports its size. getView copies each entry's text fields into
 * the row and substitutes empty text for nulls. When type is 1, it also shows a percentage derived
 * from getBodong and an add-to-cart image whose click reports the row position to the listener
 * registered with addGoodsLisenter.
 */
package com.sytavel.jandl.baixian.modules.User;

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
import com.sytavel.jandl.baixian.entity.GoodsNumberResult;
import com.sytavel.jandl.baixian.entity.MyResourceListThroughtDetailedProductResult;

/**
 * 我的资源列表页面，第二级页面adapter
 */
public class My_Resource_List_Throught_Detailed_Adapter extends BaseAdapter {
    public static final String MTAG="My_Resource_List_Throught_Detailed_Adapter";
    private Context mcontext ;
    /**
     * Holds the current data source. It may be null, in which case getCount reports 0 and getView
     * fills nothing.
     */
    private MyResourceListThroughtDetailedProductResult mresult ;
    private CustomProgressDialog dialog = null;
    private GoodsNumberResult goodsNumberResult;
    /**
     * Only the value 1 switches on the bodong text and the add-to-cart image in getView; any other
     * value leaves those widgets' visibility untouched.
     */
    private int type;
public My_Resource_List_Throught_Detailed_Adapter(Context context,MyResourceListThroughtDetailedProductResult result,int t) {
    this.mcontext = context;
    this.mresult = result;
    this.type = t;
}

    /**
     * Replaces the whole result rather than merging into it, then notifies the list so it calls
     * getCount and getView again.
     */
    public void  Update(MyResourceListThroughtDetailedProductResult result){
        this.mresult  =result;
        notifyDataSetChanged();
}

    @Override
    public int getCount() {
        // Both the result and its data list must be non-null for rows to appear; otherwise the
        // list shows nothing.
        if(mresult!=null && mresult.getData()!=null) {
            return mresult.getData().size();
        }
        else{
            return 0;
        }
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
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag, while a recycled row reuses
        // its tagged holder, so lookups happen once per row view.
        if(convertView==null){
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_resource_list_throught_detailed_adapter,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(mresult !=null){

            // Null strings are written as empty text so a recycled row does not keep the previous
            // entry's value; the same pattern repeats for the fields below.
            if(mresult.getData().get(position).getProductName() !=null){

                holder.mrltdaTitle.setText(mresult.getData().get(position).getProductName());
            }else{ holder.mrltdaTitle.setText(""); }
            // The price is first shown alone, and a non-null currency overwrites it; for example,
            // price 12.5 with currency "USD" becomes "12.5USD/KG".
            if(mresult.getData().get(position).getPrice()+""!=null){

                holder.mrltdaDanjia.setText(mresult.getData().get(position).getPrice()+"");
                if(mresult.getData().get(position).getCurrency()!=null){
                    holder.mrltdaDanjia.setText(mresult.getData().get(position).getPrice()+mresult.getData().get(position).getCurrency()+"/KG");
                }
            }
            if(mresult.getData().get(position).getPlace()!=null){
                holder.mrltdaShengchandi.setText(mresult.getData().get(position).getPlace());
            }else{ holder.mrltdaShengchandi.setText(""); }
            if(mresult.getData().get(position).getModel()!=null){
                holder.mrltdaGuigexinghao.setText(mresult.getData().get(position).getModel());
            }else{ holder.mrltdaGuigexinghao.setText(""); }
            if(mresult.getData().get(position).getCargoType()!=null){
                holder.mrltdaQixianhuo.setText(mresult.getData().get(position).getCargoType());
            }else{ holder.mrltdaQixianhuo.setText(""); }
            // The quantity always gets a "KG" suffix, so 300 is shown as "300KG".
            if(mresult.getData().get(position).getQuantity()+""!=null){
                holder.mrltdaKucunshuliang.setText(mresult.getData().get(position).getQuantity()+"KG");
            }
            if(mresult.getData().get(position).getBrand()!=null){
                holder.mrltdaPingpai.setText(mresult.getData().get(position).getBrand());
            }else{ holder.mrltdaPingpai.setText(""); }
            if(mresult.getData().get(position).getProductLevel()!=null){
                holder.mrltdaJibie.setText(mresult.getData().get(position).getProductLevel());
            }else{ holder.mrltdaJibie.setText(""); }
            if(mresult.getData().get(position).getWarehouse()!=null){
                holder.mrltdaCangku.setText(mresult.getData().get(position).getWarehouse());
            }else{ holder.mrltdaCangku.setText(""); }
            if(mresult.getData().get(position).getRemark()!=null){
                holder.mrltdaBeizhu.setText(mresult.getData().get(position).getRemark());
            }else{ holder.mrltdaBeizhu.setText(""); }
            // Every statement inside this branch runs only when type is 1, including the click
            // handler.
            if (type==1) {
                holder.mrltdaBodong_hint.setVisibility(View.VISIBLE);

                if(mresult.getData().get(position).getBodong()!=null){
                    // The value is turned into a string and parsed back to a Double, so its text
                    // form must be numeric or parseDouble throws.
                    String  bodong = String.valueOf(mresult.getData().get(position).getBodong());
                    Double s = Double.parseDouble(bodong);
                    // Values above 1 are capped at "100%". Otherwise the value is scaled by 100
                    // and appended as a double, so 0.5 shows "50.0%" and exactly 1 shows "100.0%".
                    if(s>1){
                        holder.mrltdaBodong.setText("100%");
                    }else {

                        holder.mrltdaBodong.setText((s*100)+"%");
                    }

                }else{

                    holder.mrltdaBodong.setText("--");
                }

                holder.mrltdaAddgoodscar.setVisibility(View.VISIBLE);
                holder.mrltdaAddgoodscar.setImageResource(R.mipmap.xz_add_car);
                // The final copy of the position lets the anonymous listener report the row this
                // view currently shows; rebinding a recycled view replaces the listener with one
                // for the new position.
                final int tmp = position;
                //添加购物车点击事件
                holder.mrltdaAddgoodscar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row index to the listener from addGoodsLisenter; the index
                        // can be used to fetch the entry from the same data list.
                        add.add(tmp);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Holds the widgets of one row so getView can set text without searching the view tree each
     * time.
     */
    class ViewHolder {
        @Bind(R.id.mrltda_title)
        TextView mrltdaTitle;
        @Bind(R.id.mrltda_danjia)
        TextView mrltdaDanjia;
        @Bind(R.id.mrltda_textview1)
        TextView  mrltdaTextview1;
        @Bind(R.id.mrltda_shengchandi)
        TextView  mrltdaShengchandi;
        @Bind(R.id.mrltda_textview2)
        TextView  mrltdaTextview2;
        @Bind(R.id.mrltda_guigexinghao)
        TextView  mrltdaGuigexinghao;
        @Bind(R.id.mrltda_textview3)
        TextView  mrltdaTextview3;
        @Bind(R.id.mrltda_kucunshuliang)
        TextView  mrltdaKucunshuliang;
        @Bind(R.id.mrltda_textview4)
        TextView  mrltdaTextview4;
        @Bind(R.id.mrltda_qixianhuo)
        TextView  mrltdaQixianhuo;
        @Bind(R.id.mrltda_textview5)
        TextView  mrltdaTextview5;
        @Bind(R.id.mrltda_pingpai)
        TextView  mrltdaPingpai;
        @Bind(R.id.mrltda_textview6)
        TextView  mrltdaTextview6;
        @Bind(R.id.mrltda_jibie)
        TextView  mrltdaJibie;
        @Bind(R.id.mrltda_textview7)
        TextView  mrltdaTextview7;
        @Bind(R.id.mrltda_cangku)
        TextView  mrltdaCangku;
        @Bind(R.id.mrltda_bodong)
        TextView  mrltdaBodong;
        @Bind(R.id.mrltda_textview8)
        TextView  mrltdaBodong_hint;
        @Bind(R.id.mrltda_beizhu)
        TextView  mrltdaBeizhu;
        @Bind(R.id.mrltda_addgoodscar)
        ImageView mrltdaAddgoodscar;


        /**
         * ButterKnife fills every annotated field from the given row view here, before the holder
         * is stored as the row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 实现添加购物车
     */
    public interface addGoods{
        void add( int pos );

    }
    /**
     * Set only through addGoodsLisenter and read inside the click handler, so it must be
     * registered before a row's add-to-cart image is clicked.
     */
    private addGoods add;

    /**
     * Stores a single listener; a second call replaces the first for all rows, including rows
     * already drawn.
     */
    public void addGoodsLisenter(addGoods add){
        this.add = add;
    }

}
