/*
 * Concrete review-list screen: it extends StuReviewListActivity, inflates
 * activity_stu_review_list, and then binds the inherited view fields and their click handlers once
 * the content view exists. onCreate registers this object on its own OnViewChangedNotifier, and
 * each setContentView overload fires that notifier. onViewChanged then fills the fields and calls
 * initDrawerView and initViewData. Drawer entries go to onDrawerMenuClick, the filter option bars
 * go to OnCmpidClick, and the search button goes to OnSearchClick. The nested IntentBuilder_
 * builds the launch intent from a Context or from either kind of Fragment, and it chooses how to
 * start the screen for a result.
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
import android.widget.ScrollView;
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

public final class StuReviewListActivity_
    extends StuReviewListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: listeners registered while it is the current notifier (in init_) get
     * the onViewChanged callback when the content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registration in init_ lands on
        // it. The previous notifier is kept so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back once registration is done; the per-instance field still
        // holds this listener.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last is what triggers onViewChanged, so the views are bound and
        // initViewData runs only after super.onCreate has finished.
        setContentView(R.layout.activity_stu_review_list);
    }

    /**
     * Registers this activity as the listener. It must run before setContentView, or
     * notifyViewChanged would reach no one and the view fields would stay null.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies after inflating. A second call therefore rebinds all
     * fields, attaches fresh click listeners and reruns initDrawerView and initViewData.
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
     * Each overload returns a builder that targets StuReviewListActivity_, so the class that binds
     * the views is the one launched.
     */
    public static StuReviewListActivity_.IntentBuilder_ intent(Context context) {
        return new StuReviewListActivity_.IntentBuilder_(context);
    }

    public static StuReviewListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuReviewListActivity_.IntentBuilder_(fragment);
    }

    public static StuReviewListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new StuReviewListActivity_.IntentBuilder_(fragment);
    }

    /**
     * Called once the layout is in place. findViewById returns null for an id that is missing from
     * the layout, so any field may end up null, and every listener below is set only behind a null
     * check.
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
        ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        ob_cmpid = ((OptionBar2) hasViews.findViewById(R.id.ob_cmpid));
        ob_cr1 = ((OptionBar2) hasViews.findViewById(R.id.ob_cr1));
        ob_cr2 = ((OptionBar2) hasViews.findViewById(R.id.ob_cr2));
        ob_cr3 = ((OptionBar2) hasViews.findViewById(R.id.ob_cr3));
        ob_ctype = ((OptionBar2) hasViews.findViewById(R.id.ob_ctype));
        ll_sousuo = ((ScrollView) hasViews.findViewById(R.id.ll_sousuo));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_study_review));
        obReviewSartTime = ((OptionBar2) hasViews.findViewById(R.id.ob_review_sarttime));
        obReviewEndTime = ((OptionBar2) hasViews.findViewById(R.id.ob_review_endtime));
        // These views are needed only to attach click handlers, so they stay local rather than
        // becoming fields.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_search = hasViews.findViewById(R.id.btn_search);
        // All five drawer entries share onDrawerMenuClick, which receives the clicked view so it
        // can tell them apart by id.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        // All eight option bars, including the review start and end time bars, call OnCmpidClick
        // with the clicked view. The handler has to branch on the view id to know which filter was
        // tapped.
        if (ob_train!= null) {
            ob_train.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (ob_cmpid!= null) {
            ob_cmpid.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (ob_cr1!= null) {
            ob_cr1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (ob_cr2!= null) {
            ob_cr2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (ob_cr3!= null) {
            ob_cr3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (ob_ctype!= null) {
            ob_ctype.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (obReviewSartTime!= null) {
            obReviewSartTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        if (obReviewEndTime!= null) {
            obReviewEndTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnCmpidClick(view);
                }
            }
            );
        }
        // The search button calls OnSearchClick without passing the view.
        if (view_search!= null) {
            view_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListActivity_.this.OnSearchClick();
                }
            }
            );
        }
        // Runs only after every field above is assigned. Drawer setup comes first and screen data
        // second, so both can use the bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Intent builder for this screen; it remembers which fragment, if any, started it so that the
     * result returns to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuReviewListActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StuReviewListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // A platform fragment supplies its host activity as the context and is kept for
            // startForResult.
            super(fragment.getActivity(), StuReviewListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuReviewListActivity_.class);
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so the request code is dropped
                        // and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so that callers can chain further calls after the start.
            return new PostActivityStarter(context);
        }

    }

}
