/*
 * Completes IClassListDetails by setting the activity_i_class_list_details layout, binding the
 * drawer and detail TextView fields and wiring the drawer menu clicks. It also offers intent
 * builders that launch it. onCreate swaps in this instance's notifier while registering and
 * running the parent onCreate, then restores the previous notifier and sets the layout. The
 * setContentView override fires onViewChanged, which finds each view, attaches the drawer
 * listeners and then calls initDrawerView and initViewData. IntentBuilder_ launches from a
 * Context, a framework Fragment or a support Fragment; the caller still has to add the
 * IClassListBean extra for initViewData to work.
 */
package com.elnenix.ok99.ui.activity.institution;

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

public final class IClassListDetails_ extends IClassListDetails
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it carries the registration made in init_ and is fired after each
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registration goes to whichever notifier is
        // current; the previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, is what binds the fields, so initViewData
        // reads the intent and fills views only once this runs.
        setContentView(R.layout.activity_i_class_list_details);
    }

    private void init_(Bundle savedInstanceState) {
        // At this moment the current notifier is onViewChangedNotifier_, so this activity receives
        // its notifications.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super lets the lookups see the new hierarchy; each later setContentView
        // call binds the fields again and reruns initViewData.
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
     * Binds every field, wires the drawer items, then runs the setup methods; nothing here reads
     * the intent.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a view of an unexpected type makes the cast
        // throw ClassCastException.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // If any detail view is missing, its field stays null and initViewData fails when it calls
        // setText on it.
        tv_class_name = ((TextView) hasViews.findViewById(R.id.tv_class_name));
        tv_isonline = ((TextView) hasViews.findViewById(R.id.tv_isonline));
        tv_hours = ((TextView) hasViews.findViewById(R.id.tv_hours));
        tv_course_count = ((TextView) hasViews.findViewById(R.id.tv_course_count));
        tv_fee = ((TextView) hasViews.findViewById(R.id.tv_fee));
        tv_paytype = ((TextView) hasViews.findViewById(R.id.tv_paytype));
        tv_ischeck = ((TextView) hasViews.findViewById(R.id.tv_ischeck));
        tv_invtype = ((TextView) hasViews.findViewById(R.id.tv_invtype));
        tv_ctype = ((TextView) hasViews.findViewById(R.id.tv_ctype));
        tv_ttype = ((TextView) hasViews.findViewById(R.id.tv_ttype));
        tv_isface = ((TextView) hasViews.findViewById(R.id.tv_isface));
        tv_signstarttime = ((TextView) hasViews.findViewById(R.id.tv_signstarttime));
        tv_signendtime = ((TextView) hasViews.findViewById(R.id.tv_signendtime));
        tv_tstarttime = ((TextView) hasViews.findViewById(R.id.tv_tstarttime));
        tv_tendtime = ((TextView) hasViews.findViewById(R.id.tv_tendtime));
        tv_signcount = ((TextView) hasViews.findViewById(R.id.tv_signcount));
        tv_revcount = ((TextView) hasViews.findViewById(R.id.tv_revcount));
        tv_paycount = ((TextView) hasViews.findViewById(R.id.tv_paycount));
        tv_paymoney = ((TextView) hasViews.findViewById(R.id.tv_paymoney));
        tv_ispausesign = ((TextView) hasViews.findViewById(R.id.tv_ispausesign));
        tv_ispausepay = ((TextView) hasViews.findViewById(R.id.tv_ispausepay));
        tv_ispausestudy = ((TextView) hasViews.findViewById(R.id.tv_ispausestudy));
        // The drawer items are held only locally, because they are needed just to attach click
        // listeners.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // The null checks let a layout leave out any drawer item; each item present sends its
        // click to onDrawerMenuClick with the clicked view.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListDetails_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListDetails_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListDetails_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListDetails_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListDetails_.this.onDrawerMenuClick(view);
                }
            });
        }
        // Both run after all fields are bound; the drawer is set up first, then the details are
        // filled from the intent.
        initDrawerView();
        initViewData();
    }

    /**
     * Keeps at most one fragment, set by the constructor used; startForResult launches through
     * whichever is present.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IClassListDetails_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IClassListDetails_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context used to build the intent.
            super(fragment.getActivity(), IClassListDetails_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), IClassListDetails_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence: support fragment, then framework fragment, then an Activity context;
            // lastOptions is not passed on the support fragment path.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context gets no result back, so requestCode is unused on this
                        // path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the context the launch used.
            return new PostActivityStarter(context);
        }

    }

}
