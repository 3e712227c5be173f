/*
 * Shows the signed-in company account's contact mobile, email and email-verification status, and
 * opens the contact-mobile change screen on tap.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.user_info_email_company)
public class UserInfoEmailCompany extends BaseDrawerActivity {

    @ViewById(R.id.tv_user_contact_mobile)
    TextView tv_user_contact_mobile;
    @ViewById(R.id.tv_user_contact_email)
    TextView tv_user_contact_email;
    @ViewById(R.id.tv_user_contact_email_auth_status)
    TextView tv_user_contact_email_auth_status;

    @AfterViews
    void initViewData() {
        // Reads the account from the AccountManager singleton; with no company account stored, the
        // screen closes at once and no view is touched.
        UserInfo_Company userInfoCompany = AccountManager.getInstance().getUserInfo_Company();
        if(userInfoCompany == null){
            finish();
            return;
        }
        tv_user_contact_mobile.setText(userInfoCompany.getMobile());
        tv_user_contact_email.setText(userInfoCompany.getEmail());
        // The validation flag picks one of two string resources.
        tv_user_contact_email_auth_status.setText(userInfoCompany.getIsValidateMail() ? R.string.user_info_email_auth_yes : R.string.user_info_email_auth_none);
    }

    @Click(R.id.view_change)
    void onChangeContactClick(View view) {
        // Launches through UserInfoContactMobileCompany_'s builder, since that subclass is the
        // class its Intent names.
        UserInfoContactMobileCompany_.intent(UserInfoEmailCompany.this).start();
    }

}
