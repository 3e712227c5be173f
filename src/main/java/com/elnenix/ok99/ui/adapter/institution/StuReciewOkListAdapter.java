/*
 * Binds reviewed-student entries into item_stu_review_ok_list rows: avatar, name with user name
 * and sex, id code, company, class, review and check times, plus six action buttons. A null or
 * blank avatar path is passed to Picasso as null, so only the icon_user placeholder is shown
 * instead of Picasso rejecting an empty path. The isFace flag picks which of two button groups is
 * visible. Each button reports its row position and a fixed action code from 0 to 5 through the
 * callback registered with setSendOnClickback, which must be set before rows bind because
 * listeners are attached only while it is non-null.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.StuReciewOkListBean;

public class StuReciewOkListAdapter extends ListBaseAdapter<StuReciewOkListBean> {
	private Context context;
	public StuReciewOkListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	@Override
	public int getLayoutId() {
		return R.layout.item_stu_reciew_ok_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final StuReciewOkListBean mCurrentItem = mDataList.get(position);
		ImageView avatorImg = holder.getView(R.id.ci_avatar_img);
		TextView realNameText = holder.getView(R.id.tv_realname);
		TextView idCodeText = holder.getView(R.id.tv_id_card);
		TextView companyText = holder.getView(R.id.tv_company);
		TextView classNameText = holder.getView(R.id.tv_class_name);
		TextView reviewTimeText = holder.getView(R.id.tv_review_time);
		TextView tv_cktime = holder.getView(R.id.tv_cktime);
		LinearLayout ll_ctype_1 = holder.getView(R.id.ll_ctype_w);
		LinearLayout ll_ctype_2 = holder.getView(R.id.ll_ctype_m);
		TextView tv_stu_study_list = holder.getView(R.id.tv_stu_study_list);
		TextView tv_stu_exam_list = holder.getView(R.id.tv_stu_exam_list);
		TextView tv_stu_video_list  = holder.getView(R.id.tv_stu_video_list);

		TextView tv_w_audit_record  = holder.getView(R.id.tv_w_audit_record);
		TextView tv_attendance_record  = holder.getView(R.id.tv_attendance_record );
		TextView tv_m_audit_record  = holder.getView(R.id.tv_m_audit_record);
		//默认设置学生头像
		Picasso.with(context)
				.load(mCurrentItem.getAvator() == null || mCurrentItem.getAvator().trim().isEmpty() ? null : mCurrentItem.getAvator())
				.placeholder(R.drawable.icon_user)
				.into(avatorImg);
		//姓名(用户名和性别)
		realNameText.setText(mCurrentItem.getRealName() + "(" + mCurrentItem.getStuName() + " " + mCurrentItem.getSex()+")");
		//身份证
		idCodeText.setText(mCurrentItem.getIdCode());
		//单位名称
		companyText.setText(mCurrentItem.getCompany());
		//班级名
		classNameText.setText(mCurrentItem.getClassName());
		//审核时间
		reviewTimeText.setText(mCurrentItem.getReviewTime());
		// The check time is copied as given, with no label, unlike the fields above that carry
		// one.
		tv_cktime.setText(mCurrentItem.getCKTime());
		// isFace 2 shows ll_ctype_w and hides ll_ctype_m. Every other value, 0 included, does the
		// reverse, so exactly one group is visible.
		if(mCurrentItem.getIsFace()==2) {
			ll_ctype_1.setVisibility(View.VISIBLE);
			ll_ctype_2.setVisibility(View.GONE);
		}else {
			ll_ctype_1.setVisibility(View.GONE);
			ll_ctype_2.setVisibility(View.VISIBLE);
		}

		// Listeners are attached only when a callback exists at bind time. Each listener reads
		// mOnSendClickback when clicked and passes the position captured here, with codes 0 to 5
		// in the order tv_stu_study_list, tv_stu_exam_list, tv_stu_video_list, tv_w_audit_record,
		// tv_attendance_record, tv_m_audit_record.
		if(mOnSendClickback!= null) {
			tv_stu_study_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,0);
				}
			});
			tv_stu_exam_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,1);
				}
			});
			tv_stu_video_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,2);
				}
			});
			tv_w_audit_record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,3);
				}
			});
			tv_attendance_record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,4);
				}
			});
			tv_m_audit_record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,5);
				}
			});
		}
	}

	public void setCtype(int ctype){
		
	}

	/**
	 * Typed with StuVideoAdapter's callback interface, so callers register that type. While it is
	 * null, rows bound in that time get no button listeners.
	 */
	private StuVideoAdapter.OnSendClickback mOnSendClickback;
	public void setSendOnClickback(StuVideoAdapter.OnSendClickback onSendClickback) {
		this.mOnSendClickback = onSendClickback;
	}
	
	public interface OnSendClickback {
		void onSendClick(View sendBtn,int pos, int position);
	}
	
}
