/*
 * Shows a paged, filterable list of question-and-answer records for the signed-in user. Filter
 * values picked in the option bars, plus the two text fields read when search is pressed, are held
 * in fields, and every list request hands them, with trainId and currpage, to
 * GetListAppInfoRecive, which posts them and appends the returned rows through addItems.
 * initRecyclerView runs on every onResume: it reads the optional UserTrainInfo extra, resets the
 * date range, loads the class list, rebuilds the adapter and ends by calling refresh on the list.
 * Search and pull-to-refresh restart at page 1, while load-more advances currpage until
 * mCurrentCounter reaches the reported total.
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
import android.widget.ScrollView;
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
import com.elnenix.ok99.module.http.params.institution.QaListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.QaListAdapter;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.QaListBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 问答列表
 */
@EActivity(R.layout.activity_qa_list)
public class QaListActivity extends BaseDrawerActivity {

    /**
     * Passed to refreshComplete after each response as the page size reported to the list view; it
     * is not part of the request parameters.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Starts at 10000 so load-more is allowed before any response arrives, then is overwritten
     * with response.total after each successful page; being static, the last total outlives a
     * single instance.
     */
    private static int TOTAL_COUNTER = 10000; // 总条数

    /**
     * Number of rows appended since the last reset; it is static, so all instances of this screen
     * share it. Search and pull-to-refresh set it to 0, and onLoadMore compares it with
     * TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 0;

    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;    // 培训班
    @ViewById(R.id.ob_reply_status)
    OptionBar2 ob_reply_status;// 回复状态
    @ViewById(R.id.ob_ckstatus)
    OptionBar2 ob_ckstatus;    // 查看状态
    @ViewById(R.id.ob_typeid)
    OptionBar2 ob_typeid;    // 提问类型
    @ViewById(R.id.ob_start_time)
    OptionBar2 ob_start_time; // 创建开始时间
    @ViewById(R.id.ob_end_time)
    OptionBar2 ob_end_time;   // 创建结束时间
    @ViewById(R.id.et_title)
    EditText et_title;
    @ViewById(R.id.et_stu_name)
    EditText et_stu_name;
    @ViewById(R.id.title_bar)
    public TitleBar titleBar;
    /**
     * True while the filter panel sv_sousuo is visible; both the search button and the menu action
     * flip it together with the panel's visibility.
     */
    boolean show_ll_sousuo = true;
    @ViewById(R.id.sv_sousuo)
    ScrollView sv_sousuo;

    /**
     * Not bound by id like the fields around it; initRecyclerView takes it from the inflated list
     * header, so it is null before the first onResume.
     */
    TextView tv_total_counter;

    @ViewById(R.id.rv_qa_list)
    LRecyclerView mRecyclerView;

    /**
     * Holds only the most recent page received, replaced on every successful response; the adapter
     * keeps the accumulated rows.
     */
    List<QaListBean> mList;

    /**
     * RecyclerView每项的数据源
     */
    private QaListAdapter mDataAdapter = null;
    /**
     * 包装类，对mDataAdapter的包装
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Created once and kept so that the repeated onResume calls reuse it instead of stacking
     * another divider decoration on the list.
     */
    private DividerDecoration mDivider = null;

    String userName;
    /**
     * Sent as 0 until a question type is picked.
     */
    int typeid = 0; // 提问类型

    /**
     * Empty strings are sent for unset filters; initRecyclerView overwrites the two dates with
     * defaults on every resume.
     */
    String starttime = "";
    String endtime = "";
    String title = "";
    String stuname = "";
    /**
     * Both status filters are sent as -1 until a choice is picked in their dialogs.
     */
    int replystatus = -1; // 回复状态
    int ckstatus = -1; // 查看状态
    /**
     * One-based page number: load-more increments it before requesting, search and refresh reset
     * it to 1, and a failed request above page 1 steps it back so the next attempt asks for the
     * same page.
     */
    int currpage = 1;
    List<UserType> mReplyStatus; // 回复状态
    List<UserType> mCKStatus; // 查看状态
    List<UserType> mTypeId; //提问类型

    /**
     * Names shown in the class picker, built in the same order as trainSubListBean; both stay null
     * until GetTrainSubList succeeds.
     */
    List<String> trainSubStr; // 班级信息
    List<TrainSubListBean> trainSubListBean;
    UserTrainInfo usertrainInfo;
    /**
     * Class id sent with every list request, taken from the intent extra or from the class picker;
     * it stays 0 if neither has set it.
     */
    int trainId;

