/*
 * Shows the groups of one training camp, identified by the trainId extra, and opens a group's team
 * list on tap. Each resume rebuilds the adapter and starts a refresh, which clears the rows and
 * posts the user name, user type and numeric train id. Load-more posts the same parameters while
 * the appended count is below the server total. Tapping a row starts TrainTeamListActivity_ with
 * that group's id as the GroupId extra.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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
import com.elnenix.ok99.module.http.params.student.TrainTeamGroupListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.CommentExpandAdapter;
import com.elnenix.ok99.ui.adapter.student.TrainTeamGroupListAdapter;
import com.elnenix.ok99.ui.bean.student.TrainTeamGroupListBean;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 训练营组
 */
@EActivity(R.layout.activity_group_detail)
public class TrainTeamGroupListActivity extends BaseDrawerActivity {

    private static final int REQUEST_COUNT = 10;
    /**
     * Starting bound of 10000 until a response supplies result.total; static, so it is shared by
     * every instance.
     */
    private static int TOTAL_COUNTER =10000;//初始化数据
    private static int mCurrentCounter = 0;

    /**
     * 数据源
     */
    List<TrainTeamGroupListBean> mGroupsList;
    /**
     * 初始化控件
     */
    @ViewById(R.id.list)
    LRecyclerView mRecyclerView;

    /**
     * 初始化适配器
     */
    private TrainTeamGroupListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    String trainId;
    String trainName;
    int userType = 1;

    @AfterViews
    void initViewData() {
        // trainId must hold an integer string: getGroupIDList passes it to Integer.parseInt, which
        // throws on null or non-numeric text.
        trainId = getIntent().getStringExtra("trainId");
        trainName = getIntent().getStringExtra("trainName");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so coming back from a group's team list reloads the groups from
        // scratch.
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //初始化适配器
        mDataAdapter = new TrainTeamGroupListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_small_round)//分隔线高度
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)//分隔线颜色
                .build();
        //初始化列表属性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes a refresh replace the rows rather than append
                // to them; the counter restarts at 0.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                getGroupIDList();
            }
        });
        //加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The request carries no page number, so each load-more posts the same parameters
                // and appends the returned rows; once the running count reaches result.total, say
                // 5 of 5, the footer shows no-more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getGroupIDList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Starts the first load through the refresh listener above.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a position outside the loaded rows, so a tap there does nothing.
                if (mDataAdapter.getDataList().size() > position) {
                    TrainTeamGroupListBean bean = mDataAdapter.getDataList().get(position);
                    // The group's id travels under the key GroupId.
                    TrainTeamListActivity_.intent(TrainTeamGroupListActivity.this).extra("GroupId", bean.getId()).start();
                }
            }
        });
        mDataAdapter.setSendOnClickback(new CommentExpandAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View v, int position, int num) {

            }
        });
    }

    private void addItems(List<TrainTeamGroupListBean> mGroupsList) {
        mDataAdapter.addAll(mGroupsList);
        // Counts the rows actually received toward the TOTAL_COUNTER comparison.
        mCurrentCounter += mGroupsList.size();
    }

    /**
     * 分组列表请求数据
     */
    private void getGroupIDList() {
        String userName = AccountManager.getInstance().getUserName();
        // User type is read from AccountManager on each call.
        int userType = AccountManager.getInstance().getUserType();

        String requestUrl = Config.BASE_URL3;
        TrainTeamGroupListParams params = new TrainTeamGroupListParams();
        params.setParams(userName,userType,Integer.parseInt(trainId));
        HttpManager.getInstance().requestPost(this, requestUrl, params, new OnHttpCallback<List<TrainTeamGroupListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainTeamGroupListBean>> result) {
                LogUtils.e("-------------ok----------");
                // When data is null nothing is appended and the total stays unchanged, but the
                // indicator below still stops.
                if(result.data != null){
                    mGroupsList=new ArrayList<TrainTeamGroupListBean>();
                    mGroupsList = result.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mGroupsList);
                    TOTAL_COUNTER = result.total;
                }
                // Runs for both outcomes of the data check, so the refresh or load-more spinner
                // always ends.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<TrainTeamGroupListBean>> error) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }
}
