/*
 * Subclasses LoginActivity to inflate activity_login, bind the login form widgets into the
 * parent's fields, send its buttons to the parent's click handlers and provide a launch builder.
 * onCreate installs a per-instance OnViewChangedNotifier while init_ registers the activity on it,
 * restores the previous notifier, then sets the layout. Each setContentView overload fires the
 * notifier. Its callback, onViewChanged, finds the views, attaches the listeners and calls
 * initViewData last.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds only this activity as a listener, registered during init_ while it is the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so registration targets this notifier. Restoring the
        // previous one afterwards leaves other notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so the form fields are still null while the parent's
        // onCreate runs.
        setContentView(R.layout.activity_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fired after the layout is attached so findViewById can succeed. Any later content change
        // rebinds the fields.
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

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    public static LoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts are not checked for null. A missing id leaves the field null rather than failing
        // here.
        mViewSpinner = (NiceSpinner) hasViews.findViewById(R.id.spinner_login_type);
        mViewAccount = (ClearEditText) hasViews.findViewById(R.id.cet_login_account);
        mViewPassword = (ClearEditText) hasViews.findViewById(R.id.cet_login_password);
        mViewAuthCode = (ClearEditText) hasViews.findViewById(R.id.cet_login_auth_code);
        mViewCheckView = (ValidationCode) hasViews.findViewById(R.id.cv_login_auth_code);
        linear_yzm = (LinearLayout) hasViews.findViewById(R.id.linear_yzm);
        // wx is both a bound field and a click target. Its null check guards only the listener,
        // and the field stays available to the parent either way.
        wx = (TextView) hasViews.findViewById(R.id.wx);
        View view_submit = hasViews.findViewById(R.id.btn_login_submit);
        View view_guide = hasViews.findViewById(R.id.btn_login_guide);
        View view_register = hasViews.findViewById(R.id.btn_login_register);
        // Each target is null-checked so a layout without that button still binds. The handlers
        // receive the clicked view.
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onLoginClick(view);
                }
            });
        }
        if (wx!= null) {
            wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onWXClick(view);
                }
            });
        }
        if (view_guide!= null) {
            view_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onGuideClick(view);
                }
            });
        }
        if (view_register!= null) {
            view_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onRegisterClick(view);
                }
            });
        }
        // Runs after all fields and listeners are set, so it can rely on the bound form views.
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), LoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, without options, then the platform fragment with
            // options, then an Activity context. Any other context uses startActivity, which
            // cannot deliver a result for requestCode.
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

    }

}
