/*
 * Subclass of UserInfoCerEditActivity that fills in its view fields, click handlers and intent
 * extras, and supplies a builder for launching the screen. onCreate installs a per-instance
 * notifier, injects the extras, runs the parent onCreate and then inflates the layout. Inflating
 * fires onViewChanged, which binds every view field, wires the clicks to the parent's handlers,
 * and only then calls initDrawerView and initViewData. IntentBuilder_ writes the same two extra
 * keys that injectExtras_ reads back: an int watch type and a serializable UserCer.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoCerEditActivity_
    extends UserInfoCerEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These key strings must stay equal to the literals used by the IntentBuilder_ setters,
     * because injectExtras_ reads back exactly what the builder wrote.
     */
    public final static String M_USER_CER_EXTRA = "mUserCer";
    public final static String M_WATCH_TYPE_EXTRA = "mWatchType";
    /**
     * Each activity instance has its own notifier, so view-change callbacks reach only this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static current notifier means the listener registered in init_, and any
        // registered during the parent onCreate, attach to this instance's notifier; restoring the
        // previous one afterwards keeps other screens unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mWatchType and mUserCer are already set from the
        // launching intent when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored; this call's override then
        // notifies the listener, which triggers onViewChanged and all view binding.
        setContentView(R.layout.activity_user_info_cer_edit);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current at this moment, which is
        // onViewChangedNotifier_ because onCreate swapped it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected here, before any view exists, so initViewData can rely on them when
        // onViewChanged later calls it.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notification comes after the parent has attached the content, so findViewById in
        // onViewChanged can see the new views.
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
     * The three intent overloads only choose how the builder launches: from a Context, a platform
     * Fragment or a support Fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the current layout lacks that id; the fields are assigned
        // regardless, and only the click wiring below checks for null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mObUserMajor = ((OptionBar3) hasViews.findViewById(R.id.ob_user_major));
        mCetCerNo = ((ClearEditText) hasViews.findViewById(R.id.cet_cer_no));
        mObChoiceStartDate = ((OptionBar3) hasViews.findViewById(R.id.ob_user_choice_start_date));
        mObChoiceEndDate = ((OptionBar3) hasViews.findViewById(R.id.ob_user_choice_end_date));
        mCetCerCompany = ((ClearEditText) hasViews.findViewById(R.id.cet_cer_company));
        mCetCerCompanyAddress = ((ClearEditText) hasViews.findViewById(R.id.cet_cer_company_address));
        mObUserProvince = ((OptionBar3) hasViews.findViewById(R.id.ob_user_province));
        mObUserCity = ((OptionBar3) hasViews.findViewById(R.id.ob_user_city));
        // These views are held only as locals because they need click listeners but no field in
        // the parent.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_btn_submit = hasViews.findViewById(R.id.btn_submit);
        // All five drawer entries call the same onDrawerMenuClick, so that handler must tell them
        // apart by the view it receives.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The option bars are both bound fields and click targets; each opens its own picker
        // handler in the parent, such as the certificate type for the major bar.
        if (mObUserMajor!= null) {
            mObUserMajor.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onChoiceCertTypeClick(view);
                }

            }
            );
        }
        if (mObChoiceStartDate!= null) {
            mObChoiceStartDate.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onChoiceStartDateClick(view);
                }

            }
            );
        }
        if (mObChoiceEndDate!= null) {
            mObChoiceEndDate.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onChoiceEndDateClick(view);
                }

            }
            );
        }
        if (mObUserProvince!= null) {
            mObUserProvince.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onUserProvinceClick(view);
                }

            }
            );
        }
        if (mObUserCity!= null) {
            mObUserCity.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onUserCityClick(view);
                }

            }
            );
        }
        // The submit button passes its view to onSubmitClick.
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoCerEditActivity_.this.onSubmitClick(view);
                }

            }
            );
        }
        // Both calls come after every field and listener is set, so the parent's init code may use
        // any bound view; initDrawerView runs before initViewData.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        // getExtras is null when the intent carries no extras; then, and for any absent key, the
        // fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_WATCH_TYPE_EXTRA)) {
                mWatchType = extras_.getInt(M_WATCH_TYPE_EXTRA);
            }
            if (extras_.containsKey(M_USER_CER_EXTRA)) {
                // The cast assumes the serializable stored under this key is a UserCer, which is
                // what the builder's mUserCer setter stores.
                mUserCer = ((UserCer) extras_.getSerializable(M_USER_CER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting after replacing the intent updates mWatchType and mUserCer from the new
        // intent; it does not rebind views or rerun initViewData.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoCerEditActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor was used; a plain Context
         * constructor leaves both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoCerEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity, so the fragment must already
            // be attached when the builder is created.
            super(fragment.getActivity(), UserInfoCerEditActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoCerEditActivity_.class);
            fragmentSupport_ = fragment;
        }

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
            // The returned starter wraps the same context used for launching.
            return new PostActivityStarter(context);
        }

        /**
         * Both setters return the builder so calls can be chained before start or startForResult.
         */
        public UserInfoCerEditActivity_.IntentBuilder_ mWatchType(int mWatchType) {
            return super.extra("mWatchType", mWatchType);
        }

        public UserInfoCerEditActivity_.IntentBuilder_ mUserCer(UserCer mUserCer) {
            return super.extra("mUserCer", mUserCer);
        }

    }

}
