/*
 * Renders one schedule entry per row with BaseQuickAdapter, copying the start time, end time,
 * content and teacher name from each bean into item_class_schedule_list_get.
 */
package com.elnenix.ok99.ui.adapter.teacher_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.teacher_bean.Class_Schedule_List_Bean;

import java.util.List;

public class Class_Schedule_List_Adapter  extends BaseQuickAdapter<Class_Schedule_List_Bean,BaseViewHolder> {

    public Class_Schedule_List_Adapter(List<Class_Schedule_List_Bean> data) {
        super(R.layout.item_class_schedule_list_get, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Class_Schedule_List_Bean item) {
        // Taps on button_ok are reported, with the row position, through the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.button_ok);
        helper.setText(R.id.StartTime,item.getStartTime());
        helper.setText(R.id.EndTime,item.getEndTime());
        helper.setText(R.id.TrainContent,item.getTrainContent());
        helper.setText(R.id.TeacherName,item.getTeacherName());
    }
}
