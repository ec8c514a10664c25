/*
 * Binds the two category TextViews of My_Resource_list_adapter_listview_adapter.ViewHolder by id.
 * bind finds each required view in the source and casts it into the matching field, and unbind
 * clears both fields. The quoted field names appear only in the error raised when a view is
 * missing or has another type.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class My_Resource_list_adapter_listview_adapter$ViewHolder$$ViewBinder<T extends My_Resource_list_adapter_listview_adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mrlaig_2list, "field 'mrlaig2list'");
    target.mrlaig2list = (TextView) finder.castView(view, R.id.mrlaig_2list, "field 'mrlaig2list'");
    view = (View) finder.findRequiredView(source, R.id.mrlaig_3list, "field 'mrlaig3list'");
    target.mrlaig3list = (TextView) finder.castView(view, R.id.mrlaig_3list, "field 'mrlaig3list'");
  }

  @Override public void unbind(T target) {
    target.mrlaig2list = null;
    target.mrlaig3list = null;
  }
}
