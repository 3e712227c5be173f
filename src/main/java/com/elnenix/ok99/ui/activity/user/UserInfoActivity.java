/*
 * Menu screen for user information: after layout binding, each of six entries opens its own
 * editing screen through that screen's intent builder. initViewData has an empty body, so setup
 * comes entirely from BaseDrawerActivity and the layout.
 */
package com.elnenix.ok99.ui.activity.user;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_user_info)
public class UserInfoActivity extends BaseDrawerActivity {

    @AfterViews
    void initViewData() {

    }

    @Click({R.id.ob_info_base, R.id.ob_info_email, R.id.ob_info_avatar, R.id.ob_info_auth, R.id.ob_info_change_pwd, R.id.ob_info_cer})
    void onViewClick(View view) {
        // Dispatches on the clicked view's id; an id outside the six cases does nothing. Each
        // start() launches the target screen without waiting for a result.
        switch (view.getId()) {
            case R.id.ob_info_base:
                UserInfoBaseActivity_.intent(UserInfoActivity.this).start();
                break;
            case R.id.ob_info_email:
                UserInfoEmailActivity_.intent(UserInfoActivity.this).start();
                break;
            case R.id.ob_info_avatar:
                UserInfoAvatarActivity_.intent(UserInfoActivity.this).start();
                break;
            case R.id.ob_info_auth:
                UserInfoAuthActivity_.intent(UserInfoActivity.this).start();
                break;
            case R.id.ob_info_change_pwd:
                UserInfoChangePwdActivity_.intent(UserInfoActivity.this).start();
                break;
            case R.id.ob_info_cer:
                UserInfoCerActivity_.intent(UserInfoActivity.this).start();
                break;
        }
    }

}
