/*
 * Binds each TrainTeamListBean to an item_train_team_list row with the team icon, its name and a
 * joined count out of a fixed cap. Taps on the join view go to a registered callback with type 1.
 * The callback is read when tapped, so it can be set after rows are bound.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.student.TrainTeamListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

public class TrainTeamListAdapter extends ListBaseAdapter<TrainTeamListBean> {
    Context context;
    /**
     * Fixed denominator shown in every row; the adapter does not compare joinCount against it.
     */
    private static final int maxGroupNum = 500;// 上限群聊人数 500

    public TrainTeamListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_team_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
       final TrainTeamListBean item = mDataList.get(position);
        CircleImageView civ_group_img=holder.getView(R.id.civ_group_img);
        TextView tv_group_name=holder.getView(R.id.tv_group_name);
        TextView tv_join_count=holder.getView(R.id.tv_join_count);
        TextView tv_join_team=holder.getView(R.id.tv_join_team);

        // An empty or null icon URL shows icon_user directly instead of starting a Picasso load.
        if (TextUtils.isEmpty(item.getIco())) {
            civ_group_img.setImageResource(R.drawable.icon_user);
        } else {
            Picasso.with(context).load(item.getIco()).placeholder(R.drawable.icon_user).into(civ_group_img);
        }
        // An empty team name falls back to the numeric jpId.
        tv_group_name.setText((TextUtils.isEmpty(item.getTeamName())) ? String.valueOf(item.getJpId()) : item.getTeamName());
        // For example, joinCount 37 renders as "(37/500)".
        tv_join_count.setText("(" + item.getJoinCount() + "/" + maxGroupNum + ")");

        tv_join_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendClickback != null) {
                    // Type is always 1 here; position is the index this row was bound with.
                    mOnSendClickback.onSendClick(v, position, 1);
                }
            }
        });
    }

    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }

    private OnSendClickback mOnSendClickback;

    public void setSendOnClickback(OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }
}
