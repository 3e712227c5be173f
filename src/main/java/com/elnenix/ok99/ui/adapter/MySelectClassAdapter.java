/*
 * Binds each UserSelectClass to a row showing its name, school, type names, hours, sign-up end
 * time and fee. It registers the "more" and sign-up views as child-click targets.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserSelectClass;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;

import java.util.List;

/**
 * @show 我的选课 adapter
 */
public class MySelectClassAdapter extends BaseQuickAdapter<UserSelectClass, BaseViewHolder> {
    private List<UserType> mTitleTypes;

    public MySelectClassAdapter(List<UserSelectClass> data) {
        super(R.layout.item_my_select_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSelectClass item) {
        // The title type list is fetched from UserTypeModel on the first bind only and kept for
        // later rows.
        if (mTitleTypes == null) {
            mTitleTypes = UserTypeModel.getInstance().getUserTitleTypeList(mContext);
        }

        helper.addOnClickListener(R.id.more_tv);
        helper.addOnClickListener(R.id.layout_sign_up);// 去报名
        helper.setText(R.id.class_name_tv, item.getClassName());
        helper.setText(R.id.school_tv, item.getTrainName());
        helper.setText(R.id.tv_type_list,item.getTypeNameList());
        // String.valueOf makes this call use the text overload of setText; passing a raw int would
        // select the string-resource overload used elsewhere with R.string ids.
        helper.setText(R.id.study_time_num_tv, String.valueOf(item.getTrainHours()));
        helper.setText(R.id.study_end_time, item.getSignEndTime());
        helper.setText(R.id.pay_grades_tv, String.valueOf(item.getFee()));
    }

}
