/*
 * Verifies a user's email with a mailed code, then signs the user in. The user record arrives as
 * the "userInfo_" serializable extra and pre-fills the email field. The send button asks the
 * server for a code and starts a countdown; the submit button has the server check the code. After
 * a successful check, the account fields go into AccountManager and the IM client logs in,
 * registering first if that login fails. Push tags are then requested for the user type, the
 * application is told of the login, and the institution home screen opens.
 */
package com.elnenix.ok99.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.jpush.TagAliasOperatorHelper;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetUerAppTags;
import com.elnenix.ok99.module.http.params.Mailcode_CheckParams;
import com.elnenix.ok99.module.http.params.Mailcode_SendParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.bean.UerAppTagsBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.CountTickModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.HashSet;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.e_mail_prove)
public class E_MAIL_Prove extends BaseSingleActivity {
    private static final String TAG = "E_MAIL_Prove";
    /**
     * Set once from the launching intent in initViewData and read by every request built below,
     * including the tag request.
     */
    UserInfo UserInfo;//个人资料
    @ViewById(R.id.e_mail)
    ClearEditText e_mail;
    @ViewById(R.id.mCode)
    ClearEditText mCode;
    //发送验证码
    @ViewById(R.id.send_auth_code_bt)
    TextView mSendAuthCodeBt;
    /**
     * IM account name, built in the verification success callback as a string resource followed by
     * the user id (id 42 gives that prefix plus "42"); kept as a field so the nested login and
     * register callbacks use the same value.
     */
    String name = "";



    @AfterViews
    void initViewData() {

        // Reads the user record passed by the launching screen; the email field starts with its
        // stored address, which the user may edit before sending.
        UserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo_");
        e_mail.setText(UserInfo.getEmail());

    }

    @Click(R.id.send_auth_code_bt)
    void onSendSmsClick(View view) {

        String email = e_mail.getText().toString().trim();

        // Returns before any dialog or request when CheckInputModel rejects the address.
        if (!CheckInputModel.getInstance().checkEmailInput(email)) {
            return;
        }

        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_send_now);


        //获取验证码
        Mailcode_SendParams mailcode_sendParams = new Mailcode_SendParams();
        // The request carries the account's user name, the address as typed in the field rather
        // than the stored one, and the fixed value "3".
        mailcode_sendParams.setParams(UserInfo.getUserName(),email, "3");

