/*
 * Shows each CameraWatch record as an item_camera_watch row with its image, remark and time, plus
 * a retry button. The type string picks the button label, and the shared UserClass status decides
 * whether the button is visible and clickable.
 */
package com.elnenix.ok99.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.bean.CameraWatch;
import com.elnenix.ok99.ui.bean.UserClass;

import java.util.List;

public class CameraWatchAdapter extends BaseQuickAdapter<CameraWatch, BaseViewHolder> {

    private String           mType;
    private UserClass        mUserClass;

    public CameraWatchAdapter(List<CameraWatch> list, String type, UserClass userClass) {
        super(R.layout.item_camera_watch, list);
        mType = type;
        mUserClass = userClass;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraWatch item) {
        ImageView view = helper.getView(R.id.iv_camera_img);
        ImageLoaderManager.getInstance().displayImageNone(mContext, view, item.getImageUrl());
        helper.setText(R.id.tv_camera_watch_info, item.getRemark());
        helper.setText(R.id.tv_camera_watch_time, item.getDateTime());
        // Type "1" labels the button as restudying; any other type, including null, labels it as
        // retaking the exam.
        helper.setText(R.id.tv_camera_restudy, TextUtils.equals("1", mType) ? "我要重学" : "我要重考");
        View restudy = helper.getView(R.id.tv_camera_restudy);
        // mUserClass must be non-null. Holders are reused, so the else branch both hides the
        // button with INVISIBLE, which keeps its space, and removes its id from the holder's
        // child-click set, dropping a registration left from an earlier binding.
        if ((TextUtils.equals("0", mUserClass.getStatus()) || TextUtils.equals("2", mUserClass.getStatus()))) {
            helper.addOnClickListener(R.id.tv_camera_restudy);
            restudy.setVisibility(View.VISIBLE);
        } else {
            restudy.setVisibility(View.INVISIBLE);
            helper.getChildClickViewIds().remove(R.id.tv_camera_restudy);
        }

    }

}
