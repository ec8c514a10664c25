/*
 * Backs a ListView with a list of followed entries, one row per entry. Each row shows the entry's
 * C2 name followed by a colon, and its C3 names joined with "、". getCount treats a null list as
 * empty. getView inflates a row only when no recycled view is passed, and keeps a ViewHolder in
 * the view's tag so later reuses skip the view lookups. The holder's two TextViews are bound from
 * the row layout by ButterKnife when the holder is built.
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
import com.sytavel.jandl.baixian.entity.MyFollowResult;

import java.util.List;

public class My_Follow_Adater_ListView_Adater extends BaseAdapter {
    private Context mcontext;
    private List<MyFollowResult.DataEntity.C2ListEntity> mlist;

    public My_Follow_Adater_ListView_Adater(Context mcontext, List<MyFollowResult.DataEntity.C2ListEntity> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows; getItem and getView index mlist directly and rely on
        // being asked only for positions below this count.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular entry.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            // Inflating with a null parent means the layout root's XML layout params are not
            // applied to the row.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_follow_adapter_item_listview_item,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Both branches write text because a recycled row would otherwise keep the previous
        // entry's name.
        if(mlist.get(position).getC2Name()!=null){
            vh.myFollowAdapterItemListviewItemThreeTypename.setText(mlist.get(position).getC2Name()+":");
        }else {
            vh.myFollowAdapterItemListviewItemThreeTypename.setText("");
        }
        // An empty C3 list leaves C3Name as "", so the row shows blank text, the same as the null
        // case below.
        if(mlist.get(position).getC3list()!=null){
            String C3Name = "";
            // The separator follows every name except the last: names A, B, C give "A、B、C", and a
            // single name A gives "A".
            for (int i = 0; i < mlist.get(position).getC3list().size(); i++){
                if (mlist.get(position).getC3list().size() == 1){
                    C3Name = C3Name + mlist.get(position).getC3list().get(i).getC3Name();
                }else if(i == mlist.get(position).getC3list().size() -1) {
                    C3Name = C3Name + mlist.get(position).getC3list().get(i).getC3Name();
                }else {
                    C3Name = C3Name + mlist.get(position).getC3list().get(i).getC3Name()+"、";
                }
            }
            vh.myFollowAdapterItemListviewItemThreeDetailed.setText(C3Name);
        }else {
            vh.myFollowAdapterItemListviewItemThreeDetailed.setText("");
        }
        return convertView;
    }
    /**
     * Caches the row's two TextViews so getView can fill them without searching the view tree on
     * each reuse.
     */
    class ViewHolder {
        @Bind(R.id.my_follow_adapter_item_listview_item_three_typename)
        TextView myFollowAdapterItemListviewItemThreeTypename;
        @Bind(R.id.my_follow_adapter_item_listview_item_three_Detailed)
        TextView myFollowAdapterItemListviewItemThreeDetailed;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
