/*
 * Screen built on MySelectClass_Company that inflates my_select_class_company, assigns the title
 * bar, drawer, drawer user widgets and refresh list, and sends five drawer menu items to
 * onDrawerMenuClick. onCreate makes this instance's OnViewChangedNotifier the current one,
 * registers the activity with it, restores the previous notifier, and only then sets the layout.
 * Each setContentView overload ends by firing that notifier, which calls onViewChanged.
 * onViewChanged assigns the inherited view fields before it calls initDrawerView, initView and
 * initViewData, so those methods can use the fields. The nested IntentBuilder_ builds intents
 * aimed at this class and picks how to launch them for a result.
 */
package com.elnenix.ok99.ui.activity.company;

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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySelectClass_Company_
    extends MySelectClass_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier fired by every setContentView overload; this activity becomes its
     * listener once init_ has run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the old one;
        // init_ must run while it is current, because the static registration in init_ attaches to
        // whichever notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before the layout is set; this does not stop the
        // notification, because the setContentView overrides call onViewChangedNotifier_ directly
        // rather than the current notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the overridden setContentView(int) and so runs onViewChanged;
        // until it runs, none of the view fields are assigned.
        setContentView(R.layout.my_select_class_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView means findViewById in onViewChanged searches
        // the layout that was just set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each intent overload returns a builder tied to its caller; nothing launches until start or
     * startForResult is called on it.
     */
    public static MySelectClass_Company_ .IntentBuilder_ intent(Context context) {
        return new MySelectClass_Company_ .IntentBuilder_(context);
    }

    public static MySelectClass_Company_ .IntentBuilder_ intent(Fragment fragment) {
        return new MySelectClass_Company_ .IntentBuilder_(fragment);
    }

    public static MySelectClass_Company_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MySelectClass_Company_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is not in the current layout, so any of these
        // fields can end up null; the click wiring below checks for null before attaching.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_ = hasViews.findViewById(R.id.layout_drawer_logout);
        View view__ = hasViews.findViewById(R.id.layout_drawer_help);
        View view___ = hasViews.findViewById(R.id.layout_drawer_about);
        View view____ = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_____ = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer item gets its own listener object, but all five pass the clicked view to the
        // same onDrawerMenuClick, so one handler serves every item.
        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MySelectClass_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view__ != null) {
            view__.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MySelectClass_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view___ != null) {
            view___.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MySelectClass_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view____ != null) {
            view____.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MySelectClass_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_____ != null) {
            view_____.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MySelectClass_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // These three calls run only after every field above is assigned, in a fixed order: drawer
        // setup first, then view setup, then data.
        initDrawerView();
        initView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MySelectClass_Company_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The platform fragment's host activity becomes the builder's context, so the fragment
            // must already be attached when the builder is created; the fragment itself is kept
            // for startForResult.
            super(fragment.getActivity(), MySelectClass_Company_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MySelectClass_Company_ .class);
            fragmentSupport_ = fragment;
        }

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
            // The returned starter wraps the builder's context, whichever launch path was taken.
            return new PostActivityStarter(context);
        }

    }

}
