/*
 * Subclass of StuVideoListActivity that binds its view fields, wires its click handler and drawer
 * menu items, and offers an intent builder to start the screen. onCreate installs its own
 * view-change notifier around super.onCreate; setContentView then inflates the layout and fires
 * onViewChanged, which looks up each view, attaches click listeners and finally calls
 * initDrawerView and initViewData. The base class's view setup runs only from onViewChanged, so
 * the layout must be set through one of the overridden setContentView methods. Callers start the
 * screen with intent(...), passing a Context, a platform Fragment or a support Fragment.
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
import android.widget.Button;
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

public final class StuVideoListActivity_
    extends StuVideoListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as a listener and is notified by each setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier current while init_ runs is what attaches the
        // registration to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so base-class setup is finished before views are bound and
        // initViewData runs.
        setContentView(R.layout.activity_invigilator_video_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every content-view overload notifies listeners after the view is set, so onViewChanged sees
     * the inflated hierarchy.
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
     * These three factories differ only in what the builder later starts the activity from.
     */
    public static StuVideoListActivity_.IntentBuilder_ intent(Context context) {
        return new StuVideoListActivity_.IntentBuilder_(context);
    }

    public static StuVideoListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StuVideoListActivity_.IntentBuilder_(fragment);
    }

    public static StuVideoListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuVideoListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Each field is assigned even when its view is missing; a missing id leaves the field null,
     * and the null checks below skip that listener.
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
        et_name = ((EditText) hasViews.findViewById(R.id.et_name));
        et_username = ((EditText) hasViews.findViewById(R.id.et_username));
        et_company = ((EditText) hasViews.findViewById(R.id.et_company));
        ob_ckstatus = ((OptionBar2) hasViews.findViewById(R.id.ob_ckstatus));
        ob_starttime = ((OptionBar2) hasViews.findViewById(R.id.ob_starttime));
        btn_search = ((Button) hasViews.findViewById(R.id.btn_search));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_video_list));
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // All five drawer items share onDrawerMenuClick, which receives the clicked view.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // The four filter and search controls forward to OnClick, which switches on the view id.
        if (ob_train!= null) {
            ob_train.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.OnClick(view);
                }

            });
        }
        if (ob_ckstatus!= null) {
            ob_ckstatus.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.OnClick(view);
                }

            });
        }
        if (ob_starttime!= null) {
            ob_starttime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.OnClick(view);
                }

            });
        }
        if (btn_search!= null) {
            btn_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListActivity_.this.OnClick(view);
                }

            });
        }
        // Drawer setup and initViewData run last, after every field is assigned, so initViewData
        // can use titleBar and ob_train.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuVideoListActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor; startForResult uses it to
         * choose who receives the result.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StuVideoListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent's context is the fragment's host activity.
            super(fragment.getActivity(), StuVideoListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuVideoListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context; any
         * other Context cannot receive a result, so it falls back to startActivity and the request
         * code goes unused.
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
            // The returned starter wraps the same context the intent was built with.
            return new PostActivityStarter(context);
        }

    }

}
