// Stand-in for the app's SOAP backend: accounts (log-in, registration, passwords, SMS/mail codes,
// WeChat binding, profiles), uploads, pay orders, certificates, invoices and company binding.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Random;

/**
 * Keeps accounts, verification codes, uploaded files, pay orders, certificates, invoice templates
 * and student–company binds as JSON rows in the shared db, and answers each named call from
 * handlers that the constructor registers through on(). Handlers mostly find the caller with
 * me(r), check a few fields, change the rows in place and reply with ok, done, page or fail.
 */
class UserMethods extends Handlers {
    private final Random random = new Random();

    UserMethods(Api api) {
        super(api);
        auth();
        profiles();
        uploadsAndPay();
        certsAndInvoices();
        companies();
    }

    /** "-1" or empty = all, else the field equals the value. */
    static boolean eq(JsonObject o, String k, String v) {
        return v == null || v.trim().isEmpty() || v.trim().equals("-1") || str(o, k).equals(v.trim());
    }

    private String code(String target, String kind) {
        String c = String.format("%06d", random.nextInt(1000000));
        for (JsonObject old : db.where("codes", "Target", target)) db.remove("codes", old);
        db.add("codes", obj("Target", target, "Kind", kind, "Code", c, "DateTime", now()));
        // Sending is imitated by printing the code to the console. No SMS or mail goes out,
        // although the reply tells the client that the code was sent.
        System.out.println("[stub] " + kind + " code for " + target + ": " + c);
        return c;
    }

    private void checkCode(String target, String given) {
        JsonObject c = db.one("codes", "Target", target);
        if (c == null || !str(c, "Code").equals(given.trim())) throw fail("验证码错误");
        db.remove("codes", c);
    }

    private JsonObject newUser(Api.Req r, int type) {
        if (!r.has("UserName") || !r.has("Password")) throw fail("用户名和密码不能为空");
        if (db.one("users", "UserName", r.s("UserName")) != null) throw fail("用户名已存在");
        JsonObject u = put(new JsonObject(), r, "UserName", "Password", "RealName", "IdCode", "IdType", "Mobile", "Email");
        u.addProperty("UserType", type);
        u.addProperty("TrainId", r.l("TrainId"));
        u.addProperty("RegTime", now());
        u.addProperty("IsValidateMobile", r.has("Mobile"));
        u.addProperty("IsValidateMail", false);
        return db.add("users", u);
    }

    private void pwdEdit(Api.Req r) {
        JsonObject u = me(r);
        if (!str(u, "Password").equals(r.s("OldPwd"))) throw fail("原密码错误");
        if (!r.has("NewPwd")) throw fail("新密码不能为空");
        u.addProperty("Password", r.s("NewPwd"));
    }

