/*
 * Shows a paged, pull-to-refresh list of companies fetched from the server, filtered by company
 * name, login name, organization code and a training item, and opens a details screen for a tapped
 * row. Each resume rebuilds the adapters and calls refresh. The refresh callback clears the list
 * and requests page 1 through GetStudyOnline. Load-more raises currpage and requests the next page
 * until the loaded row count reaches the server's total. The filter strings and trainId live in
 * fields, so refresh and load-more repeat the last submitted query, while GetTrainSubList supplies
 * the picker names that map back to trainId.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.elnenix.ok99.module.http.params.institution.CompanyListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.CompanyListAdapter;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.CompanyListBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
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

@EActivity(R.layout.activity_company_list)
public class CompanyListActivity extends BaseDrawerActivity {
    /**
     * Passed to refreshComplete after every response, success or failure, to tell the list how
     * many items a page holds.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Static, so all instances share it; it starts high so load-more is allowed before any
     * response arrives, then is replaced by the server's total after each successful page.
     */
    private static int TOTAL_COUNTER = 10000;

    @ViewById(R.id.lrv_stu_company)
    LRecyclerView mRecyclerView;

    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;

    @ViewById(R.id.et_company)
    EditText et_company;

    @ViewById(R.id.et_login_name)
    EditText et_login_name;

    @ViewById(R.id.et_orgcode)
    EditText et_orgcode;

    @ViewById(R.id.btn_search)
    Button btn_search;

    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;

    @ViewById(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Recreated on every resume in initRecyclerView; the search and refresh handlers clear
     * whichever instance is current at that moment.
     */
    private CompanyListAdapter mDataAdapter = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Kept across resumes so the divider decoration is added to the RecyclerView only once, even
     * though the adapters are replaced each time.
     */
    private DividerDecoration mDivider = null;

    /**
     * Static count of rows appended since the last reset; load-more compares it with TOTAL_COUNTER
     * to decide whether another page exists.
     */
    private static int mCurrentCounter = 0;

    /**
     * Points into the header inflated by the latest initRecyclerView call and shows the total
     * after each successful load.
     */
    TextView tv_total_counter;

    UserInfo userInfo;
    String username  = "";
    /**
     * Page number sent with each list request, starting at 1. Load-more raises it before
     * requesting and onError lowers it again, so a failed page is asked for again: page 2 fails,
     * currpage returns to 1, and the next load-more requests 2.
     */
    int currpage = 1;
    int trainId;
    /**
     * Mirrors the visibility of the ll_sousuo filter panel; the search button and the menu action
     * both flip it.
     */
    boolean show_ll_sousuo=true;
    /**
     * Last submitted filter values; refresh and load-more reuse them so every page of a listing
     * matches the same query.
     */
    String company="";
    String loginName="";
    String orgCode = "";

    UserTrainInfo usertrainInfo;

    /**
     * Names from trainSubListBean in the same order, used as picker options; both stay null until
     * GetTrainSubList succeeds.
     */
    List<String> trainSubStr;
    List<TrainSubListBean> trainSubListBean;
    List<CompanyListBean> CompanyListBeanList;

    @Click({R.id.ob_train, R.id.btn_search})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ob_train:
                // The picker shows trainSubStr, which is filled by GetTrainSubList's response. The
                // chosen name is mapped back to an id by comparing names: if several entries share
                // a name the last one wins, and if none match, trainId keeps its old value.
                AppDialogControl.getInstance().showPickerDialog(CompanyListActivity.this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String selected) {
                        ob_train.setSubText(selected);
                        for(TrainSubListBean trainSubListBean1:trainSubListBean){
                            if(TextUtils.equals(selected,trainSubListBean1.getName())){
                                trainId=trainSubListBean1.getId();
                            }
                        }
                    }
                });
                break;
            case R.id.btn_search:
                // The button flips the filter panel's visibility, then restarts the listing from
                // page 1 using the trimmed field values.
                if(show_ll_sousuo){
                    show_ll_sousuo=false;
                    ll_sousuo.setVisibility(View.GONE);
                }else{
                    show_ll_sousuo=true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                mDataAdapter.clear();
                currpage = 1;
                mCurrentCounter = 0;
                company = et_company.getText().toString().trim();
                loginName = et_login_name.getText().toString().trim();
                orgCode = et_orgcode.getText().toString().trim();
                GetStudyOnline(company,loginName,orgCode,trainId);
                break;
        }
    }

    /**
     * Runs once the views are bound: takes the signed-in user name and the intent's training id,
     * and lets the filter menu action show or hide the search panel.
     */
    @AfterViews
    void initViewData(){
        username = AccountManager.getInstance().getUserName();
        usertrainInfo = (UserTrainInfo)  getIntent().getSerializableExtra("UserTrainInfo");
        if(usertrainInfo!=null){
            trainId = usertrainInfo.getId();
        }
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
                    if(show_ll_sousuo){
                        show_ll_sousuo=false;
                        ll_sousuo.setVisibility(View.GONE);
                    }else{
                        show_ll_sousuo=true;
                        ll_sousuo.setVisibility(View.VISIBLE);
                    }                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * Called from onResume, so it runs on first display and on every return. It requests the
     * training options, replaces both adapters and the header, registers the listeners again and
     * calls refresh to reload page 1.
     */
    private void initRecyclerView(){
        username = AccountManager.getInstance().getUserName();
        // Re-read on every resume; the intent-supplied id only fills a trainId that is still unset.
        usertrainInfo = (UserTrainInfo)  getIntent().getSerializableExtra("UserTrainInfo");
        if(usertrainInfo!=null && trainId==0){
            trainId = usertrainInfo.getId();
        }

        GetTrainSubList(username);
        mDataAdapter = new CompanyListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColorResource(R.color.white)
                .build();

        // Without this guard, each resume would stack another divider on the same RecyclerView.
        if (mDivider == null) {
            mDivider = divider;
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加头部
        mRecyclerView.setRefreshProgressStyle(23);//设置头部动画样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //添加尾部
        mRecyclerView.setLoadingMoreProgressStyle(22);//设置尾部动画样式

        // Inflated with the content view as parent for layout params but not attached to it; it is
        // added as a header of the newly created wrapper adapter.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup)findViewById(android.R.id.content), false);
        tv_total_counter = (TextView)header.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(header);

        //下拉刷新时的回调
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the rows, the count and the page, so the response fills an empty
                // list starting from page 1.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetStudyOnline(company,loginName,orgCode,trainId);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        //上拉加载时的回调
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a total of 23 and 10 rows per page: after pages 1 and 2 the count
                // is 20, below 23, so page 3 is requested. Its 3 rows bring the count to 23, and
                // the next load-more calls setNoMore.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage=currpage+1;
                    GetStudyOnline(company,loginName,orgCode,trainId);
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white );//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);//设置底部加载颜色

        // Fires the refresh listener above, which makes the first list request.
        mRecyclerView.refresh();

        //点击条目进入详情
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions beyond the loaded rows; the chosen bean goes out as the
                // "CompanyListBean" extra that CompanyListDatailsActivity reads.
                if (mDataAdapter.getDataList().size()>position) {
                    CompanyListBean companyListBean=mDataAdapter.getDataList().get(position);
                    CompanyListDatailsActivity_.intent(CompanyListActivity.this)
                            .extra("CompanyListBean",companyListBean)
                            .start();
                }
            }
        });

    }

    /**
     * Appends the latest response list held in CompanyListBeanList and advances mCurrentCounter by
     * the argument's size; the only caller passes that same list.
     */
    private void addItems(List<CompanyListBean> companyListBeanList) {
        mDataAdapter.addAll(CompanyListBeanList);
        mCurrentCounter +=companyListBeanList.size();
    }

    /**
     * @param company 企业/机构名称
     * @param loginName 用户名
     * @param orgCode 组织机构代码
     * @param trainId 项目ID
     */
    private void GetStudyOnline(String company,String loginName, String orgCode,int trainId) {
        // Shows a load dialog until either callback dismisses it, and sends the signed-in
        // username, the filters and the current currpage.
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));
        CompanyListParams params = new CompanyListParams();
        params.setParams(username,company, loginName, orgCode, trainId,currpage);

        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<CompanyListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<CompanyListBean>> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // Null data leaves the rows unchanged. Otherwise the page is appended, the
                        // pull or load indicator is finished, and the header shows the server's
                        // total, which also bounds further load-more requests.
                        if (response.data!=null){
                            if(CompanyListBeanList!=null){
                                CompanyListBeanList=new ArrayList<CompanyListBean>();
                            }
                            CompanyListBeanList = response.data;
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            addItems(CompanyListBeanList);
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            TOTAL_COUNTER = response.total;
                            tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<CompanyListBean>> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // Undoes load-more's page increment so the same page is retried; page 1
                        // stays at 1.
                        if(currpage>1){
                            currpage=currpage-1;
                        }
                        //服务器错误
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        return false;
                    }
                });
    }

    /**
     * @param account 账号
     */
    private void GetTrainSubList(String account) {
        // Fetches the training items for the given account and rebuilds trainSubStr from their
        // names; on error or null data the previous options remain.
        TrainSubListParams params = new TrainSubListParams();
        params.setParams(account);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<TrainSubListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                        if (response.data!=null){
                            trainSubListBean = response.data;
                            trainSubStr = new ArrayList<>();
                            for(TrainSubListBean trainSubListBean1:trainSubListBean){
                                trainSubStr.add(trainSubListBean1.getName());
                            }
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<TrainSubListBean>> response) {
                        //服务器错误
                        return false;
                    }
                });
    }
}
