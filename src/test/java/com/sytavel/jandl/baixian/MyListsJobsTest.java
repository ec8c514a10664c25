/*
 * Robolectric tests that drive the resource-list and purchase-request screens and check both the
 * text on screen and the records held in Db. Each test opens a screen for a role and waits for its
 * list to load. It then taps through to detail activities with next and asserts on views and on Db
 * fields. The list and purchase helpers are shared by the tests, and the quote-acceptance test
 * also reuses OrdersJobsTest's static helpers to check the new order from both the buyer's and the
 * trader's side. A ListView only lays out the rows that fit on screen, so the tall h1600dp
 * qualifier keeps more rows reachable by child index.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytavel.jandl.baixian.modules.Purchase.GoodsClearingActivity;
import com.sytavel.jandl.baixian.modules.User.MySupplyOrdersActivity;
import com.sytavel.jandl.baixian.modules.User.QuoteDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stub.Db;

/** My resource lists, my purchase requests and the quotes on them. */
@Config(qualifiers = "h1600dp")
public class MyListsJobsTest extends JobTest {

    /**
     * Returns the list only once it has at least one row, so callers can assert exact counts
     * without racing the first load; it never returns if the list stays empty.
     */
    static ListView list(Activity a, int id) {
        ListView list = a.findViewById(id);
        waitFor("list rows", () -> rows(list) > 0);
        return list;
    }

    /**
     * Reads one field of the purchase record with this PurchaseID as a string. Db.find yields null
     * when no record matches, so a missing purchase ends in a NullPointerException rather than a
     * null result.
     */
    static String purchase(int id, String field) {
        return Db.find("purchases", "PurchaseID", String.valueOf(id)).get(field).getAsString();
    }

    @Test
    public void supplierBrowsesResourceListsWithRefreshAndLoadMore() {
        // The counts below (10 on first load, 12 after the second page) depend on the records this
        // call adds.
        copies("forms", "ProductFormID", 1, 10);
        Activity lists = open("supplier", R.id.persona_My_Resource_list);
        assertEquals("我的资源单", text(lists, R.id.top_title));
        ListView list = list(lists, R.id.my_resource_list_my_recycler_view);
        assertEquals(10, rows(list));
        // The tests read child 1 as the first data row.
        View first = list.getChildAt(1);
        assertEquals("ZYD201603060003", text(first, R.id.my_resource_list_adapter_item_number));
        assertEquals(View.VISIBLE, first.findViewById(R.id.my_resource_list_adapter_item_delete).getVisibility());

        View swipe = lists.findViewById(R.id.my_resource_list_swipe_refresh_widget);
        // The order matters: pulling up appends page two (10 to 12 rows), and pulling down must
        // then drop it again (back to 10).
        pullUp(swipe);
        waitFor("page 2", () -> rows(list) == 12);
        pullDown(swipe);
        waitFor("refreshed", () -> rows(list) == 10);

        // The right-hand tab swaps the list to rejected resource lists, and only one fixture
        // record qualifies.
        click(lists, R.id.my_resource_list_right);
        waitFor("rejected", () -> rows(list) == 1);
        assertEquals("被驳回的资源单", text(list.getChildAt(1), R.id.my_resource_list_adapter_item_time_ziyuandanshuoming));
    }

    @Test
    public void supplierViewsRefreshesAndDeletesResourceList() {
        Activity lists = open("supplier", R.id.persona_My_Resource_list);
        ListView list = list(lists, R.id.my_resource_list_my_recycler_view);
        // row returns null when no laid-out row shows that text, so tapRow would fail if the list
        // had not loaded first.
        tapRow(list, row(list, R.id.my_resource_list_adapter_item_number, "ZYD201603040001"));
        Activity detail = next(lists);
        ListView products = detail.findViewById(R.id.mrltd_listview);
        waitFor("products", () -> rows(products) > 0);
        assertEquals("广州绿源农业有限公司", text(detail, R.id.mrltd_heardview_gongsimingcheng));
        assertEquals("绿源农业三月蔬果资源单", text(detail, R.id.mrltd_heardview_ziyuandanshuoming));
        assertEquals("大白菜", text(products.getChildAt(1), R.id.mrltda_title));
        // The stored AddTime is captured before the update so the check after the toast can show
        // the update rewrote it.
        String before = Db.find("forms", "ProductFormID", "1").get("AddTime").getAsString();
        click(detail, R.id.mrltd_footerview_update);
        waitForToast("更新成功");
        assertNotEquals(before, Db.find("forms", "ProductFormID", "1").get("AddTime").getAsString());

        row(list, R.id.my_resource_list_adapter_item_number, "ZYD201603060003").findViewById(R.id.my_resource_list_adapter_item_delete).performClick();
        waitForToast("删除成功");
        waitFor("row gone", () -> rows(list) == 1);
        assertNull(row(list, R.id.my_resource_list_adapter_item_number, "ZYD201603060003"));
        assertNull(Db.find("forms", "ProductFormID", "3"));
    }

