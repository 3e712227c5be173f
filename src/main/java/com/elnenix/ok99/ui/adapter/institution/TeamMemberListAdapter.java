/*
 * Binds each TeamMemberListBean to the same item_contact_fragment swipe layout as TeamListAdapter,
 * showing the member's head image and user name. Tapping the row content reports type 1 through
 * the send callback, and tapping the delete button reports the position through onDel. Both
 * callback fields and their setters use the interface types nested in TeamListAdapter, so callers
 * must implement those. The interfaces declared in this class have matching signatures but are not
 * what the setters accept. Callbacks are looked up at tap time, so they can be set before or after
 * binding.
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
import com.elnenix.ok99.ui.bean.institution.TeamMemberListBean;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.utils.SwipeMenuView;

public class TeamMemberListAdapter extends ListBaseAdapter<TeamMemberListBean> {

    Context context;

    /**
     * Same signature as TeamListAdapter.onSwipeListener, but setOnDelListener takes the
     * TeamListAdapter type.
     */
    public interface onSwipeListener {
        void onDel(int pos);
    }

    public void setOnDelListener(TeamListAdapter.onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    private TeamListAdapter.onSwipeListener mOnSwipeListener;

    public TeamMemberListAdapter(Context context) {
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
        final TeamMemberListBean item = mDataList.get(position);
        final CircleImageView civ_group_img=holder.getView(R.id.civ_group_img);
        final TextView tv_group_name=holder.getView(R.id.tv_group_name);
        final Button btnDelete=holder.getView(R.id.btnDelete);
        // As in TeamListAdapter, the cast requires the row's root view to be a SwipeMenuView.
        SwipeMenuView menuView = (SwipeMenuView) holder.itemView;
        menuView.setIos(false);

        // An empty or null head URL shows icon_user directly without a Picasso load.
        if (TextUtils.isEmpty(item.getUserHead())){
            civ_group_img.setImageResource(R.drawable.icon_user);
        }else{
            Picasso.with(context).load(item.getUserHead()).placeholder(R.drawable.icon_user).into(civ_group_img);
        }
        // With an empty user name, the numeric jpId is shown instead.
        tv_group_name.setText((TextUtils.isEmpty(item.getUserName()))?String.valueOf(item.getJpId()):item.getUserName());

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
                    // Passes only the bound position; removing the member and updating mDataList
                    // is up to the listener.
                    mOnSwipeListener.onDel(position);
                }
            }
        });
    }

    /**
     * setSendOnClickback accepts TeamListAdapter.OnSendClickback, not this type.
     */
    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }

    private TeamListAdapter.OnSendClickback mOnSendClickback;

    public void setSendOnClickback(TeamListAdapter.OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }
}
