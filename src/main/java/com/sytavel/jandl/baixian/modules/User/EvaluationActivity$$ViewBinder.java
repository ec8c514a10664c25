/*
 * Connects EvaluationActivity's view fields and click handlers to its inflated layout. bind looks
 * up each view id in source through the finder, casts it to the field's declared type and stores
 * it on the target. For seven of those views it also installs a click listener that calls the
 * matching target method. unbind clears the same eighteen fields again. bind has to run after the
 * layout is set, because every lookup is required and fails when its id is absent.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

/**
 * Generic over T, so the same binder serves EvaluationActivity and any subclass of it. The fields
 * and handler methods it touches must not be private, because it assigns and calls them directly.
 */
public class EvaluationActivity$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.User.EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are searched. One local view variable is reused for every lookup and
   * is overwritten by each one, so a listener must be attached before the next lookup starts.
   * findRequiredView fails with the quoted description when an id is missing. A layout that lacks
   * any of these ids therefore fails here, instead of leaving a null field to break later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The anonymous listener captures target, so a click on top_back reaches backLisenter.
    // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
    // still being handled, so a rapid double tap produces one call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.evaluation_tel, "field 'evaluationTel'");
    target.evaluationTel = finder.castView(view, R.id.evaluation_tel, "field 'evaluationTel'");
    view = finder.findRequiredView(source, R.id.evaluation_name, "field 'evaluationName'");
    target.evaluationName = finder.castView(view, R.id.evaluation_name, "field 'evaluationName'");
    // Each of the five evaluation_radiobutton_* ids gets a listener that sets the activity's
    // score. The description names both the field and the method, so a failure message points at
    // the exact binding.
    view = finder.findRequiredView(source, R.id.evaluation_radiobutton_up, "field 'evaluationRadiobuttonUp' and method 'radiobutttonUp'");
    target.evaluationRadiobuttonUp = finder.castView(view, R.id.evaluation_radiobutton_up, "field 'evaluationRadiobuttonUp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.radiobutttonUp();
        }
      });
    view = finder.findRequiredView(source, R.id.evaluation_radiobutton_conter, "field 'evaluationRadiobuttonConter' and method 'radiobutttonConter'");
    target.evaluationRadiobuttonConter = finder.castView(view, R.id.evaluation_radiobutton_conter, "field 'evaluationRadiobuttonConter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.radiobutttonConter();
        }
      });
    view = finder.findRequiredView(source, R.id.evaluation_radiobutton_down, "field 'evaluationRadiobuttonDown' and method 'radiobutttonDown'");
    target.evaluationRadiobuttonDown = finder.castView(view, R.id.evaluation_radiobutton_down, "field 'evaluationRadiobuttonDown'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.radiobutttonDown();
        }
      });
    // A click on the commit button goes to target.commit, which sends only after a score has been
    // chosen.
    view = finder.findRequiredView(source, R.id.evaluation_commit, "field 'evaluationCommit' and method 'commit'");
    target.evaluationCommit = finder.castView(view, R.id.evaluation_commit, "field 'evaluationCommit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.commit();
        }
      });
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    view = finder.findRequiredView(source, R.id.evaluation_radiobutton_bumanyi, "field 'evaluationRadiobuttonBumanyi' and method 'radiobutttonBumanyi'");
    target.evaluationRadiobuttonBumanyi = finder.castView(view, R.id.evaluation_radiobutton_bumanyi, "field 'evaluationRadiobuttonBumanyi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.radiobutttonBumanyi();
        }
      });
    view = finder.findRequiredView(source, R.id.evaluation_radiobutton_feichang, "field 'evaluationRadiobuttonFeichang' and method 'radiobutttonFeichang'");
    target.evaluationRadiobuttonFeichang = finder.castView(view, R.id.evaluation_radiobutton_feichang, "field 'evaluationRadiobuttonFeichang'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.radiobutttonFeichang();
        }
      });
    // The views from here on get no listeners. The activity only changes their text and
    // visibility, depending on whether the order has already been evaluated.
    view = finder.findRequiredView(source, R.id.evaluation_hint, "field 'evaluationHint'");
    target.evaluationHint = finder.castView(view, R.id.evaluation_hint, "field 'evaluationHint'");
    view = finder.findRequiredView(source, R.id.evaluation_radiobutton, "field 'evaluationRadiobutton'");
    target.evaluationRadiobutton = finder.castView(view, R.id.evaluation_radiobutton, "field 'evaluationRadiobutton'");
    view = finder.findRequiredView(source, R.id.evaluation_content, "field 'evaluationContent'");
    target.evaluationContent = finder.castView(view, R.id.evaluation_content, "field 'evaluationContent'");
    view = finder.findRequiredView(source, R.id.evaluation_content_layout, "field 'evaluationContentLayout'");
    target.evaluationContentLayout = finder.castView(view, R.id.evaluation_content_layout, "field 'evaluationContentLayout'");
  }

  /**
   * Nulls every field that bind assigned, so the target stops referencing its views. Listeners
   * stay attached to the views themselves, and bind must run again before any of these fields is
   * used.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.evaluationTel = null;
    target.evaluationName = null;
    target.evaluationRadiobuttonUp = null;
    target.evaluationRadiobuttonConter = null;
    target.evaluationRadiobuttonDown = null;
    target.evaluationCommit = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.evaluationRadiobuttonBumanyi = null;
    target.evaluationRadiobuttonFeichang = null;
    target.evaluationHint = null;
    target.evaluationRadiobutton = null;
    target.evaluationContent = null;
    target.evaluationContentLayout = null;
  }
}
