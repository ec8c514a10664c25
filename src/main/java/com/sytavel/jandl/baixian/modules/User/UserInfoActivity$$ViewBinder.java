/*
 * Wires UserInfoActivity's view fields and click handlers to its inflated layout through
 * ButterKnife. bind looks up each view by resource id in source through the Finder, casts it to
 * the declared type of the target field and stores it. For the nine clickable views it also
 * attaches a debounced listener that calls the matching method on the target. unbind clears the
 * same twenty-two fields so the activity stops referencing its views. It only makes sense after
 * bind, and it leaves the listeners already set on the views in place.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, here the activity itself. findRequiredView throws when an
   * id is absent, so a layout missing any of these ids stops binding at that view, and every later
   * field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only text for the error message. It names the field, and for clickable
    // views the handler as well, so a missing id points at the member that depends on it.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // castView casts to the type of the field it is assigned to, so the view in the layout must be
    // a TextView here or binding fails.
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so a fast double tap runs backLisenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // target is final so the anonymous listener can call back into the activity later; the
      // listener keeps that reference for as long as the view holds it.
      @Override public void doClick(View view) {
        target.backLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
    target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
    view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
    target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
    // The avatar view is bound both as a field and to chechLisenter, which opens the enlarged
    // image.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'chechLisenter'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.chechLisenter();
      }
    });
    // All six userInfoChoice images are bound as plain fields with no click handler.
    view = finder.findRequiredView(source, R.id.user_info_choice1, "field 'userInfoChoice1'");
    target.userInfoChoice1 = finder.castView(view, R.id.user_info_choice1, "field 'userInfoChoice1'");
    // Tapping the head row opens the avatar source chooser through setHeadLisenter.
    view = finder.findRequiredView(source, R.id.user_info_Set_head, "field 'userInfoSetHead' and method 'setHeadLisenter'");
    target.userInfoSetHead = finder.castView(view, R.id.user_info_Set_head, "field 'userInfoSetHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setHeadLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_nickname, "field 'userInfoNickname'");
    target.userInfoNickname = finder.castView(view, R.id.user_info_nickname, "field 'userInfoNickname'");
    view = finder.findRequiredView(source, R.id.user_info_choice2, "field 'userInfoChoice2'");
    target.userInfoChoice2 = finder.castView(view, R.id.user_info_choice2, "field 'userInfoChoice2'");
    // Each editable row gets a field plus a handler that starts its edit screen.
    view = finder.findRequiredView(source, R.id.user_info_Nickname_layout, "field 'userInfoNicknameLayout' and method 'setNicknameLisenter'");
    target.userInfoNicknameLayout = finder.castView(view, R.id.user_info_Nickname_layout, "field 'userInfoNicknameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setNicknameLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_phoneNUmber, "field 'userInfoPhoneNUmber'");
    target.userInfoPhoneNUmber = finder.castView(view, R.id.user_info_phoneNUmber, "field 'userInfoPhoneNUmber'");
    view = finder.findRequiredView(source, R.id.user_info_choice3, "field 'userInfoChoice3'");
    target.userInfoChoice3 = finder.castView(view, R.id.user_info_choice3, "field 'userInfoChoice3'");
    view = finder.findRequiredView(source, R.id.user_info_phoneNumber_layout, "field 'userInfoPhoneNumberLayout' and method 'phoneNumberLisenter'");
    target.userInfoPhoneNumberLayout = finder.castView(view, R.id.user_info_phoneNumber_layout, "field 'userInfoPhoneNumberLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.phoneNumberLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_choice4, "field 'userInfoChoice4'");
    target.userInfoChoice4 = finder.castView(view, R.id.user_info_choice4, "field 'userInfoChoice4'");
    view = finder.findRequiredView(source, R.id.user_info_password_layout, "field 'userInfoPasswordLayout' and method 'passwordLisenter'");
    target.userInfoPasswordLayout = finder.castView(view, R.id.user_info_password_layout, "field 'userInfoPasswordLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.passwordLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_email, "field 'userInfoEmail'");
    target.userInfoEmail = finder.castView(view, R.id.user_info_email, "field 'userInfoEmail'");
    view = finder.findRequiredView(source, R.id.user_info_choice5, "field 'userInfoChoice5'");
    target.userInfoChoice5 = finder.castView(view, R.id.user_info_choice5, "field 'userInfoChoice5'");
    view = finder.findRequiredView(source, R.id.user_info_email_layout, "field 'userInfoEmailLayout' and method 'setEmailLisenter'");
    target.userInfoEmailLayout = finder.castView(view, R.id.user_info_email_layout, "field 'userInfoEmailLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setEmailLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_address, "field 'userInfoAddress'");
    target.userInfoAddress = finder.castView(view, R.id.user_info_address, "field 'userInfoAddress'");
    view = finder.findRequiredView(source, R.id.user_info_choice6, "field 'userInfoChoice6'");
    target.userInfoChoice6 = finder.castView(view, R.id.user_info_choice6, "field 'userInfoChoice6'");
    view = finder.findRequiredView(source, R.id.user_info_address_layout, "field 'userInfoAddressLayout' and method 'setAddress'");
    target.userInfoAddressLayout = finder.castView(view, R.id.user_info_address_layout, "field 'userInfoAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setAddress();
      }
    });
    // The sign-out button is the last lookup; it clears the cached login through signOutLisenter.
    view = finder.findRequiredView(source, R.id.user_info_Sign_out_button, "field 'userInfoSignOutButton' and method 'signOutLisenter'");
    target.userInfoSignOutButton = finder.castView(view, R.id.user_info_Sign_out_button, "field 'userInfoSignOutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.signOutLisenter();
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order. It does not remove the
   * click listeners, so a view that is clicked afterwards still calls the target.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.topBack = null;
    target.topMenu = null;
    target.topMore = null;
    target.imageView = null;
    target.userInfoChoice1 = null;
    target.userInfoSetHead = null;
    target.userInfoNickname = null;
    target.userInfoChoice2 = null;
    target.userInfoNicknameLayout = null;
    target.userInfoPhoneNUmber = null;
    target.userInfoChoice3 = null;
    target.userInfoPhoneNumberLayout = null;
    target.userInfoChoice4 = null;
    target.userInfoPasswordLayout = null;
    target.userInfoEmail = null;
    target.userInfoChoice5 = null;
    target.userInfoEmailLayout = null;
    target.userInfoAddress = null;
    target.userInfoChoice6 = null;
    target.userInfoAddressLayout = null;
    target.userInfoSignOutButton = null;
  }
}
