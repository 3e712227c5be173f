/*
 * Binds InvoiceTcetemplateCompany to its layout, views and launch extras, and supplies a builder
 * for starting it. onCreate installs its own OnViewChangedNotifier while init_ registers this
 * activity and reads the isGetInvoice extra, then restores the previous notifier and calls
 * setContentView. Each setContentView overload notifies listeners, so onViewChanged looks up the
 * superclass view fields, attaches click listeners, and then calls initDrawerView, initView and
 * initViewData in that order. IntentBuilder_ holds a Context, a platform Fragment or a support
 * Fragment, and starts the activity through whichever it was given.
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

public final class InvoiceTcetemplateCompany_ extends InvoiceTcetemplateCompany
        implements HasViews, OnViewChangedListener {
    /**
     * Key shared by injectExtras_ and IntentBuilder_.isGetInvoice. Callers that fill the Intent by
     * hand must use this same string.
     */
    public static final String IS_GET_INVOICE_EXTRA = "isGetInvoice";
    /**
     * Notifier owned by this activity instance. onViewChanged runs only when this notifier fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so
        // swapping first makes this activity listen to onViewChangedNotifier_. The previous
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so isGetInvoice is already set when any later
        // view callback reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView runs after super.onCreate and goes through the override below, which
        // fires onViewChanged and through it initViewData.
        setContentView(R.layout.invoice_tcetemplate_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set lets the findViewById calls in onViewChanged see the
        // new view hierarchy. The other two overloads follow the same order.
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

    public static InvoiceTcetemplateCompany_.IntentBuilder_ intent(Context context) {
        return new InvoiceTcetemplateCompany_.IntentBuilder_(context);
    }

    public static InvoiceTcetemplateCompany_.IntentBuilder_ intent(Fragment fragment) {
        return new InvoiceTcetemplateCompany_.IntentBuilder_(fragment);
    }

    public static InvoiceTcetemplateCompany_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InvoiceTcetemplateCompany_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These assignments fill fields declared in the superclasses. An id missing from the
        // layout leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_1296259 = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_1296260 = hasViews.findViewById(R.id.layout_drawer_help);
        View view_1296256 = hasViews.findViewById(R.id.layout_drawer_about);
        View view_1296270 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_1296263 = hasViews.findViewById(R.id.layout_drawer_home);
        View view_1296331 = hasViews.findViewById(R.id.add_Invoice_tv);
        // Each null check lets a layout that lacks one of these views skip that listener instead
        // of throwing.
        if (view_1296259 != null) {
            view_1296259.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // All five drawer entries share onDrawerMenuClick, which receives the clicked
                    // view to tell them apart.
                    InvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_1296260 != null) {
            view_1296260.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    InvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_1296256 != null) {
            view_1296256.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    InvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_1296270 != null) {
            view_1296270.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    InvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_1296263 != null) {
            view_1296263.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    InvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_1296331 != null) {
            view_1296331.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Routes to the @Click method in InvoiceTcetemplateCompany, which switches on
                    // the view id.
                    InvoiceTcetemplateCompany_.this.onClick(view);
                }
            });
        }
        // These calls come after every field assignment, so refreshLayout is set before
        // initViewData posts the delayed refresh on it.
        initDrawerView();
        initView();
        initViewData();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Without extras, or without this key, isGetInvoice keeps its default of false.
        if (extras_ != null) {
            if (extras_.containsKey(IS_GET_INVOICE_EXTRA)) {
                isGetInvoice = extras_.getBoolean(IS_GET_INVOICE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps isGetInvoice in step with a replacement Intent. The views are
        // not set up again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<InvoiceTcetemplateCompany_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InvoiceTcetemplateCompany_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the Context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), InvoiceTcetemplateCompany_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceTcetemplateCompany_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support Fragment, then platform Fragment, then an Activity context.
            // Any other Context falls back to startActivity, where requestCode has no effect and
            // no result comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain a follow-up step on the same context after launch.
            return new PostActivityStarter(context);
        }

        public InvoiceTcetemplateCompany_.IntentBuilder_ isGetInvoice(boolean isGetInvoice) {
            // Stores the flag under IS_GET_INVOICE_EXTRA, where injectExtras_ reads it back. The
            // result is cast to this builder type so calls can keep chaining.
            return (InvoiceTcetemplateCompany_.IntentBuilder_) super.extra(IS_GET_INVOICE_EXTRA, isGetInvoice);
        }
    }
}
