/*
 * Subclass of Student_Add_Company that reads the mFromClass extra, binds the layout's views and
 * offers an intent builder. During onCreate it installs its own notifier, registers itself, copies
 * mFromClass from the intent extras, restores the previous notifier, and sets the
 * student_add_company layout. setContentView then triggers onViewChanged, which binds the title
 * bar, drawer, tab bar and pager, wires the drawer menu clicks, and calls initDrawerView and then
 * initViewData. Because the extras are read before the layout is set, initViewData already sees
 * mFromClass when it picks the starting page.
 */
package com.elnenix.ok99.ui.activity.company;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Student_Add_Company_
    extends Student_Add_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by injectExtras_ and the builder's mFromClass method, so a value written
     * by one is found by the other.
     */
    public final static String M_FROM_CLASS_EXTRA = "mFromClass";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The custom notifier must be installed before init_ registers this activity. Otherwise
        // the listener would go to the previous notifier and onViewChanged would not fire.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the restore. The resulting notification binds the views and runs initViewData.
        setContentView(R.layout.student_add_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and before any view work, so mFromClass is ready by the time
        // initViewData runs.
        injectExtras_();
    }

    /**
     * Calls super first so the views exist, then notifies. A later call rebinds all fields and
     * runs initViewData again.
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

    public static Student_Add_Company_ .IntentBuilder_ intent(Context context) {
        return new Student_Add_Company_ .IntentBuilder_(context);
    }

    public static Student_Add_Company_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new Student_Add_Company_ .IntentBuilder_(fragment);
    }

    public static Student_Add_Company_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Student_Add_Company_ .IntentBuilder_(supportFragment);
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
        // tabLayout and tabPage must be bound here, before initViewData, because that method
        // dereferences both.
        tabLayout = ((SegmentTabLayout) hasViews.findViewById(R.id.layout_st));
        tabPage = ((ViewPager) hasViews.findViewById(R.id.vp_tab_page));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Missing drawer entries are skipped. Every entry that is present forwards its clicks to
        // the shared onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_Add_Company_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Drawer setup runs first, then the tab and pager setup in initViewData.
        initDrawerView();
        initViewData();
    }

    /**
     * Leaves mFromClass unchanged when there are no extras or the key is absent. For example, a
     * new intent without mFromClass keeps whatever value was set before.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_FROM_CLASS_EXTRA)) {
                mFromClass = extras_.getString(M_FROM_CLASS_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced. initViewData is not rerun here, so the
     * page already on screen does not change.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<Student_Add_Company_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Student_Add_Company_ .class);
        }

        /**
         * Takes the fragment's host activity as the context and keeps the fragment so the result
         * returns to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Student_Add_Company_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Student_Add_Company_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks the support fragment first, then the platform fragment, then an Activity
            // context. Only a plain Context starts the activity without a result.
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
            // Returned so callers can chain post-start steps on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Stores the caller's name under M_FROM_CLASS_EXTRA. For example, passing
         * MatterTodoActivity.class.getSimpleName() makes the screen open on its second page.
         */
        public Student_Add_Company_ .IntentBuilder_ mFromClass(String mFromClass) {
            return super.extra(M_FROM_CLASS_EXTRA, mFromClass);
        }

    }

}
