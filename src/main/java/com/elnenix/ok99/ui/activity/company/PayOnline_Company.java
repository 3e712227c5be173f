/*
 * Screen on the pay_online_company layout whose only behaviour is to show a short toast with a
 * fixed message once its views are bound.
 */
package com.elnenix.ok99.ui.activity.company;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.pay_online_company)
public class PayOnline_Company extends BaseDrawerActivity {
    @AfterViews
    void initViewData() {
        ToastUtils.showShort("暂无数据");
    }

}
