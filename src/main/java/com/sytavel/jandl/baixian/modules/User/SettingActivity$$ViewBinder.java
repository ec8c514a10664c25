/*
 * Connects the settings screen's views to its fields for ButterKnife. bind finds each required id
 * in source, casts it to the declared widget type and stores it on target, and wires debounced
 * clicks on top_back to backLisenter and on setting_check_layout to checkLisenter. unbind nulls
 * all nine fields, so the activity holds no view references after unbinding.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, and the quoted text names the field or method
   * that asked for it, so the layout must contain all nine ids for binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = (TextView) finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = (TextView) finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = (TextView) finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = (TextView) finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = (FrameLayout) finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    view = finder.findRequiredView(source, R.id.setting_iocn, "field 'settingIocn'");
    target.settingIocn = (ImageView) finder.castView(view, R.id.setting_iocn, "field 'settingIocn'");
    view = finder.findRequiredView(source, R.id.setting_check_layout, "field 'settingCheckLayout' and method 'checkLisenter'");
    target.settingCheckLayout = (RelativeLayout) finder.castView(view, R.id.setting_check_layout, "field 'settingCheckLayout'");
    // The same debouncing keeps one tap from starting two version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_Version, "field 'settingVersion'");
    target.settingVersion = (TextView) finder.castView(view, R.id.setting_Version, "field 'settingVersion'");
  }

  /**
   * Only the references are cleared; the views themselves are left untouched, so the order of
   * these assignments does not matter.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.settingIocn = null;
    target.settingCheckLayout = null;
    target.settingVersion = null;
  }
}
