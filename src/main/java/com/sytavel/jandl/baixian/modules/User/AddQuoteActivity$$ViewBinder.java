/*
 * Connects each view of the quote-entry screen to its field on the activity and routes clicks to
 * the activity's handler methods. bind looks up every id in source through the Butter Knife
 * finder, casts the view to the field's declared type and stores it on target. For clickable rows
 * it also attaches a debouncing listener that calls the matching handler. unbind clears the same
 * fields afterwards. bind must run before the activity touches any bound field, which the activity
 * ensures by calling ButterKnife.bind right after setContentView.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

// Generated code from Butter Knife. Do not modify!
public class AddQuoteActivity$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.User.AddQuoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed sequence, reusing the local view at each step, so a missing or
   * mis-typed view stops binding at that point and leaves later fields unset. source is the object
   * the finder searches; with ButterKnife.bind(this) in the activity it is the activity itself.
   * target is final so the anonymous click listeners can capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when top_title is absent from the
    // inflated layout, instead of returning null; every lookup below behaves the same, so the
    // layout must contain all of these ids.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // castView checks the found view against TextView, so a layout that used another widget type
    // for this id fails here rather than at first use.
    target.topTitle = (TextView) finder.castView(view, R.id.top_title, "field 'topTitle'");
    // top_back is the only header view given a click listener in this binder; the activity
    // attaches topMore's listener itself in initTopNav.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
    // The listener goes on the view that was just cast, so it must be attached before view is
    // reassigned by the next lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Forwards the click to the activity's handler; the clicked View p0 is not passed on, so
          // each handler works only from activity state.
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
    view = finder.findRequiredView(source, R.id.add_quote_class, "field 'addQuoteClass'");
    target.addQuoteClass = (TextView) finder.castView(view, R.id.add_quote_class, "field 'addQuoteClass'");
    // The description names both the field and the handler, so an error for a missing id reports
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.add_quote_class_layout, "field 'addQuoteClassLayout' and method 'classLisenter'");
    target.addQuoteClassLayout = (LinearLayout) finder.castView(view, R.id.add_quote_class_layout, "field 'addQuoteClassLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.classLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_chanping, "field 'addQuoteChanping'");
    target.addQuoteChanping = (TextView) finder.castView(view, R.id.add_quote_chanping, "field 'addQuoteChanping'");
    view = finder.findRequiredView(source, R.id.add_quote_chanping_layout, "field 'addQuoteChanpingLayout' and method 'chanpingLisenter'");
    target.addQuoteChanpingLayout = (LinearLayout) finder.castView(view, R.id.add_quote_chanping_layout, "field 'addQuoteChanpingLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chanpingLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_chandiyaoqiu, "field 'addQuoteChandiyaoqiu'");
    target.addQuoteChandiyaoqiu = (TextView) finder.castView(view, R.id.add_quote_chandiyaoqiu, "field 'addQuoteChandiyaoqiu'");
    view = finder.findRequiredView(source, R.id.add_quote_chandiyaoqiu_layout, "field 'addQuoteChandiyaoqiuLayout' and method 'chandiLisenter'");
    target.addQuoteChandiyaoqiuLayout = (LinearLayout) finder.castView(view, R.id.add_quote_chandiyaoqiu_layout, "field 'addQuoteChandiyaoqiuLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chandiLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_pinpai, "field 'addQuotePinpai'");
    target.addQuotePinpai = (TextView) finder.castView(view, R.id.add_quote_pinpai, "field 'addQuotePinpai'");
    view = finder.findRequiredView(source, R.id.add_quote_pinpai_layout, "field 'addQuotePinpaiLayout' and method 'pinpaiLisenter'");
    target.addQuotePinpaiLayout = (LinearLayout) finder.castView(view, R.id.add_quote_pinpai_layout, "field 'addQuotePinpaiLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pinpaiLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_guigexinghao, "field 'addQuoteGuigexinghao'");
    target.addQuoteGuigexinghao = (TextView) finder.castView(view, R.id.add_quote_guigexinghao, "field 'addQuoteGuigexinghao'");
    view = finder.findRequiredView(source, R.id.add_quote_guigexinghao_layout, "field 'addQuoteGuigexinghaoLayout' and method 'guigeLisenter'");
    target.addQuoteGuigexinghaoLayout = (LinearLayout) finder.castView(view, R.id.add_quote_guigexinghao_layout, "field 'addQuoteGuigexinghaoLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.guigeLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_jiebie, "field 'addQuoteJiebie'");
    target.addQuoteJiebie = (TextView) finder.castView(view, R.id.add_quote_jiebie, "field 'addQuoteJiebie'");
    // The row id add_quote_jibie_layout is spelled differently from the text id add_quote_jiebie
    // above; each must match the layout exactly as written here.
    view = finder.findRequiredView(source, R.id.add_quote_jibie_layout, "field 'addQuoteJibieLayout' and method 'jibieLisenter'");
    target.addQuoteJibieLayout = (LinearLayout) finder.castView(view, R.id.add_quote_jibie_layout, "field 'addQuoteJibieLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jibieLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_kucun, "field 'addQuoteKucun'");
    target.addQuoteKucun = (TextView) finder.castView(view, R.id.add_quote_kucun, "field 'addQuoteKucun'");
    view = finder.findRequiredView(source, R.id.add_quote_kucun_layout, "field 'addQuoteKucunLayout' and method 'kucunLisenter'");
    target.addQuoteKucunLayout = (LinearLayout) finder.castView(view, R.id.add_quote_kucun_layout, "field 'addQuoteKucunLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.kucunLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_huobi, "field 'addQuoteHuobi'");
    target.addQuoteHuobi = (TextView) finder.castView(view, R.id.add_quote_huobi, "field 'addQuoteHuobi'");
    // The row id add_quote_huibi_layout is bound to addQuoteHuibiLayout, but its clicks go to
    // huobiLisenter next to the text field addQuoteHuobi; renaming any of these means changing
    // both this binder and the activity.
    view = finder.findRequiredView(source, R.id.add_quote_huibi_layout, "field 'addQuoteHuibiLayout' and method 'huobiLisenter'");
    target.addQuoteHuibiLayout = (LinearLayout) finder.castView(view, R.id.add_quote_huibi_layout, "field 'addQuoteHuibiLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.huobiLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_cangku, "field 'addQuoteCangku'");
    target.addQuoteCangku = (TextView) finder.castView(view, R.id.add_quote_cangku, "field 'addQuoteCangku'");
    view = finder.findRequiredView(source, R.id.add_quote_cangku_layout, "field 'addQuoteCangkuLayout' and method 'cangkuLisenter'");
    target.addQuoteCangkuLayout = (LinearLayout) finder.castView(view, R.id.add_quote_cangku_layout, "field 'addQuoteCangkuLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cangkuLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_qixianhuo, "field 'addQuoteQixianhuo'");
    target.addQuoteQixianhuo = (TextView) finder.castView(view, R.id.add_quote_qixianhuo, "field 'addQuoteQixianhuo'");
    view = finder.findRequiredView(source, R.id.add_quote_qixianhuo_layout, "field 'addQuoteQixianhuoLayout' and method 'qixianhuoLisenter'");
    target.addQuoteQixianhuoLayout = (LinearLayout) finder.castView(view, R.id.add_quote_qixianhuo_layout, "field 'addQuoteQixianhuoLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.qixianhuoLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_beizhui, "field 'addQuoteBeizhui'");
    target.addQuoteBeizhui = (TextView) finder.castView(view, R.id.add_quote_beizhui, "field 'addQuoteBeizhui'");
    view = finder.findRequiredView(source, R.id.add_quote_beizhu_layout, "field 'addQuoteBeizhuLayout' and method 'beizhuLisenter'");
    target.addQuoteBeizhuLayout = (LinearLayout) finder.castView(view, R.id.add_quote_beizhu_layout, "field 'addQuoteBeizhuLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.beizhuLisenter();
        }
      });
    // The commit control is cast to Button, while the other clickable rows are LinearLayouts and
    // the back control is an ImageView.
    view = finder.findRequiredView(source, R.id.add_quote_commit, "field 'addQuoteCommit' and method 'commitLisenter'");
    target.addQuoteCommit = (Button) finder.castView(view, R.id.add_quote_commit, "field 'addQuoteCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.commitLisenter();
        }
      });
    view = finder.findRequiredView(source, R.id.add_quote_jiage, "field 'addQuoteJiage'");
    target.addQuoteJiage = (TextView) finder.castView(view, R.id.add_quote_jiage, "field 'addQuoteJiage'");
    view = finder.findRequiredView(source, R.id.add_quote_jiage_layout, "field 'addQuoteJiageLayout' and method 'jiageLisenter'");
    target.addQuoteJiageLayout = (LinearLayout) finder.castView(view, R.id.add_quote_jiage_layout, "field 'addQuoteJiageLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jiageLisenter();
        }
      });
    // The outer layout gets no click handler; the activity uses it only as the anchor when it
    // shows the category popup.
    view = finder.findRequiredView(source, R.id.add_quote_layout, "field 'addQuoteLayout'");
    target.addQuoteLayout = (LinearLayout) finder.castView(view, R.id.add_quote_layout, "field 'addQuoteLayout'");
  }

  /**
   * Resets every field assigned in bind to null, so the activity holds no view references after
   * unbinding. Each new binding added to bind needs a matching reset here.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.addQuoteClass = null;
    target.addQuoteClassLayout = null;
    target.addQuoteChanping = null;
    target.addQuoteChanpingLayout = null;
    target.addQuoteChandiyaoqiu = null;
    target.addQuoteChandiyaoqiuLayout = null;
    target.addQuotePinpai = null;
    target.addQuotePinpaiLayout = null;
    target.addQuoteGuigexinghao = null;
    target.addQuoteGuigexinghaoLayout = null;
    target.addQuoteJiebie = null;
    target.addQuoteJibieLayout = null;
    target.addQuoteKucun = null;
    target.addQuoteKucunLayout = null;
    target.addQuoteHuobi = null;
    target.addQuoteHuibiLayout = null;
    target.addQuoteCangku = null;
    target.addQuoteCangkuLayout = null;
    target.addQuoteQixianhuo = null;
    target.addQuoteQixianhuoLayout = null;
    target.addQuoteBeizhui = null;
    target.addQuoteBeizhuLayout = null;
    target.addQuoteCommit = null;
    target.addQuoteJiage = null;
    target.addQuoteJiageLayout = null;
    target.addQuoteLayout = null;
  }
}
