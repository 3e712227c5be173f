/*
 * Shows one training class's courses and sends each course row to study, exam, exam records,
 * camera or restart actions. initViewData reads the class passed in as an extra, sets the header
 * texts and button visibility from its status code, wires the list, then loads course progress
 * through HttpManager. onRestart reloads that progress without a loading dialog. Entering an exam
 * first fetches the course options; when face authentication is required, a chain follows: camera
 * auto-capture, background save, compression into mFaceAuthfile, upload, face add, face check,
 * then exam launch. mCurrentUserCourse and mUserCourseOption carry the chosen course through that
 * asynchronous chain.
 */
package com.elnenix.ok99.ui.activity.study;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.cameraview.CameraView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuFaceCameraParams;
import com.elnenix.ok99.module.http.params.GetStuCourseOptionParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.params.ListCourseProcessParams;
import com.elnenix.ok99.module.http.params.StuFaceAuthParams;
import com.elnenix.ok99.module.http.params.Stu_Class_ApplyParams;
import com.elnenix.ok99.module.http.params.Stu_Class_Cou_ResetstudyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.CourseProcessAdapter;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.bean.UserCourseProcess;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.custom.FaceAuthDialog;
import com.elnenix.ok99.utils.PermissionUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;
import okhttp3.Response;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情列表
*/
@EActivity(R.layout.activity_course_detail_list)
public class CourseDetailListActivity extends BaseDrawerActivity {

    /**
     * Submit area; initViewData makes it visible for status codes 0, 2 and 4 and hides it for 1
     * and 3.
     */
    @ViewById(R.id.linear_btn_submit)
    LinearLayout linear_btn_submit;
    /**
     * Rejection text, shown with the class's remark only for status codes 2 and 4.
     */
    @ViewById(R.id.audit_failed)
    TextView audit_failed;
    /**
     * Class handed in through the launching intent; every request reads its class id, and the
     * click branches read its status code.
     */
    @Extra
    UserClass mUserClass;

    /**
     * Its text depends on the class status; a tap applies for the achievement only while the
     * status is 0 or 2.
     */
    @ViewById(R.id.tv_course_achievement)
    TextView mTvCourseAchievement;
    @ViewById(R.id.tv_course_class_name)
    TextView mTvCourseClassName;
    /**
     * Starts with the class's planned train hours and is replaced by the summed course cycles once
     * the course list loads.
     */
    @ViewById(R.id.tv_course_hours)
    TextView mTvCourseHours;
    /**
     * Shows how many course rows the adapter holds after each successful load.
     */
    @ViewById(R.id.tv_course_already_choice)
    TextView mTvCourseAlreadyChoice;
    @ViewById(R.id.rec_course_detail_list)
    RecyclerView mRecCourseDetailList;

    private CourseProcessAdapter mAdapter;
    /**
     * Options of the course whose exam is being entered; set by requestCourseOption and reused by
     * requestFaceRecognition to start the exam.
     */
    private UserCourseOption mUserCourseOption;
    /**
     * Course whose exam is being entered; requestFaceAdd and requestFaceRecognition read its
     * course id, so it must be set before the face dialog opens.
     */
    private UserCourse mCurrentUserCourse;
    /**
     * Created lazily on the first face check and reused for later attempts.
     */
    private FaceAuthDialog mFaceAuthDialog;
    /**
     * Compressed photo produced by handlePhotoToUpload; the face dialog's confirm click refuses to
     * continue while it is null.
     */
    private File mFaceAuthfile;
    UserInfo userInfo;
    /**
     * Account user name, sent as the first parameter of every request in this screen.
     */
    String userName;

