/*
 * Runs the WeChat sign-in screen: a tap first checks the device for Bluetooth, a light sensor,
 * emulator build values and the CPU vendor, then stores the account type chosen in the spinner and
 * sends a WeChat authorization request. When the WX_DL preference reads "1", onResume consumes it
 * and posts the stored UnionId to the login service. A successful login leads to a profile fetch
 * by account type, then a JMessage login (or registration), a push tag request and the next
 * screen. AccountManager holds the account state that every step reads and rewrites, and the name
 * field carries the IM name into the async callbacks.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.jpush.TagAliasOperatorHelper;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuInfoParams;
import com.elnenix.ok99.module.http.params.GetTrainInfoParams;
import com.elnenix.ok99.module.http.params.GetUerAppTags;
import com.elnenix.ok99.module.http.params.Wx_User_LoginParams;
import com.elnenix.ok99.module.http.params.company.GetCompanyInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.UerAppTagsBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Activity whose layout and view bindings come from AndroidAnnotations; the login chain moves from
 * onLoginVxClick through onResume, Wx_User_Login and requestUserInfo, and each stage runs inside
 * asynchronous HTTP or JMessage callbacks.
 */
@EActivity(R.layout.login_wx)
public class Login_WX_Activity extends BaseSingleActivity {
    private static final String TAG = "Login_WX_Activity";

    /**
     * Spinner of login account types; its selected index, not the list content, decides the user
     * type set in onLoginVxClick.
     */
    @ViewById(R.id.spinner_login_type)
    NiceSpinner mViewSpinner;

    /**
     * Filled once in initViewData and handed to the spinner as its data source.
     */
    List<UserType> mUserTypes;

    @ViewById(R.id.wx)
    TextView wx;

    /**
     * IM user name built in requestUserInfo; the JMessage callbacks read this field when they run,
     * not when they are created, so they store whatever value it holds at that moment.
     */
    String name="";

    /**
     * Profile from the last student or coach fetch; registerJmessage also passes it to
     * requestVersionInfo, which returns at once when it is still null.
     */
    UserInfo userInfo;


    //企业实体
    UserInfo_Company userInfo_a;

    /**
     * Runs after the views are bound, so mViewSpinner is non-null here.
     */
    @AfterViews
    void initViewData() {
        //初始化账号类型
        mUserTypes = UserTypeModel.getInstance().getLoginUserTypeList(this);
        mViewSpinner.attachDataSource(mUserTypes);
    }

    /**
     * Starts WeChat login only when none of the four device checks reports a problem.
     */
    @Click(R.id.login)
    void onLoginVxClick(View view){

        //微信登录
        boolean b = notHasBlueTooth();//true无蓝牙设备
        // All four checks are assigned before the if, so each one runs on every tap, including the
        // process launch in readCpuInfo.
        boolean b1 = notHasLightSensorManager(Login_WX_Activity.this);//true无光感
        boolean b2 = isFeatures();//true是模拟器
        boolean b3 = checkIsNotRealPhone();//cpu架构
        // Any single true result blocks login and shows a toast; nothing is cleared or sent in
        // that case.
        if (b || b1 || b2 || b3) {
            ToastUtils.showLong("非法操作，请使用手机学习");
        } else {
            //清除账号
            AccountManager.getInstance().clear();
            // Index mapping: 0 gives type 1, 1 gives type 4 and 2 gives type 2. Any other index
            // sets no type after the clear.
            if (mViewSpinner.getSelectedIndex() == 0) {//学员
                AccountManager.getInstance().setUserType(1);
            }else if (mViewSpinner.getSelectedIndex() == 1){//企业
                AccountManager.getInstance().setUserType(4);
            }
            else if (mViewSpinner.getSelectedIndex() == 2){//教练
                AccountManager.getInstance().setUserType(2);
            }
            // The screens after WeChat (this one's answer, Login_WX_Bind) go on by the helper's type.
            helper.setType(AccountManager.getInstance().getUserType());
            setWXLogin();
        }

    }



