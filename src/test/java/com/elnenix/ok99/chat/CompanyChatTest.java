/*
 * Checks the communication hub of a company user. It seeds a company account, a team of
 * institution 1 that the company is a member of, and a message in that team. It then logs the
 * company in and opens the hub from its home screen. Each hub entry is tapped in turn on the same
 * hub activity: conversations, teams and applications. The first two are built and must show the
 * seeded message or team name. The third is only checked by the class of the screen it starts.
 */
package com.elnenix.ok99.chat;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.company.ChatStuCompany_;
import com.elnenix.ok99.ui.activity.company.Communication_List_Company_;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Apply_ListActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CompanyChatTest extends ChatTest {

    /** A company's hub opens its conversations (its team's last message), its teams, and its join applications. */
    @Test
    public void companyHubShowsConversationsAndTeams() throws Exception {
        // A nanoTime tag makes the company, team and message unique, so rows left in the shared
        // store by other tests never match.
        String tag = String.valueOf(System.nanoTime());
        String company = "chatco" + tag;
        JsonObject user = add("users", "{UserName:'" + company + "',Password:'123456',UserType:4,TrainId:1,Name:'" + company + " Ltd',LogoUrl:''}");
        JsonObject team = addTeam("安全员群" + tag, false);
        // The member row links the company's user id to the team and its IM group; without it the
        // hub has nothing to list for the company.
        add("members", "{TeamId:" + team.get("Id") + ",GroupId:1,JpId:" + team.get("JpId") + ",UserType:4,UserId:" + user.get("Id")
                + ",UserName:'" + company + "',UserHead:'',IsAdmin:false,JoinTime:'2024-03-01 09:00:00'}");
        // The message row is the team's last message, so it is the text the conversation list must
        // show.
        add("immsgs", "{DateTime:'2024-03-05 10:00:00',TrainId:1,GroupId:1,GroupName:'学员交流',TeamId:" + team.get("Id")
                + ",TeamName:'安全员群" + tag + "',JpId:" + team.get("JpId") + ",UserType:3,UserId:3,UserName:'train1',MsgHead:'',"
                + "IsAdmin:true,ImType:1,MsgCode:'C" + tag + "',Msg:'明天安全培训" + tag + "',MsgType:1,Duration:'',ReciveUserType:0,ReciveUserId:0}");

        MainCompanyActivity_ main = loginCompany(company);
        click(main, R.id.communication);
        Communication_List_Company_ hub = follow(main, Communication_List_Company_.class);
        click(hub, R.id.layout_chat_);
        ChatStuCompany_ chats = follow(hub, ChatStuCompany_.class);
        waitShown(chats, "明天安全培训" + tag);

        // The hub stays the current screen, so its other entries can be tapped after a child
        // screen was started.
        click(hub, R.id.linear_message);
        ChatStuActivity_ teams = follow(hub, ChatStuActivity_.class);
        waitShown(teams, "安全员群" + tag);
        click(hub, R.id.linear_apply);
        // The applications screen is not built; the test only checks that the hub starts it.
        assertEquals(Apply_ListActivity_.class.getName(), nextStarted(hub).getComponent().getClassName());
    }
}
