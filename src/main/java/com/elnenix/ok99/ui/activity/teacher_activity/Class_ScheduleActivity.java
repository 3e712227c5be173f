/*
 * Shows the schedule list for one class, the class chosen in Live_Activity and passed in as the
 * "class_id" intent extra. The refreshable-list base class asks onCreateQuickAdapter for an empty
 * adapter. When the list is pulled, it calls onDownRefresh or onUpLoadMore, and both lead to
 * Class_List_GetList. That method posts the account's user name and the class id, then hands the
 * reply back to the base class. onResume starts the first load half a second after the screen
 * shows, but only while the base class's isLoaded flag is still false.
 */
package com.elnenix.ok99.ui.activity.teacher_activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.teacher.Class_Schedule_List_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.teacher_adapter.Class_Schedule_List_Adapter;
import com.elnenix.ok99.ui.bean.teacher_bean.Class_Schedule_List_Bean;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;

/**
 * Class_ScheduleActivity_ inflates this layout and looks up the title bar, drawer views and
 * refresh layout in it by id.
 */
@EActivity(R.layout.class_schedule_activity)
public class Class_ScheduleActivity extends BaseRefreshDrawerActivty<Class_Schedule_List_Bean> {
    @Override
    public BaseQuickAdapter<Class_Schedule_List_Bean, BaseViewHolder> onCreateQuickAdapter() {
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH); //上下拉刷新模式
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int posit) {

                Class_Schedule_List_Bean listBean = (Class_Schedule_List_Bean) adapter.getItem(posit);

                final int id = view.getId();
            }
        });

        // The adapter starts with no rows; rows arrive only through the base-class handlers after
        // a request returns.
        return new Class_Schedule_List_Adapter(new ArrayList<Class_Schedule_List_Bean>());
    }
    //刷新处理数据
    @Override
    public void onDownRefresh(int page, int pageSize) {
        Class_List_GetList(page,pageSize,true);
    }
    //加载更多处理数据
    @Override
    public void onUpLoadMore(int page, int pageSize) {
        Class_List_GetList(page,pageSize,true);
    }
    


    private void Class_List_GetList(int pageIndex, int type, final boolean isRefresh){
        //接受传递值串
        Intent intent = getIntent();
        // Live_Activity stores the tapped class's id under this key; if the extra is missing it
        // reads as 0, and that 0 is still sent.
        final int getClass_id = intent.getIntExtra("class_id",0);

        Class_Schedule_List_Params params = new Class_Schedule_List_Params();
        // The class id is sent as its decimal text, so 37 becomes "37".
        params.setParams(
                AccountManager.getInstance().getUserName(),
                getClass_id+""

        );

        HttpManager.getInstance().requestPost(this, Config.BASE_URL2, params, new OnHttpCallback<List<Class_Schedule_List_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Class_Schedule_List_Bean>> httpResultVo) {

                // isRefresh decides which base-class handler receives the returned list.
                if (isRefresh) {
                    onRefreshSuccess((BaseDataResponse<List<Class_Schedule_List_Bean>>) httpResultVo);
                } else {
                    onLoaderMoreSuccess((BaseDataResponse<List<Class_Schedule_List_Bean>>) httpResultVo);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Class_Schedule_List_Bean>> httpResultVo) {
                // On failure the list is only told that refreshing is over; neither data handler
                // is called.
                onRefreshComplete();
                return false;
            }
        });



    }

    @Override
    protected void onResume(){
        super.onResume();
        // isLoaded belongs to the base class, so once it is set, coming back to this screen does
        // not reload. The 500 ms delay posted on refreshLayout runs the first requestRefresh(true)
        // on the UI thread after resume has finished.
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
}