    @AfterViews
    void initViewData() {
        // Fired before anything else and independent of the rest of the setup; it only stores a
        // carrier code in preferences.
        get_ip_isp();
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();
        mTvCourseClassName.setText(mUserClass.getClassName());
        mTvCourseHours.setText(String.valueOf(mUserClass.getTrainHours()));
        // 按班级状态切换审核信息、成绩状态和提交按钮的显示
        if (TextUtils.equals("0", mUserClass.getStatus())) {
            // Status 0: no rejection text, the user_course_status string, and a visible submit
            // area. A status outside 0 to 4 matches no branch and leaves the layout defaults.
            audit_failed.setVisibility(View.GONE);
            mTvCourseAchievement.setText(R.string.user_course_status);
            linear_btn_submit.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", mUserClass.getStatus())) {
            // Status 2 matches status 0 but also shows the rejection remark.
            audit_failed.setText("审核不通过原因:"+mUserClass.getNoOkRemark());
            audit_failed.setVisibility(View.VISIBLE);
            mTvCourseAchievement.setText(R.string.user_course_status);
            linear_btn_submit.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("1", mUserClass.getStatus())) {
            audit_failed.setVisibility(View.GONE);
            // Status 1 and status 3 hide the submit area and differ only in the achievement
            // string.
            mTvCourseAchievement.setText(R.string.user_course_status1);
            linear_btn_submit.setVisibility(View.GONE);
        }else if (TextUtils.equals("3", mUserClass.getStatus())) {
            audit_failed.setVisibility(View.GONE);
            mTvCourseAchievement.setText(R.string.user_course_status3);
            linear_btn_submit.setVisibility(View.GONE);
        }else if (TextUtils.equals("4", mUserClass.getStatus())) {
            // Status 4 shows the remark and the submit area. Its exam and study clicks are refused
            // further down.
            audit_failed.setText("审核不通过原因:"+mUserClass.getNoOkRemark());
            audit_failed.setVisibility(View.VISIBLE);
            linear_btn_submit.setVisibility(View.VISIBLE);
            mTvCourseAchievement.setText(R.string.user_course_status4);
        }
        // Starts empty; requestCourseProcess replaces the data on success.
        mAdapter = new CourseProcessAdapter(new ArrayList<>());
        // Vertical scrolling is switched off for this list, so a drag over it does not scroll the
        // RecyclerView itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Transparent gaps sized by list_divider_gap_10dp go before the first row, between rows
        // and after the last row.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.list_divider_gap_10dp)
                .showFirstDivider()
                .showLastDivider()
                .build();

        mRecCourseDetailList.setLayoutManager(layoutManager);
        mRecCourseDetailList.setAdapter(mAdapter);
        mRecCourseDetailList.addItemDecoration(decoration);
        // Child clicks are dispatched by the clicked view's id. Each case turns the row's progress
        // item into a UserCourse that the launched screens receive.
        mRecCourseDetailList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserCourseProcess userCourseProcess = (UserCourseProcess) adapter.getItem(position);
                UserCourse userCourse = new UserCourse(userCourseProcess);

                switch (view.getId()) {
                    // 考试
                    case R.id.layout_course_examination: {
                        // Status 4 blocks exams with the invalidation toast. Exam records, camera
                        // and restart stay available in that status.
                        if(!TextUtils.equals("4", mUserClass.getStatus())) {
                            requestCourseOption(userCourse,userCourseProcess);
                        }else{
                            ToastUtils.showLong(getString(R.string.invalidation_achievements));
                        }

                        break;
                    }
                    // 考试记录
                    case R.id.layout_course_exam_record: {
                        // The record screen opens only when the row reports its exam as passed;
                        // otherwise the click does nothing.
                        if (userCourseProcess != null) {
                            if(userCourseProcess.isExamOk()){
                                ExamRecordActivity_.intent(CourseDetailListActivity.this)
                                        .mUserClass(mUserClass)
                                        .mUserCourse(userCourse)
                                        .start();
                            }
                        }

                        break;
                    }

                    // 课程学习
                    case R.id.layout_course_study: {
                        // The same status-4 block as the exam case applies to chapter study.
                        if(!TextUtils.equals("4", mUserClass.getStatus())) {
                            CourseChaptersActivity_.intent(CourseDetailListActivity.this)
                                    .mUserClass(mUserClass)
                                    .mUserCourse(userCourse)
                                    .start();
                        }else{
                            ToastUtils.showLong(getString(R.string.invalidation_achievements));
                        }
                        break;
                    }

                    // 拍照
                    case R.id.layout_course_camera: {
                        // The camera screen opens in every status.
                        CourseCameraActivity_.intent(CourseDetailListActivity.this)
                                .mUserClass(mUserClass)
                                .mUserCourse(userCourse)
                                .start();

                        break;
                    }
                    // 重新学习
                    case R.id.layout_restart: {
                        // The course id is captured as a final string so the confirm callback
                        // below can use it after the click handler returns.
                        final String CourseId=""+userCourseProcess.getCourseId();
                        // The first listener is the cancel action and does nothing; only the
                        // second listener resets the course.
                        AppDialogControl.getInstance().showAskDialog(CourseDetailListActivity.this,getString(R.string.restart_button), new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {

                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                stu_class_cou_resetstudy(CourseId);
                            }
                        });
                        break;
                    }
					default:
						break;
                }
            }
        });

        // The first load shows the loading dialog; later reloads from onRestart do not.
        requestCourseProcess(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning from study, exam or camera screens refreshes progress silently, so finished
        // chapters and exams show up.
        requestCourseProcess(false);
    }

    /**
     * 请求用户课程列表
     */
    void requestCourseProcess(final boolean isLoad) {
        ListCourseProcessParams httpParam = new ListCourseProcessParams();
        // The request sends the user name and the class id as a string.
        httpParam.setParams(userName, String.valueOf(mUserClass.getClassId()));

        if (isLoad) {
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.loading);
        }

        HttpManager.getInstance().requestPost(this, httpParam, new OnHttpCallback<List<UserCourseProcess>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCourseProcess>> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();

                // A null data field leaves the list, the count and the hours text unchanged.
                if (tBaseDataResponse.data != null) {
                    mAdapter.setNewData(tBaseDataResponse.data);
                    mTvCourseAlreadyChoice.setText(String.valueOf(mAdapter.getItemCount()));
                    // The course cycles are summed as doubles. A value that fails to parse is
                    // skipped by the empty catch: cycles "2", "1.5" and "abc" give 3.5.
                    Double aDouble = 0.0;
                    for (UserCourseProcess list : tBaseDataResponse.data) {
                        try {
                            aDouble+=Double.valueOf(list.getCycles());
                        } catch (Exception e) {
                        }
                    }
                    // Pattern "#0.0" prints one decimal and at least one integer digit: 3.5 gives
                    // "3.5", 0 gives "0.0", 12.25 gives "12.2" under DecimalFormat's default
                    // half-even rounding.
                    DecimalFormat decimalFormat=new DecimalFormat("#0.0");
                    String aD = decimalFormat.format(aDouble);//format 返回的是字符串
                    mTvCourseHours.setText(aD);
                    // The warning about unplanned hours appears once per activity instance, when
                    // the summed cycles fall short of the planned hours: 3.5 against 4 shows it.
                    // isShow then stops reloads from showing it again.
                    if(null!=mUserClass&&aDouble<mUserClass.getTrainHours()&&!isShow){
                        AppDialogControl.getInstance().showInfoDialog(CourseDetailListActivity.this, getString(R.string.course_no_planned), new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {

                            }
                        });
                        isShow=true;
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCourseProcess>> tBaseDataResponse) {
                // Only dismisses the dialog and returns false. The face-check callbacks, by
                // contrast, show the server message themselves and return true.
                LoadDialogControl.getInstance().dismissDialog();

                return false;
            }
        });
    }

    /**
     * 成绩状态
     * @param view
     */
    @Click(R.id.tv_course_achievement)
    void Coures_achievement(View view) {
        // isUserLogin comes from the base activity; without a login the tap does nothing.
        if(isUserLogin()) {
            // Only status codes 0 and 2 may apply for the achievement, matching the statuses that
            // show the user_course_status text.
            if (TextUtils.equals("0", mUserClass.getStatus()) || TextUtils.equals("2", mUserClass.getStatus())) {
                stu_class_apply();
            }
        }
    }

    /**
     * 提交按钮点击
     */
    @Click(2131296499)
    void onSubmitClick() {
        // Opens CourseMineListActivity_ for the same class.
        CourseMineListActivity_.intent(this).mUserClass(mUserClass).start();
    }

    /**
     * 重新学习
     */
    void stu_class_cou_resetstudy(String courseId) {
        // The dialog shows until the reset request answers.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);

        Stu_Class_Cou_ResetstudyParams httpParams = new Stu_Class_Cou_ResetstudyParams();
        httpParams.setParams(userName, String.valueOf(mUserClass.getClassId()), courseId);

        HttpManager.getInstance().requestPost(this, httpParams, new OnHttpCallback<UserCourseOption>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseOption> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                // Any successful reply closes this screen without inspecting the data, so the list
                // is never reloaded here after a reset.
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<UserCourseOption> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();

                return false;
            }
        });
    }


    /**
     * 申请 学习成绩
     */
    void stu_class_apply() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);

        Stu_Class_ApplyParams httpParams = new Stu_Class_ApplyParams();
        httpParams.setParams(userName,String.valueOf(mUserClass.getClassId()));
        HttpManager.getInstance().requestPost(this, httpParams, new OnHttpCallback<UserCourseOption>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseOption> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                // The screen closes only when data is present; with null data the dialog is
                // dismissed and the screen stays open without a message.
                if (tBaseDataResponse.data != null) {
                    ToastUtils.showLong(getString(R.string.apply_success));
                    CourseDetailListActivity.this.finish();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserCourseOption> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * 获取课程考试选项，按需人脸识别后进入考试
     */
    void requestCourseOption(final UserCourse userCourse,final UserCourseProcess userCourseProcess_) {

        // Camera permission is checked before any request, even for courses that turn out not to
        // need face authentication.
        if (!PermissionUtils.checkCamerPeimission(this)) {
            ToastUtils.showShort(getString(R.string.no_camera_permissions));
            return;
        }

        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        GetStuCourseOptionParams httpParams = new GetStuCourseOptionParams();
        httpParams.setParams(userName, String.valueOf(mUserClass.getClassId()), String.valueOf(userCourse.getCourseId()));

        HttpManager.getInstance().requestPost(this, httpParams, new OnHttpCallback<UserCourseOption>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseOption> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();

                if (tBaseDataResponse.data != null) {
                    // The course and its options are kept in fields because the
                    // face-authentication chain continues in later callbacks.
                    mCurrentUserCourse = userCourse;
                    mUserCourseOption = tBaseDataResponse.data;
                    // When face authentication is required it takes precedence, and the
                    // chapter-completion rule below is not checked on that path.
                    if (mUserCourseOption.isFaceAuth()) {
                        showFaceAuthDialog();
                    } else {
                        // When IsFirstStudy is false the exam opens directly. When it is true,
                        // completed chapters must reach the total: 10 of 10 opens the exam, 9 of
                        // 10 shows the tong string.
                        if (!mUserCourseOption.IsFirstStudy) {
                            ExamActivity_.intent(CourseDetailListActivity.this)
                                    .mUserClass(mUserClass)
                                    .mUserCourse(mCurrentUserCourse)
                                    .mUserCourseOption(tBaseDataResponse.data)
                                    .start();
                        }else{
                            // 章节全部学完才能进入考试
                            if (userCourseProcess_.getTotalChapters()<=userCourseProcess_.getCompleteChapters()){
                                ExamActivity_.intent(CourseDetailListActivity.this)
                                        .mUserClass(mUserClass)
                                        .mUserCourse(mCurrentUserCourse)
                                        .mUserCourseOption(tBaseDataResponse.data)
                                        .start();
                            }else{
                                ToastUtils.showLong(getString(R.string.tong));
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserCourseOption> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();

                return false;
            }
        });
    }

    /**
     * 显示人脸识别弹窗
     */
    private void showFaceAuthDialog() {
        // The dialog is reused, but the camera callback and the confirm listener are set again on
        // every show.
        if (mFaceAuthDialog == null) {
            mFaceAuthDialog = new FaceAuthDialog(this);
        }

        mFaceAuthDialog.setCameraViewCallback(mCallback);
        mFaceAuthDialog.setOnFaceAuthListener(new FaceAuthDialog.OnFaceAuthListener() {
            @Override
            public void onFaceAuthClick() {
                // The file is null until the first capture has been saved and compressed, so a
                // click that comes too early only shows the camera hint.
                if (mFaceAuthfile == null) {
                    ToastUtils.showLong(getString(R.string.user_course_camera_first));
                    return;
                }

                // This loading dialog is dismissed by whichever later step fails or by the final
                // face check.
                LoadDialogControl.getInstance().showLoadDialog(CourseDetailListActivity.this, R.string.hint_handle);
                uploadAvatar(mFaceAuthfile);
            }
        });
        mFaceAuthDialog.show();
    }

    /**
     * Created with the activity on the main thread, so delayed captures run on that thread.
     */
    private Handler mHandler = new Handler();
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(final CameraView cameraView) {
            // Two seconds after the camera opens, a picture is taken automatically; no user action
            // triggers the capture.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraView.takePicture();
                }
            }, 2000);
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            // Closing the camera drops a pending delayed capture, so takePicture is not called on
            // a closed camera.
            mHandler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            // The photo bytes go to savePictureTaken, which runs off the main thread.
            savePictureTaken(data);
        }
    };

    /**
     * 保存摄像头的数据到本地
     *
     * @param data
     */
    @Background
    void savePictureTaken(byte[] data) {
        // Runs on an AndroidAnnotations background thread because of @Background.
        File cacheFile = getCacheFile();

        // Without a usable cache folder the photo is dropped and mFaceAuthfile keeps its earlier
        // value.
        if (cacheFile == null) {
            return;
        }

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(cacheFile);
            os.write(data);
            os.close();
        } catch (IOException e) {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                }
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }

        // The saved file is passed on for compression after the stream has been closed.
        handlePhotoToUpload(cacheFile);
    }

    /**
     * 获取本地缓存文件
     *
     * @return
     */
    private File getCacheFile() {
        // Each call builds a new name such as camera_<current millis>.jpg in the ok99_study_cache
        // subfolder, so captures do not overwrite each other.
        File parentFile = CacheManager.getInstance().getEditPhotoCacheFolder();
        if (parentFile != null) {
            File folder = new File(parentFile, "ok99_study_cache");
            // mkdirs returns false when the folder already exists, so the second check accepts an
            // existing directory.
            if (folder.mkdirs() || (folder.exists() && folder.isDirectory())) {
                String fileName = "camera_" + System.currentTimeMillis() + ".jpg";
                return new File(folder, fileName);
            }
        }

        return null;
    }

    /**
     * 将图片压缩到100KB
     *
     * @param file
     */
    void handlePhotoToUpload(final File file) {
        // Compression runs through ImageModel. Only its success callback stores the result, and a
        // failure leaves mFaceAuthfile as it was.
        new ImageModel().compressImageWithLuban100KB(CourseDetailListActivity.this, file, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                mFaceAuthfile = file;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    @Background
    void uploadAvatar(final File file) {
        // The photo goes to the upload request as a Base64 string together with the user name.
        String base64 = new ImageModel().getFileBase64(file);

        ImgUploadParams imgUploadParams = new ImgUploadParams();
        imgUploadParams.setParams(userName, "5", base64);
        HttpManager.getInstance().requestPost(this, imgUploadParams, new OnHttpCallback<ImageUpload>() {
            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> tBaseDataResponse) {
                // The uploaded file path feeds the face-add step; null data ends the chain by
                // dismissing the dialog.
                if (tBaseDataResponse.data != null) {
                    String avatarUrl = tBaseDataResponse.data.getFilepath();
                    requestFaceAdd(avatarUrl);
                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImageUpload> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();

                return false;
            }
        });
    }

    /**
     * Registers the uploaded photo for this class and course, then starts recognition with the
     * same path.
     */
    private void requestFaceAdd(final String avatarUrl) {
        AddStuFaceCameraParams httpParams = new AddStuFaceCameraParams();
        httpParams.setParams(
                userName,
                String.valueOf(mUserClass.getClassId()), String.valueOf(mCurrentUserCourse.getCourseId()),
                avatarUrl
        );

        HttpManager.getInstance().requestPost(this, httpParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> tBaseDataResponse) {
                requestFaceRecognition(avatarUrl);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> tBaseDataResponse) {
                // Shows the server message and returns true, like the recognition callback.
                LoadDialogControl.getInstance().dismissDialog();

                ToastUtils.showShort(tBaseDataResponse.msg);
                return true;
            }
        });
    }

    /**
     * Checks the uploaded photo for the current class and course; success closes the face dialog
     * and opens the exam with the stored options.
     */
    private void requestFaceRecognition(String avatarUrl) {
        StuFaceAuthParams httpParams = new StuFaceAuthParams();
        httpParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()), String.valueOf(mCurrentUserCourse.getCourseId()),
                avatarUrl
        );

        HttpManager.getInstance().requestPost(this, httpParams, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();

                ToastUtils.showShort(tBaseDataResponse.msg);

                if (mFaceAuthDialog != null) {
                    mFaceAuthDialog.cancel();
                }
                // The exam options come from the stored mUserCourseOption, not from this reply.
                ExamActivity_.intent(CourseDetailListActivity.this).mUserClass(mUserClass)
                        .mUserCourse(mCurrentUserCourse).mUserCourseOption(mUserCourseOption).start();
            }

            @Override
            public boolean onError(BaseDataResponse<String> tBaseDataResponse) {
                // On failure the face dialog stays open for another attempt.
                LoadDialogControl.getInstance().dismissDialog();

                ToastUtils.showShort(tBaseDataResponse.msg);

                return true;
            }
        });
    }
    @Override
    public float provideHomeMarginBottom() {
        // Supplies 100 to BaseDrawerActivity in place of its own value.
        return 100;
    }

    @Override
    protected void onDestroy() {
        // Pending delayed captures are removed first, so takePicture does not run after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void get_ip_isp(){

        // An OkGo GET to Config.IP_URL, tagged with this activity and cached under the key
        // "get_ip_isp" with CacheMode.DEFAULT.
        OkGo.get(com.elnenix.ok99.common.Config.IP_URL)
                .tag(this)
                .cacheKey("get_ip_isp")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString returns an empty string when "addr" is missing, so the
                            // length check below covers that case too.
                            String province = jsonObject.optString("addr");
                            // 地址末尾两个字是运营商名称
                            String net= province.length()>=2 ? province.substring(province.length()-2,province.length()) : "";
                            net=""+net;
                            // The two known endings store PD_ISP as "3" or "2" in the "XDY"
                            // preferences, and any other ending stores "1"; commit writes
                            // synchronously.
                            if ("移动".equals(net)){
                                SharedPreferences sharedPreferences = CourseDetailListActivity.this.getSharedPreferences("XDY", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("PD_ISP","3");
                                editor.commit();
                            }else if ("联通".equals(net)){
                                SharedPreferences sharedPreferences = CourseDetailListActivity.this.getSharedPreferences("XDY", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("PD_ISP","2");
                                editor.commit();
                            }else{
                                SharedPreferences sharedPreferences = CourseDetailListActivity.this.getSharedPreferences("XDY", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("PD_ISP","1");
                                editor.commit();
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON leaves the earlier PD_ISP value in
                            // place.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failures are only logged; no preference is written.
                        Log.i("demo","==2"+e.getMessage());
                    }
                });
    }
    /**
     * Per-instance flag for the hours warning in requestCourseProcess; it survives onRestart
     * reloads but not a new launch of the activity.
     */
    private boolean isShow=false;
}
