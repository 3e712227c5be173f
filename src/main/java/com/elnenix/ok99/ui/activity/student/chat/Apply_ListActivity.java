/*
 * Shows a paged, pull-to-refresh list of applications loaded over HTTP, with a title-bar dialog
 * that filters by type and date range. initViewData sets up the filter menu and loads the type
 * lists for the dialog, and each onResume rebuilds the adapters and starts a refresh. A refresh or
 * a filter commit clears the list and asks for page 1. Load-more asks for the next page while
 * fewer items are loaded than the last reported total. GetList posts the filter and page number
 * and appends what comes back.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.Apply_ListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.student.Apply_ListAdapter;
import com.elnenix.ok99.ui.bean.Apply_ListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.Apply_ListDialog;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.apply_list)
public class Apply_ListActivity extends BaseDrawerActivity {
    /**
     * Page size given to the list view whenever a load finishes.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Total count from the last successful response. Its large starting value lets load-more
     * proceed before any total is known, and being static it is shared by every instance.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Static count of items added since the last reset. Example: with a total of 23, after pages 1
     * and 2 it is 20, so load-more asks for page 3. Its 3 items bring the count to 23, and the
     * next load-more marks the list as having no more.
     */
    private static int mCurrentCounter = 0;
    /**
     * One-based page number sent with each request.
     */
    int currpag = 1;
    @ViewById(R.id.apply_list)
    LRecyclerView mRecyclerView;
    private List<Apply_ListBean> mApplyBeanList;
    private Apply_ListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Reset to DataUtils defaults in initRecyclerView on every resume, and replaced by the
     * dialog's chosen dates on commit.
     */
    String startTime = "";
    String endTime = "";
    int userType;
    public String username;
    /**
     * user payTypes settings
     *
     */
    @Extra
    UserType mPayType;
    private List<UserType> mUserPayTypes;

    @Extra
    UserType mStudyType;
    private List<UserType> mUserStudyTypes;
    private List<UserType> mUserStatusTypes;
    /**
     * Type code sent with each request. It keeps its starting value until a type is committed in
     * the dialog, and unlike the dates it is not reset on resume.
     */
    String mtype = "-1";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen discards the shown list and reloads
        // from page 1.
        initRecyclerView();
    }


    @AfterViews
    void initViewData() {
        username= AccountManager.getInstance().getUserName();

        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_more) {
                    // Seeds the dialog with the current date range and the selections held in
                    // mPayType and mStudyType.
                    String startTime = Apply_ListActivity.this.startTime;
                    String endTime = Apply_ListActivity.this.endTime;
                    AppDialogControl.getInstance().Apply_ListDialog(Apply_ListActivity.this,
                            "处理申请状态",
                            "申请开始时间", startTime, endTime,
                            mUserPayTypes, mUserStudyTypes,
                            mPayType, mStudyType,
                            "确认提交", false, new Apply_ListDialog.OnCommitListener<UserType>() {

                                @Override
                                public void onCommit(UserType type, String startTime, String endTime) {
                                    Apply_ListActivity.this.mPayType = type;
                                    Apply_ListActivity.this.startTime = startTime;
                                    Apply_ListActivity.this.endTime = endTime;
                                    // After a commit, the same reset as a pull-to-refresh runs, so
                                    // the new filter starts from page 1 with an empty list and a
                                    // zero counter.
                                    mtype = mPayType.getType();
                                    mDataAdapter.clear();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                    mCurrentCounter = 0;
                                    Apply_ListActivity.this.currpag = 1;
                                    GetList();
                                }
                            });
                }
                // Every menu click is reported as handled, including ids other than action_more.
                return true;
            }
        });
        // These lists are set once the views exist, before the menu can be tapped, so the dialog
        // receives them.
        mUserPayTypes = UserTypeModel.getInstance().getJoinType(this);
        mUserStudyTypes = UserTypeModel.getInstance().getUserStudyTypeList(this);
        mUserStatusTypes = UserTypeModel.getInstance().getUserStatusTypeList(this);

    }

    private void initRecyclerView() {
        username= AccountManager.getInstance().getUserName();
        userType=AccountManager.getInstance().getUserType();
        startTime = DataUtils.getYear();
        endTime = DataUtils.getNewDate();
        // Fresh adapters on each call mean no items from the earlier list carry over.
        mDataAdapter = new Apply_ListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                Apply_ListActivity. this.currpag = 1;
                GetList();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpag += 1;
                    GetList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // 设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // 设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.f_f_f);
        // Starts the refresh that clears the list and fetches page 1 through the listener above.
        mRecyclerView.refresh();
    }



    private void GetList() {
        String loginurl = Config.BASE_URL;
        Apply_ListParams params = new Apply_ListParams();
        // Combines the account's user name and type with the current filter and page number.
        params.setParams(this.username,  this.userType,mtype, this.startTime, this.endTime, this.currpag);

        HttpManager.getInstance().requestPost(this, loginurl, params, new OnHttpCallback<List<Apply_ListBean>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<Apply_ListBean>> response) {
                LogUtils.e("----------ok-------------");
                if (response != null) {
                    if (mApplyBeanList != null) {
                        mApplyBeanList = new ArrayList<>();
                    }

                    mApplyBeanList = response.data;

                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mApplyBeanList);

                    // Ends the refresh or load-more indicator. TOTAL_COUNTER is updated next so
                    // the following load-more compares against the newest total.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);

                    TOTAL_COUNTER = response.total;
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Apply_ListBean>> response) {
                LogUtils.e("----------error-------------");
                Log.v("demo", "GetListAppInfoRecive_onError");

                //获取数据失败 currpag-1
                if (currpag > 1) {
                    // Lets the next load-more ask for the failed page again instead of skipping
                    // past it.
                    currpag -= 1;
                }

                // Clears the indicator on failure as well, so the list does not stay in its
                // loading state.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });


    }

    private void addItems(List<Apply_ListBean> list) {
        mDataAdapter.addAll(list);
        // Load-more compares this running count against TOTAL_COUNTER.
        mCurrentCounter += list.size();
    }
}
