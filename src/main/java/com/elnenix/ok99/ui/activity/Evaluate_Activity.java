/*
 * Lists a class's course progress records in a pull-to-refresh list and opens a detail screen for
 * a tapped record. The class arrives as the mUserClass extra, and the user name comes from
 * AccountManager. A pull-down, or a resume before loading, calls requestCourseProcess. That method
 * posts both values to the server and hands the result to the base class's refresh or load-more
 * handler.
 */
package com.elnenix.ok99.ui.activity;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListCourseProcessParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.Evaluate_Adapter;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourseProcess;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.evaluate_activity)
public class Evaluate_Activity extends BaseRefreshDrawerActivty<UserCourseProcess> {
    @Extra
    UserClass mUserClass;

    /**
     * Read once in initViewData; every later request sends this cached name.
     */
    String userName;

    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
    }

    @Override
    public BaseQuickAdapter<UserCourseProcess, BaseViewHolder> onCreateQuickAdapter() {
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);

        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped record's course id is passed to the detail screen as a string, so id
                // 7 becomes "7".
                UserCourseProcess userCourseProcess=(UserCourseProcess)adapter.getItem(position);
                Log.v("demo","ucp="+userCourseProcess.getCourseId());
                Evaluate_Detailed_Activity_.intent(Evaluate_Activity.this).mCourseId(String.valueOf(userCourseProcess.getCourseId())).start();

            }


        });

        return new Evaluate_Adapter(new ArrayList<UserCourseProcess>());
    }

    @Override
    public void onUpLoadMore(int limit, int offset) {

    }
    /**
     * 请求数据
     */
    public void requestCourseProcess(final boolean isRefresh) {
        ListCourseProcessParams params = new ListCourseProcessParams();
        // The class id is sent as a string; mUserClass is read without a check, so the screen has
        // to be started with that extra.
        params.setParams(userName,String.valueOf(mUserClass.getClassId()));

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserCourseProcess>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCourseProcess>> response) {

                // isRefresh picks the base-class handler: true goes to onRefreshSuccess, false to
                // onLoaderMoreSuccess; onDownRefresh, the caller shown, passes true.
                if (isRefresh) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }


            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCourseProcess>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // While the base class's isLoaded flag is false, each resume schedules one refresh 500 ms
        // later on the list view.
        if (!isLoaded) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRefresh(true);
                }
            }, 500);
        }
    }

    @Override
    public void onDownRefresh(int limit, int offset) {
        Log.v("demo","AAAAAAAAAA");
        // The limit and offset are ignored; each pull-down sends the same request.
        requestCourseProcess(true);
    }


}
