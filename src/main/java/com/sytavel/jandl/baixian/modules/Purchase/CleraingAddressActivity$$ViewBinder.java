/*
 * Connects the six view fields of CleraingAddressActivity to its layout in bind and clears them in
 * unbind.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class CleraingAddressActivity$$ViewBinder<T extends CleraingAddressActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id in source, failing with the quoted field description if
   * absent, then cast to the field's type; the header uses the ids ending in _1, which must exist
   * in the layout the activity sets.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
    target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
    view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1'");
    target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
    view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
    target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
    view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1'");
    target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
    view = finder.findRequiredView(source, R.id.clear_address_list, "field 'clearAddressList'");
    target.clearAddressList = finder.castView(view, R.id.clear_address_list, "field 'clearAddressList'");
    view = finder.findRequiredView(source, R.id.btn_add_new_address, "field 'btnAddNewAddress'");
    target.btnAddNewAddress = finder.castView(view, R.id.btn_add_new_address, "field 'btnAddNewAddress'");
  }

  /**
   * Nulls each field set in bind so the activity no longer references its views; keep this list in
   * step with bind.
   */
  @Override public void unbind(T target) {
    target.topTitle1 = null;
    target.topBack1 = null;
    target.topMenu1 = null;
    target.topMore1 = null;
    target.clearAddressList = null;
    target.btnAddNewAddress = null;
  }
}
