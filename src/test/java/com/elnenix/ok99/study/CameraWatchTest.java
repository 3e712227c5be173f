/*
 * Uses the StudyTest helpers to build one online class whose first course has a text chapter,
 * signs the student up, adds study and exam photo records, then opens the course's photo screen
 * from the course detail list. Re-study from a study photo must open the chapter's text page,
 * finish the photo screen and clear the student's study records for that chapter; re-exam from an
 * exam photo must open the exam and set Retake on the exam record. A second test denies the camera
 * permission and expects a toast with the photo screen left open. myClass sets cls, course and
 * chapter, so it must run before camera and openCameras.
 */
package com.elnenix.ok99.study;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.CourseCameraActivity_;
import com.elnenix.ok99.ui.activity.study.CourseDetailListActivity_;
import com.elnenix.ok99.ui.activity.study.CourseStudyTextActivity_;
import com.elnenix.ok99.ui.activity.study.ExamActivity_;
import com.elnenix.ok99.ui.bean.UserCourseProcess;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photos taken while studying and in exams, and re-study / re-exam from them. */
public class CameraWatchTest extends StudyTest {

    /**
     * Set by myClass and read by camera and openCameras; each test builds its own class.
     */
    private JsonObject cls;
    private long course;
    private long chapter;

    /** An online class with a chapter of text in its required course; the student has paid for it. */
    private void myClass() {
        login();
        cls = onlineClass();
        // The first course of the class is the one whose photo screen the tests open.
        course = id(cls.getAsJsonArray("courses").get(0).getAsJsonObject());
        JsonObject top = new JsonObject();
        top.addProperty("CourseId", course);
        top.addProperty("ParentId", 0);
        top.addProperty("Name", "第一章");
        // The top chapter, with ParentId 0, is the parent of the studied chapter.
        long topId = id(db().add("chapters", top));
        JsonObject ch = new JsonObject();
        ch.addProperty("CourseId", course);
        ch.addProperty("ParentId", topId);
        ch.addProperty("Name", "1.1 权利和义务");
        // The studied chapter is a required one with text content, which is the page re-study
        // opens.
        ch.addProperty("IsNeedStudy", true);
        ch.addProperty("Sort", "1");
        ch.addProperty("PlanTime", "00:03:00");
        ch.addProperty("StudyCotent", "<p>从业人员的权利和义务</p>");
        chapter = id(db().add("chapters", ch));
        sign(id(cls), 1, 0);
    }

    private void camera(int type, String remark) {
        JsonObject c = new JsonObject();
        c.addProperty("StudentId", meId());
        c.addProperty("TrainId", 1);
        c.addProperty("ClassId", id(cls));
        c.addProperty("CourseId", course);
        // Only type 1 photos point at the chapter; other types carry ChapterId 0.
        c.addProperty("ChapterId", type == 1 ? chapter : 0);
        c.addProperty("CType", type);
        c.addProperty("ImageUrl", "http://localhost/files/photo1.jpg");
        c.addProperty("Remark", remark);
        c.addProperty("DateTime", "2024-03-05 20:01:00");
        db().add("cameras", c);
    }

    private CourseCameraActivity_ openCameras() {
        CourseDetailListActivity_ detail = courseDetails(cls);
        RecyclerView courses = rows((RecyclerView) detail.findViewById(R.id.rec_course_detail_list), 1);
        // Finds the row whose course id matches this course and taps its camera view, not the
        // whole row.
        tap(courses, row(courses, new Item() {
            @Override
            public boolean is(Object item) {
                return ((UserCourseProcess) item).getCourseId() == course;
            }
        }), R.id.layout_course_camera);
        return next(detail, CourseCameraActivity_.class);
    }

    private static RecyclerView tab(CourseCameraActivity_ screen, int position) {
        // Selecting the tab first, then taking that position's fragment from the adapter, gives
        // the list of the shown tab.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_tab_page);
        pager.setCurrentItem(position);
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        // The list is unwrapped from the fragment's pull-to-refresh view and awaited before its
        // rows are read.
        return rows(((PullToRefreshRecyclerView) f.getView().findViewById(R.id.swipe_refresh_layout)).getRefreshableView(), 1);
    }

    @Test
    public void restudyAndReexamFromPhotos() {
        myClass();
        camera(1, "学习抓拍j11");
        camera(2, "考试抓拍j11");
        // A study record for the chapter, so the test can check that re-study removes it.
        JsonObject study = new JsonObject();
        study.addProperty("StudentId", meId());
        study.addProperty("ClassId", id(cls));
        study.addProperty("CourseId", course);
        study.addProperty("ChapterId", chapter);
        study.addProperty("StudyTime", "00:03:00");
        db().add("studies", study);
        JsonObject exam = new JsonObject();
        exam.addProperty("StudentId", meId());
        exam.addProperty("ClassId", id(cls));
        exam.addProperty("CourseId", course);
        exam.addProperty("Score", 40);
        // add returns the stored record with its Id, which the Retake check at the end looks up.
        exam = db().add("exams", exam);

        // study photos: re-study the chapter of the photo, which opens its text page
        CourseCameraActivity_ screen = openCameras();
        RecyclerView studies = tab(screen, 0);
        assertEquals("学习抓拍j11", rowText(studies, 0, R.id.tv_camera_watch_info));
        assertEquals("我要重学", rowText(studies, 0, R.id.tv_camera_restudy));
        tap(studies, 0, R.id.tv_camera_restudy);
        // Re-study asks for confirmation in a dialog first.
        clickDialogText(screen.getString(R.string.positive));
        CourseStudyTextActivity_ text = next(screen, CourseStudyTextActivity_.class);
        // The photo screen finishes as the text page opens.
        assertTrue(screen.isFinishing());
        // No study record for this chapter may remain after re-study.
        assertEquals(0, db().count("studies", "StudentId", meId(), "ChapterId", chapter));
        // The text page is closed so the photo screen can be opened again for the exam tab.
        text.finish();

        // exam photos: re-exam opens the exam
        screen = openCameras();
        RecyclerView exams = tab(screen, 1);
        assertEquals("考试抓拍j11", rowText(exams, 0, R.id.tv_camera_watch_info));
        assertEquals("我要重考", rowText(exams, 0, R.id.tv_camera_restudy));
        tap(exams, 0, R.id.tv_camera_restudy);
        clickDialogText(screen.getString(R.string.positive));
        next(screen, ExamActivity_.class).finish();
        // The exam record found by its Id must now have Retake set.
        assertTrue(db().one("exams", "Id", id(exam)).get("Retake").getAsBoolean());
    }

    @Test
    public void noCameraPermissionNoRestudy() {
        myClass();
        camera(1, "学习抓拍j11");
        CourseCameraActivity_ screen = openCameras();
        RecyclerView studies = tab(screen, 0);
        // The permission is denied after the list has loaded and before the tap, so only the
        // re-study step meets it.
        shadowOf(RuntimeEnvironment.application).denyPermissions(Manifest.permission.CAMERA);
        tap(studies, 0, R.id.tv_camera_restudy);
        clickDialogText(screen.getString(R.string.positive));
        toast(screen.getString(R.string.no_camera_permissions));
        // Without the camera permission the photo screen must stay open.
        assertTrue(!screen.isFinishing());
    }
}
