package com.elnenix.ok99.utils;

import android.widget.TextView;

public class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * Sets the text, showing "" for null (and for the text "null" a server may send).
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null || "null".equals(text) ? "" : text);
    }
}
