/*
 * Fills the five view fields of a follow-list row holder from the row's inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredView, so a row layout lacking any of
 * these ids fails at bind time, with the quoted field name in the message, rather than later
 * through a null field. castView then converts each found view to the field's declared type:
 * TextView, Button, ListView or RelativeLayout.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class My_Follow_Adapter$ViewHolder$$ViewBinder<T extends My_Follow_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_gongsi_name, "field 'myFollowAdapterItemGongsiName'");
    target.myFollowAdapterItemGongsiName = finder.castView(view, R.id.my_follow_adapter_item_gongsi_name, "field 'myFollowAdapterItemGongsiName'");
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_quxiao_button, "field 'myFollowAdapterItemQuxiaoButton'");
    target.myFollowAdapterItemQuxiaoButton = finder.castView(view, R.id.my_follow_adapter_item_quxiao_button, "field 'myFollowAdapterItemQuxiaoButton'");
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_time, "field 'myFollowAdapterItemTime'");
    target.myFollowAdapterItemTime = finder.castView(view, R.id.my_follow_adapter_item_time, "field 'myFollowAdapterItemTime'");
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_listview, "field 'myFollowAdapterItemListview'");
    target.myFollowAdapterItemListview = finder.castView(view, R.id.my_follow_adapter_item_listview, "field 'myFollowAdapterItemListview'");
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.my_follow_adapter_item_layout, "field 'layout'");
  }

  /**
   * Nulls the same five fields that bind filled, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.myFollowAdapterItemGongsiName = null;
    target.myFollowAdapterItemQuxiaoButton = null;
    target.myFollowAdapterItemTime = null;
    target.myFollowAdapterItemListview = null;
    target.layout = null;
  }
}
