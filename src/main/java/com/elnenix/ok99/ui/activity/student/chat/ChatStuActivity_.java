/*
 * Extends the student chat activity so that creating it loads the activity_chat layout and copies
 * its views into the inherited fields. It also hooks the drawer and bottom-bar rows to their click
 * handlers, then runs the drawer and view setup. onCreate passes a private OnViewChangedNotifier
 * through the AndroidAnnotations static slot, which registers this object as its listener, and
 * every setContentView call then triggers onViewChanged. The nested IntentBuilder_ launches the
 * activity from a Context or from either kind of Fragment, and picks how to start it when a result
 * is requested.
 */
package com.elnenix.ok99.ui.activity.student.chat;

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

public final class ChatStuActivity_ extends ChatStuActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; the setContentView overrides notify it, and that is
     * the only path by which onViewChanged runs here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier currently sits in the static
        // slot, so this activity's notifier must be installed first and the old one kept for
        // restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so that registrations made elsewhere do not land in this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so every view field is still null while the parent's onCreate
        // executes; the override below then fills them in.
        setContentView(R.layout.activity_chat);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify after the content is set, so another setContentView call repeats
     * the lookups, replaces the click listeners and reruns initDrawerView and initViewData.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Launch entry point; Communication_List, for example, calls intent(this).extra("PD_XS",
     * "Communication_List").start().
     */
    public static ChatStuActivity_ .IntentBuilder_ intent(Context context) {
        return new ChatStuActivity_ .IntentBuilder_(context);
    }

    public static ChatStuActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ChatStuActivity_ .IntentBuilder_(fragment);
    }

    public static ChatStuActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ChatStuActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * findViewById returns null for an id absent from the layout, so any field may end up null,
     * and listeners are attached only to views that were found.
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
        mMainRootVp = ((NoScrollViewPager) hasViews.findViewById(R.id.main_root_vp));
        mMainRootTab = ((CommonTabLayout) hasViews.findViewById(R.id.main_root_tab));
        mTitleOptionsTv = ((TextView) hasViews.findViewById(R.id.title_options_tv));
        linear_main = ((LinearLayout) hasViews.findViewById(R.id.linear_main));
        communication = ((LinearLayout) hasViews.findViewById(R.id.communication));
        linear_my = ((LinearLayout) hasViews.findViewById(R.id.linear_my));
        linear_menu = ((LinearLayout) hasViews.findViewById(R.id.linear_menu));
        // These drawer rows are kept only as locals, and all five forward the clicked view to the
        // same onDrawerMenuClick.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // Each bottom-bar row forwards to its own handler; mTitleOptionsTv and linear_menu are
        // looked up but get no listener here.
        if (linear_main!= null) {
            linear_main.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.MainStudentClick(view);
                }

            });
        }
        if (communication!= null) {
            communication.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.CommuniCationChatClick(view);
                }

            });
        }
        if (linear_my!= null) {
            linear_my.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatStuActivity_.this.My_Core_Click(view);
                }

            });
        }
        // Runs last so both setup methods see every field already assigned.
        initDrawerView();
        initViewData();
    }

    /**
     * Records which kind of caller built it, so that startForResult can send the result back to
     * that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChatStuActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; both stay null when the
         * builder is made from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChatStuActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChatStuActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChatStuActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then the context. A
         * builder made with intent(this) inside an Activity takes the ActivityCompat branch, and
         * the result returns to that Activity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so the code falls back to a
                    // plain start and requestCode goes unused.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
