/*
 * Gives the app one facade over three caches built from the application: SettingsCache holds the
 * first-launch flag and the per-role user beans, UserCache holds user name, avatar, IM name and
 * user type, and CacheInDisk supplies the disk folders. The single instance is created eagerly and
 * handed to the application through addManager in a static block. As a login and logout listener
 * it stores each login's bean through the matching setter and writes null for UserInfo on logout.
 * Each getter reads back what its setter last stored in the same cache.
 */
package com.elnenix.ok99.manager;

import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.OnLoginListener;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.module.cache.CacheInDisk;
import com.elnenix.ok99.module.cache.SettingsCache;
import com.elnenix.ok99.module.cache.UserCache;
import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

import java.io.File;

/**
 * App 缓存管理器类
 */
public class CacheManager implements OnLoginListener, OnLogoutListener {

    /**
     * Static initialisers run in textual order, so this instance exists before the static block
     * below registers it.
     */
    private static final CacheManager instance = new CacheManager();

    /**
     * Instance fields initialise top to bottom, so application is already set when the three
     * caches below are constructed with it.
     */
    private final EApplication application = EApplication.getInstance();
    private final SettingsCache settingsCache = new SettingsCache(application);
    private final CacheInDisk cacheInDisk = new CacheInDisk(application);
    private final UserCache userCache = new UserCache(application);

    static {
        EApplication.getInstance().addManager(instance);
    }

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    @Override
    public void onLogin(UserInfo bean) {
        setUserInfo(bean);
    }

    @Override
    public void onLogin_Company(UserInfo_Company bean) {
        setUserInfo_Company(bean);
    }

    @Override
    public void onLogin_Teacher(UserInfo_Teacher bean) {
        setUserInfo_Teacher(bean);
    }

    @Override
    public void onLogout(LogoutType type) {
        setUserInfo(null);
    }

    public void setIsAppFirst(boolean value) {
        settingsCache.setIsAppFirst(value);
    }

    public boolean getIsAppFirst() {
        return settingsCache.getIsAppFirst();
    }

    public void setUserInfo(UserInfo userInfo) {
        settingsCache.setUserInfo(userInfo);
    }


    public UserInfo getUserInfo() {
        return settingsCache.getUserInfo();
    }

    public void setUserInfo_Company(UserInfo_Company userInfo) {
        settingsCache.setUserInfo_Company(userInfo);
    }

    public void setUserInfo_Teacher(UserInfo_Teacher userInfo) {
        settingsCache.setUserInfo_Teacher(userInfo);
    }

    public UserInfo_Teacher getUserInfo_Teacher() {
        return settingsCache.getUserInfo_Teacher();
    }


    public UserInfo_Company getUserInfo_Company() {
        return settingsCache.getUserInfo_Company();
    }


    public void setUserBackLog(UserBackLog userBackLog) {
        settingsCache.setUserBackLog(userBackLog);
    }


    public UserBackLog getUserBackLog() {
        return settingsCache.getUserBackLog();
    }


    public void setUserTrain(UserTrain userTrain) {
        settingsCache.setUserTrain(userTrain);
    }


    public UserTrain getUserTrain() {
        return settingsCache.getUserTrain();
    }


    /**
     * Name, avatar, IM name and user type live in UserCache rather than SettingsCache, so they are
     * the only values that clear() removes.
     */
    public void setUserName(String userName) {
        userCache.setUserName(userName);
    }


    public String getUserName() {
        return userCache.getUserName();
    }


    public void setAvator(String url) {
        userCache.setAvator(url);
    }


    public String getAvator() {
        return userCache.getAvator();
    }

    public void setIMName(String IMName) {
        userCache.setIMName(IMName);
    }


    public String getIMName() {
        return userCache.getIMName();
    }


    public void setUserType(int userType) {
        userCache.setUserType(userType);
    }


    public int getUserType() {
        return userCache.getUserType();
    }

    /**
     * These two folders are read by GallerFinalManager when it configures GalleryFinal, so they
     * must be usable by the time that manager loads.
     */
    public File getTakePhotoFolder() {
        return cacheInDisk.getImageSaveDir();
    }

    public File getEditPhotoCacheFolder() {
        return cacheInDisk.getImageCacheDir();
    }

    public File getApkFolder() {
        return cacheInDisk.getApkSaveDir();
    }

    public File getApkCacheFolder() {
        return cacheInDisk.getApkCacheDir();
    }

    public File getDownloadFolder() {
        return cacheInDisk.getDownloadSaveDir();
    }


    /**
     * Empties only UserCache; the settings flag and every bean kept in SettingsCache survive this
     * call.
     */
    public void clear() {
        userCache.clearAll();
    }


}
