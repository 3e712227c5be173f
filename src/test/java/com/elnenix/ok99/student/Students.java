/*
 * Shared static helpers for the student tests: a login that walks the load, login and institution
 * screens, screen opening with Robolectric, typing and reading views, polling waits built on
 * waitFor, list and dialog taps, and access to the store's records. Tests call login first, since
 * it sets the account that later screens read, then open screens by intent or follow the intent
 * the current screen started. Store rows are JSON objects; add and set reach them by reflection
 * through Store's own class loader, while field reads them back by reparsing their text.
 */
package com.elnenix.ok99.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/**
 * The student tests' common steps: log in through the app's own screens (load, log-in, choose the
 * institution by its domain tag) and open a screen from an intent.
 */
public abstract class Students extends AppTest {

    /** The stand-in's store. */
    protected static Store store() {
        return server().store();
    }

    /** Logs the student in (password 123456) and picks the seed's institution (tag "ok99"). */
    protected static void login(String user) {
        login(user, "123456");
    }

    /**
     * Each step takes the intent the previous screen started and builds the next screen from it,
     * so the test fails at the first unexpected screen.
     */
    protected static void login(String user, String password) {
        LoadActivity_ load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        Intent toLogin = nextStarted(load);
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, toLogin).setup().get();
        type(login, R.id.cet_login_account, user);
        type(login, R.id.cet_login_password, password);
        // The captcha row is shown only sometimes, so it is filled only when visible.
        if (login.findViewById(R.id.linear_yzm).getVisibility() == View.VISIBLE) {
            // The code is read from the view's private field rather than from its drawing.
            type(login, R.id.cet_login_auth_code, captcha((ValidationCode) login.findViewById(R.id.cv_login_auth_code)));
        }
        login.findViewById(R.id.btn_login_submit).performClick();
        Intent next = nextStarted(login);
        assertEquals(SelectInstitutionsActivity_.class.getName(), next.getComponent().getClassName());
        final SelectInstitutionsActivity_ select = open(SelectInstitutionsActivity_.class, next);
        // The tag must match the seeded institution's tag, or the search never shows its name and
        // waitText below keeps polling.
        type(select, R.id.tag_et, "ok99");
        select.findViewById(R.id.search_tv).performClick();
        waitText(select, R.id.name_tv, "机构名称:示例安全培训中心");
        select.findViewById(R.id.confirm_enter_tv).performClick();
        assertEquals(MainStudentActivity_.class.getName(), nextStarted(select).getComponent().getClassName());
        // A successful login leaves the account manager holding this user name, which later
        // screens rely on.
        assertEquals(user, AccountManager.getInstance().getUserName());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so the returned screen is visible with its views
        // inflated.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity starts next. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        // Fails when the activity started a different screen than the one asked for.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /**
     * The id must name an EditText in the screen's layout, or the cast throws.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    protected static void waitText(final Activity a, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exact match only: a prefix or an extra space never ends the wait.
                return text.equals(text(a, id));
            }
        });
    }

    protected static void waitToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so once a newer toast appears an earlier
                // matching one no longer counts.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The list of a BaseRefreshDrawerActivty screen. */
    protected static RecyclerView list(Activity a) {
        // The list sits inside the pull-to-refresh wrapper, so the inner view is unwrapped.
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.swipe_refresh_layout)).getRefreshableView();
    }

    /** Waits until the list has the row, then taps it (childId 0) or its child view. */
    protected static void tap(final RecyclerView rv, final int position, int childId) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A holder exists only once the row is laid out, so tapping before this would have
                // no view to touch.
                return rv.findViewHolderForAdapterPosition(position) != null;
            }
        });
        // A second tap within the double-tap time would be taken as a double tap.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, TimeUnit.MILLISECONDS);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        View target = childId == 0 ? row : row.findViewById(childId);
        // The target's bounds are built in its own coordinates and then mapped into the
        // RecyclerView's, so the touch lands at the target's centre even when it is a child deep
        // in the row.
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        rv.offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point go through the list's own touch handling,
        // unlike performClick on a view.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    /** Waits until the list holds n rows. */
    protected static void waitRows(final RecyclerView rv, final int n) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts the adapter's data, not bound views, so rows outside the screen count
                // too; the adapter must be a BaseQuickAdapter.
                return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n;
            }
        });
    }

    /** Taps the n-th row of an LRecyclerView (its rows are the views with a click listener). */
    protected static void clickRow(final RecyclerView rv, final int n) {
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // k counts only bound rows with click listeners, so header or footer views without
                // one are skipped; n 0 picks the first clickable row.
                int k = 0;
                for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
                    RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(p);
                    if (vh != null && vh.itemView.hasOnClickListeners() && k++ == n) {
                        row[0] = vh.itemView;
                        return true;
                    }
                }
                return false;
            }
        });
        // The callable stored the row before waitFor saw true, so it is set here.
        row[0].performClick();
    }

    /** In the bottom picker just shown, turns the wheel to the position and confirms. */
    protected static void pick(int position) {
        // The latest dialog must be the bottom picker; wheel_picker_0 is the wheel set below.
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelPicker) d.findViewById(R.id.wheel_picker_0)).setSelectedItemPosition(position);
        d.findViewById(R.id.dialog_view_positive).performClick();
        // Idling the main looper runs the work the confirm button posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** In the dialog just shown, clicks the view that shows the text. */
    protected static void press(String text) {
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // A missing text fails the test with the text named, instead of a null pointer later.
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Adds a record (JSON text) to the stand-in's store and returns it; its class lives outside the sandbox. */
    protected static Object add(String table, String json) {
        try {
            // The JSON is built from Gson classes loaded by Store's loader, so the tree matches
            // the JsonObject type that Store.add takes.
            ClassLoader cl = Store.class.getClassLoader();
            Class<?> parser = cl.loadClass("com.google.gson.JsonParser");
            // parse is called on a JsonParser instance; the first getMethod finds it by its single
            // String parameter.
            Object tree = parser.getMethod("parse", String.class).invoke(parser.newInstance(), json);
            Object row = tree.getClass().getMethod("getAsJsonObject").invoke(tree);
            return Store.class.getMethod("add", String.class, cl.loadClass("com.google.gson.JsonObject")).invoke(store(), table, row);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including bad JSON wrapped in an invocation error, fails the
            // test at once.
            throw new AssertionError(e);
        }
    }

    /** Sets a field of a store record, as the other side of the backend would. */
    protected static void set(Object row, String key, String value) {
        try {
            // addProperty is reached by reflection for the same loader reason as add, and the
            // value is always stored as text, such as "1" for a flag.
            row.getClass().getMethod("addProperty", String.class, String.class).invoke(row, key, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A text field of a store record. */
    protected static String field(Object row, String key) {
        // Reparsing the row's text with the test's own Gson works whatever loader made the row; a
        // number or boolean comes back as text, such as true as "true".
        JsonElement e = new JsonParser().parse(row.toString()).getAsJsonObject().get(key);
        // A missing or null key gives the empty string, not null, so equals calls on the result
        // never throw.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The SMS code the stand-in keeps for the number (read after clickForAnswer). */
    protected static String smsCode(String mobile) {
        // Reads the code row whose Target is the mobile number.
        return field(store().one("codes", "Target", mobile), "Code");
    }

    protected static String captcha(ValidationCode view) {
        try {
            // mCode is private in ValidationCode, so it is opened with setAccessible before
            // reading.
            Field f = ValidationCode.class.getDeclaredField("mCode");
            f.setAccessible(true);
            return (String) f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
