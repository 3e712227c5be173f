/*
 * Loads the signed-in institution's profile from the server and shows it in read-only text views.
 * initViewData runs once the view fields are bound and posts the account's user name as the only
 * request parameter. On a response whose data is not null it stores the data in userTrainInfo and
 * calls setData. setData copies each field into its view, turns the two boolean flags into
 * localized yes/no text, and finds the province and city names for the stored city id by scanning
 * the province list parsed from an asset file.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.GetUserTrainInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.model.CityModel;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.TextViewUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 *培训机构基本资料
 *
 */
@EActivity(R.layout.activity_iuser_train_info)
public class IUserTrainInfoActivity extends BaseDrawerActivity {

    @ViewById(R.id.tv_user_name)
    TextView mUserName;// 用户名
    @ViewById(R.id.tv_user_contact)
    TextView mContact;// 联系人
    @ViewById(R.id.cet_user_phone)
    TextView mPhone;// 手机号码
    @ViewById(R.id.cet_user_tel)
    TextView mTel;// 固定电话
    @ViewById(R.id.cet_user_mail)
    TextView mEmail;// 电子邮箱
    @ViewById(R.id.cet_user_qq)
    TextView mQQ;// QQ
    @ViewById(R.id.cet_user_fax)
    TextView mFax;// 传真
    @ViewById(R.id.cet_user_address)
    TextView mAdress;// 联系地址
    @ViewById(R.id.cet_user_url)
    TextView mUrl;// 网址

    @ViewById(R.id.cet_user_sitename)
    TextView mSitename;// 机构全称
    @ViewById(R.id.layout_recipient_province)
    LinearLayout mProvince;// 省
    @ViewById(R.id.recipient_province_tv)
    TextView mRecipientProvinceTv;
    @ViewById(R.id.layout_recipient_city)
    LinearLayout mLayoutRecipientCity;// 市
    @ViewById(R.id.recipient_city_tv)
    TextView mRecipientCityTv;
    @ViewById(R.id.cet_user_sclevel)
    TextView mSclevel;// 注册讲师
    @ViewById(R.id.cet_user_clslevel)
    TextView mClslevel;// 教师人数
    @ViewById(R.id.cet_user_avlevel)
    TextView mAvlevel;// 班次数量
    @ViewById(R.id.cet_user_isselffee)
    TextView mIsselffee;// 是否收费是/否
    @ViewById(R.id.cet_user_ischeck)
    TextView mIscheck;// 是否考试机构
    @ViewById(R.id.cet_user_intro)
    TextView mIntro;// 机构简介

    String userName;

    UserTrainInfo userTrainInfo;

    /**
     * Set only when setData finds the institution's city id in the province list; otherwise they
     * keep their earlier values, null before any match.
     */
    private ProvinceModel.ProvinceBean currentProvinceBean;// 省
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean;// 市
    private String CityId;



    /**
     * Runs once after all view fields are assigned, so the response callback can safely write into
     * them.
     */
    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();

        GetUserTrainInfoParams params = new GetUserTrainInfoParams();
        params.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<UserTrainInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UserTrainInfo> response) {
                // A response with null data leaves the views as laid out, because setData is never
                // called.
                if (response.data != null) {
                    userTrainInfo = response.data;
                    setData();
                }

            }

            @Override
            public boolean onError(BaseDataResponse<UserTrainInfo> response) {
                return false;
            }
        });
    }




    @Click({R.id.layout_recipient_province, R.id.layout_recipient_city})
    void onClick(View view) {
        view.getId();
    }
    /**
     * Needs bound views; the null guard covers a call made before any response has been stored.
     */
    private void setData() {
        if (userTrainInfo == null)
            return;
        mUserName.setText(userTrainInfo.getName());
        mContact.setText(userTrainInfo.getContact());
        mPhone.setText(userTrainInfo.getMobile());
        mTel.setText(userTrainInfo.getTel());
        mEmail.setText(userTrainInfo.getEmail());
        mQQ.setText(userTrainInfo.getQq());
        mFax.setText(userTrainInfo.getFax());
        mAdress.setText(userTrainInfo.getAddress());
        mUrl.setText(userTrainInfo.getUrl());
        mSitename.setText(userTrainInfo.getSitename());
        // A true flag shows R.string.yes and a false one R.string.no, so the text follows the
        // device locale.
        mIsselffee.setText(userTrainInfo.isIsselffee() ? getString(R.string.yes) : getString(R.string.no));
        mIscheck.setText(userTrainInfo.isIscheck() ? getString(R.string.yes) : getString(R.string.no));
        // String.valueOf turns the counts into text, so setText takes a CharSequence rather than
        // an int, which TextView would read as a resource id.
        mSclevel.setText(String.valueOf(userTrainInfo.getSclevel()));
        mClslevel.setText(String.valueOf(userTrainInfo.getClslevel()));
        mAvlevel.setText(String.valueOf(userTrainInfo.getAvlevel()));
        TextViewUtils.setText(mIntro, userTrainInfo.getIntro());

        // Both asset files are parsed again on every setData call; only the province model is used
        // for the lookup below.
        ProvinceModel provinceModel = AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class);
        CityModel cityModel = AssetsUtils.getBean(this, "chengshi.json", CityModel.class);
        List<ProvinceModel.ProvinceBean> provinceBeens = provinceModel.getItems();
        cityModel.getItems();
        // The label lets break leave the outer loop too, so the first city whose id equals the
        // institution's city id wins, in file order. With no match, both location text views keep
        // their layout text and the current province and city fields stay unchanged.
        loop:
        for (ProvinceModel.ProvinceBean item : provinceBeens) {
            List<ProvinceModel.ProvinceBean.CitysBean> cityBeans = item.getCitys();
            for (ProvinceModel.ProvinceBean.CitysBean item2 : cityBeans) {
                if (item2.getId() == userTrainInfo.getCityid()) {
                    mRecipientProvinceTv.setText("" + item.getName());
                    mRecipientCityTv.setText("" + item2.getName());
                    currentProvinceBean = item;
                    currentCityBean = item2;
                    // Keeps the matched id as decimal text, for example id 25 becomes "25".
                    CityId=currentCityBean.getId()+"";
                    break loop;
                }
            }

        }
    }


}
