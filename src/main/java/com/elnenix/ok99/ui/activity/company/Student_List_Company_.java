/*
 * Binds the views of the student_list_company layout into fields of Student_List_Company and gives
 * that screen an intent builder. onCreate registers this activity with its own
 * OnViewChangedNotifier, and each setContentView overload fires that notifier. As a result,
 * onViewChanged runs after every content-view change. It looks up views by id, attaches the drawer
 * and apply click handlers, then calls initDrawerView, initView and initViewData in that order.
 * IntentBuilder_ starts the activity from a Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.company;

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

public final class Student_List_Company_
    extends Student_List_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only listeners registered while it is the current notifier, which
     * happens during init_, are told when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one so the registration in init_ lands
        // on it. The previous notifier is kept so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while this notifier is still current. Putting the previous one back
        // afterwards keeps later registrations by other instances off this one.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the swap goes through the overridden setContentView. That
        // triggers notifyViewChanged, which is what first runs onViewChanged and the init methods.
        setContentView(R.layout.student_list_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so calling setContentView again re-finds the views, re-attaches
        // the listeners and reruns the three init methods.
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

    public static Student_List_Company_ .IntentBuilder_ intent(Context context) {
        return new Student_List_Company_ .IntentBuilder_(context);
    }

    public static Student_List_Company_ .IntentBuilder_ intent(Fragment fragment) {
        return new Student_List_Company_ .IntentBuilder_(fragment);
    }

    public static Student_List_Company_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Student_List_Company_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the new layout give null here; a cast of null does not throw, so these
        // fields can end up null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_myapply = hasViews.findViewById(R.id.my_apply_tv);
        // Each drawer entry gets a listener only if it exists in the layout. Logout, help, about,
        // setting and home all go to onDrawerMenuClick, which receives the clicked view.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_List_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_List_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_List_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_List_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_List_Company_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The apply entry has its own handler, onMyApplyClick, instead of the shared drawer
        // handler.
        if (view_myapply!= null) {
            view_myapply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Student_List_Company_.this.onMyApplyClick(view);
                }

            }
            );
        }
        // These run only after every field above is bound and every listener is set, so they can
        // use those views.
        initDrawerView();
        initView();
        initViewData();
    }

    /**
     * Builds the launch Intent for Student_List_Company_ and remembers which kind of caller
     * created it, so a result goes back to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<Student_List_Company_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, Student_List_Company_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context the intent is built with.
            super(fragment.getActivity(), Student_List_Company_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Student_List_Company_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Caller priority is the support fragment, then the platform fragment, then an
            // Activity context, and otherwise a plain Context. The support-fragment branch passes
            // no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context has no way to return a result, so requestCode is dropped
                        // on this branch.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Whichever branch started the activity, the returned PostActivityStarter wraps the
            // builder's context.
            return new PostActivityStarter(context);
        }

    }

}
