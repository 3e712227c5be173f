/*
 * Lists the user's questions, with each row showing only the question title.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.Question;

import java.util.List;

/**
 * @show 我的问答列表
 */
public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public QuestionAdapter(List<Question> data) {
        super(R.layout.item_question_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Question item) {
        // The "" prefix makes a null title display as the text "null".
        helper.setText(R.id.tv_question_desc,""+item.title);
    }
}
