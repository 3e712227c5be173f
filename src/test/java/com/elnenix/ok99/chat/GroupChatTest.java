package com.elnenix.ok99.chat;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatMsgGroupActivity3_;
import com.elnenix.ok99.ui.activity.student.chat.ChatMsgGroupActivity1_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GroupChatTest extends ChatTest {

    /**
     * C23, C24, B15: the student opens the team chat from the conversations, sends a text; it is stored, shown,
     * and the institution's open broadcast screen receives it through the IM event and the backend.
     */
    @Test
    public void studentSendsAndInstitutionReceives() throws Exception {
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

        int before = count("immsgs", "TeamId", 1);
        type(chat, R.id.chat_et, "老师好，第三章怎么学？");
        click(chat, R.id.chat_send);
        waitShown(chat, "老师好，第三章怎么学？");
        assertEquals(before + 1, count("immsgs", "TeamId", 1));
        assertEquals("student1", one("immsgs", "Msg", "老师好，第三章怎么学？").get("UserName").getAsString());
        waitShown(broadcast, "老师好，第三章怎么学？");
    }
}
