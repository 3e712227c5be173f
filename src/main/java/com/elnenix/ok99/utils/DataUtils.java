/*
 * Each public method builds a Calendar and formats it through format as yyyy-MM-dd. getDAY,
 * getMonthAgo and getYear step back one unit from now through before. The picker hands back
 * zero-based months, which appendDate accepts as they are.
 */
package com.elnenix.ok99.utils;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" for the list filters, and the date picker they open.
 */
public class DataUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    private DataUtils() {
    }

    private static String format(Calendar calendar) {
        // Uses the default locale, and a new formatter is made on each call.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Takes the values a DatePicker reports: the month is zero-based (0 = January). Out-of-range
     * values roll over like Calendar does, e.g. day 0 gives the last day of the previous month.
     */
    public static String appendDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields and the rest, so only the given year, month and day
        // count.
        calendar.clear();
        calendar.set(year, month, day);
        return format(calendar);
    }

    /**
     * Today.
     */
    public static String getNewDate() {
        return format(Calendar.getInstance());
    }

    /**
     * Yesterday.
     */
    public static String getDAY() {
        return before(Calendar.DAY_OF_MONTH);
    }

    /**
     * The same day one month ago.
     */
    public static String getMonthAgo() {
        return before(Calendar.MONTH);
    }

    /**
     * The same day one year ago.
     */
    public static String getYear() {
        return before(Calendar.YEAR);
    }

    private static String before(int field) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day: one month before the 31st lands on the last day of a
        // shorter previous month.
        calendar.add(field, -1);
        return format(calendar);
    }

    /**
     * Opens a date picker set to today.
     */
    public static void showDatePickerDialog(Activity activity, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // The month is passed zero-based, so the listener's values can go straight to appendDate.
        new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
