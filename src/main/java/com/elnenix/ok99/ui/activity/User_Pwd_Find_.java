/*
 * Subclass of User_Pwd_Find that binds the drawer views, spinner, button and two input fields into
 * the parent's fields once the layout is set. It also routes the OK button and the drawer items to
 * the parent's handlers. The onCreate sequence installs this activity's notifier for registration,
 * restores the previous one, then calls setContentView. That call fires onViewChanged, which binds
 * the views and then runs initDrawerView and initViewData. The nested IntentBuilder_ starts this
 * page from a Context, a platform Fragment or a support Fragment.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class User_Pwd_Find_
extends User_Pwd_Find
implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener. All three setContentView overloads notify it, so
     * setting any new content view repeats the binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier makes the registration in init_ land on onViewChangedNotifier_
        // and not on whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs before any view is bound, so the annotated fields are still
        // null at this point.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the notifier is restored, triggers onViewChanged through
        // the overridden setContentView.
        setContentView(R.layout.user_pwd_find);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The views must exist before the notification, so the super call comes first.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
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
        // These fields are used by initViewData and onBtn_Click. If a view is missing from the
        // layout, its field becomes null.
        mViewSpinner = ((NiceSpinner) hasViews.findViewById(R.id.spinner_login_type));
        btn_ok = ((Button) hasViews.findViewById(R.id.btn_ok));
        edit_name = ((ClearEditText) hasViews.findViewById(R.id.edit_name));
        edit_mobile = ((ClearEditText) hasViews.findViewById(R.id.edit_mobile));
        View _the_view_with_id_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View _the_view_with_id_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View _the_view_with_id_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View _the_view_with_id_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View _the_view_with_id_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Only the drawer items found in the layout get a click listener, and each passes the
        // clicked view to onDrawerMenuClick.
        if (_the_view_with_id_layout_drawer_logout!= null) {
            _the_view_with_id_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    User_Pwd_Find_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_help!= null) {
            _the_view_with_id_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    User_Pwd_Find_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_about!= null) {
            _the_view_with_id_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    User_Pwd_Find_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_setting!= null) {
            _the_view_with_id_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    User_Pwd_Find_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (_the_view_with_id_layout_drawer_home!= null) {
            _the_view_with_id_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    User_Pwd_Find_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The OK button is wired only when it is present. Its click runs the parent's validation
        // and request path through onBtn_Click.
        if (btn_ok!= null) {
            btn_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    User_Pwd_Find_.this.onBtn_Click(view);
                }

            }
            );
        }
        // These run after every field above is set. initViewData depends on mViewSpinner being
        // bound, because it attaches the user type list to it.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these is set, according to the constructor used, and neither is set when
         * the builder is made from a Context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, User_Pwd_Find_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), User_Pwd_Find_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), User_Pwd_Find_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment is tried first, then the platform fragment, then an Activity
         * context. Any other Context falls back to startActivity, which drops requestCode, so no
         * result is delivered.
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
            // Returned for follow-up calls on the same context once the launch has been requested.
            return new PostActivityStarter(context);
        }

    }

}
