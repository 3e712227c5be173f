/*
 * Drives a registration form: it checks each field, posts the registration, and can request an SMS
 * code with a countdown on the send button. The user-type tabs and the ID-type spinner are both
 * filled from UserTypeModel lists in initViewData. Later handlers turn the selected tab or spinner
 * index straight back into those same lists, so lists and widgets must stay in step. Both requests
 * show a loading dialog first, and only a successful registration finishes the host activity. A
 * separate path fetches a user's info, stamps it with the selected tab's type and registers a
 * JMessage account, which on success logs the user in and opens the institution picker.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.RegistParams;
import com.elnenix.ok99.module.http.params.SendCheckCodeParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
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
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_regist)
public class RegistFragment extends BaseInnerFragment {

    private static final String TAG = "RegistFragment";

    @ViewById(R.id.st_layout)
    SegmentTabLayout segmentTabLayout;

    @ViewById(R.id.account_et)
    ClearEditText mAccountEt;
    @ViewById(R.id.psw_et)
    ClearEditText mPswEt;
    @ViewById(R.id.psw_et2)
    ClearEditText mPswEt2;

    @ViewById(R.id.use_name)
    ClearEditText mUseName;
    @ViewById(R.id.spinner_address)
    NiceSpinner mSpinnerAddress;
    @ViewById(R.id.idcard_et)
    ClearEditText mIdcardEt;
    @ViewById(R.id.idcard_et2)
    ClearEditText mIdcardEt2;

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

    private UserType mType;
    private List<UserType> mUserTypes;//用户类型

    private List<UserType> mIdTypes;// 身份证类型

    /**
     * Runs once the views are bound, and must run before any click handler, since those handlers
     * index into mUserTypes and mIdTypes.
     */
    @AfterViews
    void initViewData() {

        //初始化证件类型
        mIdTypes = UserTypeModel.getInstance().getUserRegionTypeList(getActivity());
        //初始化用户类型
        mUserTypes = UserTypeModel.getInstance().getUserTypeList(getActivity());
        // Needs at least one user type, or this throws IndexOutOfBoundsException.
        mType = mUserTypes.get(0);
        // The spinner's positions are the indexes of mIdTypes, which is why onSubmitClick can read
        // mIdTypes.get(getSelectedIndex()).
        mSpinnerAddress.attachDataSource(mIdTypes);

        //配置选项(用户类型）
        String[] titles = new String[mUserTypes.size()];
        // Tab i shows mUserTypes.get(i).getDesc(), so with two types the tabs are their two
        // descriptions and tab index 1 later picks the second type's getType() in both request
        // builders.
        for (int i = 0; i < mUserTypes.size(); i++) {
            titles[i] = mUserTypes.get(i).getDesc();
        }
        segmentTabLayout.setTabData(titles);
    }

    @Click(R.id.regist_bt)
    void onSubmitClick(View v) {

        // Each field is trimmed before its check, and the first failing check ends the handler
        // with nothing sent; later fields are not examined.
        String account = mAccountEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkRegisterAccountInput(account)) {
            return;
        }

        String useName = mUseName.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkRealNameInput(useName)) {
            return;
        }
        String psw = mPswEt.getText().toString().trim();
        String psw2 = mPswEt2.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkRegistPwdInfpu(psw, psw2)) {
            return;
        }

        String idCard = mIdcardEt.getText().toString().trim();
        String idCard2 = mIdcardEt2.getText().toString().trim();
        // Both ID entries must pass the format check before they are compared; TextUtils.equals
        // then needs the trimmed strings to match exactly, so a letter-case difference counts as a
        // mismatch.
        if (!CheckInputModel.getInstance().checkIdCardInput(idCard) ||
                !CheckInputModel.getInstance().checkIdCardInput(idCard2)) {
            return;
        }
        if (!TextUtils.equals(idCard, idCard2)) {
            ToastUtils.showShort(R.string.regist_id_card_not_equals);
            return;
        }

        String phone = mPhoneEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(phone)) {
            return;
        }

        String authPCode = mPhoneAuthCodeEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkValCodeInput(authPCode)) {
            return;
        }

        String email = mEmailEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkEmailInput(email)) {
            return;
        }

        String authCode = mAuthCodeEt.getText().toString().trim();
        // The typed captcha is checked against the ValidationCode view with isEqualsIgnoreCase,
        // and only after every server-bound field has passed.
        if (!mRegistAuthCodeVc.isEqualsIgnoreCase(authCode)) {
            ToastUtils.showLong(R.string.hint_var_code_error);
            return;
        }

        userBean = new JmessageUserBean();
        userBean.setName(account);
        userBean.setPassword(psw);

        // Spinner position maps directly into mIdTypes, as set up by attachDataSource in
        // initViewData.
        int pos = mSpinnerAddress.getSelectedIndex();
        UserType idType = mIdTypes.get(pos);

        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_handle);
        RegistParams params = new RegistParams();
        // The account type is the one on the selected tab, as for the SMS code.
        params.setRegistParams("1", account, psw, mUserTypes.get(segmentTabLayout.getCurrentTab()).getType(), useName, idCard,
                idType.getType(), phone, email, authPCode);//用户注册

        // On success a toast is shown and the host activity is finished, which also ends this
        // fragment; on error only the loading dialog is closed.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                String name = mAccountEt.getText().toString().trim();
                ToastUtils.show("注册成功", Toast.LENGTH_LONG);
                getActivity().finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Fetches a user's info and, when the response carries non-null data, passes it on to
     * registerJmessage; null data ends the chain with no further call.
     */
    public <T> void requestUserInfo(String userId, final int flag) {

        LoginNetModel netModel = new LoginNetModel(this);
        netModel.requestUserInfo(1, userId, new OnHttpCallback<UserInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UserInfo> response) {
                UserInfo user = response.data;
                if (user != null) {
                    // The type comes from the tab selected when the response arrives, not when the
                    // request was sent.
                    int pos = segmentTabLayout.getCurrentTab();
                    user.setUserTpye(mUserTypes.get(pos).getType());
                    registerJmessage(user);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    private JmessageUserBean userBean;
    String name;

    /**
     * Builds the chat account name from a per-type string resource plus the user id, for types "1"
     * and "3"; for any other type the name field keeps whatever value it last held.
     */
    private void registerJmessage(final UserInfo userInfo) {
        if (TextUtils.equals(userInfo.getUserTpye(), "1")) {//s
            name = getString(R.string.jmessage_username_s) + userInfo.getId();
        } else if (TextUtils.equals(userInfo.getUserTpye(), "3")) {//t
            name = getString(R.string.jmessage_username_t) + userInfo.getId();
        }
        // Every account registered here gets the same password, read from a string resource.
        JMessageClient.register(name, getString(R.string.jmessage_password_new), new BasicCallback() {    // 注册的方法
            @Override
            public void gotResult(int i, String s) {
                LogUtils.e("s=======1:", i + "，" + s);
                // Only result 0 acts; every other code is just logged, leaving the user on this
                // screen.
                switch (i) {
                    case 0:
                        LogUtils.e(TAG, "注册成功");
                        // Login state is recorded before the institution picker is started.
                        EApplication.getInstance().onLogin(userInfo);
                        // 跳转到选择归属界面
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
                        LogUtils.e(TAG, "s: " + s);
                        break;
                }
            }
        });
    }


    /**
     * Sends an SMS code for the account and phone, checking only those two fields; the user type
     * comes from the selected tab.
     */
    @Click(R.id.send_auth_code_bt)
    void onSendSmsClick(View v) {

        String account = mAccountEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkRegisterAccountInput(account)) {
            return;
        }

        String phone = mPhoneEt.getText().toString().trim();
        if (!CheckInputModel.getInstance().checkMobileInput(phone)) {
            return;
        }

        int pos = segmentTabLayout.getCurrentTab();
        UserType type = mUserTypes.get(pos);

        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_send_now);
        SendCheckCodeParams params = new SendCheckCodeParams();
        // The type string is parsed as an int, so a non-numeric type would throw
        // NumberFormatException before any request is made.
        params.setCheckCodeParams(account, phone, Integer.parseInt(type.getType()), "1");
        HttpManager.getInstance().requestPost(this, Config.BASE_URL, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // 1000L * 60 * 5 evaluates to 300000 in long arithmetic; the countdown runs on the
                // send button itself.
                new CountTickModel(mSendAuthCodeBt, 1000L * 60 * 5,
                        "%1$s:%2$s", null, getString(R.string.user_info_email_send_auth_code)).startTick();
                // The toast shows the server's own message from the response.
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
