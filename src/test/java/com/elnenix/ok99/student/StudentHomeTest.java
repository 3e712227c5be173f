/*
 * Logs in and opens the student home screen, then waits until the institution's name and contact
 * are shown, three sections are visible and the account holds its backlog. The four conditions are
 * polled together because each one loads separately.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class StudentHomeTest extends Students {

    @Test
    public void homeShowsInstitutionBannerNoticesHotCourseAndToDo() {
        login("student1");
        final MainStudentActivity_ home = open(MainStudentActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainStudentActivity_.class));
        waitText(home, R.id.text_title, "示例安全培训中心");
        assertEquals("王管理", text(home, R.id.contact));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three views must be visible and the backlog non-null in the same poll before
                // the wait ends.
                return home.linear_tsv.getVisibility() == View.VISIBLE && home.linear_newest.getVisibility() == View.VISIBLE
                        && home.auto.getVisibility() == View.VISIBLE && AccountManager.getInstance().getUserBackLog() != null;
            }
        });
        // The seed is expected to yield exactly one entry in XT_ID.
        assertEquals(1, home.XT_ID.length);
    }
}
