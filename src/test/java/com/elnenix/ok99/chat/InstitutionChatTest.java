/*
 * Checks the institution's chat hub, where the conversation list and the group list are both
 * ChatActivity_ screens opened from different hub entries. Only the intent a tapped row starts is
 * inspected; the next screen is not followed.
 */
package com.elnenix.ok99.chat;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatMsgGroupActivity3_;
import com.elnenix.ok99.ui.activity.institution.chat.TeamListActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_BXJG_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InstitutionChatTest extends ChatTest {

    /** The institution's hub opens the conversations (last message per group) and the group list. */
    @Test
    public void hubShowsConversationsAndGroups() {
        MainInstitutionActivity_ main = loginInstitution();
        click(main, R.id.communication);
        Communication_List_BXJG_ hub = follow(main, Communication_List_BXJG_.class);
        click(hub, R.id.layout_chat_);
        ChatActivity_ chat = follow(hub, ChatActivity_.class);
        waitShown(chat, "欢迎加入春季班群");
        tapRow(chat, "欢迎加入春季班群");
        // The conversation row for the seeded welcome message must start a chat for group 1.
        // nextStarted reads the started intent without launching it.
        assertEquals(1, nextStarted(chat).getIntExtra("GroupId", 0));

        click(hub, R.id.linear_message);
        // The same ChatActivity_ class, opened from the message entry, lists groups. Tapping a
        // group must target TeamListActivity_.
        ChatActivity_ groups = follow(hub, ChatActivity_.class);
        tapRow(groups, "学员交流");
        assertEquals(TeamListActivity_.class.getName(), nextStarted(groups).getComponent().getClassName());
    }
}
