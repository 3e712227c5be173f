/*
 * Subclass of TeamMemberListActivity that sets the layout, finds every view the parent's fields
 * expect and attaches their click handlers; it also builds intents that start this screen.
 * onCreate installs its own view-change notifier while init_ registers this activity, so the later
 * setContentView call reaches this activity's onViewChanged. onViewChanged fills the fields, wires
 * clicks to onDrawerMenuClick or onClick, and only then runs initDrawerView and initViewData, so
 * both find their views. IntentBuilder_ starts the screen from a context, a platform fragment or a
 * support fragment.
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
import android.widget.Button;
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

public final class TeamMemberListActivity_ extends TeamMemberListActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier; registering on it, rather than on whichever notifier was current
     * before, ties listener calls to this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so registrations made
        // during creation go only to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still reaches onViewChanged, because
        // the override below notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_team_member_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after the views exist, so onViewChanged can find
        // them; replacing the content view runs the lookup and wiring again.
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
     * Entry points for callers; each returns a builder whose intent targets this class, so the
     * screen opens with the binding set up here.
     */
    public static TeamMemberListActivity_.IntentBuilder_ intent(Context context) {
        return new TeamMemberListActivity_.IntentBuilder_(context);
    }

    public static TeamMemberListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TeamMemberListActivity_.IntentBuilder_(fragment);
    }

    public static TeamMemberListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TeamMemberListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns the inherited title bar and drawer fields as well as this screen's views;
        // findViewById returns null for any id missing from the layout.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_team_member_list));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        ob_member_type = ((OptionBar2) hasViews.findViewById(R.id.ob_member_type));
        ob_start_time = ((OptionBar2) hasViews.findViewById(R.id.ob_start_time));
        ob_end_time = ((OptionBar2) hasViews.findViewById(R.id.ob_end_time));
        et_member_name = ((EditText) hasViews.findViewById(R.id.et_member_name));
        btn_search = ((Button) hasViews.findViewById(R.id.btn_search));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Listeners are attached only when the view exists in the layout, so an absent drawer
        // entry is skipped rather than causing a NullPointerException.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The three option bars and the Search button all forward to the parent's onClick, which
        // switches on the view id.
        if (ob_member_type != null) {
            ob_member_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onClick(view);
                }
            });
        }
        if (ob_start_time != null) {
            ob_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onClick(view);
                }
            });
        }
        if (ob_end_time != null) {
            ob_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onClick(view);
                }
            });
        }
        if (btn_search != null) {
            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberListActivity_.this.onClick(view);
                }
            });
        }
        // Runs last, after every field and listener is set; initViewData relies on titleBar and
        // ll_sousuo being assigned.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<TeamMemberListActivity_.IntentBuilder_> {

        /**
         * At most one of these is set, by the matching constructor; startForResult uses it to pick
         * who launches the activity.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, TeamMemberListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context; the fragment itself is kept so the
            // result returns to it.
            super(fragment.getActivity(), TeamMemberListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), TeamMemberListActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then the context; the
            // support fragment call passes no options.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive results, so it starts the
                    // activity normally and the request code is dropped.
                    if (!(context instanceof Activity)) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }
                }
            }
            // Returned for chaining after the launch, built on the stored context.
            return new PostActivityStarter(context);
        }

    }
}
