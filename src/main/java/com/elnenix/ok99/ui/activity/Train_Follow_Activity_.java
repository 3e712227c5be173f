/*
 * Subclass of Train_Follow_Activity that finds the layout's views, stores them in the parent's
 * fields and attaches drawer menu click handlers once a content view is set. onCreate briefly
 * installs its own OnViewChangedNotifier so that init_ registers this activity on it, then puts
 * back the previous notifier and inflates the layout. Each setContentView overload then calls
 * notifyViewChanged, which runs onViewChanged to bind views, attach listeners and call
 * initDrawerView, initView and initViewData in that order. The nested IntentBuilder_ builds the
 * launch intent for this activity from a Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity;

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

public final class Train_Follow_Activity_
extends Train_Follow_Activity
implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its one listener. Every setContentView
     * overload fires it, so views are rebound whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one.
        // registerOnViewChangedListener inside init_ only reaches onViewChangedNotifier_ while it
        // is installed, so init_ must run between these two swaps.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs while this activity's notifier is still current, and before
        // any view exists.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is back. This call goes through the
        // setContentView(int) override below, which leads to onViewChanged, so all view binding
        // happens after super.onCreate has finished.
        setContentView(R.layout.train_follow_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The super call comes first so that the inflated views exist when the notifier makes the
        // listener look them up.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the current layout has no view with that id, and the field
        // is then set to null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View _the_view_with_id_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View _the_view_with_id_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View _the_view_with_id_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View _the_view_with_id_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View _the_view_with_id_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // The null checks let the layout leave out any drawer item; only the items that are
        // present get a listener. All five send the clicked view to the same onDrawerMenuClick.
        if (_the_view_with_id_layout_drawer_logout!= null) {
            _the_view_with_id_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Train_Follow_Activity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_help!= null) {
            _the_view_with_id_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Train_Follow_Activity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_about!= null) {
            _the_view_with_id_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Train_Follow_Activity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_setting!= null) {
            _the_view_with_id_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Train_Follow_Activity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_home!= null) {
            _the_view_with_id_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Train_Follow_Activity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // These calls come last, so every field bound above is already set when they run; the
        // drawer is set up before initView and initViewData.
        initDrawerView();
        initView();
        initViewData();
    }

    public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * The constructor used decides which of these two fields is set: at most one of them is
         * non-null, and both stay null when the builder is made from a Context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, Train_Follow_Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the Context that the intent is built against.
            super(fragment.getActivity(), Train_Follow_Activity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Train_Follow_Activity_.class);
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
            // The returned object wraps the same context, so the caller can make further calls
            // after the launch.
            return new PostActivityStarter(context);
        }

    }

}
