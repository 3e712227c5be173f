/*
 * Shows a paged list of tickets fetched from the server, filtered by payment and review date
 * ranges, class name, real name, company, open status and train. Each onResume rebuilds the list,
 * resets the four dates, loads the train names for the picker and starts a pull-to-refresh that
 * requests page 1 through GetTicketList. Load-more asks for the next page, and each successful
 * response appends rows and stores the server total that decides when paging stops. The picker and
 * search handlers in OnClick only change the shared filter fields and paging counters, which later
 * refresh and load-more calls read back.
 */
package com.elnenix.ok99.ui.activity.institution;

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
import android.widget.LinearLayout;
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
import com.elnenix.ok99.module.http.params.institution.TicketListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.TicketListAdapter;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.TicketListBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_ticket_list)
public class TicketListActivity extends BaseDrawerActivity {

    @ViewById(R.id.lrv_study_ticketlist)
    LRecyclerView mRecyclerView;
    private TicketListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Starts at 10000 so load-more can run before any response arrives, then is overwritten with
     * response.total on both success and error; being static and not final, the value is shared by
     * every instance of this activity and outlives it.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Passed to refreshComplete on every path that ends a refresh or load-more, including
     * validation failures.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Static count of rows appended so far; reset to 0 on refresh and search, raised in addItems,
     * and compared with TOTAL_COUNTER to stop load-more.
     */
    private static int mCurrentCounter = 0;
    String username = "";
    /**
     * One-based page number sent with each request: set to 1 on refresh and search, raised by one
     * before each load-more, and lowered by one when a request fails while above 1.
     */
    int currpage = 1;
    @ViewById(R.id.ob_ticket_paystarttime)
    OptionBar2 obReviewPaySartTime;
    @ViewById(R.id.ob_ticket_payendtime)
    OptionBar2 obReviewPayEndTime;
    @ViewById(R.id.ob_ticket_revstarttime)
    OptionBar2 obReviewReSartTime;
    @ViewById(R.id.ob_ticket_revendtime)
    OptionBar2 obReviewReEndTime;
    @ViewById(R.id.title_bar)
    TitleBar titleBar;
    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    /**
     * Mirrors the visibility of ll_sousuo; the menu item and the search button flip it, and a
     * successful load forces it to hidden.
     */
    boolean show_ll_sousuo = true;
    @ViewById(R.id.et_class_name)
    EditText et_class_name;
    @ViewById(R.id.et_real_name)
    EditText et_real_name;
    @ViewById(R.id.et_company)
    EditText et_company;
    @ViewById(R.id.ob_open_status)
    OptionBar2 ob_open_status;
    /**
     * Stay empty until the search button copies the trimmed text fields into them, so refreshes
     * before any search send empty strings.
     */
    String className = "";
    String realName = "";
    String company = "";
    /**
     * Null until initRecyclerView fills them from DataUtils.getMonthAgo and getNewDate; the date
     * pickers overwrite them with DataUtils.appendDate results.
     */
    String PayStartTime;
    String PayEndTime;
    String RevStartTime;
    String RevEndTime;
    List<UserType> mOpenStatus;
    /**
     * Keeps -1 until a status is picked; GetTicketList receives it in its sort argument, not in
     * state.
     */
    int openStatus = -1;

    /**
     * Holds the list from the latest successful ticket response, which addItems appends to the
     * adapter.
     */
    List<TicketListBean> TicketListBeanList;
    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;
    /**
     * Defaults to 0 when neither the intent extra nor the train picker has supplied an id.
     */
    int trainId;
    /**
     * Assigned from the list header each time initRecyclerView inflates it.
     */
    TextView tv_total_counter;
    /**
     * Built once and reused, so repeated onResume calls do not stack extra dividers on the same
     * RecyclerView.
     */
    private DividerDecoration divider;

