/*
 * Lists the category entries of one purchase order inside an outer row. Each row shows the entry's
 * C2 name followed by a colon, and beside it the names of its C3 children joined by "、". The outer
 * adapter creates a new instance for each row with that entry's C2 list, and a null list counts as
 * empty. Rows reuse their holder through the view tag, as the outer adapter does.
 */
package com.sytavel.jandl.baixian.modules.Resourcess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.ResourcesFragmentResult;

import java.util.List;

/**
 * 采购单子项适配器
 */
public class ResourcesFragmentAdapterItemAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ResourcesFragmentResult.DataEntity.C2ListEntity> mlist;

    public ResourcesFragmentAdapterItemAdapter(Context context, List<ResourcesFragmentResult.DataEntity.C2ListEntity> list) {
        this.mcontext = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.resourcesfragmentadapter_item_adapter_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null name clears the label rather than leaving text from a recycled row.
        if (mlist.get(position).getC2Name() != null) {
            viewHolder.resourcesfragmentadapterItemAdapterItemType.setText(mlist.get(position).getC2Name() + ":");
        } else {
            viewHolder.resourcesfragmentadapterItemAdapterItemType.setText("");
        }
        if (mlist.get(position).getC3list() != null) {
            String detail = "";
            // Adds "、" after every name except the last. For example, [A, B, C] gives "A、B、C", a
            // single name gives just "A" through the first branch, and an empty list leaves the
            // text empty.
            for (int i = 0; i < mlist.get(position).getC3list().size(); i++) {
                if (mlist.get(position).getC3list().size()==1){
                    detail = detail + mlist.get(position).getC3list().get(i).getC3Name();
                }
                else if (i == mlist.get(position).getC3list().size() - 1) {
                    detail = detail + mlist.get(position).getC3list().get(i).getC3Name();
                } else {
                    detail = detail + mlist.get(position).getC3list().get(i).getC3Name() + "、";
                }

            }
            viewHolder.resourcesfragmentadapterItemAdapterItemXiangxi.setText(detail);
        } else {
            // A null C3 list clears the text so a reused row does not keep the previous entry's
            // details.
            viewHolder.resourcesfragmentadapterItemAdapterItemXiangxi.setText("");
        }




        return view;
    }

    class ViewHolder {
        @Bind(R.id.resourcesfragmentadapter_item_adapter_item_type)
        TextView resourcesfragmentadapterItemAdapterItemType;
        @Bind(R.id.resourcesfragmentadapter_item_adapter_item_xiangxi)
        TextView resourcesfragmentadapterItemAdapterItemXiangxi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
