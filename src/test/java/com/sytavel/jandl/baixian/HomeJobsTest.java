/*
 * Exercises the Home tab under Robolectric against the Db stub. The tests cover home lists and
 * banner, offline rebuild, the update check, a category's filters, search and cart, and the three
 * publishing screens with their field checks. Tests change Db rows during a flow and then pull,
 * relaunch or open the screen again to see the change. home() waits for the launcher's data before
 * any click. answer() runs a child screen and hands its result back, and write() builds every text
 * row on it. The resource-list tests all start with release() and end with commitForm(). Where a
 * role matters, the test logs in before calling home().
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytavel.jandl.baixian.modules.Home.HelpMeFindActivity;
import com.sytavel.jandl.baixian.modules.Home.HomeClassDetailsActivity;
import com.sytavel.jandl.baixian.modules.Home.IssuePurchaseActivity;
import com.sytavel.jandl.baixian.modules.Home.MediaReocderOpt;
import com.sytavel.jandl.baixian.modules.Home.RecordActivity;
import com.sytavel.jandl.baixian.modules.Home.ReleaseResourcesActivity;
import com.sytavel.jandl.baixian.modules.Home.WriteActivity;
import com.sytavel.jandl.baixian.modules.Home.model.GoodsTypeList;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.My_Release_In_Purchase_Order_Activity;
import com.sytavel.jandl.baixian.modules.User.My_Resource_list_Activity;
import com.sytavel.jandl.baixian.modules.User.SettingActivity;
import com.sytavel.jandl.baixian.modules.User.WebViewActivity;
import com.sytavel.jandl.baixian.util.FileUtil;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.Db;

/** Home tab jobs: the home page, categories and the three publishing screens. */
public class HomeJobsTest extends JobTest {

    /** The launcher screen once the Home tab's categories and resource lists are in. */
    private static MainActivity home() {
        // Built after any login the test did, so the shortcuts react to that user.
        MainActivity main = launcher();
        // Clicks before all three sources are in could hit an empty grid or list.
        waitFor("home lists", () -> rows(main.findViewById(R.id.my_home_list)) > 0 && grid(main).getAdapter() != null
                && main.findViewById(R.id.pager) != null); // the banner came in
        return main;
    }

