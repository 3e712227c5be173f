/*
 * Logs in as student, company and teacher on the log-in screen and checks the screen each one
 * reaches and the user it caches. It then checks that empty or wrong input is refused, and that an
 * institution is let through only with the mailed code.
 */
package com.elnenix.ok99.account;

import android.content.Intent;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.E_MAIL_Prove_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with each role of the log-in screen (a student ends on the home once the
 * institution is chosen), and the institution's mail code step.
 */
public class LoginTest extends AccountTest {

    @Test
    public void eachRoleLogsIn() {
        startApp();
        Intent next = nextStarted(logIn(0, "student1", "123456"));
        assertOpens(SelectInstitutionsActivity_.class, next);
        // A student gets no "class" extra, while the company's intent below carries
        // "MainCompanyActivity".
        assertNull(next.getStringExtra("class"));
        SelectInstitutionsActivity_ select = open(SelectInstitutionsActivity_.class, next);
        findOk99(select);
        click(select, R.id.confirm_enter_tv);
        assertOpens(MainStudentActivity_.class, nextStarted(select));
        // The user type is the string "1" here, while getUserType() returns ints: 4 for a company
        // and 2 for a teacher.
        assertEquals("1", CacheManager.getInstance().getUserInfo().getUserTpye());
        assertEquals("student1", CacheManager.getInstance().getUserName());
        // The chat name joins role and type: student_1, company_4, teacher_2, train_3.
        assertEquals("student_1", JMessageClient.getMyInfo().getUserName());

        // No forgetUser between roles; each log-in replaces the cached user.
        next = nextStarted(logIn(1, "company1", "123456"));
        assertOpens(SelectInstitutionsActivity_.class, next);
        assertEquals("MainCompanyActivity", next.getStringExtra("class"));
        assertEquals("示例科技有限公司", CacheManager.getInstance().getUserInfo_Company().getName());
        assertEquals(4, CacheManager.getInstance().getUserType());
        assertEquals("company_4", JMessageClient.getMyInfo().getUserName());

        assertOpens(Main_TeacherActivity_.class, nextStarted(logIn(2, "teacher1", "123456")));
        assertEquals(2, CacheManager.getInstance().getUserType());
        assertEquals("teacher_2", JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void wrongInputIsRefused() {
        startApp();
        // The local checks run in order (account, password, captcha) and toast at once, so no wait
        // is needed.
        LoginActivity_ login = logIn(0, "", "123456");
        assertEquals(login.getString(R.string.login_account_input), ShadowToast.getTextOfLatestToast());

        login = logIn(0, "student1", "");
        assertEquals(login.getString(R.string.hint_password_empty), ShadowToast.getTextOfLatestToast());

        login = loginScreen(0, "student1", "123456");
        // Replaces the correct captcha, so only that check fails.
        type(login, R.id.cet_login_auth_code, "####");
        click(login, R.id.btn_login_submit);
        assertEquals(login.getString(R.string.hint_var_code_error), ShadowToast.getTextOfLatestToast());

        // The wrong password reaches the server, so the old toast is cleared before waiting for
        // the answer.
        ShadowToast.reset();
        login = logIn(0, "student1", "654321");
        assertEquals("用户名或密码错误", waitForToast());
        runFor(300);
        // Even after the error, the screen must start nothing and cache no user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(CacheManager.getInstance().getUserInfo());
    }

    @Test
    public void institutionProvesItsMail() {
        startApp();
        Intent intent = nextStarted(logIn(3, "train1", "123456"));
        assertOpens(E_MAIL_Prove_.class, intent);
        E_MAIL_Prove_ prove = open(E_MAIL_Prove_.class, intent);
        assertEquals("train1@example.com", ((TextView) prove.findViewById(R.id.e_mail)).getText().toString());
        clickForAnswer(prove.findViewById(R.id.send_auth_code_bt));
        String code = mailedCode("train1@example.com");
        // A code that surely differs from the mailed one: "111111" if the mail held "000000",
        // otherwise "000000".
        type(prove, R.id.mCode, code.equals("000000") ? "111111" : "000000");
        ShadowToast.reset();
        click(prove, R.id.btn_login_submit);
        assertEquals("验证码错误", waitForToast());
        assertNull(shadowOf(prove).getNextStartedActivity());

        type(prove, R.id.mCode, code);
        click(prove, R.id.btn_login_submit);
        assertOpens(MainInstitutionActivity_.class, nextStarted(prove));
        assertEquals("3", CacheManager.getInstance().getUserInfo().getUserTpye());
        assertEquals("train_3", JMessageClient.getMyInfo().getUserName());
        // A successful proof also marks the mail as verified in the server's store.
        assertTrue(row("users", "UserName", "train1").get("IsValidateMail").getAsBoolean());
    }
}
