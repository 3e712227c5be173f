/*
 * Tests the company's student management: the bound-student list, binding an existing student by
 * real name and ID card, and signing a bound student up for a class. Students and bind records go
 * straight into the store through newStudent and bind before the company logs in. The screens
 * therefore find them on their first load. Each test then acts through the hub and checks the
 * "binds" or "signs" records.
 */
package com.elnenix.ok99.company;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.company.MySelectClass_Company_;
import com.elnenix.ok99.ui.activity.company.My_Core_CompanyActivity_;
import com.elnenix.ok99.ui.activity.company.Student_Add_Company_;
import com.elnenix.ok99.ui.activity.company.Student_List_Company_;
import com.elnenix.ok99.ui.activity.institution.chat.Student_Add_Company_Fragment_;
import com.elnenix.ok99.ui.bean.company.Student_Bean;
import com.elnenix.ok99.ui.bean.UserSelectClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CompanyStudentsTest extends CompanySupport {

    private static My_Core_CompanyActivity_ hub(String company) {
        companyHome(company);
        return start(new Intent(RuntimeEnvironment.getApplication(), My_Core_CompanyActivity_.class));
    }

    /** The company's bound students are listed; unbinding one takes it off the list. */
    @Test
    public void listAndUnbind() {
        String name = newCompany("clist1");
        long student = newStudent("clist_s1", "孙一", "110101199001010301");
        // A bind with status 1 and ReciveType 1 is what the list below shows as the company's
        // student.
        long b = bind(student, idOf(name), 1, 1);
        Student_List_Company_ list = clickOpen(hub(name), R.id.text_my_student);
        List<Student_Bean> rows = rowsShown(list, 1);
        assertEquals("孙一", rows.get(0).getName());
        tapRow(list, 0, R.id.tv_relieve);
        // Unbinding sets the bind's Status to 3, and the row then leaves the list as well.
        waitFor(() -> row("binds", "Id", b).get("Status").getAsInt() == 3);
        waitFor(() -> list.mQuickAdapter.getData().isEmpty());
    }

    /** The company asks to bind a student it names by ID card; the checks come first. */
    @Test
    public void bindExistingStudent() {
        String name = newCompany("cadd1");
        long student = newStudent("cadd_s1", "周一", "110101199001010401");
        Student_Add_Company_ add = clickOpen(hub(name), R.id.text_my_student_add);
        View form = null;
        // The loop keeps the view of the last matching fragment; the test fails if none matches.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof Student_Add_Company_Fragment_) form = f.getView();
        }
        assertNotNull(form);
        ((EditText) form.findViewById(R.id.cet_realname)).setText("周一");
        form.findViewById(R.id.btn_submit).performClick();
        // With only a real name, the ID card is the first check to fail.
        assertEquals("身份证号不能为空", toast());
        ((EditText) form.findViewById(R.id.cet_idcode)).setText("110101199001010401");
        form.findViewById(R.id.btn_submit).performClick();
        // With name and ID card given, the certificate type is checked next.
        assertEquals(add.getString(R.string.user_info_cer_info1_hint), toast());

        form.findViewById(R.id.ob_user_major).performClick();
        pick(0);
        ((EditText) form.findViewById(R.id.cet_realname)).setText("周二");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> toast().startsWith("未找到该学员"));

        ((EditText) form.findViewById(R.id.cet_realname)).setText("周一");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(add::isFinishing);
        // Exactly one bind request is left for this pair: Status 0 with ReciveType 1.
        assertEquals(1, rows("binds", "StudentId", student, "CompanyId", idOf(name), "Status", 0, "ReciveType", 1).size());
    }

    /** From the student list the company picks a class for a student and signs them up. */
    @Test
    public void enrolStudentInClass() {
        String name = newCompany("cenrol1");
        long student = newStudent("cenrol_s1", "吴一", "110101199001010501");
        bind(student, idOf(name), 1, 1);
        Student_List_Company_ list = clickOpen(hub(name), R.id.text_my_student);
        rowsShown(list, 1);
        tapRow(list, 0, R.id.tv_class);
        // The class button starts the class picker and passes the student's Id as a string extra.
        Intent next = nextStarted(list);
        assertEquals(String.valueOf(student), next.getStringExtra("StudentId"));
        MySelectClass_Company_ classes = start(next);
        List<UserSelectClass> rows = rowsShown(classes, 1);
        // Only classes of the chosen institution for the student's certificate type (1).
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getClassId());
        tapRow(classes, 0, R.id.layout_sign_up);
        // Signing up returns to the student list and finishes the class screen.
        assertEquals(Student_List_Company_.class.getName(), nextStarted(classes).getComponent().getClassName());
        assertTrue(classes.isFinishing());
        // The sign-up record carries the company that made it.
        assertEquals(idOf(name), row("signs", "StudentId", student, "ClassId", 1).get("CompanyId").getAsLong());
    }
}
