/*
 * Binds MatterTodo_Company to the matter_todo_company layout and provides a builder for launching
 * it. onCreate registers the activity with its own OnViewChangedNotifier while that notifier is
 * current, restores the previous one, then sets the layout. Every setContentView overload fires
 * the notifier, and onViewChanged assigns the drawer and OptionBar fields, attaches click handlers
 * to the views that exist and runs initDrawerView before initViewData. IntentBuilder_ starts the
 * screen from a support fragment, a platform fragment, an Activity or a plain Context, in that
 * order of preference.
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
import com.elnenix.ok99.ui.view.widget.OptionBar;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatterTodo_Company_
        extends MatterTodo_Company
        implements HasViews, OnViewChangedListener
{


    /**
     * Current only for the span of onCreate between the two replaceNotifier calls, which is when
     * init_ registers this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    @Override

    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is the previous one, restored right after the parent onCreate so
        // this activity's notifier is no longer current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which calls initViewData, so the OptionBar sub
        // texts are filled and the click handlers are live by the time onCreate returns.
        setContentView(R.layout.matter_todo_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every overload notifies, so replacing the content view runs onViewChanged again, re-binding
     * fields, re-attaching listeners and calling initDrawerView and initViewData once more.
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
     * Used the way MatterTodo_Company launches its own targets, e.g. intent(this).start(); the
     * fragment forms route startForResult through that fragment.
     */
    public static MatterTodo_Company_.IntentBuilder_ intent(Context context) {
        return new MatterTodo_Company_.IntentBuilder_(context);
    }

    public static MatterTodo_Company_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MatterTodo_Company_.IntentBuilder_(fragment);
    }

    public static MatterTodo_Company_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MatterTodo_Company_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Same seven drawer and title ids as MainCompanyActivity_, followed by this screen's three
        // OptionBars.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mCompany_Class = ((OptionBar) hasViews.findViewById(R.id.company_class));
        mMatterTodoinvoice = ((OptionBar) hasViews.findViewById(R.id.ob_matter_todo_invoice));
        mMatterTodoBind = ((OptionBar) hasViews.findViewById(R.id.ob_matter_todo_bind));
        // Drawer entries stay local because only their click handlers are needed.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer entries call onDrawerMenuClick with the clicked view; the null checks
        // skip entries the layout lacks.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onDrawerMenuClick(view);
                }

            });
        }
        // Each OptionBar routes to its own handler in MatterTodo_Company; the company_class and
        // invoice handlers both open PayOnline_Company_.
        if (mCompany_Class!= null) {
            mCompany_Class.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onCompany_ClassClick(view);
                }

            });
        }
        if (mMatterTodoinvoice!= null) {
            mMatterTodoinvoice.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onInvoiceClick(view);
                }

            });
        }
        if (mMatterTodoBind!= null) {
            mMatterTodoBind.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodo_Company_.this.onTodo_BindClick(view);
                }

            });
        }
        // Runs after all bindings so initViewData can write the sub texts; initDrawerView goes
        // first.
        initDrawerView();
        initViewData();
    }

    /**
     * Same launch logic as MainCompanyActivity_.IntentBuilder_; only the target class differs.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MatterTodo_Company_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MatterTodo_Company_.class);
        }

        /**
         * Fragment constructors take the fragment's getActivity() as the context and keep the
         * fragment, so startForResult can start from it and let the result return there.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), MatterTodo_Company_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MatterTodo_Company_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

    }

}
