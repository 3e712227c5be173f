/*
 * Prepares the course study screen on top of CourseStudyActivity. It restores four beans (class,
 * course, chapter content and course option) from the launching intent, binds camera, video,
 * rating and text views once a layout is set, and routes their clicks to the superclass handlers.
 * The lifecycle matches the course-list screen: onCreate makes a per-instance notifier current,
 * registers this activity and injects extras before super.onCreate, then setContentView triggers
 * onViewChanged, which ends by calling initViewData. savePictureTaken and uploadAvatar are
 * overridden so callers return at once while the superclass work runs on a background thread.
 * IntentBuilder_ writes the four extras under the keys injectExtras_ reads.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserChapterContent;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import io.vov.vitamio.widget.VideoView;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseStudyActivity_ extends CourseStudyActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Each key is read and written independently, so an intent may carry any subset of the four
     * beans.
     */
    public static final String M_USER_CLASS_EXTRA = "mUserClass";
    public static final String M_USER_COURSE_EXTRA = "mUserCourse";
    public static final String M_USER_CHAPTER_CONTENT_EXTRA = "mUserChapterContent";
    public static final String M_USER_COURSE_OPTION_EXTRA = "mUserCourseOption";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must reach this activity's own notifier, so that notifier is
        // current for the span of init_ and super.onCreate, and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the four bean fields are already filled when the
        // superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Until this call the view fields are unassigned; the override below fires onViewChanged
        // once the layout is installed.
        setContentView(R.layout.activity_course_study);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Any of the three overloads rebinds all views, re-registers the click listeners and reruns
     * initViewData after the content is installed.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams param) {
        super.setContentView(view, param);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mCameraLayout = ((FrameLayout) hasViews.findViewById(R.id.layout_camera));
        mCameraView = ((CameraView) hasViews.findViewById(R.id.camera));
        mCameraControl = ((TextView) hasViews.findViewById(R.id.camera_control));
        mVideoView = ((VideoView) hasViews.findViewById(R.id.video_view));
        mRatingBar = ((RatingBar) hasViews.findViewById(R.id.ratingBar));
        mCourseName = ((TextView) hasViews.findViewById(R.id.tv_course_name));
        mCourseChapterName = ((TextView) hasViews.findViewById(R.id.tv_course_chapter_name));
        mCoursePlanTime = ((TextView) hasViews.findViewById(R.id.tv_study_plan_time));
        mCourseTotalTime = ((TextView) hasViews.findViewById(R.id.tv_study_total_time));
        mCourseCurrentTime = ((TextView) hasViews.findViewById(R.id.tv_study_current_time));
        mLayoutVideo = ((RelativeLayout) hasViews.findViewById(R.id.layout_video));
        // mLayoutDown and mLayoutUp are kept as plain View with no cast, while the other fields
        // are cast, so an id that maps to a different widget type throws ClassCastException at its
        // cast.
        mLayoutDown = hasViews.findViewById(R.id.layout_down);
        mLayoutUp = hasViews.findViewById(R.id.layout_up);
        mBtnSubmit = ((TextView) hasViews.findViewById(R.id.btn_submit_course_study));
        View view_questions = hasViews.findViewById(R.id.tv_course_question);
        View view_course_detail = hasViews.findViewById(R.id.add_Invoice_tv);
        // Only views found in the layout get listeners; mCameraControl and mBtnSubmit stay
        // reachable as fields, while the question and detail views exist only as locals here.
        if (mCameraControl != null) {
            mCameraControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseStudyActivity_.this.onCameraControlClick(view);
                }
            });
        }
        if (view_questions != null) {
            view_questions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseStudyActivity_.this.onQuestionClick(view);
                }
            });
        }
        if (mBtnSubmit != null) {
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseStudyActivity_.this.onSubmitClick(view);
                }
            });
        }
        if (view_course_detail != null) {
            view_course_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseStudyActivity_.this.onCourseDetailClick(view);
                }
            });
        }
        // Called last so that initViewData sees every field bound and every listener attached.
        initViewData();
    }

    private void injectExtras_() {
        // Each key is checked separately: a missing bundle leaves all four fields as they were,
        // and a missing key leaves only its own field. For example, an intent carrying only
        // mUserCourse leaves the other three null on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                this.mUserClass = ((UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA));
            }
            if (extras_.containsKey(M_USER_COURSE_EXTRA)) {
                this.mUserCourse = ((UserCourse) extras_.getSerializable(M_USER_COURSE_EXTRA));
            }
            if (extras_.containsKey(M_USER_CHAPTER_CONTENT_EXTRA)) {
                this.mUserChapterContent = ((UserChapterContent) extras_.getSerializable(M_USER_CHAPTER_CONTENT_EXTRA));
            }
            if (extras_.containsKey(M_USER_COURSE_OPTION_EXTRA)) {
                this.mUserCourseOption = ((UserCourseOption) extras_.getSerializable(M_USER_COURSE_OPTION_EXTRA));
            }
        }
    }

    /**
     * Replacing the intent re-reads all four extras, but views are not rebound and initViewData is
     * not rerun.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Returns at once, and the superclass's savePictureTaken runs later on a BackgroundExecutor
     * thread, so code after this call cannot assume the save has finished; the task receives the
     * same byte array, not a copy.
     */
    @Override
    void savePictureTaken(final byte[] data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CourseStudyActivity_.super.savePictureTaken(data);
                } catch (Throwable throwable) {
                    // A failure of any kind, including unchecked exceptions, is handed to the
                    // default uncaught-exception handler, so it surfaces as an uncaught exception
                    // rather than being lost inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    void uploadAvatar(final File file) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CourseStudyActivity_.super.uploadAvatar(file);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    /**
     * Collects up to four bean extras into an intent targeting CourseStudyActivity_ and remembers
     * a launching fragment, if any, so results return to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, CourseStudyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CourseStudyActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CourseStudyActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Uses the same order: support fragment, then platform fragment, then context. For
         * example, from a support fragment f, intent(f).mUserCourse(c).startForResult(3) calls
         * f.startActivityForResult, so f's onActivityResult receives code 3.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one bean through the Serializable extra overload under its key and
         * returns the builder, so intent(ctx).mUserClass(a).mUserCourse(b).startForResult(2)
         * yields an intent with two of the four extras set.
         */
        public IntentBuilder_ mUserClass(UserClass mUserClass) {
            return ((IntentBuilder_) super.extra(M_USER_CLASS_EXTRA, mUserClass));
        }

        public IntentBuilder_ mUserCourse(UserCourse mUserCourse) {
            return ((IntentBuilder_) super.extra(M_USER_COURSE_EXTRA, mUserCourse));
        }

        public IntentBuilder_ mUserChapterContent(UserChapterContent mUserChapterContent) {
            return ((IntentBuilder_) super.extra(M_USER_CHAPTER_CONTENT_EXTRA, mUserChapterContent));
        }

        /**
         * Extras are keyed by name, so calling the same setter twice keeps only the last value.
         */
        public IntentBuilder_ mUserCourseOption(UserCourseOption mUserCourseOption) {
            return ((IntentBuilder_) super.extra(M_USER_COURSE_OPTION_EXTRA, mUserCourseOption));
        }
    }
}
