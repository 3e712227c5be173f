/*
 * Robolectric tests of the student's profile screens, each run for a fresh student made by
 * `newStudent` and logged in by name. The first edits the base profile and the avatar. A submit
 * with nothing changed only shows a hint, and a real change finishes the screen and updates both
 * the stored user row and `AccountManager`'s cached user. Another test destroys a screen whose sex
 * picker is still open and checks that a new screen shows a new picker. The last changes
 * `MyMobile` with an SMS code plus an on-screen captcha, then `Mobile` through the contact screen
 * with an SMS code, with wrong codes rejected before right ones.
 */
package com.elnenix.ok99.student;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManagerGlobal;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.user.UserInfoAvatarActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoBaseActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoContactMobileActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoEmailActivity_;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The student edits the base profile, the avatar and both mobile numbers. */
public class UserInfoTest extends Students {

    /**
     * `Mobile` and `MyMobile` get different numbers so each test can tell which one a screen shows
     * and changes; the row is returned so its fields can be read back later.
     */
    private static Object newStudent(String name) {
        return add("users", "{'UserName':'" + name + "','Password':'123456','UserType':1,'TrainId':1,'RealName':'钱七',"
                + "'Mobile':'13900000031','MyMobile':'13900000032','Telephone':'010-1111','QQ':'1111','Company':'','Position':'','Address':'','PostCode':'','RegTime':'2024-04-01 09:00:00'}");
    }

