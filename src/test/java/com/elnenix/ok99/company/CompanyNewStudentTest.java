/*
 * Exercises the "new student" tab of the company's add-student screen, which creates a student
 * account in the store. addScreen logs in and opens that screen from the hub, and newStudentTab
 * finds the tab's fragment view. fill and submit then drive the form, with submit returning the
 * toast that its click produced. createStudentAccount follows the form's checks in their fixed
 * order up to a successful submit, then reads the "users" and "files" records. The other tests
 * cover an account name the server refuses and the certificate row's screens.
 */
package com.elnenix.ok99.company;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.company.Add_New_Company_;
import com.elnenix.ok99.ui.activity.company.Add_New_Edit_Company_;
import com.elnenix.ok99.ui.activity.company.My_Core_CompanyActivity_;
import com.elnenix.ok99.ui.activity.company.Student_Add_Company_;
import com.elnenix.ok99.ui.activity.company.Student_List_Company_;
import com.elnenix.ok99.ui.activity.company.UserInfoCerEdit_CompanyActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.Student_AddNew_Company_Fragment_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The company creates a student account on the "new student" tab. */
public class CompanyNewStudentTest extends CompanySupport {

    private static Student_Add_Company_ addScreen(String company) {
        companyHome(company);
        My_Core_CompanyActivity_ hub = start(new Intent(RuntimeEnvironment.getApplication(), My_Core_CompanyActivity_.class));
        return clickOpen(hub, R.id.text_my_student_add);
    }

