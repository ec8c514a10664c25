/*
 * Wires the view fields of Modify_EmailActivity to layout views by id through ButterKnife, and
 * attaches click handlers to three of them. bind looks up each required view in source, casts it
 * into the matching target field, and sets a DebouncingOnClickListener on the back button, the
 * get-code view and the commit button, each calling one handler method on the target. unbind nulls
 * the same nine fields that bind filled.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class Modify_EmailActivity$$ViewBinder<T extends Modify_EmailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are found in order, and findRequiredView throws when an id is absent from source. A
   * missing id therefore stops binding at that view, and the fields assigned before it stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The description names both the field and the click method, so a lookup error for this id
    // points at both of its uses.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // debounced, so a quick double tap runs backLisenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.modify_email_email_number, "field 'modifyEmailEmailNumber'");
    target.modifyEmailEmailNumber = finder.castView(view, R.id.modify_email_email_number, "field 'modifyEmailEmailNumber'");
    view = finder.findRequiredView(source, R.id.modify_email_new_email, "field 'modifyEmailNewEmail'");
    target.modifyEmailNewEmail = finder.castView(view, R.id.modify_email_new_email, "field 'modifyEmailNewEmail'");
    view = finder.findRequiredView(source, R.id.modify_email_yanzhengma, "field 'modifyEmailYanzhengma'");
    target.modifyEmailYanzhengma = finder.castView(view, R.id.modify_email_yanzhengma, "field 'modifyEmailYanzhengma'");
    view = finder.findRequiredView(source, R.id.modify_email_get_yanzhengma, "field 'modifyEmailGetYanzhengma' and method 'getYanzhengmaLisenter'");
    target.modifyEmailGetYanzhengma = finder.castView(view, R.id.modify_email_get_yanzhengma, "field 'modifyEmailGetYanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYanzhengmaLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_email_commit, "field 'modifyEmailCommit' and method 'emailCommitLisenter'");
    target.modifyEmailCommit = finder.castView(view, R.id.modify_email_commit, "field 'modifyEmailCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailCommitLisenter();
      }
    });
  }

  /**
   * Clears only the fields set in bind, so the target stops holding the views. The click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.modifyEmailEmailNumber = null;
    target.modifyEmailNewEmail = null;
    target.modifyEmailYanzhengma = null;
    target.modifyEmailGetYanzhengma = null;
    target.modifyEmailCommit = null;
  }
}
