/*
 * Recovers a password for a user the test adds itself. An empty mobile is refused on the screen, a
 * mobile that doesn't match the account is refused by the server and leaves the password
 * unchanged, and the matching mobile makes the server replace the stored password.
 */
package com.elnenix.ok99.account;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.User_Pwd_Find_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Recover the password; the server sends a new one to the account's mobile. */
public class PasswordTest extends AccountTest {

    @Test
    public void newPasswordIsSent() {
        // A name of its own, so the users of other tests keep their passwords.
        addRow("users", "{\"UserName\":\"j9forgot\",\"Password\":\"123456\",\"UserType\":1,\"TrainId\":1,"
                + "\"Mobile\":\"13900009903\"}");
        startApp();
        LoginActivity_ login = open(LoginActivity_.class);
        click(login, R.id.btn_login_guide);
        User_Pwd_Find_ find = open(User_Pwd_Find_.class, nextStarted(login));

        type(find, R.id.edit_name, "j9forgot");
        click(find, R.id.btn_ok);
        // The empty-mobile check is local, so its toast is already there.
        assertEquals(find.getString(R.string.hint_mobile_empty), ShadowToast.getTextOfLatestToast());

        type(find, R.id.edit_mobile, "13900009999");
        assertEquals("手机号与账号不符", clickForToast(find, R.id.btn_ok));
        // A refused request must leave the stored password as it was.
        assertEquals("123456", row("users", "UserName", "j9forgot").get("Password").getAsString());

        type(find, R.id.edit_mobile, "13900009903");
        assertEquals("密码已经发送", clickForToast(find, R.id.btn_ok));
        // After success the store holds a different password, though its value is not known here.
        assertNotEquals("123456", row("users", "UserName", "j9forgot").get("Password").getAsString());
    }
}
