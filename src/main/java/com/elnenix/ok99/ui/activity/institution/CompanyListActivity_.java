/*
 * Subclass that fills in CompanyListActivity's view fields and the drawer views by id, routes
 * their clicks to the parent's handlers, and then runs the drawer and screen setup. onCreate
 * installs a view-change notifier before the parent's onCreate and sets the layout afterwards.
 * Every setContentView variant then fires onViewChanged, which does the binding. The static intent
 * methods return IntentBuilder_, which starts this class from a Context, a platform Fragment or a
 * support Fragment.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyListActivity_
    extends CompanyListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate, so setContentView can notify them once the
     * layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so init_ registers with it, then restores the previous
        // one after super.onCreate. The layout is set only after that, so onViewChanged runs after
        // the base class's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_company_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies once the layout is in place, which triggers
     * onViewChanged and therefore the field binding.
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
     * Entry points for starting this screen; each returns a builder whose extras and start methods
     * come from ActivityIntentBuilder.
     */
    public static CompanyListActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyListActivity_.IntentBuilder_(context);
    }

    public static CompanyListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyListActivity_.IntentBuilder_(fragment);
    }

    public static CompanyListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Looks up each view by id; an id absent from the layout leaves its field null, so listeners
     * are attached only after null checks.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        this.mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        this.mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        this.mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        this.mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        this.mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        this.mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        this.ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        this.et_company = ((EditText) hasViews.findViewById(R.id.et_company));
        this.et_login_name = ((EditText) hasViews.findViewById(R.id.et_login_name));
        this.et_orgcode = ((EditText) hasViews.findViewById(R.id.et_orgcode));
        this.btn_search = ((Button) hasViews.findViewById(R.id.btn_search));
        this.ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        this.mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_stu_company));
        // All five drawer entries share the base class's onDrawerMenuClick, which receives the
        // clicked view.
        View view = hasViews.findViewById(R.id.layout_drawer_logout);
        View view2 = hasViews.findViewById(R.id.layout_drawer_help);
        View view3 = hasViews.findViewById(R.id.layout_drawer_about);
        View view4 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view5 = hasViews.findViewById(R.id.layout_drawer_home);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view5 != null) {
            view5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // Both forward to CompanyListActivity.onClick, which switches on the view id.
        if (ob_train!= null) {
            ob_train.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onClick(view);
                }

            });
        }
        if (btn_search!= null) {
            btn_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CompanyListActivity_.this.onClick(view);
                }

            });
        }
        // Order matters here: initDrawerView and initViewData use the fields bound above, so they
        // run last.
        initDrawerView();
        initViewData();
    }

    /**
     * Remembers which kind of caller created it, so startForResult can start the screen from that
     * object and the result returns there.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyListActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CompanyListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context. Any
         * other Context can only start the screen without a result, so requestCode is dropped in
         * that branch.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
