/*
 * Drives the identity-verification screen and then the change-password screen for a newly added
 * student, checking every result against the store record that add returned. The record is kept in
 * me and read again with field after each submit, so the assertions see what the app wrote to the
 * server, not what the screen shows. Both screens are opened directly after login by intent.
 */
package com.elnenix.ok99.student;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.user.UserInfoAuthActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoChangePwdActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ProfileTest extends Students {

    /**
     * The password given here must match the one passed to login below, and IdCode starts empty,
     * so only the real name is filled when the verification screen opens.
     */
    private static Object newStudent(String name) {
        return add("users", "{'UserName':'" + name + "','Password':'pass1234','UserType':1,'TrainId':1,'RealName':'赵六',"
                + "'IdCode':'','Mobile':'13900000011','Email':'','RegTime':'2024-04-01 09:00:00'}");
    }

    @Test
    public void editRealNameAndChangePassword() {
        Object me = newStudent("stu_profile");
        login("stu_profile", "pass1234");
        UserInfoAuthActivity_ auth = open(UserInfoAuthActivity_.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoAuthActivity_.class));
        assertEquals("赵六", text(auth, R.id.real_name_et));
        type(auth, R.id.real_name_et, "赵小六");
        // This number differs from the accepted one below only in its last digit, and the test
        // expects the check-digit toast, not a finish.
        type(auth, R.id.idcard_et, "110101199003070012");
        auth.findViewById(R.id.btn_submit).performClick();
        waitToast("身份证号码校验位不正确");
        type(auth, R.id.idcard_et, "110101199003070011");
        auth.findViewById(R.id.btn_submit).performClick();
        waitFor(auth::isFinishing);
        assertEquals("赵小六", field(me, "RealName"));
        assertEquals("110101199003070011", field(me, "IdCode"));

        UserInfoChangePwdActivity_ pwd = open(UserInfoChangePwdActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoChangePwdActivity_.class));
        // Each row is old password, new, confirmation and expected toast: an empty old password, a
        // new one equal to the old, a mismatched confirmation, and a wrong old password, in that
        // order.
        String[][] tries = {{"", "abc12345", "abc12345", "请输入旧密码"}, {"pass1234", "pass1234", "pass1234", "新密码不能与旧密码相同"},
                {"pass1234", "abc12345", "abc12346", "两次输入的密码不一致"}, {"pass4321", "abc12345", "abc12345", "原密码错误"}};
        for (String[] t : tries) {
            type(pwd, R.id.cet_change_pwd_old, t[0]);
            type(pwd, R.id.cet_change_pwd_new, t[1]);
            type(pwd, R.id.cet_change_pwd_new_confirm, t[2]);
            pwd.findViewById(R.id.btn_submit).performClick();
            waitToast(t[3]);
        }
        // None of the rejected tries may have reached the store.
        assertEquals("pass1234", field(me, "Password"));
        // Only the old field is retyped; new and confirmation still hold abc12345 from the last
        // row, so this submit sets the password to abc12345.
        type(pwd, R.id.cet_change_pwd_old, "pass1234");
        pwd.findViewById(R.id.btn_submit).performClick();
        waitFor(pwd::isFinishing);
        assertEquals("abc12345", field(me, "Password"));
    }
}
