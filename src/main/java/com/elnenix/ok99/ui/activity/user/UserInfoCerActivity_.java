/*
 * Subclass that serves as the activity actually started. It sets the content view, binds the
 * layout's views into the inherited fields, hooks up click handlers and then runs the base setup.
 * onCreate installs this instance's view-change notifier while init_ registers the activity as a
 * listener. The later setContentView call fires that notifier, which calls onViewChanged. The
 * nested IntentBuilder_ builds an intent for this class and starts it from an activity, a
 * framework fragment or a support fragment.
 */
package com.elnenix.ok99.ui.activity.user;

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

public final class UserInfoCerActivity_
    extends UserInfoCerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_. Every setContentView overload notifies it, so views
     * are bound again whenever the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this instance's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content view is set after super.onCreate, so view binding and initView run only
        // after base creation has finished.
        setContentView(R.layout.activity_user_info_cer);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    public static UserInfoCerActivity_.IntentBuilder_ intent(Context context) {
        return new UserInfoCerActivity_.IntentBuilder_(context);
    }

    public static UserInfoCerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoCerActivity_.IntentBuilder_(fragment);
    }

    public static UserInfoCerActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoCerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks that id, and the fields are assigned as
        // found.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        {
            // Every drawer menu entry shares onDrawerMenuClick, which receives the clicked view to
            // tell the entries apart. Entries missing from the layout get no listener.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoCerActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_help);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoCerActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoCerActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoCerActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_home);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoCerActivity_ .this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            // The add button forwards to onAddClick, which opens the editor in add mode.
            View view = hasViews.findViewById(R.id.btn_add_cer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoCerActivity_ .this.onAddClick(view);
                    }

                }
                );
            }
        }
        // Drawer setup and initView run last, after every field and click listener above has been
        // assigned.
        initDrawerView();
        initView();
    }

    /**
     * Holds the intent for this activity and where to start it from. Only one of the two fragment
     * fields is set, depending on which constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder< IntentBuilder_ >
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, UserInfoCerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context for the intent.
            super(fragment.getActivity(), UserInfoCerActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoCerActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting from a fragment routes the result back to that fragment. The support
            // fragment is checked first, then the framework fragment.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An activity context gets a start that can return a result. Any other context
                    // can only start the activity plainly, so the request code is not used in that
                    // branch.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is built from the builder's context in every branch.
            return new PostActivityStarter(context);
        }

    }

}
