/*
 * Fills each item_apply_bind row from an ApplyBindBean with its name, bind count, email and
 * address, and routes taps on the whole layout_apply_bind area to the host's child-click listener.
 */
package com.elnenix.ok99.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.ApplyBindBean;
import com.elnenix.ok99.utils.KeywordUtil;

import java.util.List;

public class ApplyBindAdapter extends BaseQuickAdapter<ApplyBindBean, BaseViewHolder> {

    public ApplyBindAdapter(List<ApplyBindBean> list) {
        super(R.layout.item_apply_bind, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBindBean item) {

        TextView address_tv = helper.getView(R.id.address_tv);

        // Prefixing "" converts each value, including a null field or a numeric count, to a string
        // for setText.
        helper.setText(R.id.name_tv, ""+item.Name)
                .setText(R.id.bind_num, ""+item.BindCount)
                .setText(R.id.email_tv, ""+item.Email);

        address_tv.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.text_color_secondly),"单位地址 : "+item.Address,"单位地址 : "));

        helper.addOnClickListener(R.id.layout_apply_bind);
    }
}
