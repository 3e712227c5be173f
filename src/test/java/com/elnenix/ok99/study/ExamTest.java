/*
 * Covers the exam path of a course. The first test needs a face check first (IsFace). The face
 * dialog refuses until the detail screen holds a photo file; then the exam is scored from three
 * seeded exercises, saved to exams, and listed in the exam records. The second test shows that the
 * exam is refused while a chapter part is still unstudied, and that a class studied on site opens
 * a lecture card instead. detail() captures the intent My classes starts, so one test can start
 * the detail screen twice from the same intent.
 */
package com.elnenix.ok99.study;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.CourseDetailListActivity;
import com.elnenix.ok99.ui.activity.study.CourseDetailListActivity_;
import com.elnenix.ok99.ui.activity.study.ExamActivity_;
import com.elnenix.ok99.ui.activity.study.ExamRecordActivity_;
import com.elnenix.ok99.ui.activity.study.HearLectureCardActivity_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.view.dialog.widget.custom.FaceAuthDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The face check, the exam and its records; the lecture card of a class studied on site. */
public class ExamTest extends StudyTest {

    @Test
    public void faceCheckExamAndRecords() {
        login();
        JsonObject cls = onlineClass();
        // With IsFace set, the exam entry first shows FaceAuthDialog.
        db().set("classes", id(cls), "IsFace", true);
        sign(id(cls), 1, 0);
        long course = id(cls.getAsJsonArray("courses").get(0).getAsJsonObject());
        // Types 1, 2 and 3 are the single, multiple and judge questions, each checked against its
        // own section below; answers name option numbers, and AC means both A and C.
        long single = exercise(course, 1, "安全第一的含义", "A", "A", "正确", "B", "错误");
        long multiple = exercise(course, 2, "个人防护用品有", "AC", "A", "安全帽", "B", "拖鞋", "C", "护目镜");
        long judge = exercise(course, 3, "可以违章作业", "B", "A", "正确", "B", "错误");

        MyClassActivity_ mine = Robolectric.buildActivity(MyClassActivity_.class).setup().get();
        // The intent is kept and started again later to reach the exam records.
        Intent detailIntent = detail(mine, cls);
        final CourseDetailListActivity_ detail = start(detailIntent);
        RecyclerView courses = rows((RecyclerView) detail.findViewById(R.id.rec_course_detail_list), 1);
        tap(courses, 0, R.id.layout_course_examination);
        // the face check: checking before the camera has taken its photo asks for the photo first
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FaceAuthDialog);
        View auth = dialogView(R.id.btn_auth);
        auth.performClick();
        toast("请先拍照");
        // mFaceAuthfile is read by reflection; it stays null until the camera has delivered the
        // photo, and only then does the second tap pass.
        waitFor(() -> field(detail, CourseDetailListActivity.class, "mFaceAuthfile") != null);
        auth.performClick();
        toast("人脸验证成功");
        assertNotNull(db().one("faceauths", "StudentId", meId(), "CourseId", course));
        // The face photo is stored as a cameras row with CType 3.
        assertEquals(1, db().count("cameras", "StudentId", meId(), "CType", 3));

        final ExamActivity_ exam = next(detail, ExamActivity_.class);
        // The commit layout appears once the questions have loaded, so the score texts are read
        // only after that.
        waitFor(() -> exam.findViewById(R.id.layout_commit).getVisibility() == View.VISIBLE);
        assertEquals("总分：6分", text(exam, R.id.total_score_tv));
        assertEquals("合格分数：4分", text(exam, R.id.qualified_score_tv));
        assertEquals("多选题（共1题，每题3分）", text(exam, R.id.multiple_choice_title));
        // Single picks A (right), multiple picks A and C (right), judge picks A while the answer
        // is B (wrong). From the asserts, total 6 with multiple worth 3 and a score of 5 puts
        // judge at 1 and single at 2: 2 + 3 = 5, which reaches the pass mark of 4.
        choose(exam, R.id.single_choice_recycleview, 0);
        choose(exam, R.id.multiple_choice_recycleview, 0, 2);
        choose(exam, R.id.true_or_false_choice_recycleview, 0);
        exam.findViewById(R.id.commit_tv).performClick();
        clickDialogText(exam.getString(R.string.positive));
        waitFor(() -> db().count("exams", "StudentId", meId()) == 1);
        JsonObject record = db().one("exams", "StudentId", meId());
        assertEquals(5, record.get("Score").getAsInt());
        assertTrue(record.get("IsOk").getAsBoolean());
        waitFor(() -> dialogShows("本次考试成绩：5分，合格"));
        clickDialogText(exam.getString(R.string.positive));
        // The positive button of the result dialog closes the exam screen.
        assertTrue(exam.isFinishing());

