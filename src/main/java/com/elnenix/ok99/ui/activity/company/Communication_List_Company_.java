/*
 * Completes Communication_List_Company by binding its drawer, list rows and tabs to fields and
 * click handlers when a content view is set, and provides a builder that launches the screen.
 * onCreate briefly installs this instance's OnViewChangedNotifier as the current one, so that
 * init_ registers the activity on it, and then restores the previous notifier. After that, each
 * setContentView call fires the notifier. The notifier calls onViewChanged, which fills the
 * fields, attaches the listeners and finally calls initDrawerView. IntentBuilder_ decides whether
 * a support fragment, a framework fragment, an Activity or a plain Context starts the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Communication_List_Company_
    extends Communication_List_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Listeners registered during onCreate live here, so only this activity is notified when its
     * own content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is held so it can be reinstated once registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while this instance's notifier is current; otherwise the activity would not be
        // registered on it and no view would ever be bound.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the outer notifier back keeps later registrations by other objects away from
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so every id read there should exist in this layout or its field
        // stays null.
        setContentView(R.layout.communication_list_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All setContentView overloads notify only after the super call has installed the views;
     * calling one again rebinds the fields and replaces the listeners.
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
     * Entry points for the builder; the argument only decides how startForResult launches the
     * screen.
     */
    public static Communication_List_Company_.IntentBuilder_ intent(Context context) {
        return new Communication_List_Company_.IntentBuilder_(context);
    }

    public static Communication_List_Company_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Communication_List_Company_.IntentBuilder_(supportFragment);
    }

    public static Communication_List_Company_.IntentBuilder_ intent(Fragment fragment) {
        return new Communication_List_Company_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null and the cast passes, so absent views simply leave their fields
        // null.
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
        // Drawer entries are not fields; they are looked up only to attach listeners.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_settin = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Every drawer entry routes to onDrawerMenuClick with the clicked view, and each attach is
        // skipped if the view is null.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_settin!= null) {
            view_settin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onDrawerMenuClick(view);
                }

            }
            );
        }
        // List rows: linear_apply goes to onApplyClick, linear_message to onMessageClick and
        // linear_add to onAddClick.
        if (linear_apply!= null) {
            linear_apply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onApplyClick(view);
                }

            }
            );
        }
        if (linear_message!= null) {
            linear_message.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onMessageClick(view);
                }

            }
            );
        }
        if (linear_add!= null) {
            linear_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onAddClick(view);
                }

            }
            );
        }
        // Tab rows: linear_main goes to MainStudentClick, layout_chat_ to onLayoutChatClick and
        // linear_my to My_Core_Click.
        if (linear_main!= null) {
            linear_main.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).MainStudentClick(view);
                }

            }
            );
        }
        if (layout_chat_!= null) {
            layout_chat_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).onLayoutChatClick(view);
                }

            }
            );
        }
        if (linear_my!= null) {
            linear_my.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ((Communication_List_Company_) Communication_List_Company_.this).My_Core_Click(view);
                }

            }
            );
        }
       // Called last, after all fields are set; unlike the chat screen, this screen runs only
       // initDrawerView.
       initDrawerView();
    }

    /**
     * Launch builder for this class; the fragment fields stay null unless a fragment constructor
     * was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<Communication_List_Company_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Communication_List_Company_.class);
        }

        /**
         * The fragment's host activity becomes the context, so the fragment should be attached
         * before building; keeping the fragment routes the result back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Communication_List_Company_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Communication_List_Company_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins when set, and its call takes no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Framework fragments forward lastOptions along with the request code.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Only an Activity can receive a result, so ActivityCompat is used in that
                    // case.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // With a non-Activity context, the request code is ignored and a plain
                        // start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Gives the caller a PostActivityStarter bound to the same context for any call made
            // after the start.
            return new PostActivityStarter(context);
        }

    }

}
