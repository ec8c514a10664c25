/*
 * Binds the login screen's ten widget fields to views looked up by resource id, and clears them
 * again on unbind. bind asks the ButterKnife finder for each required view in the source, then
 * casts it to the type of the matching field on the target. unbind nulls the same ten fields so
 * the activity stops referencing its views. bind must run after the layout is inflated, and unbind
 * once the views are discarded.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view and casts it. The quoted field description only
   * labels the error that is raised when the id is absent from the source or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.et_user_account, "field 'etUserAccount'");
    target.etUserAccount = finder.castView(view, R.id.et_user_account, "field 'etUserAccount'");
    view = finder.findRequiredView(source, R.id.et_user_password, "field 'etUserPassword'");
    target.etUserPassword = finder.castView(view, R.id.et_user_password, "field 'etUserPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view = finder.findRequiredView(source, R.id.tv_free_register, "field 'tvFreeRegister'");
    target.tvFreeRegister = finder.castView(view, R.id.tv_free_register, "field 'tvFreeRegister'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  /**
   * Resets every field assigned in bind, in the same order, so a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topMenu = null;
    target.topMore = null;
    target.etUserAccount = null;
    target.etUserPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tvFreeRegister = null;
    target.topBack = null;
    target.image = null;
  }
}
