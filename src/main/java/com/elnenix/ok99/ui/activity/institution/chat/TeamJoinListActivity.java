/*
 * Lists the applications to join one group, fetched from the server page by page and filtered by
 * join type, date range and member name. The user can approve or reject them one at a time or as a
 * batch. Each onResume rebuilds the list and loads page 1 through the pull-to-refresh callback
 * into GetTeamJoinList. Load-more then asks for later pages until the loaded count reaches the
 * server's total. An approval first adds the applicant to the IM group with JMessageClient and
 * sends the decision through TeamJoinHand only if that succeeds; a rejection is sent directly. The
 * decision path reads the shared fields JoinIdList, TeamId, Jpid and IsAgree, which each caller
 * sets before calling in.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.TeamJoinListParams;
import com.elnenix.ok99.module.http.params.institution.TeamJoinHandParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.TeamJoinListAdapter;
import com.elnenix.ok99.ui.bean.institution.TeamJoinListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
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

/**
 * 新入群申请
 */
@EActivity(R.layout.activity_team_join_list)
public class TeamJoinListActivity extends BaseDrawerActivity {

    @ViewById(R.id.lrv_team_join)
    LRecyclerView mRecyclerView;
    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    @ViewById(R.id.ob_jointype)
    OptionBar2 ob_jointype;
    @ViewById(R.id.ob_starttime)
    OptionBar2 ob_starttime;
    @ViewById(R.id.ob_endtime)
    OptionBar2 ob_endtime;
    @ViewById(R.id.ll_team_join)
    LinearLayout ll_team_join;

    /**
     * Recreated on every onResume by initRecyclerView; the wrapper adapter is what the recycler
     * view holds, and it is notified after the inner adapter is cleared.
     */
    private TeamJoinListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Kept across resumes so the divider decoration is added to the recycler view only once.
     */
    private DividerDecoration mDivider = null;
    /**
     * Tracks whether the filter panel ll_sousuo is shown; the menu action and the search button
     * both flip it.
     */
    boolean show_ll_sousuo = true;
    /**
     * Sent as a filter with every list request; a nonzero value also hides the batch-handling bar
     * ll_team_join.
     */
    int joinType = 0; //加入方式
    String startTime = ""; //开始时间
    String endTime = ""; //结束时间
    String memberName = ""; //会员名称

    @ViewById(R.id.et_member_name)
    EditText et_member_name;

    private List<UserType> mJoinType;
    private List<UserType> mTeamJoinHand;

    /**
     * Read from the "GroupId" intent extra, defaulting to 0, and sent with every list request.
     */
    int mGroupId;
    /**
     * Holds the id of the single application being decided; TeamJoinHand stops without a request
     * when it is empty.
     */
    String JoinIdList = ""; //申请
    /**
     * Picker value for the pending decision; the approval path reads it later inside the IM
     * callback, so it must be set before addMembers runs.
     */
    int IsAgree; //是否同意
    String userName;
    List<String> userList;
    /**
     * IM group id of the application being approved; addMembers checks this field rather than the
     * bean, so callers copy bean.getJpId() into it first.
     */
    int Jpid;
    int TeamId;

