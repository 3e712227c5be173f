/*
 * Shows an institution's paged list of student video records, filtered by student name, real name,
 * company, audit status, start date and training course, with pull-to-refresh, load-more and links
 * from each row to study, exam, photo and audit screens. After StuVideoListActivity_ binds the
 * views it calls initViewData, which reads the account name, the optional UserTrainInfo extra and
 * the audit-status options; onResume then rebuilds the list with its listeners and fetches the
 * course names. Every list request goes through GetListAppInfoRecive, whose callbacks append rows
 * and update mCurrentCounter and TOTAL_COUNTER, the two values the load-more check compares.
 * Search, refresh and the filter pickers all read or write the same shared filter fields.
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
import android.widget.Button;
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
import com.elnenix.ok99.module.http.params.institution.StuVideoListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StuVideoAdapter;
import com.elnenix.ok99.ui.bean.StuVideoListBean;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.SendNotityModel;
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
 * Description:视频信息列表页面
 */
@EActivity(R.layout.activity_invigilator_video_list)
public class StuVideoListActivity extends BaseDrawerActivity {

    /**
     * Page size passed to refreshComplete after each response; the request itself sends only the
     * page number, not this count.
     */
    private static final int REQUEST_COUNT = 10;
    private StuVideoAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    /**
     * Server-reported row total. It starts high so that load-more is allowed before any response
     * has set it, and because it is static its value is shared by every instance of this screen
     * and outlives it.
     */
    private static int TOTAL_COUNTER = 10000;//默认值
    /**
     * Rows appended so far across all loaded pages, also static; it is reset to 0 whenever the
     * list is cleared for a search or a refresh.
     */
    private static int mCurrentCounter = 0;
    TextView tv_total_counter;
    String stuname = "";//String	学生姓名（选填）
    String realname = "";//String	真实姓名（选填）
    String company = "";//String	所属单位（选填）
    /**
     * Both status filters start at -1; the audit picker replaces ckstatus, and no shown code
     * assigns studystatus, so every request sends -1 for it.
     */
    int ckstatus = -1;//Integer	审核状态（选填）
    int studystatus = -1;//Integer	学习状态（选填）
    String starttime = "";//String	开始时间（选填）
    String endtime = "";//String	截止时间（选填）
    /**
     * Set from the UserTrainInfo extra or by the course picker; if neither happens it keeps the
     * int default of 0.
     */
    int trainid;//Integer	培训项目编号（选填）
    /**
     * 1-based page to request next: load-more increments it before the call, search and refresh
     * reset it to 1, and a failed request steps it back.
     */
    int currpage = 1; //Integer 当前页数
    @ViewById(R.id.rv_video_list)
    LRecyclerView mRecyclerView;
    /**
     * Holds only the rows of the last response; the adapter keeps the accumulated list that is
     * shown.
     */
    List<StuVideoListBean> mList;
    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;
    private List<UserType> mAuditStatus;//审核状态
    String userName;
    /**
     * Course names for the picker and the beans they came from, kept in the same order; both stay
     * null until the course request started in onResume succeeds.
     */
    List<String> trainSubStr;
    List<TrainSubListBean> trainSubListBean;
    UserTrainInfo usertrainInfo;
    @ViewById(R.id.et_name)
    EditText et_name;
    @ViewById(R.id.et_username)
    EditText et_username;
    @ViewById(R.id.et_company)
    EditText et_company;
    @ViewById(R.id.ob_ckstatus)
    OptionBar2 ob_ckstatus;
    @ViewById(R.id.ob_starttime)
    OptionBar2 ob_starttime;
    @ViewById(R.id.btn_search)
    Button btn_search;
    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    /**
     * Whether the filter panel ll_sousuo is visible; the search button and the filter menu item
     * both flip it, so they stay in step.
     */
    boolean show_ll_sousuo = true;

