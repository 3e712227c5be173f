/*
 * Binds StudentListActivity to its layout and gives callers a way to start it. onCreate installs
 * this instance's view-change notifier, registers the activity as its listener, runs the parent
 * onCreate, restores the previous notifier and then sets the layout. Each setContentView override
 * then fires the notifier, which lands in onViewChanged. That method looks up the view fields the
 * parent uses, attaches click handlers to the drawer items and the search button, and then calls
 * initDrawerView and initViewData. IntentBuilder_ carries the launch intent and picks which object
 * starts the activity.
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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Concrete activity to launch: the parent's view fields are only filled, and its init methods only
 * called, through this subclass.
 */
public final class StudentListActivity_
    extends StudentListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. It holds the listener registered in init_ and is fired
     * after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the old one.
        // Registration in init_ goes to whichever notifier is current, so the swap has to come
        // before init_ and be undone after super.onCreate; otherwise the listener would land on a
        // different notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored. setContentView fires the field
        // onViewChangedNotifier_ directly, so onViewChanged still runs here, inside onCreate.
        setContentView(R.layout.activity_student_list);
    }

    /**
     * Registers this activity with the notifier onCreate has just made current; savedInstanceState
     * is not used.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads forward to the parent and then notify, so the view fields are bound
     * again whenever the content view is replaced, whichever overload is used.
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
     * Each static entry point returns a new builder. The constructor is chosen by the caller's
     * type, so that startForResult later knows whether a fragment should receive the result.
     */
    public static StudentListActivity_.IntentBuilder_ intent(Context context) {
        return new StudentListActivity_.IntentBuilder_(context);
    }

    public static StudentListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StudentListActivity_.IntentBuilder_(fragment);
    }

    public static StudentListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StudentListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs after every content view is set. findViewById returns null for an id that is absent
     * from the layout, and the casts then leave the field null; the click wiring below is skipped
     * for any null view.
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
        et_name = ((EditText) hasViews.findViewById(R.id.et_name));
        et_idcode = ((EditText) hasViews.findViewById(R.id.et_idcode));
        et_company = ((EditText) hasViews.findViewById(R.id.et_company));
        et_real_name = ((EditText) hasViews.findViewById(R.id.et_real_name));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_student_list));
        // The drawer items and the search button are kept only in locals, because they are needed
        // just to attach listeners.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View btn_search = hasViews.findViewById(R.id.btn_search);
        // All five drawer items go to the same onDrawerMenuClick, which gets the clicked view and
        // can tell them apart by it.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The search button is routed to onClick rather than to the drawer handler.
        if (btn_search!= null) {
            btn_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StudentListActivity_.this.onClick(view);
                }

            }
            );
        }
        // initDrawerView runs before initViewData, and both run only after every field above has
        // been assigned.
        initDrawerView();
        initViewData();
    }

    /**
     * Builder around an intent aimed at StudentListActivity_. At most one of the two fragment
     * fields is set, depending on which constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudentListActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StudentListActivity_.class);
        }

        /**
         * The context is taken from fragment.getActivity(), so the fragment must be attached to an
         * activity when the builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StudentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StudentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The starter is chosen in this order: support fragment, then platform fragment, then an
         * Activity context, then a plain startActivity. For example, a builder made from an
         * Application context takes the last branch, where requestCode is not passed on. The
         * support-fragment call is the only one that passes no lastOptions.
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
            // The returned starter wraps only the context, for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
