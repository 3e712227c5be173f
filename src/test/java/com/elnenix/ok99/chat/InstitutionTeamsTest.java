/*
 * Walks the institution side of team management. One test creates a group of teams and then a team
 * in it through the screens, checking the teamgroups and teams records. The other approves a
 * seeded join request from the to-do list, then logs in as the student to use the new membership.
 * Saves reach the backend asynchronously, so each check polls the stored records with waitFor
 * instead of asserting right after a click. Names carry nanoTime suffixes so that lookups by name
 * find only this run's rows.
 */
package com.elnenix.ok99.chat;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.GroupCreateActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.GroupsCreateActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.TeamListActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatMsgGroupActivity1_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_BXJG_;
import com.elnenix.ok99.ui.activity.student.chat.Processing_ListActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InstitutionTeamsTest extends ChatTest {

    /** The institution creates a group of teams, then a team in it (IM group and backend team); a team needs a name. */
    @Test
    public void createGroupAndTeam() {
        final String groupName = "焊工班" + System.nanoTime();
        final String teamName = "焊工一群" + System.nanoTime();
        MainInstitutionActivity_ main = loginInstitution();
        click(main, R.id.communication);
        Communication_List_BXJG_ hub = follow(main, Communication_List_BXJG_.class);
        click(hub, R.id.groupcreate);
        ChatActivity_ chat = follow(hub, ChatActivity_.class);
        click(chat, R.id.jia_tv);
        GroupsCreateActivity_ groupsCreate = follow(chat, GroupsCreateActivity_.class);
        type(groupsCreate, R.id.create_group_name, groupName);
        click(groupsCreate, R.id.create_group_bt);
        // Group creation finishes in the background. The test first polls until the teamgroups row
        // exists, then until the create screen has closed itself.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("teamgroups", "GroupName", groupName) != null;
            }
        });
        // A final reference lets the anonymous Callable capture the screen.
        final GroupsCreateActivity_ finished = groupsCreate;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished.isFinishing();
            }
        });

        // The group list is opened again so that it includes the new group.
        click(hub, R.id.groupcreate);
        chat = follow(hub, ChatActivity_.class);
        clickInRow(chat, groupName, R.id.tv_send_message);
        GroupCreateActivity_ create = follow(chat, GroupCreateActivity_.class);
        // Submitting with the name still empty must be refused with the empty-name toast.
        click(create, R.id.create_group_bt);
        assertEquals("群组名称不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.create_group_name, teamName);
        // check01 chooses the join option; the stored JoinType is checked below as "1".
        click(create, R.id.check01);
        click(create, R.id.create_group_bt);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("teams", "TeamName", teamName) != null;
            }
        });
        // The team must point at the new group's Id, and a positive JpId shows it got an IM group.
        JsonObject team = one("teams", "TeamName", teamName);
        assertEquals(one("teamgroups", "GroupName", groupName).get("Id"), team.get("GroupId"));
        assertEquals("1", team.get("JoinType").getAsString());
        assertTrue(team.get("JpId").getAsLong() > 0);

        // The group row, tapped in the reopened list, opens that group's teams, which must include
        // the new one.
        tapRow(chat, groupName);
        TeamListActivity_ teams = follow(chat, TeamListActivity_.class);
        waitShown(teams, teamName);
    }

    /**
     * The institution approves a join request from its to-do list; the student becomes a member of the team
     * and of its IM group, which the institution owns, and sends in the team's chat.
     */
    @Test
    public void approveJoinRequest() throws Exception {
        MainInstitutionActivity_ main = loginInstitution();
        String name = "电工群" + System.nanoTime();
        JsonObject team = addTeam(name, true, addImGroup());
        final long teamId = team.get("Id").getAsLong();
        String remark = "请通过" + System.nanoTime();
        // The request is seeded as pending (IsAgree 0) for student2 with UserId 5. Its nanoTime
        // remark identifies its row in the to-do list.
        add("joins", "{GroupId:1,TeamId:" + teamId + ",JpId:" + team.get("JpId") + ",UserType:1,UserId:5,UserName:'student2',"
                + "UserHead:'',JoinRemark:'" + remark + "',IsAgree:0,RevTime:'2024-03-02 09:00:00',CkTime:''}");
        click(main, R.id.communication);
        Communication_List_BXJG_ hub = follow(main, Communication_List_BXJG_.class);
        click(hub, R.id.linear_processing);
        Processing_ListActivity_ todo = follow(hub, Processing_ListActivity_.class);
        clickInRow(todo, remark, R.id.text_ok);
        // Approval is asynchronous. The member row for student2 appearing marks completion, and
        // the join must then show IsAgree 1.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("members", "TeamId", teamId, "UserName", "student2") != null;
            }
        });
        assertEquals(1, one("joins", "TeamId", teamId).get("IsAgree").getAsInt());

        // Logging in as student2 and sending in the team's chat shows the membership also reached
        // the IM group.
        loginStudent("student2");
        Communication_List_ students = start(Communication_List_.class, new Intent(main, Communication_List_.class));
        click(students, R.id.linear_message);
        ChatStuActivity_ chats = follow(students, ChatStuActivity_.class);
        clickInRow(chats, name, R.id.swipe_content);
        ChatMsgGroupActivity1_ chat = follow(chats, ChatMsgGroupActivity1_.class);
        type(chat, R.id.chat_et, "我是新成员");
        click(chat, R.id.chat_send);
        waitShown(chat, "我是新成员");
    }
}
