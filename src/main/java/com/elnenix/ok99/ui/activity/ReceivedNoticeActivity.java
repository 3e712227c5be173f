/*
 * Screen that lists the notices received by the logged-in user in a paged pull-to-refresh list.
 * Each onResume rebuilds the adapters and calls refresh, which runs the refresh listener: the list
 * and counters are reset to page 1 and GetListAppInfoRecive posts a request. Scrolling to the end
 * raises currpag and requests the next page until mCurrentCounter reaches TOTAL_COUNTER, which is
 * taken from the last response. Successful pages are appended through addItems, a failed request
 * rolls currpag back, and tapping a row opens CustomNotityActivity2_ with that row's bean as the
 * "Bundle" extra.
 */
package com.elnenix.ok99.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListAppInfoReciveParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.ReceivedNoticeAdapter;
import com.elnenix.ok99.ui.bean.ListAppInfoReciveBean;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 收到的通知类
 */
@EActivity(R.layout.activity_received_notice)
public class ReceivedNoticeActivity extends BaseDrawerActivity {

    @ViewById(R.id.lrv_received_notice)
    LRecyclerView mRecyclerView;

    /**
     * currpag is the page number sent with each request; it starts at 1 and is set back to 1 on
     * every pull-to-refresh.
     */
    int infoid=-1,isread=-1, isreply=-1,usertype,currpag=1;

    private static final int REQUEST_COUNT = 10;
    /**
     * Running count of loaded rows, compared with TOTAL_COUNTER to decide whether more pages
     * exist; both are static, so every instance of this screen shares them.
     */
    private static int mCurrentCounter = 0;
    /**
     * Starts high so load-more can run before the first response arrives; each successful response
     * replaces it with response.total.
     */
    private static int TOTAL_COUNTER = 10000;

    private List<ListAppInfoReciveBean> reciveAppInfoBeanList;

    private ReceivedNoticeAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    String username = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen discards the old adapter and reloads
        // from page 1.
        initRecyclerView();
    }

    private void initRecyclerView() {
        username = AccountManager.getInstance().getUserName();
        mDataAdapter = new ReceivedNoticeAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //1 设置下拉刷新
        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);  //设置下拉刷新箭头
        //2 设置上拉加载
        mRecyclerView.setLoadingMoreProgressStyle(22);  //设置上拉加载更多Progress的样式
        //3 顶部 显示际条
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup)findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);
        mLRecyclerViewAdapter.removeHeaderView();
        //4 设置下拉事件
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新的时候 清空数据，并且 初始化当前计算器
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Resetting the counter and the page together makes the next request fetch page 1
                // and lets load-more run again.
                mCurrentCounter = 0;
                currpag=1;
                GetListAppInfoRecive(username,usertype,isread,isreply);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);//setLoadMoreEnabled(false)禁用滚动到底部自动加载更多功能。(false)可以使用该特性重新定制上拉加载更多的效果。
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with TOTAL_COUNTER 25 and 20 rows loaded, page 3 is requested; if it
                // returns 5 rows the counter becomes 25, and on the next scroll 25 < 25 is false,
                // so setNoMore stops further loads.
                if(mCurrentCounter<TOTAL_COUNTER) {
                    // The page is raised before the request; onError lowers it again, so a failed
                    // page is requested again on the next scroll.
                    currpag++;
                    GetListAppInfoRecive(username,usertype,infoid,isreply);
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark,android.R.color.white);
        // Starts the refresh cycle, which runs the refresh listener and its first request.
        mRecyclerView.refresh();//请求网络
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener(){
            public void onItemClick(View view, int position) {
                // The guard ignores a tap whose position is past the end of the data list.
                if (mDataAdapter.getDataList().size() > position) {
                    //点击某一条
                    ListAppInfoReciveBean mSendAppInfoBean=mDataAdapter.getDataList().get(position);
                    //查看通知详情
                    CustomNotityActivity2_.intent(ReceivedNoticeActivity.this).extra("Bundle",mSendAppInfoBean).start();

                }
            }
        });
    }

    /**
     * Appends one page and adds its size to mCurrentCounter, the value load-more compares with
     * TOTAL_COUNTER.
     */
    private void addItems(List<ListAppInfoReciveBean> result) {
        mDataAdapter.addAll(result);
        mCurrentCounter += result.size();
    }
    
    /**
     * Posts the request for one page; the page number comes from currpag, not from a parameter.
     */
    private void GetListAppInfoRecive(String username, int usertype, int infoid, int isreply) {
        String AppKey = Config.BASE_APP_KEY;
        String BaseUrl = Config.BASE_URL;
        int userType = CacheManager.getInstance().getUserType();
        // User type 3 switches both the app key and the base URL to the alternate config pair;
        // every other type keeps the defaults.
        if(userType == 3){
            AppKey = Config.BASE_APP_KEY3;
            BaseUrl = Config.BASE_URL3;
        }
        ListAppInfoReciveParams mListAppInfoReciveParams = new ListAppInfoReciveParams(AppKey);
        mListAppInfoReciveParams.setParams(username, userType, infoid, isreply, currpag, AppKey);

        HttpManager.getInstance().requestPost(this, BaseUrl, mListAppInfoReciveParams, new OnHttpCallback<List<ListAppInfoReciveBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ListAppInfoReciveBean>> response) {
                LogUtils.e("----------ok-------------");
                if(response != null){
                    if(reciveAppInfoBeanList != null){
                        reciveAppInfoBeanList = new ArrayList<>();
                    }
                    // A null data field becomes an empty list, so addItems adds nothing and the
                    // counter is unchanged.
                    reciveAppInfoBeanList = response.data != null ? response.data : new ArrayList<ListAppInfoReciveBean>();
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    addItems(reciveAppInfoBeanList);
                    //加载完
                    mRecyclerView.refreshComplete(REQUEST_COUNT);

                    // The total is stored after the rows are added, so the next load-more compares
                    // the loaded count with the total from the latest response.
                    TOTAL_COUNTER=response.total;

                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<ListAppInfoReciveBean>> response) {
                LogUtils.e("----------error-------------");
                // Only pages above 1 are rolled back, so the page number never drops below 1.
                if(currpag>1){
                    currpag=currpag-1;
                }
                // refreshComplete also runs on failure, so the loading indicator ends whether or
                // not the request succeeded.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    @AfterViews
    void initViewData(){

    }
}
