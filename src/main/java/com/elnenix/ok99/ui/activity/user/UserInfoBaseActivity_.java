/*
 * Binds the layout's views to the fields of UserInfoBaseActivity and its drawer base class, routes
 * their clicks to the matching handlers, and provides intent builders for starting the page. While
 * init_ registers the activity as a listener and super.onCreate runs, onCreate keeps this class's
 * notifier as the current one; it then restores the previous notifier and sets the layout. All
 * three setContentView variants notify the listener, so onViewChanged binds every view and then
 * calls initDrawerView and initViewData, in that order.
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
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoBaseActivity_
        extends UserInfoBaseActivity
        implements HasViews, OnViewChangedListener
{


    /**
     * Notifier owned by this activity; setContentView fires it, and it reaches the listeners that
     * registered while it was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so that init_, and anything that registers during
        // super.onCreate, attaches here rather than to another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier before the layout is set; setContentView notifies
        // onViewChangedNotifier_ directly, so this activity's listener still fires.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means onViewChanged, and so initViewData, runs only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_user_info_base);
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

    /**
     * Static entry points that return a builder aimed at this subclass; start this class, because
     * the view binding and click wiring in onViewChanged exist only here.
     */
    public static UserInfoBaseActivity_.IntentBuilder_ intent(Context context) {
        return new UserInfoBaseActivity_.IntentBuilder_(context);
    }

    public static UserInfoBaseActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoBaseActivity_.IntentBuilder_(fragment);
    }

    public static UserInfoBaseActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoBaseActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up each view by id, including base-class fields such as the title bar and drawer
        // views; an id missing from the layout leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mObUserName = ((OptionBar2) hasViews.findViewById(R.id.edit_name));
        mObUserSex = ((OptionBar2) hasViews.findViewById(R.id.ob_user_sex));
        mObUserBirthday = ((OptionBar2) hasViews.findViewById(R.id.ob_user_birthday));
        mCetUserTel = ((ClearEditText) hasViews.findViewById(R.id.cet_user_tel));
        mCetUserQq = ((ClearEditText) hasViews.findViewById(R.id.cet_user_qq));
        mCetUserOrg = ((ClearEditText) hasViews.findViewById(R.id.cet_user_org));
        mObUserProvince = ((OptionBar2) hasViews.findViewById(R.id.ob_user_province));
        mObUserCity = ((OptionBar2) hasViews.findViewById(R.id.ob_user_city));
        mObUserDegree = ((OptionBar2) hasViews.findViewById(R.id.ob_user_education));
        mObUserTitle = ((OptionBar2) hasViews.findViewById(R.id.ob_user_title));
        mCetUserPosition = ((ClearEditText) hasViews.findViewById(R.id.cet_user_post));
        mCetUserAddress = ((ClearEditText) hasViews.findViewById(R.id.cet_user_address));
        mCetUserPostCode = ((ClearEditText) hasViews.findViewById(R.id.cet_user_post_code));
        // Drawer menu items and the submit button are held only in locals, because they need a
        // click listener and nothing more.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_to_home = hasViews.findViewById(R.id.layout_drawer_home);
        View mBtnSubmit = hasViews.findViewById(R.id.btn_submit);

        // Each listener is attached only when its view exists in the layout; all five drawer items
        // go to onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_to_home!= null) {
            view_to_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onDrawerMenuClick(view);
                }
            });
        }

        // Picker rows pass their clicks to the handlers that open their dialogs; the name row and
        // the text fields get no listener here.
        if (mObUserSex!= null) {
            mObUserSex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onUserSexClick(view);
                }
            });
        }

        if (mObUserBirthday!= null) {
            mObUserBirthday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onUserBirthdayClick(view);
                }
            });
        }

        if (mObUserProvince!= null) {
            mObUserProvince.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onUserProvinceClick(view);
                }
            });
        }

        if (mObUserCity!= null) {
            mObUserCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onUserCityClick(view);
                }
            });
        }

        if (mObUserDegree!= null) {
            mObUserDegree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onUserDegreeClick(view);
                }
            });
        }

        if (mObUserTitle!= null) {
            mObUserTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onUserTitleClick(view);
                }
            });
        }

        if (mBtnSubmit!= null) {
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoBaseActivity_.this.onSubmitClick(view);
                }
            });
        }

        // Drawer setup runs before initViewData, and both run after every field above is assigned;
        // initViewData may finish the page when no user is signed in.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the intent for this activity and starts it from a context, a platform fragment or a
     * support fragment, so that a result returns to whichever caller started it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<UserInfoBaseActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoBaseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UserInfoBaseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoBaseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter in this order: support fragment, then platform fragment, then an
            // Activity context; the support-fragment path passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // activity is started without the request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
