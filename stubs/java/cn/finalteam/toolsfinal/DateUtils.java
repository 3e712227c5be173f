/*
 * Stand-in for toolsfinal's DateUtils: Date <-> String with SimpleDateFormat patterns, and the
 * difference of two dates in whole days.
 */
package cn.finalteam.toolsfinal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The date in the pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String format(Date date, String pattern) {
        return formatDateByFormat(date, pattern);
    }

    /** The date in the pattern, or null for a null date. */
    public static String formatDateByFormat(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** The date the text gives in the pattern, or null when it can't be read. */
    public static Date formatStringByFormat(String date, String format) {
        if (date == null || format == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole days from date2 to date1 (negative when date1 is earlier). */
    public static int diffDate(Date date1, Date date2) {
        return (int) ((date1.getTime() - date2.getTime()) / DAY_MILLIS);
    }
}
