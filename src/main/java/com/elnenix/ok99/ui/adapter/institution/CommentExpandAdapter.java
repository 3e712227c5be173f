/*
 * Binds each TeamGroupListBean to a row with an icon, a name, a subordinate-group count and an
 * action button whose label comes from a stored "PD" preference. A host registers an
 * OnSendClickback through setSendOnClickback. The button's listener reads the callback at click
 * time, so the callback can be registered before or after rows are bound.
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
import com.elnenix.ok99.ui.bean.institution.TeamGroupListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

public class CommentExpandAdapter extends ListBaseAdapter<TeamGroupListBean> {


    private Context context;
    private OnSendClickback mOnSendClickback;
    /**
     * Holds only the value read during the most recent bind.
     */
    String PD;

    public CommentExpandAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team_group_list_fragment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TeamGroupListBean item = mDataList.get(position);
        CircleImageView civ_group_img =(CircleImageView)holder.getView(R.id.civ_group_img);
        TextView tv_group_name = holder.getView(R.id.tv_group_name);
        TextView teams_tv = holder.getView(R.id.teams_tv);
        TextView tv_send_message = holder.getView(R.id.tv_send_message);
        // An empty or null URL shows the default icon; otherwise Picasso loads the URL and shows
        // that same icon as a placeholder until the image arrives.
        if (TextUtils.isEmpty(item.getIco())) {
            civ_group_img.setImageResource(R.drawable.icon_user);

        }else{
            Picasso.with(context).load(item.getIco()).placeholder(R.drawable.icon_user).into(civ_group_img);
        }

        // Reread on every bind, so a missing key gives "" and therefore the second label.
        PD = context.getSharedPreferences("XDY", Context.MODE_PRIVATE).getString("PD", "");
        if ("1".equals(PD)) {
            tv_send_message.setText("消息发送");
        }else{
            tv_send_message.setText("添加群");
        }
        teams_tv.setText("下属群个数:"+item.getTeams());
        if(TextUtils.isEmpty(item.getGroupName())){
            // String.valueOf makes setText take the id as text rather than as a resource id.
            tv_group_name.setText(String.valueOf(item.getId()));
        }else{
            tv_group_name.setText(item.getGroupName());
        }
        tv_send_message.setVisibility(View.VISIBLE);
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnSendClickback != null){
                    // Always reports type 1, with the position captured when the row was bound.
                    mOnSendClickback.onSendClick(v,position,1);
                }
            }
        });
    }
    public void setSendOnClickback(OnSendClickback onSendClickback){
        this.mOnSendClickback = onSendClickback;
    }
    public interface OnSendClickback{
        void onSendClick(View view, int position, int type);
    }
}
