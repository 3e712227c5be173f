/*
 * Binds student review entries into item_stu_review_list rows, with two adapter-wide settings
 * steering every row. cmpid chooses how many of the three review-stage labels CR1 to CR3 appear:
 * 79 shows one, 80 two and 81 three. ctype chooses between a grade line with one button group and
 * a camera-count line with the other. Each stage label turns its value of 0, 1 or 2 into a plain
 * or color-tagged verdict text, and stage labels and six list buttons report clicks through
 * OnSendClickback with action codes 1 to 9. Because only onBindItemHolder reads cmpid and ctype,
 * changing them through the setters affects only rows bound afterwards.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.StuReviewListBean;
import com.elnenix.ok99.utils.TextViewUtils;

public class StuReviewListAdapter extends ListBaseAdapter<StuReviewListBean> {
	private Context context;
	private int cmpid;//一年班2年班3年
	private int ctype;//0 学时  1 成绩
	public StuReviewListAdapter(Context context, int cmpid, int ctype) {
		super(context);
		this.context = context;
		this.cmpid = cmpid;
		this.ctype = ctype;
	}

	public void setCmpid(int pro) {
		this.cmpid = pro;
	}

	public void setCType(int pro) {
		this.ctype = pro;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_stu_review_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final StuReviewListBean mCurrentItem = mDataList.get(position);
		ImageView avatorImg = holder.getView(R.id.ci_avatar_img);
		TextView realNameText = holder.getView(R.id.tv_realname);
		TextView idCodeText = holder.getView(R.id.tv_idcode);
		TextView companyText = holder.getView(R.id.tv_company);
		TextView reviewTimeText = holder.getView(R.id.tv_review_time);
		TextView classNameText = holder.getView(R.id.tv_classname);

		TextView CR1Text = holder.getView(R.id.tv_cr1);
		TextView CR2Text = holder.getView(R.id.tv_cr2);
		TextView CR3Text = holder.getView(R.id.tv_cr3);
		TextView CameraOrGradeText = holder.getView(R.id.tv_cameras_or_grade);
		TextView tv_stu_study_list = holder.getView(R.id.tv_stu_study_list);
		TextView tv_stu_exam_list = holder.getView(R.id.tv_stu_exam_list);
		TextView tv_stu_video_list  = holder.getView(R.id.tv_stu_video_list);
		TextView tv_w_audit_record  = holder.getView(R.id.tv_w_audit_record);
		TextView tv_attendance_record  = holder.getView(R.id.tv_attendance_record );
		TextView tv_m_audit_record  = holder.getView(R.id.tv_m_audit_record);

		LinearLayout ll_ctype_1 = holder.getView(R.id.ll_ctype1);
		LinearLayout ll_ctype_2 = holder.getView(R.id.ll_ctype2);

		// Hides the unused stage labels early. The block after the stage texts sets all three
		// visibilities again for 79, 80 and 81, and for any other cmpid neither block touches
		// them.
		if (cmpid == 79){//1年班
			CR2Text.setVisibility(View.GONE);
			CR3Text.setVisibility(View.GONE);
		} else if (cmpid == 80){//2年班
			CR3Text.setVisibility(View.GONE);
		}
		//默认设置学生头像
		Picasso.with(context)
				.load(mCurrentItem.getAvator())
				.placeholder(R.drawable.icon_user)
				.into(avatorImg);
		//姓名(用户名和性别)
		realNameText.setText(mCurrentItem.getRealName() + "(" + mCurrentItem.getStuName() + " " + mCurrentItem.getSex()+")");
		//身份证
		idCodeText.setText(mCurrentItem.getIdCode());
		//单位名称
		companyText.setText(mCurrentItem.getCompany());
		//复训时间
		reviewTimeText.setText(mCurrentItem.getReviewTime());
		//班级名
		classNameText.setText(mCurrentItem.getClassName());

		//摄像或成绩
		if (ctype == 1){
			// ctype 1 shows the grade after a color-tagged label and shows the ll_ctype1 group.
			// Any other ctype, 0 included, shows the camera count and the ll_ctype2 group; for
			// example, 3 cameras gives the label followed by 3.
			TextViewUtils.setText(CameraOrGradeText, "<font color='#99000000'>成绩："+"</font>" + mCurrentItem.getGrade());
			ll_ctype_1.setVisibility(View.VISIBLE);
			ll_ctype_2.setVisibility(View.GONE);
		}else {
			TextViewUtils.setText(CameraOrGradeText, "<font color='#FF666666'>摄像数："+"</font>" + String.valueOf(mCurrentItem.getCameras()));
			ll_ctype_1.setVisibility(View.GONE);
			ll_ctype_2.setVisibility(View.VISIBLE);
		}

		//状态显示 一二三审
		//CR1 (一审)
		if (mCurrentItem.getCR1() == 0){
			// 0 gives the bare stage name colored with title_system. 1 and 2 append a verdict in a
			// tagged color but leave the view's own text color as it was. Any other value changes
			// nothing. The same rule repeats for CR2 and CR3.
			CR1Text.setText("一审");
			CR1Text.setTextColor(ContextCompat.getColor(context, R.color.title_system));
		}else if (mCurrentItem.getCR1() == 1){
			TextViewUtils.setText(CR1Text, "一审："+"<font color='#ff6767'>不合格"+"</font>");
		}else if (mCurrentItem.getCR1() == 2){
			TextViewUtils.setText(CR1Text, "一审："+"<font color='#FF5676B1'>合格"+"</font>");
		}

		//CR2  (二审)
		if (mCurrentItem.getCR2() == 0){
			CR2Text.setText("二审");
			CR2Text.setTextColor(ContextCompat.getColor(context, R.color.title_system));
		}else if (mCurrentItem.getCR2() == 1){
			TextViewUtils.setText(CR2Text, "二审："+"<font color='#ff6767'>不合格"+"</font>");
		}else if (mCurrentItem.getCR2() == 2){
			TextViewUtils.setText(CR2Text, "二审："+"<font color='#FF5676B1'>合格"+"</font>");
		}

		//CR3  (三审)
		if (mCurrentItem.getCR3() == 0){
			CR3Text.setText("三审");
			CR3Text.setTextColor(ContextCompat.getColor(context, R.color.title_system));
		}else if (mCurrentItem.getCR3() == 1){
			TextViewUtils.setText(CR3Text, "三审："+"<font color='#ff6767'>不合格"+"</font>");
		}else if (mCurrentItem.getCR3() == 2){
			TextViewUtils.setText(CR3Text, "三审："+"<font color='#FF5676B1'>合格"+"</font>");
		}

		//CR 作为控件判断,代表课程级别 cmpid:79 (1年班)  80 (2年班)  81 (3年班)
		if (cmpid == 79){
			CR1Text.setVisibility(View.VISIBLE);
			CR2Text.setVisibility(View.GONE);
			CR3Text.setVisibility(View.GONE);
		}else if (cmpid == 80){
			CR1Text.setVisibility(View.VISIBLE);
			CR2Text.setVisibility(View.VISIBLE);
			CR3Text.setVisibility(View.GONE);
		}else if (cmpid == 81){
			CR1Text.setVisibility(View.VISIBLE);
			CR2Text.setVisibility(View.VISIBLE);
			CR3Text.setVisibility(View.VISIBLE);
		}

		// Listeners exist only if a callback was set before binding. Codes 1 to 3 go to CR1 to
		// CR3, then 4 to 9 go to tv_stu_study_list, tv_stu_exam_list, tv_stu_video_list,
		// tv_w_audit_record, tv_attendance_record and tv_m_audit_record. The same buttons
		// therefore report different codes here than in StuReciewOkListAdapter, where they use 0
		// to 5.
		if(mOnSendClickback!= null) {
			CR1Text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position, 1);
				}
			});
			CR2Text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position, 2);
				}
			});
			CR3Text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position, 3);
				}
			});
			tv_stu_study_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,4);
				}
			});
			tv_stu_exam_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,5);
				}
			});
			tv_stu_video_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,6);
				}
			});

			tv_w_audit_record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,7);
				}
			});
			tv_attendance_record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,8);
				}
			});
			tv_m_audit_record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,9);
				}
			});
		}
	}

	private OnSendClickback mOnSendClickback;
	public void setSendOnClickback(OnSendClickback onSendClickback) {
		this.mOnSendClickback = onSendClickback;
	}

	/**
	 * pos is the row position captured at bind time and position is the action code, despite the
	 * names.
	 */
	public interface OnSendClickback {
		void onSendClick(View sendBtn,int pos, int position);
	}

}
