/*
 * Lets the signed-in user change their contact mobile number through a verification code. After
 * views bind it snapshots the account info, user name and user type, closing if no info exists,
 * and pre-fills the current mobile. Sending a code requires a valid number different from the
 * stored one and starts a countdown on the send view after success. Submitting validates the
 * number and code, posts the change, and on success writes the new number into the cached user
 * info before closing.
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
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_info_change_contact_mobile)
public class UserInfoContactMobileActivity extends BaseDrawerActivity {

    @ViewById(R.id.tv_user_contact_mobile)
    TextView tvUserContactMobile;
    @ViewById(R.id.cet_user_contact_auth_code)
    TextView tvUserAuthCode;
    @ViewById(R.id.view_user_send_auth_code)
    TextView tvUserAuthGet;

    /**
     * Snapshots taken in initViewData and used by both request handlers.
     */
    String username;
    int usertype;

    UserInfo userInfo;

    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        usertype = AccountManager.getInstance().getUserType();
        if (userInfo == null) {
            finish();
            // Returning here keeps setText from running against a null userInfo.
            return;
        }

        // The field starts with the stored mobile, so a code can only be requested after the user
        // edits it.
        tvUserContactMobile.setText(userInfo.getMobile());
    }

    // send auth code
    @Click(R.id.view_user_send_auth_code)
    void onSendAuthCodeClick(){
        // check mobile input is validity
        String mobile = tvUserContactMobile.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) {
            return;
        }
        // check compared current mobile
        if (TextUtils.equals(mobile, userInfo.getMobile())) {
            ToastUtils.showLong("输入的手机号不能和当前手机号一致");
            return;
        }

        // send auth code ajax
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_send_now);
        SendCheckCodeParams params = new SendCheckCodeParams();
        // Sends the user name, the new mobile, the user type and the fixed value "4" in the code
        // request.
        params.setCheckCodeParams(username, mobile, usertype, "4");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> object) {
                LoadDialogControl.getInstance().dismissDialog();
                // The countdown is built only after a successful send and runs on the send view
                // for 5 * 1000 * 60 = 300000 ms, i.e. five minutes, with the send-code string
                // passed as its last argument.
                CountTickModel countTickModel = new CountTickModel(tvUserAuthGet, 5 * 1000 * 60L, "%1$s:%2$s", null, getString(R.string.user_info_email_send_auth_code));
                countTickModel.startTick();
                ToastUtils.showLong(object.msg);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> object) {
                // On error only the dialog is dismissed; no countdown starts, so the user can
                // request again.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    // submit to change the mobile
    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        // check mobile input is validity
        final String mobile = tvUserContactMobile.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) {
            return;
        }
        // check auth code is input is validity
        String authCode = tvUserAuthCode.getText().toString().trim();
        // Unlike the send path, submit does not compare against the current mobile; it checks only
        // the format of the number and code.
        if (!CheckInputModel.getInstance().checkValCodeInput(authCode)) {
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_change);

        // request change mobile interf
        EditStuMobileParams params = new EditStuMobileParams();
        // The change request carries the user name, new mobile, the fixed value "1" and the
        // entered code.
        params.setParams(username, mobile, "1", authCode);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> object) {
                LoadDialogControl.getInstance().dismissDialog();
                // The user info is re-read from AccountManager at success time, updated with the
                // new mobile and written back through CacheManager.
                UserInfo userInfo = AccountManager.getInstance().getUserInfo();
                userInfo.setMobile(mobile);
                CacheManager.getInstance().setUserInfo(userInfo);
                ToastUtils.showLong(object.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> object) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    @Override
    public float provideHomeMarginBottom() {
        // Fixed bottom margin of 100 supplied to the drawer base class.
        return 100f;
    }
}
