/*
 * Subclass of MyUnitActivity that binds its views, then starts the unit list through the parent's
 * initViewData. In onCreate it installs its own notifier, registers itself on it, restores the
 * previous notifier after super.onCreate, and then sets activity_my_unit. Every setContentView
 * overload fires the notifier. onViewChanged then assigns the title bar, drawer parts and refresh
 * list, wires the drawer menu rows, and calls initDrawerView, initView and initViewData. The
 * nested IntentBuilder_ starts this activity from a Context, a platform Fragment or a support
 * Fragment, and picks where a result goes.
 */
package com.elnenix.ok99.ui.activity.enterprise;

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

public final class MyUnitActivity_
    extends MyUnitActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view-change listener for this instance only; it fires on each content view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replacing the current notifier first makes registerOnViewChangedListener inside init_
        // attach to onViewChangedNotifier_. The old notifier is restored right after
        // super.onCreate, so the shared slot is left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the override below, after the
        // parent's onCreate has finished.
        setContentView(R.layout.activity_my_unit);
    }

    /**
     * Only registers the listener; the saved state bundle is not used.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be in place before notifying, because onViewChanged looks up views by
        // id.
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
     * Each factory returns a new builder; the fragment variants keep the fragment so results go
     * back to it.
     */
    public static MyUnitActivity_.IntentBuilder_ intent(Context context) {
        return new MyUnitActivity_.IntentBuilder_(context);
    }

    public static MyUnitActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyUnitActivity_.IntentBuilder_(fragment);
    }

    public static MyUnitActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyUnitActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup that finds no view leaves the field null, and a view of another type fails the
        // cast.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        {
            // Each of the five drawer rows is wired only when found. Every listener sends the
            // clicked view to onDrawerMenuClick, which distinguishes the rows.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyUnitActivity_.this.onDrawerMenuClick(view);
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
                    public void onClick(View view) {
                        MyUnitActivity_.this.onDrawerMenuClick(view);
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
                    public void onClick(View view) {
                        MyUnitActivity_.this.onDrawerMenuClick(view);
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
                    public void onClick(View view) {
                        MyUnitActivity_.this.onDrawerMenuClick(view);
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
                    public void onClick(View view) {
                        MyUnitActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        // Called only after all view fields are set. initViewData adds the filter menu and posts
        // the first list refresh, so it needs titleBar and refreshLayout.
        initDrawerView();
        initView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyUnitActivity_.IntentBuilder_>
    {

        /**
         * At most one fragment is kept; both stay null for a builder made from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyUnitActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context for building the intent.
            super(fragment.getActivity(), MyUnitActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyUnitActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment wins over a platform fragment, and either wins over the context. The
         * support-fragment call leaves out lastOptions. A non-Activity context falls back to
         * startActivity, where requestCode cannot produce a result.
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
            // Returns a starter bound to the context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
