/*
 * Subclass of the chat menu screen that loads the communication_list layout on creation and copies
 * its views into the parent's fields. It attaches each row to the matching handler in
 * Communication_List and then sets up the drawer. The notifier handling matches the student chat
 * screen: onCreate installs this activity's notifier long enough to register itself, and every
 * setContentView override later fires onViewChanged. IntentBuilder_ starts the screen from a
 * Context or a Fragment and sends any result back to whichever caller built it.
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

public final class Communication_List_
    extends Communication_List
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the single listener, this activity; without notifications from it the view fields
     * would never be assigned.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this activity's notifier into the static slot so that the registration in init_
        // goes into it rather than into another component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier before the layout is set; registration only needs this
        // notifier in the slot, not notification.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content is set only after super.onCreate returns, so the parent cannot rely on bound
        // views during its own onCreate.
        setContentView(R.layout.communication_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after delegating, so the view lookups and listener wiring rerun on
     * every content change, whichever overload is used.
     */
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

    /**
     * Three factories match the three builder constructors; the Fragment versions use the
     * fragment's activity as the context.
     */
    public static Communication_List_ .IntentBuilder_ intent(Context context) {
        return new Communication_List_ .IntentBuilder_(context);
    }

    public static Communication_List_ .IntentBuilder_ intent(Fragment fragment) {
        return new Communication_List_ .IntentBuilder_(fragment);
    }

    public static Communication_List_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Communication_List_ .IntentBuilder_(supportFragment);
    }

    /**
     * Runs once per content change; an id missing from the current layout leaves its field null,
     * and the null checks below skip wiring for it.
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
        linear_message = ((LinearLayout) hasViews.findViewById(R.id.linear_message));
        linear_add = ((LinearLayout) hasViews.findViewById(R.id.linear_add));
        linear_main = ((LinearLayout) hasViews.findViewById(R.id.linear_main));
        layout_chat_ = ((LinearLayout) hasViews.findViewById(R.id.layout_chat_));
        linear_my = ((LinearLayout) hasViews.findViewById(R.id.linear_my));
        linear_apply = ((LinearLayout) hasViews.findViewById(R.id.linear_apply));
        // The five drawer rows are not stored in fields, and each of them forwards the clicked
        // view to onDrawerMenuClick.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onDrawerMenuClick(view);
                }

            });
        }
        // The six bottom-bar and menu rows each map to a distinct handler, so a tap on
        // linear_apply reaches only onApplyClick, which still checks isUserLogin() itself.
        if (linear_apply!= null) {
            linear_apply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onApplyClick(view);
                }

            });
        }
        if (linear_message!= null) {
            linear_message.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onMessageClick(view);
                }

            });
        }
        if (linear_add!= null) {
            linear_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.onAddClick(view);
                }

            });
        }
        if (linear_main!= null) {
            linear_main.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.MainStudentClick(view);
                }

            });
        }
        // layout_chat_ opens the student chat screen with no extras, while linear_message opens
        // the same screen with PD_XS set.
        if (layout_chat_ != null) {
            layout_chat_.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Communication_List_.this.onLayoutChatClick(view);
                }
            });
        }
        if (linear_my!= null) {
            linear_my.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Communication_List_.this.My_Core_Click(view);
                }

            });
        }
        // Unlike the chat screen, only the drawer setup runs here; no initViewData call follows.
        initDrawerView();
    }

    /**
     * Keeps the calling fragment, if any, so that a requested result goes back to it instead of to
     * its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<Communication_List_ .IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructors, and never both in the same builder.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Communication_List_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Communication_List_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Communication_List_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks how to launch when a request code is given: support fragment, platform fragment,
         * Activity context, or a plain start.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Only an Activity can get onActivityResult, so another Context type falls
                    // through to startActivity and loses the request code.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context for steps that run after the start.
            return new PostActivityStarter(context);
        }

    }

}
