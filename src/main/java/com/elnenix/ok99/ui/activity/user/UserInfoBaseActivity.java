/*
 * Shows a form for completing the signed-in user's basic profile and submits it. initViewData
 * fills the form from the account's current UserInfo and loads the province, degree and title
 * choice lists. Each picker click stores the chosen item in a field that stays null until the user
 * picks. On submit, isUserInfoChange decides whether to send anything; each value comes from the
 * picked field or the typed text, falling back to the stored UserInfo. After the edit call
 * succeeds, a second call refetches the profile, caches it and closes the page, and the loading
 * dialog stays up across both calls.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.EditStuInfoParams;
import com.elnenix.ok99.module.http.params.GetStuInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.CalendarUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 完善基础信息页面
 */

@EActivity(R.layout.activity_user_info_base)
public class UserInfoBaseActivity extends BaseDrawerActivity {

    @ViewById(R.id.edit_name)
    OptionBar2 mObUserName;

    @ViewById(R.id.ob_user_sex)
    OptionBar2 mObUserSex;

    @ViewById(R.id.ob_user_birthday)
    OptionBar2 mObUserBirthday;

    @ViewById(R.id.cet_user_tel)
    ClearEditText mCetUserTel;

    @ViewById(R.id.cet_user_qq)
    ClearEditText mCetUserQq;

    @ViewById(R.id.cet_user_org)
    ClearEditText mCetUserOrg;

    @ViewById(R.id.ob_user_province)
    OptionBar2 mObUserProvince;

    @ViewById(R.id.ob_user_city)
    OptionBar2 mObUserCity;

    @ViewById(R.id.ob_user_education)
    OptionBar2 mObUserDegree;

    @ViewById(R.id.ob_user_title)
    OptionBar2 mObUserTitle;

    @ViewById(R.id.cet_user_post)
    ClearEditText mCetUserPosition;

    @ViewById(R.id.cet_user_address)
    ClearEditText mCetUserAddress;

    @ViewById(R.id.cet_user_post_code)
    ClearEditText mCetUserPostCode;

    /**
     * Sex chosen in the picker, or null until one is picked; null means the stored sex is reused
     * on submit.
     */
    private UserType mSex;
    /**
     * Birthday in the zero-padded year-month-day form built by appendDate, or null until a date is
     * set.
     */
    private String mBirthday;
    /**
     * Province and city tree read from an assets JSON file in initViewData; both the province and
     * city pickers list items from it.
     */
    private ProvinceModel mProvinceModel;
    /**
     * Province whose cities the city picker offers; it is set either by the province picker or by
     * matching the stored city id at start.
     */
    private ProvinceModel.ProvinceBean currentProvinceBean;
    /**
     * City picked in this session only; initViewData never sets it, so without a pick the submit
     * sends the stored city id.
     */
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean;

    /**
     * Choice lists for the degree and title pickers, loaded once in initViewData; the stored
     * degree code is also looked up in the degree list.
     */
    private List<UserType> mUserDegreeTypes;
    private UserType mDegreeType;
    private List<UserType> mUserTitleTypes;
    private UserType mTitleType;

    /**
     * Runs after the views are bound and needs a signed-in user; without one the page finishes at
     * once and nothing else is loaded.
     */
    @AfterViews
    void initViewData(){
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null){
            finish();
            return;
        }
        // 初始化地区数据
        mProvinceModel = AssetsUtils.getBean(this,"sheng.json",ProvinceModel.class);
        // 初始化学位类型数据
        mUserDegreeTypes = UserTypeModel.getInstance().getUserDegreeTypeList(UserInfoBaseActivity.this);
        // 初始化职称类型数据
        mUserTitleTypes = UserTypeModel.getInstance().getUserTitleTypeList(UserInfoBaseActivity.this);

        // 初始化个人信息
        if (!TextUtils.isEmpty(userInfo.getRealname())) mObUserName.setSubText(userInfo.getRealname());
        // Sex and birthday are shown as stored text, while their picker fields stay null, so an
        // untouched form resubmits the stored values.
        if (!TextUtils.isEmpty(userInfo.getSex())) mObUserSex.setSubText(userInfo.getSex());
        if (!TextUtils.isEmpty(userInfo.getBirthday())) mObUserBirthday.setSubText(userInfo.getBirthday());
        mCetUserTel.setText(userInfo.getTelephone());
        mCetUserQq.setText(userInfo.getQq());
        mCetUserOrg.setText(userInfo.getCompany());

