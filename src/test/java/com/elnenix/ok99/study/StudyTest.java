package com.elnenix.ok99.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnenix.ok99.AppTest;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.study.CourseDetailListActivity_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/**
 * Support of the study and invoice job tests: a fresh student of institution 1 logged in through
 * the app's own log-in and institution search, taps on list rows, and screens started from intents.
 */
public abstract class StudyTest extends AppTest {
    /**
     * Counter for login's user names; together with the time suffix it keeps each new UserName
     * distinct.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /**
     * The stand-in's store; rows come back as copies.
     */
    protected static final class Db {
        /**
         * The store's classes, Gson included, come from its own class loader (add loads JsonParser
         * through it), so calls go by reflection and rows cross over only as JSON text.
         */
        private final Object store;

        private Db() {
            store = server().store();
        }

        /**
         * Looks the method up by exact parameter types on the store's runtime class; any
         * reflective failure, an exception thrown inside the call included, fails the test as an
         * AssertionError.
         */
        private Object call(String name, Class<?>[] types, Object... args) {
            try {
                return store.getClass().getMethod(name, types).invoke(store, args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Re-parses the row's JSON text with this loader's Gson, so callers get a detached copy
         * that their edits never carry back to the store; no row (null) stays null.
         */
        private static JsonObject copy(Object row) {
            return row == null ? null : new JsonParser().parse(row.toString()).getAsJsonObject();
        }

        /**
         * The key/value pairs go in as one Object[] argument, matching the method found by type;
         * the result is the store's own row object, which set changes in place.
         */
        private Object live(String table, Object... kv) {
            return call("one", new Class<?>[]{String.class, Object[].class}, table, kv);
        }

        /**
         * Null when no row matches.
         */
        public JsonObject one(String table, Object... kv) {
            return copy(live(table, kv));
        }

        public List<JsonObject> where(String table, Object... kv) {
            List<JsonObject> out = new ArrayList<>();
            for (Object row : (List<?>) call("where", new Class<?>[]{String.class, Object[].class}, table, kv)) out.add(copy(row));
            return out;
        }

        /**
         * Counts by fetching and copying every match, so it costs as much as where.
         */
        public int count(String table, Object... kv) {
            return where(table, kv).size();
        }

        /** Adds a row (given as JSON) and returns a copy with its Id. */
        public JsonObject add(String table, JsonObject row) {
            try {
                ClassLoader loader = store.getClass().getClassLoader();
                // The row is rebuilt as the store's own JsonObject type, so that getMethod finds
                // add(String, that type).
                Object parser = loader.loadClass("com.google.gson.JsonParser").newInstance();
                Object element = parser.getClass().getMethod("parse", String.class).invoke(parser, row.toString());
                Object obj = element.getClass().getMethod("getAsJsonObject").invoke(element);
                // The returned row is copied back and carries the Id the store gave it.
                return copy(call("add", new Class<?>[]{String.class, obj.getClass()}, table, obj));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        /** Sets a field of the live row. */
        public void set(String table, long id, String key, Object value) {
            // With no row of that Id, row is null and the call below throws a NullPointerException
            // rather than an AssertionError.
            Object row = live(table, "Id", id);
            try {
                // Picks the addProperty overload by the value's kind: any Number (Integer, Long,
                // Double) goes to the Number one, Boolean to Boolean, and everything else, null
                // included, is passed as a String.
                Class<?> type = value instanceof Number ? Number.class : value instanceof Boolean ? Boolean.class : String.class;
                row.getClass().getMethod("addProperty", String.class, type).invoke(row, key, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Created on first use and kept for every test in the JVM.
     */
    private static Db db;

    protected static Db db() {
        if (db == null) db = new Db();
        return db;
    }

    /** The logged-in student's record in the stand-in's store. */
    protected JsonObject me;

    /** The logged-in student's Id. */
    protected long meId() {
        // Valid only after login(); before it, me is null and this throws a NullPointerException.
        return me.get("Id").getAsLong();
    }

    /** Creates a new student in the store and logs in as that student, choosing institution 1. */
    protected JsonObject login() {
        // Clones the seeded user 1 without its Id, so the store assigns a new Id and the new
        // student keeps every other field of user 1.
        JsonObject u = db().one("users", "Id", 1);
        u.remove("Id");
        // For example, the third login in a run, with nanoTime ending in 56789, gets the name
        // j11stu3_56789 (the last five digits).
        u.addProperty("UserName", "j11stu" + USERS.incrementAndGet() + "_" + System.nanoTime() % 100000);
        me = db().add("users", u);

        // The app keeps its managers (and a user logged in by an earlier test) in static fields, so
        // LoadActivity_ may open a home screen: the log-in screen is then opened as its logout does.
        Activity load = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        Intent first = nextStarted(load);
        Activity login = first.getComponent().getClassName().equals(LoginActivity_.class.getName())
                ? start(first) : Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.cet_login_account)).setText(str(me, "UserName"));
        ((EditText) login.findViewById(R.id.cet_login_password)).setText("123456");
        // The code row is shown only in some cases; then the code is read from the ValidationCode
        // widget's private mCode field, so it can be typed without reading the drawn image.
        if (login.findViewById(R.id.linear_yzm).getVisibility() == View.VISIBLE) {
            ((EditText) login.findViewById(R.id.cet_login_auth_code)).setText(
                    (String) field(login.findViewById(R.id.cv_login_auth_code), ValidationCode.class, "mCode"));
        }
        login.findViewById(R.id.btn_login_submit).performClick();
        // The screen that the log-in opens is started from its intent; there the institution is
        // searched by the tag ok99.
        Activity select = start(nextStarted(login));
        ((EditText) select.findViewById(R.id.tag_et)).setText("ok99");
        select.findViewById(R.id.search_tv).performClick();
        final TextView name = (TextView) select.findViewById(R.id.name_tv);
        // The search answers asynchronously, and the label gets its name prefix only once an
        // institution has been found.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().toString().startsWith("机构名称:");
            }
        });
        select.findViewById(R.id.confirm_enter_tv).performClick();
        // The log-in counts as done only when confirming opens the student home screen.
        assertEquals(MainStudentActivity_.class.getName(), nextStarted(select).getComponent().getClassName());
        return me;
    }

    /**
     * A new online class (study type 2) of institution 1 with 14 hours to choose: a required course
     * of 8 hours and two optional ones of 6; returns its record (courses under "courses").
     */
    protected static JsonObject onlineClass() {
        // Copies class 1 without its Id, so the new class keeps class 1's other fields and gets a
        // fresh Id.
        JsonObject c = db().one("classes", "Id", 1);
        c.remove("Id");
        c.addProperty("Name", "j11在线班" + System.nanoTime() % 100000);
        c.addProperty("StudyType", 2);
        // 8 + 6 = 14, so the required course and one optional course make up the hours exactly,
        // while all three would give 20.
        c.addProperty("TrainHours", 14);
        c.addProperty("FloatHours", 0);
        c = db().add("classes", c);
        com.google.gson.JsonArray courses = new com.google.gson.JsonArray();
        String[] names = {"必修课", "选修课一", "选修课二"};
        // Course 0 is the required one with 8 cycles, and courses 1 and 2 are optional with 6;
        // each is stored under the new class's Id and kept as the store's copy with its own Id.
        for (int i = 0; i < 3; i++) {
            JsonObject k = new JsonObject();
            k.addProperty("TrainId", 1);
            k.addProperty("ClassId", c.get("Id").getAsLong());
            k.addProperty("CNo", "J" + i);
            k.addProperty("Name", names[i]);
            k.addProperty("Cycles", i == 0 ? 8 : 6);
            k.addProperty("SType", 1);
            k.addProperty("IsRequired", i == 0);
            courses.add(db().add("courses", k));
        }
        c.add("courses", courses);
        return c;
    }

    /** The id of a record. */
    protected static long id(JsonObject o) {
        return o.get("Id").getAsLong();
    }

    /** The view with the id in the dialog shown last of those that hold it, once one is shown. */
    protected static View dialogView(final int id) {
        // A one-element array, so the callback can hand the view out.
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Goes through every shown dialog in order and keeps the last match, skipping
                // dialogs no longer showing.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
                    if (v != null) found[0] = v;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Signs the logged-in student up for a class of institution 1 in the store. */
    protected JsonObject sign(long classId, int isPay, int status) {
        // Reads the class for its name, number and fee; a class that does not exist leaves c null
        // and the Fee read throws.
        JsonObject c = db().one("classes", "Id", classId);
        JsonObject s = new JsonObject();
        s.addProperty("StudentId", meId());
        s.addProperty("ClassId", classId);
        s.addProperty("TrainId", 1);
        s.addProperty("TrainName", "示例安全培训中心");
        s.addProperty("ClassName", str(c, "Name"));
        s.addProperty("ClassNo", str(c, "ClassNo"));
        s.addProperty("Fee", c.get("Fee").getAsDouble());
        s.addProperty("SignTime", "2024-03-01 10:00:00");
        // isPay 1 marks the sign-up paid, with PayType 1 and a fixed pay time; any other value
        // gives PayType 0 and an empty PayTime, with IsPay stored as given.
        s.addProperty("IsPay", isPay);
        s.addProperty("PayType", isPay == 1 ? 1 : 0);
        s.addProperty("PayTime", isPay == 1 ? "2024-03-01 11:00:00" : "");
        s.addProperty("IsOpen", 0);
        s.addProperty("OpenStatus", 0);
        s.addProperty("Status", status);
        s.addProperty("CKStatus", 0);
        s.addProperty("CompanyId", 0);
        return db().add("signs", s);
    }

    /** An enabled invoice template of the logged-in student in the store. */
    protected JsonObject invoiceTemplate(String title, boolean isDefault) {
        // Apart from the title and the default flag, every field is a fixed sample value.
        JsonObject t = new JsonObject();
        t.addProperty("InvType", 1);
        t.addProperty("UserId", meId());
        t.addProperty("Title", title);
        t.addProperty("InvNSRSBH", "91110000MA0000009X");
        t.addProperty("InvAddTel", "北京市朝阳区1号 010-12345678");
        t.addProperty("InvBankNum", "工行 6222000011112222");
        t.addProperty("Recive", "张三");
        t.addProperty("CityId", 1);
        t.addProperty("DistrictId", 101);
        t.addProperty("Address", "北京市朝阳区收件路9号");
        t.addProperty("PostCode", "100020");
        t.addProperty("Mobile", "13800000001");
        t.addProperty("Mobile2", "13800000002");
        t.addProperty("Telephone", "010-12345678");
        t.addProperty("QQ", "10001");
        t.addProperty("Contact", "张三");
        t.addProperty("IsEnabled", true);
        t.addProperty("IsDefault", isDefault);
        return db().add("invtemps", t);
    }

    /** The pull-to-refresh list of a screen, once it shows n rows. */
    protected static RecyclerView list(Activity a, int n) {
        // The rows live in the refreshable view inside the pull-to-refresh wrapper found by
        // swipe_refresh_layout; n is the row count to wait for.
        return rows(((PullToRefreshRecyclerView) a.findViewById(R.id.swipe_refresh_layout)).getRefreshableView(), n);
    }

    /** The row whose item the test accepts. */
    protected static int row(RecyclerView rv, Item test) {
        // Searches the adapter's data, so the row is found even when it is not laid out; the first
        // match wins, and no match fails the test. The adapter must be a BaseQuickAdapter.
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (test.is(adapter.getItem(i))) return i;
        }
        throw new AssertionError("no such row");
    }

    /**
     * Receives the adapter's item object; callers cast it to the row's bean type.
     */
    protected interface Item {
        boolean is(Object item);
    }

    /** Clicks the view of the latest dialog that shows the text. */
    protected static void clickDialogText(String text) {
        // Runs pending main-thread work first, so that a dialog just requested is shown; if no
        // dialog was ever shown, getLatestDialog gives null and this throws.
        ShadowLooper.idleMainLooper();
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        v.performClick();
    }

    /** Whether the latest dialog shows the text. */
    protected static boolean dialogShows(String text) {
        ShadowLooper.idleMainLooper();
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** In my classes, taps the courses button on the row of the class (list n: 1 online, 2 on site). */
    protected static void tapClass(MyClassActivity_ mine, int n, final long classId) {
        // list(mine, n) takes the view found by swipe_refresh_layout and waits until it holds at
        // least n rows.
        RecyclerView rv = list(mine, n);
        tap(rv, row(rv, new Item() {
            @Override
            public boolean is(Object item) {
                return ((UserClass) item).getClassId() == classId;
            }
        }), R.id.layout_pay_and_select_course);
    }

    /** My classes, then the course list that the class's courses button opens. */
    protected static CourseDetailListActivity_ courseDetails(JsonObject cls) {
        // Builds a fresh my-classes screen on each call, so its lists load anew from the store.
        MyClassActivity_ mine = Robolectric.buildActivity(MyClassActivity_.class).setup().get();
        tapClass(mine, 1, id(cls));
        return next(mine, CourseDetailListActivity_.class);
    }

    /** Starts the next screen that the activity opens and checks its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Fails with both class names when another screen was started; the new screen is started
        // from that same intent.
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Waits until the list shows at least n rows. */
    protected static RecyclerView rows(final RecyclerView rv, final int n) {
        // Lays the list out on every poll so the RecyclerView creates child views. It needs n data
        // rows and, for n of 1 or more, at least one child view; with n = 2, two items and one
        // child suffice, and n = 0 needs no child.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(rv);
                return rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() >= n
                        && rv.getChildCount() >= Math.min(n, 1);
            }
        });
        return rv;
    }

    private static void layout(View v) {
        // A fixed exact size of 1080x5000, so that rows within 5000 pixels get views, which
        // findViewByPosition needs.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    /** Taps a row of the list, or the row's child with the id (0 = the row itself). */
    protected static void tap(RecyclerView rv, int position, int childId) {
        // time passes first, so that two taps in a row are not taken as a double tap
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        layout(rv);
        // findViewByPosition gives null for a row that is not laid out, which would end in a
        // NullPointerException below.
        View row = rv.getLayoutManager().findViewByPosition(position);
        View target = childId == 0 ? row : row.findViewById(childId);
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight());
        // Moves the target's bounds into the list's coordinates, so the tap lands at its centre
        // and the list's touch handling routes it to that child.
        rv.offsetDescendantRectToMyCoords(target, rect);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same spot, 50 ms apart, make a short tap rather than a long press.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
    }

    /** The text of a row's child view. */
    protected static String rowText(RecyclerView rv, int position, int id) {
        layout(rv);
        // The row must be laid out, and its child must be a TextView.
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with the text. */
    protected static void toast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts; an earlier toast with the same text does not end
                // the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static Object field(Object o, Class<?> c, String name) {
        try {
            // getDeclaredField sees only fields declared on c itself, so c must be the declaring
            // class, not a subclass of it.
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String str(JsonObject o, String k) {
        // A missing key and a JSON null both give an empty string.
        return o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
