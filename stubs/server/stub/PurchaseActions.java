// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Ajax_Purchase (buyers' purchase requests) and Ajax_Quote (suppliers' quotes on them). */
public class PurchaseActions {
    static final String[] DETAIL = {"PurchaseID", "PurchaseNo", "PurchaseName", "PurchaseGoods", "OriginRequirements",
            "ProductSpecification", "ProudctLevel", "Warehouse", "CargoType", "PriceLimit", "Price", "Description", "PaymentMethod",
            "InvoiceType", "ProvinceID", "CityID", "AreaID", "Address", "Deadline", "ContactPerson", "CompanyName", "Mobile",
            "BuyerUserID", "AddTime", "ConfigID", "AuditResult", "AuditTime"};
    static final String[] ITEM = {"ProductClassID", "ProductName", "Place", "Brand", "Model", "ProductLevel", "Quantity", "Unit",
            "Price", "Currency", "Warehouse", "CargoType", "Remark"};

    static void register() {
        StubServer.on("Ajax_Purchase", "purchase_add", r -> {
            JsonObject u = Trade.buyer(r), p = new JsonObject();
            for (String k : new String[]{"PurchaseName", "PurchaseGoods", "Deadline", "ContactPerson", "Mobile"}) r.need(k);
            if (!r.need("Deadline").matches("\\d{4}-\\d{2}-\\d{2}.*")) throw new Fail("截止时间格式错误");
            int id = Db.nextId("purchases", "PurchaseID");
            for (String k : DETAIL) p.addProperty(k, r.param(k) == null ? "" : r.param(k).trim());
            p.addProperty("PurchaseID", id);
            p.addProperty("PurchaseNo", "CGD" + Trade.today().replace("-", "") + String.format("%04d", id));
            p.addProperty("BuyerUserID", Db.intOf(u, "UserID"));
            p.addProperty("AddTime", Db.now());
            p.addProperty("ConfigID", r.intParam("ConfigID", 1));
            p.addProperty("AuditStatus", 0);
            p.addProperty("Closed", 0);
            Db.table("purchases").add(p);
            return Db.ok("发布成功，请等待审核");
        });
        StubServer.on("Ajax_Purchase", "search_purchase", r -> {
            int status = r.intParam("Status", 1);
            return rows(Trade.all("purchases", p -> Db.intOf(p, "AuditStatus") == 1
                    && (status == 1) == (status(p) == 1) && Trade.has(Db.s(p, "CompanyName"), r.param("CompanyName"))), r);
        });
        StubServer.on("Ajax_Purchase", "get_purchasedetails", r -> {
            JsonObject p = Trade.need("purchases", "PurchaseID", r.need("PurchaseID"), "采购单不存在"), d = new JsonObject();
            for (String k : DETAIL) d.addProperty(k, Db.s(p, k));
            d.addProperty("PurchaseOrderStatus", status(p) == 1 ? "1" : "3");
            return Db.ok("获取成功", d);
        });
        StubServer.on("Ajax_Purchase", "get_purchase", r -> {
            String me = Db.s(r.user(), "UserID");
            int audit = r.intParam("AuditStatus", 1);
            return rows(Trade.all("purchases", p -> me.equals(Db.s(p, "BuyerUserID")) && Db.intOf(p, "AuditStatus") == audit), r);
        });
        StubServer.on("Ajax_Purchase", "get_quotepurchase", r -> {
            String me = Db.s(r.user(), "UserID");
            int status = r.intParam("Status", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : Trade.newest(Trade.all("quotes", q -> me.equals(Db.s(q, "UserID"))
                    && status(Db.find("purchases", "PurchaseID", Db.s(q, "PurchaseID"))) == status), "AddTime")) {
                JsonObject p = Db.find("purchases", "PurchaseID", Db.s(q, "PurchaseID")), row = Trade.pick(p, "PurchaseID", "PurchaseName", "AddTime");
                row.add("QuoteID", q.get("QuoteID"));
                row.addProperty("IsGet", Db.intOf(q, "IsGet"));
                trader(row, Db.s(p, "BuyerUserID"));
                rows.add(row);
            }
            return Db.page(rows, r);
        });

        StubServer.on("Ajax_Quote", "add_appquote3", r -> {
            JsonObject u = Trade.supplier(r);
            JsonObject p = Trade.need("purchases", "PurchaseID", r.need("PurchaseID"), "采购单不存在");
            if (Db.s(p, "BuyerUserID").equals(Db.s(u, "UserID"))) throw new Fail("您不能对自己发布的采购单报价！");
            if (Db.intOf(p, "AuditStatus") != 1 || status(p) != 1) throw new Fail("该采购单已结束报价");
            String[] names = split(r.param("ProductName"));
            if (names.length == 0 || names[0].isEmpty()) throw new Fail("请选择商品");
            JsonObject q = null;
            for (JsonObject old : Trade.all("quotes", x -> Db.s(x, "PurchaseID").equals(Db.s(p, "PurchaseID"))
                    && Db.s(x, "UserID").equals(Db.s(u, "UserID")))) q = old;
            if (q == null) {
                q = new JsonObject();
                q.addProperty("QuoteID", Db.nextId("quotes", "QuoteID"));
                q.addProperty("PurchaseID", Db.intOf(p, "PurchaseID"));
                q.addProperty("UserID", Db.intOf(u, "UserID"));
                q.addProperty("IsGet", 0);
                Db.table("quotes").add(q);
            }
            String quoteId = Db.s(q, "QuoteID");
            Trade.remove("quoteItems", x -> quoteId.equals(Db.s(x, "QuoteID")));
            q.addProperty("Bidder", r.need("Bidder"));
            q.addProperty("Mobile", r.need("Mobile"));
            q.addProperty("ProvinceID", r.param("ProvinceID") == null ? "" : r.param("ProvinceID"));
            q.addProperty("CityID", r.param("CityID") == null ? "" : r.param("CityID"));
            q.addProperty("AddTime", Db.now());
            for (int n = 0; n < names.length; n++) {
                JsonObject item = new JsonObject();
                item.addProperty("QuoteListID", Db.nextId("quoteItems", "QuoteListID"));
                item.addProperty("QuoteID", Db.intOf(q, "QuoteID"));
                for (String k : ITEM) {
                    String[] vals = split(r.param(k));
                    String v = n < vals.length ? vals[n] : "";
                    if (k.equals("Quantity") || k.equals("Price") || k.equals("ProductClassID")) {
                        try { item.addProperty(k, Double.parseDouble(v)); } catch (NumberFormatException e) { throw new Fail("第" + (n + 1) + "项" + k + "格式错误"); }
                    } else item.addProperty(k, v);
                }
                item.addProperty("ProductClassID", Db.intOf(item, "ProductClassID"));
                Db.table("quoteItems").add(item);
            }
            return Db.ok("报价成功");
        });
        StubServer.on("Ajax_Quote", "getQuoteList", r -> {
            JsonObject u = r.user(), p = Trade.need("purchases", "PurchaseID", r.need("PurchaseID"), "采购单不存在");
            if (!Db.s(p, "BuyerUserID").equals(Db.s(u, "UserID"))) throw new Fail("这不是您发布的采购单");
            boolean chosen = Db.intOf(p, "Closed") == 1;
            JsonArray data = new JsonArray();
            for (JsonObject q : Trade.all("quotes", q -> Db.s(q, "PurchaseID").equals(Db.s(p, "PurchaseID")) && (!chosen || Db.intOf(q, "IsGet") == 1))) {
                JsonObject row = Trade.pick(q, "QuoteID", "Bidder", "Mobile", "AddTime", "IsGet");
                row.addProperty("Province", Trade.regionName("province", Db.s(q, "ProvinceID")));
                row.addProperty("City", Trade.regionName("city", Db.s(q, "CityID")));
                trader(row, Db.s(p, "BuyerUserID"));
                data.add(row);
            }
            return Db.ok(data.size() == 0 ? "暂无数据！" : "获取成功！", data);
        });
        StubServer.on("Ajax_Quote", "getQuoteDetails", r -> {
            JsonObject q = quoteOf(r);
            JsonArray data = new JsonArray();
            for (JsonObject item : Trade.all("quoteItems", x -> Db.s(x, "QuoteID").equals(Db.s(q, "QuoteID")))) {
                JsonObject row = item.deepCopy();
                row.addProperty("ProductClassName", Trade.className(Db.s(item, "ProductClassID")));
                data.add(row);
            }
            JsonObject o = Db.ok(data.size() == 0 ? "暂无数据！" : "获取成功！", data);
            o.addProperty("allcount", data.size());
            return o;
        });
    }

