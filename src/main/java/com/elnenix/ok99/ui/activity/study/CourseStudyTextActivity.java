/*
 * Shows one text chapter of a course as HTML in a WebView and counts study time with a main-thread
 * Handler that ticks once per INTERVAL_TIME while the chapter is unfinished. The count is reported
 * to the server when the user submits, or automatically when the screen stops once it reaches a
 * minimum. When the course option enables photo checks, the front camera takes a picture. The
 * picture is saved, compressed, uploaded and then reported. Only after that report succeeds does
 * mIsPictureTaken let a study report through. The shared counters mTimeTotal and mTimeSeconds tie
 * the tick task, the server-total request and the report together. Picking another chapter chains
 * a course-option request into a chapter-content request before opening the next screen.
 */
package com.elnenix.ok99.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddSayGoodParams;
import com.elnenix.ok99.module.http.params.AddStuCameraParams;
import com.elnenix.ok99.module.http.params.AddStuStudyParams;
import com.elnenix.ok99.module.http.params.GetStuChapterContentParams;
import com.elnenix.ok99.module.http.params.GetStuClassStudyTotalTimeParams;
import com.elnenix.ok99.module.http.params.GetStuCourseOptionParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseSingleActivity;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.UserChapter;
import com.elnenix.ok99.ui.bean.UserChapterContent;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.custom.BottomChaptersDialog;
import com.elnenix.ok99.utils.FormatUtils;
import com.elnenix.ok99.utils.NetworkUtils;
import com.elnenix.ok99.utils.RegexUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;
import java.util.TimerTask;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_course_study_text)
public class CourseStudyTextActivity extends BaseSingleActivity {

    /**
     * Delay in milliseconds between the camera opening and the automatic picture; times 30 it also
     * gives the 60000 threshold for automatic reports.
     */
    private static final long INTERVAL_CAMERA = 1000L * 2L;
    /**
     * Tick period of mTimeTask and the amount added to mTimeTotal on each tick.
     */
    private static final long INTERVAL_TIME = 1000L;
    @Extra
    UserClass mUserClass;
    @Extra
    UserCourse mUserCourse;
    @Extra
    UserChapterContent mUserChapterContent;
    @Extra
    UserCourseOption mUserCourseOption;

    @ViewById(R.id.tv_course_name)
    TextView mCourseName;
    @ViewById(R.id.tv_course_chapter_name)
    TextView mCourseChapterName;
    @ViewById(R.id.tv_study_plan_time)
    TextView mCoursePlanTime;
    @ViewById(R.id.tv_study_current_time)
    TextView mCourseCurrentTime;
    @ViewById(R.id.tv_study_total_time)
    TextView mCourseTotalTime;
    @ViewById(R.id.ratingBar)
    RatingBar mRatingBar;
    @ViewById(R.id.layout_camera)
    FrameLayout mCameraLayout;
    @ViewById(R.id.camera)
    CameraView mCameraView;
    @ViewById(R.id.camera_control)
    TextView mCameraControl;
    @ViewById(R.id.content_webview)
    WebView mWebView;
    @ViewById(R.id.btn_submit)
    TextView mBtnSubmit;

    UserInfo userInfo;
    String userName;

