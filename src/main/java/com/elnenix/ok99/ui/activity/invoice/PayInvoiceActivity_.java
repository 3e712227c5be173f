/*
 * Binds PayInvoiceActivity to its layout and launch extras, and builds the intents that open it.
 * onCreate installs this activity's own view-change notifier and registers the activity on it. It
 * then copies the IsOpen and IsPay extras into the parent's fields, runs the parent's onCreate and
 * restores the previous notifier. The later setContentView fires that notifier, so onViewChanged
 * looks up views, attaches the drawer click handlers and runs the parent's initDrawerView,
 * initView and initViewData in that order. IntentBuilder_ writes the same two string extras and
 * starts the activity from a context, a framework fragment or a support fragment.
 */
package com.elnenix.ok99.ui.activity.invoice;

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

public final class PayInvoiceActivity_
    extends PayInvoiceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys for the two string extras. injectExtras_ and the builder setters repeat these literals
     * instead of using the constants, so renaming a key means changing every place.
     */
    public static final String IS_OPEN_EXTRA = "IsOpen";
    public static final String IS_PAY_EXTRA = "IsPay";
    /**
     * Only dispatches to listeners registered while it is the installed notifier, which onCreate
     * arranges before anything else runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first means the registration in init_, and any made during the
        // parent's onCreate, attach to this activity rather than to whichever notifier was
        // current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the parent already sees IsOpen and IsPay
        // during its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // All view fields stay null until this call, because the setContentView override below is
        // what triggers onViewChanged.
        setContentView(R.layout.activity_pay_invoice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of these overloads re-runs onViewChanged, so views are looked up again and the
        // three init hooks run again on every content-view change.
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
     * Each factory returns a builder tied to the given caller, and that caller's type later
     * decides where startForResult delivers the result.
     */
    public static PayInvoiceActivity_.IntentBuilder_ intent(Context context) {
        return new PayInvoiceActivity_.IntentBuilder_(context);
    }

    public static PayInvoiceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PayInvoiceActivity_.IntentBuilder_(fragment);
    }

    public static PayInvoiceActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PayInvoiceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the current layout lacks that id, and the field is then left
        // null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_logoutView = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_helpView = hasViews.findViewById(R.id.layout_drawer_help);
        View view_aboutView = hasViews.findViewById(R.id.layout_drawer_about);
        View view_settingView = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_homeView = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer entries share onDrawerMenuClick, which has to tell them apart by the
        // clicked view's id. An entry missing from the layout is skipped rather than failing.
        if (view_logoutView!= null) {
            view_logoutView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayInvoiceActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_helpView!= null) {
            view_helpView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayInvoiceActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_aboutView!= null) {
            view_aboutView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayInvoiceActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_settingView!= null) {
            view_settingView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayInvoiceActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_homeView!= null) {
            view_homeView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayInvoiceActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // These parent hooks run only after every field above is assigned, always in this order.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * Copies an extra only when its key is present, and an intent with no extras changes nothing.
     * Example: an intent carrying only IsPay updates IsPay and keeps IsOpen's earlier value.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("IsOpen")) {
                IsOpen = extras_.getString("IsOpen");
            }
            if (extras_.containsKey("IsPay")) {
                IsPay = extras_.getString("IsPay");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent has its extras read again, but onViewChanged does not re-run here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Chainable builder, for example intent(ctx).IsOpen(a).IsPay(b) before starting.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PayInvoiceActivity_.IntentBuilder_>
    {

        /**
         * The fragment constructors set at most one of these; both stay null for the Context
         * constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayInvoiceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context. An unattached fragment
            // returns null from getActivity.
            super(fragment.getActivity(), PayInvoiceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayInvoiceActivity_.class);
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

        /**
         * Stores the value under the key injectExtras_ reads and returns this builder.
         */
        public PayInvoiceActivity_.IntentBuilder_ IsOpen(String isOpen) {
            return super.extra("IsOpen", isOpen);
        }

        public PayInvoiceActivity_.IntentBuilder_ IsPay(String isPay) {
            return super.extra("IsPay", isPay);
        }

    }

}
