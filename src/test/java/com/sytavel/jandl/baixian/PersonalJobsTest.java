/*
 * Robolectric tests for the Personal tab: the dashboard badges, profile edits, the message inbox,
 * followed suppliers and settings. Most tests open a screen from the Personal tab for a named
 * user, act on it, then check the stored users, usermsgs or attentions records in Db. They also
 * check how results flow back to the calling screen. Child screens report through result codes
 * that handBack delivers to the parent, which then shows the new value. Verification codes are
 * read from the verifycodes records rather than known in advance. The message tests rely on the
 * inbox order: row 0 is message 3 and row 2 is message 1.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/** Personal tab jobs: dashboard, profile edits, messages, follows, settings. */
public class PersonalJobsTest extends JobTest {

    /**
     * Throws a NullPointerException if the activity has no view with that id.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Gives null when no user has that UserName.
     */
    private static JsonObject user(String name) {
        return Db.find("users", "UserName", name);
    }

    @Test
    public void dashboardShowsRolesUnreadCountAndPendingOrders() {
        // This user holds both roles, so all five order and list rows show and both badges read as
        // certified.
        MainActivity main = personal("trader");
        assertEquals("老张", text(main, R.id.persona_username));
        // The greeting depends on the time of day when the test runs, so any of the four is
        // accepted.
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
        // The unread count is also cached in shared preferences under NoReadInfo, in step with the
        // badge.
        assertEquals(1, SharedPreferencesUtils.getIntValue(main, "NoReadInfo"));
        waitFor("order badges", () -> shown(main, R.id.persna_gongyingd_number_1) && shown(main, R.id.persna_caigoudan_number_1));
        assertEquals("1", text(main, R.id.persna_gongyingd_number_1));
        assertEquals("1", text(main, R.id.persna_caigoudan_number_1));
    }

    @Test
    public void viewMyProfile() {
        UserInfoActivity info = open("buyer", R.id.persona_My_information);
        assertEquals("13800000001", text(info, R.id.user_info_phoneNUmber));
        assertEquals("采购小王", text(info, R.id.user_info_nickname));
        assertEquals("buyer@shop.example", text(info, R.id.user_info_email));
        waitFor("address", () -> text(info, R.id.user_info_address).equals("北京市 北京市 顺义区 顺义区仓储路1号"));
    }

    @Test
    public void changeMyAvatarFromTheGallery() {
        UserInfoActivity info = open("buyer", R.id.persona_My_information);
        picture(info, R.id.user_info_Set_head, false);
        waitForToast("头像修改成功");
        String photo = Db.s(user("buyer"), "Photo");
        // The seeded photo path ends in buyer.png, so a new path under /UploadFile/UserPhoto/
        // proves the upload replaced it. The cached user_info in preferences must carry the same
        // path.
        assertTrue(photo, photo.startsWith("/UploadFile/UserPhoto/") && !photo.endsWith("buyer.png"));
        assertTrue(SharedPreferencesUtils.getStringValue(info, "user_info").contains(photo));
    }

    @Test
    public void setMyNickname() {
        MainActivity main = personal("buyer");
        UserInfoActivity info = open(main, R.id.persona_My_information);
        Set_NicknameActivity nick = open(info, R.id.user_info_Nickname_layout);
        type(nick, R.id.modify_nicname_name, "新昵称");
        click(nick, R.id.modify_nicname_commit);
        waitForToast("修改成功");
        assertTrue(nick.isFinishing());
        assertEquals("新昵称", Db.s(user("buyer"), "NickName"));
        // The result chain runs nickname screen to profile, then profile back with result code 2
        // to the main screen, each step updating the nickname shown.
        handBack(info, nick);
        assertEquals("新昵称", text(info, R.id.user_info_nickname));
        click(info, R.id.top_back);
        assertEquals(2, shadowOf(info).getResultCode());
        handBack(main, info);
        assertEquals("新昵称", text(main, R.id.persona_username));
    }

