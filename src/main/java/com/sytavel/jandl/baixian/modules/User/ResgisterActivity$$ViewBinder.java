/*
 * Wires the registration screen's views into the activity's fields and releases them again. bind
 * looks up each required view in the source by resource id, casts it to the field's declared type
 * and assigns it to the target. unbind sets those same fields back to null so the activity no
 * longer holds the views. The back arrow is the only view that also gets a click listener here,
 * which routes taps to backLisenter. bind has to run before any of the fields are read, and unbind
 * only once the screen is done with them.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

public class ResgisterActivity$$ViewBinder<T extends com.sytavel.jandl.baixian.modules.User.ResgisterActivity> implements ButterKnife.ViewBinder<T> {


    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");

    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");

    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");

    view = finder.findRequiredView(source, R.id.resgister_accout, "field 'resgisterAccout'");
    target.resgisterAccout = finder.castView(view, R.id.resgister_accout, "field 'resgisterAccout'");

    view = finder.findRequiredView(source, R.id.resgister_phone_number, "field 'resgisterPhoneNumber'");
    target.resgisterPhoneNumber = finder.castView(view, R.id.resgister_phone_number, "field 'resgisterPhoneNumber'");

    view = finder.findRequiredView(source, R.id.resgister_Verification_code, "field 'resgisterVerificationCode'");
    target.resgisterVerificationCode = finder.castView(view, R.id.resgister_Verification_code, "field 'resgisterVerificationCode'");

    view = finder.findRequiredView(source, R.id.resgister_Verification_code_button, "field 'resgisterVerificationCodeButton'");
    target.resgisterVerificationCodeButton = finder.castView(view, R.id.resgister_Verification_code_button, "field 'resgisterVerificationCodeButton'");

    view = finder.findRequiredView(source, R.id.resgister_passwor, "field 'resgisterPasswor'");
    target.resgisterPasswor = finder.castView(view, R.id.resgister_passwor, "field 'resgisterPasswor'");

    view = finder.findRequiredView(source, R.id.resgister_password_confirm, "field 'resgisterPasswordConfirm'");
    target.resgisterPasswordConfirm = finder.castView(view, R.id.resgister_password_confirm, "field 'resgisterPasswordConfirm'");

    view = finder.findRequiredView(source, R.id.resgister_password_error_layout, "field 'resgisterPasswordErrorLayout'");
    target.resgisterPasswordErrorLayout = finder.castView(view, R.id.resgister_password_error_layout, "field 'resgisterPasswordErrorLayout'");

    view = finder.findRequiredView(source, R.id.resgister_check, "field 'resgisterCheck'");
    target.resgisterCheck = finder.castView(view, R.id.resgister_check, "field 'resgisterCheck'");

    view = finder.findRequiredView(source, R.id.resgister_commit, "field 'resgisterCommit'");
    target.resgisterCommit = finder.castView(view, R.id.resgister_commit, "field 'resgisterCommit'");

    // The back arrow's description names both the field and the click method, because this one
    // lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // on the back arrow reaches backLisenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLisenter();
    }
    });

      // tvReg gets no listener here because the activity registers its own click handler for it in
      // initLisenter.
      view = finder.findRequiredView(source,R.id.tv_reg,"field 'tvReg'");
      target.tvReg= finder.castView(view,R.id.tv_reg,"field 'tvReg'");
}
@Override
public void unbind(T target){
    target.topTitle=null;
    target.topMenu=null;
    target.topMore=null;
    target.resgisterAccout=null;
    target.resgisterPhoneNumber=null;
    target.resgisterVerificationCode=null;
    target.resgisterVerificationCodeButton=null;
    target.resgisterPasswor=null;
    target.resgisterPasswordConfirm=null;
    target.resgisterPasswordErrorLayout=null;
    target.resgisterCheck=null;
    target.resgisterCommit=null;
    target.topBack=null;
    target.tvReg=null;
    }
    }
