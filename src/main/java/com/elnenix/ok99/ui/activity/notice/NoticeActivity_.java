/*
 * Subclass of NoticeActivity that sets the screen up at run time. It reads the isTrainNotice extra
 * into the field, inflates R.layout.activity_notice, binds the title bar, drawer and refresh list
 * into inherited fields, hooks up the drawer menu items and then runs the parent's setup methods.
 * onCreate installs its own OnViewChangedNotifier, so each setContentView call ends in
 * onViewChanged, where the views are bound. The nested IntentBuilder_ builds the intent that
 * starts this screen from a context or either kind of fragment, and carries the flag under
 * IS_TRAIN_NOTICE_EXTRA.
 */
package com.elnenix.ok99.ui.activity.notice;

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

public final class NoticeActivity_
    extends NoticeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectExtras_ and IntentBuilder_.isTrainNotice; the flag only reaches the
     * field because both use this same string.
     */
    public final static String IS_TRAIN_NOTICE_EXTRA = "isTrainNotice";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed only around init_ and super.onCreate, so the
        // listener registration in init_ goes to onViewChangedNotifier_. The previous notifier is
        // restored straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate and before any view binding, so isTrainNotice is
        // already set when initViewData picks the title and requestData picks the request kind.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the override below, which fires onViewChanged and so
        // binds the views and schedules the first load.
        setContentView(R.layout.activity_notice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView means findViewById in onViewChanged sees the
        // new views; all three overloads follow this order.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Runs after each setContentView call. The casts assume each layout id holds that view type; a
     * different type throws ClassCastException.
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
        // Each drawer item may be missing from the layout and is then skipped; each item that is
        // present forwards its click to onDrawerMenuClick with its own view.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The fields bound above are assigned before these three calls run, since initViewData
        // uses titleBar and refreshLayout; initViewData comes last and posts the first refresh.
        initDrawerView();
        initView();
        initViewData();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle, or no matching key, the field keeps its current value, which is
        // false by default.
        if (extras_!= null) {
            if (extras_.containsKey(IS_TRAIN_NOTICE_EXTRA)) {
                isTrainNotice = extras_.getBoolean(IS_TRAIN_NOTICE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps isTrainNotice in step with any intent set after creation; views
        // and already loaded rows are not rebuilt.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder: set the flag with isTrainNotice, then call start or startForResult. At most
     * one of the two fragment fields is set, by the constructor that matches the caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NoticeActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NoticeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that
            // startForResult can launch through it.
            super(fragment.getActivity(), NoticeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NoticeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an Activity
            // context. Any other context gets a plain startActivity with the same options, so no
            // result comes back. The support fragment path passes no options.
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
         * Stores the flag as a boolean extra; e.g. isTrainNotice(true) makes NoticeActivity_ title
         * and load institution notices.
         */
        public NoticeActivity_.IntentBuilder_ isTrainNotice(boolean isTrainNotice) {
            return super.extra(IS_TRAIN_NOTICE_EXTRA, isTrainNotice);
        }

    }

}
