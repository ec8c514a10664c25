/*
 * Connects a BillingInfoActivity to its layout. bind looks up each view by id, casts it into the
 * matching field, and attaches click handlers for the back arrow and the image, while unbind sets
 * every one of those fields back to null. Each lookup fails when the id is missing from the
 * layout, and the quoted field and method names appear in the error.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class BillingInfoActivity$$ViewBinder<T extends BillingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // A debounced listener drops rapid repeat clicks, so a double tap calls backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.bia_image, "field 'biaImage' and method 'imageLisenter'");
    target.biaImage = finder.castView(view, R.id.bia_image, "field 'biaImage'");
    // Tapping the image calls imageLisenter, which opens the shown picture zoomed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.imageLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.bia_xuanze, "field 'biaXuanze'");
    target.biaXuanze = finder.castView(view, R.id.bia_xuanze, "field 'biaXuanze'");
    view = finder.findRequiredView(source, R.id.bia_commit, "field 'biaCommit'");
    target.biaCommit = finder.castView(view, R.id.bia_commit, "field 'biaCommit'");
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.biaImage = null;
    target.biaXuanze = null;
    target.biaCommit = null;
  }
}
