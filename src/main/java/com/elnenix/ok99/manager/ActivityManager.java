/*
 * Tracks the app's live activities in creation order and reacts to their lifecycle and to login,
 * logout and unload events, as a singleton registered with the application at class load. The
 * list, the started count behind the foreground flag, the error-toast listener and the
 * UmengManager hooks change only when the matching lifecycle method is called for an activity.
 * Task indexes group activities into logical tasks: startNewTask assigns a number, updateIntent
 * copies it into an outgoing intent, and onCreate reads it back, so cancelTask can finish the
 * whole group. Payment results are passed on to every registered OnPayCallback.
 */
package com.elnenix.ok99.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.OnLoginListener;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.manager.interf.manager.OnUnLoadListener;
import com.elnenix.ok99.manager.interf.ui.OnErrorListener;
import com.elnenix.ok99.manager.interf.ui.OnPayCallback;
import com.elnenix.ok99.ui.activity.LoadActivity;
import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.MainStudentActivity;
import com.elnenix.ok99.ui.bean.PayResult;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityManager implements OnLoginListener, OnLogoutListener, OnUnLoadListener {

    private static final ActivityManager instance = new ActivityManager();
    /**
     * Intent extra key under which a task index travels from one activity to the next.
     */
    private static final String EXTRA_TASK_INDEX = "com.celt.estation.manager.ActivityManager.EXTRA_TASK_INDEX";
    private static final boolean LOG = true;
    private final EApplication application;
    /**
     * Counts activities between onStart and onStop. For example, A starts (1), B starts (2), A
     * stops (1), and B stops (0), which sets isCompatForeground to false until the next onStart.
     */
    private int compatStartCount = 0;
    private boolean isCompatForeground = true;
    /**
     * Ordered oldest to newest, so the last element is treated as the top activity.
     */
    private final ArrayList<Activity> activities;
    private int nextTaskIndex = 0;
    /**
     * Weak keys let an entry disappear once its activity is no longer strongly reachable; the list
     * above keeps a strong reference until onDestroy.
     */
    private final WeakHashMap<Activity, Integer> taskIndexes;
    private OnErrorListener onErrorListener;

    static {
        EApplication.getInstance().addManager(instance);
    }

    private ActivityManager() {
        application = EApplication.getInstance();
        activities = new ArrayList<Activity>();
        taskIndexes = new WeakHashMap<Activity, Integer>();
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * Drops every activity already finishing, using the iterator's remove so the list is not
     * changed under a for-each loop.
     */
    private void rebuildStack() {

        Iterator<Activity> iter = activities.iterator();
        while (iter.hasNext()) {
            if (iter.next().isFinishing()) {
                iter.remove();
            }
        }
    }

    /**
     * Finishes all tracked activities except the first MainStudentActivity found when clearMain is
     * false. finish() makes isFinishing() true, so the second rebuildStack removes the activities
     * just finished.
     */
    public void clearStack(boolean clearMain) {
        rebuildStack();

        MainStudentActivity main = null;

        for (Activity activity : activities) {
            if (!clearMain && main == null && activity instanceof MainStudentActivity) {
                main = (MainStudentActivity) activity;
            } else {
                activity.finish();
            }
        }
        rebuildStack();
    }

    /**
     * The context argument is not used; the answer comes from the tracked list after finishing
     * activities are pruned.
     */
    public boolean hasMainActivity(Context context) {
        rebuildStack();
        boolean hasMain = false;
        for (Activity activity : activities) {
            if (activity instanceof MainStudentActivity) {
                hasMain = true;
                break;
            }
        }
        return hasMain;
    }

    /**
     * Unlike the other queries, this does not prune finishing activities first; it returns null
     * when nothing is tracked.
     */
    public Activity getTopActivity() {
        int size = activities.size();
        if (size > 0) {
            return activities.get(size - 1);
        } else {
            return null;
        }
    }

    public <T extends Activity> void finishActivity(Class<T> clazz) {
        rebuildStack();
        for (Activity activity : activities) {
            // Compares exact runtime classes, so subclasses of clazz are not finished.
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    public void onCreate(Activity activity) {
        if (LOG) {
            LogManager.i(activity, "onCreate: " + activity.getIntent());
        }
        activities.add(activity);
        // Adding before pruning keeps the new activity, and the prune then drops any others
        // already finishing.
        rebuildStack();
        // Reads any task index carried in the launching intent, so this activity joins that task.
        fetchTaskIndex(activity, activity.getIntent());
    }

    public void onDestroy(Activity activity) {
        if (LOG) {
            LogManager.i(activity, "onDestroy");
        }
        activities.remove(activity);
        // Cancels HTTP requests tied to this activity and dismisses the shared loading dialog.
        HttpManager.getInstance().cancelRequest(activity);
        LoadDialogControl.getInstance().dismissDialog();
    }

    public void onStart(Activity activity) {
        compatStartCount++;

        if (!isCompatForeground) {
            isCompatForeground = true;
        }
    }

    public void onStop(Activity activity) {
        compatStartCount--;

        if (compatStartCount == 0) {
            isCompatForeground = false;
        }
    }

    public void onPause(Activity activity) {
        if (LOG) {
            LogManager.i(activity, "onPause");
        }
        // Unregisters the error listener, so error toasts appear only while an activity is
        // resumed.
        if (onErrorListener != null) {
            application.removeUIListener(OnErrorListener.class, onErrorListener);
        }
        onErrorListener = null;
        UmengManager.getInstance().onActivityPause(activity);
    }

    public void onResume(Activity activity) {
        if (LOG) {
            LogManager.i(activity, "onResume");
        }
        // Until the app is loaded, resuming any other activity starts LoadActivity; once
        // LoadActivity itself resumes, the next check marks the app loaded and the redirect stops.
        if (!application.isLoaded() && !(activity instanceof LoadActivity)) {
            if (LOG) {
                LogManager.i(this, "Wait for loading");
            }
            LoadActivity_.intent(activity).start();
        }

        if (!application.isLoaded() && activity instanceof LoadActivity) {
            application.onLoaded();
        }

        // Removing any leftover listener before adding a new one keeps at most one error listener
        // from this manager registered at a time.
        if (onErrorListener != null) {
            application.removeUIListener(OnErrorListener.class, onErrorListener);
        }
        onErrorListener = new OnErrorListener() {
            @Override
            public void onError(int textId) {
                ToastUtils.showLong(textId);
            }
        };
        application.addUIListener(OnErrorListener.class, onErrorListener);

        UmengManager.getInstance().onActivityResume(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (LOG) {
            LogManager.i(activity, "onNewIntent: " + intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (LOG) {
            LogManager.i(activity, "onActivityResult: " + requestCode + ", "
                    + resultCode + ", " + data);
        }
    }

    public void updateIntent(Activity activity, Intent intent) {

		/*
         * Carry the activity's task index over to the intent.
		 */
        Integer index = taskIndexes.get(activity);
        // An activity that belongs to no task leaves the intent untouched. Otherwise the activity
        // started with this intent joins the same task through fetchTaskIndex.
        if (index == null) {
            return;
        }

        intent.putExtra(EXTRA_TASK_INDEX, index);
    }

    public void startNewTask(Activity activity) {

		/* Start a new task */
        taskIndexes.put(activity, nextTaskIndex);

        if (LOG) {
            LogManager.i(activity, "Start new task " + nextTaskIndex);
        }
        nextTaskIndex++;
    }

    public void cancelTask(Activity activity) {
        Integer taskIndex = taskIndexes.get(activity);
        if (LOG) {
            LogManager.i(activity, "Cancel task " + taskIndex);
        }
        // An activity outside any task moves its whole system task to the back. Otherwise every
        // activity still mapped to the same index is finished, including this one.
        if (taskIndex == null) {
            activity.moveTaskToBack(true);
            return;
        }

        for (Map.Entry<Activity, Integer> entry : taskIndexes.entrySet()) {
            if (taskIndex.equals(entry.getValue())) {
                entry.getKey().finish();
            }
        }
    }

    private void fetchTaskIndex(Activity activity, Intent intent) {
        int index = intent.getIntExtra(EXTRA_TASK_INDEX, -1);
        // -1 marks an intent with no task, and it cannot clash with a real index because
        // startNewTask hands out numbers from 0 upward.
        if (index == -1) {
            return;
        }
        if (LOG) {
            LogManager.i(activity, "Fetch task index " + index);
        }
        taskIndexes.put(activity, index);
    }

    @Override
    public void onLogin(UserInfo userinfo) {
        // Each login variant clears the back stack except the first MainStudentActivity.
        clearStack(false);
    }

    @Override
    public void onLogin_Company(UserInfo_Company userinfo) {
        clearStack(false);
    }

    @Override
    public void onLogin_Teacher(UserInfo_Teacher userinfo) {
        clearStack(false);
    }


    @Override
    public void onLogout(LogoutType type) {
        // The screen logged out from starts login: after clearStack(false) only a student's main
        // screen may be left, and other roles have none.
        Activity top = getTopActivity();
        // top is read before clearStack, so it can still serve as the context for starting login
        // after it has been finished.
        clearStack(false);
        LoginActivity_.intent(top).start();
    }

    /**
     * 微信支付回调
     */
    public void onWxPayResult(BaseResp resp) {
        // Each OnPayCallback registered with the application gets the result, in the order
        // getUIListeners returns them; onAliPayResult below works the same way.
        for (OnPayCallback callback : EApplication.getInstance().getUIListeners(OnPayCallback.class)) {
            if (LOG) {
                LogManager.i(callback, "onWxPayResult");
            }
            callback.onWxPayResult(resp);
        }
    }

    /**
     * 支付宝回调
     */
    public void onAliPayResult(PayResult resp) {
        for (OnPayCallback callback : EApplication.getInstance().getUIListeners(OnPayCallback.class)) {
            if (LOG) {
                LogManager.i(callback, "onAliPayResult");
            }
            callback.onAliPayResult(resp);
        }
    }

    @Override
    public void onUnload() {
        // Unloading finishes every tracked activity, including the main screen.
        clearStack(true);
    }
}
