/*
 * Robolectric scenarios that drive the Purchase tab of MainActivity through its real screens. They
 * cover paging and refreshing the in-progress and ended lists, searching by company, reading a
 * request's detail screen, and building and sending a quote from owned or newly typed product
 * lines. Each scenario starts from purchaseTab or quoteScreen and moves between screens with the
 * inherited open, tapRow, next and handBack helpers. Tests change Db rows before a refresh so that
 * the next reply differs, and they read Db after a submit to check what was sent. login is called
 * before any screen that checks the user's role.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.modules.User.AddQuoteActivity;
import com.sytavel.jandl.baixian.modules.User.AddQuoteSelectActivity;
import com.sytavel.jandl.baixian.modules.User.AlreadyOwnedQuoteActivity;
import com.sytavel.jandl.baixian.modules.User.MyPurchaseQuoteActivity;
import com.sytavel.jandl.baixian.modules.User.My_Participate_In_Purchase_Order_Datailed_Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.Db;

public class PurchaseJobsTest extends JobTest {

    /** Opens the launcher on the Purchase tab and waits for its first page. */
    private static MainActivity purchaseTab() {
        // Waiting for at least one data row keeps callers from reading an empty list while the
        // first page is still loading.
        MainActivity main = tab(R.id.tab_purchase);
        waitFor("purchase list", () -> rows(list(main)) > 0);
        return main;
    }

    private static ListView list(MainActivity main) {
        // The list is looked up again on each call, so callers always get the list view of the
        // main they pass in.
        return (ListView) main.findViewById(R.id.purchase_info_list);
    }

    /** The titles the list's rows show (header and footers skipped). */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        // Reads tv_purchase_title from each data row in list order, so the result has rows(list)
        // entries and is empty before any page arrives.
        for (int i = 0; i < rows(list); i++) out.add(text(row(list, i), R.id.tv_purchase_title));
        return out;
    }

    @Test
    public void browseInProgressAndEndedWithRefreshAndLoadMore() {
        // Every object that copies returns gets the same AddTime. The assertions below then expect
        // 13 in-progress requests, which is more than the 10 rows of a first page.
        for (JsonObject p : copies("purchases", "PurchaseID", 1, 11)) p.addProperty("AddTime", "2016-02-01T10:00:00");
        MainActivity main = purchaseTab();
        ListView list = list(main);
        // The count label shows the total from the server (13), not the number of rows loaded
        // (10).
        assertEquals("13", text(main, R.id.tv_info_number));
        assertEquals(10, titles(list).size());
        assertEquals(List.of("三月白菜采购", "苹果长期采购"), titles(list).subList(0, 2));

        SwipeRefreshLayout refresh = main.findViewById(R.id.purchase_info_refresh_widget);
        // the pull-up at the list's end loads the next page under a loading row
        pullUp(refresh);
        // The loading row is a list footer, so a footer count of zero marks the second page as
        // arrived: 10 + 3 = 13 rows.
        waitFor("load more", () -> list.getFooterViewsCount() == 0);
        assertEquals(13, titles(list).size());

        // Closing purchase 6 in Db before the pull-down makes the refreshed reply count 12, and
        // the list restarts at a first page of 10.
        Db.find("purchases", "PurchaseID", "6").addProperty("Closed", 1);
        pullDown(refresh);
        waitFor("refresh", () -> "12".equals(text(main, R.id.tv_info_number)));
        assertEquals(10, titles(list).size());
        // The spinner must stop once the refresh reply has been handled, or the layout would stay
        // in its refreshing state.
        assertFalse(refresh.isRefreshing());

        // The right-hand radio button switches the same list to ended requests, and the list
        // reloads with its own count of 3.
        click(main, R.id.top2_radioButton_right);
        waitFor("ended", () -> "3".equals(text(main, R.id.tv_info_number)));
        assertEquals(List.of("苹果长期采购", "土豆集中采购", "春节水果采购"), titles(list));
    }

    @Test
    public void searchPurchaseRequestsByCompany() {
        MainActivity main = purchaseTab();
        type(main, R.id.purchasefragment_input_seek, "通达");
        click(main, R.id.iv_seek);
        waitFor("search", () -> "1".equals(text(main, R.id.tv_info_number)));
        assertEquals(List.of("苹果长期采购"), titles(list(main)));
        // The company field includes a trailing 于 joined to the name, so the expected string keeps
        // that character.
        assertEquals("上海通达农产品贸易有限公司于", text(row(list(main), 0), R.id.tv_purchase_gongsi));

        // An empty term with a new tap on the search icon reloads the unfiltered list. This test
        // adds no copies, so the count returns to 2.
        type(main, R.id.purchasefragment_input_seek, "");
        click(main, R.id.iv_seek);
        waitFor("all again", () -> "2".equals(text(main, R.id.tv_info_number)));
    }

    /** Taps data row i of a list and opens the screen that the tap starts. */
    private static <T extends Activity> T tapRow(Activity from, ListView list, int i) {
        // The two-argument tapRow performs the tap on the view that row returns for data index i.
        // next(from) then yields the activity started from `from`, typed as the caller's T.
        tapRow(list, row(list, i));
        return next(from);
    }

    private static My_Participate_In_Purchase_Order_Datailed_Activity openRequest(MainActivity main, int i) {
        // T is inferred from the return type, so the result is the request detail screen.
        return tapRow(main, list(main), i);
    }

    @Test
    public void viewPurchaseRequestInProgressAndEnded() {
        MainActivity main = purchaseTab();
        My_Participate_In_Purchase_Order_Datailed_Activity detail = openRequest(main, 0);
        // The detail screen is started with the extra type set to 1, and 0 is the fallback if the
        // extra is missing.
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        assertEquals("三月白菜采购", text(detail, R.id.mpipod_headerview_title));
        assertEquals("北京鲜采餐饮管理有限公司", text(detail, R.id.mpipod_headerview_gongsimingc));
        assertEquals("大白菜", text(detail, R.id.mpipod_headerview_chanping));
        assertEquals("小于3.0元/千克", text(detail, R.id.mpipod_headerview_jiageyaoqiu));
        assertEquals("增值税发票", text(detail, R.id.mpipod_headerview_fapiaoleixing));
        assertEquals("2099-12-31", text(detail, R.id.mpipod_headerview_jiezhishijian));
        // no saved regions yet: fetched from GetArea, then kept
        waitFor("region", () -> text(detail, R.id.mpipod_headerview_shouhuodizhi).startsWith("北京市 北京市 顺义区"));
        // Configuration.IsAddress reports that regions are now saved on this context, which the
        // later ended-request screen relies on.
        assertTrue(Configuration.IsAddress(detail));
        // In-progress requests show the quote layout and hide the ended layout. The ended request
        // below shows the reverse.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mpipod_baojia_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.mpipod_baojiajiesu_layout).getVisibility());

        click(main, R.id.top2_radioButton_right);
        waitFor("ended", () -> titles(list(main)).get(0).equals("土豆集中采购"));
        assertEquals("2", text(main, R.id.tv_info_number));
        My_Participate_In_Purchase_Order_Datailed_Activity ended = openRequest(main, 0);
        assertEquals("土豆集中采购", text(ended, R.id.mpipod_headerview_title));
        // No waitFor is needed here, because the regions kept from the first detail screen fill
        // the address at once. The trailing space is part of the shown text.
        assertEquals("北京市 北京市 顺义区 ", text(ended, R.id.mpipod_headerview_shouhuodizhi));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.mpipod_baojiajiesu_layout).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.mpipod_baojia_layout).getVisibility());
    }

    @Test
    public void callTheTrader() {
        My_Participate_In_Purchase_Order_Datailed_Activity detail = openRequest(purchaseTab(), 0);
        assertEquals("交易员-孙交易", text(detail, R.id.mpipod_baojia_name));
        click(detail, R.id.mpipod_baojia_lianxijiaoyiyuan);
        // getNextStartedActivity returns the intent the detail screen started. ACTION_DIAL opens
        // the dialer with the number filled in and does not place the call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    /** Logs in, opens a row of the Purchase tab and taps 报价 on it. */
    private static MyPurchaseQuoteActivity quoteScreen(String user, int row) {
        // Logging in before the tab opens means the detail screen sees this user when 报价 is
        // tapped, so the role checks pass for a supplier.
        login(user);
        MyPurchaseQuoteActivity quote = open(openRequest(purchaseTab(), row), R.id.mpipod_baojia_baojia);
        // The bidder's name arrives asynchronously, and a non-empty name shows that the header has
        // been filled.
        waitFor("bidder", () -> !text(quote, R.id.mpq_headerview_baojiaren_name).isEmpty());
        return quote;
    }

    private static AlreadyOwnedQuoteActivity ownedScreen(MyPurchaseQuoteActivity quote) {
        AlreadyOwnedQuoteActivity owned = open(quote, R.id.mpq_headerview_yiyoutianjia_button);
        // The owned-product list loads asynchronously, so callers wait for its first rows before
        // indexing into it.
        waitFor("my products", () -> rows(owned.findViewById(R.id.already_list)) > 0);
        return owned;
    }

    /** Adding a line from owned products: 已有报价, then 加入报价 on one of my products. */
    private static void addOwned(MyPurchaseQuoteActivity quote, int product) {
        AlreadyOwnedQuoteActivity owned = ownedScreen(quote);
        // product is a data-row index in the owned list. handBack then delivers the chosen product
        // to the quote screen as a new line.
        row(owned.findViewById(R.id.already_list), product).findViewById(R.id.aoqai_jiarubaojia).performClick();
        handBack(quote, owned);
    }

    @Test
    public void quoteOnPurchaseRequestAsSupplier() {
        // Row 1 of the tab is purchase 6, which is the PurchaseID under which the sent quote is
        // looked up below.
        MyPurchaseQuoteActivity quote = quoteScreen("supplier", 1);
        assertEquals("苹果长期采购", text(quote, R.id.mpq_headerview_title));
        assertEquals("李供应", text(quote, R.id.mpq_headerview_baojiaren_name));
        assertEquals("13800000002", text(quote, R.id.mpq_headerview_lianxiafangshi_number));
        // Two owned products become two quote lines, and nothing reaches Db until the quote is
        // committed.
        addOwned(quote, 3);
        addOwned(quote, 0);
        ListView lines = quote.findViewById(R.id.mpq_listview);
        assertEquals(2, rows(lines));
        assertEquals("红富士苹果", text(row(lines, 0), R.id.mpqai_title));

        row(lines, 0).findViewById(R.id.mpqai_danjia).performClick();
        // Tapping the price opens a price dialog, and getLatestDialog returns that newest dialog.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.baojia_cpd_edit_new_price)).setText("6.2");
        // Committing the dialog changes only the line on screen. The new price reaches Db only
        // with the quote.
        price.findViewById(R.id.baojia_cpd_commit).performClick();
        assertEquals("6.2", text(row(lines, 0), R.id.mpqai_danjia));
        row(lines, 1).findViewById(R.id.mpqai_delect).performClick();
        assertEquals(1, rows(lines));

        click(quote, R.id.mpqf_commit);
        waitForToast("报价成功");
        // A successful submit shows the toast and closes the quote screen.
        assertTrue(quote.isFinishing());
        // The new quote is stored under the supplier's UserID 2 and holds the supplier's name as
        // Bidder.
        JsonObject q = Db.where("quotes", "PurchaseID", "6").get(0);
        assertEquals("2", Db.s(q, "UserID"));
        assertEquals("李供应", Db.s(q, "Bidder"));
        List<JsonObject> items = Db.where("quoteItems", "QuoteID", Db.s(q, "QuoteID"));
        assertEquals(1, items.size());
        assertEquals("红富士苹果", Db.s(items.get(0), "ProductName"));
        // A delta of 0 requires the stored price to equal 6.2 exactly.
        assertEquals(6.2, items.get(0).get("Price").getAsDouble(), 0);

        // the supplier's "purchase requests I quoted on"
        Activity quoted = open(personal(null), R.id.persona_Participate_in_Purchase_order);
        ListView quotedList = quoted.findViewById(R.id.mpipo_listview);
        // The list of requests this supplier quoted on counts 2, with the request just quoted in
        // the first row.
        waitFor("my quoted requests", () -> rows(quotedList) == 2);
        assertEquals("苹果长期采购", text(row(quotedList, 0), R.id.mpipoa_item_message_name));

        // the buyer who published it sees the quote
        Activity published = open("trader", R.id.persona_release_in_Purchase_order);
        ListView publishedList = published.findViewById(R.id.mripo_listview);
        waitFor("my requests", () -> rows(publishedList) == 1);
        Activity received = tapRow(published, publishedList, 0);
        ListView quotes = received.findViewById(R.id.mripod_listview);
        waitFor("received quotes", () -> rows(quotes) == 1);
        // Only the first character of the bidder is compared on the publisher's received-quotes
        // row.
        assertTrue(text(row(quotes, 0), R.id.mripoda_Bidder).startsWith("李"));
    }

    /** Waits for the category wheel (TypeDialog) that a tap opened. */
    private static PopupWindow typeDialog(PopupWindow before) {
        // Requiring popup() to differ from before skips a window kept from an earlier tap, so a
        // second call waits for the new wheel. Passing null accepts the first shown popup.
        waitFor("category wheels", () -> popup() != null && popup() != before && popup().isShowing());
        return popup();
    }

    /** A finger tap on the wheel's item `n` rows below its middle one. */
    private static void tapWheel(PopupWindow dialog, int wheelId, int n) {
        View wheel = dialog.getContentView().findViewById(wheelId);
        // The wheel is taken as 7 rows of equal height, so the row n below the middle sits at
        // height/2 + n*height/7. For a 700-pixel wheel and n = 1 that is 350 + 100 = 450.
        float y = wheel.getHeight() / 2f + n * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t and the same x and y, with UP 50 ms after DOWN, so the
        // wheel sees a tap and not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void addOwnedProductToQuote() {
        MyPurchaseQuoteActivity quote = quoteScreen("supplier", 1);
        AlreadyOwnedQuoteActivity owned = ownedScreen(quote);
        ListView mine = owned.findViewById(R.id.already_list);
        // The supplier owns four products before any filter is applied.
        assertEquals(4, rows(mine));
        type(owned, R.id.already_edittext, "土豆");
        click(owned, R.id.already_search);
        waitFor("search", () -> rows(mine) == 1);
        assertEquals("土豆", text(row(mine, 0), R.id.aoqai_title));
        // Only the field is cleared, with no search tap. The next category query then sends the
        // empty text and filters all products, not the one-row potato result.
        type(owned, R.id.already_edittext, "");

        click(owned, R.id.already_classification);
        PopupWindow types = typeDialog(null);
        tapWheel(types, R.id.res_id_province, 1); // 蔬菜 -> 水果; then 仁果类, 苹果
        // Save applies the wheel choice as the category filter and reloads the owned list.
        types.getContentView().findViewById(R.id.res_tv_save).performClick();
        waitFor("by category", () -> text(row(mine, 0), R.id.aoqai_title).equals("红富士苹果"));
        assertEquals(1, rows(mine));
        // The filter label takes the name of the chosen last-level category.
        assertEquals("苹果", text(owned, R.id.already_classification));

        click(owned, R.id.already_classification);
        // Passing the earlier popup makes typeDialog wait for the newly opened wheel window.
        PopupWindow again = typeDialog(types);
        // Cancel clears the category. The label returns to 分类 and all 4 products load again.
        again.getContentView().findViewById(R.id.res_tv_cancel).performClick();
        waitFor("filter cleared", () -> rows(mine) == 4);
        assertEquals("分类", text(owned, R.id.already_classification));

        // With the filter cleared, data row 2 is the potato product. Its price of 2.0 is carried
        // into the new quote line.
        row(mine, 2).findViewById(R.id.aoqai_jiarubaojia).performClick();
        handBack(quote, owned);
        ListView lines = quote.findViewById(R.id.mpq_listview);
        assertEquals(1, rows(lines));
        assertEquals("土豆", text(row(lines, 0), R.id.mpqai_title));
        assertEquals("2.0", text(row(lines, 0), R.id.mpqai_danjia));
    }

    /** Fills one row of the new-line form through its AddQuoteSelect screen. */
    private static void pick(AddQuoteActivity add, int rowId, String value) {
        // Each form row opens its own select screen. The typed value comes back to the form
        // through handBack after commit.
        AddQuoteSelectActivity select = open(add, rowId);
        type(select, R.id.add_quote_select_edittext, value);
        click(select, R.id.add_quote_select_commit);
        handBack(add, select);
    }

    @Test
    public void addNewProductLineToQuote() {
        MyPurchaseQuoteActivity quote = quoteScreen("supplier", 1);
        AddQuoteActivity add = open(quote, R.id.mpq_headerview_jixutianjia_button);

        click(add, R.id.add_quote_class_layout);
        PopupWindow types = typeDialog(null);
        types.getContentView().findViewById(R.id.res_tv_save).performClick(); // 蔬菜, 叶菜类, 白菜
        assertEquals("白菜", text(add, R.id.add_quote_class));
        click(add, R.id.add_quote_qixianhuo_layout);
        // The currency dialog's first choice has the same qsd_xianhuo id, and tapping it there
        // yields USD, as asserted below.
        dialogTap(R.id.qsd_xianhuo);
        click(add, R.id.add_quote_huibi_layout);
        dialogTap(R.id.qsd_xianhuo);
        assertEquals("现货", text(add, R.id.add_quote_qixianhuo));
        assertEquals("USD", text(add, R.id.add_quote_huobi));
        pick(add, R.id.add_quote_chanping_layout, "黄心白菜");
        pick(add, R.id.add_quote_chandiyaoqiu_layout, "河北");
        pick(add, R.id.add_quote_pinpai_layout, "田园");
        pick(add, R.id.add_quote_guigexinghao_layout, "中棵");
        pick(add, R.id.add_quote_jibie_layout, "一级");
        pick(add, R.id.add_quote_kucun_layout, "800");
        pick(add, R.id.add_quote_cangku_layout, "天津仓");
        pick(add, R.id.add_quote_beizhu_layout, "次日达");
        pick(add, R.id.add_quote_jiage_layout, "1.5");
        // Stock is shown with KG appended, but it is stored below as the plain number 800.
        assertEquals("800KG", text(add, R.id.add_quote_kucun));
        // Counting quoteItems before the commit shows that adding a line writes nothing to Db.
        int items = Db.table("quoteItems").size();
        click(add, R.id.add_quote_commit);
        handBack(quote, add);
        assertEquals(items, Db.table("quoteItems").size());

        ListView lines = quote.findViewById(R.id.mpq_listview);
        assertEquals(1, rows(lines));
        assertEquals("黄心白菜", text(row(lines, 0), R.id.mpqai_title));
        // The unit column joins the chosen currency to KG.
        assertEquals("USD/KG", text(row(lines, 0), R.id.mpqai_danjia_danwei));
        click(quote, R.id.mpqf_commit);
        waitForToast("报价成功");
        JsonObject q = Db.where("quotes", "PurchaseID", "6").get(0);
        JsonObject item = Db.where("quoteItems", "QuoteID", Db.s(q, "QuoteID")).get(0);
        // The default wheel choice saved earlier is stored as the line's ProductClassID.
        assertEquals("111", Db.s(item, "ProductClassID"));
        assertEquals("河北", Db.s(item, "Place"));
        assertEquals(800, item.get("Quantity").getAsDouble(), 0);
        assertEquals(1.5, item.get("Price").getAsDouble(), 0);
        assertEquals("USD", Db.s(item, "Currency"));
        assertEquals("现货", Db.s(item, "CargoType"));
        assertEquals("次日达", Db.s(item, "Remark"));
    }

    @Test
    public void quotingNeedsLoginSupplierAndSomeoneElsesRequest() {
        // No user is logged in here, so 报价 shows a login prompt dialog instead of starting the
        // quote screen.
        My_Participate_In_Purchase_Order_Datailed_Activity detail = openRequest(purchaseTab(), 1);
        click(detail, R.id.mpipod_baojia_baojia);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        loginAtPrompt(detail, "supplier");
        // After logging in at the prompt as supplier, the same tap opens the quote screen.
        assertTrue(open(detail, R.id.mpipod_baojia_baojia) instanceof MyPurchaseQuoteActivity);

        login("buyer");
        detail = openRequest(purchaseTab(), 1);
        click(detail, R.id.mpipod_baojia_baojia);
        // A buyer gets the toast and no activity is started.
        waitForToast("您不是供应商");
        assertNull(shadowOf(detail).getNextStartedActivity());

        login("trader");
        detail = openRequest(purchaseTab(), 1);
        click(detail, R.id.mpipod_baojia_baojia);
        // The trader published request 1, so quoting on it is refused with a toast, and nothing
        // starts.
        waitForToast("您不能对自己发布的采购单报价！");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void quoteNeedsLinesAndEditedPriceNeedsValue() {
        MyPurchaseQuoteActivity quote = quoteScreen("supplier", 1);
        click(quote, R.id.mpqf_commit);
        // Committing with no lines shows the toast and sends nothing.
        waitForToast("请选择商品");
        addOwned(quote, 0);
        ListView lines = quote.findViewById(R.id.mpq_listview);
        row(lines, 0).findViewById(R.id.mpqai_danjia).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        // Committing an empty price shows the toast and leaves the dialog open, and the line keeps
        // its old price of 1.2.
        dialogTap(R.id.baojia_cpd_commit);
        waitForToast("修改价格不能为空");
        assertTrue(price.isShowing());
        assertEquals("1.2", text(row(lines, 0), R.id.mpqai_danjia));
        // Only the 4 quotes already in Db remain after these refused actions.
        assertEquals(4, Db.table("quotes").size()); // nothing sent
    }

    @Test
    public void newLineFieldsAreCheckedBeforeUse() {
        AddQuoteActivity add = open(quoteScreen("supplier", 1), R.id.mpq_headerview_jixutianjia_button);
        click(add, R.id.add_quote_commit);
        // Category is checked first, before any other field of the new line.
        waitForToast("分类不能为空");

        click(add, R.id.add_quote_class_layout);
        PopupWindow types = typeDialog(null);
        types.getContentView().findViewById(R.id.res_tv_save).performClick();
        click(add, R.id.add_quote_commit);
        // Once a category is saved, the commit check moves on to the product.
        waitForToast("产品不能为空");
        click(add, R.id.add_quote_class_layout);
        // Cancel on the wheel clears the category again, so the first check fails once more.
        typeDialog(types).getContentView().findViewById(R.id.res_tv_cancel).performClick();
        assertEquals("", text(add, R.id.add_quote_class));
        click(add, R.id.add_quote_commit);
        waitForToast("分类不能为空");
        assertFalse(add.isFinishing());

        // cases and rowIds are parallel arrays: case i is typed into the select screen of
        // rowIds[i]. Stock accepts only integers and price accepts only numbers, so "1.5" passes
        // as a price but fails as stock.
        String[][] cases = {{"", "产品不能为空"}, {"1.5", "请输入数字且为整数"}, {"1.5元", "请输入数字"}, {"-", "请输入数字且为整数"}, {"+", "请输入数字"}};
        int[] rowIds = {R.id.add_quote_chanping_layout, R.id.add_quote_kucun_layout, R.id.add_quote_jiage_layout, R.id.add_quote_kucun_layout, R.id.add_quote_jiage_layout};
        for (int i = 0; i < cases.length; i++) {
            AddQuoteSelectActivity select = open(add, rowIds[i]);
            type(select, R.id.add_quote_select_edittext, cases[i][0]);
            click(select, R.id.add_quote_select_commit);
            waitForToast(cases[i][1]);
            // A rejected value keeps the select screen open, so the loop opens a fresh one for
            // each case without handBack.
            assertFalse(select.isFinishing());
        }
    }
}
