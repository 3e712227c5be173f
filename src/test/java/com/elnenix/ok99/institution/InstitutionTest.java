/*
 * Shared helpers for the institution tests, built on the server, waitFor, nextStarted and rows
 * that AppTest supplies. Login goes through LoadActivity_ and then E_MAIL_Prove_, built with the
 * institution user; the mail code is read from the store's codes table, and the home screen is
 * built from the intent E_MAIL_Prove_ starts. Screens are never launched by the framework: each
 * helper reads the next started intent, checks its class and builds that activity with
 * Robolectric. Text lookups walk the view tree and match by substring, and every wait polls
 * through waitFor, whose AssertionError shows catches to add the screen's text.
 */
package com.elnenix.ok99.institution;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.E_MAIL_Prove_;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.aigestudio.wheelpicker.WheelPicker;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the institution tests: logs train1 in the way the app does (user_login, then the mailed
 * code on E_MAIL_Prove_) and follows the screens each step starts.
 */
@Config(qualifiers = "w400dp-h2400dp")
abstract class InstitutionTest extends AppTest {
    /**
     * The target that sendCode looks for in the server's codes table.
     */
    static final String MAIL = "train1@example.com";

    /** The loading dialog's holder is static: drop a dialog left over from an earlier test's screen. */
    @Before
    public void dropOldDialog() throws ReflectiveOperationException {
        // The field is static, so it is set with a null target; a missing field name fails the
        // test with the thrown exception.
        Field f = LoadDialogControl.class.getDeclaredField("control");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * The stand-in's store; the helpers below hand its rows over as JSON text (copies).
     */
    private static Object store() {
        return server().store();
    }

    static JsonObject row(String table, Object... kv) {
        // Returns the first matching row or null; callers compare with null to wait for a row to
        // appear or disappear.
        List<JsonObject> found = rows(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row (JSON text) to a table and returns its Id. */
    static long add(String table, String json) {
        try {
            Object store = store();
            // Gson is loaded through the store's own class loader and called by reflection, so the
            // object handed to add has exactly the parameter type the store's add method declares,
            // even where that loader differs from the test's.
            ClassLoader loader = store.getClass().getClassLoader();
            Object parser = loader.loadClass("com.google.gson.JsonParser").newInstance();
            Object element = parser.getClass().getMethod("parse", String.class).invoke(parser, json);
            Object obj = element.getClass().getMethod("getAsJsonObject").invoke(element);
            Object added = store.getClass().getMethod("add", String.class, obj.getClass()).invoke(store, table, obj);
            // The row add returns belongs to that other loader, so its JSON text is parsed again
            // with this class's Gson to read the Id.
            return new JsonParser().parse(added.toString()).getAsJsonObject().get("Id").getAsLong();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    /** The e-mail screen as LoginActivity starts it for an institution user. */
    static E_MAIL_Prove_ mailScreen() {
        LoadActivity_ load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        // The intent LoadActivity_ starts is read and dropped; E_MAIL_Prove_ is built directly
        // with the institution user in the userInfo_ extra.
        nextStarted(load);
        Intent intent = new Intent(load, E_MAIL_Prove_.class).putExtra("userInfo_", institution());
        return Robolectric.buildActivity(E_MAIL_Prove_.class, intent).setup().get();
    }

    /** Asks for the mail code and returns it as the server keeps it. */
    static String sendCode(E_MAIL_Prove_ prove) {
        clickForAnswer(prove.findViewById(R.id.send_auth_code_bt));
        // The code is taken from the server's codes row for MAIL, not from any mail, once that row
        // exists.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row("codes", "Target", MAIL) != null;
            }
        });
        return row("codes", "Target", MAIL).get("Code").getAsString();
    }

    /** Logs train1 in and returns the home screen that E_MAIL_Prove_ opens. */
    static MainInstitutionActivity_ login() {
        E_MAIL_Prove_ prove = mailScreen();
        // The code is set straight into mCode before submitting.
        text(prove, R.id.mCode, sendCode(prove));
        prove.findViewById(R.id.btn_login_submit).performClick();
        Intent next = nextStarted(prove);
        // Login fails here if E_MAIL_Prove_ starts anything but the institution home, for example
        // after a rejected code.
        assertEquals(MainInstitutionActivity_.class.getName(), next.getComponent().getClassName());
        return open(MainInstitutionActivity_.class, next);
    }

    /**
     * Builds the activity from an intent another screen started and runs it through setup(), so it
     * is created, started and resumed.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and opens the screen it starts, checking its class. */
    static <T extends Activity> T click(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // A click that starts nothing or a different screen fails at the class check.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Matching is by substring of the joined text, so "3项" would also match a view showing "13项".
     */
    static void until(final Activity a, final int id, final String value) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all(a, id).contains(value);
            }
        });
    }

    /** The TextViews of a screen whose text contains the value (list rows once laid out). */
    static List<TextView> find(Activity a, String value) {
        // Only views attached to the window are searched, and since matching uses contains, an
        // empty value collects every TextView.
        List<TextView> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), value, out);
        return out;
    }

    private static void collect(View v, String value, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(value)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), value, out);
        }
    }

    /** Runs the app until the screen shows the value somewhere. */
    static void shows(final Activity a, final String value) {
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !find(a, value).isEmpty();
                }
            });
        } catch (AssertionError e) {
            // On timeout the message lists every TextView's text, separated by '|', to show what
            // the screen held instead.
            StringBuilder b = new StringBuilder();
            for (TextView t : find(a, "")) b.append(t.getText()).append('|');
            throw new AssertionError(a.getClass().getSimpleName() + " does not show " + value + ": " + b);
        }
    }

    /** Clicks the list row (the item view under the RecyclerView) that shows the value. */
    static void clickRow(Activity a, String value) {
        row(a, value).performClick();
    }

    /** The list row (item view under a RecyclerView) that shows the value. */
    static View row(final Activity a, final String value) {
        // The one-element array lets the anonymous Callable hand the view back.
        final View[] found = new View[1];
        // Waiting through shows first makes a missing value fail with the screen's text dump
        // rather than a bare timeout.
        shows(a, value);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (TextView t : find(a, value)) {
                    View v = t;
                    while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                    if (v.getParent() instanceof RecyclerView) {
                        found[0] = v;
                        return true;
                    }
                }
                return false;
            }
        });
        // found[0] is set whenever waitFor returns normally, since the condition only turns true
        // after assigning it.
        return found[0];
    }

    /** Clicks a row and opens the screen it starts, checking its class. */
    static <T extends Activity> T openRow(Activity from, String value, Class<T> type) {
        clickRow(from, value);
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** All text under a view (an option bar's title and value), joined by "|". */
    static String all(Activity a, int id) {
        List<TextView> out = new ArrayList<>();
        // Collecting from the view's own subtree gathers only that bar's title and value texts.
        collect(a.findViewById(id), "", out);
        StringBuilder b = new StringBuilder();
        for (TextView t : out) b.append(t.getText()).append('|');
        return b.toString();
    }

    /** A screen's field, for waiting until an answer has arrived where the screen shows nothing yet. */
    static Object field(Object o, String name) {
        try {
            // The field may be declared on a superclass of the runtime class, so the search walks
            // up the hierarchy and the first match by name wins, starting from the subclass.
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return f.get(o);
                    }
                }
            }
            throw new AssertionError("no field " + name);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the named field of the screen is no longer null.
     */
    static void loaded(final Object o, final String name) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return field(o, name) != null;
            }
        });
    }

    /** Clicks a button inside the list row that shows the value and opens the screen it starts. */
    static <T extends Activity> T rowButton(Activity from, String value, int button, Class<T> type) {
        // The button is looked up inside the matching row only, so identical buttons in other rows
        // are never clicked.
        row(from, value).findViewById(button).performClick();
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Runs the app until no request is in flight and the main looper has no answer left to deliver. */
    static void settled() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only calls on OkGo's OkHttp dispatcher are counted; both counts and the idle
                // looper must hold in the same poll.
                Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
                return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /** Runs the app until no text of the screen contains the value. */
    static void gone(final Activity a, final String value) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(a, value).isEmpty();
            }
        });
    }

    /** Chooses entry n of the open bottom picker dialog and confirms it. */
    static void pick(int n) {
        // This picker's wheel is wheel_picker_0, unlike the filter dialog's wheel_picker.
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelPicker) d.findViewById(R.id.wheel_picker_0)).setSelectedItemPosition(n);
        d.findViewById(R.id.dialog_view_positive).performClick();
    }

    /** Clicks the button of the open dialog that shows the text. */
    static void confirm(String text) {
        // Idling first lets a dialog shown by posted work appear; the first view containing the
        // text is clicked, and if none contains it, get(0) throws.
        ShadowLooper.idleMainLooper();
        List<TextView> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, out);
        out.get(0).performClick();
    }
}
