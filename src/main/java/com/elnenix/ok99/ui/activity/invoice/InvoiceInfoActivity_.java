/*
 * Launches InvoiceInfoActivity and binds its views. The static intent methods return an
 * IntentBuilder_ that stores VoiceId under VOICE_ID_EXTRA and starts this subclass. In onCreate
 * the activity registers itself with its own notifier, copies the extra into VoiceId, runs the
 * superclass onCreate, restores the previous notifier and then sets the layout. Each
 * setContentView override fires the notifier, which calls onViewChanged. That method binds the
 * drawer, title and invoice fields, routes clicks to onDrawerMenuClick or onClick, and then calls
 * initDrawerView and initViewData. setIntent copies the extra again from a replacement intent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceInfoActivity_ extends InvoiceInfoActivity implements HasViews, OnViewChangedListener {
    /**
     * The key read by injectExtras_; the builder's VoiceId method writes the same literal
     * "VoiceId", so the two must stay equal.
     */
    public static final String VOICE_ID_EXTRA = "VoiceId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Three entry points, for a Context, a platform Fragment and a support Fragment; the fragment
     * variants let startForResult return results to that fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity and injects extras while its notifier is current, so
        // VoiceId is set before super.onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below then fires onViewChanged, so
        // initViewData, and through it the request, always sees VoiceId already injected.
        setContentView(R.layout.activity_invoice_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras or without the key, VoiceId keeps its current value, which is null on
        // first creation.
        if (extras_ != null && extras_.containsKey(VOICE_ID_EXTRA)) {
            VoiceId = extras_.getString(VOICE_ID_EXTRA);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so replacing the content view binds fields and listeners
        // again and reruns initViewData, which requests the data again.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field is refreshed; nothing is reloaded here, so the new id takes effect the
        // next time initViewData runs.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The title bar and drawer fields are not declared in InvoiceInfoActivity, so they come
        // from its superclass and are bound here together with the invoice fields.
        this.titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        this.mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        this.mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        this.mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        this.mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        this.mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        this.mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        this.mClassNameTv = (TextView) hasViews.findViewById(R.id.class_name_tv);
        this.mPriceTv = (TextView) hasViews.findViewById(R.id.price_tv);
        this.mOpenTimeTv = (TextView) hasViews.findViewById(R.id.open_time_tv);
        this.mInvoiceHeadTv = (TextView) hasViews.findViewById(R.id.invoice_head_tv);
        this.mTaxpayersNumTv = (TextView) hasViews.findViewById(R.id.taxpayers_num_tv);
        this.mAddressPhoneTv = (TextView) hasViews.findViewById(R.id.address_phone_tv);
        this.mBankTv = (TextView) hasViews.findViewById(R.id.bank_tv);
        this.mRecipientTv = (TextView) hasViews.findViewById(R.id.recipient_tv);
        this.mRecipientAddressTv = (TextView) hasViews.findViewById(R.id.recipient_address_tv);
        this.mPaytsatusTv = (TextView) hasViews.findViewById(R.id.pay_status_tv);
        this.mToPayTv = (TextView) hasViews.findViewById(R.id.to_pay_tv);
        this.mInvoiceStatusTv = (TextView) hasViews.findViewById(R.id.invoice_status_tv);
        this.mLayoutAskQue = (LinearLayout) hasViews.findViewById(R.id.layout_ask_que);
        this.mLayoutEdit = (LinearLayout) hasViews.findViewById(R.id.layout_edit);
        this.mLayoutInvoiceStatus = (LinearLayout) hasViews.findViewById(R.id.layout_invoice_status);
        this.mInvoiceStatusLine = hasViews.findViewById(R.id.invoice_status_line);
        // All five drawer entries share one handler, onDrawerMenuClick, which receives the clicked
        // view and can tell the entries apart by it.
        View view_btn_invoice_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_btn_invoice_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_btn_invoice_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_btn_invoice_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_btn_invoice_home = hasViews.findViewById(R.id.layout_drawer_home);


        // Each listener is attached only when its view exists in the layout, so layouts without a
        // drawer entry still bind.
        if (view_btn_invoice_logout != null) {
            view_btn_invoice_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_btn_invoice_help != null) {
            view_btn_invoice_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_btn_invoice_about != null) {
            view_btn_invoice_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_btn_invoice_setting != null) {
            view_btn_invoice_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_btn_invoice_home != null) {
            view_btn_invoice_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The pay link, question layout and edit layout all call the activity's onClick, which
        // switches on the view id.
        if (this.mToPayTv != null) {
            this.mToPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onClick(view);
                }
            });
        }
        if (this.mLayoutAskQue != null) {
            this.mLayoutAskQue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onClick(view);
                }
            });
        }
        if (this.mLayoutEdit != null) {
            this.mLayoutEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceInfoActivity_.this.onClick(view);
                }
            });
        }
        // Drawer setup runs before initViewData, and both run only after every field above has
        // been assigned.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one launch target, a support fragment, a platform fragment or just a context;
     * startForResult chooses between them.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, InvoiceInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for the intent, while the fragment
            // itself is kept so it can start the activity.
            super(fragment.getActivity(), InvoiceInfoActivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order is support fragment, platform fragment, Activity context, then any other
            // context. The support fragment path passes no options. Only a non-Activity context
            // falls back to plain startActivity, which drops requestCode.
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }
            // Returned for chaining post-start calls against the same context.
            return new PostActivityStarter(this.context);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceInfoActivity_.class);
            this.fragmentSupport_ = fragment;
        }
        public IntentBuilder_ VoiceId(String VoiceId) {
            // Delegates to extra(), which returns this builder, so calls chain as in
            // intent(ctx).VoiceId(id).start().
            return super.extra("VoiceId", VoiceId);
        }
    }
}
