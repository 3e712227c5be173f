/*
 * Fills one class row per bean with BaseQuickAdapter: the layout is item_class_list_get, and
 * convert copies the start time, training name and name into text views.
 */
package com.elnenix.ok99.ui.adapter.teacher_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.teacher_bean.Class_List_Get_Bean;

import java.util.List;

public class Class_List_Get_Adapter  extends BaseQuickAdapter<Class_List_Get_Bean,BaseViewHolder> {


    public Class_List_Get_Adapter(List<Class_List_Get_Bean> data) {
        super(R.layout.item_class_list_get, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Class_List_Get_Bean item) {
        // Registers button_ok as a child-click target, so the adapter's child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.button_ok);
        helper.setText(R.id.class_data,item.getTrainStart());
        helper.setText(R.id.train_name,item.getTrainName());
        helper.setText(R.id.text_name,item.getName());
    }
}
