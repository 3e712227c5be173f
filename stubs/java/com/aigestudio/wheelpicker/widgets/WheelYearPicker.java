/*
 * Stand-in for WheelPicker's widgets.WheelYearPicker: a wheel of Integer years (100 either side of
 * this year) that starts on this year.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    /**
     * The library's WheelYearPicker spans years 1000 to 3000 by default; this stub offers only 100
     * either side of this year.
     */
    private static final int SPAN = 100;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> years = new ArrayList<>();
        for (int y = year - SPAN; y <= year + SPAN; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedItemPosition(SPAN);
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
