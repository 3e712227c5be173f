/*
 * Shows one company's details from the CompanyListBean that the company list passes as an intent
 * extra, filling each text view from the bean and loading its logo.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.CompanyListBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_companylist_datails)
public class CompanyListDatailsActivity extends BaseDrawerActivity {

    @ViewById(R.id.iv_companylist_logo)
    ImageView iv_companylist_logo;

    @ViewById(R.id.tv_company_name)
    TextView tv_company_name;

    @ViewById(R.id.tv_company_contact)
    TextView tv_company_contact;

    @ViewById(R.id.tv_company_orgcode)
    TextView tv_company_orgcode;

    @ViewById(R.id.tv_company_regtime)
    TextView tv_company_regtime;

    @ViewById(R.id.tv_company_email)
    TextView tv_company_email;

    @ViewById(R.id.tv_company_mobile)
    TextView tv_company_mobile;

    @ViewById(R.id.tv_company_telephone)
    TextView tv_company_telephone;

    @ViewById(R.id.tv_company_fax)
    TextView tv_company_fax;

    @ViewById(R.id.tv_company_url)
    TextView tv_company_url;

    @ViewById(R.id.tv_login_name)
    TextView tv_login_name;

    @ViewById(R.id.tv_company_stucount)
    TextView tv_company_stucount;


    CompanyListBean companyListBean;

    @AfterViews
    void initViewData(){
        // Precondition: the caller supplies the "CompanyListBean" extra, as the list's item click
        // does, because every line below dereferences it.
        companyListBean = (CompanyListBean)  getIntent().getSerializableExtra("CompanyListBean");
        // A null or empty logo skips the loader and keeps the layout's image; otherwise the logo
        // is loaded with R.drawable.image_head_default passed along.
        if (!TextUtils.isEmpty(companyListBean.getLogo())){
            ImageLoaderManager.getInstance().displayImage(this,iv_companylist_logo,companyListBean.getLogo(),R.drawable.image_head_default);
        }

        tv_company_name.setText(companyListBean.getCompanyName());
        tv_company_contact.setText(companyListBean.getContact());
        tv_login_name.setText(companyListBean.getLoginName());
        tv_company_orgcode.setText(companyListBean.getOrgCode());
        tv_company_regtime.setText(companyListBean.getRegTime());
        tv_company_email.setText(companyListBean.getEmail());
        tv_company_mobile.setText(companyListBean.getMobile());
        tv_company_telephone.setText(companyListBean.getTelephone());
        tv_company_fax.setText(companyListBean.getFax());
        tv_company_url.setText(companyListBean.getUrl());
        // String.valueOf keeps the count from being read as a string resource id, which
        // TextView.setText(int) would do.
        tv_company_stucount.setText(String.valueOf(companyListBean.getStuCount()));
    }
}
