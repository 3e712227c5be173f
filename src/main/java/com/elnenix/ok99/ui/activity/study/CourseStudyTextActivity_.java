/*
 * Extends CourseStudyTextActivity with the wiring its fields and handlers need. Before
 * super.onCreate, it copies four serializable Intent extras into superclass fields. Once content
 * is set, it looks up the layout's views into fields and routes their clicks to superclass
 * methods. It also moves savePictureTaken and uploadAvatar onto a background thread. The order is
 * onCreate, then init_, super.onCreate, setContentView, onViewChanged and finally initViewData, so
 * the superclass's onCreate sees the extras but not the views.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserChapterContent;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseStudyTextActivity_
    extends CourseStudyTextActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key must match both the one IntentBuilder_ writes and the one injectExtras_ reads;
     * changing only one side leaves that field null after launch.
     */
    public final static String M_USER_COURSE_EXTRA = "mUserCourse";
    public final static String M_USER_CLASS_EXTRA = "mUserClass";
    public final static String M_USER_CHAPTER_CONTENT_EXTRA = "mUserChapterContent";
    public final static String M_USER_COURSE_OPTION_EXTRA = "mUserCourseOption";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current while init_ and super.onCreate run, so the
        // registration in init_ attaches here; the old notifier is kept so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so view fields are still null inside the
        // superclass's onCreate; this call ends in onViewChanged.
        setContentView(R.layout.activity_course_study_text);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every overload notifies after the content is attached, so any content change re-finds the
     * views, re-attaches handlers and reruns initViewData.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CourseStudyTextActivity_ .IntentBuilder_ intent(Context context) {
        return new CourseStudyTextActivity_ .IntentBuilder_(context);
    }

    public static CourseStudyTextActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CourseStudyTextActivity_ .IntentBuilder_(fragment);
    }

    public static CourseStudyTextActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CourseStudyTextActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * An id absent from the current layout leaves its field null; an id naming a view of another
     * type fails the cast.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mCameraLayout = ((FrameLayout) hasViews.findViewById(R.id.layout_camera));
        mCameraView = ((CameraView) hasViews.findViewById(R.id.camera));
        mCameraControl = ((TextView) hasViews.findViewById(R.id.camera_control));
        mWebView = ((WebView) hasViews.findViewById(R.id.content_webview));
        mRatingBar = ((RatingBar) hasViews.findViewById(R.id.ratingBar));
        mCourseName = ((TextView) hasViews.findViewById(R.id.tv_course_name));
        mCourseChapterName = ((TextView) hasViews.findViewById(R.id.tv_course_chapter_name));
        mCoursePlanTime = ((TextView) hasViews.findViewById(R.id.tv_study_plan_time));
        mCourseTotalTime = ((TextView) hasViews.findViewById(R.id.tv_study_total_time));
        mCourseCurrentTime = ((TextView) hasViews.findViewById(R.id.tv_study_current_time));
        mBtnSubmit = ((TextView) hasViews.findViewById(R.id.btn_submit));
        View view_question_ = hasViews.findViewById(R.id.tv_course_question);
        View view_addInvoice_tv_ = hasViews.findViewById(R.id.add_Invoice_tv);
        // A handler is attached only when its view exists, so a layout without that id just skips
        // it.
        if (mCameraControl!= null) {
            mCameraControl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CourseStudyTextActivity_ .this.onCameraControlClick(view);
                }

            });
        }
        if (view_question_!= null) {
            view_question_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CourseStudyTextActivity_ .this.onQuestionClick(view);
                }

            });
        }
        if (mBtnSubmit!= null) {
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CourseStudyTextActivity_ .this.onSubmitClick(view);
                }

            });
        }
        if (view_addInvoice_tv_!= null) {
            view_addInvoice_tv_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CourseStudyTextActivity_.this.onCourseDetailClick(view);
                }

            });
        }
        // Called last, so initViewData runs with every field bound and every handler attached.
        initViewData();
    }

    /**
     * A field is overwritten only when its key is present; a missing key keeps the earlier value,
     * which is null on a new instance. If the Bundle is null, no field is touched.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                mUserClass = ((UserClass)(extras_.getSerializable(M_USER_CLASS_EXTRA)));
            }
            if (extras_.containsKey(M_USER_COURSE_EXTRA)) {
                mUserCourse = ((UserCourse)(extras_.getSerializable(M_USER_COURSE_EXTRA)));
            }
            if (extras_.containsKey(M_USER_CHAPTER_CONTENT_EXTRA)) {
                mUserChapterContent = ((UserChapterContent)(extras_.getSerializable(M_USER_CHAPTER_CONTENT_EXTRA)));
            }
            if (extras_.containsKey(M_USER_COURSE_OPTION_EXTRA)) {
                mUserCourseOption = ((UserCourseOption)(extras_.getSerializable(M_USER_COURSE_OPTION_EXTRA)));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps the fields in line with getIntent(). The views are not
        // rebound and initViewData is not rerun.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Queues the superclass's save on BackgroundExecutor and returns at once; the same byte array
     * is captured, so the caller should leave it unchanged afterwards.
     */
    @Override
    void savePictureTaken(final byte[] data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CourseStudyTextActivity_.super.savePictureTaken(data);
                } catch (Throwable e) {
                    // A failure in the task goes to the default uncaught-exception handler rather
                    // than being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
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
                    CourseStudyTextActivity_.super.uploadAvatar(file);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * The fragment constructors remember the fragment so that startForResult can deliver the
     * result to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CourseStudyTextActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CourseStudyTextActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment has to be attached when
            // the builder is made.
            super(fragment.getActivity(), CourseStudyTextActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CourseStudyTextActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries a support fragment, then a platform fragment, then an Activity context. For
         * example, startForResult(7) from a support fragment reaches that fragment's
         * onActivityResult with code 7.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the screen is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its bean under the key injectExtras_ reads and returns the builder
         * for chaining.
         */
        public CourseStudyTextActivity_ .IntentBuilder_ mUserClass(UserClass mUserClass) {
            return super.extra(M_USER_CLASS_EXTRA, mUserClass);
        }

        public CourseStudyTextActivity_ .IntentBuilder_ mUserCourse(UserCourse mUserCourse) {
            return super.extra(M_USER_COURSE_EXTRA, mUserCourse);
        }

        public CourseStudyTextActivity_ .IntentBuilder_ mUserChapterContent(UserChapterContent mUserChapterContent) {
            return super.extra(M_USER_CHAPTER_CONTENT_EXTRA, mUserChapterContent);
        }

        public CourseStudyTextActivity_ .IntentBuilder_ mUserCourseOption(UserCourseOption mUserCourseOption) {
            return super.extra(M_USER_COURSE_OPTION_EXTRA, mUserCourseOption);
        }

    }

}
