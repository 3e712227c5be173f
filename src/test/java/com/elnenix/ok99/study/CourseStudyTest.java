package com.elnenix.ok99.study;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.CourseChaptersActivity;
import com.elnenix.ok99.ui.activity.study.CourseChaptersActivity_;
import com.elnenix.ok99.ui.activity.study.CourseDetailListActivity_;
import com.elnenix.ok99.ui.activity.study.CourseStudyActivity;
import com.elnenix.ok99.ui.activity.study.CourseStudyActivity_;
import com.elnenix.ok99.ui.activity.study.CourseStudyTextActivity;
import com.elnenix.ok99.ui.activity.study.CourseStudyTextActivity_;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Study the chapters of a course, with the study photo and the study record. */
public class CourseStudyTest extends StudyTest {

    @Test
    public void studyTextChapter() {
        login();
        final JsonObject cls = onlineClass();
        sign(id(cls), 1, 0);
        long course = id(cls.getAsJsonArray("courses").get(0).getAsJsonObject());
        long text = chapters(course);

        CourseChaptersActivity_ chapters = chapters(cls, course);
        RecyclerView rv = list(chapters, 3);
        assertEquals("第一章 导论", rowText(rv, 0, R.id.tv_course_chapter_name));
        assertEquals("1.1 文本学习", rowText(rv, 1, R.id.tv_course_chapter_inner_name));

        // on an emulator (no light sensor, a generic build) study is refused
        tap(rv, 1, 0);
        toast("非法操作，请使用手机学习");

        phone();
        tap(rv, 2, 0);
        // a part whose content is a link is a video
        final CourseStudyActivity_ video = next(chapters, CourseStudyActivity_.class);
        assertEquals("1.2 视频学习", text(video, R.id.tv_course_chapter_name));
        // three stars given to the course are sent as three
        RatingBar stars = video.findViewById(R.id.ratingBar);
        stars.setRating(3);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 3, true);
        waitFor(() -> db().count("goods", "UserId", meId(), "CourseId", course) == 1);
        assertEquals(3, db().one("goods", "UserId", meId(), "CourseId", course).get("GoodType").getAsInt());
        tap(rv, 1, 0);
        final CourseStudyTextActivity_ study = next(chapters, CourseStudyTextActivity_.class);
        assertEquals("1.1 文本学习", text(study, R.id.tv_course_chapter_name));
        // a second of study, no photo yet: the submit asks for the photo and sends nothing
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        study.findViewById(R.id.btn_submit).performClick();
        toast(study.getString(R.string.user_course_take_picture_hint));
        waitFor(() -> db().count("cameras", "StudentId", meId(), "ChapterId", text) >= 1);
        assertEquals(0, db().count("studies", "StudentId", meId()));
        assertEquals(1, db().one("cameras", "StudentId", meId(), "ChapterId", text).get("CType").getAsInt());

        waitFor(() -> study.findViewById(R.id.btn_submit).isEnabled());
        // the photo's record has been answered
        waitFor(() -> (Boolean) field(study, CourseStudyTextActivity.class, "mIsPictureTaken"));
        study.findViewById(R.id.btn_submit).performClick();
        toast("学习记录已提交");
        next(study, CourseChaptersActivity_.class);
        JsonObject record = db().one("studies", "StudentId", meId(), "ChapterId", text);
        assertTrue(record.get("IsStudyFinished").getAsBoolean());
        assertEquals(course, record.get("CourseId").getAsLong());

        // the video part, played by the student: its time counts while it plays, the photo is taken at half of it
        final long part = id(db().one("chapters", "CourseId", course, "Name", "1.2 视频学习"));
        // a tap on the video shows the player's controls, whose button plays it
        View player = video.findViewById(R.id.video_view);
        View controls = video.findViewById(R.id.video_comtrolle);
        player.performClick();
        assertTrue(controls.isShown());
        withText(controls, "播放").performClick();
        waitFor(() -> db().count("cameras", "StudentId", meId(), "ChapterId", part) >= 1);
        waitFor(() -> (Boolean) field(video, CourseStudyActivity.class, "mIsPictureTaken"));
        waitFor(() -> video.findViewById(R.id.btn_submit_course_study).isEnabled());
        // the controls have hidden again; shown by a tap, their button now pauses, and the time stops
        assertFalse(controls.isShown());
        player.performClick();
        withText(controls, "暂停").performClick();
        String time = text(video, R.id.tv_study_total_time);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(time, text(video, R.id.tv_study_total_time));
        assertEquals("学习记录已提交", clickForAnswer(video.findViewById(R.id.btn_submit_course_study)));
        next(video, CourseChaptersActivity_.class);
        assertTrue(db().one("studies", "StudentId", meId(), "ChapterId", part).get("IsStudyFinished").getAsBoolean());
    }

    /** The finished tab lists the parts studied to the end, and no other. */
    @Test
    public void finishedTabListsFinishedParts() {
        login();
        final JsonObject cls = onlineClass();
        sign(id(cls), 1, 0);
        long course = id(cls.getAsJsonArray("courses").get(0).getAsJsonObject());
        JsonObject study = new JsonObject();
        study.addProperty("StudentId", meId());
        study.addProperty("ChapterId", chapters(course));
        study.addProperty("StudyTime", "00:00:02");
        db().add("studies", study);

        CourseChaptersActivity_ chapters = chapters(cls, course);
        withText(chapters.findViewById(R.id.layout_st), "已完成").performClick();
        List<?> tabs = (List<?>) field(chapters, CourseChaptersActivity.class, "mFragments");
        RecyclerView finished = rows(((PullToRefreshRecyclerView) ((Fragment) tabs.get(1)).getView()
                .findViewById(R.id.swipe_refresh_layout)).getRefreshableView(), 2);
        assertEquals(2, ((BaseQuickAdapter) finished.getAdapter()).getData().size());
        assertEquals("1.1 文本学习", rowText(finished, 1, R.id.tv_course_chapter_inner_name));
    }

    /** A chapter with a text part and a video part (2 s each to study); returns the text part's Id. */
    private static long chapters(long course) {
        JsonObject top = new JsonObject();
        top.addProperty("CourseId", course);
        top.addProperty("ParentId", 0);
        top.addProperty("Name", "第一章 导论");
        top.addProperty("IsNeedStudy", true);
        top = db().add("chapters", top);
        long text = part(top, "1.1 文本学习", "<p>安全第一</p>");
        part(top, "1.2 视频学习", "http://localhost/files/intro.mp4");
        return text;
    }

    private static long part(JsonObject top, String name, String content) {
        JsonObject p = new JsonObject();
        p.addProperty("CourseId", top.get("CourseId").getAsLong());
        p.addProperty("ParentId", id(top));
        p.addProperty("Name", name);
        p.addProperty("IsNeedStudy", true);
        p.addProperty("PlanTime", "00:00:02");
        p.addProperty("StudyCotent", content);
        return id(db().add("chapters", p));
    }

    /** From my classes to the chapters of the course. */
    private CourseChaptersActivity_ chapters(final JsonObject cls, final long course) {
        CourseDetailListActivity_ detail = courseDetails(cls);
        RecyclerView courses = rows((RecyclerView) detail.findViewById(R.id.rec_course_detail_list), 1);
        tap(courses, 0, R.id.layout_course_study);
        return next(detail, CourseChaptersActivity_.class);
    }

    /** The device checks of the chapter list pass: Bluetooth, a light sensor, a release build. */
    static void phone() {
        BluetoothAdapter.getDefaultAdapter().setName("phone");
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        ShadowBuild.setFingerprint("ok99/phone/phone:9/PQ1A/1:user/release-keys");
    }
}
