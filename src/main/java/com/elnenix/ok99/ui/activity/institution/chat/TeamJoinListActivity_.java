/*
 * Subclass of TeamJoinListActivity that binds its layout views and click handlers through the
 * AndroidAnnotations view-notifier API and offers a builder to start it. onCreate installs this
 * instance's notifier and registers the activity as its listener, then inflates
 * activity_team_join_list. Every setContentView override fires the notifier, which calls
 * onViewChanged. onViewChanged looks up each view by id, stores them in inherited fields, wires
 * click listeners, and only then runs the inherited initDrawerView and initViewData.
 * IntentBuilder_ starts the screen from a Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamJoinListActivity_
  extends TeamJoinListActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; every view-change event for this activity goes through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only while super.onCreate runs, so registrations made
        // during that call land on this instance's notifier; the previous one is put back straight
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the activity is already a listener when the base class
        // builds anything.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers the setContentView override below, which is what binds the
        // fields and handlers.
        setContentView(R.layout.activity_team_join_list);
    }

    /**
     * Registers on whichever notifier is current, which at this point is onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload lets the base class set the content first, so the views exist before listeners
     * are told to look them up.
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
     * Entry points that return a builder; callers chain extras and then start or startForResult.
     */
    public static TeamJoinListActivity_.IntentBuilder_ intent(Context context) {
        return new TeamJoinListActivity_.IntentBuilder_(context);
    }

    public static TeamJoinListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TeamJoinListActivity_.IntentBuilder_(fragment);
    }

    public static TeamJoinListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TeamJoinListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Called once the content view is set; findViewById returns null for ids the layout lacks, so
     * every listener below is guarded by a null check.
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
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_team_join));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        this.ob_jointype = ((OptionBar2) hasViews.findViewById(R.id.ob_jointype));
        this.ob_starttime = ((OptionBar2) hasViews.findViewById(R.id.ob_starttime));
        this.ob_endtime = ((OptionBar2) hasViews.findViewById(R.id.ob_endtime));
        et_member_name = ((EditText) hasViews.findViewById(R.id.et_member_name));
        ll_team_join = ((LinearLayout) hasViews.findViewById(R.id.ll_team_join));
        // Click-only targets are held in locals because nothing else needs a reference to them.
        View view_logout_1 = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help_1 = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about_1 = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting_1 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home_1 = hasViews.findViewById(R.id.layout_drawer_home);
        View view_1 = hasViews.findViewById(R.id.tv_all_select);
        View view_2 = hasViews.findViewById(R.id.tv_team_join);
        View view_3 = hasViews.findViewById(R.id.btn_ok_search);
        
        // The five drawer menu entries all go to onDrawerMenuClick, which receives the clicked
        // view.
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
        // Select-all, join, the three option bars and the search button all go to the activity's
        // own onClick with the clicked view.
        if (view_1 != null) {
            view_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TeamJoinListActivity_.this.onClick(view);
                }


            });
        }
        if (view_2 != null) {
            view_2 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TeamJoinListActivity_.this.onClick(view);
                }


            });
        }
        // The option bars are checked through the fields that were just assigned, not through
        // locals.
        if (ob_jointype != null) {
            this.ob_jointype.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TeamJoinListActivity_.this.onClick(view);
                }


            });
        }
        if (ob_starttime != null) {
            this.ob_starttime.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TeamJoinListActivity_.this.onClick(view);
                }


            });
        }
        if (ob_endtime != null) {
            this.ob_endtime.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TeamJoinListActivity_.this.onClick(view);
                }


            });
        }
        if (view_3 != null) {
            view_3 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TeamJoinListActivity_.this.onClick(view);
                }


            });
        }
        // These run last because they depend on the fields bound above; moving them earlier would
        // leave those fields null.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment; which one is set decides how startForResult launches the
     * activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TeamJoinListActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TeamJoinListActivity_.class);
        }

        /**
         * The fragment's host activity serves as the Context for building the Intent, and the
         * fragment is kept so the result is delivered back to it.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), TeamJoinListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TeamJoinListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context;
         * any other Context falls back to startActivity, where requestCode has no effect.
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
            // Wraps the context so the caller can chain follow-up work after the launch.
            return new PostActivityStarter(context);
        }

    }

}
