/*
 * Shows the account's fields and lets the user replace the number stored as Mymobile after two
 * checks: a code the server sends for the new number, and a typed code matched against an
 * on-screen ValidationCode. initViewData fills the views from AccountManager and stores userName
 * and usertype, which both network requests reuse. Sending a code starts a countdown on the send
 * button. Submitting posts the change once every check passes, writes the new number into
 * UserInfo, caches it and closes the screen. A separate button hands off to
 * UserInfoContactMobileActivity_.
 */
package com.elnenix.ok99.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.EditStuMobileParams;
import com.elnenix.ok99.module.http.params.SendCheckCodeParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.CountTickModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_info_email)
public class UserInfoEmailActivity extends BaseDrawerActivity {

    /**
     * Set in initViewData and sent with both requests; until then it is null, and usertype is 0.
     */
    String userName;

    int usertype;

    @ViewById(R.id.cet_user_mobile)
    TextView tvUserMobile;

    @ViewById(R.id.tv_user_qq)
    TextView tvUserQQ;

    @ViewById(R.id.tv_user_contact_mobile)
    TextView tvUserContactMobile;

    @ViewById(R.id.tv_user_contact_email)
    TextView tvUserContactEmail;

    @ViewById(R.id.tv_user_contact_email_auth_status)
    TextView tvUserContactEmailStatus;

    /**
     * Holds what the user types to match the code drawn by mUserAuthCodeVc; this check happens
     * only on the device.
     */
    @ViewById(R.id.cet_local_auth_code)
    TextView tvUserContactEmailAuthCode;

    @ViewById(R.id.cv_user_auth_code)
    ValidationCode mUserAuthCodeVc;

    @ViewById(R.id.view_user_send_auth_code)
    TextView tvUserAuthGet;

    /**
     * Holds the code received from the server. Only its format is checked locally, and it is then
     * sent with the change request.
     */
    @ViewById(R.id.cet_user_auth_code)
    TextView tvUserAuthCode;

    @Override
    public float provideHomeMarginBottom() {
        return 100;
    }

    @AfterViews
    void initViewData() {
        // userName and usertype are read before the null check, so they are stored even when the
        // screen closes straight away.
        UserInfo user = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();
        usertype = AccountManager.getInstance().getUserType();
        // Without user info the screen closes, and the return skips the setText calls that would
        // dereference the null user.
        if (user == null) {
            finish();
            return;
        }
        tvUserMobile.setText(user.getMymobile());
        tvUserQQ.setText(user.getQq());
        tvUserContactMobile.setText(user.getMobile());
        tvUserContactEmail.setText(user.getEmail());
        tvUserContactEmailStatus.setText(user.isvalmail() ? R.string.user_info_email_auth_yes : R.string.user_info_email_auth_none);
    }

    @Click(R.id.view_user_send_auth_code)
    void onSendAuthCodeClick() {
        // The number typed here receives the code now and is the new number submitted later, so
        // the user should not edit it in between.
        final String mobile = tvUserMobile.getText().toString().trim();
        //check
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) return;
        //send
        LoadDialogControl.getInstance().showLoadDialog(this,R.string.hint_send_now);
        SendCheckCodeParams params = new SendCheckCodeParams();
        // Passes the name and type stored by initViewData; the literal "3" is also sent with the
        // change request.
        params.setCheckCodeParams(userName, mobile, usertype, "3");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public boolean onError(BaseDataResponse response) {
                // Both callbacks dismiss the loading dialog first so that it does not stay up
                // after any response; onError returns false to HttpManager.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Runs a countdown on the send button with a total of 300 × 1000 = 300000 and a
                // two-slot "%1$s:%2$s" format, and passes the send-code string as its last
                // argument.
                new CountTickModel(tvUserAuthGet, 300 * 1000, "%1$s:%2$s", null, getString(R.string.user_info_email_send_auth_code)).startTick();
                ToastUtils.showLong(response.msg);
            }
        });
    }

    @Click(R.id.view_change)
    void onChangeContactClick(View v) {
        // Calling finish() after start removes this screen from the back stack, so Back from the
        // new screen does not return here.
        UserInfoContactMobileActivity_.intent(this).start();
        finish();
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View v) {
        // Each check returns early in this order: number format, a number different from the
        // current Mymobile, server code format, then the local ValidationCode match.
        final String mobile = tvUserMobile.getText().toString().trim();
        //checkMobile
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) return;
        // check different from before
        if (TextUtils.equals(mobile, AccountManager.getInstance().getUserInfo().getMymobile()))
            {ToastUtils.showLong("输入的手机号不能和当前手机号一致");return;}
        //checkValidationCode
        String validCode = tvUserAuthCode.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkValCodeInput(validCode)) return;
        //checkLocalCode
        String emailAuthCode = tvUserContactEmailAuthCode.getText().toString().trim();
        // Case is ignored here, so a user who types abcd matches a drawn ABCD.
        if (!mUserAuthCodeVc.isEqualsIgnoreCase(emailAuthCode)) {
            ToastUtils.showLong(R.string.hint_var_code_error);
            return;
        }
        //submit
        LoadDialogControl.getInstance().showLoadDialog(this,R.string.hint_change);
        // Sends the same userName and "3" as the send request, together with the new number and
        // the server code.
        EditStuMobileParams params = new EditStuMobileParams();
        params.setParams(userName, mobile, "3", validCode);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public boolean onError(BaseDataResponse response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Only Mymobile changes on the UserInfo taken from AccountManager; its other
                // fields are cached as they were before the screen closes.
                UserInfo info = AccountManager.getInstance().getUserInfo();
                info.setMymobile(mobile);
                //更新用户信息缓存
                CacheManager.getInstance().setUserInfo(info);
                ToastUtils.showLong(response.msg);
                finish();
            }
        });
    }
}