    /**
     * Opens a screen with a bare intent on the application context, with no extras.
     */
    private static <T extends android.app.Activity> T screen(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    @Test
    public void editBaseInfoAndAvatar() {
        // Each test uses its own user name, so rows written by one test never match another's
        // lookups.
        Object me = newStudent("stu_c11a");
        login("stu_c11a");
        UserInfoBaseActivity_ base = screen(UserInfoBaseActivity_.class);
        assertEquals("010-1111", text(base, R.id.cet_user_tel));
        // A submit with the profile unchanged is refused with the `hint_input_info` toast.
        base.findViewById(R.id.btn_submit).performClick();
        waitToast(base.getString(R.string.hint_input_info));
        type(base, R.id.cet_user_tel, "010-2222");
        type(base, R.id.cet_user_address, "北京市海淀区1号");
        base.findViewById(R.id.btn_submit).performClick();
        // The screen finishing is the sign that the save succeeded; only after that are the row
        // and the cached user compared.
        waitFor(base::isFinishing);
        assertEquals("010-2222", field(me, "Telephone"));
        assertEquals("北京市海淀区1号", field(me, "Address"));
        assertEquals("北京市海淀区1号", AccountManager.getInstance().getUserInfo().getAddress());

        UserInfoAvatarActivity_ avatar = screen(UserInfoAvatarActivity_.class);
        // A submit before any photo is chosen is refused with a prompt to select one.
        avatar.findViewById(R.id.btn_submit).performClick();
        waitToast(avatar.getString(R.string.user_info_select_photo));
        File photo = picture();
        avatar.findViewById(R.id.layout_user_choice_avatar).performClick();
        // Choosing the picker's second action fills in the picture, whose path then shows in
        // `tv_user_avatar_name`.
        pickAction(1);
        waitText(avatar, R.id.tv_user_avatar_name, photo.getPath());
        assertEquals("修改成功", clickForAnswer(avatar.findViewById(R.id.btn_submit)));
        String url = field(me, "Avator");
        // The saved avatar is a URL under `/files/`, and exactly one `files` row has that path.
        assertTrue(url, url.contains("/files/"));
        assertEquals(url, AccountManager.getInstance().getUserInfo().getAvator());
        assertEquals(1, store().count("files", "FilePath", url));
    }

    /** A picker still open when its screen is destroyed keeps no other screen's picker from showing. */
    @Test
    public void pickerAfterDestroyedScreen() {
        newStudent("stu_c11c");
        login("stu_c11c");
        // The screen is built through a controller so the test can pause, stop and destroy it
        // while its picker is still showing.
        ActivityController<UserInfoBaseActivity_> first = Robolectric.buildActivity(UserInfoBaseActivity_.class).setup();
        first.get().findViewById(R.id.ob_user_sex).performClick();
        Dialog left = ShadowDialog.getLatestDialog();
        assertTrue(left.isShowing());
        first.pause().stop().destroy();
        // as the platform does when it destroys an activity: the windows left on its token are removed
        WindowManagerGlobal.getInstance().closeAll(first.get().getActivityToken(), "UserInfoBaseActivity_", "Activity");
        screen(UserInfoBaseActivity_.class).findViewById(R.id.ob_user_sex).performClick();
        // The sex picker of the new screen must be a different dialog from the one left on the
        // destroyed screen.
        assertNotSame(left, ShadowDialog.getLatestDialog());
        pick(0);
    }

    @Test
    public void changeBothMobiles() {
        Object me = newStudent("stu_c11b");
        login("stu_c11b");
        UserInfoEmailActivity_ login = screen(UserInfoEmailActivity_.class);
        // This screen shows `MyMobile` (13900000032), not `Mobile`.
        assertEquals("13900000032", text(login, R.id.cet_user_mobile));
        login.findViewById(R.id.btn_submit).performClick();
        waitToast("输入的手机号不能和当前手机号一致");
        type(login, R.id.cet_user_mobile, "13900000033");
        // `clickForAnswer` waits for the reply to the send-code click; `smsCode` then reads the
        // code sent to the new number.
        clickForAnswer(login.findViewById(R.id.view_user_send_auth_code));
        String code = smsCode("13900000033");
        type(login, R.id.cet_user_auth_code, code);
        // With a right SMS code but a wrong captcha, the submit is refused and `MyMobile` keeps
        // its old value.
        type(login, R.id.cet_local_auth_code, "zzzz");
        login.findViewById(R.id.btn_submit).performClick();
        waitToast(login.getString(R.string.hint_var_code_error));
        assertEquals("13900000032", field(me, "MyMobile"));
        // The right captcha is read from the `ValidationCode` view on the screen.
        type(login, R.id.cet_local_auth_code, captcha((ValidationCode) login.findViewById(R.id.cv_user_auth_code)));
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(login::isFinishing);
        assertEquals("13900000033", field(me, "MyMobile"));

        UserInfoEmailActivity_ again = screen(UserInfoEmailActivity_.class);
        assertEquals("13900000033", text(again, R.id.cet_user_mobile));
        again.findViewById(R.id.view_change).performClick();
        UserInfoContactMobileActivity_ contact = follow(again, UserInfoContactMobileActivity_.class);
        contact.findViewById(R.id.view_user_send_auth_code).performClick();
        waitToast("输入的手机号不能和当前手机号一致");
        type(contact, R.id.tv_user_contact_mobile, "13900000034");
        clickForAnswer(contact.findViewById(R.id.view_user_send_auth_code));
        // The wrong code is chosen so it always differs from the one sent: if "000000" was sent,
        // "111111" is typed; otherwise "000000" is typed.
        type(contact, R.id.cet_user_contact_auth_code, "000000".equals(smsCode("13900000034")) ? "111111" : "000000");
        contact.findViewById(R.id.btn_submit).performClick();
        waitToast("验证码错误");
        type(contact, R.id.cet_user_contact_auth_code, smsCode("13900000034"));
        contact.findViewById(R.id.btn_submit).performClick();
        waitFor(contact::isFinishing);
        // `Mobile` changes in both the stored row and the cached user, while `MyMobile` was the
        // number changed earlier.
        assertEquals("13900000034", field(me, "Mobile"));
        assertEquals("13900000034", AccountManager.getInstance().getUserInfo().getMobile());
    }
}
