/*
 * Shows the full record of one invoice, received as the intent extra "TicketListBean", grouped
 * into course, payment, invoice request and issuing sections. Once the views are bound,
 * initViewData reads the bean and copies its string fields directly into text views. Integer code
 * fields are turned into string resources through if-chains or the switch in setPaType. A code
 * with no matching branch leaves its view showing whatever text the layout gave it.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.TicketListBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 发票详情.
 */
@EActivity(R.layout.activity_ticket_list_details)
public class TicketListDetailsActivity extends BaseDrawerActivity {
    /**
     * Assigned only in initViewData from the launching intent, and null before that.
     */
    TicketListBean mListBean;

    @ViewById(R.id.tv_ticket_realname) TextView tv_ticket_realname; //真实姓名
    @ViewById(R.id.tv_ticket_classname) TextView tv_ticket_classname; //参加班级
    @ViewById(R.id.tv_ticket_fee) TextView tv_ticket_fee; //费用
    @ViewById(R.id.tv_ticket_company) TextView tv_ticket_company; //结算单位

    @ViewById(R.id.tv_ticket_paycode) TextView tv_ticket_paycode; //支付流水号
    @ViewById(R.id.tv_ticket_paytime) TextView tv_ticket_paytime; //支付时间
    @ViewById(R.id.tv_ticket_pay_type) TextView tv_ticket_pay_type; //支付方式
    @ViewById(R.id.tv_ticket_pay_identity) TextView tv_ticket_pay_identity; //支付身份

    @ViewById(R.id.tv_ticket_invtime) TextView tv_ticket_invtime; //开票时间
    @ViewById(R.id.tv_ticket_invtype) TextView tv_ticket_invtype; //发票类型
    @ViewById(R.id.tv_ticket_invtitle) TextView tv_ticket_invtitle; //发票抬头
    @ViewById(R.id.tv_ticket_InvNSRSBH) TextView tv_ticket_InvNSRSBH; //纳税人识别号
    @ViewById(R.id.tv_ticket_invaddtel) TextView tv_ticket_invaddtel; //注册地址电话
    @ViewById(R.id.tv_ticket_invbanknum) TextView tv_ticket_invbanknum; //开户银行及账号
    @ViewById(R.id.tv_ticket_invrecive) TextView tv_ticket_invrecive; //收件人
    @ViewById(R.id.tv_ticket_invmail) TextView tv_ticket_invmail; //接收方式
    @ViewById(R.id.tv_ticket_invaddress) TextView tv_ticket_invaddress; //收件地址
    @ViewById(R.id.tv_ticket_invpostcode) TextView tv_ticket_invpostcode; //邮编
    @ViewById(R.id.tv_ticket_invmobile) TextView tv_ticket_invmobile; //手机号码
    @ViewById(R.id.tv_ticket_invmobile2) TextView tv_ticket_invmobile2; //备用手机
    @ViewById(R.id.tv_ticket_invqq) TextView tv_ticket_invqq; //QQ号码

    @ViewById(R.id.tv_ticket_open_time) TextView tv_ticket_open_time; //开票时间
    @ViewById(R.id.tv_ticket_open_type) TextView tv_ticket_open_type; //开票类型
    @ViewById(R.id.tv_ticket_open_status) TextView tv_ticket_open_status; //开票状态

