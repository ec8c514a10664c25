/*
 * Binds seven views from the UploadInvoice layout into the activity's fields and connects four
 * click handlers, then clears those fields again on unbind. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. For top_back, upload_image,
 * upload_commit and upload_xuanze it also sets a debounced listener that calls the matching method
 * on the target. unbind nulls all seven references, so the target must not use them after it runs.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class UploadInvoice$$ViewBinder<T extends UploadInvoice> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted text names
        // the field (and method) in that error.
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
        target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a fast double tap calls backLisenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backLisenter();
            }
        });
        view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
        target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
        view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
        target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
        view = finder.findRequiredView(source, R.id.upload_image, "field 'uploadImage' and method 'cheioceLisenter'");
        target.uploadImage = finder.castView(view, R.id.upload_image, "field 'uploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cheioceLisenter();
            }
        });
        view = finder.findRequiredView(source, R.id.upload_commit, "field 'uploadCommit' and method 'updloadLisenter'");
        target.uploadCommit = finder.castView(view, R.id.upload_commit, "field 'uploadCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.updloadLisenter();
            }
        });
        view = finder.findRequiredView(source, R.id.upload_xuanze, "field 'uploadXuanze' and method 'selectLisenter'");
        target.uploadXuanze = finder.castView(view, R.id.upload_xuanze, "field 'uploadXuanze'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectLisenter();
            }
        });
    }

    /**
     * Only the field references are cleared here; the listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.topTitle = null;
        target.topBack = null;
        target.topMenu = null;
        target.topMore = null;
        target.uploadImage = null;
        target.uploadCommit = null;
        target.uploadXuanze = null;
    }
}
