/*
 * Uses the same row layout as UserCerAdapter but fills tv_city_name with the certificate name
 * instead of the type name.
 */
package com.elnenix.ok99.ui.adapter.company;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCer;

import java.util.List;

public class UserCer_CompanyAdapter extends BaseQuickAdapter<UserCer,BaseViewHolder> {

    public UserCer_CompanyAdapter(List<UserCer> data) {
        super(R.layout.item_user_cer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCer item) {
        helper.setText(R.id.tv_city_name,item.getCertName());

    }
}
