/*
 * Tests the list of notices posted by the institution account, reached through the hub's
 * text_question_mine entry. Each test inserts its own notice into appinfos, with a title made
 * unique by nanoTime, and works on it through the row's send and delete buttons and the details
 * screen. Pushing is checked against the appreads table, which should get one row per distinct
 * student of class 1. Changes made directly in the store are seen by pausing and resuming the kept
 * controller before reading the list again.
 */
package com.elnenix.ok99.institution;

import android.app.Dialog;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.DisposeNoticeActivity_;
import com.elnenix.ok99.ui.activity.DisposeNoticeDetailsActivity_;
import com.elnenix.ok99.ui.activity.ReadingDetailsActivity_;
import com.elnenix.ok99.ui.activity.user.My_Core_BXJG_Activity_;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DisposeNoticeTest extends InstitutionTest {

    /** A notice of train1's own (audited or not), as the platform's audit leaves it. */
    private static long notice(String title, int ckStatus, boolean allowReply) {
        // The fields not passed in are fixed, so two notices differ only by title, audit status
        // and reply flag; the Id returned by add is what later store lookups use.
        return add("appinfos", "{\"DateTime\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                + "\",\"TrainId\":1,\"TrainName\":\"示例安全培训中心\",\"UserId\":3,\"UserName\":\"train1\",\"MSG_Title\":\"" + title
                + "\",\"MSG_Content\":\"请按时参加考试。\",\"LinkUrl\":\"\",\"CKStatus\":" + ckStatus + ",\"CKName\":\"平台\","
                + "\"CKResult\":\"通过\",\"SendStatus\":0,\"SendCount_Android\":0,\"SendCount_IOS\":0,\"IsAllowReply\":" + allowReply
                + ",\"ReciveType\":4,\"ReciveList\":\"C1,\",\"Sort\":0,\"IsHot\":false,\"Jp_IsSuccess\":0}");
    }

    /**
     * The list is built from the intent the hub started rather than through click, so the
     * controller is kept and tests can call pause().resume() on it.
     */
    private static ActivityController<DisposeNoticeActivity_> list() {
        My_Core_BXJG_Activity_ hub = MeHubTest.hub();
        hub.findViewById(R.id.text_question_mine).performClick();
        return Robolectric.buildActivity(DisposeNoticeActivity_.class, nextStarted(hub)).setup();
    }

    /** Filters the list by push status (entry n of the second option) through the title bar's menu. */
    private static void filterPush(DisposeNoticeActivity_ list, int n) {
        ((TitleBar) list.findViewById(R.id.title_bar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        // After the menu action, the filter dialog is the latest shown dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ob_select_option2).performClick();
        ((WheelPicker) d.findViewById(R.id.wheel_picker)).setSelectedItemPosition(n);
        // The wheel choice is confirmed first, then the outer dialog is submitted.
        d.findViewById(R.id.dialog_view_positive).performClick();
        d.findViewById(R.id.dialog_btn_submit).performClick();
    }

    /** An audited notice is pushed to its class; its details are locked and count the readers, who are listed. */
    @Test
    public void pushNoticeAndSeeWhoRead() {
        // The unique title makes find match this notice only, which the single-match assertion
        // further down relies on.
        String title = "考试通知" + System.nanoTime();
        long id = notice(title, 1, true);
        ActivityController<DisposeNoticeActivity_> c = list();
        DisposeNoticeActivity_ list = c.get();
        // row waits for the title to appear inside a RecyclerView item, and the send button is
        // looked up inside that item only, so no other notice's button is clicked.
        row(list, title).findViewById(R.id.tv_disposenotice_send).performClick();
        // confirm idles the main looper before searching, so the confirmation dialog shown by the
        // send click exists by then.
        confirm(list.getString(R.string.positive));
        // A set counts a student once even if signed up twice: sign rows for students 5, 5 and 6
        // give n = 2, the number of appreads rows the push should create.
        Set<Long> students = new HashSet<>();
        for (JsonObject s : rows("signs", "ClassId", 1)) students.add(s.get("StudentId").getAsLong());
        int n = students.size();
        // The store is waited on first, then the list's count text of the form n(Android:n/IOS:0),
        // for n = 2 that is 2(Android:2/IOS:0).
        waitFor(() -> rows("appreads", "InfoId", id).size() == n);
        waitFor(() -> find(list, n + "(Android:" + n + "/IOS:0)").size() > 0);
        assertEquals(1, find(list, title).size());
        // After filtering on entry 1 of the push-status wheel the pushed notice is gone; on entry
        // 2 it shows again.
        filterPush(list, 1);
        gone(list, title);
        filterPush(list, 2);
        shows(list, title);

        // The read flag of user 1's row is changed in the store object itself, then the screen is
        // paused and resumed before the details are opened.
        server().store().one("appreads", "InfoId", id, "UserId", 1).addProperty("IsRead", true);
        c.pause().resume();
        DisposeNoticeDetailsActivity_ details = openRow(list, title, DisposeNoticeDetailsActivity_.class);
        // For an audited notice the update button is INVISIBLE, keeping its space, and the title
        // cannot take focus.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_updater_notice).getVisibility());
        assertFalse(details.findViewById(R.id.et_title_detail).isFocusable());
        assertEquals(n + "(Android:" + n + "/IOS:0)", shown(details, R.id.tv_sendCount));
        // Exactly one appreads row was marked read, so the read count is 1 and the readers screen
        // lists that one reader but not the other student.
        assertEquals("1", shown(details, R.id.tv_readCount));
        assertEquals("0", shown(details, R.id.tv_replyCount));
        ReadingDetailsActivity_ readers = click(details, R.id.tv_readingdetails, ReadingDetailsActivity_.class);
        shows(readers, "张三");
        assertEquals(0, find(readers, "李四").size());
    }

    /** A notice not yet audited is edited (the title is required; unchanged options are kept), then deleted. */
    @Test
    public void editThenDeleteNotice() {
        String title = "缴费通知" + System.nanoTime();
        // Audit status 0 keeps the notice editable; reply starts as false so the edit below can be
        // seen turning it on.
        long id = notice(title, 0, false);
        ActivityController<DisposeNoticeActivity_> c = list();
        DisposeNoticeActivity_ list = c.get();
        DisposeNoticeDetailsActivity_ details = openRow(list, title, DisposeNoticeDetailsActivity_.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_updater_notice).getVisibility());
        // A title of only a space is refused, and the toast is the title_can_not_empty string.
        text(details, R.id.et_title_detail, " ");
        details.findViewById(R.id.tv_updater_notice).performClick();
        assertEquals(details.getString(R.string.title_can_not_empty), ShadowToast.getTextOfLatestToast());
        text(details, R.id.et_title_detail, title + "改");
        text(details, R.id.et_content_detail, "缴费截止到周五。");
        details.findViewById(R.id.ob_is_allow_reply).performClick();
        // Entry 0 of the reply picker is what makes IsAllowReply read true in the store
        // afterwards.
        pick(0);
        details.findViewById(R.id.tv_updater_notice).performClick();
        confirm(details.getString(R.string.positive));
        // The details screen finishing is the signal that the update answer came back and the
        // store has been written.
        waitFor(() -> details.isFinishing());
        assertEquals(title + "改", row("appinfos", "Id", id).get("MSG_Title").getAsString());
        assertEquals("缴费截止到周五。", row("appinfos", "Id", id).get("MSG_Content").getAsString());
        assertTrue(row("appinfos", "Id", id).get("IsAllowReply").getAsBoolean());
        // ReciveType and ReciveList are never touched in the form, so they must still hold the
        // values notice() stored.
        assertEquals(4, row("appinfos", "Id", id).get("ReciveType").getAsInt());
        assertEquals("C1,", row("appinfos", "Id", id).get("ReciveList").getAsString());

        c.pause().resume();
        row(list, title + "改").findViewById(R.id.tv_disposenotice_del).performClick();
        confirm(list.getString(R.string.positive));
        // The store row is waited on first; the list check then only has to wait for the screen.
        waitFor(() -> row("appinfos", "Id", id) == null);
        // find matches by substring and the original title is a prefix of the renamed one, so this
        // wait covers the renamed row as well.
        gone(list, title);
    }
}
