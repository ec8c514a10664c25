/*
 * Connects the views of an IssuePriceAskActivity layout to that activity's fields: a header with a
 * back button, title, menu and save text, three price-rule rows with their labels, a price input
 * panel and a unit text. bind looks up and casts thirteen views by id, and unbind clears the same
 * thirteen.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class IssuePriceAskActivity$$ViewBinder<T extends IssuePriceAskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field if its id is missing from the
   * source. castView then converts the view to the declared type of the field, so a type mismatch
   * also fails at bind time. The pairs are independent, so their order does not matter. Adding a
   * field means adding a pair here and a matching null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
    target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
    view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1'");
    target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
    view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
    target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
    view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1'");
    target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
    view = finder.findRequiredView(source, R.id.tv_price_unlimited, "field 'tvPriceUnlimited'");
    target.tvPriceUnlimited = finder.castView(view, R.id.tv_price_unlimited, "field 'tvPriceUnlimited'");
    view = finder.findRequiredView(source, R.id.layout_price_unlimited, "field 'layoutPriceUnlimited'");
    target.layoutPriceUnlimited = finder.castView(view, R.id.layout_price_unlimited, "field 'layoutPriceUnlimited'");
    view = finder.findRequiredView(source, R.id.tv_price_morethan, "field 'tvPriceMorethan'");
    target.tvPriceMorethan = finder.castView(view, R.id.tv_price_morethan, "field 'tvPriceMorethan'");
    view = finder.findRequiredView(source, R.id.layout_price_morethan, "field 'layoutPriceMorethan'");
    target.layoutPriceMorethan = finder.castView(view, R.id.layout_price_morethan, "field 'layoutPriceMorethan'");
    view = finder.findRequiredView(source, R.id.et_danwei, "field 'etDanwei'");
    target.etDanwei = finder.castView(view, R.id.et_danwei, "field 'etDanwei'");
    view = finder.findRequiredView(source, R.id.layout_price_lessthan, "field 'layoutPriceLessthan'");
    target.layoutPriceLessthan = finder.castView(view, R.id.layout_price_lessthan, "field 'layoutPriceLessthan'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_lessthan, "field 'tvPriceLessthan'");
    target.tvPriceLessthan = finder.castView(view, R.id.tv_price_lessthan, "field 'tvPriceLessthan'");
  }

  /**
   * Nulling each bound field releases the views held by the activity. This list has to match the
   * fields set in bind, or a view stays referenced.
   */
  @Override public void unbind(T target) {
    target.topTitle1 = null;
    target.topBack1 = null;
    target.topMenu1 = null;
    target.topMore1 = null;
    target.tvPriceUnlimited = null;
    target.layoutPriceUnlimited = null;
    target.tvPriceMorethan = null;
    target.layoutPriceMorethan = null;
    target.etDanwei = null;
    target.layoutPriceLessthan = null;
    target.etPrice = null;
    target.layoutPrice = null;
    target.tvPriceLessthan = null;
  }

}
