/*
 * Subclass of MySelectClassActivity that binds the title bar, drawer and refresh-list views after
 * content is set, wires the five drawer menu items to onDrawerMenuClick, and then runs
 * initDrawerView, initView and initViewData. onCreate briefly installs this instance's notifier so
 * that init_ registers the activity with it, and every setContentView overload fires that
 * notifier. It reads no Intent extras, so its IntentBuilder_ has no extra setters and only chooses
 * which object launches the activity.
 */
package com.elnenix.ok99.ui.activity.study;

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

public final class MySelectClassActivity_ extends MySelectClassActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered in init_ and is told about each content-view change by this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current so that init_ registers with it. The previous notifier is
        // restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, and through it initViewData, so userName is
        // filled before onResume's delayed refresh.
        setContentView(R.layout.activity_my_select_class);
    }

    private void init_(Bundle savedInstanceState) {
        // Unlike MyClassActivity_, nothing is injected from the Intent, because this activity
        // declares no extras.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after super installs the view, so lookups in onViewChanged see
        // the new hierarchy and the fields are rebound each time.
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
     * Used as intent(context).start(), as in the sign-up flow's return path.
     */
    public static MySelectClassActivity_.IntentBuilder_ intent(Context context) {
        return new MySelectClassActivity_.IntentBuilder_(context);
    }

    public static MySelectClassActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MySelectClassActivity_.IntentBuilder_(fragment);
    }

    public static MySelectClassActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MySelectClassActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout leaves its field null, because the cast of null
        // succeeds.
        titleBar = ((com.elnenix.ok99.ui.view.widget.TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Drawer items are wired only when present, and all share onDrawerMenuClick, which must
        // tell them apart by view id.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // Called only after every field above is set. initViewData is where userName and userInfo
        // are loaded.
        initDrawerView();
        initView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these is set, depending on the constructor. Both stay null when the
         * builder was created from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MySelectClassActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MySelectClassActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MySelectClassActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment first (without lastOptions), then platform fragment,
            // then an Activity context.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot start for a result, so requestCode is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context so the caller can chain calls after
            // launching.
            return new PostActivityStarter(context);
        }

    }

}
