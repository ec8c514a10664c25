/*
 * Binds the ten views of the password-change layout into the activity's fields and attaches click
 * handlers to three of them. bind runs the same steps for each view: look it up by id in the
 * source, cast it to the field's type, store it on the target, and for clickable views add a
 * listener that calls the target's handler method. The activity's ButterKnife.bind call drives
 * this, so no field is usable before it runs. unbind later nulls the same ten fields.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class Modify_PasswordAvtivity$$ViewBinder<T extends Modify_PasswordAvtivity> implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is stored on the target at once
        // and is only needed again to attach a listener.
        View view;
        // findRequiredView throws when the id is absent from the layout, using the description
        // string to name the field, so a renamed id fails at bind time rather than later as a null
        // field.
        view = (View) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = (TextView) finder.castView(view, R.id.top_title, "field 'topTitle'");
        // The description names both the field and the method because this one view fills a field
        // and also triggers backLisenter.
        view = (View) finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
        target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so a double tap closes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backLisenter();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
        target.topMenu = (TextView) finder.castView(view, R.id.top_menu, "field 'topMenu'");
        view = (View) finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
        target.topMore = (TextView) finder.castView(view, R.id.top_more, "field 'topMore'");
        view = (View) finder.findRequiredView(source, R.id.modify_password_phone_number, "field 'modifyPasswordPhoneNumber'");
        target.modifyPasswordPhoneNumber = (TextView) finder.castView(view, R.id.modify_password_phone_number, "field 'modifyPasswordPhoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.modify_password_yanzhengma, "field 'modifyPasswordYanzhengma'");
        target.modifyPasswordYanzhengma = (EditText) finder.castView(view, R.id.modify_password_yanzhengma, "field 'modifyPasswordYanzhengma'");
        view = (View) finder.findRequiredView(source, R.id.modify_password_get_yanzhengma, "field 'modifyPasswordGetYanzhengma' and method 'yanzhengmaLisenter'");
        target.modifyPasswordGetYanzhengma = (TextView) finder.castView(view, R.id.modify_password_get_yanzhengma, "field 'modifyPasswordGetYanzhengma'");
        // Each debounced tap calls yanzhengmaLisenter, which starts one request on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yanzhengmaLisenter();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.modify_password_mima, "field 'modifyPasswordMima'");
        target.modifyPasswordMima = (EditText) finder.castView(view, R.id.modify_password_mima, "field 'modifyPasswordMima'");
        view = (View) finder.findRequiredView(source, R.id.modify_password_querenmima, "field 'modifyPasswordQuerenmima'");
        target.modifyPasswordQuerenmima = (EditText) finder.castView(view, R.id.modify_password_querenmima, "field 'modifyPasswordQuerenmima'");
        view = (View) finder.findRequiredView(source, R.id.modify_password_commit, "field 'modifyPasswordCommit' and method 'commitLisenter'");
        target.modifyPasswordCommit = (Button) finder.castView(view, R.id.modify_password_commit, "field 'modifyPasswordCommit'");
        // The commit button runs commitLisenter, which does all input checks before any request is
        // sent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitLisenter();
            }
        });
    }

    @Override
	public void unbind(T target) {
        target.topTitle = null;
        target.topBack = null;
        target.topMenu = null;
        target.topMore = null;
        target.modifyPasswordPhoneNumber = null;
        target.modifyPasswordYanzhengma = null;
        target.modifyPasswordGetYanzhengma = null;
        target.modifyPasswordMima = null;
        target.modifyPasswordQuerenmima = null;
        target.modifyPasswordCommit = null;
    }
}
