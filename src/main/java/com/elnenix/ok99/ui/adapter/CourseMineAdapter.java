/*
 * Lists the user's own UserCourse entries with name and hours, hiding the divider on the last row.
 * A quit button is shown and registered for child clicks only on courses whose IsRequire is false.
 */
package com.elnenix.ok99.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCourse;

import java.util.List;

public class CourseMineAdapter extends BaseQuickAdapter<UserCourse, BaseViewHolder> {


    public CourseMineAdapter(List<UserCourse> list) {
        super(R.layout.item_course_mine, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourse item) {
        TextView  tv   = helper.getView(R.id.tv_course_quite);
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_course_name, item.getName());
        helper.setText(R.id.tv_course_hours, item.getCycles());
        helper.setVisible(R.id.line_course, position != getItemCount() - 1);
        // Required courses get INVISIBLE, which keeps the button's space, and this binding
        // registers no click for them.
        if (item.IsRequire) {//是否为必修课
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_course_quite);
        }


    }

}
