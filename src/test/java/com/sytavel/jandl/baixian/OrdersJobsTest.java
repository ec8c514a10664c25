/*
 * Robolectric tests for the supply-order and purchase-order lists, which share one activity and
 * one list layout. They cover status and date filters, price changes, receipt confirmation,
 * payment vouchers and ratings. Each change is made from one side, checked in Db, then checked
 * again by opening the same order from the other role with the orders helper. Rows are found by
 * their order number through the static helpers, which MyListsJobsTest also reuses. Several tests
 * check local input validation by reading the latest toast at once, with no wait.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sytavel.jandl.baixian.modules.User.BillingInfoActivity;
import com.sytavel.jandl.baixian.modules.User.EvaluationActivity;
import com.sytavel.jandl.baixian.modules.User.MySupplyOrdersActivity;
import com.sytavel.jandl.baixian.modules.User.PurchaseOrderDetailsActivity;
import com.sytavel.jandl.baixian.modules.User.UploadInvoice;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/** My supply orders and my purchase orders. */
@Config(qualifiers = "h1600dp")
public class OrdersJobsTest extends JobTest {

    /** Logs in, taps 我的供应单 (type 1) or 我的采购单 (type 2) on the Personal tab and waits for the list. */
    static MySupplyOrdersActivity orders(String user, int type) {
        // Type 1 opens the supply orders and any other value opens the purchase orders. The wait
        // needs more than one child view because rows are read from child 1 onward.
        MySupplyOrdersActivity orders = open(user, type == 1 ? R.id.persona_My_Supply_orders : R.id.persona_My_Purchase_order);
        waitFor("orders", () -> list(orders).getChildCount() > 1);
        return orders;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.msoa_listview);
    }

    /** The row on screen that shows this order number, or null. */
    static View row(Activity a, String orderNo) {
        // Looks only among laid-out rows, so an order scrolled out of view also gives null.
        return row(list(a), R.id.msoai_order_no, orderNo);
    }

    static int rows(Activity a) {
        return rows(list(a));
    }

    /** A field of an order as the server now holds it. */
    static String order(int id, String field) {
        // Like purchase in MyListsJobsTest, this throws a NullPointerException when no order has
        // that OrderID.
        return Db.find("orders", "OrderID", String.valueOf(id)).get(field).getAsString();
    }

    /** Taps a row button and launches the screen it starts. */
    static <T extends Activity> T button(Activity orders, String orderNo, int id) {
        // The row must be on screen, or the click throws before any screen starts.
        row(orders, orderNo).findViewById(id).performClick();
        return next(orders);
    }

    @Test
    public void supplierBrowsesSupplyOrdersAndFiltersByStatus() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        assertEquals("我的供应订单", text(orders, R.id.top_title));
        // The supplier starts with five orders. DD201603150001 is order 1 with status 1, which is
        // why it shows the change-price button.
        assertEquals(5, rows(orders));
        View paid = row(orders, "DD201603140006");
        assertEquals("已付款", text(paid, R.id.msoai_status));
        assertEquals("上海通达农产品贸易有限公司", text(paid, R.id.msoai_company));
        assertEquals("查看付款凭证", text(paid, R.id.msoai_view));
        assertEquals(View.VISIBLE, row(orders, "DD201603150001").findViewById(R.id.msoai_change_price).getVisibility());

        // Choosing a status in the dialog renames the left radio to that status, and the wait keys
        // on that text.
        click(orders, R.id.msoa_radiogroup_left_radio);
        dialogTap(R.id.sosa_yifukuan);
        waitFor("paid orders", () -> "已付款".equals(text(orders, R.id.msoa_radiogroup_left_radio)));
        assertEquals(2, rows(orders));

        // Going back finishes with result code 120 and a type extra of 1, telling the caller which
        // of the two lists closed.
        click(orders, R.id.top_back);
        assertEquals(120, shadowOf(orders).getResultCode());
        assertEquals(1, shadowOf(orders).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void supplierChangesPriceAndBuyerSeesIt() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        row(orders, "DD201603150001").findViewById(R.id.msoai_change_price).performClick();
        // The dialog shows order 1's current amount of 120.0 before any edit.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("120.0", text(d.getWindow().getDecorView(), R.id.cpd_now_price));
        ((EditText) d.findViewById(R.id.cpd_edit_new_price)).setText("99.5");
        ((EditText) d.findViewById(R.id.cpd_edit_beizhu)).setText("老客户优惠");
        dialogTap(R.id.cpd_commit);
        waitForToast("修改成功");
        // The row shows the amount with a currency suffix, so the wait matches only the prefix,
        // and the buyer's row shows 99.5RMB.
        waitFor("new price", () -> text(row(orders, "DD201603150001"), R.id.msoai_amount).startsWith("99.5"));
        assertEquals("99.5", order(1, "OrderAmount"));
        assertEquals("老客户优惠", order(1, "Comment"));

        MySupplyOrdersActivity bought = orders("buyer", 2);
        assertEquals("99.5RMB", text(row(bought, "DD201603150001"), R.id.msoai_amount));
    }

    @Test
    public void buyerBrowsesPurchaseOrdersFiltersByDateAndRefreshes() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        assertEquals("我的采购订单", text(orders, R.id.top_title));
        assertEquals(5, rows(orders));
        View usd = row(orders, "DD201603160005");
        // The currency suffix comes from the order, so this order shows USD where the others show
        // RMB.
        assertEquals("45.0USD", text(usd, R.id.msoai_amount));
        assertEquals("上传付款凭证", text(usd, R.id.msoai_upload));

        click(orders, R.id.msoa_radiogroup_right_radio);
        // The one-week date filter empties the list. A pull-down refresh then resets the radio
        // label to 订单日期 and brings all five orders back.
        dialogTap(R.id.sodd_week);
        waitFor("week filter", () -> "一周内".equals(text(orders, R.id.msoa_radiogroup_right_radio)));
        assertEquals(0, rows(orders));
        pullDown(orders.findViewById(R.id.msoa_swipe_refresh_widget));
        waitFor("filters reset", () -> "订单日期".equals(text(orders, R.id.msoa_radiogroup_right_radio)));
        assertEquals(5, rows(orders));
    }

    @Test
    public void buyerConfirmsReceiptAndSupplierSeesItDone() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        // Confirming receipt goes through a dialog and moves order 2 from OrderStatus 2 to 3,
        // which both sides show as 已完成.
        row(orders, "DD201603130002").findViewById(R.id.msoai_sure).performClick();
        dialogTap(R.id.sure_commit);
        waitForToast("确认收货成功");
        waitFor("done", () -> "已完成".equals(text(row(orders, "DD201603130002"), R.id.msoai_status)));
        assertEquals("3", order(2, "OrderStatus"));

        MySupplyOrdersActivity supplied = orders("supplier", 1);
        assertEquals("已完成", text(row(supplied, "DD201603130002"), R.id.msoai_status));
    }

    @Test
    public void buyerOpensOrderDetails() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        // The details list counts its header as a child, so more than two children means both
        // product lines are at children 1 and 2.
        tapRow(list(orders), row(orders, "DD201603060003"));
        PurchaseOrderDetailsActivity details = next(orders);
        waitFor("details", () -> ((ListView) details.findViewById(R.id.pod_listview)).getChildCount() > 2);
        assertEquals("已完成", text(details, R.id.pod_headview_status));
        assertEquals("北京鲜采餐饮管理有限公司", text(details, R.id.pod_headview_shouhuoren));
        assertEquals("增值税发票", text(details, R.id.pod_headview_fapiaoleixing));
        assertEquals("2016-03-06 14:00:00", text(details, R.id.pod_headview_time));
        ListView lines = details.findViewById(R.id.pod_listview);
        assertEquals("红富士苹果", text(lines.getChildAt(1), R.id.mpipoda_title));
        assertEquals("菠菜", text(lines.getChildAt(2), R.id.mpipoda_title));
    }

    @Test
    public void buyerUploadsPaymentVoucherAndSupplierViewsIt() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        UploadInvoice upload = button(orders, "DD201603150001", R.id.msoai_upload);
        assertEquals("上传付款凭证", text(upload, R.id.top_title));
        // After an image is picked, committing uploads it, saves a path under /UploadFile/Order/
        // on order 1 and moves its status from 1 to 2.
        picture(upload, R.id.upload_xuanze, false);
        click(upload, R.id.upload_commit);
        waitForToast("上传成功");
        assertTrue(upload.isFinishing());
        String path = order(1, "PaymentProofPic");
        assertTrue(path, path.startsWith("/UploadFile/Order/"));
        assertEquals("2", order(1, "OrderStatus"));
        // The list only refreshes to 已付款 once the finished upload screen's result is handed back
        // to it.
        handBack(orders, upload);
        waitFor("paid", () -> "已付款".equals(text(row(orders, "DD201603150001"), R.id.msoai_status)));

        MySupplyOrdersActivity supplied = orders("supplier", 1);
        BillingInfoActivity bill = button(supplied, "DD201603150001", R.id.msoai_view);
        assertEquals("查看付款凭证", text(bill, R.id.top_title));
        // The supplier's voucher screen receives the very path stored on the order as its url
        // extra.
        assertEquals(path, bill.getIntent().getStringExtra("url"));
    }

    @Test
    public void supplierRatesTraderAndBuyerViewsRating() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        assertEquals("评价", text(row(orders, "DD201603060003"), R.id.msoai_evaluate));
        EvaluationActivity rate = button(orders, "DD201603060003", R.id.msoai_evaluate);
        waitFor("trader", () -> "孙交易".equals(text(rate, R.id.evaluation_name)));
        // Order 3 starts with one evaluation and gains a second on commit, and the row button
        // changes from 评价 to 查看评价.
        click(rate, R.id.evaluation_radiobutton_down);
        click(rate, R.id.evaluation_commit);
        waitForToast("评价成功");
        assertTrue(rate.isFinishing());
        assertEquals(2, Db.where("evaluations", "OrderID", "3").size());
        handBack(orders, rate);
        waitFor("rated", () -> "查看评价".equals(text(row(orders, "DD201603060003"), R.id.msoai_evaluate)));

        MySupplyOrdersActivity bought = orders("buyer", 2);
        EvaluationActivity view = button(bought, "DD201603060003", R.id.msoai_evaluate);
        waitFor("rating", () -> "非常满意".equals(text(view, R.id.evaluation_content)));
        // Opened from the buyer's side, the rating is shown read-only with the commit button
        // hidden.
        assertEquals(View.GONE, view.findViewById(R.id.evaluation_commit).getVisibility());
    }

    @Test
    public void priceAndReceiptChecks() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        row(orders, "DD201603150001").findViewById(R.id.msoai_change_price).performClick();
        // An empty new price is refused on screen with a toast, and order 1 keeps its amount of
        // 120.0.
        dialogTap(R.id.cpd_commit);
        assertEquals("修改价格不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("120.0", order(1, "OrderAmount"));

        MySupplyOrdersActivity bought = orders("buyer", 2);
        row(bought, "DD201603130002").findViewById(R.id.msoai_sure).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog closes it and leaves order 2 at status 2.
        dialogTap(R.id.sure_cancel);
        assertFalse(d.isShowing());
        assertEquals("2", order(2, "OrderStatus"));
    }

    @Test
    public void uploadWithoutAPictureIsRefusedOnScreen() {
        UploadInvoice upload = button(orders("buyer", 2), "DD201603150001", R.id.msoai_upload);
        click(upload, R.id.upload_commit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // settle lets any pending work run, so the checks after it show that no upload started and
        // order 1 stays at status 1.
        settle();
        assertFalse(upload.isFinishing());
        assertEquals("1", order(1, "OrderStatus"));
    }

    @Test
    public void ratingNeedsAChoice() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        EvaluationActivity rate = button(orders, "DD201603060003", R.id.msoai_evaluate);
        waitFor("trader", () -> "孙交易".equals(text(rate, R.id.evaluation_name)));
        // Committing with neither rating chosen is refused, and order 3 keeps its single
        // evaluation.
        click(rate, R.id.evaluation_commit);
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Db.where("evaluations", "OrderID", "3").size());
    }
}