    private static GridView grid(Activity a) {
        return (GridView) a.findViewById(R.id.gv_type_list);
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View v, String text) {
        // Android's TextView matches when its text contains the searched text, ignoring case, so a
        // partial match counts.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Home → category grid, first category: its products, once the first subclass's are in. */
    private static HomeClassDetailsActivity category(MainActivity main) {
        // Position 0 is the first category, 蔬菜 in the seeded data.
        grid(main).performItemClick(grid(main).getChildAt(0), 0, 0);
        HomeClassDetailsActivity details = next(main);
        // The first subclass is picked automatically and has two products, so waiting for 2 rows
        // means that load finished.
        waitFor("products", () -> products(details) == 2);
        return details;
    }

    private static int products(Activity details) {
        return rows(details.findViewById(R.id.home_class_listview));
    }

    /** The product name in data row i of a category's list. */
    private static String product(Activity details, int i) {
        // i counts data rows of the list, as row(...) takes them.
        return text(row(details.findViewById(R.id.home_class_listview), i), R.id.class_mrltda_title);
    }

    /** Opens the screen a click on `row` starts, lets `fill` work in it, and hands its result back as the host does. */
    private static <T extends Activity> T answer(Activity from, int row, java.util.function.Consumer<T> fill) {
        T screen = open(from, row);
        // The child screen is filled before handBack, so its result is set by the time it is
        // passed back.
        fill.accept(screen);
        handBack(from, screen);
        return screen;
    }

    /** One text through WriteActivity. */
    private static void write(Activity from, int row, String value) {
        answer(from, row, (WriteActivity w) -> {
            type(w, R.id.et_write_issue, value);
            // top_more_1 confirms the typed text, which sets the screen's result for answer() to
            // hand back.
            click(w, R.id.top_more_1);
        });
    }

    /** Clicks a class filter and returns the list of the class dialog it opens once the classes are in. */
    private static ListView classes(Activity details, int filter) {
        // Keeping the previous dialog makes the wait end only on a new one, so a stale class
        // dialog from an earlier filter cannot pass.
        Dialog before = ShadowDialog.getLatestDialog();
        click(details, filter);
        waitFor("class dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcd_listview) != null);
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.rcd_listview);
    }

    private static File storage(String name) {
        // Sheets, downloads and the update file are read or written under this root.
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Home → 一键发布 as the supplier, with phone and description filled in. */
    private static ReleaseResourcesActivity release() {
        // Only a supplier gets the release screen; shortcutGates shows a buyer gets a toast
        // instead.
        login("supplier");
        ReleaseResourcesActivity release = open(home(), R.id.tv_one_key_release);
        write(release, R.id.layout_link_tel, "13800000002");
        write(release, R.id.layout_res_explain, "本周到货");
        // Checks that write() set the phone before the description step.
        assertEquals("13800000002", text(release, R.id.tv_link_tel_text));
        return release;
    }

    /** Commits the resource list and returns the supplier's new pending form. */
    private static JsonObject commitForm(ReleaseResourcesActivity release) {
        click(release, R.id.btn_commit_upload);
        waitForToast("提交成功，请等待审核");
        assertTrue(release.isFinishing());
        // The Db stub is seeded with five forms, which releaseChecks asserts, so a single new
        // submission gets ProductFormID 6.
        List<JsonObject> forms = Db.where("forms", "ProductFormID", "6");
        assertEquals(1, forms.size());
        JsonObject f = forms.get(0);
        // UserID 2 is the supplier's; status 0 is the pending state the My Resources pending tab
        // lists.
        assertEquals("2", Db.s(f, "UserID"));
        assertEquals("0", Db.s(f, "AuditStatus"));
        assertEquals("13800000002", Db.s(f, "Tel"));
        assertEquals("本周到货", Db.s(f, "Description"));
        return f;
    }

    @Test
    public void browseHomePagePullAndOffline() {
        MainActivity main = home();
        // Three seeded categories, two banners and three approved resource lists.
        assertEquals(3, grid(main).getAdapter().getCount());
        assertEquals("蔬菜", ((GoodsTypeList.GoodsType) grid(main).getAdapter().getItem(0)).getProductClassName());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        ListView list = main.findViewById(R.id.my_home_list);
        assertEquals(3, rows(list));
        // The categories and banner JSON are saved to preferences; the offline part below rebuilds
        // the screen from them.
        assertTrue(SharedPreferencesUtils.getStringValue(main, "allTypeList").contains("ZYD201603060003"));
        assertTrue(SharedPreferencesUtils.getStringValue(main, "banner").contains("/UploadFile/ad/1.png"));

        // The server approves another resource list; a pull down shows it.
        Db.find("forms", "ProductFormID", "4").addProperty("AuditStatus", "1");
        View refresh = main.findViewById(R.id.swipe_refresh_widget);
        pullDown(refresh);
        waitFor("refreshed list", () -> rows(list) == 4);

        // A pull up at the list's end loads nothing more.
        pullUp(refresh);
        // Still 4 rows: all approved lists are already shown.
        assertEquals(4, rows(list));

        // Offline, the screen is rebuilt from the saved JSON.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = (MainActivity) launch(main.getIntent());
        assertEquals("暂无网络", ShadowToast.getTextOfLatestToast());
        // 4 rows offline shows the saved JSON was written after the pull down, not only at first
        // load.
        assertEquals(4, rows(offline.findViewById(R.id.my_home_list)));
        assertEquals(3, grid(offline).getAdapter().getCount());
        assertEquals(2, ((ViewPager) offline.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void openBannerAd() {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.pager);
        // Pages are added after the adapter is set, so the first page is awaited before it is
        // clicked.
        waitFor("banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        WebViewActivity web = next(main);
        // The click opens a web screen that loads the first banner's address.
        assertEquals("http://www.shop.example/ad/1.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void updateOfferedDownloadedAndRefusedBySignatureCheck() throws Exception {
        // The server version is raised above the installed one so home() prompts for an update.
        Db.find("versions", "AndroidID", "1").addProperty("Version", "v1.1");
        MainActivity main = home();
        waitFor("update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件升级", shadowOf(prompt).getTitle().toString());
        // The prompt can't be dismissed by back or an outside tap, only by its buttons.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The placeholder file downloads, but it is no APK signed like the installed app: no install.
        waitForToast("下载失败");
        // The downloaded file's bytes match the stub's served file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/UploadFile/app/update.apk").toPath()),
                Files.readAllBytes(FileUtil.updateFile.toPath()));
        assertEquals("BaiXian", FileUtil.updateFile.getParentFile().getName());
        Intent started = shadowOf(main).getNextStartedActivity();
        // Either nothing was started or no install view intent was, so the refused file is not
        // installed.
        assertTrue(started == null || !Intent.ACTION_VIEW.equals(started.getAction()));

        // Settings (Personal → gear) checks again; with the server back at 1.0 it is up to date.
        click(main, R.id.tab_personal);
        SettingActivity setting = open(main, R.id.top_more_1);
        click(setting, R.id.setting_check_layout);
        // A new dialog, not the first prompt, shows the settings check ran again.
        waitFor("second prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != prompt);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 取消
        // With the server back at the installed version, the next check shows the up-to-date
        // toast.
        Db.find("versions", "AndroidID", "1").addProperty("Version", "v1.0");
        click(setting, R.id.setting_check_layout);
        waitForToast("已是最新版本");
    }

    @Test
    public void browseCategoryFiltersPullAndLoadMore() {
        HomeClassDetailsActivity details = category(home());
        assertEquals("蔬菜", text(details, R.id.top_title));
        // The first subclass is picked at once.
        assertEquals("叶菜类", text(details, R.id.home_calss_oneList));
        assertEquals("2", text(details, R.id.home_class_tv_info_number));

        // Second level: 根茎类, then third level: 胡萝卜.
        classes(details, R.id.home_calss_oneList).performItemClick(null, 1, 0);
        waitFor("根茎类", () -> "胡萝卜".equals(product(details, 0)));
        assertEquals("土豆", product(details, 1));
        classes(details, R.id.home_calss_twoList).performItemClick(null, 1, 0);
        // The count label drops to 1 once only 胡萝卜 products are listed.
        waitFor("胡萝卜", () -> "1".equals(text(details, R.id.home_class_tv_info_number)));
        assertEquals("胡萝卜", text(details, R.id.home_calss_twoList));
        assertEquals("胡萝卜", product(details, 0));

        // "全部" on the first filter: the whole category; 9 more carrots come in, a pull down shows 10 of 13, a pull up the rest.
        classes(details, R.id.home_calss_oneList);
        // The footer of the class dialog is the 全部 choice.
        dialogTap(R.id.class_footerview);
        // The whole category has 2 叶菜类 plus 2 根茎类 products, giving 4.
        waitFor("all", () -> "4".equals(text(details, R.id.home_class_tv_info_number)));
        // Nine copies of product 7 raise the total to 4 + 9 = 13; pages hold 10, so the pull up
        // adds the last 3.
        copies("products", "ProductID", 7, 9);
        View refresh = details.findViewById(R.id.home_class_refresh_widget);
        pullDown(refresh);
        waitFor("page 1", () -> products(details) == 10);
        // The label shows 13 only after the refresh re-reads the Db.
        assertEquals("13", text(details, R.id.home_class_tv_info_number));
        pullUp(refresh);
        waitFor("page 2", () -> products(details) == 13);
    }

    @Test
    public void searchInCategory() {
        HomeClassDetailsActivity details = category(home());
        type(details, R.id.home_class_input_seek, "白菜");
        click(details, R.id.home_class_iv_seek);
        // Only 大白菜 contains 白菜 among the first category's products.
        waitFor("search", () -> products(details) == 1);
        assertEquals("大白菜", product(details, 0));
    }

    @Test
    public void addToCartLoginGateThenBuyer() {
        HomeClassDetailsActivity details = category(home());
        ListView list = details.findViewById(R.id.home_class_listview);
        // Logged out, the cart button opens the login prompt instead of adding.
        row(list, 0).findViewById(R.id.class_mrltda_addgoodscar).performClick();
        // Logged out: the login prompt, then the login screen; its result logs this screen in.
        dialogTap(R.id.nld_Login);
        LoginActivity loginScreen = login(next(details), "buyer");
        // The badge stays hidden until the login result comes back.
        assertEquals(View.GONE, details.findViewById(R.id.top_goodscar_number).getVisibility());
        handBack(details, loginScreen);
        // Counted after login, since the buyer already has cart rows.
        int before = Db.where("carts", "UserID", "1").size();
        // After handBack the screen asks for the cart count and shows it in the badge.
        waitFor("cart badge", () -> details.findViewById(R.id.top_goodscar_number).getVisibility() == View.VISIBLE
                && String.valueOf(before).equals(text(details, R.id.top_goodscar_number)));

        row(list, 0).findViewById(R.id.class_mrltda_addgoodscar).performClick();
        waitForToast("加入购物车成功");
        assertEquals(before + 1, Db.where("carts", "UserID", "1").size());
        assertEquals(String.valueOf(before + 1), text(details, R.id.top_goodscar_number));
        // The new count is also stored in preferences under CarProudctNum, which other screens
        // read for their badges.
        assertEquals(before + 1, SharedPreferencesUtils.getIntValue(details, "CarProudctNum"));
    }

    @Test
    public void publishSpreadsheetShowsPending() throws Exception {
        ReleaseResourcesActivity release = release();
        File sheet = storage("Download/本周资源.xls");
        sheet.getParentFile().mkdirs();
        // Only the .xls name matters to the file picker; the content is arbitrary bytes.
        Files.write(sheet.toPath(), "sheet".getBytes());
        click(release, R.id.btn_select_document);
        waitFor("file list", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog lists matching files, and item 0 is the only sheet written.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("本周资源.xls", text(release, R.id.tv_document_name));
        click(release, R.id.tv_close);
        // Closing the tip hides its layout before commit.
        assertEquals(View.GONE, release.findViewById(R.id.layout_tip).getVisibility());
        JsonObject form = commitForm(release);
        assertTrue(Db.s(form, "FileUrl").startsWith("/UploadFile/ProductForm/"));

        // The supplier's own lists, pending tab (once the approved ones are in).
        My_Resource_list_Activity mine = launch(My_Resource_list_Activity.class);
        ListView lists = mine.findViewById(R.id.my_resource_list_my_recycler_view);
        waitFor("approved lists", () -> rows(lists) == 2);
        click(mine, R.id.my_resource_list_center);
        // The pending tab's first row is matched by the new form's number.
        waitFor("pending lists", () -> rows(lists) > 0 && shows(row(lists, 0), Db.s(form, "ProductFormNo")));
    }

    @Test
    public void publishPhotoFromCamera() {
        ReleaseResourcesActivity release = release();
        // Switching to picture mode makes a photo the required attachment.
        click(release, R.id.tv_upload_picture);
        picture(release, R.id.tv_take_photos, true);
        // A camera photo is named with the BaiXian- prefix.
        assertTrue(text(release, R.id.tv_picture_name).startsWith("BaiXian-"));
        JsonObject form = commitForm(release);
        // IsCopy 3 marks a photo submission; the voice test expects 2.
        assertEquals("3", Db.s(form, "IsCopy"));
        assertTrue(Db.s(form, "PicUrl").endsWith(".jpg"));
    }

    @Test
    public void publishVoiceRecording() {
        ReleaseResourcesActivity release = release();
        click(release, R.id.tv_upload_voice);
        RecordActivity record = answer(release, R.id.tv_voice_upload, (RecordActivity r) -> {
            View button = r.findViewById(R.id.btn_record);
            long t = SystemClock.uptimeMillis();
            // Pressing the button starts recording; the same downTime t is reused for the release
            // event.
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            // Advancing the looper by 2.1 s moves the timer on; 2100 ms shows as 00:00:02.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the device clock, not a wait
            assertEquals("00:00:02", text(r, R.id.record_time));
            button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 5, 5, 0));
            // Play back: the device's player knows the new file as 2 s of audio.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MediaReocderOpt.PATH_NAME), new ShadowMediaPlayer.MediaInfo(2000, 0));
            click(r, R.id.btn_paly);
            // Confirming sets a result intent whose path extra names the recorded file.
            click(r, R.id.top_more_1);
        });
        File audio = new File(shadowOf(record).getResultIntent().getStringExtra("path"));
        assertTrue(audio.length() > 0);
        // The release screen shows the returned file's name.
        assertEquals(audio.getName(), text(release, R.id.tv_record_name));
        JsonObject form = commitForm(release);
        assertEquals("2", Db.s(form, "IsCopy"));
        assertTrue(Db.s(form, "AudioUrl").endsWith(".mp3"));
    }

    @Test
    public void downloadTemplate() throws Exception {
        ReleaseResourcesActivity release = release();
        click(release, R.id.btn_down_document);
        waitForToast("下载成功,已储存至BaiXian文件夹中");
        // The filter keeps only saved templates, so any earlier run's other files are ignored.
        File[] saved = storage("BaiXian").listFiles((d, n) -> n.startsWith("BaiXian_Model") && n.endsWith(".xls"));
        assertEquals(1, saved.length);
        // The saved template is byte-for-byte the served template file.
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/UploadFile/template/ResourceList.xls").toPath()),
                Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void publishPurchaseRequest() {
        login("buyer");
        IssuePurchaseActivity issue = open(home(), R.id.tv_one_click_purchase);
        // Contact details are filled in from the buyer's record asynchronously.
        waitFor("contact prefill", () -> "王采购".equals(text(issue, R.id.tv_linkman)));
        assertEquals("13800000001", text(issue, R.id.tv_mobile));
        assertEquals("北京鲜采餐饮管理有限公司", text(issue, R.id.tv_company));

        write(issue, R.id.layout_purchase_title, "四月土豆采购");
        write(issue, R.id.layout_purchase_goods, "土豆");
        write(issue, R.id.layout_purchase_origin, "山东");
        write(issue, R.id.layout_purchase_size, "中薯");
        write(issue, R.id.layout_purchase_level, "一级");
        write(issue, R.id.layout_purchase_warehouse, "北京仓");
        write(issue, R.id.layout_purchase_payment, "货到付款");
        write(issue, R.id.layout_purchase_explain, "每周两次");
        click(issue, R.id.layout_purchase_futures);
        // Item index 2 is stored below as CargoType 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(issue, R.id.layout_purchase_bill);
        // Item index 1 is stored below as InvoiceType 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(issue, R.id.layout_purchase_price, (Activity ask) -> {
            // The 'less than' choice with 3.5 is stored below as Price 3.5 and PriceLimit 1.
            click(ask, R.id.layout_price_lessthan);
            type(ask, R.id.et_price, "3.5");
            click(ask, R.id.top_more_1);
        });
        // Region from the wheels, then the street.
        region(issue, R.id.layout_purchase_receipt, 0, 0);
        assertEquals("北京市北京市顺义区", text(issue, R.id.tv_purchase_receipt));
        write(issue, R.id.layout_purchase_address, "顺义区空港路1号");
        click(issue, R.id.layout_purchase_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so month 4 is May and the label reads 2030-05-20.
        date.updateDate(2030, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's date callback update the label.
        idle();
        assertEquals("2030-05-20", text(issue, R.id.tv_purchase_time));

        click(issue, R.id.btn_issue_purchase);
        waitForToast("发布成功，请等待审核");
        assertTrue(issue.isFinishing());
        JsonObject p = Db.find("purchases", "PurchaseName", "四月土豆采购");
        assertEquals("1", Db.s(p, "BuyerUserID"));
        assertEquals("3.5", Db.s(p, "Price"));
        assertEquals("1", Db.s(p, "PriceLimit"));
        assertEquals("2", Db.s(p, "CargoType"));
        assertEquals("2", Db.s(p, "InvoiceType"));
        assertEquals("1", Db.s(p, "ProvinceID"));
        assertEquals("751", Db.s(p, "AreaID"));
        assertEquals("顺义区空港路1号", Db.s(p, "Address"));
        assertEquals("2030-05-20", Db.s(p, "Deadline"));
        assertEquals("王采购", Db.s(p, "ContactPerson"));

        // The buyer's published requests, pending tab.
        My_Release_In_Purchase_Order_Activity mine = launch(My_Release_In_Purchase_Order_Activity.class);
        ListView requests = mine.findViewById(R.id.mripo_listview);
        // The buyer has three approved requests; the pending tab then lists two, the new one
        // first.
        waitFor("approved requests", () -> rows(requests) == 3);
        click(mine, R.id.mripo_center);
        waitFor("pending requests", () -> rows(requests) == 2);
        assertTrue(shows(row(requests, 0), "四月土豆采购"));
    }

    @Test
    public void askForSourcingHelp() {
        HelpMeFindActivity help = open(home(), R.id.tv_help_me_find);
        type(help, R.id.ed_purchase_content, "找一批冬枣");
        type(help, R.id.et_username, "李四");
        type(help, R.id.et_tel, "13912345678");
        type(help, R.id.et_address, "北京朝阳");
        click(help, R.id.btn_commit);
        waitForToast("提交成功，我们会尽快与您联系");
        assertTrue(help.isFinishing());
        // Looked up by the typed phone, which is unique in the seeded requests.
        JsonObject h = Db.find("helprequests", "Tel", "13912345678");
        assertEquals("找一批冬枣", Db.s(h, "Content"));
        assertEquals("李四", Db.s(h, "Name"));
        assertEquals("北京朝阳", Db.s(h, "Address"));
    }

    @Test
    public void shortcutGates() {
        // Logged out: 一键发布 asks to log in and opens the login screen.
        MainActivity main = home();
        click(main, R.id.tv_one_key_release);
        dialogTap(R.id.nld_Login);
        // The login prompt's button starts the login screen.
        assertTrue(next(main) instanceof LoginActivity);
        login("buyer");
        click(home(), R.id.tv_one_key_release);
        // A logged-in buyer is refused the supplier shortcut, and a supplier the buyer one.
        assertEquals("您不是供应商", ShadowToast.getTextOfLatestToast());
        login("supplier");
        click(home(), R.id.tv_one_click_purchase);
        assertEquals("您不是采购商", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishScreensRedrawCartBadgeAfterCart() {
        login("trader");
        MainActivity main = home();
        // The trader can open both publishing screens.
        Activity release = open(main, R.id.tv_one_key_release);
        Activity issue = open(main, R.id.tv_one_click_purchase);
        for (Activity screen : new Activity[]{release, issue}) {
            assertEquals("1", text(screen, R.id.top_goodscar_number)); // the trader's cart at login
            answer(screen, R.id.top_more, (MyShoppingCarActivity cart) -> {
                SharedPreferencesUtils.setIntValue(cart, "CarProudctNum", 3); // the count the cart screen keeps
                click(cart, R.id.top_back_1);
            });
            // Each screen redraws its badge from the preference once the cart screen returns.
            assertEquals("3", text(screen, R.id.top_goodscar_number));
        }
    }

    @Test
    public void categoryChecks() {
        login("supplier");
        HomeClassDetailsActivity details = category(home());
        waitForToast("您不是采购商"); // the server's answer to the cart count the screen asks for
        click(details, R.id.home_class_iv_seek);
        assertEquals("产品名称不能为空", ShadowToast.getTextOfLatestToast());
        // Clearing toasts means the add-to-cart assertion below sees only the toast from that
        // click.
        ShadowToast.reset();
        row(details.findViewById(R.id.home_class_listview), 0).findViewById(R.id.class_mrltda_addgoodscar).performClick();
        assertEquals("您不是采购商", ShadowToast.getTextOfLatestToast());
        // After "全部" on the first filter the second one needs a type first.
        classes(details, R.id.home_calss_oneList);
        ShadowToast.reset();
        // After 全部 no second-level type is selected, which the next click checks.
        dialogTap(R.id.class_footerview);
        waitForToast("您不是采购商"); // the whole category is in, with its cart count
        click(details, R.id.home_calss_twoList);
        assertEquals("请先选择类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void releaseChecks() {
        login("supplier");
        ReleaseResourcesActivity release = open(home(), R.id.tv_one_key_release);
        // With nothing filled, the phone check comes first.
        click(release, R.id.btn_commit_upload);
        assertEquals("联系电话不能为空！", ShadowToast.getTextOfLatestToast());
        // WriteActivity itself refuses an empty phone and stays open.
        WriteActivity empty = open(release, R.id.layout_link_tel);
        click(empty, R.id.top_more_1);
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // WriteActivity accepts five digits; only the release screen's commit rejects them.
        write(release, R.id.layout_link_tel, "12345");
        click(release, R.id.btn_commit_upload);
        assertEquals("联系电话格式错误", ShadowToast.getTextOfLatestToast());
        write(release, R.id.layout_link_tel, "13800000002");
        click(release, R.id.btn_commit_upload);
        assertEquals("文档不能为空！", ShadowToast.getTextOfLatestToast());
        click(release, R.id.btn_select_document);
        // No .xls exists in storage in this test, so the picker shows a toast instead of a list.
        waitForToast("没有符合条件的文件");
        click(release, R.id.tv_upload_picture);
        // Each attachment mode needs its own file, so switching mode changes the required field.
        click(release, R.id.btn_commit_upload);
        assertEquals("照片不能为空！", ShadowToast.getTextOfLatestToast());
        click(release, R.id.tv_upload_voice);
        click(release, R.id.btn_commit_upload);
        assertEquals("录音不能为空！", ShadowToast.getTextOfLatestToast());
        // Still the five seeded forms: no refused commit wrote one.
        assertEquals(5, Db.table("forms").size());
    }

    @Test
    public void purchaseRequestChecks() {
        login("buyer");
        IssuePurchaseActivity issue = open(home(), R.id.tv_one_click_purchase);
        click(issue, R.id.btn_issue_purchase);
        assertEquals("采购单名称不能为空!", ShadowToast.getTextOfLatestToast());
        write(issue, R.id.layout_purchase_title, "四月土豆采购");
        click(issue, R.id.btn_issue_purchase);
        assertEquals("采购物品不能为空!", ShadowToast.getTextOfLatestToast());
        Activity ask = open(issue, R.id.layout_purchase_price);
        // The 'more than' choice alone is refused without a price.
        click(ask, R.id.layout_price_morethan);
        click(ask, R.id.top_more_1);
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        // A fresh price screen from the same intent starts with no limit chosen.
        Activity ask2 = launch(ask.getIntent());
        type(ask2, R.id.et_price, "2");
        click(ask2, R.id.top_more_1);
        // A price without a limit is refused, and the screen stays open.
        assertEquals("请选择价格限制", ShadowToast.getTextOfLatestToast());
        assertFalse(ask2.isFinishing());
        // Still the six seeded purchases.
        assertEquals(6, Db.table("purchases").size());
    }

    @Test
    public void helpMeChecks() {
        HelpMeFindActivity help = launch(HelpMeFindActivity.class);
        // Each row pairs the toast expected on commit with the value typed into the previous
        // step's field first; row 0 has nothing typed, so its value is null.
        String[][] steps = {{"内容不能为空!", null}, {"用户名不能为空!", "c"}, {"电话号码不能为空!", "n"},
                {"电话号码格式错误", "12345"}, {"地址不能为空!", "13912345678"}};
        // fields[i - 1] gets steps[i][1]: i = 1 types c into the content field, i = 3 types 12345
        // into the phone field for the format error, and i = 4 retypes the phone as valid to reach
        // the address check.
        int[] fields = {R.id.ed_purchase_content, R.id.et_username, R.id.et_tel, R.id.et_tel};
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) type(help, fields[i - 1], steps[i][1]);
            click(help, R.id.btn_commit);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // No refused commit wrote a help request.
        assertEquals(0, Db.table("helprequests").size());
    }
}
