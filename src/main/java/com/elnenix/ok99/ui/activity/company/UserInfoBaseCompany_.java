/*
 * Subclass of UserInfoBaseCompany that binds its views and click handlers and provides intent
 * builders to start it. onCreate puts its own OnViewChangedNotifier in place for the length of
 * super.onCreate and registers this activity on it. setContentView then fires that notifier, which
 * calls onViewChanged. onViewChanged looks up every view the screen and its drawer base use,
 * attaches the click listeners, and only then runs initDrawerView and initViewData, so those two
 * can rely on the fields being set. IntentBuilder_ chooses the start call according to whether it
 * was built from a context, a platform fragment or a support fragment.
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
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoBaseCompany_
    extends UserInfoBaseCompany
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; every setContentView overload fires it, so the fields are rebound
     * whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on this instance's notifier. Restoring the
        // previous notifier afterwards sends later registrations back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which ends in initViewData; that call may
        // finish the activity when no company info is cached.
        setContentView(R.layout.user_info_base_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the super call, so the lookups in onViewChanged see the new
     * content.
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
     * Entry points that build the start intent from a context, a platform fragment or a support
     * fragment; the chosen builder decides which component a result is delivered to.
     */
    public static UserInfoBaseCompany_.IntentBuilder_ intent(Context context) {
        return new UserInfoBaseCompany_.IntentBuilder_(context);
    }

    public static UserInfoBaseCompany_.IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoBaseCompany_.IntentBuilder_(fragment);
    }

    public static UserInfoBaseCompany_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoBaseCompany_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds the drawer fields of the base activity first, then this screen's option bars and edit
     * texts. A lookup for an id missing from the layout leaves that field null, and the click
     * blocks below skip views that are null.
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
        mObUserName = ((OptionBar2) hasViews.findViewById(R.id.ob_user_name));
        mObUserProvince = ((OptionBar2) hasViews.findViewById(R.id.ob_user_province));
        mObUserCity = ((OptionBar2) hasViews.findViewById(R.id.ob_user_city));
        mOrgcode = ((ClearEditText) hasViews.findViewById(R.id.orgcode));
        edit_name = ((ClearEditText) hasViews.findViewById(R.id.edit_name));
        edit_contact = ((ClearEditText) hasViews.findViewById(R.id.edit_contact));
        edit_telephone = ((ClearEditText) hasViews.findViewById(R.id.edit_telephone));
        edit_fax = ((ClearEditText) hasViews.findViewById(R.id.edit_fax));
        edit_siteurl = ((ClearEditText) hasViews.findViewById(R.id.edit_siteurl));
        edit_address = ((ClearEditText) hasViews.findViewById(R.id.edit_address));
        {
            // Each of the five drawer entries passes its clicked view to the same
            // onDrawerMenuClick.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoBaseCompany_.this.onDrawerMenuClick(view);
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
                        UserInfoBaseCompany_.this.onDrawerMenuClick(view);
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
                        UserInfoBaseCompany_.this.onDrawerMenuClick(view);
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
                        UserInfoBaseCompany_.this.onDrawerMenuClick(view);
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
                        UserInfoBaseCompany_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            // Province, city and submit clicks go to the parent's handlers marked with @Click.
            View view = hasViews.findViewById(R.id.ob_user_province);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoBaseCompany_.this.onUserProvinceClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ob_user_city);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoBaseCompany_.this.onUserCityClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoBaseCompany_.this.onSubmitClick(view);
                    }

                }
                );
            }
        }
        // Runs after every field and listener is set; initViewData reads the option bars and edit
        // texts, so calling it before the bindings would find them null.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment, set by whichever constructor was used; the fragment constructors
     * take their context from getActivity().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoBaseCompany_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoBaseCompany_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UserInfoBaseCompany_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoBaseCompany_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the starters in order: support fragment, then platform fragment, then an Activity
         * context through ActivityCompat. A context that is not an Activity cannot receive a
         * result, so it falls back to startActivity and requestCode goes unused. The support
         * fragment call passes no lastOptions.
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
            // Wraps the same context for calls made after the start.
            return new PostActivityStarter(context);
        }

    }

}
