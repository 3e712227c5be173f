/*
 * Form screen for one certificate entry. Each date row opens a date picker seeded from
 * CalendarUtils, keeps the chosen date as text in startdate or enddate, and shows it on the row.
 * The submit button reads the number and qualification fields and checks the four values in turn,
 * showing a short toast and returning at the first empty one.
 */
package com.elnenix.ok99.ui.activity.company;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.CalendarUtils;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.Calendar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.add_new_edit__company)
public class Add_New_Edit_Company extends BaseDrawerActivity {

    @ViewById(R.id.start_date)
    OptionBar2 start_date;
    @ViewById(R.id.end_date)
    OptionBar2 end_date;
    @ViewById(R.id.edit_number)
    ClearEditText edit_number;
    @ViewById(R.id.edit_qualifications)
    ClearEditText edit_qualifications;
    /**
     * Both stay null until a date is picked; TextUtils.isEmpty counts null as empty, so an
     * unpicked date fails the check.
     */
    String enddate,startdate;
    @Click(R.id.text_btn)
    void onText_BtnClick(View view){

        String number=edit_number.getText().toString();
        String qualifications=edit_qualifications.getText().toString();
        // Checks run as number, qualification, start date, end date, so only the first missing
        // value is reported.
        if (TextUtils.isEmpty(number)){
            ToastUtils.showShort("证书编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(qualifications)){
            ToastUtils.showShort("资格证书不能为空");
            return;
        }
        if (TextUtils.isEmpty(startdate)){
            ToastUtils.showShort("开始日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(enddate)){
            ToastUtils.showShort("结束日期不能为空");
            return;
        }

    }
    @Click(R.id.start_date)
    void onStart_DateClick(View view){
        showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // i, i1 and i2 are year, month and day as DatePicker reports them, with the month
                // zero-based; the final text format comes from DataUtils.appendDate.
                startdate=DataUtils.appendDate(i,i1,i2);
                start_date.setSubText(startdate);
            }
        });
    }
    @Click(R.id.end_date)
    void onEnd_DateClick(View view){
        showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                enddate=DataUtils.appendDate(i,i1,i2);
                end_date.setSubText(enddate);
            }
        });
    }
    /**
     * A new dialog is built on each click, so each opening starts again from CalendarUtils' date
     * rather than the last date picked.
     */
    void showDatePickerDialog(DatePickerDialog.OnDateSetListener listener){
        Calendar calendar = CalendarUtils.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, listener,
                CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar),
                CalendarUtils.getDay(calendar));
        datePickerDialog.show();
    }
}
