/*
 * Tests the shopping cart opened from the Home tab's cart icon, the checkout screen it leads to,
 * and the invoice-title list and form behind checkout, all against the stub Db. Helpers open each
 * screen and wait until its list has loaded from the server calls; tests then act on rows and on
 * the cart's static views. They check the shown totals, the cart count saved in preferences and
 * the Db rows the calls change. The seeded buyer has three cart items in two supplier groups, with
 * item 3 unticked.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytavel.jandl.baixian.entity.SupplyOrdersResult;
import com.sytavel.jandl.baixian.modules.Purchase.AddClearingAddressActivity;
import com.sytavel.jandl.baixian.modules.Purchase.CleraingAddressActivity;
import com.sytavel.jandl.baixian.modules.Purchase.GoodsClearingActivity;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.Purchase.adapter.CleraingAddressAdapter;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.modules.User.MySupplyOrdersActivity;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/** The cart, checkout and invoice titles, reached from the cart icon of the Home tab. */
@Config(qualifiers = "h1600dp") // tall enough that the lists lay out every row
public class CartJobsTest extends JobTest {

    /**
     * The launched main activity; tapCart sets it and later steps hand results back to it.
     */
    private MainActivity main;

    /** Logs the user in, starts the app and taps the cart icon of its first tab (Home). */
    private void tapCart(String user) {
        // Logging in before the launch makes the app start logged in; with null the icon brings
        // the login prompt instead.
        if (user != null) login(user);
        main = launcher();
        click(main, R.id.top_more);
    }

    /** The cart the icon opened, once it shows its supplier groups. */
    private MyShoppingCarActivity openCart(int groups) {
        // The cart fills from a server reply after it starts, so the wait needs the adapter to
        // exist and to hold the expected number of groups.
        MyShoppingCarActivity cart = next(main);
        ExpandableListView list = cart.findViewById(R.id.ex_listView);
        waitFor("cart", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == groups);
        return cart;
    }

    /** The cart row the list shows for item c of supplier group g (c = -1: the group's title row). */
    private static View item(MyShoppingCarActivity cart, int g, int c) {
        ExpandableListView list = cart.findViewById(R.id.ex_listView);
        // The flat position counts header views, which are subtracted to get the index row
        // expects; for group 0's title the flat position equals the header count, so the row index
        // is 0.
        long at = c < 0 ? ExpandableListView.getPackedPositionForGroup(g) : ExpandableListView.getPackedPositionForChild(g, c);
        return row(list, list.getFlatListPosition(at) - list.getHeaderViewsCount());
    }

    private static int badge(Activity activity) {
        // The count saved under CarProudctNum; deleting one of three items makes it 2, and
        // checking out two orders leaves 1.
        return SharedPreferencesUtils.getIntValue(activity, "CarProudctNum");
    }

    /** A field of a cart item the server holds, null when the item is gone. */
    private static Integer cartItem(int id, String field) {
        // Looked up by the CartID string; null shows that a delete reached the Db.
        JsonObject c = Db.find("carts", "CartID", "" + id);
        return c == null ? null : c.get(field).getAsInt();
    }

    /** Cart -> 结算: the checkout screen, once the trader and the orders have loaded. */
    private GoodsClearingActivity checkout(MyShoppingCarActivity cart) {
        // btnBalance is a static view of the cart screen, so it is clicked directly.
        MyShoppingCarActivity.btnBalance.performClick();
        GoodsClearingActivity pay = next(cart);
        ListView orders = pay.findViewById(R.id.goods_clear_list);
        // Both the order list and the trader's name come from server replies, so checkout counts
        // as ready only when the list has 4 entries and the name is filled.
        waitFor("checkout", () -> orders.getAdapter() != null && orders.getAdapter().getCount() == 4
                && text(pay, R.id.tv_trader_name).length() > 0);
        return pay;
    }

