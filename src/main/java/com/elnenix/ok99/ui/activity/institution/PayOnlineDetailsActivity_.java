/*
 * Subclass of PayOnlineDetailsActivity that looks up its views, attaches drawer click handlers and
 * offers builders for launching it. onCreate registers this instance as the listener on its own
 * notifier, restores the previous static notifier, then sets activity_pay_online_details. Any
 * setContentView call then triggers onViewChanged, which assigns the drawer and detail TextViews,
 * routes the five drawer items to onDrawerMenuClick, and calls initDrawerView and then
 * initViewData. The intent a builder starts must carry the PayOnlineBean extra, because
 * initViewData reads it without checking.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayOnlineDetailsActivity_
        extends PayOnlineDetailsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Only this activity is registered on it, through init_, so setContentView reaches only this
     * activity's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to cover init_, since registration goes to whichever notifier is current at
        // that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields, including every detail TextView, are null until this call has triggered
        // onViewChanged.
        setContentView(R.layout.activity_pay_online_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * super runs first so the new hierarchy is in place before the listener looks up views.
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
     * The chosen source decides which object delivers the result in startForResult.
     */
    public static PayOnlineDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new PayOnlineDetailsActivity_.IntentBuilder_(context);
    }

    public static PayOnlineDetailsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PayOnlineDetailsActivity_.IntentBuilder_(fragment);
    }

    public static PayOnlineDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; a view of another type throws ClassCastException on
        // the cast.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // All nine detail TextViews must be assigned before initViewData, which calls setText on
        // each without null checks.
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_class_name = ((TextView) hasViews.findViewById(R.id.tv_class_name));
        tv_order_time = ((TextView) hasViews.findViewById(R.id.tv_order_time));
        tv_pay_code = ((TextView) hasViews.findViewById(R.id.tv_pay_code));
        tv_pay_type = ((TextView) hasViews.findViewById(R.id.tv_pay_type));
        tv_pay_time = ((TextView) hasViews.findViewById(R.id.tv_pay_time));
        tv_pay_status = ((TextView) hasViews.findViewById(R.id.tv_pay_status));
        tv_pay_identity = ((TextView) hasViews.findViewById(R.id.tv_pay_identity));
        tv_fee = ((TextView) hasViews.findViewById(R.id.tv_fee));
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Only the five drawer items get listeners here; this screen attaches no other click
        // handlers.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // initViewData runs last because it writes into the TextViews assigned above.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment, set by its constructor, so startForResult can send the result
     * back to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PayOnlineDetailsActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayOnlineDetailsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity becomes the context passed to ActivityIntentBuilder.
            super(fragment.getActivity(), PayOnlineDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayOnlineDetailsActivity_.class);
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
                        // Without an Activity no result can come back, so requestCode is ignored
                        // and the intent is started directly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
