/*
 * Connects HomeClassDetailsActivity's view fields to the views of its layout and attaches its
 * click handlers. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it on the target. Four of those views also get a click listener that calls a method on
 * the target. unbind sets the same fourteen fields back to null, so bind must run before the
 * fields are used and unbind must run after the views are no longer needed.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;

/**
 * The type parameter ties this binder to the activity or a subclass, so it can assign the
 * package-visible fields and call the handler methods directly.
 */
public class HomeClassDetailsActivity$$ViewBinder<T extends HomeClassDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here. The
   * quoted description is used only to build that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps on the back arrow
    // calls backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    // The same view is both the field and the click source, so the listener is attached to the
    // view just looked up and not to a second lookup.
    view = finder.findRequiredView(source, R.id.home_calss_oneList, "field 'homeCalssOneList' and method 'oneListLisenter'");
    target.homeCalssOneList = finder.castView(view, R.id.home_calss_oneList, "field 'homeCalssOneList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oneListLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.home_calss_twoList, "field 'homeCalssTwoList' and method 'twoListLisenter'");
    target.homeCalssTwoList = finder.castView(view, R.id.home_calss_twoList, "field 'homeCalssTwoList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.twoListLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.home_class_input_seek, "field 'homeClassInputSeek'");
    target.homeClassInputSeek = finder.castView(view, R.id.home_class_input_seek, "field 'homeClassInputSeek'");
    // The search icon gets a click handler, while the text box above it is only stored for reading
    // its text.
    view = finder.findRequiredView(source, R.id.home_class_iv_seek, "field 'homeClassIvSeek' and method 'searchLisenter'");
    target.homeClassIvSeek = finder.castView(view, R.id.home_class_iv_seek, "field 'homeClassIvSeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.resourcesfragment_search_layout, "field 'resourcesfragmentSearchLayout'");
    target.resourcesfragmentSearchLayout = finder.castView(view, R.id.resourcesfragment_search_layout, "field 'resourcesfragmentSearchLayout'");
    view = finder.findRequiredView(source, R.id.home_class_tv_info_number, "field 'homeClassTvInfoNumber'");
    target.homeClassTvInfoNumber = finder.castView(view, R.id.home_class_tv_info_number, "field 'homeClassTvInfoNumber'");
    view = finder.findRequiredView(source, R.id.home_class_listview, "field 'homeClassListview'");
    target.homeClassListview = finder.castView(view, R.id.home_class_listview, "field 'homeClassListview'");
    view = finder.findRequiredView(source, R.id.home_class_refresh_widget, "field 'homeClassRefreshWidget'");
    target.homeClassRefreshWidget = finder.castView(view, R.id.home_class_refresh_widget, "field 'homeClassRefreshWidget'");
  }

  /**
   * Only these fields are cleared; the click listeners stay on the views and still hold the target
   * until the views themselves go away.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.homeCalssOneList = null;
    target.homeCalssTwoList = null;
    target.homeClassInputSeek = null;
    target.homeClassIvSeek = null;
    target.resourcesfragmentSearchLayout = null;
    target.homeClassTvInfoNumber = null;
    target.homeClassListview = null;
    target.homeClassRefreshWidget = null;
  }
}
