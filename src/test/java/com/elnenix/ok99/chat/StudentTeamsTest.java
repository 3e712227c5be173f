/*
 * Covers the student side of teams: asking to join a team with a remark through the training
 * centre's group and team lists, and leaving a team from the conversation list. Each test seeds
 * its own team with a nanoTime name and acts through the screens. It then checks the joins,
 * members and IM membership records, waiting where the backend answers asynchronously.
 */
package com.elnenix.ok99.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Apply_ListActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;
import com.elnenix.ok99.ui.activity.student.chat.TrainTeamGroupListActivity_;
import com.elnenix.ok99.ui.activity.student.chat.TrainTeamListActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class StudentTeamsTest extends ChatTest {

    /** The student asks to join a team of the institution, then sees the application as pending. */
    @Test
    public void joinTeamAndSeeApplication() throws Exception {
        String name = "摄影兴趣群" + System.nanoTime();
        JsonObject team = addTeam(name, true);
        loginStudent("student1");
        // The hub is started directly on the application context. The group list is then started
        // with trainId, given as a string, and trainName extras.
        Communication_List_ hub = start(Communication_List_.class, new Intent(RuntimeEnvironment.getApplication(), Communication_List_.class));
        TrainTeamGroupListActivity_ groups = start(TrainTeamGroupListActivity_.class,
                new Intent(hub, TrainTeamGroupListActivity_.class).putExtra("trainId", "1").putExtra("trainName", "示例安全培训中心"));
        tapRow(groups, "学员交流");
        TrainTeamListActivity_ teams = follow(groups, TrainTeamListActivity_.class);
        clickInRow(teams, name, R.id.tv_join_team);
        // The join button opens a dialog with a remark field. The remark entered there must come
        // back as the join's JoinRemark.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_remark)).setText("想学摄影");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends the student to the student main screen; only the intent is checked.
        assertEquals(MainStudentActivity_.class.getName(), nextStarted(teams).getComponent().getClassName());
        JsonObject join = one("joins", "TeamId", team.get("Id").getAsLong(), "UserName", "student1");
        assertNotNull(join);
        assertEquals("想学摄影", join.get("JoinRemark").getAsString());
        // A new request starts pending, with IsAgree 0.
        assertEquals(0, join.get("IsAgree").getAsInt());

        // The applications list is opened from the hub started at the top, whose entries still
        // respond.
        click(hub, R.id.linear_apply);
        Apply_ListActivity_ applications = follow(hub, Apply_ListActivity_.class);
        waitShown(applications, "备注:想学摄影");
    }

    /**
     * The student leaves one of their teams, whose IM group the institution owns: out of the IM group and the
     * backend team, gone from the list; the institution stays in the group.
     */
    @Test
    public void leaveTeam() throws Exception {
        String name = "英语角" + System.nanoTime();
        loginInstitution();
        // The IM group is created with "student_1" as a member, and the member row is added by
        // hand. The student is therefore in both before leaving.
        final JsonObject team = addTeam(name, false, addImGroup("student_1"));
        add("members", "{TeamId:" + team.get("Id") + ",GroupId:1,JpId:" + team.get("JpId")
                + ",UserType:1,UserId:1,UserName:'student1',UserHead:'',IsAdmin:false,JoinTime:'2024-03-01 09:00:00'}");
        loginStudent("student1");
        Communication_List_ hub = start(Communication_List_.class, new Intent(RuntimeEnvironment.getApplication(), Communication_List_.class));
        click(hub, R.id.linear_message);
        ChatStuActivity_ chats = follow(hub, ChatStuActivity_.class);
        clickInRow(chats, name, R.id.btnDelete);
        // Leaving asks for confirmation, answered with the confirm button.
        clickInDialog("确定");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return one("members", "TeamId", team.get("Id").getAsLong(), "UserName", "student1") == null;
            }
        });
        // After leaving, only "train_3" may remain in the IM group, so the student alone was
        // removed.
        assertEquals(Collections.singletonList("train_3"), imMembers(team.get("JpId").getAsLong()));
        waitGone(chats, name);
    }
}
