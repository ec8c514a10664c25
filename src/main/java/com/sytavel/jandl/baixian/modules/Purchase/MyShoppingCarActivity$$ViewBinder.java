/*
 * Links the cart screen's four title-bar views to the activity's fields by resource ID and routes
 * taps on the back arrow to the activity's back handler. unbind clears the same four fields so the
 * views can be released.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class MyShoppingCarActivity$$ViewBinder<T extends MyShoppingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent, so all four
    // title-bar IDs must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
    target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
    view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1' and method 'backLisenter'");
    target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
    target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
    view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1'");
    target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
  }

  @Override public void unbind(T target) {
    target.topTitle1 = null;
    target.topBack1 = null;
    target.topMenu1 = null;
    target.topMore1 = null;
  }
}
