/*
 * Wires a row's ViewHolder to its views for the ButterKnife library. bind looks up each of the
 * five required ids in the inflated row and casts it to the field's type, and unbind clears the
 * same five fields. ButterKnife.bind in the holder's constructor finds this class by its name, so
 * it runs once for each newly inflated row.
 */
package com.sytavel.jandl.baixian.modules.Resourcess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class ResourcesFragmentAdapter$ViewHolder$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.Resourcess.ResourcesFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView and then cast with castView. The quoted field
   * description only feeds the library's error message, used when the id is absent from the layout
   * or the view has another type; binding then fails with an exception rather than leaving a field
   * null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_gongsi, "field 'resourcesfragmentadapterItemGongsi'");
    target.resourcesfragmentadapterItemGongsi = (TextView) finder.castView(view, R.id.resourcesfragmentadapter_item_gongsi, "field 'resourcesfragmentadapterItemGongsi'");
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_time, "field 'resourcesfragmentadapterItemTime'");
    target.resourcesfragmentadapterItemTime = (TextView) finder.castView(view, R.id.resourcesfragmentadapter_item_time, "field 'resourcesfragmentadapterItemTime'");
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_xiazia, "field 'resourcesfragmentadapterItemXiazai'");
    target.resourcesfragmentadapterItemXiazai = (TextView) finder.castView(view, R.id.resourcesfragmentadapter_item_xiazia, "field 'resourcesfragmentadapterItemXiazai'");
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_listview, "field 'resourcesfragmentadapterItemListview'");
    target.resourcesfragmentadapterItemListview = (ListView) finder.castView(view, R.id.resourcesfragmentadapter_item_listview, "field 'resourcesfragmentadapterItemListview'");
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_layout, "field 'resourcesfragmentadapterItemLayout'");
    target.resourcesfragmentadapterItemLayout = (LinearLayout) finder.castView(view, R.id.resourcesfragmentadapter_item_layout, "field 'resourcesfragmentadapterItemLayout'");
  }

  /**
   * Resets exactly the fields that bind set, so the holder no longer refers to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.resourcesfragmentadapterItemGongsi = null;
    target.resourcesfragmentadapterItemTime = null;
    target.resourcesfragmentadapterItemXiazai = null;
    target.resourcesfragmentadapterItemListview = null;
    target.resourcesfragmentadapterItemLayout = null;
  }
}
