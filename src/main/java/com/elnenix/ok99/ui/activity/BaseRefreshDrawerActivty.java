/*
 * Base screen for a drawer activity that shows a pull-to-refresh list paged from server data.
 * initView wires the pull listener, asks the subclass for its adapter, and installs the
 * decoration, layout manager and empty view. Pulling down restarts at page 1 and calls
 * onDownRefresh. Pulling up works out the next page from the items already held and calls
 * onUpLoadMore. Subclasses pass each server reply to onRefreshSuccess or onLoaderMoreSuccess,
 * which store the page size, stop the spinner and either replace or append the list data.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.EmptyView;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 基础侧滑 上下刷新列表
 */
@EActivity
public abstract class BaseRefreshDrawerActivty<T> extends BaseDrawerActivity {

    @ViewById(R.id.swipe_refresh_layout)
    public PullToRefreshRecyclerView refreshLayout;
    public BaseQuickAdapter<T, BaseViewHolder> mQuickAdapter;
    /**
     * Becomes true once the first pull-down request is issued, and nothing here resets it.
     */
    public boolean isLoaded = false;
    public int currentPage = 1;
    /**
     * Stays 0 until a success handler copies pagesize from a response, so until then a pull-up
     * requests currentPage unchanged.
     */
    public int pageSize;
    EmptyView emptyView;

    @AfterViews
    public void initView() {
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down always restarts paging from the first page.
                currentPage = 1;
                onDownRefresh(currentPage, pageSize);
                isLoaded = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                currentPage += 1;
                // When both values are known, the page is recomputed from the loaded item count
                // and currentPage is ignored. size is a float, so the division keeps its fraction:
                // 25 items with pageSize 10 gives ceil(2.5) = 3, so page 4 is requested, while 20
                // items gives page 3.
                float size = 0;
                if (mQuickAdapter != null) {
                    size = mQuickAdapter.getData().size();
                }
                int page = currentPage;
                if (size != 0 && pageSize != 0) {
                    double d = Math.ceil(size / pageSize);
                    page = (int) d + 1;
                }
                onUpLoadMore(page, pageSize);
            }
        });

        RecyclerView recyclerView = refreshLayout.getRefreshableView();

        // onCreateQuickAdapter must return a non-null adapter, because setEmptyView is called on
        // it below without a check.
        mQuickAdapter = onCreateQuickAdapter();

        RecyclerView.ItemDecoration itemDecoration = builListdDecoration(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        emptyView = new EmptyView(this);
        setEmptyViewHint(emptyView);
        mQuickAdapter.setEmptyView(emptyView);

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mQuickAdapter);
    }


    /**
     * Does nothing by default; subclasses override it to set the empty view's hint before initView
     * attaches it to the adapter.
     */
    public void setEmptyViewHint(EmptyView emptyView){}

    /**
     * 默认的间隙
     * 如果要自定义线条样式 复写该方法
     */
    public RecyclerView.ItemDecoration builListdDecoration(Activity activity) {
        // The divider is transparent, so it only adds a gap sized by the dimen resource, including
        // one above the first item and one below the last.
        return new HorizontalDividerItemDecoration.Builder(activity)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.list_divider_gap_10dp)
                .showFirstDivider()
                .showLastDivider()
                .build();
    }

    public void requestRefresh(final boolean isShow) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(isShow);
    }


    public void onRefreshSuccess(final BaseDataResponse<List<T>> dataResponse) {
        if (dataResponse == null || mQuickAdapter == null || refreshLayout == null)
            return;
        // Every response, whether refresh or load-more, updates pageSize, which feeds the next
        // pull-up's page calculation.
        pageSize = dataResponse.pagesize;
        refreshLayout.onRefreshComplete();
        // The list update is posted to the RecyclerView's queue so it runs after the current UI
        // pass. Only a response with res 1 replaces the data; any other result leaves the old list
        // shown.
        refreshLayout.getRefreshableView().post(new Runnable() {
            @Override
            public void run() {
                if (1 == dataResponse.res) {
                    List<T> finalDataList = dataResponse.data;
                    mQuickAdapter.setNewData(finalDataList);
                }
            }
        });
    }

    public void onLoaderMoreSuccess(final BaseDataResponse<List<T>> dataResponse) {
        if (dataResponse == null || mQuickAdapter == null || refreshLayout == null)
            return;
        pageSize = dataResponse.pagesize;
        refreshLayout.onRefreshComplete();
        refreshLayout.getRefreshableView().post(new Runnable() {
            @Override
            public void run() {
                if (1 == dataResponse.res) {
                    List<T> data = dataResponse.data;
                    mQuickAdapter.addData(data);
                    // An empty page means the end was reached: nothing is added and a toast tells
                    // the user this is the last page.
                    if (data.size() == 0)
                        ToastUtils.showLong(R.string.refresh_load_last_page);
                }
            }
        });
    }


    /**
     * 列表下拉刷新
     */
    public abstract void onDownRefresh(int pageIndex, int pageSize);


    /**
     * 用于创建adapter
     */
    public abstract BaseQuickAdapter<T, BaseViewHolder> onCreateQuickAdapter();


    /**
     * 加载更多
     */
    public abstract void onUpLoadMore(int pageIndex, int pageSize);


    public void onRefreshComplete() {
        if (refreshLayout != null)
            refreshLayout.onRefreshComplete();
    }

}
