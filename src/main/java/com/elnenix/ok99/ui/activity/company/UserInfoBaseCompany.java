/*
 * Lets a company account edit its base profile: it fills the form from the company info held by
 * AccountManager, offers a province picker and then a city picker built from sheng.json, and posts
 * the edited fields. currentProvinceBean and currentCityBean carry the picker state from the click
 * handlers to the submit. Choosing a province clears the city, and the city picker will not open
 * until a province is set. After a successful edit the company info is fetched again and stored,
 * and only then does the activity close, so the load dialog opened at submit stays up across both
 * requests.
 */
package com.elnenix.ok99.ui.activity.company;

import android.text.TextUtils;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.EditStuInfo_Company_Params;
import com.elnenix.ok99.module.http.params.company.GetCompanyInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

// 企业基础信息编辑
@EActivity(R.layout.user_info_base_company)
public class UserInfoBaseCompany extends BaseDrawerActivity {

    /**
     * Shows the account name only; the submit takes the account from the cached info, not from
     * this bar.
     */
    @ViewById(R.id.ob_user_name)
    OptionBar2 mObUserName;
    @ViewById(R.id.ob_user_province)
    OptionBar2 mObUserProvince;
    @ViewById(R.id.ob_user_city)
    OptionBar2 mObUserCity;

    @ViewById(R.id.orgcode)
    ClearEditText mOrgcode;
    // 用户姓名
    @ViewById(R.id.edit_name)
    ClearEditText edit_name;
    // 联系人
    @ViewById(R.id.edit_contact)
    ClearEditText edit_contact;
    // 电话号码
    @ViewById(R.id.edit_telephone)
    ClearEditText edit_telephone;
    // 公司传真
    @ViewById(R.id.edit_fax)
    ClearEditText edit_fax;
    // 网站地址
    @ViewById(R.id.edit_siteurl)
    ClearEditText edit_siteurl;
    // 公司地址
    @ViewById(R.id.edit_address)
    ClearEditText edit_address;

    private UserType mTitleType;
    private UserType mDegreeType;
    private String mBirthday;
    private List<UserType> mUserTitleTypes;
    private List<UserType> mUserDegreeTypes;

    /**
     * A null city with a non-null province means no new city was picked, so the submit falls back
     * to the cached city id.
     */
    private ProvinceModel.ProvinceBean currentProvinceBean;
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean;

    /**
     * Loaded at the start of initViewData; both pickers and the initial city lookup read from it.
     */
    private ProvinceModel mProvinceModel;

    /**
     * Runs once the views are bound. Without cached company info there is nothing to edit, so the
     * activity closes before anything is loaded.
     */
    @AfterViews
    void initViewData() {
        UserInfo_Company userInfo_company = AccountManager.getInstance().getUserInfo_Company();

        if (userInfo_company == null) {
            finish();
            return;
        }

        // 省市
        mProvinceModel = AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class);

        mUserDegreeTypes = UserTypeModel.getInstance().getUserDegreeTypeList(this);
        mUserTitleTypes = UserTypeModel.getInstance().getUserTitleTypeList(this);

        mObUserName.setSubText(userInfo_company.getUserName());
        mOrgcode.setText(userInfo_company.getOrgCode());

        edit_name.setText(userInfo_company.getName());
        edit_contact.setText(userInfo_company.getContact());
        edit_telephone.setText(userInfo_company.getTelephone());
        edit_fax.setText(userInfo_company.getFax());
        edit_siteurl.setText(userInfo_company.getSiteUrl());
        edit_address.setText(userInfo_company.getAddress());

