/*
 * Concrete activity for UserInfoCompany. It inflates user_info_company, binds the drawer fields
 * inherited from the parent, wires the drawer entries to onDrawerMenuClick, and wires the six info
 * rows to onViewClick, which opens the matching detail screen. onCreate installs this instance's
 * OnViewChangedNotifier as current just long enough to register itself and run super.onCreate,
 * then restores the previous notifier and sets the content view. Each setContentView overload
 * notifies afterwards, so onViewChanged rebinds whenever the content changes and runs the setup
 * hooks at its end. IntentBuilder_ creates the intent from a Context or a fragment and chooses
 * which caller starts it.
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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoCompany_
    extends UserInfoCompany
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity. Only the listener registered in init_, while it was
     * current, hears its notifications.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ and super.onCreate register against this instance's notifier. The
        // returned previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView, so notifying views leaves the global current notifier as
        // it was before this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content here triggers the override below, which notifies and runs onViewChanged.
        // The fields are therefore bound only from this point on.
        setContentView(R.layout.user_info_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity with the notifier that is current at this moment, which onCreate
        // has just made onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every overload calls super first and then notifies, so listeners always see the new
     * hierarchy when they look up ids.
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
     * Starting points for the intent builder. Choose the Fragment overloads when a fragment should
     * receive the result.
     */
    public static UserInfoCompany_ .IntentBuilder_ intent(Context context) {
        return new UserInfoCompany_ .IntentBuilder_(context);
    }

    public static UserInfoCompany_ .IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoCompany_ .IntentBuilder_(fragment);
    }

    public static UserInfoCompany_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoCompany_ .IntentBuilder_(supportFragment);
    }

    /**
     * Binds the inherited drawer fields from the current hierarchy. A missing id gives null, and
     * the cast keeps it null instead of failing.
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
        // The five drawer entries are looked up here and later all forward their click to
        // onDrawerMenuClick.
        final View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        final View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        final View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        final View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        final View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // The six info rows are all routed to the same onViewClick, which selects the target
        // screen from the clicked view's id.
        final View view_ob_info_base = hasViews.findViewById(R.id.ob_info_base);
        final View view_ob_info_email = hasViews.findViewById(R.id.ob_info_email);
        final View view_ob_info_avatar = hasViews.findViewById(R.id.ob_info_avatar);
        final View view_ob_info_auth = hasViews.findViewById(R.id.ob_info_auth);
        final View view_ob_info_change_pwd = hasViews.findViewById(R.id.ob_info_change_pwd);
        final View view_ob_info_cer = hasViews.findViewById(R.id.ob_info_cer);
        // Each listener is set only if the view was found, so removing an id from the layout just
        // leaves that row inert.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        // The row listeners pass the clicked view itself, because onViewClick needs its id to
        // choose a destination.
        if (view_ob_info_base!= null) {
            view_ob_info_base.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onViewClick(view);
                }
            }
            );
        }
        if (view_ob_info_email!= null) {
            view_ob_info_email.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onViewClick(view);
                }
            }
            );
        }
        if (view_ob_info_avatar!= null) {
            view_ob_info_avatar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onViewClick(view);
                }
            }
            );
        }
        if (view_ob_info_auth!= null) {
            view_ob_info_auth.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onViewClick(view);
                }
            }
            );
        }
        if (view_ob_info_change_pwd!= null) {
            view_ob_info_change_pwd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onViewClick(view);
                }
            }
            );
        }
        if (view_ob_info_cer!= null) {
            view_ob_info_cer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCompany_.this.onViewClick(view);
                }
            }
            );
        }
        // Called after all lookups and listeners. initViewData is the AfterViews hook of
        // UserInfoCompany, so it must follow view binding.
        initDrawerView();
        initViewData();
    }

    /**
     * At most one fragment field is set, by the matching constructor. Both stay null when the
     * builder was made from a Context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoCompany_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoCompany_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity supplies the context, so the fragment must already be attached to an
            // activity.
            super(fragment.getActivity(), UserInfoCompany_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoCompany_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then an Activity
            // context. With only a plain Context there is no result channel, so it starts normally
            // and the requestCode is not used.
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
            // Returned for chaining further calls after the start, bound to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
