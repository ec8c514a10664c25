/*
 * Connects the views of the resource-publishing screen to the fields of a
 * Publish_Resource_list_Activity and sends clicks on four of those views to its handler methods.
 * bind looks up each required view by id in source, casts it to the type the field declares and
 * stores it on target. Where a handler exists, it also attaches a debouncing click listener.
 * unbind later sets every one of those fields back to null. bind has to run after the layout
 * holding these ids is in place, and the fields are null before bind and after unbind.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it. It writes
 * fields and calls methods on target directly, so those members must stay visible within this
 * package and keep these exact names and types.
 */
public class Publish_Resource_list_Activity$$ViewBinder<T extends Publish_Resource_list_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids one at a time and reuses the single local view, so each
   * setOnClickListener call attaches to the view found just before it. A missing id or a view of
   * the wrong type makes ButterKnife throw, and the quoted description names the field or method
   * in that error. Binding therefore stops at the first bad id, with the earlier fields already
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source, which is the activity here, for the id and fails instead
    // of returning null, so every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.sce_imageview, "field 'sceImageview'");
    // castView turns the found View into the type the target field declares, an ImageView here,
    // and fails with the same description if the layout holds a different widget under this id.
    target.sceImageview = finder.castView(view, R.id.sce_imageview, "field 'sceImageview'");
    view = finder.findRequiredView(source, R.id.prl_lianxidianhua_layout, "field 'prlLianxidianhuaLayout'");
    target.prlLianxidianhuaLayout = finder.castView(view, R.id.prl_lianxidianhua_layout, "field 'prlLianxidianhuaLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview1, "field 'sceImageview1'");
    target.sceImageview1 = finder.castView(view, R.id.sce_imageview1, "field 'sceImageview1'");
    view = finder.findRequiredView(source, R.id.prl_ziyuandanshuoming_layout, "field 'prlZiyuandanshuomingLayout'");
    target.prlZiyuandanshuomingLayout = finder.castView(view, R.id.prl_ziyuandanshuoming_layout, "field 'prlZiyuandanshuomingLayout'");
    view = finder.findRequiredView(source, R.id.prl_shangchuanwenjian_layout, "field 'prlShangchuanwenjianLayout'");
    target.prlShangchuanwenjianLayout = finder.castView(view, R.id.prl_shangchuanwenjian_layout, "field 'prlShangchuanwenjianLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview11, "field 'sceImageview11'");
    target.sceImageview11 = finder.castView(view, R.id.sce_imageview11, "field 'sceImageview11'");
    view = finder.findRequiredView(source, R.id.prl_pz_gongsimingcheng_textview, "field 'prlPzGongsimingchengTextview'");
    target.prlPzGongsimingchengTextview = finder.castView(view, R.id.prl_pz_gongsimingcheng_textview, "field 'prlPzGongsimingchengTextview'");
    view = finder.findRequiredView(source, R.id.prl_pz_gongsimingcheng_layout, "field 'prlPzGongsimingchengLayout'");
    target.prlPzGongsimingchengLayout = finder.castView(view, R.id.prl_pz_gongsimingcheng_layout, "field 'prlPzGongsimingchengLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview12, "field 'sceImageview12'");
    target.sceImageview12 = finder.castView(view, R.id.sce_imageview12, "field 'sceImageview12'");
    view = finder.findRequiredView(source, R.id.prl_pz_lianxiadianhua_textview, "field 'prlPzLianxiadianhuaTextview'");
    target.prlPzLianxiadianhuaTextview = finder.castView(view, R.id.prl_pz_lianxiadianhua_textview, "field 'prlPzLianxiadianhuaTextview'");
    view = finder.findRequiredView(source, R.id.prl_pz_lianxidianhua_layout, "field 'prlPzLianxidianhuaLayout'");
    target.prlPzLianxidianhuaLayout = finder.castView(view, R.id.prl_pz_lianxidianhua_layout, "field 'prlPzLianxidianhuaLayout'");
    view = finder.findRequiredView(source, R.id.prl_pz_ziyandanshuoming_textview, "field 'prlPzZiyandanshuomingTextview'");
    target.prlPzZiyandanshuomingTextview = finder.castView(view, R.id.prl_pz_ziyandanshuoming_textview, "field 'prlPzZiyandanshuomingTextview'");
    view = finder.findRequiredView(source, R.id.sce_imageview13, "field 'sceImageview13'");
    target.sceImageview13 = finder.castView(view, R.id.sce_imageview13, "field 'sceImageview13'");
    view = finder.findRequiredView(source, R.id.prl_pz_ziyandanshuoming_layout, "field 'prlPzZiyandanshuomingLayout'");
    target.prlPzZiyandanshuomingLayout = finder.castView(view, R.id.prl_pz_ziyandanshuoming_layout, "field 'prlPzZiyandanshuomingLayout'");
    view = finder.findRequiredView(source, R.id.prl_paizhao_layout, "field 'prlPaizhaoLayout'");
    target.prlPaizhaoLayout = finder.castView(view, R.id.prl_paizhao_layout, "field 'prlPaizhaoLayout'");
    // The description names both the field and the method because this view is used twice: it is
    // stored in the field and also given the listener below.
    view = finder.findRequiredView(source, R.id.prl_radiogroup_left_radio, "field 'prlRadiogroupLeftRadio' and method 'radioLeftLisenter'");
    target.prlRadiogroupLeftRadio = finder.castView(view, R.id.prl_radiogroup_left_radio, "field 'prlRadiogroupLeftRadio'");
    // DebouncingOnClickListener drops further clicks on any debounced view until a task it posts
    // to the view has run, so a quick double tap on a radio button or the back arrow fires the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Each handler is called on target, the activity passed to bind, and the clicked view is
        // not passed on, which is why the handlers take no argument.
        target.radioLeftLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_radiogroup_center_radio, "field 'prlRadiogroupCenterRadio' and method 'radioCenterLisenter'");
    target.prlRadiogroupCenterRadio = finder.castView(view, R.id.prl_radiogroup_center_radio, "field 'prlRadiogroupCenterRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.radioCenterLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_radiogroup_right_radio, "field 'prlRadiogroupRightRadio' and method 'radioRightLisenter'");
    target.prlRadiogroupRightRadio = finder.castView(view, R.id.prl_radiogroup_right_radio, "field 'prlRadiogroupRightRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.radioRightLisenter();
      }
    });
    // The radio group itself gets no listener, so switching between sections is driven only by
    // clicks on the three buttons above.
    view = finder.findRequiredView(source, R.id.prl_radiogroup, "field 'prlRadiogroup'");
    target.prlRadiogroup = finder.castView(view, R.id.prl_radiogroup, "field 'prlRadiogroup'");
    view = finder.findRequiredView(source, R.id.prl_shangchuanwenjian__commit_button, "field 'prlShangchuanwenjianCommitButton'");
    target.prlShangchuanwenjianCommitButton = finder.castView(view, R.id.prl_shangchuanwenjian__commit_button, "field 'prlShangchuanwenjianCommitButton'");
    view = finder.findRequiredView(source, R.id.prl_shangchuanwenjian__commit_layout, "field 'prlShangchuanwenjianCommitLayout'");
    target.prlShangchuanwenjianCommitLayout = finder.castView(view, R.id.prl_shangchuanwenjian__commit_layout, "field 'prlShangchuanwenjianCommitLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview21, "field 'sceImageview21'");
    target.sceImageview21 = finder.castView(view, R.id.sce_imageview21, "field 'sceImageview21'");
    view = finder.findRequiredView(source, R.id.prl_zpsc_zhaopianshangchuan_layout, "field 'prlZpscZhaopianshangchuanLayout'");
    target.prlZpscZhaopianshangchuanLayout = finder.castView(view, R.id.prl_zpsc_zhaopianshangchuan_layout, "field 'prlZpscZhaopianshangchuanLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview31, "field 'sceImageview31'");
    target.sceImageview31 = finder.castView(view, R.id.sce_imageview31, "field 'sceImageview31'");
    view = finder.findRequiredView(source, R.id.prl_yuyingshangchuan_layout, "field 'prlYuyingshangchuanLayout'");
    target.prlYuyingshangchuanLayout = finder.castView(view, R.id.prl_yuyingshangchuan_layout, "field 'prlYuyingshangchuanLayout'");
    view = finder.findRequiredView(source, R.id.prl_pzsc__commit_button, "field 'prlPzscCommitButton'");
    target.prlPzscCommitButton = finder.castView(view, R.id.prl_pzsc__commit_button, "field 'prlPzscCommitButton'");
    view = finder.findRequiredView(source, R.id.prl_paozhaoshangchuan__commit_layout, "field 'prlPaozhaoshangchuanCommitLayout'");
    target.prlPaozhaoshangchuanCommitLayout = finder.castView(view, R.id.prl_paozhaoshangchuan__commit_layout, "field 'prlPaozhaoshangchuanCommitLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // top_back is the only view outside the three radio buttons that gets a handler; top_title,
    // top_menu and top_more are bound as fields only.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
  }

  /**
   * Clears all 31 fields that bind set, so the activity no longer holds references to its views.
   * It does not remove the click listeners, and any code that reads one of these fields afterwards
   * gets null.
   */
  @Override public void unbind(T target) {
    target.sceImageview = null;
    target.prlLianxidianhuaLayout = null;
    target.sceImageview1 = null;
    target.prlZiyuandanshuomingLayout = null;
    target.prlShangchuanwenjianLayout = null;
    target.sceImageview11 = null;
    target.prlPzGongsimingchengTextview = null;
    target.prlPzGongsimingchengLayout = null;
    target.sceImageview12 = null;
    target.prlPzLianxiadianhuaTextview = null;
    target.prlPzLianxidianhuaLayout = null;
    target.prlPzZiyandanshuomingTextview = null;
    target.sceImageview13 = null;
    target.prlPzZiyandanshuomingLayout = null;
    target.prlPaizhaoLayout = null;
    target.prlRadiogroupLeftRadio = null;
    target.prlRadiogroupCenterRadio = null;
    target.prlRadiogroupRightRadio = null;
    target.prlRadiogroup = null;
    target.prlShangchuanwenjianCommitButton = null;
    target.prlShangchuanwenjianCommitLayout = null;
    target.sceImageview21 = null;
    target.prlZpscZhaopianshangchuanLayout = null;
    target.sceImageview31 = null;
    target.prlYuyingshangchuanLayout = null;
    target.prlPzscCommitButton = null;
    target.prlPaozhaoshangchuanCommitLayout = null;
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
  }
}