    @Test
    public void changeMyBoundPhoneNumber() {
        UserInfoActivity info = open("buyer", R.id.persona_My_information);
        Modify_PhoneNumberActivity phone = open(info, R.id.user_info_phoneNumber_layout);
        assertEquals("13800000001", text(phone, R.id.modify_phone_phone_number));
        type(phone, R.id.modify_phone_new_phone_number, "13900000009");
        click(phone, R.id.modify_phone_get_yanzhengma);
        waitForToast("验证码已发送");
        type(phone, R.id.modify_phone_mima, "123456");
        // The code is read from the record the send step stored for the new number, so the test
        // never needs to know its value.
        type(phone, R.id.modify_phone_yanzhengma, Db.s(Db.find("verifycodes", "Target", "13900000009"), "Code"));
        click(phone, R.id.modify_phone_commit);
        waitForToast("手机号码修改成功");
        assertEquals(1, shadowOf(phone).getResultCode());
        assertEquals("13900000009", Db.s(user("buyer"), "Mobile"));
        handBack(info, phone);
        assertEquals("13900000009", text(info, R.id.user_info_phoneNUmber));
    }

    @Test
    public void changeMyEmail() {
        UserInfoActivity info = open("buyer", R.id.persona_My_information);
        Modify_EmailActivity email = open(info, R.id.user_info_email_layout);
        assertEquals("buyer@shop.example", text(email, R.id.modify_email_email_number));
        type(email, R.id.modify_email_new_email, "new@shop.example");
        click(email, R.id.modify_email_get_yanzhengma);
        waitForToast("验证码已发送至邮箱");
        type(email, R.id.modify_email_yanzhengma, Db.s(Db.find("verifycodes", "Target", "new@shop.example"), "Code"));
        click(email, R.id.modify_email_commit);
        waitForToast("邮箱修改成功");
        assertEquals(1, shadowOf(email).getResultCode());
        assertEquals("new@shop.example", Db.s(user("buyer"), "Email"));
        handBack(info, email);
        assertEquals("new@shop.example", text(info, R.id.user_info_email));
    }

    @Test
    public void changeMyAddressWithTheRegionWheels() {
        UserInfoActivity info = open("buyer", R.id.persona_My_information);
        Modify_AddressActivity address = open(info, R.id.user_info_address_layout);
        // Each call sets the three region wheels and the label shows the chosen names. The stored
        // ProvinceID, CityID and AreaID are checked joined with the detail address.
        region(address, R.id.modify_address_select, 3, 0);
        assertEquals("天津市 市辖区 和平区", text(address, R.id.modify_address_select));
        region(address, R.id.modify_address_select, 2, 1);
        assertEquals("广东省 深圳市 南山区", text(address, R.id.modify_address_select));
        type(address, R.id.modify_address_details, "科技园1号");
        click(address, R.id.modify_address_commit);
        waitForToast("修改成功");
        JsonObject buyer = user("buyer");
        assertEquals("3/380/757/科技园1号", Db.s(buyer, "ProvinceID") + "/" + Db.s(buyer, "CityID") + "/"
                + Db.s(buyer, "AreaID") + "/" + Db.s(buyer, "Address"));
        handBack(info, address);
        assertEquals("广东省 深圳市 南山区 科技园1号", text(info, R.id.user_info_address));
    }

    /**
     * Returns only once the inbox has at least one row.
     */
    private static MyInfoNoReadActivity messages(MainActivity main) {
        MyInfoNoReadActivity messages = open(main, R.id.persona_myinfo_framelayout);
        waitFor("messages", () -> rows(messages.findViewById(R.id.my_info_listview)) > 0);
        return messages;
    }

    /**
     * Indexes laid-out rows, so a row index beyond those on screen fails.
     */
    private static boolean unreadDot(ListView list, int i) {
        return row(list, i).findViewById(R.id.my_info_item_noread).getVisibility() == View.VISIBLE;
    }

    @Test
    public void readOneMessageAndTheUnreadCountFollows() {
        MainActivity main = personal("buyer");
        // The buyer starts with two unread out of three messages. Reading the top one, message 3,
        // drops the badge to 1 after the inbox returns result code 4.
        waitFor("unread badge", () -> "2".equals(text(main, R.id.persona_myinfo_number)));
        MyInfoNoReadActivity messages = messages(main);
        ListView list = messages.findViewById(R.id.my_info_listview);
        assertEquals(3, rows(list));
        assertEquals("订单提醒", text(row(list, 0), R.id.my_info_item_from));
        assertTrue(unreadDot(list, 0));
        tapRow(list, row(list, 0));
        waitFor("row read", () -> !unreadDot(list, 0));
        assertEquals("1", Db.s(Db.find("usermsgs", "UserMsgID", "3"), "IsRead"));
        click(messages, R.id.top_back_1);
        assertEquals(4, shadowOf(messages).getResultCode());
        handBack(main, messages);
        waitFor("unread badge follows", () -> "1".equals(text(main, R.id.persona_myinfo_number)));
    }

