/*
 * Subclass of E_MAIL_Prove that inflates its layout, binds the three view fields, attaches both
 * click handlers and then runs initViewData. onCreate routes view-change registration to this
 * instance's notifier. setContentView then triggers onViewChanged. IntentBuilder_ starts the
 * screen from a context or from either kind of fragment.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.ClearEditText;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class E_MAIL_Prove_
        extends E_MAIL_Prove
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this instance's notifier; the previous notifier is restored before the
        // layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which runs onViewChanged; the view fields
        // stay null until this line.
        setContentView(R.layout.e_mail_prove);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the layout rebinds the fields and
        // listeners and runs initViewData again.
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

    public static E_MAIL_Prove_.IntentBuilder_ intent(Context context) {
        return new E_MAIL_Prove_.IntentBuilder_(context);
    }

    public static E_MAIL_Prove_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new E_MAIL_Prove_.IntentBuilder_(supportFragment);
    }

    public static E_MAIL_Prove_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new E_MAIL_Prove_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up by id; a view missing from the layout leaves its field null.
        e_mail = ((ClearEditText) hasViews.findViewById(R.id.e_mail));
        mCode = ((ClearEditText) hasViews.findViewById(R.id.mCode));
        mSendAuthCodeBt = ((TextView) hasViews.findViewById(R.id.send_auth_code_bt));
        View view_btn_login_submit = hasViews.findViewById(R.id.btn_login_submit);
        // Listeners are attached only to views that were found in the layout.
        if (mSendAuthCodeBt!= null) {
            mSendAuthCodeBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    E_MAIL_Prove_.this.onSendSmsClick(view);
                }
            });
        }
        if (view_btn_login_submit!= null) {
            view_btn_login_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    E_MAIL_Prove_.this.onLoginClick(view);
                }
            });
        }
        // Runs last, after the email field is bound, because initViewData writes into that field.
        initViewData();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<E_MAIL_Prove_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, E_MAIL_Prove_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent's context, and the fragment is kept
            // so a result returns to it.
            super(fragment.getActivity(), E_MAIL_Prove_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), E_MAIL_Prove_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; a plain Context falls back to startActivity, so no result returns. The
            // support-fragment path does not pass lastOptions.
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
