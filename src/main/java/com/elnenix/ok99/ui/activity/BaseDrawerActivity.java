/*
 * Shared drawer behaviour for screens whose layouts include the drawer views. After the views are
 * bound, it fills the user panel from whichever account is logged in. Its click handler closes the
 * drawer and then acts on the chosen item: log-out goes through EApplication to every logout
 * listener, and home picks the main screen by role code. isUserLogin gates actions by opening the
 * log-in screen when no account of any role is present.
 */
package com.elnenix.ok99.ui.activity;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Base of the screens with a title bar and the right-hand drawer that shows the user (picture,
 * name, mobile, institution) and the items home, settings, help, about and log-out.
 */
@EActivity
public class BaseDrawerActivity extends BaseManagedActivity {

    @ViewById(R.id.title_bar)
    protected TitleBar titleBar;
    /**
     * These drawer views may be missing from a layout and then stay null, which is why every use
     * below checks them first.
     */
    @ViewById(R.id.layout_drawer)
    protected DrawerLayout mDrawerLayout;
    @ViewById(R.id.layout_drawer_navigation_right_view)
    protected ViewGroup mRightDrawerLayout;
    @ViewById(R.id.iv_drawer_user_img)
    protected ImageView mDrawerUserImg;
    @ViewById(R.id.tv_drawer_user_name)
    protected TextView mDrawerUserName;
    @ViewById(R.id.tv_drawer_user_mobile)
    protected TextView mDrawerUserMobile;
    @ViewById(R.id.tv_drawer_user_class)
    protected TextView mDrawerUserClass;

    @AfterViews
    protected void initDrawerView() {
        String name = null;
        String mobile = null;
        String avatar = null;
        // The user info takes precedence over the company user when both exist. The teacher record
        // is not read here, so when only the teacher record is set, name and mobile stay null.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        UserInfo_Company company = AccountManager.getInstance().getUserInfo_Company();
        if (userInfo != null) {
            // An empty display name falls back to the account name; e.g. name "" and user name
            // "abc" shows "abc".
            name = TextUtils.isEmpty(userInfo.getName()) ? userInfo.getUserName() : userInfo.getName();
            mobile = userInfo.getMobile();
            avatar = userInfo.getAvator();
        } else if (company != null) {
            name = company.getName();
            mobile = company.getMobile();
            avatar = company.getAvator();
        }
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        if (mDrawerUserName != null) {
            mDrawerUserName.setText(name);
        }
        if (mDrawerUserMobile != null) {
            mDrawerUserMobile.setText(mobile);
        }
        if (mDrawerUserClass != null) {
            // Without a training record the class line is cleared rather than left with the
            // layout's text.
            mDrawerUserClass.setText(userTrain == null ? null : userTrain.getName());
        }
        // With no avatar URL the image view keeps whatever the layout set; otherwise the avatar is
        // loaded as a circle, with icon_user passed as the drawable argument.
        if (mDrawerUserImg != null && !TextUtils.isEmpty(avatar)) {
            ImageLoaderManager.getInstance().displayCircle(this, mDrawerUserImg, avatar, R.drawable.icon_user);
        }
    }

    @Click({R.id.layout_drawer_logout, R.id.layout_drawer_help, R.id.layout_drawer_about,
            R.id.layout_drawer_setting, R.id.layout_drawer_home})
    public void onDrawerMenuClick(View view) {
        if (mDrawerLayout != null) {
            // The drawer is closed first for every item, so it is already shut when a new screen
            // opens or logout runs.
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
        switch (view.getId()) {
            case R.id.layout_drawer_logout:
                EApplication.getInstance().onLogout(OnLogoutListener.LogoutType.USER_DRIVING);
                break;
            case R.id.layout_drawer_help:
                HelpCenterActivity_.intent(this).start();
                break;
            case R.id.layout_drawer_about:
            case R.id.layout_drawer_setting:
                SettingsActivity_.intent(this).start();
                break;
            case R.id.layout_drawer_home:
                startHome();
                break;
        }
    }

    /**
     * Opens the main screen of the logged-in user's role.
     */
    private void startHome() {
        // The role code comes from the user info when present, otherwise from the account
        // manager's numeric type turned into a string. For example, no user info and type 4 gives
        // "4" and the company main screen. A null or unmatched code falls through to the student
        // screen.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        String type = userInfo == null ? String.valueOf(AccountManager.getInstance().getUserType()) : userInfo.getUserTpye();
        if ("2".equals(type)) {
            Main_TeacherActivity_.intent(this).start();
        } else if ("3".equals(type)) {
            MainInstitutionActivity_.intent(this).start();
        } else if ("4".equals(type)) {
            MainCompanyActivity_.intent(this).start();
        } else {
            MainStudentActivity_.intent(this).start();
        }
    }

    /**
     * True when a user of any role is logged in; otherwise the log-in screen opens.
     */
    public boolean isUserLogin() {
        // Any of the three role records counts as logged in; the teacher record is read from the
        // cache manager. When logged out, this also starts the log-in screen, so it is not a pure
        // query.
        if (AccountManager.getInstance().getUserInfo() != null
                || AccountManager.getInstance().getUserInfo_Company() != null
                || CacheManager.getInstance().getUserInfo_Teacher() != null) {
            return true;
        }
        LoginActivity_.intent(this).start();
        return false;
    }

    /**
     * How far above the bottom edge a screen's floating home entry sits; 0 for none.
     */
    public float provideHomeMarginBottom() {
        return 0f;
    }
}
