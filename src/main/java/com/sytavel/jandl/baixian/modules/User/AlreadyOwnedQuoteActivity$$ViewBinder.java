/*
 * Connects AlreadyOwnedQuoteActivity's view fields and click handlers to its inflated layout. bind
 * looks up each required id in the source through the finder, casts the view to the field's
 * declared type and stores it on the target. It also attaches debounced click listeners that call
 * backLisenter, classLisenter and searchLisenter. unbind clears the same twelve fields so the
 * activity no longer refers to its views. bind must run after the layout is set and before any
 * bound field is read.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class AlreadyOwnedQuoteActivity$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.User.AlreadyOwnedQuoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup, and each listener is attached to the view just
   * found. A listener must therefore follow its own findRequiredView call and come before the next
   * call reassigns view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is absent from
    // the layout, so a missing required view stops binding at that step.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The debouncing listener ignores repeat taps until it re-enables itself, so a quick double
    // tap on back runs backLisenter only once.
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
    // The same view backs both the alreadyClassification field and the classLisenter click, so the
    // field assignment and the listener must use the one lookup.
    view = finder.findRequiredView(source, R.id.already_classification, "field 'alreadyClassification' and method 'classLisenter'");
    target.alreadyClassification = finder.castView(view, R.id.already_classification, "field 'alreadyClassification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.classLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.already_edittext, "field 'alreadyEdittext'");
    target.alreadyEdittext = finder.castView(view, R.id.already_edittext, "field 'alreadyEdittext'");
    view = finder.findRequiredView(source, R.id.already_search, "field 'alreadySearch' and method 'searchLisenter'");
    target.alreadySearch = finder.castView(view, R.id.already_search, "field 'alreadySearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.already_list, "field 'alreadyList'");
    target.alreadyList = finder.castView(view, R.id.already_list, "field 'alreadyList'");
    view = finder.findRequiredView(source, R.id.already_purchase_refresh_widget, "field 'alreadyPurchaseRefreshWidget'");
    target.alreadyPurchaseRefreshWidget = finder.castView(view, R.id.already_purchase_refresh_widget, "field 'alreadyPurchaseRefreshWidget'");
    view = finder.findRequiredView(source, R.id.already_layout, "field 'alreadyLayout'");
    target.alreadyLayout = finder.castView(view, R.id.already_layout, "field 'alreadyLayout'");
  }

  /**
   * Every field bound above is reset here, so a newly bound field needs a matching line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.alreadyClassification = null;
    target.alreadyEdittext = null;
    target.alreadySearch = null;
    target.alreadyList = null;
    target.alreadyPurchaseRefreshWidget = null;
    target.alreadyLayout = null;
  }
}
