/*
 * Single shared entry point for alias and tag registration. Callers fill a TagAliasBean with an
 * action constant, the tags or alias, and a flag choosing between them, then pass it to
 * handleAction with a sequence number that only appears in the log. Nothing is stored or sent, and
 * the context is not used.
 */
package com.elnenix.ok99.jpush;

import android.content.Context;

import com.elnenix.ok99.utils.LogUtils;

import java.util.Set;

/**
 * Registers the device's push alias and tags. Push is an outside service the app only feeds, so
 * this logs the registration instead of calling the push SDK.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper sInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized so that two threads cannot create separate instances on first use.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TagAliasOperatorHelper();
        }
        return sInstance;
    }

    /**
     * Applies the action (add, set or delete) to the alias (isAliasAction) or to the tags.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // A missing bean is logged as a warning and ignored rather than thrown.
        if (bean == null) {
            LogUtils.w("tag/alias action " + sequence + " without data");
            return;
        }
        LogUtils.i(TAG, "push registration #" + sequence + ": " + bean);
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            // Unknown action values print as their number; e.g. action 7 with isAliasAction false
            // gives "action 7 tags=[a] (alias null)".
            String name = action == ACTION_ADD ? "add" : action == ACTION_SET ? "set" : action == ACTION_DELETE ? "delete" : "action " + action;
            return name + (isAliasAction ? " alias=" + alias : " tags=" + tags + " (alias " + alias + ")");
        }
    }
}
