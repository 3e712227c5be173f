/*
 * Gives the app's tests a common base. Two @Before steps reset process-wide state and grant
 * permissions before each test. Static helpers drive the main looper while network answers arrive
 * on other threads, and find started activities, dialogs, views, toasts and rows of the
 * StubServer's store. Most helpers are built on waitFor, which polls a condition while advancing
 * the looper, so a helper fails with an AssertionError after 15 seconds instead of hanging.
 */
package com.elnenix.ok99;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ActivityManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.LoginNetModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
        // All tests share the runner's one StubServer instance.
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
        // With these granted, checkSelfPermission reports them as held, so code such as
        // PermissionUtils.checkCamerPeimission returns true without asking.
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
        // The 15-second deadline is wall-clock time, not the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                // assertTrue throws an AssertionError, which is an Error rather than an Exception,
                // so the catch below does not wrap it and the timeout message survives.
                assertTrue("condition not met in time", System.currentTimeMillis() < end);
                // Each round advances the looper's clock by 50 ms and runs what falls due, then
                // sleeps 10 ms of real time so background threads can deliver their answers.
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the condition, or an interrupted sleep, fail the test as well.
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
        // A final idle runs whatever was posted for the last moment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and waits for the toast that tells the stand-in's answer: a code is read
     * from the store only after the server has answered, and not left over from another test.
     */
    protected static String clickForAnswer(View view) {
        // Clearing earlier toasts first keeps a toast shown before the click from passing as the
        // answer.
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
                // getNextStartedActivity takes the intent off the queue, so an intent without a
                // component is dropped and polling moves on to the next.
                found[0] = shadowOf(activity).getNextStartedActivity();
                return found[0] != null && found[0].getComponent() != null;
            }
        });
        return found[0];
    }

    /** Puts a small JPEG in the public Pictures folder, where the gallery stand-in finds it. */
    protected static File picture() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked, since the folder may already exist.
        dir.mkdirs();
        // nanoTime in the name keeps the files of several calls apart.
        File f = new File(dir, "pic_" + System.nanoTime() + ".jpg");
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** Picks an entry of the action sheet (a list dialog) that the screen shows, once it is shown. */
    protected static void pickAction(int position) {
        final ListView[] found = new ListView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All shown dialogs are scanned, and the last one holding a ListView wins.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    ListView lv = d.isShowing() ? listIn(d.getWindow().getDecorView()) : null;
                    if (lv != null) found[0] = lv;
                }
                return found[0] != null;
            }
        });
        ListView lv = found[0];
        // The row view is built fresh from the adapter for the click, and the looper is idled
        // afterwards so work posted by the listener runs.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static ListView listIn(View v) {
        // Searches depth-first and returns the first ListView found, v included.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView f = listIn(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Presses OK on the latest (date picker) dialog. */
    protected static void confirmDialog() {
        // Idling first lets the dialog finish showing; the latest dialog must be an
        // android.app.AlertDialog, which DatePickerDialog is.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Copies of the rows of a table of the stand-in's store whose fields equal the values (key, value, ...). */
    protected static List<JsonObject> rows(String table, Object... kv) {
        try {
            // The store is reached by reflection through its where(String, Object[]) method, with
            // kv passed in as one array argument.
            Object store = server().store();
            List<?> found = (List<?>) store.getClass().getMethod("where", String.class, Object[].class)
                    .invoke(store, table, kv);
            List<JsonObject> out = new ArrayList<>();
            // Each row's toString is parsed as JSON, so the returned objects are copies that can
            // be changed without touching the store.
            for (Object o : found) out.add(new JsonParser().parse(o.toString()).getAsJsonObject());
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The institution's first log-in step, as the log-in screen takes it for the institution
     * role: the log-in request, then the institution's profile (LoginNetModel with type 3).
     */
    protected static UserInfo institution() {
        final UserInfo[] found = new UserInfo[1];
        // The callback stores the answer's data and marks it as type "3"; an error leaves found[0]
        // null, so waitFor fails after its deadline.
        new LoginNetModel(EApplication.getInstance()).loginWithAccount(EApplication.getInstance(), 3,
                "train1", "123456", "3", new OnHttpCallback<UserInfo>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserInfo> response) {
                        found[0] = response.data;
                        found[0].setUserTpye("3");
                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserInfo> response) {
                        return false;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Builds and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name a component, such as one returned by nextStarted; setup takes
            // the activity through create, start and resume, so it is on screen.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under v (v itself included) that is a TextView showing exactly the text, or null. */
    protected static View withText(View v, String text) {
        // text must not be null, and the comparison is exact, with no trimming or case folding.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched depth-first in order, so the first match in layout order
                // wins.
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
