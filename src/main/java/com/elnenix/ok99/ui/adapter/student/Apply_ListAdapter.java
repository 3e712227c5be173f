/*
 * Binds one join-application record per list row. The base adapter inflates item_apply_list and
 * calls onBindItemHolder with a position. That method reads the bean at that position from the
 * base adapter's data list and fills four text views, turning the review status code into a
 * readable label. A click callback can be stored through the setter.
 */
package com.elnenix.ok99.ui.adapter.student;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.adapter.institution.Processing_ListAdapter;
import com.elnenix.ok99.ui.bean.Apply_ListBean;

public class Apply_ListAdapter extends ListBaseAdapter<Apply_ListBean> {

    private Context context;

    private Processing_ListAdapter.OnSendClickback mOnSendClickback;


    /**
     * Callback shape taking the clicked view, the row position and an integer type code.
     */
    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }


    public Apply_ListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_apply_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Apply_ListBean mApply_ListBean = mDataList.get(position);

        TextView text_name = holder.getView(R.id.text_name);
        TextView text_date = holder.getView(R.id.text_date);
        TextView text_remarks = holder.getView(R.id.text_remarks);
        TextView text_process = holder.getView(R.id.text_process);

        text_name.setText("用户名:" + mApply_ListBean.getUserName());

        text_date.setText("申请时间:" + mApply_ListBean.getRevTime());

        text_remarks.setText("备注:" + mApply_ListBean.getJoinRemark());


        // Putting the literal first means equals never throws on a null status. A value other than
        // "0", "1" or "2" sets no text, so the view keeps whatever it showed before.
        if ("0".equals(mApply_ListBean.getIsAgree())){
            text_process.setText("待处理");
        }else if ("1".equals(mApply_ListBean.getIsAgree())){
            text_process.setText("通过");
        }else if ("2".equals(mApply_ListBean.getIsAgree())){
            text_process.setText("不通过");
        }


    }

    public void setSendOnClickback(Processing_ListAdapter.OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }
}
