/*
 * Extends RegistActivity to bind its layout views, wire the drawer menu clicks and read the
 * mFromClass intent extra, and offers a builder for launching it. onCreate installs its own
 * view-change notifier, registers itself and injects extras before the parent's onCreate runs,
 * then sets the layout. Every setContentView variant fires onViewChanged, which assigns the view
 * fields, attaches listeners and finally calls initDrawerView and initViewData. IntentBuilder_
 * carries the extra and picks whichever host can receive a result.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "unused", "ConstantConditions" })
public final class RegistActivity_
    extends RegistActivity
    implements HasViews, OnViewChangedListener
{

    // Bundle key read by injectExtras_; the builder's mFromClass setter writes the same literal,
    // so the two must stay equal.
    public final static String M_FROM_CLASS_EXTRA = "mFromClass";
    // Holds the listener registered in init_; each setContentView variant uses it to trigger
    // onViewChanged for this activity.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ is static and goes to whichever notifier is current, so this
        // one is installed first and the previous one is put back afterwards, keeping other
        // objects' registrations out of it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mFromClass is already set from the intent when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so view fields are bound and initViewData
        // runs only from this point on.
        setContentView(R.layout.activity_regist);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    // Each variant notifies after the parent call, so replacing the content again rebinds every
    // view field, attaches fresh listeners and reruns initDrawerView and initViewData.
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

    // The three overloads differ only in the host that later starts the activity; startForResult
    // uses that host to decide where the result goes.
    public static RegistActivity_ .IntentBuilder_ intent(Context context) {
        return new RegistActivity_ .IntentBuilder_(context);
    }

    public static RegistActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new RegistActivity_ .IntentBuilder_(fragment);
    }

    public static RegistActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegistActivity_ .IntentBuilder_(supportFragment);
    }

    // findViewById returns null for ids absent from the current layout; fields take that null as
    // is, while clickable views are checked before a listener is attached.
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        tabLayout = ((SegmentTabLayout) hasViews.findViewById(R.id.layout_st));
        tabPage = ((ViewPager) hasViews.findViewById(R.id.vp_tab_page));
        // These five drawer entries are not kept in fields; each only forwards its click to
        // onDrawerMenuClick, which receives the clicked view to tell them apart.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Called last so both methods see every field above already bound; the drawer is set up
        // before the page data.
        initDrawerView();
        initViewData();
    }

    // Missing extras or a missing key leave mFromClass at its current value instead of clearing
    // it.
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_FROM_CLASS_EXTRA)) {
                mFromClass = ((String) extras_.getString(M_FROM_CLASS_EXTRA));
            }
        }
    }

    // Re-reads extras so mFromClass follows the replacement intent rather than the one the
    // activity was first started with.
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    // The fragment constructors use the fragment's activity as context and keep the fragment so
    // the result is delivered to it.
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegistActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegistActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RegistActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegistActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Order of preference: support fragment, then platform fragment, then an Activity context;
         * a plain Context cannot receive a result, so the request code is dropped and the activity
         * is simply started. The support fragment path does not pass lastOptions.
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
         * Stores the value under the key injectExtras_ reads back and returns the builder for
         * chaining.
         */
        public RegistActivity_ .IntentBuilder_ mFromClass(String mFromClass) {
            return super.extra("mFromClass", mFromClass);
        }

    }

}
