// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonObject;

import java.util.Map;

/** Buyer and supplier certification (Ajax_Buyer, Ajax_Supplier): records in tables buyers/suppliers, roles on the user. */
public class CertActions {
    private static final String[] COM_PICS = {"BusinessLicense", "OrganizationCode", "TaxRegistrationCertificate", "OfficePic",
            "FoodDistributionLicense", "OtherCredentials1", "AuthorizedOperatorBook"};
    private static final Map<String, String> NAMES = Map.of("IDPic", "身份证照片", "BusinessLicense", "营业执照",
            "OrganizationCode", "组织机构代码证", "TaxRegistrationCertificate", "税务登记证", "OfficePic", "办公场所照片",
            "FoodDistributionLicense", "食品流通许可证", "AuthorizedOperatorBook", "运营者授权书");

    static void register() {
        for (String kind : new String[]{"Buyer", "Supplier"}) {
            String handler = "Ajax_" + kind;
            StubServer.on(handler, "get_" + kind.toLowerCase(), r -> record(r.user(), kind));
            StubServer.on(handler, "add_per", r -> submit(r, kind, 1));
            StubServer.on(handler, "add_com", r -> submit(r, kind, 2));
        }
        // HttpRequestUtil.getBuyerData asks Ajax_Buyer for "get_supplier" and reads the buyer record
        StubServer.on("Ajax_Buyer", "get_supplier", r -> record(r.user(), "Buyer"));
        StubServer.on("Ajax_Buyer", "get_buyercontact", r -> contact(r.user(), "Buyer", "获取成功"));
        StubServer.on("Ajax_Supplier", "get_partsupplier", r -> contact(r.user(), "Supplier", "获取成功！"));
    }

    private static String table(String kind) { return kind.toLowerCase() + "s"; }

    private static JsonObject record(JsonObject user, String kind) {
        JsonObject rec = Db.find(table(kind), "UserID", Db.s(user, "UserID"));
        if (rec == null) throw new Fail("暂无认证信息");
        return Db.ok("获取成功！", rec.deepCopy());
    }

    /** add_per (type 1) / add_com (type 2): creates or replaces the user's record, pending review (status 2). */
    private static JsonObject submit(Req r, String kind, int type) throws Exception {
        JsonObject user = r.user();
        JsonObject old = Db.find(table(kind), "UserID", Db.s(user, "UserID"));
        JsonObject rec = new JsonObject();
        rec.addProperty(kind + "ID", old != null ? Db.intOf(old, kind + "ID") : Db.nextId(table(kind), kind + "ID"));
        rec.addProperty(kind + "Type", type);
        rec.addProperty("UserID", Db.intOf(user, "UserID"));
        if (type == 1) {
            for (String k : new String[]{"RealName", "IDNumber", "ContactAddress", "Mobile", "Email"}) rec.addProperty(k, r.need(k));
            if (!Db.s(rec, "Mobile").matches("1\\d{10}")) throw new Fail("手机号码格式有误");
            if (!Db.s(rec, "Email").contains("@")) throw new Fail("邮箱格式有误");
            rec.addProperty("Landline", r.param("Landline") == null ? "" : r.param("Landline"));
            rec.addProperty("IDPic", pic(r, old, "IDPic", true));
        } else {
            for (String k : new String[]{"CompanyName", "ProvinceID", "CityID", "AreaID", "CompanyAddress", "EnterpriseLegal",
                    "OperatorName", "OperatorPositions", "OperatorContact"}) rec.addProperty(k, r.need(k));
            if (!InfoActions.regionExists(Db.s(rec, "ProvinceID"), Db.s(rec, "CityID"), Db.s(rec, "AreaID"))) throw new Fail("所选地区不存在");
            if (!Db.s(rec, "OperatorContact").matches("1\\d{10}")) throw new Fail("运营者电话格式有误");
            for (String k : COM_PICS) rec.addProperty(k, pic(r, old, k, !k.equals("OtherCredentials1")));
            rec.addProperty("Mobile", Db.s(rec, "OperatorContact"));
        }
        rec.addProperty("AuditStatus", 2);
        rec.addProperty("AddTime", old != null ? Db.s(old, "AddTime") : Db.now());
        rec.addProperty("EditTime", Db.now());
        rec.addProperty("ApprovalTime", "");
        rec.addProperty("AuditResults", "");
        if (old != null) Db.table(table(kind)).remove(old);
        Db.table(table(kind)).add(rec);
        user.addProperty(kind + "Status", 2);
        user.addProperty(kind + "Type", type);
        return Db.ok("提交成功，请等待审核");
    }

    /** A picture: new upload fileX, else the kept path hidX, else (neither sent) the path already on record. */
    private static String pic(Req r, JsonObject old, String key, boolean required) throws Exception {
        String path = Db.save(r.file("file" + key), "cert");
        if (path == null) path = r.param("hid" + key) != null ? r.param("hid" + key) : Db.s(old, key);
        if (required && path.trim().isEmpty()) throw new Fail("请上传" + NAMES.getOrDefault(key, key));
        return path;
    }

    /** Name/Tel(/Company) of the user's certified contact: the record's person or operator, else the account. */
    private static JsonObject contact(JsonObject user, String kind, String msg) {
        JsonObject rec = Db.find(table(kind), "UserID", Db.s(user, "UserID")), d = new JsonObject();
        String name = first(Db.s(rec, "RealName"), Db.s(rec, "OperatorName"), Db.s(user, "RealName"), Db.s(user, "NickName"), Db.s(user, "UserName"));
        d.addProperty("Name", name);
        d.addProperty("Tel", first(Db.s(rec, "Mobile"), Db.s(rec, "OperatorContact"), Db.s(user, "Mobile")));
        d.addProperty("Company", Db.s(rec, "CompanyName"));
        return Db.ok(msg, d);
    }

    private static String first(String... v) {
        for (String s : v) if (!s.isEmpty()) return s;
        return "";
    }
}
