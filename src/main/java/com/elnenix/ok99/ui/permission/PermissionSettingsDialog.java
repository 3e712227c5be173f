/*
 * Two-button dialog that sends the user to this app's system details screen, where permissions can
 * be changed. Only the positive button has a listener. It builds an
 * ACTION_APPLICATION_DETAILS_SETTINGS intent for the app's package and starts it for a result, so
 * the return arrives under the chosen request code. Back presses and outside touches cannot
 * dismiss it.
 */
package com.elnenix.ok99.ui.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.MaterialDialog;

/**
 * Internal dialog to prompt user to go to settings screen.
 */
public class PermissionSettingsDialog extends MaterialDialog {

    /**
     * Request code used when the caller passes zero or a negative value.
     */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    public PermissionSettingsDialog(Context context) {
        super(context);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setDialogInfo(@NonNull String rationale, @Nullable String positiveButton, @Nullable String negativeButton, int requestCode) {

        String positive = TextUtils.isEmpty(positiveButton)
                ? mContext.getString(android.R.string.ok) : positiveButton;
        String negative = TextUtils.isEmpty(negativeButton)
                ? mContext.getString(android.R.string.cancel) : negativeButton;
        // For example, 0 or -1 becomes 16061, while 5 stays 5.
        final int settingsRequestCode = requestCode > 0 ? requestCode : DEFAULT_SETTINGS_REQ_CODE;

        content(rationale);
        btnNum(2);
        btnText(negative, positive);

        // The negative button gets no listener of its own here.
        setOnBtnClickL(null, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI carrying this app's package name points the settings screen at
                // this app's own details page.
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                // mContent is the launch target: startForResult launches only if it is an Activity
                // or a support or framework Fragment, and otherwise the click starts nothing. The
                // dialog is not cancelled in this listener.
                startForResult(mContent, intent, settingsRequestCode);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void startForResult(Object object, Intent intent, int requestCode) {
        // Checks Activity, then support Fragment, then framework Fragment, and calls that
        // component's own startActivityForResult so the result comes back to it.
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, requestCode);

        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, requestCode);

        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).startActivityForResult(intent, requestCode);
        }
    }
}
