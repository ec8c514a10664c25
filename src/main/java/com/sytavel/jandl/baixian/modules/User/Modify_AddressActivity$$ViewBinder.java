/*
 * Binds the address-editing screen's views to the activity's fields through ButterKnife's Finder
 * and attaches its click handlers. bind looks up each required view by id in source, casts it into
 * the matching field, and gives the back, select and commit views listeners that call
 * backLisenter, selectAddress and commit. unbind clears the same eight fields.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class Modify_AddressActivity$$ViewBinder<T extends Modify_AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The same view is used for the topBack field and for the click handler, so the listener is
    // attached straight after the cast.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted, so a
    // quick double tap calls backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    // A tap on the selection label runs selectAddress, which opens the region picker or downloads
    // the region list first.
    view = finder.findRequiredView(source, R.id.modify_address_select, "field 'modifyAddressSelect' and method 'selectAddress'");
    target.modifyAddressSelect = finder.castView(view, R.id.modify_address_select, "field 'modifyAddressSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_address_details, "field 'modifyAddressDetails'");
    target.modifyAddressDetails = finder.castView(view, R.id.modify_address_details, "field 'modifyAddressDetails'");
    // The commit button's debounced listener keeps a double tap from sending two modify requests.
    view = finder.findRequiredView(source, R.id.modify_address_commit, "field 'modifyAddressCommit' and method 'commit'");
    target.modifyAddressCommit = finder.castView(view, R.id.modify_address_commit, "field 'modifyAddressCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_address_layout, "field 'modifyAddressLayout'");
    target.modifyAddressLayout = finder.castView(view, R.id.modify_address_layout, "field 'modifyAddressLayout'");
  }

  /**
   * Only the field references are cleared here, and the listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.modifyAddressSelect = null;
    target.modifyAddressDetails = null;
    target.modifyAddressCommit = null;
    target.modifyAddressLayout = null;
  }
}
