/*
 * Binds study records into item_stu_study_list rows. Each row shows the course and chapter names,
 * a completion label chosen from the boolean finished flag, and the study time and add time as
 * given.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.StuStudyListBean;

public class StuStudyListAdapter extends ListBaseAdapter<StuStudyListBean> {
	/**
	 * No Context is kept, since nothing in binding resolves resources or loads images.
	 */
	public StuStudyListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_stu_study_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final StuStudyListBean mCurrentItem = mDataList.get(position);
		TextView tv_course_name = holder.getView(R.id.tv_course_name);
		TextView tv_chapter_name = holder.getView(R.id.tv_chapter_name);
		TextView tv_is_study_finished= holder.getView(R.id.tv_is_study_finished);
		TextView tv_study_time = holder.getView(R.id.tv_study_time);
		TextView tv_add_time = holder.getView(R.id.tv_add_time);

		tv_course_name.setText(mCurrentItem.getCourseName());
		tv_chapter_name.setText(mCurrentItem.getChapterName());
		// true picks 已完成学习 and false picks 未完成学习. The other fields are copied through without
		// formatting or labels.
		tv_is_study_finished.setText(mCurrentItem.isIsStudyFinished()?"已完成学习":"未完成学习");
		tv_study_time.setText(mCurrentItem.getStudyTime());
		tv_add_time.setText(mCurrentItem.getAddTime());
	}

	
}
