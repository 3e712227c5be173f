/*
 * Binds each ImMsgListBean to a conversation row with an avatar, a title chosen by the
 * constructor's usertype, a one-line preview of the message and its time. Because usertype is
 * fixed for the whole adapter, every row takes its title from the same field.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.ImMsgListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

public class ImMsgListAdapter extends ListBaseAdapter<ImMsgListBean> {

	private Context context;
	private int usertype;

	public ImMsgListAdapter(Context context, int usertype) {
		super(context);
		this.context = context;
		this.usertype = usertype;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_im_msg_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		ImMsgListBean item = mDataList.get(position);
		CircleImageView comment_img = (CircleImageView)holder.getView(R.id.item_main_img);
		TextView comment_name = holder.getView(R.id.item_main_username);
		TextView comment_text = holder.getView(R.id.item_main_content);
		TextView item_main_time = holder.getView(R.id.item_main_time);

		if(!TextUtils.isEmpty(item.getMsgHead())){
			Picasso.with(context).load(item.getMsgHead()).placeholder(R.drawable.icon_user).into(comment_img);
		}else{
			// Cancelling first stops a load started earlier for this recycled view from later
			// replacing the default avatar.
			Picasso.with(context).cancelRequest(comment_img);
			comment_img.setImageResource(R.drawable.icon_user);
		}
		// A usertype of 1 shows the team name and 3 shows the group name, each as "" when empty;
		// any other value sets no title.
		if (usertype == 1) {
			comment_name.setText(TextUtils.isEmpty(item.getTeamName()) ? "" : item.getTeamName());
		} else if (usertype == 3) {
			comment_name.setText(TextUtils.isEmpty(item.getGroupName()) ? "" : item.getGroupName());
		}

		// Type 1 shows the sender and the text, as in "u1:hello". Types 2 to 6 put a bracketed
		// label in place of the text, and any other type leaves the preview unset.
		if(item.getMsgType() == 1){
			comment_text.setText(item.getUserName()+":"+item.getMsg());
		}else if(item.getMsgType() == 2){
			comment_text.setText(item.getUserName()+":"+"(图片)");
		}else if(item.getMsgType() == 3){
			comment_text.setText(item.getUserName()+":"+"(小视频)");
		}else if(item.getMsgType() == 4){
			comment_text.setText(item.getUserName()+":"+"(语音)");
		}else if(item.getMsgType() == 5){
			comment_text.setText(item.getUserName()+":"+"(表情)");
		}else if(item.getMsgType() == 6){
			comment_text.setText(item.getUserName()+":"+"(文件)");
		}
		item_main_time.setText(item.getDateTime());

	}
}
