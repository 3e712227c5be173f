/*
 * Subclass of LivePlayerActivity that inflates activity_play, finds the title bar and drawer
 * views, routes drawer menu clicks and provides intent builders. onCreate makes its own
 * OnViewChangedNotifier current, registers itself, runs the parent's onCreate, restores the
 * earlier notifier and then sets the content view. Every setContentView overload fires the
 * notifier, which calls onViewChanged to fill the fields and run initDrawerView. No refresh layout
 * is looked up here, and initView is not called.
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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LivePlayerActivity_
    extends LivePlayerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps this activity as its own listener, so only this instance is rebound when its content
     * changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier has to be current while init_ registers this activity, and the previous one
        // is restored before any views exist.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate, so the field binding in onViewChanged
        // happens after that method returns.
        setContentView(R.layout.activity_play);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change triggers a rebind, so replacing the layout points the fields at the
        // new views.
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
     * Opens the player from any context; extras are chained on the builder before start.
     */
    public static LivePlayerActivity_.IntentBuilder_ intent(Context context) {
        return new LivePlayerActivity_.IntentBuilder_(context);
    }

    /**
     * The platform-fragment variant, letting that fragment receive a result.
     */
    public static LivePlayerActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new LivePlayerActivity_.IntentBuilder_(supportFragment);
    }

    public static LivePlayerActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new LivePlayerActivity_.IntentBuilder_(fragment);
    }

    /**
     * Ids missing from activity_play leave their fields null, and a view of a different type fails
     * at its cast.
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
        // The drawer rows are needed here only for attaching listeners.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // A drawer row gets a listener only if it exists in the layout, and each one hands the
        // clicked view to onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LivePlayerActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LivePlayerActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LivePlayerActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LivePlayerActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LivePlayerActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Called after all drawer fields are bound so the drawer setup sees the found views.
        initDrawerView();

    }

    /**
     * Builds and launches the intent for this activity, remembering the fragment it came from, if
     * any.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LivePlayerActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LivePlayerActivity_.class);
        }

        /**
         * getActivity() is null for a detached fragment, so the builder should be created from an
         * attached one.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LivePlayerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LivePlayerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over the context, and
            // the chosen caller gets the result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain context cannot receive a result, so the activity is started and
                        // requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