    @Test
    public void buyerBrowsesPublishedRequestsAndTheirQuotes() {
        // The buyer has three published requests, and each row's state label follows the request's
        // status.
        Activity mine = open("buyer", R.id.persona_release_in_Purchase_order);
        ListView list = list(mine, R.id.mripo_listview);
        assertEquals(3, rows(list));
        assertEquals("已完成", text(row(list, R.id.mripoa_item_message_name, "土豆集中采购"), R.id.mripoa_item_message_State));
        assertEquals("已过期", text(row(list, R.id.mripoa_item_message_name, "春节水果采购"), R.id.mripoa_item_message_State));
        tapRow(list, row(list, R.id.mripoa_item_message_name, "三月白菜采购"));
        Activity detail = next(mine);
        ListView quotes = list(detail, R.id.mripod_listview);
        assertEquals("三月白菜采购", text(detail, R.id.mripodh_headerview_title));
        assertEquals("收到的报价", text(detail, R.id.mripodh_headerview_shoudao));
        assertEquals(2, rows(quotes));
        View quote = row(quotes, R.id.mripoda_Mobile, "138****0003");
        assertEquals("赵**", text(quote, R.id.mripoda_Bidder));
        // Tapping call starts an ACTION_DIAL intent with a fixed number rather than the masked
        // mobile shown in the row.
        quote.findViewById(R.id.mripoda_call_tel).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // A completed request opens the same detail screen, but with the chosen-quote header and
        // only the one selected quote.
        tapRow(list, row(list, R.id.mripoa_item_message_name, "土豆集中采购"));
        Activity closed = next(mine);
        ListView chosen = list(closed, R.id.mripod_listview);
        assertEquals("选择的报价", text(closed, R.id.mripodh_headerview_shoudao));
        assertEquals(1, rows(chosen));
        assertEquals("李供应", text(chosen.getChildAt(1), R.id.mripoda_Bidder));
    }

    @Test
    public void buyerAcceptsQuoteAndOrderShowsOnBothSides() {
        Activity mine = open("buyer", R.id.persona_release_in_Purchase_order);
        ListView list = list(mine, R.id.mripo_listview);
        tapRow(list, row(list, R.id.mripoa_item_message_name, "三月白菜采购"));
        Activity detail = next(mine);
        ListView quotes = list(detail, R.id.mripod_listview);
        // Tapping a quote row opens QuoteDetailsActivity, whose quote lines are only counted once
        // the loaded items appear.
        tapRow(quotes, row(quotes, R.id.mripoda_Mobile, "138****0003"));
        QuoteDetailsActivity quote = next(detail);
        waitFor("quote lines", () -> ((ViewGroup) quote.findViewById(R.id.qd_items)).getChildCount() == 2);
        assertEquals("赵**", text(quote, R.id.qd_bidder));
        ViewGroup items = quote.findViewById(R.id.qd_items);
        assertEquals("胡萝卜", text(items.getChildAt(1), R.id.mpipoda_title));
        assertEquals("1.7RMB/KG", text(items.getChildAt(1), R.id.mpipoda_danjia));

        // Accepting the quote leads to checkout. A title is picked before committing, and one
        // order is created.
        GoodsClearingActivity checkout = open(quote, R.id.qd_accept);
        waitFor("quote goods", () -> rows(checkout.findViewById(R.id.goods_clear_list)) == 1);
        pickTitle(checkout, 0);
        click(checkout, R.id.btn_commit_order);
        waitForToast("成功生成1个订单");
        // Committing marks quote 2 as taken (IsGet 1) and closes purchase 1 on the server.
        assertEquals("1", Db.find("quotes", "QuoteID", "2").get("IsGet").getAsString());
        assertEquals("1", purchase(1, "Closed"));
        MySupplyOrdersActivity bought = next(checkout);
        // The buyer's order list grows from the five fixture orders to six, and the new order is
        // shown first.
        waitFor("new order", () -> OrdersJobsTest.rows(bought) == 6);
        assertEquals("1440.0RMB", text(OrdersJobsTest.list(bought).getChildAt(1), R.id.msoai_amount));

        // The same new order, with the same amount, shows up in the trader account's supply
        // orders.
        MySupplyOrdersActivity supplied = OrdersJobsTest.orders("trader", 1);
        assertEquals("1440.0RMB", text(OrdersJobsTest.list(supplied).getChildAt(1), R.id.msoai_amount));
    }

