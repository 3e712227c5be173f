/*
 * Stores app settings and the logged-in user's records in the preference file named by
 * CACHE_PREFRENCE_CONFIG. Setters and getters map key constants to values: the first-launch flag
 * is kept as a boolean. The user, company, training and to-do records are kept as Gson JSON
 * through setObject and getObject, so passing null to a setter clears that entry.
 */
package com.elnenix.ok99.module.cache;

import android.app.Application;

import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

/**
 * @desc 设置相关的缓存
 */
public class SettingsCache extends CacheInPrefrence {

    /**
     * 判断是否是第一次进入到此应用程序中
     */
    private static final String SETTINGS_IS_APP_FIRST = "app_first";
    /**
     * 用户信息
     */
    private static final String SETTINGS_USER_INFO = "user_info";
    /**
     * 企业用户信息
     */
    private static final String SETTINGS_USER_INFO_COMPANY = "userinfo_company";
    /**
     * 用户的培训信息
     */
    private static final String SETTINGS_USER_TRAIN = "user_train";

    /**
     * 用户的待办信息
     */
    private static final String SETTINGS_USER_BACK = "user_back_log";

    public SettingsCache(final Application application) {
        // Uses "config" as the file name, the same name that getSharedPreferences opens.
        super(application, CACHE_PREFRENCE_CONFIG);
    }

    public void setIsAppFirst(final boolean isAppFirst) {
        setBoolean(SETTINGS_IS_APP_FIRST, isAppFirst);
    }

    public boolean getIsAppFirst() {
        // Defaults to true, so a fresh install reads as a first launch until setIsAppFirst(false)
        // is stored.
        return getBoolean(SETTINGS_IS_APP_FIRST, true);
    }

    public void setUserInfo(final UserInfo entity) {
        setObject(SETTINGS_USER_INFO, entity);
    }

    public UserInfo getUserInfo() {
        // Returns null when nothing is stored, after a null was set, or when the stored JSON does
        // not parse.
        return getObject(SETTINGS_USER_INFO, UserInfo.class);
    }

    /**
     * 设置企业用户信息
     */
    public void setUserInfo_Company(final UserInfo_Company userInfo_company) {
        setObject(SETTINGS_USER_INFO_COMPANY, userInfo_company);
    }


    /**
     * 设置老师
     * @param userInfo_teacher
     */
    public void setUserInfo_Teacher(final UserInfo_Teacher userInfo_teacher){
        setObject(SETTINGS_USER_INFO_COMPANY, userInfo_teacher);
    }
    /**
     * @return 老师信息
     */
    public UserInfo_Teacher getUserInfo_Teacher(){
        return getObject(SETTINGS_USER_INFO_COMPANY, UserInfo_Teacher.class);
    }
    /**
     * @return 获得用户的企业信息
     */
    public UserInfo_Company getUserInfo_Company() {
        return getObject(SETTINGS_USER_INFO_COMPANY, UserInfo_Company.class);
    }

    public void setUserTrain(final UserTrain userTrain) {
        setObject(SETTINGS_USER_TRAIN, userTrain);
    }

    public UserTrain getUserTrain() {
        return getObject(SETTINGS_USER_TRAIN, UserTrain.class);
    }

    public void setUserBackLog(final UserBackLog userBackLog) {
        setObject(SETTINGS_USER_BACK, userBackLog);
    }

    public UserBackLog getUserBackLog() {
        return getObject(SETTINGS_USER_BACK, UserBackLog.class);
    }

}
