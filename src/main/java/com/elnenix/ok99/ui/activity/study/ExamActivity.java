/*
 * Runs one timed exam. initViewData checks the three extras, then requestExamOption loads the
 * settings, requestExercises loads the questions, and showExercises sorts them into single,
 * multiple and true-or-false lists before startExam starts the one-second mTimeTask. Each tick
 * counts mElapsedSeconds, updates the countdown, takes a monitoring photo when due and hands in at
 * zero; photos pass through savePictureTaken, uploadAvatar and requestSubmitExamImage off the main
 * thread. commitExam joins ids and answers from mExamList and posts them once, guarded by
 * mCommitting and mFinished, while the lifecycle methods stop the camera when paused and cancel
 * ticks on destroy.
 */
package com.elnenix.ok99.ui.activity.study;

import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.cameraview.CameraView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuCameraParams;
import com.elnenix.ok99.module.http.params.ExamxErciseGetParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.params.StuClassExamOptionParams;
import com.elnenix.ok99.module.http.params.StuClassExamParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.MultipleChoiceAdapter;
import com.elnenix.ok99.ui.adapter.SingleChoiceAdapter;
import com.elnenix.ok99.ui.adapter.TrueOrFalseAdapter;
import com.elnenix.ok99.ui.bean.ExamBean;
import com.elnenix.ok99.ui.bean.ExamOptionsBean;
import com.elnenix.ok99.ui.bean.ExamResultBean;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.OptionsBean;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.utils.FormUtils;
import com.elnenix.ok99.utils.FormatUtils;
import com.elnenix.ok99.utils.NetworkUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The exam of one course: loads the exam options (stu_class_exam_option) and the questions
 * (stu_exam_exercise_get), counts the duration down, takes monitoring photos when the course asks
 * for them, and hands the answers in (stu_class_exam).
 */
@EActivity(R.layout.activity_exam)
public class ExamActivity extends BaseDrawerActivity {

    /**
     * Server Type codes of the question kinds this screen can answer; any other Type is dropped in
     * showExercises.
     */
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_MULTIPLE = 2;
    private static final int TYPE_TRUE_OR_FALSE = 3;
    /** Seconds after the start at which the first monitoring photo is taken. */
    private static final int FIRST_PHOTO_SECOND = 10;

    /**
     * All three extras are required: initViewData closes the screen when any of them is missing.
     */
    @Extra
    UserClass mUserClass;
    @Extra
    UserCourse mUserCourse;
    @Extra
    UserCourseOption mUserCourseOption;

    @ViewById(R.id.layout_content)
    ScrollView mLayoutContent;
    @ViewById(R.id.title_tv)
    TextView mTitleTv;
    @ViewById(R.id.exam_time_tv)
    TextView mExamTimeTv;
    @ViewById(R.id.total_score_tv)
    TextView mTotalScoreTv;
    @ViewById(R.id.qualified_score_tv)
    TextView mQualifiedScoreTv;
    @ViewById(R.id.attention_tv)
    TextView mAttentionTv;
    @ViewById(R.id.single_choice_title)
    TextView mSingleChoiceTitle;
    @ViewById(R.id.multiple_choice_title)
    TextView mMultipleChoiceTitle;
    @ViewById(R.id.true_or_false_choice_title)
    TextView mTrueOrFalseChoiceTitle;
    @ViewById(R.id.single_choice_recycleview)
    RecyclerView mSingleChoiceRecycleview;
    @ViewById(R.id.multiple_choice_recycleview)
    RecyclerView mMultipleChoiceRecycleview;
    @ViewById(R.id.true_or_false_choice_recycleview)
    RecyclerView mTrueOrFalseChoiceRecycleview;
    @ViewById(R.id.layout_commit)
    LinearLayout mLayoutCommit;
    @ViewById(R.id.countdown_time_tv)
    TextView mCountdownTimeTv;
    @ViewById(R.id.chronometer)
    Chronometer mChronometer;
    @ViewById(R.id.commit_tv)
    TextView mCommitTv;
    @ViewById(R.id.check_camer_tv)
    TextView mCheckCamerTv;
    @ViewById(R.id.layout_camera)
    FrameLayout mCameraLayout;
    @ViewById(R.id.camera)
    CameraView mCameraView;

