/*
 * Subclass of StuStudyListActivity that binds views by id, wires the drawer menu clicks and starts
 * the screen's setup. onCreate runs init_ and super.onCreate while this instance's notifier is
 * installed, then sets the layout. Each setContentView overload notifies that notifier, which
 * calls onViewChanged to fill the view fields and then runs initDrawerView and initViewData.
 * IntentBuilder_ launches the activity from a Context, a framework Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.institution;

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

public final class StuStudyListActivity_
    extends StuStudyListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it collects the listener that init_ registers and fires it whenever
     * a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in only for init_ and super.onCreate, so registrations made in
        // that window go to it; the previous notifier is restored afterwards so outer code keeps
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after onCreate, so view binding and initViewData happen only once the
        // layout exists.
        setContentView(R.layout.activity_stu_study_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies listeners, so any layout change binds the view
        // fields again.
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
     * Factory methods that each return a builder for an intent targeting this class.
     */
    public static StuStudyListActivity_.IntentBuilder_ intent(Context context) {
        return new StuStudyListActivity_.IntentBuilder_(context);
    }

    public static StuStudyListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuStudyListActivity_.IntentBuilder_(fragment);
    }

    public static StuStudyListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuStudyListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // titleBar and mRecyclerView belong to the parent activity; the drawer fields come from
        // BaseDrawerActivity.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_study_list));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer entry gets a click listener only if the layout contains it, and all five
        // entries send their clicks to onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuStudyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuStudyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuStudyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuStudyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuStudyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The order matters: views are bound first, then the drawer is set up, then initViewData,
        // which uses titleBar and starts the course request.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuStudyListActivity_.IntentBuilder_>
    {

        /**
         * Only the constructor that was used sets one of these two fields; the Context constructor
         * sets neither.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, StuStudyListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StuStudyListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuStudyListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launches from the support fragment first, then the framework fragment, then an
            // Activity context through ActivityCompat; any other context uses startActivity, where
            // requestCode is not used.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned with the launching context so the caller can chain further calls after the
            // start.
            return new PostActivityStarter(context);
        }

    }

}
