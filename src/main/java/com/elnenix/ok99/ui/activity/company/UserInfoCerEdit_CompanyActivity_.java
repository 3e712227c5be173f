/*
 * Subclass of UserInfoCerEdit_CompanyActivity that sets the certificate edit layout, looks up its
 * views into the parent's fields, wires their click handlers and offers a builder for starting the
 * screen. onCreate makes its own OnViewChangedNotifier the current one, registers the activity on
 * it, runs super.onCreate and restores the old notifier. The setContentView that follows fires
 * notifyViewChanged, which lands in onViewChanged, where the views are bound. Each setContentView
 * overload notifies, so any way of setting content rebinds the fields. IntentBuilder_ picks which
 * starter launches the screen: a support fragment, a platform fragment or the context.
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
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoCerEdit_CompanyActivity_
    extends UserInfoCerEdit_CompanyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that collects the listeners registered while it is swapped in during
     * onCreate and calls them when content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this one so that the registration in init_
        // lands here; the previous notifier is kept so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back stops registrations made after onCreate from being
        // attached to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields stay null until this call, because only notifyViewChanged inside
        // setContentView triggers onViewChanged.
        setContentView(R.layout.user_info_cer_edit_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means the new content is already in place when
        // onViewChanged calls findViewById.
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

    public static UserInfoCerEdit_CompanyActivity_.IntentBuilder_ intent(Context context) {
        return new UserInfoCerEdit_CompanyActivity_.IntentBuilder_(context);
    }

    public static UserInfoCerEdit_CompanyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new UserInfoCerEdit_CompanyActivity_.IntentBuilder_(fragment);
    }

    public static UserInfoCerEdit_CompanyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoCerEdit_CompanyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a different view type under the same id makes the
        // cast throw ClassCastException.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mObUserMajor = ((OptionBar3) hasViews.findViewById(R.id.ob_user_major));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_sumbit = hasViews.findViewById(R.id.btn_submit);
        // Listeners are attached only to views present in the layout; the five drawer entries
        // share onDrawerMenuClick, which gets the clicked view to tell them apart.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        // The major option bar goes to the certificate-type choice rather than to a drawer action.
        if (mObUserMajor!= null) {
            mObUserMajor.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onChoiceCertTypeClick(view);
                }

            });
        }
        if (view_sumbit!= null) {
            view_sumbit.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onSubmitClick(view);
                }

            });
        }
        // These run only after every field above is assigned, so they can rely on the bound views.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoCerEdit_CompanyActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these two fields; the Context constructor
         * leaves both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoCerEdit_CompanyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the intent's context, while the fragment itself is
            // kept so that a result is delivered to it.
            super(fragment.getActivity(), UserInfoCerEdit_CompanyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoCerEdit_CompanyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of precedence is support fragment, then platform fragment, then Activity
            // context; a plain Context falls through to startActivity, so requestCode is dropped
            // and no result comes back.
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
