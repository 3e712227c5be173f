/*
 * A subclass of PhoteModifyListActivity that binds its views and click listeners once the layout
 * is set. onCreate makes this instance's notifier current and registers the activity as a
 * listener. It then runs the parent's onCreate and restores the previous notifier before setting
 * the layout. Setting the layout fires onViewChanged, which binds the drawer fields and
 * refreshLayout, wires the clicks, then calls initDrawerView, initView and initViewData in that
 * order. IntentBuilder_ starts the screen from an activity, a fragment or a plain context, with no
 * extras.
 */
package com.elnenix.ok99.ui.activity.user;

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

/**
 * 照片修改页面
 */
public final class PhoteModifyListActivity_
        extends PhoteModifyListActivity
        implements HasViews,
        OnViewChangedListener {
    /**
     * Collects only the listeners registered while it is the current static notifier during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once the parent's onCreate has
        // registered its listeners here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after restoring the notifier triggers onViewChanged through the
        // setContentView override below.
        setContentView(R.layout.activity_phote_modify_list);
    }

    private void init_(Bundle savedInstanceState) {
        // This screen takes no extras, so registering the listener is the only setup before the
        // parent's onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call rebinds all fields and re-attaches listeners; a second call would also rerun
        // the three init methods.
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

    public static PhoteModifyListActivity_.IntentBuilder_ intent(Context context) {
        return new PhoteModifyListActivity_.IntentBuilder_(context);
    }

    public static PhoteModifyListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PhoteModifyListActivity_.IntentBuilder_(fragment);
    }

    public static PhoteModifyListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhoteModifyListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        // refreshLayout must be bound before initView runs and before onResume's delayed refresh
        // posts to it; a layout without this id leaves it null.
        refreshLayout = (PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout);
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View homeView = hasViews.findViewById(R.id.layout_drawer_home);
        View my_apply_tv = hasViews.findViewById(R.id.my_apply_tv);
        // Drawer entries are wired only if present; all five share onDrawerMenuClick, which
        // receives the clicked view.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (homeView != null) {
            homeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // Routes the apply entry to the parent's onMyApplyClick, which opens PhoteModifyActivity_.
        if (my_apply_tv != null) {
            my_apply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyListActivity_.this.onMyApplyClick(view);
                }
            });
        }
        // Order matters: the drawer is set up first, then initView, then initViewData, all after
        // every field above is bound.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * Same launch logic as the detail screen's builder but with no extra setters, since this
     * screen reads nothing from the Intent.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PhoteModifyListActivity_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhoteModifyListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Keeps the platform fragment so a result is delivered to that fragment instead of its
            // host activity.
            super(fragment.getActivity(), PhoteModifyListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhoteModifyListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes precedence when set; its call does not pass lastOptions,
            // unlike the other branches.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An Activity context can receive the result through ActivityCompat, which
                    // applies lastOptions.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Any other context cannot get a result back, so the request code is
                        // ignored here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned for further chained calls after the start.
            return new PostActivityStarter(context);
        }
    }
}
