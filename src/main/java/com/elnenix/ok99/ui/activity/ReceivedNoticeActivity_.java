/*
 * Subclass of ReceivedNoticeActivity that binds its views and starts its set-up code. onCreate
 * makes this class's OnViewChangedNotifier current while the base onCreate runs, so init_
 * registers the activity as a listener, then restores the previous notifier and sets the
 * activity_received_notice layout. Every setContentView override notifies the listener, and
 * onViewChanged fills the title bar, drawer, user fields and notice list by ID, hooks the five
 * drawer rows to onDrawerMenuClick, then calls initDrawerView and initViewData. The static intent
 * methods hand back an IntentBuilder_ that opens this screen from a Context, a platform Fragment
 * or a support Fragment.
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

public final class ReceivedNoticeActivity_
    extends ReceivedNoticeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and is told after each setContentView, so
     * the view fields are refilled whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier lets the registerOnViewChangedListener call in init_ add this
        // activity to it; the notifier it replaces is kept so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier once super.onCreate returns keeps later registrations
        // elsewhere out of this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means onViewChanged runs after the base onCreate, and therefore
        // before onResume builds the list adapter on mRecyclerView.
        setContentView(com.elnenix.ok99.R.layout.activity_received_notice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent call runs first so the views exist before the notifier asks for them.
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
     * startForResult send the result to that fragment.
     */
    public static ReceivedNoticeActivity_ .IntentBuilder_ intent(Context context) {
        return new ReceivedNoticeActivity_ .IntentBuilder_(context);
    }

    public static ReceivedNoticeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ReceivedNoticeActivity_ .IntentBuilder_(fragment);
    }

    public static ReceivedNoticeActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ReceivedNoticeActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields belong to the parent classes; findViewById returns null for an ID missing
        // from the layout, so any of them may be null.
        titleBar = ((TitleBar) hasViews.findViewById(com.elnenix.ok99.R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(com.elnenix.ok99.R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(com.elnenix.ok99.R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(com.elnenix.ok99.R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(com.elnenix.ok99.R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(com.elnenix.ok99.R.id.tv_drawer_user_class));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(com.elnenix.ok99.R.id.lrv_received_notice));
        // The logout, help, about, setting and home rows all share one handler, onDrawerMenuClick,
        // which receives the clicked view.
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
                    ReceivedNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_two_view!= null) {
            _drawer_two_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceivedNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_three_view!= null) {
            _drawer_three_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceivedNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_four_view!= null) {
            _drawer_four_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceivedNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_drawer_zero_view!= null) {
            _drawer_zero_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceivedNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Runs once every field above is bound, so both init methods can use the views.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the Intent for this activity; each constructor sets at most one of the two fragment
     * fields, recording which kind of caller created the builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReceivedNoticeActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReceivedNoticeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ReceivedNoticeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ReceivedNoticeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then an Activity
            // context; a plain Context cannot take results, so it falls back to startActivity
            // without the request code.
            if (fragmentSupport_!= null) {
                // This call does not pass lastOptions, so options set on the builder are not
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
            // The returned PostActivityStarter is bound to the same context for calls made after
            // the launch.
            return new PostActivityStarter(context);
        }

    }

}
