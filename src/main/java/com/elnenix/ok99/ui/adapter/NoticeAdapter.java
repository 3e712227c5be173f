/*
 * Shows each NoticeBean as a row holding only its title.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.NoticeBean;

import java.util.List;

/**
 * @show 公告列表
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeBean> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        // Concatenating with "" means a null Title appears as the word "null" rather than an empty
        // view.
        helper.setText(R.id.content_tv,""+item.Title);
    }
}
