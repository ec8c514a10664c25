/*
 * Looks up each of the activity's ten bound views by resource id in the source passed to bind and
 * stores it in the matching field of the target. Four of those views also get a click listener
 * that calls the target's handler method. unbind clears the same ten fields.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class My_Participate_In_Purchase_order_Activity$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.User.My_Participate_In_Purchase_order_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each click listener must be attached
   * right after its own lookup and before the variable is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and the handler, and it appears in the error
    // ButterKnife raises when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.mpipo_left, "field 'mpipoLeft' and method 'leftLisenter'");
    target.mpipoLeft = finder.castView(view, R.id.mpipo_left, "field 'mpipoLeft'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches leftLisenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.mpipo_center, "field 'mpipoCenter' and method 'centerLisenter'");
    target.mpipoCenter = finder.castView(view, R.id.mpipo_center, "field 'mpipoCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.centerLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.mpipo_right, "field 'mpipoRight' and method 'rightLisenter'");
    target.mpipoRight = finder.castView(view, R.id.mpipo_right, "field 'mpipoRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightLisenter();
      }
    });
    // The radio group, list, title, menu, more and refresh views are only assigned to fields; none
    // of them gets a listener here.
    view = finder.findRequiredView(source, R.id.mpipo_radiogroup, "field 'mpipoRadiogroup'");
    target.mpipoRadiogroup = finder.castView(view, R.id.mpipo_radiogroup, "field 'mpipoRadiogroup'");
    view = finder.findRequiredView(source, R.id.mpipo_listview, "field 'mpipoListview'");
    target.mpipoListview = finder.castView(view, R.id.mpipo_listview, "field 'mpipoListview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.mpipo_swipe_refresh_widget, "field 'mpipoSwipeRefreshWidget'");
    target.mpipoSwipeRefreshWidget = finder.castView(view, R.id.mpipo_swipe_refresh_widget, "field 'mpipoSwipeRefreshWidget'");
  }

  /**
   * Only the fields are nulled, and the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mpipoLeft = null;
    target.mpipoCenter = null;
    target.mpipoRight = null;
    target.mpipoRadiogroup = null;
    target.mpipoListview = null;
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.mpipoSwipeRefreshWidget = null;
  }
}
