/*
 * Subclass of AllBindDetail_Company that does the wiring the annotations ask for: it reads the
 * "Status" intent extra into the field, binds views once the content view is set, and offers a
 * builder for starting the screen. onCreate installs this instance's view-change notifier,
 * registers the activity and injects extras, then runs the parent onCreate and sets the layout.
 * Setting the layout fires onViewChanged, which looks up the base-class views, hooks the drawer
 * entries and finally calls initViewData, so Status is already filled in when the title is chosen.
 */
package com.elnenix.ok99.ui.activity.company;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class AllBindDetail_Company_
    extends AllBindDetail_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. Each setContentView variant uses it to trigger
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    /**
     * Entry points for building a start intent from a Context, a platform Fragment or a support
     * Fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier and returns the previous one.
        // registerOnViewChangedListener in init_ registers with whichever notifier is installed,
        // so it has to run between this swap and the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call runs after the previous notifier is restored. The overridden setContentView
        // then notifies, which binds the views and starts initViewData.
        setContentView(R.layout.all_bind_detail_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * All three setContentView variants notify, so views are bound again whichever variant sets
     * the content.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the type of the base-class field it fills. titleBar and
        // refreshLayout have to be set here before initViewData uses them.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_exit = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_set = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_account = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer entry that exists in the layout forwards its click to onDrawerMenuClick with
        // the clicked view. Entries missing from the layout are skipped.
        if (view_exit!= null) {
            view_exit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetail_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetail_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetail_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_set!= null) {
            view_set.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetail_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }


        if (view_account!= null) {
            view_account.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetail_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }

        // initViewData runs last because it uses titleBar and refreshLayout, which are assigned
        // above.
        initDrawerView();
        initView();
        initViewData();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Status changes only when the extra's key is present, so it otherwise keeps its
            // default "2".
            if (extras_.containsKey(STATUS_EXTRA)) {
                Status = extras_.getString(STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent updates Status. Only the field is changed here; the title and list are not
        // reloaded.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The extra key is the same text as the field name it fills.
     */
    public static final String STATUS_EXTRA = "Status";

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AllBindDetail_Company_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used, and
         * startForResult uses it to choose who launches.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AllBindDetail_Company_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AllBindDetail_Company_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AllBindDetail_Company_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launchers are tried in order: support fragment, then platform fragment, then an
            // Activity context. Only the last fallback uses a plain startActivity, and it gets no
            // request code, so no result comes back. The support-fragment path passes no options.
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

        /**
         * Stores the value under STATUS_EXTRA. injectExtras_ reads it back into Status.
         */
        public AllBindDetail_Company_.IntentBuilder_ Status(String _Status) {
            return ((AllBindDetail_Company_.IntentBuilder_) super.extra(STATUS_EXTRA, _Status));
        }

    }

}
