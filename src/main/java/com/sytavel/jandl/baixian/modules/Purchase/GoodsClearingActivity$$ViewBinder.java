/*
 * Copies the activity's title-bar views and its list view from the inflated layout into the
 * matching fields of the target activity. bind looks up each view by resource id in source and
 * casts it to the field's type, and unbind sets the same five fields back to null so the views are
 * no longer referenced.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class GoodsClearingActivity$$ViewBinder<T extends GoodsClearingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id, so each id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.goods_clear_list, "field 'goodsClearList'");
    target.goodsClearList = finder.castView(view, R.id.goods_clear_list, "field 'goodsClearList'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.goodsClearList = null;
  }
}
