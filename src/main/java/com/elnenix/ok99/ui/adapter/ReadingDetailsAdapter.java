/*
 * Lists student read records on top of ListBaseAdapter. getLayoutId supplies the row layout, and
 * onBindItemHolder fills the row at the given position of mDataList. Each row shows the name and
 * read time, plus the reply content and reply time inside a details block that is shown only when
 * the student replied.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.ListReadAppInfoBean;

/**
 * 学员阅读详情界面显示的列表
 */
public class ReadingDetailsAdapter extends ListBaseAdapter<ListReadAppInfoBean> {

    private Context context;

    public ReadingDetailsAdapter(Context context){
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reading_details;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ListReadAppInfoBean item = mDataList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvReadTime = holder.getView(R.id.tv_readtime);
        TextView tvReplyContent = holder.getView(R.id.tv_reply_content);
        TextView tvReplyTime = holder.getView(R.id.tv_reply_time);
        TextView tvAddress = holder.getView(R.id.tv_address);
        LinearLayout llReplyDetails = holder.getView(R.id.ll_reply_details);

        // Both visibility states are set explicitly because holders are recycled. The reply texts
        // below are still written even when the block is hidden.
        if(!item.isIsReply()){
            llReplyDetails.setVisibility(View.GONE);
        } else {
            llReplyDetails.setVisibility(View.VISIBLE);
        }

        tvName.setText(item.getName());
        tvReadTime.setText(item.getReadTime());
        tvReplyContent.setText(item.getReplyContent());
        tvReplyTime.setText(item.getReplyTime());
    }
}