    /**
     * The add screen hosts several fragments; only the Student_AddNew_Company_Fragment_ one holds
     * this form, and the test fails if it is not attached.
     */
    private static View newStudentTab(Student_Add_Company_ add) {
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof Student_AddNew_Company_Fragment_) return f.getView();
        }
        throw new AssertionError("no new-student tab");
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Earlier toasts are cleared so a message from a previous step cannot be mistaken for this
     * click's.
     */
    private static String submit(View form) {
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        return toast();
    }

    /** Takes the photo with the camera (first entry of the action sheet). */
    private static void takePhoto(View form) {
        form.findViewById(R.id.layout_user_choice_avatar).performClick();
        pickAction(0);
    }

    @Test
    public void createStudentAccount() {
        String name = newCompany("cnew1");
        Student_Add_Company_ add = addScreen(name);
        View form = newStudentTab(add);
        // With nothing filled, the photo is the first thing checked.
        assertEquals(add.getString(R.string.user_info_select_photo), submit(form));
        takePhoto(form);
        // With a photo taken, the account name is the next check.
        assertEquals("学员名称不能为空", submit(form));
        fill(form, R.id.cet_stuname, "cnew_s1");
        fill(form, R.id.cet_stupwd, "654321");
        // Name and password pass, so sex is checked next.
        assertEquals("性别不能为空", submit(form));
        form.findViewById(R.id.ob_user_sex).performClick();
        pick(0);
        fill(form, R.id.cet_realname, "钱新");
        fill(form, R.id.cet_idcode, "110101199001018801");
        // Real name and ID card are not what stops this submit; the location picker is.
        assertEquals("所属地不能为空", submit(form));
        form.findViewById(R.id.ob_user_address).performClick();
        pick(0);
        fill(form, R.id.cet_mobile, "13800008811");
        fill(form, R.id.cet_email, "cnew_s1@example.com");
        fill(form, R.id.cet_qq, "88011");
        // Education is set to wheel entry 1, which the record below holds as Degree "2".
        form.findViewById(R.id.ob_user_education).performClick();
        pick(1);
        form.findViewById(R.id.ob_user_title).performClick();
        pick(0);
        fill(form, R.id.cet_position, "安全员");
        // Study type is the last required choice.
        assertEquals("学习类型不能为空", submit(form));
        // Entry 0 of the study-type picker ends up as StudyType "1" in the record.
        form.findViewById(R.id.tv_cernamelist).performClick();
        pick(0);
        form.findViewById(R.id.btn_submit).performClick();
        // Creating the account goes to the server asynchronously, so the record is read only after
        // the screen finishes.
        waitFor(add::isFinishing);
        JsonObject s = row("users", "UserName", "cnew_s1");
        assertNotNull(s);
        assertEquals("654321", s.get("Password").getAsString());
        assertEquals("钱新", s.get("RealName").getAsString());
        assertEquals("110101199001018801", s.get("IdCode").getAsString());
        // Company holds the company's Name, which newCompany builds as the account name plus "
        // Ltd".
        assertEquals("cnew1 Ltd", s.get("Company").getAsString());
        assertEquals("2", s.get("Degree").getAsString());
        assertEquals("1", s.get("StudyType").getAsString());
        // The avatar path ends in .jpg, and the photo is stored as its own "files" record under
        // that path.
        assertTrue(s.get("Avator").getAsString().endsWith(".jpg"));
        assertNotNull(row("files", "FilePath", s.get("Avator").getAsString()));
        // the new student is the company's
        Student_List_Company_ list = start(new Intent(RuntimeEnvironment.getApplication(), Student_List_Company_.class));
        // The list opens straight from an intent and still shows the new student, because the
        // company stays logged in.
        assertEquals("钱新", rowsShown(list, 1).get(0).getName());
    }

    /** The same account name is refused by the server, and the screen stays open. */
    @Test
    public void takenAccountIsRefused() {
        // The account name already exists in the store before the company tries to use it.
        newStudent("cnew_s2", "孙旧", "110101199001018802");
        Student_Add_Company_ add = addScreen(newCompany("cnew2"));
        View form = newStudentTab(add);
        takePhoto(form);
        fill(form, R.id.cet_stuname, "cnew_s2");
        fill(form, R.id.cet_stupwd, "654321");
        fill(form, R.id.cet_realname, "孙新");
        fill(form, R.id.cet_idcode, "110101199001018803");
        fill(form, R.id.cet_mobile, "13800008812");
        fill(form, R.id.cet_email, "cnew_s2@example.com");
        fill(form, R.id.cet_qq, "88012");
        fill(form, R.id.cet_position, "电工");
        // Every picker is set to entry 0 so that all local checks pass and the request reaches the
        // server.
        int[] pickers = {R.id.ob_user_sex, R.id.ob_user_address, R.id.ob_user_education, R.id.ob_user_title,
                R.id.tv_cernamelist};
        for (int id : pickers) {
            form.findViewById(id).performClick();
            pick(0);
        }
        // The server's reply arrives later, so toasts are cleared first and the wait below polls
        // until the refusal appears.
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "账号已存在".equals(toast()));
        // The existing account keeps its own real name, so the refusal changed nothing.
        assertEquals("孙旧", row("users", "UserName", "cnew_s2").get("RealName").getAsString());
        assertTrue(!add.isFinishing());
    }

    /**
     * The certificate row opens the company's certificates; a row opens the form, which checks its fields;
     * the add button adds one.
     */
    @Test
    public void certificateRowOpensCompanyCertificates() {
        String name = newCompany("cnew3");
        // A certificate is written straight into "ccerts" for this company, so the certificate
        // list has exactly one row to show.
        JsonObject cert = new JsonObject();
        cert.addProperty("CompanyId", idOf(name));
        cert.addProperty("TypeId", "1");
        cert.addProperty("TypeName", "电工证");
        cert.addProperty("CertName", "电工证");
        addRow("ccerts", cert);
        Student_Add_Company_ add = addScreen(name);
        newStudentTab(add).findViewById(R.id.linear_certificate).performClick();
        Add_New_Company_ certs = start(nextStarted(add));
        assertEquals(1, rowsShown(certs, 1).size());
        // childId 0 taps the whole row rather than one of its child views.
        tapRow(certs, 0, 0);
        Add_New_Edit_Company_ edit = start(nextStarted(certs));
        // The certificate number is checked first, then the qualification certificate.
        edit.findViewById(R.id.text_btn).performClick();
        assertEquals("证书编号不能为空", toast());
        type(edit, R.id.edit_number, "DG-01");
        edit.findViewById(R.id.text_btn).performClick();
        assertEquals("资格证书不能为空", toast());

        // the add button opens the company's certificate form; the new certificate joins the list
        UserInfoCerEdit_CompanyActivity_ form = clickOpen(certs, R.id.btn_add_cer);
        form.findViewById(R.id.ob_user_major).performClick();
        // Wheel entry 1 of the major picker is expected to give the type name checked below.
        pick(1);
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        // The list is opened again so it reloads; the new certificate is the second row, after the
        // one written at the start.
        Add_New_Company_ again = start(new Intent(RuntimeEnvironment.getApplication(), Add_New_Company_.class));
        assertEquals("特种作业操作证", rowsShown(again, 2).get(1).getTypeName());
    }
}
