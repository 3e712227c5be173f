/*
 * Lists the options of one question and marks the option whose adapter position equals
 * trueOrFalsePos as selected.
 */
package com.elnenix.ok99.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.OptionsBean;

import java.util.List;

public class TrueOrFalseOptionsAdapter extends BaseQuickAdapter<OptionsBean,BaseViewHolder> {
    /**
     * A value of -1 matches no position, so nothing is marked.
     */
    public int trueOrFalsePos = -1;  //答案的位置

    public TrueOrFalseOptionsAdapter(List<OptionsBean> data) {
        super(R.layout.item_exam_options, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        int pos = helper.getAdapterPosition();
        ImageView status_img = helper.getView(R.id.select_status_img);
        // The else branch clears the mark, so a reused holder does not keep an earlier selection.
        if (trueOrFalsePos == pos) status_img.setSelected(true);
        else status_img.setSelected(false);
        helper.setText(R.id.option_title_tv,item.Name);
    }

    public int getTrueOrFalsePos() {
        return trueOrFalsePos;
    }

    public void setTrueOrFalsePos(int trueOrFalsePos) {
        this.trueOrFalsePos = trueOrFalsePos;
    }
}
