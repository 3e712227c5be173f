/*
 * Shows a paged list of one student's check records in one class, appending each page from a POST
 * to Config.BASE_URL3 to a pull-to-refresh LRecyclerView. The student and class ids are read from
 * intent extras both after the views are bound and again on every onResume. onResume rebuilds the
 * list setup and calls refresh(), and the refresh listener clears the adapter and requests page 1.
 * Load-more requests the next page while the loaded count is below the server's total. A failed
 * request rolls the page number back.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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
import com.elnenix.ok99.module.http.params.StuCheckListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StuCheckListAdapter;
import com.elnenix.ok99.ui.bean.institution.StuCheckListBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stu_check_list)
public class StuCheckListActivity extends BaseDrawerActivity {


    /**
     * 每页请求的数据条数
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * 数据总大小，通过api来获取
     */
    private static int TOTAL_COUNTER = 10000;

    /**
     * 当前已加载的数据量
     */
    private static int mCurrentCounter = 0;

    @ViewById(R.id.rv_stu_check)
    LRecyclerView mRecyclerView = null;

    private StuCheckListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Kept so the divider is added only once, even though initRecyclerView runs on every resume.
     */
    private DividerDecoration mDivider = null;

    List<StuCheckListBean> stuCheckList;

    /**
     * Zero in either id makes GetStuCheckList skip the request.
     */
    int studenid;
    int classId;
    String userName;
    /**
     * One-based page index that is sent with each request.
     */
    int currpage=1;


    @AfterViews
    void initViewData(){
        userName=AccountManager.getInstance().getUserName();

        // Both extras must be present and hold Integer values for the unboxing cast to succeed.
        studenid = (int) getIntent().getSerializableExtra("StudentId");
        classId= (int)getIntent().getSerializableExtra("ClassId");

    }


    @Override
    protected void onResume() {
        super.onResume();


        userName=AccountManager.getInstance().getUserName();

        // The ids are read again on every resume, so a new intent delivered to the activity can
        // change them.
        studenid = (int) getIntent().getSerializableExtra("StudentId");
        classId= (int)getIntent().getSerializableExtra("ClassId");


        // Runs on each resume and creates a fresh adapter each time, so the list is reloaded from
        // page 1 whenever the screen returns to the foreground.
        initRecyclerView();
    }

    private void initRecyclerView(){

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new StuCheckListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.f_f_f)
                .build();

        if (mDivider == null) {
            mDivider = divider;
            mRecyclerView.addItemDecoration(mDivider);
        }

        // 设置下拉刷新Progress的样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        // 设置上拉加载更多Progress的样式
        mRecyclerView.setLoadingMoreProgressStyle(22);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and resets both the count and the page together. This keeps
                // mCurrentCounter equal to the number of rows shown, which the load-more check
                // depends on.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                GetStuCheckList();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                    // Example: with a total of 25, pages 1, 2 and 3 bring the count to 10, 20 and
                    // 25. The next load-more sees 25 < 25 is false and marks the list as having no
                    // more data.
                    if (mCurrentCounter < TOTAL_COUNTER) {
                        currpage++;
                        GetStuCheckList();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
            }
        });

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,R.color.f_f_f);



        mRecyclerView.refresh();


        //设置点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mDataAdapter.getDataList().size();
            }
        });
    }

    /**
     * Appends the page and adds its size to the shared count, so the third page of 5 rows in the
     * example above takes the count from 20 to 25.
     */
    private void  addItems(List<StuCheckListBean> list){
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }


    private void GetStuCheckList(){
        if (studenid != 0 && classId != 0) {
            StuCheckListParams params = new StuCheckListParams();
            // Sends the logged-in user name, both ids and the current page number.
            params.setParams(userName,studenid,classId,currpage);
            HttpManager.getInstance().requestPost(StuCheckListActivity.this, Config.BASE_URL3, params, new OnHttpCallback<List<StuCheckListBean>>() {
                @Override
                public void onSuccess(BaseDataResponse<List<StuCheckListBean>> data) {

                    if (data != null) {
                        if (stuCheckList != null) {
                            stuCheckList = new ArrayList<>();
                        }
                        // A null payload becomes an empty list, so addItems adds no rows and
                        // leaves the count unchanged.
                        stuCheckList = data.data != null ? data.data : new ArrayList<StuCheckListBean>();
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        addItems(stuCheckList);

                        TOTAL_COUNTER=data.total;


                    }
                    // Ends the refresh or load-more indicator on every success path, including
                    // when data is null, and passes the page size.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);


                }

                @Override
                public boolean onError(BaseDataResponse<List<StuCheckListBean>> data) {

                    // Steps back the page that load-more advanced, so the next load-more retries
                    // the same page. The page is never taken below 1.
                    if (currpage>1){
                        currpage=currpage-1;
                    }

                    mRecyclerView.refreshComplete(REQUEST_COUNT);


                    return false;
                }



            });
        }


    }

}
