/*
 * Tests whether a string carries no usable value; it trims first and ignores case, so " NULL "
 * counts too.
 */
package com.elnenix.ok99.utils;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, blank text and the text "null".
     */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
