/*
 * Supplies the runtime wiring for RegistFragment: it inflates fragment_regist, binds each
 * annotated view field by id once the view exists, hooks the two buttons to onSubmitClick and
 * onSendSmsClick, then calls initViewData. Binding runs through a notifier: onCreate registers
 * this instance as a listener and onViewCreated fires it, so onViewChanged runs after each view
 * creation. onDestroyView clears the view references, and the nested builder creates instances
 * carrying arguments.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistFragment_
        extends RegistFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own while init_ registers, so the
        // listener lands on onViewChangedNotifier_; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups yield null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplied no view, so fragment_regist is inflated
        // without attaching, as the fragment framework adds it to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_regist, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view and every bound field lets the destroyed hierarchy be released;
        // all are bound again on the next onViewCreated.
        contentView_ = null;
        this.segmentTabLayout = null;
        this.mAccountEt = null;
        this.mPswEt = null;
        this.mPswEt2 = null;
        this.mUseName = null;
        this.mSpinnerAddress = null;
        this.mIdcardEt = null;
        this.mIdcardEt2 = null;
        this.mPhoneEt = null;
        this.mSendAuthCodeBt = null;
        this.mPhoneAuthCodeEt = null;
        this.mEmailEt = null;
        this.mAuthCodeEt = null;
        this.mRegistAuthCodeVc = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment, after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        segmentTabLayout = (SegmentTabLayout) hasViews.findViewById(R.id.st_layout);
        mAccountEt = (ClearEditText) hasViews.findViewById(R.id.account_et);
        mPswEt = (ClearEditText) hasViews.findViewById(R.id.psw_et);
        mPswEt2 = (ClearEditText) hasViews.findViewById(R.id.psw_et2);
        mUseName = (ClearEditText) hasViews.findViewById(R.id.use_name);
        mSpinnerAddress = (NiceSpinner) hasViews.findViewById(R.id.spinner_address);
        mIdcardEt = (ClearEditText) hasViews.findViewById(R.id.idcard_et);
        mIdcardEt2 = (ClearEditText) hasViews.findViewById(R.id.idcard_et2);
        mPhoneEt = (ClearEditText) hasViews.findViewById(R.id.phone_et);
        mSendAuthCodeBt = (TextView) hasViews.findViewById(R.id.send_auth_code_bt);
        mPhoneAuthCodeEt = (ClearEditText) hasViews.findViewById(R.id.phone_auth_code_et);
        mEmailEt = (ClearEditText) hasViews.findViewById(R.id.email_et);
        mAuthCodeEt = (ClearEditText) hasViews.findViewById(R.id.auth_code_et);
        mRegistAuthCodeVc = (ValidationCode) hasViews.findViewById(R.id.regist_auth_code_vc);
        View view_regist_bt = hasViews.findViewById(R.id.regist_bt);
        // A listener is attached only when its view is found, so a layout lacking the id leaves
        // that handler unwired instead of failing.
        if (view_regist_bt != null) {
            view_regist_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistFragment_.this.onSubmitClick(view);
                }
            });
        }
        if (mSendAuthCodeBt != null) {
            mSendAuthCodeBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistFragment_.this.onSendSmsClick(view);
                }
            });
        }
        // Comes last, after every field is bound, because it fills the spinner and tab layout.
        initViewData();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegistFragment> {

        @Override
        public RegistFragment build() {
            // Builds the RegistFragment_ subclass, so the wiring above applies to fragments made
            // this way; args are what the builder collected.
            RegistFragment_ fragment_ = new RegistFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
