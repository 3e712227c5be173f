/*
 * Forwards activity and fragment lifecycle calls, custom events and process shutdown to
 * MobclickAgent. One instance is created at class initialization with encryption turned on, then
 * registered with the application as an unload listener, so the application drives onUnload.
 * Fragment pages are keyed by the fragment's fully qualified class name, so a start and an end
 * pair up only when resume and pause come from the same fragment class.
 */
package com.elnenix.ok99.manager;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.OnUnLoadListener;

public class UmengManager implements OnUnLoadListener {
    public static final String TAG = "UmengManager";
    /**
     * This initializer runs before the static block below, which follows it in the text, so
     * addManager never receives null.
     */
    private static final UmengManager instance = new UmengManager(EApplication.getInstance());
    private final EApplication application;
    static {
        EApplication.getInstance().addManager(instance);
    }


    public static UmengManager getInstance() {
        return instance;
    }

    private UmengManager(EApplication application) {
        this.application = application;
        // Set once in the constructor, so it is in effect before any event is reported through
        // this class.
        MobclickAgent.enableEncrypt(true);
    }

    public void onActivityResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onFragmentResume(Fragment fragment) {
        // Two visible fragments of the same class report the same page name.
        MobclickAgent.onPageStart(fragment.getClass().getName());
    }

    public void onFragmentPause(Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getName());
    }

    /**
     * 统计点击行为各属性被触发的次数
     *
     * @param context 当前页面的上下文（this）
     * @param eventId 事件ID
     */
    public void onEvent(Activity context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 终止应用实例
     */
    @Override
    public void onUnload() {
        // Uses the application context held since construction, because no activity is passed in.
        MobclickAgent.onKillProcess(application);
    }
}