    @Test
    public void markAllMessagesRead() {
        MyInfoNoReadActivity messages = messages(personal("buyer"));
        click(messages, R.id.top_more_1);
        assertTrue(shown(messages, R.id.my_info_edit_layout));
        click(messages, R.id.my_info_read);
        waitForToast("已全部标为已读");
        for (JsonObject m : Db.where("usermsgs", "UserID", "1")) assertEquals("1", Db.s(m, "IsRead"));
        ListView list = messages.findViewById(R.id.my_info_listview);
        // Marking all as read also reloads the list and leaves edit mode.
        waitFor("list reloaded", () -> !unreadDot(list, 0) && !unreadDot(list, 1));
        assertFalse(shown(messages, R.id.my_info_edit_layout));
    }

    @Test
    public void deleteSelectedMessages() {
        MyInfoNoReadActivity messages = messages(personal("buyer"));
        ListView list = messages.findViewById(R.id.my_info_listview);
        click(messages, R.id.top_more_1);
        // Ticking rows 0 and 2 deletes messages 3 and 1, leaving the one 新的报价 message.
        row(list, 0).findViewById(R.id.my_info_item_checkbox).performClick();
        row(list, 2).findViewById(R.id.my_info_item_checkbox).performClick();
        click(messages, R.id.my_info_delete);
        waitForToast("删除成功");
        assertNull(Db.find("usermsgs", "UserMsgID", "3"));
        assertNull(Db.find("usermsgs", "UserMsgID", "1"));
        waitFor("list reloaded", () -> rows(list) == 1);
        assertEquals("新的报价", text(row(list, 0), R.id.my_info_item_from));
    }

    @Test
    public void deleteSendsOnlyTheMessagesTickedOnScreen() {
        MyInfoNoReadActivity messages = messages(personal("buyer"));
        ListView list = messages.findViewById(R.id.my_info_listview);
        click(messages, R.id.top_more_1);
        row(list, 0).findViewById(R.id.my_info_item_checkbox).performClick();
        // Leaving edit mode must clear the earlier tick, so only row 2's message 1 is deleted and
        // two remain.
        click(messages, R.id.top_more_1); // 取消
        click(messages, R.id.top_more_1);
        row(list, 2).findViewById(R.id.my_info_item_checkbox).performClick();
        click(messages, R.id.my_info_delete);
        waitForToast("删除成功");
        waitFor("list reloaded", () -> rows(list) == 2);
        assertNull(Db.find("usermsgs", "UserMsgID", "1"));
        assertEquals(2, Db.where("usermsgs", "UserID", "1").size());
        // a second delete in the same visit sends the one newly ticked
        click(messages, R.id.top_more_1);
        row(list, 0).findViewById(R.id.my_info_item_checkbox).performClick();
        click(messages, R.id.my_info_delete);
        waitFor("list reloaded", () -> rows(list) == 1);
        assertNull(Db.find("usermsgs", "UserMsgID", "3"));
    }

    /** Personal → 我的关注 (as the buyer), once its one supplier shows. */
    private static My_Follow_Activity follows() {
        // Asserts exactly one followed supplier before returning.
        My_Follow_Activity follow = open("buyer", R.id.persona_My_attention);
        ListView list = follow.findViewById(R.id.my_follow_listview);
        waitFor("follows", () -> rows(list) > 0);
        assertEquals(1, rows(list));
        return follow;
    }

    @Test
    public void viewTheSuppliersIFollow() {
        View row = row(follows().findViewById(R.id.my_follow_listview), 0);
        assertEquals("广州绿源农业有限公司", text(row, R.id.my_follow_adapter_item_gongsi_name));
        // The follow time is shown as stored, in ISO form with the T separator.
        assertEquals("2016-03-01T09:00:00", text(row, R.id.my_follow_adapter_item_time));
    }

    @Test
    public void unfollowASupplier() {
        ListView list = follows().findViewById(R.id.my_follow_listview);
        row(list, 0).findViewById(R.id.my_follow_adapter_item_quxiao_button).performClick();
        waitForToast("取消关注成功");
        assertEquals(0, rows(list));
        assertTrue(Db.where("attentions", "UserID", "1").isEmpty());
    }

