/*
 * Logs in as the institution user and checks that the home screen is filled from the server, then
 * that the chat client ends up logged in under the institution's IM user name.
 */
package com.elnenix.ok99.institution;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;

import org.junit.Test;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.LocalImService;

import static org.junit.Assert.assertEquals;

public class HomeTest extends InstitutionTest {

    /** After the mailed code, the home shows the institution, banner, notices, hot class; IM logs in. */
    @Test
    public void homeShowsInstitution() {
        // Resetting LocalImService before login makes the user name read at the end come from this
        // test's login.
        LocalImService.reset();
        MainInstitutionActivity_ home = login();
        until(home, R.id.mechanism, "示例安全培训中心");
        // each hot class overwrites the same views: the last one stays
        until(home, R.id.text_name, "特种作业人员培训班");
        assertEquals("王管理", shown(home, R.id.contact));
        assertEquals("13800000003", shown(home, R.id.telephone));
        assertEquals("￥1200(40学时)", shown(home, R.id.decimal_fee));
        assertEquals(View.VISIBLE, home.findViewById(R.id.auto).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_tsv).getVisibility());
        // The app runs a while longer before the IM user is read, giving the chat login time to
        // finish after the home has shown.
        runFor(600);
        assertEquals("train_3", JMessageClient.getMyInfo().getUserName());
    }
}
