/*
 * Drives one form screen that either creates or edits an invoice template, or files or edits a
 * student's invoice application, with the mode chosen by the invoiceType extra. initViewData sets
 * the title and, in the two application modes, fetches class settings through getClassInfo. Those
 * settings decide which delivery, invoice type and photo controls show, and in the
 * edit-application mode requestInvoiceData then prefills the form. Radio listeners store PostType,
 * Ttype and Identity, while the province, city and county pickers and setData() share
 * currentProvinceBean, currentCityBean, CityId and Did. The commit button passes through an
 * optional photo compress and upload into commitData, which validates the fields and sends one of
 * three kinds of request.
 */
package com.elnenix.ok99.ui.activity.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.AddInvoiceTempParams;
import com.elnenix.ok99.module.http.params.ClassGetParams;
import com.elnenix.ok99.module.http.params.EditInvoiceTempParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.params.PayInvoiceGetParams;
import com.elnenix.ok99.module.http.params.StuPayInvoiceOpenParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ClassInfoBean;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.PayInvoiceBean;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.CityModel;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * sample：
 * case 1：发票模板管理
 * case 2：个人发票申请
 * Bundle-key：invoiceType
 * case 1:{@link #MODIFY_PAGER}、{@link #EDIT_PAGER}
 * case 2:{@link #GET__PAY_INVOICE_PAGER}
 */
@EActivity(R.layout.activity_modify_edit_invoice_template)
public class ModifyEditInvoiceTcetemplateActivity extends BaseDrawerActivity {
    /**
     * 发票模板页面修改模板
     */
    public static final String MODIFY_PAGER = "modify_pager";
    /**
     * 发票模板页面创建模板
     */
    public static final String EDIT_PAGER = "edit_pager";
    /**
     * 学生申请发票页面
     */
    public static final String GET__PAY_INVOICE_PAGER = "get__pay_invoice_pager";
    /**
     * 修改学生发票页面
     */
    public static final String MODIFY_PAY_INVOICE_PAGER = "modify_pay_invoice_pager";

    /**
     * Codes picked by the radio groups: PostType becomes "1", "2" or "4", and Ttype and Identity
     * become "1" or "2". They stay null until a button is checked, and getAndModifyInvoice refuses
     * to send while any of them is null.
     */
    String PostType = null;
    String Ttype = null;
    String Identity = null;
    /**
     * Selects the mode and is compared against the four constants above in initViewData,
     * commitData, getClassInfo and getAndModifyInvoice. When it is empty, initViewData skips the
     * mode setup and only attaches the radio listeners.
     */
    @Extra
    String invoiceType;
    @ViewById(R.id.invoice_head_et)
    EditText mInvoiceHeadEt;
    @ViewById(R.id.taxpayers_num_et)
    EditText mTaxpayersNumEt;
    @ViewById(R.id.address_phone_er)
    EditText mAddressPhoneEr;
    @ViewById(R.id.recipient_city_tv)
    TextView mRecipientCityTv;
    @ViewById(R.id.recipient_county_tv)
    TextView mRecipientCountyTv;
    @ViewById(R.id.bank_er)
    EditText mBankEr;
    @ViewById(R.id.recipient_et)
    EditText mRecipientEt;
    @ViewById(R.id.recipient_address_et)
    EditText mRecipientAddressEt;
    @ViewById(R.id.zip_code_et)
    EditText mZipCodeEt;
    @ViewById(R.id.recipient_phone_et)
    EditText mRecipientPhoneEt;
    @ViewById(R.id.recipient_standby_phone_et)
    EditText mRecipientStandbyPhoneEt;
    @ViewById(R.id.fixed_telephone_et)
    EditText mFixedTelephoneEt;
    @ViewById(R.id.contact_qq_et)
    EditText mContactQqEt;
    @ViewById(R.id.contact_et)
    EditText mContactEt;
    @ViewById(R.id.select_invoice_head_tv)
    TextView mSelectInvoiceHeadTv;
    @ViewById(R.id.layout_recipient_city)
    LinearLayout mLayoutRecipientCity;
    @ViewById(R.id.layout_recipient_county)
    LinearLayout mLayoutRecipientCounty;
    @ViewById(R.id.commit_tv)
    TextView mCommitTv;
    /**
     * Template whose values fill the form. It is passed in for MODIFY_PAGER and replaced by the
     * template returned from the picker in onActivityResult; modifyInvoiceTemp reads its id,
     * invoice type and default and enabled flags.
     */
    @Extra
    InvoiceTcetemplateBean mInvoiceTcetemplateBean;
    @ViewById(R.id.layout_recipient_province)
    LinearLayout mLayoutRecipientProvince;
    @ViewById(R.id.recipient_province_tv)
    TextView mRecipientProvinceTv;
    @ViewById(R.id.post_type_invremark_tv)
    TextView mPostTypeInvremarkTv;
    @ViewById(R.id.post_type_radiobutton1)
    RadioButton mPostTypeRadiobutton1;
    @ViewById(R.id.post_type_radiobutton2)
    RadioButton mPostTypeRadiobutton2;
    @ViewById(R.id.t_type_radiobutton1)
    RadioButton mTTypeRadiobutton1;
    @ViewById(R.id.t_type_radiobutton2)
    RadioButton mTTypeRadiobutton2;
    @ViewById(R.id.identity_radiobutton1)
    RadioButton mIdentityRadiobutton1;
    @ViewById(R.id.identity_radiobutton2)
    RadioButton mIdentityRadiobutton2;
    /**
     * Wraps the delivery, invoice type and identity radio groups, which are shown only in the two
     * application modes.
     */
    @ViewById(R.id.layout_raidogroup)
    View mLayoutRaidogroup;
    @ViewById(R.id.layout_post_type_invremark)
    View mLayoutPostTypeInvremark;
    @ViewById(R.id.t_type_radiogroup)
    RadioGroup mTTypeRadiogroup;
    /**
     * Image for the invoice photo. Tapping it starts photo selection, and setInvoiceSelectType
     * makes it and mText_Bt visible together with the paper-invoice button.
     */
    @ViewById(R.id.iv_account_avatar)
    ImageView mViewAvatar;
    @ViewById(R.id.text_bt)
    TextView mText_Bt;
    @ViewById(R.id.post_type_radiogroup)
    RadioGroup mPostTypeRadiogroup;
    @ViewById(R.id.identity_radiogroup)
    RadioGroup mIdentityRadiogroup;
    @ViewById(R.id.post_type_radiobutton3)
    RadioButton mPostTypeRadiobutton3;
    /**
     * Class whose invoice settings getClassInfo loads in the application modes.
     */
    @Extra
    String ClassId;
    /**
     * Sign-up record the application belongs to. It is sent with StuPayInvoiceOpenParams and used
     * by requestInvoiceData to load an existing application.
     */
    @Extra
    String SignId;
    /**
     * Province and city chosen in the pickers or matched by setData(). The city picker needs
     * currentProvinceBean and the county picker needs currentCityBean, and choosing a higher level
     * clears the lower ones.
     */
    private ProvinceModel.ProvinceBean currentProvinceBean;
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean;
    /**
     * Ids of the chosen county and city, held as strings. commitData requires both only in the
     * template modes, and they stay null until a pick or a setData() match sets them.
     */
    private String Did;
    private String CityId;
    /**
     * Snapshot of the trimmed form text, taken by commitData just before validation and read by
     * the request builders that follow it.
     */
    private String Title;
    private String Nsrsbh;
    private String AddTel;
    private String BankNum;
    private String Recive;
    private String Address;
    private String PostCode;
    private String Mobile;
    private String Mobile2;
    private String Telephone;
    private String Qq;
    private String Contact;
    /**
     * Template-only values, set by modifyInvoiceTemp and addInvoiceTemp right before they build
     * their params.
     */
    private String InvType;
    private String IsEnabled;
    private String IsDefault;
    /**
     * First photo returned by the camera or gallery. It is required before commit whenever the
     * paper-invoice button is visible in an application mode.
     */
    private PhotoInfo mPhotoInfo;

    @AfterViews
    void initViewData() {

        // Template modes hide the application radio groups: modify prefills from the passed
        // template, while create starts empty. Application modes show the groups and wait on the
        // class lookup, which decides which options appear.
        if (!TextUtils.isEmpty(invoiceType)) {
            if (invoiceType.equals(MODIFY_PAGER)) {
                titleBar.setTitle(getString(R.string.modify_template));
                mLayoutRaidogroup.setVisibility(View.GONE);
                setData();
            } else if (invoiceType.equals(EDIT_PAGER)) {
                titleBar.setTitle(getString(R.string.add_template));
                mLayoutRaidogroup.setVisibility(View.GONE);
            } else if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                titleBar.setTitle(getString(R.string.apply_invoices));
                mLayoutRaidogroup.setVisibility(View.VISIBLE);
                getClassInfo(ClassId);
            } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                titleBar.setTitle(getString(R.string.modify_invoices));
                mLayoutRaidogroup.setVisibility(View.VISIBLE);
                getClassInfo(ClassId);
            }
        }
        // Runs for every mode. When setInvoiceSelectType calls setChecked, PostType, Ttype and
        // Identity are filled only through these listeners, so the listeners must already be
        // attached when that callback runs.
        setRadioGroup();

    }

    /**
     * Each listener maps the checked button id to the code string sent in the application request,
     * and an unknown id keeps the old value. The third delivery button maps to "4", matching the
     * InvMail value 4 that makes it visible.
     */
    private void setRadioGroup() {
        mPostTypeRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.post_type_radiobutton1:
                        PostType = "1";
                        break;
                    case R.id.post_type_radiobutton2:
                        PostType = "2";
                        break;
                    case R.id.post_type_radiobutton3:
                        PostType = "4";
                        break;
                    default:
                        break;
                }
            }
        });
        //发票类型
        mTTypeRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.t_type_radiobutton1:
                        Ttype = "1";
                        break;
                    case R.id.t_type_radiobutton2:
                        Ttype = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        //申请身份
        mIdentityRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.identity_radiobutton1:
                        Identity = "1";
                        break;
                    case R.id.identity_radiobutton2:
                        Identity = "2";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 108 is the request code used when onClick opens the template picker. A returned template
        // replaces mInvoiceTcetemplateBean, so a later modifyInvoiceTemp sends that template's id;
        // a missing extra leaves the form unchanged.
        if (requestCode == 108 && resultCode == RESULT_OK && data != null) {
            mInvoiceTcetemplateBean = (InvoiceTcetemplateBean) data.getSerializableExtra("invoice_tcetemplate_bean");
            if (mInvoiceTcetemplateBean == null) {
                return;
            }
            mSelectInvoiceHeadTv.setText("" + mInvoiceTcetemplateBean.getTitle());
            setData();
        }
    }

    /**
     * Prefills the form from an existing application in MODIFY_PAY_INVOICE_PAGER. Unlike
     * setData(), it clears the fixed telephone field and does not touch the region labels, CityId
     * or Did.
     */
    private void setData(PayInvoiceBean mPayInvoiceBeanRS) {
        if (mPayInvoiceBeanRS == null) {
            return;
        }
        mInvoiceHeadEt.setText("" + mPayInvoiceBeanRS.getInvTitle());
        mTaxpayersNumEt.setText("" + mPayInvoiceBeanRS.getInvNSRSBH());
        mAddressPhoneEr.setText("" + mPayInvoiceBeanRS.getInvAddTel());
        mBankEr.setText("" + mPayInvoiceBeanRS.getInvBankNum());
        mRecipientEt.setText("" + mPayInvoiceBeanRS.getInvRecive());
        mRecipientAddressEt.setText("" + mPayInvoiceBeanRS.getInvAddress());
        mZipCodeEt.setText("" + mPayInvoiceBeanRS.getPostCode());
        mRecipientPhoneEt.setText("" + mPayInvoiceBeanRS.getMobile());
        mRecipientStandbyPhoneEt.setText("" + mPayInvoiceBeanRS.getMobile2());
        mFixedTelephoneEt.setText("");
        mContactQqEt.setText("" + mPayInvoiceBeanRS.getQQ());
        mContactEt.setText("" + mPayInvoiceBeanRS.getContact());

    }

    /**
     * Prefills the form from mInvoiceTcetemplateBean. It then restores the region by finding the
     * template's city id in the province list from sheng.json, and its district id among the
     * matching city's districts in chengshi.json.
     */
    private void setData() {
        if (mInvoiceTcetemplateBean == null) {
            return;
        }
        mInvoiceHeadEt.setText("" + mInvoiceTcetemplateBean.getTitle());
        mTaxpayersNumEt.setText("" + mInvoiceTcetemplateBean.getInvNSRSBH());
        mAddressPhoneEr.setText("" + mInvoiceTcetemplateBean.getInvAddTel());
        mBankEr.setText("" + mInvoiceTcetemplateBean.getInvBankNum());
        mRecipientEt.setText("" + mInvoiceTcetemplateBean.getRecive());
        mRecipientAddressEt.setText("" + mInvoiceTcetemplateBean.getAddress());
        mZipCodeEt.setText("" + mInvoiceTcetemplateBean.getPostCode());
        mRecipientPhoneEt.setText("" + mInvoiceTcetemplateBean.getMobile());
        mRecipientStandbyPhoneEt.setText("" + mInvoiceTcetemplateBean.getMobile2());
        mFixedTelephoneEt.setText("" + mInvoiceTcetemplateBean.getTelephone());
        mContactQqEt.setText("" + mInvoiceTcetemplateBean.getQQ());
        mContactEt.setText("" + mInvoiceTcetemplateBean.getContact());
        ProvinceModel provinceModel = (ProvinceModel) AssetsUtils.getBean(this, "sheng.json",
                ProvinceModel.class);
        CityModel cityModel = (CityModel) AssetsUtils.getBean(this, "chengshi.json",
                CityModel.class);
        List<ProvinceModel.ProvinceBean> provinces = provinceModel.getItems();
        List<CityModel.CityBean> cities = cityModel.getItems();
        // Scans the cities of every province. The first city whose id matches sets the province
        // and city labels and state, and the method then returns. Ids are compared as strings, so
        // city id 12 matches template city id 12 because "12" equals "12". With no match, the
        // region labels, CityId and Did keep their earlier values.
        for (ProvinceModel.ProvinceBean province : provinces) {
            List<ProvinceModel.ProvinceBean.CitysBean> citysBeans = province.getCitys();
            for (ProvinceModel.ProvinceBean.CitysBean citysBean : citysBeans) {
                if (TextUtils.equals(String.valueOf(citysBean.getId()), String.valueOf(mInvoiceTcetemplateBean.getCityId()))) {
                    mRecipientProvinceTv.setText("" + province.getName());
                    mRecipientCityTv.setText("" + citysBean.getName());
                    currentProvinceBean = province;
                    currentCityBean = citysBean;
                    CityId = "" + citysBean.getId();
                    // The district search runs only under the matched city. If no district
                    // matches, the county label and Did stay as they were, so in the template
                    // modes a county may still have to be picked before commit.
                    for (CityModel.CityBean cityBean : cities) {
                        if (citysBean.getId() == cityBean.getCid()) {
                            List<CityModel.CityBean.DistrictsBean> districtsBeans = cityBean.getDistricts();
                            for (CityModel.CityBean.DistrictsBean districtsBean : districtsBeans) {
                                if (districtsBean.getId() == mInvoiceTcetemplateBean.getDistrictId()) {
                                    mRecipientCountyTv.setText(districtsBean.getName());
                                    Did = "" + districtsBean.getId();
                                    break;
                                }
                            }

                        }
                    }
                    return;
                }
            }
        }

    }

    @Click({R.id.layout_recipient_province, R.id.recipient_city_tv, R.id.layout_recipient_county, R.id.layout_select_template, R.id.commit_tv})
    void onClick(View view) {
        switch (view.getId()) {
            // Opens the template picker for a result under code 108, which onActivityResult
            // handles.
            case R.id.layout_select_template:
                SelectInvoiceTcetemplateActivity_.intent(this).startForResult(108);
                overridePendingTransition(R.anim.bottom_in, R.anim.fade_out_act);
                break;
            // The province list is reloaded from sheng.json on every tap.
            case R.id.layout_recipient_province:
                ProvinceModel cityModel = (ProvinceModel) AssetsUtils.getBean(this, "sheng.json",
                        ProvinceModel.class);
                List<ProvinceModel.ProvinceBean> provinceBeen = cityModel.getItems();
                AppDialogControl.getInstance().showPickerDialog(this, provinceBeen, new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean>() {
                    @Override
                    public void onCommit(ProvinceModel.ProvinceBean provinceBean) {
                        // The labels, CityId, Did and currentCityBean are cleared so a new city
                        // and county must be picked.
                        mRecipientProvinceTv.setText(provinceBean.getName());
                        mRecipientCityTv.setText("");
                        mRecipientCountyTv.setText("");
                        currentProvinceBean = provinceBean;
                        currentCityBean = null;
                        CityId = null;
                        Did = null;
                    }
                });
                break;
            // City choices come from the chosen province's own list. Picking a city clears the
            // county label and Did, so a county must be picked again.
            case R.id.recipient_city_tv:
                if (currentProvinceBean == null) {
                    ToastUtils.showShort(R.string.hint_choice_province_first);
                    return;
                }
                AppDialogControl.getInstance().showPickerDialog(this, currentProvinceBean.getCitys(), new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean.CitysBean>() {
                    @Override
                    public void onCommit(ProvinceModel.ProvinceBean.CitysBean citysBean) {
                        mRecipientCityTv.setText(citysBean.getName());
                        mRecipientCountyTv.setText("");
                        currentCityBean = citysBean;
                        CityId = "" + citysBean.getId();
                        Did = null;
                    }
                });
                break;
            // Districts are found by matching the current city id to a cid in chengshi.json. The
            // loop does not stop at a match, so if two entries share a cid the last one wins; if
            // none match, the tap does nothing.
            case R.id.layout_recipient_county:
                if (currentCityBean == null) {
                    ToastUtils.showShort(R.string.hint_choice_province_first);
                    return;
                }
                CityModel cityModel1 = (CityModel) AssetsUtils.getBean(this, "chengshi.json",
                        CityModel.class);
                List<CityModel.CityBean> cityBean = cityModel1.getItems();
                List<CityModel.CityBean.DistrictsBean> data_list = null;
                for (CityModel.CityBean mCityBean : cityBean) {
                    if (currentCityBean.getId() == mCityBean.getCid()) {
                        data_list = mCityBean.getDistricts();
                    }
                }
                if (data_list == null) {
                    return;
                }
                AppDialogControl.getInstance().showPickerDialog(this, data_list, new BottomPickerDialog.OnCommitListener<CityModel.CityBean.DistrictsBean>() {
                    @Override
                    public void onCommit(CityModel.CityBean.DistrictsBean districtsBean) {
                        mRecipientCountyTv.setText(districtsBean.getName());
                        Did = "" + districtsBean.getId();
                    }
                });
                break;
            // The photo upload runs only in the two application modes, and only when the
            // paper-invoice button is visible. Otherwise commitData runs at once with an empty
            // image path; with a photo, a successful upload later calls commitData with the server
            // file path.
            case R.id.commit_tv:
                if (mTTypeRadiobutton2.getVisibility() == View.VISIBLE && !invoiceType.equals(EDIT_PAGER) && !invoiceType.equals(MODIFY_PAGER)) {
                    if (mPhotoInfo == null) {
                        ToastUtils.showLong(R.string.user_info_select_photo);
                        return;
                    }
                    // The loading dialog opened here is closed by the compress error or by either
                    // upload callback.
                    LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_upload);
                    handlePhotoToUpload(new File(mPhotoInfo.getPhotoPath()));
                } else {
                    commitData("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compression goes through ImageModel with a Luban listener, and only the compressed file, not
     * the original, reaches uploadAvatar.
     */
    void handlePhotoToUpload(File file) {

        // Only onSuccess continues the flow. Start does nothing and an error closes the loading
        // dialog and says so.
        new ImageModel().compressImageWithLuban100KB(this, file, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadAvatar(file);
            }

            @Override
            public void onError(Throwable e) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong("图片压缩失败");
            }
        });
    }

    @Background
    void uploadAvatar(File file) {
        String avatorBase64 = new ImageModel().getFileBase64(file);
        ImgUploadParams params = new ImgUploadParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), "7", avatorBase64);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ImageUpload>() {
            @Override
            public boolean onError(BaseDataResponse<ImageUpload> dataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> dataResponse) {
                if (dataResponse.data != null) {
                    LoadDialogControl.getInstance().dismissDialog();
                    String fileapth = dataResponse.data.getFilepath();
                    commitData(fileapth);
                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                    ToastUtils.showLong(dataResponse.msg);
                }
            }
        });
    }

    /**
     * Copies the trimmed form text into the fields, then checks them in order, showing a hint and
     * stopping at the first failure. The order is title, taxpayer number, address and phone, bank,
     * recipient, address, zip code, both mobiles (each must be present and pass checkMobileInput),
     * then contact. Qq is never required.
     */
    private void commitData(String imgpath) {
        Title = mInvoiceHeadEt.getText().toString().trim();
        Nsrsbh = mTaxpayersNumEt.getText().toString().trim();
        AddTel = mAddressPhoneEr.getText().toString().trim();
        BankNum = mBankEr.getText().toString().trim();
        Recive = mRecipientEt.getText().toString().trim();
        Address = mRecipientAddressEt.getText().toString().trim();
        PostCode = mZipCodeEt.getText().toString().trim();
        Mobile = mRecipientPhoneEt.getText().toString().trim();
        Mobile2 = mRecipientStandbyPhoneEt.getText().toString().trim();
        Telephone = mFixedTelephoneEt.getText().toString().trim();
        Qq = mContactQqEt.getText().toString().trim();
        Contact = mContactEt.getText().toString().trim();
        if (TextUtils.isEmpty(Title)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_title_hind));
            return;
        }
        if (TextUtils.isEmpty(Nsrsbh)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_nsrsbbh_hind));
            return;
        }
        if (TextUtils.isEmpty(AddTel)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_addtel_hind));
            return;
        }
        if (TextUtils.isEmpty(BankNum)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_bank_hind));
            return;
        }
        if (TextUtils.isEmpty(Recive)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_Recive_hind));
            return;
        }
        if (TextUtils.isEmpty(Address)) {
            ToastUtils.showShort(getString(R.string.invoice_Recive_address));
            return;
        }
        if (TextUtils.isEmpty(PostCode)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_PostCode_hind));
            return;
        }
        if (TextUtils.isEmpty(Mobile)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_Mobile_hind));
            return;
        }
        if (!CheckInputModel.getInstance().checkMobileInput(Mobile)) {
            return;
        }
        if (TextUtils.isEmpty(Mobile2)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_Mobile_hind));
            return;
        }
        if (!CheckInputModel.getInstance().checkMobileInput(Mobile2)) {
            return;
        }
        if (TextUtils.isEmpty(Contact)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_Contact_hind));
            return;
        }
        // The application modes branch off here, so the region and the fixed telephone are checked
        // only for templates. imgpath is empty unless a photo was uploaded.
        if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
            //获取发票申请
            getAndModifyInvoice(imgpath);
            return;
        } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
            //修改发票
            getAndModifyInvoice(imgpath);
            return;
        }
        // Template modes need a picked city and county, which setData() or the pickers provide,
        // plus a fixed telephone.
        if (TextUtils.isEmpty(CityId)) {
            ToastUtils.showShort(getString(R.string.invoice_Recive_city));
            return;
        }
        if (TextUtils.isEmpty(Did)) {
            ToastUtils.showShort(getString(R.string.invoice_Recive_county));
            return;
        }
        if (TextUtils.isEmpty(Telephone)) {
            ToastUtils.showShort(getResources().getString(R.string.invoice_Telephone_hind));
            return;
        }
        // An invoiceType matching neither template value sends nothing from here.
        if (invoiceType.equals(MODIFY_PAGER)) {
            //修改模板
            modifyInvoiceTemp();
        } else if (invoiceType.equals(EDIT_PAGER)) {
            //创建发票模板
            addInvoiceTemp();
        }
    }

    /**
     * 修改发票模板
     */
    private void modifyInvoiceTemp() {
        // Turns the template's boolean flags into "1" or "0" and reuses its invoice type and id,
        // so an edit keeps those settings while replacing the form fields. On success the screen
        // closes; on failure it stays open with a toast.
        if (mInvoiceTcetemplateBean.isDefault()) {
            IsDefault = "1";
        } else {
            IsDefault = "0";
        }
        InvType = "" + mInvoiceTcetemplateBean.getInvType();
        IsEnabled = "1";
        if (mInvoiceTcetemplateBean.isEnabled()) {
            IsEnabled = "1";
        } else {
            IsEnabled = "0";
        }
        EditInvoiceTempParams params = new EditInvoiceTempParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), InvType, "" + mInvoiceTcetemplateBean.getId(), Address, CityId, Did,
                Contact, IsEnabled, Mobile, Mobile2, PostCode, Qq, Recive, Telephone, Title, Nsrsbh, AddTel, BankNum, IsDefault);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public boolean onError(BaseDataResponse<String> dataResponse) {
                ToastUtils.showShort(getString(R.string.modify_template_error));
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<String> dataResponse) {
                ToastUtils.showShort(getString(R.string.modify_template_success));
                finish();
            }
        });
    }

    /**
     * 创建发票模板
     */
    private void addInvoiceTemp() {
        // A new template is sent as default and enabled, with its invoice type taken from the
        // user's type. As with editing, only a success closes the screen.
        IsDefault = "1";
        InvType = AccountManager.getInstance().getUserInfo().getUserTpye();
        IsEnabled = "1";
        AddInvoiceTempParams params = new AddInvoiceTempParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(),
                InvType, Address, CityId, Did,
                Contact, IsEnabled, Mobile, Mobile2, PostCode, Qq, Recive, Telephone, Title,
                Nsrsbh, AddTel, BankNum, IsDefault);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public boolean onError(BaseDataResponse<String> dataResponse) {
                ToastUtils.showShort(getString(R.string.create_template_error));
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<String> dataResponse) {
                ToastUtils.showShort(getString(R.string.create_template_success));
                finish();
            }
        });

    }

    /**
     * Position 0 opens the camera and position 1 a single gallery pick. Both report to callback,
     * whose success keeps the first photo for the commit step.
     */
    @Click(R.id.iv_account_avatar)
    void onChoiceAvatarClick(View view) {
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.cancel();
                FunctionConfig functionConfig = FaultFunctionConfig.buildFaultConfig();
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(functionConfig, callback);
                        break;
                    case 1: {
                        GallerFinalManager.getInstance().openGallerySingle(functionConfig, callback);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Forwards GalleryFinal results to onCaptureSuccess and onCaptureFail.
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            onCaptureSuccess(reqeustCode, resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            onCaptureFail(requestCode, errorMsg);
        }
    };

    /**
     * A null or empty result keeps the earlier photo. Otherwise the first photo replaces
     * mPhotoInfo and is previewed in the avatar image.
     */
    public void onCaptureSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            mPhotoInfo = resultList.get(0);
            File localFile = new File(mPhotoInfo.getPhotoPath());
            ImageLoaderManager.getInstance().displayImage(this, mViewAvatar, localFile, R.drawable.image_bg_default);
        }
    }

    /**
     * The failure message from the picker is shown as is, and any earlier photo is kept.
     */
    public void onCaptureFail(int requestCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    /**
     * Shows a loading dialog and fetches the class settings. In GET__PAY_INVOICE_PAGER the dialog
     * closes and the options are set at once. In MODIFY_PAY_INVOICE_PAGER the dialog stays open
     * while requestInvoiceData loads the existing application, and that request closes it.
     */
    private void getClassInfo(final String classId) {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        ClassGetParams params = new ClassGetParams();
        params.setParams(classId);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
            @Override
            public boolean onError(BaseDataResponse<ClassInfoBean> dataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<ClassInfoBean> dataResponse) {
                if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                    LoadDialogControl.getInstance().dismissDialog();
                    setInvoiceSelectType(null, dataResponse.data);
                } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                    //修改学生申请发票
                    requestInvoiceData(SignId, dataResponse.data);
                }
            }
        });
    }

    /**
     * Shows only the delivery and invoice type buttons the class allows. For example, InvMail 3
     * shows buttons 1 and 2 and hides button 3, and InvType 1 shows only the first type button. A
     * value outside the listed cases leaves that group's visibility as it was.
     */
    private void setInvoiceSelectType(PayInvoiceBean payInvoice, ClassInfoBean mClassInfoBean) {
        if (mClassInfoBean == null) {
            return;
        }
        //判断邮寄方式  1:邮寄  2：自取  3：可多选
        if (mClassInfoBean.InvMail == 1) {
            //邮寄
            mPostTypeRadiobutton1.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton2.setVisibility(View.GONE);
            mPostTypeRadiobutton3.setVisibility(View.GONE);
        } else if (mClassInfoBean.InvMail == 2) {
            //自取
            mPostTypeRadiobutton1.setVisibility(View.GONE);
            mPostTypeRadiobutton2.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton3.setVisibility(View.GONE);
        } else if (mClassInfoBean.InvMail == 3) {
            //可多选
            mPostTypeRadiobutton1.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton2.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton3.setVisibility(View.GONE);
        } else if (mClassInfoBean.InvMail == 4) {
            //无要求
            mPostTypeRadiobutton1.setVisibility(View.GONE);
            mPostTypeRadiobutton2.setVisibility(View.GONE);
            mPostTypeRadiobutton3.setVisibility(View.VISIBLE);
        }
        //判断发票类型   1：电子发票  2：普通纸质发票  3：可多选
        if (mClassInfoBean.InvType == 1) {
            //电子发票
            mTTypeRadiobutton1.setVisibility(View.VISIBLE);
            mTTypeRadiobutton2.setVisibility(View.GONE);
        } else if (mClassInfoBean.InvType == 2) {
            //普通纸质发票
            mTTypeRadiobutton1.setVisibility(View.GONE);
            mTTypeRadiobutton2.setVisibility(View.VISIBLE);
        } else if (mClassInfoBean.InvType == 3) {
            //可多选
            mTTypeRadiobutton1.setVisibility(View.VISIBLE);
            mTTypeRadiobutton2.setVisibility(View.VISIBLE);
        }
        // An empty remark hides the whole remark row; otherwise the row shows the class's remark
        // text.
        if (TextUtils.isEmpty(mClassInfoBean.InvRemark)) {
            //如果没有说明不显示此栏
            mLayoutPostTypeInvremark.setVisibility(View.GONE);
        } else {
            mLayoutPostTypeInvremark.setVisibility(View.VISIBLE);
            mPostTypeInvremarkTv.setText(mClassInfoBean.InvRemark);
        }
        // The photo label and image appear along with the paper-invoice button and are never
        // hidden here. onClick checks the visibility of that same button to decide whether a photo
        // is required.
        if (mTTypeRadiobutton2.getVisibility() == View.VISIBLE) {
            mText_Bt.setVisibility(View.VISIBLE);
            mViewAvatar.setVisibility(View.VISIBLE);
        }
        //修改重新加载数据
        if (payInvoice == null) {
            return;
        }
        // When editing, the saved choices are checked, which fires the listeners and fills
        // PostType, Ttype and Identity. A saved value with no matching case checks nothing in that
        // group.
        if (payInvoice.InvMail == 1) {
            mPostTypeRadiobutton1.setChecked(true);
        } else if (payInvoice.InvMail == 2) {
            mPostTypeRadiobutton2.setChecked(true);
        } else if (payInvoice.InvMail == 4) {
            mPostTypeRadiobutton3.setChecked(true);
        }
        if (payInvoice.InvType == 1) {
            mTTypeRadiobutton1.setChecked(true);
        } else if (payInvoice.InvType == 2) {
            mTTypeRadiobutton2.setChecked(true);
        }
        if (payInvoice.PayIdentity == 1) {
            mIdentityRadiobutton1.setChecked(true);
        } else if (payInvoice.PayIdentity == 2) {
            mIdentityRadiobutton2.setChecked(true);
        }
    }

    /**
     * Loads the saved application for SignId and fills the text fields with
     * setData(PayInvoiceBean). It then sets option visibility and checks from both beans, and
     * finally closes the dialog that getClassInfo opened.
     */
    private void requestInvoiceData(String SignId, final ClassInfoBean mClassInfoBean) {
        PayInvoiceGetParams params = new PayInvoiceGetParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), SignId);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<PayInvoiceBean>() {
            @Override
            public boolean onError(BaseDataResponse<PayInvoiceBean> dataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<PayInvoiceBean> dataResponse) {
                setData(dataResponse.data);
                setInvoiceSelectType(dataResponse.data, mClassInfoBean);
                LoadDialogControl.getInstance().dismissDialog();
            }
        });
    }


    /**
     * Both application modes send the same StuPayInvoiceOpenParams with SignId, and the mode only
     * changes the toast text. Delivery, invoice type and identity must each be chosen first. A
     * success closes the screen, while a failure keeps it open.
     */
    public void getAndModifyInvoice(String imgpath) {
        if (PostType == null) {
            ToastUtils.showShort(getString(R.string.choose_way_get));
            return;
        }
        if (Ttype == null) {
            ToastUtils.showShort(getString(R.string.select_invoice_type));
            return;
        }
        if (Identity == null) {
            ToastUtils.showShort(getString(R.string.select_apply_identity_invoice));
            return;
        }
        StuPayInvoiceOpenParams params = new StuPayInvoiceOpenParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(),
                SignId, PostType, Title, Recive, Address, PostCode, Mobile, Mobile2, Qq, Contact, Ttype,
                Identity, Nsrsbh, AddTel, BankNum, imgpath);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public boolean onError(BaseDataResponse<String> dataResponse) {
                // The error toast depends on the mode, and for an invoiceType matching neither
                // application value no toast is shown.
                if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.apply_identity_error));
                } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.modify_identity_error));
                }
                return true;
            }

            @Override
            public void onSuccess(BaseDataResponse<String> dataResponse) {
                if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.apply_identity_success));
                } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.apply_identity_success));
                }
                finish();
            }
        });
    }

}
