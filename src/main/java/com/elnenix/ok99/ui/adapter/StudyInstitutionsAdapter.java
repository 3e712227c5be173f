/*
 * Lists UserTrain entries as plain rows, binding only each entry's name into the institution name
 * text view; no click targets are registered.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserTrain;

import java.util.List;

public class StudyInstitutionsAdapter extends BaseQuickAdapter<UserTrain, BaseViewHolder> {

    public StudyInstitutionsAdapter(List<UserTrain> data) {
        super(R.layout.item_study_institutions, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTrain item) {
        helper.setText(R.id.tv_study_institution_name,item.getName());
    }
}
