/*
 * Subclass of Add_New_Company that binds its views, wires its clicks and builds launch intents.
 * onCreate makes its own OnViewChangedNotifier current while the parent onCreate runs, then sets
 * the layout. Each setContentView overload fires that notifier, which calls onViewChanged to look
 * up the title bar, drawer views and refresh list. onViewChanged also attaches the click listeners
 * and finally calls initDrawerView and initView. IntentBuilder_ launches this screen from a
 * Context, a framework Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.company;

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

public final class Add_New_Company_
        extends Add_New_Company
        implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier holding this activity as its listener; fired after each content view
     * change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. init_ registers with whichever notifier is current, so swapping first
        // makes the registration land in onViewChangedNotifier_. Restoring the previous notifier
        // afterwards leaves the shared static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the view fields are still null during
        // the parent's onCreate; this call triggers onViewChanged through the override below.
        setContentView(R.layout.add_new_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifies only after the parent has installed the layout, so findViewById in onViewChanged
     * can find the views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for launching this screen; the overload chosen decides where startForResult
     * delivers the result.
     */
    public static Add_New_Company_.IntentBuilder_ intent(Context context) {
        return new Add_New_Company_.IntentBuilder_(context);
    }

    public static Add_New_Company_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new Add_New_Company_.IntentBuilder_(fragment);
    }

    public static Add_New_Company_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Add_New_Company_.IntentBuilder_(supportFragment);
    }

    /**
     * Any lookup returns null if the layout lacks that id, and a listener is attached only when
     * its view exists. A view of a different type than the cast would throw ClassCastException
     * here.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // btn_add_cer is routed to onAddClick, matching its @Click annotation in the parent.
        View view_add = hasViews.findViewById(R.id.btn_add_cer);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_add!= null) {
            view_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddClick(view);
                }
            });
        }
        // These run last, after every field above is assigned, so they can rely on the bound
        // views.
        initDrawerView();
        initView();
    }

    /**
     * Remembers which fragment, if any, started the launch so the result returns to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<Add_New_Company_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, Add_New_Company_.class);
        }

        /**
         * Uses the host activity as the context, so the fragment must already be attached when
         * this runs.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), Add_New_Company_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Add_New_Company_.class);
            fragmentSupport = fragment;
        }

        /**
         * Precedence is support fragment, then framework fragment, then an Activity context. A
         * non-Activity context falls back to plain startActivity, so no result is returned for the
         * request code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the context, not to the fragment.
            return new PostActivityStarter(context);
        }

    }

}