    @Test
    public void supplierBrowsesRequestsQuotedOnAndOwnQuote() {
        // The supplier has quoted on one request, and the selected-quote header stays hidden
        // because that quote was not chosen.
        Activity mine = open("supplier", R.id.persona_Participate_in_Purchase_order);
        ListView list = list(mine, R.id.mpipo_listview);
        assertEquals(1, rows(list));
        tapRow(list, row(list, R.id.mpipoa_item_message_name, "三月白菜采购"));
        Activity detail = next(mine);
        ListView lines = list(detail, R.id.mpipod_listview);
        assertEquals("大白菜", text(lines.getChildAt(1), R.id.mpipoda_title));
        assertEquals("1.15RMB/KG", text(lines.getChildAt(1), R.id.mpipoda_danjia));
        assertEquals(View.GONE, detail.findViewById(R.id.mpipod_headerview_xuanzhong_layout).getVisibility());

        // The centre tab lists requests where this supplier's quote was chosen. The wait keys on
        // row content because the row count can stay at one across tabs.
        click(mine, R.id.mpipo_center);
        waitFor("chosen tab", () -> row(list, R.id.mpipoa_item_message_name, "土豆集中采购") != null);
        assertEquals("已被选中", text(list.getChildAt(1), R.id.mpipoa_item_message_State));
        tapRow(list, list.getChildAt(1));
        Activity won = next(mine);
        // This call is made only to wait for the lines to load before the header is checked.
        list(won, R.id.mpipod_listview);
        assertEquals(View.VISIBLE, won.findViewById(R.id.mpipod_headerview_xuanzhong_layout).getVisibility());
        assertEquals("交易员-孙交易", text(won, R.id.mpipod_jiaoyiyuan_name));
        click(won, R.id.mpipod_jiaoyiyuan_lianxi);
        assertEquals("tel:13900000001", shadowOf(won).getNextStartedActivity().getDataString());
    }

    @Test
    public void rowsFollowRolesAndPendingListsCannotBeDeleted() {
        // Role rows are shown after the roles load, so the test waits for the buyer's row before
        // asserting that the supplier-only rows are gone.
        MainActivity main = personal("buyer");
        waitFor("roles", () -> main.findViewById(R.id.persona_release_in_Purchase_order).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.persona_My_Resource_list).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.persona_Participate_in_Purchase_order).getVisibility());

        Activity lists = open("supplier", R.id.persona_My_Resource_list);
        ListView list = list(lists, R.id.my_resource_list_my_recycler_view);
        // The centre tab shows pending resource lists, and a pending row must not offer delete.
        click(lists, R.id.my_resource_list_center);
        waitFor("pending", () -> row(list, R.id.my_resource_list_adapter_item_number, "ZYD201603070004") != null);
        View pending = list.getChildAt(1);
        assertEquals(View.GONE, pending.findViewById(R.id.my_resource_list_adapter_item_delete).getVisibility());
        assertEquals("待审核的文字资源单", text(pending, R.id.my_resource_list_adapter_item_time_ziyuandanshuoming));
    }
}
