/*
 * Covers the teacher side through the company test support and checks it against the store. A
 * teacher logs in, opens the class list behind the live button and opens a class's timetable. The
 * rows are compared with the store's rows for TeacherId 2. A second test checks that a wrong
 * password is refused with the server's message.
 */
package com.elnenix.ok99.teacher;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.company.CompanySupport;
import com.elnenix.ok99.ui.activity.teacher_activity.Class_ScheduleActivity_;
import com.elnenix.ok99.ui.activity.teacher_activity.Live_Activity_;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;
import com.elnenix.ok99.ui.bean.teacher_bean.Class_List_Get_Bean;
import com.elnenix.ok99.ui.bean.teacher_bean.Class_Schedule_List_Bean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class TeacherTest extends CompanySupport {

    /** A teacher logs in, lists the classes they teach and opens a class's timetable. */
    @Test
    public void classesAndTimetable() {
        Intent next = logIn(TEACHER, "teacher1");
        assertEquals(Main_TeacherActivity_.class.getName(), next.getComponent().getClassName());
        Main_TeacherActivity_ main = start(next);
        Live_Activity_ live = clickOpen(main, R.id.zhi_bo);
        List<Class_List_Get_Bean> classes = rowsShown(live, 2);
        // The shown rows must match the store's classes of TeacherId 2, the teacher this account
        // is expected to be.
        assertEquals(rows("classes", "TeacherId", 2).size(), classes.size());
        assertEquals("安全生产管理2024春季班", classes.get(0).getName());
        tapRow(live, 0, R.id.button_ok);
        next = nextStarted(live);
        // The timetable intent carries the tapped class's id; the default 0 would mean the extra
        // is missing.
        assertEquals(1, next.getIntExtra("class_id", 0));
        Class_ScheduleActivity_ schedule = start(next);
        List<Class_Schedule_List_Bean> lessons = rowsShown(schedule, 1);
        // Only the schedules of teacher 2 in class 1 are counted, matching the rows the timetable
        // lists.
        assertEquals(rows("schedules", "TeacherId", 2, "ClassId", 1).size(), lessons.size());
        assertEquals("安全生产法律法规", lessons.get(0).getTrainContent());
    }

    /** A wrong password keeps the teacher on the log-in screen with the server's message. */
    @Test
    public void wrongPassword() {
        submitLogin(TEACHER, "teacher1", "bad-password");
        waitFor(() -> "用户名或密码错误".equals(toast()));
    }
}
