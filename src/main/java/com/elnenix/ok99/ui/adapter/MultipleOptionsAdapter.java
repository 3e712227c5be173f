/*
 * Binds each OptionsBean to an item_exam_options row, showing its option number and HTML-filtered
 * text. The status image is marked selected from multipleIsSelect, which MultipleChoiceAdapter
 * toggles on tap.
 */
package com.elnenix.ok99.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.OptionsBean;
import com.elnenix.ok99.utils.FormUtils;

import java.util.List;

public class MultipleOptionsAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {
    public MultipleOptionsAdapter(List<OptionsBean> data) {
        super(R.layout.item_exam_options, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        int position = helper.getAdapterPosition();
        // Both branches set the selected state explicitly, so a recycled row never keeps a
        // previous option's selection.
        ImageView imageViewSelect = helper.getView(R.id.select_status_img);
        //选中状态
        if (item.multipleIsSelect) {
            imageViewSelect.setSelected(true);
        }else {//其它都设置为false
            imageViewSelect.setSelected(false);
        }

        helper.setText(R.id.option_title_tv, item.OptNo + " " + FormUtils.htmlFilter(item.Name));
    }
}
