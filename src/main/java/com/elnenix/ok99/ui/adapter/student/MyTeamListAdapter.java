/*
 * Shows one team per row inside a swipeable row that exposes a delete button, with an avatar, name
 * and member count. Binding reads the bean at the row position, loads the avatar with Picasso or
 * falls back to a default icon, and wires two click handlers. A tap on the row content goes to the
 * stored send callback with type 1, and a tap on delete goes to the delete listener. The handlers
 * read both listeners only at click time, so the setters may be called before or after binding.
 */
package com.elnenix.ok99.ui.adapter.student;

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
import com.elnenix.ok99.ui.adapter.institution.CommentExpandAdapter;
import com.elnenix.ok99.ui.bean.student.MyTeamListBean;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.utils.SwipeMenuView;

public class MyTeamListAdapter extends ListBaseAdapter<MyTeamListBean> {
    private Context context;

    private CommentExpandAdapter.OnSendClickback mOnSendClickback;

    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }

    private onSwipeListener mOnSwipeListener;

    /**
     * Receives the position of the row whose delete button was pressed.
     */
    public interface onSwipeListener {
        void onDel(int pos);
    }

    public MyTeamListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact_fragment;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        RelativeLayout swipe_content = holder.getView(R.id.swipe_content);
        MyTeamListBean mMyTeamListBean = mDataList.get(position);
        CircleImageView circleImageView = holder.getView(R.id.civ_group_img);
        TextView tv_group_name = holder.getView(R.id.tv_group_name);
        TextView tv_joinCount = holder.getView(R.id.tv_joinCount);
        TextView tv_send_message = holder.getView(R.id.tv_send_message);
        Button btnDelete = holder.getView(R.id.btnDelete);

        // The inflated row root must be a SwipeMenuView, or this cast throws ClassCastException.
        SwipeMenuView proxy = (SwipeMenuView) holder.itemView;
        proxy.setIos(false);

        // Setting the default icon here matters because rows are recycled; without it an empty
        // icon would leave the previous row's picture.
        if (TextUtils.isEmpty(mMyTeamListBean.getIco())) {
            circleImageView.setImageResource(R.drawable.icon_user);
        } else {
            Picasso.with(context)
                    .load(mMyTeamListBean.getIco())
                    .placeholder(R.drawable.icon_user)
                    .into(circleImageView);
        }

        tv_joinCount.setText("群成员数:" + mMyTeamListBean.getJoinCount());

        // An empty or null team name falls back to the team id turned into text.
        tv_group_name.setText(TextUtils.isEmpty(mMyTeamListBean.getTeamName()) ? String.valueOf(mMyTeamListBean.getId()) : mMyTeamListBean.getTeamName());

        tv_send_message.setVisibility(View.GONE);

        //item
        swipe_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound; a null callback makes
                // the tap do nothing.
                if (mOnSendClickback != null) {
                    mOnSendClickback.onSendClick(v, position, 1);
                }
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
    }

    public void setSendOnClickback(CommentExpandAdapter.OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }

    public void setOnDelListener(onSwipeListener onDelListener) {
        //删除条目接口的设置
        this.mOnSwipeListener = onDelListener;
    }
}
