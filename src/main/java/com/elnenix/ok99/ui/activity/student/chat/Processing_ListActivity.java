/*
 * Lists pending team-join requests for the signed-in user and lets them accept or reject each one.
 * Each resume rebuilds the adapter and starts a pull-to-refresh that posts page 1. Load-more then
 * posts the next page until the running item count reaches the server total. Accepting first adds
 * the requester to the team's JMessage IM group, while rejecting posts the decision straight away.
 * Once a decision post returns, whether it succeeds or fails, the list clears and reloads from
 * page 1, so currpag, mCurrentCounter and TOTAL_COUNTER are the shared paging state that every
 * path resets or advances.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.Processing_ListParams;
import com.elnenix.ok99.module.http.params.institution.Team_Join_HandParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.Processing_ListAdapter;
import com.elnenix.ok99.ui.bean.institution.Processing_ListBean;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 团队加入请求处理列表
 */
@EActivity(R.layout.processing_list)
public class Processing_ListActivity extends BaseDrawerActivity {

    private static final int REQUEST_COUNT = 10;
    /**
     * Starting bound of 10000, replaced by result.total after each successful list response; being
     * static, it and mCurrentCounter carry over to a later instance of this screen.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Number of rows appended since the last reset; load-more compares it with TOTAL_COUNTER to
     * decide whether another page may be fetched.
     */
    private static int mCurrentCounter = 0;
    private List<Processing_ListBean> mProcessingBeanList;

    @ViewById(R.id.processing_list_)
    LRecyclerView mRecyclerView;
    /**
     * Filled from AccountManager in initRecyclerView and reused by every list request and decision
     * post.
     */
    public String username;

    private Processing_ListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * Runs on every onResume, so returning to this screen replaces both adapters and reloads from
     * scratch instead of keeping the old rows.
     */
    private void initRecyclerView() {
        username= AccountManager.getInstance().getUserName();
        mDataAdapter = new Processing_ListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps a refresh from appending page 1 on top of rows already
                // shown; resetting the counter and page makes paging restart at 1.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpag=1;
                GetListAppInfoRecive(username);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a total of 23, pages add 10, 10 and 3; after the third page the
                // counter is 23, no longer below 23, so the footer switches to no-more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpag++;
                    GetListAppInfoRecive(username);
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white );
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,R.color.f_f_f);
        // Starts the first load through the refresh listener above, which clears the rows and
        // posts page 1.
        mRecyclerView.refresh();
        mDataAdapter.setSendOnClickback(new Processing_ListAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View v, int position, int num) {
                // position indexes straight into the adapter's data list; num 0 leads to decision
                // "1" after the group add, num 1 posts decision "2" directly.
                final Processing_ListBean bean = mDataAdapter.getDataList().get(position);
                switch (num){
                    case 0:
                        Log.v("demo","确定="+bean.getTeamId());
                        // As TeamJoinList's batch approval: the student joins the team's IM group
                        // first, and the approval is sent only after the group add returns code 0.
                        List<String> userList = new ArrayList<>();
                        // The IM user name is the string-resource prefix followed by the
                        // requester's user id.
                        userList.add(getString(R.string.jmessage_username_s) + bean.getUserId());
                        // getJpId must be a numeric string, because Long.parseLong throws
                        // otherwise; the parsed value is used as the IM group id.
                        JMessageClient.addGroupMembers(Long.parseLong(bean.getJpId()), userList, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String desc) {
                                // 返回码 0 表示添加成功
                                if (responseCode == 0) {
                                    Processing(bean.getTeamId(), bean.getId(), "1");
                                }
                                // Non-zero codes are only logged: no decision is posted and the
                                // list is not reloaded.
                                LogUtils.e("添加成功/失败:" + responseCode);
                            }
                        });
                        break;
                    case 1:
                        Log.v("demo","不确定="+bean.getTeamId());
                        Processing(bean.getTeamId(),bean.getId() ,"2");
                        break;
                }
            }
        });

    }

    /**
     * 处理
     */
    private void Processing(String status, String id, String i) {
        String requestUrl = Config.BASE_URL3;
        Team_Join_HandParams params = new Team_Join_HandParams();
        // The first argument is the team id taken from the bean, the second the request id, and
        // the last the decision code "1" or "2" chosen by the click handler.
        params.setParams(username,status,id,i);
        HttpManager.getInstance().requestPost(this, requestUrl, params, new OnHttpCallback<List<Processing_ListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Processing_ListBean>> result) {
                Log.v("demo","----------ok-------------");
                if(result!= null){
                    Toast toast= Toast.makeText(Processing_ListActivity.this, "处理成功", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP,0,50);
                    toast.show();
                    // After a successful post the rows are cleared and page 1 reloaded, so the
                    // list reflects the server after the change.
                    mDataAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mCurrentCounter = 0;
                    currpag = 1;
                    GetListAppInfoRecive(username);
                }

            }

            @Override
            public boolean onError(BaseDataResponse<List<Processing_ListBean>> error) {
                Log.v("demo","----------no-------------");
                // The error path resets and reloads the same way, so the list is resynced even
                // when the decision post fails.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpag = 1;
                GetListAppInfoRecive(username);
                return false;
            }
        });
    }


    /**
     * Page index sent with each list request: starts at 1, set back to 1 on refresh or after a
     * decision, raised by load-more and lowered again when that load fails.
     */
    int currpag = 1;
    private void GetListAppInfoRecive(final String userName) {
        String requestUrl = Config.BASE_URL3;
        Processing_ListParams params = new Processing_ListParams();
        // The two zero arguments are sent as given; only userName and currpag vary between calls.
        params.setParams(userName,0,0,currpag);
        HttpManager.getInstance().requestPost(this, requestUrl, params, new OnHttpCallback<List<Processing_ListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Processing_ListBean>> result) {
                LogUtils.e("----------ok-------------");
                if(result!=null){
                    if (mProcessingBeanList != null) {
                        mProcessingBeanList=new ArrayList<Processing_ListBean>();
                    }
                    // The received page replaces the field and is then appended to the adapter, so
                    // rows accumulate across pages.
                    mProcessingBeanList= result.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mProcessingBeanList);
                    // Ends whichever refresh or load-more indicator is running, passing the page
                    // size.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    // The server total becomes the bound that load-more checks against.
                    TOTAL_COUNTER = result.total;
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Processing_ListBean>> error) {
                LogUtils.e("----------error-------------");
                Log.v("demo","GetListAppInfoRecive_onError");
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; e.g. a failed page 3 drops currpag back to 2, and the next scroll raises
                // it to 3 again.
                if(currpag >1) {
                    currpag = currpag-1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });

    }

    /**
     * Advances mCurrentCounter by the rows actually received, which can be fewer than
     * REQUEST_COUNT on the last page.
     */
    private void addItems(List<Processing_ListBean> mProcessingBeanList) {
        mDataAdapter.addAll(mProcessingBeanList);
        mCurrentCounter += mProcessingBeanList.size();
    }
}
