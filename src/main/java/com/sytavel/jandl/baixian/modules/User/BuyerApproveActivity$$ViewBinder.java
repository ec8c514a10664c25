/*
 * Connects a BuyerApproveActivity to its layout. bind finds each view by id, stores it in the
 * matching field, and wires the back arrow's debounced click to backLisenter, while unbind clears
 * the fields. A lookup fails with the quoted field name when its id is absent from the layout.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class BuyerApproveActivity$$ViewBinder<T extends BuyerApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    // Only the back arrow gets a listener here. The two certification entries get theirs from the
    // activity's initView, which must run after bind so that these fields are not null.
    view = finder.findRequiredView(source, R.id.buyer_certification_Enterprise, "field 'buyerCertificationEnterprise'");
    target.buyerCertificationEnterprise = finder.castView(view, R.id.buyer_certification_Enterprise, "field 'buyerCertificationEnterprise'");
    view = finder.findRequiredView(source, R.id.buyer_certification_Individual, "field 'buyerCertificationIndividual'");
    target.buyerCertificationIndividual = finder.castView(view, R.id.buyer_certification_Individual, "field 'buyerCertificationIndividual'");
  }

  /**
   * Only the field references are nulled; the listeners set on the views remain.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.buyerCertificationEnterprise = null;
    target.buyerCertificationIndividual = null;
  }
}
