/*
 * Fills the view fields of a RecordActivity from its layout by resource id and clears them again.
 * bind finds each id with findRequiredView, then castView casts the view to the field's declared
 * type. The quoted field names only label the error raised when a view is missing or has the wrong
 * type. unbind sets the same eight fields to null so the views are no longer held.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair repeats one pattern: a missing id throws here instead of leaving the field
        // null, so the record layout must hold every one of these ids.
        view = finder.findRequiredView(source, R.id.my_progress, "field 'myProgress'");
        target.myProgress = finder.castView(view, R.id.my_progress, "field 'myProgress'");
        view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'");
        target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
        view = finder.findRequiredView(source, R.id.btn_paly, "field 'btnPaly'");
        target.btnPaly = finder.castView(view, R.id.btn_paly, "field 'btnPaly'");
        view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
        target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
        view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1'");
        target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
        view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
        target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
        view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1'");
        target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
        view = finder.findRequiredView(source, R.id.record_time, "field 'recordTime'");
        target.recordTime = finder.castView(view, R.id.record_time, "field 'recordTime'");
    }

    /**
     * Must clear exactly the fields bind set; a field bound but not cleared here keeps its view
     * referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.myProgress = null;
        target.btnRecord = null;
        target.btnPaly = null;
        target.topTitle1 = null;
        target.topBack1 = null;
        target.topMenu1 = null;
        target.topMore1 = null;
        target.recordTime = null;
    }
}
