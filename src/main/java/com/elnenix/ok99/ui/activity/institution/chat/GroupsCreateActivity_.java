/*
 * Subclass of GroupsCreateActivity that carries out what the parent's annotations declare: it
 * finds each view by id, attaches the click listeners and offers intent builders for starting the
 * screen. onCreate swaps in this instance's notifier while init_ registers the activity as its
 * listener and super.onCreate runs, then restores the previous notifier and sets the layout. Every
 * setContentView overload calls notifyViewChanged, which leads to onViewChanged; that method
 * assigns the drawer and form fields, attaches listeners, and only then calls initDrawerView and
 * initViewData. Because of this order, initViewData runs only after every view field has been
 * assigned.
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

public final class GroupsCreateActivity_ extends GroupsCreateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier receive
     * this activity's view-change events.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after this
        // activity's registration window.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while onViewChangedNotifier_ is current so the registration in it lands
        // in this instance's notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier limits the swap to this onCreate call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the overridden setContentView below
        // then triggers onViewChanged.
        setContentView(R.layout.activity_create_groups);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the views exist when onViewChanged looks
        // them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for starting this screen from a Context, a platform Fragment or a support
     * Fragment; each returns a builder bound to this class.
     */
    public static GroupsCreateActivity_ .IntentBuilder_ intent(Context context) {
        return new GroupsCreateActivity_ .IntentBuilder_(context);
    }

    public static GroupsCreateActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new GroupsCreateActivity_ .IntentBuilder_(fragment);
    }

    public static GroupsCreateActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GroupsCreateActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These drawer fields are inherited, so they are assigned here alongside the form fields
        // declared in GroupsCreateActivity.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        mCreateGroupName = ((EditText) hasViews.findViewById(R.id.create_group_name));
        mCreateGroupContent = ((EditText) hasViews.findViewById(R.id.create_group_content));
        mCreateGroupBt = ((Button) hasViews.findViewById(R.id.create_group_bt));
        cv_grouphead = ((CircleImageView) hasViews.findViewById(R.id.cv_grouphead));
        // The drawer menu items are only needed long enough to attach listeners, so they are kept
        // in locals.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        {
            // Each listener is attached only if the view was found, so a layout without that item
            // simply skips it.
            if (view_layout_drawer_logout!= null) {
                view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // All five drawer items share onDrawerMenuClick, which receives the
                        // clicked view.
                        GroupsCreateActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            if (view_layout_drawer_help!= null) {
                view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            if (view_layout_drawer_about!= null) {
                view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            if (view_layout_drawer_setting!= null) {
                view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            if (view_layout_drawer_home!= null) {
                view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            // The three form views all route to onViewClicked, which tells them apart with a
            // switch on the view id.
            if (ob_train!= null) {
                ob_train.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        {
            if (mCreateGroupBt!= null) {
                mCreateGroupBt.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        {
            if (cv_grouphead!= null) {
                cv_grouphead.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GroupsCreateActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        // Drawer setup and initViewData run last, after every field above has been assigned.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the Intent for GroupsCreateActivity_ and chooses how to start it based on what it was
     * created from.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<GroupsCreateActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GroupsCreateActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so a
            // result can be delivered to it.
            super(fragment.getActivity(), GroupsCreateActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GroupsCreateActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Start priority: support fragment, then platform fragment, then an Activity context; any
         * other context starts the screen without a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path passes no lastOptions, unlike the other three branches.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // requestCode is dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context the intent was built with.
            return new PostActivityStarter(context);
        }

    }

}
