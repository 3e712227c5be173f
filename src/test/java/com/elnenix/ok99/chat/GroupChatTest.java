/*
 * End-to-end Robolectric tests of group chat, driving the student's team chat screen and the
 * institution's broadcast screen for group 1 and checking each action against the `immsgs` table.
 * The first test opens the broadcast screen, then logs the student in and walks from the
 * conversations hub to the chats list and the team chat. It sends a text there and expects one new
 * stored row, the bubble, and the same text on the broadcast screen. The second test seeds
 * messages with `addMessage` and works the long-click menu of a bubble through `chooseOnBubble`.
 * Item 0 copies, item 1 starts a reply, and item 2 deletes.
 */
package com.elnenix.ok99.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatMsgGroupActivity3_;
import com.elnenix.ok99.ui.activity.student.chat.ChatMsgGroupActivity1_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;

import com.google.gson.JsonObject;

import cn.jiguang.imui.messages.MsgListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GroupChatTest extends ChatTest {

    /**
     * The student opens the team chat from the conversations, sends a text; it is stored, shown,
     * and the institution's open broadcast screen receives it through the IM event and the backend.
     */
    @Test
    public void studentSendsAndInstitutionReceives() throws Exception {
        // The broadcast screen is opened before the student logs in and stays alive, so the final
        // `waitShown` on it checks delivery to a screen that was already showing.
        MainInstitutionActivity_ main = loginInstitution();
        ChatMsgGroupActivity3_ broadcast = start(ChatMsgGroupActivity3_.class,
                new Intent(main, ChatMsgGroupActivity3_.class).putExtra("GroupId", 1));
        waitShown(broadcast, "欢迎加入春季班群");

        loginStudent("student1");
        Communication_List_ hub = start(Communication_List_.class, new Intent(main, Communication_List_.class));
        click(hub, R.id.layout_chat_);
        ChatStuActivity_ chats = follow(hub, ChatStuActivity_.class);
        tapRow(chats, "2024春季班群");
        ChatMsgGroupActivity1_ chat = follow(chats, ChatMsgGroupActivity1_.class);
        waitShown(chat, "欢迎加入春季班群");

        // The count is taken just before sending, so the `+ 1` check holds whatever rows the seed
        // or earlier tests left for team 1.
        int before = count("immsgs", "TeamId", 1);
        type(chat, R.id.chat_et, "老师好，第三章怎么学？");
        click(chat, R.id.chat_send);
        waitShown(chat, "老师好，第三章怎么学？");
        assertEquals(before + 1, count("immsgs", "TeamId", 1));
        assertEquals("student1", one("immsgs", "Msg", "老师好，第三章怎么学？").get("UserName").getAsString());
        waitShown(broadcast, "老师好，第三章怎么学？");
        // the message just sent can be deleted
        deleteSent(chat, "老师好，第三章怎么学？", 1);
    }

    /**
     * On the broadcast screen the institution copies and answers a student's message, deletes one of its
     * own, and sends a text to all teams of the group.
     */
    @Test
    public void copyReplyDeleteAndBroadcast() {
        // The `nanoTime` suffixes make each text unique per run, so lookups by `Msg` and waits on
        // the text match only this run's rows.
        final String question = "考试在几号？" + System.nanoTime();
        final String old = "停课通知" + System.nanoTime();
        final String notice = "周五考试" + System.nanoTime();
        // Both messages are stored before the screen is opened, so they come in with its first
        // load.
        addMessage("student1", 1, question);
        addMessage("train1", 3, old);
        MainInstitutionActivity_ main = loginInstitution();
        ChatMsgGroupActivity3_ chat = start(ChatMsgGroupActivity3_.class,
                new Intent(main, ChatMsgGroupActivity3_.class).putExtra("GroupId", 1));
        // Item 0 of the bubble menu is copy, as the clipboard check that follows shows.
        chooseOnBubble(chat, question, 0);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(question, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Item 1 fills the input with a reply template: the asker's user name, the question, and
        // an empty reply line.
        chooseOnBubble(chat, question, 1);
        assertEquals("提问人：student1\n问题：" + question + "\n回复：", ((EditText) chat.findViewById(R.id.chat_et)).getText().toString());
        // Item 2 deletes the message: the bubble goes away and the row is removed from `immsgs`.
        chooseOnBubble(chat, old, 2);
        waitGone(chat, old);
        assertNull(one("immsgs", "Msg", old));

        type(chat, R.id.chat_et, notice);
        click(chat, R.id.chat_send);
        waitShown(chat, notice);
        // A text sent from the broadcast screen is stored with `TeamId` 0, not the id of a single
        // team.
        assertEquals(0, one("immsgs", "Msg", notice).get("TeamId").getAsInt());
        // On this screen delete is menu item 2, while on the student's chat it is item 1.
        deleteSent(chat, notice, 2);
    }

    /** Deletes a bubble sent on the screen, once it carries the backend id that the delete sends. */
    private static void deleteSent(Activity chat, final String text, int item) {
        // The adapter is read from the `msg_list` RecyclerView so the wait below can inspect
        // message ids directly, not only what is drawn.
        final MsgListAdapter<?> adapter = (MsgListAdapter<?>) ((RecyclerView) chat.findViewById(R.id.msg_list)).getAdapter();
        // A freshly sent message has id "0" until the backend's id arrives; the wait holds the
        // delete until the id differs from "0", since the delete sends that id.
        waitFor(() -> adapter.getMessageList().stream().anyMatch(m -> text.equals(m.getText()) && !"0".equals(m.getMsgId())));
        chooseOnBubble(chat, text, item);
        waitGone(chat, text);
        assertNull(one("immsgs", "Msg", text));
    }

    /**
     * The row is written as single-quoted JSON, with `text` and `user` spliced in as they are, so
     * neither may contain a single quote. `UserId` comes from the user's row in `users`, and
     * `MsgCode` gets a `nanoTime` suffix so each seeded row has its own code.
     */
    private static void addMessage(String user, int userType, String text) {
        JsonObject sender = one("users", "UserName", user);
        add("immsgs", "{DateTime:'2024-03-05 10:00:00',TrainId:1,GroupId:1,GroupName:'学员交流',TeamId:1,TeamName:'2024春季班群',"
                + "JpId:10001,UserType:" + userType + ",UserId:" + sender.get("Id") + ",UserName:'" + user + "',MsgHead:'',"
                + "IsAdmin:false,ImType:1,MsgCode:'Q" + System.nanoTime() + "',Msg:'" + text + "',MsgType:1,Duration:'',"
                + "ReciveUserType:0,ReciveUserId:0}");
    }

    /** Long-clicks the message bubble that shows the text and picks an item of its menu. */
    private static void chooseOnBubble(Activity activity, String text, int item) {
        // `waitShown` returns the view showing the text, which may be a child inside the bubble
        // that does not itself take long clicks.
        View view = waitShown(activity, text);
        // The loop climbs parents until it reaches a long-clickable view; if none is found, the
        // cast fails once the parent is no longer a `View`.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        // The long click shows a list dialog, and `clickOnItem` picks its entry by index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
