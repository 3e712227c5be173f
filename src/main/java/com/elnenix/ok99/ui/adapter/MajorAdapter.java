/*
 * Shows each string of the list as a major name in an item_major row.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;

import java.util.List;

public class MajorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MajorAdapter(List<String> mData) {
        super(R.layout.item_major, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_major_name, item);
    }


}
