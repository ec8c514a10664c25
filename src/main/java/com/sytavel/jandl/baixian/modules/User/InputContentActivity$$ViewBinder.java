/*
 * Connects the input-content screen's layout to its activity. bind finds each of the five required
 * views by id and stores it in the matching field, failing on a missing id. unbind sets them back
 * to null. No click handlers are attached here, since the activity wires its own.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class InputContentActivity$$ViewBinder<T extends InputContentActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
  }

  /**
   * After this the fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.topTitle1 = null;
    target.topBack1 = null;
    target.topMenu1 = null;
    target.topMore1 = null;
    target.etText = null;
  }
}
