// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/** Login, registration, verification codes, password reset and the user's own profile (Ajax_Login/Register/GetVerifyCode/ForgetPass/User). */
public class AccountActions {
    private static final Random RANDOM = new Random();

    static void register() {
        StubServer.on("Ajax_Login", "loginapp", r -> {
            String name = r.need("LoginName"), pass = r.need("UserPass");
            JsonObject u = Db.find("users", "UserName", name);
            if (u == null) u = Db.find("users", "Mobile", name);
            if (u == null || !pass.equals(Db.s(u, "UserPass"))) throw new Fail("用户名或密码错误");
            if ("1".equals(Db.s(u, "IsClose"))) throw new Fail("该账号已被禁用");
            if (Db.s(u, "LoginID").isEmpty()) u.addProperty("LoginID", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("LastLoginTime", Db.s(u, "ThisLoginTime"));
            u.addProperty("ThisLoginTime", Db.now());
            u.addProperty("LoginNum", Db.intOf(u, "LoginNum") + 1);
            return Db.ok("登录成功", userData(u));
        });
        StubServer.on("Ajax_Register", "register", r -> {
            String name = r.need("UserName"), pass = r.need("UserPass"), mobile = mobile(r.need("Mobile"));
            if (!pass.equals(r.param("UserPassConfirm"))) throw new Fail("两次密码不一致");
            if (Db.find("users", "UserName", name) != null || Db.find("users", "Mobile", name) != null) throw new Fail("用户名已存在");
            if (Db.find("users", "Mobile", mobile) != null) throw new Fail("该手机号码已注册");
            checkCode(mobile, r.need("VerifyCode"));
            JsonObject u = new JsonObject();
            u.addProperty("UserID", Db.nextId("users", "UserID"));
            for (String k : new String[]{"NickName", "RealName", "Sex", "Email", "Tel", "Photo", "ProvinceID", "CityID", "AreaID", "Address",
                    "Comment", "AccountName", "Bank", "BankAccount", "LastLoginTime", "ThisLoginTime"}) u.addProperty(k, "");
            u.addProperty("UserName", name);
            u.addProperty("UserPass", pass);
            u.addProperty("Mobile", mobile);
            u.addProperty("IsMobile", 1);
            u.addProperty("AddTime", Db.now());
            for (String k : new String[]{"IsEmail", "UserRankID", "IsAudit", "Point", "LoginNum", "IsClose", "BuyerStatus", "BuyerType",
                    "SupplierStatus", "SupplierType"}) u.addProperty(k, 0);
            u.addProperty("ConfigID", 1);
            u.addProperty("TraderID", Db.intOf(Db.table("traders").get(0).getAsJsonObject(), "TraderID"));
            Db.table("users").add(u);
            return Db.ok("注册成功");
        });

        StubServer.on("Ajax_GetVerifyCode", "get_mobilecode", r -> {
            String mobile = mobile(r.need("Mobile"));
            boolean known = Db.find("users", "Mobile", mobile) != null;
            if ("verify".equals(r.param("opt")) && !known) throw new Fail("该手机号码未注册");
            if (!"verify".equals(r.param("opt")) && known) throw new Fail("该手机号码已注册");
            issue(mobile);
            return Db.ok("验证码已发送");
        });
        StubServer.on("Ajax_GetVerifyCode", "get_mobilecode_username", r -> {
            String name = r.need("UserName");
            JsonObject u = Db.find("users", "Mobile", name);
            if (u == null) u = Db.find("users", "UserName", name);
            if (u == null) throw new Fail("该用户不存在");
            issue(Db.s(u, "Mobile"));
            return Db.ok("验证码已发送");
        });
        StubServer.on("Ajax_GetVerifyCode", "get_emailcode", r -> {
            r.user();
            String email = r.need("Email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式有误");
            issue(email);
            return Db.ok("验证码已发送至邮箱");
        });

        StubServer.on("Ajax_ForgetPass", "forgetpass", r -> {
            String mobile = r.need("Mobile"), pass = r.need("NewUserPass");
            if (!"mobile".equals(r.param("VerifyType"))) throw new Fail("不支持的验证方式");
            if (!pass.equals(r.param("NewUserPassConfirm"))) throw new Fail("两次密码不一致");
            JsonObject u = Db.find("users", "Mobile", mobile);
            if (u == null) throw new Fail("该用户不存在");
            checkCode(mobile, r.need("VerifyCode"));
            u.addProperty("UserPass", pass);
            return Db.ok("密码重置成功");
        });

        StubServer.on("Ajax_User", "roleinfo", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            for (String k : new String[]{"BuyerStatus", "BuyerType", "SupplierStatus", "SupplierType"}) d.addProperty(k, Db.intOf(u, k));
            return Db.ok("获取成功!", d);
        });
        StubServer.on("Ajax_User", "basicinfo", r -> Db.ok("获取成功!", userData(r.user())));
        StubServer.on("Ajax_User", "modifyNickName", r -> {
            JsonObject u = r.user();
            u.addProperty("NickName", r.need("NickName"));
            return Db.ok("修改成功");
        });
        StubServer.on("Ajax_User", "modifyPhoto", r -> {
            JsonObject u = r.user();
            String path = Db.save(r.file("filePhoto"), "UserPhoto");
            if (path == null) throw new Fail("请选择头像图片");
            u.addProperty("Photo", path);
            JsonObject o = Db.ok("头像修改成功");
            o.addProperty("url", path);
            return o;
        });
        StubServer.on("Ajax_User", "modifyAddress", r -> {
            JsonObject u = r.user();
            String p = r.need("ProvinceID"), c = r.need("CityID"), a = r.need("AreaID"), address = r.need("Address");
            if (!InfoActions.regionExists(p, c, a)) throw new Fail("所选地区不存在");
            u.addProperty("ProvinceID", p);
            u.addProperty("CityID", c);
            u.addProperty("AreaID", a);
            u.addProperty("Address", address);
            return Db.ok("修改成功");
        });
        StubServer.on("Ajax_User", "emailchange", r -> {
            JsonObject u = r.user();
            String email = r.need("Email");
            checkCode(email, r.need("VerifyCode"));
            u.addProperty("Email", email);
            u.addProperty("IsEmail", 1);
            return Db.ok("邮箱修改成功");
        });
        StubServer.on("Ajax_User", "resetpass", r -> {
            JsonObject u = r.user();
            String mobile = mobile(r.need("Mobile")), code = r.need("VerifyCode");
            if (r.param("NewUserPass") != null) { // password change, code sent to the current number
                String pass = r.need("NewUserPass");
                if (!pass.equals(r.param("NewUserPassConfirm"))) throw new Fail("两次密码不一致");
                if (!mobile.equals(Db.s(u, "Mobile"))) throw new Fail("手机号码与账号不符");
                checkCode(mobile, code);
                u.addProperty("UserPass", pass);
                return Db.ok("密码修改成功");
            }
            if (!r.need("UserPass").equals(Db.s(u, "UserPass"))) throw new Fail("密码错误");
            JsonObject other = Db.find("users", "Mobile", mobile);
            if (other != null && other != u) throw new Fail("该手机号码已注册");
            checkCode(mobile, code);
            u.addProperty("Mobile", mobile);
            return Db.ok("手机号码修改成功");
        });
    }

    private static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw new Fail("手机号码格式有误");
        return m;
    }

    /** Issues a fresh 6-digit code for a phone number or e-mail address; it is only printed here, never sent. */
    static void issue(String target) {
        Db.table("verifycodes").remove(Db.find("verifycodes", "Target", target));
        JsonObject c = new JsonObject();
        c.addProperty("Target", target);
        c.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.addProperty("AddTime", Db.now());
        Db.table("verifycodes").add(c);
        System.out.println("[stub] verification code for " + target + ": " + Db.s(c, "Code"));
    }

    /** Accepts the last code issued for the target once. */
    static void checkCode(String target, String code) {
        JsonObject c = Db.find("verifycodes", "Target", target);
        if (c == null) throw new Fail("请先获取验证码");
        if (!code.equals(Db.s(c, "Code"))) throw new Fail("验证码错误");
        Db.table("verifycodes").remove(c);
    }

    /** The user as the app reads it (UserData): all fields but the password, with the cart count. */
    static JsonObject userData(JsonObject u) {
        JsonObject d = u.deepCopy();
        d.remove("UserPass");
        d.addProperty("CarProudctNum", CartActions.items(u).size());
        return d;
    }
}
