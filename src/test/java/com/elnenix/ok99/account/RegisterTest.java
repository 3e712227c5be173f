/*
 * Opens registration from the log-in screen and fills in a form inside the fragment for each role.
 * A company is refused with a wrong SMS code and accepted with the mailed one, which closes the
 * screen. A teacher is refused on mismatched passwords and then taken straight to the teacher
 * home.
 */
package com.elnenix.ok99.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.RegistActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.RegistFragment_;
import com.elnenix.ok99.ui.activity.institution.chat.TeacherFragment_;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register as a company on its tab (with the SMS code) or as a teacher. */
public class RegisterTest extends AccountTest {

    @Test
    public void companyRegisters() {
        RegistActivity_ regist = openRegister();
        View form = fragment(regist, RegistFragment_.class).getView();
        // The tab strip is the first child of st_layout, and index 1 is the tab whose form
        // registers user type 4.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) form.findViewById(R.id.st_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        fill(form, R.id.account_et, "j9student");
        fill(form, R.id.use_name, "周五");
        fill(form, R.id.psw_et, "abc123");
        fill(form, R.id.psw_et2, "abc123");
        fill(form, R.id.idcard_et, "110101199003070038");
        fill(form, R.id.idcard_et2, "110101199003070038");
        fill(form, R.id.phone_et, "13900009901");
        fill(form, R.id.email_et, "j9student@example.com");
        // The captcha is read from the view's mCode field, as on the log-in screen.
        fill(form, R.id.auth_code_et, (String) field(form.findViewById(R.id.regist_auth_code_vc), "mCode"));
        ShadowToast.reset();
        form.findViewById(R.id.send_auth_code_bt).performClick();
        // The send toast names the number the code went to.
        assertEquals("验证码已发送至13900009901", waitForToast());
        String code = mailedCode("13900009901");

        // Same trick as for the mail code: a value sure to differ from the sent one.
        fill(form, R.id.phone_auth_code_et, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(form, R.id.regist_bt));
        // A refused registration adds no row.
        assertNull(row("users", "UserName", "j9student"));

        fill(form, R.id.phone_auth_code_et, code);
        assertEquals("注册成功", clickForToast(form, R.id.regist_bt));
        // A successful registration closes the register screen.
        assertTrue(regist.isFinishing());
        assertEquals("周五", row("users", "UserName", "j9student").get("RealName").getAsString());
        assertEquals(4, row("users", "UserName", "j9student").get("UserType").getAsInt());
    }

    @Test
    public void teacherRegisters() {
        RegistActivity_ regist = openRegister();
        View form = fragment(regist, TeacherFragment_.class).getView();
        fill(form, R.id.account_et, "j9teacher");
        fill(form, R.id.psw_et, "abc123");
        // The code is sent and filled in first, so only the password confirmation fails.
        fill(form, R.id.psw_et2, "abc124");
        fill(form, R.id.phone_et, "13900009902");
        fill(form, R.id.email_et, "j9teacher@example.com");
        fill(form, R.id.auth_code_et, (String) field(form.findViewById(R.id.regist_auth_code_vc), "mCode"));
        form.findViewById(R.id.send_auth_code_bt).performClick();
        fill(form, R.id.phone_auth_code_et, mailedCode("13900009902"));
        form.findViewById(R.id.regist_bt).performClick();
        // A local check, so the toast is compared without waiting.
        assertEquals(regist.getString(R.string.hint_confirm_password_not), ShadowToast.getTextOfLatestToast());

        fill(form, R.id.psw_et2, "abc123");
        form.findViewById(R.id.regist_bt).performClick();
        // A teacher registration goes straight to the teacher home.
        assertOpens(Main_TeacherActivity_.class, nextStarted(regist));
        assertEquals(2, row("users", "UserName", "j9teacher").get("UserType").getAsInt());
    }

    private static RegistActivity_ openRegister() {
        startApp();
        LoginActivity_ login = open(LoginActivity_.class);
        click(login, R.id.btn_login_register);
        return open(RegistActivity_.class, nextStarted(login));
    }

    private static Fragment fragment(RegistActivity_ regist, Class<?> type) {
        // Returns the first fragment of the given type; if none is present, the AssertionError
        // names the type.
        for (Fragment f : regist.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Like AccountTest's clickForToast, but finds the view inside a fragment's layout rather than
     * an activity.
     */
    private static String clickForToast(View form, int id) {
        ShadowToast.reset();
        form.findViewById(id).performClick();
        return waitForToast();
    }
}
