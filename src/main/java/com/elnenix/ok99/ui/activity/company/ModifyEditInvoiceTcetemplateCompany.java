/*
 * Drives one form for company invoice details in four modes chosen by the invoiceType extra:
 * editing an existing template, adding a template, applying for an invoice, or changing an applied
 * invoice. In the two template modes the form is prefilled from the template extra or from a
 * template picked in the selector screen, and a province, city and district must be picked from
 * bundled asset lists. In the two pay-invoice modes class settings are fetched by ClassId to
 * decide which delivery and type choices show. In the change mode the existing invoice is then
 * fetched by SignId to prefill text and selections. On submit, commitData copies every field into
 * string fields, validates them in order and sends one of three POST requests. When the loaded
 * invoice's InvMail is 2, submit first compresses and uploads a picked photo and passes the
 * returned path into commitData.
 */
package com.elnenix.ok99.ui.activity.company;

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
import com.elnenix.ok99.ui.activity.invoice.SelectInvoiceTcetemplateActivity_;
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

@EActivity(R.layout.modify_edit_invoice_tcetemplate_company)
public class ModifyEditInvoiceTcetemplateCompany extends BaseDrawerActivity {

    /**
     * Bound to the same id that onClick handles as the submit action.
     */
    @ViewById(R.id.commit_tv)
    TextView mCommitTv;

    /**
     * Template shown and edited in MODIFY_PAGER mode; onActivityResult replaces it with a template
     * picked in the selector, and modifyInvoiceTemp sends its id, default flag and enabled flag.
     */
    @Extra
    InvoiceTcetemplateBean mInvoiceTcetemplateBean;
    /**
     * 修改
     */
    public static final String MODIFY_PAGER = "modify_pager";

    /**
     * 编辑
     */
    public static final String EDIT_PAGER = "edit_pager";

    /**
     * Must match one of the four page constants: it sets the title and visible sections in
     * initViewData and picks the request in commitData. A value that matches none of them passes
     * validation but sends no request.
     */
    @Extra
    String invoiceType;


    /**
     * 获取发票信息
     */
    public static final String GET__PAY_INVOICE_PAGER = "get__pay_invoice_pager";

    /**
     * 修改发票信息
     */
    public static final String MODIFY_PAY_INVOICE_PAGER = "modify_pay_invoice_pager";

    /**
     * signid
     */
    @Extra
    String SignId;
    /**
     * Used only by the two pay-invoice modes to fetch class settings; SignId above names the
     * invoice record that is loaded in the change mode and sent in both pay-invoice modes.
     */
    @Extra
    String ClassId;


    /**
     * Shows the title of the template last returned by the selector screen.
     */
    @ViewById(R.id.select_invoice_head_tv)
    TextView mSelectInvoiceHeadTv;

    @ViewById(R.id.invoice_head_et)
    EditText mInvoiceHeadEt;

    @ViewById(R.id.taxpayers_num_et)
    EditText mTaxpayersNumEt;

    @ViewById(R.id.address_phone_er)
    EditText mAddressPhoneEr;

    @ViewById(R.id.bank_er)
    EditText mBankEr;

    @ViewById(R.id.recipient_et)
    EditText mRecipientEt;

    @ViewById(R.id.recipient_province_tv)
    TextView mRecipientProvinceTv;

    @ViewById(R.id.recipient_city_tv)
    TextView mRecipientCityTv;

    @ViewById(R.id.recipient_county_tv)
    TextView mRecipientCountyTv;

    @ViewById(R.id.recipient_address_et)
    EditText mRecipientAddressEt;

    @ViewById(R.id.zip_code_et)
    EditText mZipCodeEt;

    @ViewById(R.id.recipient_phone_et)
    EditText mRecipientPhoneEt;

    @ViewById(R.id.recipient_standby_phone_et)
    EditText mRecipientStandbyPhoneEt;

