/*
 * Connects the activity's view fields to the views in its layout and attaches its click handlers,
 * then clears those fields again on unbind. bind finds each required view by id and casts it into
 * the matching field. For four of them (the back arrow, the read and delete buttons and the
 * select-all checkbox) it also installs a click listener that calls the activity's handler method.
 * unbind nulls the same ten fields, so the activity stops referring to the views once the binding
 * is released.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class MyInfoNoReadActivity$$ViewBinder<T extends MyInfoNoReadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from source. The text passed with each lookup names
   * the field and any bound method, so that error shows which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
    target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
    view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1' and method 'backLisenter'");
    target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so rapid taps on the back arrow collapse into one backLisenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
    target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
    view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1'");
    target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
    view = finder.findRequiredView(source, R.id.my_info_listview, "field 'myInfoListview'");
    target.myInfoListview = finder.castView(view, R.id.my_info_listview, "field 'myInfoListview'");
    view = finder.findRequiredView(source, R.id.my_info_refresh_widget, "field 'myInfoRefreshWidget'");
    target.myInfoRefreshWidget = finder.castView(view, R.id.my_info_refresh_widget, "field 'myInfoRefreshWidget'");
    view = finder.findRequiredView(source, R.id.my_info_read, "field 'myInfoRead' and method 'readLisenter'");
    target.myInfoRead = finder.castView(view, R.id.my_info_read, "field 'myInfoRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_delete, "field 'myInfoDelete' and method 'deleteLisenter'");
    target.myInfoDelete = finder.castView(view, R.id.my_info_delete, "field 'myInfoDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_edit_layout, "field 'myInfoEditLayout'");
    target.myInfoEditLayout = finder.castView(view, R.id.my_info_edit_layout, "field 'myInfoEditLayout'");
    // The checkbox is bound like the buttons: its click runs allSelect, which then reads the
    // checked state the click has just toggled.
    view = finder.findRequiredView(source, R.id.my_info_checkBox, "field 'myInfoCheckBox' and method 'allSelect'");
    target.myInfoCheckBox = finder.castView(view, R.id.my_info_checkBox, "field 'myInfoCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSelect();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.topTitle1 = null;
    target.topBack1 = null;
    target.topMenu1 = null;
    target.topMore1 = null;
    target.myInfoListview = null;
    target.myInfoRefreshWidget = null;
    target.myInfoRead = null;
    target.myInfoDelete = null;
    target.myInfoEditLayout = null;
    target.myInfoCheckBox = null;
  }
}
