package com.elnenix.ok99;

import android.content.Intent;

import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void launcherWithoutUserOpensLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoadActivity_.class.getName(), launch.getComponent().getClassName());
        LoadActivity_ activity = Robolectric.buildActivity(LoadActivity_.class, launch).setup().get();
        assertEquals(LoginActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
