/*
 * Binds the views and click handlers of Login_WX_Activity and provides builders that start this
 * screen. In onCreate a per-instance OnViewChangedNotifier is made current while init_ registers
 * this activity as its listener, the previous notifier is restored, and then the login_wx layout
 * is set. Every setContentView overload reports the change, which runs onViewChanged. That method
 * looks up the spinner, the wx text and two buttons, attaches click listeners that forward to the
 * parent's handlers, and finally calls initViewData. The static intent methods return an
 * IntentBuilder_ that can launch from a Context, a platform fragment or a support fragment.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final; the intent(...) builders always target this class rather than Login_WX_Activity, so a
 * screen started through them gets the wiring in onViewChanged.
 */
public final class Login_WX_Activity_
    extends Login_WX_Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance and fired by every setContentView overload; the only listener ever
     * registered on it is this activity, from init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Registration happens before super.onCreate, so a content view set inside the parent's
        // onCreate is also reported to onViewChanged.
        super.onCreate(savedInstanceState);
        // The static notifier is put back right away so it is only this activity's while init_
        // runs; the layout call below notifies through the instance field, which this swap does
        // not affect.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.login_wx);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the view is set, so onViewChanged runs once per call
        // and rebinds the fields and listeners and reruns initViewData every time.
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

    public static Login_WX_Activity_.IntentBuilder_ intent(Context context) {
        return new Login_WX_Activity_.IntentBuilder_(context);
    }

    public static Login_WX_Activity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new Login_WX_Activity_.IntentBuilder_(fragment);
    }

    public static Login_WX_Activity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Login_WX_Activity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for an id missing from the layout; mViewSpinner is assigned
        // without a check, unlike the views that get listeners below.
        this.mViewSpinner = ((NiceSpinner) hasViews.findViewById(R.id.spinner_login_type));
        this.wx = ((TextView) hasViews.findViewById(R.id.wx));
        View view_btn_login_submit = hasViews.findViewById(R.id.btn_login_submit);
        View view_text_wx_user_unbind = hasViews.findViewById(R.id.text_wx_user_unbind);
        if (view_btn_login_submit!= null) {
            view_btn_login_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Login_WX_Activity_.this.onLoginVxClick(view);
                }

            });
        }
        if (view_text_wx_user_unbind!= null) {
            view_text_wx_user_unbind.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Login_WX_Activity_.this.onWx_User_UnbindClick(view);
                }
            });
        }
        if (wx!= null) {
            wx.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Login_WX_Activity_.this.onWXClick(view);
                }
            });
        }
        // Called last, so initViewData sees every view field already bound.
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<Login_WX_Activity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Login_WX_Activity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment should be attached, because its activity becomes the builder's context.
            super(fragment.getActivity(), Login_WX_Activity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Login_WX_Activity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in this order: support fragment, platform fragment, Activity context,
         * plain Context; only the support fragment is started without lastOptions.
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
                        // A non-Activity context cannot get a result back, so it falls back to a
                        // plain start and requestCode is unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
