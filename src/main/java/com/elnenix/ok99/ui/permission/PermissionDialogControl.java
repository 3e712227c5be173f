/*
 * Shared controller that shows the two permission dialogs through BaseDialogControl. Each dialog
 * is registered under a tag so a second one is not stacked on one already showing.
 * showAppSettingsDialog builds a PermissionSettingsDialog and showRationaleDialog a
 * PermissionRationaleDialog. Both fill their dialog and hand it to showDialog, and
 * isPermissionDialogShowing asks the base whether a tag is showing.
 */
package com.elnenix.ok99.ui.permission;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elnenix.ok99.ui.view.dialog.BaseDialogControl;

public class PermissionDialogControl extends BaseDialogControl {

    private static PermissionDialogControl control;
    private static final String TAG_RATIONALE = "rationale";
    private static final String TAG_APP_SETTING = "app_setting";

    private PermissionDialogControl() {
    }

    public static PermissionDialogControl getInstance() {

        // The same double-checked creation as other shared instances: the second check inside the
        // lock keeps concurrent first callers from creating two controllers.
        if (control == null) {
            synchronized (PermissionDialogControl.class) {
                if (control == null) {
                    control = new PermissionDialogControl();
                }
            }
        }

        return control;
    }

    public boolean isPermissionDialogShowing() {
        // Checks only TAG_APP_SETTING, which is the tag both show methods pass to showDialog.
        return isDialogShowing(TAG_APP_SETTING);
    }

    /**
     * 跳转设置界面
     *
     * @param context
     * @param content
     * @param okText
     * @param cancelText
     * @param requestCode
     */
    public void showAppSettingsDialog(@NonNull Context context, @NonNull String content, @Nullable String okText, @Nullable String cancelText, int requestCode) {

        // Nothing is shown if the base has no tag collection yet, or if a dialog under this tag is
        // already registered, so repeated calls do not stack dialogs.
        if (buttonDialogTags == null) return;
        if (buttonDialogTags.contains(TAG_APP_SETTING)) return;

        PermissionSettingsDialog dialog = new PermissionSettingsDialog(context);
        dialog.setDialogInfo(content, okText, cancelText, requestCode);
        showDialog(dialog, TAG_APP_SETTING);
    }

    /**
     * 说明对话框
     *
     * @param context
     * @param content
     * @param okText
     * @param cancelText
     * @param requestCode
     */
    public void showRationaleDialog(@NonNull Context context, @NonNull String content, @Nullable String okText, @Nullable String cancelText, int requestCode, @NonNull String[] perms) {

        // The same guards as the settings dialog, checked against TAG_RATIONALE.
        if (buttonDialogTags == null) return;
        if (buttonDialogTags.contains(TAG_RATIONALE)) return;

        PermissionRationaleDialog dialog = new PermissionRationaleDialog(context);
        dialog.setDialogInfo(content, okText, cancelText, requestCode, perms);
        showDialog(dialog, TAG_APP_SETTING);
    }
}
