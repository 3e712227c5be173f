/*
 * A subclass of TeamEditActivity that binds its views, wires the clicks and then runs the screen's
 * setup. onCreate installs this instance's OnViewChangedNotifier while the base onCreate runs,
 * then sets the layout. Each setContentView variant notifies the listeners, which calls
 * onViewChanged. onViewChanged looks up the drawer views and screen views, attaches click
 * listeners, and finally calls initDrawerView and then initViewData. IntentBuilder_ builds the
 * launch intent from a Context or from either kind of Fragment, and picks the matching way to
 * start for a result.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * This instance is both the view holder and the view-change listener, so the notifier calls
 * onViewChanged on itself after each content change.
 */
public final class TeamEditActivity_
    extends TeamEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. It is the current notifier only while super.onCreate runs,
     * but setContentView fires it directly afterward.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so that the registration in init_ attaches to it. The
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the old notifier is restored still triggers onViewChanged,
        // because the overridden setContentView calls notifyViewChanged on this instance's own
        // notifier.
        setContentView(R.layout.activity_team_edit);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the base call. So onViewChanged, and initViewData with it, runs
     * again whenever the content is replaced.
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
     * Callers must add a serializable "TeamListBean" extra to this builder, because initViewData
     * reads that extra without a null check.
     */
    public static TeamEditActivity_.IntentBuilder_ intent(Context context) {
        return new TeamEditActivity_.IntentBuilder_(context);
    }

    /**
     * Overload for a framework Fragment. The fragment's activity becomes the builder's context.
     */
    public static TeamEditActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new TeamEditActivity_.IntentBuilder_(supportFragment);
    }

    public static TeamEditActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new TeamEditActivity_.IntentBuilder_(fragment);
    }

    /**
     * Called once per setContentView call. A lookup returns null when an id is absent from the
     * layout, so each listener is attached only to a view that was found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Inherited drawer fields are assigned here along with the screen's own fields, before
        // initDrawerView reads them.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        rl_group_members = ((RelativeLayout) hasViews.findViewById(R.id.rl_group_members));
        civ_group_img = ((CircleImageView) hasViews.findViewById(R.id.civ_group_img));
        et_group_name = ((EditText) hasViews.findViewById(R.id.et_group_name));
        ob_is_need_allow = ((OptionBar2) hasViews.findViewById(R.id.ob_is_need_allow));
        create_group_bt = ((Button) hasViews.findViewById(R.id.create_group_bt));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer entries call the same onDrawerMenuClick handler, which receives the
        // clicked view.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The four screen views all call TeamEditActivity.onClick, which branches on the view id.
        if (rl_group_members!= null) {
            rl_group_members.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamEditActivity_.this.onClick(v);
                }
            });
        }
        if (ob_is_need_allow!= null) {
            ob_is_need_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamEditActivity_.this.onClick(v);
                }

            });
        }
        if (create_group_bt!= null) {
            create_group_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamEditActivity_.this.onClick(v);
                }

            });
        }
        if (civ_group_img != null) {
            civ_group_img.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeamEditActivity_.this.onClick(view);
                }

            }
            );
        }
        // Order matters: both calls come after every field is assigned, and initViewData writes
        // into et_group_name and ob_is_need_allow.
        initDrawerView();
        initViewData();
    }

    /**
     * Builder that remembers which source it was created from and uses it in startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TeamEditActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used. If both are null, the
         * builder was created from a Context.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TeamEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TeamEditActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TeamEditActivity_.class);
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
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
