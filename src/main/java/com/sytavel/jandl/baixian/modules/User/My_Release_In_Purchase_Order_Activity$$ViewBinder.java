/*
 * Connects the activity's annotated fields and click handlers to the views of its inflated layout.
 * bind looks up each of twelve ids in source through the finder, casts each view to its field's
 * type and stores it on the target. For the back button and the three tab buttons it also sets a
 * click listener that calls the matching activity method. unbind clears the same twelve fields, so
 * the fields hold views only between a bind and the next unbind.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;

public class My_Release_In_Purchase_Order_Activity$$ViewBinder<T extends My_Release_In_Purchase_Order_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides where views are searched, such as an activity's content or a given view,
   * and source is the object it searches. Every lookup result is written straight onto target's
   * package-visible fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted text names the
    // field, and the method where one is bound, in that failure message; castView reports a view
    // whose type does not match the field in the same way.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // moved on, so a fast double tap calls backLisenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.mripo_left, "field 'mripoLeft' and method 'leftLisenter'");
    target.mripoLeft = finder.castView(view, R.id.mripo_left, "field 'mripoLeft'");
    // Each tab button's click goes to its own activity method, which sets the filter and reloads
    // the list. The radio group itself gets no listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.mripo_center, "field 'mripoCenter' and method 'centerLisenter'");
    target.mripoCenter = finder.castView(view, R.id.mripo_center, "field 'mripoCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.centerLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.mripo_right, "field 'mripoRight' and method 'rightLisenter'");
    target.mripoRight = finder.castView(view, R.id.mripo_right, "field 'mripoRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.mripo_radiogroup, "field 'mripoRadiogroup'");
    target.mripoRadiogroup = finder.castView(view, R.id.mripo_radiogroup, "field 'mripoRadiogroup'");
    view = finder.findRequiredView(source, R.id.mripo_listview, "field 'mripoListview'");
    target.mripoListview = finder.castView(view, R.id.mripo_listview, "field 'mripoListview'");
    view = finder.findRequiredView(source, R.id.mripo_swipe_refresh_widget, "field 'mripoSwipeRefreshWidget'");
    target.mripoSwipeRefreshWidget = finder.castView(view, R.id.mripo_swipe_refresh_widget, "field 'mripoSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.mripoLeft = null;
    target.mripoCenter = null;
    target.mripoRight = null;
    target.mripoRadiogroup = null;
    target.mripoListview = null;
    target.mripoSwipeRefreshWidget = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
  }
}
