/*
 * Connects the quotation screen's layout to its fragment. bind looks up each view by resource id
 * in the given source, casts it to the type of the matching field and stores it on the target.
 * unbind later sets those same 21 fields back to null. The two top toggle buttons also get click
 * listeners that call the target's leftLisneter and righeLisenter, so bind must run after the
 * layout is inflated and before either handler can fire.
 */
package com.sytavel.jandl.baixian.modules.Qucotation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;

/**
 * Generic over T so that any subclass of QuotationFragment can be bound. The fields are written
 * directly from this class, so they must be non-private and visible from this package.
 */
public class QuotationFragment$$ViewBinder<T extends QuotationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root that ButterKnife.bind passes in, and finder searches it. Every
   * lookup is required, so if the layout lacks any of these ids the call fails instead of leaving
   * a field null. The quoted string only names the field and method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each value is needed only between its find
    // and its cast.
    View view;
    // castView checks the found view against the field's declared type, so changing a widget type
    // in the layout without changing the field fails here at bind time.
    view = finder.findRequiredView(source, R.id.top2_title, "field 'top2Title'");
    target.top2Title = finder.castView(view, R.id.top2_title, "field 'top2Title'");
    view = finder.findRequiredView(source, R.id.top2_radioButton_left, "field 'top2RadioButtonLeft' and method 'leftLisneter'");
    target.top2RadioButtonLeft = finder.castView(view, R.id.top2_radioButton_left, "field 'top2RadioButtonLeft'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs leftLisneter once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.leftLisneter();
        }
      });
    // Same pattern for the right button: it is stored in its field and taps are routed to
    // righeLisenter.
    view = finder.findRequiredView(source, R.id.top2_radioButton_right, "field 'top2RadioButtonRight' and method 'righeLisenter'");
    target.top2RadioButtonRight = finder.castView(view, R.id.top2_radioButton_right, "field 'top2RadioButtonRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.righeLisenter();
        }
      });
    // The remaining lookups only fill fields; none of them gets a listener here.
    view = finder.findRequiredView(source, R.id.top2_more, "field 'top2More'");
    target.top2More = finder.castView(view, R.id.top2_more, "field 'top2More'");
    view = finder.findRequiredView(source, R.id.top2_goodscar_number, "field 'top2GoodscarNumber'");
    target.top2GoodscarNumber = finder.castView(view, R.id.top2_goodscar_number, "field 'top2GoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top2_goodscar_layout, "field 'top2GoodscarLayout'");
    target.top2GoodscarLayout = finder.castView(view, R.id.top2_goodscar_layout, "field 'top2GoodscarLayout'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_left, "field 'quotationnfragmentLeft'");
    target.quotationnfragmentLeft = finder.castView(view, R.id.quotationnfragment_left, "field 'quotationnfragmentLeft'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_right, "field 'quotationnfragmentRight'");
    target.quotationnfragmentRight = finder.castView(view, R.id.quotationnfragment_right, "field 'quotationnfragmentRight'");
    // Only the RadioGroup is bound here; its two RadioButtons above are separate fields, and no
    // checked-change handling is attached in this class.
    view = finder.findRequiredView(source, R.id.quotationnfragment_radiogroup, "field 'quotationnfragmentRadiogroup'");
    target.quotationnfragmentRadiogroup = finder.castView(view, R.id.quotationnfragment_radiogroup, "field 'quotationnfragmentRadiogroup'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_chanpingmingcheng, "field 'quotationnfragmentChanpingmingcheng'");
    target.quotationnfragmentChanpingmingcheng = finder.castView(view, R.id.quotationnfragment_chanpingmingcheng, "field 'quotationnfragmentChanpingmingcheng'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_guige, "field 'quotationnfragmentGuige'");
    target.quotationnfragmentGuige = finder.castView(view, R.id.quotationnfragment_guige, "field 'quotationnfragmentGuige'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_jibie, "field 'quotationnfragmentJibie'");
    target.quotationnfragmentJibie = finder.castView(view, R.id.quotationnfragment_jibie, "field 'quotationnfragmentJibie'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_jinribaojia, "field 'quotationnfragmentJinribaojia'");
    target.quotationnfragmentJinribaojia = finder.castView(view, R.id.quotationnfragment_jinribaojia, "field 'quotationnfragmentJinribaojia'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_chengjiaojia, "field 'quotationnfragmentChengjiaojia'");
    target.quotationnfragmentChengjiaojia = finder.castView(view, R.id.quotationnfragment_chengjiaojia, "field 'quotationnfragmentChengjiaojia'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_chengjiaoshijian, "field 'quotationnfragmentChengjiaoshijian'");
    target.quotationnfragmentChengjiaoshijian = finder.castView(view, R.id.quotationnfragment_chengjiaoshijian, "field 'quotationnfragmentChengjiaoshijian'");
    // The field named listView is bound to the id quotationnfragment_my_recycler_view; the id, not
    // the field name, is what has to match the layout.
    view = finder.findRequiredView(source, R.id.quotationnfragment_my_recycler_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.quotationnfragment_my_recycler_view, "field 'listView'");
    // The cast target is the project's RefreshLayout, so the layout must declare that class at
    // this id or the cast fails.
    view = finder.findRequiredView(source, R.id.quotationnfragment_swipe_refresh_widget, "field 'quotationnfragmentSwipeRefreshWidget'");
    target.quotationnfragmentSwipeRefreshWidget = finder.castView(view, R.id.quotationnfragment_swipe_refresh_widget, "field 'quotationnfragmentSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_type_layout, "field 'quotationnfragmentTypeLayout'");
    target.quotationnfragmentTypeLayout = finder.castView(view, R.id.quotationnfragment_type_layout, "field 'quotationnfragmentTypeLayout'");
    view = finder.findRequiredView(source, R.id.quotationnfragment_chanping_layout, "field 'quotationnfragmentChanpingLayout'");
    target.quotationnfragmentChanpingLayout = finder.castView(view, R.id.quotationnfragment_chanping_layout, "field 'quotationnfragmentChanpingLayout'");
    // No cast is needed because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.quotationnfragment_view, "field 'quotationnfragmentView'");
    target.quotationnfragmentView = view;
    // This RecyclerView is the horizontal class strip, a different widget from the ListView bound
    // above under the recycler-like id.
    view = finder.findRequiredView(source, R.id.quotationnfragment_recyclerView, "field 'quotationnfragmentRecyclerView'");
    target.quotationnfragmentRecyclerView = finder.castView(view, R.id.quotationnfragment_recyclerView, "field 'quotationnfragmentRecyclerView'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment keeps no references to
   * views after its view is gone. The click listeners attached in bind stay on the button views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.top2Title = null;
    target.top2RadioButtonLeft = null;
    target.top2RadioButtonRight = null;
    target.top2More = null;
    target.top2GoodscarNumber = null;
    target.top2GoodscarLayout = null;
    target.quotationnfragmentLeft = null;
    target.quotationnfragmentRight = null;
    target.quotationnfragmentRadiogroup = null;
    target.quotationnfragmentChanpingmingcheng = null;
    target.quotationnfragmentGuige = null;
    target.quotationnfragmentJibie = null;
    target.quotationnfragmentJinribaojia = null;
    target.quotationnfragmentChengjiaojia = null;
    target.quotationnfragmentChengjiaoshijian = null;
    target.listView = null;
    target.quotationnfragmentSwipeRefreshWidget = null;
    target.quotationnfragmentTypeLayout = null;
    target.quotationnfragmentChanpingLayout = null;
    target.quotationnfragmentView = null;
    target.quotationnfragmentRecyclerView = null;
  }
}