    /**
     * Runs once after view injection: reads the account, takes the train passed in the intent and
     * wires the filter menu item to show or hide the search panel.
     */
    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        userTrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        // Without the UserTrainInfo extra, trainId keeps 0 and the train bar keeps its layout
        // text.
        if (userTrainInfo != null) {
            trainId = userTrainInfo.getId();
            ob_train.setSubText(userTrainInfo.getName());
        }

        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // 响应Toolbar上menu菜单栏的点击
                if (menuItem.getItemId() == R.id.action_more) {
                    // 切换搜索栏的显示
                    if (show_ll_sousuo) {
                        show_ll_sousuo = false;
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        show_ll_sousuo = true;
                        ll_sousuo.setVisibility(View.VISIBLE);
                    }

                }
                // Returns true for every menu item, so all clicks are treated as handled.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from the detail screen, so the list is rebuilt
        // and the four dates go back to their defaults while the text filters, openStatus and
        // trainId keep their last values.
        initRecyclerView();
    }

    UserInfo userInfo;
    UserTrainInfo userTrainInfo;
    /**
     * Both stay null until GetTrainSubList succeeds; the train picker reads them, so they are
     * filled asynchronously alongside the first ticket request.
     */
    List<TrainSubListBean> trainSubListBean;
    List<String> trainSubStr;

    /**
     * Resets the dates, creates a fresh adapter pair with a header, installs refresh, load-more
     * and item-click listeners, and triggers the first refresh.
     */
    private void initRecyclerView() {
        {
            // Repeats the reads done in initViewData so account and intent train are current on
            // each resume.
            userInfo = AccountManager.getInstance().getUserInfo();
            username = AccountManager.getInstance().getUserName();
            userTrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
            if (userTrainInfo != null) {
                trainId = userTrainInfo.getId();
                ob_train.setSubText(userTrainInfo.getName());
            }
        }
        // Overwrites any dates the user picked before the screen was paused.
        PayStartTime = DataUtils.getMonthAgo();
        PayEndTime = DataUtils.getNewDate();
        RevStartTime = DataUtils.getMonthAgo();
        RevEndTime = DataUtils.getNewDate();
        obReviewPaySartTime.setSubText(PayStartTime);
        obReviewPayEndTime.setSubText(PayEndTime);
        obReviewReSartTime.setSubText(RevStartTime);
        obReviewReEndTime.setSubText(RevEndTime);
        mOpenStatus = UserTypeModel.getInstance().getOpenStatus(TicketListActivity.this);
        // Runs in parallel with the ticket loading below; no ticket request waits for it.
        GetTrainSubList(username);
        //初始adapter
        mDataAdapter = new TicketListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //分割线
        if (divider == null) {
            divider = new DividerDecoration.Builder(this)
                    .setHeight(R.dimen.btn_large_round)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.white)
                    .build();
            mRecyclerView.addItemDecoration(divider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新和加载更多的动画样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // Inflated with the content view only for layout parameters (attach is false); the
        // LRecyclerViewAdapter places it above the rows.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);

        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);

        mLRecyclerViewAdapter.addHeaderView(header);

        // Refresh empties the adapter and resets both counters before asking for page 1, so the
        // new page replaces rather than extends the list.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                // Besides the filters, the request carries an empty remark, type 0, state 0,
                // openStatus as sort, and -1 for level and grade.
                GetTicketList(PayStartTime, PayEndTime, RevStartTime, RevEndTime, className, realName, company,
                        "", 0, 0, openStatus, -1, -1,
                        trainId);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a total of 25 and pages of 10, 10 and 5 rows, mCurrentCounter
                // reaches 25 after page 3, is no longer below the total, and the next scroll sets
                // no-more instead of requesting page 4.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    currpage += 1;
                    GetTicketList(PayStartTime, PayEndTime, RevStartTime, RevEndTime, className, realName, company,
                            "", 0, 0, openStatus, -1, -1,
                            trainId);

                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        //Change colors
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Must come after setOnRefreshListener, since refresh() fires that listener and so issues
        // the first ticket request.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check ignores positions that do not map to a loaded row; the matching
                // bean is passed to the detail screen as the TicketListBean extra.
                if (mDataAdapter.getDataList().size() > position) {
                    TicketListBean bean = mDataAdapter.getDataList().get(position);
                    TicketListDetailsActivity_.intent(TicketListActivity.this).extra("TicketListBean", bean).start();
                }
            }
        });
    }

    /**
     * Appends the page held in TicketListBeanList and adds the size of list to mCurrentCounter;
     * its only caller passes that same field as list.
     */
    private void addItems(List<TicketListBean> list) {
        mDataAdapter.addAll(TicketListBeanList);
        mCurrentCounter += list.size();
    }

    /**
     * Checks the four dates, shows a loading dialog, then posts the filters with username and the
     * current currpage to Config.BASE_URL3; the callbacks append rows and end the list's refresh
     * or load-more state.
     */
    private void GetTicketList(String paystarttime,
                               String payendtime,
                               String revstarttime,
                               String revendtime,
                               String classname,
                               String realname,
                               String company,
                               String remark,
                               int type,
                               int state,
                               int sort,
                               int level,
                               int grade,
                               int trainId) {

        // Checks run in this order and only the first missing date is reported; each one ends the
        // spinner with refreshComplete so the list does not stay stuck in refresh or load-more.
        if (TextUtils.isEmpty(paystarttime)) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            ToastUtils.showShort(getString(R.string.unselected_payment_start_time));
            return;
        } else if (TextUtils.isEmpty(payendtime)) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            ToastUtils.showShort(getString(R.string.unselected_payment_end_time));
            return;
        } else if (TextUtils.isEmpty(revstarttime)) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            ToastUtils.showShort(getString(R.string.unselected_apply_start_time));
            return;
        } else if (TextUtils.isEmpty(revendtime)) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            ToastUtils.showShort(getString(R.string.unselected_apply_end_time));
            return;
        }
        // Dismissed in both onSuccess and onError.
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));
        TicketListParams params = new TicketListParams();
        // currpage is read here rather than passed in, so callers must set it before calling.
        params.setParams(username, paystarttime, payendtime, revstarttime,
                revendtime, classname,
                realname, company, remark, type, state, sort, level, grade,
                trainId, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<TicketListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<TicketListBean>> response) {
                        // A successful load hides the search panel whatever state the flag was in
                        // before.
                        show_ll_sousuo = false;
                        ll_sousuo.setVisibility(View.GONE);
                        LoadDialogControl.getInstance().dismissDialog();
                        // With null data no rows are added and TOTAL_COUNTER keeps its old value,
                        // but refreshComplete below still ends the spinner.
                        if (null != response.data) {
                            if (null != TicketListBeanList) {
                                TicketListBeanList = new ArrayList<>();
                            }
                            TicketListBeanList = response.data;
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            addItems(TicketListBeanList);
                            // The server's total both limits load-more and is shown in the header
                            // counter.
                            TOTAL_COUNTER = response.total;
                            tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));

                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<TicketListBean>> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // Rolls back the page that load-more advanced, so the next scroll requests
                        // the same page again; a failed page 1 stays at 1.
                        if (currpage > 1) {
                            currpage = currpage - 1;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // If the error response carries a total of 0, the next load-more finds
                        // mCurrentCounter not below it and sets no-more without a request.
                        TOTAL_COUNTER = response.total;

                        return false;
                    }

                });
    }

    @Click({R.id.ob_train, R.id.ob_open_status, R.id.ob_ticket_paystarttime, R.id.ob_ticket_payendtime,
            R.id.ob_ticket_revstarttime, R.id.ob_ticket_revendtime, R.id.btn_search, R.id.ob_open_status})
    void OnClick(View view) {
        // Picker and date callbacks only update fields and bar text; nothing reloads until the
        // search button, a pull-to-refresh or a resume.
        switch (view.getId()) {
            case R.id.ob_open_status:
                AppDialogControl.getInstance().showPickerDialog(this, mOpenStatus,
                        new BottomPickerDialog.OnCommitListener<UserType>() {
                            @Override
                            public void onCommit(UserType data) {
                                ob_open_status.setSubText(data.getDesc());
                                // Integer.parseInt throws NumberFormatException if the chosen
                                // UserType has a non-numeric type string.
                                openStatus = Integer.parseInt(data.getType());
                            }
                        });
                break;
            case R.id.ob_ticket_paystarttime:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Android's date picker delivers month zero-based; it is handed to
                        // DataUtils.appendDate unchanged, as in the three handlers below.
                        PayStartTime = DataUtils.appendDate(year, month, dayOfMonth);
                        obReviewPaySartTime.setSubText(PayStartTime);
                    }
                });
                break;
            case R.id.ob_ticket_payendtime:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        PayEndTime = DataUtils.appendDate(year, month, dayOfMonth);
                        obReviewPayEndTime.setSubText(PayEndTime);
                    }
                });
                break;
            case R.id.ob_ticket_revstarttime:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        RevStartTime = DataUtils.appendDate(year, month, dayOfMonth);
                        obReviewReSartTime.setSubText(RevStartTime);
                    }
                });
                break;
            case R.id.ob_ticket_revendtime:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        RevEndTime = DataUtils.appendDate(year, month, dayOfMonth);
                        obReviewReEndTime.setSubText(RevEndTime);
                    }
                });
                break;
            case R.id.ob_train:
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr,
                        new BottomPickerDialog.OnCommitListener<String>() {
                            @Override
                            public void onCommit(String data) {
                                ob_train.setSubText(data);
                                // If several trains share the picked name, the last match in the
                                // list sets trainId; if none matches, trainId keeps its previous
                                // value while the bar shows the new name.
                                for (TrainSubListBean traindata : trainSubListBean) {
                                    if (TextUtils.equals(data, traindata.getName())) {
                                        trainId = traindata.getId();
                                    }
                                }
                            }
                        });
                break;
            case R.id.btn_search:
                // These toasts do not stop the search; GetTicketList repeats the same checks and
                // returns early when a date is missing.
                if (TextUtils.isEmpty(PayStartTime)) {
                    ToastUtils.showShort(getString(R.string.unselected_payment_start_time));
                } else if (TextUtils.isEmpty(PayEndTime)) {
                    ToastUtils.showShort(getString(R.string.unselected_payment_end_time));
                } else if (TextUtils.isEmpty(RevStartTime)) {
                    ToastUtils.showShort(getString(R.string.unselected_apply_start_time));
                } else if (TextUtils.isEmpty(RevEndTime)) {
                    ToastUtils.showShort(getString(R.string.unselected_apply_end_time));
                }
                // The panel toggles here, but a successful response hides it again anyway.
                if (show_ll_sousuo) {
                    show_ll_sousuo = false;
                    ll_sousuo.setVisibility(View.GONE);
                } else {
                    show_ll_sousuo = true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                // Text filters are trimmed, so input of only spaces is sent as an empty string.
                className = et_class_name.getText().toString().trim();
                realName = et_real_name.getText().toString().trim();
                company = et_company.getText().toString().trim();
                // Resets paging as refresh does, so the search results start at page 1 with a zero
                // row count.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                GetTicketList(PayStartTime, PayEndTime, RevStartTime, RevEndTime, className, realName, company, "",
                        0, 0, openStatus, -1, -1, trainId);
                break;
        }

    }

    //获取期次列表
    private void GetTrainSubList(String username) {
        // Posts the username to Config.BASE_URL3 and, on success, keeps the beans plus a parallel
        // name list for the train picker; failures are not reported, and the lists then stay as
        // they were.
        TrainSubListParams params = new TrainSubListParams();
        params.setParams(username);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<TrainSubListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                        LogUtils.e("-----ok----");
                        if (null != response.data) {
                            trainSubListBean = response.data;
                            trainSubStr = new ArrayList<>();
                            // Names are added in the same order as the beans, and the train picker
                            // matches a chosen name back to its bean to get its id.
                            for (TrainSubListBean data : trainSubListBean) {
                                trainSubStr.add(data.getName());
                            }
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<TrainSubListBean>> response) {
                        return false;
                    }
                });
    }
}
