/*
 * Binds each PayOnlineBean to a payment row showing its code, class name, payer name and a status
 * label taken from payStatus.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.PayOnlineBean;

public class PayOnlineAdapter extends ListBaseAdapter<PayOnlineBean> {

    private Context context;

    public PayOnlineAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pay_online;

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The item is looked up by position in the base adapter's data list on every bind.
        PayOnlineBean item = mDataList.get(position);

        TextView tv_pay_code  = holder.getView(R.id.tv_pay_code);
        TextView tv_class_name = holder.getView(R.id.tv_class_name);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);

        // These strings are set as given, with no fallback for null or empty values.
        tv_pay_code.setText(item.getPayCode());
        tv_class_name.setText(item.getClassName());
        tv_name.setText(item.getName());

        // A status of 0 reads as failed and 1 as succeeded. Any other status leaves the label as
        // it was last set.
        if(item.getPayStatus() == 0){
            tv_pay_status.setText("支付失败");
        }else if(item.getPayStatus() == 1){
            tv_pay_status.setText("支付成功");
        }
    }
}
