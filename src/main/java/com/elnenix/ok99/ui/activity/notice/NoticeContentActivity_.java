/*
 * Subclass of NoticeContentActivity that sets up the detail screen at run time. It reads the
 * Notice_id extra into the field, inflates R.layout.activity_notice_content, binds the drawer
 * views and the title, time, reading count and WebView fields, and hooks up the drawer menu items.
 * It then calls initDrawerView and initViewData, which sends the request for the notice. onCreate
 * installs its own OnViewChangedNotifier around setup, so each setContentView call ends in
 * onViewChanged. The nested IntentBuilder_ builds the intent from a context or either kind of
 * fragment and puts the id under NOTICE_ID_EXTRA.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoticeContentActivity_
    extends NoticeContentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectExtras_ and IntentBuilder_.Notice_id; both must use this string for the
     * id to reach the field.
     */
    public final static String NOTICE_ID_EXTRA = "Notice_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed only around init_ and super.onCreate, so the
        // registration in init_ goes to onViewChangedNotifier_; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before any view binding, so Notice_id is set when initViewData calls
        // requestData.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the override below, which fires onViewChanged and so
        // starts the request for the notice.
        setContentView(R.layout.activity_notice_content);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView lets findViewById in onViewChanged see the new
        // views; the other two overloads do the same.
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

    public static NoticeContentActivity_.IntentBuilder_ intent(Context context) {
        return new NoticeContentActivity_.IntentBuilder_(context);
    }

    public static NoticeContentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NoticeContentActivity_.IntentBuilder_(fragment);
    }

    public static NoticeContentActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new NoticeContentActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs after each setContentView call. Besides the drawer it binds the four content views that
     * setInfoData later writes into; a wrong view type at an id throws ClassCastException.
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
        mTitleTv = ((TextView) hasViews.findViewById(R.id.title_tv));
        mTimeTv = ((TextView) hasViews.findViewById(R.id.time_tv));
        mSeeTv = ((TextView) hasViews.findViewById(R.id.see_tv));
        mWebView = ((WebView) hasViews.findViewById(R.id.content_webview));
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
                    NoticeContentActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeContentActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeContentActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeContentActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoticeContentActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Unlike the list screen there is no initView call here. initViewData must run after
        // mWebView is bound, since it reads the WebView's settings at once.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle or no matching key, Notice_id stays null, and the request is then
        // sent with a null id.
        if (extras_!= null) {
            if (extras_.containsKey(NOTICE_ID_EXTRA)) {
                Notice_id = extras_.getString(NOTICE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps Notice_id in step with any intent set after creation; the shown
        // notice is not reloaded.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder: set the id with Notice_id, then call start or startForResult. At most one
     * fragment field is set, by the constructor that matches the caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NoticeContentActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NoticeContentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that
            // startForResult can launch through it.
            super(fragment.getActivity(), NoticeContentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NoticeContentActivity_.class);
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
         * Stores the id as a string extra; e.g. Notice_id("42") puts "42" under "Notice_id", which
         * is how NoticeActivity passes a tapped row's Id.
         */
        public NoticeContentActivity_.IntentBuilder_ Notice_id(String Notice_id) {
            return super.extra(NOTICE_ID_EXTRA, Notice_id);
        }

    }

}
