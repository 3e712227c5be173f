/*
 * Lists invoice templates in item_invoice_template rows, each with expandable details and a single
 * default. setExpand toggles a row's expanded state, which is stored in a SparseBooleanArray keyed
 * by position. The default comes from each bean's isDefault flag. isDefaultPosition remembers the
 * last default row bound, so setDefault can clear it before marking another. Taps on the detail
 * toggle, edit, delete and set-default areas reach the host as child clicks.
 */
package com.elnenix.ok99.ui.adapter;

import android.util.SparseBooleanArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;

import java.util.List;

public class InvoiceTcetemplateAdapter extends BaseQuickAdapter<InvoiceTcetemplateBean, BaseViewHolder> {
    /**
     * Keys are adapter positions, so the stored state follows positions, not items, when the list
     * changes.
     */
    private SparseBooleanArray itemExpand = new SparseBooleanArray();
    //已设置默认的position， 为-1时表示都没设置
    private int isDefaultPosition = -1;

    public InvoiceTcetemplateAdapter(List<InvoiceTcetemplateBean> data) {
        super(R.layout.item_invoice_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceTcetemplateBean item) {
        int position = helper.getAdapterPosition();
        // A missing key reads as false, so rows start collapsed; expanded rows show the up arrow
        // and collapsed rows the down arrow.
        helper.setVisible(R.id.des_layout, itemExpand.get(position, false));
        TextView textView = helper.getView(R.id.des_tv);
        ImageView imageView = helper.getView(R.id.default_status_img);
        if (itemExpand.get(position, false)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.invoice_icon_select_up, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.invoice_icon_select_down, 0);
        }

        //默认
        if (item.isDefault()) {
            imageView.setSelected(true);
            // Set while binding, so this reflects the default row only after that row has been
            // drawn.
            isDefaultPosition = position;
            helper.setText(R.id.set_default_tv,"取消设置");
        } else {
            imageView.setSelected(false);
            helper.setText(R.id.set_default_tv,"设置默认");
        }

        // Appending "" converts a null field to the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.invoice_head_tv, item.getTitle() + "")
                .setText(R.id.recipient_tv, item.getRecive() + "")
                .setText(R.id.taxpayers_num, item.getInvNSRSBH() + "")
                .setText(R.id.address_phone_tv, item.getInvAddTel() + "")
                .setText(R.id.bank_tv, item.getInvBankNum() + "")
                .setText(R.id.recipient_address_tv, item.getAddress() + "")

                .setText(R.id.zip_code_tv, item.getPostCode() + "")
                .setText(R.id.phone_tv, item.getMobile2() + "")
                .setText(R.id.contact_tv, item.getContact() + "");

        helper.addOnClickListener(R.id.des_tv);
        helper.addOnClickListener(R.id.edit_tv);
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.layout_set_default);
    }

    public void setExpand(int position) {
        boolean expand = itemExpand.get(position, false);
        itemExpand.put(position, !expand);
        notifyItemChanged(position);
    }

    /**
     * With isSet true, the recorded default row is cleared and redrawn, and then the given row is
     * marked. The record itself is refreshed when that row rebinds through convert. With isSet
     * false, the given row is unmarked and the record is reset to -1.
     */
    public void setDefault(boolean isSet, int position) {
        if (isSet) {
            if (isDefaultPosition != -1) {
                mData.get(isDefaultPosition).setDefault(false);
                notifyItemChanged(isDefaultPosition);
            }

            mData.get(position).setDefault(true);
            notifyItemChanged(position);
        } else {
            isDefaultPosition = -1;
            mData.get(position).setDefault(false);
            notifyItemChanged(position);
        }
    }
}
