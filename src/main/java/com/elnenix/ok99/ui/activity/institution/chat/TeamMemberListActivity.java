/*
 * Shows a team's members in a pull-to-refresh, paged list with filters for member type, date range
 * and name, and lets a member be removed by swiping. Each onResume rebuilds the adapters and calls
 * refresh, whose listener clears the list and fetches page 1 through GetTeamMemberList. Load-more
 * raises currpage and fetches the next page until the loaded count reaches the server's total.
 * Search copies the chosen filters into the m-prefixed fields that the request reads, then reloads
 * from page 1. Removal asks for confirmation, then calls the server and the JMessage group API
 * side by side, and a successful server removal reloads the list.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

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
import com.elnenix.ok99.module.http.params.institution.TeamMemberListParams;
import com.elnenix.ok99.module.http.params.student.TeamMemberRemoveParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.TeamListAdapter;
import com.elnenix.ok99.ui.adapter.institution.TeamMemberListAdapter;
import com.elnenix.ok99.ui.bean.institution.TeamMemberListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/****
 * 团队成员  管理界面
 *
 */

@EActivity(R.layout.activity_team_member_list)
public class TeamMemberListActivity extends BaseDrawerActivity {

    @ViewById(R.id.lrv_team_member_list)
    LRecyclerView mRecyclerView;
    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    @ViewById(R.id.ob_member_type)
    OptionBar2 ob_member_type;
    @ViewById(R.id.ob_start_time)
    OptionBar2 ob_start_time;
    @ViewById(R.id.ob_end_time)
    OptionBar2 ob_end_time;
    @ViewById(R.id.et_member_name)
    EditText et_member_name;
    @ViewById(R.id.btn_search)
    Button btn_search;
    private TeamMemberListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Keeps the divider from being added again on later onResume calls; item decorations stack, so
     * each repeat would add another gap between rows.
     */
    private boolean mDividerAdded = false;

    int mGroupId; //群ID
    /**
     * Read from the "TeamId" extra, defaulting to 0, and sent with both the list request and the
     * remove request.
     */
    int mTeamId;
    List<TeamMemberListBean> mTeamMemberListBean;

    List<UserType> mUser;

    /**
     * Page size passed to refreshComplete after each response; the list request itself sends only
     * the page number.
     */
    private static final int REQUEST_COUNT = 10; //每一页数据的大小
    /**
     * TOTAL_COUNTER and mCurrentCounter are static, so their values are shared by every instance
     * of this activity; the total starts at 10000 and is replaced by response.total after each
     * successful load.
     */
    private static int TOTAL_COUNTER = 10000; // 数据的总大小
    /**
     * Sum of the item counts added by addItems; reset to 0 before every reload from page 1 and
     * compared with TOTAL_COUNTER by the load-more listener.
     */
    private static int mCurrentCounter = 0;  //已经加载的数据

    boolean show_ll_sousuo = true;
    String userName;
    /**
     * Sent as the requester's type in the remove request; the list request passes the literal 3
     * instead of this field.
     */
    int userType = 3;

    /**
     * Filters actually sent by GetTeamMemberList; -1 and the empty strings go out as they are
     * until the picker or the Search button changes them.
     */
    int mMemberType = -1;
    String mMemberName = "";
    String mStartTime = "";
    String mEndTime = "";
    /**
     * Dates picked on the option bars; they reach mStartTime and mEndTime only when Search is
     * pressed, so picking a date alone does not change the next request.
     */
    String startTime = "";
    String endTime = "";
    /**
     * 1-based page number sent with each list request; reset to 1 on refresh, on search and after
     * a removal.
     */
    int currpage = 1;

