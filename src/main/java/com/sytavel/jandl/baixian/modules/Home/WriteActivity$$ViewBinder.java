/*
 * Fills the view fields of a WriteActivity from its layout by resource id and clears them again.
 * bind finds each required view, which throws if the id is missing, then casts it to the field's
 * type. unbind nulls the same six fields.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class WriteActivity$$ViewBinder<T extends WriteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
        target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
        view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1'");
        target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
        view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
        target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
        view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1'");
        target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
        view = finder.findRequiredView(source, R.id.et_write_issue, "field 'etWriteIssue'");
        target.etWriteIssue = finder.castView(view, R.id.et_write_issue, "field 'etWriteIssue'");
        // The field named hint is bound from the et_write_hint id as a TextView, not an EditText.
        view = finder.findRequiredView(source, R.id.et_write_hint, "field 'hint'");
        target.hint = finder.castView(view, R.id.et_write_hint, "field 'hint'");
    }

    /**
     * Must clear exactly the fields bind set, or the activity keeps holding views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.topTitle1 = null;
        target.topBack1 = null;
        target.topMenu1 = null;
        target.topMore1 = null;
        target.etWriteIssue = null;
        target.hint = null;
    }
}
