/*
 * Renders GetAppInfoBean notices into item_dispose_notice rows of a ListBaseAdapter and turns the
 * numeric receive type, review status and push status into text. Review status and push result
 * decide which controls a row shows. Pending or rejected notices offer delete. Approved but
 * unpushed or failed ones offer send. Approved and pushed ones show push and read counts, plus a
 * reply count when replies are allowed. Send and delete taps go to the OnSendClickback given to
 * setSendOnClickback, with the row position and type 0 for send or 1 for delete.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.GetAppInfoBean;

public class DisposeNoticeAdapter extends ListBaseAdapter<GetAppInfoBean> {

    public DisposeNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dispose_notice;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // mDataList is held by ListBaseAdapter, and position must be a valid index into it.
        GetAppInfoBean getAppInfoBean=mDataList.get(position);
        TextView title= (TextView) holder.getView(R.id.tv_disposenotice_msg_title);
        TextView datetime= (TextView) holder.getView(R.id.tv_dateTime);
        TextView minreviewh= (TextView) holder.getView(R.id.tv_disposenotice_recive_type);
        TextView checkingst= (TextView) holder.getView(R.id.tv_disposenotice_ckstatus);
        TextView sendst=(TextView) holder.getView(R.id.tv_disposenotice_sendstatus);
        TextView AndroidCount=(TextView) holder.getView(R.id.tv_push_already_number);
        TextView ReadCount=(TextView) holder.getView(R.id.tv_already_read);
        TextView Send=(TextView) holder.getView(R.id.tv_disposenotice_send);
        TextView Remove=(TextView)holder.getView(R.id.tv_disposenotice_del);
        TextView ReviewNumber=(TextView)holder.getView(R.id.tv_reply);
        TextView ReviewNotice=(TextView) holder.getView(R.id.tv_reply_n);
        LinearLayout layout=(LinearLayout)holder.getView(R.id.ll_push_already);
        LinearLayout layout1=(LinearLayout)holder.getView(R.id.ll_read);
        LinearLayout checkedout=(LinearLayout)holder.getView(R.id.ll_disposenotice_send);
        View line4=(View)holder.getView(R.id.line4);
        View line3=(View)holder.getView(R.id.line3);
        title.setText(getAppInfoBean.getMSG_Title());
        datetime.setText(getAppInfoBean.getDateTime());
        minreviewh.setText(ReciveType(getAppInfoBean.getReciveType()));
        checkingst.setText(CKStatus(getAppInfoBean.getCKStatus()));
        sendst.setText(SendStatus(getAppInfoBean.getJp_IsSuccess()));

        // Review status 0 or 2 is pending or rejected (see CKStatus below). The counts are hidden
        // and the action bar shows only delete.
        if (getAppInfoBean.getCKStatus()==0 || getAppInfoBean.getCKStatus()==2){
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            checkedout.setVisibility(View.VISIBLE);
            Remove.setVisibility(View.VISIBLE);
            Send.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }

        // Approved but not pushed (0) or push failed (2): the action bar shows only send, and both
        // separators are hidden.
        if (getAppInfoBean.getCKStatus()==1 && (getAppInfoBean.getJp_IsSuccess()==0||
                getAppInfoBean.getJp_IsSuccess()==2)){
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            checkedout.setVisibility(View.VISIBLE);
            Remove.setVisibility(View.GONE);
            Send.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }

        // Approved and pushed successfully: the push and read counts replace the action bar.
        if(getAppInfoBean.getCKStatus()==1 && getAppInfoBean.getJp_IsSuccess()==1){
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            checkedout.setVisibility(View.GONE);
            line4.setVisibility(View.VISIBLE);
            ReadCount.setText(String.valueOf(getAppInfoBean.getReadCount()));
            // Java evaluates left to right, so the two counts are added as ints before any string
            // joins. With 5 Android and 3 iOS sends, the text is "8(Android:5/IOS:3)".
            AndroidCount.setText(getAppInfoBean.getSendCount_Android()+getAppInfoBean.getSendCount_IOS()+
                    "(Android:"+getAppInfoBean.getSendCount_Android()+
                    "/IOS:"+getAppInfoBean.getSendCount_IOS()+")");
        }

        // The reply count needs replies allowed, approval and a successful push. The else branch
        // hides it so a recycled row does not keep an earlier item's count.
        if(getAppInfoBean.isIsAllowReply() && getAppInfoBean.getJp_IsSuccess()==1
                && getAppInfoBean.getCKStatus()==1){
            ReviewNumber.setText(String.valueOf(getAppInfoBean.getReplyCount()));
            ReviewNumber.setVisibility(View.VISIBLE);
            ReviewNotice.setVisibility(View.VISIBLE);
        }else{
            ReviewNumber.setVisibility(View.GONE);
            ReviewNotice.setVisibility(View.GONE);
        }

        // Listeners are attached only if a callback was set before this bind, and each closure
        // captures the bind-time position.
        if (mOnSendClickback != null) {
            Send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {mOnSendClickback.onSendClick(v, position,0);}
            });
            Remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {mOnSendClickback.onSendClick(v, position,1);}
            });
        }
    }

    // 通过set方法设置该接口的监听器OnSendClickback的对象
    public void setSendOnClickback(OnSendClickback onSendClickback) {
        mOnSendClickback = onSendClickback;
    }
    private OnSendClickback mOnSendClickback;

    // 定义发送/删除点击事件的回调接口
    public interface OnSendClickback {
        /**
         * type is 0 when the send view was tapped and 1 when the delete view was tapped.
         */
        public void onSendClick(View v, int position, int type);
    }

    /**
     * Code 1 and any unlisted code both fall through to the all-students label; 2, 3 and 4 have
     * their own labels.
     */
    private String ReciveType(int ReciveType){
        String a = null;
        switch (ReciveType){
            case 2:
                a="全部单位";
                break;
            case 3:
                a="下级培训机构";
                break;
            case 4:
                a="指定班级";
                break;
            case 1:
            default:
                a="全部学员";
                break;
        }
        return a;
    }
    /**
     * Review status 0, 1 and 2 map to pending, approved and rejected; any other value yields an
     * error-status label.
     */
    private String CKStatus(int ckstatus){
        String b=null;
        switch (ckstatus){
            case 0:
                b="待审核";
                break;
            case 1:
                b="审核通过";
                break;
            case 2:
                b="审核不通过";
                break;
            default:
                b="错误状态! " ;
                break;
        }
        return b;
    }

    /**
     * Push status 0, 1 and 2 map to not pushed, pushed and push failed; any other value yields an
     * error-status label.
     */
    private String SendStatus(int sendstatus){
            String c= null;
            switch (sendstatus){
                case 0:
                    c="未推送";
                    break;
                case 1:
                    c="推送成功";
                    break;
                case 2:
                    c="推送失败";
                    break;
                default:
                    c="错误状态! " ;
                    break;
            }
        return c;
    }

}
