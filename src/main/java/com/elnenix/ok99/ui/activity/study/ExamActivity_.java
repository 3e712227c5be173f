/*
 * Extends ExamActivity with the glue its annotated members expect. Before super.onCreate, three
 * serializable Intent extras are copied into superclass fields. After
 * setContentView(R.layout.activity_exam), the title bar, drawer, three question lists, timers and
 * camera views are looked up into fields. Clicks are routed to superclass handlers, and
 * savePictureTaken and uploadAvatar run on a background thread. onViewChanged finishes with
 * initDrawerView and then initViewData.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamActivity_
    extends ExamActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared with IntentBuilder_'s setters; this screen has no chapter-content
     * extra.
     */
    public final static String M_USER_CLASS_EXTRA = "mUserClass";
    public final static String M_USER_COURSE_EXTRA = "mUserCourse";
    public final static String M_USER_COURSE_OPTION_EXTRA = "mUserCourseOption";
    /**
     * Per-instance notifier; it is the one this activity registers on during onCreate, and it
     * fires onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ lands on this instance's notifier, not on whichever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Extras are already injected here, so ExamActivity's onCreate can read mUserClass,
        // mUserCourse and mUserCourseOption, but none of the views.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView notifies synchronously, so onViewChanged has run by the
        // time this returns.
        setContentView(R.layout.activity_exam);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Replacing the content later repeats the whole binding, including the calls to initDrawerView
     * and initViewData.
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

    /**
     * Use a fragment overload when that fragment, rather than its activity, should get the result.
     */
    public static ExamActivity_ .IntentBuilder_ intent(Context context) {
        return new ExamActivity_ .IntentBuilder_(context);
    }

    public static ExamActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ExamActivity_ .IntentBuilder_(fragment);
    }

    public static ExamActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ExamActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Binds 26 view fields by id; any id missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mSingleChoiceTitle = ((TextView) hasViews.findViewById(R.id.single_choice_title));
        mMultipleChoiceTitle = ((TextView) hasViews.findViewById(R.id.multiple_choice_title));
        mTrueOrFalseChoiceTitle = ((TextView) hasViews.findViewById(R.id.true_or_false_choice_title));
        mCheckCamerTv = ((TextView) hasViews.findViewById(R.id.check_camer_tv));
        mLayoutContent = ((ScrollView) hasViews.findViewById(R.id.layout_content));
        mTitleTv = ((TextView) hasViews.findViewById(R.id.title_tv));
        mExamTimeTv = ((TextView) hasViews.findViewById(R.id.exam_time_tv));
        mTotalScoreTv = ((TextView) hasViews.findViewById(R.id.total_score_tv));
        mQualifiedScoreTv = ((TextView) hasViews.findViewById(R.id.qualified_score_tv));
        mSingleChoiceRecycleview = ((RecyclerView) hasViews.findViewById(R.id.single_choice_recycleview));
        mMultipleChoiceRecycleview = ((RecyclerView) hasViews.findViewById(R.id.multiple_choice_recycleview));
        mTrueOrFalseChoiceRecycleview = ((RecyclerView) hasViews.findViewById(R.id.true_or_false_choice_recycleview));
        mLayoutCommit = ((LinearLayout) hasViews.findViewById(R.id.layout_commit));
        mCountdownTimeTv = ((TextView) hasViews.findViewById(R.id.countdown_time_tv));
        mCommitTv = ((TextView) hasViews.findViewById(R.id.commit_tv));
        mAttentionTv = ((TextView) hasViews.findViewById(R.id.attention_tv));
        mChronometer = ((Chronometer) hasViews.findViewById(R.id.chronometer));
        mCameraView = ((CameraView) hasViews.findViewById(R.id.camera));
        mCameraLayout = ((FrameLayout) hasViews.findViewById(R.id.layout_camera));
        // The five drawer entries only need click handlers, so they stay in local variables.
        View view_drawer_logout_ = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help_ = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about_ = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting_ = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home_ = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer entries go to the same onDrawerMenuClick, which receives the clicked
        // view as its only way to tell which entry was pressed.
        if (view_drawer_logout_!= null) {
            view_drawer_logout_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_help_!= null) {
            view_drawer_help_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_about_!= null) {
            view_drawer_about_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_setting_!= null) {
            view_drawer_setting_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_home_!= null) {
            view_drawer_home_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.onDrawerMenuClick(view);
                }

            });
        }
        // commitClick takes no argument, so the clicked view is not passed on.
        if (mCommitTv!= null) {
            mCommitTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.commitClick();
                }

            });
        }
        if (mCheckCamerTv!= null) {
            mCheckCamerTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExamActivity_ .this.onCameraControlClick(view);
                }

            });
        }
        // Drawer setup comes before initViewData, and both run only after every field and handler
        // above is in place.
        initDrawerView();
        initViewData();
    }

    /**
     * Absent keys keep the field's earlier value, null on a fresh instance; a null Bundle leaves
     * all three untouched.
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
            if (extras_.containsKey(M_USER_COURSE_OPTION_EXTRA)) {
                mUserCourseOption = ((UserCourseOption)(extras_.getSerializable(M_USER_COURSE_OPTION_EXTRA)));
            }
        }
    }

    /**
     * After an Intent swap, the fields follow getIntent(), but the layout is not rebound.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Defers the superclass's save to BackgroundExecutor and returns immediately; the captured
     * array is the caller's own, not a copy.
     */
    @Override
    void savePictureTaken(final byte[] data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ExamActivity_.super.savePictureTaken(data);
                } catch (Throwable e) {
                    // Routing the throwable here makes a task failure surface as an uncaught
                    // exception instead of vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * The upload is also queued off the calling thread, so the caller learns nothing about its
     * outcome from this method.
     */
    @Override
    void uploadAvatar(final File file) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ExamActivity_.super.uploadAvatar(file);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Holds at most one fragment, set by whichever constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ExamActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ExamActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so a detached fragment leaves the
            // builder with a null context.
            super(fragment.getActivity(), ExamActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ExamActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * For example, startForResult(3) from a platform Fragment uses that fragment's
         * startActivityForResult with code 3 and lastOptions. From an Application context it falls
         * through to startActivity, and code 3 goes nowhere.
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context that was used for the launch.
            return new PostActivityStarter(context);
        }

        /**
         * Chainable, as in intent(ctx).mUserClass(c).mUserCourse(k), with each value stored under
         * the key injectExtras_ reads.
         */
        public ExamActivity_ .IntentBuilder_ mUserClass(UserClass mUserClass) {
            return super.extra(M_USER_CLASS_EXTRA, mUserClass);
        }

        public ExamActivity_ .IntentBuilder_ mUserCourse(UserCourse mUserCourse) {
            return super.extra(M_USER_COURSE_EXTRA, mUserCourse);
        }

        public ExamActivity_ .IntentBuilder_ mUserCourseOption(UserCourseOption mUserCourseOption) {
            return super.extra(M_USER_COURSE_OPTION_EXTRA, mUserCourseOption);
        }

    }

}
