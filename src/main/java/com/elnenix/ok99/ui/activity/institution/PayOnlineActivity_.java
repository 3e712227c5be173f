/*
 * Subclass of PayOnlineActivity that looks up its views, attaches click handlers and offers
 * builders for launching it. onCreate makes this instance's OnViewChangedNotifier the current
 * static notifier around init_ and super.onCreate, so the activity registers itself as the
 * listener, then sets activity_pay_online. Each setContentView overload notifies that listener,
 * which runs onViewChanged. onViewChanged fills the parent's view fields by id, sends drawer menu
 * clicks to onDrawerMenuClick and filter or search clicks to OnClick, then calls initDrawerView
 * and initViewData after every field is assigned.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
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

public final class PayOnlineActivity_
        extends PayOnlineActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds only the listeners registered while it was the current static notifier, and
     * notifyViewChanged informs only those, so one activity's view binding never reaches another.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back below once
        // registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while the swap is still active, so a listener registered during the
        // parent's onCreate also lands on this instance's notifier.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the override below, so the view
        // fields stay null until this call returns.
        setContentView(R.layout.activity_pay_online);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload calls super first so the new views exist before listeners look them up by id.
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
     * The three factories differ only in what the builder keeps, and that choice decides which
     * launch path startForResult takes.
     */
    public static PayOnlineActivity_.IntentBuilder_ intent(Context context) {
        return new PayOnlineActivity_.IntentBuilder_(context);
    }

    public static PayOnlineActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PayOnlineActivity_.IntentBuilder_(fragment);
    }

    public static PayOnlineActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PayOnlineActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast directly: an id absent from the layout leaves the field null, and a
        // view of another type throws ClassCastException.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        et_paycode = ((EditText) hasViews.findViewById(R.id.et_paycode));
        et_payuser = ((EditText) hasViews.findViewById(R.id.et_payuser));
        et_class_name = ((EditText) hasViews.findViewById(R.id.et_class_name));
        obPaySartTime = ((OptionBar2) hasViews.findViewById(R.id.ob_pay_sarttime));
        obPayEndTime = ((OptionBar2) hasViews.findViewById(R.id.ob_pay_endtime));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_study_pay));
        // These views are needed only to attach click listeners, so they stay local instead of
        // becoming fields.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View btn_pay_search = hasViews.findViewById(R.id.btn_pay_search);
        // Each listener is attached only when its view exists, so a layout can leave out any of
        // these items without failing here.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The train option, both date options and the search button all go to the parent's
        // OnClick, which receives the clicked view.
        if (ob_train != null) {
            ob_train.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.OnClick(view);
                }
            });
        }
        if (obPaySartTime != null) {
            obPaySartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.OnClick(view);
                }
            });
        }
        if (obPayEndTime != null) {
            obPayEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.OnClick(view);
                }
            });
        }
        if (btn_pay_search != null) {
            btn_pay_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayOnlineActivity_.this.OnClick(view);
                }
            });
        }
        // Both initializers run last because they use the fields assigned above.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the launch intent for this activity and remembers the fragment, if any, so a result
     * can be sent back to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PayOnlineActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayOnlineActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the builder's context.
            super(fragment.getActivity(), PayOnlineActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayOnlineActivity_.class);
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
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
