/*
 * Binds each bound unit's company, certificate type, certificate number and bind time into its
 * row, and makes the remove-binding layout a child-click target.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UnitBean;

import java.util.List;

/**
 * @show 单位绑定列表
 */
public class MyUnitAdapter extends BaseQuickAdapter<UnitBean, BaseViewHolder> {

    public MyUnitAdapter(List<UnitBean> data) {
        super(R.layout.item_my_unit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitBean item) {
        // Prefixing "" turns each field into a string, so a null field is displayed as the text
        // "null".
        helper.setText(R.id.company_name,""+item.CompanyName)
            .setText(R.id.cert_type_name,""+ item.CertTypeName)
            .setText(R.id.cert_no_tv, ""+item.CertNo)
            .setText(R.id.bind_time, ""+item.BindTime);
        helper.addOnClickListener(R.id.layout_remove_bind);
    }
}