    /**
     * Only sends the authorization request; the result is handled in onResume, once the WX_DL
     * preference reads "1".
     */
    private void setWXLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // When WeChat is missing, a toast is shown and no request goes out.
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for the snsapi_userinfo scope and sends a fixed state string with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            Toast.makeText(Login_WX_Activity.this, "您尚未安装微信", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Picks up the WeChat result each time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("WX_UnionId", Activity.MODE_PRIVATE);

        // Missing keys read as empty strings, so a missing UnionId is still sent as an empty
        // string.
        final String value = sharedPreferences.getString("UnionId", "");
        final String wx_dl = sharedPreferences.getString("WX_DL", "");
        String objStr = sharedPreferences.getString("UserInfo_object", "");

        // Only the exact value "1" triggers a login; any other value, including an empty one,
        // leaves the screen idle.
        if("1".equals(wx_dl)){

            SharedPreferences sharedPreferences1 = getSharedPreferences("WX_UnionId", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            // The flag is set to "2" and committed before the request, so a later onResume cannot
            // send the same login twice.
            editor.putString("WX_DL", "2");
            editor.commit();

            // The device id from TelephonyManager is appended to the stored object string; for
            // example, objStr "abc" and device id "123" become "abcimei=123".
            String DeviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            String imei = "imei="+DeviceId;
            Wx_User_Login(value,objStr+imei);//登录
        }
    }



    /**
     * 用户微信登录
     * @param UnionId
     * @param objStr
     */
    public void Wx_User_Login(final String UnionId, String objStr) {
        // The loading dialog stays up through the profile fetch; the requestUserInfo paths and
        // this method's onError dismiss it.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_login);//等待提示

        // The account type set in onLoginVxClick is sent as a decimal string, e.g. 4 becomes "4".
        String type = "" + AccountManager.getInstance().getUserType();

        final Wx_User_LoginParams params = new Wx_User_LoginParams();
        params.setParams(UnionId, type, objStr);

        //请求
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UserInfo> response) {
                // Re-reads the type at callback time and passes the server's user name on as the
                // account for the profile lookup.
                int type1 = AccountManager.getInstance().getUserType();
                requestUserInfo(type1, response.data.getUserName());

            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo> response) {
                // Every error closes the loading dialog, whatever its code.
                LoadDialogControl.getInstance().dismissDialog();

                // The code is compared as text, so this matches whether res holds the number
                // -10010 or the string "-10010"; only then does the bind screen open with the
                // UnionId.
                if(("-10010").equals(response.res+"")){

                    Login_WX_Bind_.intent(Login_WX_Activity.this).extra("UnionId",UnionId).start();
                }

                return false;
            }
        });
    }


    /**
     * Picks the profile service by type: 3 queries BASE_URL3, 4 queries BASE_URL4, and every other
     * value, including types 1 and 2 from the spinner, queries BASE_URL. Each success path
     * rebuilds AccountManager, logs in to JMessage, asks for push tags, reports the login to
     * EApplication and starts the next screen.
     */
    public void requestUserInfo(final int type, final String account) {

        // Read once, before any request, so the value is still known after the clear() that each
        // success path performs.
        final int UType = AccountManager.getInstance().getUserType();

        Log.v("demo", "type="+type);
        if (type == 3) {//教练登录
            final GetTrainInfoParams params = new GetTrainInfoParams();
            params.setParams(account);
            HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<UserInfo>() {
                @Override
                public void onSuccess(BaseDataResponse<UserInfo> response) {
                    // A null profile in a successful response does nothing at all, so the loading
                    // dialog stays open.
                    userInfo = response.data;

                    if (userInfo != null) {
                        // The user type is written twice; the second write leaves "1", so this
                        // branch takes the student path below.
                        userInfo.setUserTpye("" + UType);
                        userInfo.setUserName(account);
                        userInfo.setName(account);
                        userInfo.setUserTpye("1");
                        // The account is cleared and then rebuilt from the fetched profile, so
                        // values left from the WeChat step do not remain.
                        AccountManager.getInstance().clear();//清除账号
                        ToastUtils.showLong(R.string.login_success);
                        if (TextUtils.equals(userInfo.getUserTpye(), "1")) {//students
                            name = getString(R.string.jmessage_username_s) + userInfo.getId();

                            AccountManager.getInstance().setUserName(account);
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setUserType(1);

                        } else if (TextUtils.equals(userInfo.getUserTpye(), "3")) {//train
                            name = getString(R.string.jmessage_username_t) + userInfo.getId();
                            AccountManager.getInstance().setUserName(userInfo.getUserName());
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setId("" + userInfo.getId());
                            AccountManager.getInstance().setUserType(3);
                        }

                        // Logs in to JMessage with the name built above and a fixed password
                        // resource; a failed login falls back to registering that name.
                        JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // Result code 0 means the login worked; only then are the name and
                                // password kept on helper.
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

                        // Both calls run at once and do not wait for the JMessage login result.
                        requestVersionInfo(userInfo);
                        EApplication.getInstance().onLogin(userInfo);/*登陆完成*/
                        LoadDialogControl.getInstance().dismissDialog();

                        // Chooses the next screen by helper's type, which onLoginVxClick copied
                        // from the account type; types with no match here open no new screen.
                        if (helper.getType() == 1) {//学员
                            SelectInstitutionsActivity_.intent(Login_WX_Activity.this).start();
                        } else if (helper.getType() == 3) {//教练
                            MainInstitutionActivity_.intent(Login_WX_Activity.this).start();
                        }
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<UserInfo> response) {
                    LoadDialogControl.getInstance().dismissDialog();
                    return false;
                }
            });
        } else if (type == 4) {//企业
            // Company accounts use their own profile type and service, and their own tag method,
            // requestVersionInfo_.
            GetCompanyInfoParams params = new GetCompanyInfoParams();
            params.setParams(account);
            HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<UserInfo_Company>() {
                @Override
                public void onSuccess(BaseDataResponse<UserInfo_Company> response) {
                    userInfo_a = response.data;

                    if (userInfo_a != null) {
                        // The type captured before the request is stamped on the profile, so the
                        // "4" check below passes only when the stored type was 4.
                        userInfo_a.setUserTpye("" + UType);
                        AccountManager.getInstance().clear();//清除账号
                        ToastUtils.showLong(R.string.login_success);
                        if (TextUtils.equals(userInfo_a.getUserTpye(), "4")) {//company
                            name = getString(R.string.jmessage_username_c) + userInfo_a.getId();
                            AccountManager.getInstance().setUserName(userInfo_a.getUserName());
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setId("" + userInfo_a.getId());
                            AccountManager.getInstance().setUserType(4);

                            // The avatar is stored for company accounts only.
                            AccountManager.getInstance().setAvator(userInfo_a.getAvator());
                        }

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
                        // Asks for push tags for the company profile; the service is chosen by the
                        // profile's user type.
                        requestVersionInfo_(userInfo_a);
                        EApplication.getInstance().onLogin_Company(userInfo_a);/*登陆完成*/
                        LoadDialogControl.getInstance().dismissDialog();

                        if (helper.getType() == 4) {//企业
                            // Company users go to the same institution picker as students, with
                            // the extra "class" set to "MainCompanyActivity".
                            SelectInstitutionsActivity_.intent(Login_WX_Activity.this).extra("class", "MainCompanyActivity").start();
                        }
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<UserInfo_Company> response) {
                    LoadDialogControl.getInstance().dismissDialog();
                    return false;
                }
            });
        } else {//学员
            // Default branch; the profile's type comes from the captured UType, so type 2 matches
            // neither check below and name keeps its previous value.
            GetStuInfoParams params = new GetStuInfoParams();
            params.setParams(account);
            HttpManager.getInstance().requestPost(this, Config.BASE_URL, params, new OnHttpCallback<UserInfo>() {
                @Override
                public void onSuccess(BaseDataResponse<UserInfo> response) {
                    userInfo = response.data;

                    if (userInfo != null) {
                        // Stamps the captured type before the checks below read it.
                        userInfo.setUserTpye("" + UType);
                        AccountManager.getInstance().clear();//清除账号
                        ToastUtils.showLong(R.string.login_success);
                        // Only student profiles get the account name copied into their userName
                        // and name fields.
                        if (TextUtils.equals(userInfo.getUserTpye(), "1")) {//students
                            name = getString(R.string.jmessage_username_s) + userInfo.getId();
                            userInfo.setUserName(account);
                            userInfo.setName(account);
                            userInfo.setUserTpye("1");
                            AccountManager.getInstance().setUserName(account);
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setUserType(1);

                        } else if (TextUtils.equals(userInfo.getUserTpye(), "3")) {//train
                            name = getString(R.string.jmessage_username_t) + userInfo.getId();
                            AccountManager.getInstance().setUserName(userInfo.getUserName());
                            AccountManager.getInstance().setImName(name);
                            AccountManager.getInstance().setId("" + userInfo.getId());
                            AccountManager.getInstance().setUserType(3);
                        }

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
                        EApplication.getInstance().onLogin(userInfo);/*登陆完成*/
                        LoadDialogControl.getInstance().dismissDialog();

                        if (helper.getType() == 1) {//学员
                            SelectInstitutionsActivity_.intent(Login_WX_Activity.this).start();
                        } else if (helper.getType() == 3) {//教练
                            MainInstitutionActivity_.intent(Login_WX_Activity.this).start();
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



    //登陆成功获取tags
    public void requestVersionInfo(UserInfo userInfo) {
        // A null profile means no request, which keeps registerJmessage harmless when only a
        // company login has run.
        if (userInfo == null) {
            return;
        }
        String baseUrl = Config.BASE_URL;
        String appkey = Config.BASE_APP_KEY;
        // Service and app key default to BASE_URL and BASE_APP_KEY; type "3" switches to the URL3
        // pair and "4" to the URL4 pair.
        if (userInfo.getUserTpye().equals("3")) {
            appkey = Config.BASE_APP_KEY3;
            baseUrl = Config.BASE_URL3;
        } else if (userInfo.getUserTpye().equals("4")) {
            appkey = Config.BASE_APP_KEY4;
            baseUrl = Config.BASE_URL4;
        }
        GetUerAppTags params = new GetUerAppTags(appkey);
        // Uses the display name when userName is null, so the request always carries an account
        // field.
        if (userInfo.getUserName() == null) {
            params.setParams(userInfo.getName(), userInfo.getUserTpye(), appkey);
        } else {
            params.setParams(userInfo.getUserName(), userInfo.getUserTpye(), appkey);
        }


        //请求
        HttpManager.getInstance().requestPost(this, baseUrl, params, new OnHttpCallback<List<UerAppTagsBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // A null or empty list sends nothing to the push helper.
                if (response != null && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> data = response.data;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    // The action code 2 and the sequence 1 passed to handleAction below are read
                    // by TagAliasOperatorHelper.
                    tagAliasBean.action = 2;
                    // The alias comes from the first item only; the items' user types are not
                    // compared.
                    tagAliasBean.alias = data.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    // Tags go into a HashSet, so repeats collapse; for example, items tagged A, B,
                    // A give the set {A, B}.
                    tagAliasBean.tags = new HashSet<>();
                    for (UerAppTagsBean bean : data) {
                        tagAliasBean.tags.add(bean.getTag());
                    }
                    // Passes the application context, not the activity, to the helper.
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UerAppTagsBean>> response) {
                return false;
            }
        });
    }



    //极光im注册
    private void registerJmessage(final String name) {
        // Registers the name with the same fixed password used for login, so the login below can
        // use it straight away.
        JMessageClient.register(name, getString(R.string.jmessage_password_new), new BasicCallback() {
            @Override
            public void gotResult(int s, String er) {
                LogUtils.e("s=======1:" ,s + "，"+ er);
                // Only code 0 leads to a login and a tag request; each listed error code and any
                // other code is only logged.
                switch (s) {
                    case 0://success
                        LogUtils.e(TAG,"注册成功");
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
                        // Sends the tag request again using the userInfo field, which can be null
                        // after a company login and then sends nothing.
                        requestVersionInfo(userInfo);//注册成功后也注册tag
                        break;
                    case 871301:
                        LogUtils.e(TAG,"密码格式错误");
                        break;
                    case 871304:
                        LogUtils.e(TAG,"密码错误");
                        break;
                    case 898001:
                        LogUtils.e(TAG,"用户名已存在");
                        break;
                    default:
                        LogUtils.e(TAG,"s: " + er);
                }
            }
        });
    }



    //极光tags
    public void requestVersionInfo_(UserInfo_Company userInfo_a) {
        // Same flow as requestVersionInfo, but for company profiles.
        if (userInfo_a == null) {
            return;
        }
        // Unlike requestVersionInfo, the defaults here are BASE_URL3 and BASE_APP_KEY3, so a type
        // other than "3" or "4" still uses the URL3 service.
        String baseUrl = Config.BASE_URL3;
        String appkey = Config.BASE_APP_KEY3;
        if (userInfo_a.getUserTpye().equals("3")) {
            appkey = Config.BASE_APP_KEY3;
            baseUrl = Config.BASE_URL3;
        } else if (userInfo_a.getUserTpye().equals("4")) {
            appkey = Config.BASE_APP_KEY4;
            baseUrl = Config.BASE_URL4;
        }
        GetUerAppTags params = new GetUerAppTags(appkey);
        // Falls back to the display name when userName is null.
        if (userInfo_a.getUserName() == null) {
            params.setParams(userInfo_a.getName(), userInfo_a.getUserTpye(),appkey);
        } else {
            params.setParams(userInfo_a.getUserName(), userInfo_a.getUserTpye(),appkey);
        }


        //请求
        HttpManager.getInstance().requestPost(this, baseUrl, params, new OnHttpCallback<List<UerAppTagsBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UerAppTagsBean>> response) {
                // The reply is handled exactly as in requestVersionInfo: alias from the first
                // item, tags as a set.
                if (response != null && response.data != null && !response.data.isEmpty()) {
                    LogUtils.w("------------get tags ok!-------------");
                    List<UerAppTagsBean> data = response.data;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = data.get(0).getUserType();
                    tagAliasBean.isAliasAction = false;
                    tagAliasBean.tags = new HashSet<>();
                    for (UerAppTagsBean bean : data) {
                        tagAliasBean.tags.add(bean.getTag());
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
     * The wx text view opens the unbind screen; no device checks run first.
     */
    @Click(R.id.wx)
    void onWx_User_UnbindClick(View view){
        User_Unbind_WxActivity_.intent(Login_WX_Activity.this).start();
    }

    /**
     * Switches to the regular account login screen.
     */
    @Click(R.id.user_login)
    void onWXClick(View view){

        LoginActivity_.intent(Login_WX_Activity.this).start();

    }



    //判断是否有蓝牙设备
    public boolean notHasBlueTooth()
    {
        // getDefaultAdapter returns null when the device has no Bluetooth, so null counts as no
        // Bluetooth.
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if(ba == null)
        {
            return true;
        }
        else
        {
            // A present adapter with a null or empty name also counts as missing.
            String name = ba.getName();
            if(TextUtils.isEmpty(name))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    //判断是否有光感
    public static Boolean notHasLightSensorManager(Context context)
    {
        // Only the default light sensor is checked; null means the device has none.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if(null == sensor)
        {
            return true;
        }
        return false;
    }

    //判断是否为模拟器
    public static boolean isFeatures()
    {
        // Returns true when any single Build string test matches, such as a fingerprint starting
        // with "generic" or containing "test-keys".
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


    //读取cpu信息，失败时返回空串
    public static String readCpuInfo()
    {
        // Starts empty so that any IOException gives back an empty string.
        String result = "";
        try
        {
            // Runs cat as a child process instead of opening /proc/cpuinfo directly.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            // Lines are joined with no separator, so a search term can match across a line break.
            while((readLine = responseReader.readLine()) != null)
            {
                sb.append(readLine);
            }
            responseReader.close();
            // Lower-cased so that checkIsNotRealPhone can use plain lowercase substring tests.
            result = sb.toString().toLowerCase();
        }
        catch(IOException ex)
        {
        }
        return result;
    }

    /**
     * Flags the device when the CPU text names intel or amd; an empty read matches neither and so
     * returns false.
     */
    public static boolean checkIsNotRealPhone()
    {
        String cpuInfo = readCpuInfo();
        // These are plain substring tests, so "amd" matches wherever those three letters appear
        // anywhere in the joined text.
        if((cpuInfo.contains("intel") || cpuInfo.contains("amd")))
        {
            return true;
        }
        return false;
    }

}
