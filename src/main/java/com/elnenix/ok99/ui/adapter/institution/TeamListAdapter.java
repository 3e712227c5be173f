/*
 * Binds each TeamListBean to an item_contact_fragment row whose root is a SwipeMenuView, showing
 * the team icon and name. A tap on the swipe_content area reports the position through
 * OnSendClickback with type 1. A tap on the delete button reports it through
 * onSwipeListener.onDel. Listeners are attached on every bind and look for a callback only when
 * tapped, so the setters can be called before or after rows are shown.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.TeamListBean;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.utils.SwipeMenuView;

public class TeamListAdapter extends ListBaseAdapter<TeamListBean> {

    /**
     * Package-private; used to start Picasso loads.
     */
    Context context;

    public interface onSwipeListener {
        void onDel(int pos);
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    private onSwipeListener mOnSwipeListener;

    public TeamListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact_fragment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RelativeLayout swipeConteret = holder.getView(R.id.swipe_content);
        final TeamListBean item = mDataList.get(position);
        final CircleImageView civ_group_img=holder.getView(R.id.civ_group_img);
        final TextView tv_group_name=holder.getView(R.id.tv_group_name);
        final Button btnDelete=holder.getView(R.id.btnDelete);
        // The row's root view must be a SwipeMenuView, or this cast throws ClassCastException.
        SwipeMenuView menuView = (SwipeMenuView) holder.itemView;
        menuView.setIos(false);

        // An empty or null icon URL shows icon_user directly without a Picasso load.
        if (TextUtils.isEmpty(item.getIco())){
            civ_group_img.setImageResource(R.drawable.icon_user);
        }else{
            Picasso.with(context).load(item.getIco()).placeholder(R.drawable.icon_user).into(civ_group_img);
        }
        // Falls back to the numeric jpId when the team name is empty, so the label is not left
        // blank.
        tv_group_name.setText((TextUtils.isEmpty(item.getTeamName()))?String.valueOf(item.getJpId()):item.getTeamName());

        //点击进群聊小组
        swipeConteret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendClickback != null) {
                    mOnSendClickback.onSendClick(v, position, 1);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // Deletion is left to the listener; the adapter passes only the bound position
                    // and does not change mDataList.
                    mOnSwipeListener.onDel(position);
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
