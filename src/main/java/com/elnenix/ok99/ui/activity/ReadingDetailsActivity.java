/*
 * Shows a paged list of reading records for the user name and info id passed in the starting
 * intent. initeViewData reads those extras once the views are bound, and each onResume rebuilds
 * the list, adapter and listeners and then starts a refresh. Refresh and load-more both go through
 * GetReadAppInfoList, which requests the page after the rows already loaded and appends the
 * result. The static counters mCurrentCounter and TOTAL_COUNTER are shared by these methods and
 * steer both the page number and whether more loading is allowed.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetReadAppInfoListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.ReadingDetailsAdapter;
import com.elnenix.ok99.ui.bean.ListReadAppInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 阅读详情页
 * */
@EActivity(R.layout.activity_reading_details)
public class ReadingDetailsActivity extends BaseDrawerActivity {

    private final static int REQUEST_COUNT = 10;//分页大小

    /**
     * Count of rows loaded so far; reset to 0 on refresh, increased by addItems, and used to
     * derive the next page number.
     */
    private static int mCurrentCounter = 0;

    /**
     * Starts high so load-more is permitted before any response arrives; each successful response
     * replaces it with the server total.
     */
    private static int TOTAL_COUNTER = 10000;

    private ReadingDetailsAdapter mDataAdapter = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private DividerDecoration mDivider = null;

    String name = "";
    /**
     * Defaults to 0 when the intent has no INFOID extra.
     */
    int infoid;


    private List<ListReadAppInfoBean> readAppInfoBeanList;


    @ViewById(R.id.lrv_reading_details)
    LRecyclerView mRecyclerView;


    /**
     * Runs after view binding during creation, so name and infoid are set before onResume issues
     * the first request.
     */
    @AfterViews
    void initeViewData(){
        Intent intent = getIntent();
        name = intent.getStringExtra("USERNAME");
        infoid = intent.getIntExtra("INFOID", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so returning to this screen reloads from page 1
        // with a fresh adapter.
        initRecyclerView();
    }

    /**
     *
     * 加载阅读信息列表
     *
     * */
    private  void initRecyclerView(){

        mDataAdapter = new ReadingDetailsAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);


        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)
                .build();

        // Because onResume can run many times, the previous divider is removed before the new one
        // is added; otherwise decorations would accumulate.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = divider;
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setLoadingMoreProgressStyle(22);

        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);
        mLRecyclerViewAdapter.removeHeaderView();

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is emptied and the counter zeroed, so the request below asks for
                // page 1.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                    // 获取接口分页列表
                    GetReadAppInfoList();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading continues while the loaded count is below the server total. With a total
                // of 25 and 10 rows per page, the count goes 10, 20, 25, and the next attempt sets
                // no-more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    GetReadAppInfoList();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.refresh();
    }
    /**
     * The counter grows by the actual rows received, not by the page size, so a short last page
     * counts correctly.
     */
    private void addItems(List<ListReadAppInfoBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }
    private void GetReadAppInfoList() {
        GetReadAppInfoListParams params = new GetReadAppInfoListParams();
        // Page number is counted rows divided by page size plus one: 0 rows gives page 1, 20 gives
        // page 3, and 25 also gives page 3.
        params.setParams(name,infoid, mCurrentCounter / REQUEST_COUNT + 1);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<ListReadAppInfoBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ListReadAppInfoBean>> response) {
                if (response != null) {
                    if(readAppInfoBeanList != null) {
                        readAppInfoBeanList = new ArrayList<>();
                    }
                    // A null data field is treated as an empty page, so addItems adds nothing and
                    // the counter stays put.
                    readAppInfoBeanList = response.data != null ? response.data : new ArrayList<ListReadAppInfoBean>();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(readAppInfoBeanList);

                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    // Updated after the rows are added; the next load-more compares the new
                    // counter against this total.
                    TOTAL_COUNTER = response.total;
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<ListReadAppInfoBean>> response) {
                // Completes the refresh or load indicator even on failure so the list does not
                // stay in a loading state; the counter is unchanged, so a retry asks for the same
                // page.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

}