    @AfterViews
    void initViewData() {
        // The filter menu's action_more item shows or hides the search panel; any other item is
        // consumed without effect.
        titleBar.inflateMenu(R.menu.menu_filter);
        Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.action_more) {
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
        };
        titleBar.setOnMenuItemClickListener(onMenuItemClick);
    }

    /**
     * Every return to the screen rebuilds the adapters and reloads from page 1, so rows handled
     * elsewhere disappear.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initRecyclerView();

    }

    /**
     * Also resets the date range to one month ago through today, so dates picked before leaving
     * the screen are replaced when it comes back.
     */
    private void initRecyclerView() {

        userName = AccountManager.getInstance().getUserName();

        mGroupId = getIntent().getIntExtra("GroupId", 0);

        mJoinType = UserTypeModel.getInstance().getJoinType(TeamJoinListActivity.this); //加入方式列表
        mTeamJoinHand = UserTypeModel.getInstance().getTeamJoinHand(TeamJoinListActivity.this); //是否入群列表

        startTime = DataUtils.getMonthAgo();
        ob_starttime.setSubText(startTime);
        endTime = DataUtils.getNewDate();
        ob_endtime.setSubText(endTime);

        //Init adapter
        mDataAdapter = new TeamJoinListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)
                .build();

        // Without this guard each resume would stack another divider, since the recycler view
        // keeps its decorations while the adapter is swapped.
        if (mDivider == null) {
            mDivider = divider;
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // The header is inflated only to reach tv_total_counter, which GetTeamJoinList fills with
        // the server's total.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);

        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);

        // A refresh clears the rows and both paging counters before asking for page 1, so the new
        // results replace the old ones.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetTeamJoinList();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a total of 23 and 20 rows loaded, page 3 is requested; once
                // the count reaches 23 the footer switches to its no-more state.
                if(mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;
                    GetTeamJoinList();
                } else {
                    //显示加载到底的提示
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);

        //加载第一页数据
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mDataAdapter.getDataList().size();
            }
        });

        // The adapter reports a row's action button with a status code; only status 1 opens the
        // decision picker, and other codes do nothing.
        mDataAdapter.setSendOnClickback(new TeamJoinListAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View view, int position, int status) {

                final TeamJoinListBean bean = mDataAdapter.getDataList().get(position);

                switch (status) {
                    case 1:

                        AppDialogControl.getInstance().showPickerDialog(TeamJoinListActivity.this,
                                mTeamJoinHand,
                                new BottomPickerDialog.OnCommitListener<UserType>() {
                                    @Override
                                    public void onCommit(UserType data) {
                                        // The picker's type string becomes the decision code; 1 is
                                        // treated as approval, and any other value goes straight
                                        // to TeamJoinHand.
                                        final int isagree = Integer.parseInt(data.getType());

                                        JoinIdList = String.valueOf(bean.getId());
                                        Jpid = bean.getJpId();
                                        TeamId = bean.getTeamId();

                                        // A count of 0 marks a single application, so TeamJoinHand
                                        // does not reload the list afterwards. An approval adds the
                                        // member to the IM group first, as the batch path does.
                                        if (isagree == 1) {
                                            IsAgree = isagree;
                                            addMembers(bean, 0);
                                        } else {
                                            TeamJoinHand(isagree, 0);
                                        }

                                    }
                                });

                        break;
                }
            }
        });
        // Keeps mTeamJoinBeanList_new in step with the row check boxes and swaps the row icon
        // between its selected and unselected images.
        mDataAdapter.setSelectOnClickback(new TeamJoinListAdapter.OnSelectClickback() {
            @Override
            public void onSelectClick(View view, final int position, ImageView iv_select, boolean checked, int status) {

                // Any single-row tap ends the select-all state, so the next tap on select-all
                // selects every row again rather than clearing.
                is_all_select = false;

                if (checked) { //选中----
                    // Rows are taken by position from the adapter's full data list.
                    mTeamJoinBeanList_new.add(mDataAdapter.getDataList().get(position));
                    ImageLoaderManager.getInstance().displayImage(getApplicationContext(), iv_select, R.drawable.ok_all_select);
                } else {
                    // Removal goes through List.remove(Object), so it drops the first element
                    // equal to that row's bean.
                    mTeamJoinBeanList_new.remove(mDataAdapter.getDataList().get(position));
                    ImageLoaderManager.getInstance().displayImage(getApplicationContext(), iv_select, R.drawable.invoice_icon_radio);
                }

            }
        });

    }

    /**
     * Passed to refreshComplete after every response to end the refresh or load-more animation.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Both counters are static, so every instance of this activity shares them; a refresh or a
     * finished batch sets the loaded count back to 0.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 10000;
    int currpage = 1;

    /**
     * Appends a page to the adapter and adds its size to the loaded count that load-more compares
     * with the server's total.
     */
    private void addItems(final List<TeamJoinListBean> dataList) {
        mDataAdapter.addAll(dataList);
        mCurrentCounter += dataList.size();
    }

    TextView tv_total_counter;
    boolean is_all_select = false;
    /**
     * Sends one decision for the application in JoinIdList. A count of 0 marks a single-row
     * action; a batch passes the row's 1-based position in the selection.
     */
    private void TeamJoinHand(final int isagree, final int count) {

        // 处理入群申请
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));
        if (TextUtils.isEmpty(JoinIdList)) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }

        // Trims a short id carrying a trailing comma, e.g. "5," becomes "5"; longer strings are
        // sent unchanged.
        if (JoinIdList.length() <= 2) {
            JoinIdList = JoinIdList.replace(",", "");
        }
        TeamJoinHandParams params = new TeamJoinHandParams();
        params.setParams(userName, TeamId, JoinIdList, isagree);

        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> responseData) {
                LoadDialogControl.getInstance().dismissDialog();
                LogUtils.w("----------TeamJoinHand--ok----------");
                // Only the request whose count equals the selection size reloads page 1. For a
                // batch of 3, the call with count 3 triggers the reload whenever it succeeds, even
                // if calls 1 and 2 have not yet answered.
                if (count != 0 && count == mTeamJoinBeanList_new.size()) { //最后一个
                    mDataAdapter.clear();
                    mCurrentCounter = 0;
                    currpage = 1;
                    GetTeamJoinList();
                }

            }

            @Override
            public boolean onError(BaseDataResponse<Object> responseData) {
                // A failed decision only closes the loading dialog; the list is not reloaded and
                // nothing is retried.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });

    }
    /**
     * Adds the applicant's IM user to the group and, if that works, sends the approval. Nothing
     * happens when the bean is no longer pending (getIsAgree() is not 0) or when Jpid is 0, so a
     * skipped last batch row also means no reload.
     */
    private void addMembers(final TeamJoinListBean bean, final int count) {
        userList = new ArrayList<>();
        if (bean.getIsAgree() == 0) {
            // The IM user name is a string-resource prefix followed by the applicant's user id.
            userList.add(getString(R.string.jmessage_username_s) + bean.getUserId());
            if (Jpid == 0) return;
            JMessageClient.addGroupMembers(Jpid, userList, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String desc) {
                    // 返回码 0 表示添加成功
                    if(responseCode == 0){
                        // IsAgree is the field set by the picker, not a value from the bean.
                        // The answers come after the loop: hand this bean's request, not the last one's.
                        JoinIdList = String.valueOf(bean.getId());
                        TeamId = bean.getTeamId();
                        TeamJoinHand(IsAgree, count);
                    }
                    // The result code is logged for both outcomes; a nonzero code means no
                    // decision is sent for that row.
                    LogUtils.e("添加成功/失败:" + responseCode);
                }
            });
        }
    }

    /**
     * The first holds the most recent page returned by the server. The second holds the current
     * selection, which is null until a page loads; each load, select-all and single-row tap
     * replaces or changes it.
     */
    private List<TeamJoinListBean> mTeamJoinBeanList;
    private List<TeamJoinListBean> mTeamJoinBeanList_new;
    @Click({R.id.btn_ok_search, R.id.ob_jointype, R.id.ob_starttime,
            R.id.ob_endtime, R.id.tv_all_select, R.id.tv_team_join})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_search: //确定
                // Confirming a search toggles the filter panel the same way the menu action does,
                // then reads the trimmed member name and reloads from page 1.
                if (show_ll_sousuo) {
                    show_ll_sousuo = false;
                    ll_sousuo.setVisibility(View.GONE);
                } else {
                    show_ll_sousuo = true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                memberName = et_member_name.getText().toString().trim();

                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetTeamJoinList();

                break;
            case R.id.ob_jointype:
                AppDialogControl.getInstance().showPickerDialog(TeamJoinListActivity.this,
                        mJoinType,
                        new BottomPickerDialog.OnCommitListener<UserType>() {
                            @Override
                            public void onCommit(UserType data) {
                                ob_jointype.setSubText(data.getDesc());
                                joinType = Integer.parseInt(data.getType());
                                // Only join type 0 shows the batch-handling bar; the new filter is
                                // applied at the next search or refresh, not at once.
                                if (joinType != 0) {
                                    ll_team_join.setVisibility(View.GONE);
                                } else  {
                                    ll_team_join.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                break;
            case R.id.ob_starttime: //开始时间
                // The chosen date is stored as a string and sent with the next list request;
                // picking a date does not reload the list.
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        startTime = DataUtils.appendDate(year, month, day);
                        ob_starttime.setSubText(startTime);
                    }
                });
                break;
            case R.id.ob_endtime:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        endTime = DataUtils.appendDate(year, month, day);
                        ob_endtime.setSubText(endTime);
                    }
                });
                break;
            case R.id.tv_all_select:
                is_all_select = !is_all_select;
                // Select-all copies every loaded row; deselecting leaves an empty selection.
                if (is_all_select)
                    mTeamJoinBeanList_new = new ArrayList<>(mDataAdapter.getDataList());
                else {
                    mTeamJoinBeanList_new = new ArrayList<>();
                }
                // The adapter draws every row as checked or unchecked to match, and
                // notifyDataSetChanged redraws the loaded rows.
                mDataAdapter.setSelect(is_all_select);
                mDataAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_team_join:

                AppDialogControl.getInstance().showPickerDialog(TeamJoinListActivity.this,
                        mTeamJoinHand,
                        new BottomPickerDialog.OnCommitListener<UserType>() {
                            @Override
                            public void onCommit(UserType data) {
                                // The batch decision applies to every selected row; the shared
                                // fields are overwritten on each pass of the loop below.
                                IsAgree = Integer.parseInt(data.getType());

                                int count = 0;
                                // A null selection means no page has loaded yet, so there is
                                // nothing to decide.
                                if (mTeamJoinBeanList_new == null) return;
                                for (TeamJoinListBean bean : mTeamJoinBeanList_new) {
                                    JoinIdList = String.valueOf(bean.getId());
                                    TeamId = bean.getTeamId();
                                    Jpid = bean.getJpId();
                                    count++;

                                    // Rejections send their request inside the loop, while
                                    // JoinIdList still holds this row's id. Approvals first go
                                    // through the asynchronous IM call for each row.
                                    if (IsAgree == 1) {
                                        addMembers(bean, count);
                                    } else {
                                        TeamJoinHand(IsAgree, count);
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Requests the page currpage with the current user, date range, group id, member name and join
     * type, then appends the rows it gets back.
     */
    private void GetTeamJoinList() {
        // 获取入群申请列表
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));
        TeamJoinListParams params = new TeamJoinListParams();
        params.setParams(userName, startTime, endTime, mGroupId, memberName, joinType, currpage);

        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<TeamJoinListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TeamJoinListBean>> responseData) {
                LogUtils.w("------------TeamJoinListParams--ok------------");
                LoadDialogControl.getInstance().dismissDialog();

                if (responseData.data != null) {
                    mTeamJoinBeanList = new ArrayList<TeamJoinListBean>();
                    // Each loaded page starts a new, empty selection and clears the adapter's
                    // select-all state, so rows picked on earlier pages are no longer counted for
                    // a batch.
                    mTeamJoinBeanList_new = new ArrayList<TeamJoinListBean>();
                    mDataAdapter.setSelect(false);

                    mTeamJoinBeanList = responseData.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mTeamJoinBeanList);

                    // The server's total replaces the limit that load-more compares against, and
                    // it is also written into the header's counter view.
                    TOTAL_COUNTER = responseData.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                } else {
                    // A response with no data hides the batch-handling bar, and the rows already
                    // shown stay in place.
                    ll_team_join.setVisibility(View.GONE);
                }

                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<TeamJoinListBean>> responseData) {
                LoadDialogControl.getInstance().dismissDialog();
                // Steps the page back after a failed load-more, so the next attempt asks for the
                // same page again; page 1 is never decremented.
                if (currpage > 1) {
                    currpage --;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);

                return false;
            }
        });

    }
}
