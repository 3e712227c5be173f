/*
 * Lets a company account change its contact mobile. The screen shows the current number, requests
 * a verification code for a new one, and submits the number and code together. Both requests show
 * a loading dialog that is dismissed on success and on error. When the submit succeeds, the cached
 * company info gets the new mobile and the screen closes. userInfo, username and usertype are read
 * in initViewData and used by both click handlers, so those handlers depend on it having run.
 */
package com.elnenix.ok99.ui.activity.company;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.SendCheckCodeParams;
import com.elnenix.ok99.module.http.params.company.Company_Mobile_Edit_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.CountTickModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.user_info_contact_mobile_company)
public class UserInfoContactMobileCompany extends BaseDrawerActivity {

    @ViewById(R.id.tv_user_contact_mobile)
    TextView tvUserContactMobile;//联系手机

    @ViewById(R.id.cet_user_contact_auth_code)
    TextView tvUserAuthCode;//验证码

    @ViewById(R.id.view_user_send_auth_code)
    TextView tvUserAuthGet;//获取验证码

    /**
     * Snapshot taken in initViewData from AccountManager; the click handlers use these values
     * rather than reading them again.
     */
    UserInfo_Company userInfo;
    String username;
    int usertype;

    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo_Company();
        username = AccountManager.getInstance().getUserName();
        usertype = AccountManager.getInstance().getUserType();
        // Without company info there is nothing to show, so the screen closes. username and
        // usertype are still read before this check.
        if (userInfo == null) {
            finish();
            return;
        }
        tvUserContactMobile.setText(userInfo.getMobile());
    }

    @Click(R.id.view_user_send_auth_code)
    void onSendAuthCodeClick() {
        // The number must pass the mobile format check and differ from the stored one; otherwise
        // the method returns before any dialog or request.
        final String mobile = tvUserContactMobile.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) {
            return;
        }
        if (TextUtils.equals(mobile, userInfo.getMobile())) {
            ToastUtils.showLong("输入的手机号不能和当前手机号一致");
            return;
        }
        // The loading dialog opened here is closed in both callbacks, so it cannot stay open after
        // a reply.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_send_now);
        SendCheckCodeParams params = new SendCheckCodeParams();
        params.setCheckCodeParams(username, mobile, usertype, "4");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // After dismissing the dialog, a CountTickModel starts a 300000 ms (five-minute)
                // countdown on tvUserAuthGet. It uses a two-field format string and is also given
                // the send-code label.
                LoadDialogControl.getInstance().dismissDialog();
                //开始计时
                new CountTickModel(tvUserAuthGet, 300000L, "%1$s:%2$s", null,
                        getString(R.string.user_info_email_send_auth_code)).startTick();
                ToastUtils.showLong(response.msg);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View v) {
        // Submit validates the mobile and then the code, and either failure returns before the
        // dialog or request.
        final String mobile = tvUserContactMobile.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) {
            return;
        }
        String authCode = tvUserAuthCode.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkValCodeInput(authCode)) {
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_change);
        Company_Mobile_Edit_Params params = new Company_Mobile_Edit_Params();
        params.setParams(username, mobile, authCode);
        // Unlike the send-code call, this request is sent to Config.BASE_URL4.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                //手机号修改成功
                UserInfo_Company userInfo_Company = AccountManager.getInstance().getUserInfo_Company();
                // Writes the new number into a fresh copy from AccountManager and stores it
                // through CacheManager, so later reads see it. mobile is the final local value
                // captured when the button was clicked.
                userInfo_Company.setMobile(mobile);
                CacheManager.getInstance().setUserInfo_Company(userInfo_Company);
                ToastUtils.showLong(response.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Override of the BaseDrawerActivity hook; this screen returns 100.0F.
     */
    @Override
    public float provideHomeMarginBottom() {
        return 100.0F;
    }
}
