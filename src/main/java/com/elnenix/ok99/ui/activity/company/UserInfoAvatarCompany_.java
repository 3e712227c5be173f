/*
 * Extends UserInfoAvatarCompany with view binding, click wiring, background execution of
 * uploadAvatar and an intent builder. onCreate registers this activity with its own
 * OnViewChangedNotifier and then sets the user_info_avatar_company layout. Each setContentView
 * overload fires that notifier, so onViewChanged binds the drawer and avatar views, attaches click
 * handlers, and calls initDrawerView then initViewData. uploadAvatar is moved onto
 * BackgroundExecutor, while the other methods run on the thread that calls them. IntentBuilder_
 * launches this class from a Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.company;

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

public final class UserInfoAvatarCompany_
    extends UserInfoAvatarCompany
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only listeners registered while it is current, which happens in
     * init_, hear about content-view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier before init_ makes the listener registration attach
        // to it. The returned notifier is put back once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout matches the one named on the superclass annotation. Setting it here fires
        // notifyViewChanged and so onViewChanged.
        setContentView(R.layout.user_info_avatar_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content view re-binds the views and reruns
        // initDrawerView and initViewData, including its finish() check.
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
     * Launch this class rather than UserInfoAvatarCompany so that view binding, click handlers and
     * background upload are in place.
     */
    public static UserInfoAvatarCompany_ .IntentBuilder_ intent(Context context) {
        return new UserInfoAvatarCompany_ .IntentBuilder_(context);
    }

    public static UserInfoAvatarCompany_ .IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoAvatarCompany_ .IntentBuilder_(fragment);
    }

    public static UserInfoAvatarCompany_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoAvatarCompany_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // mViewAvatarName and mViewAvatar are used by initViewData and onCaptureSuccess, so both
        // are bound here before the init calls at the end.
        mViewAvatarName = ((TextView) hasViews.findViewById(R.id.tv_user_avatar_name));
        mViewAvatar = ((ImageView) hasViews.findViewById(R.id.iv_account_avatar));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_choice_avatar = hasViews.findViewById(R.id.layout_user_choice_avatar);
        View view_submit = hasViews.findViewById(R.id.btn_submit);
        // Logout, help, about, setting and home share onDrawerMenuClick. A view missing from the
        // layout gets no listener.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The avatar chooser and the submit button call the superclass's @Click handlers, which
        // open the picker dialog and start the upload chain.
        if (view_choice_avatar!= null) {
            view_choice_avatar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onChoiceAvatarClick(view);
                }

            }
            );
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoAvatarCompany_.this.onSubmitClick(view);
                }

            }
            );
        }
        // Runs after every field is bound. initViewData may call finish() when no company user
        // info is held, but the listeners above stay attached.
        initDrawerView();
        initViewData();
    }

    @Override
    void uploadAvatar(final File file) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // The call goes through UserInfoAvatarCompany_.super because this code sits in
                    // an anonymous class. Calling uploadAvatar directly would re-enter this
                    // override and queue another task.
                    UserInfoAvatarCompany_.super.uploadAvatar(file);
                } catch (Throwable e) {
                    // Any Throwable from the upload body, such as an error reading or encoding the
                    // file, is passed to the default uncaught handler instead of ending silently
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the launch Intent for UserInfoAvatarCompany_ and remembers whether a support
     * fragment, a platform fragment or a Context created it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoAvatarCompany_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoAvatarCompany_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context the intent is built with.
            super(fragment.getActivity(), UserInfoAvatarCompany_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoAvatarCompany_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Caller priority is the support fragment (without lastOptions), then the platform
            // fragment, then an Activity context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity Context cannot receive a result, so requestCode is
                        // dropped and only lastOptions is passed.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the builder's context whichever branch launched the activity.
            return new PostActivityStarter(context);
        }

    }

}
