/*
 * Subclass of Class_ScheduleActivity that inflates the schedule layout, finds the views the parent
 * classes use, routes drawer menu clicks and offers intent builders for opening the screen. In
 * onCreate it first makes its own OnViewChangedNotifier current and registers itself. It then runs
 * the parent's onCreate, restores the earlier notifier and only after that sets the content view.
 * Each setContentView overload fires the notifier, which calls back onViewChanged to fill the
 * fields and then run initDrawerView and initView. IntentBuilder_ decides whether a support
 * fragment, a platform fragment or the context starts the activity.
 */
package com.elnenix.ok99.ui.activity.teacher_activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Class_ScheduleActivity_
    extends Class_ScheduleActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's own view listener, so only this instance's onViewChanged runs when its
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so ours must be swapped in first,
        // and the previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after super.onCreate, so the parent's onCreate runs before onViewChanged has
        // bound any view field.
        setContentView(R.layout.class_schedule_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows every layout change, so calling any overload again rebinds all fields to
        // the new views.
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
     * Entry point for opening this screen from a context; extras are added on the returned builder
     * before it is started.
     */
    public static Class_ScheduleActivity_.IntentBuilder_ intent(Context context) {
        return new Class_ScheduleActivity_.IntentBuilder_(context);
    }

    /**
     * Builder for starting from a platform fragment, so a result started with startForResult goes
     * back to that fragment.
     */
    public static Class_ScheduleActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new Class_ScheduleActivity_.IntentBuilder_(supportFragment);
    }

    public static Class_ScheduleActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new Class_ScheduleActivity_.IntentBuilder_(fragment);
    }

    /**
     * findViewById gives null for an id the layout lacks, so that field stays null; a view of a
     * different type throws ClassCastException at its cast.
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
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        // These five drawer rows are looked up only to attach click handlers and are not kept in
        // fields.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer row is optional and gets a listener only if it was found. All five forward
        // the clicked view to onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Class_ScheduleActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Class_ScheduleActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Class_ScheduleActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Class_ScheduleActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Class_ScheduleActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // These run after every field above is assigned, so drawer setup and initView can use the
        // bound views, refreshLayout included.
        initDrawerView();
        initView();

    }

    /**
     * Carries the intent for this activity and remembers which fragment, if any, it was built
     * from, so startForResult can pick the caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<Class_ScheduleActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, Class_ScheduleActivity_.class);
        }

        /**
         * getActivity() returns null while the fragment is detached, so this builder needs an
         * attached fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Class_ScheduleActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Class_ScheduleActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The first caller present in this order is used: support fragment, then platform
            // fragment, then the context, and the result goes back to that caller.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An activity context is passed through ActivityCompat together with the
                    // options set on the builder.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-activity context cannot get a result back, so requestCode is
                        // dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is tied to the same context, for whatever follows the launch.
            return new PostActivityStarter(context);
        }

    }

}