        HttpManager.getInstance().requestPost(this, Config.BASE_URL, mailcode_sendParams, new OnHttpCallback<Object>() {

            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Starts a 300000 ms countdown (5 × 60 × 1000, five minutes) on the send button
                // only after the server accepts, so a failed send starts no countdown; the last
                // argument is a label string from resources.
                new CountTickModel(mSendAuthCodeBt, 5*60*1000, "%1$s:%2$s", null, getString(R.string.user_info_email_send_auth_code)).startTick();

                ToastUtils.showLong(response.msg);
            }

            @Override
            public boolean onError(final BaseDataResponse<Object> response) {
                // On failure only the loading dialog is closed, and false is returned to
                // HttpManager.
                LoadDialogControl.getInstance().dismissDialog();

                return false;
            }
        });

    }

    @Click(R.id.btn_login_submit)
    void onLoginClick(View view) {

        final String email = e_mail.getText().toString().trim();
        String authcode = mCode.getText().toString().trim();


        // The code is checked before the address, so when both are invalid the code check is the
        // one that stops the submit.
        if (!CheckInputModel.getInstance().checkValCodeInput(authcode)) {
            return;
        }

        if (!CheckInputModel.getInstance().checkEmailInput(email)) {
            return;
        }

        Mailcode_CheckParams mailcode_checkParams = new Mailcode_CheckParams();
        mailcode_checkParams.setParams(email,authcode);



        HttpManager.getInstance().requestPost(this, Config.BASE_URL, mailcode_checkParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {

                name = getString(R.string.jmessage_username_t) + UserInfo.getId();
                // Account state is written before the IM login starts, so everything after this
                // point sees the new user name, IM name, id and user type 3.
                AccountManager.getInstance().setUserName(UserInfo.getUserName());
                AccountManager.getInstance().setImName(name);
                AccountManager.getInstance().setId(UserInfo.getId() + "");
                AccountManager.getInstance().setUserType(3);
                // The IM login is asynchronous: the lines after this call run at once without
                // waiting for its result.
                JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // A result of 0 saves the name and shared password through helper; any
                        // other result tries to register the same name, and that path logs in
                        // again on success.
                        if (i == 0) {
                            LogUtils.e("登陆Jpush成功");
                            helper.setUserName(name);
                            helper.setUserPW(getString(R.string.jmessage_password_new));
                        } else {
                            LogUtils.e("登陆Jpush失败: " + s);
                            //注册Jpush
                            registerJmessage(name);
                        }

                    }
                });
                // Push tags and the application login run on the verification result alone,
                // whatever the IM login later reports.
                requestVersionInfo(UserInfo);
                EApplication.getInstance().onLogin(UserInfo);
                LoadDialogControl.getInstance().dismissDialog();
                //跳转机构主界面
                MainInstitutionActivity_.intent(E_MAIL_Prove.this).start();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {

                return false;
            }
        });
    }
    //注册极光服务
    private void registerJmessage(final String name) {
        // Creates the IM account with the same shared password string used for login.
        JMessageClient.register(name, getString(R.string.jmessage_password_new), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.e("s=======1:", i + "，" + s);

                // Result 0 logs in with the new account and requests push tags again; each other
                // listed code only writes a log line, and no path retries registration.
                switch (i) {
                    case 0:
                        LogUtils.e(TAG, "注册成功");
                        JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                            @Override
                            public void gotResult(int code, String msg) {
                                if (code == 0) {
                                    helper.setUserName(name);
                                    helper.setUserPW(getString(R.string.jmessage_password_new));
                                } else {
                                    LogUtils.e("登陆Jpush失败: " + msg);
                                }
                            }
                        });
                        // Runs without waiting for the nested login above.
                        requestVersionInfo(UserInfo);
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
     * JPush推送注册
     */
    public void requestVersionInfo(UserInfo userInfo) {
        // A null user means no request is made.
        if (userInfo == null) {
            return;
        }

        // The type-3 server and key are the defaults, so any user type other than "3" or "4" is
        // served by the type-3 values.
        String base_url =Config.BASE_URL3;
        String base_app_key = Config.BASE_APP_KEY3;
        if (userInfo.getUserTpye().equals("3")) {
            base_app_key = Config.BASE_APP_KEY3;
            base_url =Config.BASE_URL3;
        } else if (userInfo.getUserTpye().equals("4")) {
            base_app_key = Config.BASE_APP_KEY4;
            base_url =Config.BASE_URL4;
        }

        //构造请求响应体
        GetUerAppTags mGetUerAppTags = new GetUerAppTags(base_app_key);

        // The account's user name is preferred; the display name is sent only when the user name
        // is null.
        if (userInfo.getUserName() == null) {
            mGetUerAppTags.setParams(userInfo.getName(), userInfo.getUserTpye(), base_app_key);
        } else {
            mGetUerAppTags.setParams(userInfo.getUserName(), userInfo.getUserTpye(), base_app_key);
        }

        HttpManager.getInstance().requestPost(this, base_url, mGetUerAppTags, new OnHttpCallback<List<UerAppTagsBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // A missing or empty list issues no tag action.
                if (response != null && response.data != null && !response.data.isEmpty()) {

                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> tags = response.data;

                    //认证成功后 setTags 设置alias
                    TagAliasOperatorHelper.TagAliasBean mTagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    mTagAliasBean.action = 2;

                    // The alias comes from the first record's user type only, while the tags come
                    // from all records; the HashSet drops duplicates, so tags A, B, A become the
                    // set {A, B}.
                    mTagAliasBean.alias = tags.get(0).getUserType();
                    mTagAliasBean.isAliasAction = false;
                    mTagAliasBean.tags = new HashSet<>();
                    for (UerAppTagsBean tag : tags) {
                        mTagAliasBean.tags.add(tag.getTag());
                    }

                    // Passes the bean with the value 1 and the application context, which outlives
                    // this screen.
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),
                            1, mTagAliasBean);

                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UerAppTagsBean>> response) {
                return false;
            }
        });
    }


}
