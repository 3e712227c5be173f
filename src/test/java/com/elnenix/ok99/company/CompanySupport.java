package com.elnenix.ok99.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.AppTestRunner;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Log-in for the company and teacher tests: from LoadActivity_ to LoginActivity_, account type
 * chosen in the spinner, captcha read from the view.
 */
public abstract class CompanySupport extends AppTest {
    /** Spinner entries of LoginActivity: 1 = company, 2 = teacher. */
    protected static final int COMPANY = 1;
    protected static final int TEACHER = 2;

    /** Opens the log-in screen the way the app does on start. */
    protected static LoginActivity_ loginScreen() {
        LoadActivity_ load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        Intent login = nextStarted(load);
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity_.class, login).setup().get();
    }

    /** Fills the log-in form and submits it; returns the screen. */
    protected static LoginActivity_ submitLogin(int type, String account, String password) {
        LoginActivity_ login = loginScreen();
        try {
            View spinner = login.findViewById(R.id.spinner_login_type);
            spinner.performClick();
            Field popup = spinner.getClass().getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((ListPopupWindow) popup.get(spinner)).performItemClick(type);
            Field code = ValidationCode.class.getDeclaredField("mCode");
            code.setAccessible(true);
            String captcha = (String) code.get(login.findViewById(R.id.cv_login_auth_code));
            ((EditText) login.findViewById(R.id.cet_login_auth_code)).setText(captcha);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ((EditText) login.findViewById(R.id.cet_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.cet_login_password)).setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        return login;
    }

    /** Logs in and returns the intent of the screen the log-in opens. */
    protected static Intent logIn(int type, String account) {
        // Managers are process-wide: forget an institution chosen by an earlier test.
        AccountManager.getInstance().setUserTrain(null);
        CacheManager.getInstance().setUserTrain(null);
        return nextStarted(submitLogin(type, account, "123456"));
    }

    /**
     * The backend stand-in's store, reached reflectively: AppTest.server() reads a package-private
     * field across class loaders (refused by the JVM), and the store's Gson classes are not the
     * sandbox's. Records come back re-parsed as the sandbox's JsonObjects (copies).
     */
    private static Object store() {
        try {
            Field f = AppTestRunner.class.getDeclaredField("SERVER");
            f.setAccessible(true);
            Object server = f.get(null);
            return server.getClass().getMethod("store").invoke(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Rows of a table whose fields equal the given values (key, value, key, value...). */
    protected static List<JsonObject> rows(String table, Object... kv) {
        try {
            Object store = store();
            List<?> found = (List<?>) store.getClass().getMethod("where", String.class, Object[].class)
                    .invoke(store, table, kv);
            List<JsonObject> out = new ArrayList<>();
            for (Object o : found) out.add(new JsonParser().parse(o.toString()).getAsJsonObject());
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static JsonObject row(String table, Object... kv) {
        List<JsonObject> found = rows(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record to the store and returns it with its Id. */
    protected static JsonObject addRow(String table, JsonObject record) {
        try {
            Object store = store();
            ClassLoader app = store.getClass().getClassLoader();
            Class<?> parser = app.loadClass("com.google.gson.JsonParser");
            Object element = parser.getMethod("parse", String.class).invoke(parser.newInstance(), record.toString());
            Object added = store.getClass().getMethod("add", String.class, app.loadClass("com.google.gson.JsonObject"))
                    .invoke(store, table, element.getClass().getMethod("getAsJsonObject").invoke(element));
            return new JsonParser().parse(added.toString()).getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores the institution as SelectInstitutionsActivity does when a row of its list is tapped
     * (the list itself is that screen's job).
     */
    protected static void chooseTrain(long trainId) {
        UserTrain train = new Gson().fromJson(row("trains", "Id", trainId), UserTrain.class);
        AccountManager.getInstance().setUserTrain(train);
        CacheManager.getInstance().setUserTrain(train);
    }

    /** Builds and shows the screen an intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
