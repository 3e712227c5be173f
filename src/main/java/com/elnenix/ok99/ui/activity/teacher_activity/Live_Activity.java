/*
 * Lists the teacher's classes in a pull-to-refresh list and opens the class's schedule when a
 * row's OK button is tapped. The base class asks onCreateQuickAdapter for an empty adapter and
 * calls onDownRefresh or onUpLoadMore. Both call Class_List_GetList, which posts the user name
 * with the page number. The reply then goes to the base class's refresh or load-more handler.
 * onResume starts the first load 500 ms after the screen appears, as long as isLoaded is false.
 */
package com.elnenix.ok99.ui.activity.teacher_activity;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.teacher.Class_List_Get_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.teacher_adapter.Class_List_Get_Adapter;
import com.elnenix.ok99.ui.bean.teacher_bean.Class_List_Get_Bean;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.live_activity)
public class Live_Activity extends BaseRefreshDrawerActivty<Class_List_Get_Bean> {

    @AfterViews
    void initViewData() {

    }

    @Override
    protected void onResume(){
    super.onResume();
        // Loads only once: after the base class sets isLoaded, resuming again does not fetch the
        // list anew.
        if (!isLoaded) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //加载刷新数据
                    requestRefresh(true);
                }
            }, 500);
        }
    }


    @Override
    public BaseQuickAdapter<Class_List_Get_Bean, BaseViewHolder> onCreateQuickAdapter() {
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH); //上下拉刷新模式
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int posit) {

                // The row's bean at the tapped position supplies the class id passed on below.
                Class_List_Get_Bean listBean = (Class_List_Get_Bean) adapter.getItem(posit);

                final int id = view.getId();
                // Only taps on a row's button_ok child act; other child views of the row do
                // nothing.
                if (id == R.id.button_ok) {
                    Log.v("demo","get="+listBean.getId());
                    // The id is passed under "class_id", the key Class_ScheduleActivity reads with
                    // getIntExtra.
                    Class_ScheduleActivity_.intent(Live_Activity.this)
                            .extra("class_id",listBean.getId())//点击传递当前班级id
                            .start();
                }
            }
        });
        // The adapter starts empty; the handlers fill it from each request's reply.
        return new Class_List_Get_Adapter(new ArrayList<Class_List_Get_Bean>());
    }

    @Override
    public void onDownRefresh(int page, int pageSize) {
        // true sends the reply to onRefreshSuccess.
        Class_List_GetList(page,pageSize,true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        // false sends the reply to onLoaderMoreSuccess instead of onRefreshSuccess.
        Class_List_GetList(page,pageSize,false);
    }


    private void Class_List_GetList(int pageIndex, int type, final boolean isRefresh){


        Class_List_Get_Params params = new Class_List_Get_Params();
        // The page number is sent as text, so page 2 becomes "2".
        params.setParams(
                AccountManager.getInstance().getUserName(),
                pageIndex+""
        );
        HttpManager.getInstance().requestPost(this, Config.BASE_URL2, params, new OnHttpCallback<List<Class_List_Get_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Class_List_Get_Bean>> httpResultVo) {
                // The flag captured at call time picks the handler, so a load-more reply is never
                // treated as a refresh.
                if (isRefresh) {
                    onRefreshSuccess((BaseDataResponse<List<Class_List_Get_Bean>>) httpResultVo);
                } else {
                    onLoaderMoreSuccess((BaseDataResponse<List<Class_List_Get_Bean>>) httpResultVo);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Class_List_Get_Bean>> httpResultVo) {
                // A failed request, whether from a refresh or a load-more, only ends the refresh
                // state and calls no data handler.
                onRefreshComplete();
                return false;
            }
        });
    }

}