        // 初始化地址信息
        if (!TextUtils.isEmpty(userInfo.getCityid())){
            // Scans every province for the city whose numeric id, turned into a string, equals the
            // stored city id; the labelled break leaves both loops at the first match. If nothing
            // matches, both labels keep their hints and no province is selected.
            provinceLoop:
            for (ProvinceModel.ProvinceBean provinceBean : mProvinceModel.getItems()){
                for (ProvinceModel.ProvinceBean.CitysBean cityBean : provinceBean.getCitys()){
                    if (TextUtils.equals(String.valueOf(cityBean.getId()),userInfo.getCityid())){
                        currentProvinceBean = provinceBean;
                        mObUserProvince.setSubText(provinceBean.getName());
                        mObUserCity.setSubText(cityBean.getName());
                        break provinceLoop;
                    }
                }
            }
        }

        // 初始化工作信息
        if (!TextUtils.isEmpty(userInfo.getDegree())){
            // The stored degree is a type code, so it is mapped to its display text; if no type
            // matches, degreeText stays null and is passed as is.
            String degreeText = null;
            for (UserType userType : mUserDegreeTypes){
                if (TextUtils.equals(userInfo.getDegree(),userType.getType())){
                    degreeText = userType.getDesc();
                    break;
                }
            }
            mObUserDegree.setSubText(degreeText);
        }

