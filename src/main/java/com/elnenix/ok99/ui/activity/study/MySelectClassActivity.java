/*
 * Paged, pull-to-refresh list of classes the logged-in user can choose, with a sign-up action on
 * each row and a view of the majors each class covers. onResume schedules a refresh 500 ms later.
 * The base class's refresh and load-more callbacks call requestUserClassList with a page index,
 * and the response goes to onRefreshSuccess or onLoaderMoreSuccess. Tapping a row fetches that
 * class's details and opens MySelectClassInfoActivity with them. Tapping the sign-up area posts an
 * enrolment request, and tapping the more control shows the class's major names in a bottom
 * selection dialog. userName, set in initViewData, is sent with both the list and the sign-up
 * requests.
 */
package com.elnenix.ok99.ui.activity.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuClassParams;
import com.elnenix.ok99.module.http.params.ClassGetParams;
import com.elnenix.ok99.module.http.params.ListChoiceClassParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.MySelectClassAdapter;
import com.elnenix.ok99.ui.bean.ClassInfoBean;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserInfo;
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
 * 我的查询班级
 */
@EActivity(R.layout.activity_my_select_class)
public class MySelectClassActivity extends BaseRefreshDrawerActivty<UserSelectClass> {

    /**
     * Cached from AccountManager in initViewData rather than read on each request.
     */
    UserInfo userInfo;
    String userName;

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is posted on the refresh view's queue with a 500 ms delay. Because this runs
        // on every resume, coming back from the detail or sign-up screens reloads the list.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }

    @AfterViews
    void initViewData() {
        // Runs from onViewChanged during onCreate, which comes before onResume, so userName is set
        // before the first delayed list request.
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();
    }

    @Override
    public void setEmptyViewHint(EmptyView emptyView) {
        // Shown when the list has no rows. The text says the current region's institution has no
        // classes.
        emptyView.setEmptyViewHint("当前地区机构无班级");
    }

    @Override
    public BaseQuickAdapter<UserSelectClass, BaseViewHolder> onCreateQuickAdapter() {
        // Both touch listeners are added to the RecyclerView each time the base class asks for an
        // adapter. The adapter starts empty and is filled by the refresh callbacks.
        RecyclerView mRecyclerView = refreshLayout.getRefreshableView();
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is final so the response callback can hand it to the detail
                // screen together with the fetched class info.
                final UserSelectClass userSelectClass = (UserSelectClass) adapter.getItem(position);
                LoadDialogControl.getInstance().showLoadDialog(MySelectClassActivity.this, R.string.hint_handle);
                ClassGetParams params = new ClassGetParams();
                // The class id is sent as a string, e.g. id 42 becomes "42".
                params.setParams(userSelectClass.getClassId() + "");
                HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ClassInfoBean> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        ClassInfoBean classInfoBean = response.data;
                        // When the response has no data, the dialog is dismissed and nothing
                        // opens.
                        if (null != classInfoBean) {
                            UserClass userClass = new UserClass(classInfoBean);
                            MySelectClassInfoActivity_.intent(MySelectClassActivity.this)
                                    .mUserClass(userClass)
                                    .mUserSelectClass(userSelectClass)
                                    .start();
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ClassInfoBean> response) {
                        // The load dialog is dismissed on both the success and the error path, so
                        // it never stays on screen after a reply.
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UserSelectClass usc = (UserSelectClass) adapter.getItem(position);
                // Children with any other id are ignored.
                switch (view.getId()) {
                    case R.id.layout_sign_up://报名此班级
                        onSignUpClick(usc);
                        break;
                    case R.id.more_tv:
                        showTypeNameDialog(usc);
                        //查看专业
                        break;
                }
            }
        });
        return new MySelectClassAdapter(new ArrayList<UserSelectClass>());
    }

    @Override
    public void onDownRefresh(int pageIndex, int pageSize) {
        // Refresh and load-more differ only in the isRefresh flag, which decides where the
        // response goes.
        requestUserClassList(pageIndex, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int pageIndex, int pageSize) {
        requestUserClassList(pageIndex, pageSize, false);
    }

    public void requestUserClassList(int pageIndex, int pageSize, final boolean isRefresh) {
        ListChoiceClassParams params = new ListChoiceClassParams();
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        // The request carries userName, the current train's id, a fixed "-1" and the page index.
        // pageSize is not sent.
        params.setParams(userName, userTrain.getId(), "-1", String.valueOf(pageIndex));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserSelectClass>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserSelectClass>> response) {
                // The flag is captured as final, so each reply goes to onRefreshSuccess for a
                // pull-down and to onLoaderMoreSuccess for a next-page load.
                if (isRefresh) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserSelectClass>> response) {
                // On error, both modes end in onRefreshComplete, so the refresh or load-more
                // indicator stops either way.
                onRefreshComplete();
                return false;
            }
        });
    }

    /**
     * 报名此班级
     */
    void onSignUpClick(final UserSelectClass userSelectClass) {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        AddStuClassParams params = new AddStuClassParams();
        params.setParams(userName, String.valueOf(userSelectClass.getClassId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // On success it shows the server's message, opens MyClassActivity with no extras
                // and finishes this screen, so Back does not return to the selection list.
                ToastUtils.showLong(response.msg);
                MyClassActivity_.intent(MySelectClassActivity.this)
                        .start();
                MySelectClassActivity.this.finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // When the result code is -10, it opens Sign_UpActivity with the class id as a
                // string. Any other error only dismisses the dialog.
                if (response.res == -10) {
                    Sign_UpActivity_.intent(MySelectClassActivity.this)
                            .ClassId(userSelectClass.ClassId + "")
                            .start();
                }
                return false;
            }
        });
    }

    // 查看适用专业
    public void showTypeNameDialog(UserSelectClass usc) {
        String typeNameList = usc.getTypeNameList();
        List<String> typeList = new ArrayList<>();
        // The names are split on commas, e.g. "A,B" gives ["A","B"]. A string without a comma,
        // even an empty one, becomes a single entry. split also drops trailing empties, so "A,B,"
        // gives two entries.
        if (typeNameList.contains(",")) {
            typeList.addAll(Arrays.asList(typeNameList.split(",")));
        } else {
            typeList.add(typeNameList);
        }

        AppDialogControl.getInstance().showSelectDialog(MySelectClassActivity.this, "适用专业", typeList, new BottomSelectDialog.OnCommitListener() {
            @Override
            public void onCommit(int selectPosition) {

            }
        });
    }


}