    /** Checkout -> invoice title row: the title list, built with a controller so it can be resumed. */
    private ActivityController<CleraingAddressActivity> titles(GoodsClearingActivity pay, int rows) {
        // The titles screen is built from the intent checkout started, through a controller, so a
        // test can pause it while the add form is open and resume it afterwards.
        click(pay, R.id.clear_address_layout);
        ActivityController<CleraingAddressActivity> c = Robolectric.buildActivity(CleraingAddressActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup();
        ListView list = c.get().findViewById(R.id.clear_address_list);
        waitFor("titles", () -> rows(list) == rows);
        return c;
    }

    private static void longPressDelete(View view) {
        view.performLongClick();
        // The long press opens a dialog whose first item deletes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    private static String total() {
        // tvAllPrice is a static view; it joins one sum per currency, such as ￥175+$30, and reads
        // 0 when nothing is ticked.
        return MyShoppingCarActivity.tvAllPrice.getText().toString();
    }

    @Test
    public void openCartShowsGroupsAndTotals() {
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        // Group 0's item shows quantity 10 at ￥3.5, so 35; with group 1's ticked ￥140, the total
        // is 35 + 140 = ￥175.
        assertEquals("广州绿源农业有限公司", text(item(cart, 0, -1), R.id.tv_title));
        assertEquals("菠菜", text(item(cart, 0, 0), R.id.tv_goods_name));
        assertEquals("￥3.5", text(item(cart, 0, 0), R.id.tv_goods_price));
        assertEquals("10", text(item(cart, 0, 0), R.id.et_goods_number));
        assertEquals("1件商品", text(item(cart, 0, 0), R.id.tv_good_number));
        assertEquals("上海通达农产品贸易有限公司", text(item(cart, 1, -1), R.id.tv_title));
        assertEquals("脐橙", text(item(cart, 1, 1), R.id.tv_goods_name));
        assertEquals("$1.5", text(item(cart, 1, 1), R.id.tv_goods_price));
        // The dollar-priced item starts unticked, so the total has no dollar part yet.
        assertFalse(((CheckBox) item(cart, 1, 1).findViewById(R.id.cb_goods)).isChecked());
        assertEquals("￥140", text(item(cart, 1, 1), R.id.tv_total_money));
        assertEquals("￥175", total());
        // All-select stays unticked while any item is unticked.
        assertFalse(MyShoppingCarActivity.cbAllGoods.isChecked());
        // back hands 20 to the tab, which shows the cart count again
        click(cart, R.id.top_back_1);
        // Back hands 20 to the tab, which then shows 3, the number of items in the cart.
        assertEquals(20, shadowOf(cart).getResultCode());
        handBack(main, cart);
        assertEquals("3", text(main, R.id.top_goodscar_number));
    }

    @Test
    public void selectOneOrAllItems() {
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        ((CheckBox) item(cart, 1, 1).findViewById(R.id.cb_goods)).performClick();
        waitFor("select", () -> total().equals("￥175+$30"));
        assertEquals(1, (int) cartItem(3, "IsSelectOrder"));
        assertTrue(MyShoppingCarActivity.cbAllGoods.isChecked());
        // All-select toggles every item both on screen and in the Db: unticked the total reads 0,
        // ticked again it returns to ￥175+$30.
        MyShoppingCarActivity.cbAllGoods.performClick();
        waitFor("unselect all", () -> total().equals("0"));
        for (int id = 1; id <= 3; id++) assertEquals(0, (int) cartItem(id, "IsSelectOrder"));
        assertFalse(((CheckBox) item(cart, 0, 0).findViewById(R.id.cb_goods)).isChecked());
        MyShoppingCarActivity.cbAllGoods.performClick();
        waitFor("select all", () -> total().equals("￥175+$30"));
        for (int id = 1; id <= 3; id++) assertEquals(1, (int) cartItem(id, "IsSelectOrder"));
    }

    @Test
    public void changeQuantity() {
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        // The dialog opens prefilled with 10; confirming 2 saves buyQuantity 2, and the total
        // becomes 3.5 × 2 + 140 = ￥147.
        AlertDialog dialog = quantityDialog(cart, 0, 0);
        assertEquals("10", ((EditText) dialog.findViewById(R.id.et_number)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("update", () -> total().equals("￥147"));
        assertEquals(2, (int) cartItem(1, "buyQuantity"));
        assertEquals("2", text(item(cart, 0, 0), R.id.et_goods_number));
    }

    /** Touches an item's quantity and returns the "请输入数量" dialog. */
    private static AlertDialog quantityDialog(MyShoppingCarActivity cart, int g, int c) {
        // A single ACTION_DOWN at the current uptime is enough to open the dialog; no ACTION_UP is
        // sent.
        long t = SystemClock.uptimeMillis();
        item(cart, g, c).findViewById(R.id.et_goods_number).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请输入数量", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void removeOneItem() {
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        // Deleting group 0's only item removes its Db row and the group itself, leaving ￥140; the
        // wait uses the count falling to 2.
        longPressDelete(item(cart, 0, 0).findViewById(R.id.layout_goods_item));
        waitFor("delete", () -> badge(cart) == 2);
        assertNull(cartItem(1, "buyQuantity"));
        ExpandableListView list = cart.findViewById(R.id.ex_listView);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("￥140", total());
    }

    @Test
    public void clearCart() {
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        // top_more_1 empties the whole cart: the list is hidden, the count is 0 and the buyer has
        // no cart rows left.
        click(cart, R.id.top_more_1);
        waitFor("clear", () -> cart.findViewById(R.id.ex_listView).getVisibility() == View.GONE);
        assertEquals(0, badge(cart));
        assertTrue(Db.where("carts", "UserID", "1").isEmpty());
        click(cart, R.id.top_back_1);
        handBack(main, cart);
        // Back on the tab the count is hidden, and opening the cart again only toasts that it is
        // empty.
        assertEquals(View.GONE, main.findViewById(R.id.top_goodscar_number).getVisibility());
        // opened again, the cart says it is empty
        open(main, R.id.top_more);
        waitForToast("购物车暂无商品!");
    }

    @Test
    public void checkOutSelectedItems() {
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        GoodsClearingActivity pay = checkout(cart);
        // The trader's name and phone arrive with the checkout data.
        assertEquals("华北区-孙交易", text(pay, R.id.tv_trader_name));
        assertEquals("13900000001", text(pay, R.id.tv_trader_tel));
        ListView orders = pay.findViewById(R.id.goods_clear_list);
        // Row 1 is the second order, for the second supplier.
        View order = row(orders, 1);
        assertEquals("订单2", text(order, R.id.tv_order_count));
        assertEquals("上海通达农产品贸易有限公司", text(order, R.id.tv_order_company));
        ListView goods = order.findViewById(R.id.goods_list);
        assertEquals(2, goods.getAdapter().getCount()); // one item and the total
        assertEquals("五花肉", text(row(goods, 0), R.id.tv_goods_name));
        assertEquals("5", text(row(goods, 0), R.id.et_goods_number));
        assertEquals("￥140", text(row(goods, 1), R.id.tv_total_money));
        // Picking the first invoice kind sets the bill label; the order saved later carries
        // InvoiceType 1.
        click(pay, R.id.layout_bill_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("增值税发票", text(pay, R.id.tv_bill_type));
        // A title has to be picked before submitting, otherwise checkout toasts and stays put.
        pickTitle(pay, 0);
        click(pay, R.id.btn_commit_order);
        // Submitting makes one order per supplier, removes the ordered items so the count is 1,
        // and opens the supply orders list with type 2.
        waitForToast("成功生成2个订单");
        assertEquals(1, badge(pay));
        MySupplyOrdersActivity mine = next(pay);
        assertEquals(2, mine.getIntent().getIntExtra("type", 0));
        ListView list = mine.findViewById(R.id.msoa_listview);
        waitFor("orders", () -> rows(list) > 0);
        // The last order supplied by user 3 is taken as the one just made; it must carry buyer 1,
        // invoice type 1 and the picked title's company.
        List<JsonObject> supplied = Db.where("orders", "SupplierUserID", "3");
        JsonObject made = supplied.get(supplied.size() - 1);
        assertEquals(1, made.get("BuyerUserID").getAsInt());
        assertEquals(1, made.get("InvoiceType").getAsInt());
        assertEquals("北京鲜采餐饮管理有限公司", made.get("CompanyName").getAsString());
        boolean shown = false;
        // The list can hold other kinds of entries, so only DataEntity rows are compared by order
        // number.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof SupplyOrdersResult.DataEntity && made.get("OrderNo").getAsString().equals(((SupplyOrdersResult.DataEntity) o).getOrderNo())) shown = true;
        }
        assertTrue(shown);
        // back from the orders: checkout returns 12, the cart 20, and the tab shows what is left
        shadowOf(pay).receiveResult(mine.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(12, shadowOf(pay).getResultCode());
        handBack(cart, pay);
        handBack(main, cart);
        assertEquals("1", text(main, R.id.top_goodscar_number));
        assertEquals(1, Db.where("carts", "UserID", "1").size());
        assertNotNull(Db.find("carts", "CartID", "3"));
    }

    @Test
    public void chooseInvoiceTitle() {
        tapCart("buyer");
        GoodsClearingActivity pay = checkout(openCart(2));
        // one choice only: ticking the second row unticks the first
        ListView list = pickTitle(pay, 0, 1).findViewById(R.id.clear_address_list);
        assertEquals(2, rows(list));
        assertEquals("北京鲜采餐饮管理有限公司", text(row(list, 0), R.id.tv_clear_rise));
        assertEquals("北京市海淀区中关村大街1号", text(row(list, 1), R.id.tv_clear_address));
        assertFalse(CleraingAddressAdapter.isSelected.get(0));
        assertEquals("抬头：北京鲜采餐饮管理有限公司海淀分店", text(pay, R.id.tv_clear_rise));
        assertEquals("地址：北京市海淀区中关村大街1号", text(pay, R.id.tv_clear_address));
    }

    @Test
    public void addAndDeleteInvoiceTitle() {
        tapCart("buyer");
        GoodsClearingActivity pay = checkout(openCart(2));
        ActivityController<CleraingAddressActivity> titles = titles(pay, 2);
        // Pausing before the form opens lets the resume below run the list's reload, as it would
        // on a real stack.
        titles.pause();
        AddClearingAddressActivity add = open(titles.get(), R.id.btn_add_new_address);
        // input fills a row of the form, and the form echoes the company name in its label.
        input(add, R.id.layout_company_rise, "广州鲜采贸易有限公司");
        input(add, R.id.layout_receipt_address, "广州市天河区天河路1号");
        assertEquals("广州鲜采贸易有限公司", text(add, R.id.tv_company_rise));
        click(add, R.id.btn_save);
        // Saving finishes the form once the reply arrives, storing the address and user 1 with the
        // name.
        waitFor("saved", add::isFinishing);
        JsonObject made = Db.find("invoiceTitles", "CompanyName", "广州鲜采贸易有限公司");
        assertEquals("广州市天河区天河路1号", made.get("CompanyAddress").getAsString());
        assertEquals(1, made.get("UserID").getAsInt());
        // back on the list, it loads again and shows the new title; a long press deletes it
        titles.resume();
        ListView list = titles.get().findViewById(R.id.clear_address_list);
        waitFor("reload", () -> rows(list) == 3);
        assertEquals("广州鲜采贸易有限公司", text(row(list, 2), R.id.tv_clear_rise));
        // A long press on the new third row deletes it from both the list and the Db.
        longPressDelete(row(list, 2).findViewById(R.id.item_address));
        waitFor("deleted", () -> rows(list) == 2);
        assertNull(Db.find("invoiceTitles", "CompanyName", "广州鲜采贸易有限公司"));
    }

    @Test
    public void deletingATitleKeepsEachTitlesTick() {
        // A third title with a distinct name is added, so the list loads three rows.
        copies("invoiceTitles", "InvoiceTitleID", 3, 1).get(0).addProperty("CompanyName", "北京鲜采餐饮管理有限公司通州分店");
        tapCart("buyer");
        GoodsClearingActivity pay = checkout(openCart(2));
        CleraingAddressActivity titles = titles(pay, 3).get();
        ListView list = titles.findViewById(R.id.clear_address_list);
        // Row 2 is ticked and row 1 deleted: the tick must follow its title to the new row 1, not
        // stay at index 2 or move to row 0.
        row(list, 2).findViewById(R.id.cb_address).performClick();
        longPressDelete(row(list, 1).findViewById(R.id.item_address));
        waitFor("deleted", () -> rows(list) == 2);
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_address)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_address)).isChecked());
        // Confirming sends the ticked title back to checkout, and the submitted order then carries
        // that title's company.
        click(titles, R.id.top_more_1);
        handBack(pay, titles);
        assertEquals("抬头：北京鲜采餐饮管理有限公司通州分店", text(pay, R.id.tv_clear_rise));
        click(pay, R.id.btn_commit_order);
        waitForToast("成功生成2个订单");
        List<JsonObject> orders = Db.where("orders", "BuyerUserID", "1");
        assertEquals("北京鲜采餐饮管理有限公司通州分店", orders.get(orders.size() - 1).get("CompanyName").getAsString());
    }

