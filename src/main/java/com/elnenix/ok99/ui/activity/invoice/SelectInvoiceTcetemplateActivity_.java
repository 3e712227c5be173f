/*
 * Binds SelectInvoiceTcetemplateActivity to its layout and provides builders that launch it.
 * onCreate installs its own view-change notifier, registers the activity on it and runs the
 * parent's onCreate. It then restores the previous notifier and sets the layout, and that
 * setContentView triggers onViewChanged. onViewChanged looks up the drawer and list views, sends
 * the five drawer entries to onDrawerMenuClick and sends cancel, confirm and close to the parent's
 * onClick. It then calls initDrawerView, initView and initViewData, and the last of these
 * schedules the first list load. IntentBuilder_ carries no extras and chooses a launcher in
 * startForResult based on the caller it was built from.
 */
package com.elnenix.ok99.ui.activity.invoice;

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
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectInvoiceTcetemplateActivity_
    extends SelectInvoiceTcetemplateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives only listeners registered while it is installed as the current notifier during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this notifier in before super.onCreate makes registrations made in init_ and
        // during the parent's onCreate attach to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored. This call triggers
        // onViewChanged, so views stay unbound until here.
        setContentView(R.layout.activity_select_invoice_template);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration is the only setup step here, because this screen reads no intent extras.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload re-runs onViewChanged. Every content-view change therefore rebinds the views
     * and calls initViewData again, which posts another delayed refresh.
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
     * Each factory ties the builder to its caller, and startForResult later uses that caller to
     * decide where the chosen template is returned.
     */
    public static SelectInvoiceTcetemplateActivity_.IntentBuilder_ intent(Context context) {
        return new SelectInvoiceTcetemplateActivity_.IntentBuilder_(context);
    }

    public static SelectInvoiceTcetemplateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectInvoiceTcetemplateActivity_.IntentBuilder_(fragment);
    }

    public static SelectInvoiceTcetemplateActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SelectInvoiceTcetemplateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an id absent from the current layout, and the field is then
        // left null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        // The three dialog buttons are looked up here but get their listeners only after the
        // drawer entries.
        View view_cancel = hasViews.findViewById(R.id.view_cancel);
        View view_positive = hasViews.findViewById(R.id.view_positive);
        View view_close = hasViews.findViewById(R.id.view_close);
        View view_logoutView = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_helpView = hasViews.findViewById(R.id.layout_drawer_help);
        View view_aboutView = hasViews.findViewById(R.id.layout_drawer_about);
        View view_settingView = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_homeView = hasViews.findViewById(R.id.layout_drawer_home);
        // The five drawer entries share onDrawerMenuClick, which distinguishes them by the clicked
        // view's id. A missing entry simply gets no listener.
        if (view_logoutView!= null) {
            view_logoutView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_helpView!= null) {
            view_helpView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_aboutView!= null) {
            view_aboutView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_settingView!= null) {
            view_settingView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_homeView!= null) {
            view_homeView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Cancel, confirm and close all call the parent's onClick, which switches on the view id
        // to either finish or return the selection. A button absent from the layout gets no
        // listener.
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        if (view_positive!= null) {
            view_positive.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        if (view_close!= null) {
            view_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        // These calls come after all bindings because initViewData posts its delayed refresh on
        // refreshLayout, which must already be assigned.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * Builder with no extra setters, so the picker always opens with nothing passed in.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectInvoiceTcetemplateActivity_.IntentBuilder_>
    {

        /**
         * The fragment constructors set at most one of these; both stay null for the Context
         * constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectInvoiceTcetemplateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context. An unattached fragment returns
            // null from getActivity.
            super(fragment.getActivity(), SelectInvoiceTcetemplateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectInvoiceTcetemplateActivity_.class);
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