    private SingleChoiceAdapter mSingleAdapter;
    private MultipleChoiceAdapter mMultipleAdapter;
    private TrueOrFalseAdapter mTrueOrFalseAdapter;
    /** Every question shown, in the order of the server's list; this is also the answer order. */
    private final List<ExamBean> mExamList = new ArrayList<>();

    private String userName;
    private ExamOptionsBean mExamOptions;
    /**
     * Drives mTimeTask; onDestroy sets it to null, which also stops a tick already queued.
     */
    private Handler mHandler = new Handler();
    /**
     * Counted by ticks rather than read from a clock; the countdown and photo schedule both use
     * it, and startExam resets it to 0.
     */
    private int mElapsedSeconds;
    /**
     * True once questions are shown; gates the tick, the commit button and the quit dialog.
     */
    private boolean mExamStarted;
    /**
     * Set when a hand-in starts and cleared only when it fails, so one request is in flight at a
     * time and a successful one is never repeated.
     */
    private boolean mCommitting;
    /**
     * Set only after a successful hand-in; keeps the camera from being started again.
     */
    private boolean mFinished;
    private boolean mCameraNeeded;
    /**
     * Counts photo attempts against CamCount, including delayed shots that never fire.
     */
    private int mPhotoCount;

    /** One tick a second while the exam runs: countdown, monitoring photos, hand-in at zero. */
    private final Runnable mTimeTask = new Runnable() {
        @Override
        public void run() {
            // A null handler means onDestroy ran; returning without reposting ends the chain.
            if (mHandler == null || !mExamStarted) {
                return;
            }
            // Incremented first, so the first tick is second 1.
            mElapsedSeconds++;
            if (mCameraNeeded && isPhotoDue()) {
                takeExamPhoto();
            }
            // Duration is in minutes and 0 means no limit: no countdown and no automatic hand-in.
            // E.g. Duration 30 gives 1800 s; at tick 1800 remain is 0 and the exam is handed in.
            if (mExamOptions.Duration > 0) {
                long remain = mExamOptions.Duration * 60L - mElapsedSeconds;
                showRemainTime(remain);
                if (remain <= 0) {
                    ToastUtils.showLong(getString(R.string.exam_time_up));
                    commitExam();
                    // Not reposted; commitExam also removes any queued tick.
                    return;
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    @AfterViews
    void initViewData() {
        // Read before the extras check; every request below sends it.
        userName = AccountManager.getInstance().getUserName();
        if (mUserClass == null || mUserCourse == null || mUserCourseOption == null) {
            finish();
            return;
        }
        if (titleBar != null) {
            titleBar.setTitle(R.string.exam_title);
        }
        mTitleTv.setText(mUserCourse.getName());

        // Adapters start empty and receive their data in showSection.
        mSingleAdapter = new SingleChoiceAdapter(new ArrayList<ExamBean>());
        mMultipleAdapter = new MultipleChoiceAdapter(new ArrayList<ExamBean>());
        mTrueOrFalseAdapter = new TrueOrFalseAdapter(new ArrayList<ExamBean>());
        initRecyclerView(mSingleChoiceRecycleview, mSingleAdapter);
        initRecyclerView(mMultipleChoiceRecycleview, mMultipleAdapter);
        initRecyclerView(mTrueOrFalseChoiceRecycleview, mTrueOrFalseAdapter);

        // Nothing to answer or hand in until the questions are there.
        mLayoutCommit.setVisibility(View.GONE);
        mCommitTv.setText(R.string.exam_commit);
        // The camera area stays hidden until startExam knows a camera is needed.
        showCamera(false);

        if (mCameraView != null) {
            mCameraView.setFlash(CameraView.FLASH_OFF);
            // Callback and front facing are set through the view's message queue, and only if the
            // view still exists then.
            mCameraView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCameraView != null) {
                        mCameraView.addCallback(mCallback);
                        mCameraView.setFacing(CameraView.FACING_FRONT);
                    }
                }
            });
        }
        // The load dialog shown there stays up until requestExercises answers.
        requestExamOption();
    }

