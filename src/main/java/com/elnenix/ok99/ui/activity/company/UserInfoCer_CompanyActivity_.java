/*
 * Subclass of UserInfoCer_CompanyActivity that sets the certificate list layout and binds the
 * title bar, drawer views and refresh list into the parent's fields. It wires the drawer entries
 * and the add button, and provides a builder for starting the screen. onCreate swaps in its own
 * OnViewChangedNotifier, registers the activity, runs super.onCreate and restores the old
 * notifier; the following setContentView then fires onViewChanged. Because all of this happens in
 * onCreate, refreshLayout is assigned before onResume posts its delayed refresh.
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
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoCer_CompanyActivity_
    extends UserInfoCer_CompanyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; listeners registered while it is current are called whenever content
     * is set on this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the registration in init_ attach here; the returned
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set only after the old notifier is back; this call is what binds
        // refreshLayout and the other fields.
        setContentView(R.layout.user_info_cer_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the parent call, so the views already exist when
        // onViewChanged looks them up.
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
     * Usage: intent(context).start() launches the list; the Fragment overloads route
     * startForResult results back to that fragment.
     */
    public static UserInfoCer_CompanyActivity_.IntentBuilder_ intent(Context context) {
        return new UserInfoCer_CompanyActivity_.IntentBuilder_(context);
    }

    public static UserInfoCer_CompanyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new UserInfoCer_CompanyActivity_.IntentBuilder_(fragment);
    }

    public static UserInfoCer_CompanyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoCer_CompanyActivity_.IntentBuilder_(supportFragment);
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
        // The parent's onResume and onCreateQuickAdapter both use refreshLayout, so it must be
        // bound here before they run.
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_add_cer = hasViews.findViewById(R.id.btn_add_cer);
        // A listener is attached only to a view the layout contains; all drawer entries share
        // onDrawerMenuClick, which tells them apart by the clicked view.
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
        // The add button leads to onAddClick, which opens the certificate edit screen.
        if (view_add_cer!= null) {
            view_add_cer.setOnClickListener(new View.OnClickListener() {


				@Override
                public void onClick(View view) {
                    onAddClick(view);
                }

            });
        }
        // These run after every field above is set, so they can use the bound title bar, drawer
        // and list.
        initDrawerView();
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoCer_CompanyActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these fields; both stay null when a plain
         * Context is given.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoCer_CompanyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the intent's context, and the fragment is kept so
            // results return to it.
            super(fragment.getActivity(), UserInfoCer_CompanyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoCer_CompanyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, then platform fragment, then Activity context; any other
            // Context uses startActivity, so requestCode is dropped and no result is delivered.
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
