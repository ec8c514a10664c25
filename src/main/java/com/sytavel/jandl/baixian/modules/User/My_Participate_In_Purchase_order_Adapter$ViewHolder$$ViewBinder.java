/*
 * Binds the three TextView fields of the adapter's row holder to the views of an inflated row, and
 * clears them again. bind looks up each id in the source view and casts it before assigning it.
 * unbind nulls the same three fields, so the two lists must be kept in step.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class My_Participate_In_Purchase_order_Adapter$ViewHolder$$ViewBinder<T extends My_Participate_In_Purchase_order_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        //noinspection Simplifiable
        view = finder.findRequiredView(source, R.id.mpipoa_item_message_name, "field 'mpipoaItemMessageName'");
        target.mpipoaItemMessageName = finder.castView(view, R.id.mpipoa_item_message_name, "field 'mpipoaItemMessageName'");
        view = finder.findRequiredView(source, R.id.mpipoa_item_message_State, "field 'mpipoaItemMessageState'");
        target.mpipoaItemMessageState = finder.castView(view, R.id.mpipoa_item_message_State, "field 'mpipoaItemMessageState'");
        view = finder.findRequiredView(source, R.id.mpipoa_item_date, "field 'mpipoaItemDate'");
        target.mpipoaItemDate = finder.castView(view, R.id.mpipoa_item_date, "field 'mpipoaItemDate'");
    }

    @Override
    public void unbind(T target) {
        target.mpipoaItemMessageName = null;
        target.mpipoaItemMessageState = null;
        target.mpipoaItemDate = null;
    }
}