    private void initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The lists scroll with the outer ScrollView instead of on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    void requestExamOption() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        StuClassExamOptionParams params = new StuClassExamOptionParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()), String.valueOf(mUserCourse.getCourseId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ExamOptionsBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ExamOptionsBean> response) {
                // Without options there is nothing to time or score, so the screen closes.
                if (response.data == null) {
                    LoadDialogControl.getInstance().dismissDialog();
                    finish();
                    return;
                }
                showExamOptions(response.data);
                // Questions are requested only after the options are stored, since startExam and
                // the tick read mExamOptions.
                requestExercises();
            }

            @Override
            public boolean onError(BaseDataResponse<ExamOptionsBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    private void showExamOptions(ExamOptionsBean options) {
        mExamOptions = options;
        mExamTimeTv.setText(getString(R.string.exam_duration, options.Duration));
        mTotalScoreTv.setText(getString(R.string.exam_total_score, options.TotalScore));
        mQualifiedScoreTv.setText(getString(R.string.exam_qualified_score, options.Qualified));
        // Remark goes through FormUtils.htmlFilter; a null or empty remark shows nothing.
        mAttentionTv.setText(TextUtils.isEmpty(options.Remark) ? "" : FormUtils.htmlFilter(options.Remark));
        mSingleChoiceTitle.setText(getString(R.string.exam_single_title, options.RadioCount, options.RadioScore));
        mMultipleChoiceTitle.setText(getString(R.string.exam_multiple_title, options.CheckboxCount, options.CheckboxScore));
        mTrueOrFalseChoiceTitle.setText(getString(R.string.exam_true_or_false_title, options.JudgeCount, options.JudgeScore));
        // Monitoring photos when the course needs face auth or the exam sets camera checks.
        mCameraNeeded = mUserCourseOption.isFaceAuth() || options.Cameras > 0;
    }

    void requestExercises() {
        ExamxErciseGetParams params = new ExamxErciseGetParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()), String.valueOf(mUserCourse.getCourseId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<ExamBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ExamBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Null data still reaches showExercises, which then reports that there are no
                // questions.
                showExercises(response.data);
            }

            @Override
            public boolean onError(BaseDataResponse<List<ExamBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    private void showExercises(List<ExamBean> exams) {
        List<ExamBean> singles = new ArrayList<>();
        List<ExamBean> multiples = new ArrayList<>();
        List<ExamBean> trueOrFalses = new ArrayList<>();
        mExamList.clear();
        if (exams != null) {
            for (ExamBean exam : exams) {
                if (exam == null) {
                    continue;
                }
                // Null Options become an empty list so getAnswer can index and loop without
                // checks.
                if (exam.Options == null) {
                    exam.Options = new ArrayList<>();
                }
                // Other types can't be answered here, so they are neither shown nor handed in.
                if (exam.Type == TYPE_SINGLE) {
                    singles.add(exam);
                } else if (exam.Type == TYPE_MULTIPLE) {
                    multiples.add(exam);
                } else if (exam.Type == TYPE_TRUE_OR_FALSE) {
                    trueOrFalses.add(exam);
                } else {
                    continue;
                }
                // mExamList keeps the server order with types mixed, while each section list holds
                // only its own type.
                mExamList.add(exam);
            }
        }
        // With no usable question the exam never starts: no timer, no commit bar, no camera.
        if (mExamList.isEmpty()) {
            ToastUtils.showLong(getString(R.string.exam_no_questions));
            return;
        }
        showSection(mSingleChoiceTitle, mSingleChoiceRecycleview, mSingleAdapter, singles);
        showSection(mMultipleChoiceTitle, mMultipleChoiceRecycleview, mMultipleAdapter, multiples);
        showSection(mTrueOrFalseChoiceTitle, mTrueOrFalseChoiceRecycleview, mTrueOrFalseAdapter, trueOrFalses);
        startExam();
    }

    private void showSection(TextView title, RecyclerView recyclerView,
                             BaseQuickAdapter<ExamBean, ?> adapter, List<ExamBean> data) {
        // An empty section hides both its title and its list.
        int visibility = data.isEmpty() ? View.GONE : View.VISIBLE;
        title.setVisibility(visibility);
        recyclerView.setVisibility(visibility);
        adapter.setNewData(data);
    }

    private void startExam() {
        mExamStarted = true;
        mElapsedSeconds = 0;
        mLayoutCommit.setVisibility(View.VISIBLE);
        // The chronometer counts up from now; the countdown text is set separately by the tick.
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
        if (mExamOptions.Duration > 0) {
            showRemainTime(mExamOptions.Duration * 60L);
        }
        // The camera is shown and started only now, once there are questions to answer.
        if (mCameraNeeded) {
            showCamera(true);
            startCamera();
        }
        // First tick one second from now.
        mHandler.postDelayed(mTimeTask, 1000);
    }

    private void showRemainTime(long remainSeconds) {
        // Negative remainders show as zero; seconds are turned into milliseconds for
        // FormatUtils.secondToTimeStr.
        mCountdownTimeTv.setText(getString(R.string.exam_countdown,
                FormatUtils.secondToTimeStr(Math.max(0, remainSeconds) * 1000)));
    }

    /**
     * The first photo after FIRST_PHOTO_SECOND, then one every LimitTime seconds (half the
     * duration when unset), at most CamCount photos when it is set.
     */
    private boolean isPhotoDue() {
        // CamCount 0 means no cap.
        if (mExamOptions.CamCount > 0 && mPhotoCount >= mExamOptions.CamCount) {
            return false;
        }
        // E.g. LimitTime 0 and Duration 30 give 900, so photos at seconds 10, 900 and 1800; with
        // CamCount 2 only the first two are taken.
        int interval = mExamOptions.LimitTime > 0 ? mExamOptions.LimitTime : mExamOptions.Duration * 60 / 2;
        if (interval <= 0) {
            // No LimitTime and no Duration: one photo a minute.
            interval = 60;
        }
        // FIRST_PHOTO_SECOND adds a shot on top of the interval ones.
        return mElapsedSeconds == FIRST_PHOTO_SECOND || mElapsedSeconds % interval == 0;
    }

    private void takeExamPhoto() {
        if (mCameraView == null) {
            return;
        }
        // Counted before the shot, so a skipped shot still uses up one of CamCount.
        mPhotoCount++;
        if (mCameraView.isCameraOpened()) {
            mCameraView.takePicture();
            return;
        }
        // A closed camera is opened again; the shot follows once it had time to open.
        mCameraView.start();
        // If the camera is still closed after 3000 ms, this photo is skipped.
        mCameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCameraView != null && mCameraView.isCameraOpened()) {
                    mCameraView.takePicture();
                }
            }
        }, 3000);
    }

    private void showCamera(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        // The toggle button is shown and hidden together with the preview.
        mCameraLayout.setVisibility(visibility);
        mCheckCamerTv.setVisibility(visibility);
    }

    private void startCamera() {
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                // Not started once the exam has been handed in.
                if (mCameraView != null && !mFinished) {
                    mCameraView.start();
                }
            }
        });
    }

    @Click(R.id.check_camer_tv)
    void onCameraControlClick(View view) {
        // The button label follows through mCallback's open and close events.
        if (mCameraView.isCameraOpened()) {
            mCameraView.stop();
        } else {
            mCameraView.start();
        }
    }

    /**
     * The camera view is child 0 of mCameraLayout while open, and the toggle label follows its
     * state.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            if (mCameraLayout.getChildAt(0) != mCameraView) {
                mCameraLayout.addView(mCameraView, 0);
            }
            mCheckCamerTv.setText(R.string.exam_camera_hide);
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            if (mCameraLayout.getChildAt(0) == mCameraView) {
                mCameraLayout.removeView(cameraView);
            }
            mCheckCamerTv.setText(R.string.exam_camera_show);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            // Saving and upload run in the background; nothing here waits for them.
            savePictureTaken(data);
        }
    };

    @Click(R.id.commit_tv)
    void commitClick() {
        if (!mExamStarted || mCommitting) {
            return;
        }
        // Only used to word the confirmation; unanswered questions can still be handed in.
        int unanswered = 0;
        for (ExamBean exam : mExamList) {
            if (TextUtils.isEmpty(getAnswer(exam))) {
                unanswered++;
            }
        }
        String ask = unanswered > 0 ? getString(R.string.exam_commit_ask_unanswered, unanswered)
                : getString(R.string.exam_commit_ask);
        // The hand-in happens only after the user confirms.
        AppDialogControl.getInstance().showAskDialog(this, ask, null, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                commitExam();
            }
        });
    }

    /**
     * The answer of one question: the chosen option's OptNo, or for a multiple choice the
     * selected OptNos joined without separator (e.g. "AC"); "" when unanswered.
     */
    private String getAnswer(ExamBean exam) {
        if (exam.Type == TYPE_MULTIPLE) {
            StringBuilder answer = new StringBuilder();
            for (OptionsBean option : exam.Options) {
                if (option.multipleIsSelect && option.OptNo != null) {
                    answer.append(option.OptNo);
                }
            }
            return answer.toString();
        }
        // Single and true-or-false questions store the chosen index; an index outside Options
        // counts as unanswered.
        int pos = exam.Type == TYPE_SINGLE ? exam.singlePos : exam.trueOrFalsePos;
        if (pos < 0 || pos >= exam.Options.size() || exam.Options.get(pos).OptNo == null) {
            return "";
        }
        return exam.Options.get(pos).OptNo;
    }

    void commitExam() {
        // Both the tick and the confirm dialog call this; the flags let only the first call
        // through.
        if (mCommitting || mFinished) {
            return;
        }
        mCommitting = true;
        // Timing stops first, so no further tick can hand in or take a photo.
        stopTiming();
        StringBuilder exIds = new StringBuilder();
        StringBuilder results = new StringBuilder();
        for (int i = 0; i < mExamList.size(); i++) {
            ExamBean exam = mExamList.get(i);
            // Ids and answers are parallel comma lists in mExamList order, and an unanswered
            // question leaves an empty slot to keep them aligned. E.g. ExIds 11, 12, 13 with
            // answers A, none and BD give 11,12,13 and A,,BD.
            if (i > 0) {
                exIds.append(',');
                results.append(',');
            }
            exIds.append(exam.ExId);
            results.append(getAnswer(exam));
        }

        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        StuClassExamParams params = new StuClassExamParams();
        // The device IP address is sent along with the answers.
        params.setParams(userName, String.valueOf(mUserClass.getClassId()), String.valueOf(mUserCourse.getCourseId()),
                exIds.toString(), results.toString(), NetworkUtils.getIPAddress(true));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ExamResultBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ExamResultBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // mCommitting stays true, so nothing can be handed in twice.
                mFinished = true;
                if (mCameraView != null) {
                    mCameraView.stop();
                }
                ExamResultBean result = response.data;
                // Without a result the screen closes with RESULT_OK and no dialog.
                if (result == null) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // A nonzero isok counts as passed.
                String content = getString(R.string.exam_result, result.score,
                        getString(result.isok != 0 ? R.string.exam_result_pass : R.string.exam_result_fail));
                AppDialogControl.getInstance().showInfoDialog(ExamActivity.this, content, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public boolean onError(BaseDataResponse<ExamResultBean> response) {
                // The timer stays stopped after a failure; the commit button is the way to try
                // again.
                LoadDialogControl.getInstance().dismissDialog();
                // Answers stay as they are, so the hand-in can be tried again.
                mCommitting = false;
                return false;
            }
        });
    }

    private void stopTiming() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeTask);
        }
        if (mChronometer != null) {
            mChronometer.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Before the questions load and after the hand-in, back works as usual; during the exam it
        // asks first, and quitting hands nothing in.
        if (!mExamStarted || mFinished) {
            super.onBackPressed();
            return;
        }
        AppDialogControl.getInstance().showAskDialog(this, getString(R.string.exam_quit_ask), null, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                finish();
            }
        });
    }

    @Override
    public void onBackClick(View v) {
        // The title bar's back button takes the same path.
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera comes back after onPause stopped it, but only during an unfinished exam that
        // needs it.
        if (mCameraNeeded && mExamStarted && !mFinished) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        // Only the camera is stopped while paused; mTimeTask keeps running, so time still runs
        // out.
        if (mCameraView != null) {
            mCameraView.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopTiming();
        if (mHandler != null) {
            // Drops every queued tick; the null also keeps a tick already running from reposting.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    //take picture and upload.
    @Background
    void savePictureTaken(byte[] data) {
        // Runs off the main thread; no cache folder or no data means the photo is dropped.
        File file = getCacheFile();
        if (file == null || data == null) {
            return;
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(data);
        } catch (IOException e) {
            // A failed write drops the photo without an upload.
            return;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
        uploadAvatar(file);
    }

    private File getCacheFile() {
        File cacheFolder = CacheManager.getInstance().getEditPhotoCacheFolder();
        if (cacheFolder == null) {
            return null;
        }
        File folder = new File(cacheFolder, "ok99_exam_cache");
        // mkdirs returns false when the folder already exists, so only a missing or non-directory
        // path fails.
        if (!folder.mkdirs() && (!folder.exists() || !folder.isDirectory())) {
            return null;
        }
        // A millisecond timestamp names each photo.
        return new File(folder, "exam_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Compresses the photo, uploads it as an exam photo and records it for this course.
     */
    @Background
    void uploadAvatar(File file) {
        new ImageModel().compressImageWithLuban100KB(this, file, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed file is sent base64-encoded, and the returned path is then
                // recorded for the course.
                String fileBase64 = new ImageModel().getFileBase64(file);
                ImgUploadParams imgUploadParams = new ImgUploadParams();
                imgUploadParams.setParams(userName, ImgUploadParams.IMAGE_TYPE_EXAMINATION, fileBase64);
                HttpManager.getInstance().requestPost(ExamActivity.this, imgUploadParams, new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        if (response.data != null) {
                            requestSubmitExamImage(response.data.getFilepath());
                        }
                    }

                    // A failed upload is not retried, and the photo is not recorded.
                    @Override
                    public boolean onError(BaseDataResponse<ImageUpload> response) {
                        return true;
                    }
                });
            }

            // A failed compression drops the photo.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Records an uploaded photo path as an exam photo for this class and course; a missing course
     * name is sent as empty.
     */
    void requestSubmitExamImage(String filePath) {
        AddStuCameraParams addStuCameraParams = new AddStuCameraParams();
        // An exam photo belongs to no chapter.
        addStuCameraParams.setParams(userName,
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                "0",
                !TextUtils.isEmpty(mUserCourse.getName()) ? mUserCourse.getName() : "",
                AddStuCameraParams.CAM_TYPE_EXAM,
                filePath);
        // The result is ignored either way, and an error is not retried.
        HttpManager.getInstance().requestPost(this, addStuCameraParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return true;
            }
        });
    }
}
