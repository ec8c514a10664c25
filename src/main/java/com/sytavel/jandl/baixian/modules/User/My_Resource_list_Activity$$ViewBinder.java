/*
 * Wires a My_Resource_list_Activity to its layout. bind looks up twelve view IDs in source, casts
 * each view to the matching field type and stores it on the target. It also attaches click
 * listeners that forward taps on the back button and the three filter radio buttons to the
 * target's handler methods. unbind clears the same twelve fields so the target stops holding the
 * views. bind must run after the target's layout is set, since every lookup is required.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

/**
 * Generic over T so the same binder serves the activity or a subclass; it writes straight into the
 * activity's package-visible fields, so a renamed or retyped field must change here too.
 */
public class My_Resource_list_Activity$$ViewBinder<T extends My_Resource_list_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent, so a layout
    // missing any of these views stops binding at that view; castView then converts it to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // Debounced listener: a quick burst of taps on the back button does not call backLisenter once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.my_resource_list_left, "field 'myResourceListLeft' and method 'radioLeftLisenter'");
    target.myResourceListLeft = finder.castView(view, R.id.my_resource_list_left, "field 'myResourceListLeft'");
    // Each radio button's click calls its handler in the activity, which recolors the buttons,
    // resets paging to page 1 and reloads the list with that button's status value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.radioLeftLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.my_resource_list_center, "field 'myResourceListCenter' and method 'radioConterLisenter'");
    target.myResourceListCenter = finder.castView(view, R.id.my_resource_list_center, "field 'myResourceListCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.radioConterLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.my_resource_list_right, "field 'myResourceListRight' and method 'radioRightLisenter'");
    target.myResourceListRight = finder.castView(view, R.id.my_resource_list_right, "field 'myResourceListRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.radioRightLisenter();
      }
    });
    // The group and the list, refresh layout and cart views below are only stored; no listener is
    // attached to them here.
    view = finder.findRequiredView(source, R.id.alsm_radiogroup, "field 'alsmRadiogroup'");
    target.alsmRadiogroup = finder.castView(view, R.id.alsm_radiogroup, "field 'alsmRadiogroup'");
    view = finder.findRequiredView(source, R.id.my_resource_list_my_recycler_view, "field 'myResourceListMyRecyclerView'");
    target.myResourceListMyRecyclerView = finder.castView(view, R.id.my_resource_list_my_recycler_view, "field 'myResourceListMyRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_resource_list_swipe_refresh_widget, "field 'myResourceListSwipeRefreshWidget'");
    target.myResourceListSwipeRefreshWidget = finder.castView(view, R.id.my_resource_list_swipe_refresh_widget, "field 'myResourceListSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
  }

  /**
   * Sets every field that bind assigned back to null; the click listeners already set on the views
   * are not removed.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.myResourceListLeft = null;
    target.myResourceListCenter = null;
    target.myResourceListRight = null;
    target.alsmRadiogroup = null;
    target.myResourceListMyRecyclerView = null;
    target.myResourceListSwipeRefreshWidget = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
  }
}
