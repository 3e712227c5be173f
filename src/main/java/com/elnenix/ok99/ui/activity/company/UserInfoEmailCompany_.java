/*
 * Binds UserInfoEmailCompany to its layout and provides a builder that launches it. onCreate
 * registers the activity on a private OnViewChangedNotifier. Installing the layout through any
 * setContentView overload fires that notifier into onViewChanged. onViewChanged assigns the three
 * contact text views and the inherited drawer fields, wires drawer and change-contact clicks, then
 * runs initDrawerView and initViewData in that order. IntentBuilder_ routes the launch through a
 * support fragment, a platform fragment or a context, depending on which constructor built it.
 */
package com.elnenix.ok99.ui.activity.company;

import android.app.Activity;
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

/**
 * Launchers must target this subclass, because the builder below names it as the Intent's class.
 */
public final class UserInfoEmailCompany_
    extends UserInfoEmailCompany
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it is fired after every content view change and then calls back into
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier around super.onCreate so registrations made in that
        // window attach here, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration has to happen while the swap is active, because it goes to the current
        // static notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate returns, so onViewChanged, and with it initViewData, runs only
        // once the base activity is created.
        setContentView(R.layout.user_info_email_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to onViewChangedNotifier_, which is current during onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after super.setContentView lets lookups find the new views; calling any overload
        // again repeats the whole binding pass.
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
     * Each overload returns a new builder; the Context one is what UserInfoEmailCompany-style
     * callers use with an activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Drawer and title-bar fields come from the base class; lookups that miss leave them null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // Fields read by initViewData; they must be set here before initViewData runs at the end
        // of this method.
        tv_user_contact_mobile = ((TextView) hasViews.findViewById(R.id.tv_user_contact_mobile));
        tv_user_contact_email = ((TextView) hasViews.findViewById(R.id.tv_user_contact_email));
        tv_user_contact_email_auth_status = ((TextView) hasViews.findViewById(R.id.tv_user_contact_email_auth_status));
        // Click-only views are held in locals just long enough to attach listeners.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_change = hasViews.findViewById(R.id.view_change);
        // Null checks let a layout omit any of these ids; the five drawer entries all forward the
        // clicked view to onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoEmailCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoEmailCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoEmailCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoEmailCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoEmailCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The change entry forwards to onChangeContactClick, which opens the contact-mobile
        // screen.
        if (view_change!= null) {
            view_change.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoEmailCompany_.this.onChangeContactClick(view);
                }

            }
            );
        }
        // initDrawerView and initViewData run after all fields and listeners are in place; if
        // initViewData finds no company account it finishes the activity.
        initDrawerView();
        initViewData();
    }

    /**
     * Fills an Intent for this activity and remembers the originating fragment, if any, so results
     * return to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoEmailCompany_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoEmailCompany_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses fragment.getActivity() as context, which requires the fragment to be attached
            // at this point.
            super(fragment.getActivity(), UserInfoEmailCompany_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoEmailCompany_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment wins, then platform fragment, then an Activity context through
            // ActivityCompat.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With a context that is not an Activity, no result can come back, so
                        // requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context for actions after launch.
            return new PostActivityStarter(context);
        }

    }

}
