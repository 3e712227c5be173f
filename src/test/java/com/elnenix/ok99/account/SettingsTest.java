/*
 * Logs a student in and checks the side drawer of the set-up screen. The drawer shows the user
 * name, and its entries open the settings, help and home screens. The settings screen shows the
 * app's version. The confirm button logs the user out.
 */
package com.elnenix.ok99.account;

import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.HelpCenterActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.SettingsActivity_;
import com.elnenix.ok99.ui.activity.institution.My_Set_Up_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The drawer's items, the settings page's version, and logging out. */
public class SettingsTest extends AccountTest {

    @Test
    public void drawerAndLogOut() throws Exception {
        startApp();
        // logIn returns the intent of the screen it starts, and nextStarted waits for that screen
        // before the drawer is opened.
        nextStarted(logIn(0, "student1", "123456"));
        My_Set_Up_ setUp = open(My_Set_Up_.class);
        assertEquals("student1", ((TextView) setUp.findViewById(R.id.tv_drawer_user_name)).getText().toString());

        click(setUp, R.id.layout_drawer_setting);
        // The expected version is read from the package manager rather than fixed in the test, so
        // it stays right when the build's versionName changes.
        SettingsActivity_ settings = open(SettingsActivity_.class, nextStarted(setUp));
        String version = EApplication.getInstance().getPackageManager()
                .getPackageInfo(EApplication.getInstance().getPackageName(), 0).versionName;
        assertEquals("v" + version, ((TextView) settings.findViewById(R.id.tv_current_version)).getText().toString());

        // Every drawer click goes to the same set-up activity, so each check only needs the intent
        // that screen starts next.
        click(setUp, R.id.layout_drawer_help);
        open(HelpCenterActivity_.class, nextStarted(setUp));
        click(setUp, R.id.layout_drawer_home);
        assertOpens(MainStudentActivity_.class, nextStarted(setUp));

        click(setUp, R.id.btn_ok);
        assertOpens(LoginActivity_.class, nextStarted(setUp));
        // Logging out must clear the cached user as well as return to the log-in screen.
        assertNull(CacheManager.getInstance().getUserInfo());
    }
}