    /**
     * Runs after view injection; the subclass's onViewChanged calls it once all text views are
     * assigned.
     */
    @AfterViews
    void initViewData(){
        // If the extra is missing, getSerializableExtra returns null and the first getter call
        // below throws. The cast also throws if an object of another type is stored under this
        // key.
        mListBean = (TicketListBean)getIntent().getSerializableExtra("TicketListBean");
        //参加课程
        tv_ticket_realname.setText(mListBean.getRealName());
        tv_ticket_classname.setText(mListBean.getClassName());
        // The fee is concatenated with the currency resource text; for example, a fee of 100
        // displays as 100 followed by that text.
        tv_ticket_fee.setText(mListBean.getFee()+getString(R.string.rmb));
        tv_ticket_company.setText(mListBean.getCompany());
        //付款信息
        tv_ticket_paycode.setText(mListBean.getPayCode());
        tv_ticket_paytime.setText(mListBean.getPayTime());
        // Identity 1 shows the student label and 2 the company label; any other value leaves the
        // view unchanged.
        if (mListBean.getPayIdentity()==1){
            tv_ticket_pay_identity.setText(getString(R.string.student));
        }else if (mListBean.getPayIdentity()==2){
            tv_ticket_pay_identity.setText(getString(R.string.company));
        }
        // The pay-type mapping lives in its own method because it has many codes.
        setPaType();
        //发票信息
        tv_ticket_invtime.setText(mListBean.getInvTime());
        // Invoice type 1 maps to the general label and 2 to the special label; other values are
        // left unset.
        if (mListBean.getInvType()==1){
            tv_ticket_invtype.setText(getString(R.string.general_ticket));
        }else if (mListBean.getInvType()==2){
            tv_ticket_invtype.setText(getString(R.string.special_ticket));
        }
        tv_ticket_invtitle.setText(mListBean.getInvTitle());
        tv_ticket_InvNSRSBH.setText(mListBean.getInvNSRSBH());
        tv_ticket_invaddtel.setText(mListBean.getInvAddTel());

        tv_ticket_invbanknum.setText(mListBean.getInvBankNum());
        tv_ticket_invrecive.setText(mListBean.getInvRecive());
        // Receive-method codes are 1, 2 and 4. Code 3, or any other value, leaves the view
        // unchanged.
        if (mListBean.getInvMail()==1){
            tv_ticket_invmail.setText(getString(R.string.mail));
        }else if (mListBean.getInvMail()==2){
            tv_ticket_invmail.setText(getString(R.string.pick_up));
        }else if (mListBean.getInvMail()==4){
            tv_ticket_invmail.setText(getString(R.string.electronic_invoice));
        }
        tv_ticket_invaddress.setText(mListBean.getInvAddress());
        tv_ticket_invpostcode.setText(mListBean.getInvPostCode());
        tv_ticket_invmobile.setText(mListBean.getInvMobile());
        tv_ticket_invmobile2.setText(mListBean.getInvMobile2());
        tv_ticket_invqq.setText(mListBean.getInvQQ());
        //开票信息
        tv_ticket_open_time.setText(mListBean.getOpenTime());
        // Open types 1 to 3 map to three invoice kinds.
        if (mListBean.getOpenType()==1){
            tv_ticket_open_type.setText(getString(R.string.ordinary_VAT_invoice_tickets));
        }else if (mListBean.getOpenType()==2){
            tv_ticket_open_type.setText(getString(R.string.VAT_electronic_ticket));
        }else if (mListBean.getOpenType()==3){
            tv_ticket_open_type.setText(getString(R.string.VAT_special_invoice));
        }
        // Open status starts at 0, unlike the other code chains here, and covers 0 to 3.
        if (mListBean.getOpenStatus()==0){
            tv_ticket_open_status.setText(getString(R.string.open_status_pay_no));
        }else if (mListBean.getOpenStatus()==1){
            tv_ticket_open_status.setText(getString(R.string.no_ticket_invoice));
        }else if (mListBean.getOpenStatus()==2){
            tv_ticket_open_status.setText(getString(R.string.yes_ticket_invoice));
        }else if (mListBean.getOpenStatus()==3){
            tv_ticket_open_status.setText(getString(R.string.user_course_status1));
        }
    }


    /**
     * Maps the pay-type code to a label. The codes are not contiguous (0 to 6, then 10 to 12), and
     * any code without a case, such as 7, leaves the view unchanged.
     */
    private void setPaType(){
        switch (mListBean.getPayType()){
            case 0://全部
                tv_ticket_pay_type.setText(getString(R.string.all));
                break;
            case 1://银联支付
                tv_ticket_pay_type.setText(getString(R.string.unionpay_payment));
                break;
            case 2://快钱货币支付
                tv_ticket_pay_type.setText(getString(R.string.fast_money_currency_payment));
                break;
            case 3://快钱快捷支付
                tv_ticket_pay_type.setText(getString(R.string.fast_money_quick_payment));
                break;
            case 4://微信扫码支付
                tv_ticket_pay_type.setText(getString(R.string.wechat_scan_code_payment));
                break;
            case 5://微信订阅支付
                tv_ticket_pay_type.setText(getString(R.string.wechat_subscription_payment));
                break;
            case 6://微信APP支付
                tv_ticket_pay_type.setText(getString(R.string.wechat_app_payment));
                break;
            case 10://支付宝电脑网站支付
                tv_ticket_pay_type.setText(getString(R.string.alipay_pc_payment));
                break;
            case 11://支付宝手机网站支付
                tv_ticket_pay_type.setText(getString(R.string.alipay_phone_payment));
                break;
            case 12://支付宝APP支付
                tv_ticket_pay_type.setText(getString(R.string.alipay_app_payment));
                break;
        }
    }
}
