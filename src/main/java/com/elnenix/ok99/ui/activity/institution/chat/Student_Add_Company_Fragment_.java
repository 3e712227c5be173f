/*
 * Subclass that carries out the view binding and click wiring declared by annotations on
 * Student_Add_Company_Fragment. onCreate registers this instance with its notifier. onCreateView
 * inflates fragment_company_add when the parent returns no view. onViewCreated fires the notifier,
 * so onViewChanged looks up the widgets, attaches click listeners and calls initViewData.
 * onDestroyView clears the content view and the widget fields, and the nested builder produces
 * instances of this subclass carrying any arguments set on it.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar3;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Student_Add_Company_Fragment_
    extends Student_Add_Company_Fragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so registration lands
        // on this fragment's notifier and the previous one is restored afterwards.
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
        // Before onCreateView or after onDestroyView there is no content view, so lookups return
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the layout lacks the id, which is why listeners below are
        // attached only to non-null views.
        mObUserMajor = ((OptionBar3) hasViews.findViewById(R.id.ob_user_major));
        cet_realiname = ((ClearEditText) hasViews.findViewById(R.id.cet_realname));
        cet_idcode = ((ClearEditText) hasViews.findViewById(R.id.cet_idcode));
        View view_btn_submit = hasViews.findViewById(R.id.btn_submit);
        if (mObUserMajor!= null) {
            mObUserMajor.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_Fragment_.this.onChoiceCertTypeClick(view);
                }

            });
        }
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_Fragment_.this.onSubmitClick(view);
                }

            });
        }
        // initViewData runs last, after every field is bound.
        initViewData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the declared layout when the superclass supplies no view. It
        // passes false because the fragment manager attaches the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_company_add, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the destroyed view hierarchy. The fields are filled
        // again on the next onViewCreated.
        contentView_ = null;
        mObUserMajor = null;
        cet_realiname = null;
        cet_idcode = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, once the view exists, rather than inside onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, Student_Add_Company_Fragment>
    {


        @Override
        public Student_Add_Company_Fragment build() {
            // build returns the subclass, so the binding code runs even though the declared return
            // type is the base fragment.
            Student_Add_Company_Fragment_ fragment_ = new Student_Add_Company_Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