    private void auth() {
        on("student", "user_login", r -> {
            JsonObject u = db.one("users", "UserName", r.s("UserName"));
            if (u == null || !str(u, "Password").equals(r.s("Password"))) throw fail("用户名或密码错误");
            return ok("登录成功", profile(u));
        });
        on("student", "user_reg", r -> {
            if (r.has("Mobile")) checkCode(r.s("Mobile"), r.s("MCode"));
            int type = r.i("UserType") == 4 ? 4 : 1;
            newUser(r, type);
            return done("注册成功", false);
        });
        on("teacher", "user_reg", r -> {
            checkCode(r.s("Mobile"), r.s("MCode"));
            newUser(r, 2);
            return done("注册成功", false);
        });
        on(null, "checkcode_send", r -> {
            if (!r.has("Mobile")) throw fail("手机号不能为空");
            if (r.s("FromType").equals("1") && db.one("users", "Mobile", r.s("Mobile")) != null) throw fail("该手机号已注册");
            code(r.s("Mobile"), "SMS");
            return ok("验证码已发送至" + r.s("Mobile"), null);
        });
        on(null, "mcode_check", r -> {
            checkCode(r.s("Mobile"), r.s("MCode"));
            return done(OK, false);
        });
        on(null, "mailcode_send", r -> {
            JsonObject u = me(r);
            String mail = r.has("Email") ? r.s("Email") : str(u, "Email");
            if (!mail.equalsIgnoreCase(str(u, "Email"))) throw fail("邮箱与账号不符");
            code(mail, "Mail");
            return ok("验证码已发送至" + mail, null);
        });
        on(null, "mailcode_check", r -> {
            checkCode(r.s("Email"), r.s("MCode"));
            JsonObject u = db.one("users", "Email", r.s("Email"));
            if (u != null) u.addProperty("IsValidateMail", true);
            return done("验证成功", false);
        });
        on(null, "user_pwd_find", r -> {
            JsonObject u = me(r);
            if (!str(u, "Mobile").equals(r.s("Mobile")) && !str(u, "MyMobile").equals(r.s("Mobile"))) {
                throw fail("手机号与账号不符");
            }
            String pwd = String.format("%06d", random.nextInt(1000000));
            u.addProperty("Password", pwd);
            // The reset password is only printed to the console. It is not sent to the phone that
            // the reply names.
            System.out.println("[stub] SMS to " + r.s("Mobile") + ": new password of " + r.s("UserName") + " is " + pwd);
            return ok("新密码已发送至您的手机", null);
        });
        on(null, "stu_pwd_edit", r -> {
            pwdEdit(r);
            return done("密码修改成功", false);
        });
        on(null, "user_pwd_edit", r -> {
            pwdEdit(r);
            return done("密码修改成功", false);
        });
        on(null, "company_pwd_edit", r -> {
            pwdEdit(r);
            return done("密码修改成功", false);
        });
        on(null, "wx_user_login", r -> {
            if (!r.has("UnionId")) throw fail("UnionId为空");
            JsonObject u = db.one("users", "UnionId", r.s("UnionId"));
            if (u == null) throw new Api.Fail(-10010, "该微信未绑定账号");
            return ok("登录成功", profile(u));
        });
        on(null, "wx_user_bind", r -> {
            JsonObject u = me(r);
            if (!str(u, "Password").equals(r.s("Password"))) throw fail("用户名或密码错误");
            if (!r.has("UnionId")) throw fail("UnionId为空");
            for (JsonObject o : db.where("users", "UnionId", r.s("UnionId"))) o.remove("UnionId");
            u.addProperty("UnionId", r.s("UnionId"));
            return ok("绑定成功", profile(u));
        });
        on(null, "wx_user_unbind", r -> {
            JsonObject o = put(new JsonObject(), r, "UType", "Name", "UserCode", "UserName", "Mobile", "FileUrl", "Remark");
            o.addProperty("Status", 0);
            o.addProperty("DateTime", now());
            db.add("wxunbinds", o);
            return done("申请已提交", true);
        });
        on(null, "user_app_tags_get", r -> {
            JsonObject u = me(r);
            JsonArray a = new JsonArray();
            a.add(obj("Id", id(u), "UserType", str(u, "UserType"), "UserId", id(u), "Tag", "train_" + num(u, "TrainId")));
            a.add(obj("Id", id(u), "UserType", str(u, "UserType"), "UserId", id(u), "Tag", "type_" + str(u, "UserType")));
            return ok(a);
        });
        on(null, "app_version_check", r -> {
            JsonObject v = db.app().has("version") ? db.app().getAsJsonObject("version").deepCopy() : new JsonObject();
            if (str(v, "Version").isEmpty()) v.addProperty("Version", r.s("CurrVersion"));
            v.addProperty("OS", r.l("OS"));
            return ok(v);
        });
        on(null, "servertime_get", r -> ok(new com.google.gson.JsonPrimitive(now())));
        on(null, "stu_backlog_get", r -> {
            JsonObject u = me(r);
            long uid = id(u);
            List<JsonObject> signs = db.where("signs", num(u, "UserType") == 4 ? "CompanyId" : "StudentId", uid);
            int nopay = filter(signs, o -> num(o, "IsPay") == 0).size();
            int noopen = filter(signs, o -> num(o, "IsPay") == 1 && num(o, "IsOpen") == 1).size();
            int noqa = filter(db.where("questions", "StudentId", uid), o -> num(o, "isanswer") == 0).size();
            int nobind = num(u, "UserType") == 4
                    ? filter(db.where("binds", "CompanyId", uid), o -> num(o, "Status") == 0 && num(o, "ReciveType") == 2).size()
                    : filter(db.where("binds", "StudentId", uid), o -> num(o, "Status") == 0 && num(o, "ReciveType") == 1).size();
            return ok(obj("nopay", nopay, "noopen", noopen, "noqa", noqa, "nobind", nobind, "online", 0));
        });
    }

