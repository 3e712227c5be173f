/*
 * Builder collects a title, a message and up to two buttons; show() turns them into an
 * AlertDialog. Buttons are added with null listeners and wired after the dialog is shown. wire
 * then replaces their click handling, so each tap dismisses the dialog and then calls the caller's
 * listener with the button view.
 */
package com.elnenix.ok99.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

/**
 * A confirm dialog with a coloured message and coloured buttons. Each button runs its listener (if
 * any) and closes the dialog.
 */
public class CommonDialog {

    private CommonDialog() {
    }

    public static class Builder {

        /**
         * The title used by the no-argument setTitle.
         */
        private static final String DEFAULT_TITLE = "提示";

        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveText;
        private View.OnClickListener positiveListener;
        /**
         * A colour resource id of 0, here and in negativeColorRes, keeps the platform's colour.
         */
        private int positiveColorRes;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private int negativeColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Shows the default title.
         */
        public Builder setTitle() {
            return setTitle(DEFAULT_TITLE);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message, int colorRes) {
            // A null message becomes empty text.
            SpannableString text = new SpannableString(message == null ? "" : message);
            if (colorRes != 0) {
                // One span over the whole text; with colorRes 0 the message stays plain.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.message = text;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener, int colorRes) {
            positiveText = text;
            positiveListener = listener;
            positiveColorRes = colorRes;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener, int colorRes) {
            negativeText = text;
            negativeListener = listener;
            negativeColorRes = colorRes;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            // A button appears only if its text was set; a listener without text adds no button.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton returns null for a button that was not added, and wire then does nothing.
            wire(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveListener, positiveColorRes);
            wire(dialog, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener, negativeColorRes);
            return dialog;
        }

        private void wire(final AlertDialog dialog, Button button, final View.OnClickListener listener, int colorRes) {
            if (button == null) {
                return;
            }
            if (colorRes != 0) {
                button.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            // Replaces the dialog's own button handling, so the dismiss below is the only one a
            // tap triggers.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the dialog closes no matter what the listener does.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
