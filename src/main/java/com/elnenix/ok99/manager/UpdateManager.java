/*
 * Asks the server for the latest app version, shows an update dialog when it is newer, downloads
 * the APK on a worker thread and starts the system installer. Control runs checkApkVersion, then
 * requestUpdata, then onSuccess, showUpdataInfo and showUpdateDialog; the download button then
 * calls downloadApk, whose runnable posts message codes to mHandler, and DOWN_OVER leads to
 * installApk. The worker thread and the handler share progress, interceptFlag and the static
 * updateInfo. Build an instance on a thread with a Looper, normally the main thread, because the
 * Handler field binds to the constructing thread.
 */
package com.elnenix.ok99.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AppVersionCheckParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.UpdateInfo;
import com.elnenix.ok99.utils.ToastUtils;
import com.elnenix.ok99.utils.VersionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import rx.subscriptions.CompositeSubscription;

/**
 * 更新
 */
public class UpdateManager {
    /**
     * Message codes handled by mHandler; FILE_INCOMPLETE below is a further code.
     */
    private static final int NEW_VERSION = 0x000; // 新版本
    private static final int DOWN_UPDATE = 0x001; // 更新状态
    private static final int DOWN_OVER = 0x002; // 更新完成
    private static final int ERROR = 0x003; // 更新失败
    public static final String FILE_VHOME = Config.DIR_NAME_PATH;
    /**
     * The download directory; it ends with File.separator, which deleteAllFiles relies on for its
     * path comparison.
     */
    public static String mPath = FILE_VHOME + "apk" + File.separator;
    public static final int FILE_INCOMPLETE = 5;

    private Context mContext;/* 上下文 */
    private Dialog dialog;/* 更新对话框 */
    private ProgressBar mProgress;
    private TextView tvContent;
    private View btLayout;
    private Button btnLater;
    private Button btnDownload;
    private Button btnCancel;
    private View rlProgress;
    /**
     * Percentage written by the download thread and read by the handler on DOWN_UPDATE.
     */
    private int progress;/* 进度 */
    private Thread downLoadThread;/* 更新线程 */
    /**
     * Set by the cancel button and checked after each chunk; once true it stays true for this
     * instance.
     */
    private boolean interceptFlag = false;/* 用户取消 */
    /**
     * Static, so the value from the latest check is shared by every instance.
     */
    public static UpdateInfo updateInfo;
    private LinearLayout llTitle;
    private String mFileName;
    private boolean isChangeUrl;
    private CompositeSubscription mCompositeSubscription;

    public UpdateManager(Context context, boolean isChangeUrl) {
        this.mContext = context;
        this.isChangeUrl = isChangeUrl;
    }

    /**
     * Defaults isChangeUrl to true.
     */
    public UpdateManager(Context context) {
        this(context, true);
    }

    /**
     * 获取文件的md5
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;

        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 keeps the value non-negative, so no minus sign appears in the hex.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return value;
    }

    /**
     * 外部调用
     */
    public void checkApkVersion() {
        requestUpdata();
    }

