/*
 * Lists students page by page from the server in a pull-to-refresh list. A search panel filters by
 * name, id code, company and real name, and the title bar's filter action shows or hides it. Each
 * resume rebuilds the list and triggers a refresh, which clears it and asks GetListAppInfoRecive
 * for page 1. Scrolling to the end asks for the next page until the loaded count reaches the
 * server's total. The current page, the loaded count, the total and the search terms are fields
 * shared by the refresh, load-more, search and network callbacks, and tapping a row opens its
 * details screen.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.elnenix.ok99.module.http.params.institution.StudentListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StudentListAdapter;
import com.elnenix.ok99.ui.bean.institution.StudentListBean;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_student_list)
public class StudentListActivity extends BaseDrawerActivity {

    /**
     * Passed to refreshComplete as the number of rows the list expects per request.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Starts high so that load-more is allowed before the first response replaces it with the
     * server total. It is static, so its value is shared by every instance.
     */
    private static int TOTAL_COUNTER = 10000; //总条数
    /**
     * Counts the rows added since the last reset and is compared with TOTAL_COUNTER to decide
     * whether another page exists. It is also static, and both refresh and search set it back to
     * 0.
     */
    private static int mCurrentCounter = 0;

    @ViewById(R.id.title_bar)
    TitleBar titleBar;

    @ViewById(R.id.rv_student_list)
    LRecyclerView mRecyclerView = null;
    TextView tv_total_counter;

    private StudentListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;

    List<StudentListBean> studentListBean;

    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;

    @ViewById(R.id.et_name)
    EditText et_name;
    @ViewById(R.id.et_idcode)
    EditText et_idcode;
    @ViewById(R.id.et_company)
    EditText et_company;
    @ViewById(R.id.et_real_name)
    EditText et_real_name;

    String userName;
    /**
     * Page number sent with each request. It starts at 1, goes up on load-more and steps back down
     * when a request fails.
     */
    int currpage = 1;
    /**
     * These search terms are sent with every request and stay empty until the search button fills
     * them, so refresh and load-more keep using the last search.
     */
    String idcode = "";
    String stuname = "";
    String company = "";
    String realname = "";

    /**
     * Tracks whether the search panel is shown; both the filter action and the search button flip
     * it.
     */
    boolean show_ll_sousuo = true;


    @AfterViews
    void initViewData() {
        // The user name is read once here and sent with every list request.
        userName = AccountManager.getInstance().getUserName();
        titleBar.inflateMenu(R.menu.menu_filter);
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

                // Returns true for every menu item, marking each click as handled.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the details screen rebuilds the adapter and
        // reloads from page 1.
        initRecyclerView();
    }

    private void initRecyclerView() {

        mDataAdapter = new StudentListAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColorResource(R.color.f_f_f)
                .build();

        // The previous divider is removed first so that repeated resumes don't stack decorations.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = divider;
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // The header is inflated against the content view only to get layout params and is not
        // attached there. Its counter view shows the server total.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        tv_total_counter = (TextView) header.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(header);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the list and resets the count and page, so the reload starts
                // again at page 1.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                mCurrentCounter = 0;
                currpage = 1;

                GetListAppInfoRecive(idcode, stuname, company, realname);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: with a total of 25 and pages of 10, after two pages the count is 20, so
                // page 3 is requested. Once the count reaches 25, the next attempt marks the end
                // with no more pages.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;//页
                    GetListAppInfoRecive(idcode, stuname, company, realname);

                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });


        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Sets off the refresh path registered above, which performs the first load.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is checked against the data size, so a tap beyond the loaded rows
                // opens nothing.
                if (mDataAdapter.getDataList().size() > position) {
                    StudentListBean studentListBean = mDataAdapter.getDataList().get(position);
                    // The row's bean goes with the intent under the "StudentListBean" key.
                    StudentListDetailsActivity_.intent(StudentListActivity.this).extra("StudentListBean", studentListBean).start();
                }
            }
        });

    }

    /**
     * Appends a page and adds its size to the loaded count that load-more checks against the
     * total.
     */
    private void addItems(List<StudentListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    private void GetListAppInfoRecive(String idcode, String stuname, String compnay, String realname) {
        // The loading dialog opened here is dismissed in both the success and the error callback.
        LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_acquire));

        StudentListParams studentListParams = new StudentListParams();
        studentListParams.setParams(userName, currpage, idcode, stuname, compnay, realname);
        HttpManager.getInstance().<List<StudentListBean>>requestPost(this, Config.BASE_URL3, studentListParams, new OnHttpCallback<List<StudentListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StudentListBean>> response) {
                LogUtils.e("-------------ok-----------");
                LoadDialogControl.getInstance().dismissDialog();
                if (response != null) {
                    if (studentListBean != null) {
                        studentListBean = new ArrayList<>();
                    }
                    // The response's page replaces the field and is then appended to the adapter
                    // through addItems.
                    studentListBean = response.data;

                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    addItems(studentListBean);


                    // The server's total replaces the starting value, so load-more now stops at
                    // the real count, and the header shows that number.
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                }

                // Called even for a null response, so the list's refresh or load-more state is
                // always ended.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<StudentListBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();


                // Undoes the page step made by load-more so that the next attempt asks for the
                // same page; page 1 is never lowered.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }


    @Click(R.id.btn_search)
    void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            // The trimmed values replace the stored terms, which later refreshes and load-mores
            // reuse.
            stuname = et_name.getText().toString().trim();
            idcode = et_idcode.getText().toString().trim();
            company = et_company.getText().toString().trim();
            realname = et_real_name.getText().toString().trim();

            // Searching flips the panel as well, so an open panel hides once the search starts.
            if (show_ll_sousuo) {
                show_ll_sousuo = false;
                ll_sousuo.setVisibility(View.GONE);
            } else {
                show_ll_sousuo = true;
                ll_sousuo.setVisibility(View.VISIBLE);
            }


            // Old rows are dropped so that the search results are not appended to the previous
            // list.
            mDataAdapter.clear();
            // a new search starts again from the first page
            currpage = 1;
            mCurrentCounter = 0;

            GetListAppInfoRecive(idcode, stuname, company, realname);
        }
    }

}
