package com.elnenix.ok99.company;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.company.My_Core_CompanyActivity_;
import com.elnenix.ok99.ui.activity.company.UserInfoAvatarCompany_;
import com.elnenix.ok99.ui.activity.company.UserInfoBaseCompany_;
import com.elnenix.ok99.ui.activity.company.UserInfoCompany_;
import com.elnenix.ok99.ui.activity.company.UserInfoContactMobileCompany_;
import com.elnenix.ok99.ui.activity.company.UserInfoEmailCompany_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company's base info, logo and contact mobile, from its profile menu. */
public class CompanyInfoTest extends CompanySupport {

    /**
     * Seeds a fresh company user (type 4, train 1) with a validated email under the given name and
     * mobile, so tests do not share rows. It logs that company in and returns the profile menu
     * opened from the hub.
     */
    private static UserInfoCompany_ menu(String name, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("UserName", name);
        u.addProperty("Password", "123456");
        u.addProperty("UserType", 4);
        u.addProperty("TrainId", 1);
        u.addProperty("Name", name + " Ltd");
        u.addProperty("Mobile", mobile);
        u.addProperty("Email", name + "@example.com");
        u.addProperty("IsValidateMail", true);
        addRow("users", u);
        companyHome(name);
        My_Core_CompanyActivity_ hub = start(new Intent(RuntimeEnvironment.getApplication(), My_Core_CompanyActivity_.class));
        return clickOpen(hub, R.id.text_menu_user);
    }

    @Test
    public void baseInfoAndLogo() {
        UserInfoCompany_ menu = menu("cinfo1", "13900000050");
        UserInfoBaseCompany_ base = clickOpen(menu, R.id.ob_info_base);
        assertEquals("cinfo1 Ltd", text(base, R.id.edit_name));
        type(base, R.id.edit_contact, "孙联系");
        type(base, R.id.edit_telephone, "010-77778888");
        type(base, R.id.edit_address, "西单路9号");
        base.findViewById(R.id.btn_submit).performClick();
        // Saving happens in the background, and the screen finishes only once it is done.
        waitFor(base::isFinishing);
        JsonObject u = row("users", "UserName", "cinfo1");
        assertEquals("孙联系", u.get("Contact").getAsString());
        assertEquals("西单路9号", u.get("Address").getAsString());
        // The telephone is read from the cached AccountManager info, so the save must update the
        // local copy as well as the users row.
        assertEquals("010-77778888", AccountManager.getInstance().getUserInfo_Company().getTelephone());

        UserInfoAvatarCompany_ logo = clickOpen(menu, R.id.ob_info_avatar);
        logo.findViewById(R.id.btn_submit).performClick();
        // Submitting before a photo is chosen must show the select-photo toast.
        assertEquals(logo.getString(R.string.user_info_select_photo), toast());
        File photo = picture();
        logo.findViewById(R.id.layout_user_choice_avatar).performClick();
        // Action 1 of the chooser picks the file from picture(), whose path the screen then shows.
        pickAction(1);
        assertEquals(photo.getPath(), text(logo, R.id.tv_user_avatar_name));
        assertEquals("修改成功", clickForAnswer(logo.findViewById(R.id.btn_submit)));
        String url = row("users", "UserName", "cinfo1").get("LogoUrl").getAsString();
        // The stored LogoUrl must be under /files/, be the same URL the account cache holds, and
        // match a files row.
        assertTrue(url, url.contains("/files/"));
        assertEquals(url, AccountManager.getInstance().getUserInfo_Company().getLogoUrl());
        assertTrue(row("files", "FilePath", url) != null);
    }

    @Test
    public void changeContactMobile() {
        UserInfoCompany_ menu = menu("cinfo2", "13900000052");
        UserInfoEmailCompany_ email = clickOpen(menu, R.id.ob_info_email);
        assertEquals("cinfo2@example.com", text(email, R.id.tv_user_contact_email));
        assertEquals(email.getString(R.string.user_info_email_auth_yes), text(email, R.id.tv_user_contact_email_auth_status));
        UserInfoContactMobileCompany_ mobile = clickOpen(email, R.id.view_change);
        type(mobile, R.id.tv_user_contact_mobile, "13900000051");
        clickForAnswer(mobile.findViewById(R.id.view_user_send_auth_code));
        // The code is read from the codes row stored for the new number.
        String code = row("codes", "Target", "13900000051").get("Code").getAsString();
        // Enters a code that is certain to be wrong: 111111 if the real code is 000000, otherwise
        // 000000.
        type(mobile, R.id.cet_user_contact_auth_code, "000000".equals(code) ? "111111" : "000000");
        mobile.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        type(mobile, R.id.cet_user_contact_auth_code, code);
        mobile.findViewById(R.id.btn_submit).performClick();
        // With the right code the screen closes, after which both the users row and the cache must
        // hold the new number.
        waitFor(mobile::isFinishing);
        assertEquals("13900000051", row("users", "UserName", "cinfo2").get("Mobile").getAsString());
        assertEquals("13900000051", AccountManager.getInstance().getUserInfo_Company().getMobile());
        // A fresh screen now treats the new number as current. Requesting a code without typing
        // another number is refused with the same-number toast.
        UserInfoContactMobileCompany_ again = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoContactMobileCompany_.class));
        again.findViewById(R.id.view_user_send_auth_code).performClick();
        assertEquals("输入的手机号不能和当前手机号一致", toast());
    }
}