    /**
     * 网络请求
     */
    private void requestUpdata() {
        AppVersionCheckParams checkParams = new AppVersionCheckParams();
        // Sends the fixed value "1" with the installed version name from VersionUtil.
        checkParams.setParams("1", VersionUtil.getVersion(mContext));
        HttpManager.getInstance().requestPost(this, checkParams, new OnHttpCallback<UpdateInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UpdateInfo> response) {
                try {
                    // Stored statically so the dialog and the download runnable read the same
                    // info.
                    updateInfo = response.data;
                    String newVersion = updateInfo.Version;
                    String oldVersion = VersionUtil.getVersion(mContext);
                    // A null or empty server version ends the check with no dialog.
                    if (null == newVersion || newVersion.equals("")) {
                        return;
                    }
                    // Only a comparison result of exactly 1 opens the dialog; any other result
                    // does nothing.
                    int result = VersionUtil.versionComparison(newVersion, oldVersion);
                    if (1 == result) {
                        showUpdataInfo(updateInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UpdateInfo> response) {
                return false;
            }
        });
    }

    /**
     * 更新弹窗
     */
    public void showUpdataInfo(UpdateInfo updateInfo) {
        UpdateManager.updateInfo = updateInfo;
        // Version "2.1.0" gives the file name "99yunzhi2.1.0.apk", which the download, the error
        // path and the install all rebuild with mPath.
        mFileName = "99yunzhi" + UpdateManager.updateInfo.Version + ".apk";
        showUpdateDialog();
    }

    /**
     * 更新对话框
     */
    public void showUpdateDialog() {
        // A dialog cannot be shown on a finishing Activity's window, so this returns early
        // instead.
        if ((mContext instanceof Activity) && ((Activity) mContext).isFinishing()) {
            return;
        }

        // Stops a second check from stacking another dialog on the visible one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        try {
            dialog = new Dialog(mContext);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View v = inflater.inflate(R.layout.update_dialog, null);

            llTitle = (LinearLayout) v.findViewById(R.id.ll_title);
            mProgress = (ProgressBar) v.findViewById(R.id.pb_update_dialog);
            tvContent = (TextView) v.findViewById(R.id.tv_content_update_dialog);
            tvContent.setText(updateInfo.UpdateContent);
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

            rlProgress = v.findViewById(R.id.rl_progress);
            btnLater = (Button) v.findViewById(R.id.btn_later_update_dialog);
            // A forced update hides "later", leaving download or cancel, and cancel exits the app.
            btnLater.setVisibility(updateInfo.is_force ? View.GONE : View.VISIBLE);
            btnDownload = (Button) v.findViewById(R.id.btn_download_update_dialog);
            btnCancel = (Button) v.findViewById(R.id.btn_cancel_update_dialog);
            btLayout = v.findViewById(R.id.bt_layout);

            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title_update_dialog);
            tvTitle.setText(mContext.getString(R.string.find_new_version) + "V" + updateInfo.Version);
            TextView tvUpdateTime = (TextView) v.findViewById(R.id.updata_time_tv);
            tvUpdateTime.setText(mContext.getString(R.string.release_time) + ":" + updateInfo.DateTime);

            btnLater.setOnClickListener(clickListener);
            btnDownload.setOnClickListener(clickListener);
            btnCancel.setOnClickListener(clickListener);

            // Android requires the window feature to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(v);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // A context that is not an Activity throws ClassCastException here; the catch below
            // swallows it and no dialog is shown.
            int windowWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            // 90% of the screen width, e.g. 1080 pixels gives 972.
            int ww = windowWidth * 9 / 10;
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = ww;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;

            dialog.getWindow().setAttributes(layoutParams);
            // Back and outside touches cannot close it, so only the buttons end the dialog.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------内部逻辑-----------------

    private void downloadApk() {
        File localfile = new File(mPath);
        if (!localfile.exists()) {
            // mkdirs creates any missing parent directories as well.
            localfile.mkdirs();
        }
        // 启动新线程下载软件
        downLoadThread = new Thread(mdownApkRunnable);
        // Runs off the main thread, where Android forbids network access.
        downLoadThread.start();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {

                URL url = new URL(updateInfo.ApkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length.
                int length = conn.getContentLength();
                File mfile = new File(mPath + mFileName);
                // A file already on disk with exactly the server's length counts as complete and
                // goes straight to install without downloading.
                if (mfile.exists() && mfile.length() == length) {
                    conn.disconnect();
                    mHandler.obtainMessage(DOWN_OVER).sendToTarget();
                    return;
                }
                if (mfile.exists() && mfile.length() != length) {
                    // A size mismatch only shows a warning; the code below then downloads a fresh
                    // copy.
                    mHandler.obtainMessage(FILE_INCOMPLETE).sendToTarget();
                }
                // 下载前先删除下载目录下与本次安装包同名的文件
                deleteAllFiles(new File(mPath));
                File file = new File(mPath + mFileName);
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);

                int count = 0;
                byte[] buf = new byte[1024];
                do {
                    int numRead = is.read(buf);
                    count += numRead;
                    // Integer percentage, e.g. 512000 of 1024000 bytes gives 50.
                    progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // At end of stream read returns -1, so progress is forced to 100 and DOWN_OVER
                    // triggers the install.
                    if (numRead <= 0) {
                        progress = 100;
                        mHandler.sendEmptyMessage(DOWN_UPDATE);
                        // 下载完成通知安装
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, numRead);
                } while (!interceptFlag);// 点击取消停止下载

                // After a cancel the partial file is removed.
                if (interceptFlag) {
                    mfile = new File(mPath + mFileName);
                    if (mfile.exists()) {
                        mfile.delete();
                    }
                }
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Every failure sends ERROR, whose handler deletes the file and shows the buttons
                // again.
                mHandler.sendEmptyMessage(ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(ERROR);
            } catch (Exception e) {
                mHandler.sendEmptyMessage(ERROR);
            }
        }
    };

    /**
     * Runs on the Looper of the constructing thread; every view update from the download happens
     * here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEW_VERSION:
                    showUpdateDialog();
                    break;
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    // The dialog is closed and cleared before the installer starts.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    installApk();
                    break;
                case ERROR:
                    // Drops a possibly partial file and brings back the later and download buttons
                    // so the user can retry.
                    File mFile = new File(mPath + mFileName);
                    if (mFile.exists()) {
                        mFile.delete();
                    }
                    ToastUtils.showShort(mContext.getResources().getString(R.string.please_retry_it_when_server_is_unreachable));
                    btnLater.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.VISIBLE);
                    break;
                case FILE_INCOMPLETE:
                    ToastUtils.showShort(mContext.getResources().getString(R.string.apk_file_is_broken));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 安装apk
     */
    private void installApk() {
        // Does nothing if the file is gone, for example after an ERROR deleted it.
        File apkfile = new File(mPath + mFileName);
        if (!apkfile.exists()) {
            return;
        }
        getMd5ByFile(apkfile);

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may be a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.elnenix.ok99.fileprovider", apkfile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(i);
    }


    /**
     * 监听器
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 下载
                case R.id.btn_download_update_dialog:
                    // Switches the dialog from buttons to the progress bar before starting the
                    // download.
                    rlProgress.setVisibility(View.VISIBLE);
                    btLayout.setVisibility(View.GONE);
                    btnLater.setVisibility(View.GONE);
                    btnDownload.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    downloadApk();
                    break;

                // 取消下载
                case R.id.btn_cancel_update_dialog:
                    // Closes the dialog and raises the flag so the worker loop stops after its
                    // current chunk.
                    dialog.dismiss();
                    dialog = null;
                    interceptFlag = true;
                    // For a forced update, cancelling exits the app: analytics is closed, the
                    // application is asked to close, and the process is killed.
                    if(updateInfo.is_force){
                        // Umeng 统计策略
                        MobclickAgent.onKillProcess(mContext);

                        EApplication.getInstance().requestToClose();

                        // 结束当前进程
                        android.os.Process.killProcess(android.os.Process.myPid());
                        // 完全关闭应用程序
                        System.exit(0);
                    }
                    break;
                // 下一次再说
                case R.id.btn_later_update_dialog:
                    // For a forced update, "later" also exits the app; otherwise it just closes
                    // the dialog.
                    if (updateInfo.is_force) {
                        // 友盟统计 策略  关闭
                        MobclickAgent.onKillProcess(mContext);

                        EApplication.getInstance().requestToClose();

                        // 结束当前进程
                        android.os.Process.killProcess(android.os.Process.myPid());
                        // 完全关闭应用程序
                        System.exit(0);
                    } else {
                        // dialog may already be null after an earlier dismiss.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                    break;

            }
        }

    };

    // 删除下载目录下与本次安装包同名的文件
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                // A child's path is the directory path plus separator plus name, so it matches
                // mPath + mFileName only for the current APK file.
                if (f.getPath().equals(mPath + mFileName)) {
                    if (f.isDirectory()) { // 判断是否为文件夹
                        deleteAllFiles(f);
                    } else {
                        if (f.exists()) { // 判断是否存在
                            try {
                                // File.delete reports failure by returning false, which is ignored
                                // here.
                                f.delete();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