    private void profiles() {
        on("student", "stu_info_get", r -> ok(profile(me(r))));
        on("teacher", "teacher_info_get", r -> ok(profile(me(r))));
        on("company", "company_info_get", r -> ok(profile(me(r))));
        on("train", "user_info_get", r -> {
            JsonObject u = me(r);
            long t = num(u, "TrainId");
            JsonObject p = profile(u);
            int ckStu = filter(db.where("signs", "TrainId", t), o -> num(o, "CKStatus") == 0 && num(o, "IsPay") == 1).size();
            int ckAv = filter(db.list("avatarapps"), o -> num(o, "Status") == 0).size();
            int fp = filter(db.where("signs", "TrainId", t), o -> num(o, "IsOpen") == 1 || num(o, "IsOpen") == 3).size();
            int qa = filter(db.where("questions", "TrainId", t), o -> num(o, "isanswer") == 0).size();
            JsonObject extra = obj("Db_ck_stu", ckStu, "Db_ck_stu_av", ckAv, "Db_fp", fp, "Db_qa", qa, "Username", str(u, "UserName"));
            for (String k : extra.keySet()) p.add(k, extra.get(k));
            return ok(spell(p));
        });
        on("train", "user_train_info_get", r -> {
            JsonObject t = db.find("trains", num(me(r), "TrainId"));
            if (t == null) throw fail("培训机构不存在");
            JsonObject o = t.deepCopy();
            o.addProperty("Tel", str(t, "Telephone"));
            o.addProperty("Sitename", str(t, "SiteName"));
            o.addProperty("Url", str(t, "SiteUrl"));
            return ok(spell(o));
        });
        on("student", "stu_info_edit", r -> {
            put(me(r), r, "Sex", "Birthday", "Company", "Telephone", "QQ", "CityId", "Degree", "Title", "Position",
                    "Address", "PostCode");
            return done("修改成功", false);
        });
        on("student", "stu_auth_edit", r -> {
            if (!r.has("RealName") || !r.has("IdCode")) throw fail("姓名和身份证号不能为空");
            put(me(r), r, "RealName", "IdCode");
            return done("修改成功", false);
        });
        on("student", "stu_avator_edit", r -> {
            put(me(r), r, "Avator");
            return done("修改成功", false);
        });
        on("student", "stu_mobile_edit", r -> {
            JsonObject u = me(r);
            checkCode(r.s("Mobile"), r.s("MCode"));
            if (r.s("MType").equals("3")) {
                u.addProperty("MyMobile", r.s("Mobile"));
                u.addProperty("IsValidateMyPhone", true);
                u.addProperty("IsValMyMobile", true);
            } else {
                u.addProperty("Mobile", r.s("Mobile"));
                u.addProperty("IsValidateMobile", true);
                u.addProperty("IsValMobile", true);
            }
            return done("修改成功", false);
        });
        on("company", "company_info_edit", r -> {
            put(me(r), r, "Name", "SiteUrl", "Telephone", "Address", "ProvinceId", "CityId", "Contact", "Fax", "OrgCode");
            return done("修改成功", false);
        });
        on("company", "company_logo_edit", r -> {
            JsonObject u = me(r);
            u.addProperty("LogoUrl", r.s("Logo"));
            u.addProperty("Logo", r.s("Logo"));
            u.addProperty("Avator", r.s("Logo"));
            return done("修改成功", false);
        });
        on("company", "company_mobile_edit", r -> {
            JsonObject u = me(r);
            checkCode(r.s("Mobile"), r.s("MCode"));
            u.addProperty("Mobile", r.s("Mobile"));
            u.addProperty("IsValidateMobile", true);
            return done("修改成功", false);
        });
    }

