/*
 * Connects the phone-change screen's views and click handlers for ButterKnife. bind looks up each
 * view by resource id in source, casts it to the type of the matching target field and stores it
 * there. It then attaches debounced click listeners to three of those views, and each listener
 * forwards to a handler method on the activity. unbind clears the same ten fields.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class Modify_PhoneNumberActivity$$ViewBinder<T extends Modify_PhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from source, so every view listed here must exist
   * in the layout; the quoted text only feeds that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // castView converts to the declared field type, so a layout view of a different class fails
    // here at bind time rather than at first use.
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.modify_phone_phone_number, "field 'modifyPhonePhoneNumber'");
    target.modifyPhonePhoneNumber = finder.castView(view, R.id.modify_phone_phone_number, "field 'modifyPhonePhoneNumber'");
    view = finder.findRequiredView(source, R.id.modify_phone_mima, "field 'modifyPhoneMima'");
    target.modifyPhoneMima = finder.castView(view, R.id.modify_phone_mima, "field 'modifyPhoneMima'");
    view = finder.findRequiredView(source, R.id.modify_phone_new_phone_number, "field 'modifyPhoneNewPhoneNumber'");
    target.modifyPhoneNewPhoneNumber = finder.castView(view, R.id.modify_phone_new_phone_number, "field 'modifyPhoneNewPhoneNumber'");
    view = finder.findRequiredView(source, R.id.modify_phone_yanzhengma, "field 'modifyPhoneYanzhengma'");
    target.modifyPhoneYanzhengma = finder.castView(view, R.id.modify_phone_yanzhengma, "field 'modifyPhoneYanzhengma'");
    view = finder.findRequiredView(source, R.id.modify_phone_get_yanzhengma, "field 'modifyPhoneGetYanzhengma' and method 'getYanzhengmaLisenter'");
    target.modifyPhoneGetYanzhengma = finder.castView(view, R.id.modify_phone_get_yanzhengma, "field 'modifyPhoneGetYanzhengma'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getYanzhengmaLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_phone_commit, "field 'modifyPhoneCommit' and method 'commit'");
    target.modifyPhoneCommit = finder.castView(view, R.id.modify_phone_commit, "field 'modifyPhoneCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.modifyPhonePhoneNumber = null;
    target.modifyPhoneMima = null;
    target.modifyPhoneNewPhoneNumber = null;
    target.modifyPhoneYanzhengma = null;
    target.modifyPhoneGetYanzhengma = null;
    target.modifyPhoneCommit = null;
  }
}
