/*
 * Connects the activity's view fields to views in its layout, and later disconnects them. For each
 * field, bind looks up a resource id in the source through the finder and then casts the view to
 * the field's declared type before storing it on the target. unbind sets each of those same fields
 * back to null. The two methods must list the same fields, and every field also needs a matching
 * @Bind on the activity, so adding or removing a view means changing all three places together.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

// Generated code from Butter Knife. Do not modify!
public class ReleaseResourcesActivity$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.Home.ReleaseResourcesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs after the activity has set its content view, because the finder searches views that
   * already exist in the source. Every lookup is required, so a layout that lacks an id fails at
   * bind time rather than leaving a null field. The description string names the field so such a
   * failure can point to it. The one local view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Top navigation bar first: title, back, menu, more, and the shopping-cart badge with its
    // container.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // castView is generic over the assignment target, so the cast goes to whatever type the
    // activity declares; if the layout view is of another type, the cast fails at this assignment.
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
    view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
    // The contact-phone and explanation rows, each a label text plus the clickable row container
    // that the activity listens on.
    view = finder.findRequiredView(source, R.id.tv_link_tel, "field 'tvLinkTel'");
    target.tvLinkTel = finder.castView(view, R.id.tv_link_tel, "field 'tvLinkTel'");
    view = finder.findRequiredView(source, R.id.layout_link_tel, "field 'layoutLinkTel'");
    target.layoutLinkTel = finder.castView(view, R.id.layout_link_tel, "field 'layoutLinkTel'");
    view = finder.findRequiredView(source, R.id.tv_res_explain, "field 'tvResExplain'");
    target.tvResExplain = finder.castView(view, R.id.tv_res_explain, "field 'tvResExplain'");
    view = finder.findRequiredView(source, R.id.layout_res_explain, "field 'layoutResExplain'");
    target.layoutResExplain = finder.castView(view, R.id.layout_res_explain, "field 'layoutResExplain'");
    // The three mode tabs (document, picture, voice), then the strip that holds them.
    view = finder.findRequiredView(source, R.id.tv_upload_document, "field 'tvUploadDocument'");
    target.tvUploadDocument = finder.castView(view, R.id.tv_upload_document, "field 'tvUploadDocument'");
    view = finder.findRequiredView(source, R.id.tv_upload_picture, "field 'tvUploadPicture'");
    target.tvUploadPicture = finder.castView(view, R.id.tv_upload_picture, "field 'tvUploadPicture'");
    view = finder.findRequiredView(source, R.id.tv_upload_voice, "field 'tvUploadVoice'");
    target.tvUploadVoice = finder.castView(view, R.id.tv_upload_voice, "field 'tvUploadVoice'");
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
    target.layoutTab = finder.castView(view, R.id.layout_tab, "field 'layoutTab'");
    // Each upload mode has its own panel with a name label and an action control; the activity
    // shows one panel at a time.
    view = finder.findRequiredView(source, R.id.tv_document_name, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tv_document_name, "field 'tvDocumentName'");
    view = finder.findRequiredView(source, R.id.btn_select_document, "field 'btnSelectDocument'");
    target.btnSelectDocument = finder.castView(view, R.id.btn_select_document, "field 'btnSelectDocument'");
    view = finder.findRequiredView(source, R.id.layout_document, "field 'layoutDocument'");
    target.layoutDocument = finder.castView(view, R.id.layout_document, "field 'layoutDocument'");
    view = finder.findRequiredView(source, R.id.tv_picture_name, "field 'tvPictureName'");
    target.tvPictureName = finder.castView(view, R.id.tv_picture_name, "field 'tvPictureName'");
    view = finder.findRequiredView(source, R.id.tv_take_photos, "field 'tvTakePhotos'");
    target.tvTakePhotos = finder.castView(view, R.id.tv_take_photos, "field 'tvTakePhotos'");
    view = finder.findRequiredView(source, R.id.layout_picture, "field 'layoutPicture'");
    target.layoutPicture = finder.castView(view, R.id.layout_picture, "field 'layoutPicture'");
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'tvRecordName'");
    target.tvRecordName = finder.castView(view, R.id.tv_record_name, "field 'tvRecordName'");
    view = finder.findRequiredView(source, R.id.tv_voice_upload, "field 'tvVoiceUpload'");
    target.tvVoiceUpload = finder.castView(view, R.id.tv_voice_upload, "field 'tvVoiceUpload'");
    view = finder.findRequiredView(source, R.id.layout_voice, "field 'layoutVoice'");
    target.layoutVoice = finder.castView(view, R.id.layout_voice, "field 'layoutVoice'");
    // The submit button, followed by the two texts that display the phone and the explanation
    // entered so far.
    view = finder.findRequiredView(source, R.id.btn_commit_upload, "field 'btnCommitUpload'");
    target.btnCommitUpload = finder.castView(view, R.id.btn_commit_upload, "field 'btnCommitUpload'");
    view = finder.findRequiredView(source, R.id.tv_link_tel_text, "field 'tvLinkTelText'");
    target.tvLinkTelText = finder.castView(view, R.id.tv_link_tel_text, "field 'tvLinkTelText'");
    view = finder.findRequiredView(source, R.id.tv_res_explain_text, "field 'tvResExplainText'");
    target.tvResExplainText = finder.castView(view, R.id.tv_res_explain_text, "field 'tvResExplainText'");
    // These two ids are bound to ImageView fields even though the names start with tv; castView
    // follows the field type.
    view = finder.findRequiredView(source, R.id.tv_link_image_1, "field 'tvLinkImage1'");
    target.tvLinkImage1 = finder.castView(view, R.id.tv_link_image_1, "field 'tvLinkImage1'");
    view = finder.findRequiredView(source, R.id.tv_link_image_2, "field 'tvLinkImage2'");
    target.tvLinkImage2 = finder.castView(view, R.id.tv_link_image_2, "field 'tvLinkImage2'");
    // The root container, used as the anchor for the recording popup, and then the tip banner with
    // its close control.
    view = finder.findRequiredView(source, R.id.layout_release, "field 'layoutRelease'");
    target.layoutRelease = finder.castView(view, R.id.layout_release, "field 'layoutRelease'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layoutTip'");
    target.layoutTip = finder.castView(view, R.id.layout_tip, "field 'layoutTip'");
    // The button that downloads the resource-sheet template.
    view = finder.findRequiredView(source, R.id.btn_down_document, "field 'btnDownDocument'");
    target.btnDownDocument = finder.castView(view, R.id.btn_down_document, "field 'btnDownDocument'");
  }

  /**
   * Drops every reference that bind stored, so the target keeps no views after unbinding; any
   * field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.tvLinkTel = null;
    target.layoutLinkTel = null;
    target.tvResExplain = null;
    target.layoutResExplain = null;
    target.tvUploadDocument = null;
    target.tvUploadPicture = null;
    target.tvUploadVoice = null;
    target.layoutTab = null;
    target.tvDocumentName = null;
    target.btnSelectDocument = null;
    target.layoutDocument = null;
    target.tvPictureName = null;
    target.tvTakePhotos = null;
    target.layoutPicture = null;
    target.tvRecordName = null;
    target.tvVoiceUpload = null;
    target.layoutVoice = null;
    target.btnCommitUpload = null;
    target.tvLinkTelText = null;
    target.tvResExplainText = null;
    target.tvLinkImage1 = null;
    target.tvLinkImage2 = null;
    target.layoutRelease = null;
    target.tvTip = null;
    target.tvClose = null;
    target.layoutTip = null;
    target.btnDownDocument = null;
  }
}
