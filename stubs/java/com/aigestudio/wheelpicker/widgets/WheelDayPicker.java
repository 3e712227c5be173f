/*
 * Stand-in for WheelPicker's widgets.WheelDayPicker: a wheel of the Integer days of one month, which
 * starts on today; setYear/setMonth change the month shown and keep the day (at most the month's last).
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {

    private int mYear;
    private int mMonth;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        showDays(today.get(Calendar.DAY_OF_MONTH));
    }

    private void showDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= last; d++) {
            days.add(d);
        }
        setData(days);
        setSelectedItemPosition(Math.min(day, last) - 1);
    }

    public void setYear(int year) {
        mYear = year;
        showDays(getCurrentDay());
    }

    /** month is 1 to 12. */
    public void setMonth(int month) {
        mMonth = month;
        showDays(getCurrentDay());
    }

    public int getCurrentDay() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
