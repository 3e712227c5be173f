/*
 * Shared steps for the account tests. Screens are built up to resumed through Robolectric, views
 * are driven by id, private widget fields are read by reflection, and the server's store is polled
 * for rows such as sent codes. logIn and proveMail chain these steps into whole flows, and
 * forgetUser lets a test log in again under another role.
 */
package com.elnenix.ok99.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.E_MAIL_Prove_;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.im.android.api.model.LocalImService;

import static org.junit.Assert.assertEquals;

/**
 * Base of the account tests: starts from LoadActivity_ as the app does, drives the log-in screen,
 * and leaves no saved user behind for the other tests of the JVM.
 */
public abstract class AccountTest extends AppTest {

    /** Forgets the logged-in user, as between two log-ins in one test. */
    protected static void forgetUser() {
        // Both managers keep their own user, company and training records, so each one is nulled.
        CacheManager.getInstance().setUserInfo(null);
        CacheManager.getInstance().setUserInfo_Company(null);
        CacheManager.getInstance().setUserTrain(null);
        CacheManager.getInstance().clear();
        AccountManager.getInstance().setUserInfo(null);
        AccountManager.getInstance().setUserInfo_Company(null);
        AccountManager.getInstance().setUserTrain(null);
        // Also resets LocalImService, so the next log-in starts from a fresh IM state.
        LocalImService.reset();
    }

    /** The screen the app opens first, then the one it routes to. */
    protected static Intent startApp() {
        // With no saved user this returns the log-in intent; after a log-in it returns that role's
        // home screen.
        return nextStarted(Robolectric.buildActivity(LoadActivity_.class).setup().get());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // The intent targets the screen class with the application as its context, so the screen
        // receives no extras.
        return open(screen, new Intent(EApplication.getInstance(), screen));
    }

    protected static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names, because an intent carries a component name rather than a class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks an entry of a NiceSpinner through its popup list, as a tap would. */
    protected static void pick(NiceSpinner spinner, int index) {
        // The click comes first so the popup is showing; the item click then reaches the spinner
        // through its own listener.
        spinner.performClick();
        ListPopupWindow popup = (ListPopupWindow) field(spinner, "mPopup");
        popup.performItemClick(index);
    }

    protected static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so a field declared in a
            // superclass is not found. The reflective exception becomes an AssertionError, which
            // fails the test without forcing callers to handle a checked exception.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in on the log-in screen with the role at the spinner's index; the captcha is read from
     * the ValidationCode view. Returns the screen; the caller waits for what it opens.
     */
    protected static LoginActivity_ logIn(int role, String account, String password) {
        LoginActivity_ login = loginScreen(role, account, password);
        click(login, R.id.btn_login_submit);
        return login;
    }

    /** The log-in screen filled in as logIn does, not yet submitted. */
    protected static LoginActivity_ loginScreen(int role, String account, String password) {
        LoginActivity_ login = open(LoginActivity_.class);
        // Index 0 is the spinner's default entry, so nothing is picked for it. In these tests 0 is
        // a student, 1 a company, 2 a teacher and 3 an institution.
        if (role != 0) {
            pick((NiceSpinner) login.findViewById(R.id.spinner_login_type), role);
        }
        type(login, R.id.cet_login_account, account);
        type(login, R.id.cet_login_password, password);
        ValidationCode captcha = (ValidationCode) login.findViewById(R.id.cv_login_auth_code);
        // Copies the code the ValidationCode view generated, so the captcha check passes. A test
        // that needs it to fail types over the field afterwards.
        type(login, R.id.cet_login_auth_code, (String) field(captcha, "mCode"));
        return login;
    }

    /** The institution's mail step: sends the code, types the one the server mailed, submits. */
    protected static E_MAIL_Prove_ proveMail(UserInfo user) {
        // The user goes in under the extra key "userInfo_".
        Intent intent = new Intent(EApplication.getInstance(), E_MAIL_Prove_.class).putExtra("userInfo_", user);
        E_MAIL_Prove_ prove = open(E_MAIL_Prove_.class, intent);
        // The code row only exists once the send request has been answered; mailedCode then polls
        // the store for it.
        clickForAnswer(prove.findViewById(R.id.send_auth_code_bt));
        type(prove, R.id.mCode, mailedCode(user.getEmail()));
        click(prove, R.id.btn_login_submit);
        return prove;
    }

    /** Searches the institution screen for the seed institution's tag, until its name shows. */
    protected static void findOk99(SelectInstitutionsActivity_ select) {
        type(select, R.id.tag_et, "ok99");
        click(select, R.id.search_tv);
        final TextView name = (TextView) select.findViewById(R.id.name_tv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The match must be exact, including the label prefix; any other institution keeps
                // the wait going.
                return name.getText().toString().equals("机构名称:示例安全培训中心");
            }
        });
    }

    /** The code the server sent to the address (SMS or mail), once it has been sent. */
    protected static String mailedCode(final String target) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row("codes", "Target", target) != null;
            }
        });
        // row returns the last match, so after several sends to one target this is the newest
        // code.
        return row("codes", "Target", target).get("Code").getAsString();
    }

    /** Adds a row (given as JSON text) to a table of the server's store, for a test's own records. */
    protected static void addRow(String table, String json) {
        try {
            // Every class is resolved through the store's own loader and every method by name, so
            // the parsed object has the type the store's add expects.
            Object store = store();
            Class<?> parser = store.getClass().getClassLoader().loadClass("com.google.gson.JsonParser");
            // Invalid JSON throws inside invoke as an InvocationTargetException, a
            // ReflectiveOperationException, so it ends up as an AssertionError.
            Object row = parser.getMethod("parse", String.class).invoke(parser.newInstance(), json);
            Object object = row.getClass().getMethod("getAsJsonObject").invoke(row);
            // getMethod needs exact parameter types: the store must declare add(String,
            // JsonObject), because a JsonElement parameter would not match.
            store.getClass().getMethod("add", String.class, object.getClass()).invoke(store, table, object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object store() throws ReflectiveOperationException {
        return server().store();
    }

    protected static JsonObject row(String table, Object... kv) {
        List<JsonObject> found = rows(table, kv);
        // With duplicate matches the most recently added row wins, and null means no match. For
        // example, two code rows for one target return the second.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Clicks the view and returns the next toast the app shows (the server's answer, say). */
    protected static String clickForToast(Activity activity, int id) {
        // The reset comes first so a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        click(activity, id);
        return waitForToast();
    }

    protected static String waitForToast() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any toast ends the wait; the caller compares its text.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
