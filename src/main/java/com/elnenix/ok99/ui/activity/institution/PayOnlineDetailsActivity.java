/*
 * Shows the details of one online payment record passed in the launching intent under the key
 * "PayOnlineBean". Once the views are bound, initViewData reads the record, fills each TextView,
 * and turns the numeric status, identity and payment type codes into string resources, the last
 * through setPaType.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.PayOnlineBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Description:机构后台支付管理详细
 */
@EActivity(R.layout.activity_pay_online_details)
public class PayOnlineDetailsActivity extends BaseDrawerActivity{

    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.tv_class_name)
    TextView tv_class_name;
    @ViewById(R.id.tv_order_time)
    TextView tv_order_time;
    @ViewById(R.id.tv_pay_code)
    TextView tv_pay_code;
    @ViewById(R.id.tv_pay_type)
    TextView tv_pay_type;
    @ViewById(R.id.tv_pay_time)
    TextView tv_pay_time;
    @ViewById(R.id.tv_pay_identity)
    TextView tv_pay_identity;
    @ViewById(R.id.tv_pay_status)
    TextView tv_pay_status;
    @ViewById(R.id.tv_fee)
    TextView tv_fee;

    /**
     * Read from the launching intent in initViewData and null before that.
     */
    PayOnlineBean payOnlineBean;

    @AfterViews
    void initViewData(){
        // The launcher must supply a PayOnlineBean under this key; otherwise this yields null and
        // the next line throws NullPointerException.
        payOnlineBean = (PayOnlineBean) getIntent().getSerializableExtra("PayOnlineBean");
        tv_name.setText(payOnlineBean.getName());
        tv_class_name.setText(payOnlineBean.getClassName());
        tv_order_time.setText(payOnlineBean.getOrderTime());
        tv_pay_code.setText(payOnlineBean.getPayCode());
        setPaType();
        tv_pay_time.setText(payOnlineBean.getPayTime());
        // Only codes 0 and 1 are mapped; any other status leaves the text the layout gave this
        // view.
        if (payOnlineBean.getPayStatus() == 0) {
            tv_pay_status.setText(getString(R.string.pay_error));
        }else if(payOnlineBean.getPayStatus() == 1){
            tv_pay_status.setText(getString(R.string.pay_ok));
        }

        // -1, 0 and 1 select the all, student and company strings; other values leave the view as
        // it was.
        if (payOnlineBean.getPayIdentity() == -1) {
            tv_pay_identity.setText(getString(R.string.all));
        }else if(payOnlineBean.getPayIdentity() == 0){
            tv_pay_identity.setText(getString(R.string.student));
        }else if(payOnlineBean.getPayIdentity() == 1){
            tv_pay_identity.setText(getString(R.string.company));
        }
        // String concatenation appends the rmb string resource to whatever getFee returns.
        tv_fee.setText(payOnlineBean.getFee() + getString(R.string.rmb));

    }

    private void setPaType() {
        // Codes 0 to 6 and 10 to 12 each map to one string; 7 to 9 and all other values match no
        // case and leave the view unchanged.
        switch (payOnlineBean.getPayType()){
            case 0:
                tv_pay_type.setText(getString(R.string.all));
                break;
            case 1:
                tv_pay_type.setText(getString(R.string.unionpay_payment));
                break;
            case 2:
                tv_pay_type.setText(getString(R.string.fast_money_currency_payment));
                break;
            case 3:
                tv_pay_type.setText(getString(R.string.fast_money_quick_payment));
                break;
            case 4:
                tv_pay_type.setText(getString(R.string.wechat_scan_code_payment));
                break;
            case 5:
                tv_pay_type.setText(getString(R.string.wechat_subscription_payment));
                break;
            case 6:
                tv_pay_type.setText(getString(R.string.wechat_app_payment));
                break;
            case 10:
                tv_pay_type.setText(getString(R.string.alipay_pc_payment));
                break;
            case 11:
                tv_pay_type.setText(getString(R.string.alipay_phone_payment));
                break;
            case 12:
                tv_pay_type.setText(getString(R.string.alipay_app_payment));
                break;
        }
    }
}
