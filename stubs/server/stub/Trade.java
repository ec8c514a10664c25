// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Lookups shared by the action groups. */
class Trade {
    static BigDecimal dec(JsonObject o, String k) {
        try { return new BigDecimal(Db.s(o, k)); } catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    /** A decimal as the app compares it: "0" when zero, else no trailing zeros and no exponent. */
    static BigDecimal plain(BigDecimal d) {
        return d.signum() == 0 ? BigDecimal.ZERO : new BigDecimal(d.stripTrailingZeros().toPlainString());
    }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static List<JsonObject> all(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.table(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static void remove(String table, Predicate<JsonObject> drop) {
        JsonArray t = Db.table(table);
        for (int k = t.size() - 1; k >= 0; k--) if (drop.test(t.get(k).getAsJsonObject())) t.remove(k);
    }

    static List<JsonObject> newest(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> Db.s(o, timeKey)).reversed());
        return rows;
    }

    static boolean has(String text, String part) {
        return part == null || part.trim().isEmpty() || text.contains(part.trim());
    }

    static JsonObject need(String table, String key, String value, String msg) {
        JsonObject o = Db.find(table, key, value);
        if (o == null) throw new Fail(msg);
        return o;
    }

    static JsonObject buyer(Req r) {
        JsonObject u = r.user();
        if (Db.intOf(u, "BuyerStatus") != 1) throw new Fail("您不是采购商");
        return u;
    }

    static JsonObject supplier(Req r) {
        JsonObject u = r.user();
        if (Db.intOf(u, "SupplierStatus") != 1) throw new Fail("您不是供应商");
        return u;
    }

    /** The name a user trades under: the company of its certification, else its real, nick or user name. */
    static String company(String userId) {
        for (String t : new String[]{"suppliers", "buyers"}) {
            JsonObject c = Db.find(t, "UserID", userId);
            if (c != null && !Db.s(c, "CompanyName").isEmpty()) return Db.s(c, "CompanyName");
        }
        JsonObject u = Db.find("users", "UserID", userId);
        for (String k : new String[]{"RealName", "NickName", "UserName"}) if (!Db.s(u, k).isEmpty()) return Db.s(u, k);
        return "";
    }

    static String tel(String userId) { return Db.s(Db.find("users", "UserID", userId), "Mobile"); }

    /** The trader assigned to the user (users.TraderID), or null. */
    static JsonObject trader(String userId) {
        return Db.find("traders", "TraderID", Db.s(Db.find("users", "UserID", userId), "TraderID"));
    }

    /** The user's follow of the supplier, or null. */
    static JsonObject follow(String userId, String supplierId) {
        for (JsonObject a : Db.where("attentions", "UserID", userId)) if (supplierId.equals(Db.s(a, "SupplierUserID"))) return a;
        return null;
    }

    /** C2Summary of a form: the second-level classes of its products, each with its third-level ones. */
    static JsonArray c2List(String formId) {
        Map<String, JsonArray> c2 = new LinkedHashMap<>();
        for (JsonObject p : Db.where("products", "ProductFormID", formId)) {
            String c3 = Db.s(p, "ProductClassID");
            JsonArray list = c2.computeIfAbsent(Db.s(Db.find("productClasses", "ProductClassID", c3), "ParentID"), k -> new JsonArray());
            JsonObject name = new JsonObject();
            name.addProperty("c3Name", className(c3));
            if (!list.contains(name)) list.add(name);
        }
        JsonArray out = new JsonArray();
        c2.forEach((id, list) -> {
            JsonObject c = new JsonObject();
            c.addProperty("c2Name", className(id));
            c.add("c3list", list);
            out.add(c);
        });
        return out;
    }

    static String className(String classId) { return Db.s(Db.find("productClasses", "ProductClassID", classId), "ProductClassName"); }

    /** Whether a class is the wanted one or lies below it. */
    static boolean inClass(String classId, String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) return true;
        for (int depth = 0; depth < 10 && !classId.isEmpty() && !"0".equals(classId); depth++) {
            if (classId.equals(wanted.trim())) return true;
            classId = Db.s(Db.find("productClasses", "ProductClassID", classId), "ParentID");
        }
        return false;
    }

    static String regionName(String kind, String id) {
        for (JsonElement p : Db.table("regions")) {
            JsonObject prov = p.getAsJsonObject();
            if (kind.equals("province") && id.equals(Db.s(prov, "provinceid"))) return Db.s(prov, "province");
            if (!prov.has("citylist")) continue;
            for (JsonElement c : prov.getAsJsonArray("citylist"))
                if (id.equals(Db.s(c.getAsJsonObject(), "cityid"))) return Db.s(c.getAsJsonObject(), "city");
        }
        return "";
    }

    /** A copy holding only the given keys (absent ones skipped). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    static final String[] PRODUCT = {"ProductID", "ProductClassID", "ProductName", "Place", "Brand", "Model", "ProductLevel",
            "Quantity", "Unit", "Price", "Currency", "Warehouse", "CargoType", "UserID", "ProductFormID", "ConfigID", "Remark", "AddTime"};
}
