package com.elnenix.ok99.module.cache;

import android.app.Application;

/**
 * 描述 : 暂时存储登录信息的文件
 */

public class UserCache extends CacheInPrefrence {

    /**
     * 缓存文件的名称
     */
    public static final String USER_STORED_CACHE = "user_stored";
    /**
     * 登录用户的头像
     */
    public static final String AVATOR = "avator";
    /**
     * 用户的名称
     */
    public static final String USER_NAME = "user_name";

    /**
     * 用户登录的 im 名称
     */
    public static final String IM_NAME = "im_name";

    /**
     * 记录用户的类型
     */
    public static final String USER_TYPE = "user_type";

    public UserCache(final Application application) {
        // Stored in its own user_stored file, separate from the config settings.
        super(application, USER_STORED_CACHE);
    }

    /**
     * 设置头像
     *
     * @param avator 头像
     */
    public void setAvator(final String avator) {
        setString(AVATOR, avator);
    }

    /**
     * 获得头像
     * @return 头像
     */
    public String getAvator() {
        // The string getters return an empty string when the key has never been set.
        return getString(AVATOR, "");
    }

    /**
     * 设置用户名
     *
     * @param userName 用户名
     */
    public void setUserName(final String userName) {
        setString(USER_NAME, userName);
    }

    /**
     * 获得用户的用户名
     * @return
     */
    public String getUserName() {
        return getString(USER_NAME, "");
    }

    /**
     * 设置登录用户的im name，用于登录im的名称
     *
     * @param imName
     */
    public void setIMName(final String imName) {
        setString(IM_NAME, imName);
    }

    /**
     * 获得用户的imName
     *
     * @return
     */
    public String getIMName() {
        return getString(IM_NAME, "");
    }

    /**
     * 设置用户类型
     *
     * @param userType 用户类型
     */
    public void setUserType(final int userType) {
        setInt(USER_TYPE, userType);
    }

    /**
     * 获得用户类型
     *
     * @return 用户类型
     */
    public Integer getUserType() {
        // Returns -1 when no type has been stored; the int is boxed to Integer.
        return getInt(USER_TYPE, -1);
    }

    /**
     * 清除所有的缓存信息
     */
    public void clearAll() {
        // Clears this cache's user_stored preferences; SettingsCache data lives in a separate
        // file.
        clear();
    }

}
