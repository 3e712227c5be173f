/*
 * Binds each BindDetailBean into an item_all_bind_detail row. The adapter-wide Status string picks
 * which action area is shown, while the item's own numeric Status picks the status label, its
 * color and whether the time row appears. Status is set in the constructor and can be replaced
 * through setStatus; rows already on screen change only once they are rebound. Taps on the reject
 * and receive buttons reach the host through the base adapter's child-click callback.
 */
package com.elnenix.ok99.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.BindDetailBean;
import com.elnenix.ok99.utils.KeywordUtil;

import java.util.List;

public class AllBindDetailpter extends BaseQuickAdapter<BindDetailBean, BaseViewHolder> {

    /**
     * Adapter-wide mode: "0" shows layout_status and layout_down2 with the action buttons; "1",
     * null or any other value shows layout_down1 instead.
     */
    private String Status;
    public AllBindDetailpter(List<BindDetailBean> list,String Status) {
        super(R.layout.item_all_bind_detail, list);
        this.Status = Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, BindDetailBean item) {

        TextView remark_tv = helper.getView(R.id.remark_tv);
        TextView time_tv   = helper.getView(R.id.time_tv);
        TextView status_tv = helper.getView(R.id.status_tv);
        TextView status_tv2 = helper.getView(R.id.status_tv2);
        View layout_time   = helper.getView(R.id.layout_time);
        View layout_status = helper.getView(R.id.layout_status);
        View layout_down1   = helper.getView(R.id.layout_down1);
        View layout_down2   = helper.getView(R.id.layout_down2);
        TextView refused_tv = helper.getView(R.id.refused_tv);
        TextView receive_tv = helper.getView(R.id.receive_tv);

        // Concatenating with "" turns a null company name or action time into the text null
        // instead of throwing.
        helper.setText(R.id.company_name, ""+item.CompanyName)
                .setText(R.id.action_time, ""+item.ActionTime);

        // The description is prefixed with "描述 : ", and the same prefix is passed as the keyword
        // argument along with the secondary text color.
        remark_tv.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.text_color_secondly),"描述 : "+item.Remark,"描述 : "));

        if (Status != null && Status.equals("0")){
            layout_status.setVisibility(View.VISIBLE);
            layout_down1.setVisibility(View.GONE);
            layout_down2.setVisibility(View.VISIBLE);
            // ReciveType 2 leaves a single button, labelled as cancelling the application; any
            // other value shows a reject button next to the receive button.
            if (item.ReciveType == 2){
                refused_tv.setText("取消申请");
                refused_tv.setVisibility(View.VISIBLE);
                receive_tv.setVisibility(View.GONE);
            }else {
                refused_tv.setText("拒绝");
                refused_tv.setVisibility(View.VISIBLE);
                receive_tv.setVisibility(View.VISIBLE);
            }
        }else if(Status != null && Status.equals("1")){
            layout_status.setVisibility(View.GONE);
            layout_down1.setVisibility(View.VISIBLE);
            layout_down2.setVisibility(View.GONE);
            refused_tv.setVisibility(View.GONE);

            if (item.Status == 0){
                refused_tv.setText("取消申请");
                refused_tv.setVisibility(View.VISIBLE);
                receive_tv.setVisibility(View.GONE);
            }
        }else {
            layout_status.setVisibility(View.GONE);
            layout_down1.setVisibility(View.VISIBLE);
            layout_down2.setVisibility(View.GONE);
            refused_tv.setVisibility(View.GONE);
            if (item.Status == 0){
                refused_tv.setText("取消申请");
                refused_tv.setVisibility(View.VISIBLE);
                receive_tv.setVisibility(View.GONE);
            }
        }
        // The time row shows only for Status 1 (received) and 3 (rejected), the same two cases
        // that fill time_tv below.
        layout_time.setVisibility(item.Status == 1 || item.Status == 3 ? View.VISIBLE : View.GONE);
        if (item.Status == 0){
            status_tv.setText("待处理");
            status_tv2.setText("待处理");
            status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_third));
            status_tv2.setTextColor(mContext.getResources().getColor(R.color.text_color_third));
        }else if(item.Status == 1){
            time_tv.setText(""+item.DateTime);
            status_tv.setText("已接收");
            status_tv2.setText("已接收");
            status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_grenn));
            status_tv2.setTextColor(mContext.getResources().getColor(R.color.text_color_grenn));
        }else if(item.Status == 2){
            status_tv.setText("已取消绑定");
            status_tv2.setText("已取消绑定");
            status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_third));
            status_tv2.setTextColor(mContext.getResources().getColor(R.color.text_color_third));
        }else if(item.Status == 3){
            time_tv.setText(""+item.DateTime);
            status_tv.setText("已拒绝");
            status_tv2.setText("已拒绝");
            status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            status_tv2.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
        }

        // Registering both ids routes their taps to the adapter's item-child click listener, where
        // the host tells them apart by view id.
        helper.addOnClickListener(R.id.refused_tv);
        helper.addOnClickListener(R.id.receive_tv);
    }
}
