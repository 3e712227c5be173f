/*
 * Opens the "me" hub of the logged-in institution and checks its entries, the account and profile
 * screens, and the to-do counts. hub() is shared by the other institution tests: it logs in, opens
 * the hub from the home's linear_my, and waits until the hub's userTrainInfo field is loaded. The
 * to-do test reads its expected counts from the server's store at run time rather than using fixed
 * numbers.
 */
package com.elnenix.ok99.institution;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.DisposeNoticeActivity_;
import com.elnenix.ok99.ui.activity.ReceivedNoticeActivity_;
import com.elnenix.ok99.ui.activity.SendNoticeActivity_;
import com.elnenix.ok99.ui.activity.institution.CompanyListActivity_;
import com.elnenix.ok99.ui.activity.institution.IClassListActivity_;
import com.elnenix.ok99.ui.activity.institution.IUserInfoActivity_;
import com.elnenix.ok99.ui.activity.institution.IUserInfoBaseActivity_;
import com.elnenix.ok99.ui.activity.institution.IUserTrainInfoActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.My_Set_Up_;
import com.elnenix.ok99.ui.activity.institution.PayOnlineActivity_;
import com.elnenix.ok99.ui.activity.institution.QaListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuReciewOkListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuReviewListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuVideoListActivity_;
import com.elnenix.ok99.ui.activity.institution.StudentListActivity_;
import com.elnenix.ok99.ui.activity.institution.StudyOnlineActivity_;
import com.elnenix.ok99.ui.activity.institution.TicketListActivity_;
import com.elnenix.ok99.ui.activity.institution.TodoListActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_BXJG_;
import com.elnenix.ok99.ui.activity.user.My_Core_BXJG_Activity_;
import com.elnenix.ok99.ui.activity.user.UserInfoChangePwdActivity_;
import com.elnenix.ok99.ui.bean.UserTrainInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeHubTest extends InstitutionTest {

    static My_Core_BXJG_Activity_ hub() {
        // Every call performs a full login, so each test works on screens of its own.
        My_Core_BXJG_Activity_ hub = click(login(), R.id.linear_my, My_Core_BXJG_Activity_.class);
        // The UserTrainInfo extra checked at the end of hubEntriesOpenTheirScreens is passed on
        // from this field, hence the wait before any entry is clicked.
        loaded(hub, "userTrainInfo");
        return hub;
    }

    /** Each entry of the "me" hub opens its screen, list screens with the institution's info. */
    @Test
    public void hubEntriesOpenTheirScreens() {
        My_Core_BXJG_Activity_ hub = hub();
        assertEquals("train1", shown(hub, R.id.my_name));
        // Each pair is a view id and the screen class its click must start.
        Object[][] entries = {
                {R.id.text_menu_todo, TodoListActivity_.class}, {R.id.text_menu_user, IUserInfoActivity_.class},
                {R.id.text_menu_modify_pwd, UserInfoChangePwdActivity_.class}, {R.id.text_my_class, StudyOnlineActivity_.class},
                {R.id.test_student_list, StudentListActivity_.class}, {R.id.test_menu_invigilator_video, StuVideoListActivity_.class},
                {R.id.test_menu_transfering_class, StuReviewListActivity_.class},
                {R.id.text_menu_qualified_student, StuReciewOkListActivity_.class}, {R.id.text_class_list, IClassListActivity_.class},
                {R.id.text_payment_details, PayOnlineActivity_.class}, {R.id.text_invoice_issuing, TicketListActivity_.class},
                {R.id.text_my_unit, CompanyListActivity_.class}, {R.id.text_question_want, SendNoticeActivity_.class},
                {R.id.text_question_mine, DisposeNoticeActivity_.class}, {R.id.text_notice_received, ReceivedNoticeActivity_.class},
                {R.id.layout_chat_, ChatActivity_.class}, {R.id.linear_main, MainInstitutionActivity_.class},
                {R.id.communication, Communication_List_BXJG_.class}, {R.id.text_notice, QaListActivity_.class},
                {R.id.image_my_set_up, My_Set_Up_.class}};
        // The loop only reads intents and builds no screen, so every click starts from the same
        // hub; getNextStartedActivity consumes the intent, so each check sees only its own
        // click's.
        for (Object[] e : entries) {
            hub.findViewById((Integer) e[0]).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
        }
        // The to-do entry is clicked again because its first intent was consumed by the loop; this
        // time its extra is checked against the loaded institution.
        hub.findViewById(R.id.text_menu_todo).performClick();
        Intent todo = shadowOf(hub).getNextStartedActivity();
        assertEquals("示例安全培训中心", ((UserTrainInfo) todo.getSerializableExtra("UserTrainInfo")).getName());
    }

    /** The account menu shows the own account (with audit level) and the institution profile. */
    @Test
    public void ownAccountAndProfile() {
        IUserInfoActivity_ menu = click(hub(), R.id.text_menu_user, IUserInfoActivity_.class);
        IUserInfoBaseActivity_ base = click(menu, R.id.ob_info_base, IUserInfoBaseActivity_.class);
        // Only the name is waited for; the other fields are read at once afterwards.
        until(base, R.id.tv_user_name, "train1");
        assertEquals("13800000003", shown(base, R.id.cet_user_phone));
        assertEquals("train1@example.com", shown(base, R.id.cet_user_mail));
        assertEquals("一级", shown(base, R.id.cet_user_sclevel));
        // ob_user_sex holds a title and a value view, so its joined text is searched.
        assertTrue(all(base, R.id.ob_user_sex).contains("男"));
        // The menu is still usable after its first click, because click builds each started screen
        // on its own.
        IUserTrainInfoActivity_ train = click(menu, R.id.ob_user_train_info, IUserTrainInfoActivity_.class);
        until(train, R.id.tv_user_name, "示例安全培训中心");
        assertEquals("王管理", shown(train, R.id.tv_user_contact));
        assertEquals("010-11112222", shown(train, R.id.cet_user_tel));
        assertEquals("北京市东城区3号", shown(train, R.id.cet_user_address));
        assertEquals("安全培训网", shown(train, R.id.cet_user_sitename));
    }

    /** The to-do screen counts pending invoices, questions and audits; rows open their lists. */
    @Test
    public void todoCountsPendingWork() {
        TodoListActivity_ todo = click(hub(), R.id.text_menu_todo, TodoListActivity_.class);
        // Expected counts come from the store at run time, so rows added by other tests change
        // both sides alike.
        int qa = rows("questions", "TrainId", 1, "isanswer", 0).size();
        int audit = rows("signs", "TrainId", 1, "CKStatus", 0, "IsPay", 1).size();
        // Invoices pending count rows with IsOpen 1 plus rows with IsOpen 3: 2 and 1 give "3项".
        int invoices = rows("signs", "TrainId", 1, "IsOpen", 1).size() + rows("signs", "TrainId", 1, "IsOpen", 3).size();
        // Only the question bar is waited for; the student and invoice bars are read right after
        // without a wait.
        until(todo, R.id.ob_todo_question, qa + "项");
        assertTrue(all(todo, R.id.ob_todo_student).contains(audit + "项"));
        assertTrue(all(todo, R.id.ob_todo_invoice).contains(invoices + "项"));
        Object[][] rows = {{R.id.ob_todo_invoice, TicketListActivity_.class}, {R.id.ob_todo_question, QaListActivity_.class},
                {R.id.ob_todo_student, StuReviewListActivity_.class}};
        for (Object[] e : rows) {
            todo.findViewById((Integer) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(todo).getNextStartedActivity().getComponent().getClassName());
        }
        todo.findViewById(R.id.ob_todo_phone).performClick();
        // The phone row starts no screen, so no intent is recorded.
        assertNull(shadowOf(todo).getNextStartedActivity());
    }
}
