/*
 * Form for adding a certificate record or editing an existing one, with the mode chosen by the
 * mWatchType extra. initViewData loads the certificate type list and the province and city tree
 * from an asset file, and in edit mode fills the form from the passed mUserCer. The picker
 * handlers store their choices in mMajorType, mStartDate, mEndDate, currentProvinceBean and
 * currentCityBean, each null until the user picks. In edit mode a null there means the stored
 * value is kept. Submit validates the form and builds add or edit parameters, and
 * requestOptionUserCer posts them and closes the screen on success.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuCertParams;
import com.elnenix.ok99.module.http.params.BaseParams;
import com.elnenix.ok99.module.http.params.EditStuCertParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.CalendarUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_info_cer_edit)
public class UserInfoCerEditActivity extends BaseDrawerActivity {

    /**
     * These are the values of mWatchType. Any other value sets no title and submits through the
     * edit path.
     */
    public static final int USER_CER_TYPE_ADD = 1;//增
    public static final int USER_CER_TYPE_EDIT = 2;//改

    @ViewById(R.id.ob_user_major)
    OptionBar3 mObUserMajor;
    @ViewById(R.id.ob_user_choice_start_date)
    OptionBar3 mObChoiceStartDate;
    @ViewById(R.id.ob_user_choice_end_date)
    OptionBar3 mObChoiceEndDate;
    @ViewById(R.id.cet_cer_no)
    ClearEditText mCetCerNo;
    @ViewById(R.id.cet_cer_company)
    ClearEditText mCetCerCompany;
    @ViewById(R.id.cet_cer_company_address)
    ClearEditText mCetCerCompanyAddress;
    @ViewById(R.id.ob_user_city)
    OptionBar3 mObUserCity;
    @ViewById(R.id.ob_user_province)
    OptionBar3 mObUserProvince;

    /**
     * The mode is passed by the caller: the list screen sends edit for a row tap and add for the
     * add button.
     */
    @Extra
    int mWatchType;
    /**
     * The record being edited. The add path never reads it, and the edit path uses its stored
     * values for fields the user did not pick.
     */
    @Extra
    UserCer mUserCer;

    private List<UserType> mUserMajorTypes;//证书类型
    /**
     * Set only by the type picker, which is ignored outside add mode, so this stays null while
     * editing.
     */
    private UserType mMajorType;
    /**
     * Each date holds the picked value as year-month-day with a zero-padded month and day, and is
     * null until picked.
     */
    private String mStartDate;// 证书开始日期
    private String mEndDate;//证书结束日期
    private ProvinceModel mProvinceModel;//省
    /**
     * In edit mode this is preset from the stored city id, but currentCityBean is not, so an
     * untouched city keeps the stored id on submit.
     */
    private ProvinceModel.ProvinceBean currentProvinceBean;//省
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean;//市

    @AfterViews
    void initViewData() {
        mUserMajorTypes = UserTypeModel.getInstance().getCertTypeList(this);
        mProvinceModel = (ProvinceModel) AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class);
        if (mWatchType == USER_CER_TYPE_ADD) {
            titleBar.setTitle(R.string.user_info_cer_add);
        } else if (mWatchType == USER_CER_TYPE_EDIT) {
            titleBar.setTitle(R.string.user_info_cer_edit);
            if (mUserCer != null) {
                if (!TextUtils.isEmpty(mUserCer.getTypeName())) {
                    mObUserMajor.setSubText(mUserCer.getTypeName());
                }
                mCetCerNo.setText(mUserCer.getCertNo());
                mObChoiceStartDate.setSubText(mUserCer.getCertTime());
                mObChoiceEndDate.setSubText(mUserCer.getExpireTime());
                mCetCerCompany.setText(mUserCer.getCertCompany());
                mCetCerCompanyAddress.setText(mUserCer.getCertAddress());
                // Searches every province's cities for the stored city id, compared as a string,
                // and stops at the first match. The return ends the method because nothing follows
                // the search. If nothing matches, the province stays null and both fields are left
                // unfilled.
                if (!TextUtils.isEmpty(mUserCer.getCertCityId())) {
                    for (ProvinceModel.ProvinceBean bean : mProvinceModel.getItems()) {
                        for (ProvinceModel.ProvinceBean.CitysBean citysBean : bean.getCitys()) {
                            if (TextUtils.equals(String.valueOf(citysBean.getId()), mUserCer.getCertCityId())) {
                                currentProvinceBean = bean;
                                mObUserProvince.setSubText(bean.getName());
                                mObUserCity.setSubText(citysBean.getName());
                                return;
                            }
                        }

                    }

                }
            }
        }
    }

    @Click(R.id.ob_user_major)
    void onChoiceCertTypeClick(View view) {
        // The type cannot be changed while editing, so the tap is ignored.
        if (mWatchType != USER_CER_TYPE_ADD) return;
        AppDialogControl.getInstance().showPickerDialog(this, mUserMajorTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType userType) {
                mMajorType = userType;
                mObUserMajor.setSubText(userType.getDesc());
            }
        });
    }

    @Click(R.id.ob_user_choice_start_date)
    void onChoiceStartDateClick(View view) {
        showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added before formatting.
                mStartDate = appendDate(year, monthOfYear + 1, dayOfMonth);
                mObChoiceStartDate.setSubText(mStartDate);
            }
        });
    }

    @Click(R.id.ob_user_choice_end_date)
    void onChoiceEndDateClick(View view) {
        showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mEndDate = appendDate(year, monthOfYear + 1, dayOfMonth);
                mObChoiceEndDate.setSubText(mEndDate);
            }
        });
    }

    void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The dialog opens on the year, month and day read from the CalendarUtils calendar.
        Calendar calendar = CalendarUtils.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(this,
                onDateSetListener,
                CalendarUtils.getYear(calendar),
                CalendarUtils.getMonth(calendar),
                CalendarUtils.getDay(calendar));
        datePicker.show();
    }

    @Click(R.id.ob_user_province)
    void onUserProvinceClick(View view) {
        List<ProvinceModel.ProvinceBean> items = mProvinceModel.getItems();
        AppDialogControl.getInstance().showPickerDialog(this, items, new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean>() {
            @Override
            public void onCommit(ProvinceModel.ProvinceBean value) {
                currentProvinceBean = value;
                mObUserProvince.setSubText(value.getName());
                // A new province voids the chosen city, which belonged to the previous province.
                // The city field goes back to its hint and must be picked again.
                currentCityBean = null;
                mObUserCity.setSubText(getString(R.string.user_info_base_city_hint));
            }
        });
    }

    @Click(R.id.ob_user_city)
    void onUserCityClick(View view) {
        // Cities come from the selected province, so a province must be chosen first.
        if (currentProvinceBean == null) {
            ToastUtils.showShort(R.string.hint_choice_province_first);
            return;
        }
        AppDialogControl.getInstance().showPickerDialog(this, currentProvinceBean.getCitys(), new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean.CitysBean>() {
            @Override
            public void onCommit(ProvinceModel.ProvinceBean.CitysBean value) {
                currentCityBean = value;
                mObUserCity.setSubText(value.getName());
            }
        });
    }

    @Click(R.id.submit)
    void onSubmitClick(View view) {
        // Anything other than add mode goes through the edit path.
        if (mWatchType == USER_CER_TYPE_ADD) {
            addUserCer();
        } else {
            editUserCer();
        }
    }

    void addUserCer() {
        // Checks run in form order and stop at the first missing value, each showing its own hint.
        // The request is built only when all eight values are present.
        if (mMajorType == null) {
            ToastUtils.showLong(R.string.user_info_cer_info1_hint);
            return;
        }
        String certNo = mCetCerNo.getText().toString().trim();
        if (TextUtils.isEmpty(certNo)) {
            ToastUtils.showLong(R.string.user_info_cer_info2_hint);
            return;
        }
        if (TextUtils.isEmpty(mStartDate)) {
            ToastUtils.showLong(R.string.user_info_cer_info3_hint);
            return;
        }
        if (TextUtils.isEmpty(mEndDate)) {
            ToastUtils.showLong(R.string.user_info_cer_info4_hint);
            return;
        }
        String certCompany = mCetCerCompany.getText().toString().trim();
        if (TextUtils.isEmpty(certCompany)) {
            ToastUtils.showLong(R.string.user_info_cer_info5_hint);
            return;
        }
        String certAddress = mCetCerCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(certAddress)) {
            ToastUtils.showLong(R.string.user_info_cer_info6_hint);
            return;
        }
        if (currentProvinceBean == null) {
            ToastUtils.showLong(R.string.user_info_cer_info7_hint);
            return;
        }
        if (currentCityBean == null) {
            ToastUtils.showLong(R.string.user_info_cer_info8_hint);
            return;
        }
        String userName = AccountManager.getInstance().getUserName();
        // The user's training record id is sent along with the certificate.
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        AddStuCertParams addStuCertParams = new AddStuCertParams();
        addStuCertParams.setParams(
                userName,
                String.valueOf(userTrain.getId()),
                mMajorType.getType(),
                mMajorType.getDesc(),
                certNo,
                certCompany,
                mStartDate,
                mEndDate,
                String.valueOf(currentProvinceBean.getId()),
                String.valueOf(currentCityBean.getId()),
                certAddress
                );
        requestOptionUserCer(addStuCertParams);
    }

    void editUserCer() {
        // Nothing is sent unless some field differs from the stored record.
        if(!isCerChange()){
            ToastUtils.showLong(R.string.hint_input_info);
            return;
        }
        // A province picked without a city is rejected unless hasCity reports that the stored city
        // id belongs to it. The province preset in edit mode, with no city picked, is checked the
        // same way.
        if (currentProvinceBean != null && currentCityBean == null
                && !currentProvinceBean.hasCity(mUserCer.getCertCityId())) {
            ToastUtils.showLong(R.string.user_info_cer_info8_hint);
            return;
        }
        AccountManager.getInstance().getUserInfo();
        String userName = AccountManager.getInstance().getUserName();
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        String certNo = mCetCerNo.getText().toString().trim();
        String certCompany = mCetCerCompany.getText().toString().trim();
        // Unpicked dates and an unpicked city fall back to the stored record's values. The
        // province id has no stored fallback and is sent empty when no province is known.
        String startDate = mStartDate != null ? mStartDate : mUserCer.getCertTime();
        String endDate = mEndDate != null ? mEndDate : mUserCer.getExpireTime();
        String provinceId = currentProvinceBean != null ? String.valueOf(currentProvinceBean.getId()) : "";
        String cityId = currentCityBean != null ? String.valueOf(currentCityBean.getId()) : mUserCer.getCertCityId();
        String certAddress = mCetCerCompanyAddress.getText().toString().trim();
        EditStuCertParams addStuCertParams = new EditStuCertParams();
        // The type is not part of the edit request, and the record id identifies which certificate
        // to change.
        addStuCertParams.setParams(userName, mUserCer.getId(), String.valueOf(userTrain.getId()), certNo, certCompany,
                startDate, endDate, provinceId, cityId, certAddress);
        requestOptionUserCer(addStuCertParams);

    }

    void requestOptionUserCer(BaseParams addStuCertParams) {
        // The loading dialog is shown before posting and dismissed in both callbacks.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        HttpManager.getInstance().requestPost(this, addStuCertParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // On success the server's message is shown and the screen closes, returning to the
                // list, which reloads on resume.
                ToastUtils.showLong(response.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
    /**
     * Returns true at the first field that differs from mUserCer, and false if none differs or
     * there is no record. Picker fields count only once picked, while the three text fields are
     * always compared after trimming. For example, editing only the address returns true at the
     * address check.
     */
    boolean isCerChange(){
        if (mUserCer != null) {
            if (mMajorType != null) {
                // Compares the picked type code with the stored type id.
                if (!TextUtils.equals(mMajorType.getType(), mUserCer.getTypeId()))
                    return true;
            }
            if (!TextUtils.equals(mCetCerNo.getText().toString().trim(), mUserCer.getCertNo()))
                return true;
            // 证书开始日期
            if (mStartDate != null) {
                if (!TextUtils.equals(mStartDate, mUserCer.getCertTime()))
                    return true;
            }
            // 证书结束日期
            if (mEndDate != null) {
                if (!TextUtils.equals(mEndDate, mUserCer.getExpireTime()))
                    return true;
            }
            //证书生成公司
            if (!TextUtils.equals(mCetCerCompany.getText().toString().trim(), mUserCer.getCertCompany()))
                return true;
            //证书地址
            if (!TextUtils.equals(mCetCerCompanyAddress.getText().toString().trim(), mUserCer.getCertAddress()))
                return true;
            // The city is compared only if one was picked, and the province is never compared, so
            // a province change alone does not count as a change.
            if (currentCityBean != null) {
                if (!TextUtils.equals(String.valueOf(currentCityBean.getId()), mUserCer.getCertCityId()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Pads month and day to two digits, so month 3 and day 15 become "-03-15" after the year.
     */
    private String appendDate(int y, int m, int d) {
        StringBuilder sb = new StringBuilder();
        sb.append(y);
        sb.append("-");
        if (m >= 10) {
            sb.append(m);
        } else {
            sb.append(0);
            sb.append(m);
        }
        sb.append("-");
        if (d >= 10) {
            sb.append(d);
        } else {
            sb.append(0);
            sb.append(d);
        }
        return sb.toString();
    }

    @Override
    public float provideHomeMarginBottom() {
        return 100f;
    }

}
