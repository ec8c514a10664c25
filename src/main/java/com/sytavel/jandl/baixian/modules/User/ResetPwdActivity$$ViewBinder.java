/*
 * Connects ResetPwdActivity to its layout for ButterKnife: bind looks up each required view in
 * source by id, casts it into the matching field of the target and attaches click handlers, and
 * unbind clears those fields again. bind must run after the layout is set, because each lookup
 * needs the view to exist already.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method the view serves, so a missing view can be reported
    // by that name.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.tv_tel_verify, "field 'tvTelVerify'");
    target.tvTelVerify = finder.castView(view, R.id.tv_tel_verify, "field 'tvTelVerify'");
    view = finder.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword'");
    target.tvResetPassword = finder.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'");
    view = finder.findRequiredView(source, R.id.et_set_pwd, "field 'etSetPwd'");
    target.etSetPwd = finder.castView(view, R.id.et_set_pwd, "field 'etSetPwd'");
    view = finder.findRequiredView(source, R.id.et_verify_pwd, "field 'etVerifyPwd'");
    target.etVerifyPwd = finder.castView(view, R.id.et_verify_pwd, "field 'etVerifyPwd'");
    // The reset button feeds both a field and a click handler, so one lookup is shared and the
    // listener is set on that same view.
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'btnResetPwd' and method 'resetPwd'");
    target.btnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'btnResetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.resetPwd();
      }
    });
    // top_back only carries a click handler, so no field is assigned here and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.top_back, "method 'backLisenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.backLisenter();
      }
    });
  }

  /**
   * Nulls the eight bound fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topMenu = null;
    target.topMore = null;
    target.tvTelVerify = null;
    target.tvResetPassword = null;
    target.etSetPwd = null;
    target.etVerifyPwd = null;
    target.btnResetPwd = null;
  }
}
