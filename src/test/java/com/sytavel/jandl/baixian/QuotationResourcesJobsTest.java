/*
 * Robolectric scenarios for the Quotation tab and the Resources tab. The Quotation tab shows deal
 * prices by category and the latest supplier quotes with follow buttons. The Resources tab covers
 * paged resource lists, company search, city, category, product and origin filters, spreadsheet
 * download, and a detail screen with follow and add-to-cart. The local text helper flattens a view
 * into one string of its visible texts, and lines applies it to each data row, so rows are
 * compared as whole strings. Tests change Db before a load or refresh, then check both the widgets
 * and the Db rows. Login gates are exercised by tapping while logged out and then either logging
 * in with loginAtPrompt or declining with nld_noLogin.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytavel.jandl.baixian.modules.User.My_Follow_Activity;
import com.sytavel.jandl.baixian.modules.User.My_Resource_List_Throught_Detailed_Activity;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/** Quotation tab and Resources tab jobs. */
public class QuotationResourcesJobsTest extends JobTest {

    /** What each data row of the list shows, one string per row. */
    private static List<String> lines(ListView list) {
        List<String> rows = new ArrayList<>();
        // A list with no adapter yet yields an empty result instead of a NullPointerException, so
        // waitFor conditions can poll it early.
        if (list.getAdapter() == null) return rows;
        // Adapter positions put header views first and footer views last, so data rows are
        // [headerCount, count - footerCount). For example, 1 header, 10 rows and a loading footer
        // give count 12, end 11 and rows 1 to 10.
        int end = list.getAdapter().getCount() - list.getFooterViewsCount();
        // getView with a null convertView builds a fresh view, so the text reflects what the
        // adapter binds now, not what is on screen.
        for (int i = list.getHeaderViewsCount(); i < end; i++) rows.add(text(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    private static String text(View view) {
        // Hidden and gone views add nothing, so a row string holds only what the user sees.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text plus one space. That is why expected rows end in a space and
        // can show double spaces where a text is empty or ends in a space.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder s = new StringBuilder();
        // AdapterView is tested before ViewGroup because its children are only the laid-out rows,
        // while walking its adapter covers every item.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                s.append(text(list.getAdapter().getView(i, null, list)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    private static boolean follows(int user, int supplier) {
        // Matches on UserID as a string and SupplierUserID as an int. follows(1, 3) is true once
        // user 1 has an attentions row for supplier 3.
        return Db.where("attentions", "UserID", "" + user).stream().anyMatch(a -> a.get("SupplierUserID").getAsInt() == supplier);
    }

    /** The Quotation tab switched to 供应商报价, once both lists are in. */
    private static MainActivity quotes() {
        MainActivity main = tab(R.id.tab_quotation);
        ListView list = main.findViewById(R.id.quotationnfragment_my_recycler_view);
        // The prices view fills with 5 rows first. The right-hand button then reloads the same
        // ListView with the 2 supplier quotes.
        waitFor("prices", () -> lines(list).size() == 5);
        click(main, R.id.top2_radioButton_right);
        waitFor("quotes", () -> lines(list).size() == 2);
        return main;
    }

    @Test
    public void realTimeDealPricesByCategory() {
        copies("orderProducts", "OrderProductID", 1, 7); // 12 vegetable deals: two pages
        MainActivity main = tab(R.id.tab_quotation);
        ListView list = main.findViewById(R.id.quotationnfragment_my_recycler_view);
        // Only the first page of 10 of the 12 deals is shown.
        waitFor("prices", () -> lines(list).size() == 10);
        // Product, spec, grade, price, price with currency sign and deal time are each followed by
        // one space.
        assertEquals("大白菜 统货 一级 1.2 ￥1.2 2016-03-15 14:00:00 ", lines(list).get(0));
        RecyclerView bar = main.findViewById(R.id.quotationnfragment_recyclerView);
        assertEquals("蔬菜 ", text(bar.getChildAt(0)));
        RefreshLayout layout = main.findViewById(R.id.quotationnfragment_swipe_refresh_widget);
        pullUp(layout);
        // The footer disappears once the second page has been appended, which gives 12 rows.
        waitFor("second page", () -> list.getFooterViewsCount() == 0);
        assertEquals(12, lines(list).size());

        // Tapping the name in the second category item reloads the list with that category's 2
        // deals.
        bar.getChildAt(1).findViewById(R.id.quotationnfragment_class_adapter_item_name).performClick();
        waitFor("fruit prices", () -> lines(list).size() == 2);
        assertEquals("脐橙 75mm 一级 1.5 $1.5 2016-03-16 14:00:00 ", lines(list).get(0));
        assertTrue(lines(list).get(1).startsWith("红富士苹果"));

        Db.table("orderProducts").remove(Db.find("orderProducts", "OrderProductID", "5")); // an order gone from the server
        pullDown(layout);
        // Both conditions are awaited, so the row count is checked only after the refresh has
        // finished.
        waitFor("refreshed", () -> lines(list).size() == 1 && !layout.isRefreshing());
        assertTrue(lines(list).get(0).startsWith("红富士苹果"));
    }

    @Test
    public void latestSupplierQuotesAndBack() {
        MainActivity main = quotes();
        ListView list = main.findViewById(R.id.quotationnfragment_my_recycler_view);
        // In quotes mode the category bar's layout is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.quotationnfragment_type_layout).getVisibility());
        // The row itself is the failure message, so a mismatch prints the whole string.
        assertTrue(lines(list).get(0), lines(list).get(0).startsWith("上海通达农产品贸易有限公司 关注 "));
        assertTrue(lines(list).get(0), lines(list).get(0).contains("脐橙  75mm  一级  $1.5"));
        assertTrue(lines(list).get(1), lines(list).get(1).contains("大白菜  统货  一级  ￥1.2"));

        click(main, R.id.top2_radioButton_left);
        // Switching back is checked at once, without waitFor, and the list holds its 5 price rows
        // again.
        assertEquals(5, lines(list).size());
        assertTrue(lines(list).get(0).startsWith("大白菜"));
    }

    @Test
    public void followAndUnfollowSupplierFromQuotes() {
        MainActivity main = quotes();
        ListView list = main.findViewById(R.id.quotationnfragment_my_recycler_view);
        tap(row(list, 0), R.id.my_follow_adapter_item_quxiao_button);
        // Only the low 16 bits are compared, because a request started through a fragment carries
        // extra bits above them. 200 is the login gate's request code.
        assertEquals(200, loginAtPrompt(main, "buyer").requestCode & 0xffff); // login gate

        // Now logged in as the buyer (user 1), the tap follows supplier 3, and the button text
        // turns to 取消关注.
        tap(row(list, 0), R.id.my_follow_adapter_item_quxiao_button);
        waitForToast("关注成功");
        assertTrue(follows(1, 3));
        assertTrue(lines(list).get(0).startsWith("上海通达农产品贸易有限公司 取消关注 "));

        tap(row(list, 0), R.id.my_follow_adapter_item_quxiao_button);
        waitForToast("取消关注成功");
        assertFalse(follows(1, 3));
        assertTrue(lines(list).get(0).startsWith("上海通达农产品贸易有限公司 关注 "));
    }

    @Test
    public void browseResourceLists() {
        copies("forms", "ProductFormID", 2, 9); // 12 approved lists: two pages
        MainActivity main = tab(R.id.tab_resources);
        ListView list = main.findViewById(R.id.resourcesfragment_purchase_info_list);
        TextView count = main.findViewById(R.id.resourcesfragment_tv_info_number);
        waitFor("lists", () -> lines(list).size() == 10);
        // The count label shows the total of 12 while only 10 rows are loaded.
        assertEquals("12", count.getText().toString());
        assertEquals("广州绿源农业有限公司 2016-03-06T09:00:00 下载 ", lines(list).get(0));
        RefreshLayout layout = main.findViewById(R.id.resourcesfragment_purchase_refresh_widget);
        pullUp(layout);
        waitFor("second page", () -> list.getFooterViewsCount() == 0);
        assertEquals(12, lines(list).size());
        // The last row joins each category with its products, in the order that the row's texts
        // are laid out.
        assertTrue(lines(list).get(11), lines(list).get(11).startsWith("广州绿源农业有限公司 2016-03-04T09:00:00 叶菜类: 白菜、菠菜 根茎类: 土豆 仁果类: 苹果 下载 "));

        Db.find("forms", "ProductFormID", "3").addProperty("AuditStatus", "0"); // taken back for audit
        pullDown(layout);
        // Hiding form 3 drops the total to 11, and the refreshed list restarts at a first page of
        // 10.
        waitFor("refreshed", () -> "11".equals(count.getText().toString()) && !layout.isRefreshing());
        assertEquals(10, lines(list).size());
    }

    @Test
    public void searchByCompany() {
        MainActivity main = tab(R.id.tab_resources);
        // resourceLists waits for the 3 lists that are in Db before any filter is set.
        ListView list = resourceLists(main);
        type(main, R.id.resourcesfragment_et_input_seek, "通达");
        click(main, R.id.resourcesfragment_iv_seek);
        waitFor("found", () -> lines(list).size() == 1);
        assertTrue(lines(list).get(0).startsWith("上海通达农产品贸易有限公司"));
        assertEquals("1", ((TextView) main.findViewById(R.id.resourcesfragment_tv_info_number)).getText().toString());
    }

    @Test
    public void filterByCityCategoryProductAndOrigin() {
        MainActivity main = tab(R.id.tab_resources);
        ListView list = resourceLists(main);
        TextView city = main.findViewById(R.id.resourcesfragment_city);
        // city: the wheels of the address picker
        click(main, R.id.resourcesfragment_city);
        waitFor("city picker", () -> popup() != null);
        PopupWindow picker = popup();
        // The wheels are moved with setCurrentItem and not by touch, then saved.
        wheel(picker, R.id.res_id_province, 2);
        wheel(picker, R.id.res_id_city, 1);
        picker.getContentView().findViewById(R.id.res_tv_save).performClick();
        // No resource list matches the first city chosen, so the list becomes empty.
        waitFor("Shenzhen", () -> "深圳市".equals(city.getText().toString()) && lines(list).isEmpty());
        click(main, R.id.resourcesfragment_city);
        picker = popup();
        wheel(picker, R.id.res_id_province, 2);
        picker.getContentView().findViewById(R.id.res_tv_save).performClick();
        // Choosing only the province wheel, with its default city, selects the city that holds 2
        // lists.
        waitFor("Guangzhou", () -> "广州市".equals(city.getText().toString()) && lines(list).size() == 2);
        assertTrue(lines(list).get(1).startsWith("广州绿源农业有限公司"));
        click(main, R.id.resourcesfragment_city);
        // Cancel clears the city filter. The label returns to 城市 and all 3 lists load again.
        popup().getContentView().findViewById(R.id.res_tv_cancel).performClick();
        waitFor("any city", () -> "城市".equals(city.getText().toString()) && lines(list).size() == 3);

        // category: the classification dialog, its reset button
        TextView type = main.findViewById(R.id.resourcesfragment_type);
        click(main, R.id.resourcesfragment_type);
        // The check waits until the latest dialog is the one holding the class list and it is
        // showing.
        waitFor("classes", () -> dialog().findViewById(R.id.rcd_listview) != null && dialog().isShowing());
        ListView classes = dialog().findViewById(R.id.rcd_listview);
        // performItemClick passes no view, with position 2 and id 2.
        classes.performItemClick(null, 2, 2); // 肉禽
        waitFor("meat", () -> "肉禽".equals(type.getText().toString()) && lines(list).size() == 1);
        assertTrue(lines(list).get(0).startsWith("上海通达农产品贸易有限公司"));
        click(main, R.id.resourcesfragment_type);
        waitFor("classes", () -> dialog().findViewById(R.id.rcd_exit) != null && dialog().isShowing());
        // rcd_exit resets the category, and the label returns to 分类.
        dialogTap(R.id.rcd_exit);
        waitFor("any class", () -> "分类".equals(type.getText().toString()) && lines(list).size() == 3);

        // product and origin: text dialogs; confirming an empty text keeps the filter and sends nothing
        TextView product = main.findViewById(R.id.resourcesfragment_chanping);
        textFilter(main, R.id.resourcesfragment_chanping, "土豆", R.id.rd_commit);
        waitFor("potatoes", () -> "土豆".equals(product.getText().toString()) && lines(list).size() == 1);
        assertTrue(lines(list).get(0).startsWith("广州绿源农业有限公司"));
        Db.find("forms", "ProductFormID", "1").addProperty("AuditStatus", "0"); // a new search would find nothing
        Dialog text = textFilter(main, R.id.resourcesfragment_chanping, "", R.id.rd_commit);
        assertEquals("土豆", product.getText().toString());
        assertEquals(text, dialog()); // no search started
        // The one row still listed, after form 1 was hidden, shows that the old result was kept.
        assertEquals(1, lines(list).size());
        Db.find("forms", "ProductFormID", "1").addProperty("AuditStatus", "1");
        // Cancel with an empty text clears the product filter and reloads all 3 lists.
        textFilter(main, R.id.resourcesfragment_chanping, "", R.id.rd_cancel);
        waitFor("any product", () -> "产品".equals(product.getText().toString()) && lines(list).size() == 3);

        TextView place = main.findViewById(R.id.resourcesfragment_chandi);
        textFilter(main, R.id.resourcesfragment_chandi, "江西", R.id.rd_commit);
        waitFor("from Jiangxi", () -> "江西".equals(place.getText().toString()) && lines(list).size() == 1);
        assertTrue(lines(list).get(0).startsWith("上海通达农产品贸易有限公司"));
        textFilter(main, R.id.resourcesfragment_chandi, "", R.id.rd_cancel);
        // Clearing the origin filter the same way restores the label 产地 and all 3 lists.
        waitFor("any origin", () -> "产地".equals(place.getText().toString()) && lines(list).size() == 3);
    }

    private static Dialog textFilter(Activity main, int filter, String text, int button) {
        // The latest dialog is read right after the click, so it is the text dialog that this
        // filter opened. Returning it lets a caller check that no other dialog followed.
        click(main, filter);
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.rd_conter_edittext)).setText(text);
        dialogTap(button);
        return dialog;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void wheel(PopupWindow picker, int id, int item) {
        ((WheelView) picker.getContentView().findViewById(id)).setCurrentItem(item);
    }

    /** The list of the Resources tab, once its three resource lists are in. */
    private static ListView resourceLists(MainActivity main) {
        ListView list = main.findViewById(R.id.resourcesfragment_purchase_info_list);
        waitFor("lists", () -> lines(list).size() == 3);
        return list;
    }

    /** Opens the details of the resource list in row i of the Resources tab. */
    private static My_Resource_List_Throught_Detailed_Activity details(MainActivity main, int i) {
        // Tapping the row's item layout starts the detail screen, and next(main) returns it.
        tap(row(resourceLists(main), i), R.id.resourcesfragmentadapter_item_layout);
        My_Resource_List_Throught_Detailed_Activity details = next(main);
        ListView products = details.findViewById(R.id.mrltd_listview);
        // The detail products load asynchronously, so callers wait for at least one row.
        waitFor("products", () -> !lines(products).isEmpty());
        return details;
    }

    private static File downloaded() {
        // listFiles returns null when the folder is missing, which the assertNotNull turns into a
        // clear failure.
        File[] files = new File(Environment.getExternalStorageDirectory(), "BaiXian").listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        // Exactly one file must exist, named BaiXian- followed by 14 digits and .xls.
        assertTrue(files[0].getName(), files[0].getName().matches("BaiXian-\\d{14}\\.xls"));
        return files[0];
    }

    @Test
    public void downloadResourceListSpreadsheet() throws Exception {
        MainActivity main = tab(R.id.tab_resources);
        ListView list = resourceLists(main);
        // Row 2's download button fetches form 1, whose DownloadNum is checked below.
        tap(row(list, 2), R.id.resourcesfragmentadapter_item_xiazia);
        waitForToast("下载成功,已储存至BaiXian文件夹中");
        File file = downloaded();
        // The spreadsheet is XML text, so plain substring checks on its cells work after UTF-8
        // decoding.
        String sheet = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(sheet.contains("<Data ss:Type=\"String\">大白菜</Data>"));
        assertFalse(sheet.contains("胡萝卜"));
        assertEquals(4, Db.find("forms", "ProductFormID", "1").get("DownloadNum").getAsInt());
        // Deleting the file and resetting toasts lets downloaded() find exactly one file next
        // time, and keeps waitForToast from matching the first toast.
        file.delete();
        ShadowToast.reset();

        My_Resource_List_Throught_Detailed_Activity details = details(main, 1);
        click(details, R.id.mrltd_heardview_xiazai);
        waitForToast("下载成功,已储存至BaiXian文件夹中");
        assertTrue(new String(Files.readAllBytes(downloaded().toPath()), "UTF-8").contains("胡萝卜"));
        // Form 2's DownloadNum is 1 after its single download from the detail screen.
        assertEquals(1, Db.find("forms", "ProductFormID", "2").get("DownloadNum").getAsInt());
    }

    @Test
    public void resourceListDetails() {
        MainActivity main = tab(R.id.tab_resources);
        My_Resource_List_Throught_Detailed_Activity details = details(main, 2);
        assertEquals("广州绿源农业有限公司", text(details, R.id.mrltd_heardview_gongsimingcheng));
        assertTrue(text(details, R.id.mrltd_heardview_gongsidizhi).startsWith("天河区员村二横路9号"));
        assertEquals("13800000002", text(details, R.id.mrltd_heardview_lianxidianhua));
        assertEquals("绿源农业三月蔬果资源单", text(details, R.id.mrltd_heardview_ziyuandanshuoming));
        assertEquals(View.VISIBLE, details.findViewById(R.id.mrltd_heardview_xiazai).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.mrltd_heardview_guanzhu).getVisibility());
        List<String> products = lines((ListView) details.findViewById(R.id.mrltd_listview));
        assertEquals(4, products.size());
        assertTrue(products.get(0), products.get(0).startsWith("大白菜 1.2RMB/KG "));
        assertTrue(products.get(0), products.get(0).contains("山东寿光") && products.get(0).contains("5000KG") && products.get(0).contains("5.0%"));
        assertEquals(View.VISIBLE, row((ListView) details.findViewById(R.id.mrltd_listview), 0).findViewById(R.id.mrltda_addgoodscar).getVisibility());
        click(details, R.id.top_back);
        // Back sets result code 1 on the detail screen before it finishes.
        assertEquals(1, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
    }

    @Test
    public void followSupplierFromDetailsShowsUnderMyFollow() {
        MainActivity main = tab(R.id.tab_resources);
        My_Resource_List_Throught_Detailed_Activity details = details(main, 1);
        click(details, R.id.mrltd_heardview_guanzhu);
        ShadowActivity.IntentForResult started = loginAtPrompt(details, "buyer");
        // The login prompt is started with the screen's LoginCode and the isResources extra set to
        // true.
        assertEquals(My_Resource_List_Throught_Detailed_Activity.LoginCode, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("isResources", false));
        click(details, R.id.mrltd_heardview_guanzhu);
        waitForToast("关注成功");
        assertTrue(follows(1, 3));

        click(main, R.id.tab_personal);
        My_Follow_Activity follow = open(main, R.id.persona_My_attention);
        ListView list = follow.findViewById(R.id.my_follow_listview);
        // My follow then lists 2 suppliers, with the one just followed in the first row.
        waitFor("followed", () -> lines(list).size() == 2);
        assertTrue(lines(list).get(0), lines(list).get(0).startsWith("上海通达农产品贸易有限公司"));
    }

    @Test
    public void addProductToCartFromDetails() {
        MainActivity main = tab(R.id.tab_resources);
        My_Resource_List_Throught_Detailed_Activity details = details(main, 2);
        ListView products = details.findViewById(R.id.mrltd_listview);
        tap(row(products, 3), R.id.mrltda_addgoodscar); // 红富士苹果, not in the buyer's cart yet
        loginAtPrompt(details, "buyer");
        TextView badge = details.findViewById(R.id.top_goodscar_number);
        int before = Db.where("carts", "UserID", "1").size();
        // After the login, the badge shows the buyer's cart count before any add.
        waitFor("cart count", () -> ("" + before).equals(badge.getText().toString()));
        tap(row(products, 3), R.id.mrltda_addgoodscar);
        waitForToast("加入购物车成功");
        // The badge rises by one and stays visible after the add.
        assertEquals("" + (before + 1), badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The new cart row holds product 4 with a buyQuantity of 1.
        assertTrue(Db.where("carts", "UserID", "1").stream().anyMatch(c -> c.get("ProductID").getAsInt() == 4
                && c.get("buyQuantity").getAsInt() == 1));
    }

    @Test
    public void gatesOnFollowAndCart() {
        MainActivity main = quotes();
        ListView quotes = main.findViewById(R.id.quotationnfragment_my_recycler_view);
        tap(row(quotes, 1), R.id.my_follow_adapter_item_quxiao_button);
        dialogTap(R.id.nld_noLogin); // not now: nothing opens, nothing is sent
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.tab_resources);
        My_Resource_List_Throught_Detailed_Activity details = details(main, 1);
        click(details, R.id.mrltd_heardview_guanzhu);
        dialogTap(R.id.nld_noLogin);
        assertNull(shadowOf(details).getNextStartedActivity());
        // Declining the login leaves only the one attentions row already in Db.
        assertEquals(1, Db.table("attentions").size());

        login("supplier"); // buyer gate: a supplier may not fill a cart
        details = details(tab(R.id.tab_resources), 1);
        int carts = Db.table("carts").size();
        tap(row((ListView) details.findViewById(R.id.mrltd_listview), 0), R.id.mrltda_addgoodscar);
        // The toast text is read at once after the tap, and the carts table keeps its size.
        assertEquals("您不是采购商", ShadowToast.getTextOfLatestToast());
        assertEquals(carts, Db.table("carts").size());
    }
}
