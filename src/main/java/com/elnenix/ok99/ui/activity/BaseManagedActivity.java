/*
 * Lifecycle forwarder: every screen reports each lifecycle callback to the single ActivityManager.
 * The report comes after the framework's own handling, except on destroy, where the manager is
 * told first. Permission results go to PermissionsInternal with this screen as the callback
 * receiver; the granted and denied callbacks are empty here so that subclasses can override them.
 * LoginHelper wraps a private preferences file.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elnenix.ok99.manager.ActivityManager;
import com.elnenix.ok99.ui.permission.PermissionsInternal;

import java.util.List;

/**
 * Base of every screen: reports the activity's life to the ActivityManager, hands permission
 * results to PermissionsInternal, and keeps the IM log-in that the log-in screens save.
 */
public class BaseManagedActivity extends AppCompatActivity implements PermissionsInternal.PermissionCallbacks {

    /**
     * Created in onCreate, so it is null in anything that runs before that.
     */
    protected LoginHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new LoginHelper(this);
        ActivityManager.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityManager.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityManager.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Reported before super.onDestroy, so the manager sees the activity before the framework
        // tears it down.
        ActivityManager.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityManager.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this screen as the PermissionCallbacks receiver for the outcome.
        PermissionsInternal.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * The title bar's back button.
     */
    public void onBackClick(View v) {
        finish();
    }

    /**
     * The IM account of the last log-in and the role chosen for it, kept in the preferences.
     */
    public static class LoginHelper {

        /**
         * All values live in the app-private "im_login" file. Writes use apply, so they are
         * asynchronous and a failure is not reported.
         */
        private final SharedPreferences preferences;

        public LoginHelper(Context context) {
            preferences = context.getSharedPreferences("im_login", Context.MODE_PRIVATE);
        }

        public void setType(int type) {
            preferences.edit().putInt("type", type).apply();
        }

        public int getType() {
            // 0 when no role has been saved yet.
            return preferences.getInt("type", 0);
        }

        public void setUserName(String userName) {
            preferences.edit().putString("user_name", userName).apply();
        }

        public void setUserPW(String password) {
            preferences.edit().putString("user_pw", password).apply();
        }
    }
}
