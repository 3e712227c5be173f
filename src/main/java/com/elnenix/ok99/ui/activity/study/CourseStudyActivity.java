package com.elnenix.ok99.ui.activity.study;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.elnenix.ok99.ui.view.widget.MyCustomMediaController;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.FormatUtils;
import com.elnenix.ok99.utils.NetworkUtils;
import com.elnenix.ok99.utils.RegexUtils;
import com.elnenix.ok99.utils.SizeUtils;
import com.elnenix.ok99.utils.ToastUtils;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.io.File;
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

@EActivity(R.layout.activity_course_study)
public class CourseStudyActivity extends BaseSingleActivity {

    @ViewById(R.id.title_bar)
    public TitleBar titleBar;
    @Extra
    UserClass mUserClass;
    @Extra
    UserCourse mUserCourse;
    @Extra
    UserChapterContent mUserChapterContent;
    @Extra
    UserCourseOption mUserCourseOption;

    @ViewById(R.id.layout_camera)
    FrameLayout mCameraLayout;

    @ViewById(R.id.camera)
    CameraView mCameraView;

    @ViewById(R.id.camera_control)
    TextView mCameraControl;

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

    @ViewById(R.id.btn_submit_course_study)
    TextView mBtnSubmit;

    @ViewById(R.id.ratingBar)
    RatingBar mRatingBar;


    //video play;
    @ViewById(R.id.video_view)
    VideoView mVideoView;
    private MyCustomMediaController mCustomMediaController;
    @ViewById(R.id.layout_video)
    RelativeLayout mLayoutVideo;
    private boolean mIsPlayFinish;


    private Handler mHandler = new Handler();
    private long mTimeSeconds;
    private long mTimeTotal;
    private boolean mIsPictureTaken;
    UserInfo userInfo;
    String userName;