    @Test
    public void openAFollowedSuppliersResourceList() {
        My_Follow_Activity follow = follows();
        row(follow.findViewById(R.id.my_follow_listview), 0).findViewById(R.id.my_follow_adapter_item_layout).performClick();
        My_Resource_List_Throught_Detailed_Activity detail = next(follow);
        // The followed supplier's resource list opens with follow and type extras both set to 1,
        // so its follow button reports that it is already followed.
        assertEquals(1, detail.getIntent().getIntExtra("follow", 0));
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        assertEquals("广州绿源农业有限公司", text(detail, R.id.mrltd_heardview_gongsimingcheng));
        click(detail, R.id.mrltd_heardview_guanzhu);
        assertEquals("您已经关注过了!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowsTheVersionAndItIsUpToDate() {
        // The top-right button on the Personal tab opens the settings screen.
        SettingActivity setting = open(personal(null), R.id.top_more_1);
        assertEquals("关于百鲜", text(setting, R.id.top_title));
        assertEquals("1.0", text(setting, R.id.setting_Version));
    }

    @Test
    public void profileEditorsRefuseEmptyOrWrongInput() {
        // The editors are launched directly after login. Local checks run in order and toast at
        // once: empty password, then empty new number, then a mismatched code. Only then does the
        // server reply 密码错误, which needs a wait.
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
        type(phone, R.id.modify_phone_yanzhengma, "000000");
        click(phone, R.id.modify_phone_commit);
        waitForToast("密码错误");
        assertFalse(phone.isFinishing());

        Modify_EmailActivity email = launch(Modify_EmailActivity.class);
        click(email, R.id.modify_email_get_yanzhengma);
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        type(email, R.id.modify_email_new_email, "new@shop.example");
        click(email, R.id.modify_email_commit);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(email, R.id.modify_email_yanzhengma, "000000");
        click(email, R.id.modify_email_commit);
        // A code typed before any code was requested is rejected by the server, so the wait is
        // needed.
        waitForToast("请先获取验证码");

        Modify_AddressActivity address = launch(Modify_AddressActivity.class);
        click(address, R.id.modify_address_commit);
        assertEquals("选择地址不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) address.findViewById(R.id.modify_address_select)).setText("广东省 广州市 天河区");
        click(address, R.id.modify_address_commit);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());

        JsonObject buyer = user("buyer");
        // After all the refused edits, the buyer's nickname, mobile, email and address are
        // unchanged.
        assertEquals("采购小王|13800000001|buyer@shop.example|顺义区仓储路1号", Db.s(buyer, "NickName") + "|"
                + Db.s(buyer, "Mobile") + "|" + Db.s(buyer, "Email") + "|" + Db.s(buyer, "Address"));
    }

    @Test
    public void avatarFromTheCameraAndACancelledPicker() {
        UserInfoActivity info = open("buyer", R.id.persona_My_information);
        click(info, R.id.user_info_Set_head);
        dialogTap(R.id.tv_from_photo);
        // Cancelling the picker sends nothing: the dialog closes and the seeded photo path stays.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle(); // nothing sent
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("/UploadFile/UserPhoto/buyer.png", Db.s(user("buyer"), "Photo"));

        picture(info, R.id.user_info_Set_head, true);
        waitForToast("头像修改成功");
        assertFalse(Db.s(user("buyer"), "Photo").endsWith("buyer.png"));
    }

    @Test
    public void deletingNeedsASelectionAndAnEmptyInboxHasNothingToEdit() {
        MyInfoNoReadActivity messages = messages(personal("buyer"));
        click(messages, R.id.top_more_1);
        // Deleting with nothing ticked is refused. The select-all box then deletes every message
        // for user 1.
        click(messages, R.id.my_info_delete);
        assertEquals("请选择消息", ShadowToast.getTextOfLatestToast());
        click(messages, R.id.my_info_checkBox);
        click(messages, R.id.my_info_delete);
        waitForToast("删除成功");
        assertTrue(Db.where("usermsgs", "UserID", "1").isEmpty());
        ListView list = messages.findViewById(R.id.my_info_listview);
        waitFor("empty list", () -> rows(list) == 0);
        // With no messages left, edit mode is refused with a toast and its bar stays hidden.
        click(messages, R.id.top_more_1);
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(messages, R.id.my_info_edit_layout));
    }
}
