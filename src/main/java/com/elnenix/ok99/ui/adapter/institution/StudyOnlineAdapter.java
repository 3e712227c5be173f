/*
 * Binds each StudyOnlineBean to an item_study_online row showing avatar, real name, study time,
 * chapter name, company and the cameras count, with no click handling.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.StudyOnlineBean;

public class StudyOnlineAdapter extends ListBaseAdapter<StudyOnlineBean> {
    private Context context;

    public StudyOnlineAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_online;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Row data comes from mDataList, inherited from ListBaseAdapter, so position must index
        // into it.
        StudyOnlineBean item = mDataList.get(position);
        ImageView headImg= (ImageView) holder.getView(R.id.ci_avatar_img);
        TextView realName=(TextView) holder.getView(R.id.tv_realname);
        TextView startTime=(TextView) holder.getView(R.id.tv_study_time);
        TextView chapterName=(TextView) holder.getView(R.id.tv_chapter_name);
        TextView company=(TextView) holder.getView(R.id.tv_company);
        TextView cameras=(TextView) holder.getView(R.id.tv_cameras);
        TextView lastcamera=(TextView) holder.getView(R.id.tv_lastcamera);

        // A non-empty avatar URL loads through Picasso with icon_user as the placeholder.
        // Otherwise any pending load into headImg is cancelled first, so it cannot overwrite the
        // default icon set next.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Picasso.with(context).load(item.getAvatar()).placeholder(R.drawable.icon_user).into(headImg);
        } else {
            Picasso.with(context).cancelRequest(headImg);
            headImg.setImageResource(R.drawable.icon_user);
        }
        realName.setText(item.getRealName());
        startTime.setText(item.getStudyTime());//学习时间
        chapterName.setText(item.getChapterName());//篇名
        company.setText(item.getCompany());

        // String.valueOf makes the count text. If getCameras returns an int, passing it straight
        // to setText would make TextView treat it as a string resource id.
        cameras.setText(String.valueOf(item.getCameras()));//抓拍次数

    }
}
