/*
 * Binds the views of AddQuoteSelectActivity to its fields by resource id and hooks two of them to
 * the activity's click handlers. bind looks up each view in source and casts it to the field's
 * type. For the back button and the commit button, it then attaches a listener that calls
 * backLisenter or commitLisenter on the target. unbind clears every field that bind set, so the
 * activity no longer holds the views.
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

public class AddQuoteSelectActivity$$ViewBinder<T extends AddQuoteSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, so
   * every listed id must exist in the layout that was inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The listener goes on the view just cast to topBack, because the local view is reused and
    // still points at it. DebouncingOnClickListener ignores repeated taps that arrive in quick
    // succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.backLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.add_quote_select_edittext, "field 'addQuoteSelectEdittext'");
    target.addQuoteSelectEdittext = finder.castView(view, R.id.add_quote_select_edittext, "field 'addQuoteSelectEdittext'");
    view = finder.findRequiredView(source, R.id.add_quote_select_commit, "field 'addQuoteSelectCommit' and method 'commitLisenter'");
    target.addQuoteSelectCommit = finder.castView(view, R.id.add_quote_select_commit, "field 'addQuoteSelectCommit'");
    // Same pattern for the commit button, so a rapid double tap does not run commitLisenter twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.commitLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_select_danwei, "field 'danwei'");
    target.danwei = finder.castView(view, R.id.add_quote_select_danwei, "field 'danwei'");
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.addQuoteSelectEdittext = null;
    target.addQuoteSelectCommit = null;
    target.danwei = null;
  }
}
