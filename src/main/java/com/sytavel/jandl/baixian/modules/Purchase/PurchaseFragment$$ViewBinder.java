/*
 * Binds the fragment's layout to its fields and click handlers, and clears them again. bind looks
 * up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. Four of those views also get a click listener that calls a method on
 * the target. unbind nulls the same fifteen fields, so views are usable only between the two
 * calls; the fragment makes those calls in onCreateView and onDestroyView.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

/**
 * T is bounded by PurchaseFragment so the binder can write that fragment's package-visible fields
 * and call its handlers directly.
 */
public class PurchaseFragment$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.Purchase.PurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // The description string is used only in the error ButterKnife reports when the id is missing
    // from source; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.top2_title, "field 'top2Title'");
    target.top2Title = finder.castView(view, R.id.top2_title, "field 'top2Title'");
    view = finder.findRequiredView(source, R.id.top2_radioButton_left, "field 'top2RadioButtonLeft' and method 'underwayLisenter'");
    target.top2RadioButtonLeft = finder.castView(view, R.id.top2_radioButton_left, "field 'top2RadioButtonLeft'");
    // The debouncing listener ignores clicks that follow too quickly on an earlier one, so a fast
    // double tap calls underwayLisenter once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.underwayLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.top2_radioButton_right, "field 'top2RadioButtonRight' and method 'finishLisenter'");
    target.top2RadioButtonRight = finder.castView(view, R.id.top2_radioButton_right, "field 'top2RadioButtonRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.finishLisenter();
        }
      });
    // Because bind runs before PurchaseFragment.initTopNav, the listener set here is later
    // replaced by the one initTopNav gives top2More, since a view keeps only one click listener.
    view = finder.findRequiredView(source, R.id.top2_more, "field 'top2More' and method 'skipShoppingCar'");
    target.top2More = finder.castView(view, R.id.top2_more, "field 'top2More'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.skipShoppingCar();
        }
      });
    view = finder.findRequiredView(source, R.id.top2_goodscar_number, "field 'top2GoodscarNumber'");
    target.top2GoodscarNumber = finder.castView(view, R.id.top2_goodscar_number, "field 'top2GoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top2_goodscar_layout, "field 'top2GoodscarLayout'");
    target.top2GoodscarLayout = finder.castView(view, R.id.top2_goodscar_layout, "field 'top2GoodscarLayout'");
    view = finder.findRequiredView(source, R.id.btn_underway, "field 'btnUnderway'");
    target.btnUnderway = finder.castView(view, R.id.btn_underway, "field 'btnUnderway'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view = finder.findRequiredView(source, R.id.purchasefragment_gadiogroup, "field 'purchasefragmentGadiogroup'");
    target.purchasefragmentGadiogroup = finder.castView(view, R.id.purchasefragment_gadiogroup, "field 'purchasefragmentGadiogroup'");
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
    view = finder.findRequiredView(source, R.id.purchasefragment_input_seek, "field 'etInputSeek'");
    target.etInputSeek = finder.castView(view, R.id.purchasefragment_input_seek, "field 'etInputSeek'");
    view = finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek' and method 'searchLisenter'");
    target.ivSeek = finder.castView(view, R.id.iv_seek, "field 'ivSeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.searchLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.tv_info_number, "field 'tvInfoNumber'");
    target.tvInfoNumber = finder.castView(view, R.id.tv_info_number, "field 'tvInfoNumber'");
    view = finder.findRequiredView(source, R.id.purchase_info_refresh_widget, "field 'purchaseInfoRefreshWidget'");
    target.purchaseInfoRefreshWidget = finder.castView(view, R.id.purchase_info_refresh_widget, "field 'purchaseInfoRefreshWidget'");
  }

  @Override
  public void unbind(T target) {
    target.top2Title = null;
    target.top2RadioButtonLeft = null;
    target.top2RadioButtonRight = null;
    target.top2More = null;
    target.top2GoodscarNumber = null;
    target.top2GoodscarLayout = null;
    target.btnUnderway = null;
    target.btnFinish = null;
    target.purchasefragmentGadiogroup = null;
    target.stateLayout = null;
    target.etInputSeek = null;
    target.ivSeek = null;
    target.searchLayout = null;
    target.tvInfoNumber = null;
    target.purchaseInfoRefreshWidget = null;
  }
}
