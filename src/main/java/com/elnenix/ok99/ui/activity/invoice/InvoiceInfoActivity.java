/*
 * Shows one payment and invoice record, identified by the VoiceId extra, and links it to the
 * question, invoice edit and payment screens. Once views are bound, initViewData calls
 * requestData, which posts the current user's name and VoiceId. A successful response goes to
 * setInfoData, which fills the text fields and shows or hides rows depending on the pay and
 * invoice states. The record it stores in mPayInvoiceBean is what onClick needs, so taps do
 * nothing until data has arrived.
 */
package com.elnenix.ok99.ui.activity.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.PayInvoiceGetParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.activity.study.PayInfoActivity_;
import com.elnenix.ok99.ui.bean.PayInvoiceBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invoice_info)
public class InvoiceInfoActivity extends BaseDrawerActivity {

    /**
     * Set from the launching intent before the views are bound; it stays null when the caller
     * passes no VoiceId.
     */
    @Extra
    String VoiceId;
    @ViewById(R.id.class_name_tv)
    TextView mClassNameTv;
    @ViewById(R.id.price_tv)
    TextView mPriceTv;
    @ViewById(R.id.open_time_tv)
    TextView mOpenTimeTv;
    @ViewById(R.id.invoice_head_tv)
    TextView mInvoiceHeadTv;
    @ViewById(R.id.taxpayers_num_tv)
    TextView mTaxpayersNumTv;
    @ViewById(R.id.address_phone_tv)
    TextView mAddressPhoneTv;
    @ViewById(R.id.bank_tv)
    TextView mBankTv;
    @ViewById(R.id.recipient_tv)
    TextView mRecipientTv;
    @ViewById(R.id.recipient_address_tv)
    TextView mRecipientAddressTv;
    @ViewById(R.id.pay_status_tv)
    TextView mPaytsatusTv;
    @ViewById(R.id.to_pay_tv)
    TextView mToPayTv;
    @ViewById(R.id.invoice_status_tv)
    TextView mInvoiceStatusTv;

    @ViewById(R.id.layout_ask_que)
    LinearLayout mLayoutAskQue;

    @ViewById(R.id.layout_edit)
    LinearLayout mLayoutEdit;

    @ViewById(R.id.layout_invoice_status)
    LinearLayout mLayoutInvoiceStatus;
    @ViewById(R.id.invoice_status_line)
    View mInvoiceStatusLine;

    /**
     * Assigned only by setInfoData with non-null data; it remains null until a response arrives.
     */
    PayInvoiceBean mPayInvoiceBean;
    @AfterViews
    void initViewData() {

        requestData();
    }

    private void requestData() {
        PayInvoiceGetParams params = new PayInvoiceGetParams();

        // The request pairs the name from AccountManager's current user info with the record id.
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), VoiceId);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<PayInvoiceBean>() {
            @Override
            public void onSuccess(BaseDataResponse<PayInvoiceBean> response) {
                setInfoData(response.data);
            }


            @Override
            public boolean onError(BaseDataResponse<PayInvoiceBean> response) {
                // Returns false on error and leaves every view as it was.
                return false;
            }
        });
    }

    @Click({R.id.layout_ask_que, R.id.layout_edit, R.id.to_pay_tv})
    void onClick(View view) {
        // Guards all three targets, because each needs ids or amounts from the loaded record.
        if (mPayInvoiceBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_ask_que: {
                // Concatenating with an empty string turns each value into text, so a ClassId of
                // 12 is passed as "12".
                QuestionAddActivity_.intent(this).mTrainId("" + mPayInvoiceBean.TrainId).mClassId("" + mPayInvoiceBean.ClassId).start();
                break;
            }
            case R.id.layout_edit: {
                // Passes the record's Id as SignId, together with the fixed type string
                // "modify_pay_invoice_pager".
                ModifyEditInvoiceTcetemplateActivity_.intent(this).SignId("" + mPayInvoiceBean.Id).invoiceType("modify_pay_invoice_pager").start();

                break;
            }
            case R.id.to_pay_tv: {
                // The payment screen receives the class id, fee and class name as strings taken
                // from the same record.
                PayInfoActivity_.intent(this).ClassId("" + mPayInvoiceBean.ClassId).Fee("" + mPayInvoiceBean.Fee).ClassName("" + mPayInvoiceBean.ClassName).start();

            }
        }
    }

    public void setInfoData(PayInvoiceBean payInvoiceBean) {
        // Null data returns early, so the previously shown values and mPayInvoiceBean stay
        // unchanged.
        if (payInvoiceBean == null) {
            return;
        }
        mPayInvoiceBean = payInvoiceBean;
        // Appending "" converts each field to display text, so a Fee of 99.5 shows as "99.5".
        mClassNameTv.setText(payInvoiceBean.ClassName + "");
        mPriceTv.setText(payInvoiceBean.Fee + "");
        mOpenTimeTv.setText(payInvoiceBean.PayTime + "");
        mInvoiceHeadTv.setText(payInvoiceBean.InvTitle + "");
        mTaxpayersNumTv.setText(payInvoiceBean.InvNSRSBH + "");
        mAddressPhoneTv.setText(payInvoiceBean.InvAddTel + "");
        mBankTv.setText(payInvoiceBean.InvBankNum + "");
        mRecipientTv.setText(payInvoiceBean.InvRecive + "");
        mRecipientAddressTv.setText(payInvoiceBean.InvAddress + "");
        // Every conditional view is hidden first, so a repeated call cannot keep views from an
        // earlier state; the branches below then make visible only what their state needs.
        mToPayTv.setVisibility(View.GONE);
        mLayoutEdit.setVisibility(View.GONE);
        mLayoutInvoiceStatus.setVisibility(View.GONE);
        mInvoiceStatusLine.setVisibility(View.GONE);
        // IsPay 0 is unpaid, shown in red with the pay link. IsPay 1 is paid and shows the invoice
        // status row, whose text follows IsOpen 0, 1 or 2. IsPay 2 is refunded. Any other value
        // keeps all optional views hidden and leaves the status text as it was.
        if (payInvoiceBean.IsPay == 0) {
            mPaytsatusTv.setText(getString(R.string.pay_status_pay_no));
            mPaytsatusTv.setTextColor(getResources().getColor(R.color.text_color_red));
            mToPayTv.setVisibility(View.VISIBLE);
        } else if (payInvoiceBean.IsPay == 1) {
            mPaytsatusTv.setText(getString(R.string.pay_status_pay_yes));
            mInvoiceStatusLine.setVisibility(View.VISIBLE);
            mLayoutInvoiceStatus.setVisibility(View.VISIBLE);
            if (payInvoiceBean.IsOpen == 0) {
                mInvoiceStatusTv.setText(getString(R.string.open_status_pay_no));

            } else if (payInvoiceBean.IsOpen == 1) {
                // IsPay 1 with IsOpen 1 is the only combination that makes the edit layout
                // visible.
                mInvoiceStatusTv.setText(getString(R.string.open_status_pay_apply) + getString(R.string.no_ticket_invoice));
                mLayoutEdit.setVisibility(View.VISIBLE);
            } else if (payInvoiceBean.IsOpen == 2) {
                mInvoiceStatusTv.setText(getString(R.string.yes_ticket_invoice));
            }

        } else if (payInvoiceBean.IsPay == 2) {
            // A refund changes only the status text; no action rows are shown.
            mPaytsatusTv.setText(getString(R.string.refunded));

        }

    }

}
