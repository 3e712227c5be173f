/*
 * Binds review-step records into item_stu_check_list rows. The reviewer name, review level and
 * review time each get a fixed label in front, and the numeric status becomes a colored status
 * label.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.StuCheckListBean;

public class StuCheckListAdapter extends ListBaseAdapter<StuCheckListBean> {
	/**
	 * Used to resolve color resources through ContextCompat when the status label is colored.
	 */
	private Context context;
	public StuCheckListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_stu_check_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final StuCheckListBean mCurrentItem = mDataList.get(position);
		TextView tv_stu_check_username = holder.getView(R.id.tv_stu_check_username);
		TextView tv_stu_check_checkname = holder.getView(R.id.tv_stu_check_checkname);
		TextView tv_stu_check_satus = holder.getView(R.id.tv_stu_check_satus);
		TextView datetime = holder.getView(R.id.datetime_tv);
		tv_stu_check_username.setText("审核人:"+mCurrentItem.getUserName());
		tv_stu_check_checkname.setText("审核级别:"+mCurrentItem.getCheckName());
		datetime.setText("审核时间"+mCurrentItem.getDateTime());
		// Status 0, 1 and 2 each set both the text and a color. Status 1 also appends the remark
		// in parentheses, so remark R gives 不合格(R). Any other status value sets neither text nor
		// color on this view.
		if(mCurrentItem.getStatus()==0) {
			tv_stu_check_satus.setText("待审");
			tv_stu_check_satus.setTextColor(ContextCompat.getColor(context,R.color.black));
		}else  if(mCurrentItem.getStatus()==1) {
			tv_stu_check_satus.setText("不合格("+mCurrentItem.getRemark()+")");
			tv_stu_check_satus.setTextColor(ContextCompat.getColor(context,R.color.text_color_grenn));
		}else  if(mCurrentItem.getStatus()==2) {
			tv_stu_check_satus.setText("合格");
			tv_stu_check_satus.setTextColor(ContextCompat.getColor(context,R.color.text_color_red));
		}
	}

	
}
