/*
 * Subclass of PayOnline_Company that binds the layout's views and offers an intent builder for
 * starting the screen. onCreate installs its own OnViewChangedNotifier, registers itself, restores
 * the previous notifier, and then sets the pay_online_company layout. Every setContentView
 * overload then fires onViewChanged. That method looks up the title bar and drawer views, routes
 * each drawer menu click to onDrawerMenuClick, and finally calls initDrawerView and initViewData.
 * The static intent methods return an IntentBuilder_ that can start this screen from a Context, a
 * platform Fragment or a support Fragment.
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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayOnline_Company_
    extends PayOnline_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only listeners registered while it is the installed notifier receive
     * this activity's view-changed events.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds the listener
        // to whichever notifier is installed at that moment. Registering after the restore would
        // attach this activity to the previous notifier, and onViewChanged would never run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier leaves the global notifier as it was. The layout is set
        // last so that the views exist when onViewChanged runs.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.pay_online_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload calls the super method first so findViewById can see the new views, then
     * notifies. Setting content again rebinds every field and runs initDrawerView and initViewData
     * again.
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
     * Entry points for starting this screen. For example, intent(activity).start() builds an
     * intent for PayOnline_Company_ with the activity as the context.
     */
    public static PayOnline_Company_ .IntentBuilder_ intent(Context context) {
        return new PayOnline_Company_ .IntentBuilder_(context);
    }

    public static PayOnline_Company_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PayOnline_Company_ .IntentBuilder_(fragment);
    }

    public static PayOnline_Company_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PayOnline_Company_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are declared in the superclasses. Any id missing from the current layout
        // leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer entry is optional in the layout, and the null checks skip entries it lacks.
        // All five share the same onDrawerMenuClick handler, which receives the clicked view to
        // tell them apart.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayOnline_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayOnline_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayOnline_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayOnline_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayOnline_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Runs after every field above is assigned, so both methods can rely on the bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment. The constructor used decides which branch startForResult takes.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PayOnline_Company_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayOnline_Company_ .class);
        }

        /**
         * Uses the fragment's host activity as the context and keeps the fragment so the result is
         * delivered back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PayOnline_Company_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayOnline_Company_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Priority is support fragment, then platform fragment, then an Activity context. The
            // support fragment call passes only the intent and the request code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so the request code is dropped
                        // and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain post-start steps on the same context.
            return new PostActivityStarter(context);
        }

    }

}
