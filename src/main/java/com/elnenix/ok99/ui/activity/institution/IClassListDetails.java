/*
 * Shows the details of one class, read-only, from an IClassListBean passed in the launching intent
 * under the key "IClassListBean". After the views are bound, initViewData stores the account user
 * name and reads the bean. It then fills each TextView, appending unit strings to amounts and
 * mapping boolean flags and numeric codes to string resources. The drawer and title bar come from
 * BaseDrawerActivity.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.IClassListBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_i_class_list_details)
public class IClassListDetails extends BaseDrawerActivity {

    @ViewById(R.id.tv_class_name) //班级名称
    TextView tv_class_name;

    @ViewById(R.id.tv_isonline) //是否是线上班级
    TextView tv_isonline;

    @ViewById(R.id.tv_hours) //时长
    TextView tv_hours;

    @ViewById(R.id.tv_course_count) //课程数
    TextView tv_course_count;

    @ViewById(R.id.tv_fee) //报名费
    TextView tv_fee;

    @ViewById(R.id.tv_paytype) //班级费用归属
    TextView tv_paytype;

    @ViewById(R.id.tv_ischeck) //审核状态
    TextView tv_ischeck;

    @ViewById(R.id.tv_invtype) //发票信息
    TextView tv_invtype;

    @ViewById(R.id.tv_ctype) //继续教育
    TextView tv_ctype;

    @ViewById(R.id.tv_ttype) //全日制/非全日制
    TextView tv_ttype;

    @ViewById(R.id.tv_isface) //授课方式
    TextView tv_isface;

    @ViewById(R.id.tv_signstarttime) //报名开始时间
    TextView tv_signstarttime;

    @ViewById(R.id.tv_signendtime) //报名结束时间
    TextView tv_signendtime;

    @ViewById(R.id.tv_tstarttime) //开课时间
    TextView tv_tstarttime;

    @ViewById(R.id.tv_tendtime) //结课时间
    TextView tv_tendtime;

    @ViewById(R.id.tv_signcount) //学员名额
    TextView tv_signcount;

    @ViewById(R.id.tv_revcount) //实报人数
    TextView tv_revcount;

    @ViewById(R.id.tv_paycount) //已缴费人数
    TextView tv_paycount;

    @ViewById(R.id.tv_paymoney) //已缴费金额
    TextView tv_paymoney;

    @ViewById(R.id.tv_ispausesign) //报名状态
    TextView tv_ispausesign;

    @ViewById(R.id.tv_ispausepay) //缴费状态
    TextView tv_ispausepay;

    @ViewById(R.id.tv_ispausestudy) //学习状态
    TextView tv_ispausestudy;

    /**
     * Set from the intent extra in initViewData; callers must supply the extra, since every getter
     * call below dereferences it without a check.
     */
    IClassListBean iClassListBean;
    /**
     * Starts empty and is replaced by the account's user name when initViewData runs.
     */
    String username = ""; //用户帐号

    @AfterViews
    void initViewData() {

        username = AccountManager.getInstance().getUserName();

        // The extra must be an IClassListBean; any other Serializable under this key makes the
        // cast throw ClassCastException.
        iClassListBean = (IClassListBean) getIntent().getSerializableExtra("IClassListBean");

        tv_class_name.setText(iClassListBean.getName());
        // A true online flag shows already_online, false shows not_online.
        tv_isonline.setText(getString(iClassListBean.isIsonline() ? R.string.already_online : R.string.not_online));
        // Value and unit are concatenated, so hours 40 shows as "40" followed by the hour string.
        tv_hours.setText(iClassListBean.getHours() + getString(R.string.hour));
        // Appending "" turns the value into a String, so setText shows it as text.
        tv_course_count.setText(iClassListBean.getCoursecount() + "");
        // The fee is followed by the currency string, the same way the paid amount is further
        // down.
        tv_fee.setText(iClassListBean.getFee() + getString(R.string.rmb));
        tv_paytype.setText(iClassListBean.getPaytype());
        tv_signstarttime.setText(iClassListBean.getSignstarttime());
        tv_signendtime.setText(iClassListBean.getSignendtime());
        tv_tstarttime.setText(iClassListBean.getTstarttime());
        tv_tendtime.setText(iClassListBean.getTendtime());
        tv_revcount.setText(iClassListBean.getRevcount() + "");
        tv_signcount.setText(iClassListBean.getSigncount() + "");
        tv_paycount.setText(iClassListBean.getPaycount() + "");
        tv_paymoney.setText(iClassListBean.getPaymoney() +  getString(R.string.rmb));
        // Each pause flag shows its own suspended message when true; all three share suspend_no
        // when false.
        tv_ispausesign.setText(iClassListBean.isIspausesign() ? getString(R.string.already_suspend_sign_up) : getString(R.string.suspend_no));
        tv_ispausepay.setText(iClassListBean.isIspausepay() ? getString(R.string.already_suspend_pay) : getString(R.string.suspend_no));
        tv_ispausestudy.setText(iClassListBean.isIspausestudy() ? getString(R.string.already_suspend_study) : getString(R.string.suspend_no));

        // Audit codes: -1 not applied, 0 awaiting review, 1 passed, 2 rejected; any other value
        // leaves the text from the layout unchanged, e.g. 5 shows nothing new.
        if (iClassListBean.getIscheck() == -1) {
            tv_ischeck.setText(getString(R.string.not_applied_for_review));
        } else if (iClassListBean.getIscheck() == 0) {
            tv_ischeck.setText(getString(R.string.to_be_audited));
        } else if (iClassListBean.getIscheck() == 1) {
            tv_ischeck.setText(getString(R.string.adopt));
        } else if (iClassListBean.getIscheck() == 2) {
            tv_ischeck.setText(getString(R.string.no_adopt));
        }

        // Invoice codes 0 to 3 cover no invoice, general, special, and general or special; other
        // codes leave the text unchanged.
        if (iClassListBean.getInvtype() == 0) {
            tv_invtype.setText(getString(R.string.no_ticket));
        } else if (iClassListBean.getInvtype() == 1) {
            tv_invtype.setText(getString(R.string.general_ticket));
        } else if (iClassListBean.getInvtype() == 2) {
            tv_invtype.setText(getString(R.string.special_ticket));
        } else if (iClassListBean.getInvtype() == 3) {
            tv_invtype.setText(getString(R.string.general_or_special_ticket));
        }

        // Only codes 1 and 2 set text; any other code leaves the view as laid out.
        if (iClassListBean.getCtype() == 1) {
            tv_ctype.setText(getString(R.string.continuing_education));
        } else if (iClassListBean.getCtype() == 2) {
            tv_ctype.setText(getString(R.string.no_continuing_education));
        }

        // Codes 1 to 3 map to full-time, half-time and the third time mode; other codes leave the
        // view untouched.
        if (iClassListBean.getTtype() == 1) {
            tv_ttype.setText(getString(R.string.full_time));
        } else if (iClassListBean.getTtype() == 2) {
            tv_ttype.setText(getString(R.string.half_time));
        } else if (iClassListBean.getTtype() == 3) {
            tv_ttype.setText(getString(R.string.no_time));
        }

        // Codes 1 to 3 select in-person, network, or both; unmatched codes set nothing.
        if (iClassListBean.getIsface() == 1) {
            tv_isface.setText(getString(R.string.teaching));
        } else if (iClassListBean.getIsface() == 2) {
            tv_isface.setText(getString(R.string.network));
        } else if (iClassListBean.getIsface() == 3) {
            tv_isface.setText(getString(R.string.teaching_network));
        }


    }

}
