/*
 * Adds AndroidAnnotations wiring to the invoice-template editing activity. It reads the launch
 * extras into the parent's fields, binds the layout views and click handlers once a content view
 * is set, runs avatar uploads off the main thread, and supplies a builder for launch intents. In
 * onCreate the extras are injected before the parent's onCreate runs, so the parent already sees
 * invoiceType, SignId, ClassId and the template bean. setContentView then triggers onViewChanged,
 * which fills every view field and ends by calling initDrawerView and initViewData. Replacing the
 * intent later through setIntent injects the extras again.
 */
package com.elnenix.ok99.ui.activity.company;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyEditInvoiceTcetemplateCompany_
    extends ModifyEditInvoiceTcetemplateCompany
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys for the launch intent. injectExtras_ and the IntentBuilder_ setters spell the
     * same keys as literals, so renaming a key means changing all three places.
     */
    public static final String CLASS_ID_EXTRA = "ClassId";
    public static final String INVOICE_TYPE_EXTRA = "invoiceType";
    public static final String M_INVOICE_TCETEMPLATE_BEAN_EXTRA = "mInvoiceTcetemplateBean";
    public static final String SIGN_ID_EXTRA = "SignId";
    /**
     * Belongs to this instance. It collects the listeners registered during onCreate and notifies
     * them after each setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration in init_ lands on it. The
        // previous notifier is restored once the parent's onCreate returns, so nested
        // registrations elsewhere are not disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent's onCreate can already read the injected extra
        // fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the overridden setContentView below, and that is what
        // fires onViewChanged and binds all views.
        setContentView(R.layout.modify_edit_invoice_tcetemplate_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers against the notifier swapped in by onCreate. Called from anywhere else, it
        // would attach to whichever notifier was current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the parent has inflated the layout.
        // Calling any of them again therefore rebinds every field and listener and reruns
        // initDrawerView and initViewData.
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
     * Static entry points for launching this activity. The fragment overloads keep the fragment so
     * that startForResult can deliver the result to it instead of to its activity.
     */
    public static ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ intent(Context context) {
        return new ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_(context);
    }

    public static ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ intent(Fragment fragment) {
        return new ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_(fragment);
    }

    public static ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id. Fields are assigned either way,
        // while the listeners below are attached only to views that are not null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mLayoutRaidogroup = hasViews.findViewById(R.id.layout_raidogroup);
        mPostTypeRadiogroup = ((RadioGroup) hasViews.findViewById(R.id.post_type_radiogroup));
        mPostTypeRadiobutton1 = ((RadioButton) hasViews.findViewById(R.id.post_type_radiobutton1));
        mPostTypeRadiobutton2 = ((RadioButton) hasViews.findViewById(R.id.post_type_radiobutton2));
        mPostTypeRadiobutton3 = ((RadioButton) hasViews.findViewById(R.id.post_type_radiobutton3));
        mTTypeRadiogroup = ((RadioGroup) hasViews.findViewById(R.id.t_type_radiogroup));
        mTTypeRadiobutton1 = ((RadioButton) hasViews.findViewById(R.id.t_type_radiobutton1));
        mTTypeRadiobutton2 = ((RadioButton) hasViews.findViewById(R.id.t_type_radiobutton2));
        mIdentityRadiogroup = ((RadioGroup) hasViews.findViewById(R.id.identity_radiogroup));
        mIdentityRadiobutton1 = ((RadioButton) hasViews.findViewById(R.id.identity_radiobutton1));
        mIdentityRadiobutton2 = ((RadioButton) hasViews.findViewById(R.id.identity_radiobutton2));
        mLayoutPostTypeInvremark = hasViews.findViewById(R.id.layout_post_type_invremark);
        mPostTypeInvremarkTv = ((TextView) hasViews.findViewById(R.id.post_type_invremark_tv));
        mSelectInvoiceHeadTv = ((TextView) hasViews.findViewById(R.id.select_invoice_head_tv));
        mInvoiceHeadEt = ((EditText) hasViews.findViewById(R.id.invoice_head_et));
        mTaxpayersNumEt = ((EditText) hasViews.findViewById(R.id.taxpayers_num_et));
        mAddressPhoneEr = ((EditText) hasViews.findViewById(R.id.address_phone_er));
        mBankEr = ((EditText) hasViews.findViewById(R.id.bank_er));
        mRecipientEt = ((EditText) hasViews.findViewById(R.id.recipient_et));
        mLayoutRecipientProvince = ((LinearLayout) hasViews.findViewById(R.id.layout_recipient_province));
        mRecipientProvinceTv = ((TextView) hasViews.findViewById(R.id.recipient_province_tv));
        mLayoutRecipientCity = ((LinearLayout) hasViews.findViewById(R.id.layout_recipient_city));
        mRecipientCityTv = ((TextView) hasViews.findViewById(R.id.recipient_city_tv));
        mLayoutRecipientCounty = ((LinearLayout) hasViews.findViewById(R.id.layout_recipient_county));
        mRecipientCountyTv = ((TextView) hasViews.findViewById(R.id.recipient_county_tv));
        mRecipientAddressEt = ((EditText) hasViews.findViewById(R.id.recipient_address_et));
        mZipCodeEt = ((EditText) hasViews.findViewById(R.id.zip_code_et));
        mRecipientPhoneEt = ((EditText) hasViews.findViewById(R.id.recipient_phone_et));
        mRecipientStandbyPhoneEt = ((EditText) hasViews.findViewById(R.id.recipient_standby_phone_et));
        mFixedTelephoneEt = ((EditText) hasViews.findViewById(R.id.fixed_telephone_et));
        mContactQqEt = ((EditText) hasViews.findViewById(R.id.contact_qq_et));
        mContactEt = ((EditText) hasViews.findViewById(R.id.contact_et));
        mCommitTv = ((TextView) hasViews.findViewById(R.id.commit_tv));
        mText_Bt = ((TextView) hasViews.findViewById(R.id.text_bt));
        mViewAvatar = ((ImageView) hasViews.findViewById(R.id.iv_account_avatar));
        // The five drawer entries below are held only locally. They all go to onDrawerMenuClick,
        // which receives the clicked view to tell them apart.
        View view_drawer_menu_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_menu_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_menu_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_menu_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View select_template = hasViews.findViewById(R.id.layout_select_template);
        if (view_drawer_menu_logout!= null) {
            view_drawer_menu_logout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_menu_help!= null) {
            view_drawer_menu_help.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_menu_about!= null) {
            view_drawer_menu_about.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_menu_setting!= null) {
            view_drawer_menu_setting.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The recipient pickers, the commit button and the template selector all go to the
        // parent's onClick with the clicked view. That method must tell them apart by view.
        if (mLayoutRecipientProvince!= null) {
            mLayoutRecipientProvince.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onClick(view);
                }

            }
            );
        }
        if (mRecipientCityTv!= null) {
            mRecipientCityTv.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onClick(view);
                }

            }
            );
        }
        if (mLayoutRecipientCounty!= null) {
            mLayoutRecipientCounty.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onClick(view);
                }

            }
            );
        }
        if (mCommitTv!= null) {
            mCommitTv.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onClick(view);
                }

            }
            );
        }
        if (select_template!= null) {
            select_template.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onClick(view);
                }

            }
            );
        }
        // The avatar image goes to onChoiceAvatarClick rather than the shared onClick.
        if (mViewAvatar!= null) {
            mViewAvatar.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateCompany_.this.onChoiceAvatarClick(view);
                }

            }
            );
        }
        // Called last, after every field and listener is set, so the parent's initialisation can
        // rely on all bound views being present.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        // With no extras bundle, all four fields stay untouched. Each key is copied only when
        // present, so a missing key keeps whatever value the field already held.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("invoiceType")) {
                invoiceType = ((String) extras_.getString("invoiceType"));
            }
            if (extras_.containsKey("SignId")) {
                SignId = ((String) extras_.getString("SignId"));
            }
            if (extras_.containsKey("mInvoiceTcetemplateBean")) {
                // The bean travels as a Serializable. The cast throws ClassCastException if some
                // other type was stored under this key.
                mInvoiceTcetemplateBean = ((InvoiceTcetemplateBean) extras_.getSerializable("mInvoiceTcetemplateBean"));
            }
            if (extras_.containsKey("ClassId")) {
                ClassId = ((String) extras_.getString("ClassId"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras from the new intent, but it does not rebind views or rerun
        // initViewData. Screens already filled keep their old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void uploadAvatar(final File imgFile) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ModifyEditInvoiceTcetemplateCompany_.super.uploadAvatar(imgFile);
                } catch (Throwable e) {
                    // A Throwable thrown on the background thread is handed to the default
                    // uncaught-exception handler. It cannot reach the caller of uploadAvatar.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds an intent aimed at this activity. It has one chaining setter per extra key, and each
     * setter returns the same builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used. Both
         * stay null for the Context constructor.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ModifyEditInvoiceTcetemplateCompany_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ModifyEditInvoiceTcetemplateCompany_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyEditInvoiceTcetemplateCompany_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence runs support fragment, then platform fragment, then activity context. The
            // support-fragment branch does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-activity context cannot receive a result, so it falls back to a
                        // plain startActivity. In that case requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned whichever branch did the launch, built from the builder's context.
            return new PostActivityStarter(context);
        }

        public ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ invoiceType(String invoiceType) {
            // Stored under the same key that injectExtras_ reads, so the launched activity gets
            // this value in its invoiceType field.
            return super.extra("invoiceType", invoiceType);
        }

        public ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ SignId(String SignId) {
            return super.extra("SignId", SignId);
        }

        public ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ mInvoiceTcetemplateBean(InvoiceTcetemplateBean mInvoiceTcetemplateBean) {
            // Stored as an extra and read back with getSerializable, so the bean must survive
            // serialization into the intent.
            return super.extra("mInvoiceTcetemplateBean", mInvoiceTcetemplateBean);
        }

        public ModifyEditInvoiceTcetemplateCompany_.IntentBuilder_ ClassId(String ClassId) {
            return super.extra("ClassId", ClassId);
        }

    }

}
