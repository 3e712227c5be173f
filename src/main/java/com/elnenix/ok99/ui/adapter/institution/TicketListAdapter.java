/*
 * Binds each TicketListBean to an item_ticket_list row with pay code, class name, real name and
 * invoice time, and maps the open status code to a label. Only status 2 shows the ll_open_time
 * block and its divider along with the open time; codes 0, 1 and 3 hide both. There is no click
 * handling.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.TicketListBean;

public class TicketListAdapter extends ListBaseAdapter<TicketListBean> {
    private Context context;

    public TicketListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ticket_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Row data is read from mDataList, inherited from ListBaseAdapter, so position must be a
        // valid index into it.
        final TicketListBean item = mDataList.get(position);
        TextView payCode=holder.getView(R.id.tv_pay_code);
        TextView className=holder.getView(R.id.tv_class_name);
        TextView name=holder.getView(R.id.tv_name);
        TextView payInvTime=holder.getView(R.id.tv_pay_invtime);
        LinearLayout openTime=holder.getView(R.id.ll_open_time);
        TextView openTimeVal=holder.getView(R.id.tv_open_time);
        TextView openStatus=holder.getView(R.id.tv_open_status);
        View line=holder.getView(R.id.line1);

        payCode.setText(item.getPayCode());
        className.setText(item.getClassName());
        name.setText(item.getRealName());
        payInvTime.setText(item.getInvTime());

        //状态 0未申请 1未开票 2已开票 3审核中
        if (item.getOpenStatus()==0){
            openStatus.setText("未申请");
            openTime.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if (item.getOpenStatus()==1){
            openStatus.setText("未开票");
            openTime.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if (item.getOpenStatus()==2){
            openStatus.setText("已开票");
            openTime.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // The open time text is filled only for status 2; for other codes it stays hidden with
            // ll_open_time.
            openTimeVal.setText(item.getOpenTime());
        }else if (item.getOpenStatus()==3){
            openStatus.setText("审核中");
            openTime.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

}
