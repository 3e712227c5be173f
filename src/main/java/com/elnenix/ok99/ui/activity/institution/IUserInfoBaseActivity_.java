/*
 * Subclass of IUserInfoBaseActivity that binds the profile and drawer views, wires click listeners
 * and provides a launch builder. onCreate swaps in this instance's notifier so that init_
 * registers the activity as listener while super.onCreate runs, then restores the old notifier and
 * sets the base-info layout. Each setContentView overload fires the notifier, which calls
 * onViewChanged; there the views are looked up, listeners attached, and initDrawerView and
 * initViewData run last so the network request fills already-bound views. IntentBuilder_ from the
 * static intent methods decides which component starts the activity.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IUserInfoBaseActivity_
    extends IUserInfoBaseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it receives the registration from init_ and is fired after each
     * content view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current comes back from replaceNotifier and is restored after
        // super.onCreate, so only registrations inside this window reach this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers the setContentView override below and thereby the whole
        // binding step.
        setContentView(R.layout.activity_i_user_info_base);
    }

    /**
     * Must run while this instance's notifier is the current one, which onCreate guarantees.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The platform call builds the hierarchy before the notification, so lookups in onViewChanged
     * find the new views; each later call rebinds everything.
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
     * Starts from a Context, a platform Fragment or a support Fragment; fragments are kept so that
     * results return to them.
     */
    public static IUserInfoBaseActivity_.IntentBuilder_ intent(Context context) {
        return new IUserInfoBaseActivity_.IntentBuilder_(context);
    }

    public static IUserInfoBaseActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new IUserInfoBaseActivity_.IntentBuilder_(fragment);
    }

    public static IUserInfoBaseActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IUserInfoBaseActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Called after every content view change; a view whose id is missing from the layout leaves
     * its field null.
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
        // Profile fields that initViewData fills after the server answers.
        tv_user_name = ((TextView) hasViews.findViewById(R.id.tv_user_name));
        mObUserSex = ((OptionBar2) hasViews.findViewById(R.id.ob_user_sex));
        mUtype = ((TextView) hasViews.findViewById(R.id.tv_user_utype));
        cet_user_phone = ((TextView) hasViews.findViewById(R.id.cet_user_phone));
        cet_user_qq = ((TextView) hasViews.findViewById(R.id.cet_user_qq));
        cet_user_mail = ((TextView) hasViews.findViewById(R.id.cet_user_mail));
        tv_updater_notice = ((TextView) hasViews.findViewById(R.id.tv_updater_notice));
        mSclevel = ((TextView) hasViews.findViewById(R.id.cet_user_sclevel));
        mClslevel = ((TextView) hasViews.findViewById(R.id.cet_user_clslevel));
        mAvlevel = ((TextView) hasViews.findViewById(R.id.cet_user_avlevel));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Drawer entries share onDrawerMenuClick, which gets the clicked view to tell them apart;
        // a missing entry is skipped.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        // Reuses the field bound above, so the dialog handler is attached only when that view
        // exists.
        if (tv_updater_notice!= null) {
            tv_updater_notice.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onUpdaterNoticeClick(view);
                }

            });
        }
        // Kept last so that initViewData sends its request only after every view it writes to is
        // bound.
        initDrawerView();
        initViewData();
    }

    /**
     * Carries the intent and at most one launching fragment, set by the matching constructor.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IUserInfoBaseActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, IUserInfoBaseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), IUserInfoBaseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), IUserInfoBaseActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launches through the support fragment first, then the platform fragment, then the
         * context; only the support fragment path leaves out lastOptions. A context that is not an
         * Activity starts the activity without a request code, so no result is delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context so that further calls can be chained after the start.
            return new PostActivityStarter(context);
        }

    }

}
