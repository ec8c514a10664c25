/*
 * Connects the find-password screen's layout to its activity. bind looks up each required view by
 * resource id and casts it into the matching field of the target. It also attaches debounced click
 * listeners to three views, which call backLisenter, skipResetPwd and sendVerifyCode on that
 * target. unbind clears the same twelve fields. The views must already exist in source when bind
 * runs.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these views stops binding at that point. castView then
    // checks the found view against the field's type.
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
    view = finder.findRequiredView(source, R.id.tv_verify_tel_text, "field 'tvVerifyTelText'");
    target.tvVerifyTelText = finder.castView(view, R.id.tv_verify_tel_text, "field 'tvVerifyTelText'");
    view = finder.findRequiredView(source, R.id.tv_input_verify_code_text, "field 'tvInputVerifyCodeText'");
    target.tvInputVerifyCodeText = finder.castView(view, R.id.tv_input_verify_code_text, "field 'tvInputVerifyCodeText'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // The same view feeds both the btnNext field and the click handler, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'skipResetPwd'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // DebouncingOnClickListener filters out clicks that arrive in rapid succession, so a quick
    // double tap on Next calls skipResetPwd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipResetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'sendVerifyCode'");
    target.btnSendVerifyCode = finder.castView(view, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'");
    // The send button is wired the same way, so rapid taps on it trigger one sendVerifyCode call
    // rather than several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    // topBack is bound last, and its handler closes the activity through backLisenter.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
  }

  /**
   * Only the field references are cleared; listeners attached in bind stay on the views, and the
   * fields hold null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topMenu = null;
    target.topMore = null;
    target.tvTelVerify = null;
    target.tvResetPassword = null;
    target.tvVerifyTelText = null;
    target.tvInputVerifyCodeText = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.btnSendVerifyCode = null;
    target.etTel = null;
    target.topBack = null;
  }
}