    @Test
    public void cartGates() {
        // not logged in: the login prompt, whose 登录 opens the login screen
        tapCart(null);
        // Logged out, the cart icon shows the login prompt, whose login button starts the login
        // screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialogTap(R.id.nld_Login);
        assertTrue(next(main) instanceof LoginActivity);
        // a supplier who is not a buyer
        tapCart("supplier");
        // A user who is not a buyer gets a toast and no screen starts.
        assertEquals("您不是采购商", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cartChecksNothingSelectedAndEmptyQuantity() {
        // Every item is unticked in the Db before launch, so the cart loads with nothing selected.
        for (JsonObject c : Db.where("carts", "UserID", "1")) c.addProperty("IsSelectOrder", 0);
        tapCart("buyer");
        MyShoppingCarActivity cart = openCart(2);
        AlertDialog dialog = quantityDialog(cart, 0, 0);
        ((EditText) dialog.findViewById(R.id.et_number)).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(10, (int) cartItem(1, "buyQuantity"));
        // With nothing ticked, the checkout button toasts and starts no screen.
        MyShoppingCarActivity.btnBalance.performClick();
        assertEquals("请选择商品结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutChecksTitleNeeded() {
        tapCart("buyer");
        GoodsClearingActivity pay = checkout(openCart(2));
        // Submitting without a title toasts; the titles screen likewise refuses to confirm with no
        // row ticked and stays open.
        click(pay, R.id.btn_commit_order);
        assertEquals("请填写抬头!", ShadowToast.getTextOfLatestToast());
        CleraingAddressActivity titles = titles(pay, 2).get();
        click(titles, R.id.top_more_1);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(titles.isFinishing());
        // the title form: both fields are needed
        AddClearingAddressActivity add = open(titles, R.id.btn_add_new_address);
        // The form checks the address before the name; refused saves add nothing, so user 1 still
        // has two titles.
        click(add, R.id.btn_save);
        assertEquals("公司地址不能为空!", ShadowToast.getTextOfLatestToast());
        input(add, R.id.layout_receipt_address, "广州市天河区天河路1号");
        click(add, R.id.btn_save);
        assertEquals("公司名称不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Db.where("invoiceTitles", "UserID", "1").size());
    }
}
