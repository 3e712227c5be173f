/*
 * Subclass of Student_AddNew_Company_Fragment that puts its annotations into effect at runtime: it
 * inflates fragment_company_add_new, binds each @ViewById field and @Click method once the view
 * exists, clears those fields when the view is destroyed, and runs uploadAvatar on a background
 * executor. Binding goes from onCreate, which registers this object with its own
 * OnViewChangedNotifier, to onViewCreated, which fires that notifier so onViewChanged can look up
 * the views. Instances come from builder(), which attaches arguments to a new subclass instance.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Student_AddNew_Company_Fragment_
        extends Student_AddNew_Company_Fragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; it is null before creation and after onDestroyView,
     * and findViewById depends on that.
     */
    private View contentView_;
    /**
     * Per-instance notifier, so that only this fragment's listener is told about its own view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while init_ runs, so
        // registerOnViewChangedListener attaches this fragment to its own notifier; the previous
        // notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null when no view exists, so that a lookup made at that point finds nothing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the layout is inflated only when it returns
        // null, with attachToRoot false because the fragment system adds the view to container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_company_add_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every bound reference keeps the fragment from holding a destroyed view
        // hierarchy; the fields are bound again in the next onViewChanged.
        contentView_ = null;
        mObUserSex = null;
        mObUserDegree = null;
        mObUserTitle = null;
        ob_user_address = null;
        tv_cernamelist = null;
        linear_certificate = null;
        mViewAvatarName = null;
        mViewAvatar = null;
        cet_stuname = null;
        cet_stupwd = null;
        cet_realname = null;
        cet_idcode = null;
        cet_mobile = null;
        cet_email = null;
        cet_qq = null;
        cet_position = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base class has handled the view, which triggers onViewChanged with this
        // object as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById above, so an id missing from the layout leaves
        // that field null.
        mObUserSex = ((OptionBar2) hasViews.findViewById(R.id.ob_user_sex));
        mObUserDegree = ((OptionBar2) hasViews.findViewById(R.id.ob_user_education));
        mObUserTitle = ((OptionBar2) hasViews.findViewById(R.id.ob_user_title));
        ob_user_address = ((OptionBar2) hasViews.findViewById(R.id.ob_user_address));
        tv_cernamelist = ((OptionBar2) hasViews.findViewById(R.id.tv_cernamelist));
        linear_certificate = ((LinearLayout) hasViews.findViewById(R.id.linear_certificate));
        mViewAvatarName = ((TextView) hasViews.findViewById(R.id.tv_user_avatar_name));
        mViewAvatar = ((ImageView) hasViews.findViewById(R.id.iv_account_avatar));
        cet_stuname = ((ClearEditText) hasViews.findViewById(R.id.cet_stuname));
        cet_stupwd = ((ClearEditText) hasViews.findViewById(R.id.cet_stupwd));
        cet_realname = ((ClearEditText) hasViews.findViewById(R.id.cet_realname));
        cet_idcode = ((ClearEditText) hasViews.findViewById(R.id.cet_idcode));
        cet_mobile = ((ClearEditText) hasViews.findViewById(R.id.cet_mobile));
        cet_email = ((ClearEditText) hasViews.findViewById(R.id.cet_email));
        cet_qq = ((ClearEditText) hasViews.findViewById(R.id.cet_qq));
        cet_position = ((ClearEditText) hasViews.findViewById(R.id.cet_position));
        View view_btn_submit = hasViews.findViewById(R.id.btn_submit);
        View view_layout_user_choice_avatar = hasViews.findViewById(R.id.layout_user_choice_avatar);
        // Listeners are attached only to views that were found; each one forwards to the matching
        // click method of the base class.
        if (tv_cernamelist != null) {
            tv_cernamelist.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onCernameClick(view);
                }


            });
        }
        if (ob_user_address != null) {
            ob_user_address.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onAdderssClick(view);
                }


            });
        }
        if (mObUserSex != null) {
            mObUserSex.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onUserSexClick(view);
                }


            });
        }
        if (mObUserDegree != null) {
            mObUserDegree.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onUserDegreeClick(view);
                }


            });
        }
        if (mObUserTitle != null) {
            mObUserTitle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onUserTitleClick(view);
                }


            });
        }
        if (linear_certificate != null) {
            linear_certificate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onLinear_certificate(view);
                }


            });
        }
        if (view_btn_submit != null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onBtn_Submit(view);
                }


            });
        }
        if (view_layout_user_choice_avatar != null) {
            view_layout_user_choice_avatar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_AddNew_Company_Fragment_.this.onChoiceAvatarClick(view);
                }


            });
        }
    }

    @Override
    void uploadAvatar(final File file) {
        // Hands the base upload to BackgroundExecutor so that the Base64 encoding and the request
        // start off the calling thread; this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    Student_AddNew_Company_Fragment_.super.uploadAvatar(file);
                } catch (final Throwable e) {
                    // Any throwable from the upload is passed to the default uncaught-exception
                    // handler, so a failure while encoding or posting surfaces as an uncaught
                    // exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    /**
     * Builder that creates the subclass rather than the base class, so the view binding and
     * background wiring above are present; build attaches the collected args bundle.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, Student_AddNew_Company_Fragment>
    {

        @Override
        public Student_AddNew_Company_Fragment build() {
            Student_AddNew_Company_Fragment_ fragment_ = new Student_AddNew_Company_Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
