// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ajax_Cart (the buyer's cart), Ajax_InvoiceTitle (billing titles) and Ajax_Trader (the user's trader). */
public class CartActions {
    static void register() {
        StubServer.on("Ajax_Cart", "count", r -> {
            return Db.ok("获取成功!", new JsonPrimitive(items(Trade.buyer(r)).size()));
        });
        StubServer.on("Ajax_Cart", "add", r -> {
            JsonObject u = Trade.buyer(r);
            JsonObject p = Trade.need("products", "ProductID", r.need("ProductID"), "商品不存在");
            if (!ProductActions.approved(p)) throw new Fail("商品已下架");
            int n = r.intParam("Quantity", 1);
            if (n < 1) throw new Fail("数量必须大于0");
            JsonObject c = null;
            for (JsonObject x : items(u)) if (Db.s(x, "ProductID").equals(Db.s(p, "ProductID"))) c = x;
            if (c == null) {
                c = new JsonObject();
                c.addProperty("CartID", Db.nextId("carts", "CartID"));
                c.addProperty("UserID", Db.intOf(u, "UserID"));
                c.addProperty("ProductID", Db.intOf(p, "ProductID"));
                c.addProperty("buyQuantity", 0);
                c.addProperty("IsSelectOrder", 1);
                c.addProperty("Cartime", Db.now());
                Db.table("carts").add(c);
            }
            c.addProperty("buyQuantity", Db.intOf(c, "buyQuantity") + n);
            JsonObject o = Db.ok("加入购物车成功");
            o.addProperty("ProductNum", items(u).size());
            return o;
        });
        StubServer.on("Ajax_Cart", "carList", r -> {
            JsonObject u = Trade.buyer(r);
            return cart(u, false, items(u).isEmpty() ? "购物车暂无商品" : "获取成功");
        });
        StubServer.on("Ajax_Cart", "orderList", r -> cart(Trade.buyer(r), true, "获取成功"));
        StubServer.on("Ajax_Cart", "appupdateselect", r -> {
            JsonObject u = Trade.buyer(r);
            int sel = r.intParam("IsSelectOrder", -1);
            if (sel != 0 && sel != 1) throw new Fail("缺少参数IsSelectOrder");
            List<String> ids = Arrays.asList(r.need("CartIDS").replace(" ", "").split(","));
            for (JsonObject c : items(u)) if (ids.contains(Db.s(c, "CartID"))) c.addProperty("IsSelectOrder", sel);
            return cart(u, false, "操作成功");
        });
        StubServer.on("Ajax_Cart", "update", r -> {
            JsonObject u = Trade.buyer(r), c = mine(u, r);
            int n = r.intParam("Quantity", 0);
            if (n < 1) throw new Fail("数量必须大于0");
            c.addProperty("buyQuantity", n);
            return cart(u, false, "修改成功");
        });
        StubServer.on("Ajax_Cart", "del", r -> {
            JsonObject u = Trade.buyer(r), c = mine(u, r);
            Trade.remove("carts", x -> x == c);
            return cart(u, false, "删除成功");
        });
        StubServer.on("Ajax_Cart", "delall", r -> {
            String me = Db.s(Trade.buyer(r), "UserID");
            Trade.remove("carts", x -> me.equals(Db.s(x, "UserID")));
            JsonObject o = Db.ok("清空成功");
            o.addProperty("CarProudctNum", 0);
            o.addProperty("allcount", 0);
            return o;
        });
        StubServer.on("Ajax_Cart", "SelectQuoteGetOrderProductList", r -> {
            JsonObject u = Trade.buyer(r), q = PurchaseActions.quoteOf(r);
            if (!Db.s(Db.find("purchases", "PurchaseID", Db.s(q, "PurchaseID")), "BuyerUserID").equals(Db.s(u, "UserID")))
                throw new Fail("这不是您发布的采购单");
            JsonObject o = Db.ok("获取成功", groups(quoteLines(q)));
            o.addProperty("CarProudctNum", items(u).size());
            return o;
        });

        StubServer.on("Ajax_InvoiceTitle", "list", r -> titles(r.user(), "获取成功"));
        StubServer.on("Ajax_InvoiceTitle", "add", r -> {
            JsonObject u = r.user(), t = new JsonObject();
            t.addProperty("InvoiceTitleID", Db.nextId("invoiceTitles", "InvoiceTitleID"));
            t.addProperty("UserID", Db.intOf(u, "UserID"));
            t.addProperty("CompanyName", r.need("CompanyName"));
            t.addProperty("CompanyAddress", r.need("CompanyAddress"));
            Db.table("invoiceTitles").add(t);
            return titles(u, "添加成功");
        });
        StubServer.on("Ajax_InvoiceTitle", "del", r -> {
            JsonObject t = title(r.user(), r.need("InvoiceTitleID"));
            Trade.remove("invoiceTitles", x -> x == t);
            return Db.ok("删除成功");
        });

        StubServer.on("Ajax_Trader", "getTrader", r -> {
            JsonObject t = Trade.trader(Db.s(r.user(), "UserID"));
            if (t == null) throw new Fail("暂无交易员");
            JsonObject d = t.deepCopy();
            d.remove("TraderPass");
            return Db.ok("获取成功", d);
        });
    }

