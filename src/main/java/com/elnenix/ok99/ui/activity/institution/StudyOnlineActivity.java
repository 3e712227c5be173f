/*
 * Shows the signed-in user's online-study records in a paged pull-to-refresh list. initViewData
 * reads the user name once the views are bound, and every onResume rebuilds the list and starts a
 * refresh. A refresh clears the items and asks the server for page 1 through GetStudyOnline, and
 * scrolling to the end requests the next page until the loaded count reaches the total the server
 * reported. currpage, mCurrentCounter and TOTAL_COUNTER hold the paging state that the refresh,
 * load-more, success and error paths all update.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.StudyOnlineParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StudyOnlineAdapter;
import com.elnenix.ok99.ui.bean.StudyOnlineBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_study_online)
public class StudyOnlineActivity  extends BaseDrawerActivity{
    /**
     * Holds only the latest page returned by the server, not the whole list; the adapter keeps the
     * accumulated items.
     */
    List<StudyOnlineBean> StudyOnlineBeanList;

    @ViewById(R.id.lrv_study_online)
    LRecyclerView mRecyclerView;

    private StudyOnlineAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so TOTAL_COUNTER and mCurrentCounter are shared by all instances of this activity;
     * the total starts high so load-more is allowed before the first response sets it.
     */
    private static int TOTAL_COUNTER = 10000;
    private static int mCurrentCounter = 0;
    TextView tv_total_counter;

    String username = "";
    /**
     * One-based page number sent with each request.
     */
    int currpage = 1;

    @AfterViews
    void initViewData() {
        username =AccountManager.getInstance().getUserName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * Runs on each resume, so the adapters and header are recreated each time; the previous
     * divider is removed first so decorations do not pile up across resumes.
     */
    private void initRecyclerView() {
        mDataAdapter = new StudyOnlineAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.f_f_f)
                .build();

        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = divider;
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头

        mRecyclerView.setLoadingMoreProgressStyle(22);//设置上拉加载更多Progress的样式

        final View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);

        mLRecyclerViewAdapter.addHeaderView(header);

        // A refresh resets paging to page 1 and empties the list before requesting, so the new
        // results replace the old ones rather than being appended.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetStudyOnline(username);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        // Example: with a total of 23, pages 1 and 2 bring the count to 20, which is below 23, so
        // page 3 is requested; after it the count is 23 and the next attempt marks the list as
        // having no more.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;
                    GetStudyOnline(username);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Starts a refresh, which runs the refresh listener above and loads the first page.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Ignores positions beyond the loaded data.
                if (mDataAdapter.getDataList().size() > position) {
                    final StudyOnlineBean courseBean = (StudyOnlineBean) mDataAdapter.getDataList().get(position);
                }
            }
        });

    }

    /**
     * Appends the page to the adapter and advances the loaded count that the load-more check
     * compares against the total.
     */
    private void addItems(List<StudyOnlineBean> datas) {
        mDataAdapter.addAll(StudyOnlineBeanList);
        mCurrentCounter += datas.size();
    }

    private void GetStudyOnline(String userName) {
        StudyOnlineParams CoursreType = new  StudyOnlineParams();
        CoursreType.setParams(userName, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, CoursreType, new OnHttpCallback<List<StudyOnlineBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StudyOnlineBean>> response) {
                if (response.data != null) {

                    if (StudyOnlineBeanList != null) {
                        StudyOnlineBeanList = new ArrayList<>();
                    }

                    StudyOnlineBeanList = response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(StudyOnlineBeanList);

                    // Passes the page size to the list so it can end the refresh or loading
                    // footer.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    // The server's total replaces the initial high limit and is shown in the
                    // header.
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                } else {
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<StudyOnlineBean>> response) {
                // Undoes the page increment from load-more so the next attempt asks for the same
                // page; page 1 stays at 1.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }

                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return  false;
            }
        });

    }

}