    @AfterViews
    void initViewData() {
        // Options for the member-type picker, loaded once here and reused by every picker click.
        mUser = UserTypeModel.getInstance().getUserTypeChatList(this);
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
                    // The filter menu item toggles the search panel; show_ll_sousuo mirrors its
                    // visibility and starts true, so the first tap hides it.
                    if (show_ll_sousuo) {
                        show_ll_sousuo = false;
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        show_ll_sousuo = true;
                        ll_sousuo.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen rebuilds the
        // adapters and reloads page 1.
        initRecyclerView();
    }

    private void initRecyclerView() {
        userName = AccountManager.getInstance().getUserName();
        mGroupId = getIntent().getIntExtra("GroupId", 0);
        mTeamId = getIntent().getIntExtra("TeamId", 0);
        startTime = "";
        // The end-date bar shows today's date, but mEndTime keeps its old value until Search
        // copies endTime into it.
        endTime = DataUtils.getNewDate();
        ob_end_time.setSubText(endTime);
        // 创建mDataAdapter对象和一个LRecyclerViewAdapter并设置成LRecyclerViewAdapter数据，内部会用代理view封装一下真正的加载文字部分
        mDataAdapter = new TeamMemberListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)
                .build();

        if (!mDividerAdded) {
            mRecyclerView.addItemDecoration(divider);
            mDividerAdded = true;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置头部加载样式
        mRecyclerView.setRefreshProgressStyle(23);
        //自定义Refresh箭头
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);

        //设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);

        //设置头部刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter and zeroing the counters before fetching page 1 keeps the
                // new page from being appended to the old rows.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetTeamMemberList();
            }
        });


        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a total of 25, loads of 10, 10 and 5 bring the counter to 25, so
                // the next load-more marks the end instead of requesting page 4.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage = currpage + 1;
                    // loading more
                    GetTeamMemberList();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }

        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);

        // Starts the header refresh, which calls the OnRefreshListener above and so performs the
        // first fetch.
        mRecyclerView.refresh();

        //点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mDataAdapter.getDataList().size();
            }
        });

        //滑动删除监听
        mDataAdapter.setOnDelListener(new TeamListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The item is read at swipe time, so its ids are taken before any reload replaces
                // the list.
                final TeamMemberListBean item = mDataAdapter.getDataList().get(pos);
                AppDialogControl.getInstance().showAskDialog(TeamMemberListActivity.this, getString(R.string.whether_delete_members), new OnBtnClickL() {
                    // The first button only dismisses the dialog; the second one carries out the
                    // removal.
                    @Override
                    public void onBtnClick() {
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        final List<String> username = new ArrayList<String>();
                        // The chat user name is the string resource prefix followed by the
                        // member's user id.
                        username.add(getString(R.string.jmessage_username_s) + item.getUserId());
                        // Server removal and chat-group removal start independently; neither waits
                        // for the other, and the chat result is only logged.
                        SetTeamMemberRemove(item.getUserId(), item.getUserType());
                        JMessageClient.removeGroupMembers(item.getJpId(), "", username, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                if (responseCode == 0) {
                                    LogUtils.e("删除成功");

                                } else {
                                    LogUtils.e("删除失败");

                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void addItems(List<TeamMemberListBean> newItems) {
        mDataAdapter.addAll(newItems);
        // Counting every added item lets the load-more check compare against the server total
        // without asking the adapter.
        mCurrentCounter += newItems.size();
    }



    @Click({R.id.ob_member_type, R.id.ob_start_time, R.id.ob_end_time, R.id.btn_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ob_member_type:
                AppDialogControl.getInstance().showPickerDialog(this, mUser, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType userType) {
                        // Member type strings are parsed as integers; a non-numeric type would
                        // throw NumberFormatException here.
                        mMemberType = Integer.parseInt(userType.getType());
                        ob_member_type.setSubText(userType.getDesc());
                    }
                });
                break;
            case R.id.ob_start_time:
                DataUtils.showDatePickerDialog(TeamMemberListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int sYear, int sMonth, int sDayOfMonth) {
                        startTime = DataUtils.appendDate(sYear, sMonth, sDayOfMonth);
                        ob_start_time.setSubText(startTime);
                    }
                });
                break;
            case R.id.ob_end_time:
                DataUtils.showDatePickerDialog(TeamMemberListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int sYear, int sMonth, int sDayOfMonth) {
                        endTime = DataUtils.appendDate(sYear, sMonth, sDayOfMonth);
                        ob_end_time.setSubText(endTime);
                    }
                });
                break;
            case R.id.btn_search:
                // Search snapshots the name and both picked dates into the request fields, then
                // restarts from page 1 without going through the header refresh.
                mMemberName = et_member_name.getText().toString().trim();
                mStartTime = startTime;
                mEndTime = endTime;
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                GetTeamMemberList();
                break;
        }

    }



    /*团队成员列表*/
    private void GetTeamMemberList() {
        TeamMemberListParams params = new TeamMemberListParams();
        // The second argument is the literal 3, not the userType field; all filter values come
        // from the m-prefixed fields set by Search.
        params.setParams(userName, 3, mTeamId, mMemberType, mMemberName, mStartTime, mEndTime, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<TeamMemberListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TeamMemberListBean>> response) {
                LogUtils.w("___________ImMsgList__ok_________");
                // Null data becomes an empty list, so nothing is added; a null response skips the
                // update entirely and TOTAL_COUNTER keeps its old value.
                mTeamMemberListBean = new ArrayList<>();
                if (response != null) {
                    mTeamMemberListBean = response.data != null ? response.data : new ArrayList<TeamMemberListBean>();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mTeamMemberListBean);
                    // The server total replaces the default so load-more stops once
                    // mCurrentCounter reaches it.
                    TOTAL_COUNTER = response.total;
                }
                // Ends the header or footer loading state, even when the response is null.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<TeamMemberListBean>> response) {
                // Undoes the increment made by load-more so the failed page is requested again
                // next time; the page is never lowered below 1.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    /*团队成员移除*/
    private void SetTeamMemberRemove(int MemberId, int UserType) {
        TeamMemberRemoveParams params = new TeamMemberRemoveParams();
        // Sends the requester's name and type, the team, and the removed member's type and id.
        params.setParams(userName, this.userType, mTeamId, UserType, MemberId);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // On success the whole list reloads from page 1, so the removed member disappears
                // and the counters match the new total.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetTeamMemberList();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });
    }
}
