/*
 * Publishes a notice from the hub's send screen and checks the stored appinfos row. An empty
 * submit must be rejected without adding a row. Then the title, content, receiver type and a class
 * picked in TrainClassActivity_ are filled in. The picker runs as its own activity, and its result
 * is handed back by hand through receiveResult, because the test opens each screen directly.
 */
package com.elnenix.ok99.institution;

import android.content.Intent;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.SendNoticeActivity_;
import com.elnenix.ok99.ui.activity.TrainClassActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SendNoticeTest extends InstitutionTest {

    /** A notice for a picked class is published; the store holds it, addressed to that class. */
    @Test
    public void publishNoticeToPickedClass() {
        SendNoticeActivity_ send = click(MeHubTest.hub(), R.id.text_question_want, SendNoticeActivity_.class);
        String title = "停课通知" + System.nanoTime();
        // The row count for institution 1, taken before the empty submit, proves the refused
        // submit stored nothing.
        int before = rows("appinfos", "TrainId", 1).size();
        assertEquals("标题和内容不能为空", clickForAnswer(send.findViewById(R.id.tv_send_notice)));
        assertEquals(before, rows("appinfos", "TrainId", 1).size());

        text(send, R.id.et_title_send_notice, title);
        text(send, R.id.et_content_send_notice, "明天特种作业班停课一天。");
        send.findViewById(R.id.ob_recive_type).performClick();
        // Option 3 of the receiver-type dialog shows the class row. The store later records it as
        // ReciveType 4.
        pick(3);
        assertEquals(View.VISIBLE, send.findViewById(R.id.rl_class).getVisibility());
        send.findViewById(R.id.btn_class).performClick();
        Intent pickIntent = nextStarted(send);
        TrainClassActivity_ classes = open(TrainClassActivity_.class, pickIntent);
        row(classes, "特种作业人员培训班").findViewById(R.id.cb_item_recycler_checkbox).performClick();
        classes.findViewById(R.id.ok_bt).performClick();
        assertTrue(classes.isFinishing());
        // Delivers the picker's result code and intent to the send screen, which fills tv_class
        // with the class name and a trailing comma.
        shadowOf(send).receiveResult(pickIntent, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("特种作业人员培训班,", shown(send, R.id.tv_class));

        send.findViewById(R.id.tv_send_notice).performClick();
        waitFor(() -> send.isFinishing());
        JsonObject notice = row("appinfos", "MSG_Title", title);
        assertEquals("明天特种作业班停课一天。", notice.get("MSG_Content").getAsString());
        assertEquals(4, notice.get("ReciveType").getAsInt());
        // The receiver list stores class id 2 with a C prefix and the same trailing comma.
        assertEquals("C2,", notice.get("ReciveList").getAsString());
        assertEquals(0, notice.get("CKStatus").getAsInt());
    }
}
