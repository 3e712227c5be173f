// Stand-in for the app's SOAP backend: shared helpers of the method handlers (replies, paging,
// user lookup, record copies, key spellings for beans whose JSON keys the app does not show).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

abstract class Handlers {
    static final int PAGE_SIZE = 10;
    static final String OK = "操作成功";
    final Api api;
    final Store db;

    Handlers(Api api) {
        this.api = api;
        this.db = api.db;
    }

    void on(String ep, String method, Api.H h) {
        api.on(ep, method, h);
    }

    static Api.Fail fail(String msg) {
        return new Api.Fail(0, msg);
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("res", 1);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok(OK, data);
    }

    /** A write's reply: data null, or [] when the caller's callback is a List. */
    static JsonObject done(String msg, boolean listCallback) {
        return ok(msg, listCallback ? new JsonArray() : null);
    }

    /** A list reply paged by CurrPage (1-based; no CurrPage = everything), with total and pagesize. */
    static JsonObject page(Api.Req r, List<JsonObject> rows) {
        int page = r.has("CurrPage") ? Math.max(1, r.i("CurrPage")) : 0;
        JsonArray a = new JsonArray();
        int from = page == 0 ? 0 : (page - 1) * PAGE_SIZE;
        int to = page == 0 ? rows.size() : Math.min(rows.size(), from + PAGE_SIZE);
        for (int i = from; i < to; i++) a.add(rows.get(i));
        JsonObject o = ok("", a);
        o.addProperty("total", rows.size());
        o.addProperty("pagesize", PAGE_SIZE);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user named by UserName (res 0 when unknown). */
    JsonObject me(Api.Req r) {
        return user(r.s("UserName"));
    }

    JsonObject user(String name) {
        JsonObject u = db.one("users", "UserName", name);
        if (u == null) throw fail("用户不存在: " + name);
        return u;
    }

    long id(JsonObject o) {
        return o.get("Id").getAsLong();
    }

    static String str(JsonObject o, String k) {
        return Store.text(o.get(k));
    }

    static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s.equals("true") || s.equals("1");
    }

    /** Copies the request values into a record as text. */
    static JsonObject put(JsonObject o, Api.Req r, String... keys) {
        for (String k : keys) o.addProperty(k, r.s(k));
        return o;
    }

    /** Copies the request values into a record as numbers. */
    static JsonObject putInt(JsonObject o, Api.Req r, String... keys) {
        for (String k : keys) o.addProperty(k, r.l(k));
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) set(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void set(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else o.addProperty(k, v.toString());
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Copies of the rows, each extended by fn. */
    static List<JsonObject> view(List<JsonObject> rows, Fn fn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject c = row.deepCopy();
            if (fn != null) fn.apply(c);
            out.add(c);
        }
        return out;
    }

    interface Fn {
        void apply(JsonObject o);
    }

    interface Test {
        boolean ok(JsonObject o);
    }

    static List<JsonObject> filter(List<JsonObject> rows, Test t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (t.ok(o)) out.add(o);
        return out;
    }

    /** An optional text filter: empty matches all, else the field contains the value. */
    static boolean like(JsonObject o, String k, String v) {
        return v == null || v.trim().isEmpty() || str(o, k).contains(v.trim());
    }

    /** An optional number filter: 0 or negative (the app's "all") matches all. */
    static boolean is(JsonObject o, String k, long v) {
        return v <= 0 || num(o, k) == v;
    }

    /** An optional date-range filter on a "yyyy-MM-dd…" field. */
    static boolean within(JsonObject o, String k, String from, String to) {
        String d = str(o, k);
        return (from == null || from.trim().isEmpty() || d.compareTo(from.trim()) >= 0)
                && (to == null || to.trim().isEmpty() || d.substring(0, Math.min(10, d.length())).compareTo(to.trim()) <= 0);
    }

    /**
     * For beans whose JSON keys the app does not show (missing classes): adds each key also as
     * lowercase, Capitalised-lowercase and lowerCamel (existing keys win).
     */
    static JsonObject spell(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) out.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey();
            if (k.isEmpty()) continue;
            String[] forms = {k.toLowerCase(), k.substring(0, 1).toUpperCase() + k.substring(1).toLowerCase(),
                    k.substring(0, 1).toLowerCase() + k.substring(1)};
            for (String f : forms) if (!out.has(f)) out.add(f, e.getValue());
        }
        return out;
    }

    static List<JsonObject> spell(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(spell(o));
        return out;
    }

    static JsonArray arr(List<JsonObject> rows) {
        return Store.array(rows);
    }

    /** A user's profile for the app (no password), in all key spellings. */
    JsonObject profile(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("Password");
        o.remove("UnionId");
        o.addProperty("UserTpye", str(u, "UserType"));
        o.addProperty("Name", str(u, "Name").isEmpty() ? str(u, "UserName") : str(u, "Name"));
        return spell(o);
    }

    /** Signs a student up for a class (unpaid); shared with the student's own sign-up. */
    JsonObject signup(JsonObject s, long classId, long companyId) {
        JsonObject cls = db.find("classes", classId);
        if (cls == null) throw fail("班级不存在");
        if (bool(cls, "IsPauseSign")) throw fail("该班级暂停报名");
        if (db.one("signs", "StudentId", id(s), "ClassId", classId) != null) throw fail("已报名该班级");
        JsonObject t = db.find("trains", num(cls, "TrainId"));
        return db.add("signs", obj("StudentId", id(s), "ClassId", classId, "TrainId", num(cls, "TrainId"),
                "TrainName", t == null ? "" : str(t, "Name"), "ClassName", str(cls, "Name"), "ClassNo", str(cls, "ClassNo"),
                "Fee", cls.get("Fee"), "CompanyId", companyId, "SignTime", now(), "IsPay", 0, "IsOpen", 0, "OpenStatus", 0,
                "OpenType", 0, "Status", 0, "CKStatus", 0, "CR1", 0, "CR2", 0, "CR3", 0, "PayCode", "", "PayTime", "",
                "PayIdentity", companyId > 0 ? 2 : 1, "InvMail", 0, "InvType", 0));
    }
}