    /**
     * Shared click handler for the search button and the three filter pickers. The pickers only
     * update filter fields and their labels; nothing is requested until search is pressed.
     */
    @Click({R.id.btn_search, R.id.ob_ckstatus, R.id.ob_starttime, R.id.ob_train})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ob_train://培训课程
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String sub) {
                        ob_train.setSubText(sub);
                        // Maps the chosen name back to an id: with duplicate names the last match
                        // wins, and with no match trainid keeps its previous value.
                        for (TrainSubListBean model : trainSubListBean) {//根据名字匹配ID
                            if (TextUtils.equals(sub, model.getName())) {
                                trainid = model.getId();
                            }
                        }
                    }
                });
                break;
            case R.id.ob_ckstatus://审核状态
                AppDialogControl.getInstance().showPickerDialog(this, mAuditStatus, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType userType) {
                        ob_ckstatus.setSubText(userType.getDesc());
                        // The option's type string must parse as an int, or parseInt throws
                        // NumberFormatException.
                        ckstatus = Integer.parseInt(userType.getType());
                    }
                });
                break;
            case R.id.ob_starttime://开始时间
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The same formatted string is sent as the request value and shown as the
                        // label.
                        starttime = DataUtils.appendDate(year, monthOfYear, dayOfMonth);
                        ob_starttime.setSubText(starttime);
                    }
                });
                break;
            case R.id.btn_search: //确定
                // The text fields are read only here, so typed filters take effect on search; a
                // later pull-to-refresh reuses the values stored by the last search.
                stuname = et_name.getText().toString().trim();
                realname = et_username.getText().toString().trim();
                company = et_company.getText().toString().trim();
                // Pressing search also toggles the filter panel, which hides it when it was open.
                if (show_ll_sousuo) {
                    show_ll_sousuo = false;
                    ll_sousuo.setVisibility(View.GONE);
                } else {
                    show_ll_sousuo = true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                // Clearing the rows and resetting page and counter before the request makes the
                // result replace the list instead of being appended to it.
                mDataAdapter.clear();//先清空List中数据
                currpage = 1;
                mCurrentCounter = 0;
                GetListAppInfoRecive(stuname, realname, company, ckstatus, studystatus, starttime, endtime, trainid);
                break;
        }
    }

    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
        // The extra pre-selects a course; without it trainid and the course label are left
        // unchanged.
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if(usertrainInfo!=null) {
            trainid = usertrainInfo.getId();
            ob_train.setSubText(usertrainInfo.getName());
        }
        // The filter menu item shows or hides the same panel the search button toggles, using the
        // same flag; the listener reports every menu item as handled.
        titleBar.inflateMenu(R.menu.menu_filter);//加载筛选输入框菜单
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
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
        mAuditStatus = SendNotityModel.getInstance().getVideoStatus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again on every resume, so when it is present a course chosen with the
        // picker is replaced by the extra's course on return from another screen.
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if(usertrainInfo!=null) {
            trainid = usertrainInfo.getId();
            ob_train.setSubText(usertrainInfo.getName());
        }
        // Builds a fresh adapter on every resume and ends with refresh(), so coming back to this
        // screen reloads the list from page 1 with the current filters.
        initRecyclerView();
        // Course names are fetched again on every resume.
        GetTrainSubList(userName);
    }

    /**
     * 培训课程
     */
    private void GetTrainSubList(String userName) {
        TrainSubListParams params = new TrainSubListParams();
        params.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<TrainSubListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                LogUtils.e("-----ok----");
                // A null data payload keeps the previous name lists unchanged.
                if (response.data != null) {
                    trainSubListBean = response.data;
                    // Built in the same order as trainSubListBean, so each name lines up with its
                    // bean.
                    trainSubStr = new ArrayList<>();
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

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // New adapters replace the old ones, dropping any previously loaded rows.
        mDataAdapter = new StuVideoAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The divider is built and added only once, so repeated calls from onResume do not stack
        // extra decorations.
        if (mDivider == null) {
            mDivider = new DividerDecoration.Builder(this)
                    .setColorResource(R.color.f_f_f)
                    .build();
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);//设置刷新样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);//加载更多样式
        // Inflating against the content view with attachToRoot false gives the header proper
        // layout params without attaching it there; the wrapping adapter holds it as its header.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);//加载头部
        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter); //总数
        mLRecyclerViewAdapter.addHeaderView(header);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetListAppInfoRecive(stuname, realname, company, ckstatus, studystatus, starttime, endtime, trainid);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);//启用加载更多功能
        //设置加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a total of 23, pages of 10, 10 and 3 bring the counter to 23, so
                // the next load-more stops paging and marks the list as having no more rows.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;//每请求一次页码加一
                    GetListAppInfoRecive(stuname, realname, company, ckstatus, studystatus, starttime, endtime, trainid);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//设置下拉刷新箭头颜色、文字颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//设置底部加载颜色
        // Starts a refresh right after setup, which loads the first page.
        mRecyclerView.refresh();//刷新，default定位
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check ignores a click position that has no matching row in the data
                // list.
                if (mDataAdapter.getDataList().size() > position) {
                    StuVideoListBean bean = mDataAdapter.getDataList().get(position);
                    StuVideoListDetailsActivity_.intent(StuVideoListActivity.this).extra("StuVideoListBean", bean).start();
                }
            }
        });
        //列表项内按钮跳转
        mDataAdapter.setSendOnClickback(new StuVideoAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View v, final int position, int p) {
                StuVideoListBean bean = mDataAdapter.getDataList().get(position);
                switch (p) {
                    case 0://点击学习页面
                        StuStudyListActivity_
                                .intent(StuVideoListActivity.this)
                                .extra("StudentId", bean.getStudentId())
                                .extra("ClassId", bean.getClassId())
                                .start();
                        break;
                    case 1://考试
                        StuExamListActivity_
                                .intent(StuVideoListActivity.this)
                                .extra("StudentId", bean.getStudentId())
                                .extra("ClassId", bean.getClassId())
                                .start();
                        break;
                    case 2://拍照
                        StuCameraListActivity_
                                .intent(StuVideoListActivity.this)
                                .extra("StudentId", bean.getStudentId())
                                .extra("ClassId", bean.getClassId())
                                .start();
                        break;
                    case 3://审核
                        StuCheckListActivity_
                                .intent(StuVideoListActivity.this)
                                .extra("StudentId", bean.getStudentId())
                                .extra("ClassId", bean.getClassId())
                                .start();
                        break;
                    case 5://跳转到审核页面
                        StuCheckListActivity_
                                .intent(StuVideoListActivity.this)
                                .extra("StudentId", bean.getStudentId())
                                .extra("ClassId", bean.getClassId())
                                .start();
                        break;
                }
            }
        });
    }

    /**
     * A null list adds nothing and leaves the counter unchanged; otherwise the counter grows by
     * the number of rows added.
     */
    private void addItems(List<StuVideoListBean> list) {
        if (list == null) {
            return;
        }
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    /**
     * 视频信息列表
     */
    private void GetListAppInfoRecive(String stuname, String realname, String company, int ckstatus, int studystatus, String starttime, String endtime, int trainid) {
        // The loading dialog is dismissed in both the success and the error callback.
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));
        StuVideoListParams params = new StuVideoListParams();
        // Filters come from the parameters, but the account name and page number are read from
        // fields, so currpage must be set before calling.
        params.setParams(userName, stuname, realname, company, ckstatus, studystatus, starttime, endtime, trainid, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<StuVideoListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StuVideoListBean>> response) {
                LogUtils.e("--------------ok----------------");
                LoadDialogControl.getInstance().dismissDialog();
                if (response != null) {
                    if (mList != null) {
                        mList = new ArrayList<>();
                    }
                    mList = response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mList);
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    // The total is stored after the rows are added, so the next load-more compares
                    // the new counter with the latest total.
                    TOTAL_COUNTER = response.total;//服务器返回总数
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));//总数
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<StuVideoListBean>> response) {
                // A failed page is rolled back so the next load-more asks for it again; e.g. a
                // failure on page 3 sets currpage to 2, and load-more raises it to 3 again. Page 1
                // is never decremented.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
}
