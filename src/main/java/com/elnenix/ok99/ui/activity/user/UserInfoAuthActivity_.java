/*
 * Binds the auth screen's views and click handlers onto the fields and methods of
 * UserInfoAuthActivity, and offers builders that start it. onCreate makes this instance's
 * OnViewChangedNotifier the current one while the parent's onCreate runs, then restores the
 * previous notifier and inflates activity_user_info_auth. Each setContentView overload notifies
 * listeners, which calls onViewChanged on this activity. onViewChanged looks up the title bar,
 * drawer and form views, attaches click listeners, and only then calls initDrawerView and
 * initViewData. IntentBuilder_ starts the screen from whichever fragment or context it was built
 * with.
 */
package com.elnenix.ok99.ui.activity.user;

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

public final class UserInfoAuthActivity_
    extends UserInfoAuthActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; setContentView fires it, so onViewChanged runs every time the
     * content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one, so the
        // registration in init_ lands on this activity's notifier and not on one belonging to
        // another component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other components off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fields bound in onViewChanged are assigned only once this call runs, which is after the
        // parent's onCreate has returned.
        setContentView(R.layout.activity_user_info_auth);
    }

    /**
     * Registers with whatever notifier is current, which onCreate has just made
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call lets findViewById see the new content; the other two
        // overloads do the same, so every way of setting content rebinds the fields.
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
     * Each overload returns a builder that targets this subclass, so the binding above runs in the
     * started activity.
     */
    public static UserInfoAuthActivity_ .IntentBuilder_ intent(Context context) {
        return new UserInfoAuthActivity_ .IntentBuilder_(context);
    }

    public static UserInfoAuthActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoAuthActivity_ .IntentBuilder_(fragment);
    }

    public static UserInfoAuthActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoAuthActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked; a missing id leaves the field null, and a view of
        // another type throws ClassCastException.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRealNameEt = ((TextView) hasViews.findViewById(R.id.real_name_et));
        mIdcardEt = ((TextView) hasViews.findViewById(R.id.idcard_et));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_submit = hasViews.findViewById(R.id.btn_submit);
        // A listener is attached only when the view exists, so a layout without one of these ids
        // leaves that action unbound instead of crashing.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All five drawer entries call the same handler and pass the clicked view.
                    UserInfoAuthActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAuthActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAuthActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAuthActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAuthActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAuthActivity_ .this.onSubmitClick(view);
                }

            }
            );
        }
        // Runs after every field and listener above is in place, with drawer setup before screen
        // data.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the intent for UserInfoAuthActivity_ and keeps the fragment it was created from, so a
     * result can go back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoAuthActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoAuthActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the intent's context.
            super(fragment.getActivity(), UserInfoAuthActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoAuthActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a platform fragment, and either takes
            // precedence over the context; each constructor sets at most one fragment field.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity gets a plain start, and requestCode is not
                    // used.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context for any follow-up the caller applies after starting.
            return new PostActivityStarter(context);
        }

    }

}
