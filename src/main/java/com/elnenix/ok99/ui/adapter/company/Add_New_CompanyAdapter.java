/*
 * Lists company certificates for selection, showing each certificate's name in the row's
 * tv_city_name field.
 */
package com.elnenix.ok99.ui.adapter.company;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.company.Certificate_Company;

import java.util.List;

public class Add_New_CompanyAdapter extends BaseQuickAdapter<Certificate_Company,BaseViewHolder> {

    public Add_New_CompanyAdapter(List<Certificate_Company> data) {
        super(R.layout.item_add_new_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Certificate_Company item) {
        helper.setText(R.id.tv_city_name,item.getCertName());

    }
}
