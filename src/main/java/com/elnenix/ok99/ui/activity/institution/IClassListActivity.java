/*
 * Lists classes a page at a time from HTTP POST requests, filtered by class name, two status
 * pickers and a training package. initViewData reads the user name and the intent's training info
 * and makes the title menu toggle the search bar. On every resume, initRecyclerView loads the
 * picker options, requests the package list, builds the adapter with a header and pull-to-refresh
 * and load-more listeners, and then triggers a refresh. Every fetch goes through GetStudyOnline,
 * which shares currpage, mCurrentCounter, TOTAL_COUNTER and the filter fields with the listeners.
 * It appends each page on success and steps the page back on error.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.elnenix.ok99.module.http.params.institution.IClassListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.IClassListAdapter;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.IClassListBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_i_class_list)
public class IClassListActivity extends BaseDrawerActivity {
    private IClassListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    /**
     * Passed to refreshComplete as the page size after each response.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so the value outlives any single activity instance; each successful response
     * overwrites it with the server total, and load-more stops once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 10000;
    private static int mCurrentCounter = 0;
    List<IClassListBean> IClassListBeanList;
    /**
     * 1-based page sent with each request; load-more increments it, refresh and search reset it to
     * 1, and an error steps it back.
     */
    int currpage = 1;
    /**
     * The initial value is sent unchanged until the picker replaces it with the parsed type of the
     * chosen entry; the same holds for ckstatus.
     */
    int isendsign = -1;//结业状态
    int ckstatus = -2;//考核状态
    String classname = "";//班级名称
    String username = "";//用户名
    UserTrainInfo usertrainInfo;//培训包
    boolean show_ll_sousuo = true;//是否显示搜索栏
    @ViewById(R.id.et_class_name)//班级名称
    EditText et_class_name;
    @ViewById(R.id.ll_sousuo)//搜索栏
    LinearLayout ll_sousuo;
    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;
    @ViewById(R.id.ob_ckstatus)
    OptionBar2 ob_ckstatus;
    @ViewById(R.id.ob_is_end_sign)
    OptionBar2 ob_is_end_sign;
    @ViewById(R.id.lrv_class_list)
    LRecyclerView mRecyclerView;
    @ViewById(R.id.title_bar)
    public TitleBar titleBar;
    /**
     * Stays 0 until it is set from the intent or the picker; initRecyclerView copies it from the
     * intent only while it is still 0, so a picker choice survives onResume.
     */
    int trainId; // 培训包
    List<TrainSubListBean> trainSubListBean; // 查找到的培训包
    TextView tv_total_counter;//总的条目
    private List<UserType> mIsEndSign;//是否结业按钮
    private List<UserType> mCKStatus;// 考核状态按钮
    List<String> trainSubStr; // 培训包


////////////////////////////////////////////////////////////////////////////////////////数据监听部分↓/////////////////////////////////////////////////////////////////////////////////
    /**
     * 按钮点击响应
     */
    @Click({R.id.ob_train, R.id.ob_is_end_sign, R.id.ob_ckstatus, R.id.btn_search})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ob_train://选择培训包
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String data) {
                        ob_train.setSubText(data);
                        // Linear scan by display name: if names repeat, the last match wins, and a
                        // name with no match leaves trainId unchanged.
                        for (TrainSubListBean bean : trainSubListBean) {
                            if (TextUtils.equals(data, bean.getName())) {
                                trainId = bean.getId();
                            }
                        }
                    }
                });
                break;
            case R.id.ob_is_end_sign://选择是否结业
                AppDialogControl.getInstance().showPickerDialog(this, mIsEndSign, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType data) {
                        ob_is_end_sign.setSubText(data.getDesc());
                        // The entry's type string is parsed as an int, so a non-numeric type would
                        // throw NumberFormatException.
                        isendsign = Integer.parseInt(data.getType());
                    }
                });
                break;
            case R.id.ob_ckstatus://选择考核状态
                AppDialogControl.getInstance().showPickerDialog(this, mCKStatus, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType data) {
                        ob_ckstatus.setSubText(data.getDesc());
                        ckstatus = Integer.parseInt(data.getType());
                    }
                });
                break;
            // Toggles the search bar as the menu item does, then restarts paging from page 1 with
            // the trimmed class name; the status and package filters already hold their picker
            // values.
            case R.id.btn_search:
                if (show_ll_sousuo) {
                    show_ll_sousuo = false;
                    ll_sousuo.setVisibility(View.GONE);
                } else {
                    show_ll_sousuo = true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                // Clearing the adapter and counter first makes the first page replace the list
                // instead of appending to it.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                classname = et_class_name.getText().toString().trim();

                //刷新
                GetStudyOnline(username, classname, isendsign, ckstatus, -1, trainId);
                break;
        }
    }

    /**
     * 初始化数据
     */
    @AfterViews
    void initViewData() {
        username = AccountManager.getInstance().getUserName();
        //intent传过来的值：UserTrainInfo
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (usertrainInfo != null) {
            trainId = usertrainInfo.getId();
        }
        // The item click handler returns true for every item, so all of them are consumed, but
        // only action_more changes anything.
        titleBar.inflateMenu(R.menu.menu_filter);//显示菜单按钮
        /**
         * 点击菜单按钮后
         */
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the adapter and listeners and refreshes on every resume, so coming back from
        // the detail screen reloads from page 1.
        initRecyclerView();//回到本页面时刷新
    }

