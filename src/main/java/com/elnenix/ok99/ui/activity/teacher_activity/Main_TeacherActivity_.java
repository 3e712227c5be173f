/*
 * Main_TeacherActivity subclass that binds the home layout's views, wires their clicks and offers
 * a builder for launching the screen. onCreate makes this instance's notifier current while init_
 * registers the activity and the parent onCreate runs, then restores the previous notifier and
 * inflates main_teacher_activity. Every setContentView overload calls the parent and then
 * notifies, so onViewChanged runs after each content change. onViewChanged fills the drawer and
 * title fields and zhi_bo, attaches the drawer item clicks and the zhi_bo click, and ends with
 * initDrawerView. The static intent methods return an IntentBuilder_ that starts the activity from
 * a support fragment, a framework fragment or a context.
 */
package com.elnenix.ok99.ui.activity.teacher_activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Main_TeacherActivity_
        extends Main_TeacherActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Belongs to this activity; only listeners added while it is current hear about content
     * changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old current notifier is saved here and restored after the parent onCreate, so
        // registrations in between attach to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // After registration, so the setContentView override triggers onViewChanged with the home
        // layout's views.
        setContentView(R.layout.main_teacher_activity);
    }

    /**
     * The static register call targets the current notifier, so it must run after the
     * replaceNotifier call above.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The parent inflates first; notifying afterwards lets onViewChanged find the new views.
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
     * Building from a fragment keeps a reference so a result started through the builder returns
     * to that fragment.
     */
    public static Main_TeacherActivity_.IntentBuilder_ intent(Context context) {
        return new Main_TeacherActivity_.IntentBuilder_(context);
    }

    public static Main_TeacherActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new Main_TeacherActivity_.IntentBuilder_(fragment);
    }

    public static Main_TeacherActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Main_TeacherActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout yields null, leaving that field null instead of
        // failing.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        zhi_bo = (LinearLayout) hasViews.findViewById(R.id.zhi_bo);
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Missing drawer items are skipped; the present ones all call onDrawerMenuClick with the
        // tapped view.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main_TeacherActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main_TeacherActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main_TeacherActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main_TeacherActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main_TeacherActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // Wires the zhi_bo tap to MainStudentClick, which opens the live screen; skipped if the
        // layout lacks that id.
        if (zhi_bo != null) {
            zhi_bo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main_TeacherActivity_.this.MainStudentClick(view);
                }
            });
        }
        // Runs last so the drawer setup sees every assigned view.
        initDrawerView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<Main_TeacherActivity_.IntentBuilder_> {

        /**
         * Set by the fragment constructors, at most one at a time; both null for a Context-built
         * builder.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Main_TeacherActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must already be attached, since its activity becomes the builder's
            // context.
            super(fragment.getActivity(), Main_TeacherActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Main_TeacherActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the framework fragment, then an Activity context;
            // only then does it fall back to startActivity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context has no result callback, so the request code is
                        // dropped and the activity is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The same kind of follow-up object is returned whichever branch launched the
            // activity.
            return new PostActivityStarter(context);
        }
    }

}
