/*
 * Settings screen that, once its views are bound, shows the app's version name from VersionModel
 * in tv_current_version.
 */
package com.elnenix.ok99.ui.activity;

import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.model.VersionModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置页面
 */
@EActivity(R.layout.activity_settings)
public class SettingsActivity extends BaseSingleActivity {
    @ViewById(R.id.tv_current_version)
    TextView currentVersion;
    VersionModel versionModel;

    @AfterViews
    void initViewData(){
        // The version text is filled once per view binding; nothing else on this screen updates
        // it.
        versionModel = new VersionModel(this);
        currentVersion.setText(versionModel.getAppVersionName());
    }

}