    /**
     * Dispatches by view id. Picking a filter only stores the value; no request is made until
     * search or pull-to-refresh.
     */
    @Click({R.id.ob_train, R.id.ob_reply_status, R.id.ob_ckstatus, R.id.ob_typeid, R.id.ob_start_time, R.id.ob_end_time, R.id.btn_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // The search button toggles the panel and always runs a new query; for example,
                // pressing it while the panel is open hides the panel and reloads page 1 with the
                // current filters.
                if (show_ll_sousuo) {
                    show_ll_sousuo = false;
                    sv_sousuo.setVisibility(View.GONE);
                } else {
                    show_ll_sousuo = true;
                    sv_sousuo.setVisibility(View.VISIBLE);
                }
                // Clearing the rows and resetting both counters first makes the response replace
                // the list rather than append to it.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                // The typed title and asker name are read only here, so edits made without
                // pressing search are not used by later refreshes.
                title = et_title.getText().toString().trim();
                stuname = et_stu_name.getText().toString().trim();
                GetListAppInfoRecive(starttime, endtime, title, stuname, replystatus, ckstatus, typeid);
                break;
            case R.id.ob_ckstatus:
                AppDialogControl.getInstance().showPickerDialog(this, mCKStatus, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType o) {
                        ob_ckstatus.setSubText(o.getDesc());
                        // The picked type string is parsed as an int; a non-numeric type would
                        // throw NumberFormatException.
                        ckstatus = Integer.parseInt(o.getType());
                    }
                });
                break;
            case R.id.ob_end_time:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // appendDate builds the date string from the picker's parts; it is both
                        // sent with the next request and shown in the bar.
                        endtime = DataUtils.appendDate(year, month, dayOfMonth);
                        ob_end_time.setSubText(endtime);
                    }
                });
                break;
            case R.id.ob_reply_status:
                AppDialogControl.getInstance().showPickerDialog(this, mReplyStatus, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType o) {
                        ob_reply_status.setSubText(o.getDesc());
                        replystatus = Integer.parseInt(o.getType());
                    }
                });
                break;
            case R.id.ob_start_time:
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The day handed to appendDate is the day picked.
                        starttime = DataUtils.appendDate(year, month, dayOfMonth);
                        ob_start_time.setSubText(starttime);
                    }
                });
                break;
            case R.id.ob_train:
                // 选择班级信息
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String name) {
                        ob_train.setSubText(name);
                        // Matches the picked name against the loaded classes; the loop does not
                        // stop at a match, so with duplicate names the last one supplies trainId.
                        for (TrainSubListBean s_b : trainSubListBean) {
                            if (TextUtils.equals(name, s_b.getName())) {
                                trainId = s_b.getId();
                                // Also gives the adapter the chosen class name for the rows it
                                // shows.
                                mDataAdapter.setTrainName(s_b.getName());
                            }
                        }
                    }
                });
                break;
            case R.id.ob_typeid:
                AppDialogControl.getInstance().showPickerDialog(this, mTypeId, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType o) {
                        ob_typeid.setSubText(o.getDesc());
                        typeid = Integer.parseInt(o.getType());
                    }
                });
                break;
        }
    }

    @AfterViews
    void initViewData() {
        // Runs once after the views are bound; the filter menu action only toggles the panel and
        // never reloads the list.
        userName = AccountManager.getInstance().getUserName();

        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_more:
                        if (show_ll_sousuo) {
                            show_ll_sousuo = false;
                            sv_sousuo.setVisibility(View.GONE);
                        } else {
                            show_ll_sousuo = true;
                            sv_sousuo.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning true for every item marks the menu click as consumed.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume means returning from the detail screen reloads page 1 and
        // resets the dates, while picked statuses, type and title text stay in their fields.
        initRecyclerView();
    }

    private void initRecyclerView() {
        userName = AccountManager.getInstance().getUserName();
        // Optional extra; when present it overrides any class picked earlier, each time the screen
        // resumes.
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (usertrainInfo != null) {
            trainId = usertrainInfo.getId();
            ob_train.setSubText(usertrainInfo.getName());
        }

        // Default range comes from DataUtils.getDAY and getNewDate and is shown in the two date
        // bars.
        starttime = DataUtils.getDAY();
        endtime = DataUtils.getNewDate();
        ob_start_time.setSubText(starttime);
        ob_end_time.setSubText(endtime);

        mReplyStatus = UserTypeModel.getInstance().getReplyStatus(this); // 回复状态
        mCKStatus = UserTypeModel.getInstance().getQaCKStatus(this); // 查看状态
        mTypeId = UserTypeModel.getInstance().getTypeId(this); // 提问类型

        // Asynchronous; the class picker has entries only after this request succeeds.
        GetTrainSubList(userName);

        //初始化RecyclerView
        // RecyclerView的数据适配器
        mDataAdapter = new QaListAdapter(this);
        if (usertrainInfo != null) {
            mDataAdapter.setTrainName(usertrainInfo.getName());
        }
        // 用RecyclerView的通用包装器(LRecyclerViewAdapter)包装我们的数据适配器
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        //设置adapter
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        if (mDivider == null) {
            mDivider = new DividerDecoration.Builder(this)
                    .setColorResource(R.color.bg_white_3)
                    .build();
            // 设置item分割线样式
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置下拉刷新进度风格
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //设置加载更多进度风格
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // 添加头部
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(header);
        // 设置刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                mCurrentCounter = 0;
                currpage = 1;

                // Uses the stored title and stuname, not the current text of the edit fields.
                GetListAppInfoRecive(starttime, endtime, title, stuname, replystatus, ckstatus, typeid);
            }
        });
        // 设置加载
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a total of 25 and 20 rows loaded, the next page is requested; once
                // 5 more arrive the counter is 25 and the following load-more marks the list as
                // ended.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage = currpage + 1;
                    GetListAppInfoRecive(starttime, endtime, title, stuname, replystatus, ckstatus, typeid);
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_white_3);

        // Starts the list's refresh once all listeners are in place.
        mRecyclerView.refresh();

        //实现点击某一行的事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions beyond the adapter's rows, avoiding an out-of-range get.
                if (mDataAdapter.getDataList().size() > position) {
                    QaListBean qaListBean = mDataAdapter.getDataList().get(position);
                    // Opens the detail screen with the tapped record under the extra key
                    // "QaListBean".
                    QaListDetailsActivity_.intent(QaListActivity.this).extra("QaListBean", qaListBean).start();
                }
            }
        });
    }

    /**
     * Keeps mCurrentCounter equal to the number of rows added since the last reset, which the
     * load-more check relies on.
     */
    private void addItems(List<QaListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    /**
     * 获取问答列表数据
     */
    private void GetListAppInfoRecive(String startTime, String endTime, String title, String stuname, int replyStatus, int ckStatus, int typeId) {
        // The loading dialog is dismissed in both the success and error callbacks.
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));

        QaListParams queryListRequester = new QaListParams();
        // Parameters are positional, so their order here must match QaListParams.setParams.
        queryListRequester.setParams(userName,
                trainId, // int  班级id
                startTime, // string  开始时间
                endTime, // string  结束时间
                title, // string  标题
                stuname, // string  提问人姓名
                replyStatus, // int  回复状态
                ckStatus, //int  查看状态
                typeId, // int  提问类型
                currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, queryListRequester, new OnHttpCallback<List<QaListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<QaListBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // A null response adds nothing but still completes the refresh so the indicator
                // stops.
                if (response != null) {
                    if (mList != null) {
                        mList = new ArrayList<>();
                    }
                    // Null data is treated as an empty page, leaving the row count unchanged.
                    mList = response.data != null ? response.data : new ArrayList<QaListBean>();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mList);
                    // The server total replaces TOTAL_COUNTER and is shown in the header counter.
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));

                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<QaListBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Rolls back the increment made by onLoadMore; page 1 is never lowered.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    /**
     * 获取用户的班级信息
     */
    private void GetTrainSubList(String userName) {
        TrainSubListParams trainSubListParams = new TrainSubListParams();
        trainSubListParams.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, trainSubListParams, new OnHttpCallback<List<TrainSubListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                // A null data list keeps whatever class lists were loaded before; errors are
                // ignored.
                if (response.data != null) {
                    trainSubListBean = response.data;
                    // Rebuilt from scratch so the picker shows exactly the names of the latest
                    // response.
                    trainSubStr = new ArrayList<String>();
                    for (TrainSubListBean bean : trainSubListBean) {
                        trainSubStr.add(bean.getName());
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
