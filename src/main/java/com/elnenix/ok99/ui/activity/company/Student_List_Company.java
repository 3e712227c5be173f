/*
 * Paged student list for the logged-in organisation, with pull-down refresh and pull-up loading.
 * Both directions go through requestList, which posts a list request and passes the response to
 * the base class's refresh or load-more handler. The first load is scheduled from onResume while
 * isLoaded is false. Row buttons either open class selection for that student or call bind_un,
 * which posts an unbind request and, on success, schedules a refresh.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.Company_Student_Bind_Un_Params;
import com.elnenix.ok99.module.http.params.company.Student_List_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.activity.user.PhoteModifyActivity_;
import com.elnenix.ok99.ui.adapter.company.Student_ListAdapter;
import com.elnenix.ok99.ui.bean.company.Student_Bean;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 学员列表
 */
@EActivity(R.layout.student_list_company)
public class Student_List_Company extends BaseRefreshDrawerActivty<Student_Bean> {

    /**
     * Does nothing after the views are bound. The list itself is set up in onCreateQuickAdapter.
     */
    @AfterViews
    void initViewData(){

    }

    @Override
    public BaseQuickAdapter<Student_Bean, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH enables pulling down as well as pulling up on the list.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The student in the clicked row. Both branches pass on its id and its type id.
                Student_Bean itemObj = (Student_Bean) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_class: { //选择班级
                        MySelectClass_Company_.intent(Student_List_Company.this)
                                .extra("StudentId",itemObj.getId())
                                .extra("TypeId",itemObj.getTypeId())
                                .start();
                    }
                    break;
                    case R.id.tv_relieve: { //解除绑定
                        // The student id becomes the second request value and the type id becomes
                        // the operation value.
                        bind_un(itemObj.getId(),itemObj.getTypeId());
                    }
                    break;
                }
            }
        });
        // The adapter starts empty. Rows arrive later through the refresh and load-more callbacks.
        return new Student_ListAdapter(new ArrayList<>());
    }

    /**
     * 解除绑定
     */
    private void bind_un(String OrganUserId,String operation){
        // The company account's user name is the first request value. The parameter with the
        // near-identical name holds the student's id.
        String organUserId = AccountManager.getInstance().getUserInfo_Company().getUserName();

        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);

        Company_Student_Bind_Un_Params params = new Company_Student_Bind_Un_Params();
        params.setParams(organUserId,OrganUserId,operation);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> responseObj) {
                // The loading dialog is dismissed in both the success and the error callback.
                LoadDialogControl.getInstance().dismissDialog();

                ToastUtils.showShort(responseObj.msg);

                //重新刷新列表
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after a successful unbind, so the list is requested again
                        // with the changed bindings.
                        Student_List_Company.this.requestRefresh(true);
                    }
                }, 500);
            }

            /**
             * 网络错误重写该函数，自行处理
             * @return true/false 是否处理
             */
            @Override
            public boolean onError(BaseDataResponse<String> responseObj) {
                LoadDialogControl.getInstance().dismissDialog();
                // Returning false reports the error as not handled here.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        //延时请求
        if(!isLoaded) {
            // Runs only before the list has loaded. Each resume in that state schedules another
            // refresh 500 ms later.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRefresh(true);
                }
            }, 500);
        }
    }

    @Click(R.id.layout_my_apply)
    void onMyApplyClick(View view){
        // Tapping layout_my_apply opens PhoteModifyActivity_ with no extras.
        PhoteModifyActivity_.intent(this).start();
    }

    @Override
    public void onDownRefresh(int page, int pageSize) {
        // Both directions share requestList, and the boolean picks which success handler receives
        // the response.
        requestList(page,pageSize,true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        requestList(page,pageSize,false);
    }

    void requestList(int page,int pageSize,boolean isRefresh){
        String organId = AccountManager.getInstance().getUserName();

        Student_List_CompanyParams params = new Student_List_CompanyParams();
        // Only the page number varies between calls. The other three request values are fixed.
        params.setParams(organId,"0","","",page);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<Student_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Student_Bean>> responseObj) {
                // A refresh hands the response to onRefreshSuccess, and a load-more hands it to
                // onLoaderMoreSuccess.
                if(isRefresh) {
                    onRefreshSuccess(responseObj);
                } else {
                    onLoaderMoreSuccess(responseObj);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Student_Bean>> responseObj) {
                // Called on failure in either direction, so a failed load-more also ends through
                // onRefreshComplete.
                onRefreshComplete();
                return false;
            }
        });
    }
}