    /**
     * Runs on the main thread through mHandler rather than a Timer: each run posts itself again
     * one second later. It starts only for an unfinished chapter and stops when onDestroy clears
     * the handler's queue.
     */
    private Runnable mTimeTask = new TimerTask() {
        @Override
        public void run() {
            // Time is counted only while the video plays, or on every tick once playback has
            // completed; paused or buffering time is not counted.
            if (mVideoView.isPlaying() || mIsPlayFinish) {
                mTimeTotal = mTimeTotal + 1000;
            }
            String totalTime = FormatUtils.secondToTimeStr(mTimeTotal);
            // mTimeSeconds holds the baseline loaded from the server, so this shows only the time
            // gained in this session.
            String currentTime = FormatUtils.secondToTimeStr(mTimeTotal - mTimeSeconds);
            mCourseTotalTime.setText(totalTime);
            mCourseCurrentTime.setText(currentTime);

            String planTime = mUserChapterContent.getPlanTime();
            // Fires when mTimeTotal reaches half the plan time × 1000, or 500 past it, and only
            // until a photo has been recorded. Example: plan "00:20:00" gives 1200 s, and 1200 ×
            // 1000 / 2 = 600000.
            if ((formatTurnSecond(planTime) * 1000 / 2 == mTimeTotal || formatTurnSecond(planTime) * 1000 / 2 == (mTimeTotal - 500))
                    && mUserCourseOption.isVodStudy() &&
                    !mIsPictureTaken) {
                if (!mCameraView.isCameraOpened()) {
                    mCameraView.start();
                }
                // The 5 s delay gives a camera started just above time to open; no shot is taken
                // if it is still closed by then.
                mCameraView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraView.isCameraOpened()) {
                            mCameraView.takePicture();
                        }
                    }
                }, 5000);
            }

            // A string comparison, which only orders times correctly when both strings use the
            // same zero-padded "HH:MM:SS" form.
            if (totalTime.compareToIgnoreCase(planTime) >= 0) {
                mBtnSubmit.setEnabled(true);
            }

            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Parses "H:M:S" into seconds, e.g. "01:02:03" gives 3723. Fewer than two colons makes
     * substring throw, a null argument throws a NullPointerException, and non-digits throw
     * NumberFormatException.
     */
    public long formatTurnSecond(String time) {
        int firstIndex = time.indexOf(":");
        int lastIndex = time.indexOf(":", firstIndex + 1);
        return Integer.parseInt(time.substring(0, firstIndex)) * 60 * 60 +
                Integer.parseInt(time.substring(firstIndex + 1, lastIndex)) * 60 +
                Integer.parseInt(time.substring(lastIndex + 1));

    }

    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();

        // All four extras are required; without any of them the screen closes at once.
        if (mUserClass == null || mUserCourse == null
                || mUserChapterContent == null || mUserCourseOption == null) {
            finish();
            return;
        }

        mCourseName.setText(mUserCourse.getName());
        mCourseChapterName.setText(mUserChapterContent.getName());
        mCoursePlanTime.setText(mUserChapterContent.getPlanTime());

        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {//只处理用户操作，程序操作不做处理。
                    requestSayGood();
                }
            }
        });

        mCameraView.setFlash(CameraView.FLASH_OFF);
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraView == null) {
                    return;
                }
                Set<AspectRatio> ratios = mCameraView.getSupportedAspectRatios();
                AspectRatio[] aspectRatios = ratios.toArray(new AspectRatio[ratios.size()]);
                boolean hasFourToThree = false;
                for (int i = 0; i < aspectRatios.length; i++) {
                    if (aspectRatios[i].toString().equals("4:3")) {
                        hasFourToThree = true;
                    }
                }
                int x;
                int y;
                // With no 4:3 size the first supported ratio is used, which needs a non-empty set.
                if (hasFourToThree == false) {
                    x = aspectRatios[0].getX();
                    y = aspectRatios[0].getY();
                } else {
                    x = 4;
                    y = 3;
                }
                ViewGroup.LayoutParams ll2 = mCameraView.getLayoutParams();
                // Height = width × x / y, so a 600 px wide view at 4:3 becomes 800 px tall.
                ll2.height = (int) (mCameraView.getWidth() * x * 1.0f / (y * 1.0f));
                mCameraView.setLayoutParams(ll2);
            }
        });

        // Posted so the callback and front facing are set once the view has been laid out.
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraView != null) {
                    mCameraView.addCallback(mCallback);
                    mCameraView.setFacing(CameraView.FACING_FRONT);
                }
            }
        });

        //video.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mIsPlayFinish = true;
            }
        });

        // A finished chapter gets no timer and no submit button.
        if (!mUserChapterContent.isFinish()) {
            mHandler.post(mTimeTask);
        } else {
            mBtnSubmit.setVisibility(View.INVISIBLE);
        }
        initPlayerData(mUserChapterContent.getStudyCotent());
        // Loads the server's stored total, which is added to mTimeTotal as the baseline.
        requestStudyTotalTime();
    }

    private void initPlayerData(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mCustomMediaController = (MyCustomMediaController) findViewById(R.id.video_comtrolle);
        Uri uri = Uri.parse(content);
        mVideoView.setVideoURI(uri);
        mCustomMediaController.show(1000);
        mVideoView.setMediaController(mCustomMediaController);
        mVideoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
        mVideoView.requestFocus();
        mCustomMediaController.hide();

        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        // Playback is paused while buffering and resumed when buffering ends.
                        if (mVideoView.isPlaying()) {
                            mVideoView.pause();
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mCustomMediaController.hindLoading();
                        mVideoView.start();
                        break;

                }
                return true;
            }
        });

        mVideoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback speed is reset to 1.0 each time a video is prepared.
                mp.setPlaybackSpeed(1.0f);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back first returns to portrait instead of leaving.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        //判断是否点击了完成
        if (mUserChapterContent.isFinish()) {
            super.onBackPressed();
        } else {
            // Confirming closes the screen without submitting this session's study record.
            AppDialogControl.getInstance().showAskDialog(this, "您当前章节未点击完成提交，退出将不保存本次学习记录，请确定是否退出", null, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera is used only for VOD study of an unfinished chapter; otherwise its layout and
        // toggle are hidden. start() is posted so it runs after the view is attached.
        if (mUserCourseOption.isVodStudy() && !mUserChapterContent.isFinish()) {
            mCameraView.post(new Runnable() {
                @Override
                public void run() {
                    mCameraView.start();
                }
            });
        } else {
            mCameraLayout.setVisibility(View.INVISIBLE);
            mCameraControl.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onPause() {
        // The camera is released whenever the screen leaves the foreground and reopened in
        // onResume.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Saves progress silently with isShow = false; requestAddStudy skips this when less than
        // one minute was counted.
        if (!mUserChapterContent.isFinish()) {
            //unfinished to add study time.
            requestAddStudy(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking task. mHandler is nulled, so nothing may post to it after this point.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mVideoView.isPlaying()){
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Click(R.id.camera_control)
    void onCameraControlClick(View view) {
        if (mCameraView.isCameraOpened()) {
            mCameraView.stop();
        } else {
            mCameraView.start();
        }
    }

    /**
     * The camera view is kept as child 0 of mCameraLayout while open and removed when closed, and
     * the toggle label follows its state.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            if (mCameraLayout.getChildAt(0) != mCameraView) {
                mCameraLayout.addView(mCameraView, 0);
            }
            mCameraControl.setText("隐藏摄像头");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            if (mCameraLayout.getChildAt(0) == mCameraView) {
                mCameraLayout.removeView(cameraView);
            }
            mCameraControl.setText("显示摄像头");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            // Saving and upload run off the main thread because savePictureTaken is @Background.
            savePictureTaken(data);
        }
    };

    @Click(R.id.tv_course_question_btn)
    void onQuestionClick(View view) {
        QuestionAddActivity_.intent(this)
                .mTrainId(String.valueOf(mUserClass.getTrainId()))
                .mClassId(String.valueOf(mUserClass.getClassId()))
                .mCourseId(String.valueOf(mUserCourse.getCourseId()))
                .start();
    }


    void requestSayGood() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        AddSayGoodParams addSayGoodParams = new AddSayGoodParams();
        int starSize = (int) mRatingBar.getRating();
        addSayGoodParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(starSize));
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

    void requestStudyTotalTime() {
        GetStuClassStudyTotalTimeParams params = new GetStuClassStudyTotalTimeParams();
        params.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(mUserChapterContent.getChapterId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                if (response == null) {
                    return;
                }
                String totalTime = response.totaltime;
                String planTime = mUserChapterContent.getPlanTime();
                if (totalTime != null && planTime != null && totalTime.compareToIgnoreCase(planTime) >= 0) {
                    mBtnSubmit.setEnabled(true);
                }

                mTimeSeconds = FormatUtils.strTimeToSecond(totalTime);
                // Shows the session time before the baseline is added; the order matters because
                // mTimeTotal includes the baseline afterwards.
                String studyCurrent = FormatUtils.secondToTimeStr(mTimeTotal);
                mCourseCurrentTime.setText(studyCurrent);
                mTimeTotal = mTimeTotal + mTimeSeconds;
                mCourseTotalTime.setText(TextUtils.isEmpty(totalTime) ? "00:00:00" : totalTime);

            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return true;
            }
        });
    }

    @Click(R.id.btn_submit_course_study)
    void onSubmitClick(View view) {
        requestAddStudy(true);
    }

    void requestAddStudy(final boolean isShow) {
        // Nothing is sent when no time was counted. An automatic save (isShow false) also needs at
        // least 60000, e.g. a 45-second session is skipped.
        if (mTimeTotal == 0 || (!isShow && mTimeTotal < 1000 * 60)) {
            return;
        }
        // For VOD study, no submission goes out until a photo is recorded. A manual submit only
        // opens the camera or takes a shot and shows a hint, so the user must submit again.
        // Automatic saves are dropped silently.
        if (mUserCourseOption.isVodStudy() && !mIsPictureTaken) {
            if (isShow) {
                if (!mCameraView.isCameraOpened()) {
                    mCameraView.start();
                } else {
                    mCameraView.takePicture();
                }
                ToastUtils.showLong(getString(R.string.user_course_take_picture_hint));
            }
            return;
        }

        if (isShow) {
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        }

        AddStuStudyParams addStuStudyParams = new AddStuStudyParams();

        String ipAddress = NetworkUtils.getIPAddress(true);
        String totalTime = FormatUtils.secondToTimeStr(mTimeTotal);
        addStuStudyParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(mUserChapterContent.getChapterId()),
                totalTime,
                ipAddress);

        // The silent save passes no activity to requestPost.
        HttpManager.getInstance().requestPost(isShow ? this : null, addStuStudyParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Only a manual submit shows the result, returns to the chapter list and closes
                // this screen.
                if (!isShow) {
                    return;
                }
                ToastUtils.showLong(response.msg);
                CourseChaptersActivity_.intent(CourseStudyActivity.this)
                        .mUserClass(mUserClass)
                        .mUserCourse(mUserCourse).start();
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // The return value depends on isShow: true for the silent save, false for a manual
                // submit.
                return !isShow;
            }
        });
    }


    //take picture and upload.
    @Background
    void savePictureTaken(byte[] data) {
        // Files are named camera_<currentTimeMillis>.jpg, so each shot gets a new file.
        File file = getCacheFile();
        if (file == null) {
            return;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(data);
            os.close();
        } catch (IOException e) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
        // Called even when the write failed.
        handlePhotoToUpload(file);
    }

    private File getCacheFile() {
        File cacheFolder = CacheManager.getInstance().getEditPhotoCacheFolder();
        if (cacheFolder == null) {
            return null;
        }
        File folder = new File(cacheFolder, "ok99_study_cache");
        // mkdirs() returns false when the folder already exists, so an existing directory is still
        // accepted. Null is returned only when it cannot be created or is not a directory.
        if (!folder.mkdirs() && (!folder.exists() || !folder.isDirectory())) {
            return null;
        }
        String filename = "camera_" + System.currentTimeMillis() + ".jpg";
        return new File(folder, filename);
    }

    void handlePhotoToUpload(File file) {
        // The shot is compressed toward 100 KB before uploadAvatar. Compression errors are
        // ignored, so no photo is recorded in that case.
        new ImageModel().compressImageWithLuban100KB(this, file, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadAvatar(file);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Background
    void uploadAvatar(File file) {
        new ImageModel().compressImageWithLuban100KB(this, file, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed file is sent as Base64. On success the server returns a file
                // path, which is then linked to this chapter.
                String fileBase64 = new ImageModel().getFileBase64(file);
                ImgUploadParams imgUploadParams = new ImgUploadParams();
                imgUploadParams.setParams(userName, "2", fileBase64);
                HttpManager.getInstance().requestPost(this, imgUploadParams, new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        if (response.data != null) {
                            String filePath = response.data.getFilepath();
                            requestSubmitStudyImage(filePath);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ImageUpload> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return true;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    void requestSubmitStudyImage(String filePath) {
        AddStuCameraParams addStuCameraParams = new AddStuCameraParams();
        // A missing chapter name is sent as an empty string.
        addStuCameraParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(mUserChapterContent.getChapterId()),
                !TextUtils.isEmpty(mUserChapterContent.getName()) ? mUserChapterContent.getName() : "",
                "1",
                filePath);
        HttpManager.getInstance().requestPost(this, addStuCameraParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // Set only after the server accepts the record. Until then every submission is
                // blocked, and the timer's half-way trigger does not fire again.
                mIsPictureTaken = true;
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {

                return true;
            }
        });
    }

    @Click(R.id.tv_course_detail_btn)
    void onCourseDetailClick(View v) {
        BottomChaptersDialog dialog = new BottomChaptersDialog(this);
        dialog.setUserClassAndUserCourse(mUserClass, mUserCourse);
        dialog.setOnCommitClickListener(new BottomChaptersDialog.OnCommitClickListener() {
            @Override
            public void onCommit(final UserChapter userChapter) {
                // Leaving an unfinished chapter needs confirmation, because its time has not been
                // submitted.
                if (mUserChapterContent.isFinish()){
                    requestCourseOption(userChapter);
                } else {
                    AppDialogControl.getInstance().showAskDialog(CourseStudyActivity.this, "是否放弃本次学习？", null, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            requestCourseOption(userChapter);
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    private void requestCourseOption(final UserChapter userChapter) {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        GetStuCourseOptionParams courseOptionTaskParams = new GetStuCourseOptionParams();
        courseOptionTaskParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()));
        HttpManager.getInstance().requestPost(this, courseOptionTaskParams, new OnHttpCallback<UserCourseOption>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseOption> response) {
                // Stored in a local that shadows the field, so this screen's own option stays
                // unchanged.
                UserCourseOption mUserCourseOption = response.data;
                requestChapterContent(mUserCourseOption, userChapter);
            }

            @Override
            public boolean onError(BaseDataResponse<UserCourseOption> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    //requestChapters content in detail;
    private void requestChapterContent(final UserCourseOption userCourseOption, final UserChapter userChapter) {
        if (userCourseOption == null || userChapter == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }
        // The status comes from shared preferences and defaults to "" when never stored.
        SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
        String status = sp.getString("PD_ISP", "");
        GetStuChapterContentParams getStuChapterContentParams = new GetStuChapterContentParams();
        getStuChapterContentParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                String.valueOf(userChapter.getId()), status);
        HttpManager.getInstance().requestPost(this, getStuChapterContentParams, new OnHttpCallback<UserChapterContent>() {
            @Override
            public void onSuccess(BaseDataResponse<UserChapterContent> response) {
                LoadDialogControl.getInstance().dismissDialog();
                if (response.data == null) {
                    return;
                }

                // Playback stops before the next chapter opens. This activity is not finished, so
                // the new screen is stacked on top of it.
                if (mVideoView.isPlaying()){
                    mVideoView.stopPlayback();
                }

                // A local that shadows the field; the loaded content is given the chosen chapter's
                // name and finish state before it is passed on.
                UserChapterContent mUserChapterContent = response.data;
                mUserChapterContent.setName(userChapter.getName());
                mUserChapterContent.setFinish(userChapter.isFinish());
                // Content that is a URL opens in the video screen, anything else in the text
                // screen.
                if (RegexUtils.isURL(mUserChapterContent.getStudyCotent())) {
                    CourseStudyActivity_.intent(CourseStudyActivity.this)
                            .mUserClass(mUserClass)
                            .mUserCourse(mUserCourse)
                            .mUserChapterContent(mUserChapterContent)
                            .mUserCourseOption(userCourseOption)
                            .start();
                } else {
                    CourseStudyTextActivity_.intent(CourseStudyActivity.this)
                            .mUserClass(mUserClass)
                            .mUserCourse(mUserCourse)
                            .mUserChapterContent(mUserChapterContent)
                            .mUserCourseOption(userCourseOption)
                            .start();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserChapterContent> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVideoView != null) {
            mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
        }
        // In landscape the video fills the screen and the bars above and below it are hidden.
        // Portrait restores them with a 200 dp video height, e.g. 600 px at density 3.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
            mLayoutUp.setVisibility(View.GONE);
            mLayoutDown.setVisibility(View.GONE);
            ViewGroup.LayoutParams ll = mLayoutVideo.getLayoutParams();
            ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayoutVideo.setLayoutParams(ll);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
            mLayoutUp.setVisibility(View.VISIBLE);
            mLayoutDown.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams ll = mLayoutVideo.getLayoutParams();
            ll.height = SizeUtils.dp2px(this, 200);
            mLayoutVideo.setLayoutParams(ll);
        }
    }

    @ViewById(R.id.layout_down)
    View mLayoutDown;

    @ViewById(R.id.layout_up)
    View mLayoutUp;
}
