/*
 * Lists user certificates in rows that show each certificate's type name in the tv_city_name
 * field.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCer;

import java.util.List;

public class UserCerAdapter extends BaseQuickAdapter<UserCer,BaseViewHolder> {

    public UserCerAdapter(List<UserCer> data) {
        super(R.layout.item_user_cer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCer item) {
        helper.setText(R.id.tv_city_name,item.getTypeName());

    }
}
