/*
 * Connects the inner list row's holder to its two text views for ButterKnife. bind finds each
 * required id in the inflated row and casts it to TextView, failing with an exception if an id is
 * missing or the view has another type. unbind clears both fields again.
 */
package com.sytavel.jandl.baixian.modules.Resourcess;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class ResourcesFragmentAdapterItemAdapter$ViewHolder$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.Resourcess.ResourcesFragmentAdapterItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_adapter_item_type, "field 'resourcesfragmentadapterItemAdapterItemType'");
    target.resourcesfragmentadapterItemAdapterItemType = (TextView) finder.castView(view, R.id.resourcesfragmentadapter_item_adapter_item_type, "field 'resourcesfragmentadapterItemAdapterItemType'");
    view = finder.findRequiredView(source, R.id.resourcesfragmentadapter_item_adapter_item_xiangxi, "field 'resourcesfragmentadapterItemAdapterItemXiangxi'");
    target.resourcesfragmentadapterItemAdapterItemXiangxi = (TextView) finder.castView(view, R.id.resourcesfragmentadapter_item_adapter_item_xiangxi, "field 'resourcesfragmentadapterItemAdapterItemXiangxi'");
  }

  /**
   * Nulls exactly the two fields that bind assigned, so the holder stops referring to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.resourcesfragmentadapterItemAdapterItemType = null;
    target.resourcesfragmentadapterItemAdapterItemXiangxi = null;
  }
}
