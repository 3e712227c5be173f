/*
 * Binds each TeamJoinListBean join request to an item_team_join_list row showing the applicant's
 * avatar, a name with a time, a remark, an action label chosen by the request's agree state, and a
 * selection icon. Selection is derived rather than stored per item: a row counts as selected when
 * the adapter-wide is_all_select flag differs from whether its id is in toggledIds. Tapping the
 * icon flips the row's membership in toggledIds, redraws that icon at once and reports the new
 * state through OnSelectClickback. Tapping the action label of an undecided request reports
 * through OnSendClickback with type 1. Listeners are attached only when a callback is already set
 * at bind time.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.TeamJoinListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

public class TeamJoinListAdapter extends ListBaseAdapter<TeamJoinListBean> {
    /**
     * One flag covers the whole adapter; rows tapped since it was set are kept in toggledIds and
     * drawn inverted from it.
     */
    private boolean is_all_select = false;
    /**
     * Ids of rows tapped since the last setSelect; an id present here flips that row away from
     * is_all_select.
     */
    private Set<Integer> toggledIds = new HashSet<>();
    private Context context;

    /**
     * Sets every row to the given state by clearing individual taps. It redraws nothing itself, so
     * icons change only when rows are bound again.
     */
    public void setSelect(boolean is_all_select) {
        this.is_all_select = is_all_select;
        toggledIds.clear();
    }

    public TeamJoinListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team_join_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TeamJoinListBean item = mDataList.get(position);
        final ImageView iv_team_join= holder.getView(R.id.iv_team_join);
        CircleImageView headImg=holder.getView(R.id.civ_user_head);
        TextView username=holder.getView(R.id.tv_user_name);//角色人
        TextView joinremark=holder.getView(R.id.tv_join_remark);//备注
        TextView action=holder.getView(R.id.ok_team_join);//处理

        if (!TextUtils.isEmpty(item.getUserHead()))
            Picasso.with(context).load(item.getUserHead()).placeholder(R.drawable.icon_user).into(headImg);
        else {
            Picasso.with(context).cancelRequest(headImg);
            headImg.setImageResource(R.drawable.icon_user);
        }

        // A row is selected when the flag and the membership differ. For example, is_all_select
        // true with id 7 absent from toggledIds gives true != false, so the row shows the
        // ok_all_select icon.
        if (is_all_select != toggledIds.contains(item.getId())){
            ImageLoaderManager.getInstance().displayImage(context, iv_team_join, R.drawable.ok_all_select);
        }else{
            ImageLoaderManager.getInstance().displayImage(context, iv_team_join, R.drawable.invoice_icon_radio);
        }

        //申请结果 0：未审核 1：同意，2：不同意
        if (item.getIsAgree()==0){
            // Spaces in the receive time become line breaks, so a date and time separated by a
            // space appear on two lines inside the parentheses.
            username.setText(item.getUserName() + "(" +  item.getRevTime().replace(" ","\n") + ")");
            action.setText("处理");
        }else if (item.getIsAgree()==1){
            username.setText(item.getUserName()+"("+item.getCkTime()+")");
            action.setText("同意");
        }else if (item.getIsAgree()==2){
            username.setText(item.getUserName()+"("+item.getCkTime()+")");
            action.setText("拒绝");
        }
        joinremark.setText("备注: "+item.getJoinRemark());

        // Checked at bind time; rows bound before the callback was set get no action listener
        // until they are bound again.
        if (mOnSendClickback!=null){
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only undecided requests (isAgree 0) reach the callback; taps on agreed or
                    // refused rows do nothing.
                    if (item.getIsAgree() != 0)
                        return;
                    mOnSendClickback.onSendClick(v, position, 1);
                }
            });
        }

        if (mOnSelectClickback!=null){
            iv_team_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this row's state and redraws only this row's icon.
                    if (!toggledIds.remove(item.getId()))
                        toggledIds.add(item.getId());
                    // Worked example: with is_all_select true and id 7 not yet toggled, the tap
                    // adds 7, so true != true gives false and the row shows as unselected.
                    final boolean is_select = is_all_select != toggledIds.contains(item.getId());
                    if (is_select){
                        ImageLoaderManager.getInstance().displayImage(context, iv_team_join, R.drawable.ok_all_select);
                    }else{
                        ImageLoaderManager.getInstance().displayImage(context, iv_team_join, R.drawable.invoice_icon_radio);
                    }
                    // Passes the row's new state and the request id so the caller can track which
                    // requests are selected.
                    mOnSelectClickback.onSelectClick(v, position, iv_team_join, is_select, item.getId());
                }
            });
        }

    }

    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }

    private OnSendClickback mOnSendClickback;

    /**
     * Attached listeners read this field when tapped, so replacing the callback affects rows
     * already given a listener.
     */
    public void setSendOnClickback(OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }

    public interface OnSelectClickback {
        /**
         * is_select is the row's state after the tap; team_join_id is the request id from getId.
         */
        void onSelectClick(View view, int position, ImageView iv_team_join, boolean is_select, int team_join_id);
    }

    private OnSelectClickback mOnSelectClickback;

    public void setSelectOnClickback(OnSelectClickback mOnSelectClickback) {
        this.mOnSelectClickback = mOnSelectClickback;
    }
}