    static List<JsonObject> items(JsonObject u) {
        String me = Db.s(u, "UserID");
        return Trade.all("carts", c -> me.equals(Db.s(c, "UserID")) && Db.find("products", "ProductID", Db.s(c, "ProductID")) != null);
    }

    static JsonObject mine(JsonObject u, Req r) {
        String id = r.need("CartID");
        for (JsonObject c : items(u)) if (id.equals(Db.s(c, "CartID"))) return c;
        throw new Fail("购物车中没有该商品");
    }

    /** The cart (or its selected part) grouped by supplier; data is absent for an empty carList. */
    static JsonObject cart(JsonObject u, boolean selectedOnly, String msg) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject c : items(u)) if (!selectedOnly || Db.intOf(c, "IsSelectOrder") == 1) lines.add(line(c));
        JsonObject o = lines.isEmpty() && msg.equals("购物车暂无商品") ? Db.ok(msg) : Db.ok(msg, groups(lines));
        o.addProperty("CarProudctNum", items(u).size());
        o.addProperty("allcount", items(u).size());
        return o;
    }

    /** One cart item as the app reads it: the product's fields plus the cart's. */
    static JsonObject line(JsonObject c) {
        JsonObject p = Db.find("products", "ProductID", Db.s(c, "ProductID")), l = Trade.pick(p, Trade.PRODUCT);
        for (String k : new String[]{"CartID", "IsSelectOrder", "buyQuantity", "Cartime"}) l.add(k, c.get(k));
        l.addProperty("Price", Trade.plain(Trade.dec(p, "Price")));
        l.add("SupplierUserID", p.get("UserID"));
        l.addProperty("CompanyName", Trade.company(Db.s(p, "UserID")));
        return l;
    }

    /** The items of a quote as selected cart lines of its supplier. */
    static List<JsonObject> quoteLines(JsonObject q) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject item : Trade.all("quoteItems", x -> Db.s(x, "QuoteID").equals(Db.s(q, "QuoteID")))) {
            JsonObject l = Trade.pick(item, PurchaseActions.ITEM);
            l.addProperty("CartID", Db.intOf(item, "QuoteListID"));
            l.addProperty("IsSelectOrder", 1);
            l.addProperty("buyQuantity", Db.intOf(item, "Quantity"));
            l.addProperty("Quantity", Db.intOf(item, "Quantity"));
            l.addProperty("ProductClassID", Db.intOf(item, "ProductClassID"));
            l.addProperty("Cartime", Db.s(q, "AddTime"));
            l.add("UserID", q.get("UserID"));
            l.add("SupplierUserID", q.get("UserID"));
            l.addProperty("CompanyName", Trade.company(Db.s(q, "UserID")));
            lines.add(l);
        }
        return lines;
    }

    /** Lines grouped by supplier; each group's RMB/USD money is the total of its selected lines. */
    static JsonArray groups(List<JsonObject> lines) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject g = byId.computeIfAbsent(Db.s(l, "SupplierUserID"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("SupplierUserID", Db.intOf(l, "SupplierUserID"));
                n.addProperty("CompanyName", Db.s(l, "CompanyName"));
                n.addProperty("ProductNum", 0);
                n.addProperty("RMBMoney", BigDecimal.ZERO);
                n.addProperty("USDMoney", BigDecimal.ZERO);
                n.add("proList", new JsonArray());
                return n;
            });
            g.getAsJsonArray("proList").add(l);
            g.addProperty("ProductNum", Db.intOf(g, "ProductNum") + 1);
            if (Db.intOf(l, "IsSelectOrder") != 1) continue;
            String money = "USD".equals(Db.s(l, "Currency")) ? "USDMoney" : "RMBMoney";
            g.addProperty(money, Trade.plain(Trade.dec(g, money).add(Trade.dec(l, "Price").multiply(Trade.dec(l, "buyQuantity")))));
        }
        JsonArray out = new JsonArray();
        byId.values().forEach(out::add);
        return out;
    }

    static JsonObject title(JsonObject u, String id) {
        JsonObject t = Db.find("invoiceTitles", "InvoiceTitleID", id);
        if (t == null || !Db.s(t, "UserID").equals(Db.s(u, "UserID"))) throw new Fail("发票抬头不存在");
        return t;
    }

    static JsonObject titles(JsonObject u, String msg) {
        JsonArray data = new JsonArray();
        Trade.all("invoiceTitles", t -> Db.s(t, "UserID").equals(Db.s(u, "UserID"))).forEach(data::add);
        return Db.ok(msg, data);
    }
}
