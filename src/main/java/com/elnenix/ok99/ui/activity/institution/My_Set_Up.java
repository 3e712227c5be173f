/*
 * Settings screen that reuses the drawer click handler for its OK button. That button logs the
 * user out through the application as a user-initiated logout. Every other clicked view goes on to
 * the base class handler.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * The settings page of the "me" hubs: its OK button logs the user out.
 */
@EActivity(R.layout.my_set_up)
public class My_Set_Up extends BaseDrawerActivity {

    @Click(R.id.btn_ok)
    @Override
    public void onDrawerMenuClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            EApplication.getInstance().onLogout(OnLogoutListener.LogoutType.USER_DRIVING);
            return;
        }
        super.onDrawerMenuClick(view);
    }
}
