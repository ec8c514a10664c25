/*
 * Lists the second-level categories of one resource form, one row per category, each showing its
 * name and the names of its third-level categories joined into one line. Rows are inflated once,
 * their TextViews are bound through ButterKnife into a ViewHolder kept as the view's tag, and the
 * texts are reset on every getView.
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
import com.sytavel.jandl.baixian.entity.MyResourceListResult;

import java.util.List;

public class My_Resource_list_adapter_listview_adapter extends BaseAdapter {
    private Context mcontext;
    private List<MyResourceListResult.DataEntity.C2ListEntity> mlist;
    public My_Resource_list_adapter_listview_adapter(Context context, List<MyResourceListResult.DataEntity.C2ListEntity> list) {
        this.mcontext = context;
        this.mlist=list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mlist!=null?mlist.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters are not applied. The
            // outer height helper measures these rows with unspecified specs.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_resource_list_adapter_item_getview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null name is set to empty text so that a recycled row does not show a previous
        // category.
        if (mlist.get(position).getC2Name()!=null)
            viewHolder.mrlaig2list.setText(mlist.get(position).getC2Name());
        else
            viewHolder.mrlaig2list.setText("");
        if (mlist.get(position).getC3list()!=null){
            String  threeCatequeryName="";
            // Joins third-level names with "、" between them and none after the last. For example,
            // A, B and C give "A、B、C", and a single name gives just that name.
            for (int i=0;i<mlist.get(position).getC3list().size();i++){
                if ( mlist.get(position).getC3list().size()==1){
                    threeCatequeryName+=mlist.get(position).getC3list().get(i).getC3Name();
                }else if (i  == mlist.get(position).getC3list().size()-1 ){
                    threeCatequeryName+=mlist.get(position).getC3list().get(i).getC3Name();
                }else{
                    threeCatequeryName+=mlist.get(position).getC3list().get(i).getC3Name()+"、";
                }
            }
            viewHolder.mrlaig3list.setText(threeCatequeryName);
        } else {
            viewHolder.mrlaig3list.setText("");
        }
        return convertView;
    }
    /**
     * Both fields are filled by ButterKnife.bind in the constructor, matched by the ids in their
     * annotations.
     */
    class ViewHolder {
        @Bind(R.id.mrlaig_2list)
        TextView mrlaig2list;
        @Bind(R.id.mrlaig_3list)
        TextView mrlaig3list;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
