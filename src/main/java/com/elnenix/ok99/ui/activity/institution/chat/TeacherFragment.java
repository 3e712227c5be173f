/*
 * Registration form for a teacher account. It has fields for account, password entered twice,
 * phone with an SMS code, email and an on-screen captcha, plus a segmented tab labelled from the
 * user-type list. onSendSmsClick checks account and phone, posts a code request and starts a
 * countdown on the send button. onSubmitClick runs the field checks in order, stops at the first
 * failure, then posts the registration and opens the teacher main screen on success.
 * requestUserInfo fetches a profile, stamps it with the selected tab's type and hands it to
 * registerJmessage, which registers a JMessage user and, on code 0, logs in and opens the
 * institution picker.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.SendCheckCodeParams;
import com.elnenix.ok99.module.http.params.TeacherParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.JmessageUserBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.CountTickModel;
import com.elnenix.ok99.ui.model.LoginNetModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_teacher)
public class TeacherFragment extends BaseInnerFragment {


    @ViewById(R.id.st_layout)
    SegmentTabLayout segmentTabLayout;

    @ViewById(R.id.account_et)
    ClearEditText mAccountEt;
    @ViewById(R.id.psw_et)
    ClearEditText mPswEt;
    @ViewById(R.id.psw_et2)
    ClearEditText mPswEt2;
    @ViewById(R.id.phone_et)
    ClearEditText mPhoneEt;
    @ViewById(R.id.send_auth_code_bt)
    TextView mSendAuthCodeBt;
    @ViewById(R.id.phone_auth_code_et)
    ClearEditText mPhoneAuthCodeEt;
    @ViewById(R.id.email_et)
    ClearEditText mEmailEt;
    @ViewById(R.id.auth_code_et)
    ClearEditText mAuthCodeEt;
    @ViewById(R.id.regist_auth_code_vc)
    ValidationCode mRegistAuthCodeVc;


    /**
     * Loaded in initViewData. Tab positions map one-to-one onto its indices, which requestUserInfo
     * relies on.
     */
    private List<UserType> mUserTypes;
    private UserType mType;

    private JmessageUserBean userBean;


    private static final String TAG = "TeacherFragment";
    /**
     * JMessage user name, built in registerJmessage from a prefix resource and the user id.
     */
    String name;


    @AfterViews
    void initViewData() {
        // The list must not be empty, since get(0) throws on an empty list.
        mUserTypes = UserTypeModel.getInstance().getUserTypeList(getActivity());
        mType = mUserTypes.get(0);

        // Tab labels are the descriptions in list order; for example, a two-type list yields tabs
        // 0 and 1 matching indices 0 and 1.
        String[] mUserTypesName = new String[mUserTypes.size()];
        for (int i = 0; i < mUserTypes.size(); i++) {
            mUserTypesName[i] = mUserTypes.get(i).getDesc();
        }
        segmentTabLayout.setTabData(mUserTypesName);
    }

    @Click(R.id.regist_bt)
    void onSubmitClick(View view) {
        // A check that returns false ends the submit without any further message from this method.
        String account = mAccountEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkRegisterAccountInput(account)) {
            return;
        }
        String psw = mPswEt.getText().toString().trim();
        String psw2 = mPswEt2.getText().toString().trim();
        // Both passwords are trimmed before checking, so leading and trailing spaces do not count.
        if (!CheckInputModel.getInstance().checkRegistPwdInfpu(psw, psw2)) {
            return;
        }
        String phone = mPhoneEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(phone)) {
            return;
        }
        String phoneAuthCode = mPhoneAuthCodeEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkValCodeInput(phoneAuthCode)) {
            return;
        }
        String email = mEmailEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkEmailInput(email)) {
            return;
        }
        String authCode = mAuthCodeEt.getText().toString().trim();
        // The typed captcha is compared case-insensitively with the code the ValidationCode view
        // holds.
        if (!mRegistAuthCodeVc.isEqualsIgnoreCase(authCode)) {
            ToastUtils.showLong(R.string.hint_var_code_error);
            return;
        }
        userBean = new JmessageUserBean();
        userBean.setName(account);
        userBean.setPassword(psw);
        // The dialog opens only after every local check passes, so a validation failure never
        // leaves it showing.
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_handle);

        TeacherParams headTeacherregisterdParams = new TeacherParams();
        // The SMS code goes out with the registration, so the server rather than the client
        // decides whether it matches.
        headTeacherregisterdParams.setParams(account, psw, phone, phoneAuthCode, email);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL2, headTeacherregisterdParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                ToastUtils.showLong("注册成功");
                Main_TeacherActivity_.intent(getActivity()).start();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * userType chooses which profile LoginNetModel fetches. The type stamped on the result comes
     * from the selected tab instead.
     */
    public <T> void requestUserInfo(final String account, int userType) {
        LoginNetModel loginModel = new LoginNetModel(this);
        loginModel.requestUserInfo(userType, account, new OnHttpCallback<UserInfo>() {

            @Override
            public void onSuccess(BaseDataResponse<UserInfo> response) {
                UserInfo info = response.data;
                if (info != null) {
                    // The tab selected when the response arrives decides the type, so switching
                    // tabs while the request runs changes the result.
                    int current = segmentTabLayout.getCurrentTab();
                    String usertpye = mUserTypes.get(current).getType();
                    info.setUserTpye(usertpye);

                    registerJmessage(info);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    private void registerJmessage(final UserInfo info) {
        // The prefix depends on the type: "1" uses jmessage_username_s and "3" uses
        // jmessage_username_t. For example, type "3" with id 42 gives the _t prefix followed by
        // "42".
        if (TextUtils.equals(info.getUserTpye(), "1")) {
            name = getString(R.string.jmessage_username_s) + info.getId();
        } else if (TextUtils.equals(info.getUserTpye(), "3")) {
            name = getString(R.string.jmessage_username_t) + info.getId();
        }
        // Every account registers with the same password resource.
        JMessageClient.register(name, getString(R.string.jmessage_password_new), new BasicCallback() {

            @Override
            public void gotResult(int s, String msg) {
                LogUtils.e("s=======1:", s + "，" + msg);
                // Only code 0 moves the flow on. The other listed codes and any unknown code are
                // only logged, and the user stays on this screen.
                switch (s) {
                    case 0:
                        LogUtils.e(TAG, "注册成功");
                        // onLogin receives the profile before the next screen starts, so that
                        // screen already sees the logged-in user.
                        EApplication.getInstance().onLogin(info);
                        SelectInstitutionsActivity_.intent(getActivity()).start();
                        break;
                    case 871301:
                        LogUtils.e(TAG, "密码格式错误");
                        break;
                    case 871304:
                        LogUtils.e(TAG, "密码错误");
                        break;
                    case 898001:
                        LogUtils.e(TAG, "用户名已存在");
                        break;
                    default:
                        LogUtils.e(TAG, "s: " + msg);
                }
            }
        });
    }

    @Click(R.id.send_auth_code_bt)
    void onSendSmsClick(View view) {
        // Uses the same account and phone checks as submit, so a code is only requested for input
        // that registration would also accept.
        String account = mAccountEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkRegisterAccountInput(account)) {
            return;
        }
        String phone = mPhoneEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(phone)) {
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_send_now);
        SendCheckCodeParams checkCodeParams = new SendCheckCodeParams();
        checkCodeParams.setCheckCodeParams(account, phone, 2, "1");
        HttpManager.getInstance().requestPost(this, Config.BASE_URL, checkCodeParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // The countdown starts only after the server accepts the request; 300000 ms is
                // five minutes shown on the send button.
                new CountTickModel(mSendAuthCodeBt, 300000L, "%1$s:%2$s", null, getString(R.string.user_info_email_send_auth_code)).startTick();
                // The server's own message is shown to the user unchanged.
                ToastUtils.showLong(response.msg);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
}
