/*
 * Fits the base dialog to two non-cyclic wheels, years and months, where the month list depends on
 * the chosen year. setData keeps one month list per year, shows the last list at first and listens
 * on the year wheel. Each year pick swaps in the month list at the same position.
 */
package com.elnenix.ok99.ui.view.dialog.widget.picker;

import android.content.Context;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;

import java.util.List;

public class YearMonthWheelPickerDialog extends BaseWheelPickerDialog implements WheelPicker.OnItemSelectedListener {


    private List[] mMonthData;

    public YearMonthWheelPickerDialog(Context context) {
        super(context);

        setDebug(false);
    }

    public YearMonthWheelPickerDialog(Context context, List<String> statusArr, List[] monthData) {
        super(context);

        setData(statusArr, monthData);

        setDebug(false);
    }

    @Override
    protected void initView() {
        super.initView();

        //. 添加内容页布局
        addInnerView(R.layout.dialog_year_month_wheel_picker);

        //. 放置WheelPicker的id
        int[] wheelResId = {R.id.wheel_picker_0, R.id.wheel_picker_1};

        //. 把内容框中的ui和变量绑定
        for (int i = 0; i < this.getWheelNum(); i++) {
            mWheelPickerArr[i] = findViewById(wheelResId[i]);
        }

        for (int i = 0; i < this.getWheelNum(); i++) {
            this.mWheelPickerArr[i].setCyclic(false);
        }
    }

    public void setData(List<String> yearData, List[] monthData) {
        mMonthData = monthData;

        this.mDataArr[0] = yearData;
        // monthData needs one list per yearData entry, in the same order. For years
        // ["2023","2024"] with lists of twelve and five months, the month wheel starts with the
        // five.
        this.mDataArr[1] = monthData[monthData.length - 1];


        //.  设置数据
        this.setWheelsData();

        this.mWheelPickerArr[0].setOnItemSelectedListener(this);
    }


    //. OnItemSelectedListener 接口实现

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        //. 只监听第一组数据变化
        if (picker.equals(this.mWheelPickerArr[0])) {
            // Only year-wheel picks reach here, because setData registers no listener on the month
            // wheel.
            this.mDataArr[1] = mMonthData[position];
            this.mWheelPickerArr[1].setData(this.mDataArr[1]);
        }
    }

    @Override
    protected int getWheelNum() {
        return 2;
    }
}
