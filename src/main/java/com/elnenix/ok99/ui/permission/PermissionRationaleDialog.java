/*
 * Two-button dialog that explains why permissions are needed. The left, negative button reports
 * the permissions as denied to the host's callbacks, and the right, positive button asks for them
 * again through PermissionsInternal. Back presses and outside touches cannot dismiss it, so the
 * user must pick a button. The callback target comes from the dialog's context and is held only
 * while the dialog is attached to a window.
 */
package com.elnenix.ok99.ui.permission;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.MaterialDialog;

import java.util.Arrays;

/**
 * Internal dialog to re-show permissions rationale.
 */
public class PermissionRationaleDialog extends MaterialDialog {

    private PermissionsInternal.PermissionCallbacks permissionCallbacks;

    public PermissionRationaleDialog(Context context) {
        super(context);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must implement PermissionsInternal.PermissionCallbacks; otherwise this cast
        // throws ClassCastException when the dialog is shown.
        permissionCallbacks = (PermissionsInternal.PermissionCallbacks) mContext;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared on detach so the dialog keeps no reference after it closes; the negative
        // button's null check relies on this.
        permissionCallbacks = null;
    }

    public void setDialogInfo(@NonNull String rationale, @Nullable String positiveButton, @Nullable String negativeButton, final int requestCode, @NonNull final String[] permissions) {

        // Null or empty labels fall back to the platform OK and Cancel strings.
        String positive = TextUtils.isEmpty(positiveButton)
                ? mContext.getString(android.R.string.ok) : positiveButton;
        String negative = TextUtils.isEmpty(negativeButton)
                ? mContext.getString(android.R.string.cancel) : negativeButton;

        content(rationale);
        btnNum(2);
        // Button order is negative then positive, matching the two listeners passed to
        // setOnBtnClickL.
        btnText(negative, positive);

        setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (permissionCallbacks != null) {
                    permissionCallbacks.onPermissionsDenied(requestCode,
                            Arrays.asList(permissions));
                }
                cancel();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Asks again for the same permissions under the caller's request code, then closes
                // the dialog.
                PermissionsInternal.executePermissionsRequest(mContext, permissions, requestCode);
                cancel();
            }
        });
    }
}
