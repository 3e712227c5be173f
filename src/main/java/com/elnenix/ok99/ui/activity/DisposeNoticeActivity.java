/*
 * Shows a paged, pull-to-refresh list of notices from the server. The user can filter it by audit
 * and push status, open an item's details, or confirm sending or deleting an item. initViewData
 * runs once to read the account and train data and to set up the filter menu; onResume then
 * rebuilds the list in initRecyclerView and triggers a refresh. Refresh and load-more both go
 * through requestData, which posts the current filter fields with the currpag page number; each
 * response appends items and updates TOTAL_COUNTER, which load-more compares with mCurrentCounter
 * to decide whether another page exists. Send and delete actions end by reloading the list from
 * page 1.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.elnenix.ok99.module.http.params.DelAppInfoParams;
import com.elnenix.ok99.module.http.params.GetAppInfoParams;
import com.elnenix.ok99.module.http.params.SendAppInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.DisposeNoticeAdapter;
import com.elnenix.ok99.ui.bean.GetAppInfoBean;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.SendNotityModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.utils.CommonDialog;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_dispose_notice)
public class DisposeNoticeActivity extends BaseDrawerActivity {
    @ViewById(R.id.lrecyclerView)
    LRecyclerView mRecyclerView;
    private DisposeNoticeAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    /**
     * Page size handed to refreshComplete after each response; the requests themselves are paged
     * by currpag, not by this value.
     */
    private static final int REQUEST_COUNT = 10;

    //页码
    int currpag = 1;
    String username;
    /**
     * Filter values sent with every request. Only CkStatus and SendStatus are changed in this
     * class, by the filter dialog; -1 is both their starting value and what a cleared filter
     * choice maps to.
     */
    String Title = "";
    String StartTime = "";
    String EndTime = "";
    int CkStatus = -1;
    int IsAllowreply = -1;
    int SendStatus = -1;

    List<GetAppInfoBean> getAppInfoList;
    @Extra
    UserType mAuditType;
    @Extra
    UserType mPushType;
    @ViewById(R.id.title_bar_title)
    TextView mTitleBarTitle;
    private Context mContext;
    private List<UserType> mPushStatus;
    private List<UserType> mAuditStatus;
    UserTrainInfo userTrainInfo;
    /**
     * Train id sent with each request; it keeps the int default 0 when the intent carries no
     * "UserTrainInfo" extra.
     */
    int trainId;
    /**
     * Total item count reported by the last successful response. It starts high so that load-more
     * is allowed before any response arrives. Both counters are static, so every instance of this
     * activity shares them.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Number of items appended since the last refresh; onRefresh resets it to 0 and addItems grows
     * it.
     */
    private static int mCurrentCounter = 0;

    @Click(R.id.tv_send_notity)
    void OnClickSendNotity() {
        SendNoticeActivity_.intent(this).start();
    }


    /**
     * Runs once the views are bound: caches the user name and train id, loads the two status
     * option lists for the filter dialog, and installs the filter menu on the title bar.
     */
    @AfterViews
    void initViewData() {
        mContext = this;
        username = AccountManager.getInstance().getUserName();
        userTrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (userTrainInfo != null) {
            trainId = userTrainInfo.getId();
        }
        mAuditStatus = SendNotityModel.getInstance().getAuditStatus(this);
        mPushStatus = SendNotityModel.getInstance().getPushStatus(this);


        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
                    String mAuditStatusTitle = mContext.getString(R.string.ckstatus);
                    String mPushStatusTitle = mContext.getString(R.string.sendstatus);
                    AppDialogControl.getInstance().showChoiceDialog(DisposeNoticeActivity.this,
                            mAuditStatusTitle, mPushStatusTitle, mAuditStatus, mPushStatus,
                            mAuditType, mPushType, getString(R.string.search), false, new TopSelectDialog.OnCommitListener<UserType, UserType>() {
                                @Override
                                public void onCommit(UserType auditType, UserType pushType) {
                                    mAuditType = auditType;
                                    mPushType = pushType;
                                    // A null choice maps to -1; any other type string must parse
                                    // as an int, or parseInt throws NumberFormatException. The
                                    // chosen types are also stored back in mAuditType and
                                    // mPushType, which are passed to the dialog the next time it
                                    // opens.
                                    CkStatus = Integer.parseInt(auditType == null ? "-1" : auditType.getType());
                                    SendStatus = Integer.parseInt(pushType == null ? "-1" : pushType.getType());
                                    // A new filter reloads the list from page 1.
                                    mRecyclerView.refresh();
                                }
                            });
                }
                // Returning true consumes every menu click, including items other than the filter
                // action.
                return true;
            }
        });

    }

    /**
     * The list is rebuilt on every resume, so coming back from the detail or send screen reloads
     * the notices from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * Creates a fresh adapter pair, wires the refresh, load-more, item-click and send/delete
     * callbacks, then calls refresh() to load page 1. The user name and train id are read again
     * here, so a changed account or intent is picked up on each resume.
     */
    private void initRecyclerView() {
        username = AccountManager.getInstance().getUserName();
        userTrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (userTrainInfo != null) {
            trainId = userTrainInfo.getId();
        }

        mDataAdapter = new DisposeNoticeAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The divider is kept across resumes and added only once; adding it on every call would
        // stack another decoration on each resume.
        if (mDivider == null) {
            mDivider = new DividerDecoration.Builder(this)
                    .setHeight(R.dimen.btn_large_round)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.white)
                    .build();
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //下拉刷新和加载更多的进度样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        //先添加再移除头部视图
        View viewHeader = LayoutInflater.from(this).inflate(R.layout.sample_header,
                (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(viewHeader);
        mLRecyclerViewAdapter.removeHeaderView();

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shown items and resets the counter and page before requesting, so the
                // response replaces the list instead of being appended to stale rows.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpag = 1;
                requestData(Title, StartTime, EndTime, CkStatus, IsAllowreply, SendStatus, trainId);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if the server reports a total of 23, pages of 10, 10 and 3 bring
                // mCurrentCounter to 23, so the next load-more calls setNoMore instead of
                // requesting page 4.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpag++;
                    requestData(Title, StartTime, EndTime, CkStatus, IsAllowreply, SendStatus, trainId);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);

        // This call starts the first page request, through the OnRefreshListener registered above.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Ignores click positions past the end of the data list, so get never reads out of
                // range.
                if (mDataAdapter.getDataList().size() > position) {
                    GetAppInfoBean tzxx = mDataAdapter.getDataList().get(position);
                    LogUtils.d("Click: " + "MSG_Title: " + tzxx.getMSG_Title());

                    DisposeNoticeDetailsActivity_.intent(DisposeNoticeActivity.this).
                            extra("GetAppInfoBean", tzxx).
                            start();
                }
            }
        });


        // Flag 0 asks the user to confirm sending and flag 1 asks to confirm deleting; other flag
        // values do nothing. The item is read when the row is tapped, so the confirmed action
        // applies to that item.
        mDataAdapter.setSendOnClickback(new DisposeNoticeAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View view, int position, int flag) {
                final GetAppInfoBean item = mDataAdapter.getDataList().get(position);

                if (flag == 0) {
                    new CommonDialog.Builder(DisposeNoticeActivity.this)
                            .setTitle()
                            .setMessage(mContext.getString(R.string.does_this_send_notice) + "？", R.color.colorPrimary)
                            .setPositiveButton(mContext.getString(R.string.positive), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SendNotity(item);
                                }
                            }, R.color.colorPrimaryDark)
                            .setNegativeButton(mContext.getString(R.string.cancel), null, R.color.text_color_third)
                            .show();
                } else if (flag == 1) {
                    new CommonDialog.Builder(DisposeNoticeActivity.this)
                            .setTitle()
                            .setMessage(mContext.getString(R.string.whether_to_delete_this_notice) + "？", R.color.colorPrimary)
                            .setPositiveButton(mContext.getString(R.string.positive), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DelectNotity(item);
                                }
                            }, R.color.colorPrimaryDark)
                            .setNegativeButton(mContext.getString(R.string.cancel), null, R.color.text_color_third)
                            .show();
                }
            }
        });
    }


    /**
     * Appends a page and adds its size to mCurrentCounter, which load-more compares with
     * TOTAL_COUNTER.
     */
    private void addItems(List<GetAppInfoBean> dataList) {
        mDataAdapter.addAll(dataList);
        mCurrentCounter += dataList.size();
    }


    /**
     * Sends the item's notice. On success, it reloads page 1 with the current filters.
     */
    private void SendNotity(GetAppInfoBean item) {
        SendAppInfoParams paramsNotice1 = new SendAppInfoParams();
        paramsNotice1.setParams(item.getUserName(), item.getId());
        HttpManager.getInstance().requestPost(this,
                Config.BASE_URL3, paramsNotice1, new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> response) {
                        mRecyclerView.refresh();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> response) {
                        return false;
                    }
                });
    }

    /**
     * 删除消息
     */
    private void DelectNotity(GetAppInfoBean item) {
        // Posts the item's user name and id with the delete parameters to Config.BASE_URL3.
        // Success reloads the list from page 1 through refresh(); failure shows a short toast.
        DelAppInfoParams paramsNotice = new DelAppInfoParams();
        paramsNotice.setParams(item.getUserName(), item.getId());
        HttpManager.getInstance().requestPost(this,
                Config.BASE_URL3, paramsNotice, new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> response) {
                        LogUtils.w("--------ok--------------");
                        mRecyclerView.refresh();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> response) {
                        ToastUtils.showShort(mContext.getString(R.string.delete_failure) + "!");
                        LogUtils.w("--------error--------------");
                        return false;
                    }
                });
    }


    /**
     * 接口请求数据
     *
     * @param title
     * @param startTime
     * @param endTime
     * @param ckStatus
     * @param isallowreply
     * @param sendStatus
     * @param trainId
     */
    private void requestData(String title, String startTime, String endTime, int ckStatus, int isallowreply, int sendStatus, int trainId) {
        // The page number comes from the currpag field rather than a parameter, so refresh and
        // load-more set currpag before calling.
        GetAppInfoParams myService = new GetAppInfoParams();
        myService.setParams(username, currpag, title, startTime, endTime, ckStatus, isallowreply, sendStatus, trainId);
        HttpManager.getInstance().requestPost(this,
                Config.BASE_URL3, myService, new OnHttpCallback<List<GetAppInfoBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<GetAppInfoBean>> response) {
                        LogUtils.d("=============ok==============");
                        // A null response leaves the list and TOTAL_COUNTER unchanged and skips
                        // refreshComplete. Null data becomes an empty page, so addItems then adds
                        // 0 items.
                        if (response != null) {

                            if (getAppInfoList != null) {
                                getAppInfoList = new ArrayList<>();
                            }
                            getAppInfoList = response.data != null ? response.data : new ArrayList<GetAppInfoBean>();
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            addItems(getAppInfoList);

                            // Ends the refresh or load-more state; TOTAL_COUNTER then takes the
                            // server's total for the next load-more check.
                            mRecyclerView.refreshComplete(REQUEST_COUNT);

                            //一共请求多少数据
                            TOTAL_COUNTER = response.total;

                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<GetAppInfoBean>> response) {
                        LogUtils.d("=============error==============");
                        // Steps the page back so that the failed page is requested again. For
                        // example, if page 3 fails, currpag returns to 2 and the next load-more
                        // increments it to 3. Page 1 is never lowered, and refreshComplete is
                        // still called, as on success.
                        if(currpag>1){
                            currpag = currpag - 1;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        return false;
                    }
                });
    }

}
