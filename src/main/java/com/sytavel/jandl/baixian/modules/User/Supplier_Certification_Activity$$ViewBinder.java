/*
 * Wires six views of the activity to its fields. Each view is looked up by ID in the source and
 * cast to the field's type, and three of them get a click listener that calls the activity's
 * handler method. unbind nulls the same six fields, so the activity no longer refers to the views
 * afterwards.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class Supplier_Certification_Activity$$ViewBinder<T extends Supplier_Certification_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the ID is missing from the layout, so
    // the layout must contain every one of these IDs.
    view = finder.findRequiredView(source, R.id.supplier_certification_Enterprise, "field 'supplierCertificationEnterprise' and method 'enterpriseLisenter'");
    target.supplierCertificationEnterprise = finder.castView(view, R.id.supplier_certification_Enterprise, "field 'supplierCertificationEnterprise'");
    // ButterKnife's debouncing listener ignores a second click that arrives in quick succession,
    // so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enterpriseLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_certification_Individual, "field 'supplierCertificationIndividual' and method 'skipPersonApprove'");
    target.supplierCertificationIndividual = finder.castView(view, R.id.supplier_certification_Individual, "field 'supplierCertificationIndividual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipPersonApprove();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.supplierCertificationEnterprise = null;
    target.supplierCertificationIndividual = null;
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
  }
}
