/*
 * Subclass of TeamListActivity that binds its layout views and drawer handlers through the
 * AndroidAnnotations view-notifier API and offers a builder to start it. onCreate makes this
 * instance's notifier current, registers the activity as its listener, runs super.onCreate, then
 * restores the previous notifier and inflates activity_team_list. Each setContentView override
 * fires the notifier, so onViewChanged assigns mRecyclerView, verify_ll and the inherited drawer
 * fields and then calls initDrawerView. The list itself is built later, in
 * TeamListActivity.onResume.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamListActivity_
  extends TeamListActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that carries this activity's view-change events.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is limited to super.onCreate so that registrations made during that call attach
        // to this instance, not to a notifier that was already current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation goes through the override below, which triggers the binding in onViewChanged.
        setContentView(R.layout.activity_team_list);
    }

    /**
     * Registers this activity on the notifier installed just before the call.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The content is set first, then listeners are notified, so the lookups in onViewChanged find
     * real views.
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
     * Builders for starting this screen; TeamListActivity supplies the group id through this path.
     */
    public static TeamListActivity_.IntentBuilder_ intent(Context context) {
        return new TeamListActivity_.IntentBuilder_(context);
    }

    public static TeamListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TeamListActivity_.IntentBuilder_(fragment);
    }

    public static TeamListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TeamListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Ids missing from the layout yield null from findViewById, and the drawer entries below are
     * wired only when found.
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
        // onResume in the parent uses these two fields, and by then they have been assigned here.
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.list));
        verify_ll = ((LinearLayout) hasViews.findViewById(R.id.verify_ll));
        View view_logout_1 = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help_1 = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about_1 = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting_1 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home_1 = hasViews.findViewById(R.id.layout_drawer_home);
        
        // Every drawer entry sends its view to onDrawerMenuClick.
        if (view_logout_1!= null) {
            view_logout_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }


            });
        }
        if (view_help_1 !=null) {
            view_help_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }


            });
        }
        if (view_about_1 != null) {
            view_about_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }


            });
        }
        if (view_setting_1 != null) {
            view_setting_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }


            });
        }
        if (view_home_1 != null) {
            view_home_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }


            });
        }
        // Runs after all drawer fields are bound, since it relies on them.
        initDrawerView();
    }

    /**
     * Keeps either a platform or a support fragment so a result can be returned to the fragment
     * that started the screen.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TeamListActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TeamListActivity_.class);
        }

        /**
         * Builds the Intent with the fragment's host activity as Context.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), TeamListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TeamListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the support fragment, then the platform fragment, then an Activity context; a
         * non-Activity Context falls back to startActivity, which returns no result.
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain work after the launch.
            return new PostActivityStarter(context);
        }

    }

}
