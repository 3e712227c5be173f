/*
 * Concrete details screen: it extends StuReviewListDetailsActivity, inflates
 * activity_stu_review_list_details, and binds the inherited view fields once the content view
 * exists. onCreate registers this object on its own OnViewChangedNotifier, and each setContentView
 * overload fires it. onViewChanged then looks up the drawer and detail views, attaches click
 * listeners, and calls initDrawerView and initViewData in that order. The nested IntentBuilder_
 * launches this class from a Context or from either kind of Fragment.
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
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StuReviewListDetailsActivity_
    extends StuReviewListDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as a listener after init_; calling notifyViewChanged on it is what
     * drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier, so the registerOnViewChangedListener call in init_
        // attaches to it rather than to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back before inflating; registration is already complete at
        // this point.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged. As a result, initViewData,
        // which reads the intent extra, runs with the views already found.
        setContentView(R.layout.activity_stu_review_list_details);
    }

    /**
     * Must come before setContentView. Without this registration the fields below would never be
     * assigned and initViewData would not run.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after super inflates, so calling any of them again finds the views
     * again and repeats initViewData.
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
     * Static entry points that return a builder aimed at StuReviewListDetailsActivity_. Callers
     * need to add the StuReviewListBean extra that initViewData reads.
     */
    public static StuReviewListDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new StuReviewListDetailsActivity_.IntentBuilder_(context);
    }

    public static StuReviewListDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuReviewListDetailsActivity_.IntentBuilder_(fragment);
    }

    public static StuReviewListDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new StuReviewListDetailsActivity_.IntentBuilder_(fragment);
    }

    /**
     * Invoked after inflation. Fields for ids missing from the layout end up null, which is why
     * each listener is attached only behind a null check.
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
        // Detail views used by initViewData; all of them are assigned before it runs at the end of
        // this method.
        civ_avatar = ((CircleImageView) hasViews.findViewById(R.id.civ_student_avatar));
        tv_student_name = ((TextView) hasViews.findViewById(R.id.tv_student_name));
        tv_student_realname = ((TextView) hasViews.findViewById(R.id.tv_student_realname));
        tv_student_sex = ((TextView) hasViews.findViewById(R.id.tv_student_sex));
        tv_student_company = ((TextView) hasViews.findViewById(R.id.tv_student_company));
        tv_student_reviewtime = ((TextView) hasViews.findViewById(R.id.tv_student_reviewtime));
        tv_student_class_name = ((TextView) hasViews.findViewById(R.id.tv_student_class_name));
        tv_student_cameras = ((TextView) hasViews.findViewById(R.id.tv_student_cameras));
        tv_student_grade = ((TextView) hasViews.findViewById(R.id.tv_student_grade));
        tv_student_idcode = ((TextView) hasViews.findViewById(R.id.tv_student_idcode));
        tv_student_cr1 = ((TextView) hasViews.findViewById(R.id.tv_student_cr1));
        tv_student_cr2 = ((TextView) hasViews.findViewById(R.id.tv_student_cr2));
        tv_student_cr3 = ((TextView) hasViews.findViewById(R.id.tv_student_cr3));
        tv_student_crres1 = ((TextView) hasViews.findViewById(R.id.tv_student_crres1));
        tv_student_crres2 = ((TextView) hasViews.findViewById(R.id.tv_student_crres2));
        tv_student_crres3 = ((TextView) hasViews.findViewById(R.id.tv_student_crres3));
        iv_student_lastcamera = ((ImageView) hasViews.findViewById(R.id.iv_student_lastcamera));
        // Drawer entries are kept as locals because they are needed only to attach listeners.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer entries route to onDrawerMenuClick with the tapped view, which tells
        // them apart by id.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        // The last-camera image is both a field and a click target. Its click goes to onClick,
        // which opens the photo viewer.
        if (iv_student_lastcamera!= null) {
            iv_student_lastcamera.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuReviewListDetailsActivity_.this.onClick(view);
                }
            }
            );
        }
        // Drawer setup runs first and the detail data second, once every view above is assigned.
        initDrawerView();
        initViewData();
    }

    /**
     * Builder for launching this screen; it keeps the starting fragment so that results return to
     * it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuReviewListDetailsActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StuReviewListDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StuReviewListDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // Support fragments are stored in their own field and take priority in startForResult.
            super(fragment.getActivity(), StuReviewListDetailsActivity_.class);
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
                        // Without an Activity there is nowhere to return a result, so the code is
                        // ignored and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
