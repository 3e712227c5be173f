/*
 * Shows one training group per row as an avatar and a name, inflated from
 * item_train_team_group_list. Binding reads the bean at the row position. It then either sets the
 * default icon or loads the icon URL with Picasso, using the default icon as a placeholder while
 * the image loads. A send callback can be stored through the setter; binding attaches no click
 * handlers.
 */
package com.elnenix.ok99.ui.adapter.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.adapter.institution.CommentExpandAdapter;
import com.elnenix.ok99.ui.bean.student.TrainTeamGroupListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

public class TrainTeamGroupListAdapter extends ListBaseAdapter<TrainTeamGroupListBean> {

    private Context context;

    private CommentExpandAdapter.OnSendClickback mOnSendClickback;

    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }

    public TrainTeamGroupListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_team_group_list;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        TrainTeamGroupListBean mTrainTeamGroupListBean = mDataList.get(position);

        CircleImageView circleImageView = holder.getView(R.id.civ_group_img);
        TextView tv_group_name = holder.getView(R.id.tv_group_name);

        // TextUtils.isEmpty covers both null and "", and resetting the icon keeps a recycled row
        // from showing a previous group's picture.
        if (TextUtils.isEmpty(mTrainTeamGroupListBean.getIco())) {
            circleImageView.setImageResource(R.drawable.icon_user);
        } else {
            Picasso.with(context)
                    .load(mTrainTeamGroupListBean.getIco())
                    .placeholder(R.drawable.icon_user)
                    .into(circleImageView);
        }

        // A missing group name is replaced by the group id converted with String.valueOf.
        tv_group_name.setText(TextUtils.isEmpty(mTrainTeamGroupListBean.getGroupName()) ? String.valueOf(mTrainTeamGroupListBean.getId()) : mTrainTeamGroupListBean.getGroupName());

    }

    public void setSendOnClickback(CommentExpandAdapter.OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }
}
