/*
 * Hosts a screen whose view fields and click handlers are assigned as soon as its content view is
 * set. onCreate installs this instance's OnViewChangedNotifier, registers the activity as its
 * listener, runs the superclass setup, restores the previous notifier and then sets the layout.
 * Each setContentView overload fires the notifier, which calls onViewChanged to look up views,
 * attach click listeners and finally call initDrawerView. The nested IntentBuilder_ launches the
 * screen from a Context, a platform Fragment or a support Fragment, so that a result returns to
 * whichever one started it.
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

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The view fields and click handlers assigned below are declared in Communication_List_BXJG, which
 * this final class extends.
 */
public final class Communication_List_BXJG_
    extends Communication_List_BXJG
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance owns one notifier; it holds the listener registered in init_ and is fired by
     * every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the old one;
        // init_ registers on whichever notifier is current, so it has to run between this swap and
        // the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the listener is registered and the old notifier is back, so
        // the notify inside setContentView reaches onViewChanged on this activity.
        setContentView(R.layout.communication_list_bxjg);
    }

    /**
     * Without this registration, notifyViewChanged would reach no listener, and none of the fields
     * or click handlers would be set.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * super runs first so the views exist before the notify triggers their lookup in
     * onViewChanged.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Same call-then-notify order as the layout-id overload, so content passed as a View is wired
     * the same way.
     */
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
     * Each factory returns a builder; the caller adds extras and then starts the activity, with or
     * without a request code.
     */
    public static Communication_List_BXJG_.IntentBuilder_ intent(Context context) {
        return new Communication_List_BXJG_.IntentBuilder_(context);
    }

    public static Communication_List_BXJG_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new Communication_List_BXJG_.IntentBuilder_(fragment);
    }

    public static Communication_List_BXJG_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Communication_List_BXJG_.IntentBuilder_(supportFragment);
    }

    /**
     * findViewById returns null when the current layout lacks an id, so any field may stay null;
     * each listener below is attached only after a non-null check.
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
        linear_main = ((LinearLayout) hasViews.findViewById(R.id.linear_main));
        layout_chat_ = ((LinearLayout) hasViews.findViewById(R.id.layout_chat_));
        linear_my = ((LinearLayout) hasViews.findViewById(R.id.linear_my));
        linear_message = ((LinearLayout) hasViews.findViewById(R.id.linear_message));
        groupcreate = ((LinearLayout) hasViews.findViewById(R.id.groupcreate));
        linear_processing = ((LinearLayout) hasViews.findViewById(R.id.linear_processing));
        // The five drawer entries are kept only as locals, and all of them go to
        // onDrawerMenuClick, which receives the clicked view to tell them apart.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        // Unlike the drawer entries, each of these six containers has its own handler, and each is
        // also kept in a field.
        if (groupcreate!= null) {
            groupcreate.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onGroupCreateClick(view);
                }

            }
            );
        }
        if (linear_message!= null) {
            linear_message.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onMessageClick(view);
                }

            }
            );
        }
        if (linear_main!= null) {
            linear_main.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MainStudentClick(view);
                }

            }
            );
        }
        if (layout_chat_!= null) {
            layout_chat_.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    Chat_Click(view);
                }

            }
            );
        }
        if (linear_my!= null) {
            linear_my.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    My_Core_Click(view);
                }

            }
            );
        }
        if (linear_processing!= null) {
            linear_processing.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    Processing_Click(view);
                }

            }
            );
        }
        // Runs last, after every field above has been assigned, so it sees the drawer views found
        // in this pass.
        initDrawerView();
    }

    /**
     * Remembers the fragment it was built from, so that startForResult can route the result back
     * to that fragment rather than to its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<Communication_List_BXJG_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Communication_List_BXJG_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment has to be
            // attached; getActivity returns null otherwise.
            super(fragment.getActivity(), Communication_List_BXJG_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Communication_List_BXJG_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in a fixed order: support fragment, then platform fragment,
            // then an Activity context, then any other context.
            if (fragmentSupport_!= null) {
                // This path passes only the intent and request code to the support fragment.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and requestCode is unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the same context used for the launch.
            return new PostActivityStarter(context);
        }

    }

}
