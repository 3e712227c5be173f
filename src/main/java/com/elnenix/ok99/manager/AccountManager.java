/*
 * Holds the signed-in account for the whole app as one eagerly created singleton that registers
 * itself with the application when the class loads. Scalar values such as name, avatar, IM name
 * and user type are read and written straight through CacheManager on every call. The info objects
 * are kept in fields and filled from CacheManager the first time a getter finds the field null.
 * Login callbacks replace the held objects, while logout and clear drop them so that the next
 * getter call reloads them.
 */
package com.elnenix.ok99.manager;

import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.OnLoginListener;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

public class AccountManager implements OnLoginListener, OnLogoutListener {

    /**
     * Built during class initialisation from EApplication.getInstance(), so the application object
     * must already exist when this class is first used.
     */
    private static final AccountManager instance = new AccountManager(
            EApplication.getInstance());
    private final EApplication application;
    private String username;
    private String avator;
    private String imname;
    /**
     * The value -1 is overwritten by getUserType on every call; username, avator, imname and
     * usertype only mirror the last value read from CacheManager.
     */
    private int usertype = -1;
    private String id;
    private UserInfo userInfo;
    private UserInfo_Teacher userInfo_teacher;
    private UserInfo_Company userInfo_company;
    private UserBackLog userBackLog;
    private UserTrain userTrain;

    private AccountManager(EApplication application) {
        this.application = application;
    }

    public static AccountManager getInstance() {
        return instance;
    }

    static {
        // Static initializers run in textual order, so this line runs after the instance field
        // above is assigned; placing it first would pass null to addManager.
        EApplication.getInstance().addManager(instance);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInfo getUserInfo() {
        // A null field triggers a read from CacheManager. If the cache also has nothing, null is
        // returned and the next call asks the cache again; the other info getters below follow the
        // same pattern.
        if (userInfo == null) {
            userInfo = CacheManager.getInstance().getUserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo_Company getUserInfo_Company() {
        if (userInfo_company == null) {
            userInfo_company = CacheManager.getInstance().getUserInfo_Company();
        }
        return userInfo_company;
    }

    public void setUserInfo_Company(UserInfo_Company userInfo_company) {
        this.userInfo_company = userInfo_company;
    }

    public UserTrain getUserTrain() {
        if (userTrain == null) {
            userTrain = CacheManager.getInstance().getUserTrain();
        }
        return userTrain;
    }

    public void setUserTrain(UserTrain userTrain) {
        this.userTrain = userTrain;
    }

    public UserBackLog getUserBackLog() {
        if (userBackLog == null) {
            userBackLog = CacheManager.getInstance().getUserBackLog();
        }
        return userBackLog;
    }

    public void setUserBackLog(UserBackLog userBackLog) {
        this.userBackLog = userBackLog;
    }

    public void setUserName(String username) {
        // Writes only to CacheManager and leaves the username field as it is; the field is
        // refreshed on the next getUserName call. The other scalar setters behave the same way.
        CacheManager.getInstance().setUserName(username);
    }

    public String getUserName() {
        username = CacheManager.getInstance().getUserName();
        return username;
    }

    public void setAvator(String avator) {
        CacheManager.getInstance().setAvator(avator);
    }

    public String getAvator() {
        avator = CacheManager.getInstance().getAvator();
        return avator;
    }

    public void setImName(String im) {
        CacheManager.getInstance().setIMName(im);
    }

    public String getImName() {
        imname = CacheManager.getInstance().getIMName();
        return imname;
    }

    public void setUserType(int usertypr) {
        CacheManager.getInstance().setUserType(usertypr);
    }

    public int getUserType() {
        usertype = CacheManager.getInstance().getUserType();
        return usertype;
    }

    public void clear() {
        // Clears the cached store and the info objects held in these fields.
        CacheManager.getInstance().clear();
        userInfo = null;
        userInfo_teacher = null;
        userInfo_company = null;
        userBackLog = null;
        userTrain = null;
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        // Replaces the held object directly without writing it to CacheManager.
        this.userInfo = userInfo;
    }

    @Override
    public void onLogin_Teacher(UserInfo_Teacher userInfo_teacher) {
        this.userInfo_teacher = userInfo_teacher;
    }

    @Override
    public void onLogin_Company(UserInfo_Company userInfo_company) {
        this.userInfo_company = userInfo_company;
    }

    @Override
    public void onLogout(LogoutType type) {
        // Logout resets the info objects; the next getter call reloads each from CacheManager.
        userInfo = null;
        // Unlike clear, this leaves CacheManager as it is and does not use the logout type.
        userInfo_teacher = null;
        userInfo_company = null;
        userBackLog = null;
        userTrain = null;
    }
}
