/*
 * Runs the app-update flow for the Activity given at construction, which every call uses. It
 * formats the installed version name, shows an update dialog built from a VersionInfo, and, when
 * the dialog's button is tapped, downloads the APK into the cache's APK folder. Download progress
 * is shown in that same dialog, which is cancelled on success or error, and a non-empty downloaded
 * file is handed to the installer.
 */
package com.elnenix.ok99.ui.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.toolsfinal.ApkUtils;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.VersionInfo;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.NormalAppDialog;
import com.elnenix.ok99.utils.AppUtils;

import java.io.File;

public class VersionModel {

    private Activity activity;

    public VersionModel(Activity activity) {
        this.activity = activity;
    }

    public String getAppVersionName() {
        // Prefixes the installed version name, so "1.2.0" becomes "v1.2.0".
        return "v".concat(AppUtils.getAppVersionName(activity));
    }

    public void showVersionInfoDialog(VersionInfo versionInfo) {

        // Only the exact string "1" marks a forced update; null or any other value counts as
        // optional, since TextUtils.equals accepts nulls.
        boolean isForceUpdate = TextUtils.equals("1", versionInfo.getIsForceUpdate());

        final String url = versionInfo.getVersionUrl();

        UseDialogControl.getInstance().showAppUpdateDialog(activity, versionInfo.getVersionInfo(), isForceUpdate, new NormalAppDialog.OnAppBtnClickL() {
            @Override
            public void onAppBtnClick(final NormalAppDialog dialog) {
                downloadApp(dialog, url);
            }
        });
    }

    public void downloadApp(final NormalAppDialog dialog, String url) {

        dialog.setDialogTitle(R.string.hint_download);

        final File apkFolder = CacheManager.getInstance().getApkFolder();

        HttpManager.getInstance().requestDownload(activity, url, apkFolder.getAbsolutePath(), new OnHttpCallback<File>() {
            @Override
            public void onSuccess(BaseDataResponse<File> response) {

                dialog.cancel();

                File downloadFile = response.data;
                // Installs only when the download left an existing, non-empty regular file;
                // otherwise nothing happens after the dialog closes.
                if (downloadFile.exists() && downloadFile.isFile() && downloadFile.length() > 0) {
                    ApkUtils.install(activity, downloadFile);
                }
            }

            @Override
            public void downloadProgress(long totalSize, long currentSize, float progress, long networkSpeed) {
                // Progress is scaled by 100 and truncated by the int cast, so 0.425 shows as 42.
                dialog.setProgress((int) (progress * 100f));
            }

            @Override
            public boolean onError(BaseDataResponse<File> errorResponse) {
                dialog.cancel();
                return false;
            }
        });
    }
}
