/*
 * Lists UserCourse entries, each with a toggleable radio mark, and sums the selection. setChecked
 * flips a SparseBooleanArray keyed by position and rebinds that row, and convert draws the mark
 * from the same array. getSelectInfo and getSelectList read the array back, treating each key as
 * an index into getData().
 */
package com.elnenix.ok99.ui.adapter;

import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCourse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<UserCourse, BaseViewHolder> {
    /**
     * Keys are adapter positions but are read back as data indexes, so they match only while
     * position i is data item i; unset positions count as unchecked.
     */
    private SparseBooleanArray itemSelect   = new SparseBooleanArray();
    private DecimalFormat      decimalFormat = new DecimalFormat("#0.0");

    public CourseAdapter(List<UserCourse> list) {
        super(R.layout.item_course, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourse item) {
        int position = helper.getAdapterPosition();
        ImageView view = helper.getView(R.id.iv_course_select);
        if (itemSelect.get(position, false)) {
            view.setImageResource(R.drawable.course_radio_checked);
        } else {
            view.setImageResource(R.drawable.course_radio);
        }
        helper.setText(R.id.tv_course_name, item.getName());
        helper.setText(R.id.tv_course_hours, item.getCycles());
        // Hides the divider on the last row and keeps it on every other row.
        helper.setVisible(R.id.line_course, position != getItemCount() - 1);

    }

    public void setChecked(int position) {
        boolean isChecked = itemSelect.get(position, false);
        itemSelect.put(position, !isChecked);
        notifyItemChanged(position);
    }

    /**
     * 选中item的数量和时间信息
     *
     * @return 下标0是数量，下标1是时间
     */
    public String[] getSelectInfo() {
        List<UserCourse> data = getData();
        Double hours = 0.00;
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (itemSelect.get(i, false)) {
                UserCourse course = data.get(i);
                count++;
                // Each selected course's cycles must parse as a number, or Double.valueOf throws.
                // With "1.5" and "2" selected, the result is {"2", "3.5"}; with nothing selected,
                // it is {"0", "0.0"}.
                hours += Double.valueOf(course.getCycles());
            }
        }
        String[] info = {String.valueOf(count), decimalFormat.format(hours)};
        return info;

    }

    /**
     * 选中的列表
     * @return course list
     */
    public List<UserCourse> getSelectList() {
        List<UserCourse> data = getData();
        List<UserCourse> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (itemSelect.get(i, false)) {
                list.add(data.get(i));
            }
        }
        return list;
    }


}
