/*
 * Extends TrainClassActivity so that its views and clicks are bound automatically. onCreate
 * installs a private OnViewChangedNotifier, registers this activity with it, runs the parent
 * onCreate, restores the former notifier and then sets activity_trainclass. Each setContentView
 * overload fires the notifier. That calls onViewChanged, which fills the title bar, drawer and
 * recycler fields, routes the drawer menu rows to onDrawerMenuClick and the ok button to
 * OnClickOk, and then calls initDrawerView. The static intent methods return an IntentBuilder_
 * that starts this activity from a Context or a Fragment.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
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

public final class TrainClassActivity_
    extends TrainClassActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current. So this activity's own
        // notifier is swapped in around init_ and the parent onCreate, then swapped back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the parent onCreate means views are bound only once the parent
        // has finished its own setup.
        setContentView(R.layout.activity_trainclass);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means the new views exist when onViewChanged looks them
        // up.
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

    public static TrainClassActivity_ .IntentBuilder_ intent(Context context) {
        return new TrainClassActivity_ .IntentBuilder_(context);
    }

    public static TrainClassActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TrainClassActivity_ .IntentBuilder_(fragment);
    }

    public static TrainClassActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainClassActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even when findViewById returns null, so a missing id leaves that
        // field null instead of failing here.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_trainclass));
        // These rows and the button get listeners only when they are found, so a layout without
        // one of them still binds the rest.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View bt_ok = hasViews.findViewById(R.id.ok_bt);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All five drawer rows share onDrawerMenuClick and pass it the clicked view
                    // itself.
                    TrainClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainClassActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (bt_ok!= null) {
            bt_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The ok button goes through OnClickOk, which sets the result and finishes the
                    // activity.
                    TrainClassActivity_.this.OnClickOk();
                }

            });
        }
        // Runs last, after every drawer field above has been assigned.
        initDrawerView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrainClassActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, TrainClassActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's getActivity() supplies the context, so the fragment must be attached
            // to an activity when the builder is created.
            super(fragment.getActivity(), TrainClassActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrainClassActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the starters in this order: support fragment, then framework fragment, then an
            // Activity context. Any other Context starts the activity without a result, so
            // requestCode is not used there. Only the support fragment call leaves out
            // lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned PostActivityStarter wraps the same context that was used to start the
            // activity.
            return new PostActivityStarter(context);
        }

    }

}
