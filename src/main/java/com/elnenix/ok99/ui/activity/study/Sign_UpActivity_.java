/*
 * Extends Sign_UpActivity with view binding, extra injection and an intent builder. onCreate
 * injects the ClassId extra before super.onCreate, then inflates the sign-up layout. The notifier
 * then fires onViewChanged, which binds the drawer views and the refresh list, attaches click
 * handlers, and calls initDrawerView, initView and initViewData in that order. Other screens open
 * it through intent(...).ClassId(...), whose key matches the one injectExtras_ reads on create and
 * on every setIntent.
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
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Sign_UpActivity_
        extends Sign_UpActivity
        implements HasViews, OnViewChangedListener
{
    /**
     * Same string as the key used by the ClassId setter and by injectExtras_.
     */
    public final static String CLASS_ID_EXTRA = "ClassId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the listener registration in init_ attaches to it.
        // The previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // ClassId is set before super.onCreate, so the base class sees it from the start.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation here leads through the overridden setContentView to onViewChanged;
        // refreshLayout is null before this point.
        setContentView(R.layout.sign_up_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later setContentView call re-binds the fields and
        // re-runs the three initializers.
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

    public static Sign_UpActivity_.IntentBuilder_ intent(Context context) {
        return new Sign_UpActivity_.IntentBuilder_(context);
    }

    public static Sign_UpActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new Sign_UpActivity_.IntentBuilder_(fragment);
    }

    public static Sign_UpActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Sign_UpActivity_.IntentBuilder_(supportFragment);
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
        // The list that Sign_UpActivity dereferences in onResume and onCreateQuickAdapter, so it
        // must be present in the layout.
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_settings = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Kept as a local because only its click is needed; that click runs onButtonClick, which
        // logs the collected choices.
        View btnSubmit = hasViews.findViewById(R.id.ok_button);
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    Sign_UpActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    Sign_UpActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    Sign_UpActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_settings != null) {
            view_settings.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    Sign_UpActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    Sign_UpActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    Sign_UpActivity_.this.onButtonClick(view);
                }
            }
            );
        }
        // Runs after every binding so each initializer sees bound fields. initViewData comes last,
        // after initView.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * Overwrites ClassId only when the key is present. With no extras, or no such key, it keeps
     * its previous value.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ClassId")) {
                ClassId = extras_.getString("ClassId");
            }
        }
    }

    /**
     * Keeps ClassId in step with an intent that replaces the original after creation.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builder for launching this screen. ClassId(...) puts the extra and returns the builder for
     * chaining.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<Sign_UpActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, Sign_UpActivity_.class);
        }

        /**
         * The context comes from the fragment's activity. The fragment itself is kept so that a
         * launch for a result goes through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Sign_UpActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Sign_UpActivity_.class);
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

        public Sign_UpActivity_.IntentBuilder_ ClassId(String ClassId) {
            // Stored as a String extra, which injectExtras_ reads back with getString.
            return super.extra("ClassId", ClassId);
        }

    }

}
