/*
 * Sets a TextView's text and renders it through Html.fromHtml only when a tag-like run is found.
 */
package com.elnenix.ok99.utils;

import android.text.Html;
import android.widget.TextView;

import java.util.regex.Pattern;

public class TextViewUtils {

    /** A tag such as the <font color=...> spans that list adapters pass. */
    private static final Pattern MARKUP = Pattern.compile("</?[a-zA-Z][^>]*>");

    private TextViewUtils() {
    }

    /**
     * Sets the text, showing "" for null (and for the text "null" a server may send). A text
     * that holds HTML markup is shown rendered; any other text is shown as it is.
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // The "null" check is exact and case-sensitive, so "NULL" or " null" is shown as text.
        if (text == null || "null".equals(text)) {
            textView.setText("");
        } else {
            // "1 < 2" stays plain text, because '<' must be followed by a letter or '/'.
            textView.setText(MARKUP.matcher(text).find() ? Html.fromHtml(text) : text);
        }
    }
}
