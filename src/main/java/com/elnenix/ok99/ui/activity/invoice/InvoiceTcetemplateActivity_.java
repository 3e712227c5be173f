/*
 * Subclass that performs the wiring the annotations on its parent ask for. In onCreate it
 * registers itself for view-change notices and copies the isGetInvoice extra before the parent's
 * onCreate runs, then sets the layout. Every setContentView overload fires onViewChanged, which
 * finds views by id, attaches click handlers, and runs the parent's init methods. IntentBuilder_
 * builds intents for this screen, can set the extra, and starts it from an activity, a framework
 * fragment, or a support fragment.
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

public final class InvoiceTcetemplateActivity_
    extends InvoiceTcetemplateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only. It collects the listeners registered during init_ and
     * notifies them from setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Extra key used both when reading the flag in injectExtras_ and when writing it in
     * IntentBuilder_.isGetInvoice.
     */
    public final static String IS_GET_INVOICE_EXTRA = "isGetInvoice";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this instance's notifier the active one, so registrations during init_
        // land here. The previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the parent already sees the correct
        // isGetInvoice value.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The overridden setContentView below then fires
        // onViewChanged.
        setContentView(R.layout.activity_invoice_template);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each overload notifies after the view is set. Setting content again re-runs onViewChanged,
     * which rebinds views and schedules another initial refresh.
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
     * Plain context entry point; startForResult uses the activity path when this context is an
     * Activity.
     */
    public static InvoiceTcetemplateActivity_.IntentBuilder_ intent(Context context) {
        return new InvoiceTcetemplateActivity_.IntentBuilder_(context);
    }

    /**
     * The fragment is stored so startForResult can deliver the result to it.
     */
    public static InvoiceTcetemplateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InvoiceTcetemplateActivity_.IntentBuilder_(fragment);
    }

    public static InvoiceTcetemplateActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InvoiceTcetemplateActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Fields are assigned even when a view is absent, leaving them null. Click listeners are
     * attached only to views that were found.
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
        // Must be assigned before initViewData runs below, because that method posts its delayed
        // refresh on this view.
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_log_out = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View add_Invoice_tv = hasViews.findViewById(R.id.add_Invoice_tv);
        if (view_log_out!= null) {
            view_log_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (add_Invoice_tv!= null) {
            add_Invoice_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceTcetemplateActivity_.this.onClick(view);
                }
            });
        }
        // Called in this order, after every field above is bound: drawer setup, then view setup,
        // then the first data load.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * If the intent has no extras or lacks the key, isGetInvoice keeps its current value, which is
     * false initially.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IS_GET_INVOICE_EXTRA)) {
                isGetInvoice = extras_.getBoolean(IS_GET_INVOICE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras makes isGetInvoice follow the newest intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<InvoiceTcetemplateActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InvoiceTcetemplateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), InvoiceTcetemplateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceTcetemplateActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then the context. The
         * support-fragment path drops lastOptions. A non-Activity context falls back to
         * startActivity, so the requestCode is ignored and no result comes back.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * For example, isGetInvoice(true) followed by startForResult(code) opens the list in
         * selection mode, and the chosen template is returned to that request.
         */
        public InvoiceTcetemplateActivity_.IntentBuilder_ isGetInvoice(boolean isGetInvoice) {
            return super.extra(IS_GET_INVOICE_EXTRA, isGetInvoice);
        }

    }

}
