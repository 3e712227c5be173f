/*
 * Logs in with each role in turn, then restarts the app and checks that the start screen opens
 * that role's home. The user is forgotten between roles, so each restart reflects only the latest
 * log-in.
 */
package com.elnenix.ok99.account;

import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;

import org.junit.Test;

/** The start screen routes by the role saved at the last log-in. */
public class LoadTest extends AccountTest {

    @Test
    public void savedRoleOpensItsHome() {
        startApp();
        nextStarted(logIn(0, "student1", "123456"));
        assertOpens(MainStudentActivity_.class, startApp());
        forgetUser();

        nextStarted(logIn(2, "teacher1", "123456"));
        assertOpens(Main_TeacherActivity_.class, startApp());
        forgetUser();

        nextStarted(logIn(1, "company1", "123456"));
        assertOpens(MainCompanyActivity_.class, startApp());
        forgetUser();

        // An institution logs in through the mail step rather than through the log-in screen.
        nextStarted(proveMail(institution()));
        assertOpens(MainInstitutionActivity_.class, startApp());
    }
}
