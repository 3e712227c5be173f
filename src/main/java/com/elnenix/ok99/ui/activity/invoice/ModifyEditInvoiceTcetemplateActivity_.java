/*
 * Builds on ModifyEditInvoiceTcetemplateActivity and connects it to the AndroidAnnotations
 * runtime. In onCreate it first copies the launching intent's extras into the parent's fields. It
 * then sets the layout, which fires the notifier. The notifier calls onViewChanged, which looks up
 * every view, attaches the click listeners and finally runs initDrawerView and initViewData.
 * Extras are injected before super.onCreate runs, so the parent's onCreate already sees them. The
 * nested IntentBuilder_ is how other screens launch this activity: it writes extras under the same
 * keys that injectExtras_ reads back, while uploadAvatar is handed to BackgroundExecutor instead
 * of running on the caller's thread.
 */
package com.elnenix.ok99.ui.activity.invoice;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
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

public final class ModifyEditInvoiceTcetemplateActivity_
    extends ModifyEditInvoiceTcetemplateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the IntentBuilder_ setters and injectExtras_, so the writing side and
     * the reading side always use the same string.
     */
    public final static String INVOICE_TYPE_EXTRA = "invoiceType";
    public final static String SIGN_ID_EXTRA = "SignId";
    public final static String M_INVOICE_TCETEMPLATE_BEAN_EXTRA = "mInvoiceTcetemplateBean";
    public final static String CLASS_ID_EXTRA = "ClassId";
    /**
     * Notifier owned by this instance: init_ registers the activity on it, and each setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier the current one means the registerOnViewChangedListener
        // call inside init_ attaches to it. The previous notifier is restored right after
        // super.onCreate, so later registrations go where they went before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent's onCreate can already read invoiceType,
        // SignId, ClassId and the template bean.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so view lookup and initViewData happen only once the
        // layout is inflated.
        setContentView(R.layout.activity_modify_edit_invoice_template);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The super call comes first so the views exist before onViewChanged looks them up;
        // setting content again rebinds every field and listener.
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
     * Launch entry points. The Fragment variants keep the fragment so that startForResult goes
     * through it and the result returns to that fragment rather than to its activity.
     */
    public static ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ intent(Context context) {
        return new ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_(context);
    }

    public static ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_(fragment);
    }

    public static ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for ids missing from the layout; such fields stay null, and the
        // null checks below then skip attaching their listeners.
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
        // These six views are looked up only to attach click listeners and are not kept in fields.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_select_template = hasViews.findViewById(R.id.layout_select_template);
        // All five drawer entries go to the same onDrawerMenuClick, so that method has to tell
        // them apart by the clicked view.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Province, city, county, commit and template selection all share onClick, which must
        // branch on the view. For the city, the listener sits on the text view mRecipientCityTv;
        // for province and county it sits on their layouts.
        if (mLayoutRecipientProvince!= null) {
            mLayoutRecipientProvince.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        if (mRecipientCityTv!= null) {
            mRecipientCityTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        if (mLayoutRecipientCounty!= null) {
            mLayoutRecipientCounty.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        if (mCommitTv!= null) {
            mCommitTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        if (view_select_template!= null) {
            view_select_template.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onClick(view);
                }

            }
            );
        }
        // Tapping the avatar image goes to onChoiceAvatarClick.
        if (mViewAvatar!= null) {
            mViewAvatar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyEditInvoiceTcetemplateActivity_.this.onChoiceAvatarClick(view);
                }

            }
            );
        }
        // Runs last, after every field is assigned and every listener attached, so both methods
        // can use the bound views.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        // getExtras is null when the intent carries no extras; in that case all four fields keep
        // the values they already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so a missing key leaves its field unchanged, while a
            // key that is present but holds null does set the field to null.
            if (extras_.containsKey(INVOICE_TYPE_EXTRA)) {
                invoiceType = extras_.getString(INVOICE_TYPE_EXTRA);
            }
            if (extras_.containsKey(SIGN_ID_EXTRA)) {
                SignId = extras_.getString(SIGN_ID_EXTRA);
            }
            if (extras_.containsKey(M_INVOICE_TCETEMPLATE_BEAN_EXTRA)) {
                // The bean travels as a Serializable; a different type stored under this key makes
                // the cast throw ClassCastException.
                mInvoiceTcetemplateBean = ((InvoiceTcetemplateBean) extras_.getSerializable(M_INVOICE_TCETEMPLATE_BEAN_EXTRA));
            }
            if (extras_.containsKey(CLASS_ID_EXTRA)) {
                ClassId = extras_.getString(CLASS_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras after setIntent lets a replacement intent update the four fields;
        // the views and initViewData are not run again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void uploadAvatar(final File file) {
        // super.uploadAvatar runs on a BackgroundExecutor thread, so this call returns at once and
        // the upload must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ModifyEditInvoiceTcetemplateActivity_.super.uploadAvatar(file);
                } catch (Throwable e) {
                    // Any Throwable from the upload is passed to the default uncaught-exception
                    // handler instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Chained builder: each setter stores one extra and returns the builder, and starting is
     * inherited from ActivityIntentBuilder except for startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ModifyEditInvoiceTcetemplateActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment has to be attached, since getActivity() supplies the context used to
            // build the intent.
            super(fragment.getActivity(), ModifyEditInvoiceTcetemplateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyEditInvoiceTcetemplateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start route is chosen in this order: support fragment, platform fragment, then
            // an Activity context. A non-Activity context can only use plain startActivity, so
            // requestCode is dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter is named after the activity field it fills and writes under that field's key
         * constant.
         */
        public ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ invoiceType(String invoiceType) {
            return super.extra(INVOICE_TYPE_EXTRA, invoiceType);
        }

        public ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ SignId(String SignId) {
            return super.extra(SIGN_ID_EXTRA, SignId);
        }

        public ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ mInvoiceTcetemplateBean(InvoiceTcetemplateBean mInvoiceTcetemplateBean) {
            return super.extra(M_INVOICE_TCETEMPLATE_BEAN_EXTRA, mInvoiceTcetemplateBean);
        }

        public ModifyEditInvoiceTcetemplateActivity_ .IntentBuilder_ ClassId(String ClassId) {
            return super.extra(CLASS_ID_EXTRA, ClassId);
        }

    }

}
