/*
 * Lets the user pick a date on three linked wheels for year, month and day, and reports it as a
 * zero-padded year-month-day string. setUiBeforShow registers this dialog as item listener on all
 * three wheels, seeds mYear, mMonth and mDay from them, and wires the cancel and confirm views.
 * Each year or month pick is forwarded to the day wheel so that its range follows, and the day is
 * then re-read from it.
 */
package com.elnenix.ok99.ui.view.dialog.widget.picker;

import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;

public class YMDPickerDialog extends BottomBaseDialog<YMDPickerDialog> implements WheelPicker.OnItemSelectedListener {

    private WheelYearPicker mPickerYear;
    private WheelMonthPicker mPickerMonth;
    private WheelDayPicker mPickerDay;

    private View viewCancel;
    private View viewPositive;

    private int mYear;
    private int mMonth;
    private int mDay;

    private OnDateSelectedListener mListener;

    public YMDPickerDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_ymd_picker, null);
        viewCancel = inflate.findViewById(R.id.dialog_view_cancel);
        viewPositive = inflate.findViewById(R.id.dialog_view_positive);
        mPickerYear = (WheelYearPicker) inflate.findViewById(R.id.wheel_date_picker_year);
        mPickerMonth = (WheelMonthPicker) inflate.findViewById(R.id.wheel_date_picker_month);
        mPickerDay = (WheelDayPicker) inflate.findViewById(R.id.wheel_date_picker_day);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mPickerYear.setOnItemSelectedListener(this);
        mPickerMonth.setOnItemSelectedListener(this);
        mPickerDay.setOnItemSelectedListener(this);
        mYear = mPickerYear.getCurrentYear();
        mMonth = mPickerMonth.getCurrentMonth();
        mDay = mPickerDay.getCurrentDay();

        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();

            }
        });

        viewPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the string is built from the tracked values. Year 2024,
                // month 3 and day 5 give "2024-03-05"; values of 10 or more are written unchanged.
                cancel();
                if (mListener != null) {
                    String s = mYear +
                            "-" +
                            (mMonth >= 10 ? mMonth : ("0" + mMonth)) +
                            "-" +
                            (mDay >= 10 ? mDay : ("0" + mDay));
                    mListener.onDateSelected(s);
                }


            }
        });

    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Wheels are told apart by view id. A pick on the day wheel itself goes straight to
        // re-reading the day below.
        if (picker.getId() == R.id.wheel_date_picker_year) {
            mYear = (int) data;
            mPickerDay.setYear(mYear);
        } else if (picker.getId() == R.id.wheel_date_picker_month) {
            mMonth = (int) data;
            mPickerDay.setMonth(mMonth);
        }
        // This read comes after setYear or setMonth, so mDay is whatever day the day wheel holds
        // once its range has changed.
        mDay = mPickerDay.getCurrentDay();

    }

    @Override
    public void cancel() {
        // Both click handlers go through this override, so each close made by them first passes
        // 200 to innerAnimDuration.
        innerAnimDuration(200);
        super.cancel();
    }


    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

}
