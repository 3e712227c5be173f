package com.elnenix.ok99.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.ui.activity.E_MAIL_Prove_;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import static org.junit.Assert.assertEquals;

/**
 * Base of the chat tests: an empty IM stand-in, and log-in through the app's own screens (a student through
 * LoginActivity_, the institution through E_MAIL_Prove_ with the profile its user_info_get returns). The screen
 * is tall, so that lists lay out the rows the tests add after the others.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
abstract class ChatTest extends AppTest {

    /**
     * A call on the backend stand-in's store, its answer handed back as a copy.
     */
    private static Object store() throws ReflectiveOperationException {
        // The store is reached through server() and by reflection only, so its classes are never
        // named at compile time.
        return server().store();
    }

    private static JsonElement store(String method, Object... args) {
        try {
            Object store = store();
            // The store's list takes only a table name, while every other method takes a table
            // plus an Object[] of key/value pairs. getMethod must be given exactly those parameter
            // types.
            Class<?>[] types = method.equals("list") ? new Class<?>[]{String.class} : new Class<?>[]{String.class, Object[].class};
            Object answer = store.getClass().getMethod(method, types).invoke(store, args);
            // The answer is parsed from its text, so the caller gets a Gson tree of its own; a
            // null answer stays null.
            return answer == null ? null : new JsonParser().parse(answer.toString());
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside the store, fails the
            // test.
            throw new AssertionError(e);
        }
    }

    /** Adds a row (JSON text) to a table of the store; returns it with its new Id. */
    static JsonObject add(String table, String json) {
        try {
            Object store = store();
            // The row is built with the Gson classes loaded by the store's own class loader,
            // because getMethod matches parameter types by Class object.
            ClassLoader loader = store.getClass().getClassLoader();
            Object parser = loader.loadClass("com.google.gson.JsonParser").getConstructor().newInstance();
            // Callers write JSON with bare keys and single quotes; Gson's JsonParser reads that
            // leniently.
            Object row = parser.getClass().getMethod("parse", String.class).invoke(parser, json);
            row = row.getClass().getMethod("getAsJsonObject").invoke(row);
            Object added = store.getClass().getMethod("add", String.class, loader.loadClass("com.google.gson.JsonObject"))
                    .invoke(store, table, row);
            // The added row, now with its Id, is sent back as text and parsed again into the
            // test's Gson types.
            return new JsonParser().parse(added.toString()).getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A team of group 1 (institution train1) with an IM group id of its own, whose name is returned. */
    static JsonObject addTeam(String name, boolean needAllow) {
        // The IM id is 20000 plus the last six digits of nanoTime; for example 123456789012 gives
        // 20000 + 789012 = 809012.
        return addTeam(name, needAllow, 20000 + (System.nanoTime() % 1000000));
    }

    /** A team of group 1 (institution train1) on this IM group. */
    static JsonObject addTeam(String name, boolean needAllow, long jpId) {
        // The name goes inside single quotes without escaping, so it must not contain a single
        // quote. The owner fields are fixed to institution user 3, train1.
        return add("teams", "{TrainId:1,UserType:3,UserId:3,UserName:'train1',GroupId:1,JpId:" + jpId + ",TeamName:'" + name
                + "',JoinType:'1',IsNeedAllow:" + needAllow + ",Ico:''}");
    }

    /** The user names of this IM group's members, as the IM service answers them. */
    static List<String> imMembers(long jpId) {
        final List<String> members = new ArrayList<>();
        // One-element arrays let the anonymous callbacks set values the method reads after waitFor
        // returns.
        final boolean[] answered = new boolean[1];
        JMessageClient.getGroupInfo(jpId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int code, String message, GroupInfo info) {
                // The callback uses the group info as given, so a failed lookup (null info) throws
                // inside the callback and waitFor never sees an answer.
                for (UserInfo user : info.getGroupMembers()) {
                    members.add(user.getUserName());
                }
                answered[0] = true;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered[0];
            }
        });
        return members;
    }

    /** An IM group that the user logged in to the IM owns, with these members too; returns its id. */
    static long addImGroup(String... members) {
        final long[] id = new long[1];
        JMessageClient.createGroup("群" + System.nanoTime(), "", new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String message, long groupId) {
                id[0] = groupId;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A group id of 0 means no answer yet, so the wait ends only when the IM gives a
                // real id.
                return id[0] != 0;
            }
        });
        if (members.length > 0) {
            // Members are added without a callback, so this call does not wait for them to join.
            JMessageClient.addGroupMembers(id[0], Arrays.asList(members), null);
        }
        return id[0];
    }

    /** Clicks the view with this id inside the list row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) {
        View view = waitShown(activity, text);
        // Walks up from the text's view to the row that is a direct child of the RecyclerView. The
        // text must sit inside such a list, or the walk runs out of views and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
    }

    /** The store's first row of the table with these key/value pairs, or null. */
    static JsonObject one(String table, Object... kv) {
        JsonElement row = store("one", table, kv);
        return row == null ? null : row.getAsJsonObject();
    }

    static int count(String table, Object... kv) {
        // count expects the store always to answer a number.
        return store("count", table, kv).getAsInt();
    }

    static JsonArray rows(String table) {
        return store("list", table).getAsJsonArray();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start the expected screen and starts it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // The started screen must be the expected class, or the test fails before that screen is
        // built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The shown view (TextView, not a text field) whose text contains the given text, or null. A page of a
     * ViewPager that is laid out beside the current one is not shown.
     */
    static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree. A ViewPager page counts as shown
        // only when its left edge equals the pager's scroll, so with scroll 0 a page at left 360
        // is skipped.
        if (view.getVisibility() != View.VISIBLE
                || view.getParent() instanceof ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX()) {
            return null;
        }
        // Text fields are skipped so that typed text is never taken for something the screen
        // shows.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text; returns its view. */
    static View waitShown(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
        // Searches again after the wait and returns the first match in depth-first order.
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen no longer shows the text. */
    static void waitGone(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) == null;
            }
        });
    }

    /** Clicks the view showing the text in the dialog shown last. */
    static void clickInDialog(String text) {
        // The text must be in the latest dialog, or the click throws a NullPointerException.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** In the bottom picker shown last, turns the wheel to the position and confirms. */
    static void pick(int position) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.aigestudio.wheelpicker.WheelPicker) dialog.findViewById(R.id.wheel_picker_0)).setSelectedItemPosition(position);
        dialog.findViewById(R.id.dialog_view_positive).performClick();
    }

    /** Taps the list row (a RecyclerView's child) that shows the text. */
    static void tapRow(Activity activity, String text) {
        View view = waitShown(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * From the launcher to the log-in screen: picks entry n of the log-in type (0 is the student, already
     * chosen), types the account, the seed password and the shown code, submits and waits for the next screen.
     */
    private static LoginActivity_ logIn(String name, int type) throws Exception {
        LoadActivity_ load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        // The launcher's first started intent is taken and dropped; the log-in screen is built
        // with an intent of its own.
        nextStarted(load);
        LoginActivity_ login = start(LoginActivity_.class, new Intent(load, LoginActivity_.class));
        // Type 0 is the spinner's default, so the spinner is only opened for other entries.
        if (type > 0) {
            View spinner = login.findViewById(R.id.spinner_login_type);
            spinner.performClick();
            // The item is picked through the spinner's mPopup field, so its selection listener
            // runs as for a real choice.
            Field popup = spinner.getClass().getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((android.widget.ListPopupWindow) popup.get(spinner)).performItemClick(type);
        }
        type(login, R.id.cet_login_account, name);
        type(login, R.id.cet_login_password, "123456");
        // The code shown by the ValidationCode view is read from its mCode field, so the typed
        // code always matches.
        Field code = ValidationCode.class.getDeclaredField("mCode");
        code.setAccessible(true);
        type(login, R.id.cet_login_auth_code, (String) code.get(login.findViewById(R.id.cv_login_auth_code)));
        click(login, R.id.btn_login_submit);
        // Waits until log-in starts the next screen; the log-in activity is returned, not the new
        // screen.
        nextStarted(login);
        return login;
    }

    /** Logs a student in (seed password); returns once the IM stand-in has logged them in too. */
    static void loginStudent(final String name) throws Exception {
        logIn(name, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The IM log-in runs after the app's log-in, so the helper waits until the IM user
                // is the student's IM account (the student_ prefix).
                return JMessageClient.getMyInfo() != null && JMessageClient.getMyInfo().getUserName().startsWith("student_");
            }
        });
    }

    /**
     * Logs a company in (seed password; the log-in spinner's entry 1), and chooses institution 1 as the screen that
     * follows the log-in does; returns the company home.
     */
    static MainCompanyActivity_ loginCompany(String name) throws Exception {
        LoginActivity_ login = logIn(name, 1);
        // Training institution 1 is put into both the account and cache managers before the
        // company home is built, because that home is started directly and not through the screen
        // that normally chooses it.
        UserTrain train = new Gson().fromJson(one("trains", "Id", 1).toString(), UserTrain.class);
        AccountManager.getInstance().setUserTrain(train);
        CacheManager.getInstance().setUserTrain(train);
        return start(MainCompanyActivity_.class, new Intent(login, MainCompanyActivity_.class));
    }

    /** Logs the institution train1 in through the mail code screen; returns its home screen. */
    static MainInstitutionActivity_ loginInstitution() {
        LoadActivity_ load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        nextStarted(load);
        final E_MAIL_Prove_ prove = start(E_MAIL_Prove_.class,
                new Intent(load, E_MAIL_Prove_.class).putExtra("userInfo_", institution()));
        clickForAnswer(prove.findViewById(R.id.send_auth_code_bt));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Sending the code makes the backend add a row to the codes table for the
                // institution's mail target. The test waits for that row and then types its code.
                return one("codes", "Target", "train1@example.com") != null;
            }
        });
        type(prove, R.id.mCode, one("codes", "Target", "train1@example.com").get("Code").getAsString());
        click(prove, R.id.btn_login_submit);
        MainInstitutionActivity_ main = follow(prove, MainInstitutionActivity_.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The institution's IM account is train_3, so the wait ends only after the IM
                // log-in for user 3 is done.
                return JMessageClient.getMyInfo() != null && JMessageClient.getMyInfo().getUserName().equals("train_3");
            }
        });
        return main;
    }
}
