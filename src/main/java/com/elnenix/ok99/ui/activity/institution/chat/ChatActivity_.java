/*
 * A subclass of ChatActivity that binds its views and click handlers and offers a builder that
 * launches it. onCreate makes this instance's OnViewChangedNotifier current while the parent's
 * onCreate runs, so init_ registers this activity on it. It then restores the earlier notifier and
 * sets the chat layout. Each setContentView overload forwards to the parent and then fires the
 * notifier, which calls onViewChanged. That method looks up views by id, attaches listeners that
 * route to the parent's handlers, and finally runs initDrawerView and initViewData. IntentBuilder_
 * chooses the launch path from a support fragment, a framework fragment or a plain context.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.NoScrollViewPager;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatActivity_ extends ChatActivity implements HasViews, OnViewChangedListener {

    /**
     * This activity owns this notifier. onCreate makes it current so that
     * registerOnViewChangedListener in init_ attaches to it, and the setContentView overrides use
     * it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before the swap. It is kept so it
        // can be put back once the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs while this notifier is current. The view fields are only
        // assigned when a setContentView call triggers onViewChanged.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the earlier notifier is restored, yet it still reaches this
        // instance's notifier, because the overrides call onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_chat);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity on whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the parent has set the content lets onViewChanged find the new
        // views. Each call repeats every lookup and attaches fresh listeners.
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
     * Returns a builder bound to the caller. Callers chain extras onto it and then call start or
     * startForResult.
     */
    public static ChatActivity_.IntentBuilder_ intent(Context context) {
        return new ChatActivity_.IntentBuilder_(context);
    }

    /**
     * Results then go back to this fragment rather than to its activity; see startForResult.
     */
    public static ChatActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChatActivity_.IntentBuilder_(fragment);
    }

    public static ChatActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ChatActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for an id missing from the current layout. Each cast expects
        // that id to be the stated widget type and throws ClassCastException if it is not.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        mMainRootVp = (NoScrollViewPager) hasViews.findViewById(R.id.main_root_vp);
        mMainRootTab = (CommonTabLayout) hasViews.findViewById(R.id.main_root_tab);
        mTitleOptionsTv = (TextView) hasViews.findViewById(R.id.title_options_tv);
        linear_main = (LinearLayout) hasViews.findViewById(R.id.linear_main);
        communication = (LinearLayout) hasViews.findViewById(R.id.communication);
        linear_my = (LinearLayout) hasViews.findViewById(R.id.linear_my);
        linear_menu = (LinearLayout) hasViews.findViewById(R.id.linear_menu);
        title_tv = (TextView) hasViews.findViewById(R.id.title_tv);
        jia_tv = (TextView) hasViews.findViewById(R.id.jia_tv);
        // These drawer rows are needed only for their click handlers, so they stay local rather
        // than becoming fields.
        View logoutView = hasViews.findViewById(R.id.layout_drawer_logout);
        View helpView = hasViews.findViewById(R.id.layout_drawer_help);
        View aboutView = hasViews.findViewById(R.id.layout_drawer_about);
        View settingView = hasViews.findViewById(R.id.layout_drawer_setting);
        View homeView = hasViews.findViewById(R.id.layout_drawer_home);
        // When an id is missing from the layout, the null check skips its listener. All five
        // drawer rows share onDrawerMenuClick, which receives the clicked view so it can tell them
        // apart.
        if (logoutView != null) {
            logoutView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (helpView != null) {
            helpView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (aboutView != null) {
            aboutView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (settingView != null) {
            settingView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (homeView != null) {
            homeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        // The jia_tv text and the three bottom LinearLayouts each route to their own handler in
        // ChatActivity.
        if (jia_tv != null) {
            jia_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onJianClick(view);
                }

            });
        }
        if (linear_main != null) {
            linear_main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainStudentClick(view);
                }

            });
        }
        if (communication != null) {
            communication.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommuniCationChatClick(view);
                }

            });
        }
        if (linear_my != null) {
            linear_my.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    My_Core_Click(view);
                }

            });
        }
        // Runs last so that initDrawerView and initViewData see every field assigned above.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the Intent for ChatActivity_ and starts it from whichever caller created the builder.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ChatActivity_.IntentBuilder_> {

        /**
         * Which fragment field is set depends on which constructor ran; the Context constructor
         * sets neither.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ChatActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is made, or getActivity() returns null.
            super(fragment.getActivity(), ChatActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), ChatActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of precedence: support fragment, then framework fragment, then an Activity
            // context, so a fragment that built the builder receives the result. The
            // support-fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so this falls
                        // back to a plain start and requestCode goes unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a PostActivityStarter bound to the same context that started the activity.
            return new PostActivityStarter(context);
        }
    }

}
