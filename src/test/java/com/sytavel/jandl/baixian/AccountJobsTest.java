/*
 * Drives the account screens end to end under Robolectric: logging in from the Personal tab,
 * registering and resetting or changing a password with an SMS code, logging out, and each form's
 * checks. Each test reaches its screen through the JobTest helpers, then asserts the toasts,
 * result codes, saved preferences and rows of the stub Db. Verification codes are read back from
 * the Db by phone number, so a code has to be requested before it can be read. The main field is
 * set by loginScreen or userInfo, and pref reads through it.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytavel.jandl.baixian.modules.User.FindPasswordActivity;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.Modify_PasswordAvtivity;
import com.sytavel.jandl.baixian.modules.User.ResetPwdActivity;
import com.sytavel.jandl.baixian.modules.User.ResgisterActivity;
import com.sytavel.jandl.baixian.modules.User.UserInfoActivity;
import com.sytavel.jandl.baixian.modules.User.WebViewActivity;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

public class AccountJobsTest extends JobTest {

    /**
     * The Personal tab activity of the current test; loginScreen, userInfo and the gate test set
     * it, and pref and the tab assertions need it to be set first.
     */
    private MainActivity main;

    /**
     * A cleared value reads as an empty string, which the logout and wrong-password tests rely on.
     */
    private String pref(String key) {
        return SharedPreferencesUtils.getStringValue(main, key);
    }

    /**
     * The code the stub Db stores for a phone number, read from the verifycodes row whose Target
     * matches; it is only there after a send was confirmed.
     */
    private static String code(String target) {
        return Db.s(Db.find("verifycodes", "Target", target), "Code");
    }

    /** Personal tab → user area → login screen (logged out). */
    private LoginActivity loginScreen() {
        // Passing null opens the tab logged out, so the user area leads to the login screen rather
        // than to the profile.
        main = personal(null);
        return open(main, R.id.persona_userInfo);
    }

    /** Tries a login on the given screen; returns the toast it ends with. */
    private static String tryLogin(LoginActivity login, String user, String pass) {
        // Toasts are cleared first because the wait below ends on any latest toast; a leftover one
        // from an earlier attempt would end it at once.
        ShadowToast.reset();
        type(login, R.id.et_user_account, user);
        type(login, R.id.et_user_password, pass);
        click(login, R.id.btn_login);
        waitFor("login reply", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logInFromPersonalTab() {
        LoginActivity login = loginScreen();
        // Before login the tab shows the not-logged-in label.
        assertEquals("未登录", text(main, R.id.persona_username));
        assertEquals("登录成功", tryLogin(login, "buyer", "123456"));
        waitFor("login closes", login::isFinishing);
        // A successful login finishes with result code 1 and an intent naming MainActivity;
        // leaving by back gives 2 instead.
        assertEquals(1, shadowOf(login).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getResultIntent().getComponent().getClassName());
        // The saved user_info must hold the buyer's LoginID as the Db has it, and user_subu a
        // BuyerStatus of 1.
        assertTrue(pref("user_info").contains(Db.s(Db.find("users", "UserName", "buyer"), "LoginID")));
        assertTrue(pref("user_subu").contains("\"BuyerStatus\":1"));
        // Once the result reaches the tab, it shows the user's name, the certified buyer label and
        // the purchase-order entry.
        handBack(main, login);
        assertEquals("采购小王", text(main, R.id.persona_username));
        assertEquals("采购商认证(已认证)", text(main, R.id.persna_Buyer_Authentication));
        assertEquals(View.VISIBLE, main.findViewById(R.id.persona_release_in_Purchase_order).getVisibility());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = loginScreen();
        ResgisterActivity reg = open(login, R.id.tv_free_register);
        type(reg, R.id.resgister_phone_number, "13812345678");
        // Sending a code disables the button and shows a countdown; idling the main looper 61
        // seconds runs it out, and the button is enabled again with its first text.
        click(reg, R.id.resgister_Verification_code_button);
        waitForToast("验证码已发送");
        TextView button = reg.findViewById(R.id.resgister_Verification_code_button);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重新发送"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals(reg.getString(R.string.forget_password_verification_code), button.getText().toString());
        type(reg, R.id.resgister_accout, "newbie");
        // The code is read only after the sent toast, because the Db row exists only from then on.
        type(reg, R.id.resgister_Verification_code, code("13812345678"));
        type(reg, R.id.resgister_passwor, "123456");
        type(reg, R.id.resgister_password_confirm, "123456");
        ((CheckBox) reg.findViewById(R.id.resgister_check)).setChecked(true);
        click(reg, R.id.resgister_commit);
        waitForToast("注册成功");
        // Registering finishes the screen and stores the typed phone on the new user; the login
        // screen still open beneath it then accepts the new account.
        assertTrue(reg.isFinishing());
        assertEquals("13812345678", Db.s(Db.find("users", "UserName", "newbie"), "Mobile"));
        assertEquals("登录成功", tryLogin(login, "newbie", "123456"));
        waitFor("login closes", login::isFinishing);
    }

    @Test
    public void agreementPageFromRegister() {
        ResgisterActivity reg = open(loginScreen(), R.id.tv_free_register);
        WebViewActivity web = open(reg, R.id.tv_reg);
        assertEquals("会员注册协议", text(web, R.id.top_title));
        WebView view = web.findViewById(R.id.webview);
        // The shadow WebView records the last URL loaded, which is how the agreement page is
        // checked.
        assertEquals("http://www.shop.example/protocol_user.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void resetForgottenPasswordBySms() {
        LoginActivity login = loginScreen();
        FindPasswordActivity find = open(login, R.id.tv_forget_password);
        type(find, R.id.et_tel, "13800000001");
        click(find, R.id.btn_send_verify_code);
        waitForToast("验证码已发送");
        assertFalse(find.findViewById(R.id.btn_send_verify_code).isEnabled());
        type(find, R.id.et_verify_code, code("13800000001"));
        // With a phone and a non-empty code typed, the next button starts the reset screen.
        ResetPwdActivity reset = open(find, R.id.btn_next);
        type(reset, R.id.et_set_pwd, "654321");
        type(reset, R.id.et_verify_pwd, "654321");
        click(reset, R.id.btn_reset_pwd);
        waitForToast("密码重置成功");
        // Reset returns 1, and handing that back makes the find screen finish as well, leaving the
        // login screen on top.
        assertEquals(1, shadowOf(reset).getResultCode());
        handBack(find, reset);
        assertTrue(find.isFinishing());
        // The old password now fails and the new one works, showing the Db row changed.
        assertEquals("用户名或密码错误", tryLogin(login, "buyer", "123456"));
        assertEquals("登录成功", tryLogin(login, "buyer", "654321"));
        waitFor("login closes", login::isFinishing);
    }

    /** Personal tab (logged in as buyer) → 用户资料. */
    private UserInfoActivity userInfo() {
        // Logged in as buyer, the information row opens the profile directly instead of the login
        // prompt.
        main = personal("buyer");
        return open(main, R.id.persona_My_information);
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        Modify_PasswordAvtivity modify = open(userInfo(), R.id.user_info_password_layout);
        // The form fills in the logged-in user's phone, and the code is sent there, so code() can
        // look it up by that number.
        assertEquals("13800000001", text(modify, R.id.modify_password_phone_number));
        click(modify, R.id.modify_password_get_yanzhengma);
        waitForToast("验证码已发送");
        assertFalse(modify.findViewById(R.id.modify_password_get_yanzhengma).isEnabled());
        type(modify, R.id.modify_password_yanzhengma, code("13800000001"));
        type(modify, R.id.modify_password_mima, "abcdef");
        type(modify, R.id.modify_password_querenmima, "abcdef");
        click(modify, R.id.modify_password_commit);
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());
        // The new password reaches the Db, while the saved user_info keeps the user name and does
        // not contain the new password.
        assertEquals("abcdef", Db.s(Db.find("users", "UserName", "buyer"), "UserPass"));
        assertTrue(pref("user_info").contains("\"UserName\":\"buyer\""));
        assertFalse(pref("user_info").contains("abcdef"));
    }

    @Test
    public void logOut() {
        UserInfoActivity info = userInfo();
        // Waiting for the dot first shows that logout hides something that was visible, not
        // something that never appeared.
        waitFor("unread dot", () -> main.findViewById(R.id.tab_personal_dot).getVisibility() == View.VISIBLE);
        click(info, R.id.user_info_Sign_out_button);
        assertTrue(info.isFinishing());
        // Logging out finishes the profile with code 3 and empties user_info, user_subu and the
        // NoReadInfo count.
        assertEquals(3, shadowOf(info).getResultCode());
        assertEquals("", pref("user_info"));
        assertEquals("", pref("user_subu"));
        assertEquals(0, SharedPreferencesUtils.getIntValue(main, "NoReadInfo"));
        // After the hand back the tab is logged out: label reset, dot and purchase-order entry
        // hidden, and the user area once more opens login.
        handBack(main, info);
        assertEquals("未登录", text(main, R.id.persona_username));
        assertEquals(View.GONE, main.findViewById(R.id.tab_personal_dot).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.persona_release_in_Purchase_order).getVisibility());
        assertTrue(open(main, R.id.persona_userInfo) instanceof LoginActivity);
    }

    /** Clicks and waits for the toast it brings (the screen's own check or the server's reply). */
    private static void expectToast(Activity a, int button, String toast) {
        // Cleared before the click so the wait can only end on the toast this click brings.
        ShadowToast.reset();
        click(a, button);
        waitForToast(toast);
    }

    @Test
    public void loginGateChecksWrongPasswordAndBack() {
        main = personal(null);
        click(main, R.id.persona_My_information);
        // Logged out, the information row shows a prompt; its dismiss button closes it and starts
        // nothing.
        dialogTap(R.id.nld_noLogin);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.persona_My_information);
        dialogTap(R.id.nld_Login);
        LoginActivity login = next(main);
        // Checks run in order on the screen itself: user name before password, so each toast names
        // the first empty field.
        expectToast(login, R.id.btn_login, "用户名不能为空");
        type(login, R.id.et_user_account, "buyer");
        expectToast(login, R.id.btn_login, "密码不能为空");
        // A wrong password keeps the screen open and saves no user_info.
        assertEquals("用户名或密码错误", tryLogin(login, "buyer", "wrong"));
        assertFalse(login.isFinishing());
        assertEquals("", pref("user_info"));
        click(login, R.id.top_back);
        // Leaving by the top back button returns 2.
        assertEquals(2, shadowOf(login).getResultCode());
        // Started with isResources set, the hardware back key also finishes the screen with 2.
        Intent fromResource = new Intent(main, LoginActivity.class).putExtra("isResources", true);
        LoginActivity again = (LoginActivity) launch(fromResource);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(2, shadowOf(again).getResultCode());
    }

    @Test
    public void registerChecksAndWrongCode() {
        ResgisterActivity reg = open(loginScreen(), R.id.tv_free_register);
        int send = R.id.resgister_Verification_code_button, commit = R.id.resgister_commit;
        expectToast(reg, send, "手机号码不能为空");
        type(reg, R.id.resgister_phone_number, "12812345678");
        // A number starting 12 fails the format check; one already registered is refused and
        // leaves the send button enabled.
        expectToast(reg, send, "手机号码格式有误");
        type(reg, R.id.resgister_phone_number, "13800000002");
        expectToast(reg, send, "该手机号码已注册");
        assertTrue(reg.findViewById(send).isEnabled());
        type(reg, R.id.resgister_phone_number, "17712345678");
        expectToast(reg, send, "验证码已发送");
        // Clearing the phone makes commit stop at the phone check, which comes after the user name
        // check.
        type(reg, R.id.resgister_phone_number, "");
        expectToast(reg, commit, "用户名不能为空");
        type(reg, R.id.resgister_accout, "newbie");
        expectToast(reg, commit, "手机号码不能为空");
        type(reg, R.id.resgister_phone_number, "13812345678");
        expectToast(reg, commit, "验证码不能为空");
        // A wrong code passes the empty check; mismatched passwords show an error layout, not a
        // toast, and matching ones hide it again.
        type(reg, R.id.resgister_Verification_code, "000000");
        expectToast(reg, commit, "密码不能为空");
        type(reg, R.id.resgister_passwor, "123456");
        type(reg, R.id.resgister_password_confirm, "654321");
        click(reg, commit);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.resgister_password_error_layout).getVisibility());
        type(reg, R.id.resgister_password_confirm, "123456");
        expectToast(reg, commit, "您尚未同意用户协议!");
        assertEquals(View.GONE, reg.findViewById(R.id.resgister_password_error_layout).getVisibility());
        ((CheckBox) reg.findViewById(R.id.resgister_check)).setChecked(true);
        // With every local check passed, the wrong code is refused, the screen stays open and no
        // user row is added.
        expectToast(reg, commit, "请先获取验证码");
        assertFalse(reg.isFinishing());
        assertNull(Db.find("users", "UserName", "newbie"));
    }

    @Test
    public void forgottenPasswordChecksAndWrongCode() {
        FindPasswordActivity find = open(loginScreen(), R.id.tv_forget_password);
        // The send and next buttons word their empty-phone toasts differently.
        expectToast(find, R.id.btn_send_verify_code, "电话不能为空");
        expectToast(find, R.id.btn_next, "电话号码不能为空!");
        type(find, R.id.et_tel, "1380000000");
        expectToast(find, R.id.btn_send_verify_code, "手机号码格式有误");
        type(find, R.id.et_tel, "13899999999");
        // An unknown number is refused and leaves the send button enabled.
        expectToast(find, R.id.btn_send_verify_code, "该用户不存在");
        assertTrue(find.findViewById(R.id.btn_send_verify_code).isEnabled());
        type(find, R.id.et_tel, "13800000001");
        expectToast(find, R.id.btn_next, "验证码不能为空!");
        type(find, R.id.et_verify_code, "000000");
        // Next does not verify the code: a wrong one still opens the reset screen, and the refusal
        // comes only when the reset is submitted.
        ResetPwdActivity reset = open(find, R.id.btn_next);
        expectToast(reset, R.id.btn_reset_pwd, "密码不能为空!");
        type(reset, R.id.et_set_pwd, "654321");
        expectToast(reset, R.id.btn_reset_pwd, "两次密码不一致!");
        type(reset, R.id.et_verify_pwd, "654321");
        expectToast(reset, R.id.btn_reset_pwd, "请先获取验证码");
        assertFalse(reset.isFinishing());
        // The seeded password is unchanged after the refused reset.
        assertEquals("123456", Db.s(Db.find("users", "UserName", "buyer"), "UserPass"));
    }

    @Test
    public void changePasswordChecksAndWrongCode() {
        Modify_PasswordAvtivity modify = open(userInfo(), R.id.user_info_password_layout);
        int commit = R.id.modify_password_commit;
        // The form checks the code, then the password, then that both entries match, refusing an
        // empty and a different confirmation alike.
        expectToast(modify, commit, "验证码不能为空");
        type(modify, R.id.modify_password_yanzhengma, "000000");
        expectToast(modify, commit, "密码不能为空");
        type(modify, R.id.modify_password_mima, "abcdef");
        expectToast(modify, commit, "两次密码不一致");
        type(modify, R.id.modify_password_querenmima, "abcdeg");
        expectToast(modify, commit, "两次密码不一致");
        type(modify, R.id.modify_password_querenmima, "abcdef");
        // The wrong code is refused on submit, so the screen stays open and the stored password
        // keeps its seeded value.
        expectToast(modify, commit, "请先获取验证码");
        assertFalse(modify.isFinishing());
        assertEquals("123456", Db.s(Db.find("users", "UserName", "buyer"), "UserPass"));
    }
}
