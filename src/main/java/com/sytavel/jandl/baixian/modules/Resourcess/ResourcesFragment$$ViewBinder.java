/*
 * A ButterKnife view binder for ResourcesFragment. bind walks the fragment's inflated view, looks
 * up each listed id, casts it to the matching field's type and stores it on the target. For four
 * filter labels and the search icon it also attaches debounced click listeners that call the
 * fragment's handler methods. unbind sets the same fields back to null. The fragment's
 * ButterKnife.bind and ButterKnife.unbind calls drive these two methods, so bind must run on a
 * view that contains every listed id.
 */
package com.sytavel.jandl.baixian.modules.Resourcess;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

/**
 * T is bounded by ResourcesFragment so the binder can write the fragment's package-private fields
 * directly. The fragment's list view field carries no binding, so it does not appear here and the
 * fragment looks it up itself.
 */
public class ResourcesFragment$$ViewBinder<T extends ResourcesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, which fails with an error containing the quoted
   * description when source lacks that id. A layout change that drops any of these ids therefore
   * breaks the fragment at bind time instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    view = finder.findRequiredView(source, R.id.resourcesfragment_et_input_seek, "field 'resourcesfragmentEtInputSeek'");
    target.resourcesfragmentEtInputSeek = finder.castView(view, R.id.resourcesfragment_et_input_seek, "field 'resourcesfragmentEtInputSeek'");
    // Where an id carries both a field and a click method, the description names both. The
    // listener goes on the same found view right after the field is set.
    view = finder.findRequiredView(source, R.id.resourcesfragment_iv_seek, "field 'resourcesfragmentIvSeek' and method 'searchLisenter'");
    target.resourcesfragmentIvSeek = finder.castView(view, R.id.resourcesfragment_iv_seek, "field 'resourcesfragmentIvSeek'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs, so a quick double
    // tap on the search icon triggers one searchLisenter call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.resourcesfragment_search_layout, "field 'resourcesfragmentSearchLayout'");
    target.resourcesfragmentSearchLayout = finder.castView(view, R.id.resourcesfragment_search_layout, "field 'resourcesfragmentSearchLayout'");
    view = finder.findRequiredView(source, R.id.resourcesfragment_city, "field 'resourcesfragmentCity' and method 'selectCityLisenter'");
    target.resourcesfragmentCity = finder.castView(view, R.id.resourcesfragment_city, "field 'resourcesfragmentCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCityLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.resourcesfragment_type, "field 'resourcesfragmentType' and method 'typeLisenter'");
    target.resourcesfragmentType = finder.castView(view, R.id.resourcesfragment_type, "field 'resourcesfragmentType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.resourcesfragment_chanping, "field 'resourcesfragmentChanping' and method 'chanpingLisneter'");
    target.resourcesfragmentChanping = finder.castView(view, R.id.resourcesfragment_chanping, "field 'resourcesfragmentChanping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chanpingLisneter();
      }
    });
    view = finder.findRequiredView(source, R.id.resourcesfragment_chandi, "field 'resourcesfragmentChandi' and method 'chandiLisneter'");
    target.resourcesfragmentChandi = finder.castView(view, R.id.resourcesfragment_chandi, "field 'resourcesfragmentChandi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chandiLisneter();
      }
    });
    view = finder.findRequiredView(source, R.id.resourcesfragment_tv_info_number, "field 'resourcesfragmentTvInfoNumber'");
    target.resourcesfragmentTvInfoNumber = finder.castView(view, R.id.resourcesfragment_tv_info_number, "field 'resourcesfragmentTvInfoNumber'");
    // The fragment declares this field as RefreshLayout, so castView fails with this description
    // if the layout holds a view of another type under this id.
    view = finder.findRequiredView(source, R.id.resourcesfragment_purchase_refresh_widget, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, R.id.resourcesfragment_purchase_refresh_widget, "field 'swipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.resourcesfragment_layout, "field 'resourcesfragmentLayout'");
    target.resourcesfragmentLayout = finder.castView(view, R.id.resourcesfragment_layout, "field 'resourcesfragmentLayout'");
  }

  /**
   * Clears exactly the sixteen fields bind set. The click listeners attached in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.resourcesfragmentEtInputSeek = null;
    target.resourcesfragmentIvSeek = null;
    target.resourcesfragmentSearchLayout = null;
    target.resourcesfragmentCity = null;
    target.resourcesfragmentType = null;
    target.resourcesfragmentChanping = null;
    target.resourcesfragmentChandi = null;
    target.resourcesfragmentTvInfoNumber = null;
    target.swipeRefreshWidget = null;
    target.resourcesfragmentLayout = null;
  }
}
