/*
 * Thin wrappers over java.util.Calendar. Each getter reads one field from the Calendar it is
 * given, usually the one returned by getInstance.
 */
package com.elnenix.ok99.utils;

import java.util.Calendar;

public class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Now, in the default time zone.
     */
    public static Calendar getInstance() {
        return Calendar.getInstance();
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Zero-based (0 = January), as DatePickerDialog expects it.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * One-based, unlike getMonth: the first of the month is 1.
     */
    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
