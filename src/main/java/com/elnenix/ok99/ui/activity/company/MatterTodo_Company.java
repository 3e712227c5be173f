/*
 * Shows three counts from the stored UserBackLog, each as the sub text of an OptionBar that opens
 * a follow-up screen when tapped. initViewData runs once the views are bound and falls back to 0
 * for every bar when no backlog is stored. The first two bars open PayOnline_Company_ and the
 * third opens AllBindDetail_Company_.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.view.widget.OptionBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.matter_todo_company)
public class MatterTodo_Company extends BaseDrawerActivity {

    @ViewById(R.id.company_class)
    OptionBar mCompany_Class;
    @ViewById(R.id.ob_matter_todo_invoice)
    OptionBar mMatterTodoinvoice;
    @ViewById(R.id.ob_matter_todo_bind)
    OptionBar mMatterTodoBind;


    @AfterViews
    void initViewData() {
        // A null backlog still goes through matter_todo_format with 0, so each bar shows a number
        // rather than keeping its previous sub text.
        UserBackLog userBackLog = AccountManager.getInstance().getUserBackLog();

        if (userBackLog != null) {
            mCompany_Class.setSubText(getString(R.string.matter_todo_format, userBackLog.getNopay()));
            mMatterTodoinvoice.setSubText(getString(R.string.matter_todo_format, userBackLog.getNoopen()));
            mMatterTodoBind.setSubText(getString(R.string.matter_todo_format, userBackLog.getNobind()));
        }else{
            mCompany_Class.setSubText(getString(R.string.matter_todo_format, 0));
            mMatterTodoinvoice.setSubText(getString(R.string.matter_todo_format, 0));
            mMatterTodoBind.setSubText(getString(R.string.matter_todo_format, 0));
        }
    }




    /**
     * Starts PayOnline_Company_ from this activity; the invoice bar below opens the same screen.
     */
    @Click(R.id.company_class)
    void onCompany_ClassClick(View view){
        PayOnline_Company_.intent(this).start();
    }


    @Click(R.id.ob_matter_todo_invoice)
    void onInvoiceClick(View view) {
        PayOnline_Company_.intent(this).start();
    }


    @Click(R.id.ob_matter_todo_bind)
    void onTodo_BindClick(View view) {
        // Opens AllBindDetail_Company_ with no extras.
        AllBindDetail_Company_.intent(this).start();
    }
}
