/*
 * Subclass of StuExamListActivity that finds its views and hooks up the drawer menu clicks once a
 * layout is set, and supplies builders for launching it. onCreate installs this instance's
 * notifier, registers the activity as a listener, runs the parent onCreate, restores the previous
 * notifier, then sets the exam record layout. Each setContentView override fires onViewChanged,
 * which fills the view fields, attaches click listeners, and then calls initDrawerView and
 * initViewData. The static intent methods return an IntentBuilder_, whose startForResult picks the
 * fragment or context that performs the launch.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 机构端 学生考试列表
 */
public final class StuExamListActivity_
    extends StuExamListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the static registration in init_ land on this instance's notifier, and
        // the saved notifier is put back after super.onCreate so later registrations are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored but still triggers onViewChanged, because
        // setContentView notifies onViewChangedNotifier_ directly; until here the view fields are
        // unset, so the parent onCreate cannot rely on them.
        setContentView(R.layout.activity_exam_record);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super so findViewById sees the new layout; every call
        // re-runs onViewChanged, reassigning the fields and calling initDrawerView and
        // initViewData again.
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

    public static StuExamListActivity_ .IntentBuilder_ intent(Context context) {
        return new StuExamListActivity_ .IntentBuilder_(context);
    }

    public static StuExamListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new StuExamListActivity_ .IntentBuilder_(fragment);
    }

    public static StuExamListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuExamListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids missing from the layout, and these assignments keep
        // that null without the check the click handlers below use.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRecExamRecordList = ((RecyclerView) hasViews.findViewById(R.id.rec_exam_record_list));
        {
            // Each drawer item gets a listener only if it exists in the layout; all five pass the
            // clicked view to the single onDrawerMenuClick handler.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_help);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_home);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        // Called last so both methods run with the fields and listeners above already in place.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment, set by the constructor used, and startForResult launches through
     * that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuExamListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StuExamListActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity serves as the context, while the fragment is kept so that it is
            // the one that starts the activity.
            super(fragment.getActivity(), StuExamListActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuExamListActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context;
            // this first branch does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity goes through plain startActivity, so
                        // requestCode is dropped and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned on every branch, wrapping the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
