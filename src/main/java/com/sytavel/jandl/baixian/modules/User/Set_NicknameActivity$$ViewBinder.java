/*
 * Connects the nickname screen's views to its fields and click handlers for ButterKnife. bind
 * looks up each required view in source by id, casts it to the field's type and stores it on
 * target, and attaches debounced click listeners that call backLisenter and
 * setNicknameButtonLisenter. unbind clears every field that bind set, so bind must run before the
 * fields are used.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class Set_NicknameActivity$$ViewBinder<T extends Set_NicknameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method that needed it; castView reports a view of the wrong type the same way. The single
   * local view is reused for each lookup, so each setOnClickListener call applies to the view
   * found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = (TextView) finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = (TextView) finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = (TextView) finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.modify_nicname_name, "field 'modifyNicnameName'");
    target.modifyNicnameName = (EditText) finder.castView(view, R.id.modify_nicname_name, "field 'modifyNicnameName'");
    view = finder.findRequiredView(source, R.id.modify_nicname_commit, "field 'modifyNicnameCommit' and method 'setNicknameButtonLisenter'");
    target.modifyNicnameCommit = (Button) finder.castView(view, R.id.modify_nicname_commit, "field 'modifyNicnameCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setNicknameButtonLisenter();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.modifyNicnameName = null;
    target.modifyNicnameCommit = null;
  }
}
