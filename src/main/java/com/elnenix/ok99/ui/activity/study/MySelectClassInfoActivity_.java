/*
 * Subclass of MySelectClassInfoActivity that binds its fields and click handlers at runtime and
 * offers a builder for launching it. onCreate registers this object with an OnViewChangedNotifier
 * and reads the intent extras. setContentView then inflates the layout and fires onViewChanged,
 * which looks up the views, attaches the drawer and submit click handlers, and finally calls
 * initDrawerView and initViewData. Extras are read again whenever setIntent replaces the intent.
 * IntentBuilder_ puts the two beans into an intent under fixed keys and starts the screen from a
 * context, a framework fragment or a support fragment.
 */
package com.elnenix.ok99.ui.activity.study;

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

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserSelectClass;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySelectClassInfoActivity_
        extends MySelectClassInfoActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the setContentView overrides notify it, so onViewChanged
     * runs after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one while init_ and the parent
        // onCreate run, so listener registration lands on it. The previous notifier is restored
        // afterwards so that later registrations are not tied to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the fields already hold the intent values
        // when parent code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged, so initViewData runs only after the extras
        // are in place and the views are found.
        setContentView(R.layout.activity_my_select_class_info);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is installed now, which is this instance's one because
        // onCreate swapped it in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * All three setContentView overloads notify after delegating, so any way of setting content
     * rebinds the views.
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
     * Keys shared by the builder, which writes them, and injectExtras_, which reads them; changing
     * one side alone breaks the hand-off.
     */
    public final static String M_USER_CLASS_EXTRA = "mUserClass";
    public final static String M_USER_SELECT_CLASS_EXTRA = "mUserSelectClass";

    /**
     * Launch entry points: chain mUserSelectClass and mUserClass on the returned builder before
     * starting it.
     */
    public static MySelectClassInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new MySelectClassInfoActivity_ .IntentBuilder_(context);
    }

    public static MySelectClassInfoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MySelectClassInfoActivity_ .IntentBuilder_(fragment);
    }

    public static MySelectClassInfoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MySelectClassInfoActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields of this class and of the drawer base class are assigned from the new content; an
        // id absent from the layout yields null.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mClassNumTv = ((TextView) hasViews.findViewById(R.id.class_num_tv));
        mClassNameTv = ((TextView) hasViews.findViewById(R.id.class_name_tv));
        mTrainingTv = ((TextView) hasViews.findViewById(R.id.training_tv));
        mTrainingPrice = ((TextView) hasViews.findViewById(R.id.training_price));
        mSignUpNumTv = ((TextView) hasViews.findViewById(R.id.sign_up_num_tv));
        mInstitutionsSchollTv = ((TextView) hasViews.findViewById(R.id.institutions_scholl_tv));
        mStudyTypeTv = ((TextView) hasViews.findViewById(R.id.study_type_tv));
        mStudyTime = ((TextView) hasViews.findViewById(R.id.time_tv));
        intro_tv = ((TextView) hasViews.findViewById(R.id.intro_tv));
        typenamelist_tv = ((TextView) hasViews.findViewById(R.id.typenamelist_tv));
        submit_bt = ((TextView) hasViews.findViewById(R.id.submit_bt));
        // Drawer menu entries are wired only when present, and all five route to
        // onDrawerMenuClick, which receives the clicked view.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassInfoActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassInfoActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassInfoActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassInfoActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassInfoActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (submit_bt!= null) {
            // A tap on the submit view goes to onSubmitClick in the parent class.
            submit_bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MySelectClassInfoActivity_.this.onSubmitClick(view);
                }

            });
        }
        // Runs after every lookup and listener is in place, with drawer setup before initViewData,
        // because initViewData writes into the views found above.
        initDrawerView();
        initViewData();
    }

    /**
     * Each extra is copied only when its key is present, so a missing key leaves the field
     * unchanged (null on first creation). For the select-class extra, initViewData treats that
     * null as a reason to finish.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_USER_SELECT_CLASS_EXTRA)) {
                mUserSelectClass = ((UserSelectClass) extras_.getSerializable(M_USER_SELECT_CLASS_EXTRA));
            }
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                mUserClass = ((UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA));
            }
        }
    }

    /**
     * A replaced intent has its extras re-read into the fields; the views are not refreshed here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builder that wraps an intent aimed at this class and remembers which kind of fragment
     * created it, so a result goes back to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MySelectClassInfoActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MySelectClassInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for the intent.
            super(fragment.getActivity(), MySelectClassInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MySelectClassInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context,
         * so whoever made the builder receives onActivityResult. A context that is not an Activity
         * falls back to startActivity, and requestCode is dropped.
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
         * Stores the bean under the key injectExtras_ reads and returns the builder for chaining.
         */
        public MySelectClassInfoActivity_ .IntentBuilder_ mUserSelectClass(UserSelectClass mUserSelectClass) {
            return super.extra(M_USER_SELECT_CLASS_EXTRA, mUserSelectClass);
        }

        public MySelectClassInfoActivity_ .IntentBuilder_ mUserClass(UserClass mUserClass) {
            return super.extra(M_USER_CLASS_EXTRA, mUserClass);
        }

    }

}
