package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavel.jandl.baixian.modules.User.BillingInfoActivity;
import com.sytavel.jandl.baixian.modules.User.EvaluationActivity;
import com.sytavel.jandl.baixian.modules.User.MySupplyOrdersActivity;
import com.sytavel.jandl.baixian.modules.User.PurchaseOrderDetailsActivity;
import com.sytavel.jandl.baixian.modules.User.UploadInvoice;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/** Issue 12: my supply orders and my purchase orders (P20-P26). */
@Config(qualifiers = "h1600dp")
public class OrdersJobsTest extends JobTest {

    /** Logs in, taps 我的供应单 (type 1) or 我的采购单 (type 2) on the Personal tab and waits for the list. */
    static MySupplyOrdersActivity orders(String user, int type) {
        MainActivity main = personal(user);
        int row = type == 1 ? R.id.persona_My_Supply_orders : R.id.persona_My_Purchase_order;
        waitFor("order row", () -> main.findViewById(row).getVisibility() == View.VISIBLE);
        click(main, row);
        MySupplyOrdersActivity orders = next(main);
        waitFor("orders", () -> list(orders).getChildCount() > 1);
        return orders;
    }

    /** Logs in, starts the app, lets the Home tab finish loading (its replies need it attached) and opens Personal. */
    static MainActivity personal(String user) {
        login(user);
        MainActivity main = launch(MainActivity.class);
        waitFor("home tab", () -> !SharedPreferencesUtils.getStringValue(main, "banner").isEmpty()
                && !SharedPreferencesUtils.getStringValue(main, "allTypeList").isEmpty()
                && !SharedPreferencesUtils.getStringValue(main, "goodsTypeList").isEmpty());
        click(main, R.id.tab_personal);
        return main;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.msoa_listview);
    }

    /** The row on screen that shows this order number, or null. */
    static View row(Activity a, String orderNo) {
        return row(list(a), R.id.msoai_order_no, orderNo);
    }

    /** The row on screen of the list whose text view ends with this text, or null. */
    static View row(ListView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().endsWith(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static int rows(Activity a) {
        return rows(list(a));
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A field of an order as the server now holds it. */
    static String order(int id, String field) {
        return Db.find("orders", "OrderID", String.valueOf(id)).get(field).getAsString();
    }

    static void tap(int id) {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no dialog view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row button and launches the screen it starts. */
    static <T extends Activity> T button(Activity orders, String orderNo, int id) {
        row(orders, orderNo).findViewById(id).performClick();
        return next(orders);
    }

    @Test
    public void p20_supplierBrowsesSupplyOrdersAndFiltersByStatus() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        assertEquals("我的供应订单", text(orders, R.id.top_title));
        assertEquals(5, rows(orders));
        View paid = row(orders, "DD201603140006");
        assertEquals("已付款", text(paid, R.id.msoai_status));
        assertEquals("上海通达农产品贸易有限公司", text(paid, R.id.msoai_company));
        assertEquals("查看付款凭证", text(paid, R.id.msoai_view));
        assertEquals(View.VISIBLE, row(orders, "DD201603150001").findViewById(R.id.msoai_change_price).getVisibility());

        click(orders, R.id.msoa_radiogroup_left_radio);
        tap(R.id.sosa_yifukuan);
        waitFor("paid orders", () -> "已付款".equals(text(orders, R.id.msoa_radiogroup_left_radio)));
        assertEquals(2, rows(orders));

        click(orders, R.id.top_back);
        assertEquals(120, shadowOf(orders).getResultCode());
        assertEquals(1, shadowOf(orders).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void p21_supplierChangesPriceAndBuyerSeesIt() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        row(orders, "DD201603150001").findViewById(R.id.msoai_change_price).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("120.0", text(d.getWindow().getDecorView(), R.id.cpd_now_price));
        ((EditText) d.findViewById(R.id.cpd_edit_new_price)).setText("99.5");
        ((EditText) d.findViewById(R.id.cpd_edit_beizhu)).setText("老客户优惠");
        tap(R.id.cpd_commit);
        waitForToast("修改成功");
        waitFor("new price", () -> text(row(orders, "DD201603150001"), R.id.msoai_amount).startsWith("99.5"));
        assertEquals("99.5", order(1, "OrderAmount"));
        assertEquals("老客户优惠", order(1, "Comment"));

        MySupplyOrdersActivity bought = orders("buyer", 2);
        assertEquals("99.5RMB", text(row(bought, "DD201603150001"), R.id.msoai_amount));
    }

    @Test
    public void p22_buyerBrowsesPurchaseOrdersFiltersByDateAndRefreshes() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        assertEquals("我的采购订单", text(orders, R.id.top_title));
        assertEquals(5, rows(orders));
        View usd = row(orders, "DD201603160005");
        assertEquals("45.0USD", text(usd, R.id.msoai_amount));
        assertEquals("上传付款凭证", text(usd, R.id.msoai_upload));

        click(orders, R.id.msoa_radiogroup_right_radio);
        tap(R.id.sodd_week);
        waitFor("week filter", () -> "一周内".equals(text(orders, R.id.msoa_radiogroup_right_radio)));
        assertEquals(0, rows(orders));
        pullDown(orders.findViewById(R.id.msoa_swipe_refresh_widget));
        waitFor("filters reset", () -> "订单日期".equals(text(orders, R.id.msoa_radiogroup_right_radio)));
        assertEquals(5, rows(orders));
    }

    @Test
    public void p23_buyerConfirmsReceiptAndSupplierSeesItDone() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        row(orders, "DD201603130002").findViewById(R.id.msoai_sure).performClick();
        tap(R.id.sure_commit);
        waitForToast("确认收货成功");
        waitFor("done", () -> "已完成".equals(text(row(orders, "DD201603130002"), R.id.msoai_status)));
        assertEquals("3", order(2, "OrderStatus"));

        MySupplyOrdersActivity supplied = orders("supplier", 1);
        assertEquals("已完成", text(row(supplied, "DD201603130002"), R.id.msoai_status));
    }

    @Test
    public void p24_buyerOpensOrderDetails() {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        tapRow(list(orders), row(orders, "DD201603060003"));
        PurchaseOrderDetailsActivity details = next(orders);
        View page = details.getWindow().getDecorView();
        waitFor("details", () -> ((ListView) details.findViewById(R.id.pod_listview)).getChildCount() > 2);
        assertEquals("已完成", text(page, R.id.pod_headview_status));
        assertEquals("北京鲜采餐饮管理有限公司", text(page, R.id.pod_headview_shouhuoren));
        assertEquals("增值税发票", text(page, R.id.pod_headview_fapiaoleixing));
        assertEquals("2016-03-06 14:00:00", text(page, R.id.pod_headview_time));
        ListView lines = (ListView) details.findViewById(R.id.pod_listview);
        assertEquals("红富士苹果", text(lines.getChildAt(1), R.id.mpipoda_title));
        assertEquals("菠菜", text(lines.getChildAt(2), R.id.mpipoda_title));
    }

    @Test
    public void p25_buyerUploadsPaymentVoucherAndSupplierViewsIt() throws Exception {
        MySupplyOrdersActivity orders = orders("buyer", 2);
        UploadInvoice upload = button(orders, "DD201603150001", R.id.msoai_upload);
        assertEquals("上传付款凭证", text(upload, R.id.top_title));
        click(upload, R.id.upload_xuanze);
        tap(R.id.tv_from_photo);
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(upload))));
        click(upload, R.id.upload_commit);
        waitForToast("上传成功");
        assertTrue(upload.isFinishing());
        String path = order(1, "PaymentProofPic");
        assertTrue(path, path.startsWith("/UploadFile/Order/"));
        assertEquals("2", order(1, "OrderStatus"));
        shadowOf(orders).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), null);
        waitFor("paid", () -> "已付款".equals(text(row(orders, "DD201603150001"), R.id.msoai_status)));

        MySupplyOrdersActivity supplied = orders("supplier", 1);
        BillingInfoActivity bill = button(supplied, "DD201603150001", R.id.msoai_view);
        assertEquals("查看付款凭证", text(bill, R.id.top_title));
        assertEquals(path, bill.getIntent().getStringExtra("url"));
    }

    @Test
    public void p26_supplierRatesTraderAndBuyerViewsRating() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        assertEquals("评价", text(row(orders, "DD201603060003"), R.id.msoai_evaluate));
        EvaluationActivity rate = button(orders, "DD201603060003", R.id.msoai_evaluate);
        waitFor("trader", () -> "孙交易".equals(text(rate, R.id.evaluation_name)));
        click(rate, R.id.evaluation_radiobutton_down);
        click(rate, R.id.evaluation_commit);
        waitForToast("评价成功");
        assertTrue(rate.isFinishing());
        assertEquals(2, Db.where("evaluations", "OrderID", "3").size());
        shadowOf(orders).receiveResult(rate.getIntent(), shadowOf(rate).getResultCode(), null);
        waitFor("rated", () -> "查看评价".equals(text(row(orders, "DD201603060003"), R.id.msoai_evaluate)));

        MySupplyOrdersActivity bought = orders("buyer", 2);
        EvaluationActivity view = button(bought, "DD201603060003", R.id.msoai_evaluate);
        waitFor("rating", () -> "非常满意".equals(text(view, R.id.evaluation_content)));
        assertEquals(View.GONE, view.findViewById(R.id.evaluation_commit).getVisibility());
    }

    @Test
    public void priceAndReceiptChecks() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        row(orders, "DD201603150001").findViewById(R.id.msoai_change_price).performClick();
        tap(R.id.cpd_commit);
        assertEquals("修改价格不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("120.0", order(1, "OrderAmount"));

        MySupplyOrdersActivity bought = orders("buyer", 2);
        row(bought, "DD201603130002").findViewById(R.id.msoai_sure).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        tap(R.id.sure_cancel);
        assertFalse(d.isShowing());
        assertEquals("2", order(2, "OrderStatus"));
    }

    @Test
    public void uploadAndRatingChecks() {
        MySupplyOrdersActivity orders = orders("supplier", 1);
        UploadInvoice upload = button(orders, "DD201603150001", R.id.msoai_upload);
        assertEquals("上传开票信息", text(upload, R.id.top_title));
        click(upload, R.id.upload_commit);
        waitForToast("请选择图片");
        assertEquals("", order(1, "InvoiceInfoPic"));

        EvaluationActivity rate = button(orders, "DD201603060003", R.id.msoai_evaluate);
        waitFor("trader", () -> "孙交易".equals(text(rate, R.id.evaluation_name)));
        click(rate, R.id.evaluation_commit);
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Db.where("evaluations", "OrderID", "3").size());
    }

    /** Taps a list row as a user does. */
    static void tapRow(ListView list, View row) {
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger over the view from one height to another. */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric draws no frames, so the pull-down spinner never finishes moving into place, which
     * is when the widget calls onRefresh: after the pull this ends that move as the next frame would.
     */
    static void pullDown(View swipe) {
        drag(swipe, 200, 1000);
        ViewGroup g = (ViewGroup) swipe;
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < g.getChildCount(); i++)
                if (g.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(g.getChildAt(i));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture in the app's files dir, as a gallery would hand back. */
    static File png(Activity a) throws Exception {
        File f = new File(a.getFilesDir(), "voucher.png");
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
