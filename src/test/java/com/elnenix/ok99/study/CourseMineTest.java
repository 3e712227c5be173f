/*
 * Drives the chosen-courses screen against the data behind db(). After signing into an online
 * class, it goes from the course detail list to the chosen courses and tries to add both optional
 * courses at once, which the hours limit refuses without writing to selcourses. It then adds one
 * course, sees it listed and stored, and quits it. The steps must run in this order, because the
 * chosen list and the selcourses rows carry over from one step to the next.
 */
package com.elnenix.ok99.study;

import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.CourseDetailListActivity_;
import com.elnenix.ok99.ui.activity.study.CourseMineListActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Choose and quit courses, within the class's hours. */
public class CourseMineTest extends StudyTest {

    @Test
    public void chooseAndQuitCourses() {
        login();
        final JsonObject cls = onlineClass();
        sign(id(cls), 1, 0);
        // Index 1 of the class's courses is the course added later; its Id is what the selcourses
        // lookups check for.
        long first = id(cls.getAsJsonArray("courses").get(1).getAsJsonObject());
        CourseDetailListActivity_ detail = courseDetails(cls);
        detail.findViewById(R.id.btn_submit).performClick();
        final CourseMineListActivity_ courses = next(detail, CourseMineListActivity_.class);
        RecyclerView chosen = rows((RecyclerView) courses.findViewById(R.id.rec_course_list), 1);
        // Submitting before the count shows "2" would act on a screen whose data has not loaded
        // yet.
        waitFor(() -> text(courses, R.id.tv_course_count).equals("2"));

        // both optional courses: 20 hours, more than the class's 14
        courses.findViewById(R.id.btn_submit).performClick();
        RecyclerView offered = rows((RecyclerView) dialogView(R.id.select_list_container), 2);
        tap(offered, 0, 0);
        tap(offered, 1, 0);
        dialogView(R.id.btn_submit).performClick();
        // The refusal text is filled with 14 for both bounds, and the zero count of my selcourses
        // rows shows that the refused choice sent nothing.
        toast(String.format(courses.getString(R.string.least_and_most_course), "14", "14"));
        assertEquals(0, db().count("selcourses", "StudentId", meId()));

        // the dialog has closed: its dismissal is handled before the next tap, as on a device
        ShadowLooper.idleMainLooper();
        courses.findViewById(R.id.btn_submit).performClick();
        offered = rows((RecyclerView) dialogView(R.id.select_list_container), 2);
        // a new dialog, nothing ticked: the first optional course alone
        tap(offered, 0, 0);
        dialogView(R.id.btn_submit).performClick();
        toast("选课成功");
        assertNotNull(db().one("selcourses", "StudentId", meId(), "CourseId", first));
        // After success the chosen list grows from one row to two, with the new course at row 1.
        rows(chosen, 2);
        assertEquals("选修课一", rowText(chosen, 1, R.id.tv_course_name));

        // The quit view on that same row takes the course out again, so its selcourses row is
        // gone.
        tap(chosen, 1, R.id.tv_course_quite);
        toast("退选成功");
        assertNull(db().one("selcourses", "StudentId", meId(), "CourseId", first));
    }
}
