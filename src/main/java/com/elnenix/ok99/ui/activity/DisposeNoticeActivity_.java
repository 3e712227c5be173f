/*
 * Subclass of DisposeNoticeActivity that binds its views, click handlers and intent extras, and
 * provides a builder for the intent that starts it. In onCreate it registers itself for
 * view-change notices and reads the extras before the parent's onCreate runs. setContentView then
 * fires onViewChanged, which looks up each view, attaches the click listeners, and only then calls
 * initDrawerView and initViewData. All of this happens inside onCreate, so the parent's onResume
 * finds mRecyclerView already bound. setIntent reads the extras again, so mAuditType and mPushType
 * follow a replaced intent.
 */
package com.elnenix.ok99.ui.activity;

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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisposeNoticeActivity_
        extends DisposeNoticeActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that setContentView uses to call onViewChanged once the layout is in
     * place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current only while init_ and the parent's onCreate run, so
        // the registration in init_ attaches to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last is what triggers onViewChanged, so view binding and initViewData
        // happen after the extras have been injected.
        setContentView(R.layout.activity_dispose_notice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each setContentView overload notifies listeners after the parent sets the layout, so any of
     * the three triggers the view binding.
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
     * Builds a start intent from a Context, a framework fragment or a support fragment; the
     * constructor chosen decides how startForResult launches.
     */
    public static DisposeNoticeActivity_.IntentBuilder_ intent(Context context) {
        return new DisposeNoticeActivity_.IntentBuilder_(context);
    }

    public static DisposeNoticeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DisposeNoticeActivity_.IntentBuilder_(fragment);
    }

    public static DisposeNoticeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new DisposeNoticeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the drawer fields declared higher in the hierarchy as well as this activity's own
        // title and list views, by id.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mTitleBarTitle = ((TextView) hasViews.findViewById(R.id.title_bar_title));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrecyclerView));
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View tv_send_notity = hasViews.findViewById(R.id.tv_send_notity);
        // Each listener is attached only when its view exists in the layout, so a missing id
        // leaves that control without a handler instead of throwing. All five drawer entries call
        // onDrawerMenuClick with the clicked view.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisposeNoticeActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisposeNoticeActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisposeNoticeActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisposeNoticeActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisposeNoticeActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (tv_send_notity != null) {
            tv_send_notity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisposeNoticeActivity_.this.OnClickSendNotity();
                }
            });
        }
        // Drawer setup runs before initViewData, and both run only after every field above is
        // assigned.
        initDrawerView();

        initViewData();
    }

    /**
     * Copies each extra into its field only when its key is present. A missing key keeps the
     * field's current value, and a missing bundle leaves both fields unchanged.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_AUDIT_TYPE_EXTRA)) {
                mAuditType = ((UserType) extras_.getSerializable(M_AUDIT_TYPE_EXTRA));
            }
            if (extras_.containsKey(M_PUSH_TYPE_EXTRA)) {
                mPushType = ((UserType) extras_.getSerializable(M_PUSH_TYPE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The extra keys match the field names; the builder methods below and injectExtras_ must use
     * the same strings for a value to get from the intent to the field.
     */
    public final static String M_AUDIT_TYPE_EXTRA = "mAuditType";
    public final static String M_PUSH_TYPE_EXTRA = "mPushType";

    public static class IntentBuilder_
            extends ActivityIntentBuilder<DisposeNoticeActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DisposeNoticeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DisposeNoticeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DisposeNoticeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The launch path is picked in order: support fragment, then framework fragment, then an
         * Activity context, and finally a plain startActivity for any other context, which cannot
         * deliver a result.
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
         * Stores the audit type under M_AUDIT_TYPE_EXTRA, where injectExtras_ reads it back into
         * mAuditType; mPushType works the same way with its own key.
         */
        public DisposeNoticeActivity_.IntentBuilder_ mAuditType(UserType mAuditType) {
            return super.extra(M_AUDIT_TYPE_EXTRA, mAuditType);
        }

        public DisposeNoticeActivity_.IntentBuilder_ mPushType(UserType mPushType) {
            return super.extra(M_PUSH_TYPE_EXTRA, mPushType);
        }
    }

}
