// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Ajax_Product, Ajax_ProductForm and the export.aspx spreadsheet of a resource form. */
public class ProductActions {
    static void register() {
        StubServer.on("Ajax_Product", "searchProduct", r -> products(r, p -> approved(p)
                && Trade.inClass(Db.s(p, "ProductClassID"), r.param("ClassID")) && Trade.has(Db.s(p, "ProductName"), r.param("ProductName"))));
        StubServer.on("Ajax_Product", "searchMyProList", r -> {
            String me = Db.s(r.user(), "UserID"), key = r.param("keyName");
            return products(r, p -> me.equals(Db.s(p, "UserID")) && approved(p) && Trade.inClass(Db.s(p, "ProductClassID"), r.param("ClassID"))
                    && (Trade.has(Db.s(p, "ProductName"), key) || Trade.has(Db.s(p, "Brand"), key) || Trade.has(Db.s(p, "Model"), key)));
        });

        StubServer.on("Ajax_ProductForm", "searchProductFormList", r -> {
            Predicate<JsonObject> wanted = p -> Trade.inClass(Db.s(p, "ProductClassID"), r.param("ClassID"))
                    && Trade.has(Db.s(p, "ProductName"), r.param("ProductName")) && Trade.has(Db.s(p, "Place"), r.param("Place"));
            boolean anyProduct = empty(r.param("ClassID")) && empty(r.param("ProductName")) && empty(r.param("Place"));
            return formRows(Trade.all("forms", f -> "1".equals(Db.s(f, "AuditStatus"))
                    && Trade.has(Trade.company(Db.s(f, "UserID")), r.param("CompanyName"))
                    && (empty(r.param("CityID")) || r.param("CityID").equals(city(Db.s(f, "UserID"))))
                    && (anyProduct || Db.where("products", "ProductFormID", Db.s(f, "ProductFormID")).stream().anyMatch(wanted))), r);
        });
        StubServer.on("Ajax_ProductForm", "getmyFormList", r -> {
            String me = Db.s(r.user(), "UserID"), status = empty(r.param("AuditStatus")) ? "1" : r.param("AuditStatus");
            return formRows(Trade.all("forms", f -> me.equals(Db.s(f, "UserID")) && status.equals(Db.s(f, "AuditStatus"))), r);
        });
        StubServer.on("Ajax_ProductForm", "getProductFormInfo", r -> {
            JsonObject f = Trade.need("forms", "ProductFormID", r.need("ProductFormID"), "资源单不存在"), d = new JsonObject();
            String uid = Db.s(f, "UserID");
            JsonObject cert = Db.find("suppliers", "UserID", uid);
            d.addProperty("CompanyName", Trade.company(uid));
            d.addProperty("Address", cert != null ? Db.s(cert, "CompanyAddress") + Db.s(cert, "ContactAddress")
                    : Db.s(Db.find("users", "UserID", uid), "Address"));
            for (String k : new String[]{"ProductFormID", "ProductFormNo", "UserID", "ConfigID", "Description", "DownloadNum", "AddTime",
                    "IsCopy", "CopyArea", "AuditStatus", "AuditResult", "AuditRemark", "AuditTime", "PicUrl", "Tel", "AudioUrl"})
                d.addProperty(k, Db.s(f, k));
            return Db.ok("获取成功", d);
        });
        StubServer.on("Ajax_ProductForm", "getProductFormDetailsList", r -> {
            JsonObject f = Trade.need("forms", "ProductFormID", r.need("ProductFormID"), "资源单不存在");
            JsonArray data = new JsonArray();
            for (JsonObject p : Db.where("products", "ProductFormID", Db.s(f, "ProductFormID"))) data.add(product(p));
            JsonObject o = Db.ok("获取成功", data);
            o.addProperty("allcount", data.size());
            return o;
        });
        StubServer.on("Ajax_ProductForm", "del", r -> {
            JsonObject f = own(r);
            String id = Db.s(f, "ProductFormID");
            Trade.remove("forms", x -> x == f);
            Trade.remove("products", p -> id.equals(Db.s(p, "ProductFormID")));
            Trade.remove("carts", c -> Db.find("products", "ProductID", Db.s(c, "ProductID")) == null);
            return Db.ok("删除成功");
        });
        StubServer.on("Ajax_ProductForm", "productform_update", r -> {
            JsonObject f = own(r);
            if (!"1".equals(Db.s(f, "AuditStatus"))) throw new Fail("资源单未通过审核");
            f.addProperty("AddTime", Db.now());
            for (JsonObject p : Db.where("products", "ProductFormID", Db.s(f, "ProductFormID"))) p.addProperty("AddTime", Db.now());
            return Db.ok("更新成功");
        });
        StubServer.on("Ajax_ProductForm", "add_1", r -> add(r, "0", "fileProductForm", "FileUrl", "请选择资源单文档"));
        StubServer.on("Ajax_ProductForm", "add_4", r -> add(r, "3", "PicUrl", "PicUrl", "请选择照片"));
        StubServer.on("Ajax_ProductForm", "add_5", r -> add(r, "2", "AudioUrl", "AudioUrl", "请上传录音"));
        StubServer.on("Ajax_ProductForm", "getSupplierNewQuote", r -> {
            JsonObject me = r.userOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Trade.newest(Trade.all("forms", f -> "1".equals(Db.s(f, "AuditStatus"))
                    && Db.find("products", "ProductFormID", Db.s(f, "ProductFormID")) != null), "AddTime")) {
                JsonObject row = Trade.pick(f, "ProductFormID", "AddTime", "UserID");
                JsonArray pro = new JsonArray();
                row.addProperty("CompanyName", Trade.company(Db.s(f, "UserID")));
                row.addProperty("IsAttention", me != null && Trade.follow(Db.s(me, "UserID"), Db.s(f, "UserID")) != null ? 1 : 0);
                for (JsonObject p : Db.where("products", "ProductFormID", Db.s(f, "ProductFormID")))
                    pro.add(Trade.pick(p, "ProductID", "ProductName", "Price", "Model", "ProductLevel", "Currency", "CargoType"));
                row.add("proList", pro);
                rows.add(row);
            }
            return Db.page(rows, r);
        });
        StubServer.get("/Site/export.aspx", ProductActions::export);
    }

    static JsonObject products(Req r, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Trade.all("products", keep)) rows.add(product(p));
        return Db.page(Trade.newest(rows, "AddTime"), r);
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static boolean approved(JsonObject p) {
        return "1".equals(Db.s(Db.find("forms", "ProductFormID", Db.s(p, "ProductFormID")), "AuditStatus"));
    }

    /** The product row the lists show: its fields plus class name, supplier and fluctuation. */
    static JsonObject product(JsonObject p) {
        JsonObject o = Trade.pick(p, Trade.PRODUCT);
        String uid = Db.s(p, "UserID");
        o.addProperty("ProductClassName", Trade.className(Db.s(p, "ProductClassID")));
        o.addProperty("supName", Trade.company(uid));
        o.addProperty("supTel", Trade.tel(uid));
        o.addProperty("bongdong", Trade.dec(p, "bodong"));
        o.addProperty("bodong", Trade.dec(p, "bodong"));
        return o;
    }

    static String city(String userId) {
        JsonObject c = Db.find("suppliers", "UserID", userId);
        return Db.s(c != null && !Db.s(c, "CityID").isEmpty() ? c : Db.find("users", "UserID", userId), "CityID");
    }

    static JsonObject own(Req r) {
        JsonObject f = Trade.need("forms", "ProductFormID", r.need("ProductFormID"), "资源单不存在");
        if (!Db.s(f, "UserID").equals(Db.s(r.user(), "UserID"))) throw new Fail("这不是您的资源单");
        return f;
    }

    /** Rows of resource forms: newest first, each with its second-level classes and their third-level ones. */
    static JsonObject formRows(List<JsonObject> forms, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Trade.newest(forms, "AddTime")) {
            JsonObject row = Trade.pick(f, "UserID", "ProductFormID", "ProductFormNo", "AddTime", "IsCopy", "AuditStatus", "Description");
            row.addProperty("CompanyName", Trade.company(Db.s(f, "UserID")));
            row.add("c2List", Trade.c2List(Db.s(f, "ProductFormID")));
            rows.add(row);
        }
        return Db.page(rows, r);
    }

    /** add_1 / add_4 / add_5: a new form of the supplier, pending audit; its products come with the audit. */
    static Object add(Req r, String isCopy, String part, String field, String missing) throws Exception {
        JsonObject u = Trade.supplier(r);
        File upload = r.file(part);
        if (upload == null) throw new Fail(missing);
        String tel = r.need("Tel");
        int id = Db.nextId("forms", "ProductFormID");
        JsonObject f = new JsonObject();
        f.addProperty("ProductFormID", id);
        f.addProperty("ProductFormNo", "ZYD" + Trade.today().replace("-", "") + String.format("%04d", id));
        f.addProperty("UserID", Db.intOf(u, "UserID"));
        f.addProperty("ConfigID", r.intParam("ConfigID", 1));
        f.addProperty("Tel", tel);
        f.addProperty("Description", r.param("Description") == null ? "" : r.param("Description"));
        f.addProperty("DownloadNum", 0);
        f.addProperty("AddTime", Db.now());
        f.addProperty("IsCopy", isCopy);
        f.addProperty("AuditStatus", "0");
        f.addProperty(field, Db.save(upload, "ProductForm"));
        Db.table("forms").add(f);
        return Db.ok("提交成功，请等待审核");
    }

    /** GET export.aspx?action=productform_download2&ProductFormID=: the form's products as a SpreadsheetML workbook. */
    static byte[] export(Map<String, String> q) {
        JsonObject f = Db.find("forms", "ProductFormID", q.get("ProductFormID"));
        if (!"productform_download2".equals(q.get("action")) || f == null || !"1".equals(Db.s(f, "AuditStatus"))) return null;
        f.addProperty("DownloadNum", Db.intOf(f, "DownloadNum") + 1);
        String[] head = {"产品分类", "产品名称", "产地", "品牌", "规格型号", "等级", "数量", "单位", "价格", "币种", "仓库", "期现货", "备注"};
        String[] keys = {"ProductClassName", "ProductName", "Place", "Brand", "Model", "ProductLevel", "Quantity", "Unit", "Price",
                "Currency", "Warehouse", "CargoType", "Remark"};
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
                + "<Worksheet ss:Name=\"" + xml(Db.s(f, "ProductFormNo")) + "\"><Table>\n");
        row(x, head, null);
        for (JsonObject p : Db.where("products", "ProductFormID", Db.s(f, "ProductFormID"))) {
            JsonObject v = product(p);
            String[] cells = new String[keys.length];
            for (int k = 0; k < keys.length; k++) cells[k] = Db.s(v, keys[k]);
            row(x, cells, v);
        }
        return x.append("</Table></Worksheet>\n</Workbook>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void row(StringBuilder x, String[] cells, JsonObject v) {
        x.append("<Row>");
        for (int k = 0; k < cells.length; k++) {
            boolean num = v != null && (k == 6 || k == 8) && cells[k].matches("-?\\d+(\\.\\d+)?");
            x.append("<Cell><Data ss:Type=\"").append(num ? "Number" : "String").append("\">").append(xml(cells[k])).append("</Data></Cell>");
        }
        x.append("</Row>\n");
    }

    private static String xml(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
