/*
 * Binds the approved-student details screen to its layout. onCreate makes this activity's notifier
 * current while the base class initializes, registers this activity on it, then sets the layout.
 * Every setContentView overload fires the notifier, so onViewChanged fills the view fields, wires
 * clicks and runs initDrawerView and initViewData. Drawer items are routed to onDrawerMenuClick
 * and the last-photo image to onClick. IntentBuilder_, obtained from the static intent methods,
 * builds the launch intent, which must carry the record that initViewData reads.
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

public final class StuReciewOkListDetailsActivity_
        extends StuReciewOkListDetailsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; only the setContentView overloads call it, which is how
     * onViewChanged gets invoked.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers returns the one in force, so it can be put back once this activity's
        // setup no longer needs its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the listener registration in init_, so the resulting
        // notification reaches onViewChanged and the details are filled in.
        setContentView(R.layout.activity_stu_reciewok_list_details);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding happens after the content view is replaced, so lookups see the new tree;
        // calling any overload again also reruns initViewData, which reads the intent extra again.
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
     * Launch from a Context; the record extra must be added to the builder before start.
     */
    public static StuReciewOkListDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new StuReciewOkListDetailsActivity_.IntentBuilder_(context);
    }

    public static StuReciewOkListDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuReciewOkListDetailsActivity_.IntentBuilder_(fragment);
    }

    public static StuReciewOkListDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuReciewOkListDetailsActivity_.IntentBuilder_(supportFragment);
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
        // Detail fields from the parent class are bound by id; an id missing from the layout
        // leaves its field null.
        civ_avatar = ((CircleImageView) hasViews.findViewById(R.id.civ_reviewok_avatar));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_reviewok_name));
        tv_realname = ((TextView) hasViews.findViewById(R.id.tv_reviewok_realname));
        tv_sex = ((TextView) hasViews.findViewById(R.id.tv_reviewok_sex));
        tv_idcode = ((TextView) hasViews.findViewById(R.id.tv_reviewok_idcode));
        tv_company = ((TextView) hasViews.findViewById(R.id.tv_reviewok_company));
        tv_reviewtime = ((TextView) hasViews.findViewById(R.id.tv_reviewok_reviewtime));
        tv_class_name = ((TextView) hasViews.findViewById(R.id.tv_reviewok_class_name));
        tv_ckuser = ((TextView) hasViews.findViewById(R.id.tv_reviewok_ckuser));
        tv_cktime = ((TextView) hasViews.findViewById(R.id.tv_reviewok_cktime));
        tv_cameras = ((TextView) hasViews.findViewById(R.id.tv_reviewok_cameras));
        iv_lastcamera = ((ImageView) hasViews.findViewById(R.id.iv_reviewok_lastcamera));
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Drawer listeners are attached only for items present in the layout, and each one
        // forwards the clicked view to onDrawerMenuClick.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_home != null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListDetailsActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // Only the last-photo image gets a click listener here; its onClick opens the photo
        // viewer.
        if (iv_lastcamera != null) {
            iv_lastcamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StuReciewOkListDetailsActivity_.this.onClick(view);
                }
            });
        }
        // Both setup calls come after all fields are assigned; initViewData uses the text views
        // and the image directly, so they need to exist in the layout.
        initDrawerView();
        initViewData();
    }

    /**
     * Same launch logic as for the list screen, aimed at the details activity.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<StuReciewOkListDetailsActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StuReciewOkListDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StuReciewOkListDetailsActivity_.class);
            fragment_ = fragment;
        }

        /**
         * The support fragment's activity serves as the context; the fragment is kept so it
         * receives the result.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuReciewOkListDetailsActivity_.class);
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
            // The returned starter holds the builder's context regardless of which branch
            // launched.
            return new PostActivityStarter(context);
        }

    }

}
