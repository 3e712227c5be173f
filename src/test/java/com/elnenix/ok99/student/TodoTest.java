/*
 * Adds a new student with three class sign-ups, two questions and one bind request, then checks
 * that each of the four to-do rows shows a count of one item and opens a list holding one record.
 * The home screen is opened first and the test waits for the account's backlog before opening the
 * to-do screen. Every row is tapped in turn from the same to-do screen, each following the intent
 * that tap started.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.enterprise.AllBindDetailActivity_;
import com.elnenix.ok99.ui.activity.invoice.PayInvoiceActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionMineActivity_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.activity.user.MatterTodoActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The to-do counts come from the student's records, and each row opens the list of those records. */
public class TodoTest extends Students {

    @Test
    public void todoRowsOpenTheirRecords() {
        add("users", "{'UserName':'stu_c14','Password':'123456','UserType':1,'TrainId':1,'RealName':'吴十','Mobile':'13900000061'}");
        login("stu_c14");
        // The new user's Id is read from the store so every record below links to this student.
        long me = store().one("users", "UserName", "stu_c14").get("Id").getAsLong();
        // sign is a JSON prefix left open with a trailing comma; each add below appends the class
        // fields and the closing brace.
        String sign = "{'StudentId':" + me + ",'TrainId':1,'TrainName':'示例安全培训中心','ClassNo':'AQ2024-01','Fee':800,"
                + "'CompanyId':0,'SignTime':'2024-04-01 10:00:00','Status':0,'CKStatus':0,'PayIdentity':1,";
        // The three sign-ups differ only in class and in IsPay and IsOpen, and the test expects
        // one of them under the class row and one under the invoice row.
        add("signs", sign + "'ClassId':1,'ClassName':'安全生产管理2024春季班','IsPay':0,'IsOpen':0}");
        add("signs", sign + "'ClassId':2,'ClassName':'特种作业人员培训班','IsPay':1,'IsOpen':1}");
        add("signs", sign + "'ClassId':3,'ClassName':'职业技能提升班','IsPay':1,'IsOpen':2}");
        // One question unanswered and one answered, against a question row count of one.
        add("questions", "{'StudentId':" + me + ",'TrainId':1,'title':'补考时间','question':'何时补考','isanswer':0,'answer':''}");
        add("questions", "{'StudentId':" + me + ",'TrainId':1,'title':'证书领取','question':'何处领取','isanswer':1,'answer':'前台'}");
        // A single bind request with Status 0 backs the bind row's count.
        add("binds", "{'StudentId':" + me + ",'CompanyId':4,'CertTypeId':1,'CertTypeName':'安全员证','ReciveType':1,'Status':0,"
                + "'DateTime':'2024-04-01 09:00:00','Remark':'单位申请绑定'}");

        open(MainStudentActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MainStudentActivity_.class));
        waitFor(() -> AccountManager.getInstance().getUserBackLog() != null);
        MatterTodoActivity_ todo = open(MatterTodoActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MatterTodoActivity_.class));
        int[] rows = {R.id.ob_matter_todo_class, R.id.ob_matter_todo_invoice, R.id.ob_matter_todo_question, R.id.ob_matter_todo_bind};
        for (int id : rows) {
            // Every row must show a count of exactly one item.
            assertEquals("1项", sub(todo.findViewById(id)));
        }

        todo.findViewById(R.id.ob_matter_todo_class).performClick();
        // Each list must reach one row; waitRows counts the adapter's data, so the row need not be
        // on screen.
        waitRows(list(follow(todo, MyClassActivity_.class)), 1);
        todo.findViewById(R.id.ob_matter_todo_invoice).performClick();
        waitRows(list(follow(todo, PayInvoiceActivity_.class)), 1);
        todo.findViewById(R.id.ob_matter_todo_question).performClick();
        waitRows(list(follow(todo, QuestionMineActivity_.class)), 1);
        todo.findViewById(R.id.ob_matter_todo_bind).performClick();
        waitRows(list(follow(todo, AllBindDetailActivity_.class)), 1);
    }

    /** The count an option bar shows: the text that ends with 项. */
    private static String sub(View v) {
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith("项")) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = sub(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
