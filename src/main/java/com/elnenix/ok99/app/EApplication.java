package com.elnenix.ok99.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ActivityManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.LogManager;
import com.elnenix.ok99.manager.UmengManager;
import com.elnenix.ok99.manager.interf.manager.BaseManagerInterface;
import com.elnenix.ok99.manager.interf.manager.OnLoadedListener;
import com.elnenix.ok99.manager.interf.manager.OnLoginListener;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.manager.interf.manager.OnLowMemoryListener;
import com.elnenix.ok99.manager.interf.manager.OnTerminateListener;
import com.elnenix.ok99.manager.interf.manager.OnUnLoadListener;
import com.elnenix.ok99.manager.interf.ui.BaseUIListener;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: holds the managers of manager/ and hands them the app's events (login, logout,
 * loaded, low memory, terminate), and keeps the UI listeners that screens register.
 */
public class EApplication extends Application {

    private static EApplication instance;

    private final List<Object> managers = new ArrayList<>();
    private final Map<Class<? extends BaseUIListener>, List<BaseUIListener>> uiListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public EApplication() {
        // Managers read the instance in their static initializers, so it is set before onCreate.
        instance = this;
    }

    public static EApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Each manager registers itself through addManager when its class is first used; a later
        // application instance in the same process (as under tests) gets them registered here.
        addManager(LogManager.getInstance());
        addManager(CacheManager.getInstance());
        addManager(AccountManager.getInstance());
        addManager(ActivityManager.getInstance());
        addManager(HttpManager.getInstance());
        addManager(ImageLoaderManager.getInstance());
        addManager(UmengManager.getInstance());
        addManager(GallerFinalManager.getInstance());
    }

    public void addManager(Object manager) {
        if (manager instanceof BaseManagerInterface && !managers.contains(manager)) {
            managers.add(manager);
        }
    }

    private <T> List<T> getManagers(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (Object manager : managers) {
            if (clazz.isInstance(manager)) {
                list.add(clazz.cast(manager));
            }
        }
        return list;
    }

    public void onLogin(UserInfo userInfo) {
        for (OnLoginListener listener : getManagers(OnLoginListener.class)) {
            listener.onLogin(userInfo);
        }
    }

    public void onLogin_Company(UserInfo_Company userInfo) {
        for (OnLoginListener listener : getManagers(OnLoginListener.class)) {
            listener.onLogin_Company(userInfo);
        }
    }

    public void onLogin_Teacher(UserInfo_Teacher userInfo) {
        for (OnLoginListener listener : getManagers(OnLoginListener.class)) {
            listener.onLogin_Teacher(userInfo);
        }
    }

    public void onLogout(OnLogoutListener.LogoutType type) {
        for (OnLogoutListener listener : getManagers(OnLogoutListener.class)) {
            listener.onLogout(type);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void onLoaded() {
        loaded = true;
        for (OnLoadedListener listener : getManagers(OnLoadedListener.class)) {
            listener.onLoaded();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (OnLowMemoryListener listener : getManagers(OnLowMemoryListener.class)) {
            listener.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        for (OnTerminateListener listener : getManagers(OnTerminateListener.class)) {
            listener.onTerminate();
        }
        super.onTerminate();
    }

    public <T extends BaseUIListener> void addUIListener(Class<T> clazz, T listener) {
        List<BaseUIListener> list = uiListeners.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            uiListeners.put(clazz, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public <T extends BaseUIListener> void removeUIListener(Class<T> clazz, T listener) {
        List<BaseUIListener> list = uiListeners.get(clazz);
        if (list != null) {
            list.remove(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseUIListener> Collection<T> getUIListeners(Class<T> clazz) {
        List<BaseUIListener> list = uiListeners.get(clazz);
        if (list == null) {
            return Collections.emptyList();
        }
        // A copy, so a listener may remove itself while the caller iterates.
        return new ArrayList<>((List<T>) (List<?>) list);
    }

    public void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Closes the app: the managers unload (the activity manager finishes every screen).
     */
    public void requestToClose() {
        for (OnUnLoadListener listener : getManagers(OnUnLoadListener.class)) {
            listener.onUnload();
        }
        loaded = false;
    }
}
