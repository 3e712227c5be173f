/*
 * Binds each ExamRecord to an item_exam_record row and fills in its pass or fail wording, exam
 * time, score and remark.
 */
package com.elnenix.ok99.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.ExamRecord;
import com.elnenix.ok99.utils.KeywordUtil;

import java.util.List;

public class ExamRecordAdapter extends BaseQuickAdapter<ExamRecord,BaseViewHolder> {
    public ExamRecordAdapter(List<ExamRecord> data) {
        super(R.layout.item_exam_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRecord item) {
        int position=helper.getAdapterPosition();

        String score = String.valueOf(item.getScore());
        String trueRate = String.valueOf(item.getTrueRate()+"%");
        String adopt = item.isOk() ? "合格" : "不合格";
        String adoptAlias = item.isOk() ? "通过" : "不通过";
        // The summary joins score, rate, pass word and time. A score of 80 and a rate of 90 give
        // "本次考试分数80, 正确率90%, 合格", then a newline and the time. KeywordUtil colors the pass word
        // green when passed and red otherwise.
        String keyWord = "本次考试分数" + score + ", 正确率" + trueRate + ", " + adopt + "\n" + item.getDateTime();
        //高亮关键词，合格为绿色，否则为红色
        CharSequence title = KeywordUtil.matcherSearchTitle(item.isOk() ?
                        Color.parseColor("#4CEEB7") : Color.parseColor("#FF7C7C"),
                keyWord, adopt);
        helper.setText(R.id.tv_course_exam_record_desc,title);
        // The badge uses the shorter pass or not-pass wording, driven by the same isOk flag as the
        // summary.
        helper.setText(R.id.adopt_tv,adoptAlias);
        helper.setText(R.id.datetime_tv,"考试时间:"+item.getDateTime());
        helper.setText(R.id.score_tv,"分数:"+item.getScore());
        helper.setText(R.id.tv_course_exam_record_desc,item.getRemark());
    }


}
