/*
 * Activity subclass that binds the parent's annotated view fields and drawer menu clicks once a
 * content view is set, and offers builders to start the screen from a context or a fragment.
 * onCreate swaps in its own view-change notifier, registers itself, runs the parent's onCreate,
 * restores the previous notifier and then sets the layout. Every setContentView variant fires the
 * notifier, which calls onViewChanged to look up the views. Because onCreate finishes before
 * onResume, mRecyclerView is bound by the time the parent builds its list.
 */
package com.elnenix.ok99.ui.activity.student.chat;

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

public final class Processing_ListActivity_
    extends Processing_ListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: the setContentView overrides fire it, and this activity is its
     * registered listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering while this notifier is current ties the listener to this instance; the
        // previous notifier is put back afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the parent's setup runs before any view lookup; this call
        // is what triggers onViewChanged.
        setContentView(R.layout.processing_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three setContentView overloads notify after the base call, so replacing the content view
     * rebinds every field to the new hierarchy.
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
     * Entry points for starting this screen; each returns a builder that launches through the
     * given context or fragment.
     */
    public static Processing_ListActivity_.IntentBuilder_ intent(Context context) {
        return new Processing_ListActivity_.IntentBuilder_(context);
    }

    public static Processing_ListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new Processing_ListActivity_.IntentBuilder_(fragment);
    }

    public static Processing_ListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Processing_ListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the current layout has no view with that id.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.processing_list_));
        View view_drawerlogout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawerhelp = hasViews.findViewById(R.id.layout_drawer_help);
        View view_draweraboout = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawersetting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawerhome = hasViews.findViewById(R.id.layout_drawer_home);
        // Each drawer item is optional; those that are present forward taps to onDrawerMenuClick,
        // passing the tapped view.
        if (view_drawerlogout!= null) {
            view_drawerlogout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawerhelp!= null) {
            view_drawerhelp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_draweraboout!= null) {
            view_draweraboout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawersetting!= null) {
            view_drawersetting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawerhome!= null) {
            view_drawerhome.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        // Called last, after every drawer field above has been assigned.
        initDrawerView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<Processing_ListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Processing_ListActivity_.class);
        }

        /**
         * The fragment must be attached, because its activity becomes the context.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Processing_ListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Processing_ListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context, so
         * the result returns to whichever one asked; a non-Activity context can only start the
         * screen without a result, and the request code is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path passes no options bundle, unlike the other three.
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
            return new PostActivityStarter(context);
        }

    }

}
