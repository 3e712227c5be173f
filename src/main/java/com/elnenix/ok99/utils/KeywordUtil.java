/*
 * Builds a SpannableString that colours each match of a keyword, for search results.
 */
package com.elnenix.ok99.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class KeywordUtil {

    private KeywordUtil() {
    }

    /**
     * The text with every occurrence of keyword (taken literally) drawn in color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // With an empty text or keyword the string comes back without spans.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return s;
        }
        // indexOf is case-sensitive, so "Ab" does not match "ab".
        int start = text.indexOf(keyword);
        while (start >= 0) {
            int end = start + keyword.length();
            s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: "aaa" with "aa"
            // colours only the first two characters.
            start = text.indexOf(keyword, end);
        }
        return s;
    }
}
