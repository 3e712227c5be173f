/*
 * Shows the chapters of one selected course as an expandable list and opens a chapter for study
 * when it is tapped. On becoming visible it loads the list once, after a short delay, then keeps
 * only finished or only unfinished chapters and sub-items according to mType and expands every
 * group. A tap stores the chapter in userChapter, makes sure camera permission is granted, then
 * runs two requests in sequence: course settings first, then the chapter content. The study screen
 * opens only if the device checks pass, and a loading dialog stays up from the first request until
 * the last one answers.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuChapterContentParams;
import com.elnenix.ok99.module.http.params.GetStuCourseOptionParams;
import com.elnenix.ok99.module.http.params.ListCourseChaptersParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.study.CourseStudyActivity_;
import com.elnenix.ok99.ui.activity.study.CourseStudyTextActivity_;
import com.elnenix.ok99.ui.adapter.CourseChapterAdapter;
import com.elnenix.ok99.ui.bean.UserChapter;
import com.elnenix.ok99.ui.bean.UserChapterContent;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.view.decoration.classic.RecyclerSpace;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.PermissionUtils;
import com.elnenix.ok99.utils.RegexUtils;
import com.elnenix.ok99.utils.SystemUtil;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * 课程-课程章节列表
 */
@EFragment(R.layout.layout_refresh_list)
public class CourseChaptersFragment extends BaseRefreshFragment<UserChapter> {

    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult acts only on
     * results that carry this code.
     */
    private static final int REQUEST_CODE = 1001;
    @FragmentArg
    String mType; // 1：已完成课程 0：进行中课程
    @FragmentArg
    UserClass mUserClass;
    @FragmentArg
    UserCourse mUserCourse;
    RecyclerView recyclerView;
    /**
     * The chapter tapped last. The permission callback reads it after the prompt closes, so it
     * must be set before the prompt is shown.
     */
    UserChapter userChapter;
    String userName;

    @AfterViews
    void initViewData() {
        // Taken once after the views are bound; every request in this class sends this name.
        this.userName = AccountManager.getInstance().getUserName();
    }

