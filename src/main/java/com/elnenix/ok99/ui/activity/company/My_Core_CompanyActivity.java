/*
 * Personal centre screen for a company user. Once the views are bound, it shows the company logo
 * and the user name from AccountManager, and each tapped menu item opens one other screen through
 * that screen's intent builder. The subclass My_Core_CompanyActivity_ assigns mMainUserImg and
 * my_name and attaches the click handlers.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.institution.My_Set_Up_;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.my_core_company)
public class My_Core_CompanyActivity extends BaseDrawerActivity {

    public UserInfo userInfo;
    @ViewById(R.id.iv_main_user_img)
    public ImageView mMainUserImg;
    @ViewById(R.id.my_name)
    public TextView my_name;

    /**
     * Runs from onViewChanged after mMainUserImg and my_name are assigned, so setUserViewInfo can
     * write to them.
     */
    @AfterViews
    void initViewData() {
        setUserViewInfo();
    }

    @Click(R.id.layout_chat_)
    void onLayoutChatClick(View view) {
        ChatStuCompany_.intent(My_Core_CompanyActivity.this).start();
    }

    /**
     * The company info returned by the AccountManager singleton is used without a null check, so a
     * company user must already be stored when this screen binds its views.
     */
    void setUserViewInfo() {
        UserInfo_Company  userInfo_company=AccountManager.getInstance().getUserInfo_Company();
        // Appending "" turns the logo URL into a String; under Java string concatenation a null
        // URL becomes the text "null". The default head drawable is passed to the loader together
        // with the URL.
        ImageLoaderManager.getInstance().displayImage(this, mMainUserImg, userInfo_company.getLogoUrl() + "", R.drawable.image_head_default);
        // The displayed name comes from AccountManager's user name, not from the company info
        // object read above.
        my_name.setText(AccountManager.getInstance().getUserName());
    }

    @Click(R.id.image_my_set_up)
    void My_Set_Up_Click(View v) {
        My_Set_Up_.intent(this).start();
    }

    @Click(R.id.text_menu_todo)
    void onMenuTodoClick(View v) {
        MatterTodo_Company_.intent(this).start();
    }

    @Click(R.id.linear_main)
    void MainStudentClick(View v) {
        MainCompanyActivity_.intent(this).start();
    }

    @Click(R.id.text_menu_user)
    void onMenuUserClick(View v) {
        UserInfoCompany_.intent(My_Core_CompanyActivity.this).start();
    }

    @Click(R.id.text_menu_modify_pwd)
    void onModifyClick(View v) {
        UserInfoChange_Company_.intent(this).start();
    }

    @Click(R.id.text_my_student)
    void onStudentClick(View v) {
        Student_List_Company_.intent(this).start();
    }

    @Click(R.id.text_my_binding)
    void onBindingClick(View v) {
        AllBindDetail_Company_.intent(this).start();
    }

    @Click(R.id.text_my_student_add)
    void onStudent_AddClick(View v) {
        Student_Add_Company_.intent(this).start();

    }

    @Click(R.id.text_pay_invoice)
    void onPayOnlineClick(View v) {
        PayOnline_Company_.intent(My_Core_CompanyActivity.this).start();
    }

    @Click(R.id.text_invoice_template)
    void onInvoiceClick(View v) {
        InvoiceTcetemplateCompany_.intent(My_Core_CompanyActivity.this).start();
    }

    @Click(R.id.communication)
    void CommuniCationChatClick(View v) {
        Communication_List_Company_.intent(My_Core_CompanyActivity.this).start();
    }

}
