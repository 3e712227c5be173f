/*
 * This is the subclass that is actually launched. It reads the mUserClass extra, finds each view
 * by id once the content view is set, and attaches click listeners that forward to
 * onDrawerMenuClick or to onClick. It then runs initDrawerView and initViewData, in that order.
 * onCreate installs this instance's notifier around super.onCreate so that the listener registered
 * in init_ attaches to it. The setContentView overrides fire that notifier, which calls
 * onViewChanged. IntentBuilder_ builds the intent that carries the class and starts this screen
 * from a context or from either fragment type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClassInfoActivity_ extends ClassInfoActivity
        implements HasViews, OnViewChangedListener {

    /**
     * The key under which the UserClass travels. The builder writes it and injectExtras_ reads it,
     * so both must use this constant.
     */
    public static final String M_USER_CLASS_EXTRA = "mUserClass";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity with whichever notifier is current, so this instance's
        // notifier must be installed first. The previous notifier is restored after super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds the views and runs
        // initViewData. The extras are already injected by this point.
        setContentView(R.layout.activity_class_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout is set, so mUserClass is filled when initViewData
        // runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies listeners, so the views are bound whichever form
        // the content is given in.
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
     * Entry points for starting this screen. Each one wraps the caller in an IntentBuilder_.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        classNumTv = ((TextView) hasViews.findViewById(R.id.class_num_tv));
        classNameTv = ((TextView) hasViews.findViewById(R.id.class_name_tv));
        trainingTv = ((TextView) hasViews.findViewById(R.id.training_tv));
        trainingPrice = ((TextView) hasViews.findViewById(R.id.training_price));
        institutionsSchollTv = ((TextView) hasViews.findViewById(R.id.institutions_scholl_tv));
        nowPayTv = ((TextView) hasViews.findViewById(R.id.now_pay_tv));
        invoiceStatusTv = ((TextView) hasViews.findViewById(R.id.invoice_status_tv));
        getInvoiceTv = ((TextView) hasViews.findViewById(R.id.get_invoice_tv));
        gradesStatusTv = ((TextView) hasViews.findViewById(R.id.grades_status_tv));
        submitGradesTv = ((TextView) hasViews.findViewById(R.id.submit_grades_tv));
        operationLayout = hasViews.findViewById(R.id.operation_layout);
        selectCourseLayout = ((LinearLayout) hasViews.findViewById(R.id.select_course_layout));
        askQueLayout = ((LinearLayout) hasViews.findViewById(R.id.ask_que_layout));
        intro_tv = ((TextView) hasViews.findViewById(R.id.intro_tv));
        typenamelist_tv = ((TextView) hasViews.findViewById(R.id.typenamelist_tv));
        pay_and_select_course_tv = ((TextView) hasViews.findViewById(R.id.pay_and_select_course_tv));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Listeners attach only to views that were found. Each drawer item passes the tapped view
        // to onDrawerMenuClick.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The screen's own controls forward to onClick, which switches on the view id.
        if (nowPayTv != null) {
            nowPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onClick(view);
                }
            });
        }
        if (getInvoiceTv != null) {
            getInvoiceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onClick(view);
                }
            });
        }
        if (submitGradesTv != null) {
            submitGradesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onClick(view);
                }
            });
        }
        if (selectCourseLayout != null) {
            selectCourseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onClick(view);
                }
            });
        }
        if (askQueLayout != null) {
            askQueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onClick(view);
                }
            });
        }
        if (pay_and_select_course_tv != null) {
            pay_and_select_course_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassInfoActivity_.this.onClick(view);
                }
            });
        }
        // Runs last so that the drawer setup and initViewData see fields that are already bound.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no key, mUserClass keeps its current value and is not cleared.
        if (extras_ != null) {
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                mUserClass = (UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras whenever the intent is replaced, so mUserClass follows the new
        // intent. The views are not refilled here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds the launch intent and records which fragment, if any, starts it, so that a result
     * returns to that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClassInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), ClassInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ClassInfoActivity_.class);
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ mUserClass(UserClass mUserClass) {
            // UserClass must be serializable, because injectExtras_ reads the value back with
            // getSerializable and a cast.
            return super.extra(M_USER_CLASS_EXTRA, mUserClass);
        }

    }

}
