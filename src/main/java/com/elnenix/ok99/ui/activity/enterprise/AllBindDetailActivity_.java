package com.elnenix.ok99.ui.activity.enterprise;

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

/**
 * Subclass that binds views and the Status extra for AllBindDetailActivity. It must be the class
 * that gets launched, through intent(...), or Status keeps its default.
 */
public final class AllBindDetailActivity_
    extends AllBindDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The key must stay "Status". injectExtras_ reads it and IntentBuilder_.Status writes it.
     */
    public final static String STATUS_EXTRA = "Status";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are injected before super.onCreate, so the base class already sees the passed
        // Status. This notifier is active only during that call, and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and then calls
        // initViewData.
        setContentView(R.layout.activity_all_bind_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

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

    public static AllBindDetailActivity_.IntentBuilder_ intent(Context context) {
        return new AllBindDetailActivity_.IntentBuilder_(context);
    }

    public static AllBindDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AllBindDetailActivity_.IntentBuilder_(fragment);
    }

    public static AllBindDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AllBindDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups by id return null for views absent from the layout.
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Drawer items missing from the layout are skipped and get no click handler.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetailActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetailActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetailActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetailActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AllBindDetailActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // These run after all fields above are bound, because they use titleBar and refreshLayout.
        // initViewData comes last.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * Status changes only when the key is present. With no extras or no key, the current value
     * stays.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(STATUS_EXTRA)) {
                Status = extras_.getString(STATUS_EXTRA);
            }
        }
    }

    /**
     * A new intent re-reads Status. Title and list are not rebuilt here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AllBindDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AllBindDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AllBindDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AllBindDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment is tried first, then a framework fragment, then an Activity context.
         * A context that is none of these starts without a request code, so no result comes back.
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
                        context.startActivity(intent,lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Writes the Status extra; the screen expects "0", "1" or "2".
         */
        public AllBindDetailActivity_.IntentBuilder_ Status(String Status) {
            return super.extra(STATUS_EXTRA, Status);
        }

    }

}
