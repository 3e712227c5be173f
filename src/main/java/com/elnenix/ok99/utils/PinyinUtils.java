/*
 * Converts text through one lazily built transliterator shared by all callers. Below
 * Build.VERSION_CODES.Q, or on any runtime failure, the input comes back unchanged.
 */
package com.elnenix.ok99.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese text to toneless lower-case pinyin without separators ("北京市" gives "beijingshi"),
 * through the platform's ICU transliterator (Android 10+). Other characters are kept.
 */
public class PinyinUtils {

    private static Transliterator sTransliterator;

    private PinyinUtils() {
    }

    public static String ccs2Pinyin(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        try {
            // Creation and every use happen under the class lock, so concurrent callers take turns
            // on the one instance.
            synchronized (PinyinUtils.class) {
                if (sTransliterator == null) {
                    sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
                }
                // Every space is removed, including spaces that were already in the input.
                return sTransliterator.transliterate(text).replace(" ", "");
            }
        } catch (RuntimeException e) {
            LogUtils.w("PinyinUtils: " + e);
            return text;
        }
    }
}
