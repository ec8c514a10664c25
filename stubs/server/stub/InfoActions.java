// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Regions, banner ads, app version, product classes, follows, user messages, help requests and the template file. */
public class InfoActions {

    static void register() {
        StubServer.on("Ajax_GetArea", "get_Procity", r -> AccountActions.withData(Db.ok("获取成功"), Db.table("regions").deepCopy()));

        StubServer.on("Ajax_Ad", "getHomeAd", r -> {
            List<JsonObject> ads = Db.where("ads", null, null);
            ads.sort(Comparator.comparingInt(a -> Db.intOf(a, "ListID")));
            JsonObject o = list(ads, "AdID", "AdPath", "AdLink");
            o.addProperty("allcount", ads.size());
            return o;
        });

        StubServer.on("Ajax_Android", "getNewVer", r -> {
            JsonObject last = null;
            for (JsonObject v : Db.where("versions", null, null)) if (last == null || Db.intOf(v, "AndroidID") > Db.intOf(last, "AndroidID")) last = v;
            if (last == null) throw new Fail("暂无版本信息");
            return AccountActions.withData(Db.ok("获取成功"), last.deepCopy());
        });

        StubServer.on("Ajax_ProductClass", "getChildClass", r -> {
            String parent = r.param("ParentID") == null || r.param("ParentID").isEmpty() ? "0" : r.param("ParentID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : classes(parent, r.param("ConfigId"))) {
                JsonObject row = c.deepCopy();
                row.addProperty("ChildNum", classes(Db.s(c, "ProductClassID"), null).size());
                rows.add(row);
            }
            JsonObject o = list(rows, "ProductClassID", "ProductClassName", "ParentID", "ChildNum", "ListID", "Icon");
            if (rows.isEmpty()) o.addProperty("msg", "暂无数据");
            o.addProperty("allcount", rows.size());
            return o;
        });
        StubServer.on("Ajax_ProductClass", "getAllClass", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c1 : classes("0", r.param("ConfigId"))) {
                JsonObject n1 = node("c1", c1), n2;
                JsonArray l2 = new JsonArray();
                for (JsonObject c2 : classes(Db.s(c1, "ProductClassID"), null)) {
                    l2.add(n2 = node("c2", c2));
                    JsonArray l3 = new JsonArray();
                    for (JsonObject c3 : classes(Db.s(c2, "ProductClassID"), null)) l3.add(node("c3", c3));
                    n2.add("c3List", l3);
                }
                n1.add("c2List", l2);
                data.add(n1);
            }
            return AccountActions.withData(Db.ok("获取成功"), data);
        });

        StubServer.on("Ajax_UserAttention", "add_supplier", r -> {
            JsonObject u = r.user();
            String sid = r.need("SupplierUserID");
            JsonObject s = Db.find("users", "UserID", sid);
            if (s == null || Db.intOf(s, "SupplierStatus") != 1) throw new Fail("该供应商不存在");
            if (sid.equals(Db.s(u, "UserID"))) throw new Fail("不能关注自己");
            if (follow(u, sid) != null) throw new Fail("您已关注该供应商");
            JsonObject a = new JsonObject();
            a.addProperty("UserAttentionID", Db.nextId("attentions", "UserAttentionID"));
            a.addProperty("UserID", Db.intOf(u, "UserID"));
            a.addProperty("SupplierUserID", Db.intOf(s, "UserID"));
            a.addProperty("AddTime", Db.now());
            Db.table("attentions").add(a);
            return Db.ok("关注成功");
        });
        StubServer.on("Ajax_UserAttention", "del_supplier", r -> {
            JsonObject a = follow(r.user(), r.need("SupplierUserID"));
            if (a == null) throw new Fail("您未关注该供应商");
            Db.table("attentions").remove(a);
            return Db.ok("取消关注成功");
        });
        StubServer.on("Ajax_UserAttention", "get_attentionSupplier", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(Db.where("attentions", "UserID", Db.s(r.user(), "UserID")), "AddTime")) {
                String sid = Db.s(a, "SupplierUserID");
                JsonObject row = new JsonObject(), form = latestForm(sid);
                row.addProperty("SupplierUserID", Db.intOf(a, "SupplierUserID"));
                row.addProperty("UserAttentionID", Db.s(a, "UserAttentionID"));
                row.addProperty("companyName", companyName(sid));
                row.addProperty("AddTime", Db.s(a, "AddTime"));
                row.addProperty("ProductFormID", Db.s(form, "ProductFormID"));
                row.add("c2List", c2List(form));
                rows.add(row);
            }
            return Db.page(rows, r.intParam("page", 1), r.intParam("pageSize", 10));
        });

        StubServer.on("Ajax_UserMsg", "count", r -> {
            int unread = 0;
            for (JsonObject m : Db.where("usermsgs", "UserID", Db.s(r.user(), "UserID"))) if (Db.intOf(m, "IsRead") != 1) unread++;
            JsonObject o = Db.ok("获取成功");
            o.addProperty("data", unread);
            return o;
        });
        StubServer.on("Ajax_UserMsg", "allnews", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : newestFirst(Db.where("usermsgs", "UserID", Db.s(r.user(), "UserID")), "SendTime"))
                rows.add(pick(m, "UserMsgID", "IsRead", "Title", "SendTime", "MsgContent"));
            JsonObject o = Db.page(rows, r.intParam("page", 1), r.intParam("pageSize", 10));
            if (rows.isEmpty()) o.remove("data"); // no messages: no data, the app then says 暂无消息
            return o;
        });
        StubServer.on("Ajax_UserMsg", "updateisread_1", r -> {
            JsonObject m = message(r.user(), r.need("UserMsgID"));
            m.addProperty("IsRead", 1);
            return Db.ok("操作成功");
        });
        StubServer.on("Ajax_UserMsg", "delselect", r -> {
            JsonObject u = r.user();
            List<JsonObject> gone = new ArrayList<>();
            for (String id : r.need("arrUserMsgID").split(",")) if (!id.trim().isEmpty()) gone.add(message(u, id.trim()));
            for (JsonObject m : gone) Db.table("usermsgs").remove(m);
            return Db.ok("删除成功");
        });
        StubServer.on("Ajax_UserMsg", "Settoread", r -> {
            for (JsonObject m : Db.where("usermsgs", "UserID", Db.s(r.user(), "UserID"))) m.addProperty("IsRead", 1);
            return Db.ok("已全部标为已读");
        });

        StubServer.on("Ajax_HelpMe", "helpme", r -> {
            JsonObject h = new JsonObject();
            h.addProperty("HelpMeID", Db.nextId("helprequests", "HelpMeID"));
            for (String k : new String[]{"Name", "Tel", "Address", "Content"}) h.addProperty(k, r.need(k));
            h.addProperty("AddTime", Db.now());
            Db.table("helprequests").add(h);
            return Db.ok("提交成功，我们会尽快与您联系");
        });

        StubServer.on("Ajax_CommonFile", "GetResourceListtemplate", r -> {
            JsonObject f = Db.find("commonfiles", "FileName", "ResourceListTemplate");
            if (f == null) throw new Fail("模板文件不存在");
            JsonObject o = Db.ok("获取成功");
            o.addProperty("data", Db.s(f, "FilePath"));
            return o;
        });
    }

    /** Whether the province/city/area ids name one place of the region table. */
    static boolean regionExists(String p, String c, String a) {
        JsonObject prov = Db.find("regions", "provinceid", p);
        if (prov == null) return false;
        for (JsonElement city : prov.getAsJsonArray("citylist")) {
            if (!c.equals(Db.s(city.getAsJsonObject(), "cityid"))) continue;
            for (JsonElement area : city.getAsJsonObject().getAsJsonArray("arealist"))
                if (a.equals(Db.s(area.getAsJsonObject(), "areaid"))) return true;
        }
        return false;
    }

    /** The supplier's company: its certification record, else the account name. */
    static String companyName(String userId) {
        String name = Db.s(Db.find("suppliers", "UserID", userId), "CompanyName");
        return name.isEmpty() ? Db.s(Db.find("users", "UserID", userId), "UserName") : name;
    }

    private static List<JsonObject> classes(String parent, String config) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.where("productClasses", "ParentID", parent))
            if (config == null || config.isEmpty() || config.equals(Db.s(c, "ConfigID"))) out.add(c);
        out.sort(Comparator.comparingInt(c -> Db.intOf(c, "ListID")));
        return out;
    }

    private static JsonObject node(String level, JsonObject c) {
        JsonObject n = new JsonObject();
        n.addProperty(level + "ID", Db.intOf(c, "ProductClassID"));
        n.addProperty(level + "Name", Db.s(c, "ProductClassName"));
        return n;
    }

    /** The supplier's newest approved resource form (table forms), or null. */
    private static JsonObject latestForm(String supplierId) {
        for (JsonObject f : newestFirst(Db.where("forms", "UserID", supplierId), "AddTime"))
            if ("1".equals(Db.s(f, "AuditStatus"))) return f;
        return null;
    }

    /** C2Summary of a form: the second-level classes of its products, each with its third-level ones. */
    private static JsonArray c2List(JsonObject form) {
        Map<String, JsonArray> c2 = new LinkedHashMap<>();
        for (JsonObject p : form == null ? new ArrayList<JsonObject>() : Db.where("products", "ProductFormID", Db.s(form, "ProductFormID"))) {
            JsonObject c3 = Db.find("productClasses", "ProductClassID", Db.s(p, "ProductClassID")), name = new JsonObject();
            name.addProperty("c3Name", Db.s(c3, "ProductClassName"));
            JsonArray list = c2.computeIfAbsent(Db.s(c3, "ParentID"), k -> new JsonArray());
            if (!list.contains(name)) list.add(name);
        }
        JsonArray out = new JsonArray();
        c2.forEach((id, list) -> {
            JsonObject c = new JsonObject();
            c.addProperty("c2Name", Db.s(Db.find("productClasses", "ProductClassID", id), "ProductClassName"));
            c.add("c3list", list);
            out.add(c);
        });
        return out;
    }

    private static JsonObject follow(JsonObject u, String supplierId) {
        for (JsonObject a : Db.where("attentions", "UserID", Db.s(u, "UserID"))) if (supplierId.equals(Db.s(a, "SupplierUserID"))) return a;
        return null;
    }

    private static JsonObject message(JsonObject u, String id) {
        JsonObject m = Db.find("usermsgs", "UserMsgID", id);
        if (m == null || !Db.s(m, "UserID").equals(Db.s(u, "UserID"))) throw new Fail("消息不存在");
        return m;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> Db.s(o, timeKey)).reversed());
        return rows;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) if (o.has(k)) p.add(k, o.get(k).deepCopy());
        return p;
    }

    /** {code:1, msg:"获取成功", data:[rows reduced to keys]}. */
    private static JsonObject list(List<JsonObject> rows, String... keys) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) data.add(pick(row, keys));
        return AccountActions.withData(Db.ok("获取成功"), data);
    }
}
