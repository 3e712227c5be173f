/*
 * Exercises the institution's team editing and join-request review. Each test creates its own
 * group of teams for train1 with addGroup and puts a team with seeded members or requests in it.
 * Screens are opened with that GroupId, so their lists show only these records. Requests are
 * handled in TeamJoinListActivity_ one row at a time or by ticking rows, and the action is picked
 * by position from a list. The IsAgree values checked afterwards show that 0 approves (value 1)
 * and 1 rejects (value 2). Backend effects are awaited with waitFor before anything is asserted.
 */
package com.elnenix.ok99.chat;

import android.content.Intent;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.TeamEditActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.TeamJoinListActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.TeamListActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.TeamMemberListActivity_;
import com.elnenix.ok99.utils.DataUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TeamManageTest extends ChatTest {

    /** The institution renames a team and drops its approval; from the edit screen it removes a member. */
    @Test
    public void editTeamAndRemoveMember() {
        final String name = "钳工群" + System.nanoTime();
        final String renamed = "钳工二群" + System.nanoTime();
        long groupId = addGroup();
        final JsonObject team = addTeam(groupId, name);
        addMember(team, 5, "student2");
        MainInstitutionActivity_ main = loginInstitution();
        // The group Id is read as a long but passed as an int extra, so it is narrowed here.
        TeamListActivity_ teams = start(TeamListActivity_.class, new Intent(main, TeamListActivity_.class).putExtra("GroupId", (int) groupId));
        clickInRow(teams, name, R.id.swipe_content);
        final TeamEditActivity_ edit = follow(teams, TeamEditActivity_.class);

        click(edit, R.id.rl_group_members);
        TeamMemberListActivity_ members = follow(edit, TeamMemberListActivity_.class);
        // Members are removed in the member list opened from the edit screen. After confirming,
        // the test waits until the team has no member rows left.
        clickInRow(members, "student2", R.id.btnDelete);
        clickInDialog("确定");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("members", "TeamId", team.get("Id").getAsLong()) == null;
            }
        });
        waitGone(members, "student2");

        // The edit screen is still open underneath, so editing goes on there once the member list
        // is done.
        type(edit, R.id.et_group_name, renamed);
        click(edit, R.id.ob_is_need_allow);
        // Option 1 of the approval choice turns approval off, which the stored IsNeedAllow false
        // confirms.
        pick(1);
        click(edit, R.id.create_group_bt);
        // The edit screen closes itself once the save is done. Reading the team back before that
        // could see the old values.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        JsonObject edited = one("teams", "Id", team.get("Id").getAsLong());
        assertEquals(renamed, edited.get("TeamName").getAsString());
        assertFalse(edited.get("IsNeedAllow").getAsBoolean());
    }

    /** The institution rejects one join request, then approves all the others at once; the approved join the team. */
    @Test
    public void rejectOneAndApproveTheRest() {
        String tag = String.valueOf(System.nanoTime());
        long groupId = addGroup();
        final JsonObject team = addTeam(groupId, "车工群" + tag);
        final long rejected = addJoin(team, 1, 1, "student1", "甲" + tag);
        final long first = addJoin(team, 5, 1, "student2", "乙" + tag);
        // The third applicant has user type 4, so approving all also covers a non-student request.
        final long second = addJoin(team, 4, 4, "company1", "丙" + tag);
        MainInstitutionActivity_ main = loginInstitution();
        TeamListActivity_ teams = start(TeamListActivity_.class, new Intent(main, TeamListActivity_.class).putExtra("GroupId", (int) groupId));
        click(teams, R.id.verify_ll);
        TeamJoinListActivity_ joins = follow(teams, TeamJoinListActivity_.class);
        clickInRow(joins, "甲" + tag, R.id.ok_team_join);
        // Option 1 rejects: the join must reach IsAgree 2, and no member row may appear for UserId
        // 1.
        pick(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("joins", "Id", rejected).get("IsAgree").getAsInt() == 2;
            }
        });
        assertNull(one("members", "TeamId", team.get("Id").getAsLong(), "UserId", 1));

        // A fresh join list is opened so that it reflects the rejection. The test waits for the
        // last request's row before acting on the rows.
        joins = start(TeamJoinListActivity_.class, new Intent(main, TeamJoinListActivity_.class).putExtra("GroupId", (int) groupId));
        waitShown(joins, "丙" + tag);
        // Selecting all ticks the remaining rows, and option 0 of the action list approves them
        // together.
        click(joins, R.id.tv_all_select);
        click(joins, R.id.tv_team_join);
        pick(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("joins", "Id", first).get("IsAgree").getAsInt() == 1 && one("joins", "Id", second).get("IsAgree").getAsInt() == 1;
            }
        });
        // Only the two approved applicants become members, and the earlier rejection stays at 2.
        assertEquals(2, count("members", "TeamId", team.get("Id").getAsLong()));
        assertEquals(2, one("joins", "Id", rejected).get("IsAgree").getAsInt());
    }

    /** Two requests ticked one by one and rejected: both are rejected, and neither applicant joins the chat group. */
    @Test
    public void rejectTwoTicked() {
        String tag = String.valueOf(System.nanoTime());
        final JsonObject team = addTeam(addGroup(), "钳工群" + tag);
        final long first = addJoin(team, 1, 1, "student1", "甲" + tag);
        final long second = addJoin(team, 5, 1, "student2", "乙" + tag);
        MainInstitutionActivity_ main = loginInstitution();
        TeamJoinListActivity_ joins = start(TeamJoinListActivity_.class,
                new Intent(main, TeamJoinListActivity_.class).putExtra("GroupId", team.get("GroupId").getAsInt()));
        waitShown(joins, "乙" + tag);
        // Tapping each row's tick icon selects it, so the bulk action applies to exactly these
        // two.
        clickInRow(joins, "甲" + tag, R.id.iv_team_join);
        clickInRow(joins, "乙" + tag, R.id.iv_team_join);
        click(joins, R.id.tv_team_join);
        pick(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("joins", "Id", first).get("IsAgree").getAsInt() == 2 && one("joins", "Id", second).get("IsAgree").getAsInt() == 2;
            }
        });
        // No rejected applicant may have been added to the IM group under the team's JpId.
        assertTrue(imMembers(team.get("JpId").getAsLong()).isEmpty());
    }

    /** A group of teams of the institution train1, so that the lists show only this test's records. */
    private static long addGroup() {
        // Returns the new group's Id, read from the record that add gives back.
        return add("teamgroups", "{TrainId:1,GroupName:'机加工" + System.nanoTime() + "',UserType:3,UserId:3,UserName:'train1',Ico:''}")
                .get("Id").getAsLong();
    }

    private static JsonObject addTeam(long groupId, String name) {
        // JpId is 30000 plus nanoTime modulo 1000000; for example, a nanoTime ending in 456789
        // gives 486789. Nothing here creates an IM group under that number.
        return add("teams", "{TrainId:1,UserType:3,UserId:3,UserName:'train1',GroupId:" + groupId + ",JpId:" + (30000 + System.nanoTime() % 1000000)
                + ",TeamName:'" + name + "',JoinType:'1',IsNeedAllow:true,Ico:''}");
    }

    private static void addMember(JsonObject team, int userId, String userName) {
        // TeamId, GroupId and JpId are copied from the team record, so the member belongs to that
        // team and its IM group.
        add("members", "{TeamId:" + team.get("Id") + ",GroupId:" + team.get("GroupId") + ",JpId:" + team.get("JpId")
                + ",UserType:1,UserId:" + userId + ",UserName:'" + userName + "',UserHead:'',IsAdmin:false,JoinTime:'2024-03-01 09:00:00'}");
    }

    private static long addJoin(JsonObject team, int userId, int userType, String userName, String remark) {
        // Returns the new join's Id so the tests can read each request back by Id. The date part
        // of RevTime comes from DataUtils.getNewDate.
        return add("joins", "{GroupId:" + team.get("GroupId") + ",TeamId:" + team.get("Id") + ",JpId:" + team.get("JpId")
                + ",UserType:" + userType + ",UserId:" + userId + ",UserName:'" + userName + "',UserHead:'',JoinRemark:'" + remark
                + "',IsAgree:0,RevTime:'" + DataUtils.getNewDate() + " 08:00:00',CkTime:''}").get("Id").getAsLong();
    }
}
