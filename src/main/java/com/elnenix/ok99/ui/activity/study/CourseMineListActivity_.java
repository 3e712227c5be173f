/*
 * Builds the course-list screen on top of CourseMineListActivity. It reads a UserClass from the
 * launching intent, looks up its views once a layout is set, and wires their clicks to the
 * superclass handlers. onCreate makes a per-instance notifier current, registers this activity
 * with it and injects extras, all before super.onCreate runs, and then sets the layout. Each
 * setContentView override fires that notifier, which calls onViewChanged to assign view fields,
 * attach listeners and run the drawer and data setup. IntentBuilder_ is the launch side: it writes
 * the same extra key that injectExtras_ reads and picks how the activity is started.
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
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so the notifier can look views up through this activity, and
 * OnViewChangedListener so it receives the callback once content is installed.
 */
public final class CourseMineListActivity_ extends CourseMineListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by injectExtras_ and IntentBuilder_.mUserClass; an intent built elsewhere
     * must use this exact string for the value to be picked up.
     */
    public static final String M_USER_CLASS_EXTRA = "mUserClass";
    /**
     * One notifier per activity instance; only listeners registered while it was the current
     * static notifier get its view-changed events.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the old one,
        // so registration in init_ lands here; restoring the old one afterwards leaves other
        // screens' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate so that the superclass's onCreate can already
        // read mUserClass.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, and this call reaches the override below,
        // so every view field stays null until this line has run.
        setContentView(R.layout.activity_course_mine_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each of the three overloads notifies after the superclass has installed the content, so
     * calling any of them again rebinds every view field, reattaches the listeners and reruns
     * initDrawerView and initViewData.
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
        // findViewById yields null for an id absent from the installed layout, so any of these
        // fields can be null if the layout file changes.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mTvCourseClassName = ((TextView) hasViews.findViewById(R.id.tv_course_class_name));
        mTvCourseHours = ((TextView) hasViews.findViewById(R.id.tv_course_hours));
        mTvCourseHoursSelect = ((TextView) hasViews.findViewById(R.id.tv_course_hours_select));
        mTvCourseCount = ((TextView) hasViews.findViewById(R.id.tv_course_count));
        mTvCourseCountSelect = ((TextView) hasViews.findViewById(R.id.tv_course_count_select));
        mRecCourseList = ((RecyclerView) hasViews.findViewById(R.id.rec_course_list));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_submit = hasViews.findViewById(R.id.btn_submit);
        // Listeners go only on views that exist; all five drawer entries share onDrawerMenuClick,
        // which gets the clicked view itself as its argument.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseMineListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseMineListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseMineListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseMineListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseMineListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_submit != null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseMineListActivity_.this.onSubmitClick(view);
                }
            });    }
        // These run only after every field above is assigned and every listener attached, so any
        // bound view they read is already set.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        // After a later setIntent the new intent's bundle is read; a missing bundle or key leaves
        // mUserClass unchanged, which is null on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                this.mUserClass = ((UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA));
            }
        }
    }

    /**
     * Re-reads extras whenever the activity's intent is replaced, so mUserClass follows the newest
     * intent, but views are neither rebound nor refreshed here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Collects extras into an intent that targets CourseMineListActivity_ and remembers which
     * fragment, if any, should launch it so a result returns to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, CourseMineListActivity_.class);
        }

        /**
         * The fragment's host activity serves as the context, and the fragment is kept so
         * startForResult can route through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CourseMineListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CourseMineListActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Chooses the starter in order: support fragment, then platform fragment, then the
         * context. For example, intent(activity).mUserClass(c).startForResult(7) has no fragment
         * and an Activity context, so ActivityCompat starts it and the result comes back to that
         * activity with code 7. A context that is not an Activity cannot receive a result, so it
         * falls back to a plain startActivity and the request code goes unused.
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
         * The UserClass goes in through the Serializable extra overload, matching the
         * getSerializable read in injectExtras_, and the builder is returned for chaining.
         */
        public IntentBuilder_ mUserClass(UserClass mUserClass) {
            return ((IntentBuilder_) super.extra(M_USER_CLASS_EXTRA, mUserClass));
        }

    }

}