    /** 1 quoting, 2 deadline passed with no quote chosen, 3 a quote was chosen (closed). */
    static int status(JsonObject p) {
        if (Db.intOf(p, "Closed") == 1) return 3;
        String deadline = Db.s(p, "Deadline");
        return deadline.length() >= 10 && deadline.substring(0, 10).compareTo(Trade.today()) < 0 ? 2 : 1;
    }

    /** The quote named by QuoteID, seen by its supplier or by the buyer of its purchase. */
    static JsonObject quoteOf(Req r) {
        String me = Db.s(r.user(), "UserID");
        JsonObject q = Trade.need("quotes", "QuoteID", r.need("QuoteID"), "报价不存在");
        if (!me.equals(Db.s(q, "UserID")) && !me.equals(Db.s(Db.find("purchases", "PurchaseID", Db.s(q, "PurchaseID")), "BuyerUserID")))
            throw new Fail("无权查看该报价");
        return q;
    }

    static void trader(JsonObject row, String userId) {
        JsonObject t = Trade.trader(userId);
        row.addProperty("TraderName", Db.s(t, "RealName"));
        row.addProperty("TraderTel", Db.s(t, "Tel"));
    }

    static String[] split(String joined) {
        if (joined == null) return new String[0];
        String[] v = joined.split(",", -1);
        for (int k = 0; k < v.length; k++) v[k] = "null".equals(v[k].trim()) ? "" : v[k].trim();
        return v;
    }

    /** Purchase list rows, newest first and paged, with their status and the buyer's trader. */
    private static JsonObject rows(List<JsonObject> purchases, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Trade.newest(purchases, "AddTime")) {
            JsonObject row = Trade.pick(p, "PurchaseID", "PurchaseName", "CompanyName", "AddTime", "Deadline");
            row.addProperty("Status", status(p));
            row.addProperty("PurchaseOrderStatus", status(p) == 1 ? 1 : 3);
            trader(row, Db.s(p, "BuyerUserID"));
            rows.add(row);
        }
        return Db.page(rows, r);
    }
}
