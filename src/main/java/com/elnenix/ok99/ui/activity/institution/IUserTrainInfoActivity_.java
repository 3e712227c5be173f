/*
 * A final subclass of IUserTrainInfoActivity that looks up its views, attaches click listeners and
 * builds the intent that launches it. onCreate puts its own OnViewChangedNotifier in place around
 * super.onCreate, then sets the layout. Each setContentView overload fires that notifier, which
 * calls onViewChanged. onViewChanged assigns every view field by id, including the drawer fields
 * of the base class, wires the listeners, and then calls initDrawerView and initViewData in that
 * order. The nested IntentBuilder_ starts the activity from a Context, a framework Fragment or a
 * support Fragment.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IUserTrainInfoActivity_
    extends IUserTrainInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; init_ registers the activity itself as its listener, so
     * notifyViewChanged always leads to this class's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier the current one first is what lets init_ register the listener on
        // it. The earlier notifier is put back after super.onCreate, so it is not left changed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means the view lookup and the server request in
        // initViewData happen at the end of onCreate.
        setContentView(R.layout.activity_iuser_train_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * super runs first so the views exist before onViewChanged looks them up; the other two
     * overloads follow the same order.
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
     * Entry points for starting this activity; each returns a builder whose context is the caller
     * or the fragment's activity.
     */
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
        // findViewById gives null for an id missing from the layout, so each field here may be
        // null; listeners below are attached only to views that were found.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mUserName = ((TextView) hasViews.findViewById(R.id.tv_user_name));
        mProvince = ((LinearLayout) hasViews.findViewById(R.id.layout_recipient_province));
        mLayoutRecipientCity = ((LinearLayout) hasViews.findViewById(R.id.layout_recipient_city));
        mRecipientProvinceTv = ((TextView) hasViews.findViewById(R.id.recipient_province_tv));
        mRecipientCityTv = ((TextView) hasViews.findViewById(R.id.recipient_city_tv));
        mContact = ((TextView) hasViews.findViewById(R.id.tv_user_contact));
        mPhone = ((TextView) hasViews.findViewById(R.id.cet_user_phone));
        mTel = ((TextView) hasViews.findViewById(R.id.cet_user_tel));
        mEmail = ((TextView) hasViews.findViewById(R.id.cet_user_mail));
        mQQ = ((TextView) hasViews.findViewById(R.id.cet_user_qq));
        mFax = ((TextView) hasViews.findViewById(R.id.cet_user_fax));
        mAdress = ((TextView) hasViews.findViewById(R.id.cet_user_address));
        mUrl = ((TextView) hasViews.findViewById(R.id.cet_user_url));
        mSitename = ((TextView) hasViews.findViewById(R.id.cet_user_sitename));
        mIsselffee = ((TextView) hasViews.findViewById(R.id.cet_user_isselffee));
        mIscheck = ((TextView) hasViews.findViewById(R.id.cet_user_ischeck));
        mSclevel = ((TextView) hasViews.findViewById(R.id.cet_user_sclevel));
        mClslevel = ((TextView) hasViews.findViewById(R.id.cet_user_clslevel));
        mAvlevel = ((TextView) hasViews.findViewById(R.id.cet_user_avlevel));
        mIntro = ((TextView) hasViews.findViewById(R.id.cet_user_intro));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All five drawer entries share onDrawerMenuClick, which gets the clicked view
                    // and can tell them apart by its id.
                    IUserTrainInfoActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IUserTrainInfoActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IUserTrainInfoActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IUserTrainInfoActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IUserTrainInfoActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The province and city layouts both route to the activity's onClick, the same two ids
        // named in its @Click annotation.
        if (mProvince!= null) {
            mProvince.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IUserTrainInfoActivity_.this.onClick(view);
                }

            }
            );
        }
        if (mLayoutRecipientCity!= null) {
            mLayoutRecipientCity.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IUserTrainInfoActivity_.this.onClick(view);
                }

            }
            );
        }
        // Called only after every field above is assigned, so both methods can use the drawer
        // views and the profile views.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment, depending on which constructor was used, and that choice decides
     * how startForResult launches.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IUserTrainInfoActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, and the fragment is kept so that a result
         * goes back to the fragment rather than its activity.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), IUserTrainInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), IUserTrainInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Order of choice is support fragment, then framework fragment, then an Activity context.
         * Any other context falls through to plain startActivity, where requestCode is dropped and
         * no result comes back.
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
            // The returned starter wraps the same context, so the caller can keep configuring the
            // launch after it starts.
            return new PostActivityStarter(context);
        }

    }

}
