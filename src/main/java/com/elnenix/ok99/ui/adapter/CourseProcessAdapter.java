/*
 * Binds each UserCourseProcess to one item_course_detail row through BaseQuickAdapter. convert
 * fills in the course name, number, required or elective label, hours, chapter progress and exam
 * result. It then shows or hides the exam and study buttons. It also registers child clicks on the
 * exam record, camera, exam and study areas, so the hosting screen handles those taps.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCourseProcess;

import java.util.List;

public class CourseProcessAdapter extends BaseQuickAdapter<UserCourseProcess,BaseViewHolder> {
    public CourseProcessAdapter(List<UserCourseProcess> data) {
        super(R.layout.item_course_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseProcess item) {
        int position=helper.getAdapterPosition();
        String s =  mContext.getSharedPreferences("MyClass_Status", Context.MODE_PRIVATE).getString("Status","");

        helper.setText(R.id.tv_course_name, item.getCourseName());
        helper.setText(R.id.tv_course_no, item.getCNo());
        helper.setText(R.id.tv_course_require, item.isRequired()?"必修":"选修");
        helper.setText(R.id.tv_course_hours, mContext.getString(R.string.user_course_kuo_hao,"学时:"+item.getCycles()));
        helper.setText(R.id.tv_course_progress, item.getCompleteChapters()+"/"+item.getTotalChapters());
        // The label is chosen in order: a course without exercise needs no exam; otherwise an
        // empty last exam time means not yet examined; otherwise the pass flag picks passed or
        // failed.
        helper.setText(R.id.tv_course_achievement,
                !item.isExercise()?"不用考试":TextUtils.isEmpty(item.getLastExamTime()) ? "未考试" :item.isExamOk()?"合格":"不合格");

        TextView achievementTime=helper.getView(R.id.tv_course_achievement_time);
        achievementTime.setText(item.getExamRate()+"%");

        // INVISIBLE keeps the button's space. The exam entry appears only for courses that have an
        // exercise not yet passed.
        helper.getView(R.id.layout_course_examination).setVisibility(!item.isExercise() || item.isExamOk() ? View.INVISIBLE : View.VISIBLE);

        helper.getView(R.id.layout_course_study).setVisibility(!item.isStudy() ? View.INVISIBLE : View.VISIBLE);

        helper.addOnClickListener(R.id.layout_course_exam_record);
        helper.addOnClickListener(R.id.layout_course_camera);
        helper.addOnClickListener(R.id.layout_course_examination); //参考考试
        helper.addOnClickListener(R.id.layout_course_study); //观看视频

        TextView tv=helper.getView(R.id.tv_course_achievement);
        // Red marks only an exam that was taken and failed; untaken and passed exams both use the
        // hint color, and the rate below follows the same rule.
        tv.setTextColor(TextUtils.isEmpty(item.getLastExamTime())?
                mContext.getResources().getColor(R.color.text_color_hint) : item.isExamOk()?
                mContext.getResources().getColor(R.color.text_color_hint) : mContext.getResources().getColor(R.color.text_color_red));

        achievementTime.setTextColor(TextUtils.isEmpty(item.getLastExamTime())?
                mContext.getResources().getColor(R.color.text_color_hint) : item.isExamOk()?
                mContext.getResources().getColor(R.color.text_color_hint) : mContext.getResources().getColor(R.color.text_color_red));
    }


}
