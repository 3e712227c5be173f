/*
 * A subclass of TeamJoinActivity that binds its two text fields, wires the join button and the
 * drawer entries, and provides an intent builder. It follows the same sequence as
 * TeamEditActivity_: a private notifier is installed while super.onCreate runs, and each
 * setContentView call then triggers onViewChanged. Here onViewChanged ends with initDrawerView
 * alone, because TeamJoinActivity has no setup step and reads its inputs only when the button is
 * pressed.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamJoinActivity_
    extends TeamJoinActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. The listener registered in init_ ends up here, and it is
     * fired from each setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back after super.onCreate. The
        // registration in init_ therefore lands on this instance's notifier and not on a shared
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. It still reaches onViewChanged through the
        // overridden setContentView below.
        setContentView(R.layout.activity_team_join);
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this activity as a listener of the current notifier, which onCreate has just set.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload calls the base version first, so the views exist before onViewChanged looks
     * them up.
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
     * Entry point for launching this screen. The join form needs no extras, because every value
     * comes from the user or the account.
     */
    public static TeamJoinActivity_.IntentBuilder_ intent(Context context) {
        return new TeamJoinActivity_.IntentBuilder_(context);
    }

    /**
     * Overload for a framework Fragment. Results then go to that fragment.
     */
    public static TeamJoinActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new TeamJoinActivity_.IntentBuilder_(supportFragment);
    }

    public static TeamJoinActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new TeamJoinActivity_.IntentBuilder_(fragment);
    }

    /**
     * Runs after each content change. Missing ids give null views, and each listener below is
     * attached only when its view was found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Inherited drawer fields are filled first so that initDrawerView can use them at the end.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // The two inputs read by TeamJoinActivity.onClick. They are assigned here, not in a
        // constructor, so they are null before the layout is set.
        et_Id = ((EditText) hasViews.findViewById(R.id.et_team_join_id));
        et_Remark = ((EditText) hasViews.findViewById(R.id.et_team_join_remark));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // The join button is looked up only locally, because the activity reaches it solely
        // through this click listener.
        View btn_team_join = hasViews.findViewById(R.id.btn_team_join);
        // The five drawer entries share onDrawerMenuClick, which tells them apart by the view it
        // receives.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamJoinActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamJoinActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamJoinActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamJoinActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamJoinActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // A tap on the join button runs TeamJoinActivity.onClick, which parses the id and posts
        // the request.
        if (btn_team_join != null) {
            btn_team_join.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamJoinActivity_.this.onClick(view);
                }

            }
            );
        }
        // Called last, once all fields above are assigned.
        initDrawerView();
    }

    /**
     * Chooses how to start for a result from the source it was built with: a support fragment, a
     * framework fragment or a Context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TeamJoinActivity_.IntentBuilder_>
    {

        /**
         * Set by the matching constructor. Both stay null when the builder was created from a
         * Context.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TeamJoinActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TeamJoinActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TeamJoinActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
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
            // A new starter is returned each time, built on the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
