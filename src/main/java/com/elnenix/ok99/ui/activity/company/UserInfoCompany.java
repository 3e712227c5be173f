/*
 * Company user-info menu screen. Each listed row opens its own detail activity through that
 * activity's intent builder, started without a request code, while the drawer comes from
 * BaseDrawerActivity.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.user_info_company)
public class UserInfoCompany extends BaseDrawerActivity {

    /**
     * The switch dispatches on the clicked view's id, and an id that matches no case falls through
     * with no action.
     */
    @Click({R.id.ob_info_base, R.id.ob_info_email, R.id.ob_info_avatar, R.id.ob_info_auth, R.id.ob_info_change_pwd, R.id.ob_info_cer})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ob_info_base:
                UserInfoBaseCompany_.intent(this).start();
                break;
            case R.id.ob_info_email:
                UserInfoEmailCompany_.intent(this).start();
                break;
            case R.id.ob_info_avatar:
                UserInfoAvatarCompany_.intent(this).start();
                break;
            case R.id.ob_info_change_pwd:
                UserInfoChange_Company_.intent(this).start();
                break;
            case R.id.ob_info_cer:
                UserInfoCer_CompanyActivity_.intent(this).start();
                break;
        }
    }

    /**
     * Empty hook that UserInfoCompany_ calls at the end of view binding, so there is always an
     * initViewData to invoke.
     */
    @AfterViews
    void initViewData() {
    }
}
