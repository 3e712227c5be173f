/*
 * Runs the login screen. On resume it asks for any missing runtime permissions. A login press
 * validates the account, the password and the optional captcha, then sends one of three login
 * requests chosen by the spinner index. On success each branch fills AccountManager and the
 * application object, logs the user into JMessageClient under a prefixed IM name (registering the
 * name first if that login fails), posts a tag request whose reply sets push tags through
 * TagAliasOperatorHelper, and opens the next screen chosen by helper's type. The field name
 * carries the IM name from the success handler into the asynchronous JMessage callbacks, so it
 * holds whatever the latest handler set.
 */
package com.elnenix.ok99.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.jpush.TagAliasOperatorHelper;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.UpdateManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetUerAppTags;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.UerAppTagsBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.LoginNetModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.ValidationCode;
import com.elnenix.ok99.utils.KeyboardUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseSingleActivity {
    private static final String TAG = "LoginActivity";

    @ViewById(R.id.spinner_login_type)
    NiceSpinner mViewSpinner;
    /**
     * Row holding the captcha input; its visibility alone decides whether onLoginClick compares
     * the typed code with mViewCheckView.
     */
    @ViewById(R.id.linear_yzm)
    LinearLayout linear_yzm;
    @ViewById(R.id.cet_login_account)
    ClearEditText mViewAccount;
    @ViewById(R.id.cet_login_password)
    ClearEditText mViewPassword;
    @ViewById(R.id.cv_login_auth_code)
    ValidationCode mViewCheckView;
    @ViewById(R.id.cet_login_auth_code)
    ClearEditText mViewAuthCode;

    @ViewById(R.id.wx)
    TextView wx;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;

    /**
     * One result field per login branch; userInfo is also read by registerJmessage, whichever
     * branch started the registration.
     */
    UserInfo userInfo;
    UserInfo_Company userInfoCompany;
    UserInfo_Teacher userInfoTeacher;
    LoginNetModel loginNetModel;
    List<UserType> mUserTypes;
    /**
     * IM user name built as a resource prefix plus the user id inside a success handler; it stays
     * "" or keeps an earlier value when the returned user type does not match the branch's check.
     */
    String name = "";

    @Override
    protected void onResume() {
        super.onResume();
        // isNeedCheck turns false once a permission result contains a denial, so returning from
        // the settings page does not trigger another request and dialog cycle.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }


    /**
     * 申请尚未授予的权限
     */
    private void checkPermissions(String... permissions) {
        // Only permissions still needing a request are passed on; an empty list means nothing is
        // requested and no result callback follows.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted or when the system says a rationale
            // should be shown, which is the case after an earlier denial.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Any single non-granted entry fails the whole set; an empty array, which the system
        // delivers when a request is interrupted, counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 系统请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for PERMISSON_REQUESTCODE are handled, since that is the only code
        // checkPermissions uses.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user must either refuse, which closes this
        // screen, or allow, which opens the app's system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle("城市定位权限");
        builder.setMessage("为了获取办学机构需要获取所在城市");
        // 拒绝, 关闭页面
        builder.setNegativeButton("拒绝",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton("允许",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI plus this app's package name makes the settings screen open this
        // app's detail page instead of the general app list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private boolean isNeedCheck = true;
    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult; both must use the
     * same value.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @AfterViews
    void initViewData() {
        //检测更新
        UpdateManager manager = new UpdateManager(this);
        // The update check runs every time the views are bound, before the login types are loaded.
        manager.checkApkVersion();

        //登录账号类型
        mUserTypes = UserTypeModel.getInstance().getLoginUserTypeList(this);

        //密码框回车
        mViewPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the password keyboard runs the same path as the login button,
                // with a null view, which onLoginClick never reads.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginClick(null);
                    return true;
                }
                return false;
            }
        });

        //初始化登录类型选择器
        mViewSpinner.attachDataSource(mUserTypes);
    }


    @Click(R.id.btn_login_sure)
    void onLoginClick(View view) {
        // Four device probes run before any input is read; each returns true when it finds its
        // sign of an emulator (no Bluetooth, no light sensor, emulator build fields, an Intel or
        // AMD CPU).
        notHasBlueTooth();
        notHasLightSensorManager(this);
        isFeatures();
        checkIsNotRealPhone();

        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);

        //获取输入框的值
        int selectIndex = mViewSpinner.getSelectedIndex();
        // The spinner index addresses mUserTypes directly, so the spinner must hold the same list
        // in the same order as attached in initViewData.
        UserType userType = mUserTypes.get(selectIndex);
        String strAccount = mViewAccount.getText().toString().trim();
        String strPassword = mViewPassword.getText().toString().trim();

        //检查用户名输入
        if (!CheckInputModel.getInstance().checkAccountInput(strAccount)) {
            return;
        }

        //检查密码输入
        if (!CheckInputModel.getInstance().checkPwdInput(strPassword)) {
            return;
        }

        if (linear_yzm.getVisibility() == View.VISIBLE) {
            //判断验证码是否正确
            String strAuthCode = mViewAuthCode.getText().toString().trim();
            // The captcha comparison ignores case, so "aB3d" matches a displayed "AB3D".
            if (!mViewCheckView.isEqualsIgnoreCase(strAuthCode)) {
                ToastUtils.showLong(R.string.hint_var_code_error);
                return;
            }
        }

        //记录登录类型
        if (mViewSpinner.getSelectedIndex() == 0) {
            // Spinner index maps to helper type: 0 to 1, 1 to 4, 2 to 2, 3 to 3. For example,
            // index 1 stores 4, which the institution success handler later checks before opening
            // SelectInstitutionsActivity_. Any index above 3 leaves the previous type in place.
            helper.setType(1);
        } else if (mViewSpinner.getSelectedIndex() == 1) {
            helper.setType(4);
        } else if (mViewSpinner.getSelectedIndex() == 2) {
            helper.setType(2);
        } else if (mViewSpinner.getSelectedIndex() == 3) {
            helper.setType(3);
        }

        //发起登录请求
        if (mViewSpinner.getSelectedIndex() == 1) {//机构登录
            // Institution branch: the response is parsed as UserInfo_Company, and the loading
            // dialog is shown before the request and dismissed in the callbacks.
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_login);
            loginNetModel = new LoginNetModel(this);
            loginNetModel.loginWithAccount(LoginActivity.this, helper.getType(), strAccount, strPassword, userType.getType(), new OnHttpCallback<UserInfo_Company>() {
                @Override
                public void onSuccess(BaseDataResponse<UserInfo_Company> response) {
                    userInfoCompany = response.data;
                    if (userInfoCompany != null) {//初始化数据
                        //判断用户类型
                        int selectIndex = mViewSpinner.getSelectedIndex();
                        // The user type is read from the spinner as it stands when the response
                        // arrives, not when the request was sent.
                        UserType userType = mUserTypes.get(selectIndex);
                        userInfoCompany.setUserTpye(userType.getType());
                        // The account store is cleared first so that values from a previous
                        // account do not mix with the new ones.
                        AccountManager.getInstance().clear();//清除
                        ToastUtils.showLong(R.string.login_success);
                        if (TextUtils.equals(userInfoCompany.getUserTpye(), "4")) {//用户类型：机构
                            // For example, id 42 gives the jmessage_username_c prefix followed by
                            // "42"; this is the name used for JMessage login and registration.
                            name = getString(R.string.jmessage_username_c) + userInfoCompany.getId();
                            AccountManager.getInstance().setUserName(userInfoCompany.getUserName());
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setId("" + userInfoCompany.getId());
                            AccountManager.getInstance().setUserType(4);
                            AccountManager.getInstance().setAvator(userInfoCompany.getAvator());//设置头像
                        }
                        //登录Jmessage
                        JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // A result code of 0 means the JMessage login succeeded and the
                                // credentials are saved in helper; any other code triggers
                                // registerJmessage, which registers the name and then logs in
                                // again.
                                if (i == 0) {
                                    LogUtils.e("登陆Jpush成功");
                                    helper.setUserName(name);
                                    helper.setUserPW(getString(R.string.jmessage_password_new));
                                } else {
                                    LogUtils.e("登陆Jpush失败: " + s);
                                    registerJmessage(name);
                                }
                            }
                        });
                        // The tag request and the application-level login run right after the
                        // JMessage login call, without waiting for its result.
                        requestVersionInfo_(userInfoCompany);
                        EApplication.getInstance().onLogin_Company(userInfoCompany);
                        LoadDialogControl.getInstance().dismissDialog();
                        // Only helper type 4 leads to the next screen; the "class" extra tells
                        // SelectInstitutionsActivity_ which main screen the flow belongs to.
                        if (helper.getType() == 4) {
                            SelectInstitutionsActivity_.intent(LoginActivity.this).extra("class", "MainCompanyActivity").start();
                        }
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<UserInfo_Company> response) {
                    // The loading dialog is dismissed here so it does not stay up after a failed
                    // request.
                    LoadDialogControl.getInstance().dismissDialog();
                    return false;
                }
            });
        } else if (mViewSpinner.getSelectedIndex() == 2) {//教师登录
            // Teacher branch: same sequence as the institution branch, with the response parsed as
            // UserInfo_Teacher and the jmessage_username_j prefix.
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_login);
            loginNetModel = new LoginNetModel(this);
            loginNetModel.loginWithAccount(LoginActivity.this, helper.getType(), strAccount, strPassword, userType.getType(), new OnHttpCallback<UserInfo_Teacher>() {
                @Override
                public void onSuccess(BaseDataResponse<UserInfo_Teacher> response) {
                    userInfoTeacher = response.data;
                    if (userInfoTeacher != null) {//初始化数据
                        //判断用户类型
                        int selectIndex = mViewSpinner.getSelectedIndex();
                        UserType userType = mUserTypes.get(selectIndex);
                        userInfoTeacher.setUserTpye(userType.getType());
                        AccountManager.getInstance().clear();//清除
                        ToastUtils.showLong(R.string.login_success);
                        if (TextUtils.equals(userInfoTeacher.getUserTpye(), "2")) {//用户类型：教师
                            // The token is read from the "XDY" preferences under "DL_token", with
                            // "" if it was never stored. It replaces both the user name and the
                            // display name and becomes the AccountManager user name.
                            SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
                            String token = sp.getString("DL_token", "");//登录时的token
                            // Only whether the token is empty is logged, never its value.
                            Log.v("demo", "DL_token loaded, empty=" + TextUtils.isEmpty(token));
                            userInfoTeacher.setUserName(token);
                            userInfoTeacher.setName(token);
                            userInfoTeacher.setUserTpye("2");
                            name = getString(R.string.jmessage_username_j) + userInfoTeacher.getId();
                            AccountManager.getInstance().setUserName(token);
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setId("" + userInfoTeacher.getId());
                            AccountManager.getInstance().setUserType(2);
                        }
                        //登录Jmessage
                        JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    LogUtils.e("登陆Jpush成功");
                                    helper.setUserName(name);
                                    helper.setUserPW(getString(R.string.jmessage_password_new));
                                } else {
                                    LogUtils.e("登陆Jpush失败: " + s);
                                    registerJmessage(name);
                                }
                            }
                        });
                        // requestVersionInfo_c posts the tag request; with the type forced to "2"
                        // above, it uses the default BASE_URL2 and BASE_APP_KEY2 pair.
                        requestVersionInfo_c(userInfoTeacher);
                        EApplication.getInstance().onLogin_Teacher(userInfoTeacher);
                        LoadDialogControl.getInstance().dismissDialog();
                        // Only helper type 2 opens the teacher main screen.
                        if (helper.getType() == 2) {
                            Main_TeacherActivity_.intent(LoginActivity.this).start();
                        }
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<UserInfo_Teacher> response) {
                    LoadDialogControl.getInstance().dismissDialog();
                    return false;
                }
            });
        } else {//其余用户登录
            // All other spinner indexes (0 and 3) use this branch, parsed as plain UserInfo.
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_login);
            loginNetModel = new LoginNetModel(this);
            loginNetModel.loginWithAccount(LoginActivity.this, helper.getType(), strAccount, strPassword, userType.getType(), new OnHttpCallback<UserInfo>() {
                @Override
                public void onSuccess(BaseDataResponse<UserInfo> response) {
                    userInfo = response.data;
                    if (userInfo != null) {//初始化数据
                        //判断用户类型
                        int selectIndex = mViewSpinner.getSelectedIndex();
                        UserType userType = mUserTypes.get(selectIndex);
                        userInfo.setUserTpye(userType.getType());
                        AccountManager.getInstance().clear();//清除
                        ToastUtils.showLong(R.string.login_success);
                        // JMessage login, the tag request, the application login and the dialog
                        // dismissal all happen only when the type is "1". For other types, such as
                        // the index 3 type, none of these steps run here.
                        if (TextUtils.equals(userInfo.getUserTpye(), "1")) {//用户类型：学生
                            SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
                            String token = sp.getString("DL_token", "");//登录时的token
                            userInfo.setUserName(token);
                            userInfo.setName(token);
                            userInfo.setUserTpye("1");
                            name = getString(R.string.jmessage_username_s) + userInfo.getId();
                            AccountManager.getInstance().setUserName(token);
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setUserType(1);
                            //登录Jmessage
                            JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if (i == 0) {
                                        LogUtils.e("登陆Jpush成功");
                                        helper.setUserName(name);
                                        helper.setUserPW(getString(R.string.jmessage_password_new));
                                    } else {
                                        LogUtils.e("登陆Jpush失败: " + s);
                                        registerJmessage(name);
                                    }
                                }
                            });
                            requestVersionInfo(userInfo);
                            EApplication.getInstance().onLogin(userInfo);
                            LoadDialogControl.getInstance().dismissDialog();
                        }
                        // Helper type 1 opens institution selection; type 3 opens E_MAIL_Prove_
                        // with the whole userInfo object passed as the "userInfo_" extra.
                        if (helper.getType() == 1) {
                            SelectInstitutionsActivity_.intent(LoginActivity.this).start();
                        } else if (helper.getType() == 3) {
                            E_MAIL_Prove_.intent(LoginActivity.this).extra("userInfo_", userInfo).start();
                        }
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<UserInfo> response) {
                    LoadDialogControl.getInstance().dismissDialog();
                    return false;
                }
            });
        }
    }
    /**
     * Picks the tag endpoint by user type: BASE_URL2 and BASE_APP_KEY2 by default, the key-3 pair
     * for "3" and the key-4 pair for "4". When getUserName is null, getName is sent as the account
     * instead.
     */
    public void requestVersionInfo_c(final UserInfo_Teacher info_) {
        if (info_ == null) {
            return;
        }
        String baseUrl = Config.BASE_URL2;
        String appKey = Config.BASE_APP_KEY2;
        if (info_.getUserTpye().equals("3")) {
            appKey = Config.BASE_APP_KEY3;
            baseUrl = Config.BASE_URL3;
        } else if (info_.getUserTpye().equals("4")) {
            appKey = Config.BASE_APP_KEY4;
            baseUrl = Config.BASE_URL4;
        }
        GetUerAppTags m = new GetUerAppTags(appKey);
        if (info_.getUserName() == null) {
            m.setParams(info_.getName(), info_.getUserTpye(), appKey);
        } else {
            m.setParams(info_.getUserName(), info_.getUserTpye(), appKey);
        }
        HttpManager.getInstance().requestPost(this, baseUrl, m, new OnHttpCallback<List<UerAppTagsBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // Only a non-empty list is applied. The alias comes from the first item's user
                // type, and every item's tag goes into a HashSet, so duplicate tags collapse; for
                // example, tags a, b, a become {a, b}. The bean is then passed to handleAction
                // with action 2 and sequence 1.
                if (null != response && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> datas = response.data;

                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = datas.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    tagAliasBean.tags = new HashSet<String>();
                    for (UerAppTagsBean item : datas) {
                        tagAliasBean.tags.add(item.getTag());
                    }
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UerAppTagsBean>> response) {
                // Tag request failures are not handled here; the callback returns false and the
                // login flow continues regardless.
                return false;
            }
        });
    }
    /**
     * Institution variant. The default is already the key-3 pair, so the "3" branch changes
     * nothing and only "4" switches to BASE_URL4 and BASE_APP_KEY4. The institution login sets
     * type "4", so that pair is normally used.
     */
    public void requestVersionInfo_(final UserInfo_Company info_) {
        if (info_ == null) {
            return;
        }
        String baseUrl = Config.BASE_URL3;
        String appKey = Config.BASE_APP_KEY3;
        if (info_.getUserTpye().equals("3")) {
            appKey = Config.BASE_APP_KEY3;
            baseUrl = Config.BASE_URL3;
        } else if (info_.getUserTpye().equals("4")) {
            appKey = Config.BASE_APP_KEY4;
            baseUrl = Config.BASE_URL4;
        }
        GetUerAppTags m = new GetUerAppTags(appKey);
        if (info_.getUserName() == null) {
            m.setParams(info_.getName(), info_.getUserTpye(), appKey);
        } else {
            m.setParams(info_.getUserName(), info_.getUserTpye(), appKey);
        }
        HttpManager.getInstance().requestPost(this, baseUrl, m, new OnHttpCallback<List<UerAppTagsBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // Same tag handling as in requestVersionInfo_c: the first item supplies the alias
                // and all items' tags are deduplicated into one set.
                if (null != response && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> datas = response.data;

                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = datas.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    tagAliasBean.tags = new HashSet<String>();
                    for (UerAppTagsBean item : datas) {
                        tagAliasBean.tags.add(item.getTag());
                    }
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
     * Student and other-user variant, defaulting to BASE_URL and BASE_APP_KEY. It is also called
     * from registerJmessage with the userInfo field, which is null after institution or teacher
     * logins unless the other-users branch ran earlier; in that case the method returns at once.
     */
    public void requestVersionInfo(final UserInfo info_) {
        if (info_ == null) {
            return;
        }
        String baseUrl = Config.BASE_URL;
        String appKey = Config.BASE_APP_KEY;
        if (info_.getUserTpye().equals("3")) {
            appKey = Config.BASE_APP_KEY3;
            baseUrl = Config.BASE_URL3;
        } else if (info_.getUserTpye().equals("4")) {
            appKey = Config.BASE_APP_KEY4;
            baseUrl = Config.BASE_URL4;
        }
        GetUerAppTags m = new GetUerAppTags(appKey);
        if (info_.getUserName() == null) {
            m.setParams(info_.getName(), info_.getUserTpye(), appKey);
        } else {
            m.setParams(info_.getUserName(), info_.getUserTpye(), appKey);
        }
        HttpManager.getInstance().requestPost(this, baseUrl, m, new OnHttpCallback<List<UerAppTagsBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // Same tag handling as the other two variants, applied only when the response
                // carries a non-empty list.
                if (null != response && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> datas = response.data;

                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = datas.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    tagAliasBean.tags = new HashSet<String>();
                    for (UerAppTagsBean item : datas) {
                        tagAliasBean.tags.add(item.getTag());
                    }
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UerAppTagsBean>> response) {
                return false;
            }
        });
    }

    @Click(R.id.wx)
    void onWXClick(View view) {
        Login_WX_Activity_.intent(this).start();
    }

    @Click(R.id.btn_guide_find)
    void onGuideClick(View view) {
        User_Pwd_Find_.intent(this).start();
    }

    @Click(R.id.btn_registor)
    void onRegisterClick(View view) {
        RegistActivity_.intent(this).start();
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms shows the hint and records that time. A press at 11500
        // ms differs by 1500, which is not over 2000, so the home screen opens. A press at 12500
        // ms instead would show the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showShort(R.string.hint_again_exit);
            mExitTime = System.currentTimeMillis();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            // Starting the home launcher in a new task sends the app to the background without
            // finishing this activity.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    private void registerJmessage(final String name) {
        // Registers the IM name with the same password resource used for login. On code 0 it logs
        // in again and saves the credentials in helper only if that second login also succeeds.
        JMessageClient.register(name, getString(R.string.jmessage_password_new), new BasicCallback() {
            @Override
            public void gotResult(int s, String s1) {
                LogUtils.e("s=======1:", s + "，" + s1);
                switch (s) {
                    case 0://注册成功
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
                        // The tag request uses the userInfo field, not the object of the branch
                        // that called registerJmessage.
                        requestVersionInfo(userInfo);
                        break;
                    // Codes other than 0 are only logged; no further login or registration is
                    // attempted.
                    case 898001://用户名已存在
                        LogUtils.e(TAG, "用户名已存在");
                        break;
                    case 871301://密码格式错误
                        LogUtils.e(TAG, "密码格式错误");
                        break;
                    case 871304://密码错误
                        LogUtils.e(TAG, "密码错误");
                        break;
                    default:
                        LogUtils.e(TAG, "s: " + s1);
                        break;
                }
            }
        });
    }

    //没有蓝牙硬件或蓝牙名称为空时返回true（用于模拟器检测）
    public boolean notHasBlueTooth() {
        // getDefaultAdapter returns null when the device has no Bluetooth support.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            // 没有蓝牙硬件数据
            return true;
        else {
            if (TextUtils.isEmpty(bluetoothAdapter.getName()))
                //没有蓝牙硬件名称
                return true;
            else
                //有蓝牙硬件
                return false;
        }
    }

    //没有光传感器时返回true（用于模拟器检测）
    public static Boolean notHasLightSensorManager(Context context) {
        // getDefaultSensor returns null when no sensor of the requested type exists, which is the
        // only condition checked here.
        android.hardware.SensorManager sensorManager = (android.hardware.SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        android.hardware.Sensor sensor = sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_LIGHT);
        if (null == sensor) {
            //没有光传感器
            return true;
        } else {
            //有光传感器
            return false;
        }
    }

    //根据设备信息判断是否为模拟器
    public static boolean isFeatures() {
        // A match on any single build field is enough to return true. The "test-keys" check also
        // matches real devices running builds signed with test keys.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    //读取/proc/cpuinfo并转为小写
    public static String readCpuInfo() {
        String result = "";
        try {
            // Runs cat as a child process and reads its output line by line. The lines are joined
            // without separators and then lowercased; any IOException leaves the result as "".
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        return result;
    }

    //CPU信息包含intel或amd时视为模拟器
    public static boolean checkIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        // Uses substring matching on the lowercased text, so a line such as "vendor_id :
        // GenuineIntel" becomes "genuineintel" and returns true; an empty string from a failed
        // read returns false.
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        }
        return false;
    }
}