////////////////////////////////////////////////////////////////////////////////////////数据监听部分↑/////////////////////////////////////////////////////////////////////////////////


    private void initRecyclerView() {
        username = AccountManager.getInstance().getUserName();
        //intent传过来的值：
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        // The zero check keeps a package chosen in the picker from being overwritten by the
        // intent's package when the screen resumes.
        if (usertrainInfo != null && trainId == 0) {
            trainId = usertrainInfo.getId();
        }
        mIsEndSign = UserTypeModel.getInstance().getIsEndSign(this);//获取是否结业
        mCKStatus = UserTypeModel.getInstance().getClassCKStatus(this);//获取考核状态
        GetTrainSubList(username);
        mDataAdapter = new IClassListAdapter(this, username);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A new divider is built on each resume but only the first is added, since the recycler
        // view persists and each addItemDecoration call would stack another divider.
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColorResource(R.color.f_f_f)
                .build();
        if (mDivider == null) {
            mDivider = divider;
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);//设置正在加载更多的样式

        // Inflated with the content view as parent only for layout params (attach is false); the
        // header shows the total count set after each success.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);//总计条目
        mLRecyclerViewAdapter.addHeaderView(header);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {//设置下拉刷新监听
            @Override
            public void onRefresh() {
                mDataAdapter.clear();//清除已加载
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetStudyOnline(username, classname, isendsign, ckstatus, -1, trainId);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);//开启加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {//设置加载更多监听
            @Override
            public void onLoadMore() {
                // Example: with a total of 25, after two pages of 10 the counter is 20, so page 3
                // is requested; once it returns 5 the counter is 25, and the next load-more marks
                // the list as having no more items.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage = currpage + 1;
                    GetStudyOnline(username, classname, isendsign, ckstatus, -1, trainId);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.f_f_f);

        // Starts the first page load through the refresh listener set above.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions beyond the loaded data before opening the detail screen
                // with the chosen bean as an extra.
                if (mDataAdapter.getDataList().size() > position) {
                    IClassListBean IClassListBean = mDataAdapter.getDataList().get(position);
                    IClassListDetails_
                            .intent(IClassListActivity.this)
                            .extra("IClassListBean", IClassListBean)
                            .start();
                }
            }
        });
    }

    /**
     * 增加条目
     */
    private void addItems(List<IClassListBean> list) {
        // Appends the latest page and adds its size to the running count that load-more compares
        // with TOTAL_COUNTER.
        mDataAdapter.addAll(IClassListBeanList);
        mCurrentCounter += list.size();
    }

    /**
     * 获取教务包列表
     *
     * @param username    用户名
     * @param className   班级名称
     * @param isEndSign   是否结业
     * @param ckStatus    考核状态
     * @param sortType    排序方式
     * @param sss_setTid  培训包
     */
    private void GetStudyOnline(String username, String className, int isEndSign,
                                int ckStatus, int sortType, int sss_setTid) {
        // Shown before every request and dismissed in both callbacks.
        LoadDialogControl.getInstance().showLoadDialog(this, this.getString(R.string.being_loading));//显示等待框

        IClassListParams params = new IClassListParams();
        // The page comes from the currpage field rather than a parameter, so callers must set
        // currpage before calling.
        params.setParams(username, currpage, className,
                isEndSign, ckStatus, sortType, sss_setTid);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<IClassListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<IClassListBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // With null data nothing is appended, the count and total stay the same, and
                // refreshComplete is not called on this path.
                if (response.data != null) {
                    if (IClassListBeanList != null) {
                        IClassListBeanList = new ArrayList<>();
                    }
                    IClassListBeanList = response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(IClassListBeanList);
                    // Ends the pull or load indicator for this response.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);

                    // The server total drives both the load-more stop condition and the header
                    // text.
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));//条目总数

                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<IClassListBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Example: if the load of page 3 fails, currpage goes back to 2, so the next
                // load-more asks for page 3 again; page 1 never drops below 1.
                if (currpage > 1) {
                    currpage = currpage - 1;//出错一次就回去一次
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    /**
     * 获取培训包列表
     */
    private void GetTrainSubList(String username) {
        // Runs on every resume and replaces both the bean list and the name list shown by the
        // package picker; trainId lookups in the picker depend on the bean list.
        TrainSubListParams params = new TrainSubListParams();
        params.setParams(username);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<TrainSubListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                if (response.data != null) {
                    trainSubListBean = response.data;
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
}
