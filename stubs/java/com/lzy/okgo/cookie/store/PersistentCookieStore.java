// Stand-in for okgo 2.x's PersistentCookieStore: cookies in memory, the persistent ones also saved
// in the SharedPreferences "okgo_cookie" of the context given to OkGo.init (memory only without it).
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "okgo_cookie";
    private static final String KEY = "cookies";

    /** name|domain|path → cookie, with the host it came from (to parse it back). */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final Map<String, String> hosts = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs != null) {
            String saved = prefs.getString(KEY, "");
            for (String line : saved.split("\n")) {
                int tab = line.indexOf('\t');
                if (tab <= 0) {
                    continue;
                }
                String host = line.substring(0, tab);
                HttpUrl url = HttpUrl.parse("http://" + host + "/");
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) {
                    cookies.put(key(cookie), cookie);
                    hosts.put(key(cookie), host);
                }
            }
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.put(key(cookie), cookie);
            hosts.put(key(cookie), url.host());
        }
        persist();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        boolean removed = false;
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> e = it.next();
            Cookie cookie = e.getValue();
            if (cookie.expiresAt() < now) {
                it.remove();
                hosts.remove(e.getKey());
                removed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (removed) {
            persist();
        }
        return result;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        hosts.clear();
        persist();
        return true;
    }

    private void persist() {
        if (prefs == null) {
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, Cookie> e : cookies.entrySet()) {
            if (e.getValue().persistent()) {
                buf.append(hosts.get(e.getKey())).append('\t').append(e.getValue()).append('\n');
            }
        }
        prefs.edit().putString(KEY, buf.toString()).apply();
    }
}
