/*
 * Screen that lists online payment records page by page, filtered by date range, order code,
 * payer, course name and training item. On every resume, initRecyclerView reloads the training
 * items for the picker, rebuilds the adapters and header, and triggers a refresh. Refresh and
 * load-more both call GetPayOnline, which posts the current filter fields and page number and
 * appends the returned page. The filter fields, currpage and mCurrentCounter are shared state:
 * search and refresh reset the page to 1 and the count to 0, load-more advances the page, and a
 * failure steps it back. Tapping a row opens PayOnlineDetailsActivity_ with that record.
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
import com.elnenix.ok99.module.http.params.institution.PayOnlineParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.PayOnlineAdapter;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.PayOnlineBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pay_online)
public class PayOnlineActivity extends BaseDrawerActivity {

    @ViewById(R.id.title_bar)
    public TitleBar titleBar;

    @ViewById(R.id.lrv_study_pay)
    LRecyclerView mRecyclerView;

    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;

    @ViewById(R.id.ob_pay_sarttime)
    OptionBar2 obPaySartTime;//开始时间

    @ViewById(R.id.ob_pay_endtime)
    OptionBar2 obPayEndTime;//结束时间

    @ViewById(R.id.et_paycode)
    EditText et_paycode;//订单编号

    @ViewById(R.id.et_payuser)
    EditText et_payuser;

    @ViewById(R.id.et_class_name)
    EditText et_class_name;//课程名称

    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;

    private PayOnlineAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Passed to refreshComplete after every request, on success and on error alike.
     */
    private static final int REQUEST_COUNT  = 10;
    /**
     * Both counters are static, so their values outlive a single instance of this screen.
     * TOTAL_COUNTER is overwritten with the server total after each successful page, and load-more
     * stops once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 10000;
    private static int mCurrentCounter = 0;

    String userName;
    UserTrainInfo usertrainInfo;

    TextView tv_total_counter;
    /**
     * A 1-based page number sent to the server: refresh and search reset it to 1, load-more
     * increments it, and a failed request above page 1 steps it back.
     */
    int currpage=1;

    /**
     * Training item id sent with every query. It comes from the intent extra if present, otherwise
     * from the picker, and otherwise stays 0.
     */
    int trainId;
    /**
     * GetPayOnline reads these filters. The text filters change only when search is pressed; the
     * dates change as soon as one is picked.
     */
    private String className = "";
    private String payCode = "";
    private String payUser = "";
    private String sartTime = "";
    private String endTime = "";
    List<PayOnlineBean> PayOnlineBeanList;

    /**
     * Parallel lists in the same order: the beans hold ids, and trainSubStr holds the names shown
     * in the picker.
     */
    List<TrainSubListBean> trainSubListBean;
    List<String> trainSubStr;

    @AfterViews
    void initViewData() {

        // Without a UserTrainInfo extra, trainId keeps its default of 0.
        userName = AccountManager.getInstance().getUserName();

        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (usertrainInfo != null) {
            trainId=usertrainInfo.getId();
        }

        // Both date filters default to the date from DataUtils.getNewDate, once: a return to the
        // screen keeps the dates picked.
        sartTime= DataUtils.getNewDate();
        endTime= DataUtils.getNewDate();

        obPaySartTime.setSubText(sartTime);
        obPayEndTime.setSubText(sartTime);

        titleBar.inflateMenu(R.menu.menu_filter);
        // The filter menu item toggles the search panel. show_ll_sousuo must be flipped together
        // with the visibility, because search and a successful load also change the panel.
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
                    if (show_ll_sousuo)
                    {
                        show_ll_sousuo=false;
                        ll_sousuo.setVisibility(View.GONE);
                    }
                    else
                    {
                        show_ll_sousuo=true;
                        ll_sousuo.setVisibility(View.VISIBLE);
                    }
                }
                // Returns true for any item, so every menu click is consumed, including items
                // other than action_more.
                return true;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the list is rebuilt and reloaded, with the dates picked,
        // each time the screen returns to the foreground.
        initRecyclerView();
    }

    /**
     * Mirrors whether ll_sousuo is shown; every place that changes the panel's visibility updates
     * this flag as well.
     */
    boolean show_ll_sousuo =true;

    /**
     * Kept across resumes so that the divider is added only once, even though the adapters are
     * rebuilt on each resume; each addItemDecoration call would add another copy.
     */
    private boolean dividerAdded = false;

    private void initRecyclerView() {

        userName = AccountManager.getInstance().getUserName();

        // Re-read on every resume. A present extra resets trainId and the label to the intent's
        // item, which replaces any earlier picker choice.
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (usertrainInfo != null) {
            trainId=usertrainInfo.getId();
            ob_train.setSubText(usertrainInfo.getName());
        }

        // This call is asynchronous, so trainSubStr stays null until its first successful
        // response.
        GetTrainSubList(userName);

        // A new adapter pair on each resume discards the earlier rows and header, so the header
        // added below appears only once per adapter.
        mDataAdapter = new PayOnlineAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)
                .build();
        if (!dividerAdded) {
            mRecyclerView.addItemDecoration(divider);
            dividerAdded = true;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);  //设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);//设置上拉刷新Progress的样式

        // The content view is passed only for layout params and the header is not attached to it;
        // tv_total_counter later shows the server's total.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup)findViewById(android.R.id.content), false);
        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(header);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据请求
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Refresh clears the rows and resets both counters before asking for page 1 with
                // the same filters. Every request passes the fixed arguments 0, 0, -1.
                mCurrentCounter = 0;
                currpage = 1;
                GetPayOnline(0, 0,-1);
            }
        });

        // 是否启用上拉加载功能
        mRecyclerView.setLoadMoreEnabled(true);

        // 加载更多数据
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a server total of 25: pages of 10, 10 and 5 bring mCurrentCounter
                // to 10, 20 and then 25, so the next load-more takes the else branch and shows the
                // no-more footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;
                    GetPayOnline(0, 0,-1);
                } else {
                    // 主要用于没有更多的数据
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // 头部颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // 底部颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);

        // 自动加载
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check means a position beyond the loaded rows opens nothing.
                if (mDataAdapter.getDataList().size() > position) {
                    PayOnlineBean bean = mDataAdapter.getDataList().get(position);
                    PayOnlineDetailsActivity_.intent(PayOnlineActivity.this).extra("PayOnlineBean", bean).start();
                }
            }
        });
    }

    private void addItems(List<PayOnlineBean> listBeans) {
        mDataAdapter.addAll(PayOnlineBeanList);
        // mCurrentCounter grows by the size of each page received, and load-more compares it with
        // TOTAL_COUNTER.
        mCurrentCounter += listBeans.size();
    }

    private void GetPayOnline (int bizrole, int payStatus, int isSign) {
        // The dialog is dismissed in both onSuccess and onError, so each request shows and hides
        // it once.
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));
        PayOnlineParams params = new PayOnlineParams();
        // The request carries the filter values and currpage as they stand at call time, and those
        // decide which page is fetched.
        params.setParams(userName,sartTime,endTime,payCode,payUser,className,bizrole,payStatus,isSign,trainId,currpage);

        HttpManager.getInstance().requestPost(PayOnlineActivity.this, Config.BASE_URL3, params, new OnHttpCallback<List<PayOnlineBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<PayOnlineBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // A successful response hides the search panel even when it carries no data.
                show_ll_sousuo=false;
                ll_sousuo.setVisibility(View.GONE);
                if (response.data != null) {
                    if (PayOnlineBeanList != null) {
                        PayOnlineBeanList = new ArrayList<>();
                    }
                    // The page replaces PayOnlineBeanList and addItems appends it to the adapter.
                    // TOTAL_COUNTER and the header count then take the server's total.
                    PayOnlineBeanList = response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(PayOnlineBeanList);
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                }
                // Called on both paths to end the refresh or load-more indicator.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<PayOnlineBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Undoes the load-more increment, so the next attempt asks for the same page; page
                // 1 is never decremented.
                if (currpage > 1)
                    currpage = currpage - 1;
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    @Click({R.id.ob_pay_sarttime, R.id.ob_pay_endtime, R.id.ob_train, R.id.btn_pay_search})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ob_pay_sarttime: {
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picked date takes effect on the next search, refresh or load-more,
                        // not right away.
                        sartTime = DataUtils.appendDate(year, monthOfYear, dayOfMonth);
                        obPaySartTime.setSubText(sartTime);

                    }
                });
                break;
            }
            case R.id.ob_pay_endtime: {
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        endTime = DataUtils.appendDate(year, monthOfYear, dayOfMonth);
                        obPayEndTime.setSubText(endTime);

                    }
                });
                break;
            }
            case R.id.btn_pay_search: {
                // Search needs both dates. The text fields are read only here and trimmed, and
                // then the list restarts from page 1 with a count of 0.
                if (TextUtils.isEmpty(sartTime)) {
                    ToastUtils.showShort(getString(R.string.not_select_start_time) + "！");
                    return;
                }

                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showShort(getString(R.string.not_select_end_time) + "！");
                    return;
                }
                // Pressing search toggles the panel, and a successful response then hides it
                // regardless.
                if (show_ll_sousuo)
                {
                    show_ll_sousuo=false;
                    ll_sousuo.setVisibility(View.GONE);
                }
                else
                {
                    show_ll_sousuo=true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                payCode = et_paycode.getText().toString().trim();
                payUser = et_payuser.getText().toString().trim();
                className = et_class_name.getText().toString().trim();
                mDataAdapter.clear();
                currpage = 1;
                mCurrentCounter = 0;
                GetPayOnline(0, 0,-1);
                break;
            }

            case R.id.ob_train: {

                // trainSubStr is null until GetTrainSubList has succeeded at least once.
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String str) {
                        ob_train.setSubText(str);
                        // Matching is by name, so with duplicate names the last match wins and no
                        // match keeps the earlier trainId. The new id is used by the next search,
                        // refresh or load-more.
                        for (TrainSubListBean traininfo : trainSubListBean) {
                            if (TextUtils.equals(str, traininfo.getName())) {
                                trainId = traininfo.getId();
                            }
                        }
                    }
                });

                break;

            }
        }
    }

    /**
     * Fills trainSubListBean and builds trainSubStr from its names in the same order. On error or
     * null data, both keep their earlier values.
     */
    private void GetTrainSubList(String userName) {
        TrainSubListParams params = new TrainSubListParams();
        params.setParams(userName);

        HttpManager.getInstance().requestPost(PayOnlineActivity.this, Config.BASE_URL3, params, new OnHttpCallback<List<TrainSubListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                if (response.data != null) {
                    trainSubListBean = response.data;

                    trainSubStr = new ArrayList<String>();
                    for(TrainSubListBean traininfo:trainSubListBean){
                        trainSubStr.add(traininfo.getName());
                    }

                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<TrainSubListBean>> response) {
                // Failure is not handled here; the picker lists keep whatever they held before.
                return false;
            }
        });
    }

}
