/*
 * Extends PayInfoActivity to add view binding, intent-extra injection, background execution and a
 * fluent intent builder. onCreate reads the extras into the base fields before super.onCreate
 * runs, then inflates the payment layout. Each setContentView variant fires the notifier, whose
 * callback onViewChanged looks up the views, attaches click handlers that forward to base-class
 * methods, and ends by calling initDrawerView and initViewData. Callers open the screen through
 * intent(...) and set the user class, id, fee and name on IntentBuilder_; injectExtras_ reads the
 * same keys back on create and on every setIntent.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayInfoActivity_
    extends PayInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys. Each string matches both an IntentBuilder_ setter and a key injectExtras_ reads,
     * so renaming only one side would leave the base field unset.
     */
    public final static String M_USER_CLASS_EXTRA = "mUserClass";
    public final static String CLASS_ID_EXTRA = "ClassId";
    public final static String FEE_EXTRA = "Fee";
    public final static String CLASS_NAME_EXTRA = "ClassName";
    /**
     * Per-instance notifier. Only listeners registered while it is installed as the current
     * notifier hear its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the registration in init_ lands on it and not on
        // whatever notifier was current. The previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mUserClass, ClassId, Fee and ClassName already hold the
        // launch extras when the base class creates itself.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here reaches onViewChanged through the override below, so view fields are
        // bound only after this call, not during super.onCreate.
        setContentView(R.layout.activity_pay_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation lets onViewChanged find the new views. All three overloads
        // notify, so any later setContentView call re-binds the fields and runs initDrawerView and
        // initViewData again.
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
     * Entry point for launching this screen from a Context. The fragment overloads below differ
     * only in which object later starts the activity.
     */
    public static PayInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new PayInfoActivity_ .IntentBuilder_(context);
    }

    public static PayInfoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PayInfoActivity_ .IntentBuilder_(fragment);
    }

    public static PayInfoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PayInfoActivity_ .IntentBuilder_(supportFragment);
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
        mObPayInfoClassName = ((OptionBar2) hasViews.findViewById(R.id.ob_pay_info_class_name));
        mObPayWaySelect = ((OptionBar2) hasViews.findViewById(R.id.ob_pay_way_select));
        mScrollView = ((ScrollView) hasViews.findViewById(R.id.mScrollView));
        mEtPayInfoRemark = ((EditText) hasViews.findViewById(R.id.et_pay_info_remark));
        mTvPayInfoFee = ((TextView) hasViews.findViewById(R.id.tv_pay_info_fee));
        mLayoutPayWay = ((LinearLayout) hasViews.findViewById(R.id.ll_pay_way));
        mLayoutPayWayReason = ((LinearLayout) hasViews.findViewById(R.id.ll_pay_pause_reason));
        tv_pay_pause_reason = ((TextView) hasViews.findViewById(R.id.tv_pay_pause_reason));
        mPayTypeRadiogroup = ((RadioGroup) hasViews.findViewById(R.id.pay_type_radiogroup));
        mPayTypeRadiobutton1 = ((RadioButton) hasViews.findViewById(R.id.pay_type_radiobutton1));
        mPayTypeRadiobutton2 = ((RadioButton) hasViews.findViewById(R.id.pay_type_radiobutton2));
        mPayTypeRadiobutton3 = ((RadioButton) hasViews.findViewById(R.id.pay_type_radiobutton3));
        mLayoutBank = hasViews.findViewById(R.id.layout_bank);
        mLayoutPay = hasViews.findViewById(R.id.layout_pay);
        mLayoutOnsite = hasViews.findViewById(R.id.layout_onsite);
        mBankText = ((WebView) hasViews.findViewById(R.id.bank_text));
        mBankAccountEt = ((EditText) hasViews.findViewById(R.id.bank_account_et));
        mPayTime = ((TextView) hasViews.findViewById(R.id.pay_time));
        mBankImgEt = ((TextView) hasViews.findViewById(R.id.bank_img_et));
        mRemarksEt = ((EditText) hasViews.findViewById(R.id.remarks_et));
        mOnsitePayTv = ((WebView) hasViews.findViewById(R.id.onsite_pay_tv));
        mBtnSubmit = ((TextView) hasViews.findViewById(R.id.btn_submit));
        // The five drawer entries share one handler, onDrawerMenuClick, which receives the clicked
        // view to tell them apart.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_settings = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_settings!= null) {
            view_settings.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onDrawerMenuClick(view);
                }
            }
            );
        }
        // Tapping the bank image field goes to onChoiceAvatarClick. The pay time field below goes
        // to onUserBirthdayClick.
        if (mBankImgEt!= null) {
            mBankImgEt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onChoiceAvatarClick(view);
                }
            }
            );
        }
        if (mPayTime!= null) {
            mPayTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onUserBirthdayClick(view);
                }
            }
            );
        }
        if (mObPayInfoClassName!= null) {
            mObPayInfoClassName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onClassClick(view);
                }
            }
            );
        }
        // The pay-way option bar ignores the clicked view and opens the selection dialog directly.
        if (mObPayWaySelect!= null) {
            mObPayWaySelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.showPayWayDialog();
                }
            }
            );
        }
        if (mBtnSubmit!= null) {
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PayInfoActivity_ .this.onPayClick(view);
                }
            }
            );
        }
        // Runs last so that both initializers see every view field bound and every listener in
        // place.
        initDrawerView();
        initViewData();
    }

    /**
     * Copies only the keys that are present. A missing key, or no extras at all, leaves the
     * current field value as it was instead of clearing it. mUserClass is read as a Serializable
     * and cast, so the sender must put a UserClass under that key.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mUserClass")) {
                mUserClass = ((UserClass) extras_.getSerializable("mUserClass"));
            }
            if (extras_.containsKey("ClassId")) {
                ClassId = extras_.getString("ClassId");
            }
            if (extras_.containsKey("Fee")) {
                Fee = extras_.getString("Fee");
            }
            if (extras_.containsKey("ClassName")) {
                ClassName = extras_.getString("ClassName");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void uploadAvatar(final File file) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PayInfoActivity_.super.uploadAvatar(file);
                } catch (Throwable e) {
                    // Any throwable from the upload goes to the default uncaught-exception
                    // handler, so it is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Fluent builder over ActivityIntentBuilder. Each extra setter returns the builder for
     * chaining, and startForResult chooses how PayInfoActivity_ is launched.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PayInfoActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayInfoActivity_ .class);
        }

        /**
         * The fragment's getActivity() supplies the context, so the fragment must be attached when
         * the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PayInfoActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayInfoActivity_ .class);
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
            // Returned so the caller can chain post-launch actions on the same context.
            return new PostActivityStarter(context);
        }

        public PayInfoActivity_ .IntentBuilder_ mUserClass(UserClass mUserClass) {
            // Stores the UserClass under the key that injectExtras_ casts back from
            // getSerializable.
            return super.extra("mUserClass", mUserClass);
        }

        public PayInfoActivity_ .IntentBuilder_ ClassId(String ClassId) {
            return super.extra("ClassId", ClassId);
        }

        public PayInfoActivity_ .IntentBuilder_ Fee(String Fee) {
            return super.extra("Fee", Fee);
        }

        public PayInfoActivity_ .IntentBuilder_ ClassName(String ClassName) {
            return super.extra("ClassName", ClassName);
        }

    }

}
