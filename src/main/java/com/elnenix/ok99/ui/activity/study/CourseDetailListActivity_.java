/*
 * Supplies the runtime side of CourseDetailListActivity: reading the UserClass extra, binding
 * views and clicks, and running two superclass methods off the calling thread. onCreate installs
 * this instance's notifier, and init_ registers the activity on it and reads the extra before
 * super.onCreate runs. The previous notifier is then restored and the layout is inflated.
 * setContentView fires onViewChanged, which binds every field, attaches click handlers and only
 * then calls initDrawerView and initViewData. IntentBuilder_ builds the launch intent that carries
 * the extra read back by injectExtras_.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseDetailListActivity_ extends CourseDetailListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The key read by injectExtras_; the builder method mUserClass writes the same literal, so
     * both must stay equal or the extra is silently dropped.
     */
    public final static String M_USER_CLASS_EXTRA = "mUserClass";
    /**
     * Owned by this instance; each setContentView override notifies only this notifier's
     * listeners, which includes this activity once init_ has registered it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration goes to whichever notifier is current, so this one is swapped in
        // for the span of init_ and super.onCreate and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mUserClass is already set when the superclass onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below calls notifyViewChanged on onViewChangedNotifier_ directly, so
        // onViewChanged runs here even though the global notifier was already restored.
        setContentView(R.layout.activity_course_detail_list);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier current at this moment, which is onViewChangedNotifier_
        // because onCreate swapped it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every setContentView overload notifies after inflating, so the view fields are re-bound
     * whichever form of content is set.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id; fields are assigned regardless,
        // while click handlers below are attached only to non-null views.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mTvCourseClassName = ((TextView) hasViews.findViewById(R.id.tv_course_class_name));
        mTvCourseAlreadyChoice = ((TextView) hasViews.findViewById(R.id.tv_course_already_choice));
        mTvCourseHours = ((TextView) hasViews.findViewById(R.id.tv_course_hours));
        mTvCourseAchievement = ((TextView) hasViews.findViewById(R.id.tv_course_achievement));
        mRecCourseDetailList = ((RecyclerView) hasViews.findViewById(R.id.rec_course_detail_list));
        linear_btn_submit = ((LinearLayout) hasViews.findViewById(R.id.linear_btn_submit));
        audit_failed = ((TextView) hasViews.findViewById(R.id.audit_failed));
        // These views are only needed for click wiring and are not kept as fields.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_submit = hasViews.findViewById(R.id.btn_submit);
        // All five drawer entries share onDrawerMenuClick, which receives the clicked view to tell
        // them apart.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // Reuses the field bound above instead of a separate lookup.
        if (mTvCourseAchievement != null) {
            mTvCourseAchievement.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.Coures_achievement(view);
                }
            });
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CourseDetailListActivity_.this.onSubmitClick();
                }
            });
        }
        // Called last so every field and listener is in place before the superclass setup reads
        // them.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        // If there are no extras or the key is absent, mUserClass keeps whatever value it already
        // had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                mUserClass = ((UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA));
            }
        }
    }

    /**
     * Re-reading extras keeps mUserClass in step with a replaced intent; an intent without the key
     * leaves the old value.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void savePictureTaken(final byte[] data) {
        // Returns at once and runs the superclass implementation on a BackgroundExecutor thread,
        // so callers never wait for the save to finish.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CourseDetailListActivity_.super.savePictureTaken(data);
                } catch (final Throwable e) {
                    // Any Throwable from the background run is handed to the default uncaught
                    // exception handler rather than ending inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void uploadAvatar(final File avatarFile) {
        // Same pattern as savePictureTaken: the superclass upload runs on a background thread and
        // this call does not block.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CourseDetailListActivity_.super.uploadAvatar(avatarFile);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the launch intent; the constructor used decides which component starts the activity
     * and therefore receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CourseDetailListActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, depending on which fragment constructor ran; both are
         * null for the Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CourseDetailListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), CourseDetailListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CourseDetailListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context,
            // then a plain start. For example, a builder made from an Activity takes the
            // ActivityCompat branch, so that activity receives the result for requestCode.
            if (fragmentSupport_!= null) {
                // This branch does not pass lastOptions, unlike the other three.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else    if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else    if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A non-Activity context cannot receive a result, so requestCode is not used here.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored as a Serializable under the key that injectExtras_ reads back.
         */
        public CourseDetailListActivity_.IntentBuilder_ mUserClass(UserClass mUserClass) {
            return super.extra("mUserClass", mUserClass);
        }

    }

}
