/*
 * Lists the training teams of one group and lets the user apply to join one. On every onResume,
 * initRecyclerView reads the user name, user type and GroupId extra, rebuilds the adapter and
 * divider, installs refresh and load-more listeners and starts a refresh. A refresh clears the
 * list and calls GetTeamList, which posts TrainTeamListParams and appends the returned page,
 * counting items in mCurrentCounter against the server total kept in TOTAL_COUNTER. Tapping an
 * item's send action opens a remark dialog; confirming may apply directly through JMessageClient
 * when no approval is needed, and then posts TeamJoinParams through SetTeamJoin, whose success
 * returns to the main student screen.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.student.TeamJoinParams;
import com.elnenix.ok99.module.http.params.student.TrainTeamListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.adapter.institution.TrainTeamListAdapter;
import com.elnenix.ok99.ui.bean.student.TrainTeamListBean;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 加群信息
 *
 */
@EActivity(value = R.layout.activity_train_team_list)
public class TrainTeamListActivity extends BaseDrawerActivity {

    /**
     * Passed to refreshComplete after each request as the page size the list widget is told was
     * requested.
     */
    private static final int REQUEST_COUNT = 10;
    @ViewById(R.id.list)
    LRecyclerView mRecyclerView = null;
    private TrainTeamListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    //app中的userName
    String username;
    @ViewById(R.id.verify_ll)
    LinearLayout verify_ll;
    //用户类型
    int userType = 1;
    /**
     * Group whose teams are listed, read from the GroupId intent extra; 0 when the extra is
     * missing.
     */
    int mGroupId;
    /**
     * Holds the most recent page received from the server.
     */
    List<TrainTeamListBean> trainTeamBeanList;

    /**
     * Static, so the count is shared by every instance of this class; it is reset to 0 on refresh
     * and grows by each page's size in addItems.
     */
    private static int mCurrentCounter = 0;
    /**
     * Starts at 10000 so load-more is allowed before the first response, then is replaced by the
     * server's total. Example: with a total of 25 and pages of 10, 10 and 5, the counter reaches
     * 25 and the next load-more marks the list as having no more.
     */
    private static int TOTAL_COUNTER = 10000;

    @Override
    protected void onResume() {
        // Rebuilding the list on each resume reloads it from scratch whenever the screen returns
        // to the foreground.
        super.onResume();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Account and group values are re-read here because GetTeamList sends them with every
        // request.
        username = AccountManager.getInstance().getUserName();
        userType = AccountManager.getInstance().getUserType();
        mGroupId = getIntent().getIntExtra("GroupId", 0);

        mDataAdapter = new TrainTeamListAdapter(this);
        this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)
                .build();

        // Removes the divider added on the previous resume before adding the new one, so dividers
        // do not pile up across resumes.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = divider;
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // Add header view
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);

        mLRecyclerViewAdapter.removeHeaderView();

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter and zeroing the counter first makes a refresh replace the
                // list instead of appending to it.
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
                // Requests another page only while fewer items than the server total have been
                // loaded.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    GetTeamList();
                } else {
                    // the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.refresh();

        mDataAdapter.setSendOnClickback(new TrainTeamListAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View v, int position, int action) {
                // position indexes the adapter's data list directly; the action argument is not
                // used.
                TrainTeamListBean item = mDataAdapter.getDataList().get(position);
                showCustomizeDialog(item);
            }
        });
    }

    /**
     * Appends a page and advances the counter used by load-more; an empty page adds nothing and
     * leaves the counter unchanged.
     */
    private void addItems(List<TrainTeamListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    /**
     * Posts the user name, user type and group id to BASE_URL3; on success the returned list is
     * appended and TOTAL_COUNTER updated from the response.
     */
    private void GetTeamList() {
        TrainTeamListParams params = new TrainTeamListParams();
        params.setParams(username, userType, mGroupId);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<TrainTeamListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<TrainTeamListBean>> response) {
                        // When data is null nothing is added and the counter stays put, but
                        // refreshComplete below still stops the loading indicator.
                        if (response.data != null) {
                            trainTeamBeanList = new ArrayList<>();
                            trainTeamBeanList = response.data;
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            addItems(trainTeamBeanList);
                            TOTAL_COUNTER = response.total;
                        }

                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<TrainTeamListBean>> response) {
                        // Stops the loading indicator on failure too, so the list does not stay in
                        // its refreshing state.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        return false;
                    }
                });
    }

    /**
     * Shows a dialog with a remark field; confirming applies to join the chosen team, cancelling
     * just closes it.
     */
    private void showCustomizeDialog(final TrainTeamListBean item) {    /*@setView 装入一个EditView*/
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(TrainTeamListActivity.this);
        final View dialogView = LayoutInflater.from(TrainTeamListActivity.this)
                .inflate(R.layout.dialog_train_team_list, null);
        customizeDialog.setView(dialogView);
        final EditText edit_text = (EditText) dialogView.findViewById(R.id.dialog_remark);
        customizeDialog.setPositiveButton(getString(R.string.positive),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only teams that do not need approval get a direct chat-group application
                        // through JMessageClient, using the team's JpId and the trimmed remark;
                        // response code 0 counts as success and opens the main student screen.
                        if (!item.isIsNeedAllow()) {
                            List<String> userNameArr = new ArrayList<String>();
                            userNameArr.add(AccountManager.getInstance().getImName());
                            String remark = edit_text.getText().toString().trim();
                            JMessageClient.applyJoinGroup(item.getJpId(), remark, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseDesc) {
                                    if (responseCode == 0) {
                                        LogUtils.e("添加成功:" + responseCode);
                                        MainStudentActivity_.intent(TrainTeamListActivity.this).start();
                                    } else {
                                        LogUtils.e("添加失败:" + responseCode);
                                    }
                                }
                            });
                        }
                        // Runs whether or not the direct application was made, sending the team's
                        // group id, its id and the trimmed remark to the server.
                        SetTeamJoin(item.getGroupId(), item.getId(), edit_text.getText().toString().trim());
                    }
                });
        customizeDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        customizeDialog.show();
    }

    /**
     * On success it shows a toast, opens the main student screen and finishes this activity; on
     * error nothing further happens here.
     */
    private void SetTeamJoin(int groupId, int id, String msg) {
        TeamJoinParams params = new TeamJoinParams();
        params.setParams(username, userType, groupId, id, msg);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> response) {
                        ToastUtils.showShort(getString(R.string.apply_success));
                        MainStudentActivity_.intent(TrainTeamListActivity.this).start();
                        finish();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> response) {
                        return false;
                    }
                });
    }

}
