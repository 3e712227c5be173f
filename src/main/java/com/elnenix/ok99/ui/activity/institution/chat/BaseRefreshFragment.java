/*
 * Abstract list fragment around a pull-to-refresh RecyclerView whose subclasses supply the adapter
 * and the page loaders. Pulling down asks for page 1, while pulling up works out the next page
 * from how many items the adapter already holds. Subclasses pass each response to onRefreshSuccess
 * or onLoaderMoreSuccess. Those methods store the response's page size, end the refresh spinner
 * and either replace or append the data. pageSize is shared state set only by those responses, so
 * it stays 0 until the first one arrives.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;
import com.elnenix.ok99.ui.view.widget.EmptyView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public abstract class BaseRefreshFragment<T> extends BaseInnerFragment {

    @ViewById(R.id.swipe_refresh_layout)
    PullToRefreshRecyclerView refreshLayout;

    EmptyView emptyView;
    BaseQuickAdapter<T,BaseViewHolder> mQuickAdapter;
    /**
     * Starts at 0 and is overwritten by every successful response through the pagesize field.
     */
    int pageSize;
    /**
     * Set true only after a pull-down refresh has been requested.
     */
    boolean isLoaded = false;

    public abstract void onDownRefresh(int pageNo, int pageSize);

    public abstract void onUpLoadMore(int pageNo, int pageSize);


    @AfterViews
    void initView(){
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onDownRefresh(1,pageSize);
                // Set after the request is issued, so it marks that a refresh was asked for, not
                // that data arrived.
                isLoaded = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Kept as a float so the division below yields a fractional page count before
                // rounding up.
                float dateCount = 0;
                if(null != mQuickAdapter){
                    List<T> datas = mQuickAdapter.getData();
                    dateCount =  datas.size();
                }
                // An empty list requests page 1. Otherwise the number of pages already loaded is
                // rounded up and one is added. For example, 25 items with pageSize 10 gives
                // ceil(2.5) = 3, so page 4 is requested.
                int pageNo = dateCount == 0? 1 : ((int)Math.ceil((float)dateCount/(float)pageSize)) + 1;
                onUpLoadMore(pageNo,pageSize);
            }
        });

        RecyclerView mRecyclerView = refreshLayout.getRefreshableView();

        // The adapter must exist before the empty view is attached and before it is set on the
        // RecyclerView.
        mQuickAdapter = onCreateQuickAdapter();

        Activity mActivity = getActivity();
        // The empty view is attached to the adapter, which displays it while the adapter holds no
        // items, and subclasses can change its hint first.
        emptyView = new EmptyView(mActivity);
        setEmptyViewHint(emptyView);
        mQuickAdapter.setEmptyView(emptyView);

        // The transparent 10dp divider is also drawn before the first and after the last item,
        // which spaces the list from both edges.
        mRecyclerView.addItemDecoration(builListdDecoration(mActivity));
        mRecyclerView.setLayoutManager(buildListLayoutManager(mActivity));
        mRecyclerView.setAdapter(mQuickAdapter);

    }

    /**
     * Default vertical list; subclasses may override it to use another layout manager.
     */
    public RecyclerView.LayoutManager buildListLayoutManager(Activity mActivity){
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        return mLinearLayoutManager;
    }

    public RecyclerView.ItemDecoration builListdDecoration(Activity mActivity){
        HorizontalDividerItemDecoration mDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.list_divider_gap_10dp)
                .showFirstDivider()
                .showLastDivider()
                .build();
        return mDividerItemDecoration;
    }

    /**
     * 创建适配器
     */
    public abstract BaseQuickAdapter<T,BaseViewHolder> onCreateQuickAdapter();

    /**
     * 提示文字可重写覆盖
     */
    public void setEmptyViewHint(EmptyView mEmptyView){

    }
    /**
     * 触发刷新
     */
    public void requestRefresh(boolean isRefresh){
        // Guarded because this may be called before the views are bound.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(isRefresh);
        }
    }

    public void onRefreshSuccess(final BaseDataResponse<List<T>> dataList){
        if(null != dataList && null != mQuickAdapter && null != refreshLayout){
            // The page size is stored even when res is not 1, and it then drives the next
            // load-more page calculation.
            pageSize = dataList.pagesize;
            refreshLayout.onRefreshComplete();
            // The adapter change is posted to the RecyclerView's queue, so it runs after
            // onRefreshComplete has been issued rather than inside this call.
            refreshLayout.getRefreshableView().post(new Runnable() {

                @Override
                public void run() {
                    // Only a res of 1 replaces the data; any other value ends the spinner but
                    // keeps the current items.
                    if(1 == dataList.res){
                        List<T> list = dataList.data;
                        mQuickAdapter.setNewData(list);
                    }
                }
            });
        }
    }

    public void onLoaderMoreSuccess(final BaseDataResponse<List<T>> dataList){
        if(null != dataList && null != mQuickAdapter && null != refreshLayout){
            pageSize = dataList.pagesize;
            refreshLayout.onRefreshComplete();
            refreshLayout.getRefreshableView().post(new Runnable() {

                @Override
                public void run() {
                    if(1 == dataList.res){
                        List<T> list = dataList.data;
                        // New items are appended, so the item count used for the next page number
                        // grows by this list's size.
                        mQuickAdapter.addData(list);
                    }
                }
            });
        }
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete(){
        // Lets subclasses stop the spinner on failure, when no success method will be called.
        if (null != refreshLayout) {
            refreshLayout.onRefreshComplete();
        }
    }

}
