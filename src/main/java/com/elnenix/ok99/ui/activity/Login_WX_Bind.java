/*
 * Binds an account and password to the UnionId this screen was started with, then logs the user
 * in. initViewData reads UnionId from the launching intent; the submit click validates the trimmed
 * input and calls wx_user_bind, which chooses a request by the user type held in AccountManager.
 * On success it clears and refills AccountManager, logs into JMessage under a name built from a
 * string resource plus the user id (registering it if login fails), posts for push tags through
 * requestVersionInfo or requestVersionInfo_, and opens the next screen chosen by helper.getType().
 * The name field carries the JMessage name into the async callbacks, so it is set before
 * JMessageClient.login runs.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.UerAppTagsBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.Login_WX_Bind_Model;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.login_wx_bind)
public class Login_WX_Bind extends BaseSingleActivity {
    private static final String TAG = "Login_WX_Bind"
            ;
    /**
     * Replaced with a new model on every bind attempt, so only the model of the latest request is
     * kept.
     */
    Login_WX_Bind_Model loginNetModel;
    @ViewById(R.id.cet_login_account)
    ClearEditText mViewAccount;
    @ViewById(R.id.cet_login_password)
    ClearEditText mViewPassword;
    /**
     * Set only by the success callback of a type 1 or 3 bind; registerJmessage also reads it for
     * its tag request.
     */
    UserInfo userInfo;
    /**
     * Holds the company result of a type 4 bind; it is what gets passed to requestVersionInfo_ and
     * EApplication.onLogin_Company.
     */
    UserInfo_Company userInfo_a;
    /**
     * The JMessage callbacks read this field when they run, not a copy, so a later bind attempt
     * that rewrites it changes the name they use.
     */
    String name = "";
    /**
     * Stays null when the activity was started without a UnionId extra; it is sent as-is to
     * loginWithAccount_WX.
     */
    public String UnionId;

    @AfterViews
    void initViewData() {
        // This runs after every view change, so a later setContentView reads the extra again; the
        // null check only guards the intent itself.
        Intent intent = getIntent();
        if (intent != null) {
            UnionId = intent.getStringExtra("UnionId");
        }


    }

    /**
     * 登录按钮
     */
    @Click(R.id.btn_login_submit)
    void onLoginClick(View v) {
        // Both values are trimmed first, so surrounding spaces are neither validated nor sent.
        String account = mViewAccount.getText().toString().trim();
        String password = mViewPassword.getText().toString().trim();

        // A failed account or password check ends the click with no request sent.
        if (!CheckInputModel.getInstance().checkAccountInput_Bind(account)) {
            return;
        }
        if (!CheckInputModel.getInstance().checkPwdInput(password)) {
            return;
        }


        wx_user_bind(account, password);
    }


    public void wx_user_bind(String account, String password) {
        // The type is read from AccountManager before clear() wipes it in the callbacks; only 1, 3
        // and 4 match a case, and any other value does nothing, not even the loading dialog.
        final int UType = AccountManager.getInstance().getUserType();
        switch (UType) {
            case 1:
            case 3:
                LoadDialogControl.getInstance().showLoadDialog(Login_WX_Bind.this, R.string.hint_login);
                loginNetModel = new Login_WX_Bind_Model(this);
                loginNetModel.loginWithAccount_WX(UType, account, password, UnionId, new OnHttpCallback<UserInfo>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserInfo> response) {
                        userInfo = response.data;
                        if (userInfo != null) {
                            // The type string is set from UType right before it is compared, so
                            // for case 1 or 3 exactly one branch below always runs.
                            userInfo.setUserTpye("" + UType);
                            // AccountManager is cleared and then refilled, so values from an
                            // earlier account are dropped; type 1 stores getName as user name and
                            // no id, while type 3 stores getUserName and the id.
                            AccountManager.getInstance().clear();
                            ToastUtils.showLong(R.string.login_success);
                            if (TextUtils.equals(userInfo.getUserTpye(), "1")) {
                                // Example: with id 42 the JMessage name is the jmessage_username_s
                                // string followed by 42; type 3 uses jmessage_username_t instead.
                                name = getString(R.string.jmessage_username_s) + userInfo.getId();
                                AccountManager.getInstance().setUserName(userInfo.getName());
                                AccountManager.getInstance().setImName(name);
                                AccountManager.getInstance().setUserType(1);
                            } else if (TextUtils.equals(userInfo.getUserTpye(), "3")) {
                                name = getString(R.string.jmessage_username_t) + userInfo.getId();
                                AccountManager.getInstance().setUserName(userInfo.getUserName());
                                AccountManager.getInstance().setImName(name);
                                AccountManager.getInstance().setId(userInfo.getId() + "");
                                AccountManager.getInstance().setUserType(3);
                            }
                            // Login runs asynchronously with the shared password resource; a
                            // non-zero code registers the name with that password, and
                            // registerJmessage then logs in again.
                            JMessageClient.login(name, getString(R.string.jmessage_password_new),
                                    new BasicCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage) {
                                            if (responseCode == 0) {
                                                LogUtils.e("登陆Jpush成功");
                                                helper.setUserName(name);
                                                helper.setUserPW(getString(R.string.jmessage_password_new));
                                            } else {
                                                LogUtils.e("登陆Jpush失败: " + responseMessage);
                                                registerJmessage(name);
                                            }
                                        }
                                    });

                            // These steps run right after the JMessage login starts, without
                            // waiting for its result, so the next screen may open before that
                            // login has finished.
                            requestVersionInfo(userInfo);
                            EApplication.getInstance().onLogin(userInfo);
                            LoadDialogControl.getInstance().dismissDialog();
                            // The next screen depends on helper.getType(), not on UType; if it is
                            // neither 1 nor 3 the user stays here with the dialog already closed.
                            if (helper.getType() == 1) {
                                SelectInstitutionsActivity_.intent(Login_WX_Bind.this).start();
                            } else if (helper.getType() == 3) {
                                MainInstitutionActivity_.intent(Login_WX_Bind.this).start();
                            }
                        }

                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserInfo> response) {
                        // Closing the dialog here keeps it from staying up after a failed bind;
                        // this method shows no message of its own.
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
                break;
            case 4:
                LoadDialogControl.getInstance().showLoadDialog(Login_WX_Bind.this, R.string.hint_login);
                loginNetModel = new Login_WX_Bind_Model(this);
                // Same flow as above for company users, with the result typed as UserInfo_Company
                // and kept in userInfo_a.
                loginNetModel.loginWithAccount_WX(UType, account, password, UnionId, new OnHttpCallback<UserInfo_Company>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserInfo_Company> response) {
                        userInfo_a = response.data;
                        if (userInfo_a != null) {
                            userInfo_a.setUserTpye("" + UType);
                            AccountManager.getInstance().clear();
                            ToastUtils.showLong(R.string.login_success);
                            if (TextUtils.equals(userInfo_a.getUserTpye(), "4")) {
                                name = getString(R.string.jmessage_username_c) + userInfo_a.getId();
                                AccountManager.getInstance().setUserName(userInfo_a.getUserName());
                                AccountManager.getInstance().setImName(name);
                                AccountManager.getInstance().setId(userInfo_a.getId() + "");
                                AccountManager.getInstance().setUserType(4);
                                // Only the company branch stores an avatar in AccountManager.
                                AccountManager.getInstance().setAvator(userInfo_a.getAvator());
                            }
                            JMessageClient.login(name, getString(R.string.jmessage_password_new),
                                    new BasicCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage) {
                                            if (responseCode == 0) {
                                                LogUtils.e("登陆Jpush成功");
                                                helper.setUserName(name);
                                                helper.setUserPW(getString(R.string.jmessage_password_new));
                                            } else {
                                                LogUtils.e("登陆Jpush失败: " + responseMessage);
                                                registerJmessage(name);
                                            }
                                        }
                                    });

                            // The company variant of the tag request is used, and EApplication
                            // receives the company object through onLogin_Company.
                            requestVersionInfo_(userInfo_a);
                            EApplication.getInstance().onLogin_Company(userInfo_a);
                            LoadDialogControl.getInstance().dismissDialog();
                            if (helper.getType() == 4) {
                                // Only this path passes the extra class with value
                                // MainCompanyActivity to SelectInstitutionsActivity_.
                                SelectInstitutionsActivity_.intent(Login_WX_Bind.this).extra("class", "MainCompanyActivity").start();
                            }
                        }

                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserInfo_Company> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
                break;
        }


    }

    /**
     * Asks the server for this user's push tags and hands them to TagAliasOperatorHelper; a null
     * user returns at once. Example: type 4 uses BASE_URL4 and BASE_APP_KEY4, while types 1 and 3
     * both end up with the BASE_URL3 and BASE_APP_KEY3 defaults.
     */
    public void requestVersionInfo(UserInfo user) {
        if (user == null) return;
        String userUrl = Config.BASE_URL3;
        String userKey = Config.BASE_APP_KEY3;

        // Both callers pass a user whose type string was set in the bind callback, so equals is
        // never called on null here.
        if (user.getUserTpye().equals("3")) {
            userKey = Config.BASE_APP_KEY3;
            userUrl = Config.BASE_URL3;
        } else if (user.getUserTpye().equals("4")) {
            userKey = Config.BASE_APP_KEY4;
            userUrl = Config.BASE_URL4;

        }
        GetUerAppTags params = new GetUerAppTags(userKey);
        // A null user name falls back to getName, which matches type 1 users, whose name
        // AccountManager also took from getName.
        if (user.getUserName() == null) {
            params.setParams(user.getName(), user.getUserTpye(), userKey);
        } else {
            params.setParams(user.getUserName(), user.getUserTpye(), userKey);
        }

        HttpManager.getInstance().requestPost(this, userUrl, params, new OnHttpCallback<List<UerAppTagsBean>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // A missing or empty list leaves the tags untouched. The alias comes from the
                // first entry and the tags from all entries, merged by the set: tags a, b, a give
                // {a, b}.
                if (response != null && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> result = response.data;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = result.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    Set<String> sets = new HashSet<>();
                    for (UerAppTagsBean bean : result) {
                        sets.add(bean.getTag());
                    }
                    tagAliasBean.tags = sets;
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
                }

            }

            @Override
            public boolean onError(BaseDataResponse<List<UerAppTagsBean>> response) {
                return false;
            }
        });
    }

    /**
     * Registers the name with the shared password after a failed login; each known error code only
     * logs a message, and only code 0 goes on to log in and request tags.
     */
    private void registerJmessage(final String name) {
        JMessageClient.register(name, getString(R.string.jmessage_password_new), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtils.e("s=======1:", responseCode + "，" + responseMessage);
                switch (responseCode) {
                    case 871304:
                        LogUtils.e(TAG, "密码错误");
                        break;
                    case 898001:
                        LogUtils.e(TAG, "用户名已存在");
                        break;
                    case 871301:
                        LogUtils.e(TAG, "密码格式错误");
                        break;
                    case 0:
                        LogUtils.e(TAG, "注册成功");
                        JMessageClient.login(name, getString(R.string.jmessage_password_new),
                                new BasicCallback() {
                                    @Override
                                    public void gotResult(int loginCode, String loginMessage) {
                                        if (loginCode == 0) {
                                            helper.setUserName(name);
                                            helper.setUserPW(getString(R.string.jmessage_password_new));
                                        } else {
                                            LogUtils.e(TAG, "s: " + loginMessage);
                                        }
                                    }
                                });
                        // This reads the userInfo field; if it is null, requestVersionInfo returns
                        // without sending a request.
                        requestVersionInfo(userInfo);
                        break;
                    default:
                        LogUtils.e(TAG, "s: " + responseMessage);
                        break;
                }

            }
        });
    }


    /**
     * Mirrors requestVersionInfo step for step but takes a UserInfo_Company, so a change to the
     * tag flow has to be made in both methods.
     */
    public void requestVersionInfo_(UserInfo_Company user) {
        if (user == null) return;
        String userUrl = Config.BASE_URL3;
        String userKey = Config.BASE_APP_KEY3;

        if (user.getUserTpye().equals("3")) {
            userKey = Config.BASE_APP_KEY3;
            userUrl = Config.BASE_URL3;
        } else if (user.getUserTpye().equals("4")) {
            userKey = Config.BASE_APP_KEY4;
            userUrl = Config.BASE_URL4;

        }
        GetUerAppTags params = new GetUerAppTags(userKey);
        if (user.getUserName() == null) {
            params.setParams(user.getName(), user.getUserTpye(), userKey);
        } else {
            params.setParams(user.getUserName(), user.getUserTpye(), userKey);
        }

        HttpManager.getInstance().requestPost(this, userUrl, params, new OnHttpCallback<List<UerAppTagsBean>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // Same rule as above: only a non-empty list updates the tags, and the alias comes
                // from the first entry.
                if (response != null && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> result = response.data;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = result.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    Set<String> sets = new HashSet<>();
                    for (UerAppTagsBean bean : result) {
                        sets.add(bean.getTag());
                    }
                    tagAliasBean.tags = sets;
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
                }

            }

            @Override
            public boolean onError(BaseDataResponse<List<UerAppTagsBean>> response) {
                return false;
            }
        });
    }

}
