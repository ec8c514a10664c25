package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.Modify_AddressActivity;
import com.sytavel.jandl.baixian.modules.User.Modify_EmailActivity;
import com.sytavel.jandl.baixian.modules.User.Modify_PhoneNumberActivity;
import com.sytavel.jandl.baixian.modules.User.MyInfoNoReadActivity;
import com.sytavel.jandl.baixian.modules.User.My_Follow_Activity;
import com.sytavel.jandl.baixian.modules.User.My_Resource_List_Throught_Detailed_Activity;
import com.sytavel.jandl.baixian.modules.User.SettingActivity;
import com.sytavel.jandl.baixian.modules.User.Set_NicknameActivity;
import com.sytavel.jandl.baixian.modules.User.UserInfoActivity;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/** Personal tab jobs P1-P13 and P32: dashboard, profile edits, messages, follows, settings. */
public class PersonalJobsTest extends JobTest {

    private static MainActivity personalTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_personal);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Hands a result back to the screen that started this one, as the host does, and idles. */
    private static void giveBack(Activity caller, Activity started, int resultCode, Intent data) {
        shadowOf(caller).receiveResult(started.getIntent(), resultCode, data);
        waitFor("result handled", () -> true);
    }

    private static JsonObject user(String name) {
        return Db.find("users", "UserName", name);
    }

    private static UserInfoActivity profile(MainActivity main) {
        click(main, R.id.persona_My_information);
        return next(main);
    }

    /** A row of a list as laid out on screen (position counts the header). */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        waitFor("row tap", () -> true);
    }

    private static File image(Activity activity, String name) throws Exception {
        File file = new File(activity.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void p1DashboardShowsRolesUnreadCountAndPendingOrders() {
        login("trader");
        MainActivity main = personalTab();
        assertEquals("老张", text(main, R.id.persona_username));
        assertTrue(Arrays.asList("上午好", "中午好", "下午好", "晚上好").contains(text(main, R.id.persona_time)));
        waitFor("role labels", () -> text(main, R.id.persna_Buyer_Authentication).equals("采购商认证(已认证)"));
        assertEquals("供应商认证(已认证)", text(main, R.id.persna_Suppliers_Authentication));
        for (int id : new int[]{R.id.persona_release_in_Purchase_order, R.id.persona_My_Purchase_order,
                R.id.persona_Participate_in_Purchase_order, R.id.persona_My_Resource_list, R.id.persona_My_Supply_orders}) {
            assertTrue(shown(main, id));
        }
        waitFor("unread badge", () -> shown(main, R.id.persona_myinfo_number));
        assertEquals("1", text(main, R.id.persona_myinfo_number));
        assertTrue(shown(main, R.id.tab_personal_dot));
        assertEquals(1, SharedPreferencesUtils.getIntValue(main, "NoReadInfo"));
        waitFor("order badges", () -> shown(main, R.id.persna_gongyingd_number_1) && shown(main, R.id.persna_caigoudan_number_1));
        assertEquals("1", text(main, R.id.persna_gongyingd_number_1));
        assertEquals("1", text(main, R.id.persna_caigoudan_number_1));
    }

    @Test
    public void p2ViewMyProfile() {
        login("buyer");
        MainActivity main = personalTab();
        UserInfoActivity info = profile(main);
        assertEquals("13800000001", text(info, R.id.user_info_phoneNUmber));
        assertEquals("采购小王", text(info, R.id.user_info_nickname));
        assertEquals("buyer@shop.example", text(info, R.id.user_info_email));
        waitFor("address", () -> text(info, R.id.user_info_address).equals("北京市 北京市 顺义区 顺义区仓储路1号"));
        click(info, R.id.top_back);
        assertEquals(2, shadowOf(info).getResultCode());
        giveBack(main, info, 2, null);
        assertEquals("采购小王", text(main, R.id.persona_username));
    }

    @Test
    public void p3ChangeMyAvatarFromTheGallery() throws Exception {
        login("buyer");
        UserInfoActivity info = profile(personalTab());
        click(info, R.id.user_info_Set_head);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_from_photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertFalse(dialog.isShowing());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(info, "pick.png"))));
        waitForToast("头像修改成功");
        String photo = Db.s(user("buyer"), "Photo");
        assertTrue(photo, photo.startsWith("/UploadFile/UserPhoto/") && !photo.endsWith("buyer.png"));
        assertTrue(SharedPreferencesUtils.getStringValue(info, "user_info").contains(photo));
    }

    @Test
    public void p4SetMyNickname() {
        login("buyer");
        MainActivity main = personalTab();
        UserInfoActivity info = profile(main);
        click(info, R.id.user_info_Nickname_layout);
        Set_NicknameActivity nick = next(info);
        type(nick, R.id.modify_nicname_name, "新昵称");
        click(nick, R.id.modify_nicname_commit);
        waitForToast("修改成功");
        assertTrue(nick.isFinishing());
        assertEquals("新昵称", Db.s(user("buyer"), "NickName"));
        giveBack(info, nick, shadowOf(nick).getResultCode(), null);
        assertEquals("新昵称", text(info, R.id.user_info_nickname));
        click(info, R.id.top_back);
        giveBack(main, info, 2, null);
        assertEquals("新昵称", text(main, R.id.persona_username));
    }

    @Test
    public void p5ChangeMyBoundPhoneNumber() {
        login("buyer");
        UserInfoActivity info = profile(personalTab());
        click(info, R.id.user_info_phoneNumber_layout);
        Modify_PhoneNumberActivity phone = next(info);
        assertEquals("13800000001", text(phone, R.id.modify_phone_phone_number));
        type(phone, R.id.modify_phone_new_phone_number, "13900000009");
        click(phone, R.id.modify_phone_get_yanzhengma);
        waitForToast("验证码已发送");
        type(phone, R.id.modify_phone_mima, "123456");
        type(phone, R.id.modify_phone_yanzhengma, Db.s(Db.find("verifycodes", "Target", "13900000009"), "Code"));
        click(phone, R.id.modify_phone_commit);
        waitForToast("手机号码修改成功");
        assertEquals(1, shadowOf(phone).getResultCode());
        assertEquals("13900000009", Db.s(user("buyer"), "Mobile"));
        giveBack(info, phone, 1, null);
        assertEquals("13900000009", text(info, R.id.user_info_phoneNUmber));
    }

    @Test
    public void p6ChangeMyEmail() {
        login("buyer");
        UserInfoActivity info = profile(personalTab());
        click(info, R.id.user_info_email_layout);
        Modify_EmailActivity email = next(info);
        assertEquals("buyer@shop.example", text(email, R.id.modify_email_email_number));
        type(email, R.id.modify_email_new_email, "new@shop.example");
        click(email, R.id.modify_email_get_yanzhengma);
        waitForToast("验证码已发送至邮箱");
        type(email, R.id.modify_email_yanzhengma, Db.s(Db.find("verifycodes", "Target", "new@shop.example"), "Code"));
        click(email, R.id.modify_email_commit);
        waitForToast("邮箱修改成功");
        assertEquals(1, shadowOf(email).getResultCode());
        assertEquals("new@shop.example", Db.s(user("buyer"), "Email"));
        giveBack(info, email, 1, null);
        assertEquals("new@shop.example", text(info, R.id.user_info_email));
    }

    @Test
    public void p7ChangeMyAddressWithTheRegionWheels() {
        login("buyer");
        UserInfoActivity info = profile(personalTab());
        click(info, R.id.user_info_address_layout);
        Modify_AddressActivity address = next(info);
        click(address, R.id.modify_address_select);
        waitFor("region wheels", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) wheels.getContentView().findViewById(R.id.id_province)).setCurrentItem(2);
        ((WheelView) wheels.getContentView().findViewById(R.id.id_city)).setCurrentItem(1);
        wheels.getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals("广东省 深圳市 南山区", text(address, R.id.modify_address_select));
        type(address, R.id.modify_address_details, "科技园1号");
        click(address, R.id.modify_address_commit);
        waitForToast("修改成功");
        JsonObject buyer = user("buyer");
        assertEquals("3/380/757/科技园1号", Db.s(buyer, "ProvinceID") + "/" + Db.s(buyer, "CityID") + "/"
                + Db.s(buyer, "AreaID") + "/" + Db.s(buyer, "Address"));
        giveBack(info, address, shadowOf(address).getResultCode(), null);
        assertEquals("广东省 深圳市 南山区 科技园1号", text(info, R.id.user_info_address));
    }

    private static MyInfoNoReadActivity messages(MainActivity main) {
        click(main, R.id.persona_myinfo_framelayout);
        MyInfoNoReadActivity messages = next(main);
        ListView list = messages.findViewById(R.id.my_info_listview);
        waitFor("messages", () -> list.getAdapter().getCount() > 1);
        return messages;
    }

    private static boolean unreadDot(ListView list, int position) {
        return row(list, position).findViewById(R.id.my_info_item_noread).getVisibility() == View.VISIBLE;
    }

    @Test
    public void p8ReadOneMessageAndTheUnreadCountFollows() {
        login("buyer");
        MainActivity main = personalTab();
        waitFor("unread badge", () -> "2".equals(text(main, R.id.persona_myinfo_number)));
        MyInfoNoReadActivity messages = messages(main);
        ListView list = messages.findViewById(R.id.my_info_listview);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("订单提醒", ((TextView) row(list, 1).findViewById(R.id.my_info_item_from)).getText().toString());
        assertTrue(unreadDot(list, 1));
        tapRow(list, 1);
        waitFor("row read", () -> !unreadDot(list, 1));
        assertEquals("1", Db.s(Db.find("usermsgs", "UserMsgID", "3"), "IsRead"));
        click(messages, R.id.top_back_1);
        assertEquals(4, shadowOf(messages).getResultCode());
        giveBack(main, messages, 4, shadowOf(messages).getResultIntent());
        waitFor("unread badge follows", () -> "1".equals(text(main, R.id.persona_myinfo_number)));
    }

    @Test
    public void p9MarkAllMessagesRead() {
        login("buyer");
        MyInfoNoReadActivity messages = messages(personalTab());
        click(messages, R.id.top_more_1);
        assertTrue(shown(messages, R.id.my_info_edit_layout));
        click(messages, R.id.my_info_read);
        waitForToast("已全部标为已读");
        for (JsonObject m : Db.where("usermsgs", "UserID", "1")) assertEquals("1", Db.s(m, "IsRead"));
        ListView list = messages.findViewById(R.id.my_info_listview);
        waitFor("list reloaded", () -> !unreadDot(list, 1) && !unreadDot(list, 2));
        assertFalse(shown(messages, R.id.my_info_edit_layout));
    }

    @Test
    public void p10DeleteSelectedMessages() {
        login("buyer");
        MyInfoNoReadActivity messages = messages(personalTab());
        ListView list = messages.findViewById(R.id.my_info_listview);
        click(messages, R.id.top_more_1);
        row(list, 1).findViewById(R.id.my_info_item_checkbox).performClick();
        row(list, 3).findViewById(R.id.my_info_item_checkbox).performClick();
        click(messages, R.id.my_info_delete);
        waitForToast("删除成功");
        assertNull(Db.find("usermsgs", "UserMsgID", "3"));
        assertNull(Db.find("usermsgs", "UserMsgID", "1"));
        waitFor("list reloaded", () -> list.getAdapter().getCount() == 2);
        assertEquals("新的报价", ((TextView) row(list, 1).findViewById(R.id.my_info_item_from)).getText().toString());
    }

    private static My_Follow_Activity follows(MainActivity main) {
        click(main, R.id.persona_My_attention);
        My_Follow_Activity follow = next(main);
        ListView list = follow.findViewById(R.id.my_follow_listview);
        waitFor("follows", () -> list.getAdapter().getCount() > 1);
        return follow;
    }

    @Test
    public void p11ViewTheSuppliersIFollow() {
        login("buyer");
        My_Follow_Activity follow = follows(personalTab());
        ListView list = follow.findViewById(R.id.my_follow_listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("广州绿源农业有限公司", ((TextView) row.findViewById(R.id.my_follow_adapter_item_gongsi_name)).getText().toString());
        assertEquals("2016-03-01T09:00:00", ((TextView) row.findViewById(R.id.my_follow_adapter_item_time)).getText().toString());
    }

    @Test
    public void p12UnfollowASupplier() {
        login("buyer");
        My_Follow_Activity follow = follows(personalTab());
        ListView list = follow.findViewById(R.id.my_follow_listview);
        row(list, 1).findViewById(R.id.my_follow_adapter_item_quxiao_button).performClick();
        waitForToast("取消关注成功");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Db.where("attentions", "UserID", "1").isEmpty());
    }

    @Test
    public void p13OpenAFollowedSuppliersResourceList() {
        login("buyer");
        My_Follow_Activity follow = follows(personalTab());
        row(follow.<ListView>findViewById(R.id.my_follow_listview), 1)
                .findViewById(R.id.my_follow_adapter_item_layout).performClick();
        waitFor("detail", () -> shadowOf(follow).peekNextStartedActivity() != null);
        Intent started = shadowOf(follow).peekNextStartedActivity();
        assertEquals(1, started.getIntExtra("follow", 0));
        assertEquals(1, started.getIntExtra("type", 0));
        My_Resource_List_Throught_Detailed_Activity detail = next(follow);
        assertEquals("广州绿源农业有限公司", text(detail, R.id.mrltd_heardview_gongsimingcheng));
        click(detail, R.id.mrltd_heardview_guanzhu);
        assertEquals("您已经关注过了!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p32SettingsShowsTheVersionAndItIsUpToDate() {
        MainActivity main = personalTab();
        click(main, R.id.top_more_1);
        SettingActivity setting = next(main);
        assertEquals("关于百鲜", text(setting, R.id.top_title));
        assertEquals("1.0", text(setting, R.id.setting_Version));
        click(setting, R.id.setting_check_layout);
        waitForToast("已是最新版本");
    }

    @Test
    public void loggedOutTheDashboardOffersLoginAndGatesItsRows() {
        MainActivity main = personalTab();
        assertEquals("未登录", text(main, R.id.persona_username));
        assertFalse(shown(main, R.id.persona_My_Supply_orders));
        click(main, R.id.persona_My_attention);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.nld_noLogin).performClick();
        assertFalse(gate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.persona_userInfo);
        LoginActivity login = next(main);
        type(login, R.id.et_user_account, "supplier");
        type(login, R.id.et_user_password, "123456");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        giveBack(main, login, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("供货老李", text(main, R.id.persona_username));
        waitFor("supplier rows", () -> shown(main, R.id.persona_My_Supply_orders));
        assertFalse(shown(main, R.id.persona_My_Purchase_order));
        assertEquals("采购商认证(未认证)", text(main, R.id.persna_Buyer_Authentication));
    }

    @Test
    public void profileEditorsRefuseEmptyOrWrongInput() {
        login("buyer");
        Set_NicknameActivity nick = launch(Set_NicknameActivity.class);
        click(nick, R.id.modify_nicname_commit);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        Modify_PhoneNumberActivity phone = launch(Modify_PhoneNumberActivity.class);
        click(phone, R.id.modify_phone_commit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.modify_phone_mima, "654321");
        click(phone, R.id.modify_phone_commit);
        assertEquals("新手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.modify_phone_new_phone_number, "13900000009");
        click(phone, R.id.modify_phone_commit);
        assertEquals("验证码不一致", ShadowToast.getTextOfLatestToast());
        click(phone, R.id.modify_phone_get_yanzhengma);
        waitForToast("验证码已发送");
        type(phone, R.id.modify_phone_yanzhengma, Db.s(Db.find("verifycodes", "Target", "13900000009"), "Code"));
        click(phone, R.id.modify_phone_commit);
        waitForToast("密码错误");
        assertFalse(phone.isFinishing());

        Modify_EmailActivity email = launch(Modify_EmailActivity.class);
        click(email, R.id.modify_email_get_yanzhengma);
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        type(email, R.id.modify_email_new_email, "new@shop.example");
        click(email, R.id.modify_email_commit);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(email, R.id.modify_email_get_yanzhengma);
        waitForToast("验证码已发送至邮箱");
        type(email, R.id.modify_email_yanzhengma, "000000".equals(Db.s(Db.find("verifycodes", "Target", "new@shop.example"), "Code")) ? "111111" : "000000");
        click(email, R.id.modify_email_commit);
        waitForToast("验证码错误");

        Modify_AddressActivity address = launch(Modify_AddressActivity.class);
        click(address, R.id.modify_address_commit);
        assertEquals("选择地址不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) address.findViewById(R.id.modify_address_select)).setText("广东省 广州市 天河区");
        click(address, R.id.modify_address_commit);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());

        JsonObject buyer = user("buyer");
        assertEquals("采购小王|13800000001|buyer@shop.example|顺义区仓储路1号", Db.s(buyer, "NickName") + "|"
                + Db.s(buyer, "Mobile") + "|" + Db.s(buyer, "Email") + "|" + Db.s(buyer, "Address"));
    }

    @Test
    public void avatarFromTheCameraAndACancelledPicker() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("buyer");
        UserInfoActivity info = profile(personalTab());
        click(info, R.id.user_info_Set_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_photo).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor("nothing sent", () -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("/UploadFile/UserPhoto/buyer.png", Db.s(user("buyer"), "Photo"));

        click(info, R.id.user_info_Set_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_camera).performClick();
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        image(info, "shot.png").renameTo(shot);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("头像修改成功");
        assertFalse(Db.s(user("buyer"), "Photo").endsWith("buyer.png"));
    }

    @Test
    public void deletingNeedsASelectionAndAnEmptyInboxHasNothingToEdit() {
        login("buyer");
        MyInfoNoReadActivity messages = messages(personalTab());
        click(messages, R.id.top_more_1);
        click(messages, R.id.my_info_delete);
        assertEquals("请选择消息", ShadowToast.getTextOfLatestToast());
        click(messages, R.id.my_info_checkBox);
        click(messages, R.id.my_info_delete);
        waitForToast("删除成功");
        assertTrue(Db.where("usermsgs", "UserID", "1").isEmpty());
        ListView list = messages.findViewById(R.id.my_info_listview);
        waitFor("empty list", () -> list.getAdapter().getCount() == 1);
        click(messages, R.id.top_more_1);
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(messages, R.id.my_info_edit_layout));
    }
}