    /**
     * Required only in the template modes; the pay-invoice request does not carry it, and
     * setData(PayInvoiceBean) clears it.
     */
    @ViewById(R.id.fixed_telephone_et)
    EditText mFixedTelephoneEt;

    @ViewById(R.id.contact_qq_et)
    EditText mContactQqEt;

    @ViewById(R.id.contact_et)
    EditText mContactEt;


    // 选择的省对象
    private ProvinceModel.ProvinceBean currentProvinceBean;
    // 选择的市对象
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean;


    /**
     * The province and county rows take the clicks, while the city picker opens from its text view
     * instead of its row.
     */
    @ViewById(R.id.layout_recipient_province)
    LinearLayout mLayoutRecipientProvince;

    @ViewById(R.id.layout_recipient_city)
    LinearLayout mLayoutRecipientCity;

    @ViewById(R.id.layout_recipient_county)
    LinearLayout mLayoutRecipientCounty;


    /**
     * Holds the delivery, invoice type and identity choices; only the two pay-invoice modes make
     * it visible.
     */
    @ViewById(R.id.layout_raidogroup)
    View mLayoutRaidogroup;

    /**
     * Which of its three buttons are visible depends on the class setting InvMail, see
     * setInvoiceSelectType.
     */
    @ViewById(R.id.post_type_radiogroup)
    RadioGroup mPostTypeRadiogroup;

    @ViewById(R.id.post_type_radiobutton1)
    RadioButton mPostTypeRadiobutton1;

    @ViewById(R.id.post_type_radiobutton2)
    RadioButton mPostTypeRadiobutton2;

    @ViewById(R.id.post_type_radiobutton3)
    RadioButton mPostTypeRadiobutton3;

    /**
     * Hidden when the class has no InvRemark text.
     */
    @ViewById(R.id.layout_post_type_invremark)
    View mLayoutPostTypeInvremark;

    @ViewById(R.id.post_type_invremark_tv)
    TextView mPostTypeInvremarkTv;

    @ViewById(R.id.t_type_radiogroup)
    RadioGroup mTTypeRadiogroup;

    @ViewById(R.id.t_type_radiobutton1)
    RadioButton mTTypeRadiobutton1;

    @ViewById(R.id.t_type_radiobutton2)
    RadioButton mTTypeRadiobutton2;

    @ViewById(R.id.identity_radiogroup)
    RadioGroup mIdentityRadiogroup;

    @ViewById(R.id.identity_radiobutton1)
    RadioButton mIdentityRadiobutton1;

    @ViewById(R.id.identity_radiobutton2)
    RadioButton mIdentityRadiobutton2;

    /**
     * Copied from the loaded invoice's InvMail in setInvoiceSelectType; the value 2 makes submit
     * demand a photo upload first. It stays 0 in the other modes, and checking a delivery button
     * by hand does not change it, so those submits go straight to commitData("").
     */
    int PD_XS;

