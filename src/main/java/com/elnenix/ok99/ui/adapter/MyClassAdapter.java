/*
 * Binds each UserClass to a class card row and picks one of three action layouts from the payment
 * flag, the course-selection type and the fee. Holders are recycled, so every branch shows one
 * layout and hides the other. Each branch also drops the hidden layout's id from the child-click
 * set, so the adapter's child-click handler only fires for the visible layout. The name, school,
 * hours and fee fields are filled the same way in every case.
 */
package com.elnenix.ok99.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;

import java.util.List;

/**
 * 我的班级 adapter
 */
public class MyClassAdapter extends BaseQuickAdapter<UserClass, BaseViewHolder> {

    public MyClassAdapter(List<UserClass> data) {
        super(R.layout.item_my_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserClass item) {
        // TextUtils.equals accepts null, so an item whose pay flag is null falls through to the
        // later branches.
        if (TextUtils.equals("1", item.getIsPay())) {// 已支付
            helper.addOnClickListener(R.id.layout_pay_and_select_course);
            helper.getChildClickViewIds().remove(R.id.layout_pay_and_select_pay);
            helper.setVisible(R.id.layout_pay_and_select_course, true);
            helper.setVisible(R.id.layout_pay_and_select_pay, false);
            helper.setText(R.id.tv_pay_status_desc, R.string.pay_status_pay_yes);
            helper.setTextColor(R.id.tv_pay_status_desc, Color.parseColor("#999999"));

            // Study types "2" and "3" get identical labels: status "3" shows the certificate text
            // and any other status shows the choose-course text. For example, type "3" with status
            // "1" shows choose-course. Every other study type shows the view-card text.
            if (TextUtils.equals("2", item.getStudyType())) {
                if ("3".equals(item.getStatus())) {
                    helper.setText(R.id.pay_and_select_course_tv, R.string.school_time_certificate);
                } else {
                    helper.setText(R.id.pay_and_select_course_tv, R.string.choice_curriculum_study);
                }
            } else if ("3".equals(item.getStudyType())) {
                if ("3".equals(item.getStatus())) {
                    helper.setText(R.id.pay_and_select_course_tv, R.string.school_time_certificate);
                } else {
                    helper.setText(R.id.pay_and_select_course_tv, R.string.choice_curriculum_study);
                }
            } else {
                helper.setText(R.id.pay_and_select_course_tv, R.string.class_see_card);
            }
        } else if(TextUtils.equals("2",item.getXkType()) && 0.00 ==item.getFee()){
            helper.getChildClickViewIds().remove(R.id.layout_pay_and_select_pay);
            helper.addOnClickListener(R.id.layout_pay_and_select_course);
            helper.setVisible(R.id.layout_pay_and_select_course, true);
            helper.setVisible(R.id.layout_pay_and_select_pay, false);
            helper.addOnClickListener(R.id.layout_pay_and_select_course);
            helper.setText(R.id.tv_pay_status_desc, R.string.pay_status_choice_no);
            helper.setText(R.id.pay_and_select_course_tv, R.string.choice_curriculum_study);
            helper.setTextColor(R.id.tv_pay_status_desc, Color.parseColor("#ff5c5c"));
        }else{
            helper.getChildClickViewIds().remove(R.id.layout_pay_and_select_course);
            helper.addOnClickListener(R.id.layout_pay_and_select_pay);
            helper.setVisible(R.id.layout_pay_and_select_course, false);
            helper.setVisible(R.id.layout_pay_and_select_pay, true);
            helper.addOnClickListener(R.id.layout_pay_and_select_pay);
            helper.setText(R.id.tv_pay_status_desc, R.string.pay_status_pay_no);
            helper.setTextColor(R.id.tv_pay_status_desc, Color.parseColor("#ff5c5c"));
        }

        // The question layout is clickable in every payment state.
        helper.addOnClickListener(R.id.layout_pay_and_add_question);
        helper.setText(R.id.class_name_tv, item.getClassName());
        helper.setText(R.id.school_tv, item.getTrainName());
        helper.setText(R.id.study_time_num_tv, String.valueOf(item.getTrainHours()));
        helper.setText(R.id.pay_grades_tv, String.valueOf(item.getFee()));
    }
}
