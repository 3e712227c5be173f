/*
 * Renders received messages on top of ListBaseAdapter, with getLayoutId supplying the row layout
 * and onBindItemHolder filling the row at the given position of mDataList. Each row shows the
 * sender, title, content, an optional link block, hot and reply-required labels, and an unread
 * marker. Every flag sets both of its states, because a recycled row would otherwise keep the
 * previous item's state.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.ListAppInfoReciveBean;
import com.elnenix.ok99.utils.TextViewUtils;

/**
 * 消息已收界面列表
 */
public class ReceivedNoticeAdapter extends ListBaseAdapter<ListAppInfoReciveBean> {

    private Context context;

    public ReceivedNoticeAdapter(Context context){
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_received_notice;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ListAppInfoReciveBean item = mDataList.get(position);
        TextView tvSender = holder.getView(R.id.tv_sender);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvMsgContent = holder.getView(R.id.tv_msg_content);
        TextView tvLinkUrl = holder.getView(R.id.tv_linkurl);
        TextView tvIsHot = holder.getView(R.id.tv_ishot);
        ImageView tvIsRead = holder.getView(R.id.tv_isread);
        TextView tvIsReply = holder.getView(R.id.tv_isreply);
        View line1 = holder.getView(R.id.line1);
        LinearLayout llLinkUrl = holder.getView(R.id.ll_linkurl);

        tvSender.setText(item.getTrainName());
        TextViewUtils.setText(tvTitle, item.getTitle());
        TextViewUtils.setText(tvMsgContent, item.getMSG_Content());
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the divider and the
        // link block. The link text is written only when the block will be visible.
        if(TextUtils.isEmpty(item.getLinkUrl())){
            line1.setVisibility(View.GONE);
            llLinkUrl.setVisibility(View.GONE);
        }else {
            line1.setVisibility(View.VISIBLE);
            llLinkUrl.setVisibility(View.VISIBLE);
            tvLinkUrl.setText(item.getLinkUrl());
        }

        //是否热点
        if(item.isIsHot()){
            tvIsHot.setText("热点");
        }else {
            tvIsHot.setText("非热点");
        }

        //是否已读
        if(item.isIsRead()){
            tvIsRead.setVisibility(View.GONE);
        }else {
            tvIsRead.setVisibility(View.VISIBLE);
            tvIsRead.setBackgroundResource(R.drawable.textview_round_red);
        }

        //是否回复
        if(item.isIsReply()){
            tvIsReply.setText("需回复");
        }else{
            tvIsReply.setText("不回复");
        }
    }
}
