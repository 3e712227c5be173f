/*
 * Subclass of MyClassActivity that copies two UserType extras from the launching Intent into
 * mPayType and mStudyType, binds the title bar, drawer and refresh-list views once a content view
 * is set, and sends every drawer menu click to onDrawerMenuClick. onCreate installs this
 * instance's notifier so that init_ registers the activity as its listener. Each setContentView
 * overload then fires onViewChanged, which looks up the views and calls initDrawerView, initView
 * and initViewData in that order. The nested IntentBuilder_ puts the same extras on an Intent and
 * picks whether a support fragment, a platform fragment or the context launches it.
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
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyClassActivity_ extends MyClassActivity
    implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by injectExtras_ and the builder's mPayType and mStudyType setters. A
     * value put under any other key is never read back.
     */
    public final static String M_PAY_TYPE_EXTRA = "mPayType";
    public final static String M_STUDY_TYPE_EXTRA = "mStudyType";
    /**
     * Owned by this instance: it holds the listener registered in init_ and is told about each
     * content-view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // this activity to it. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so mPayType and mStudyType are already set
        // while the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and this is what triggers onViewChanged, so the view fields stay
        // null until this call.
        setContentView(R.layout.activity_my_class);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after super has installed the layout, so findViewById sees the new
        // hierarchy. All three overloads do this, so the views are rebound whichever one is
        // called.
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
     * Typical launch: intent(context).mPayType(type).start().
     */
    public static MyClassActivity_.IntentBuilder_ intent(Context context) {
        return new MyClassActivity_.IntentBuilder_(context);
    }

    public static MyClassActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyClassActivity_.IntentBuilder_(fragment);
    }

    public static MyClassActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyClassActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id the layout lacks, and the cast of null succeeds, so
        // a missing view leaves its field null instead of failing here.
        titleBar = ((com.elnenix.ok99.ui.view.widget.TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer item gets a listener only if it exists in the layout. All five share
        // onDrawerMenuClick, which must tell them apart by the clicked view's id.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // Runs after every field above is bound, so these hooks can use them. Each setContentView
        // call runs them again.
        initDrawerView();
        initView();
        initViewData();
    }

    private void injectExtras_() {
        // When the Intent has no extras, both fields keep their previous values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read only if present, so a missing key leaves its field untouched rather
            // than setting it to null. A non-UserType value under the key makes the cast throw
            // ClassCastException.
            if (extras_.containsKey(M_PAY_TYPE_EXTRA)) {
                mPayType = ((UserType) extras_.getSerializable(M_PAY_TYPE_EXTRA));
            }
            if (extras_.containsKey(M_STUDY_TYPE_EXTRA)) {
                mStudyType = ((UserType) extras_.getSerializable(M_STUDY_TYPE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that mPayType and mStudyType follow the replacement Intent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these is set, depending on the constructor used. The Context constructor
         * leaves both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MyClassActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyClassActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyClassActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch priority: support fragment, then platform fragment, then an Activity context.
            // The support-fragment path does not pass lastOptions. A non-Activity context falls
            // back to plain startActivity, which drops requestCode, so no result comes back.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context, so the caller can chain further calls after the launch.
            return new PostActivityStarter(context);
        }

        public MyClassActivity_.IntentBuilder_ mPayType(UserType mPayType) {
            // extra returns the base builder type, so the result is cast back to keep chaining
            // with this class's setters.
            return ((MyClassActivity_.IntentBuilder_) super.extra(M_PAY_TYPE_EXTRA, mPayType));
        }

        public MyClassActivity_.IntentBuilder_ mStudyType(UserType mStudyType) {
            return ((MyClassActivity_.IntentBuilder_) super.extra(M_STUDY_TYPE_EXTRA, mStudyType));
        }

    }

}
