/*
 * Shows four pending-item counts for the signed-in account and opens the screen that handles each
 * one when its row is tapped. initViewData runs once the views are bound. It fills every
 * OptionBar's sub text through the matter_todo_format string, taking counts from the account
 * manager's UserBackLog, or zero when none is held. onMatterTodoClick switches on the tapped
 * view's id to pick the target screen and the extras it sends.
 */
package com.elnenix.ok99.ui.activity.user;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.enterprise.AllBindDetailActivity_;
import com.elnenix.ok99.ui.activity.invoice.PayInvoiceActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionMineActivity_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.widget.OptionBar;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_matter_todo)
public class MatterTodoActivity extends BaseDrawerActivity {
    @ViewById(R.id.ob_matter_todo_class)
    OptionBar mMatterTodoClass;
    @ViewById(R.id.ob_matter_todo_invoice)
    OptionBar mMatterTodoinvoice;
    @ViewById(R.id.ob_matter_todo_question)
    OptionBar mMatterTodoQuestion;
    @ViewById(R.id.ob_matter_todo_bind)
    OptionBar mMatterTodoBind;

    @AfterViews
    void initViewData() {
        // The backlog is read only while the views are being bound, so this class does not refresh
        // the counts shown afterwards.
        UserBackLog mUserBackLog = AccountManager.getInstance().getUserBackLog();
        // With no backlog held, each row still gets a formatted sub text showing 0 rather than
        // keeping whatever the layout set.
        if (mUserBackLog != null) {
            //我的课程未支付
            mMatterTodoClass.setSubText(getString(R.string.matter_todo_format, mUserBackLog.getNopay()));
            //我的发票未开
            mMatterTodoinvoice.setSubText(getString(R.string.matter_todo_format, mUserBackLog.getNoopen()));
            //提问未回复
            mMatterTodoQuestion.setSubText(getString(R.string.matter_todo_format, mUserBackLog.getNoqa()));
            //家长绑定孩子
            mMatterTodoBind.setSubText(getString(R.string.matter_todo_format, mUserBackLog.getNobind()));
        } else {
            //我的课程未支付
            mMatterTodoClass.setSubText(getString(R.string.matter_todo_format, 0));
            //我的发票未开
            mMatterTodoinvoice.setSubText(getString(R.string.matter_todo_format, 0));
            //提问未回复
            mMatterTodoQuestion.setSubText(getString(R.string.matter_todo_format, 0));
            //家长绑定孩子
            mMatterTodoBind.setSubText(getString(R.string.matter_todo_format, 0));
        }
    }


    @Click({R.id.ob_matter_todo_class, R.id.ob_matter_todo_invoice, R.id.ob_matter_todo_question,
            R.id.ob_matter_todo_bind})
    void onMatterTodoClick(View mView) {
        switch (mView.getId()) {
            //我的课程未支付
            case R.id.ob_matter_todo_class:
                // Only the first pay type is passed on, so the list returned for this context must
                // hold at least one entry or get(0) throws.
                List<UserType> mPayTypeList = UserTypeModel.getInstance().getUserPayTypeList(this);
                MyClassActivity_.intent(this).mPayType(mPayTypeList.get(0)).start();
                break;
            //我的发票未开
            case R.id.ob_matter_todo_invoice:
                // IsOpen and IsPay are each sent as the string "1", not a number, so their type
                // has to match what the invoice screen reads.
                PayInvoiceActivity_.intent(this).IsOpen("1").IsPay("1").start();
                break;
            //提问未回复
            case R.id.ob_matter_todo_question:
                // The simple class name, "MatterTodoActivity", tells the question screen which
                // screen opened it, so renaming this class changes the value it receives.
                String mActivityName = MatterTodoActivity.class.getSimpleName();
                QuestionMineActivity_.intent(this).mFromClass(mActivityName).start();
                break;
            //家长绑定孩子
            case R.id.ob_matter_todo_bind:
                AllBindDetailActivity_.intent(this).Status("0").start();
                break;
        }
    }
}
