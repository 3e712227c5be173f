/*
 * Wires StudentListDetailsActivity to its layout and lets callers start it. onCreate swaps in this
 * instance's notifier, registers the activity as its listener, calls the parent onCreate, restores
 * the old notifier and then sets activity_student_list_details; the setContentView override then
 * notifies, which runs onViewChanged. That method assigns the drawer fields, the avatar and every
 * detail TextView, hooks the five drawer items to onDrawerMenuClick, and then calls initDrawerView
 * followed by initViewData, which fills the views from the intent's bean. IntentBuilder_ builds
 * the launch intent and decides whether a support fragment, a platform fragment or the context
 * starts it.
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

public final class StudentListDetailsActivity_
    extends StudentListDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. The listener registered in init_ is attached to it, and each
     * setContentView override fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier has to be current while init_ runs, so that registration lands on this
        // instance's notifier. The previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires the notifier, so all the views are bound and filled before
        // onCreate returns.
        setContentView(R.layout.activity_student_list_details);
    }

    /**
     * Registers with whichever notifier is current, which onCreate has set to this instance's own;
     * savedInstanceState is not read.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies after the parent call, so replacing the content view
     * in any way re-runs onViewChanged and with it initViewData.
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
     * Entry points for starting the details screen. The overload used decides which object later
     * starts the activity and receives any result.
     */
    public static StudentListDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new StudentListDetailsActivity_.IntentBuilder_(context);
    }

    public static StudentListDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StudentListDetailsActivity_.IntentBuilder_(fragment);
    }

    public static StudentListDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StudentListDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // The detail fields are matched to the parent's @ViewById ids one to one. initViewData
        // calls setText on them without null checks, so each of these ids must exist in the
        // layout.
        civ_avatar = ((CircleImageView) hasViews.findViewById(R.id.civ_student_avatar));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_student_name));
        tv_realname = ((TextView) hasViews.findViewById(R.id.tv_student_realname));
        tv_sex = ((TextView) hasViews.findViewById(R.id.tv_student_sex));
        tv_birthday = ((TextView) hasViews.findViewById(R.id.tv_student_birthday));
        tv_idcode = ((TextView) hasViews.findViewById(R.id.tv_student_idcode));
        tv_mobile = ((TextView) hasViews.findViewById(R.id.tv_student_mobile));
        tv_is_validate_mobile = ((TextView) hasViews.findViewById(R.id.tv_student_is_validate_mobile));
        tv_email = ((TextView) hasViews.findViewById(R.id.tv_student_email));
        tv_is_validate_mail = ((TextView) hasViews.findViewById(R.id.tv_student_is_validate_mail));
        tv_regtime = ((TextView) hasViews.findViewById(R.id.tv_student_regtime));
        tv_company = ((TextView) hasViews.findViewById(R.id.tv_student_company));
        tv_drgee = ((TextView) hasViews.findViewById(R.id.tv_student_drgee));
        tv_my_phone = ((TextView) hasViews.findViewById(R.id.tv_student_my_phone));
        tv_is_validate_my_phone = ((TextView) hasViews.findViewById(R.id.tv_student_is_validate_my_phone));
        tv_qq = ((TextView) hasViews.findViewById(R.id.tv_student_qq));
        tv_address = ((TextView) hasViews.findViewById(R.id.tv_student_address));
        tv_city = ((TextView) hasViews.findViewById(R.id.tv_student_city));
        tv_postcode = ((TextView) hasViews.findViewById(R.id.tv_student_postcode));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_student_title));
        tv_position = ((TextView) hasViews.findViewById(R.id.tv_student_position));
        tv_signclscount = ((TextView) hasViews.findViewById(R.id.tv_student_signclscount));
        // Drawer menu items are looked up only to attach listeners; this screen has no other
        // clickable view wired here.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer item is wired only if the layout contains it, and all five share
        // onDrawerMenuClick.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // initViewData runs last, after every detail field above is assigned and after the drawer
        // has been set up.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds the intent for StudentListDetailsActivity_. Callers add the StudentListBean extra that
     * initViewData reads before the builder starts the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudentListDetailsActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StudentListDetailsActivity_.class);
        }

        /**
         * The fragment's activity supplies the context, so the fragment must be attached; the
         * fragment itself is kept so that it receives the result.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StudentListDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StudentListDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment starts the activity without lastOptions. A platform fragment or an
         * Activity context passes the request code and lastOptions. Any other context falls back
         * to startActivity, which ignores requestCode.
         */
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
            // The returned PostActivityStarter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
