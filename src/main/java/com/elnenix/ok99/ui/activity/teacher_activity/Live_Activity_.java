/*
 * Live_Activity subclass that binds its layout views, hooks the drawer menu clicks and offers a
 * builder for launching the screen. onCreate makes this instance's notifier current while init_
 * registers the activity and the parent onCreate runs, then restores the previous notifier and
 * inflates live_activity. Each setContentView overload calls the parent and then notifies, so
 * onViewChanged runs after every content change. onViewChanged looks up the title bar, drawer and
 * refresh list, wires the drawer items, and then runs initDrawerView, initView and initViewData.
 * The static intent methods return an IntentBuilder_ whose startForResult launches from the
 * fragment or context it was built with.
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

public final class Live_Activity_
        extends Live_Activity
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; listeners added while it is the current notifier are the ones told
     * when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, kept so it can be put back at
        // the end; registrations made during init_ and the parent onCreate land on this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after registration, so the overridden setContentView notifies this activity and
        // onViewChanged fills the fields from live_activity.
        setContentView(R.layout.live_activity);
    }

    /**
     * registerOnViewChangedListener is static and adds to whichever notifier is current, so this
     * must run between the two replaceNotifier calls.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload calls the parent first so the new views exist before listeners look them up.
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
     * The Fragment and support Fragment overloads record the fragment so startForResult can
     * deliver the result to it.
     */
    public static Live_Activity_.IntentBuilder_ intent(Context context) {
        return new Live_Activity_.IntentBuilder_(context);
    }

    public static Live_Activity_.IntentBuilder_ intent(Fragment fragment) {
        return new Live_Activity_.IntentBuilder_(fragment);
    }

    public static Live_Activity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Live_Activity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the current layout, so a field can be
        // null here; a cast fails only if the view has a different type.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        refreshLayout = (PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout);
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Drawer items absent from the layout get no listener; all five route to
        // onDrawerMenuClick, which receives the clicked view to tell them apart.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Live_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Live_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Live_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Live_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Live_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // Called only after every field above is assigned, so these setup steps can use the views.
        initDrawerView();
        initView();
        initViewData();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<Live_Activity_.IntentBuilder_> {

        /**
         * At most one of these is set, depending on the constructor used; both stay null when
         * built from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Live_Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), Live_Activity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Live_Activity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then an Activity
            // context, and only then a plain start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode goes unused and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned for both branches so the caller can chain a follow-up on the same context.
            return new PostActivityStarter(context);
        }
    }

}
