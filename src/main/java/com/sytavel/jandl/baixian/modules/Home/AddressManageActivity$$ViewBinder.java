/*
 * Looks up each of the twelve views the address-management screen uses in a source supplied by
 * ButterKnife's Finder, casts it and stores it in the matching field of the target activity. It
 * also routes clicks on the address field to the activity's showDialog method. bind must run
 * before the activity touches any of these fields, and unbind clears them again so the views are
 * no longer reachable through the target.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each findRequiredView result is cast and assigned
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field so that failure points to it.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    // This description names both the field and showDialog because this one view feeds both the
    // field assignment and the click binding below.
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'showDialog'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // The debouncing listener drops rapid repeat clicks and calls showDialog. The activity's
    // initView later installs its own listener on this same view, so this path only stays active
    // until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.et_street, "field 'etStreet'");
    target.etStreet = finder.castView(view, R.id.et_street, "field 'etStreet'");
    view = finder.findRequiredView(source, R.id.et_detailed_address, "field 'etDetailedAddress'");
    target.etDetailedAddress = finder.castView(view, R.id.et_detailed_address, "field 'etDetailedAddress'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_consignee_name, "field 'etConsigneeName'");
    target.etConsigneeName = finder.castView(view, R.id.et_consignee_name, "field 'etConsigneeName'");
    view = finder.findRequiredView(source, R.id.address_manage, "field 'addressManage'");
    target.addressManage = finder.castView(view, R.id.address_manage, "field 'addressManage'");
    view = finder.findRequiredView(source, R.id.et_consignee_tel, "field 'etConsigneeTel'");
    target.etConsigneeTel = finder.castView(view, R.id.et_consignee_tel, "field 'etConsigneeTel'");
    view = finder.findRequiredView(source, R.id.btn_csave, "field 'btnCsave'");
    target.btnCsave = finder.castView(view, R.id.btn_csave, "field 'btnCsave'");
  }

  /**
   * Nulls each field that bind set, twelve in all. The click listener placed on the address view
   * is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.etAddress = null;
    target.etStreet = null;
    target.etDetailedAddress = null;
    target.etCompanyName = null;
    target.etConsigneeName = null;
    target.addressManage = null;
    target.etConsigneeTel = null;
    target.btnCsave = null;
  }
}
