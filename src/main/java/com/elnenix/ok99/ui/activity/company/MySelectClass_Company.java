/*
 * Shows a paged list of classes for one student and type, and lets the user open a class's
 * details, sign the student up for a class, or view a class's type names. Paging comes from the
 * parent refresh activity. onDownRefresh and onUpLoadMore both call requestUserClassList, which
 * posts the user name, current train id, StudentId, TypeId and page to Config.BASE_URL4. It then
 * hands the response to onRefreshSuccess or onLoaderMoreSuccess. StudentId and TypeId come from
 * the launching intent in initViewData, and every onResume schedules a fresh refresh half a second
 * later.
 */
package com.elnenix.ok99.ui.activity.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ClassGetParams;
import com.elnenix.ok99.module.http.params.company.Company_Student_SignupParams;
import com.elnenix.ok99.module.http.params.company.ListCourseProcess_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.activity.study.MySelectClassInfoActivity_;
import com.elnenix.ok99.ui.adapter.MySelectClassAdapter;
import com.elnenix.ok99.ui.bean.ClassInfoBean;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserSelectClass;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.BottomSelectDialog;
import com.elnenix.ok99.ui.view.widget.EmptyView;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 我的班级
 */
@EActivity(R.layout.my_select_class_company)
public class MySelectClass_Company extends BaseRefreshDrawerActivty<UserSelectClass> {

    /**
     * Filled in initViewData and sent with both the list request and the sign-up request.
     */
    String userName;
    /**
     * Read from the "StudentId" and "TypeId" intent extras. They are null when an extra is absent
     * and are passed as they are into both requests.
     */
    public  String StudentId;
    public  String TypeId;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after every resume, for example after the detail screen closes, so the list
        // is reloaded from page one each time the screen returns.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        },500);
    }

    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
        StudentId=getIntent().getStringExtra("StudentId");
        TypeId=getIntent().getStringExtra("TypeId");
    }

    @Override
    public void setEmptyViewHint(EmptyView emptyView) {
        emptyView.setEmptyViewHint("当前地区机构无班级");
    }

    @Override
    public BaseQuickAdapter<UserSelectClass, BaseViewHolder> onCreateQuickAdapter() {

        // The click listeners attach to the RecyclerView itself, so they work with the adapter
        // returned at the end of this method.
        RecyclerView recyclerView = refreshLayout.getRefreshableView();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Fetches full class info by class id, then opens the detail screen with both the
                // fetched class and the tapped row. If the response data is null, only the loading
                // dialog is dismissed.
                final UserSelectClass item = (UserSelectClass) adapter.getItem(position);
                LoadDialogControl.getInstance().showLoadDialog(MySelectClass_Company.this, R.string.hint_handle);
                ClassGetParams params = new ClassGetParams();
                params.setParams(item.getClassId()+"");
                HttpManager.getInstance()
                        .requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
                            @Override
                            public void onSuccess(BaseDataResponse<ClassInfoBean> baseDataResponse) {
                                LoadDialogControl.getInstance().dismissDialog();
                                ClassInfoBean data = baseDataResponse.data;
                                if (data != null) {
                                    UserClass uc = new UserClass(data);
                                    MySelectClassInfoActivity_.intent(MySelectClass_Company.this).mUserClass(uc).mUserSelectClass(item).start();
                                }
                            }

                            @Override
                            public boolean onError(BaseDataResponse<ClassInfoBean> baseDataResponse) {
                                // Dismissed on both the success and error paths so the loading
                                // dialog never stays on screen.
                                LoadDialogControl.getInstance().dismissDialog();

                                return false;
                            }
                        });
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final UserSelectClass item = (UserSelectClass) adapter.getItem(position);

                // Child clicks are dispatched by view id. Any other child id does nothing.
                switch (view.getId()) {
                    case R.id.layout_sign_up:
                        onSignUpClick(item);
                        break;

                    case R.id.more_tv:
                        showTypeNameDialog(item);
                        break;


                }
            }
        });


        // Starts with an empty list; rows are filled later through the parent's refresh and
        // load-more handlers.
        return new MySelectClassAdapter(new ArrayList<UserSelectClass>());


    }


    @Override
    public void onDownRefresh(int page, int pageSize) {
        // Passing true routes the response to onRefreshSuccess; onUpLoadMore passes false to route
        // it to onLoaderMoreSuccess.
        requestUserClassList(page, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        requestUserClassList(page, pageSize, false);
    }

    public void requestUserClassList(final int page, int pageSize, final boolean isRefresh) {

        ListCourseProcess_CompanyParams params = new ListCourseProcess_CompanyParams();

        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        // The page is sent as a string, and pageSize is not included in the request.
        params.setParams(userName,userTrain.getId(),StudentId,TypeId, String.valueOf(page));
        HttpManager.getInstance()
                .requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<UserSelectClass>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<UserSelectClass>> baseDataResponse) {
                        if (isRefresh) {
                            onRefreshSuccess(baseDataResponse);
                        } else {
                            onLoaderMoreSuccess(baseDataResponse);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<UserSelectClass>> baseDataResponse) {
                        // Called on both refresh and load-more failures so the refresh indicator
                        // stops either way.
                        onRefreshComplete();
                        return false;
                    }
                });
    }


    void onSignUpClick(final UserSelectClass item) {

        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);

        Company_Student_SignupParams params = new Company_Student_SignupParams();
        // Sends the user name, TypeId, StudentId and the row's class id, with the class id turned
        // into a string.
        params.setParams(userName,TypeId,StudentId,item.getClassId()+"");
        HttpManager.getInstance()
                .requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> baseDataResponse) {

                        LoadDialogControl.getInstance().dismissDialog();
                        ToastUtils.showLong(baseDataResponse.msg);
                        // Starts the student list and then finishes this screen, so going back
                        // does not return to this class list.
                        Student_List_Company_.intent(MySelectClass_Company.this).start();
                        finish();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> baseDataResponse) {

                        LoadDialogControl.getInstance().dismissDialog();

                        return false;
                    }
                });


    }



    public void showTypeNameDialog(UserSelectClass item) {
        String typeNameList = item.getTypeNameList();
        List<String> list = new ArrayList<>();
        // Splits the comma-separated names into one entry each, for example "A,B" becomes A and B.
        // A string without a comma becomes a single entry, and String.split drops trailing empty
        // parts, so "A,B," also gives two entries.
        if (typeNameList.contains(",")){
            list.addAll(Arrays.asList(typeNameList.split(",")));
        }else {
            list.add(typeNameList);
        }
        AppDialogControl.getInstance().showSelectDialog(this, "适用专业", list, new BottomSelectDialog.OnCommitListener() {
            @Override
            public void onCommit(int choiceIndex) {

            }
        });
    }



}
