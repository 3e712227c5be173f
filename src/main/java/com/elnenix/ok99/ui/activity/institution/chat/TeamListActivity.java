/*
 * Lists the members of the group whose id arrives in the "GroupId" extra, in an LRecyclerView with
 * pull-to-refresh and load-more. Each refresh clears the adapter, resets the item counter and
 * posts a TeamListParams request to Config.BASE_URL3. The reply's items are appended and its total
 * becomes the limit for further loading. Tapping an item's send control opens TeamEditActivity_
 * with that item, verify_ll opens TeamJoinListActivity_ for the same group, and a swipe delete
 * only shows a message.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.TeamListParams;
import com.elnenix.ok99.module.http.params.student.TeamMemberRemoveParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.TeamListAdapter;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.institution.TeamListBean;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_team_list)
public class TeamListActivity extends BaseDrawerActivity {
    /**
     * Page size passed to refreshComplete when a load finishes.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Replaced by the server's total after each successful load; load-more stops once
     * mCurrentCounter reaches it. Being static, the value is shared by every instance.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Items added so far across loads; refresh resets it to 0 and addItems raises it. Also static.
     */
    private static int mCurrentCounter = 0;
    private TeamListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    String userName;
    @ViewById(R.id.list)
    LRecyclerView mRecyclerView;
    int userType = 3;
    @ViewById(R.id.verify_ll)
    LinearLayout verify_ll;
    List<TeamListBean> teamListBean;

    int mGroupId;
    int membertype = -1;

    /**
     * The list is rebuilt and reloaded on every resume, so coming back from the edit or join
     * screens shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initRecyclerView();
    }

    private void initRecyclerView() {

        userName = AccountManager.getInstance().getUserName();
        // Falls back to 0 when the starting Intent carries no "GroupId".
        mGroupId = getIntent().getIntExtra("GroupId", 0);
        mDataAdapter = new TeamListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // The content root is passed only for layout params; false keeps the header from being
        // attached to it.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);
        mLRecyclerViewAdapter.removeHeaderView();

        // A refresh starts from an empty adapter with the counter at 0, so the reply replaces the
        // list instead of adding to it.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                GetTeamList();
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if the server reported total 3 and three items were added, 3 < 3 fails
                // and setNoMore(true) ends paging.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    GetTeamList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//设置底部加载颜色
        // The refresh listener is registered before this call, so the refresh it starts runs
        // through onRefresh above.
        mRecyclerView.refresh();
        mDataAdapter.setSendOnClickback(new TeamListAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View view, int position, int type) {
                // Ignores a tap whose position lies past the current data, for example after the
                // list was cleared.
                if (mDataAdapter.getDataList().size() > position) {
                    TeamListBean bean = mDataAdapter.getDataList().get(position);
                    TeamEditActivity_.intent(TeamListActivity.this).extra("TeamListBean", bean).start();

                }
            }
        });
        verify_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the group id under the same key this screen reads it from.
                TeamJoinListActivity_.intent(TeamListActivity.this)
                        .extra("GroupId", mGroupId)
                        .start();
            }
        });
        mDataAdapter.setOnDelListener(new TeamListAdapter.onSwipeListener() {

            @Override
            public void onDel(int pos) {
                // A swipe delete removes nothing; it only shows the main_group_no_return message.
                ToastUtils.showShort(getString(R.string.main_group_no_return));
            }
        });


    }


    /**
     * 成员列表
     */
    private void GetTeamList() {

        // Sends the logged-in user name, the group id and an empty third value.
        TeamListParams params = new TeamListParams();
        params.setParams(userName, mGroupId, "");

        HttpManager.getInstance().requestPost(TeamListActivity.this, Config.BASE_URL3, params, new OnHttpCallback<List<TeamListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TeamListBean>> response) {
                LogUtils.e("------------GetTeamList-ok----------");
                // When data is null the list stays as it is, but the refresh is still marked
                // complete below.
                if (response.data != null) {
                    teamListBean = new ArrayList<>();
                    teamListBean = response.data;

                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(teamListBean);
                    // The server total sets the limit that onLoadMore compares against.
                    TOTAL_COUNTER = response.total;
                }
                // Called on both success and error so the refresh or load-more indicator always
                // stops.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<TeamListBean>> response) {
                LogUtils.e("-------------error----------");
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }


    /**
     * Appends to the adapter and advances the counter by the same count, keeping the two in step.
     */
    private void addItems(List<TeamListBean> teamListBean0) {
        mDataAdapter.addAll(teamListBean0);
        mCurrentCounter += teamListBean0.size();
    }

    /**
     * Posts the removal with userType in both type slots and the current user's id, then reloads
     * exactly as a pull-to-refresh does.
     */
    private void SetTeamMemberRemove(int userInfo) {
        UserInfo mUser = AccountManager.getInstance().getUserInfo();
        TeamMemberRemoveParams params = new TeamMemberRemoveParams();
        params.setParams(userName, userType, userInfo, userType, mUser.getId());
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                GetTeamList();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });
    }
}
