/*
 * Binds the contact-mobile screen of UserInfoContactMobileCompany to its layout through
 * AndroidAnnotations and offers a builder for launching it. During onCreate the activity registers
 * itself on its own OnViewChangedNotifier. Each setContentView overload then fires that notifier,
 * which calls onViewChanged. onViewChanged looks up the title bar, drawer and form views, attaches
 * click handlers, and finally runs initDrawerView and initViewData. The nested IntentBuilder_
 * decides whether a support fragment, a platform fragment or a plain context starts the activity.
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
 * Concrete activity to launch: the builders below put this subclass, not the annotated parent,
 * into the Intent, so the manifest entry and every caller must use this name.
 */
public final class UserInfoContactMobileCompany_
    extends UserInfoContactMobileCompany
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; it holds this activity as its only listener once init_ has
     * run, and it is fired after every content view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current static one while the superclass onCreate
        // runs, so any listener registered during that call lands here. The returned previous
        // notifier is restored right after, so other activities are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate and while the replacement is in effect, because
        // registerOnViewChangedListener adds to whichever notifier is current at the time of the
        // call.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the static notifier is restored; the override below then
        // triggers onViewChanged, so views are bound before initViewData reads them.
        setContentView(R.layout.user_info_contact_mobile_company);
    }

    private void init_(Bundle savedInstanceState) {
        // At this point the current static notifier is onViewChangedNotifier_, so this activity
        // becomes its listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the new hierarchy, so findViewById in
        // onViewChanged sees it; a second setContentView call reruns all binding and both init
        // methods.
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
     * Static entry points; each returns a fresh builder whose Intent targets this subclass.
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
        // Inherited title-bar and drawer fields are assigned straight from lookups; an id absent
        // from the layout leaves its field null with no check here.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        tvUserContactMobile = ((TextView) hasViews.findViewById(R.id.tv_user_contact_mobile));
        // The auth-code input is found under the cet_user_contact_auth_code id and stored as a
        // TextView.
        tvUserAuthCode = ((TextView) hasViews.findViewById(R.id.cet_user_contact_auth_code));
        tvUserAuthGet = ((TextView) hasViews.findViewById(R.id.view_user_send_auth_code));
        // Views that only need click handlers are kept in locals, not fields.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_changeContact = hasViews.findViewById(R.id.btn_submit);
        // Each listener is attached only if the view exists in the inflated layout, so a layout
        // lacking one of these ids skips it instead of failing; all five drawer entries share
        // onDrawerMenuClick, which gets the clicked view to tell them apart.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // tvUserAuthGet is both a stored field and a click target; its handler calls
        // onSendAuthCodeClick with no view argument.
        if (tvUserAuthGet!= null) {
            tvUserAuthGet.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onSendAuthCodeClick();
                }

            }
            );
        }
        // The submit button passes the clicked view on to onSubmitClick.
        if (view_changeContact!= null) {
            view_changeContact.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoContactMobileCompany_.this.onSubmitClick(view);
                }

            }
            );
        }
        // Drawer setup and the screen data load run last, after every field above is assigned and
        // every listener attached.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the Intent for this activity; fragment_ and fragmentSupport_ record which fragment,
     * if any, created it, so a result goes back to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoContactMobileCompany_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoContactMobileCompany_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), UserInfoContactMobileCompany_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoContactMobileCompany_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in priority order: support fragment, platform fragment,
            // Activity context, then any other context; each constructor sets at most one fragment
            // field.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context has no way to receive a result, so requestCode is
                        // dropped and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
