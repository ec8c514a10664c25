/*
 * Copies the views of the follow-list screen into the matching fields of a My_Follow_Activity, and
 * undoes that on unbind. bind looks up each required view by id, casts it to the field's declared
 * type and stores it. The back arrow also gets a click listener that calls backLisenter. unbind
 * clears the same six fields so the activity no longer holds the views.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;

public class My_Follow_Activity$$ViewBinder<T extends My_Follow_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap on the back arrow reaches backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.my_follow_listview, "field 'myFollowListview'");
    target.myFollowListview = finder.castView(view, R.id.my_follow_listview, "field 'myFollowListview'");
    view = finder.findRequiredView(source, R.id.my_follow_swipe_refresh_widget, "field 'myFollowSwipeRefreshWidget'");
    target.myFollowSwipeRefreshWidget = finder.castView(view, R.id.my_follow_swipe_refresh_widget, "field 'myFollowSwipeRefreshWidget'");
  }

  /**
   * Clears exactly the fields bind set; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.myFollowListview = null;
    target.myFollowSwipeRefreshWidget = null;
  }
}
