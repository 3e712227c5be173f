package com.elnenix.ok99.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.utils.OkLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框的通用控制器
 */
public class BaseDialogControl {
    /**
     * Tags of the tagged dialogs now shown. A tag stays here from showDialog until that dialog is
     * dismissed.
     */
    protected List<String> buttonDialogTags = new ArrayList<>();

    public boolean isDialogShowing(String tag) {
        return buttonDialogTags != null && buttonDialogTags.contains(tag);
    }

    public boolean isDialogCanShow(Activity context, String tag) {
        return context != null && !context.isFinishing() && buttonDialogTags != null && !buttonDialogTags.contains(tag);
    }

    public void showDialog(Dialog dialog, String tag) {

        // Added before show(), so a second request with the same tag is refused by
        // isDialogCanShow.
        buttonDialogTags.add(tag);
        // This replaces any dismiss listener set on the dialog earlier.
        OnDialogDismiss onDialogDismiss = new OnDialogDismiss(tag);
        dialog.setOnDismissListener(onDialogDismiss);
        dialog.show();
        // A dialog still open when its activity is destroyed is removed with no dismiss; the
        // detach of its window releases the tag then.
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(onDialogDismiss);

    }

    /**
     * Nothing is added here, so any number can be open. On dismiss, only an entry equal to
     * OkLogger.tag is removed, if present.
     */
    public void showDialog(Dialog dialog) {

        dialog.setOnDismissListener(new OnDialogDismiss(OkLogger.tag));
        dialog.show();

    }

    public class OnDialogDismiss implements DialogInterface.OnDismissListener, View.OnAttachStateChangeListener {

        private String tag;

        public OnDialogDismiss(String tag) {
            this.tag = tag;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {

            if (buttonDialogTags != null && !TextUtils.isEmpty(tag)) {
                // Removes one occurrence only, once: the detach and the dismiss both end here.
                // Null or empty tags are skipped.
                buttonDialogTags.remove(tag);
                tag = null;
            }

        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            onDismiss(null);
        }
    }
}
