// Stand-in for the app's SOAP backend: the institution's admin lists and audit, push notices
// (app_info), questions, team groups, teams, join requests, members and IM messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TrainMethods extends Handlers {

    TrainMethods(Api api) {
        super(api);
        admin();
        notices();
        teams();
        im();
    }

    static boolean eq(JsonObject o, String k, String v) {
        return UserMethods.eq(o, k, v);
    }

    /** The institution a request is about: TrainId when it names one, else the user's own. */
    private long train(Api.Req r) {
        long t = r.l("TrainId");
        return t > 0 && db.find("trains", t) != null ? t : num(me(r), "TrainId");
    }

    /** An audit level (1-3) from the app's level code (79, 80, 81). */
    private static int level(int code) {
        return Math.max(1, Math.min(3, code - 78));
    }

    /** A sign-up joined with its student and class (the audit and monitor lists read these). */
    private JsonObject signView(JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonObject u = db.find("users", num(s, "StudentId"));
        JsonObject c = db.find("classes", num(s, "ClassId"));
        List<JsonObject> cams = db.where("cameras", "StudentId", num(s, "StudentId"), "ClassId", num(s, "ClassId"));
        o.addProperty("SignId", id(s));
        o.addProperty("SignNo", "S" + id(s));
        for (String k : new String[]{"RealName", "Sex", "IdCode", "Company", "Avator"}) o.addProperty(k, u == null ? "" : str(u, k));
        // the lists load the photo without an emptiness check: a student without one gets the default
        if (str(o, "Avator").isEmpty()) o.addProperty("Avator", "${base}/files/avatar_default.png");
        o.addProperty("StuName", u == null ? "" : str(u, "UserName"));
        o.addProperty("Name", u == null ? "" : str(u, "UserName"));
        o.addProperty("Cameras", cams.size());
        o.addProperty("LastCamera", cams.isEmpty() ? "" : str(cams.get(cams.size() - 1), "ImageUrl"));
        o.addProperty("IsFace", c != null && bool(c, "IsFace") ? 1 : 0);
        o.addProperty("CkStatus", num(s, "CKStatus"));
        o.addProperty("IsXk", bool(s, "IsApply"));
        o.addProperty("XkTime", str(s, "ReviewTime"));
        for (int i = 1; i <= 3; i++) if (!o.has("CrRes" + i)) o.addProperty("CrRes" + i, "");
        return o;
    }

    private List<JsonObject> signViews(long train, Test t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.where("signs", "TrainId", train)) {
            JsonObject v = signView(s);
            if (t.ok(v)) out.add(v);
        }
        return out;
    }

    private void admin() {
        on("train", "class_list_get", r -> {
            long t = train(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(db.where("classes", "TrainId", t), o -> like(o, "Name", r.s("ClassName"))
                    && (r.i("CKStatus") == -2 || UserMethods.eq(o, "CKStatus", r.s("CKStatus"))))) { // -2 = all
                List<JsonObject> signs = db.where("signs", "ClassId", id(c));
                List<JsonObject> paid = filter(signs, s -> num(s, "IsPay") == 1);
                double money = 0;
                for (JsonObject s : paid) money += num(s, "Fee");
                out.add(spell(obj("id", id(c), "trainid", num(c, "TrainId"), "name", str(c, "Name"), "cno", str(c, "ClassNo"),
                        "hours", num(c, "TrainHours"), "fee", c.get("Fee"), "paytype", str(c, "PayType"),
                        "isonline", bool(c, "IsOnline"), "ischeck", bool(c, "IsGradeCheck") ? 1 : 0, "invtype", num(c, "InvType"),
                        "ctype", num(c, "ClassType"), "ttype", num(c, "StudyType"), "isface", bool(c, "IsFace") ? 1 : 0,
                        "signstarttime", str(c, "SignStartTime"), "signendtime", str(c, "SignEndTime"),
                        "tstarttime", str(c, "StartTime"), "tendtime", str(c, "TrainEndTime"), "signcount", signs.size(),
                        "paycount", paid.size(), "paymoney", money, "revcount", filter(signs, s -> bool(s, "IsApply")).size(),
                        "coursecount", db.count("courses", "ClassId", id(c)), "ispausesign", bool(c, "IsPauseSign"),
                        "ispausepay", bool(c, "IsPausePay"), "ispausestudy", bool(c, "IsPauseStudy"))));
            }
            return page(r, out);
        });
        on("train", "stu_list_get", r -> {
            long t = train(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.where("users", "UserType", 1)) {
                int cls = db.count("signs", "StudentId", id(u), "TrainId", t);
                if (num(u, "TrainId") != t && cls == 0) continue;
                if (!like(u, "IdCode", r.s("IdCode")) || !like(u, "UserName", r.s("StuName")) || !like(u, "Company", r.s("Company"))
                        || !like(u, "RealName", r.s("RealName"))) continue;
                out.add(obj("StudentId", id(u), "TrainId", num(u, "TrainId"), "Name", str(u, "UserName"), "Sex", str(u, "Sex"),
                        "RealName", str(u, "RealName"), "IdCode", str(u, "IdCode"), "Birthday", str(u, "Birthday"),
                        "Mobile", str(u, "Mobile"), "IsValidateMobile", bool(u, "IsValidateMobile"), "Email", str(u, "Email"),
                        "IsValidateMail", bool(u, "IsValidateMail"), "RegTime", str(u, "RegTime"), "Company", str(u, "Company"),
                        "Drgee", num(u, "Degree"), "MyPhone", str(u, "MyMobile"), "IsValidateMyPhone", bool(u, "IsValidateMyPhone"),
                        "Avatar", str(u, "Avator"), "QQ", str(u, "QQ"), "Address", str(u, "Address"), "CityId", num(u, "CityId"),
                        "PostCode", str(u, "PostCode"), "Title", str(u, "Title"), "Position", str(u, "Position"), "SignClsCount", cls));
            }
            return page(r, out);
        });
        on("train", "stu_video_list", r -> page(r, signViews(train(r), o -> like(o, "StuName", r.s("StuName"))
                && like(o, "RealName", r.s("RealName")) && like(o, "Company", r.s("Company")) && eq(o, "CKStatus", r.s("CKStatus"))
                && eq(o, "Status", r.s("StudyStatus")) && within(o, "SignTime", r.s("StartTime"), r.s("EndTime")))));
        on("train", "stu_study_online", r -> {
            long t = train(r);
            Map<Long, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject s : db.where("studies", "TrainId", t)) latest.put(num(s, "StudentId"), s);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : latest.values()) {
                JsonObject u = db.find("users", num(s, "StudentId"));
                List<JsonObject> cams = db.where("cameras", "StudentId", num(s, "StudentId"));
                out.add(obj("StudentId", num(s, "StudentId"), "Avatar", u == null ? "" : str(u, "Avator"),
                        "RealName", u == null ? "" : str(u, "RealName"), "Company", u == null ? "" : str(u, "Company"),
                        "StudyTime", str(s, "AddTime"), "ChapterName", str(s, "ChapterName"), "ActionIp", str(s, "ActionIp"),
                        "Cameras", cams.size(), "LastCamera", cams.isEmpty() ? "" : str(cams.get(cams.size() - 1), "ImageUrl")));
            }
            Collections.reverse(out);
            return page(r, out);
        });
        on("train", "stu_class_course_list", r -> {
            me(r);
            long stu = r.l("StudentId");
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("courses", "ClassId", r.l("ClassId"))) {
                if (!bool(c, "IsRequired") && db.one("selcourses", "StudentId", stu, "CourseId", id(c)) == null) continue;
                int total = 0, done = 0;
                for (JsonObject ch : db.where("chapters", "CourseId", id(c))) {
                    if (num(ch, "ParentId") == 0) continue;
                    total++;
                    if (filter(db.where("studies", "StudentId", stu, "ChapterId", id(ch)), s -> bool(s, "IsStudyFinished")).size() > 0) done++;
                }
                List<JsonObject> ex = db.where("exams", "StudentId", stu, "CourseId", id(c));
                JsonObject last = ex.isEmpty() ? null : ex.get(ex.size() - 1);
                out.add(obj("StudentId", stu, "ClassId", r.l("ClassId"), "CourseId", id(c), "CompleteChapters", done,
                        "TotalChapters", total, "Hours", num(c, "Cycles"), "CNo", str(c, "CNo"), "CourseName", str(c, "Name"),
                        "ExamRate", last == null ? 0 : num(last, "Score"), "IsRequired", bool(c, "IsRequired"),
                        "ExamOk", last != null && bool(last, "IsOk")));
            }
            return ok(out);
        });
        on("train", "stu_study_list", r -> {
            me(r);
            return page(r, view(filter(db.where("studies", "StudentId", r.l("StudentId")), o -> is(o, "ClassId", r.l("ClassId"))
                    && is(o, "CourseId", r.l("CourseId"))), o -> {
                        for (String k : new String[]{"Student", "Chapter", "Train", "Class", "Course"}) o.add(k + "ID", o.get(k + "Id"));
                        o.add("StudyID", o.get("Id"));
                    }));
        });
        on("train", "stu_check_list", r -> {
            me(r);
            return page(r, filter(db.where("checks", "StudentId", r.l("StudentId")), o -> is(o, "ClassId", r.l("ClassId"))));
        });
        on("train", "review_stu_list", r -> page(r, signViews(train(r), o -> num(o, "IsPay") == 1 && num(o, "CKStatus") == 0
                && like(o, "StuName", r.s("StuName")) && like(o, "RealName", r.s("RealName")) && like(o, "Company", r.s("Company"))
                && is(o, "ClassId", r.l("ClassId")) && eq(o, "CR1", r.s("CR1")) && eq(o, "CR2", r.s("CR2")) && eq(o, "CR3", r.s("CR3"))
                && within(o, "SignTime", r.s("StartTime"), r.s("EndTime")))));
        // CmpId is the audit level's code (79, 80, 81 = levels 1-3); CKStatus -1 all, 0 pending, 1 failed, 2 passed
        on("train", "review_ok_stu_list", r -> page(r, signViews(train(r), o -> (r.i("CKStatus") < 0
                ? num(o, "CR" + level(r.i("CmpId"))) > 0 : num(o, "CR" + level(r.i("CmpId"))) == r.i("CKStatus"))
                && like(o, "StuName", r.s("StuName")) && like(o, "RealName", r.s("RealName")) && like(o, "Company", r.s("Company"))
                && like(o, "ClassName", r.s("ClassName")) && within(o, "CKTime", r.s("CkStartTime"), r.s("CkEndTime")))));
        on("train", "stu_grade_check", r -> {
            JsonObject me = me(r);
            int level = level(r.i("CmpId"));
            int top = 1;
            for (int code = 80; code <= 81; code++) if (str(me, "Sclevel").contains(String.valueOf(code))) top = level(code);
            int n = 0;
            for (String sid : r.s("SingIdList").split(",")) {
                JsonObject s = db.one("signs", "Id", sid.trim(), "TrainId", num(me, "TrainId"));
                if (s == null) continue;
                // the app sends CKStatus 2 for pass and 1 for fail; CR1-3 keep the same values
                boolean pass = r.i("CKStatus") == 2;
                s.addProperty("CR" + level, pass ? 2 : 1);
                s.addProperty("CrRes" + level, r.s("Remark"));
                if (!pass || level >= top) {
                    s.addProperty("CKStatus", pass ? 2 : 1);
                    s.addProperty("Status", pass ? 2 : 1);
                    s.addProperty("CKTime", now());
                    s.addProperty("CKUser", str(me, "UserName"));
                    s.addProperty("Remark", r.s("Remark"));
                }
                db.add("checks", obj("StudentId", num(s, "StudentId"), "ClassId", num(s, "ClassId"), "TrainId", num(s, "TrainId"),
                        "UserId", id(me), "UserName", str(me, "UserName"), "CheckName", level + "级审核", "PermissId", level,
                        "Status", pass ? 2 : 1, "Remark", r.s("Remark"), "DateTime", now()));
                n++;
            }
            if (n == 0) throw fail("没有可审核的记录");
            return done("审核完成", false);
        });
        on("train", "onlinepay_detail_list_get", r -> {
            long t = train(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db.list("orders")) {
                JsonObject s = db.find("signs", num(o, "SignId"));
                if (s == null || num(s, "TrainId") != t) continue;
                JsonObject u = db.find("users", num(s, "StudentId"));
                JsonObject v = obj("ClassName", str(s, "ClassName"), "Fee", o.get("Fee"), "Name", u == null ? "" : str(u, "RealName"),
                        "OrderTime", str(o, "DateTime"), "PayCode", str(o, "PayCode"), "PayIdentity", num(s, "PayIdentity"),
                        "PayStatus", num(o, "Status"), "PayTime", str(o, "PayTime"), "PayType", num(o, "PayType"));
                if (like(v, "PayCode", r.s("PayCode")) && like(v, "Name", r.s("PayUser")) && like(v, "ClassName", r.s("ClassName"))
                        && is(v, "PayType", r.l("PayType")) && eq(v, "PayStatus", r.s("PayStatus"))
                        && within(v, "OrderTime", r.s("StartTime"), r.s("EndTime"))) out.add(spell(v));
            }
            return page(r, out);
        });
        on("train", "ticket_detail_list_get", r -> page(r, view(signViews(train(r), o -> num(o, "IsOpen") > 0
                && like(o, "ClassName", r.s("ClassName")) && like(o, "RealName", r.s("RealName")) && like(o, "Company", r.s("Company"))
                && like(o, "InvTitle", r.s("InvTitle")) && eq(o, "OpenStatus", r.s("OpenStatus"))
                && within(o, "PayTime", r.s("PayStartTime"), r.s("PayEndTime"))
                && within(o, "RevTime", r.s("RevStartTime"), r.s("RevEndTime"))), o -> {
                    for (String k : new String[]{"PostCode", "Mobile", "Mobile2", "QQ"}) o.add("Inv" + k, o.get(k));
                    o.addProperty("InvTime", str(o, "RevTime"));
                    o.addProperty("PayType", num(o, "PayType"));
                })));
        on("train", "qa_list_get", r -> {
            long t = train(r);
            return page(r, spell(view(filter(db.where("questions", "TrainId", t), o -> like(o, "title", r.s("Title"))
                    && like(o, "author", r.s("StuName")) && eq(o, "isanswer", r.s("ReplyStatus")) && is(o, "typeid", r.l("TypeId"))
                    && within(o, "qatime", r.s("StartTime"), r.s("EndTime"))), o -> o.add("qaid", o.get("Id")))));
        });
        on("train", "qa_answer", r -> {
            JsonObject me = me(r);
            JsonObject q = db.one("questions", "Id", r.l("QaId"), "TrainId", num(me, "TrainId"));
            if (q == null) throw fail("问题不存在");
            if (!r.has("Answer")) throw fail("回复内容不能为空");
            q.addProperty("answer", r.s("Answer"));
            q.addProperty("isanswer", 1);
            q.addProperty("answertime", now());
            q.addProperty("answername", str(me, "UserName"));
            return done("回复成功", false);
        });
    }

    private JsonObject info(Api.Req r) {
        JsonObject me = me(r);
        JsonObject i = db.one("appinfos", "Id", r.l("InfoId"), "TrainId", num(me, "TrainId"));
        if (i == null) throw fail("通知不存在");
        return i;
    }

    private JsonObject fillInfo(JsonObject i, Api.Req r) {
        i.addProperty("MSG_Title", r.s("Title"));
        i.addProperty("MSG_Content", r.s("Content"));
        i.addProperty("LinkUrl", r.s("LinkUrl"));
        i.addProperty("IsAllowReply", r.i("IsAllowReply") == 1);
        i.addProperty("ReciveType", r.l("ReciveType"));
        i.addProperty("ReciveList", r.s("ReciveList"));
        i.addProperty("IsHot", r.i("IsHot") == 1);
        if (!r.has("Title") || !r.has("Content")) throw fail("标题和内容不能为空");
        return i;
    }

    private JsonObject reader(Api.Req r) {
        JsonObject me = me(r);
        JsonObject rd = db.one("appreads", "InfoId", r.l("InfoId"), "UserId", id(me));
        if (rd == null) throw fail("通知不存在");
        return rd;
    }

    private void notices() {
        on("train", "app_info_add", r -> {
            JsonObject me = me(r);
            JsonObject t = db.find("trains", num(me, "TrainId"));
            db.add("appinfos", fillInfo(obj("DateTime", now(), "TrainId", num(me, "TrainId"), "TrainName", t == null ? "" : str(t, "Name"),
                    "UserId", id(me), "UserName", str(me, "UserName"), "CKStatus", 0, "SendStatus", 0, "Jp_IsSuccess", 0,
                    "SendCount_Android", 0, "SendCount_IOS", 0, "Sort", 0), r));
            return done("添加成功", false);
        });
        on("train", "app_info_edit", r -> {
            JsonObject i = info(r);
            if (num(i, "CKStatus") == 1) throw fail("已审核的通知不能修改");
            fillInfo(i, r);
            return done("修改成功", false);
        });
        on("train", "app_info_del", r -> {
            JsonObject i = info(r);
            db.remove("appinfos", i);
            for (JsonObject rd : db.where("appreads", "InfoId", id(i))) db.remove("appreads", rd);
            return done("删除成功", false);
        });
        on("train", "app_info_send", r -> {
            JsonObject i = info(r);
            List<Long> classes = new ArrayList<>();
            for (String c : str(i, "ReciveList").replace("C", "").split(",")) if (c.trim().matches("\\d+")) classes.add(Long.parseLong(c.trim()));
            List<JsonObject> to = new ArrayList<>();
            for (JsonObject u : db.where("users", "UserType", 1)) {
                boolean in = false;
                for (JsonObject s : db.where("signs", "StudentId", id(u), "TrainId", num(i, "TrainId"))) {
                    in |= num(i, "ReciveType") != 4 || classes.contains(num(s, "ClassId"));
                }
                if (in || (num(i, "ReciveType") != 4 && num(u, "TrainId") == num(i, "TrainId"))) to.add(u);
            }
            int n = 0;
            for (JsonObject u : to) {
                if (db.one("appreads", "InfoId", id(i), "UserId", id(u)) != null) continue;
                db.add("appreads", obj("InfoId", id(i), "TrainId", num(i, "TrainId"), "UserType", num(u, "UserType"), "UserId", id(u),
                        "Name", str(u, "RealName"), "IsRead", false, "ReadTime", "", "IsReply", false, "ReplyTime", "", "ReplyContent", ""));
                n++;
            }
            i.addProperty("SendStatus", 1);
            i.addProperty("Jp_IsSuccess", 1);
            i.addProperty("Jp_SendTime", now());
            i.addProperty("SendCount_Android", num(i, "SendCount_Android") + n);
            return done("已推送给" + n + "人", false);
        });
        on("train", "app_info_list_get", r -> {
            long t = train(r);
            return page(r, view(filter(db.where("appinfos", "TrainId", t), o -> like(o, "MSG_Title", r.s("Title"))
                    && within(o, "DateTime", r.s("StartTime"), r.s("EndTime")) && eq(o, "CKStatus", r.s("CKStatus"))
                    && eq(o, "SendStatus", r.s("SendStatus"))
                    && (r.s("IsAllowReply").matches("-1|") || bool(o, "IsAllowReply") == r.s("IsAllowReply").equals("1"))), o -> {
                        List<JsonObject> rd = db.where("appreads", "InfoId", o.get("Id"));
                        o.addProperty("ReadCount", filter(rd, x -> bool(x, "IsRead")).size());
                        o.addProperty("ReplyCount", filter(rd, x -> bool(x, "IsReply")).size());
                    }));
        });
        on("train", "app_info_read_list", r -> {
            info(r);
            return page(r, filter(db.where("appreads", "InfoId", r.l("InfoId")), o -> bool(o, "IsRead")));
        });
        Api.H recive = r -> page(r, view(filter(db.where("appreads", "UserId", id(me(r))),
                o -> (r.s("IsRead").matches("-1|") || bool(o, "IsRead") == r.s("IsRead").equals("1"))
                        && (r.s("IsReply").matches("-1|") || bool(o, "IsReply") == r.s("IsReply").equals("1"))), o -> {
                    JsonObject i = db.find("appinfos", num(o, "InfoId"));
                    if (i == null) return;
                    for (String k : new String[]{"TrainName", "MSG_Content", "LinkUrl", "IsHot", "IsAllowReply"}) o.add(k, i.get(k));
                    o.add("Title", i.get("MSG_Title"));
                }));
        on("student", "app_info_recive_list", recive);
        on("train", "app_info_recive_list", recive);
        Api.H read = r -> {
            JsonObject rd = reader(r);
            if (!bool(rd, "IsRead")) {
                rd.addProperty("IsRead", true);
                rd.addProperty("ReadTime", now());
            }
            return done(OK, false);
        };
        on("student", "app_info_read", read);
        on("train", "app_info_read", read);
        Api.H reply = r -> {
            JsonObject rd = reader(r);
            JsonObject i = db.find("appinfos", num(rd, "InfoId"));
            if (i == null || !bool(i, "IsAllowReply")) throw fail("该通知不允许回复");
            if (!r.has("ReplyContent")) throw fail("回复内容不能为空");
            rd.addProperty("IsRead", true);
            if (str(rd, "ReadTime").isEmpty()) rd.addProperty("ReadTime", now());
            rd.addProperty("IsReply", true);
            rd.addProperty("ReplyTime", now());
            rd.addProperty("ReplyContent", r.s("ReplyContent"));
            rd.addProperty("Ip", r.s("Ip"));
            return ok("回复成功", obj("Id", id(i), "LinkUrl", str(i, "LinkUrl"), "Title", str(i, "MSG_Title"),
                    "Content", str(i, "MSG_Content"), "MsgId", str(i, "Id"), "IsAllowReply", true, "IsHot", bool(i, "IsHot")));
        };
        on("student", "app_info_reply", reply);
        on("train", "app_info_reply", reply);
    }

    private JsonObject team(long id) {
        JsonObject t = db.find("teams", id);
        if (t == null) throw fail("群不存在");
        return t;
    }

    private JsonObject teamView(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("JoinCount", db.count("members", "TeamId", id(t)));
        return o;
    }

    private JsonObject groupView(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("Teams", db.count("teams", "GroupId", id(g)));
        return o;
    }

    private void addMember(JsonObject t, JsonObject u, boolean admin) {
        if (db.one("members", "TeamId", id(t), "UserId", id(u)) != null) return;
        db.add("members", obj("TeamId", id(t), "GroupId", num(t, "GroupId"), "JpId", num(t, "JpId"), "UserType", num(u, "UserType"),
                "UserId", id(u), "UserName", str(u, "UserName"), "UserHead", str(u, "Avator"), "IsAdmin", admin, "JoinTime", now()));
    }

    private List<JsonObject> myGroups(JsonObject me) {
        return num(me, "UserType") == 3 ? db.where("teamgroups", "TrainId", num(me, "TrainId")) : db.where("teamgroups", "UserId", id(me));
    }

    private void teams() {
        on("train", "team_group_create", r -> {
            JsonObject me = me(r);
            if (!r.has("GroupName")) throw fail("名称不能为空");
            db.add("teamgroups", obj("TrainId", num(me, "TrainId"), "GroupName", r.s("GroupName"), "UserType", num(me, "UserType"),
                    "UserId", id(me), "UserName", str(me, "UserName"), "Ico", r.s("GroupIco")));
            return done("创建成功", false);
        });
        on("train", "team_group_list", r -> page(r, view(myGroups(me(r)), o -> o.addProperty("Teams", db.count("teams", "GroupId", o.get("Id"))))));
        on("train", "train_team_group_list", r -> {
            me(r);
            return page(r, view(db.where("teamgroups", "TrainId", r.l("TrainId")), o -> o.addProperty("Teams", db.count("teams", "GroupId", o.get("Id")))));
        });
        on("train", "team_create", r -> {
            JsonObject me = me(r);
            JsonObject g = db.find("teamgroups", r.l("GroupId"));
            if (g == null) throw fail("分组不存在");
            if (!r.has("TeamName")) throw fail("名称不能为空");
            JsonObject t = db.add("teams", obj("TrainId", num(g, "TrainId"), "UserType", num(me, "UserType"), "UserId", id(me),
                    "UserName", str(me, "UserName"), "GroupId", id(g), "JpId", r.l("JpId"), "TeamName", r.s("TeamName"),
                    "Ico", r.s("TeamIco"), "JoinType", r.s("JoinType"), "IsNeedAllow", r.i("IsNeedAllow") == 1));
            addMember(t, me, true);
            return done("创建成功", false);
        });
        on("train", "team_edit", r -> {
            me(r);
            JsonObject t = team(r.l("TeamId"));
            t.addProperty("TeamName", r.s("TeamName"));
            if (r.has("TeamIco")) t.addProperty("Ico", r.s("TeamIco"));
            t.addProperty("JoinType", r.s("JoinType"));
            t.addProperty("IsNeedAllow", r.i("IsNeedAllow") == 1);
            return done("修改成功", false);
        });
        on("train", "team_list", r -> {
            me(r);
            return page(r, view(filter(db.where("teams", "GroupId", r.l("GroupId")), o -> like(o, "TeamName", r.s("TeamName"))),
                    o -> o.addProperty("JoinCount", db.count("members", "TeamId", o.get("Id")))));
        });
        on("train", "train_team_list", r -> {
            me(r);
            return page(r, view(db.where("teams", "GroupId", r.l("GroupId")), o -> o.addProperty("JoinCount", db.count("members", "TeamId", o.get("Id")))));
        });
        on("train", "my_team_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db.where("members", "UserId", id(me(r)))) {
                JsonObject t = db.find("teams", num(m, "TeamId"));
                if (t != null) out.add(teamView(t));
            }
            return page(r, out);
        });
        on("train", "team_get_bygroup", r -> {
            JsonObject me = me(r);
            List<JsonObject> ts = db.where("teams", "GroupId", r.l("GroupId"));
            if (ts.isEmpty()) throw fail("该分组没有群");
            for (JsonObject t : ts) if (db.one("members", "TeamId", id(t), "UserId", id(me)) != null) return ok(teamView(t));
            return ok(teamView(ts.get(0)));
        });
        on("train", "team_join", r -> {
            JsonObject me = me(r);
            JsonObject t = team(r.l("TeamId"));
            if (db.one("members", "TeamId", id(t), "UserId", id(me)) != null) throw fail("您已在该群中");
            if (db.one("joins", "TeamId", id(t), "UserId", id(me), "IsAgree", 0) != null) throw fail("申请已提交，请等待审核");
            boolean free = !bool(t, "IsNeedAllow");
            db.add("joins", obj("GroupId", num(t, "GroupId"), "TeamId", id(t), "JpId", num(t, "JpId"), "UserType", num(me, "UserType"),
                    "UserId", id(me), "UserName", str(me, "UserName"), "UserHead", str(me, "Avator"), "JoinRemark", r.s("Remark"),
                    "IsAgree", free ? 1 : 0, "RevTime", now(), "CkTime", free ? now() : ""));
            if (free) addMember(t, me, false);
            return done(free ? "已加入" : "申请已提交", false);
        });
        on("train", "team_join_hand", r -> {
            me(r);
            int n = 0;
            for (String jid : r.s("JoinIdList").split(",")) {
                JsonObject j = db.one("joins", "Id", jid.trim(), "TeamId", r.l("TeamId"));
                if (j == null || num(j, "IsAgree") != 0) continue;
                boolean agree = r.i("IsAgree") == 1;
                j.addProperty("IsAgree", agree ? 1 : 2);
                j.addProperty("CkTime", now());
                JsonObject u = db.find("users", num(j, "UserId"));
                if (agree && u != null) addMember(team(num(j, "TeamId")), u, false);
                n++;
            }
            if (n == 0) throw fail("没有待处理的申请");
            return done("处理成功", true);
        });
        on("train", "team_join_list", r -> {
            JsonObject me = me(r);
            List<Long> groups = new ArrayList<>();
            for (JsonObject g : myGroups(me)) groups.add(id(g));
            return page(r, filter(db.list("joins"), o -> (r.l("GroupId") > 0 ? num(o, "GroupId") == r.l("GroupId") : groups.contains(num(o, "GroupId")))
                    && like(o, "UserName", r.s("MemberName")) && within(o, "RevTime", r.s("StartTime"), r.s("EndTime"))));
        });
        on("student", "my_join_list", r -> page(r, filter(db.where("joins", "UserId", id(me(r))),
                o -> eq(o, "IsAgree", r.s("CKType")) && within(o, "RevTime", r.s("StartTime"), r.s("EndTime")))));
        on("train", "team_member_list", r -> {
            me(r);
            return page(r, filter(db.where("members", "TeamId", r.l("TeamId")), o -> is(o, "UserType", r.l("MemberType"))
                    && like(o, "UserName", r.s("MemberName")) && within(o, "JoinTime", r.s("StartTime"), r.s("EndTime"))));
        });
        on("train", "team_member_remove", r -> {
            me(r);
            JsonObject m = db.one("members", "TeamId", r.l("TeamId"), "UserId", r.l("MemberId"));
            if (m == null || (r.l("MemberType") > 0 && num(m, "UserType") != r.l("MemberType"))) throw fail("成员不存在");
            db.remove("members", m);
            return done("已移除", false);
        });
    }

    private void im() {
        on("train", "im_msg_send", r -> {
            JsonObject me = me(r);
            JsonObject t = r.l("TeamId") > 0 ? db.find("teams", r.l("TeamId")) : null;
            JsonObject g = db.find("teamgroups", r.l("GroupId"));
            if (t == null && g == null) throw fail("群不存在");
            if (!r.has("Msg")) throw fail("消息不能为空");
            String code = "M" + System.currentTimeMillis() + (db.list("immsgs").size() + 1);
            db.add("immsgs", obj("DateTime", now(), "TrainId", g == null ? num(t, "TrainId") : num(g, "TrainId"),
                    "GroupId", r.l("GroupId"), "GroupName", g == null ? "" : str(g, "GroupName"), "TeamId", r.l("TeamId"),
                    "TeamName", t == null ? "" : str(t, "TeamName"), "JpId", t == null ? 0 : num(t, "JpId"),
                    "UserType", num(me, "UserType"), "UserId", id(me), "UserName", str(me, "UserName"), "MsgHead", str(me, "Avator"),
                    "IsAdmin", num(me, "UserType") == 3, "ImType", r.l("ImType"), "MsgCode", code, "Msg", r.s("Msg"),
                    "MsgType", r.l("MsgType"), "Duration", r.s("Duration"), "ReciveUserType", r.l("ReciveUserType"),
                    "ReciveUserId", r.l("ReciveUserId")));
            return ok("发送成功", spell(obj("msgcode", code, "filepath", r.i("MsgType") > 1 ? r.s("Msg") : "")));
        });
        on("train", "im_msg_get", r -> {
            me(r);
            return ok(arr(spell(db.where("immsgs", "MsgCode", r.s("MsgCode")))));
        });
        on("train", "im_msg_detail_list", r -> {
            me(r);
            List<JsonObject> rows = filter(db.list("immsgs"), o -> is(o, "GroupId", r.l("GroupId")) && is(o, "TeamId", r.l("TeamId")));
            Collections.reverse(rows);
            return page(r, rows);
        });
        on("train", "im_msg_list", r -> {
            JsonObject me = me(r);
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : db.list("immsgs")) {
                boolean mine = num(m, "UserId") == id(me) || db.one("members", "TeamId", num(m, "TeamId"), "UserId", id(me)) != null
                        || (num(me, "UserType") == 3 && num(m, "TrainId") == num(me, "TrainId"));
                if (!mine) continue;
                String k = str(m, "GroupId") + "/" + str(m, "TeamId");
                last.remove(k);
                last.put(k, m);
            }
            List<JsonObject> out = spell(new ArrayList<>(last.values()));
            Collections.reverse(out);
            return page(r, out);
        });
        on("train", "im_msg_delete", r -> {
            JsonObject me = me(r);
            JsonObject m = db.find("immsgs", r.l("MsgId"));
            if (m == null) throw fail("消息不存在");
            if (num(m, "UserId") != id(me) && num(me, "UserType") != 3) throw fail("只能删除自己的消息");
            db.remove("immsgs", m);
            return done("已删除", false);
        });
    }
}
