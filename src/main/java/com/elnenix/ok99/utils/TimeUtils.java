/*
 * Converts between epoch milliseconds and date text, using a new SimpleDateFormat per call with
 * the default locale and time zone.
 */
package com.elnenix.ok99.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Milliseconds of the date text read with the pattern; -1 when it does not parse.
     */
    public static long date2ms(String pattern, String date) {
        if (date == null) {
            return -1;
        }
        try {
            // Only ParseException becomes -1; any text after a parsable start is ignored by parse.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String ms2date(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
