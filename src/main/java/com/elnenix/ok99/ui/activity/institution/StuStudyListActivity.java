/*
 * Shows a paged, pull-to-refresh list of one student's study records in one class, which the user
 * can filter by course. When the views are ready, initViewData reads the user name and the student
 * and class ids, then fetches the class's courses to fill the filter dialog. Each onResume
 * rebuilds the list and starts a refresh, which calls GetStuStudyList for page 1. Scrolling to the
 * end loads later pages while mCurrentCounter is below TOTAL_COUNTER. Every request reads the
 * shared fields userName, StudentId, ClassId, CourseId and currpage, so these must be set before
 * GetStuStudyList runs.
 */
package com.elnenix.ok99.ui.activity.institution;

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
import com.elnenix.ok99.module.http.params.StuStudyListParams;
import com.elnenix.ok99.module.http.params.institution.StuClassCourseListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StuStudyListAdapter;
import com.elnenix.ok99.ui.bean.institution.StuClassCourseListBean;
import com.elnenix.ok99.ui.bean.institution.StuStudyListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stu_study_list)
public class StuStudyListActivity extends BaseDrawerActivity {
    @ViewById(R.id.title_bar)
    public TitleBar titleBar;
    @ViewById(R.id.rv_study_list)
    LRecyclerView mRecyclerView;

    List<StuStudyListBean> stuStudyList;
    String userName;
    /**
     * Filled by GetStuClassCourseList; the dialog's onCommit treats each chosen UserType's type as
     * an index into this list, so mList must keep the same order.
     */
    List<StuClassCourseListBean> stuClassCourseListBean;
    List<String> courseNameList;
    List<UserType> mList;
    UserType courseName;
    /**
     * CourseId stays 0 until a course is picked in the filter dialog, so the first requests send 0
     * for it; ClassId and StudentId are also 0 when the intent has no such extra.
     */
    int ClassId, StudentId, CourseId;
    /**
     * The 1-based page sent with each study-list request: it goes back to 1 on refresh or a new
     * course, up by one on load-more, and down by one when a later page fails.
     */
    int currpage = 1;//  当前页
    TextView tv_total_counter;
    private StuStudyListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    /**
     * Passed to refreshComplete as the page size the list view expects.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Replaced by response.total after each successful page; starting at 10000 lets load-more go
     * ahead before any total has arrived. It is static, so every instance of this activity shares
     * it.
     */
    private static int TOTAL_COUNTER = 10000; /* 总的数据总数 */
    /**
     * Running count of rows added through addItems; static like TOTAL_COUNTER, and compared with
     * it in onLoadMore.
     */
    private static int mCurrentCounter = 0;

    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
        StudentId = getIntent().getIntExtra("StudentId", 0);
        ClassId = getIntent().getIntExtra("ClassId", 0);
        // The course list is fetched once per view setup, so the filter dialog only has choices
        // after this request succeeds.
        GetStuClassCourseList();

        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
                    showsearchDialog();
                }
                return true;
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so rows already loaded are dropped and the list reloads through
        // the refresh() call at the end of initRecyclerView.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mDataAdapter = new StuStudyListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.f_f_f)
                .build();
        // Removes the previous divider so that repeated onResume calls don't stack one decoration
        // on top of another.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = divider;
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        View view = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        // Kept in a field so that GetStuStudyList can show the server's total here.
        tv_total_counter = (TextView) view.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(view);
        mLRecyclerViewAdapter.removeHeaderView();
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page and counter are reset before the request so that page 1 replaces the
                // rows instead of being appended after them.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetStuStudyList();
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a total of 25 and 10 rows per page, the count is 20 after page 2, so page 3
                // is requested; after that it reaches 25 and setNoMore ends paging.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    currpage++;
                    GetStuStudyList();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Starts the first load through the refresh listener above.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mDataAdapter.getDataList().size();
            }
        });
    }

    private void addItems(List<StuStudyListBean> list) {
        // Appends the page and advances mCurrentCounter, which the load-more check compares with
        // TOTAL_COUNTER.
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }


    private void showsearchDialog() {
        // Stays null until the course request returns data, so the user gets a toast until then.
        if (stuClassCourseListBean == null) {
            ToastUtils.showShort(getString(R.string.course_empty));
        } else {
            String title = getString(R.string.learning_course);
            AppDialogControl.getInstance().showChoiceDialog(this, title, null, mList, null, courseName, null, getString(R.string.search),
                    false, new TopSelectDialog.OnCommitListener<UserType, Object>() {
                        @Override
                        public void onCommit(UserType userType, Object o) {
                            // the selected type holds the index of the chosen course
                            CourseId = stuClassCourseListBean.get(Integer.parseInt(userType.getType())).getCourseId();
                            // Clears the list and resets the paging state so the chosen course's
                            // records load from page 1.
                            mDataAdapter.clear();
                            mCurrentCounter = 0;
                            currpage = 1;
                            GetStuStudyList();
                        }
                    });
        }
    }

    private void GetStuClassCourseList() {
        //班级 专卖 获取课程列表
        LoadDialogControl.getInstance().showLoadDialog(this, "");
        StuClassCourseListParams mParams = new StuClassCourseListParams();
        mParams.setParams(userName, StudentId, ClassId);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mParams, new OnHttpCallback<List<StuClassCourseListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StuClassCourseListBean>> response) {
                LogUtils.e("-----------ok-------------");
                LoadDialogControl.getInstance().dismissDialog();
                // On null data every course field keeps its old value, so the dialog keeps showing
                // the empty-course toast.
                if (response.data != null) {
                    stuClassCourseListBean = response.data;
                    courseNameList = new ArrayList<>();
                    for (StuClassCourseListBean bean : stuClassCourseListBean) {
                        courseNameList.add(bean.getCourseName());
                    }
                    mList = new ArrayList<>();
                    mList = UserTypeModel.getInstance().getUserType(courseNameList);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<StuClassCourseListBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }


    private void GetStuStudyList() {
        StuStudyListParams mParams = new StuStudyListParams();
        // The request carries the current page and the selected CourseId.
        mParams.setParams(userName, StudentId, ClassId, CourseId, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mParams, new OnHttpCallback<List<StuStudyListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StuStudyListBean>> response) {
                if (response.data != null) {
                    if (stuStudyList != null) {
                        stuStudyList = new ArrayList<>();
                    }
                    stuStudyList = response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    // Rows are appended before refreshComplete, and the new total is stored after
                    // it for the next load-more check.
                    addItems(stuStudyList);
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                } else {
                    // No rows are added and the counters stay as they were; refreshComplete still
                    // ends the spinner.
                    ToastUtils.showShort(getString(R.string.no_data));
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<StuStudyListBean>> response) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; page 1 is never lowered below 1.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }
}
