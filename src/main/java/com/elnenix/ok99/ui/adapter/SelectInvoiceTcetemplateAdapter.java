/*
 * Lists invoice title templates and tracks one highlighted row by adapter position. The caller
 * sets that position and later reads it back as the selected template.
 */
package com.elnenix.ok99.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;

import java.util.List;

/**
 * @show 发票模板列表 adapter
 */
public class SelectInvoiceTcetemplateAdapter extends BaseQuickAdapter<InvoiceTcetemplateBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected; any other value is used as an index into mData.
     */
    private int isSelectPosition = -1;

    public SelectInvoiceTcetemplateAdapter(List<InvoiceTcetemplateBean> data) {
        super(R.layout.item_select_invoice_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceTcetemplateBean item) {
        int adapterPosition = helper.getAdapterPosition();
        View rootview = helper.getView(R.id.rootview);
        helper.setText(R.id.invoice_head_tv, "" + item.getTitle());

        if (isSelectPosition == adapterPosition) {
            rootview.setBackgroundColor(mContext.getResources().getColor(R.color.line_gray_FFEEEEEE));
        }else{
            rootview.setBackgroundColor(mContext.getResources().getColor(R.color.bg_pub_white));
        }

    }

    public int getIsSelectPosition() {
        return isSelectPosition;
    }

    /**
     * Redraws every row so the old highlight clears and the new one appears; for example, moving
     * from 2 to 0 repaints both rows.
     */
    public void setIsSelectPosition(int isSelectPosition) {
        this.isSelectPosition = isSelectPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns null while nothing is selected. Otherwise the index must still lie inside the list,
     * because List.get throws for an out-of-range position.
     */
    public InvoiceTcetemplateBean getSelectData() {
        if(isSelectPosition == -1){
            return null;
        }
        return mData.get(isSelectPosition);
    }
}
