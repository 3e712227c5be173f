/*
 * Binds each avatar change record to a row with its remark, application time, review result text
 * and colour, and the submitted image. The image is passed to ImageLoaderManager along with the
 * row's ImageView and a default drawable resource.
 */
package com.elnenix.ok99.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.bean.UserAvatar;

import java.util.List;

/**
 * @show 头像变更记录
 *  Status 0:待审核，1审核通过，其他审核不通过
 */
public class PhoteModifyListAdapter extends BaseQuickAdapter<UserAvatar, BaseViewHolder> {

    public PhoteModifyListAdapter(List<UserAvatar> data) {
        super(R.layout.item_photo_modify_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAvatar item) {
        helper.setText(R.id.tv_photo_change_remark, item.getRemark());
        helper.setText(R.id.tv_photo_change_time, item.getAppTime());
        // Status is compared as a string, and TextUtils.equals accepts null. A null status, or any
        // value other than "1" and "0" such as "2", therefore ends in the fail branch with red
        // text. Approved and pending rows share the same green colour and differ only in their
        // text.
        if (TextUtils.equals("1", item.getStatus())) {//1审核通过
            helper.setText(R.id.tv_photo_change_result, R.string.phote_modify_success);
            helper.setTextColor(R.id.tv_photo_change_result, mContext.getResources().getColor(R.color.text_color_grenn));
        } else if (TextUtils.equals("0", item.getStatus())) {//0:待审核
            helper.setText(R.id.tv_photo_change_result, R.string.phote_modify_wait);
            helper.setTextColor(R.id.tv_photo_change_result, mContext.getResources().getColor(R.color.text_color_grenn));
        }else{// 审核不通过
            helper.setText(R.id.tv_photo_change_result, R.string.phote_modify_fail);
            helper.setTextColor(R.id.tv_photo_change_result, mContext.getResources().getColor(R.color.text_color_red));
        }
        ImageView userImg = (ImageView) helper.getView(R.id.use_img);
        ImageLoaderManager.getInstance().displayImage(mContext, userImg, item.getImgAvator(), R.drawable.image_bg_default);
    }
}
