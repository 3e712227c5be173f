/*
 * The AndroidAnnotations subclass of ForgetActivity injects its views and routes taps to it.
 * onCreate makes its own notifier current while registering itself, runs the parent onCreate,
 * restores the previous notifier and then inflates the layout. Inflating fires onViewChanged
 * through the setContentView overrides, which finds the input fields and attaches the two click
 * handlers. IntentBuilder_ builds an Intent for this class and starts it from a support fragment,
 * framework fragment, activity or plain context.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenix.ok99.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetActivity_ extends ForgetActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register this activity on onViewChangedNotifier_, the notifier the
        // setContentView overrides later fire.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the old notifier before setContentView keeps the registration tied to this
        // instance's notifier only.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_forget);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the super call, so the new views exist when onViewChanged looks
     * them up.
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

    public static ForgetActivity_.IntentBuilder_ intent(Context context) {
        return new ForgetActivity_.IntentBuilder_(context);
    }

    public static ForgetActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ForgetActivity_.IntentBuilder_(supportFragment);
    }

    public static ForgetActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ForgetActivity_.IntentBuilder_(fragment);
    }

    /**
     * Lookups for ids absent from the layout give null; the checks below then attach no listener
     * for them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        etMobile = (EditText) hasViews.findViewById(R.id.cet_forget_mobile);
        etCode = (EditText) hasViews.findViewById(R.id.cet_forget_code);
        etPwd = (EditText) hasViews.findViewById(R.id.cet_forget_password);
        etPwdAgain = (EditText) hasViews.findViewById(R.id.cet_forget_password_again);
        tvCode = (TextView) hasViews.findViewById(R.id.tv_get_auth_code);
        View view_confirm = hasViews.findViewById(R.id.tv_confirm);

        // The auth-code text doubles as the field and the click target, so its listener hangs on
        // tvCode itself.
        if (tvCode != null) {
            tvCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForgetActivity_.this.onAuthCodeClick();
                }
            });
        }

        // The confirm view is looked up only for its listener and never stored in a field.
        if (view_confirm != null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForgetActivity_.this.onConfirmClick();
                }
            });
        }
    }


    public static class IntentBuilder_ extends ActivityIntentBuilder<ForgetActivity_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ForgetActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ForgetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ForgetActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The first non-null launcher wins. A support fragment starts without lastOptions, and a
         * non-Activity context uses startActivity, so requestCode has no effect there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