        CourseDetailListActivity_ again = start(detailIntent);
        courses = rows((RecyclerView) again.findViewById(R.id.rec_course_detail_list), 1);
        // The exam record view of the same course row lists the one saved attempt.
        tap(courses, 0, R.id.layout_course_exam_record);
        ExamRecordActivity_ records = next(again, ExamRecordActivity_.class);
        RecyclerView list = rows((RecyclerView) records.findViewById(R.id.rec_exam_record_list), 1);
        assertEquals("分数:5", rowText(list, 0, R.id.score_tv));
        assertEquals("合格", rowText(list, 0, R.id.tv_course_exam_record_desc));
    }

    @Test
    public void examNeedsAllChaptersAndLectureCard() {
        login();
        JsonObject cls = onlineClass();
        sign(id(cls), 1, 0);
        long course = id(cls.getAsJsonArray("courses").get(0).getAsJsonObject());
        // A heading and one part with a one-minute plan time but no studies row leave the chapter
        // unstudied, so the exam tap only shows the tong toast.
        JsonObject top = new JsonObject();
        top.addProperty("CourseId", course);
        top.addProperty("ParentId", 0);
        top.addProperty("Name", "第一章");
        top = db().add("chapters", top);
        JsonObject part = new JsonObject();
        part.addProperty("CourseId", course);
        part.addProperty("ParentId", id(top));
        part.addProperty("Name", "1.1");
        part.addProperty("PlanTime", "00:01:00");
        db().add("chapters", part);
        exercise(course, 3, "可以违章作业", "B", "A", "正确", "B", "错误");

        MyClassActivity_ mine = Robolectric.buildActivity(MyClassActivity_.class).setup().get();
        CourseDetailListActivity_ detail = start(detail(mine, cls));
        RecyclerView courses = rows((RecyclerView) detail.findViewById(R.id.rec_course_detail_list), 1);
        tap(courses, 0, R.id.layout_course_examination);
        toast(detail.getString(R.string.tong));

        // a class studied on site (the seed's classes): the lecture card
        sign(1, 1, 0);
        mine = Robolectric.buildActivity(MyClassActivity_.class).setup().get();
        // Class 1 is one of the seed's classes; the detail screen is not opened, the lecture card
        // is.
        tapClass(mine, 2, 1);
        HearLectureCardActivity_ card = next(mine, HearLectureCardActivity_.class);
        assertEquals(card.getString(R.string.hear_lecture_card_on_site), text(card, R.id.text_class_hour));
    }

    /** The course detail list that my classes opens for the class. */
    private static Intent detail(MyClassActivity_ mine, final JsonObject cls) {
        // The intent is only checked and returned, not started, so the caller decides when to
        // start it.
        tapClass(mine, 1, id(cls));
        Intent intent = nextStarted(mine);
        assertEquals(CourseDetailListActivity_.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Ticks the options of the only question of a section. */
    private static void choose(ExamActivity_ exam, int section, int... options) {
        // Each section holds one question; its option list is found inside the question's row at
        // position 0.
        RecyclerView questions = rows((RecyclerView) exam.findViewById(section), 1);
        RecyclerView opts = rows((RecyclerView) questions.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.options_recycleview), 2);
        // Options are tapped by their row index, in the order given.
        for (int o : options) tap(opts, o, 0);
    }

    /** An exercise of the course: type, question, answer, then option numbers and texts. */
    private static long exercise(long course, int type, String name, String answer, String... options) {
        JsonObject e = new JsonObject();
        e.addProperty("CourseId", course);
        e.addProperty("Type", type);
        e.addProperty("Name", name);
        e.addProperty("Answer", answer);
        JsonArray opts = new JsonArray();
        // options alternate option number and text, so they must come in pairs; each pair becomes
        // one entry of Options.
        for (int i = 0; i < options.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("OptNo", options[i]);
            o.addProperty("Name", options[i + 1]);
            opts.add(o);
        }
        e.add("Options", opts);
        return id(db().add("exercises", e));
    }
}