    @Override
    public BaseQuickAdapter<UserChapter, BaseViewHolder> onCreateQuickAdapter() {
        // Only pull-down refresh is enabled here.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshLayout.getRefreshableView();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 课程-课程章节列表-查看已选课程详情
                userChapter = (UserChapter) adapter.getItem(position);
                // Chapters open only with camera permission. Without it, the system prompt is
                // shown and the rest of the flow continues in onRequestPermissionsResult.
                if (!PermissionUtils.checkCamerPeimission(getActivity())) {
                    requestPermissions(
                            new String[]{android.Manifest.permission.CAMERA},
                            REQUEST_CODE);
                } else {
                    requestCourseOption(userChapter);
                }
            }
        });
        // The adapter starts empty; rows arrive through onRefreshSuccess after the first load.
        ArrayList<UserChapter> arrayList = new ArrayList<>();
        return new CourseChapterAdapter(arrayList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull
                                                   String[] permissions,
                                           @NonNull
                                                   int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array means the prompt was cancelled, so it is treated the
            // same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Continues with the chapter saved when the row was tapped.
                requestCourseOption(userChapter);
            } else {
                Toast.makeText(getActivity(), "cancel", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration builListdDecoration(Activity activity) {
        return new RecyclerSpace(0);
    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean invokeInResume) {
        // Loads only the first time the page becomes visible while isLoaded is false. The 500 ms
        // delay runs the refresh after the current frame.
        if (visibleToUser && !isLoaded) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRefresh(true);
                }
            }, 500);
        }
    }

    @Override
    public void onDownRefresh(int page, int rows) {
        // Pull-down and load-more both issue the same request; only the isRefresh flag differs.
        requestChoiceCourseChapters(page, rows, true);
    }

    @Override
    public void onUpLoadMore(int page, int rows) {
        requestChoiceCourseChapters(page, rows, false);
    }

    /**
     * (学生)已选课程-查询课程所有章节
     */
    void requestChoiceCourseChapters(int page, int rows, final boolean isRefresh) {
        // Builds a readable description of the device (brand, model, language, OS version, IMEI,
        // product) and sends it to the server with the request.
        String model = "手机厂商：" + SystemUtil.getDeviceBrand() + " 手机型号：" + SystemUtil.getSystemModel()
                + " 手机当前系统语言：" + SystemUtil.getSystemLanguage() + " Android系统版本号：" + SystemUtil.getSystemVersion()
                + " 手机IMEI：" + SystemUtil.getIMEI(getContext()) + " 产品名称：" + SystemUtil.getPRODUCT();
        String type = this.mType; // 1：已完成课程 0：进行中课程
        // The value "1" is sent to the server as "-1"; mType keeps "1", so the answer is filtered
        // to finished chapters below.
        if ("1".equals(this.mType)) {
            type = "-1";
        }
        // The params carry the user, class, course, type and device description. The page and rows
        // arguments are not placed in them.
        ListCourseChaptersParams params = new ListCourseChaptersParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()), type, model);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserChapter>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserChapter>> response) {
                // A response with no data ends here without calling onRefreshSuccess or
                // onRefreshComplete.
                if (response == null || response.data == null) return;

                // Filtering runs only for "0" and "1"; any other type shows the list exactly as
                // the server sent it.
                if (TextUtils.equals("0", mType) || TextUtils.equals("1", mType)) {
                    List<UserChapter> dataList = response.data;
                    List<UserChapter> okDataList = new ArrayList<>(); // 最终返回用户自理的数据
                    for (int i = 0; i < dataList.size(); i++) {
                        UserChapter chapter = dataList.get(i);
                        List<UserChapterContent> subChapters = chapter.getSubItems();
                        List<UserChapterContent> sub = new ArrayList<>(); // 子章节
                        // Keeps the sub-items whose finish flag matches the tab. For example, with
                        // mType "0" and sub-items [finished, unfinished], only the unfinished one
                        // stays.
                        for (int j = 0; j < subChapters.size(); j++) {
                            UserChapterContent content = subChapters.get(j);
                            if ((TextUtils.equals("1", mType) && content.isFinish())
                                    || (TextUtils.equals("0", mType) && !content.isFinish())) {
                                sub.add(content);
                            }
                        }
                        // The chapter's sub-item list is replaced in place, so the filtered list
                        // is what gets displayed.
                        chapter.setSubItems(sub);
                        // 筛选
                        if (sub.size() > 0) {
                            okDataList.add(chapter);
                        } else {
                            // A chapter left with no matching sub-items is still kept when its own
                            // flag matches the tab. For example, in the "1" tab a chapter with no
                            // sub-items that is marked finished stays, while one that is not
                            // finished is dropped.
                            if (TextUtils.equals("1", mType) && chapter.isFinish()) {
                                okDataList.add(chapter);
                            } else if (TextUtils.equals("0", mType) && !chapter.isFinish()) {
                                okDataList.add(chapter);
                            }
                        }
                    }
                    // The filtered list replaces the response data before it is handed to the
                    // shared refresh handling.
                    response.data = okDataList;
                }
                onRefreshSuccess(response);
                // Expanding is posted so it runs after the adapter has taken the new rows. Without
                // this step the groups would stay collapsed.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mQuickAdapter.expandAll(); // 展开
                    }
                });
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserChapter>> response) {
                // Ends the refresh spinner. Returning false leaves further error handling to
                // HttpManager's callback contract.
                onRefreshComplete();
                return false;
            }
        });
    }

    /**
     * (学生)已选课程-选课获取课程设置信息
     */
    void requestCourseOption(final UserChapter userChapter) {
        // Stops here if the fragment is detached, before the dialog is shown, so no dialog is left
        // without a later dismiss.
        if (getActivity() == null) return;
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_handle);
        GetStuCourseOptionParams params = new GetStuCourseOptionParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserCourseOption>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseOption> response) {
                // Passes the settings on even when data is null; requestChapterContent then closes
                // the dialog.
                requestChapterContent(response.data, userChapter);
            }

            @Override
            public boolean onError(BaseDataResponse<UserCourseOption> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * （学生）已选课程-点击获取该章节的内容（视频、直播等信息）
     */
    void requestChapterContent(final UserCourseOption userCourseOption, final UserChapter userChapter) {
        if (getActivity() == null) {
            return;
        }

        // Either object being null ends the flow, and the dialog is closed so the screen is not
        // left blocked.
        if (userCourseOption == null || userChapter == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }

        GetStuChapterContentParams params = new GetStuChapterContentParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()), String.valueOf(userChapter.getId()), "1");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserChapterContent>() {
            @Override
            public void onSuccess(BaseDataResponse<UserChapterContent> response) {
                LoadDialogControl.getInstance().dismissDialog();
                if (response.data != null) {
                    UserChapterContent content = response.data;
                    // The content takes its finished flag and name from the tapped list row before
                    // being passed to the study screen.
                    content.setFinish(userChapter.isFinish());
                    content.setName(userChapter.getName());

                    // When the study content is a URL, the media study screen opens; otherwise the
                    // text study screen opens. Both branches use the same four device checks.
                    if (RegexUtils.isURL(content.getStudyCotent())) {
                        boolean blueTooth = notHasBlueTooth();
                        boolean lightSensorManager = notHasLightSensorManager(getActivity());
                        boolean features = isFeatures();
                        boolean realPhone = checkIsNotRealPhone();
                        // Any single check failing blocks study: no Bluetooth name, no light
                        // sensor, emulator-style build values, or an Intel/AMD CPU.
                        if (blueTooth || lightSensorManager || features || realPhone) {
                            ToastUtils.showLong("非法操作，请使用手机学习");
                            return;
                        }
                        CourseStudyActivity_.intent(CourseChaptersFragment.this)
                                .mUserClass(mUserClass).mUserCourse(mUserCourse).mUserChapterContent(content)
                                .mUserCourseOption(userCourseOption).start();
                    } else {
                        boolean blueTooth = notHasBlueTooth();
                        boolean lightSensorManager = notHasLightSensorManager(getActivity());
                        boolean features = isFeatures();
                        boolean realPhone = checkIsNotRealPhone();
                        if (blueTooth || lightSensorManager || features || realPhone) {
                            ToastUtils.showLong("非法操作，请使用手机学习");
                            return;
                        }
                        CourseStudyTextActivity_.intent(CourseChaptersFragment.this)
                                .mUserClass(mUserClass).mUserCourse(mUserCourse).mUserChapterContent(content)
                                .mUserCourseOption(userCourseOption).start();
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserChapterContent> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Returns true when the device has no Bluetooth adapter or the adapter reports an empty name.
     */
    public boolean notHasBlueTooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {//说明不支持
            return true;
        }
        String name = bluetoothAdapter.getName();
        if (TextUtils.isEmpty(name)) {//没有蓝牙
            return true;
        } else {//有蓝牙
            return false;
        }
    }

    /**
     * Returns true when SensorManager has no default light sensor; the caller treats this as a
     * non-phone device.
     */
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager)
                context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过Build信息来检测是否为模拟器
     */
    public static boolean isFeatures() {
        // Matches build values against known emulator markers. For example, a FINGERPRINT starting
        // with "generic", or a MODEL containing "Emulator", gives true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 直接读/proc/cpuinfo文件来检测CPU信息
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            // Runs cat as a separate process and reads its standard output as UTF-8.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine;
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // Lines are joined with no separator, so the text is matched as one lowercase
                // string.
                sb.append(readLine);
            }

            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }

        // Returns "" if the process cannot be started or read.
        return result;
    }

    public static boolean checkIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        // Substring check on the lowercased text. For example, "vendor_id : genuineintel" contains
        // "intel" and gives true, while an empty result gives false.
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        }
        return false;
    }
}