    /**
     * Runs once the views are bound: sets the title and shows or hides the choice section for the
     * current mode, prefills from the template extra in MODIFY_PAGER mode, and starts the
     * class-info request in the pay-invoice modes.
     */
    @AfterViews
    void initViewData() {
        if (!TextUtils.isEmpty(invoiceType)) {
            if (invoiceType.equals(MODIFY_PAGER)) {
                titleBar.setTitle(getString(R.string.modify_template));
                mLayoutRaidogroup.setVisibility(View.GONE);

                // Fills text and region fields from the template extra, so CityId and Did are
                // ready if the user submits without touching the pickers.
                setData();

            } else if (invoiceType.equals(EDIT_PAGER)) {
                titleBar.setTitle(getString(R.string.add_template));
                mLayoutRaidogroup.setVisibility(View.GONE);
            } else if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                titleBar.setTitle(getString(R.string.apply_invoices));
                mLayoutRaidogroup.setVisibility(View.VISIBLE);
                // Applying only needs the class settings; nothing is prefilled.
                getClassInfo(ClassId);
            } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                titleBar.setTitle(getString(R.string.modify_invoices));
                mLayoutRaidogroup.setVisibility(View.VISIBLE);
                // The class-info callback chains on to requestInvoiceData, so the existing invoice
                // loads after the class settings.
                getClassInfo(ClassId);
            }
        }

        // Listeners are attached in every mode; setChecked calls made later in
        // setInvoiceSelectType fire them, which is how preselected buttons reach PostType, Ttype
        // and Identity.
        setRadioGroup();
    }

    /**
     * Stay null until a radio button is checked, by the user or by setInvoiceSelectType;
     * getAndModifyInvoice refuses to submit while any of them is null.
     */
    String PostType = null, Ttype = null, Identity = null;

    /**
     * 设置单选框
     */
    private void setRadioGroup() {
        // Maps buttons to submitted codes: button1 gives "1", button2 gives "2", button3 gives
        // "4", the same codes setInvoiceSelectType reads from InvMail when it preselects a button.
        mPostTypeRadiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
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
                        }
                    }
                });

        // button1 gives Ttype "1" and button2 gives "2", matching the InvType codes used to
        // preselect them.
        mTTypeRadiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.t_type_radiobutton1:
                                Ttype = "1";
                                break;
                            case R.id.t_type_radiobutton2:
                                Ttype = "2";
                                break;
                        }

                    }
                });


        // button1 gives Identity "1" and button2 gives "2", matching the PayIdentity codes used to
        // preselect them.
        mIdentityRadiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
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


    /**
     * Handles the result of the selector screen started with request code 108 in onClick; a
     * cancelled result, missing intent data or a missing template leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 108) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }

                // Replacing the field means a later modifyInvoiceTemp sends the picked template's
                // id and flags, not those of the template the page opened with.
                mInvoiceTcetemplateBean = (InvoiceTcetemplateBean) data.getSerializableExtra("invoice_tcetemplate_bean");
                if (mInvoiceTcetemplateBean == null) {
                    return;
                }

                // Appending "" makes a null title display as the text null instead of throwing.
                mSelectInvoiceHeadTv.setText(mInvoiceTcetemplateBean.getTitle() + "");

                setData();
            }
        }
    }

    /**
     * Fills the text fields from a fetched invoice. The region fields are left alone because the
     * pay-invoice submit path never checks CityId or Did, and a null bean changes nothing.
     */
    private void setData(PayInvoiceBean bean) {
        if (bean == null) {
            return;
        }

        mInvoiceHeadEt.setText(bean.getInvTitle() + "");
        mTaxpayersNumEt.setText(bean.getInvNSRSBH() + "");
        mAddressPhoneEr.setText(bean.getInvAddTel() + "");
        mBankEr.setText(bean.getInvBankNum() + "");
        mRecipientEt.setText(bean.getInvRecive() + "");
        mRecipientAddressEt.setText(bean.getInvAddress() + "");
        mZipCodeEt.setText(bean.getPostCode() + "");
        mRecipientPhoneEt.setText(bean.getMobile() + "");
        mRecipientStandbyPhoneEt.setText(bean.getMobile2() + "");
        // The fetched invoice supplies no fixed telephone, so any earlier text is cleared.
        mFixedTelephoneEt.setText("");
        mContactQqEt.setText(bean.getQQ() + "");
        mContactEt.setText(bean.getContact() + "");
    }

    /**
     * Fills the text fields from the current template, then rebuilds the region state from the two
     * asset lists. It searches every province's cities for the template's city id, sets province
     * and city text, the current beans and CityId, then finds the matching city entry by cid and,
     * within its districts, the template's district id to set county text and Did. If no city
     * matches, the region text and CityId and Did keep their old values.
     */
    private void setData() {
        if (mInvoiceTcetemplateBean == null) {
            return;
        }

        mInvoiceHeadEt.setText(mInvoiceTcetemplateBean.getTitle() + "");
        mTaxpayersNumEt.setText(mInvoiceTcetemplateBean.getInvNSRSBH() + "");
        mAddressPhoneEr.setText(mInvoiceTcetemplateBean.getInvAddTel() + "");
        mBankEr.setText(mInvoiceTcetemplateBean.getInvBankNum() + "");
        mRecipientEt.setText(mInvoiceTcetemplateBean.getRecive() + "");
        mRecipientAddressEt.setText(mInvoiceTcetemplateBean.getAddress() + "");
        mZipCodeEt.setText(mInvoiceTcetemplateBean.getPostCode() + "");
        mRecipientPhoneEt.setText(mInvoiceTcetemplateBean.getMobile() + "");
        mRecipientStandbyPhoneEt.setText(mInvoiceTcetemplateBean.getMobile2() + "");
        mFixedTelephoneEt.setText(mInvoiceTcetemplateBean.getTelephone() + "");
        mContactQqEt.setText(mInvoiceTcetemplateBean.getQQ() + "");
        mContactEt.setText(mInvoiceTcetemplateBean.getContact() + "");

        //加载省份信息
        ProvinceModel provinceList = AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class);
        //加载市区信息
        CityModel cityModel = AssetsUtils.getBean(this, "chengshi.json", CityModel.class);

        List<ProvinceModel.ProvinceBean> provinceBeanList = provinceList.getItems();
        List<CityModel.CityBean> cityBeanList = cityModel.getItems();
        for (ProvinceModel.ProvinceBean province : provinceBeanList) {
            List<ProvinceModel.ProvinceBean.CitysBean> citysBeen = province.getCitys();
            for (ProvinceModel.ProvinceBean.CitysBean citysBean : citysBeen) {
                // Both ids are turned into strings before comparing, so the match works whatever
                // numeric types the two beans use; for example city id 110 and template city id
                // 110 both become "110".
                if (TextUtils.equals(String.valueOf(citysBean.getId()), String.valueOf(mInvoiceTcetemplateBean.getCityId()))) {
                    mRecipientProvinceTv.setText(province.getName() + "");
                    mRecipientCityTv.setText(citysBean.getName() + "");
                    currentProvinceBean = province;
                    currentCityBean = citysBean;
                    // CityId is set before the district search, so a district that is not found
                    // leaves the city chosen but Did unchanged, and commitData may then stop at
                    // the county check.
                    CityId = citysBean.getId() + "";

                    for (CityModel.CityBean cityBean : cityBeanList) {
                        if (citysBean.getId() == cityBean.getCid()) {
                            List<CityModel.CityBean.DistrictsBean> districtsBean = cityBean.getDistricts();
                            for (CityModel.CityBean.DistrictsBean districts : districtsBean) {
                                if (districts.getId() == mInvoiceTcetemplateBean.getDistrictId()) {
                                    mRecipientCountyTv.setText(districts.getName());
                                    Did = districts.getId() + "";
                                    // Leaves only the district loop; the outer loop keeps scanning
                                    // the remaining city entries.
                                    break;
                                }
                            }
                        }
                    }
                    // Ends the whole search at the first matching city, so later provinces are
                    // never examined.
                    return;
                }
            }
        }

    }


    /**
     * Handles the template selector row, submit, and the three address pickers; the photo button
     * has its own handler below.
     */
    @Click({R.id.layout_select_template, R.id.commit_tv,
            R.id.recipient_city_tv, R.id.layout_recipient_province, R.id.layout_recipient_county
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select_template:
                //选择发票抬头
                SelectInvoiceTcetemplateActivity_.intent(this).startForResult(108);
                //Activity开启动画：从底部进入
                overridePendingTransition(R.anim.bottom_in, R.anim.fade_out_act);
                break;
            case R.id.commit_tv:
                //提交
                if (PD_XS == 2) {
                    if (mPhotoInfo == null) {
                        ToastUtils.showLong(R.string.user_info_select_photo);
                        return;
                    }
                    LoadDialogControl.getInstance().showLoadDialog(ModifyEditInvoiceTcetemplateCompany.this, R.string.hint_upload);
                    handlePhotoToUpload(new File(mPhotoInfo.getPhotoPath()));
                } else {
                    // Without a photo an empty image path is passed, and commitData runs
                    // validation at once.
                    commitData("");
                }

                break;
            case R.id.recipient_city_tv:
                //地址所属市
                if (currentProvinceBean == null) {
                    ToastUtils.showShort(R.string.hint_choice_province_first);
                    return;
                }
                AppDialogControl.getInstance().showPickerDialog(this, currentProvinceBean.getCitys(), new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean.CitysBean>() {
                    @Override
                    public void onCommit(ProvinceModel.ProvinceBean.CitysBean bean) {
                        mRecipientCityTv.setText(bean.getName());
                        // A new city invalidates the district, so the county text and Did are
                        // cleared and must be picked again.
                        mRecipientCountyTv.setText("");
                        currentCityBean = bean;
                        CityId = bean.getId() + "";
                        Did = null;
                    }
                });
                break;
            case R.id.layout_recipient_province:
                //地址所属省
                ProvinceModel provinceList = AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class);
                List<ProvinceModel.ProvinceBean> provinceBeanList = provinceList.getItems();

                AppDialogControl.getInstance().showPickerDialog(this, provinceBeanList, new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean>() {
                    @Override
                    public void onCommit(ProvinceModel.ProvinceBean bean) {
                        mRecipientProvinceTv.setText(bean.getName());
                        // Changing province clears city and district text, both current beans and
                        // both ids, keeping the three levels consistent.
                        mRecipientCityTv.setText("");
                        mRecipientCountyTv.setText("");
                        currentProvinceBean = bean;
                        currentCityBean = null;
                        CityId = null;
                        Did = null;
                    }
                });
                break;
            case R.id.layout_recipient_county:
                //地址所属县

                if (currentCityBean == null) {
                    // Shows the same hint as the city picker when no city has been chosen yet.
                    ToastUtils.showShort(R.string.hint_choice_province_first);
                    return;
                }

                CityModel cityModel = AssetsUtils.getBean(this, "chengshi.json", CityModel.class);
                List<CityModel.CityBean> cityBeenList = cityModel.getItems();

                List<CityModel.CityBean.DistrictsBean> lastList = null;
                // Finds the district list whose cid equals the chosen city's id; the loop does not
                // stop, so with several matches the last one wins, and with none the click does
                // nothing.
                for (CityModel.CityBean bean : cityBeenList) {
                    if (currentCityBean.getId() == bean.getCid()) {
                        lastList = bean.getDistricts();
                    }
                }
                if (lastList == null) {
                    return;
                }
                AppDialogControl.getInstance().showPickerDialog(this, lastList, new BottomPickerDialog.OnCommitListener<CityModel.CityBean.DistrictsBean>() {
                    @Override
                    public void onCommit(CityModel.CityBean.DistrictsBean bean) {
                        mRecipientCountyTv.setText(bean.getName());
                        Did = bean.getId() + "";
                    }
                });
                break;
        }
    }

    /**
     * Compresses the picked photo through ImageModel. The upload starts only on successful
     * compression; an error closes the loading dialog and says so.
     */
    void handlePhotoToUpload(File file) {
        new ImageModel().compressImageWithLuban100KB(this, file, new OnCompressListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Hands on the compressed file, not the original photo.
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
        String fileBase64 = new ImageModel().getFileBase64(file);

        ImgUploadParams params = new ImgUploadParams();
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), "7", fileBase64);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ImageUpload>() {
            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> response) {
                if (response.data != null) {
                    // The dialog is closed before commitData, since validation may stop without
                    // ever sending a request.
                    LoadDialogControl.getInstance().dismissDialog();
                    String imgUrl = response.data.getFilepath();
                    commitData(imgUrl);
                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                    ToastUtils.showLong(response.msg);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImageUpload> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Copies every text field, trimmed, into the string fields, then checks them in a fixed order
     * and shows the hint for the first empty one. Both mobile numbers are required and must also
     * pass CheckInputModel. The pay-invoice modes leave before the city, district and fixed
     * telephone checks; the template modes must pass those too before modifyInvoiceTemp or
     * addInvoiceTemp runs.
     */
    private void commitData(String imgUrl) {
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

        // Checks run in display order, so only the first missing field is reported on each press.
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
        // A failed format check stops here without a toast of its own from this method.
        if (!CheckInputModel.getInstance().checkMobileInput(Mobile)) {
            return;
        }
        if (TextUtils.isEmpty(Mobile2)) {
            // The backup mobile shares the main mobile's hint.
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

        // The pay-invoice request carries no city, district or fixed telephone, so those checks
        // apply only to templates; the image path is used only on this route.
        if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {

            getAndModifyInvoice(imgUrl);
            return;
        } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {

            getAndModifyInvoice(imgUrl);
            return;
        }

        // CityId and Did come from the pickers or from setData(), not from any text field.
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


        // Edits go to the existing template by id; EDIT_PAGER creates a new one.
        if (invoiceType.equals(MODIFY_PAGER)) {
            modifyInvoiceTemp();
        } else if (invoiceType.equals(EDIT_PAGER)) {
            addInvoiceTemp();
        }
    }


    /**
     * Written by commitData just before a request and read by the request builders; they keep the
     * last attempt's values until the next submit.
     */
    private String Title, Nsrsbh, AddTel, BankNum, Recive, Address, PostCode, Mobile, Mobile2,
            Telephone, Qq, Contact;
    /**
     * CityId and Did are set by the pickers or setData() and cleared when a higher level changes;
     * the last three are set only inside the template request builders.
     */
    private String CityId, Did, IsEnabled, InvType, IsDefault;

    /**
     * Keeps the template's default and enabled state, sent as "1" or "0", fixes the invoice type
     * at "2", and posts every field together with the template id.
     */
    private void modifyInvoiceTemp() {
        if (mInvoiceTcetemplateBean.isDefault()) {
            IsDefault = "1";
        } else {
            IsDefault = "0";
        }
        InvType = "2";

        // Overwritten just below by the template's own flag.
        IsEnabled = "1";
        if (mInvoiceTcetemplateBean.isEnabled()) {
            IsEnabled = "1";
        } else {
            IsEnabled = "0";
        }


        EditInvoiceTempParams params = new EditInvoiceTempParams();
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), InvType, mInvoiceTcetemplateBean.getId() + "", Address, CityId, Did, Contact,
                IsEnabled, Mobile, Mobile2, PostCode, Qq, Recive, Telephone, Title, Nsrsbh, AddTel, BankNum, IsDefault);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                ToastUtils.showShort(getString(R.string.modify_template_success));
                // The page closes only after the server accepts the change; on error the form
                // stays open for another try.
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<String> response) {
                ToastUtils.showShort(getString(R.string.modify_template_error));
                return false;
            }
        });
    }

    /**
     * A new template is always sent as default and enabled with invoice type "2"; no template id
     * is sent.
     */
    private void addInvoiceTemp() {
        IsDefault = "1";
        InvType = "2";
        IsEnabled = "1";

        AddInvoiceTempParams params = new AddInvoiceTempParams();
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), InvType, Address, CityId, Did, Contact,
                IsEnabled, Mobile, Mobile2, PostCode, Qq, Recive, Telephone, Title, Nsrsbh, AddTel, BankNum, IsDefault);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                ToastUtils.showShort(getString(R.string.create_template_success));
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<String> response) {
                ToastUtils.showShort(getString(R.string.create_template_error));
                return false;
            }
        });
    }

    ///////////////////////////上传与之相关的图片////////////////
    @ViewById(R.id.iv_account_avatar)
    ImageView mViewAvatar;

    /**
     * Built in the constructor so it exists before the photo dialog can open the camera or
     * gallery.
     */
    GalleryFinal.OnHanlderResultCallback callback;

    /**
     * Forwards the photo picker's results to onCaptureSuccess and onCaptureFail.
     */
    public ModifyEditInvoiceTcetemplateCompany() {
        callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                onCaptureSuccess(reqeustCode, resultList);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                onCaptureFail(requestCode, errorMsg);
            }
        };
    }

    private PhotoInfo mPhotoInfo;

    /**
     * Dialog position 0 opens the camera and 1 opens single-photo gallery selection, both with the
     * config from FaultFunctionConfig; any other position only closes the dialog.
     */
    @Click(R.id.iv_shape_avatar_choice)
    void onChoiceAvatarClick(View v) {
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.cancel();

                FunctionConfig config = FaultFunctionConfig.buildFaultConfig();
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(config, callback);
                        break;
                    case 1:
                        GallerFinalManager.getInstance().openGallerySingle(config, callback);
                        break;
                }
            }
        });
    }

    /**
     * Keeps only the first returned photo, replacing any earlier choice, and previews it; a null
     * or empty list keeps the previous photo.
     */
    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            mPhotoInfo = resultList.get(0);

            File file = new File(mPhotoInfo.getPhotoPath());
            ImageLoaderManager.getInstance().displayImage(this, mViewAvatar, file, R.drawable.image_bg_default);
        }
    }

    public void onCaptureFail(int requestCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    /**
     * Shows a loading dialog and fetches the class by id. In GET__PAY_INVOICE_PAGER mode success
     * closes the dialog and sets up the choices with no invoice; in MODIFY_PAY_INVOICE_PAGER mode
     * the dialog stays open while requestInvoiceData runs, and that method closes it. An error
     * closes it in both modes.
     */
    private void getClassInfo(String classId) {
        LoadDialogControl.getInstance().showLoadDialog(ModifyEditInvoiceTcetemplateCompany.this, R.string.hint_handle);

        ClassGetParams params = new ClassGetParams();
        params.setParams(classId);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ClassInfoBean> response) {
                if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                    LoadDialogControl.getInstance().dismissDialog();
                    setInvoiceSelectType(null, response.data);
                } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                    requestInvoiceData(SignId, response.data);
                }


            }

            @Override
            public boolean onError(BaseDataResponse<ClassInfoBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Shows the choices the class allows, then preselects those of a loaded invoice. InvMail 1
     * shows only button1, 2 only button2, 3 buttons 1 and 2, and 4 only button3; InvType 1, 2 and
     * 3 do the same for the two type buttons; other values leave visibility unchanged. With a null
     * bean it stops after the remark row.
     */
    private void setInvoiceSelectType(PayInvoiceBean bean, ClassInfoBean classInfoBean) {
        if (classInfoBean == null) {
            return;
        }
        if (classInfoBean.InvMail == 1) {
            mPostTypeRadiobutton1.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton2.setVisibility(View.GONE);
            mPostTypeRadiobutton3.setVisibility(View.GONE);
        } else if (classInfoBean.InvMail == 2) {
            mPostTypeRadiobutton1.setVisibility(View.GONE);
            mPostTypeRadiobutton2.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton3.setVisibility(View.GONE);
        } else if (classInfoBean.InvMail == 3) {
            mPostTypeRadiobutton1.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton2.setVisibility(View.VISIBLE);
            mPostTypeRadiobutton3.setVisibility(View.GONE);
        } else if (classInfoBean.InvMail == 4) {
            mPostTypeRadiobutton1.setVisibility(View.GONE);
            mPostTypeRadiobutton2.setVisibility(View.GONE);
            mPostTypeRadiobutton3.setVisibility(View.VISIBLE);
        }


        if (classInfoBean.InvType == 1) {
            mTTypeRadiobutton1.setVisibility(View.VISIBLE);
            mTTypeRadiobutton2.setVisibility(View.GONE);
        } else if (classInfoBean.InvType == 2) {
            mTTypeRadiobutton1.setVisibility(View.GONE);
            mTTypeRadiobutton2.setVisibility(View.VISIBLE);
        } else if (classInfoBean.InvType == 3) {
            mTTypeRadiobutton1.setVisibility(View.VISIBLE);
            mTTypeRadiobutton2.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(classInfoBean.InvRemark)) {
            mLayoutPostTypeInvremark.setVisibility(View.GONE);
        } else {
            mLayoutPostTypeInvremark.setVisibility(View.VISIBLE);
            mPostTypeInvremarkTv.setText(classInfoBean.InvRemark);
        }

        // Checking the buttons below fires the listeners from setRadioGroup; for example
        // bean.InvMail 4 checks button3, which sets PostType to "4".
        if (bean == null) {
            return;
        }

        if (bean.InvMail == 1) {
            mPostTypeRadiobutton1.setChecked(true);
        } else if (bean.InvMail == 2) {
            mPostTypeRadiobutton2.setChecked(true);
        } else if (bean.InvMail == 4) {
            mPostTypeRadiobutton3.setChecked(true);
        }

        if (bean.InvType == 1) {
            mTTypeRadiobutton1.setChecked(true);
        } else if (bean.InvType == 2) {
            mTTypeRadiobutton2.setChecked(true);
        }

        //设置身份
        if (bean.PayIdentity == 1) {
            mIdentityRadiobutton1.setChecked(true);
        } else if (bean.PayIdentity == 2) {
            mIdentityRadiobutton2.setChecked(true);
        }

        // Only an invoice with InvMail 2 reveals the photo label and image, and the same value
        // makes submit require a photo.
        PD_XS = bean.InvMail;
        if (bean.InvMail == 2) {
            mText_Bt.setVisibility(View.VISIBLE);
            mViewAvatar.setVisibility(View.VISIBLE);
        }

    }

    @ViewById(R.id.text_bt)
    TextView mText_Bt;


    /**
     * Fetches the existing invoice by sign id for the company user, fills the text fields, then
     * sets choice visibility and preselection from the class settings passed in. The loading
     * dialog opened by getClassInfo is closed here on both success and error.
     */
    private void requestInvoiceData(String signId, ClassInfoBean mClassInfoBean) {
        PayInvoiceGetParams params = new PayInvoiceGetParams();
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), signId);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<PayInvoiceBean>() {
            @Override
            public void onSuccess(BaseDataResponse<PayInvoiceBean> response) {
                setData(response.data);

                setInvoiceSelectType(response.data, mClassInfoBean);

                LoadDialogControl.getInstance().dismissDialog();
            }

            @Override
            public boolean onError(BaseDataResponse<PayInvoiceBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Requires a delivery way, an invoice type and an identity to be chosen, then posts the sign
     * id, those three codes, the validated text fields and the image path, which is empty when no
     * upload was needed. Both modes show the same success text and close the page; on error they
     * show different texts.
     */
    public void getAndModifyInvoice(String imgUrl) {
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
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), SignId, PostType, Title,
                Recive, Address, PostCode, Mobile, Mobile2, Qq, Contact, Ttype, Identity, Nsrsbh, AddTel, BankNum, imgUrl);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.apply_identity_success));
                } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.apply_identity_success));
                }

                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<String> response) {
                if (invoiceType.equals(GET__PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.apply_identity_error));
                } else if (invoiceType.equals(MODIFY_PAY_INVOICE_PAGER)) {
                    ToastUtils.showShort(getString(R.string.modify_identity_error));
                }

                return true;
            }
        });
    }

}
