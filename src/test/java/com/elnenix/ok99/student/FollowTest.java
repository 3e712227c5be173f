/*
 * Follows the student's institution from the home screen, switches to another institution by
 * search, comes back through the follow list, and unfollows. After each follow step the follows
 * store is checked by user and institution. The home helper reopens the main screen so its title
 * shows the current institution.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.Train_Follow_Activity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class FollowTest extends Students {

    @Test
    public void followSwitchAndUnfollow() {
        // A new user for each run means the follow count for this id starts at zero.
        String name = "follower" + System.nanoTime() % 100000;
        long id = Long.parseLong(field(add("users", "{'UserName':'" + name + "','Password':'123456','UserType':1,"
                + "'TrainId':1,'RealName':'关注者','Mobile':'13900000021'}"), "Id"));
        login(name);
        MainStudentActivity_ home = home();
        waitText(home, R.id.text_title, "示例安全培训中心");
        home.findViewById(R.id.tv_follow).performClick();
        waitToast("关注成功");
        assertEquals(1, store().count("follows", "UserId", id, "TrainId", 1));

        // another institution, then back to the followed one through the list
        home.findViewById(R.id.layout_main_locate).performClick();
        SelectInstitutionsActivity_ select = follow(home, SelectInstitutionsActivity_.class);
        type(select, R.id.tag_et, "east");
        select.findViewById(R.id.search_tv).performClick();
        waitText(select, R.id.name_tv, "机构名称:东方职业培训学校");
        select.findViewById(R.id.confirm_enter_tv).performClick();
        waitText(home(), R.id.text_title, "东方职业培训学校");

        Train_Follow_Activity_ follows = open(Train_Follow_Activity_.class,
                new Intent(RuntimeEnvironment.getApplication(), Train_Follow_Activity_.class));
        RecyclerView rows = list(follows);
        waitRows(rows, 1);
        // Tapping the followed row switches back, so the screen it starts shows the followed
        // institution's title.
        tap(rows, 0, 0);
        waitText(follow(follows, MainStudentActivity_.class), R.id.text_title, "示例安全培训中心");

        // The row's no_tv view removes the follow. The list then empties and the store row is
        // gone.
        tap(rows, 0, R.id.no_tv);
        waitToast("取消关注成功");
        waitRows(rows, 0);
        assertEquals(0, store().count("follows", "UserId", id, "TrainId", 1));
    }

    private static MainStudentActivity_ home() {
        return open(MainStudentActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MainStudentActivity_.class));
    }
}