    /** Decodes FS (CRLF-chunked base64), saves it under the data folder and returns its URL. */
    private JsonObject upload(Api.Req r, String ext) {
        me(r);
        byte[] data;
        try {
            data = Base64.getDecoder().decode(r.s("FS").replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw fail("文件数据错误");
        }
        if (data.length == 0) throw fail("文件为空");
        String name = System.currentTimeMillis() + "_" + random.nextInt(100000) + ext;
        try {
            Files.write(new File(db.dataDir(), name).toPath(), data);
        } catch (IOException e) {
            throw fail("保存失败: " + e.getMessage());
        }
        String url = r.base + "/files/" + name;
        db.add("files", obj("UserName", r.s("UserName"), "FilePath", url, "Size", data.length, "DateTime", now()));
        return obj("filepath", url, "Filepath", url, "FilePath", url, "filePath", url);
    }

    private void uploadsAndPay() {
        on("student", "stu_img_upload", r -> ok(upload(r, ".jpg")));
        on("company", "company_img_upload", r -> ok(upload(r, ".jpg")));
        on("train", "im_file_upload", r -> {
            String ext = r.s("Ext").trim();
            if (!ext.matches("\\.?[A-Za-z0-9]{1,5}")) ext = ".bin";
            return ok(upload(r, ext.startsWith(".") ? ext : "." + ext));
        });
        on("student", "stu_class_order_create", r -> {
            JsonObject u = me(r);
            JsonObject sign = db.one("signs", "StudentId", id(u), "ClassId", r.l("ClassId"));
            if (sign == null) throw fail("请先报名该班级");
            if (num(sign, "IsPay") == 1) throw fail("该班级已缴费");
            JsonObject cls = db.find("classes", r.l("ClassId"));
            String code = "P" + System.currentTimeMillis();
            JsonObject order = db.add("orders", obj("UserId", id(u), "ClassId", r.l("ClassId"), "SignId", id(sign),
                    "PayType", r.i("PayType"), "PayCode", code, "Fee", cls == null ? 0 : num(cls, "Fee"),
                    "Status", 0, "DateTime", now()));
            sign.addProperty("PayCode", code);
            // For PayType 2 the reply carries fixed appid and partnerid values, and sign is an MD5
            // of the pay code and nonce only. A real WeChat Pay prepay reply is signed over all of
            // its parameters with the merchant key, so these fields imitate that reply only in
            // shape.
            if (r.i("PayType") == 2) {
                String nonce = Long.toHexString(random.nextLong());
                return ok(obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "wx" + code,
                        "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "package", "Sign=WXPay", "pkg", "Sign=WXPay", "sign", Api.md5(code + nonce)));
            }
            String info = "partner=\"stub\"&out_trade_no=\"" + code + "\"&subject=\""
                    + (cls == null ? "" : str(cls, "Name")) + "\"&total_fee=\"" + str(order, "Fee") + "\"";
            return ok(new com.google.gson.JsonPrimitive(info));
        });
        on("student", "stu_class_bank_pay", r -> {
            JsonObject u = me(r);
            JsonObject sign = db.one("signs", "StudentId", id(u), "ClassId", r.l("ClassId"));
            if (sign == null) throw fail("请先报名该班级");
            JsonObject o = put(obj("UserId", id(u), "SignId", id(sign), "Status", 0, "DateTime", now()), r,
                    "ClassId", "PayName", "PayTime", "PayVoucher", "PayRemark");
            db.add("bankpays", o);
            return done("提交成功，等待审核", false);
        });
    }

    private JsonObject cert(Api.Req r, JsonObject c) {
        put(c, r, "TrainId", "CertNo", "CertCompany", "CertAddress", "ProvinceId", "CityId");
        c.addProperty("CertCityId", r.s("CityId"));
        c.addProperty("CertTime", r.s("CertTime"));
        c.addProperty("ExpireTime", r.s("CertExpireTime"));
        return c;
    }

    private JsonObject invTemp(Api.Req r, JsonObject t) {
        put(t, r, "Address", "Contact", "Mobile", "Mobile2", "PostCode", "QQ", "Recive", "Telephone", "Title");
        putInt(t, r, "InvType", "CityId");
        t.addProperty("DistrictId", r.l("Did"));
        t.addProperty("InvNSRSBH", r.s("Nsrsbh"));
        t.addProperty("InvAddTel", r.s("AddTel"));
        t.addProperty("InvBankNum", r.s("BankNum"));
        t.addProperty("IsEnabled", !r.s("IsEnabled").matches("0|false"));
        boolean def = r.s("IsDefault").matches("1|true");
        if (def) for (JsonObject o : db.where("invtemps", "UserId", t.get("UserId"), "InvType", r.l("InvType"))) {
            o.addProperty("IsDefault", false);
        }
        t.addProperty("IsDefault", def);
        return t;
    }

    private JsonObject myTemp(Api.Req r) {
        JsonObject t = db.one("invtemps", "Id", r.l("TempId"), "UserId", id(me(r)));
        if (t == null) throw fail("发票模板不存在");
        return t;
    }

    private void certsAndInvoices() {
        on("student", "stu_cert_add", r -> {
            JsonObject u = me(r);
            JsonObject c = cert(r, obj("StudentId", id(u), "DateTime", now(), "IsBound", false));
            put(c, r, "CertTypeId", "CertTypeName");
            c.addProperty("TypeId", r.s("CertTypeId"));
            c.addProperty("TypeName", r.s("CertTypeName"));
            c.addProperty("CertName", r.s("CertTypeName"));
            db.add("certs", c);
            return done("添加成功", false);
        });
        on("student", "stu_cert_edit", r -> {
            JsonObject c = db.one("certs", "Id", r.l("CertId"), "StudentId", id(me(r)));
            if (c == null) throw fail("证书不存在");
            cert(r, c);
            return done("修改成功", false);
        });
        on("student", "stu_cert_get", r -> {
            JsonObject c = db.one("certs", "Id", r.l("CertId"), "StudentId", id(me(r)));
            if (c == null) throw fail("证书不存在");
            return ok(c);
        });
        on("student", "stu_cert_list", r -> page(r, db.where("certs", "StudentId", id(me(r)))));
        on("company", "company_cert_add", r -> {
            JsonObject u = me(r);
            if (!r.has("TypeName")) throw fail("证书类型不能为空");
            db.add("ccerts", put(obj("CompanyId", id(u), "CertName", r.s("TypeName"), "DateTime", now()), r, "TypeId", "TypeName"));
            return done("添加成功", true);
        });
        on("company", "company_cert_list_get", r -> page(r, spell(db.where("ccerts", "CompanyId", id(me(r))))));

        on("student", "invoice_temp_add", r -> {
            JsonObject t = invTemp(r, obj("UserId", id(me(r))));
            db.add("invtemps", t);
            return ok("添加成功", null);
        });
        on("student", "invoice_temp_edit", r -> {
            invTemp(r, myTemp(r));
            return ok("修改成功", null);
        });
        on("student", "invoice_temp_del", r -> {
            db.remove("invtemps", myTemp(r));
            return ok("删除成功", null);
        });
        on("student", "invoice_temp_get", r -> ok(myTemp(r)));
        on("student", "invoice_default_set", r -> {
            JsonObject t = myTemp(r);
            boolean def = r.s("IsDefault").matches("1|true");
            if (def) for (JsonObject o : db.where("invtemps", "UserId", t.get("UserId"), "InvType", t.get("InvType"))) {
                o.addProperty("IsDefault", false);
            }
            t.addProperty("IsDefault", def);
            return ok("设置成功", null);
        });
        on("student", "invoice_temp_list", r -> page(r, filter(db.where("invtemps", "UserId", id(me(r))),
                o -> r.i("InvType") <= 0 || num(o, "InvType") == r.i("InvType"))));

        on("student", "stu_pay_invoice_list", r -> page(r, filter(db.where("signs", "StudentId", id(me(r))),
                o -> eq(o, "IsOpen", r.s("IsOpen")) && eq(o, "IsPay", r.s("IsPay")))));
        on("student", "stu_pay_invoice_get", r -> {
            JsonObject s = db.one("signs", "Id", r.l("VoiceId"), "StudentId", id(me(r)));
            if (s == null) throw fail("缴费记录不存在");
            return ok(s);
        });
        on("student", "stu_pay_invoice_open", r -> {
            JsonObject s = db.one("signs", "Id", r.l("SignId"), "StudentId", id(me(r)));
            if (s == null) throw fail("缴费记录不存在");
            if (num(s, "IsPay") != 1) throw fail("未缴费，不能申请发票");
            if (num(s, "IsOpen") == 2) throw fail("发票已开具");
            s.addProperty("InvTitle", r.s("Title"));
            s.addProperty("InvRecive", r.s("Recive"));
            s.addProperty("InvAddress", r.s("Address"));
            s.addProperty("InvNSRSBH", r.s("Nsrsbh"));
            s.addProperty("InvAddTel", r.s("AddTel"));
            s.addProperty("InvBankNum", r.s("BankNum"));
            s.addProperty("InvCert", r.s("InvCert"));
            s.addProperty("InvMail", r.l("PostType"));
            s.addProperty("InvType", r.l("Ttype"));
            s.addProperty("PayIdentity", r.l("Identity"));
            put(s, r, "PostCode", "Mobile", "Mobile2", "QQ", "Contact");
            s.addProperty("IsOpen", 1);
            s.addProperty("OpenStatus", 1);
            s.addProperty("RevTime", now());
            return ok("申请已提交", null);
        });
        on("student", "stu_avator_app", r -> {
            JsonObject u = me(r);
            db.add("avatarapps", put(obj("UserId", id(u), "AppTime", now(), "Status", "0", "CKRemark", ""), r,
                    "ImgAvator", "ImgSc", "ImgIdCode", "ImgCert", "Remark"));
            return done("申请已提交", false);
        });
        on("student", "stu_avator_app_list", r -> page(r, db.where("avatarapps", "UserId", id(me(r)))));
    }

    private JsonObject bindView(JsonObject b) {
        JsonObject o = b.deepCopy();
        JsonObject s = db.find("users", num(b, "StudentId"));
        JsonObject c = db.find("users", num(b, "CompanyId"));
        o.addProperty("StudentName", s == null ? "" : str(s, "RealName"));
        o.addProperty("CompanyName", c == null ? "" : str(c, "Name"));
        o.addProperty("CertType", num(b, "CertTypeId"));
        return o;
    }

    private JsonObject student(Api.Req r) {
        JsonObject s = db.one("users", "Id", r.l("StudentId"), "UserType", 1);
        if (s == null) throw fail("学员不存在");
        return s;
    }

    private JsonObject companyView(JsonObject c) {
        JsonObject o = profile(c);
        o.addProperty("CompanyName", str(c, "Name"));
        o.addProperty("LoginName", str(c, "UserName"));
        o.addProperty("Url", str(c, "SiteUrl"));
        o.addProperty("Logo", str(c, "LogoUrl"));
        o.addProperty("DateTime", str(c, "RegTime"));
        o.addProperty("StuCount", filter(db.where("binds", "CompanyId", id(c)), b -> num(b, "Status") == 1).size());
        o.addProperty("BindCount", str(o, "StuCount"));
        return spell(o);
    }

    private void companies() {
        on("student", "company_list_get", r -> page(r, view(filter(db.where("users", "UserType", 4),
                o -> is(o, "ProvinceId", r.l("ProvinceId")) && is(o, "CityId", r.l("CityId")) && like(o, "Name", r.s("NameKey"))),
                o -> {
                    o.remove("Password");
                    o.remove("UnionId");
                    o.addProperty("DateTime", str(o, "RegTime"));
                    o.addProperty("BindCount", db.count("binds", "CompanyId", o.get("Id"), "Status", 1));
                })));
        on("train", "company_list_get", r -> {
            long train = r.l("TrainId") > 0 ? r.l("TrainId") : num(me(r), "TrainId");
            return page(r, view(filter(db.where("users", "UserType", 4), o -> num(o, "TrainId") == train
                    && like(o, "Name", r.s("Company")) && like(o, "UserName", r.s("LoginName"))
                    && like(o, "OrgCode", r.s("OrgCode"))), o -> {
                        JsonObject v = companyView(o);
                        for (String k : v.keySet()) o.add(k, v.get(k));
                        o.remove("Password");
                        o.remove("UnionId");
                    }));
        });
        on("student", "stu_company_bind_app", r -> {
            JsonObject u = me(r);
            JsonObject c = db.one("users", "Id", r.l("CompanyId"), "UserType", 4);
            if (c == null) throw fail("单位不存在");
            if (filter(db.where("binds", "StudentId", id(u), "CompanyId", id(c), "CertTypeId", r.l("CertTypeId")),
                    b -> num(b, "Status") <= 1).size() > 0) throw fail("已申请或已绑定");
            JsonObject cert = db.one("certs", "StudentId", id(u), "TypeId", r.s("CertTypeId"));
            db.add("binds", obj("StudentId", id(u), "CompanyId", id(c), "CertTypeId", r.l("CertTypeId"),
                    "CertId", cert == null ? 0 : id(cert), "CertNo", cert == null ? "" : str(cert, "CertNo"),
                    "CertTypeName", cert == null ? "" : str(cert, "TypeName"), "ReciveType", 2, "Status", 0,
                    "DateTime", now(), "Remark", "学员申请绑定"));
            return ok("申请已提交", null);
        });
        on("student", "stu_company_bind_canel", r -> {
            JsonObject u = me(r);
            List<JsonObject> bs = filter(db.where("binds", "StudentId", id(u), "CompanyId", r.l("CompanyId")),
                    b -> num(b, "Status") == 1 && is(b, "CertTypeId", r.l("CertTypeId")));
            if (bs.isEmpty()) throw fail("未绑定该单位");
            for (JsonObject b : bs) {
                b.addProperty("Status", 3);
                b.addProperty("ActionTime", now());
            }
            return done("已解除绑定", true);
        });
        on("student", "stu_company_bind_hand", r -> {
            JsonObject b = db.one("binds", "Id", r.l("BindId"), "StudentId", id(me(r)));
            if (b == null || num(b, "Status") != 0) throw fail("申请不存在或已处理");
            b.addProperty("Status", r.i("Status") == 1 ? 1 : 2);
            b.addProperty("ActionTime", now());
            return ok(r.i("Status") == 1 ? "已同意" : "已拒绝", null);
        });
        on("student", "stu_company_bind_list", r -> page(r, bindViews(filter(db.where("binds", "StudentId", id(me(r))),
                b -> !r.s("Status").equals("0") || (num(b, "Status") == 0 && num(b, "ReciveType") == 1)))));
        on("student", "stu_company_list", r -> page(r, bindViews(filter(db.where("binds", "StudentId", id(me(r))),
                b -> num(b, "Status") == 1 && is(b, "CertTypeId", r.l("CertTypeId"))))));

        on("company", "company_student_add", r -> {
            JsonObject c = me(r);
            if (!r.has("StuName") || !r.has("StuPwd")) throw fail("账号和密码不能为空");
            if (db.one("users", "UserName", r.s("StuName")) != null) throw fail("账号已存在");
            JsonObject s = put(obj("UserName", r.s("StuName"), "Password", r.s("StuPwd"), "UserType", 1,
                    "TrainId", num(c, "TrainId"), "RegTime", now(), "Company", str(c, "Name"),
                    "Degree", r.s("Drgee")), r, "Sex", "IdCode", "Email", "Mobile", "RealName", "QQ", "IdType",
                    "StudyType", "Avator", "Title", "Position");
            db.add("users", s);
            // The new student is bound to the company: one bind per certificate type, or one of type 0 (any).
            for (String t : (r.has("CertList") ? r.s("CertList") : "0").split(",")) {
                if (t.trim().isEmpty()) continue;
                db.add("binds", obj("StudentId", id(s), "CompanyId", id(c), "CertTypeId", Long.parseLong(t.trim().replaceAll("\\D", "0")),
                        "ReciveType", 1, "Status", 1, "DateTime", now(), "ActionTime", now(), "Remark", "单位添加学员"));
            }
            return done("添加成功", true);
        });
        on("company", "company_student_bind_add", r -> {
            JsonObject c = me(r);
            JsonObject s = db.one("users", "IdCode", r.s("IdCode"), "UserType", 1);
            if (s == null || !str(s, "RealName").equals(r.s("RealName"))) throw fail("未找到该学员(身份证号与姓名不符)");
            if (filter(db.where("binds", "StudentId", id(s), "CompanyId", id(c), "CertTypeId", r.l("TypeId")),
                    b -> num(b, "Status") <= 1).size() > 0) throw fail("已申请或已绑定");
            db.add("binds", obj("StudentId", id(s), "CompanyId", id(c), "CertTypeId", r.l("TypeId"),
                    "CertTypeName", r.s("TypeName"), "ReciveType", 1, "Status", 0, "DateTime", now(), "Remark", "单位申请绑定"));
            return done("申请已提交", true);
        });
        on("company", "company_student_bind_hand", r -> {
            JsonObject b = db.one("binds", "Id", r.l("BindId"), "CompanyId", id(me(r)));
            if (b == null || num(b, "Status") != 0) throw fail("申请不存在或已处理");
            b.addProperty("Status", r.i("Status") == 1 ? 1 : 2);
            b.addProperty("ActionTime", now());
            return ok(r.i("Status") == 1 ? "已同意" : "已拒绝", null);
        });
        on("company", "company_student_bind_un", r -> {
            List<JsonObject> bs = filter(db.where("binds", "CompanyId", id(me(r)), "StudentId", r.l("StudentId")),
                    b -> num(b, "Status") == 1 && is(b, "CertTypeId", r.l("TypeId")));
            if (bs.isEmpty()) throw fail("未绑定该学员");
            for (JsonObject b : bs) {
                b.addProperty("Status", 3);
                b.addProperty("ActionTime", now());
            }
            return ok("已解除绑定", null);
        });
        // The list rows (adapter shared with the student's screen) read ReciveType 2 as "sent by me":
        // a company reads each bind with the sides swapped.
        on("company", "company_student_bind_list", r -> page(r, view(bindViews(filter(db.where("binds", "CompanyId", id(me(r))),
                b -> !r.s("Status").equals("0") || (num(b, "Status") == 0 && num(b, "ReciveType") == 2))),
                o -> o.addProperty("ReciveType", 3 - num(o, "ReciveType")))));
        on("company", "company_student_list_get", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject b : db.where("binds", "CompanyId", id(me(r)), "Status", 1)) {
                JsonObject s = db.find("users", num(b, "StudentId"));
                if (s == null || !is(b, "CertTypeId", r.l("TypeId")) || !like(s, "RealName", r.s("RealName"))
                        || !like(s, "IdCode", r.s("IdCode"))) continue;
                JsonObject o = profile(s);
                o.addProperty("Id", id(s));
                o.addProperty("TypeId", num(b, "CertTypeId"));
                o.addProperty("TypeName", str(b, "CertTypeName"));
                o.addProperty("CertNo", str(b, "CertNo"));
                o.addProperty("Name", str(s, "RealName"));
                out.add(spell(o));
            }
            return page(r, out);
        });
        on("company", "company_student_signup", r -> {
            JsonObject c = me(r);
            JsonObject s = student(r);
            if (db.one("binds", "CompanyId", id(c), "StudentId", id(s), "Status", 1) == null) throw fail("该学员未绑定本单位");
            signup(s, r.l("ClassId"), id(c));
            return ok("报名成功", null);
        });
        on("company", "company_class_list_for_student", r -> {
            me(r);
            long train = r.l("TrainId");
            return page(r, view(filter(db.list("classes"), o -> is(o, "TrainId", train)
                    && (r.l("TypeId") <= 0 || ("," + str(o, "TypeIdList") + ",").contains("," + r.l("TypeId") + ","))),
                    o -> StudyMethods.selectView(db, o)));
        });
    }

    private List<JsonObject> bindViews(List<JsonObject> rows) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject b : rows) out.add(bindView(b));
        return out;
    }
}
