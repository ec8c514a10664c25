/*
 * Connects the two TextView fields of the follow-list row holder to views in an inflated row. bind
 * looks each one up by resource id, failing if it is absent, and casts it into its field. unbind
 * sets both fields back to null, so the holder no longer references the row's views.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class My_Follow_Adater_ListView_Adater$ViewHolder$$ViewBinder<T extends My_Follow_Adater_ListView_Adater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what a failed lookup reports, so a missing id in the row
    // layout is reported by field name.
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_listview_item_three_typename, "field 'myFollowAdapterItemListviewItemThreeTypename'");
    target.myFollowAdapterItemListviewItemThreeTypename = finder.castView(view, R.id.my_follow_adapter_item_listview_item_three_typename, "field 'myFollowAdapterItemListviewItemThreeTypename'");
    view = finder.findRequiredView(source, R.id.my_follow_adapter_item_listview_item_three_Detailed, "field 'myFollowAdapterItemListviewItemThreeDetailed'");
    target.myFollowAdapterItemListviewItemThreeDetailed = finder.castView(view, R.id.my_follow_adapter_item_listview_item_three_Detailed, "field 'myFollowAdapterItemListviewItemThreeDetailed'");
  }

  /**
   * Only the references are dropped and the views are left as they are; calling setText through
   * the holder after this needs a new bind first.
   */
  @Override public void unbind(T target) {
    target.myFollowAdapterItemListviewItemThreeTypename = null;
    target.myFollowAdapterItemListviewItemThreeDetailed = null;
  }
}
