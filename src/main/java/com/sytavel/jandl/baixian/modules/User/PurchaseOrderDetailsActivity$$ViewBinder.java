/*
 * Binds the order-details screen. It finds the four top-bar views and the list view by id, stores
 * each in the matching field of a PurchaseOrderDetailsActivity, and sends clicks on top_back to
 * backLisenter through a debouncing listener. bind fails at the first id that is missing or holds
 * the wrong widget type, and unbind sets the same five fields back to null.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class PurchaseOrderDetailsActivity$$ViewBinder<T extends PurchaseOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // This view also receives the listener below, which is why its description names the method as
    // well as the field.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.pod_listview, "field 'podListview'");
    target.podListview = finder.castView(view, R.id.pod_listview, "field 'podListview'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.podListview = null;
  }
}
