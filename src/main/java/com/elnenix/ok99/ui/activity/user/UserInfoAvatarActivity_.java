/*
 * Adds view binding, click routing, background execution and launch builders on top of
 * UserInfoAvatarActivity. onCreate makes this instance's OnViewChangedNotifier current while the
 * parent's onCreate runs, then restores the previous notifier and inflates
 * activity_user_info_avatar. Each setContentView overload notifies it, which calls onViewChanged
 * to fill the drawer and avatar fields, attach listeners for the drawer entries, the avatar
 * chooser and submit, and finally run initDrawerView and initViewData. uploadAvatar is overridden
 * to hand the parent's code to BackgroundExecutor, so the compression callback returns at once.
 * IntentBuilder_ starts the screen from a context or from either fragment type.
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

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoAvatarActivity_
    extends UserInfoAvatarActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance and fired by every setContentView overload, which makes onViewChanged
     * rerun whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ attach to this activity's notifier; the old
        // notifier is put back right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens here, after the parent's onCreate, so the fields set in onViewChanged
        // are only available from this point on.
        setContentView(R.layout.activity_user_info_avatar);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this moment, which onCreate has just set
        // to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call lets findViewById see the new content; each overload does
        // the same.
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
     * Each overload returns a builder that targets this subclass, so the binding and background
     * execution here apply to the started screen.
     */
    public static UserInfoAvatarActivity_ .IntentBuilder_ intent(Context context) {
        return new UserInfoAvatarActivity_ .IntentBuilder_(context);
    }

    public static UserInfoAvatarActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoAvatarActivity_ .IntentBuilder_(fragment);
    }

    public static UserInfoAvatarActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoAvatarActivity_ .IntentBuilder_(supportFragment);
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
        // The avatar fields must be set before initViewData runs at the end of this method,
        // because it loads the current avatar into mViewAvatar.
        mViewAvatarName = ((TextView) hasViews.findViewById(R.id.tv_user_avatar_name));
        mViewAvatar = ((ImageView) hasViews.findViewById(R.id.iv_account_avatar));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_choice_avatar = hasViews.findViewById(R.id.layout_user_choice_avatar);
        View view_submit = hasViews.findViewById(R.id.btn_submit);
        // Listeners are attached only to views that exist, so a layout without one of these ids
        // leaves that action unbound.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All five drawer entries call the same handler and pass the clicked view.
                    UserInfoAvatarActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_choice_avatar!= null) {
            view_choice_avatar.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The chooser row opens the camera or gallery dialog; the submit button below
                    // starts compression and upload.
                    UserInfoAvatarActivity_ .this.onChoiceAvatarClick(view);
                }

            }
            );
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarActivity_ .this.onSubmitClick(view);
                }

            }
            );
        }
        // Runs after all fields and listeners are in place, with drawer setup before initViewData.
        initDrawerView();
        initViewData();
    }

    @Override
    void uploadAvatar(final File originFile) {
        // The task is queued with a zero delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // Calls the parent's implementation, which does the encoding and sends the
                    // upload request on the executor's thread.
                    UserInfoAvatarActivity_ .super.uploadAvatar(originFile);
                } catch (Throwable e) {
                    // Anything thrown goes to the default uncaught exception handler, so an error
                    // in the task is not silently dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the intent for UserInfoAvatarActivity_ and keeps the fragment it was created from, so
     * a result can go back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoAvatarActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoAvatarActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UserInfoAvatarActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's host activity serves as the intent's context.
            super(fragment.getActivity(), UserInfoAvatarActivity_ .class);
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
