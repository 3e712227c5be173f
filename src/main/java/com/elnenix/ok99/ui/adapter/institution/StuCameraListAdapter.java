/*
 * Binds camera entries from mDataList into item_stu_camera_list rows. Each row loads the entry's
 * image URL into an ImageView through the shared ImageLoaderManager instance and shows the entry's
 * remark as text.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.StuCameraListBean;

public class StuCameraListAdapter extends ListBaseAdapter<StuCameraListBean> {
	/**
	 * Kept because the image loader call in onBindItemHolder needs a Context alongside the target
	 * view.
	 */
	private Context context;
	public StuCameraListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	@Override
	public int getLayoutId() {
		return R.layout.item_stu_camera_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final StuCameraListBean mCurrentItem = mDataList.get(position);
		ImageView iv_image_url = holder.getView(R.id.iv_image_url);
		TextView tv_remark = holder.getView(R.id.tv_remark);
		ImageLoaderManager.getInstance().displayImage(context,iv_image_url,mCurrentItem.getImageUrl());
		tv_remark.setText(mCurrentItem.getRemark());
	}

	
}
