/*
 * Walks every entry of the student's personal centre, reached from the home tab. Each click must
 * start the expected screen, and that screen must not finish at once. The entries sit in one flat
 * array of pairs, a view id followed by the activity class it must start. Every click is made on
 * the same centre activity, which is not reopened between entries.
 */
package com.elnenix.ok99.student;

import android.app.Activity;
import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.My_CoreActivity_;
import com.elnenix.ok99.ui.activity.ReceivedNoticeActivity_;
import com.elnenix.ok99.ui.activity.Train_Follow_Activity_;
import com.elnenix.ok99.ui.activity.enterprise.AllBindDetailActivity_;
import com.elnenix.ok99.ui.activity.enterprise.ApplyBindActivity_;
import com.elnenix.ok99.ui.activity.enterprise.MyUnitActivity_;
import com.elnenix.ok99.ui.activity.institution.My_Set_Up_;
import com.elnenix.ok99.ui.activity.invoice.InvoiceTcetemplateActivity_;
import com.elnenix.ok99.ui.activity.invoice.PayInvoiceActivity_;
import com.elnenix.ok99.ui.activity.notice.NoticeActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionMineActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.activity.study.MySelectClassActivity_;
import com.elnenix.ok99.ui.activity.user.MatterTodoActivity_;
import com.elnenix.ok99.ui.activity.user.PhoteModifyListActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoAvatarActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoChangePwdActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MyCentreTest extends Students {

    @Test
    public void everyEntryOpensItsScreen() {
        login("student1");
        MainStudentActivity_ home = open(MainStudentActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainStudentActivity_.class));
        home.findViewById(R.id.linear_my).performClick();
        My_CoreActivity_ centre = follow(home, My_CoreActivity_.class);
        // The centre shows the real name of the logged-in seed student.
        assertEquals("张三", text(centre, R.id.my_name));
        // Only the pairing matters: an odd length or one shifted element would pair ids with the
        // wrong classes or fail the cast. Two different ids are expected to open NoticeActivity_.
        Object[] entries = {R.id.train_follow_tv, Train_Follow_Activity_.class, R.id.linear_main, MainStudentActivity_.class,
                R.id.image_my_set_up, My_Set_Up_.class, R.id.iv_main_user_img, UserInfoAvatarActivity_.class,
                R.id.text_menu_todo, MatterTodoActivity_.class, R.id.text_menu_user, UserInfoActivity_.class,
                R.id.text_menu_modify_pwd, UserInfoChangePwdActivity_.class, R.id.text_phote_modify, PhoteModifyListActivity_.class,
                R.id.text_my_class, MyClassActivity_.class, R.id.text_my_select_class, MySelectClassActivity_.class,
                R.id.text_my_unit, MyUnitActivity_.class, R.id.text_all_bind_detail, AllBindDetailActivity_.class,
                R.id.text_apply_bind, ApplyBindActivity_.class, R.id.text_notice, NoticeActivity_.class,
                R.id.text_train_notice, NoticeActivity_.class, R.id.text_notice_received, ReceivedNoticeActivity_.class,
                R.id.text_question_mine, QuestionMineActivity_.class, R.id.text_question_want, QuestionAddActivity_.class,
                R.id.text_pay_invoice, PayInvoiceActivity_.class, R.id.text_invoice_template, InvoiceTcetemplateActivity_.class,
                R.id.layout_chat_, ChatStuActivity_.class, R.id.communication, Communication_List_.class};
        // i steps by two, and i + 1 holds the class that the id at i must start.
        for (int i = 0; i < entries.length; i += 2) {
            centre.findViewById((Integer) entries[i]).performClick();
            // The cast is unchecked because the array holds Object. Every odd element is an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            Activity screen = follow(centre, (Class<Activity>) entries[i + 1]);
            // The message names the class, so a failure shows which entry closed its screen.
            assertFalse(entries[i + 1] + " closed itself", screen.isFinishing());
        }
    }
}
