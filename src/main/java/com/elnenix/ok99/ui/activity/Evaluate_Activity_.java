/*
 * Subclass of Evaluate_Activity that reads the mUserClass extra, inflates the layout, binds the
 * title bar, drawer and refresh-list fields, and routes the five drawer items to
 * onDrawerMenuClick. onCreate injects the extra before super.onCreate. setContentView then
 * triggers onViewChanged, which ends by running initDrawerView, initView and initViewData.
 * IntentBuilder_ launches the screen and stores the UserClass under the key that injectExtras_
 * reads.
 */
package com.elnenix.ok99.ui.activity;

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
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Evaluate_Activity_
        extends Evaluate_Activity
        implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.mUserClass and injectExtras_; changing it on only one side
     * leaves mUserClass unset.
     */
    public final static String M_USER_CLASS_EXTRA = "mUserClass";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ and super.onCreate makes init_'s registration land on
        // this instance's notifier; the previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the bound fields stay null until this line.
        setContentView(R.layout.evaluate_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate, so mUserClass is already set when the base
        // classes' creation code runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any later layout change rebinds all fields and reruns the
        // three init methods.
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

    public static Evaluate_Activity_.IntentBuilder_ intent(Context context) {
        return new Evaluate_Activity_.IntentBuilder_(context);
    }

    public static Evaluate_Activity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new Evaluate_Activity_.IntentBuilder_(supportFragment);
    }

    public static Evaluate_Activity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new Evaluate_Activity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields declared in the base classes are bound by id; an id missing from the layout
        // leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer items call the same onDrawerMenuClick with the clicked view; an item
        // missing from the layout gets no listener.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // These run only after every field above is bound, with the drawer set up first and
        // initViewData last.
        initDrawerView();
        initView();
        initViewData();
    }

    private void injectExtras_() {
        // With no extras, or with no "mUserClass" key, mUserClass keeps its current value rather
        // than being cleared.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
                // The value is read back with getSerializable and cast to UserClass.
                mUserClass = ((UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads the extra, so a new UserClass takes effect; an intent
        // without the key leaves the old value.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<Evaluate_Activity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Evaluate_Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent's context, and the fragment is kept
            // so a result returns to it.
            super(fragment.getActivity(), Evaluate_Activity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Evaluate_Activity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Uses the first starter available: the support fragment, then the platform fragment,
            // then an Activity context; a context that is not an Activity uses plain startActivity
            // and gets no result. Only the support-fragment path leaves out lastOptions.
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

        /**
         * Stores the class under M_USER_CLASS_EXTRA and returns the builder so calls can be
         * chained.
         */
        public Evaluate_Activity_.IntentBuilder_ mUserClass(UserClass mUserClass) {
            return super.extra(M_USER_CLASS_EXTRA, mUserClass);
        }

    }

}
