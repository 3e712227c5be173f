// Stand-in for the app's SOAP backend: checks ApiKey and Sign, dispatches on (endpoint, method) to
// the handlers and wraps their result in the BaseDataResponse JSON the app reads.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Api {
    static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("student", "ok99-student-key");
        KEYS.put("teacher", "ok99-teacher-key");
        KEYS.put("train", "ok99-train-key");
        KEYS.put("company", "ok99-company-key");
    }

    /** Values sent but never signed. */
    private static final List<String> UNSIGNED = Arrays.asList("FS", "Isp", "ClientInfo", "UserInfo", "PayUser");
    /** Methods that sign TrainId second (company_list_get on train also signs CurrPage last). */
    private static final List<String> TRAIN_SECOND = Arrays.asList("review_stu_list", "ticket_detail_list_get",
            "onlinepay_detail_list_get", "train/company_list_get");

    interface H {
        JsonObject run(Req r);
    }

    /** A reply with res <= 0. */
    static class Fail extends RuntimeException {
        final int res;

        Fail(int res, String msg) {
            super(msg);
            this.res = res;
        }
    }

    /** One request: endpoint ("student", "teacher", "train", "company"), method and its values. */
    static class Req {
        String ep;
        String m;
        String base;
        Map<String, String> p;

        /** A value ("" when absent or nil). */
        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        boolean has(String k) {
            return p.get(k) != null && !p.get(k).trim().isEmpty();
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) l(k);
        }
    }

    final Store db;
    private final Map<String, H> handlers = new HashMap<>();

    Api(Store db) {
        this.db = db;
        new UserMethods(this);
        new StudyMethods(this);
        new TrainMethods(this);
    }

    /** Registers a handler; ep null = every endpoint. */
    void on(String ep, String method, H h) {
        handlers.put((ep == null ? "*" : ep) + "/" + method, h);
    }

    JsonObject call(String ep, String method, Map<String, String> values, String base) {
        Req r = new Req();
        r.ep = ep;
        r.m = method;
        r.base = base;
        r.p = values;
        JsonObject out;
        try {
            H h = handlers.get(ep + "/" + method);
            if (h == null) h = handlers.get("*/" + method);
            if (!KEYS.containsKey(ep)) throw new Fail(0, "未知接口: " + ep);
            if (h == null) throw new Fail(0, "未知方法: " + ep + "." + method);
            checkSign(r);
            synchronized (db) {
                out = h.run(r);
            }
        } catch (Fail f) {
            out = new JsonObject();
            out.addProperty("res", f.res);
            out.addProperty("msg", f.getMessage());
            out.add("data", null);
        }
        String json = out.toString().replace("${base}", base);
        return new com.google.gson.JsonParser().parse(json).getAsJsonObject();
    }

    /** ApiKey = key|1 of this endpoint; Sign = MD5(MD5(TimeStamp + key) + values). */
    private void checkSign(Req r) {
        String apiKey = r.s("ApiKey");
        int bar = apiKey.lastIndexOf('|');
        String key = bar >= 0 ? apiKey.substring(0, bar) : apiKey;
        if (!key.equals(KEYS.get(r.ep))) throw new Fail(0, "ApiKey错误");
        String sign = r.s("Sign");
        if (sign.isEmpty()) throw new Fail(0, "签名错误: 缺少Sign");
        List<String> names = new ArrayList<>();
        for (String k : r.p.keySet()) {
            if (!k.equals("ApiKey") && !k.equals("TimeStamp") && !k.equals("Sign") && !UNSIGNED.contains(k)) names.add(k);
        }
        if ((TRAIN_SECOND.contains(r.m) || TRAIN_SECOND.contains(r.ep + "/" + r.m)) && names.remove("TrainId")) {
            names.add(Math.min(1, names.size()), "TrainId");
            if (r.ep.equals("train") && r.m.equals("company_list_get") && names.remove("CurrPage")) names.add("CurrPage");
        }
        List<Integer> nulls = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) if (r.p.get(names.get(i)) == null) nulls.add(i);
        int combos = nulls.size() <= 8 ? 1 << nulls.size() : 2;
        List<String> keys = new ArrayList<>();
        keys.add(key);
        for (String k : KEYS.values()) if (!keys.contains(k)) keys.add(k);
        String ts = r.p.get("TimeStamp");
        for (int c = 0; c < combos; c++) {
            StringBuilder content = new StringBuilder();
            for (int i = 0, n = 0; i < names.size(); i++) {
                String v = r.p.get(names.get(i));
                if (v == null) {
                    boolean empty = nulls.size() <= 8 ? (c >> n) % 2 == 1 : c == 1;
                    n++;
                    v = empty ? "" : "null";
                }
                content.append(v);
            }
            for (String k : keys) {
                String inner = md5(ts + k);
                if (sign.equalsIgnoreCase(md5(inner + content)) || sign.equalsIgnoreCase(md5(inner.toLowerCase() + content))) {
                    return;
                }
            }
        }
        System.out.println("[stub] bad sign for " + r.ep + "." + r.m + " values " + names);
        throw new Fail(0, "签名错误");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
