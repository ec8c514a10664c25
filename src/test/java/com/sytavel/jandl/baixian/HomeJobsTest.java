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
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stub.Db;

/** Home tab jobs H1-H12: the home page, categories and the three publishing screens. */
public class HomeJobsTest extends JobTest {

    @After
    public void plainAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /** The launcher screen once the Home tab's categories and resource lists are in. */
    private static MainActivity home() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) launch(start);
        waitFor("home lists", () -> rows(main, R.id.my_home_list) > 1 && grid(main).getAdapter() != null
                && main.findViewById(R.id.pager) != null); // the banner came in
        return main;
    }

    private static GridView grid(Activity a) {
        return (GridView) a.findViewById(R.id.gv_type_list);
    }

    /** Rows the list holds, its header included. */
    private static int rows(Activity a, int listId) {
        ListView list = (ListView) a.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View v, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The product name in a row of a category's list. */
    private static String product(Activity details, int row) {
        ListView list = (ListView) details.findViewById(R.id.home_class_listview);
        return text(list.getAdapter().getView(row, null, list), R.id.class_mrltda_title);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A finger drag at the view's left edge from one height to another, then lifted. Then 30 frames are drawn as the
     * display does (each with its drawing time), since the refresh spinner reports its end from drawing.
     */
    private static void drag(View v, float fromY, float toY) {
        ShadowView.setUseRealViewAnimations(true);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 10, toY, 0));
        android.graphics.Canvas screen = new android.graphics.Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ReflectionHelpers.setField(ReflectionHelpers.getField(v, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            v.draw(screen);
        }
    }

    /** Opens the screen a click on `row` starts, lets `fill` work in it, and hands its result back as the host does. */
    private static <T extends Activity> T answer(Activity from, int row, java.util.function.Consumer<T> fill) {
        click(from, row);
        Intent started = shadowOf(from).peekNextStartedActivity();
        T screen = next(from);
        fill.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** One text through WriteActivity. */
    private static void write(Activity from, int row, String value) {
        answer(from, row, (WriteActivity w) -> {
            type(w, R.id.et_write_issue, value);
            click(w, R.id.top_more_1);
        });
    }

    /** Clicks a class filter and returns the list of the class dialog it opens once the classes are in. */
    private static ListView classes(Activity details, int filter) {
        Dialog before = dialog();
        click(details, filter);
        waitFor("class dialog", () -> dialog() != before && dialog().findViewById(R.id.rcd_listview) != null);
        return (ListView) dialog().findViewById(R.id.rcd_listview);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static File storage(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Home → 一键发布 as the supplier, with phone and description filled in. */
    private static ReleaseResourcesActivity release() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("supplier");
        MainActivity main = home();
        click(main, R.id.tv_one_key_release);
        ReleaseResourcesActivity release = next(main);
        write(release, R.id.layout_link_tel, "13800000002");
        write(release, R.id.layout_res_explain, "本周到货");
        assertEquals("13800000002", text(release, R.id.tv_link_tel_text));
        return release;
    }

    /** Commits the resource list and returns the supplier's new pending form. */
    private static JsonObject commitForm(ReleaseResourcesActivity release) {
        click(release, R.id.btn_commit_upload);
        waitForToast("提交成功，请等待审核");
        assertTrue(release.isFinishing());
        List<JsonObject> forms = Db.where("forms", "ProductFormID", "6");
        assertEquals(1, forms.size());
        JsonObject f = forms.get(0);
        assertEquals("2", Db.s(f, "UserID"));
        assertEquals("0", Db.s(f, "AuditStatus"));
        assertEquals("13800000002", Db.s(f, "Tel"));
        assertEquals("本周到货", Db.s(f, "Description"));
        return f;
    }

    @Test
    public void h1BrowseHomePagePullAndOffline() {
        MainActivity main = home();
        assertEquals(3, grid(main).getAdapter().getCount());
        assertEquals("蔬菜", ((GoodsTypeList.GoodsType) grid(main).getAdapter().getItem(0)).getProductClassName());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        int shown = rows(main, R.id.my_home_list);
        assertEquals(1 + 3, shown);
        assertTrue(SharedPreferencesUtils.getStringValue(main, "allTypeList").contains("ZYD201603060003"));
        assertTrue(SharedPreferencesUtils.getStringValue(main, "banner").contains("/UploadFile/ad/1.png"));

        // The server approves another resource list; a pull down shows it.
        Db.find("forms", "ProductFormID", "4").addProperty("AuditStatus", "1");
        View refresh = main.findViewById(R.id.swipe_refresh_widget);
        drag(refresh, 20, 340);
        waitFor("refreshed list", () -> rows(main, R.id.my_home_list) == shown + 1);

        // A pull up at the list's end loads nothing more.
        drag(refresh, 340, 10);
        ListView list = (ListView) main.findViewById(R.id.my_home_list);
        assertEquals(list.getAdapter().getCount() - 1, list.getLastVisiblePosition());
        assertEquals(shown + 1, rows(main, R.id.my_home_list));

        // Offline, the screen is rebuilt from the saved JSON.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = (MainActivity) launch(main.getIntent());
        assertEquals("暂无网络", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, rows(offline, R.id.my_home_list));
        assertEquals(3, grid(offline).getAdapter().getCount());
        assertEquals(2, ((ViewPager) offline.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void h2OpenBannerAd() {
        MainActivity main = home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        waitFor("banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        WebViewActivity web = next(main);
        assertEquals("http://www.shop.example/ad/1.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void h3UpdateOfferedDownloadedAndRefusedBySignatureCheck() throws Exception {
        Db.find("versions", "AndroidID", "1").addProperty("Version", "v1.1");
        MainActivity main = home();
        waitFor("update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件升级", shadowOf(prompt).getTitle().toString());
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The placeholder file downloads, but it is no APK signed like the installed app: no install.
        waitForToast("下载失败");
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/UploadFile/app/update.apk").toPath()),
                Files.readAllBytes(FileUtil.updateFile.toPath()));
        assertEquals("BaiXian", FileUtil.updateFile.getParentFile().getName());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(started == null || !Intent.ACTION_VIEW.equals(started.getAction()));

        // Settings (Personal → gear) checks again; with the server back at 1.0 it is up to date.
        click(main, R.id.tab_personal);
        click(main, R.id.top_more_1);
        SettingActivity setting = next(main);
        assertEquals("1.0", text(setting, R.id.setting_Version));
        click(setting, R.id.setting_check_layout);
        waitFor("second prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != prompt);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 取消
        Db.find("versions", "AndroidID", "1").addProperty("Version", "v1.0");
        click(setting, R.id.setting_check_layout);
        waitForToast("已是最新版本");
    }

    @Test
    public void h4BrowseCategoryFiltersPullAndLoadMore() {
        MainActivity main = home();
        grid(main).performItemClick(grid(main).getChildAt(0), 0, 0);
        HomeClassDetailsActivity details = next(main);
        assertEquals("蔬菜", text(details, R.id.top_title));
        // The first subclass is picked at once.
        waitFor("products", () -> rows(details, R.id.home_class_listview) == 1 + 2);
        assertEquals("叶菜类", text(details, R.id.home_calss_oneList));
        assertEquals("2", text(details, R.id.home_class_tv_info_number));

        // Second level: 根茎类, then third level: 胡萝卜.
        classes(details, R.id.home_calss_oneList).performItemClick(null, 1, 0);
        waitFor("根茎类", () -> "胡萝卜".equals(product(details, 1)));
        assertEquals("土豆", product(details, 2));
        classes(details, R.id.home_calss_twoList).performItemClick(null, 1, 0);
        waitFor("胡萝卜", () -> "1".equals(text(details, R.id.home_class_tv_info_number)));
        assertEquals("胡萝卜", text(details, R.id.home_calss_twoList));
        assertEquals("胡萝卜", product(details, 1));

        // "全部" on the first filter: the whole category; 9 more carrots come in, a pull down shows 10 of 13, a pull up the rest.
        classes(details, R.id.home_calss_oneList);
        dialog().findViewById(R.id.class_footerview).performClick();
        waitFor("all", () -> "4".equals(text(details, R.id.home_class_tv_info_number)));
        JsonObject carrot = Db.find("products", "ProductID", "7");
        for (int i = 0; i < 9; i++) {
            JsonObject p = carrot.deepCopy();
            p.addProperty("ProductID", 100 + i);
            Db.table("products").add(p);
        }
        View refresh = details.findViewById(R.id.home_class_refresh_widget);
        drag(refresh, 20, refresh.getHeight() - 10);
        waitFor("page 1", () -> rows(details, R.id.home_class_listview) == 1 + 10);
        assertEquals("13", text(details, R.id.home_class_tv_info_number));
        for (int i = 0; i < 20 && rows(details, R.id.home_class_listview) < 1 + 13; i++) {
            drag(refresh, refresh.getHeight() - 10, 10); // scrolls down to the end, then loads
        }
        waitFor("page 2", () -> rows(details, R.id.home_class_listview) == 1 + 13);
    }

    @Test
    public void h5SearchInCategory() {
        MainActivity main = home();
        grid(main).performItemClick(grid(main).getChildAt(0), 0, 0);
        HomeClassDetailsActivity details = next(main);
        waitFor("products", () -> rows(details, R.id.home_class_listview) == 1 + 2);
        type(details, R.id.home_class_input_seek, "白菜");
        click(details, R.id.home_class_iv_seek);
        waitFor("search", () -> rows(details, R.id.home_class_listview) == 1 + 1);
        assertEquals("大白菜", product(details, 1));
    }

    @Test
    public void h6AddToCartLoginGateThenBuyer() {
        MainActivity main = home();
        grid(main).performItemClick(grid(main).getChildAt(0), 0, 0);
        HomeClassDetailsActivity details = next(main);
        waitFor("products", () -> rows(details, R.id.home_class_listview) == 1 + 2);
        ListView list = (ListView) details.findViewById(R.id.home_class_listview);
        View firstRow = list.getAdapter().getView(1, null, list);
        firstRow.findViewById(R.id.class_mrltda_addgoodscar).performClick();
        // Logged out: the login prompt, then the login screen; its result logs this screen in.
        dialog().findViewById(R.id.nld_Login).performClick();
        Intent toLogin = shadowOf(details).peekNextStartedActivity();
        LoginActivity loginScreen = next(details);
        type(loginScreen, R.id.et_user_account, "buyer");
        type(loginScreen, R.id.et_user_password, "123456");
        click(loginScreen, R.id.btn_login);
        waitFor("login", loginScreen::isFinishing);
        assertEquals(View.GONE, details.findViewById(R.id.top_goodscar_number).getVisibility());
        shadowOf(details).receiveResult(toLogin, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        int before = Db.where("carts", "UserID", "1").size();
        waitFor("cart badge", () -> details.findViewById(R.id.top_goodscar_number).getVisibility() == View.VISIBLE
                && String.valueOf(before).equals(text(details, R.id.top_goodscar_number)));

        list.getAdapter().getView(1, null, list).findViewById(R.id.class_mrltda_addgoodscar).performClick();
        waitForToast("加入购物车成功");
        assertEquals(before + 1, Db.where("carts", "UserID", "1").size());
        assertEquals(String.valueOf(before + 1), text(details, R.id.top_goodscar_number));
        assertEquals(before + 1, SharedPreferencesUtils.getIntValue(details, "CarProudctNum"));
    }

    @Test
    public void h7PublishSpreadsheetShowsPending() throws Exception {
        ReleaseResourcesActivity release = release();
        File sheet = storage("Download/本周资源.xls");
        sheet.getParentFile().mkdirs();
        Files.write(sheet.toPath(), "sheet".getBytes());
        click(release, R.id.btn_select_document);
        waitFor("file list", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("本周资源.xls", text(release, R.id.tv_document_name));
        JsonObject form = commitForm(release);
        assertTrue(Db.s(form, "FileUrl").startsWith("/UploadFile/ProductForm/"));

        // The supplier's own lists, pending tab (once the approved ones are in).
        My_Resource_list_Activity mine = launch(My_Resource_list_Activity.class);
        ListView lists = (ListView) mine.findViewById(R.id.my_resource_list_my_recycler_view);
        waitFor("approved lists", () -> rows(mine, R.id.my_resource_list_my_recycler_view) == 1 + 2);
        click(mine, R.id.my_resource_list_center);
        waitFor("pending lists", () -> shows(lists.getAdapter().getView(1, null, lists), Db.s(form, "ProductFormNo")));
    }

    @Test
    public void h8PublishPhotoFromCamera() throws Exception {
        ReleaseResourcesActivity release = release();
        click(release, R.id.tv_upload_picture);
        click(release, R.id.tv_take_photos);
        dialog().findViewById(R.id.tv_from_camera).performClick();
        Intent camera = shadowOf(release).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its picture where asked.
        android.net.Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream png = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(release).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(text(release, R.id.tv_picture_name).startsWith("BaiXian-"));
        JsonObject form = commitForm(release);
        assertEquals("3", Db.s(form, "IsCopy"));
        assertTrue(Db.s(form, "PicUrl").endsWith(".jpg"));
    }

    @Test
    public void h9PublishVoiceRecording() {
        ReleaseResourcesActivity release = release();
        click(release, R.id.tv_upload_voice);
        RecordActivity record = answer(release, R.id.tv_voice_upload, (RecordActivity r) -> {
            View button = r.findViewById(R.id.btn_record);
            long t = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            assertEquals("00:00:02", text(r, R.id.record_time));
            button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 5, 5, 0));
            // Play back: the device's player knows the new file as 2 s of audio.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MediaReocderOpt.PATH_NAME), new ShadowMediaPlayer.MediaInfo(2000, 0));
            click(r, R.id.btn_paly);
            click(r, R.id.top_more_1);
        });
        File audio = new File(shadowOf(record).getResultIntent().getStringExtra("path"));
        assertTrue(audio.length() > 0);
        assertEquals(audio.getName(), text(release, R.id.tv_record_name));
        JsonObject form = commitForm(release);
        assertEquals("2", Db.s(form, "IsCopy"));
        assertTrue(Db.s(form, "AudioUrl").endsWith(".mp3"));
    }

    @Test
    public void h10DownloadTemplate() throws Exception {
        ReleaseResourcesActivity release = release();
        click(release, R.id.btn_down_document);
        waitForToast("下载成功,已储存至BaiXian文件夹中");
        File[] saved = storage("BaiXian").listFiles((d, n) -> n.startsWith("BaiXian_Model") && n.endsWith(".xls"));
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/UploadFile/template/ResourceList.xls").toPath()),
                Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void h11PublishPurchaseRequest() {
        login("buyer");
        MainActivity main = home();
        click(main, R.id.tv_one_click_purchase);
        IssuePurchaseActivity issue = next(main);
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
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(issue, R.id.layout_purchase_bill);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(issue, R.id.layout_purchase_price, (Activity ask) -> {
            click(ask, R.id.layout_price_lessthan);
            type(ask, R.id.et_price, "3.5");
            click(ask, R.id.top_more_1);
        });
        // Region from the wheels, then the street.
        click(issue, R.id.layout_purchase_receipt);
        waitFor("region wheels", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals("北京市北京市顺义区", text(issue, R.id.tv_purchase_receipt));
        write(issue, R.id.layout_purchase_address, "顺义区空港路1号");
        click(issue, R.id.layout_purchase_time);
        DatePickerDialog date = (DatePickerDialog) dialog();
        date.updateDate(2030, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        waitFor("approved requests", () -> rows(mine, R.id.mripo_listview) == 1 + 3);
        click(mine, R.id.mripo_center);
        waitFor("pending requests", () -> rows(mine, R.id.mripo_listview) == 1 + 2);
        ListView pending = (ListView) mine.findViewById(R.id.mripo_listview);
        assertTrue(shows(pending.getAdapter().getView(1, null, pending), "四月土豆采购"));
    }

    @Test
    public void h12AskForSourcingHelp() {
        MainActivity main = home();
        click(main, R.id.tv_help_me_find);
        HelpMeFindActivity help = next(main);
        type(help, R.id.ed_purchase_content, "找一批冬枣");
        type(help, R.id.et_username, "李四");
        type(help, R.id.et_tel, "13912345678");
        type(help, R.id.et_address, "北京朝阳");
        click(help, R.id.btn_commit);
        waitForToast("提交成功，我们会尽快与您联系");
        assertTrue(help.isFinishing());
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
        dialog().findViewById(R.id.nld_Login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login("buyer");
        click(home(), R.id.tv_one_key_release);
        assertEquals("您不是供应商", ShadowToast.getTextOfLatestToast());
        login("supplier");
        click(home(), R.id.tv_one_click_purchase);
        assertEquals("您不是采购商", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishScreensRedrawCartBadgeAfterCart() {
        login("trader");
        MainActivity main = home();
        click(main, R.id.tv_one_key_release);
        Activity release = next(main);
        click(main, R.id.tv_one_click_purchase);
        Activity issue = next(main);
        for (Activity screen : new Activity[]{release, issue}) {
            assertEquals("1", text(screen, R.id.top_goodscar_number)); // the trader's cart at login
            answer(screen, R.id.top_more, (MyShoppingCarActivity cart) -> {
                SharedPreferencesUtils.setIntValue(cart, "CarProudctNum", 3); // the count the cart screen keeps
                click(cart, R.id.top_back_1);
            });
            assertEquals("3", text(screen, R.id.top_goodscar_number));
        }
    }

    @Test
    public void categoryChecks() {
        login("supplier");
        MainActivity main = home();
        grid(main).performItemClick(grid(main).getChildAt(0), 0, 0);
        HomeClassDetailsActivity details = next(main);
        waitFor("products", () -> rows(details, R.id.home_class_listview) == 1 + 2);
        waitForToast("您不是采购商"); // the server's answer to the cart count the screen asks for
        click(details, R.id.home_class_iv_seek);
        assertEquals("产品名称不能为空", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) details.findViewById(R.id.home_class_listview);
        ShadowToast.reset();
        list.getAdapter().getView(1, null, list).findViewById(R.id.class_mrltda_addgoodscar).performClick();
        assertEquals("您不是采购商", ShadowToast.getTextOfLatestToast());
        // After "全部" on the first filter the second one needs a type first.
        classes(details, R.id.home_calss_oneList);
        ShadowToast.reset();
        dialog().findViewById(R.id.class_footerview).performClick();
        waitForToast("您不是采购商"); // the whole category is in, with its cart count
        click(details, R.id.home_calss_twoList);
        assertEquals("请先选择类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void releaseChecks() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("supplier");
        MainActivity main = home();
        click(main, R.id.tv_one_key_release);
        ReleaseResourcesActivity release = next(main);
        click(release, R.id.btn_commit_upload);
        assertEquals("联系电话不能为空！", ShadowToast.getTextOfLatestToast());
        click(release, R.id.layout_link_tel);
        WriteActivity empty = next(release);
        click(empty, R.id.top_more_1);
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        write(release, R.id.layout_link_tel, "12345");
        click(release, R.id.btn_commit_upload);
        assertEquals("联系电话格式错误", ShadowToast.getTextOfLatestToast());
        write(release, R.id.layout_link_tel, "13800000002");
        click(release, R.id.btn_commit_upload);
        assertEquals("文档不能为空！", ShadowToast.getTextOfLatestToast());
        click(release, R.id.btn_select_document);
        waitForToast("没有符合条件的文件");
        click(release, R.id.tv_upload_picture);
        click(release, R.id.btn_commit_upload);
        assertEquals("照片不能为空！", ShadowToast.getTextOfLatestToast());
        click(release, R.id.tv_upload_voice);
        click(release, R.id.btn_commit_upload);
        assertEquals("录音不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Db.table("forms").size());
    }

    @Test
    public void purchaseRequestChecks() {
        login("buyer");
        MainActivity main = home();
        click(main, R.id.tv_one_click_purchase);
        IssuePurchaseActivity issue = next(main);
        click(issue, R.id.btn_issue_purchase);
        assertEquals("采购单名称不能为空!", ShadowToast.getTextOfLatestToast());
        write(issue, R.id.layout_purchase_title, "四月土豆采购");
        click(issue, R.id.btn_issue_purchase);
        assertEquals("采购物品不能为空!", ShadowToast.getTextOfLatestToast());
        click(issue, R.id.layout_purchase_price);
        Activity ask = next(issue);
        click(ask, R.id.layout_price_morethan);
        click(ask, R.id.top_more_1);
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        Activity ask2 = launch(ask.getIntent());
        type(ask2, R.id.et_price, "2");
        click(ask2, R.id.top_more_1);
        assertEquals("请选择价格限制", ShadowToast.getTextOfLatestToast());
        assertFalse(ask2.isFinishing());
        assertEquals(6, Db.table("purchases").size());
    }

    @Test
    public void helpMeChecks() {
        HelpMeFindActivity help = launch(HelpMeFindActivity.class);
        String[][] steps = {{"内容不能为空!", null}, {"用户名不能为空!", "c"}, {"电话号码不能为空!", "n"},
                {"电话号码格式错误", "12345"}, {"地址不能为空!", "13912345678"}};
        int[] fields = {R.id.ed_purchase_content, R.id.et_username, R.id.et_tel, R.id.et_tel};
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) type(help, fields[i - 1], steps[i][1]);
            click(help, R.id.btn_commit);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, Db.table("helprequests").size());
    }
}
