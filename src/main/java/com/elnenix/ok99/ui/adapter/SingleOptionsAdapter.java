/*
 * Shows the options of one single-choice question. The option whose adapter position equals
 * singlePos is marked as selected through its status image.
 */
package com.elnenix.ok99.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.OptionsBean;
import com.elnenix.ok99.utils.FormUtils;

import java.util.List;

/**
 * @show 单选题 选项 adapter
 */
public class SingleOptionsAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    /**
     * -1 selects no option, because no adapter position is negative.
     */
    private int singlePos = -1;

    public SingleOptionsAdapter(List<OptionsBean> data) {
        super(R.layout.item_exam_options, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        int pos = helper.getAdapterPosition();
        ImageView statusImg = (ImageView) helper.getView(R.id.select_status_img);
        if (singlePos == pos) {
            statusImg.setSelected(true);
        } else {
            statusImg.setSelected(false);
        }
        helper.setText(R.id.option_title_tv, item.OptNo + " " + FormUtils.htmlFilter(item.Name));
    }

    /**
     * Only stores the value; the caller must call notifyDataSetChanged for the rows to redraw, as
     * SingleChoiceAdapter does.
     */
    public void setSinglePos(int singlePos) {
        this.singlePos = singlePos;
    }
}
