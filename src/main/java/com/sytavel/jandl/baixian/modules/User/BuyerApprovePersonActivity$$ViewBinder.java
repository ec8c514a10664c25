/*
 * Connects each widget field of the buyer person-approval screen to its view, and later clears
 * those fields. bind looks up every id in source through the Finder as a required view, casts it
 * to the field's declared type and stores it on the target. unbind sets the same twenty-one fields
 * back to null. The two methods have to stay in step with each other and with the @Bind ids on the
 * activity's fields, so a field added to one needs the matching line in the other.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

/**
 * Typed on the activity so the binder can write the activity's package-visible widget fields
 * directly.
 */
public class BuyerApprovePersonActivity$$ViewBinder<T extends BuyerApprovePersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once when source has no view with the id, and the quoted description
   * names the field in that error; castView then checks the view's class against the field type,
   * so a layout mismatch shows up at bind time rather than on first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only needed until it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard'");
    target.ivIdcard = finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
    view = finder.findRequiredView(source, R.id.layout_idcard_image, "field 'layoutIdcardImage'");
    target.layoutIdcardImage = finder.castView(view, R.id.layout_idcard_image, "field 'layoutIdcardImage'");
    view = finder.findRequiredView(source, R.id.sce_imageview, "field 'sceImageview'");
    target.sceImageview = finder.castView(view, R.id.sce_imageview, "field 'sceImageview'");
    view = finder.findRequiredView(source, R.id.sce_suozaidiqu_layout, "field 'sceSuozaidiquLayout'");
    target.sceSuozaidiquLayout = finder.castView(view, R.id.sce_suozaidiqu_layout, "field 'sceSuozaidiquLayout'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.sce_checkbox, "field 'sceCheckbox'");
    target.sceCheckbox = finder.castView(view, R.id.sce_checkbox, "field 'sceCheckbox'");
    view = finder.findRequiredView(source, R.id.sce_textview, "field 'sceTextview'");
    target.sceTextview = finder.castView(view, R.id.sce_textview, "field 'sceTextview'");
    view = finder.findRequiredView(source, R.id.sce_commit, "field 'sceCommit'");
    target.sceCommit = finder.castView(view, R.id.sce_commit, "field 'sceCommit'");
    view = finder.findRequiredView(source, R.id.sl_supplier_person_approve, "field 'slSupplierPersonApprove'");
    target.slSupplierPersonApprove = finder.castView(view, R.id.sl_supplier_person_approve, "field 'slSupplierPersonApprove'");
    // The field name is used exactly as declared on the activity, underscores included, in both
    // the lookup and the error text.
    view = finder.findRequiredView(source, R.id.buyer_approve_person_layout, "field 'buyer_approve_person_layout'");
    target.buyer_approve_person_layout = finder.castView(view, R.id.buyer_approve_person_layout, "field 'buyer_approve_person_layout'");
    view = finder.findRequiredView(source, R.id.tv_bap, "field 'tvBap'");
    target.tvBap = finder.castView(view, R.id.tv_bap, "field 'tvBap'");
    view = finder.findRequiredView(source, R.id.tv_AuditResults, "field 'tvAuditResults'");
    target.tvAuditResults = finder.castView(view, R.id.tv_AuditResults, "field 'tvAuditResults'");
    view = finder.findRequiredView(source, R.id.tv_Audit_Layout, "field 'tvAuditLayout'");
    target.tvAuditLayout = finder.castView(view, R.id.tv_Audit_Layout, "field 'tvAuditLayout'");
  }

  /**
   * Drops every view reference taken in bind so the target no longer holds onto the layout;
   * listeners the activity set on those views are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.tvRealName = null;
    target.tvIdCard = null;
    target.ivIdcard = null;
    target.layoutIdcardImage = null;
    target.sceImageview = null;
    target.sceSuozaidiquLayout = null;
    target.tvDetailAddress = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.sceCheckbox = null;
    target.sceTextview = null;
    target.sceCommit = null;
    target.slSupplierPersonApprove = null;
    target.buyer_approve_person_layout = null;
    target.tvBap = null;
    target.tvAuditResults = null;
    target.tvAuditLayout = null;
  }
}
