package com.elnenix.ok99;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ActivityManager;
import com.elnenix.ok99.manager.CacheManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.api.model.LocalImService;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric with the backend stand-in (see AppTestRunner), the
 * permissions that LoadActivity asks for granted, and ways to wait for the stand-in's answers.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static StubServer server() {
        return AppTestRunner.SERVER;
    }

    /**
     * The app's managers are process-wide singletons that outlive Robolectric's application of
     * one test: each test starts logged out, with no screen open and an empty IM service.
     */
    @Before
    public void startLoggedOut() {
        CacheManager cache = CacheManager.getInstance();
        cache.setUserInfo(null);
        cache.setUserInfo_Company(null);
        cache.setUserInfo_Teacher(null);
        cache.setUserTrain(null);
        cache.setUserBackLog(null);
        cache.setUserName(null);
        cache.setAvator(null);
        cache.setIMName(null);
        cache.setUserType(0);
        AccountManager account = AccountManager.getInstance();
        account.setUserInfo(null);
        account.setUserInfo_Company(null);
        account.setUserTrain(null);
        account.setUserBackLog(null);
        ActivityManager.getInstance().clearStack(true);
        LocalImService.reset();
    }

    @Before
    public void grantPermissions() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Runs the main looper (and its delayed tasks, as time passes) until the condition holds:
     * requests are answered on okhttp's threads and delivered through the main looper.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                assertTrue("condition not met in time", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app run for a while: delayed tasks fire and pending answers arrive.
     */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and waits for the toast that tells the stand-in's answer: a code is read
     * from the store only after the server has answered, and not left over from another test.
     */
    protected static String clickForAnswer(View view) {
        ShadowToast.reset();
        view.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the activity starts another one and returns that intent.
     */
    protected static Intent nextStarted(final Activity activity) {
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shadowOf(activity).getNextStartedActivity();
                return found[0] != null && found[0].getComponent() != null;
            }
        });
        return found[0];
    }
}
