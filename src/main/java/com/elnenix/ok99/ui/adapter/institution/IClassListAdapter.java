/*
 * Binds each IClassListBean to a class row showing the name, hours, course count, sign-up and
 * teaching periods, three counts, fee figures and a review status. The numeric ischeck value picks
 * both the status label and whether the ll_submit area is visible.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.IClassListBean;

public class IClassListAdapter extends ListBaseAdapter<IClassListBean> {

    private Context context;
    private String username;

    public IClassListAdapter(Context context,String username) {
        super(context);
        this.context = context;
        this.username = username;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_i_class_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        IClassListBean item = mDataList.get(position);
        TextView tv_iclass_name = holder.getView(R.id.tv_iclass_name);
        TextView tv_hours = holder.getView(R.id.tv_hours);
        TextView tv_course_count = holder.getView(R.id.tv_course_count);
        TextView tv_sign_time = holder.getView(R.id.tv_sign_time);
        TextView tv_t_time = holder.getView(R.id.tv_t_time);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_fee = holder.getView(R.id.tv_fee);
        TextView tv_ischeck = holder.getView(R.id.tv_ischeck);
        LinearLayout ll_submit = holder.getView(R.id.ll_submit);

        tv_iclass_name.setText(item.getName());
        // Hours get the unit suffix, so 32 becomes "32学时".
        tv_hours.setText(item.getHours() + "学时");
        tv_course_count.setText(String.valueOf(item.getCoursecount()));
        // Each period is shown as start至end, using the bean's strings exactly as given.
        tv_sign_time.setText(item.getSignstarttime() + "至" + item.getSignendtime());
        tv_t_time.setText(item.getTstarttime() + "至" + item.getTendtime());
        // The three counts are joined by slashes in sign, pay, rev order, so 10, 8 and 7 give
        // "10/8/7".
        tv_count.setText(item.getSigncount() + "/" + item.getPaycount() + "/" + item.getRevcount());
        // The fee comes first and the paid money second, separated by a slash.
        tv_fee.setText(item.getFee() + "/" + item.getPaymoney());

        // Only -1 shows the submit area, and 0, 1 and 2 hide it. Any other value changes neither
        // the label nor the visibility.
        if(item.getIscheck() == -1){
            tv_ischeck.setText("未申请审核");
            ll_submit.setVisibility(View.VISIBLE);
        }else if(item.getIscheck() == 0){
            tv_ischeck.setText("待审核");
            ll_submit.setVisibility(View.GONE);
        }else if(item.getIscheck() == 1){
            tv_ischeck.setText("通过");
            ll_submit.setVisibility(View.GONE);
        }else if(item.getIscheck() == 2){
            tv_ischeck.setText("不通过");
            ll_submit.setVisibility(View.GONE);
        }

    }
}
