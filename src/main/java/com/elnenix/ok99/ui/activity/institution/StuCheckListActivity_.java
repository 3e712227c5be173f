/*
 * Extends StuCheckListActivity so that its list view, title bar and drawer fields are filled from
 * the layout and its drawer entries respond to clicks. During onCreate, this instance's
 * OnViewChangedNotifier is made current while the parent's onCreate runs, and the previous
 * notifier is then restored. Setting activity_stu_check_list afterwards goes through the
 * overridden setContentView, which notifies and runs onViewChanged. That method ends by calling
 * initDrawerView and initViewData, so the parent reads its intent extras after binding.
 * IntentBuilder_ launches this class from a Context, a framework Fragment or a support Fragment.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StuCheckListActivity_
    extends StuCheckListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's registration from init_. It is the notifier that every
     * setContentView overload fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ depends on this swap having happened first. Restoring the
        // displaced notifier after super.onCreate limits the swap to this activity's own setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after super.onCreate, is what first binds mRecyclerView. The parent's
        // onResume uses mRecyclerView, and onResume comes after onCreate.
        setContentView(R.layout.activity_stu_check_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Forwarding first and notifying second means onViewChanged always finds the new content in
     * place. This holds for all three overloads.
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
     * Each overload returns a builder aimed at StuCheckListActivity_.class. The parent reads
     * StudentId and ClassId from the intent, so callers need to put those extras on the builder
     * before starting.
     */
    public static StuCheckListActivity_.IntentBuilder_ intent(Context context) {
        return new StuCheckListActivity_.IntentBuilder_(context);
    }

    public static StuCheckListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuCheckListActivity_.IntentBuilder_(fragment);
    }

    public static StuCheckListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuCheckListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Assigns the parent's fields by id and cast. Any id missing from the current content leaves
     * its field null, and a view of another type throws on the cast. Every drawer entry forwards
     * the clicked view to the same onDrawerMenuClick.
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
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_stu_check));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // The null check lets a layout without this entry load normally.
        if (view_layout_drawer_logout != null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCheckListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help != null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCheckListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about != null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCheckListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting != null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCheckListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home != null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuCheckListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Drawer setup comes first, then initViewData, which reads the student and class ids from
        // the intent.
        initDrawerView();
        initViewData();
    }

    /**
     * Keeps at most one fragment reference, whichever constructor was used, to decide where
     * startForResult reports back.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuCheckListActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StuCheckListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StuCheckListActivity_.class);
            fragment_ = fragment;
        }

        /**
         * The support fragment's host activity becomes the builder's context.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuCheckListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the framework fragment, then an Activity context.
         * Only the last fallback, a non-Activity context, uses plain startActivity, which never
         * returns a result for requestCode.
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
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can act after the launch, using the same context.
            return new PostActivityStarter(context);
        }

    }

}
