/*
 * Binds each payment record to a row with the class name, invoice address, the fee with a
 * payment-state suffix, and an invoice action button. The row content is chosen first by IsPay and
 * then, for paid rows, by IsOpen. The status and invoice layouts are made visible at the start of
 * every bind, and individual branches then hide them. The invoice layout is registered as a
 * child-click target on every row.
 */
package com.elnenix.ok99.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.PayInvoiceBean;
import com.elnenix.ok99.utils.KeywordUtil;

import java.util.List;

/**
 * @show 缴费发票 adapter
 *
 * IsPay=(int)是否已缴费，0未缴费1已缴费2已退款
 */
public class PayInvoiceAdapter extends BaseQuickAdapter<PayInvoiceBean, BaseViewHolder> {

    public PayInvoiceAdapter(List<PayInvoiceBean> data) {
        super(R.layout.item_pay_invoice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayInvoiceBean item) {
        View layoutInvoiceStatus =  helper.getView(R.id.layout_invoice_status);
        View layoutInvoice =  helper.getView(R.id.layout_invoice);
        TextView priceTv =  helper.getView(R.id.price_tv);
        TextView invoiceTv =  helper.getView(R.id.invoice_status_tv);
        helper.setText(R.id.invoice_name_tv,""+ item.ClassName)
                .setText(R.id.recipient_address_tv,""+item.InvAddress);

        // This reset comes before the branching; without it, a holder reused after a refunded item
        // would keep both layouts hidden.
        layoutInvoiceStatus.setVisibility(View.VISIBLE);
        layoutInvoice.setVisibility(View.VISIBLE);
        if(item.IsPay == 0){
            // The price text is Fee followed by "(未缴费)". KeywordUtil receives the red colour, that
            // full string and "未缴费" as the keyword.
            String priceAddStr =item.Fee +"(未缴费)";
            priceTv.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.text_color_red), priceAddStr, "未缴费"));
            layoutInvoiceStatus.setVisibility(View.GONE);
            invoiceTv.setText("立即缴费");
            invoiceTv.setTextColor(mContext.getResources().getColor(R.color.white));
            invoiceTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.biankuang_red02));
        }else if(item.IsPay == 1){//已缴费，判断是否申请发票
            priceTv.setText(item.Fee + "(已缴费)");

            // IsOpen 0 and 1 change only the status label and the button text and keep the status
            // layout visible. IsOpen 2 and 3 hide that layout, put the invoice state into the
            // button itself and clear its compound drawables. An IsOpen outside 0–3 leaves
            // invoiceTv with whatever text and style a previous bind gave it.
            if(item.IsOpen == 0){
                helper.setText(R.id.open_invoice_status_tv,"未申请发票");
                invoiceTv.setText("索要发票");
                invoiceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                invoiceTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.biankuang_grenn));
            }else if(item.IsOpen == 1){
                helper.setText(R.id.open_invoice_status_tv,"已申请未开票");
                invoiceTv.setText("修改发票");
                invoiceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                invoiceTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.biankuang_grenn));
            } else if(item.IsOpen == 2){
                layoutInvoiceStatus.setVisibility(View.GONE);
                invoiceTv.setTextColor(mContext.getResources().getColor(R.color.text_color_primary));
                invoiceTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                invoiceTv.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.white), "开票状态 : 已开出", "已开出"));
                invoiceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                invoiceTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.biankuang_grenn));
            }else if(item.IsOpen == 3){
                layoutInvoiceStatus.setVisibility(View.GONE);
                invoiceTv.setTextColor(mContext.getResources().getColor(R.color.text_color_primary));
                invoiceTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                invoiceTv.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.white), "开票状态 : 发票审核中", "审核中"));
                invoiceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                invoiceTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.biankuang_grenn));
            }
        }else if(item.IsPay == 2){
            priceTv.setText(item.Fee + "(已退款)");
            layoutInvoiceStatus.setVisibility(View.GONE);
            layoutInvoice.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.layout_invoice);
    }
}
