/*
 * Subclass of ApplyBindActivity that binds its views and provides a builder to start it. During
 * onCreate it makes its own OnViewChangedNotifier the current one, so that registering itself as a
 * listener lands on that notifier, and then restores the previous notifier. Each setContentView
 * overload then fires the notifier. That runs onViewChanged, which looks up the title bar, drawer,
 * drawer user fields and refresh list, wires five drawer menu rows, and calls the parent's init
 * methods. The static intent methods return an IntentBuilder_ that starts this activity from a
 * Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.enterprise;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class ApplyBindActivity_
    extends ApplyBindActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the listener registered while it was current is called back
     * every time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to happen before init_, so that registerOnViewChangedListener adds this
        // activity to onViewChangedNotifier_ and not to whatever notifier was current. Putting the
        // old one back after super.onCreate leaves the shared static slot as it was before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate; the overridden setContentView then notifies the
        // listener, so views are bound only once the layout exists.
        setContentView(R.layout.activity_apply_bind);
    }

    /**
     * Only registers this activity as a view-change listener; the bundle is not read.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent installs the view first, so the findViewById calls made in onViewChanged
        // during the notification can find the new views.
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
     * Each call returns a new builder tied to the given Context.
     */
    public static ApplyBindActivity_.IntentBuilder_ intent(Context context) {
        return new ApplyBindActivity_.IntentBuilder_(context);
    }

    /**
     * The builder keeps the fragment, so a result started from it is delivered to that fragment.
     */
    public static ApplyBindActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ApplyBindActivity_.IntentBuilder_(fragment);
    }

    public static ApplyBindActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ApplyBindActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type. If an id is missing from the layout, the field
        // stays null. A view of a different type throws ClassCastException.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        {
            // Each of the five drawer rows gets a listener only if it exists in the layout. All
            // five forward the clicked view to the same onDrawerMenuClick, which has to tell them
            // apart.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyBindActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_help);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyBindActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyBindActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyBindActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_home);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyBindActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        // These run only after every field above has been assigned, so they can rely on the bound
        // views.
        initDrawerView();
        initView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ApplyBindActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the constructor that was used. A Context-built builder
         * leaves both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ApplyBindActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context the intent is built with.
            super(fragment.getActivity(), ApplyBindActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ApplyBindActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target priority is support fragment, then platform fragment, then the
            // context. With a support fragment, lastOptions is not passed. With a Context that is
            // not an Activity, plain startActivity is used and requestCode has no effect, because
            // no result can be delivered.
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
            // Wraps the context so the caller can chain follow-up calls after the start.
            return new PostActivityStarter(context);
        }

    }

}
