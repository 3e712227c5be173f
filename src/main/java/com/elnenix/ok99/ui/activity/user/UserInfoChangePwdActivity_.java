/*
 * Subclass of UserInfoChangePwdActivity that binds its views, wires its clicks and supplies a
 * launch builder. onCreate installs a per-instance notifier around the parent onCreate and then
 * inflates the password layout. Inflating fires onViewChanged, which assigns the drawer and
 * password fields, attaches click listeners, and finally runs initDrawerView and initViewData.
 * This screen takes no intent extras, so the builder only chooses how to start it.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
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

public final class UserInfoChangePwdActivity_
    extends UserInfoChangePwdActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier, so view-change callbacks reach only this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current static notifier is swapped for this instance's during init_ and the parent
        // onCreate, so listener registration lands here; the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the overridden setContentView, which notifies the
        // listener and so triggers onViewChanged.
        setContentView(R.layout.activity_user_info_change_pwd);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate made current, so this activity receives its
        // own view-changed callback.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies after the parent attaches the content, so the lookups in onViewChanged can find
        // the inflated views.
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
     * The overloads differ only in the launch source: a Context, a platform Fragment or a support
     * Fragment.
     */
    public static UserInfoChangePwdActivity_.IntentBuilder_ intent(Context context) {
        return new UserInfoChangePwdActivity_.IntentBuilder_(context);
    }

    public static UserInfoChangePwdActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoChangePwdActivity_.IntentBuilder_(fragment);
    }

    public static UserInfoChangePwdActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new UserInfoChangePwdActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an id missing from the layout; fields are assigned anyway, and
        // only the listener wiring guards against null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // The three password fields must be bound before onConfirmClick reads their text.
        oldPwd = ((EditText) hasViews.findViewById(R.id.cet_change_pwd_old));
        newPwd = ((EditText) hasViews.findViewById(R.id.cet_change_pwd_new));
        confirmPwd = ((EditText) hasViews.findViewById(R.id.cet_change_pwd_new_confirm));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_btn_submit = hasViews.findViewById(R.id.btn_submit);
        // Each of the five drawer entries routes to the shared onDrawerMenuClick, which receives
        // the clicked view to tell them apart.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChangePwdActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChangePwdActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChangePwdActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChangePwdActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChangePwdActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // onConfirmClick takes no arguments, so the clicked view is not passed on.
                    UserInfoChangePwdActivity_.this.onConfirmClick();
                }

            }
            );
        }
        // Runs only after every field and listener is assigned, so initViewData may finish the
        // activity with the layout already set up.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoChangePwdActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is non-null, set by the matching constructor; the Context
         * constructor leaves both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoChangePwdActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity becomes the builder's context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), UserInfoChangePwdActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoChangePwdActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
