/*
 * Extends StuCameraListActivity to bind the layout's views to the parent's fields and hook up the
 * drawer menu entries, then hands control to the parent's initDrawerView and initViewData.
 * onCreate makes this instance's OnViewChangedNotifier the current one while the parent's onCreate
 * runs, so the listener registered in init_ lands on it. It then restores the previous notifier
 * and sets the layout. Each setContentView overload notifies that notifier, which calls
 * onViewChanged. The static intent methods return an IntentBuilder_ that launches this class from
 * a Context, a framework Fragment or a support Fragment.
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

public final class StuCameraListActivity_
    extends StuCameraListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during this instance's onCreate. It is the notifier that
     * every setContentView overload fires, so it is what triggers onViewChanged and the view
     * binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one and returns the one
        // it displaced. init_ has to run after this so that its registration reaches
        // onViewChangedNotifier_. The displaced notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate and after the notifier is restored. This
        // call runs the overridden setContentView, so the parent's view fields are null until it
        // completes.
        setContentView(R.layout.activity_stu_camera_list);
    }

    /**
     * Registers this activity with whichever notifier is current. onCreate arranges for that to be
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload first lets the platform inflate or attach the content, then notifies. Without
     * the notify call onViewChanged would never run and the title bar, drawer and list fields
     * would stay null.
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
     * Launch entry point: the returned builder already targets StuCameraListActivity_.class, so
     * callers start this subclass rather than the parent.
     */
    public static StuCameraListActivity_.IntentBuilder_ intent(Context context) {
        return new StuCameraListActivity_.IntentBuilder_(context);
    }

    public static StuCameraListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuCameraListActivity_.IntentBuilder_(fragment);
    }

    public static StuCameraListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuCameraListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Looks each id up in the current content and casts it to the parent field's type. An id
     * absent from the layout leaves that field null. All five drawer entries share one handler,
     * onDrawerMenuClick(view), which receives the clicked view so it can tell the entries apart.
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
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_stu_camera));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer entry is null-checked, so a layout that omits an entry still binds; that
        // entry simply gets no click handler.
        if (view_layout_drawer_logout != null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCameraListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help != null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCameraListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about != null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCameraListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting != null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCameraListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home != null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCameraListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // initDrawerView runs before initViewData, and both run only after every field above is
        // assigned, so they can use the bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Remembers the fragment it was created from so that startForResult can deliver the result to
     * that fragment instead of to the hosting activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuCameraListActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StuCameraListActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the Context for building the intent, and keeps the
         * fragment for startForResult.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StuCameraListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuCameraListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in a fixed order: the support fragment, then the framework
         * fragment, then the context if it is an Activity. A context that is not an Activity falls
         * back to plain startActivity, so requestCode is dropped and no result comes back.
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
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context so the caller can chain follow-up actions after the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
