/*
 * Opens the in-app web screen on the help address, titled with the app name. It fills a WebEntity
 * and passes it through WebActivity_'s intent builder.
 */
package com.elnenix.ok99.ui.model;

import android.app.Activity;

import com.elnenix.ok99.R;
import com.elnenix.ok99.module.http.HttpUrls;
import com.elnenix.ok99.ui.activity.WebActivity_;
import com.elnenix.ok99.ui.bean.local.WebEntity;

public class WebOpenModel extends BaseModel {

    public void openHelpWeb(Activity activity) {
        WebEntity webEntity = new WebEntity();
        webEntity.setUrl(HttpUrls.DYNAMIC_URL_HELP);
        webEntity.setTitle(activity.getString(R.string.app_name));
        startWebActivity(activity, webEntity);
    }

    private void startWebActivity(Activity activity, WebEntity webEntity) {
        WebActivity_.intent(activity)
                .webEntity(webEntity)
                .start();
    }
}