        // Finds the cached city id in every province's city list by comparing the numeric id as a
        // string, so id 101 matches "101". On a match the owning province becomes
        // currentProvinceBean, which lets the city picker open at once. currentCityBean stays
        // null, so the cached city id is kept unless another city is picked. With no match both
        // bars keep their layout text.
        if (!TextUtils.isEmpty(userInfo_company.getCityId())) {
            //sheng.json 循环寻找匹配项目
            List<ProvinceModel.ProvinceBean> pbList = mProvinceModel.getItems();
            for (ProvinceModel.ProvinceBean pbBean : pbList) {
                List<ProvinceModel.ProvinceBean.CitysBean> cbList = pbBean.getCitys();
                for (ProvinceModel.ProvinceBean.CitysBean cbBean : cbList) {
                    if (TextUtils.equals(String.valueOf(cbBean.getId()), userInfo_company.getCityId())) {
                        currentProvinceBean = pbBean;
                        mObUserProvince.setSubText(pbBean.getName());
                        mObUserCity.setSubText(cbBean.getName());
                        return;
                    }
                }
            }
        }

    }

    /**
     * Picking a province makes any earlier city choice invalid, so the city is cleared and its bar
     * is reset to the hint; the submit then asks for a new city.
     */
    @Click(R.id.ob_user_province)
    void onUserProvinceClick(View view) {
        List<ProvinceModel.ProvinceBean> items = mProvinceModel.getItems();

        AppDialogControl.getInstance().showPickerDialog(this, items, new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean>() {
            @Override
            public void onCommit(ProvinceModel.ProvinceBean provinceBean) {
                currentProvinceBean = provinceBean;
                currentCityBean = null;
                mObUserProvince.setSubText(provinceBean.getName());
                mObUserCity.setSubText(getString(R.string.user_info_base_city_hint));
            }
        });
    }

    @Click(R.id.ob_user_city)
    void onUserCityClick(View view) {
        // The city list comes from the chosen province, so without one there is nothing to show.
        if (currentProvinceBean == null) {
            ToastUtils.showShort(R.string.hint_choice_province_first);
            return;
        }

        AppDialogControl.getInstance().showPickerDialog(this, currentProvinceBean.getCitys(), new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean.CitysBean>() {
            @Override
            public void onCommit(ProvinceModel.ProvinceBean.CitysBean citysBean) {
                currentCityBean = citysBean;
                mObUserCity.setSubText(citysBean.getName());
            }
        });
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {

        UserInfo_Company cacheInfo = AccountManager.getInstance().getUserInfo_Company();

        // ====================================================================提交修改=================
        if (currentCityBean == null && currentProvinceBean != null
                && !currentProvinceBean.hasCity(cacheInfo.getCityId())) {
            ToastUtils.showShort(R.string.user_info_base_city_hint);
            return;
        }
        // The text fields are trimmed, so an entry of only spaces is sent as an empty string.
        String Account = cacheInfo.getUserName();
        String Name = edit_name.getText().toString().trim();
        String SiteUrl = edit_siteurl.getText().toString().trim();
        String Telephone = edit_telephone.getText().toString().trim();
        String Address = edit_address.getText().toString().trim();
        // Ids from the pickers take precedence; without a pick the cached ids are sent unchanged.
        String provinceId = currentProvinceBean != null ? String.valueOf(currentProvinceBean.getId()) : cacheInfo.getProvinceId();
        String cityId = currentCityBean != null ? String.valueOf(currentCityBean.getId()) : cacheInfo.getCityId();
        String Contact = edit_contact.getText().toString().trim();
        String Fax = edit_fax.getText().toString().trim();
        String OrgCode = mOrgcode.getText().toString().trim();

        EditStuInfo_Company_Params params = new EditStuInfo_Company_Params();
        params.setParams(Account, Name, SiteUrl, Telephone, Address, provinceId, cityId, Contact, Fax, OrgCode);

        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_change);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // The load dialog is left open here; requestUserInfo dismisses it once the refresh
                // finishes.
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
     * Reloads the logged-in user's company info after a successful edit so the AccountManager and
     * CacheManager copies hold the server's values. The activity finishes on either outcome, and
     * null data leaves both copies untouched.
     */
    private void requestUserInfo() {
        String userName = AccountManager.getInstance().getUserName();
        GetCompanyInfoParams params = new GetCompanyInfoParams();
        params.setParams(userName);

        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<UserInfo_Company>() {
            @Override
            public void onSuccess(BaseDataResponse<UserInfo_Company> response) {
                UserInfo_Company netInfo = response.data;

                if (netInfo != null) {
                    AccountManager.getInstance().setUserInfo_Company(netInfo);
                    CacheManager.getInstance().setUserInfo_Company(netInfo);
                }

                LoadDialogControl.getInstance().dismissDialog();
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo_Company> response) {
                LoadDialogControl.getInstance().dismissDialog();
                finish();
                return false;
            }
        });
    }

}
