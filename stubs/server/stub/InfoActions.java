// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Regions, banner ads, app version, product classes, follows, user messages, help requests and the template file. */
public class InfoActions {

    static void register() {
        StubServer.on("Ajax_GetArea", "get_Procity", r -> Db.ok("获取成功", Db.table("regions").deepCopy()));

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
            return Db.ok("获取成功", last.deepCopy());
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
            return Db.ok("获取成功", data);
        });

        StubServer.on("Ajax_UserAttention", "add_supplier", r -> {
            JsonObject u = r.user();
            String sid = r.need("SupplierUserID");
            JsonObject s = Db.find("users", "UserID", sid);
            if (s == null || Db.intOf(s, "SupplierStatus") != 1) throw new Fail("该供应商不存在");
            if (sid.equals(Db.s(u, "UserID"))) throw new Fail("不能关注自己");
            if (Trade.follow(Db.s(u, "UserID"), sid) != null) throw new Fail("您已关注该供应商");
            JsonObject a = new JsonObject();
            a.addProperty("UserAttentionID", Db.nextId("attentions", "UserAttentionID"));
            a.addProperty("UserID", Db.intOf(u, "UserID"));
            a.addProperty("SupplierUserID", Db.intOf(s, "UserID"));
            a.addProperty("AddTime", Db.now());
            Db.table("attentions").add(a);
            return Db.ok("关注成功");
        });
        StubServer.on("Ajax_UserAttention", "del_supplier", r -> {
            JsonObject a = Trade.follow(Db.s(r.user(), "UserID"), r.need("SupplierUserID"));
            if (a == null) throw new Fail("您未关注该供应商");
            Db.table("attentions").remove(a);
            return Db.ok("取消关注成功");
        });
        StubServer.on("Ajax_UserAttention", "get_attentionSupplier", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Trade.newest(Db.where("attentions", "UserID", Db.s(r.user(), "UserID")), "AddTime")) {
                String sid = Db.s(a, "SupplierUserID");
                JsonObject row = new JsonObject(), form = latestForm(sid);
                row.addProperty("SupplierUserID", Db.intOf(a, "SupplierUserID"));
                row.addProperty("UserAttentionID", Db.s(a, "UserAttentionID"));
                row.addProperty("companyName", Trade.company(sid));
                row.addProperty("AddTime", Db.s(a, "AddTime"));
                row.addProperty("ProductFormID", Db.s(form, "ProductFormID"));
                row.add("c2List", Trade.c2List(Db.s(form, "ProductFormID")));
                rows.add(row);
            }
            return Db.page(rows, r);
        });

        StubServer.on("Ajax_UserMsg", "count", r -> {
            int unread = 0;
            for (JsonObject m : Db.where("usermsgs", "UserID", Db.s(r.user(), "UserID"))) if (Db.intOf(m, "IsRead") != 1) unread++;
            return Db.ok("获取成功", new JsonPrimitive(unread));
        });
        StubServer.on("Ajax_UserMsg", "allnews", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Trade.newest(Db.where("usermsgs", "UserID", Db.s(r.user(), "UserID")), "SendTime"))
                rows.add(Trade.pick(m, "UserMsgID", "IsRead", "Title", "SendTime", "MsgContent"));
            JsonObject o = Db.page(rows, r);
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
            return Db.ok("获取成功", new JsonPrimitive(Db.s(f, "FilePath")));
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
        for (JsonObject f : Trade.newest(Db.where("forms", "UserID", supplierId), "AddTime"))
            if ("1".equals(Db.s(f, "AuditStatus"))) return f;
        return null;
    }

    private static JsonObject message(JsonObject u, String id) {
        JsonObject m = Db.find("usermsgs", "UserMsgID", id);
        if (m == null || !Db.s(m, "UserID").equals(Db.s(u, "UserID"))) throw new Fail("消息不存在");
        return m;
    }

    /** {code:1, msg:"获取成功", data:[rows reduced to keys]}. */
    private static JsonObject list(List<JsonObject> rows, String... keys) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) data.add(Trade.pick(row, keys));
        return Db.ok("获取成功", data);
    }
}
