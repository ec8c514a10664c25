/*
 * Connects the views of the supply-orders screen to the activity's fields, routes three clicks to
 * its handlers, and clears those fields again on unbind. bind looks up each view by resource id in
 * the source, casts it to the field's type and stores it. The back button and the two filter radio
 * buttons also get click listeners that call backLisenter, leftLisenter and rightLisenter. unbind
 * nulls the same nine fields, so the activity stops holding references to its views.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class MySupplyOrdersActivity$$ViewBinder<T extends MySupplyOrdersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reusing the single view local is correct because each listener is attached to the view just
   * found, before the next lookup overwrites the local. The quoted descriptions only feed the
   * finder's error message, which names the field or method that could not be bound when a
   * required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap on back runs backLisenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.msoa_radiogroup_left_radio, "field 'msoaRadiogroupLeftRadio' and method 'leftLisenter'");
    target.msoaRadiogroupLeftRadio = finder.castView(view, R.id.msoa_radiogroup_left_radio, "field 'msoaRadiogroupLeftRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.msoa_radiogroup_right_radio, "field 'msoaRadiogroupRightRadio' and method 'rightLisenter'");
    target.msoaRadiogroupRightRadio = finder.castView(view, R.id.msoa_radiogroup_right_radio, "field 'msoaRadiogroupRightRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.msoa_radiogroup, "field 'msoaRadiogroup'");
    target.msoaRadiogroup = finder.castView(view, R.id.msoa_radiogroup, "field 'msoaRadiogroup'");
    view = finder.findRequiredView(source, R.id.msoa_listview, "field 'msoaListview'");
    target.msoaListview = finder.castView(view, R.id.msoa_listview, "field 'msoaListview'");
    view = finder.findRequiredView(source, R.id.msoa_swipe_refresh_widget, "field 'msoaSwipeRefreshWidget'");
    target.msoaSwipeRefreshWidget = finder.castView(view, R.id.msoa_swipe_refresh_widget, "field 'msoaSwipeRefreshWidget'");
  }

  /**
   * These are the same nine fields that bind assigns; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.msoaRadiogroupLeftRadio = null;
    target.msoaRadiogroupRightRadio = null;
    target.msoaRadiogroup = null;
    target.msoaListview = null;
    target.msoaSwipeRefreshWidget = null;
  }
}