    /**
     * Set only when the photo report succeeds; while false and photo checks are on,
     * requestAddStudy sends nothing and each camera open schedules another picture.
     */
    private boolean mIsPictureTaken;
    /**
     * Server-side study total converted by FormatUtils.strTimeToSecond; subtracted from mTimeTotal
     * to show the count for this visit alone.
     */
    private long mTimeSeconds;
    /**
     * Running count that mTimeTask advances and that requestStudyTotalTime raises by mTimeSeconds;
     * its formatted value is what gets reported.
     */
    private long mTimeTotal;

    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();
        // All four extras are needed by the code below and by the later requests, so a missing one
        // closes the screen before any view is filled.
        if (mUserClass == null || mUserCourse == null || mUserChapterContent == null || mUserCourseOption == null) {
            finish();
            return;
        }
        mCourseName.setText(mUserCourse.getName());
        mCourseChapterName.setText(mUserChapterContent.getName());
        mCoursePlanTime.setText(mUserChapterContent.getPlanTime());

        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only user drags send a rating, so setting the bar from code never fires a
                // request.
                if (fromUser) {
                    requestSayGood();
                }
            }
        });

        mCameraView.setFlash(CameraView.FLASH_OFF);
        // 按摄像头宽高比调整预览高度
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraView == null)
                    return;
                Set<AspectRatio> ratios = mCameraView.getSupportedAspectRatios();
                AspectRatio[] aspectRatios = ratios.toArray(new AspectRatio[ratios.size()]);
                // Prefers 4:3 when the camera supports it, otherwise takes the first ratio the set
                // yields; height is width times x over y, e.g. width 720 at 4:3 gives 720 * 4 / 3
                // = 960.
                int x = 4;
                int y = 3;
                boolean is4_3 = false;
                for (int i = 0; i < aspectRatios.length; i++) {
                    if (aspectRatios[i].toString().equals("4:3"))
                        is4_3 = true;
                }
                if (!is4_3) {
                    x = aspectRatios[0].getX();
                    y = aspectRatios[0].getY();
                }
                ViewGroup.LayoutParams lp = mCameraView.getLayoutParams();
                lp.height = (int) (mCameraView.getWidth() * x * 1.0f / (y * 1.0f));
                Log.v("demo", "height=" + (int) (mCameraView.getWidth() * x * 1.0f / (y * 1.0f)));
                mCameraView.setLayoutParams(lp);
            }
        });
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraView != null) {
                    // Registering the callback lets camera open, close and picture events drive
                    // the view, the button label and the upload chain.
                    mCameraView.addCallback(mCallback);
                    mCameraView.setFacing(CameraView.FACING_FRONT);
                }
            }
        });
        // The timer runs only for unfinished chapters; finished ones hide submit, so nothing new
        // can be reported from here.
        if (!mUserChapterContent.isFinish()) {
            mHandler.post(mTimeTask);
        } else {
            mBtnSubmit.setVisibility(View.INVISIBLE);
        }
        initWebData(mUserChapterContent.getStudyCotent());

        // Fetches the stored total so the counters can be offset by the time already on the
        // server.
        requestStudyTotalTime();
    }

    private void initWebData(String studyContent) {
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        // String concatenation turns a null content into the text "null"; no base URL is given, so
        // the HTML loads without an origin.
        mWebView.loadDataWithBaseURL(null, "" +
                studyContent, "text/html", "UTF-8", null);
    }

    @Override
    public void onBackPressed() {
        // Back first returns a landscape screen to portrait; only in portrait does it leave,
        // directly if finished, otherwise after the abandon-study confirmation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mUserChapterContent.isFinish()) {
            super.onBackPressed();
        } else {
            AppDialogControl.getInstance().showAskDialog(this, "是否放弃本次学习？", null,
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is shown only when photo checks are on and the chapter is unfinished;
        // starting it is posted so it runs after the view is ready.
        if (!mUserCourseOption.isVodStudy() || mUserChapterContent.isFinish()) {
            mCameraLayout.setVisibility(View.INVISIBLE);
            mCameraControl.setVisibility(View.INVISIBLE);
        } else {
            mCameraView.post(new Runnable() {
                @Override
                public void run() {
                    mCameraView.start();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Leaving an unfinished chapter triggers an automatic report, which requestAddStudy skips
        // below its one-minute threshold or while a photo is still required.
        if (!mUserChapterContent.isFinish())
            requestAddStudy(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks and delayed pictures so neither fires after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    @Click(R.id.camera_control)
    void onCameraControlClick(View view) {
        // Toggles the camera; the callback then adds or removes the preview and updates the button
        // label.
        if (mCameraView.isCameraOpened()) {
            mCameraView.stop();
        } else {
            mCameraView.start();
        }
    }

    @Click(R.id.tv_question_add)
    void onQuestionClick(View view) {
        // Opens the question form for the current train, class and course, passing each id as a
        // string.
        QuestionAddActivity_.intent(this)
                .mTrainId(String.valueOf(mUserClass.getTrainId()))
                .mClassId(String.valueOf(mUserClass.getClassId()))
                .mCourseId(String.valueOf(mUserCourse.getCourseId()))
                .start();
    }

    /**
     * CameraView 回调
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {

        // Because onCameraClosed removes the preview from the layout, it is put back at index 0
        // only when it is not already there.
        @Override
        public void onCameraOpened(CameraView cameraView) {
            // 显示camera
            if (mCameraLayout.getChildAt(0) != mCameraView)
                mCameraLayout.addView(mCameraView, 0);
            mCameraControl.setText("隐藏摄像头");
            // When a photo is still needed, one picture is taken INTERVAL_CAMERA after opening,
            // and only if the camera is still open by then.
            if (mUserCourseOption.isVodStudy() && !mIsPictureTaken) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraView.isCameraOpened())
                            mCameraView.takePicture();
                    }
                }, INTERVAL_CAMERA);
            }
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            // 隐藏camera
            if (mCameraLayout.getChildAt(0) == mCameraView)
                mCameraLayout.removeView(cameraView);
            mCameraControl.setText("显示摄像头");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Saving runs on a background thread because savePictureTaken is marked @Background.
            savePictureTaken(data);
        }
    };

    //请求好评
    void requestSayGood() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        AddSayGoodParams addSayGoodParams = new AddSayGoodParams();
        // The cast drops the fraction, so a rating of 3.5 is sent as 3 stars.
        int numStars = (int) mRatingBar.getRating();
        addSayGoodParams.setParams(userName, String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()), String.valueOf(numStars));
        HttpManager.getInstance().requestPost(this, addSayGoodParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(response.msg);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    //请求课程学习总时长
    void requestStudyTotalTime() {
        GetStuClassStudyTotalTimeParams getStuClassStudyTotalTimeParams = new GetStuClassStudyTotalTimeParams();
        getStuClassStudyTotalTimeParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(mUserChapterContent.getChapterId()));
        HttpManager.getInstance().requestPost(this, getStuClassStudyTotalTimeParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                if (response != null) {
                    // Time strings are compared as text, which orders correctly only when both
                    // share one fixed-width format, e.g. "00:10:00" sorts after "00:05:00", so
                    // submit is enabled.
                    String totaltime = response.totaltime;
                    String planTime = mUserChapterContent.getPlanTime();
                    if (totaltime != null && planTime != null &&
                            totaltime.compareToIgnoreCase(planTime) >= 0) {
                        mBtnSubmit.setEnabled(true);
                    }
                    mTimeSeconds = FormatUtils.strTimeToSecond(totaltime);
                    // The current-visit label is built before the server total is added, so it
                    // shows only the time counted here.
                    String currentTimeStr = FormatUtils.secondToTimeStr(mTimeTotal);
                    mCourseCurrentTime.setText(currentTimeStr);
                    // From now on mTimeTotal includes the server total, which is why mTimeTask
                    // subtracts mTimeSeconds for the current label.
                    mTimeTotal = mTimeTotal + mTimeSeconds;
                    mCourseTotalTime.setText(TextUtils.isEmpty(totaltime) ? "00:00:00" : totaltime);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return true;
            }
        });
    }

    //提交学习课程
    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        requestAddStudy(true);
    }

    void requestAddStudy(final boolean isByUser) {
        // Nothing is sent with a zero count; automatic reports also need 2000 * 30 = 60000, i.e.
        // 60 ticks of INTERVAL_TIME from zero, while a user submit only needs a nonzero count.
        if (mTimeTotal == 0 || (!isByUser && mTimeTotal < INTERVAL_CAMERA * 30))//不足一分钟不自动上传
            return;
        // When a photo is still required, a user submit starts the camera, whose open callback
        // takes the picture after a delay, or takes it at once if already open. Then it returns,
        // so the user must submit again after the photo report succeeds. Automatic reports just
        // stop here.
        if (mUserCourseOption.isVodStudy() && !mIsPictureTaken) {//开启拍照检测功能，先进行拍照
            if (isByUser) {
                if (!mCameraView.isCameraOpened()) {
                    mCameraView.start();
                } else {
                    mCameraView.takePicture();
                }
                ToastUtils.showLong(getString(R.string.user_course_take_picture_hint));
            }
            return;
        }
        if (isByUser)
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        AddStuStudyParams addStuStudyParams = new AddStuStudyParams();
        // The device IP and the formatted running total go with the class, course and chapter ids.
        String ipAddress = NetworkUtils.getIPAddress(true);
        String totalTimeStr = FormatUtils.secondToTimeStr(mTimeTotal);
        addStuStudyParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(mUserChapterContent.getChapterId()), totalTimeStr, ipAddress);
        // The activity is passed as context only for a user submit; the automatic report from
        // onStop passes null.
        HttpManager.getInstance().requestPost(isByUser ? this : null, addStuStudyParams,
                new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // Only a user submit moves on to the chapter list and closes this screen;
                        // an automatic report stays silent.
                        if (isByUser) {
                            ToastUtils.showLong(response.msg);
                            CourseChaptersActivity_.intent(CourseStudyTextActivity.this)
                                    .mUserClass(mUserClass)
                                    .mUserCourse(mUserCourse)
                                    .start();
                            finish();
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // The value handed back to HttpManager is true for the automatic report
                        // and false for the user submit.
                        return !isByUser;
                    }
                });
    }

    @Background
    void savePictureTaken(byte[] data) {
        // A null file means no cache folder was available, so the picture is dropped and
        // mIsPictureTaken stays false.
        File file = getCacheFile();
        Log.v("demo", "file=" + file);
        if (file == null)
            return;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
        } catch (IOException e) {
            // ignore
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        handlePhotoToUpload(file);
    }

    private File getCacheFile() {
        File parentFolder = CacheManager.getInstance().getEditPhotoCacheFolder();
        if (parentFolder == null)
            return null;
        File camerafolder = new File(parentFolder, "ok99_study_cache");
        // mkdirs returns false when the folder already exists, so failure is reported only if the
        // path is still not a directory.
        if (!camerafolder.mkdirs() && (!camerafolder.exists() || !camerafolder.isDirectory())) {
            return null;
        }

        // A millisecond timestamp names each picture, so repeated pictures get separate files.
        String JPG_EDIT = "camera_" + System.currentTimeMillis() + ".jpg";
        Log.v("demo", "JPG_Name=" + JPG_EDIT);
        File file = new File(camerafolder, JPG_EDIT);
        return file;
    }

    /**
     * Returns 0 for a null or missing file; otherwise it returns the stream's available byte
     * count. Here it is used only for the log line.
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f == null)
            return size;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        }
        return size;
    }

    void handlePhotoToUpload(File mFile) {
        ImageModel model = new ImageModel();
        // Compresses through ImageModel's Luban-based call; on error nothing follows, so no photo
        // is reported and the next submit asks for a new picture.
        model.compressImageWithLuban100KB(this, mFile, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                try {
                    long size = getFileSize(file);
                    Log.d("demo", "size=" + size + "字节");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Continues with the compressed file even if reading its size failed, since the
                // size is only logged.
                uploadAvatar(file);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Background
    void uploadAvatar(File mFile) {
        // Runs off the main thread; the image is sent as a Base64 string through
        // ImageModel.getFileBase64.
        ImageModel model = new ImageModel();
        String imgStr = model.getFileBase64(mFile);
        ImgUploadParams uploadParams = new ImgUploadParams();
        uploadParams.setParams(userName, "2", imgStr);
        HttpManager.getInstance().requestPost(this, uploadParams, new OnHttpCallback<ImageUpload>() {
            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> response) {
                // The returned file path is needed for the photo report; without data the chain
                // stops and mIsPictureTaken stays false.
                if (response.data != null) {
                    String avatarUrl = response.data.getFilepath();
                    Log.v("demo", "avatarUrl=" + avatarUrl);
                    requestSubmitStudyImage(avatarUrl);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImageUpload> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return true;
            }
        });
    }

    //拍照提交
    void requestSubmitStudyImage(String filepath) {
        AddStuCameraParams addStuCameraParams = new AddStuCameraParams();
        // Reports the uploaded image path for this chapter, sending an empty string when the
        // chapter has no name.
        addStuCameraParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(mUserChapterContent.getChapterId()),
                !TextUtils.isEmpty(mUserChapterContent.getName()) ? mUserChapterContent.getName() : "",
                "1",
                filepath);
        HttpManager.getInstance().requestPost(this, addStuCameraParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // Unblocks requestAddStudy and stops onCameraOpened from scheduling further
                // pictures for this screen.
                mIsPictureTaken = true;
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return true;
            }
        });
    }

    @Click(R.id.tv_study_chapter)
    void onCourseDetailClick(View view) {
        BottomChaptersDialog bottomChaptersDialog = new BottomChaptersDialog(this);
        bottomChaptersDialog.setUserClassAndUserCourse(mUserClass, mUserCourse);
        bottomChaptersDialog.setOnCommitClickListener(new BottomChaptersDialog.OnCommitClickListener() {
            @Override
            public void onCommit(final UserChapter userChapter) {
                // Switching away from an unfinished chapter asks first because the current count
                // would be abandoned; a finished chapter switches directly.
                if (mUserChapterContent.isFinish())
                    requestCourseOption(userChapter);
                else {
                    AppDialogControl.getInstance().showAskDialog(CourseStudyTextActivity.this,
                            "是否放弃本次学习？", null,
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    requestCourseOption(userChapter);
                                }
                            });
                }
            }
        });
        bottomChaptersDialog.show();
    }

    private void requestCourseOption(final UserChapter userChapter) {
        // The load dialog shown here stays up through both requests and is dismissed on each
        // failure path or when the content arrives.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        //获取课程配置
        GetStuCourseOptionParams getStuCourseOptionParams = new GetStuCourseOptionParams();
        getStuCourseOptionParams.setParams(userName, String.valueOf(mUserClass.getClassId()), String.valueOf(mUserCourse.getCourseId()));
        HttpManager.getInstance().requestPost(this, getStuCourseOptionParams, new OnHttpCallback<UserCourseOption>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseOption> response) {
                // A null data is handled in requestChapterContent, which dismisses the dialog and
                // stops.
                requestChapterContent(response.data, userChapter);
            }

            @Override
            public boolean onError(BaseDataResponse<UserCourseOption> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    private void requestChapterContent(final UserCourseOption userCourseOption, final UserChapter
            userChapterOuter) {
        if (userCourseOption == null || userChapterOuter == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }
        GetStuChapterContentParams getStuChapterContentParams = new GetStuChapterContentParams();
        getStuChapterContentParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(userChapterOuter.getId()),
                "1");
        HttpManager.getInstance().requestPost(this, getStuChapterContentParams, new OnHttpCallback<UserChapterContent>() {
            @Override
            public void onSuccess(BaseDataResponse<UserChapterContent> response) {
                LoadDialogControl.getInstance().dismissDialog();
                if (response.data != null) {
                    UserChapterContent data = response.data;
                    // The content response gets finish state and name from the picked chapter,
                    // which the next screen relies on.
                    data.setFinish(userChapterOuter.isFinish());
                    data.setName(userChapterOuter.getName());
                    // URL content opens the video study screen, anything else opens this text
                    // screen again; this screen stays open, so its onStop still reports.
                    if (RegexUtils.isURL(data.getStudyCotent())) {
                        CourseStudyActivity_.intent(CourseStudyTextActivity.this)
                                .mUserClass(mUserClass)
                                .mUserCourse(mUserCourse)
                                .mUserChapterContent(data)
                                .mUserCourseOption(userCourseOption)
                                .start();
                    } else {//文本课程
                        CourseStudyTextActivity_.intent(CourseStudyTextActivity.this)
                                .mUserClass(mUserClass)
                                .mUserCourse(mUserCourse)
                                .mUserChapterContent(data)
                                .mUserCourseOption(userCourseOption)
                                .start();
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
     * Main-thread handler shared by the tick task and the delayed camera picture; onDestroy clears
     * it and sets it to null.
     */
    private Handler mHandler = new Handler();

    /**
     * Though declared as TimerTask, it is only used as a Runnable posted on mHandler, never
     * scheduled on a Timer.
     */
    private Runnable mTimeTask = new TimerTask() {
        @Override
        public void run() {
            mTimeTotal = mTimeTotal + INTERVAL_TIME;
            String totalStr = FormatUtils.secondToTimeStr(mTimeTotal);
            // Subtracting the server total leaves only the time counted on this screen.
            String currentStr = FormatUtils.secondToTimeStr(mTimeTotal - mTimeSeconds);
            mCourseTotalTime.setText(totalStr);
            mCourseCurrentTime.setText(currentStr);
            // Submit is enabled once the formatted total reaches the plan time, using the same
            // fixed-width text comparison as above.
            if (totalStr.compareToIgnoreCase(mUserChapterContent.getPlanTime()) >= 0) {
                mBtnSubmit.setEnabled(true);
            }
            // Reposting itself keeps the tick going until onDestroy removes all callbacks.
            mHandler.postDelayed(this, INTERVAL_TIME);
        }
    };
}
