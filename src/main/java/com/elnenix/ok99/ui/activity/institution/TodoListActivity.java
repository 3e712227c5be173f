/*
 * Shows four pending-item counts as option bars, first filled with zero and then with counts
 * fetched by a POST request built from the logged-in username. Tapping the invoice, question or
 * student bar opens the matching list screen and forwards the training info this screen received.
 * initViewData reads the shared fields before it calls GetData, and click handling reuses
 * userTrainInfo, so those fields must be set first.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.IUserInfoBaseParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.IUserInfoBaseBean;
import com.elnenix.ok99.ui.view.widget.OptionBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
  * 描述:    待办事宜
  */
@EActivity(R.layout.activity_todo)
public class TodoListActivity extends BaseDrawerActivity{

    //发票
    @ViewById(R.id.ob_todo_invoice)
    OptionBar mTodoInvoice;
    //我的咨询
    @ViewById(R.id.ob_todo_question)
    OptionBar mTodoQuestion;
    @ViewById(R.id.ob_todo_student)
    OptionBar mTodoStudent;
    //电话回访
    @ViewById(R.id.ob_todo_phone)
    OptionBar mTodoPhone;

    /**
     * Account data captured once in initViewData; it is not refreshed later on this screen.
     */
    UserInfo userInfo;
    /**
     * Only value sent in the request; if it is null, the request is built with null.
     */
    String username;
    /**
     * Taken from the launching intent and passed on unchanged to each list screen, so it can be
     * null there too.
     */
    UserTrainInfo userTrainInfo;

    @AfterViews
    void initViewData(){
        userInfo = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        // The cast assumes the "UserTrainInfo" extra holds a UserTrainInfo; a missing extra gives
        // null rather than an error.
        userTrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if(null != userTrainInfo){

        }
        //请求数据初始 0
        mTodoInvoice.setSubText(getString(R.string.matter_todo_format,0));
        mTodoQuestion.setSubText(getString(R.string.matter_todo_format,0));
        mTodoStudent.setSubText(getString(R.string.matter_todo_format,0));
        mTodoPhone.setSubText(getString(R.string.matter_todo_format,0));


        GetData();
    }

    private void GetData() {
        IUserInfoBaseParams requestParams = new IUserInfoBaseParams();
        requestParams.setParams(username);
        // The callback updates the bars, so the request must only start after the bar fields have
        // been bound.
        com.elnenix.ok99.manager.HttpManager.getInstance().requestPost(this, Config.BASE_URL3, requestParams, new OnHttpCallback<IUserInfoBaseBean>() {

            @Override
            public boolean onError(BaseDataResponse<IUserInfoBaseBean> e) {
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<IUserInfoBaseBean> iUserInfoBaseBeanBaseDataResponse) {
                // When data is null the zero placeholders set earlier stay in place.
                if (iUserInfoBaseBeanBaseDataResponse.data != null) {
                    IUserInfoBaseBean iUserInfoBaseBean = iUserInfoBaseBeanBaseDataResponse.data;
                    // Each count fills the same format string: invoice from getDb_fp, question
                    // from getDb_qa, student from getDb_ck_stu, phone from getDb_ck_stu_av.
                    mTodoInvoice.setSubText(getString(R.string.matter_todo_format, iUserInfoBaseBean.getDb_fp()));
                    mTodoQuestion.setSubText(getString(R.string.matter_todo_format, iUserInfoBaseBean.getDb_qa()));
                    mTodoStudent.setSubText(getString(R.string.matter_todo_format, iUserInfoBaseBean.getDb_ck_stu()));
                    mTodoPhone.setSubText(getString(R.string.matter_todo_format, iUserInfoBaseBean.getDb_ck_stu_av()));

                }
            }
        });
    }

    @Click({R.id.ob_todo_invoice,
            R.id.ob_todo_question,
            R.id.ob_todo_student,
            R.id.ob_todo_phone})
    void onMatterTodoClick(View mView){
        // All four bars share this handler, and their view ids decide which screen opens.
        switch (mView.getId()){
            case R.id.ob_todo_invoice:
                TicketListActivity_.intent(this)
                        .extra("UserTrainInfo",userTrainInfo)
                        .start();
                break;
            case R.id.ob_todo_question:
                //咨询列表
                QaListActivity_.intent(this)
                        .extra("UserTrainInfo",userTrainInfo)
                        .start();
                break;
            case R.id.ob_todo_student:
                StuReviewListActivity_.intent(this)
                        .extra("UserTrainInfo",userTrainInfo)
                        .start();
                break;
            case R.id.ob_todo_phone:
                break;
        }
    }

}
