// Stand-in for the app's SOAP backend: institutions, notices, classes and sign-up, courses,
// chapters, study records, exams, camera photos, questions and the teacher's classes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StudyMethods extends Handlers {

    StudyMethods(Api api) {
        super(api);
        trains();
        classes();
        courses();
        study();
        exams();
    }

    /** A class as UserSelectClass / Recommend_Bean / Class_List_Get_Bean read it. */
    static void selectView(Store db, JsonObject c) {
        JsonObject t = db.find("trains", num(c, "TrainId"));
        int signs = db.count("signs", "ClassId", c.get("Id"));
        c.addProperty("ClassId", num(c, "Id"));
        c.addProperty("ClassName", str(c, "Name"));
        c.addProperty("TrainName", t == null ? "" : str(t, "Name"));
        c.addProperty("SignCount", signs);
        c.addProperty("TrainHour", str(c, "TrainHours"));
        c.addProperty("TrainStart", str(c, "StartTime"));
        c.addProperty("TrainEnd", str(c, "TrainEndTime"));
        c.addProperty("TrainNum", signs);
        c.addProperty("IsFace", bool(c, "IsFace") ? 1 : 0);
    }

    private static long seconds(String hms) {
        String[] p = hms.trim().split(":");
        long s = 0;
        try {
            for (String x : p) s = s * 60 + Long.parseLong(x.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        return s;
    }

    private static String hms(long s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private JsonObject sign(Api.Req r) {
        JsonObject s = db.one("signs", "StudentId", id(me(r)), "ClassId", r.l("ClassId"));
        if (s == null) throw fail("您未报名该班级");
        return s;
    }

    private JsonObject course(Api.Req r) {
        JsonObject c = db.one("courses", "Id", r.l("CourseId"), "ClassId", r.l("ClassId"));
        if (c == null) throw fail("课程不存在");
        return c;
    }

    private long studied(long student, long chapter) {
        long t = 0;
        for (JsonObject s : db.where("studies", "StudentId", student, "ChapterId", chapter)) t += seconds(str(s, "StudyTime"));
        return t;
    }

    private boolean finished(long student, JsonObject chapter) {
        long plan = seconds(str(chapter, "PlanTime"));
        return studied(student, id(chapter)) >= Math.max(1, plan);
    }

    private List<JsonObject> contents(long courseId) {
        return filter(db.where("chapters", "CourseId", courseId), o -> num(o, "ParentId") != 0);
    }

    private void trains() {
        on("student", "train_list", r -> ok(arr(filter(db.list("trains"),
                o -> is(o, "ProvinceId", r.l("ProvinceId")) && is(o, "CityId", r.l("CityId"))))));
        on("student", "train_sel_bytag", r -> {
            // Tag is the kind of search (1 domain tag, 2 institution code = Id, 3 full name); Name is the text.
            String text = r.s("Name").trim();
            String field = r.s("Tag").equals("2") ? "Id" : r.s("Tag").equals("3") ? "Name" : "Tag";
            for (JsonObject t : db.list("trains")) {
                if (!text.isEmpty() && str(t, field).equalsIgnoreCase(text)) return ok(t);
            }
            throw fail("未找到该培训机构");
        });
        Api.H info = r -> {
            JsonObject t = db.find("trains", r.l("TrainId"));
            if (t == null) throw fail("培训机构不存在");
            return ok(t);
        };
        on("student", "train_info_get", info);
        on("company", "train_info_get", info);
        on("train", "train_info_get", info);
        Api.H hot = r -> {
            long train = r.l("TrainId");
            if (r.i("InxType") == 1) return ok(arr(db.where("banners", "TrainId", train)));
            if (r.i("InxType") == 3) return ok(arr(filter(db.where("notices", "TrainId", train), o -> bool(o, "IsHot"))));
            return ok(arr(view(filter(db.where("classes", "TrainId", train), o -> bool(o, "IsHot")), o -> {
                selectView(db, o);
                o.addProperty("msg", "");
            })));
        };
        on("student", "train_inx_hot_get", hot);
        on("train", "train_inx_hot_get", hot);
        on("company", "train_inx_hot_get", hot);
        on("student", "train_follow", r -> {
            JsonObject u = me(r);
            JsonObject t = db.find("trains", r.l("TrainId"));
            if (t == null) throw fail("培训机构不存在");
            JsonObject f = db.one("follows", "UserId", id(u), "TrainId", id(t));
            if (r.s("IsFollow").equals("0")) {
                if (f != null) db.remove("follows", f);
                return done("已取消关注", true);
            }
            if (f == null) db.add("follows", obj("UserId", id(u), "UserName", str(u, "UserName"),
                    "UserType", str(u, "UserType"), "TrainId", id(t), "DateTime", now()));
            return done("关注成功", true);
        });
        on("student", "train_follow_mylist", r -> page(r, view(db.where("follows", "UserId", id(me(r))), o -> {
            JsonObject t = db.find("trains", num(o, "TrainId"));
            o.addProperty("TrainName", t == null ? "" : str(t, "Name"));
            o.addProperty("SiteName", t == null ? "" : str(t, "SiteName"));
        })));
        on("train", "train_sub_list", r -> ok(arr(db.where("trainsubs", "TrainId", num(me(r), "TrainId")))));
        on("student", "notice_list_get", r -> page(r, db.where("notices", "TrainId", r.l("TrainId"))));
        on("student", "notice_info_get", r -> {
            JsonObject n = db.find("notices", r.l("Id"));
            if (n == null) throw fail("公告不存在");
            return ok(n);
        });
    }

    private void classes() {
        on("student", "class_get", r -> {
            JsonObject c = db.find("classes", r.l("ClassId"));
            if (c == null) throw fail("班级不存在");
            return ok(c);
        });
        on("student", "class_fields_get", r -> page(r, db.where("classfields", "ClassId", r.l("ClassId"))));
        on("student", "stu_class_sel", r -> {
            me(r);
            return page(r, view(filter(db.where("classes", "TrainId", r.l("TrainId")),
                    o -> r.s("ClsNameKey").equals("-1") || like(o, "Name", r.s("ClsNameKey"))), o -> selectView(db, o)));
        });
        on("student", "stu_class_list", r -> page(r, view(filter(db.where("signs", "StudentId", id(me(r))),
                o -> UserMethods.eq(o, "IsPay", r.s("IsPay")) && UserMethods.eq(o, "Status", r.s("Status"))), o -> {
                    JsonObject c = db.find("classes", num(o, "ClassId"));
                    for (String k : new String[]{"TypeNameList", "XkType", "Intro", "TrainHours", "FloatHours", "StudyType", "PayType"}) {
                        o.add(k, c == null ? null : c.get(k));
                    }
                    o.addProperty("NoOkRemark", str(o, "Remark"));
                })));
        on("student", "stu_class_signup", r -> {
            JsonObject u = me(r);
            JsonObject c = db.find("classes", r.l("ClassId"));
            if (c == null) throw fail("班级不存在");
            if (bool(c, "NeedForm") && db.one("signs", "StudentId", id(u), "ClassId", id(c)) == null) {
                throw new Api.Fail(-10, "该班级需要填写报名表");
            }
            signup(u, id(c), 0);
            return done("报名成功", false);
        });
        on("student", "stu_class_resit", r -> {
            JsonObject s = sign(r);
            if (num(s, "Status") != 2 && num(s, "Status") != 4) throw fail("只有未通过的班级可以申请重修");
            s.addProperty("Status", 0);
            s.addProperty("CKStatus", 0);
            s.addProperty("ResitTime", now());
            return done("重修申请已提交", false);
        });
        on("student", "stu_class_apply", r -> {
            JsonObject s = sign(r);
            if (num(s, "IsPay") != 1) throw fail("请先缴费");
            s.addProperty("ReviewTime", now());
            s.addProperty("IsApply", true);
            return ok("申请成功", obj("Id", id(s), "TrainId", num(s, "TrainId"), "ClassId", num(s, "ClassId")));
        });
        on("teacher", "class_list_get", r -> page(r, view(db.where("classes", "TeacherId", id(me(r))), o -> selectView(db, o))));
        on("teacher", "class_schedule_list", r -> page(r, filter(db.where("schedules", "TeacherId", id(me(r))),
                o -> is(o, "ClassId", r.l("ClassId")))));
    }

    private JsonObject userCourse(JsonObject c) {
        return obj("CourseId", id(c), "CNo", str(c, "CNo"), "Name", str(c, "Name"), "SType", str(c, "SType"),
                "Cycles", str(c, "Cycles"), "IsRequire", bool(c, "IsRequired"));
    }

    private List<JsonObject> selected(long student, long classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.where("courses", "ClassId", classId)) {
            if (bool(c, "IsRequired") || db.one("selcourses", "StudentId", student, "CourseId", id(c)) != null) out.add(c);
        }
        return out;
    }

    private JsonObject option(long student, JsonObject c) {
        JsonObject cls = db.find("classes", num(c, "ClassId"));
        boolean first = db.count("studies", "StudentId", student, "CourseId", id(c)) == 0;
        boolean face = cls != null && bool(cls, "IsFace") && db.one("faceauths", "StudentId", student, "CourseId", id(c)) == null;
        return obj("Id", id(c), "TrainId", num(c, "TrainId"), "ClassId", num(c, "ClassId"), "CourseId", id(c),
                "Name", str(c, "Name"), "IsRequired", bool(c, "IsRequired"), "IsStudy", true, "IsExercise", db.count("exercises", "CourseId", id(c)) > 0,
                "IsVodStudy", true, "IsVodExercice", false, "IsFirstStudy", first, "IsNeedCheck", false,
                "IsOnline", cls == null || bool(cls, "IsOnline"), "IsFaceAuth", face, "SType", num(c, "SType"));
    }

    private void courses() {
        on("student", "stu_class_selcou_list", r -> {
            JsonObject s = sign(r);
            List<JsonObject> out = new ArrayList<>();
            double cycles = 0;
            for (JsonObject c : selected(num(s, "StudentId"), num(s, "ClassId"))) {
                out.add(userCourse(c));
                cycles += num(c, "Cycles");
            }
            JsonObject cls = db.find("classes", num(s, "ClassId"));
            JsonObject o = ok("", arr(out));
            o.addProperty("total", cls == null ? 0 : num(cls, "TrainHours"));
            o.addProperty("cycles", String.valueOf((long) cycles));
            return o;
        });
        on("student", "stu_class_revcou_list", r -> {
            JsonObject s = sign(r);
            List<JsonObject> chosen = selected(num(s, "StudentId"), num(s, "ClassId"));
            JsonArray list = new JsonArray();
            double cycles = 0;
            for (JsonObject c : db.where("courses", "ClassId", num(s, "ClassId"))) {
                if (chosen.contains(c) || !like(c, "Name", r.s("CName"))) continue;
                list.add(userCourse(c));
                cycles += num(c, "Cycles");
            }
            return ok(obj("rvlist", list, "total", list.size(), "cycles", cycles, "ccount", list.size()));
        });
        on("student", "stu_class_cou_sel", r -> {
            JsonObject s = sign(r);
            int n = 0;
            for (String idText : r.s("CouIdList").split(",")) {
                JsonObject c = db.one("courses", "Id", idText.trim(), "ClassId", num(s, "ClassId"));
                if (c == null || db.one("selcourses", "StudentId", num(s, "StudentId"), "CourseId", id(c)) != null) continue;
                db.add("selcourses", obj("StudentId", num(s, "StudentId"), "ClassId", num(s, "ClassId"), "CourseId", id(c)));
                n++;
            }
            if (n == 0) throw fail("没有可选的课程");
            return done("选课成功", false);
        });
        on("student", "stu_class_cou_change", r -> {
            JsonObject s = sign(r);
            JsonObject c = course(r);
            if (bool(c, "IsRequired")) throw fail("必修课不能退选");
            JsonObject sc = db.one("selcourses", "StudentId", num(s, "StudentId"), "CourseId", id(c));
            if (sc == null) throw fail("未选该课程");
            db.remove("selcourses", sc);
            return done("退选成功", false);
        });
        on("student", "stu_class_cou_study_process", r -> {
            JsonObject s = sign(r);
            long stu = num(s, "StudentId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : selected(stu, num(s, "ClassId"))) {
                List<JsonObject> chs = contents(id(c));
                int done = filter(chs, ch -> finished(stu, ch)).size();
                List<JsonObject> ex = db.where("exams", "StudentId", stu, "CourseId", id(c));
                JsonObject last = ex.isEmpty() ? null : ex.get(ex.size() - 1);
                JsonObject o = option(stu, c);
                o.addProperty("CNo", str(c, "CNo"));
                o.addProperty("CourseName", str(c, "Name"));
                o.addProperty("Cycles", str(c, "Cycles"));
                o.addProperty("SType", str(c, "SType"));
                o.addProperty("TotalChapters", chs.size());
                o.addProperty("CompleteChapters", done);
                o.addProperty("ExamRate", last == null ? "0" : str(last, "Score"));
                o.addProperty("ExamOk", last != null && bool(last, "IsOk"));
                o.addProperty("LastExamTime", last == null ? "" : str(last, "DateTime"));
                out.add(o);
            }
            return page(r, out);
        });
        on("student", "stu_class_course_option", r -> {
            sign(r);
            return ok(option(id(me(r)), course(r)));
        });
        on("student", "stu_class_cou_resetstudy", r -> {
            long stu = num(sign(r), "StudentId");
            JsonObject c = course(r);
            for (JsonObject st : db.where("studies", "StudentId", stu, "CourseId", id(c))) db.remove("studies", st);
            return ok("已重置学习记录", option(stu, c));
        });
        on("student", "stu_class_course_chapters_get", r -> {
            long stu = num(sign(r), "StudentId");
            JsonObject c = course(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject top : filter(db.where("chapters", "CourseId", id(c)), o -> num(o, "ParentId") == 0)) {
                JsonObject t = top.deepCopy();
                t.remove("StudyCotent");
                JsonArray kids = new JsonArray();
                boolean all = true;
                for (JsonObject ch : db.where("chapters", "ParentId", id(top))) {
                    boolean fin = finished(stu, ch);
                    all &= fin;
                    if (r.s("StudyStatus").equals("0") && fin || r.s("StudyStatus").equals("1") && !fin) continue;
                    JsonObject k = ch.deepCopy();
                    k.addProperty("ChapterId", id(ch));
                    k.addProperty("IsFinish", fin);
                    k.remove("StudyCotent");
                    kids.add(k);
                }
                t.addProperty("IsFinish", all);
                t.add("Children", kids);
                out.add(t);
            }
            return page(r, out);
        });
        on("student", "stu_class_course_chapter_content_get", r -> {
            long stu = num(sign(r), "StudentId");
            JsonObject ch = db.one("chapters", "Id", r.l("ChapterId"), "CourseId", r.l("CourseId"));
            if (ch == null || num(ch, "ParentId") == 0) throw fail("章节不存在");
            JsonObject o = ch.deepCopy();
            o.addProperty("ChapterId", id(ch));
            o.addProperty("IsFinish", finished(stu, ch));
            return ok(o);
        });
    }

    private JsonObject chapter(Api.Req r) {
        JsonObject ch = db.one("chapters", "Id", r.l("ChapterId"), "CourseId", r.l("CourseId"));
        if (ch == null) throw fail("章节不存在");
        return ch;
    }

    private void study() {
        on("student", "stu_class_study_submit", r -> {
            JsonObject s = sign(r);
            if (bool(db.find("classes", num(s, "ClassId")), "IsPauseStudy")) throw fail("该班级暂停学习");
            JsonObject c = course(r);
            JsonObject ch = chapter(r);
            long t = seconds(r.s("StudyTime"));
            if (t <= 0) throw fail("学习时长错误");
            long stu = num(s, "StudentId");
            db.add("studies", obj("StudentId", stu, "TrainId", num(s, "TrainId"), "ClassId", num(s, "ClassId"),
                    "CourseId", id(c), "CourseName", str(c, "Name"), "ChapterId", id(ch), "ChapterName", str(ch, "Name"),
                    "StudyTime", hms(t), "AddTime", now(), "ActionIp", r.s("Ip"),
                    "IsStudyFinished", studied(stu, id(ch)) + t >= seconds(str(ch, "PlanTime"))));
            return done("学习记录已提交", false);
        });
        on("student", "stu_class_study_totaltime_get", r -> {
            long stu = num(sign(r), "StudentId");
            JsonObject o = ok("", null);
            o.addProperty("totaltime", hms(studied(stu, id(chapter(r)))));
            return o;
        });
        on("student", "stu_class_study_align", r -> {
            long stu = num(sign(r), "StudentId");
            for (JsonObject st : db.where("studies", "StudentId", stu, "ChapterId", id(chapter(r)))) db.remove("studies", st);
            return done("可以重新学习", false);
        });
        on("student", "stu_class_exam_align", r -> {
            long stu = num(sign(r), "StudentId");
            JsonObject c = course(r);
            for (JsonObject e : db.where("exams", "StudentId", stu, "CourseId", id(c))) e.addProperty("Retake", true);
            return done("可以重新考试", false);
        });
        on("student", "cou_saygood", r -> {
            JsonObject u = me(r);
            JsonObject c = course(r);
            if (db.one("goods", "UserId", id(u), "CourseId", id(c)) != null) throw fail("您已评价过该课程");
            db.add("goods", obj("UserId", id(u), "ClassId", r.l("ClassId"), "CourseId", id(c), "GoodType", r.l("GoodType"),
                    "DateTime", now()));
            return done("评价成功", false);
        });
        on("student", "stu_exam_list", r -> page(r, filter(db.where("exams", "StudentId", id(me(r))),
                o -> is(o, "ClassId", r.l("ClassId")) && is(o, "CourseId", r.l("CourseId")))));
        on("train", "stu_exam_list", r -> {
            me(r);
            return page(r, filter(db.where("exams", "StudentId", r.l("StudentId")),
                    o -> is(o, "ClassId", r.l("ClassId")) && is(o, "CourseId", r.l("CourseId"))));
        });
        on("student", "stu_face_auth", r -> {
            JsonObject s = sign(r);
            if (!r.has("Camera")) throw fail("请先拍照");
            db.add("faceauths", obj("StudentId", num(s, "StudentId"), "ClassId", num(s, "ClassId"), "CourseId", r.l("CourseId"),
                    "Camera", r.s("Camera"), "DateTime", now()));
            return ok("人脸验证成功", null);
        });
        on("student", "stu_face_camera_add", r -> {
            JsonObject s = sign(r);
            addCamera(s, r, 3, r.s("Camera"), "人脸照片");
            return done("上传成功", false);
        });
        on("student", "stu_camera_add", r -> {
            JsonObject s = sign(r);
            if (!r.has("ImageUrl")) throw fail("照片为空");
            addCamera(s, r, r.i("CamType"), r.s("ImageUrl"), r.s("Remark"));
            return done("上传成功", false);
        });
        on("student", "stu_camera_list", r -> page(r, filter(db.where("cameras", "StudentId", id(me(r))),
                o -> is(o, "ClassId", r.l("ClassId")) && is(o, "CourseId", r.l("CourseId")) && is(o, "CType", r.l("CamType")))));
        on("train", "stu_camera_list", r -> {
            me(r);
            return page(r, filter(db.where("cameras", "StudentId", r.l("StudentId")),
                    o -> is(o, "ClassId", r.l("ClassId")) && is(o, "CType", r.l("CamType"))));
        });
        on("student", "qa_send", r -> {
            JsonObject u = me(r);
            if (!r.has("Title") || !r.has("Content")) throw fail("标题和内容不能为空");
            db.add("questions", obj("StudentId", id(u), "author", str(u, "RealName"), "TrainId", r.l("TrainId"),
                    "ClassId", r.l("ClassId"), "CourseId", r.l("CourseId"), "title", r.s("Title"), "question", r.s("Content"),
                    "qtype", r.s("Qtype"), "typeid", r.l("TypeId"), "typename", QA_TYPES[(int) Math.max(0, Math.min(7, r.l("TypeId")))], "qatime", now(),
                    "isanswer", 0, "answer", "", "answertime", "", "answername", "", "ispublish", 0));
            return ok("提问成功", null);
        });
        on("student", "qa_list_get", r -> page(r, view(filter(db.where("questions", "StudentId", id(me(r))),
                o -> UserMethods.eq(o, "isanswer", r.s("IsAnswer"))), o -> o.add("qaid", o.get("Id")))));
        on("student", "qa_get", r -> {
            JsonObject q = db.one("questions", "Id", r.l("QaId"), "StudentId", id(me(r)));
            if (q == null) throw fail("问题不存在");
            q.addProperty("seen", true);
            JsonObject o = q.deepCopy();
            o.addProperty("qaid", id(q));
            return ok(o);
        });
    }

    /** Per-question scores of the three exercise types (1 single, 2 multiple, 3 true/false), unless the course sets them. */
    private static final String[] SCORE_KEYS = {"", "RadioScore", "CheckboxScore", "JudgeScore"};
    private static final int[] SCORES = {0, 2, 3, 1};

    private static int score(JsonObject c, int type) {
        return c.has(SCORE_KEYS[type]) ? (int) num(c, SCORE_KEYS[type]) : SCORES[type];
    }

    private List<JsonObject> exercises(JsonObject c) {
        return filter(db.where("exercises", "CourseId", id(c)), o -> num(o, "Type") >= 1 && num(o, "Type") <= 3);
    }

    /** The exam settings of a course as ExamOptionsBean reads them, from its exercises. */
    private JsonObject examOptions(JsonObject c) {
        int[] count = new int[4];
        int total = 0;
        for (JsonObject e : exercises(c)) {
            int t = (int) num(e, "Type");
            count[t]++;
            total += score(c, t);
        }
        JsonObject cls = db.find("classes", num(c, "ClassId"));
        return obj("TrainId", num(c, "TrainId"), "ClassId", num(c, "ClassId"), "CourseId", id(c), "TotalScore", total,
                "Qualified", c.has("Qualified") ? num(c, "Qualified") : (total * 6 + 9) / 10,
                "Duration", c.has("Duration") ? num(c, "Duration") : 60,
                "RadioCount", count[1], "RadioScore", score(c, 1), "CheckboxCount", count[2], "CheckboxScore", score(c, 2),
                "JudgeCount", count[3], "JudgeScore", score(c, 3), "Cameras", cls != null && bool(cls, "IsFace") ? 1 : 0,
                "LimitTime", 0, "CamCount", 0, "CamMinute", 0, "Remark", "请独立完成考试，交卷后显示成绩。");
    }

    private static String sorted(String answer) {
        char[] a = answer.trim().toUpperCase().toCharArray();
        java.util.Arrays.sort(a);
        return new String(a);
    }

    private void exams() {
        on("student", "stu_class_exam_option", r -> {
            sign(r);
            return ok(examOptions(course(r)));
        });
        on("student", "stu_exam_exercise_get", r -> {
            sign(r);
            JsonObject c = course(r);
            return ok(arr(view(exercises(c), e -> {
                JsonArray opts = new JsonArray();
                JsonArray src = e.getAsJsonArray("Options");
                for (int i = 0; src != null && i < src.size(); i++) {
                    JsonObject o = src.get(i).getAsJsonObject();
                    opts.add(obj("Id", i + 1, "Name", str(o, "Name"), "OptNo", str(o, "OptNo"), "ExerciseId", id(e)));
                }
                e.addProperty("ExId", id(e));
                e.addProperty("CourseId", id(c));
                e.add("Options", opts);
                e.remove("Answer");
            })));
        });
        on("student", "stu_class_exam", r -> {
            JsonObject s = sign(r);
            JsonObject c = course(r);
            long stu = num(s, "StudentId");
            List<JsonObject> taken = filter(db.where("exams", "StudentId", stu, "CourseId", id(c)), o -> !bool(o, "Retake"));
            String[] ids = r.s("ExIdList").split(",", -1);
            String[] answers = r.s("ExResultList").split(",", -1);
            List<JsonObject> all = exercises(c);
            if (all.isEmpty()) throw fail("暂无考试题目");
            int score = 0;
            int right = 0;
            for (int i = 0; i < ids.length; i++) {
                JsonObject e = db.one("exercises", "Id", ids[i].trim(), "CourseId", id(c));
                if (e == null || !all.contains(e) || i >= answers.length) continue;
                if (!answers[i].trim().isEmpty() && sorted(answers[i]).equals(sorted(str(e, "Answer")))) {
                    score += score(c, (int) num(e, "Type"));
                    right++;
                }
            }
            boolean pass = score >= num(examOptions(c), "Qualified");
            JsonObject exam = db.add("exams", obj("DateTime", now(), "TrainId", num(s, "TrainId"), "ClassId", num(s, "ClassId"),
                    "StudentId", stu, "CourseId", id(c), "Score", score, "TrueRate", (double) right / all.size(), "IsOk", pass,
                    "Remark", pass ? "合格" : "不合格", "ActionIp", r.s("Ip")));
            return ok("交卷成功", obj("cc", taken.size() + 1, "eid", id(exam), "isok", pass ? 1 : 0, "score", score));
        });
    }

    /** The question types the app offers (TypeId 1 to 7). */
    private static final String[] QA_TYPES = {"", "发票缴费问题", "摄像问题", "学习考试问题", "审核问题", "课程内容", "个人信息", "其它问题"};

    private void addCamera(JsonObject s, Api.Req r, int type, String url, String remark) {
        db.add("cameras", obj("StudentId", num(s, "StudentId"), "TrainId", num(s, "TrainId"), "ClassId", num(s, "ClassId"),
                "CourseId", r.l("CourseId"), "ChapterId", r.l("ChapterId"), "CType", type, "ImageUrl", url,
                "Remark", remark, "DateTime", now()));
    }
}
