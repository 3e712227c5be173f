/*
 * Seeds a pushed message that allows replies, plus an unread receipt for user 5, then opens the
 * inbox and follows its last clickable row into the message screen. It checks the title and
 * sender, that opening the message marks the receipt read, that an empty reply is refused with a
 * toast, and that a sent reply replaces the reply box and is stored on the receipt.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.CustomNotityActivity2_;
import com.elnenix.ok99.ui.activity.ReceivedNoticeActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class PushedMessageTest extends Students {

    @Test
    public void readAndReplyToPushedMessage() {
        login("student2");
        // The new message's Id links the receipt below to it through InfoId.
        String info = field(add("appinfos", "{'TrainId':1,'TrainName':'示例安全培训中心','MSG_Title':'考试安排',"
                + "'MSG_Content':'下周六上午考试。','LinkUrl':'','IsAllowReply':true,'CKStatus':1,'SendStatus':1}"), "Id");
        // IsRead and IsReply start false, so the reading and reply steps below are what change
        // them.
        add("appreads", "{'InfoId':" + info + ",'TrainId':1,'UserType':1,'UserId':5,'Name':'李四','IsRead':false,'IsReply':false}");
        ReceivedNoticeActivity_ inbox = open(ReceivedNoticeActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceivedNoticeActivity_.class));
        // The last receipt of user 5 is at index count minus one, since clickRow counts only rows
        // that carry a click listener.
        clickRow((android.support.v7.widget.RecyclerView) inbox.findViewById(R.id.lrv_received_notice),
                store().count("appreads", "UserId", 5) - 1);
        CustomNotityActivity2_ message = follow(inbox, CustomNotityActivity2_.class);
        assertEquals("考试安排", text(message, R.id.tv_title_custom_notity));
        assertEquals("示例安全培训中心", text(message, R.id.tv_sender));
        Object read = store().where("appreads", "InfoId", info).get(0);
        // The read mark is polled, not asserted once, because it is written after the screen
        // opens.
        waitFor(() -> field(read, "IsRead").equals("true"));

        message.findViewById(R.id.tv_reply_custom_notity).performClick();
        waitToast("回复内容不能为空!");
        type(message, R.id.et_reply_custom_notity, "收到，按时参加。");
        message.findViewById(R.id.tv_reply_custom_notity).performClick();
        waitText(message, R.id.tv_allow_reply, "回复内容:收到，按时参加。");
        // Once the reply is sent the reply input area must be hidden.
        assertEquals(View.GONE, message.findViewById(R.id.ll_reply_custom_notity).getVisibility());
        assertEquals("收到，按时参加。", field(read, "ReplyContent"));
    }
}
