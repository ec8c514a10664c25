/*
 * Shows product categories as one horizontal row of equal-width labels in a RecyclerView, painting
 * the selected category in the theme colour and the rest white. A click does not change the
 * selection here. It only reports the item's position to the listener given through
 * selectClassLisenter. Any change in highlight therefore comes from isSelect flags set outside
 * this adapter, followed by a rebind.
 */
package com.sytavel.jandl.baixian.modules.Qucotation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.ClassificationResult;

public class QuotationClassAdapter extends RecyclerView.Adapter<QuotationClassAdapter.MyViewHolder> {

    private Activity context;
    private ClassificationResult result;

    public QuotationClassAdapter(Activity context, ClassificationResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quotation_class_adapter_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        //得到屏幕宽度
        Display display = context.getWindowManager().getDefaultDisplay();
        //设置每行多少个
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myViewHolder.className.getLayoutParams();
        // Splits the screen width evenly over all categories with integer division; for example,
        // 1080 px and 4 categories give 270 px each. RecyclerView creates holders only when
        // getItemCount is positive, so the size is at least one here.
        params.width = display.getWidth() / result.getData().size();
        // The cast above needs the label's parent in the item layout to be a LinearLayout, or it
        // throws ClassCastException.
        myViewHolder.className.setLayoutParams(params);
        return myViewHolder;
    }

    /**
     * setBackground exists only from API 16, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (result.getData().get(position).getIsSelect()) {
            holder.className.setBackground(context.getResources().getDrawable(R.color.theme));
        } else {
            holder.className.setBackground(context.getResources().getDrawable(R.color.white));
        }
        if (result.getData().get(position).getProductClassName() != null) {
            holder.className.setText(result.getData().get(position).getProductClassName());
        } else {
            holder.className.setText("");
        }
        holder.className.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the value captured at bind time. selectClass must be
                // registered before the first click, because it is read here without a check.
                selectClass.selectpositon(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.getData() != null ? result.getData().size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView className;

        public MyViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.quotationnfragment_class_adapter_item_name);
        }
    }

    private SelectClass selectClass;


    public void selectClassLisenter(SelectClass selectClass) {
        this.selectClass = selectClass;
    }

    public interface SelectClass {
        void selectpositon(int position);
    }

}
