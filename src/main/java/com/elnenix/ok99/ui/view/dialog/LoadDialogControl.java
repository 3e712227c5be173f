/*
 * Keeps at most one LoadingDialog through a singleton and reuses, replaces or shows it on each
 * request. showLoadDialog compares the dialog's inner context with the caller: for the same
 * activity it only changes the text, and otherwise it closes the old dialog and builds a new one
 * for the caller. dismissDialog cancels the dialog and drops the reference.
 */
package com.elnenix.ok99.ui.view.dialog;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.elnenix.ok99.manager.LogManager;
import com.elnenix.ok99.ui.view.dialog.widget.LoadingDialog;

/**
 * 加载框的通用控制器
 */
public class LoadDialogControl extends BaseDialogControl {

    private static LoadDialogControl control;
    /**
     * The one tracked dialog; it is null when none exists, or after it was cancelled, dismissed or
     * found without an activity.
     */
    private LoadingDialog dialog;

    private LoadDialogControl() {

    }

    public static LoadDialogControl getInstance() {

        if (control == null) {
            synchronized (LoadDialogControl.class) {
                if (control == null) {
                    control = new LoadDialogControl();
                }
            }
        }

        return control;

    }

    public void showLoadDialog(Activity context, @StringRes int txt) {
        showLoadDialog(context, context.getString(txt));
    }

    public void showLoadDialog(Activity context, String txt) {
        showLoadDialog(context, txt, false);
    }

    public void showLoadDialog(Activity context, String txt, boolean cancelable) {
        // A null or empty text shows nothing and leaves any current dialog untouched.
        if (TextUtils.isEmpty(txt)) return;
        if (null != dialog) {
            Activity activity = (Activity) dialog.getInnerContext();
            if (null == activity){
                /*activity销毁,移除dialog*/
                try {
                    dialog.dismiss();
                    dialog = null;
                } catch (Exception e) {

                }
            }else {
                // Same activity: keep the dialog and only swap its text. Another live activity:
                // cancel it via dismissDialog and drop the reference. Another finishing activity:
                // dismiss it and drop the reference.
                if (context == activity) {
                    dialog.contentText(txt);
                    LogManager.i(this, "activity not be equals!");
                } else if (activity != null && activity.isFinishing() == false) {
                    // Example: activity A shows loading, then activity B asks while A is alive;
                    // A's dialog is cancelled here and a new one is built for B below.
                    dismissDialog();
                    dialog = null;
                } else {
                    try {
                        dialog.dismiss();
                        dialog = null;
                    } catch (Exception e) {

                    }
                }
            }
        }
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.contentText(txt);
        }

        // Applied on every call, so a reused dialog takes the latest cancelable flag.
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing() && !context.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Only a showing dialog is cancelled and forgotten; a dialog that is not showing stays
        // referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public String toString() {
        return "LoadDialogControl";
    }
}
