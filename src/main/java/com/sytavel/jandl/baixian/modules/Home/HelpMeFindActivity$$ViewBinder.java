/*
 * Connects the views of a HelpMeFindActivity layout to that activity's fields. bind looks up each
 * of thirteen views by resource id in the given source and casts it into its field. unbind sets
 * the same thirteen fields back to null.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class HelpMeFindActivity$$ViewBinder<T extends HelpMeFindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field in its description string if the id is
   * not in the source. castView then converts the found view to the type of the target field, so a
   * widget of the wrong type fails here. Each lookup stands alone, so the order of the pairs does
   * not matter. A field added to the activity needs a matching pair here and a line in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, since each view is stored in its field right
    // away.
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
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
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.ed_purchase_content, "field 'edPurchaseContent'");
    target.edPurchaseContent = finder.castView(view, R.id.ed_purchase_content, "field 'edPurchaseContent'");
    view = finder.findRequiredView(source, R.id.tv_contact_way, "field 'tvContactWay'");
    target.tvContactWay = finder.castView(view, R.id.tv_contact_way, "field 'tvContactWay'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  /**
   * Clearing every bound field stops the activity from holding on to its views after unbinding.
   * This list must cover the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.topGoodscarNumber = null;
    target.topGoodscarLayout = null;
    target.tvText = null;
    target.edPurchaseContent = null;
    target.tvContactWay = null;
    target.etUsername = null;
    target.etTel = null;
    target.etAddress = null;
    target.btnCommit = null;
  }
}
