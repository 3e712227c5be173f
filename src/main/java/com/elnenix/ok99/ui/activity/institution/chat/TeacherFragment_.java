/*
 * Subclass that carries out the view binding and click wiring declared by annotations on
 * TeacherFragment. onCreate registers the instance with its own notifier. onViewCreated fires it,
 * so onViewChanged binds all ten widget fields, attaches the register and send-code listeners and
 * then calls initViewData. onCreateView inflates fragment_teacher when the parent returns nothing,
 * onDestroyView nulls every bound field, and the nested builder creates instances of this subclass
 * with any arguments set on it.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherFragment_
    extends TeacherFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each fragment instance owns its notifier, so listeners registered during its onCreate fire
     * only for it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, and the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        // Without a content view, lookups return null rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Widgets are looked up each time the view is created, so after a recreate they refer to
        // the current hierarchy.
        segmentTabLayout = ((SegmentTabLayout) hasViews.findViewById(R.id.st_layout));
        mAccountEt = ((ClearEditText) hasViews.findViewById(R.id.account_et));
        mPswEt = ((ClearEditText) hasViews.findViewById(R.id.psw_et));
        mPswEt2 = ((ClearEditText) hasViews.findViewById(R.id.psw_et2));
        mPhoneEt = ((ClearEditText) hasViews.findViewById(R.id.phone_et));
        mSendAuthCodeBt = ((TextView) hasViews.findViewById(R.id.send_auth_code_bt));
        mPhoneAuthCodeEt = ((ClearEditText) hasViews.findViewById(R.id.phone_auth_code_et));
        mEmailEt = ((ClearEditText) hasViews.findViewById(R.id.email_et));
        mAuthCodeEt = ((ClearEditText) hasViews.findViewById(R.id.auth_code_et));
        mRegistAuthCodeVc = ((ValidationCode) hasViews.findViewById(R.id.regist_auth_code_vc));
        View view_regist_bt = hasViews.findViewById(R.id.regist_bt);
        // regist_bt has no field; it is looked up only to attach the submit listener.
        if (view_regist_bt!= null) {
            view_regist_bt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeacherFragment_.this.onSubmitClick(view);
                }

            });
        }
        // The send button is both a bound field and a click target, and the countdown in
        // TeacherFragment writes to this same view.
        if (mSendAuthCodeBt!= null) {
            mSendAuthCodeBt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TeacherFragment_.this.onSendSmsClick(view);
                }

            });
        }
        // initViewData reads segmentTabLayout, so it must run after the lookups above.
        initViewData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the declared layout, not attached, because the fragment manager
        // adds the view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_teacher, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references releases the destroyed hierarchy until onViewCreated binds the
        // fields again.
        contentView_ = null;
        segmentTabLayout = null;
        mAccountEt = null;
        mPswEt = null;
        mPswEt2 = null;
        mPhoneEt = null;
        mSendAuthCodeBt = null;
        mPhoneAuthCodeEt = null;
        mEmailEt = null;
        mAuthCodeEt = null;
        mRegistAuthCodeVc = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here, once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TeacherFragment>
    {


        @Override
        public TeacherFragment build() {
            // Returns the subclass so the binding code runs even though the declared type is
            // TeacherFragment.
            TeacherFragment_ fragment_ = new TeacherFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
