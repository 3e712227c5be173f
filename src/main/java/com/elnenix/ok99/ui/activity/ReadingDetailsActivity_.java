/*
 * Subclass of ReadingDetailsActivity that binds its views and wires the drawer menu. onCreate
 * installs this class's OnViewChangedNotifier while the base onCreate runs, so init_ registers the
 * activity as a listener, and then sets the activity_reading_details layout. Each setContentView
 * override calls notifyViewChanged, which runs onViewChanged: it looks up the title bar, drawer,
 * user fields and list by ID, attaches the drawer row click handlers, then calls initDrawerView
 * and initeViewData. The static intent methods return an IntentBuilder_ that starts this screen
 * from a Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity;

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

public final class ReadingDetailsActivity_
    extends ReadingDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; it is notified after every setContentView
     * call so the view fields are refilled whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one, so the
        // registerOnViewChangedListener call in init_ adds this activity to it; the notifier it
        // replaces is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back after super.onCreate means later registrations
        // elsewhere do not land in this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged, and with it initDrawerView and initeViewData,
        // runs only after the base onCreate has finished.
        setContentView(com.elnenix.ok99.R.layout.activity_reading_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent call comes first so the views exist before the notifier looks them up.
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
     * Callers open this screen with intent(context).start(); the Fragment overloads let
     * startForResult deliver the result to that fragment.
     */
    public static ReadingDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new ReadingDetailsActivity_ .IntentBuilder_(context);
    }

    public static ReadingDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ReadingDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static ReadingDetailsActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ReadingDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields belong to the parent classes and are filled by ID; findViewById returns
        // null for an ID missing from the layout, so any of them may be null.
        titleBar = ((TitleBar) hasViews.findViewById(com.elnenix.ok99.R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(com.elnenix.ok99.R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(com.elnenix.ok99.R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(com.elnenix.ok99.R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(com.elnenix.ok99.R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(com.elnenix.ok99.R.id.lrv_reading_details));
        // Five drawer rows share one handler, onDrawerMenuClick, which receives the clicked view.
        View _drawer_one_view = hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_logout);
        View _drawer_two_view = hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_help);
        View _drawer_three_view = hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_about);
        View _drawer_four_view = hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_setting);
        View _drawer_zero_view = hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_home);
        // The null check skips a row absent from the layout instead of throwing on
        // setOnClickListener.
        if (_drawer_one_view!= null) {
            _drawer_one_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReadingDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_two_view!= null) {
            _drawer_two_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReadingDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_three_view!= null) {
            _drawer_three_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReadingDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_four_view!= null) {
            _drawer_four_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReadingDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_zero_view!= null) {
            _drawer_zero_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReadingDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Runs after every field above is bound, so both init methods can use the views.
        initDrawerView();
        initeViewData();
    }

    /**
     * Builds the Intent for this activity; the two fragment fields record which kind of caller
     * created the builder, and each constructor sets at most one of them.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReadingDetailsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReadingDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the Context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ReadingDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ReadingDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks run in order: a support fragment first, then a platform fragment, then an
            // Activity context; a plain Context cannot receive results, so it falls back to
            // startActivity and requestCode is not used.
            if (fragmentSupport_!= null) {
                // This branch does not pass lastOptions, so options set on the builder are not
                // applied on this path.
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
            // Returns a PostActivityStarter bound to the same context for calls made after the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