        // Title is shown as stored, without the lookup in the title list that degree gets.
        if (!TextUtils.isEmpty(userInfo.getTitle())) mObUserTitle.setSubText(userInfo.getTitle());
        mCetUserPosition.setText(userInfo.getPosition());
        mCetUserAddress.setText(userInfo.getAddress());
        mCetUserPostCode.setText(userInfo.getPostcode());
    }

    @Click(R.id.ob_user_sex)
    void onUserSexClick(View view){
        List<UserType> userTypes = UserTypeModel.getInstance().getUserSexList(UserInfoBaseActivity.this);
        AppDialogControl.getInstance().showPickerDialog(UserInfoBaseActivity.this, userTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType bean) {
                // Submit sends this item's description as the sex value, not its type code, which
                // matches how the stored sex is shown as plain text.
                mSex = bean;
                mObUserSex.setSubText(bean.getDesc());
            }
        });
    }

    @Click(R.id.ob_user_birthday)
    void onUserBirthdayClick(View view){
        showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based
                mBirthday = appendDate(year,month + 1,dayOfMonth);
                mObUserBirthday.setSubText(mBirthday);
            }
        });
    }

    @Click(R.id.ob_user_province)
    void onUserProvinceClick(View view){
        List<ProvinceModel.ProvinceBean> items = mProvinceModel.getItems();
        AppDialogControl.getInstance().showPickerDialog(UserInfoBaseActivity.this, items, new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean>() {
            @Override
            public void onCommit(ProvinceModel.ProvinceBean bean) {
                // Sets the province whose cities onUserCityClick will list, and puts the city hint
                // back into the city label.
                currentProvinceBean = bean;
                mObUserProvince.setSubText(bean.getName());
                mObUserCity.setSubText(getString(R.string.user_info_base_city_hint));
            }
        });
    }

    @Click(R.id.ob_user_city)
    void onUserCityClick(View view){
        // The city list comes from the current province, so a province must be known first, either
        // picked or found from the stored city id.
        if (currentProvinceBean == null){
            ToastUtils.showShort(R.string.hint_choice_province_first);
            return;
        }
        AppDialogControl.getInstance().showPickerDialog(UserInfoBaseActivity.this, currentProvinceBean.getCitys(), new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean.CitysBean>() {
            @Override
            public void onCommit(ProvinceModel.ProvinceBean.CitysBean bean) {
                currentCityBean = bean;
                mObUserCity.setSubText(bean.getName());
            }
        });
    }

    @Click(R.id.ob_user_education)
    void onUserDegreeClick(View view){
        AppDialogControl.getInstance().showPickerDialog(UserInfoBaseActivity.this, mUserDegreeTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType bean) {
                mDegreeType = bean;
                mObUserDegree.setSubText(bean.getDesc());
            }
        });
    }

    @Click(R.id.ob_user_title)
    void onUserTitleClick(View view){
        AppDialogControl.getInstance().showPickerDialog(UserInfoBaseActivity.this, mUserTitleTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType bean) {
                mTitleType = bean;
                mObUserTitle.setSubText(bean.getDesc());
            }
        });
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view){
        // Stops with a hint when nothing differs from the stored profile, so an unchanged form
        // sends no request.
        if (!isUserInfoChange()){
            ToastUtils.showLong(R.string.hint_input_info);
            return;
        }

        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        String userName = AccountManager.getInstance().getUserName();

        // A picked value wins; otherwise the stored value is reused, and sex and birthday become
        // an empty string when that is null too.
        String sex = "";
        if (mSex != null) sex = mSex.getDesc();
        else if (userInfo.getSex() != null) sex = userInfo.getSex();

        String birthday = "";
        if (mBirthday != null) birthday = mBirthday;
        else if (userInfo.getBirthday() != null) birthday = userInfo.getBirthday();

        String tel = mCetUserTel.getText().toString().trim();
        String qq = mCetUserQq.getText().toString().trim();
        String company = mCetUserOrg.getText().toString().trim();

        // City, degree and title fall back to the stored values, which may be null; degree and
        // title are sent as type codes.
        String cityId;
        if (currentCityBean != null) cityId = String.valueOf(currentCityBean.getId());
        else cityId = userInfo.getCityid();

        String degree;
        if (mDegreeType != null) degree = mDegreeType.getType();
        else degree = userInfo.getDegree();

        String title;
        if (mTitleType != null) title = mTitleType.getType();
        else title = userInfo.getTitle();

        String position = mCetUserPosition.getText().toString().trim();
        String address = mCetUserAddress.getText().toString().trim();
        String postCode = mCetUserPostCode.getText().toString().trim();

        EditStuInfoParams params = new EditStuInfoParams();
        params.setParams(userName,sex,birthday,company,tel,qq,cityId,degree,title,position,address,postCode);
        // This dialog is not dismissed on success here; requestUserInfo dismisses it after the
        // refetch, so it covers both requests.
        LoadDialogControl.getInstance().showLoadDialog(UserInfoBaseActivity.this,R.string.hint_change);
        HttpManager.getInstance().requestPost(UserInfoBaseActivity.this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                ToastUtils.showLong(response.msg);
                requestUserInfo();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Refetches the profile after a successful edit so the stored copies match the server, then
     * closes the page whether or not data came back.
     */
    private void requestUserInfo() {
        String userName = AccountManager.getInstance().getUserName();

        GetStuInfoParams params = new GetStuInfoParams();
        params.setParams(userName);

        HttpManager.getInstance().requestPost(UserInfoBaseActivity.this, params, new OnHttpCallback<UserInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UserInfo> response) {
                UserInfo userInfo = response.data;
                if (userInfo != null){
                    // Before the reply replaces both the account and cache copies, its name fields
                    // are set from a value in local shared preferences under a fixed key, empty
                    // when absent, and its user type is set to a fixed value.
                    String username = getSharedPreferences("XDY",0).getString("DL_token","");
                    userInfo.setUserName(username);
                    userInfo.setName(username);
                    userInfo.setUserTpye("1");
                    AccountManager.getInstance().setUserInfo(userInfo);
                    CacheManager.getInstance().setUserInfo(userInfo);
                }
                LoadDialogControl.getInstance().dismissDialog();
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Returns true at the first difference from the stored profile. Picker fields count only when
     * picked and different. Text fields are trimmed and compared directly, so with
     * TextUtils.equals an empty field against a null stored value counts as a change.
     */
    boolean isUserInfoChange(){
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();

        if (mSex != null && !TextUtils.equals(mSex.getDesc(),userInfo.getSex())) return true;
        if (mBirthday != null && !TextUtils.equals(mBirthday,userInfo.getBirthday())) return true;
        if (!TextUtils.equals(mCetUserTel.getText().toString().trim(),userInfo.getTelephone())) return true;
        if (!TextUtils.equals(mCetUserQq.getText().toString().trim(),userInfo.getQq())) return true;
        if (!TextUtils.equals(mCetUserOrg.getText().toString().trim(),userInfo.getCompany())) return true;

        if (currentCityBean != null && !TextUtils.equals(String.valueOf(currentCityBean.getId()),userInfo.getCityid())) return true;
        if (mDegreeType != null && !TextUtils.equals(mDegreeType.getType(),userInfo.getDegree())) return true;
        if (mTitleType != null && !TextUtils.equals(mTitleType.getType(),userInfo.getTitle())) return true;
        if (!TextUtils.equals(mCetUserPosition.getText().toString().trim(),userInfo.getPosition())) return true;

        if (!TextUtils.equals(mCetUserAddress.getText().toString().trim(),userInfo.getAddress())) return true;
        if (!TextUtils.equals(mCetUserPostCode.getText().toString().trim(),userInfo.getPostcode())) return true;

        return false;
    }

    /**
     * Opens a date picker preset from the calendar that CalendarUtils returns; the chosen date
     * goes to the given listener.
     */
    void showDatePickerDialog(DatePickerDialog.OnDateSetListener dateSetListener){
        Calendar calendar = CalendarUtils.getInstance();
        new DatePickerDialog(UserInfoBaseActivity.this
                , dateSetListener
                , CalendarUtils.getYear(calendar)
                , CalendarUtils.getMonth(calendar)
                , CalendarUtils.getDay(calendar)).show();
    }

    /**
     * Builds the date as year-month-day, padding month and day to two digits: month 3 and day 7
     * become 03 and 07, while 11 and 25 stay as they are.
     */
    private String appendDate(int year,int month,int day){
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("-");

        if (month < 10){
            builder.append("0").append(month).append("-");
        }else {
            builder.append(month).append("-");
        }

        if (day < 10){
            builder.append("0").append(day);
        }else {
            builder.append(day);
        }

        return builder.toString();
    }
}
