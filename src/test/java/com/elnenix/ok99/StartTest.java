/*
 * Checks where the start screen goes when no user is saved. The package's launcher intent must
 * resolve to LoadActivity_, and after its delay the screen must open the log-in screen exactly
 * once, even if it is paused and resumed in the meantime.
 */
package com.elnenix.ok99;

import android.content.Intent;

import com.elnenix.ok99.ui.activity.LoadActivity;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherWithoutUserOpensLogin() {
        // The launch intent is resolved from the manifest, so this also checks that LoadActivity_
        // is the declared launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoadActivity_.class.getName(), launch.getComponent().getClassName());
        LoadActivity_ activity = Robolectric.buildActivity(LoadActivity_.class, launch).setup().get();
        assertEquals(LoginActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Left and resumed during the start delay, the start screen still opens the log-in once. */
    @Test
    public void resumedDuringTheDelayOpensLoginOnce() {
        LoadActivity_ activity = Robolectric.buildActivity(LoadActivity_.class).setup().pause().resume().get();
        // Advances the main looper's clock by START_DELAY milliseconds, running everything the
        // screen scheduled within that time.
        ShadowLooper.idleMainLooper(LoadActivity.START_DELAY, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // An empty queue here shows that the pause and resume did not schedule a second start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
