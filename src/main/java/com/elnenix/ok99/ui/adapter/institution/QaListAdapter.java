/*
 * Binds question entries from mDataList into item_qa_list rows, one row per position. Each row
 * shows the shared training name, reply and publish status labels, the title, a colored category
 * label derived from the type id, the author, and the time in parentheses (for example, qatime T
 * is shown as (T)).
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.QaListBean;
import com.elnenix.ok99.utils.TextViewUtils;

public class QaListAdapter extends ListBaseAdapter<QaListBean> {
	private Context context;
	public QaListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	/**
	 * Shown unchanged on every row and starts empty. Only onBindItemHolder reads it, so a name set
	 * through setTrainName appears only on rows bound after the call.
	 */
	private String TrainName="";

	public void setTrainName(String trainName) {
		TrainName = trainName;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_qa_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final QaListBean mCurrentItem = mDataList.get(position);
		TextView tv_title = holder.getView(R.id.tv_title);
		TextView tv_type = holder.getView(R.id.tv_type);
		TextView tv_stu_name = holder.getView(R.id.tv_stu_name);
		TextView tv_qatime = holder.getView(R.id.tv_qatime);
		TextView tv_train_name = holder.getView(R.id.tv_train_name);
		TextView tv_isanswer = holder.getView(R.id.tv_isanswer);
		TextView tv_ispublish = holder.getView(R.id.tv_ispublish);
		tv_train_name.setText(TrainName);
		// Both status flags are compared with 1 only: 1 picks the first label, and 0 or any other
		// value picks the second.
		tv_isanswer.setText(mCurrentItem.getIsanswer()==1?"已回复":"未回复");
		tv_ispublish.setText(mCurrentItem.getIspublish()==1?"已发布":"未审核发布");
		TextViewUtils.setText(tv_title,mCurrentItem.getTitle());
		// Type ids 0 to 7 each map to one category label. Any other id leaves c empty, so tv_type
		// gets the font tags around no text.
		String c="";
		if(mCurrentItem.getTypeid()==0) {
			c="全部";
		} else  if(mCurrentItem.getTypeid()==1) {
			c="发票缴费";
		}else  if(mCurrentItem.getTypeid()==2) {
			c="摄像";
		}else  if(mCurrentItem.getTypeid()==3) {
			c="学习考试";
		}else  if(mCurrentItem.getTypeid()==4) {
			c="审核";
		}else  if(mCurrentItem.getTypeid()==5) {
			c="课程内容";
		}else  if(mCurrentItem.getTypeid()==6) {
			c="个人信息";
		}else  if(mCurrentItem.getTypeid()==7) {
			c="其他";
		}
		TextViewUtils.setText(tv_type,"<font color='#1680E2'>"+c+"</font>");
		tv_stu_name.setText(mCurrentItem.getAuthor());
		tv_qatime.setText("("+mCurrentItem.getQatime()+")");
	}

	
}
