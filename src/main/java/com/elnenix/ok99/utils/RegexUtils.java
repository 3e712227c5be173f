/*
 * Holds whole-input validators for phone numbers, e-mail addresses and URLs, all routed through
 * isMatch, plus getMatches for collecting matches. Patterns are compiled again on every call.
 */
package com.elnenix.ok99.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    private static final String REGEX_URL = "^[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s]+$";

    private RegexUtils() {
    }

    /**
     * Whether the whole input matches; null never matches.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // Empty input is rejected before matching, so even a regex that accepts "" returns false.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isURL(CharSequence input) {
        return isMatch(REGEX_URL, input);
    }

    /**
     * Every non-empty match of regex in input, in order.
     */
    public static List<String> getMatches(String regex, CharSequence input) {
        List<String> matches = new ArrayList<>();
        if (input == null) {
            return matches;
        }
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            // Zero-length matches are skipped: "\d*" over "a12" finds "", "12" and "", and returns
            // only ["12"].
            if (matcher.end() > matcher.start()) {
                matches.add(matcher.group());
            }
        }
        return matches;
    }
}
