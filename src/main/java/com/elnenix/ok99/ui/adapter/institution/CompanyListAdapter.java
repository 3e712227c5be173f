/*
 * Fills the seven text fields of each company row straight from a CompanyListBean, one value per
 * view, with no formatting or fallbacks; each bind writes all seven, so recycled rows keep no
 * stale values.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.CompanyListBean;

public class CompanyListAdapter extends ListBaseAdapter<CompanyListBean> {

    private Context context;

    public CompanyListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_company_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position indexes the base adapter's data list directly, so it must lie within that
        // list's bounds.
        CompanyListBean item = mDataList.get(position);
        TextView tv_company_name = holder.getView(R.id.tv_company_name);
        TextView tv_orgcode = holder.getView(R.id.tv_orgcode);
        TextView tv_stucount = holder.getView(R.id.tv_stucount);
        TextView tv_contact = holder.getView(R.id.tv_contact);
        TextView tv_login_name = holder.getView(R.id.tv_login_name);
        TextView tv_mobile = holder.getView(R.id.tv_mobile);
        TextView tv_email = holder.getView(R.id.tv_email);

        tv_company_name.setText(item.getCompanyName());
        tv_orgcode.setText(item.getOrgCode());
        // The student count is an int. Passed straight to setText it would be read as a string
        // resource id and fail at runtime, so String.valueOf turns it into text first.
        tv_stucount.setText(String.valueOf(item.getStuCount()));
        tv_contact.setText(item.getContact());
        tv_login_name.setText(item.getLoginName());
        tv_mobile.setText(item.getMobile());
        tv_email.setText(item.getEmail());
    }
}
