/*
 * Connects the eleven view fields of AddClearingAddressActivity to the views in its layout and
 * releases them again. bind must run after the layout is set, since every lookup is made in
 * source; unbind undoes it field by field.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class AddClearingAddressActivity$$ViewBinder<T extends AddClearingAddressActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails with the
   * quoted field description when it is absent, then castView casts the found view to the field's
   * declared type, such as TextView or RelativeLayout. Adding a bound field to the activity means
   * adding the matching pair here and a null line in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.tv_company_rise, "field 'tvCompanyRise'");
    target.tvCompanyRise = finder.castView(view, R.id.tv_company_rise, "field 'tvCompanyRise'");
    view = finder.findRequiredView(source, R.id.tv_company_rise_go, "field 'tvCompanyRiseGo'");
    target.tvCompanyRiseGo = finder.castView(view, R.id.tv_company_rise_go, "field 'tvCompanyRiseGo'");
    view = finder.findRequiredView(source, R.id.layout_company_rise, "field 'layoutCompanyRise'");
    target.layoutCompanyRise = finder.castView(view, R.id.layout_company_rise, "field 'layoutCompanyRise'");
    view = finder.findRequiredView(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    target.tvReceiptAddress = finder.castView(view, R.id.tv_receipt_address, "field 'tvReceiptAddress'");
    view = finder.findRequiredView(source, R.id.tv_receipt_address_go, "field 'tvReceiptAddressGo'");
    target.tvReceiptAddressGo = finder.castView(view, R.id.tv_receipt_address_go, "field 'tvReceiptAddressGo'");
    view = finder.findRequiredView(source, R.id.layout_receipt_address, "field 'layoutReceiptAddress'");
    target.layoutReceiptAddress = finder.castView(view, R.id.layout_receipt_address, "field 'layoutReceiptAddress'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  /**
   * Clears every field set in bind so the activity stops holding its views; any field added to
   * bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.tvCompanyRise = null;
    target.tvCompanyRiseGo = null;
    target.layoutCompanyRise = null;
    target.tvReceiptAddress = null;
    target.tvReceiptAddressGo = null;
    target.layoutReceiptAddress = null;
    target.btnSave = null;
  }
}
