/*
 * Shows the institution user's account menu and opens the matching screen when one of five option
 * bars is tapped. Layout and drawer come from BaseDrawerActivity.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.user.UserInfoAvatarActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoChangePwdActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoEmailActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_i_user_info)
public class IUserInfoActivity extends BaseDrawerActivity {

    @AfterViews
    void initViewData() {

    }

    /**
     * 点击 view
     * */
    @Click({R.id.ob_info_avatar,R.id.ob_info_base,R.id.ob_info_change_pwd
            ,R.id.ob_info_email,R.id.ob_user_train_info
    })

    void onViewClick(View view) {
        // Dispatches on the view id; each of the five ids starts one activity through its intent
        // builder, and any other id does nothing.
        switch (view.getId()) {
            case R.id.ob_info_avatar: //头像
                UserInfoAvatarActivity_.intent(this).start();
                break;
            case R.id.ob_info_base: //基本信息
                IUserInfoBaseActivity_.intent(this).start();
                break;
            case R.id.ob_info_change_pwd: //修改密码
                UserInfoChangePwdActivity_.intent(this).start();
                break;
            case R.id.ob_info_email: //绑定邮箱
                UserInfoEmailActivity_.intent(this).start();
                break;
             // Opens the student training information screen.
             case R.id.ob_user_train_info: //学员培训信息
                 IUserTrainInfoActivity_.intent(this).start();
                 break;
        }
    }

}
