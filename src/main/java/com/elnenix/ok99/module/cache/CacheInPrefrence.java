/*
 * Typed key-value storage in a named preference file, with reads and writes delegated to an
 * SPUtils instance. Objects are stored as Gson JSON strings, so getObject and setObject pair up
 * through getString and setString. Subclasses add named keys and defaults on top of the protected
 * accessors.
 */
package com.elnenix.ok99.module.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.elnenix.ok99.utils.SPUtils;

/**
 * @desc 存储在SharePrefrence中的缓存类
 *
 */
public class CacheInPrefrence implements BaseCache {

    private final Application application;
    /**
     * Created once per instance for the file name given to the constructor. Every accessor except
     * getSharedPreferences goes through it.
     */
    private final SPUtils spUtils;

    public CacheInPrefrence(final Application application, final String name) {
        this.application = application;
        spUtils = new SPUtils(application, name);
    }

    protected SharedPreferences getSharedPreferences() {
        return application.getSharedPreferences(CACHE_PREFRENCE_CONFIG, Context.MODE_PRIVATE);
    }

    protected int getInt(final String key, final int defValue) {
        return spUtils.getInt(key, defValue);
    }

    protected void setInt(final String key, final int value) {
        spUtils.putInt(key, value);
    }

    protected long getLong(final String key, final long defValue) {
        return spUtils.getLong(key, defValue);
    }

    protected void setLong(final String key, final long value) {
        spUtils.putLong(key, value);
    }

    protected boolean getBoolean(final String key, final boolean defValue) {
        return spUtils.getBoolean(key, defValue);
    }

    protected void setBoolean(final String key, final boolean isSave) {
        spUtils.putBoolean(key, isSave);
    }

    protected String getString(final String key, final String defValue) {
        return spUtils.getString(key, defValue);
    }

    protected void setString(final String key, final String value) {
        spUtils.putString(key, value);
    }

    protected <T> T getObject(final String key, final Class<T> clazz) {
        // A new Gson is built on each call; no instance is shared between calls.
        final Gson gson = new Gson();
        final String json = getString(key, null);
        // A missing key reads as null through the null default. Both null and an empty string skip
        // parsing and return null.
        if (!TextUtils.isEmpty(json)) {
            try {
                return gson.fromJson(json, clazz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void setObject(final String key, final Object obj) {
        final Gson gson = new Gson();
        // A null object removes the key instead of writing JSON, so a later getObject on that key
        // returns null.
        if (obj != null) {
            setString(key, gson.toJson(obj));
        } else {
            spUtils.remove(key);
        }
    }

    /**
     * 判断是否存在此值
     *
     * @param key
     */
    public void contains(final String key) {
        spUtils.contains(key);
    }

    public void remove(final String key) {
        spUtils.remove(key);
    }

    public void clear() {
        spUtils.clear();
    }
}
