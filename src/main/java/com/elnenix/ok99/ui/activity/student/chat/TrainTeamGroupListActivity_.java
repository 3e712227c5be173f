/*
 * Subclass of TrainTeamGroupListActivity that binds its views and drawer menu clicks once a layout
 * is set, and offers builders for starting it. onCreate makes this instance's notifier current so
 * init_ can register the activity as a listener, runs the superclass onCreate, restores the
 * earlier notifier, then sets activity_group_detail. Every setContentView overload notifies
 * listeners, which leads to onViewChanged assigning the fields, attaching click handlers and then
 * calling initDrawerView and initViewData. The static intent methods return an IntentBuilder_
 * whose startForResult picks how to launch from the caller it was built with.
 */
package com.elnenix.ok99.ui.activity.student.chat;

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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrainTeamGroupListActivity_
        extends TrainTeamGroupListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; it holds the listener that init_ registers and is the one fired by
     * the setContentView overloads below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one and hands back the previous one, so
        // the static registration in init_ lands on this instance; restoring the old notifier
        // afterwards puts back whatever was current before this onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the superclass onCreate has run, so the view fields are
        // assigned and initViewData runs at this point, not earlier.
        setContentView(R.layout.activity_group_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the super call means the views exist when onViewChanged looks them up;
        // any later content change rebinds every field.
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
     * Three entry points let the activity be started from a Context, a framework Fragment or a
     * support Fragment; each just constructs an IntentBuilder_ through the matching constructor.
     */
    public static TrainTeamGroupListActivity_.IntentBuilder_ intent(Context context) {
        return new TrainTeamGroupListActivity_.IntentBuilder_(context);
    }

    public static TrainTeamGroupListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TrainTeamGroupListActivity_.IntentBuilder_(fragment);
    }

    public static TrainTeamGroupListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainTeamGroupListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup that finds no view with the id yields null, so a layout without one of these
        // ids leaves that field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.list));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // The null checks let a layout omit any drawer entry; all five entries share
        // onDrawerMenuClick and pass it the clicked view.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainTeamGroupListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainTeamGroupListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainTeamGroupListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainTeamGroupListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainTeamGroupListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        // Runs last so both init methods see every field assigned above.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<TrainTeamGroupListActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TrainTeamGroupListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so the
            // launch can be routed through it.
            super(fragment.getActivity(), TrainTeamGroupListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrainTeamGroupListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order: support fragment first, then framework fragment, then an Activity context;
         * a context that is not an Activity gets a plain startActivity, so requestCode is not used
         * there. The support fragment path does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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

    }

}
