/*
 * Log-in and fixture helpers shared by the company tests. Log-in follows the app's own path:
 * LoadActivity_ is set up and the intent it starts leads to LoginActivity_. There the account type
 * is picked in the spinner's popup, and the captcha field is filled with the value read from the
 * ValidationCode view by reflection. Fixtures go straight into the server's store through addRow,
 * and row reads them back. AccountManager and CacheManager are process-wide, so log-in clears
 * their user and institution first. chooseTrain then sets the institution that companyHome needs
 * before MainCompanyActivity_ opens.
 */
package com.elnenix.ok99.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        // Forget a user logged in earlier in the same test.
        CacheManager.getInstance().clear();
        // Both managers keep their own user info, so each one is cleared.
        CacheManager.getInstance().setUserInfo(null);
        AccountManager.getInstance().setUserInfo(null);
        // setup() runs the activity through create, start and resume; the intent it starts is
        // recorded and read back by nextStarted.
        LoadActivity_ load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        Intent login = nextStarted(load);
        // Fails early if the load screen opened anything other than the log-in screen.
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        // The log-in screen is built with the intent the load screen sent, so any extras carry
        // over.
        return Robolectric.buildActivity(LoginActivity_.class, login).setup().get();
    }

    /** Fills the log-in form and submits it; returns the screen. */
    protected static LoginActivity_ submitLogin(int type, String account, String password) {
        LoginActivity_ login = loginScreen();
        try {
            View spinner = login.findViewById(R.id.spinner_login_type);
            spinner.performClick();
            // The spinner's popup is reached through its mPopup field, and performItemClick(type)
            // picks the entry by position: 1 for company, 2 for teacher.
            Field popup = spinner.getClass().getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((ListPopupWindow) popup.get(spinner)).performItemClick(type);
            // Whatever code ValidationCode holds in mCode is copied into the captcha field, so the
            // captcha check passes.
            Field code = ValidationCode.class.getDeclaredField("mCode");
            code.setAccessible(true);
            String captcha = (String) code.get(login.findViewById(R.id.cv_login_auth_code));
            ((EditText) login.findViewById(R.id.cet_login_auth_code)).setText(captcha);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test rather than going on without a captcha or account
            // type.
            throw new AssertionError(e);
        }
        ((EditText) login.findViewById(R.id.cet_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.cet_login_password)).setText(password);
        // Returns without waiting; logIn reads the screen the submit starts.
        login.findViewById(R.id.btn_login_submit).performClick();
        return login;
    }

    /** Logs in and returns the intent of the screen the log-in opens. */
    protected static Intent logIn(int type, String account) {
        return logIn(type, account, "123456");
    }

    protected static Intent logIn(int type, String account, String password) {
        // Managers are process-wide: forget an institution chosen by an earlier test.
        AccountManager.getInstance().setUserTrain(null);
        CacheManager.getInstance().setUserTrain(null);
        // The user info was cleared in loginScreen and the institution here, so nothing from an
        // earlier test carries into this log-in.
        return nextStarted(submitLogin(type, account, password));
    }

    /**
     * The backend stand-in's store; the helpers below hand its records back as re-parsed copies.
     */
    private static Object store() {
        // The store object comes from the test server that AppTest provides.
        return server().store();
    }

    /**
     * Returns the first record that rows finds for the same field/value pairs, or null when none
     * match.
     */
    protected static JsonObject row(String table, Object... kv) {
        List<JsonObject> found = rows(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record to the store and returns it with its Id. */
    protected static JsonObject addRow(String table, JsonObject record) {
        try {
            Object store = store();
            // The store's Gson classes come from its own class loader, so a test-side JsonObject
            // cannot be passed in directly; the record is sent as text and parsed with the store's
            // JsonParser.
            ClassLoader app = store.getClass().getClassLoader();
            Class<?> parser = app.loadClass("com.google.gson.JsonParser");
            Object element = parser.getMethod("parse", String.class).invoke(parser.newInstance(), record.toString());
            // The store's add(table, record) returns the stored record, which includes the Id the
            // store assigned.
            Object added = store.getClass().getMethod("add", String.class, app.loadClass("com.google.gson.JsonObject"))
                    .invoke(store, table, element.getClass().getMethod("getAsJsonObject").invoke(element));
            // The result is parsed back into a test-side JsonObject, so the caller holds a copy
            // and not the store's object.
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
        // The trains record is turned into a UserTrain with Gson and given to both managers, as
        // the tapped row would be.
        UserTrain train = new Gson().fromJson(row("trains", "Id", trainId), UserTrain.class);
        AccountManager.getInstance().setUserTrain(train);
        CacheManager.getInstance().setUserTrain(train);
    }

    /** A company account of its own (institution 1), so a test can change its data freely. */
    protected static String newCompany(String name) {
        return newCompany(name, "123456");
    }

    protected static String newCompany(String name, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("UserName", name);
        u.addProperty("Password", password);
        // Each company gets its own account on institution 1, and its Name is the account name
        // plus " Ltd".
        u.addProperty("UserType", 4);
        u.addProperty("TrainId", 1);
        u.addProperty("Name", name + " Ltd");
        u.addProperty("LogoUrl", "");
        addRow("users", u);
        return name;
    }

    /** Logs in as a company, chooses institution 1 and opens the company home. */
    protected static MainCompanyActivity_ companyHome(String account) {
        return companyHome(account, "123456");
    }

    protected static MainCompanyActivity_ companyHome(String account, String password) {
        // The institution is chosen after log-in and before the home screen is built, so the home
        // finds it set.
        logIn(COMPANY, account, password);
        chooseTrain(1);
        return Robolectric.buildActivity(MainCompanyActivity_.class).setup().get();
    }

    /** Clicks a view and opens the screen it starts. */
    protected static <T extends Activity> T clickOpen(Activity a, int id) {
        a.findViewById(id).performClick();
        // The started intent is the one the click produced, so it must be read before anything
        // else starts a screen.
        return start(nextStarted(a));
    }

    /** The rows of a refreshable list screen once its first page has arrived with at least n rows. */
    protected static <T> List<T> rowsShown(final BaseRefreshDrawerActivty<T> a, final int n) {
        // mQuickAdapter stays null until the screen creates it, so the wait checks for null before
        // counting rows.
        waitFor(() -> a.mQuickAdapter != null && a.mQuickAdapter.getData().size() >= n);
        // Idling runs the binding the new data posts, so rows are on screen before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return a.mQuickAdapter.getData();
    }

    /** Taps the child view of a list row, as a finger would (the adapter's child-click listeners watch touches). */
    protected static void tapRow(BaseRefreshDrawerActivty<?> a, int position, int childId) {
        RecyclerView rv = a.refreshLayout.getRefreshableView();
        // The window is measured and laid out at 480 by 2000 so the rows have real positions and
        // sizes to touch.
        a.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.getWindow().getDecorView().layout(0, 0, 480, 2000);
        // scrollToPosition only requests a scroll, so a second layout is needed before the row's
        // view holder exists.
        rv.scrollToPosition(position);
        a.getWindow().getDecorView().layout(0, 0, 480, 2000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // childId 0 means the whole row is the target.
        View target = childId == 0 ? row : row.findViewById(childId);
        // The target's bounds are moved into the RecyclerView's coordinates, and their centre is
        // where the tap lands.
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        rv.offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap rather than a drag or long press.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        // Idling runs the click handlers the touch queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses entry n of the open bottom picker dialog and confirms it. */
    protected static void pick(int n) {
        // The picker is assumed to be the latest dialog shown.
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelPicker) d.findViewById(R.id.wheel_picker_0)).setSelectedItemPosition(n);
        d.findViewById(R.id.dialog_view_positive).performClick();
        // The dialog's dismiss (which frees the picker for the next one) arrives on the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** A student account of its own; returns its Id. */
    protected static long newStudent(String name, String realName, String idCode) {
        JsonObject u = new JsonObject();
        u.addProperty("UserName", name);
        u.addProperty("Password", "123456");
        u.addProperty("UserType", 1);
        u.addProperty("TrainId", 1);
        u.addProperty("RealName", realName);
        u.addProperty("IdCode", idCode);
        // The Id comes from the stored copy that addRow returns.
        return addRow("users", u).get("Id").getAsLong();
    }

    protected static long idOf(String userName) {
        return row("users", "UserName", userName).get("Id").getAsLong();
    }

    /** A bind record between a student and a company (cert type 1); returns its Id. */
    protected static long bind(long studentId, long companyId, int status, int reciveType) {
        JsonObject b = new JsonObject();
        b.addProperty("StudentId", studentId);
        b.addProperty("CompanyId", companyId);
        // Certificate type 1 is fixed; class enrolment relies on the student's type being 1.
        b.addProperty("CertTypeId", 1);
        b.addProperty("CertTypeName", "安全员证");
        b.addProperty("ReciveType", reciveType);
        b.addProperty("Status", status);
        b.addProperty("DateTime", "2024-05-01 09:00:00");
        b.addProperty("Remark", "test");
        return addRow("binds", b).get("Id").getAsLong();
    }

    /** The sub-text of an OptionBar row. */
    protected static String subText(Activity a, int id) {
        try {
            // OptionBar3 keeps its sub-text view in the private field sub, read here by
            // reflection.
            Field f = OptionBar3.class.getDeclaredField("sub");
            f.setAccessible(true);
            return ((TextView) f.get(a.findViewById(id))).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
