/*
 * Connects the six top-bar views of a HomepageFragment to its annotated fields. bind looks up each
 * id in source, which fails if a required view is absent, and casts the view into the matching
 * field; unbind sets the same six fields back to null.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class HomepageFragment$$ViewBinder<T extends HomepageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field, so the error raised for a missing or wrongly
    // typed view says which binding failed.
    view = finder.findRequiredView(source,R.id.top_title,"field 'topTitle'");
    target.topTitle =finder.castView(view,R.id.top_title,"field 'topTitle'");
    view = finder.findRequiredView(source,R.id.top_back,"field 'topBack'");
    target.topBack =finder.castView(view,R.id.top_back,"field 'topBack'");
    view = finder.findRequiredView(source,R.id.top_menu,"field 'topMenu'");
    target.topMenu =finder.castView(view,R.id.top_menu,"field 'topMenu'");
    view = finder.findRequiredView(source,R.id.top_goodscar_number,"field 'topGoodscarNumber'");
    target.topGoodscarNumber =finder.castView(view,R.id.top_goodscar_number,"field 'topGoodscarNumber'");
    view = finder.findRequiredView(source,R.id.top_goodscar_layout,"field 'topGoodscarLayout'");
    target.topGoodscarLayout =finder.castView(view,R.id.top_goodscar_layout,"field 'topGoodscarLayout'");
    view = finder.findRequiredView(source,R.id.top_more,"field 'topMore'");
    target.topMore =finder.castView(view,R.id.top_more,"field 'topMore'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method; after it the top-bar
   * fields are null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.topMore = null;
  }
}
