/*
 * Wires the review-approved student list screen onto its layout. onCreate installs this activity's
 * own view-change notifier while the base class initializes, then inflates the layout. Each
 * setContentView overload fires that notifier, so onViewChanged binds every view field, attaches
 * click handlers and runs the base class's setup. Clicks on drawer items go to onDrawerMenuClick,
 * and clicks on the filter option bars and the search button go to OnClick. The nested
 * IntentBuilder_, reached through the static intent methods, builds the launch intent and picks
 * which component starts the activity.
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

public final class StuReciewOkListActivity_
        extends StuReciewOkListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; onViewChanged is reached only through its notifyViewChanged calls in
     * the setContentView overloads below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one, so the registration in init_ lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The previous notifier is restored only after super.onCreate, so any listener the base
        // class registers during its onCreate also attaches to this activity's notifier.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after registration, so the notifyViewChanged it triggers reaches
        // onViewChanged; setting it before init_ would notify a notifier with no listener and bind
        // no views.
        setContentView(R.layout.activity_stu_review_ok_list);
    }

    private void init_(Bundle savedInstanceState) {
        // Static registration adds this activity as a listener to whichever notifier is current,
        // which onCreate has just made onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new view tree exists when onViewChanged
        // looks up ids; each call of any of the three overloads rebinds fields, re-attaches
        // listeners and reruns initDrawerView and initViewData.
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
     * Entry point for launching this screen from a Context; the Fragment overloads below let a
     * fragment receive the result.
     */
    public static StuReciewOkListActivity_.IntentBuilder_ intent(Context context) {
        return new StuReciewOkListActivity_.IntentBuilder_(context);
    }

    public static StuReciewOkListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuReciewOkListActivity_.IntentBuilder_(fragment);
    }

    public static StuReciewOkListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuReciewOkListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields declared in the base classes are filled by id; findViewById gives null for an id
        // not in the inflated layout, so a field may be null here.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_stu_review));
        obReviewOkSartTime = ((OptionBar2) hasViews.findViewById(R.id.ob_recive_ok_cksarttime));
        obReviewOkEndTime = ((OptionBar2) hasViews.findViewById(R.id.ob_recive_ok_ckendtime));
        ob_cmpid = ((OptionBar2) hasViews.findViewById(R.id.ob_cmpid));
        ob_ckstatus = ((OptionBar2) hasViews.findViewById(R.id.ob_ckstatus));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        et_name = ((EditText) hasViews.findViewById(R.id.et_name));
        et_realname = ((EditText) hasViews.findViewById(R.id.et_realname));
        et_company = ((EditText) hasViews.findViewById(R.id.et_company));
        et_class_name = ((EditText) hasViews.findViewById(R.id.et_class_name));
        // Drawer menu items and the search button are kept only as locals, since they are needed
        // just to attach click listeners.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View btn_recive_ok_search = hasViews.findViewById(R.id.btn_recive_ok_search);
        // Each listener is attached only when its view was found; a missing view is skipped
        // instead of throwing.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All five drawer entries call the same onDrawerMenuClick, passing the clicked
                    // view.
                    StuReciewOkListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The option bars and the search button all route to OnClick with the clicked view;
        // ll_sousuo and the et_ fields are bound but get no listener here.
        if (ob_train != null) {
            ob_train.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.OnClick(view);
                }
            });
        }
        if (ob_cmpid != null) {
            ob_cmpid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.OnClick(view);
                }
            });
        }
        if (ob_ckstatus != null) {
            ob_ckstatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.OnClick(view);
                }
            });
        }
        if (obReviewOkSartTime != null) {
            obReviewOkSartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.OnClick(view);
                }
            });
        }
        if (obReviewOkEndTime != null) {
            obReviewOkEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.OnClick(view);
                }
            });
        }
        if (btn_recive_ok_search != null) {
            btn_recive_ok_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListActivity_.this.OnClick(view);
                }
            });
        }
        // Drawer setup and screen data initialization run only after every field above is
        // assigned, so both can use the bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Collects the target class and context, and for fragment launches the fragment, so the start
     * methods know where to send the intent.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<StuReciewOkListActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StuReciewOkListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent context, while the fragment itself
            // is kept so the result goes back to it.
            super(fragment.getActivity(), StuReciewOkListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuReciewOkListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path passes no lastOptions, so any options bundle set on the builder is not
                // used for a support-fragment launch.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // On this branch requestCode is not used; the activity is started with
                        // startActivity, so no result is requested.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, whichever path started the
            // activity.
            return new PostActivityStarter(context);
        }

    }

}
