// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ajax_Order: orders from the cart or from a chosen quote, their progress, ratings and recent deal prices. */
public class OrderActions {
    static final String[] LINE = {"ProductName", "Place", "Brand", "Model", "ProductLevel", "Unit", "Price", "Currency",
            "Warehouse", "CargoType", "ProductClassID", "Remark"};

    static void register() {
        StubServer.on("Ajax_Order", "add", r -> {
            JsonObject u = Trade.buyer(r), t = CartActions.title(u, r.need("InvoiceTitleID"));
            List<JsonObject> carts = new ArrayList<>(), lines = new ArrayList<>();
            for (JsonObject c : CartActions.items(u)) if (Db.intOf(c, "IsSelectOrder") == 1) { carts.add(c); lines.add(CartActions.line(c)); }
            if (lines.isEmpty()) throw new Fail("请选择商品结算");
            int n = place(u, t, lines, r, 0);
            Trade.remove("carts", carts::contains);
            JsonObject o = Db.ok("成功生成" + n + "个订单");
            o.addProperty("CarProudctNum", CartActions.items(u).size());
            return o;
        });
        StubServer.on("Ajax_Order", "supperadd", r -> {
            JsonObject u = Trade.buyer(r), t = CartActions.title(u, r.need("InvoiceTitleID")), q = PurchaseActions.quoteOf(r);
            JsonObject p = Db.find("purchases", "PurchaseID", Db.s(q, "PurchaseID"));
            if (!Db.s(p, "BuyerUserID").equals(Db.s(u, "UserID")) || !Db.s(p, "PurchaseID").equals(r.need("PurchaseID")))
                throw new Fail("报价与采购单不符");
            if (Db.intOf(p, "Closed") == 1) throw new Fail("该采购单已选择报价");
            int n = place(u, t, CartActions.quoteLines(q), r, Db.intOf(q, "QuoteID"));
            q.addProperty("IsGet", 1);
            p.addProperty("Closed", 1);
            JsonObject o = Db.ok("成功生成" + n + "个订单");
            o.addProperty("CarProudctNum", CartActions.items(u).size());
            return o;
        });
        StubServer.on("Ajax_Order", "myorder", r -> {
            JsonObject u = r.user();
            String me = Db.s(u, "UserID"), side = r.intParam("type", 1) == 1 ? "SupplierUserID" : "BuyerUserID";
            int status = r.intParam("orderStatus", 0), range = r.intParam("orderTimeRange", 0);
            String since = range < 1 || range > 4 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(
                    System.currentTimeMillis() - new long[]{0, 0, 6, 29, 182}[range] * 86400000L);
            JsonObject o = Db.page(Trade.newest(Trade.all("orders", x -> me.equals(Db.s(x, side))
                    && (status == 0 || Db.intOf(x, "OrderStatus") == status) && Db.s(x, "OrderTime").compareTo(since) >= 0), "OrderTime"), r);
            for (var e : o.getAsJsonArray("data")) {
                JsonObject x = e.getAsJsonObject();
                String sup = Db.s(x, "SupplierUserID"), buy = Db.s(x, "BuyerUserID");
                x.addProperty("SupplierName", Trade.company(sup));
                x.addProperty("SupplierTel", Trade.tel(sup));
                x.addProperty("BuyerName", Trade.company(buy));
                x.addProperty("BuyerTel", Trade.tel(buy));
                x.addProperty("IsAppraise", rating(x, me) == null ? 0 : 1);
                JsonArray list = new JsonArray();
                Trade.all("orderProducts", l -> Db.s(l, "OrderID").equals(Db.s(x, "OrderID"))).forEach(list::add);
                x.add("proList", list);
            }
            return o;
        });
        StubServer.on("Ajax_Order", "price_change", r -> {
            JsonObject x = order(r, "SupplierUserID");
            if (Db.intOf(x, "OrderStatus") != 1) throw new Fail("订单已付款，不能修改价格");
            BigDecimal amount;
            try { amount = new BigDecimal(r.need("OrderAmount")); } catch (NumberFormatException e) { throw new Fail("价格格式错误"); }
            if (amount.signum() <= 0) throw new Fail("价格必须大于0");
            x.addProperty("OrderAmount", amount.setScale(2, RoundingMode.HALF_UP).doubleValue());
            if (r.param("Comment") != null) x.addProperty("Comment", r.param("Comment"));
            return Db.ok("修改成功");
        });
        StubServer.on("Ajax_Order", "confirm", r -> {
            JsonObject x = order(r, "BuyerUserID");
            if (Db.intOf(x, "OrderStatus") == 3) throw new Fail("订单已完成");
            x.addProperty("OrderStatus", 3);
            return Db.ok("确认收货成功");
        });
        StubServer.on("Ajax_Order", "invoice_upload", r -> upload(r, order(r, "SupplierUserID"), "InvoiceInfoPic"));
        StubServer.on("Ajax_Order", "payment_upload", r -> {
            JsonObject x = order(r, "BuyerUserID");
            upload(r, x, "PaymentProofPic");
            if (Db.intOf(x, "OrderStatus") == 1) x.addProperty("OrderStatus", 2);
            return Db.ok("上传成功");
        });
        StubServer.on("Ajax_Order", "GetSupNOCompleteOrderNum", r -> open(r, "SupplierUserID"));
        StubServer.on("Ajax_Order", "GetBuyNOCompleteOrderNum", r -> open(r, "BuyerUserID"));
        StubServer.on("Ajax_Order", "trader_score_supplier", r -> score(r, "SupplierUserID"));
        StubServer.on("Ajax_Order", "trader_score_buyer", r -> score(r, "BuyerUserID"));
        StubServer.on("Ajax_Order", "GetEvaluateInfo", r -> {
            JsonObject u = r.user(), x = Trade.need("orders", "OrderID", r.need("OrderID"), "订单不存在");
            JsonObject ev = rating(x, Db.s(u, "UserID"));
            if (ev == null) throw new Fail("暂无评价");
            JsonObject t = Db.find("traders", "TraderID", Db.s(ev, "TraderID")), d = new JsonObject();
            d.addProperty("RealName", Db.s(t, "RealName"));
            d.addProperty("Tel", Db.s(t, "Tel"));
            d.addProperty("Score", Db.intOf(ev, "Score"));
            d.addProperty("Addtime", Db.s(ev, "Addtime"));
            return Db.ok("获取成功", d);
        });
        StubServer.on("Ajax_Order", "searchNewTrader", r -> {
            String cls = r.param("classId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : Trade.all("orderProducts", l -> Trade.inClass(Db.s(l, "ProductClassID"), cls))) {
                JsonObject x = Db.find("orders", "OrderID", Db.s(l, "OrderID")), row = l.deepCopy();
                if (x == null) continue;
                row.addProperty("ordertime", Db.s(x, "OrderTime").replace('T', ' '));
                row.addProperty("ProductClassName", Trade.className(Db.s(l, "ProductClassID")));
                BigDecimal sum = BigDecimal.ZERO;
                int n = 0;
                for (JsonObject same : Trade.all("orderProducts", s -> Db.s(s, "ProductName").equals(Db.s(l, "ProductName"))
                        && Db.s(s, "Currency").equals(Db.s(l, "Currency")))) { sum = sum.add(Trade.dec(same, "Price")); n++; }
                row.addProperty("avgPrice", Trade.plain(sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)));
                rows.add(row);
            }
            return Db.page(Trade.newest(rows, "ordertime"), r);
        });
    }

    /** Orders of the buyer from lines: one per supplier and currency. Returns how many were made. */
    static int place(JsonObject u, JsonObject title, List<JsonObject> lines, Req r, int quoteId) {
        Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
        for (JsonObject l : lines) bySupplier.computeIfAbsent(Db.s(l, "SupplierUserID") + "/" + Db.s(l, "Currency"), k -> new ArrayList<>()).add(l);
        for (List<JsonObject> group : bySupplier.values()) {
            JsonObject first = group.get(0), x = new JsonObject();
            int id = Db.nextId("orders", "OrderID");
            BigDecimal amount = BigDecimal.ZERO;
            x.addProperty("OrderID", id);
            x.addProperty("OrderNo", "DD" + Db.now().replaceAll("\\D", "") + id);
            x.addProperty("SupplierUserID", Db.intOf(first, "SupplierUserID"));
            x.addProperty("BuyerUserID", Db.intOf(u, "UserID"));
            x.addProperty("CompanyName", Db.s(title, "CompanyName"));
            x.addProperty("CompanyAddress", Db.s(title, "CompanyAddress"));
            x.addProperty("InvoiceTitleID", Db.intOf(title, "InvoiceTitleID"));
            x.addProperty("IsLogistic", r.intParam("IsLogistic", 0));
            x.addProperty("IsInvoice", r.intParam("IsInvoice", 0));
            x.addProperty("InvoiceType", r.intParam("InvoiceTypeCheck", 3));
            x.addProperty("Currency", Db.s(first, "Currency"));
            x.addProperty("OrderTime", Db.now());
            x.addProperty("Comment", "");
            x.addProperty("OrderStatus", 1);
            x.addProperty("PaymentProofPicUploadTime", "");
            x.addProperty("InvoiceInfoPicUploadTime", "");
            x.addProperty("QuoteID", quoteId);
            for (JsonObject l : group) {
                JsonObject op = Trade.pick(l, LINE);
                op.addProperty("OrderProductID", Db.nextId("orderProducts", "OrderProductID"));
                op.addProperty("OrderID", id);
                op.addProperty("UserID", Db.intOf(l, "SupplierUserID"));
                op.addProperty("ProductID", Db.intOf(l, "ProductID"));
                op.addProperty("Quantity", Db.intOf(l, "buyQuantity"));
                amount = amount.add(Trade.dec(l, "Price").multiply(Trade.dec(l, "buyQuantity")));
                Db.table("orderProducts").add(op);
            }
            x.addProperty("OrderAmount", amount.setScale(2, RoundingMode.HALF_UP).doubleValue());
            Db.table("orders").add(x);
        }
        return bySupplier.size();
    }

    /** The order named by OrderID where the user is on the given side (SupplierUserID or BuyerUserID). */
    static JsonObject order(Req r, String side) {
        JsonObject u = r.user(), x = Trade.need("orders", "OrderID", r.need("OrderID"), "订单不存在");
        if (!Db.s(x, side).equals(Db.s(u, "UserID"))) throw new Fail("无权操作该订单");
        return x;
    }

    static JsonObject upload(Req r, JsonObject x, String field) throws Exception {
        String path = Db.save(r.file("file" + field), "Order");
        if (path == null) path = r.param("hid" + field);
        if (path == null || path.trim().isEmpty()) throw new Fail("请选择图片");
        x.addProperty(field, path.trim());
        x.addProperty(field + "UploadTime", Db.now());
        return Db.ok("上传成功");
    }

    static JsonObject open(Req r, String side) {
        String me = Db.s(r.user(), "UserID");
        int open = Trade.all("orders", x -> me.equals(Db.s(x, side)) && Db.intOf(x, "OrderStatus") != 3).size();
        return Db.ok("获取成功", new JsonPrimitive(open));
    }

    static JsonObject rating(JsonObject order, String userId) {
        for (JsonObject ev : Trade.all("evaluations", e -> Db.s(e, "OrderID").equals(Db.s(order, "OrderID")) && Db.s(e, "UserID").equals(userId)))
            return ev;
        return null;
    }

    static JsonObject score(Req r, String side) {
        JsonObject x = order(r, side);
        String me = Db.s(x, side);
        int score = r.intParam("Score", 0);
        if (score < 1 || score > 5) throw new Fail("请选择评价");
        if (Db.find("traders", "TraderID", r.need("TraderID")) == null) throw new Fail("交易员不存在");
        if (rating(x, me) != null) throw new Fail("您已评价过该订单");
        JsonObject ev = new JsonObject();
        ev.addProperty("OrderID", Db.intOf(x, "OrderID"));
        ev.addProperty("UserID", Integer.parseInt(me));
        ev.addProperty("TraderID", r.intParam("TraderID", 0));
        ev.addProperty("Score", score);
        ev.addProperty("Addtime", Db.now());
        Db.table("evaluations").add(ev);
        return Db.ok("评价成功");
    }
}
