/*
 * Shows only the course name of each UserCourseProcess in an item_evaluate row, while
 * BaseQuickAdapter handles inflation and recycling.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCourseProcess;

import java.util.List;

public class Evaluate_Adapter extends BaseQuickAdapter<UserCourseProcess,BaseViewHolder> {
    public Evaluate_Adapter(List<UserCourseProcess> data) {
        super(R.layout.item_evaluate,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseProcess item) {
        helper.setText(R.id.text_name,item.getCourseName());
    }


}
