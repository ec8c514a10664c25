/*
 * Binds the supplier certification screen's views to the activity's fields and wires the back
 * view's click, then clears those fields on unbind. bind looks up each view by resource id inside
 * the given source, casts it to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. bind has to run after the layout is inflated, because every lookup
 * is a required one and fails when an id is absent. The description string passed with each lookup
 * names the field in that failure message.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

/**
 * The generic bound lets one binder serve the activity and any subclass of it. The binder only
 * touches fields and the backLisenter method that the activity declares.
 */
public class Supplier_Certification_Enterprise_Activity$$ViewBinder<T extends Supplier_Certification_Enterprise_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how the lookup runs against it.
   * When the activity calls ButterKnife.bind(this), the activity is both target and source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup. Each value only matters between its find
    // call and the cast, or the listener set, that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The description names both the field and the click method, so a missing back view reports
    // both bindings it would break.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one is
    // handled. A quick double tap therefore calls backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLisenter();
      }
    });
    // castView checks the found view against the field's type. A layout whose id points at a
    // different widget class fails here, with the field named in the message, instead of failing
    // later when the field is used.
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    // The pairs below follow the activity's form from top to bottom. Each certificate row has a
    // clickable layout and a preview image; the company, address, legal-person and operator rows
    // are plain text views.
    view = finder.findRequiredView(source, R.id.sce_gongsimingcheng, "field 'sceGongsimingcheng'");
    target.sceGongsimingcheng = finder.castView(view, R.id.sce_gongsimingcheng, "field 'sceGongsimingcheng'");
    view = finder.findRequiredView(source, R.id.sce_imageview, "field 'sceImageview'");
    target.sceImageview = finder.castView(view, R.id.sce_imageview, "field 'sceImageview'");
    view = finder.findRequiredView(source, R.id.sce_suozaidiqu_layout, "field 'sceSuozaidiquLayout'");
    target.sceSuozaidiquLayout = finder.castView(view, R.id.sce_suozaidiqu_layout, "field 'sceSuozaidiquLayout'");
    view = finder.findRequiredView(source, R.id.sce_xiangxidizhi, "field 'sceXiangxidizhi'");
    target.sceXiangxidizhi = finder.castView(view, R.id.sce_xiangxidizhi, "field 'sceXiangxidizhi'");
    view = finder.findRequiredView(source, R.id.sce_imageview1, "field 'sceImageview1'");
    target.sceImageview1 = finder.castView(view, R.id.sce_imageview1, "field 'sceImageview1'");
    view = finder.findRequiredView(source, R.id.sce_yingyezhizhao_layout, "field 'sceYingyezhizhaoLayout'");
    target.sceYingyezhizhaoLayout = finder.castView(view, R.id.sce_yingyezhizhao_layout, "field 'sceYingyezhizhaoLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview2, "field 'sceImageview2'");
    target.sceImageview2 = finder.castView(view, R.id.sce_imageview2, "field 'sceImageview2'");
    view = finder.findRequiredView(source, R.id.sce_zhuzhijigou_layout, "field 'sceZhuzhijigouLayout'");
    target.sceZhuzhijigouLayout = finder.castView(view, R.id.sce_zhuzhijigou_layout, "field 'sceZhuzhijigouLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview3, "field 'sceImageview3'");
    target.sceImageview3 = finder.castView(view, R.id.sce_imageview3, "field 'sceImageview3'");
    view = finder.findRequiredView(source, R.id.sce_shuwudengjizheng_layout, "field 'sceShuwudengjizhengLayout'");
    target.sceShuwudengjizhengLayout = finder.castView(view, R.id.sce_shuwudengjizheng_layout, "field 'sceShuwudengjizhengLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview4, "field 'sceImageview4'");
    target.sceImageview4 = finder.castView(view, R.id.sce_imageview4, "field 'sceImageview4'");
    view = finder.findRequiredView(source, R.id.sce_bangongchangsuo_layout, "field 'sceBangongchangsuoLayout'");
    target.sceBangongchangsuoLayout = finder.castView(view, R.id.sce_bangongchangsuo_layout, "field 'sceBangongchangsuoLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview5, "field 'sceImageview5'");
    target.sceImageview5 = finder.castView(view, R.id.sce_imageview5, "field 'sceImageview5'");
    view = finder.findRequiredView(source, R.id.sce_shipingliutongxuke_layout, "field 'sceShipingliutongxukeLayout'");
    target.sceShipingliutongxukeLayout = finder.castView(view, R.id.sce_shipingliutongxuke_layout, "field 'sceShipingliutongxukeLayout'");
    view = finder.findRequiredView(source, R.id.sce_imageview6, "field 'sceImageview6'");
    target.sceImageview6 = finder.castView(view, R.id.sce_imageview6, "field 'sceImageview6'");
    view = finder.findRequiredView(source, R.id.sce_qitazhengjian_layout, "field 'sceQitazhengjianLayout'");
    target.sceQitazhengjianLayout = finder.castView(view, R.id.sce_qitazhengjian_layout, "field 'sceQitazhengjianLayout'");
    view = finder.findRequiredView(source, R.id.sce_qiyefarenxingming, "field 'sceQiyefarenxingming'");
    target.sceQiyefarenxingming = finder.castView(view, R.id.sce_qiyefarenxingming, "field 'sceQiyefarenxingming'");
    view = finder.findRequiredView(source, R.id.sce_yunyingzhexingming, "field 'sceYunyingzhexingming'");
    target.sceYunyingzhexingming = finder.castView(view, R.id.sce_yunyingzhexingming, "field 'sceYunyingzhexingming'");
    view = finder.findRequiredView(source, R.id.sce_yunyingzhezhiwu, "field 'sceYunyingzhezhiwu'");
    target.sceYunyingzhezhiwu = finder.castView(view, R.id.sce_yunyingzhezhiwu, "field 'sceYunyingzhezhiwu'");
    view = finder.findRequiredView(source, R.id.sce_yunyingzhedianhua, "field 'sceYunyingzhedianhua'");
    target.sceYunyingzhedianhua = finder.castView(view, R.id.sce_yunyingzhedianhua, "field 'sceYunyingzhedianhua'");
    // The authorized operator certificate preview uses id sce_imageview0 even though it sits after
    // the other six previews. The activity keys it off that id when zooming and when filling the
    // image slot.
    view = finder.findRequiredView(source, R.id.sce_imageview0, "field 'sceImageview0'");
    target.sceImageview0 = finder.castView(view, R.id.sce_imageview0, "field 'sceImageview0'");
    view = finder.findRequiredView(source, R.id.sce_shouquanyunyingzhengshu_layout, "field 'sceShouquanyunyingzhengshuLayout'");
    target.sceShouquanyunyingzhengshuLayout = finder.castView(view, R.id.sce_shouquanyunyingzhengshu_layout, "field 'sceShouquanyunyingzhengshuLayout'");
    // The agreement checkbox and its text are bound as plain fields. Only the commit button's
    // click is handled in the activity, where the checkbox state is read.
    view = finder.findRequiredView(source, R.id.sce_checkbox, "field 'sceCheckbox'");
    target.sceCheckbox = finder.castView(view, R.id.sce_checkbox, "field 'sceCheckbox'");
    view = finder.findRequiredView(source, R.id.sce_textview, "field 'sceTextview'");
    target.sceTextview = finder.castView(view, R.id.sce_textview, "field 'sceTextview'");
    view = finder.findRequiredView(source, R.id.sce_commit, "field 'sceCommit'");
    target.sceCommit = finder.castView(view, R.id.sce_commit, "field 'sceCommit'");
    view = finder.findRequiredView(source, R.id.layout_supplier_auth, "field 'layoutSupplierAuth'");
    target.layoutSupplierAuth = finder.castView(view, R.id.layout_supplier_auth, "field 'layoutSupplierAuth'");
    view = finder.findRequiredView(source, R.id.tv_suozaidiqu, "field 'tvSuozaidiqu'");
    target.tvSuozaidiqu = finder.castView(view, R.id.tv_suozaidiqu, "field 'tvSuozaidiqu'");
    view = finder.findRequiredView(source, R.id.tv_sce, "field 'tvSce'");
    target.tvSce = finder.castView(view, R.id.tv_sce, "field 'tvSce'");
    // The audit result text and its container are bound last. The activity only makes the
    // container visible when the status extra is 3.
    view = finder.findRequiredView(source, R.id.sce_AuditResults, "field 'sceAuditResults'");
    target.sceAuditResults = finder.castView(view, R.id.sce_AuditResults, "field 'sceAuditResults'");
    view = finder.findRequiredView(source, R.id.sce_Audit_Layout, "field 'sceAuditLayout'");
    target.sceAuditLayout = finder.castView(view, R.id.sce_Audit_Layout, "field 'sceAuditLayout'");
  }

  /**
   * unbind nulls all 34 fields that bind assigned, in the same order, so the activity stops
   * holding references to its view tree. The click listener set in bind stays on the back view;
   * only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.sceGongsimingcheng = null;
    target.sceImageview = null;
    target.sceSuozaidiquLayout = null;
    target.sceXiangxidizhi = null;
    target.sceImageview1 = null;
    target.sceYingyezhizhaoLayout = null;
    target.sceImageview2 = null;
    target.sceZhuzhijigouLayout = null;
    target.sceImageview3 = null;
    target.sceShuwudengjizhengLayout = null;
    target.sceImageview4 = null;
    target.sceBangongchangsuoLayout = null;
    target.sceImageview5 = null;
    target.sceShipingliutongxukeLayout = null;
    target.sceImageview6 = null;
    target.sceQitazhengjianLayout = null;
    target.sceQiyefarenxingming = null;
    target.sceYunyingzhexingming = null;
    target.sceYunyingzhezhiwu = null;
    target.sceYunyingzhedianhua = null;
    target.sceImageview0 = null;
    target.sceShouquanyunyingzhengshuLayout = null;
    target.sceCheckbox = null;
    target.sceTextview = null;
    target.sceCommit = null;
    target.layoutSupplierAuth = null;
    target.tvSuozaidiqu = null;
    target.tvSce = null;
    target.sceAuditResults = null;
    target.sceAuditLayout = null;
  }
}
