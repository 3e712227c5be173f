/*
 * Binds the views of CompanyListDatailsActivity once its layout is set, wires the drawer menu
 * entries, and offers builders for launching the screen. onCreate makes this activity's notifier
 * the current one so that init_ registers the activity as a listener, then runs super.onCreate,
 * restores the previous notifier and sets the layout. Each setContentView override fires the
 * notifier, which calls onViewChanged. That method looks up every view field, routes the five
 * drawer entries to onDrawerMenuClick, and then runs initDrawerView and initViewData.
 * IntentBuilder_ decides whether a support fragment, a platform fragment or the context starts the
 * activity.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyListDatailsActivity_
    extends CompanyListDatailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; only listeners registered while it is the current notifier are told
     * when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this one around init_ and super.onCreate, so
        // registration lands on this activity's notifier; restoring it afterwards leaves the
        // global notifier as it was for other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, yet it still reaches onViewChanged through the
        // override below, so fields are bound only once the layout exists.
        setContentView(R.layout.activity_companylist_datails);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is onViewChangedNotifier_ only
        // because onCreate swapped it in first; calling this anywhere else would attach to a
        // different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the view is installed, so findViewById in onViewChanged searches the
        // new hierarchy; the other two overloads follow the same order.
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
     * Static entry points; each returns a builder whose intent targets this class, and the
     * overload chosen decides who later starts it.
     */
    public static CompanyListDatailsActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyListDatailsActivity_.IntentBuilder_(context);
    }

    public static CompanyListDatailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyListDatailsActivity_.IntentBuilder_(fragment);
    }

    public static CompanyListDatailsActivity_.IntentBuilder_
        intent(android.support.v4.app.Fragment supportFragment)
    {
        return new CompanyListDatailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is missing from the layout; each cast assumes the
        // layout uses the widget type of the field.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        iv_companylist_logo = ((ImageView) hasViews.findViewById(R.id.iv_companylist_logo));
        tv_company_name = ((TextView) hasViews.findViewById(R.id.tv_company_name));
        tv_company_contact = ((TextView) hasViews.findViewById(R.id.tv_company_contact));
        tv_login_name = ((TextView) hasViews.findViewById(R.id.tv_login_name));
        tv_company_orgcode = ((TextView) hasViews.findViewById(R.id.tv_company_orgcode));
        tv_company_regtime = ((TextView) hasViews.findViewById(R.id.tv_company_regtime));
        tv_company_email = ((TextView) hasViews.findViewById(R.id.tv_company_email));
        tv_company_mobile = ((TextView) hasViews.findViewById(R.id.tv_company_mobile));
        tv_company_telephone = ((TextView) hasViews.findViewById(R.id.tv_company_telephone));
        tv_company_fax = ((TextView) hasViews.findViewById(R.id.tv_company_fax));
        tv_company_url = ((TextView) hasViews.findViewById(R.id.tv_company_url));
        tv_company_stucount = ((TextView) hasViews.findViewById(R.id.tv_company_stucount));
        {
            // Drawer entries absent from the layout are skipped, not failed on; the five blocks
            // differ only in the id they look up.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompanyListDatailsActivity_.this.onDrawerMenuClick(view);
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
                        CompanyListDatailsActivity_.this.onDrawerMenuClick(view);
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
                        CompanyListDatailsActivity_.this.onDrawerMenuClick(view);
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
                        CompanyListDatailsActivity_.this.onDrawerMenuClick(view);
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
                        CompanyListDatailsActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        // Runs after every field above is assigned, so both initializers can use the bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Remembers the fragment it was built from so a result returns to that fragment rather than to
     * its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyListDatailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyListDatailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), CompanyListDatailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyListDatailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence: support fragment, then platform fragment, then an Activity context; a
            // non-Activity context cannot receive results, so it falls back to startActivity and
            // requestCode is dropped.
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
            // Returned for calls chained after the launch, built on the same context.
            return new PostActivityStarter(context);
        }

    }

}
