/*
 * Wires GroupCreateActivity to its layout: it finds each view by id, sets click listeners that
 * forward to the parent's handlers, and offers intent builders that start this screen. onCreate
 * installs its own view-change notifier around super.onCreate, so the listener registered in init_
 * goes to this activity's notifier, then puts the previous notifier back. Each setContentView
 * overload calls notifyViewChanged, which leads to onViewChanged; that method assigns the view
 * fields, sets listeners, and only then runs initDrawerView and initViewData, so the parent's
 * setup sees bound views.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class GroupCreateActivity_
    extends GroupCreateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance and is the notifier that every setContentView overload fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate; the overridden setContentView then fires
        // onViewChanged, which calls initViewData.
        setContentView(R.layout.activity_create_group);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity with whichever notifier is current, which onCreate has just set
        // to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super.setContentView so findViewById in onViewChanged sees the new
        // views.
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
     * Each intent overload returns a builder that starts this subclass, so the binding above takes
     * effect.
     */
    public static GroupCreateActivity_.IntentBuilder_ intent(Context context) {
        return new GroupCreateActivity_.IntentBuilder_(context);
    }

    public static GroupCreateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GroupCreateActivity_.IntentBuilder_(fragment);
    }

    public static GroupCreateActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GroupCreateActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Assigns the drawer fields from BaseDrawerActivity and this screen's fields; findViewById
     * gives null for an id the layout lacks, and listeners are set only on views that were found.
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
        ob_groups = ((OptionBar2) hasViews.findViewById(R.id.ob_groups));
        ob_join_type = ((OptionBar2) hasViews.findViewById(R.id.ob_join_type));
        ob_is_need_allow = ((OptionBar2) hasViews.findViewById(R.id.ob_is_need_allow));
        mCreateGroupName = ((EditText) hasViews.findViewById(R.id.create_group_name));
        mCreateGroupContent = ((EditText) hasViews.findViewById(R.id.create_group_content));
        mCreateGroupBt = ((Button) hasViews.findViewById(R.id.create_group_bt));
        cv_grouphead = ((CircleImageView) hasViews.findViewById(R.id.cv_grouphead));
        check01 = ((CheckBox) hasViews.findViewById(R.id.check01));
        check02 = ((CheckBox) hasViews.findViewById(R.id.check02));
        check03 = ((CheckBox) hasViews.findViewById(R.id.check03));
        check04 = ((CheckBox) hasViews.findViewById(R.id.check04));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer entries send their clicks to onDrawerMenuClick.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // All five screen views send their clicks to onViewClicked, which switches on the view id.
        if (ob_groups!= null) {
            ob_groups.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onViewClicked(view);
                }
            });
        }
        if (ob_join_type!= null) {
            ob_join_type.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onViewClicked(view);
                }
            });
        }
        if (ob_is_need_allow!= null) {
            ob_is_need_allow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onViewClicked(view);
                }
            });
        }
        if (mCreateGroupBt!= null) {
            mCreateGroupBt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onViewClicked(view);
                }
            });
        }
        if (cv_grouphead!= null) {
            cv_grouphead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupCreateActivity_.this.onViewClicked(view);
                }
            });
        }
        // Runs last, after every field is assigned, so initViewData and the class-group request it
        // starts see bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Collects the intent and starts this activity from a context, a platform fragment or a
     * support fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<GroupCreateActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the matching constructor; both stay null for the
         * context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GroupCreateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so results
            // go back to it.
            super(fragment.getActivity(), GroupCreateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GroupCreateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context;
            // in the support-fragment case lastOptions is not passed.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An Activity context is started for a result through ActivityCompat, passing
                    // lastOptions.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Any other context uses plain startActivity, so requestCode is dropped
                        // and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a starter bound to the builder's context for calls made after the start.
            return new PostActivityStarter(context);
        }

    }

}
