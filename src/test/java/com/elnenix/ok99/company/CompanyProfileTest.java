/*
 * Covers the company's profile menu: password change, adding a certificate type, and the payments
 * entry. The two hub overloads log in with a given password (or "123456") and open the hub. Each
 * test clicks through to its screen and checks toasts, then the "users" or "ccerts" records.
 */
package com.elnenix.ok99.company;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.company.My_Core_CompanyActivity_;
import com.elnenix.ok99.ui.activity.company.UserInfoCerEdit_CompanyActivity_;
import com.elnenix.ok99.ui.activity.company.UserInfoCer_CompanyActivity_;
import com.elnenix.ok99.ui.activity.company.UserInfoChange_Company_;
import com.elnenix.ok99.ui.activity.company.UserInfoCompany_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class CompanyProfileTest extends CompanySupport {

    private static My_Core_CompanyActivity_ hub(String company) {
        return hub(company, "123456");
    }

    private static My_Core_CompanyActivity_ hub(String company, String password) {
        companyHome(company, password);
        return start(new Intent(RuntimeEnvironment.getApplication(), My_Core_CompanyActivity_.class));
    }

    /** The company changes its password; a wrong old password is refused by the server. */
    @Test
    public void changePassword() {
        String name = newCompany("cpwd1", "old12345");
        // The hub logs in with the password the account was created with; the default would fail.
        UserInfoChange_Company_ change = clickOpen(hub(name, "old12345"), R.id.text_menu_modify_pwd);
        // Passwords are 8 to 20 letters, digits or underscores.
        type(change, R.id.cet_change_pwd_old, "123456");
        type(change, R.id.cet_change_pwd_new, "abc12345");
        type(change, R.id.cet_change_pwd_new_confirm, "abc12345");
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals(change.getString(R.string.hint_password_error), toast());
        // "wrong1234" has the right format, so the request reaches the server, which refuses it
        // asynchronously; hence the wait.
        type(change, R.id.cet_change_pwd_old, "wrong1234");
        change.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "原密码错误".equals(toast()));
        type(change, R.id.cet_change_pwd_old, "old12345");
        change.findViewById(R.id.btn_submit).performClick();
        waitFor(change::isFinishing);
        // The store now holds the new password for the account.
        assertEquals("abc12345", row("users", "UserName", name).get("Password").getAsString());
    }

    /** The company adds a certificate type from its profile; the type must be chosen first. */
    @Test
    public void addCertificate() {
        String name = newCompany("ccer1");
        UserInfoCompany_ info = clickOpen(hub(name), R.id.text_menu_user);
        UserInfoCer_CompanyActivity_ certs = clickOpen(info, R.id.ob_info_cer);
        UserInfoCerEdit_CompanyActivity_ edit = clickOpen(certs, R.id.btn_add_cer);
        // Submitting before a certificate type is chosen shows the type hint.
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals(edit.getString(R.string.user_info_cer_info1_hint), toast());
        edit.findViewById(R.id.ob_user_major).performClick();
        // Wheel entry 1 is expected to be stored as the TypeName checked below.
        pick(1);
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("特种作业操作证", row("ccerts", "CompanyId", idOf(name)).get("TypeName").getAsString());
        // A newly built certificate screen reloads from the store and lists the type.
        UserInfoCer_CompanyActivity_ again = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoCer_CompanyActivity_.class));
        assertEquals("特种作业操作证", rowsShown(again, 1).get(0).getTypeName());
    }

    /** The payments page is a placeholder that says there is no data. */
    @Test
    public void paymentsPlaceholder() {
        // No account is created here; the test only reads the toast the entry shows.
        clickOpen(hub("company1"), R.id.text_pay_invoice);
        assertEquals("暂无数据", toast());
    }
}
