/*
 * Lists camera photos for one student and class in a two-column pull-to-refresh grid, paged from
 * the server, and opens a tapped photo full screen. The student and class ids come from Intent
 * extras, and a filter dialog in the title bar menu sets the camera type. Refresh, filter changes
 * and load-more all call GetStuCameraList, which posts the current page to Config.BASE_URL3 and
 * appends the results to the adapter. Paging state lives in currpage, mCurrentCounter and
 * TOTAL_COUNTER: refresh resets the first two, each success adds the received count and stores the
 * server total, and load-more stops once the count reaches that total.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import com.elnenix.ok99.module.http.params.institution.StuCameraListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.adapter.institution.StuCameraListAdapter;
import com.elnenix.ok99.ui.bean.institution.StuCameraListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stu_camera_list)
public class StuCameraListActivity extends BaseDrawerActivity {
    @ViewById(R.id.rv_stu_camera)
    LRecyclerView mRecyclerView;

    /**
     * Passed to refreshComplete as the page size after each request, whether it succeeds or fails.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Both counters are static, so they are shared by every instance of this activity in the
     * process; TOTAL_COUNTER is overwritten with the server's total on each success.
     */
    private static int TOTAL_COUNTER = 10000;
    private static int mCurrentCounter = 0;

    private StuCameraListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;
    boolean show_ll_sousuo = true;
    List<StuCameraListBean> stuCameraList;
    int currpage = 1;
    /**
     * camtype starts at 2 and is sent with every request until the filter dialog changes it; a
     * zero in any of these three blocks the request.
     */
    int studenid, classId, camtype = 2;
    String userName;
    List<UserType> mUserTypeList;
    UserType userType;


    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
        studenid = (Integer) getIntent().getSerializableExtra("StudentId");
        classId = (Integer) getIntent().getSerializableExtra("ClassId");
        mUserTypeList = UserTypeModel.getInstance().getCamTypeList(this);
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                // Only the filter item opens the dialog, but every menu click is reported as
                // handled.
                if (id == R.id.action_more) {
                    showsearchDialog();
                }

                return true;
            }
        });

    }

    /**
     * 条件选择
     */
    private void showsearchDialog() {
        String type = getString(R.string.camera_type);
        AppDialogControl.getInstance()
                .showChoiceDialog(this, type, null, mUserTypeList, null, userType,
                        null, getString(R.string.search), false, new TopSelectDialog.OnCommitListener<UserType, Object>() {
                            @Override
                            public void onCommit(UserType type, Object dc) {
                                // The chosen type's string is parsed into the numeric camtype, and
                                // a non-numeric string makes Integer.parseInt throw. The list,
                                // counter and page are reset so the new filter starts again from
                                // page 1.
                                camtype = Integer.parseInt(type.getType());
                                mDataAdapter.clear();
                                mCurrentCounter = 0;
                                currpage = 1;
                                GetStuCameraList(studenid, classId, camtype);
                            }
                        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, not only the first, this re-reads the user and ids, builds a new
        // adapter in initRecyclerView and calls refresh().
        userName = AccountManager.getInstance().getUserName();
        studenid = (Integer) getIntent().getSerializableExtra("StudentId");
        classId = (Integer) getIntent().getSerializableExtra("ClassId");
        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mDataAdapter = new StuCameraListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.f_f_f)
                .build();
        // initRecyclerView runs on every resume, so the previous divider is removed before the new
        // one is added; otherwise the decorations would stack.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = divider;
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setLoadingMoreProgressStyle(22);

        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);
        // 隐藏头部
        mLRecyclerViewAdapter.removeHeaderView();

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh discards the loaded items and restarts paging at page 1.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                GetStuCameraList(studenid, classId, camtype);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, if the server returns 10, 10 and 5 items with a total of 25, the
                // count goes 10, 20, 25. The next load-more finds 25 is not below 25 and marks the
                // list as having no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;
                    GetStuCameraList(studenid, classId, camtype);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.f_f_f);


        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or beyond the data size are ignored. Otherwise the item's single
                // image URL is passed as a one-element array under "watch_photo".
                if (mDataAdapter.getDataList().size() > position) {
                    String[] imgs = {mDataAdapter.getDataList().get(position).getImageUrl()};
                    WatchPhotoActivity_.intent(StuCameraListActivity.this).extra("watch_photo", imgs).start();
                }
            }
        });

    }


    private void addItems(List<StuCameraListBean> beanList) {
        mDataAdapter.addAll(beanList);
        // mCurrentCounter counts the items received across pages and is compared with
        // TOTAL_COUNTER in onLoadMore.
        mCurrentCounter += beanList.size();
    }

    private void GetStuCameraList(int studentId, int classId, int camtype) {
        // Returns without sending a request when the student id, class id or type is zero.
        if (studentId == 0 || classId == 0 || camtype == 0) {
            return;
        }
        StuCameraListParams params = new StuCameraListParams();
        params.setParams(userName, studentId, classId, camtype, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<StuCameraListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StuCameraListBean>> response) {
                if (response != null) {
                    if (stuCameraList != null) {
                        stuCameraList = new ArrayList<>();
                    }
                    // A null data list is treated as empty, so addItems adds nothing, but
                    // TOTAL_COUNTER is still updated from response.total.
                    stuCameraList = response.data != null ? response.data : new ArrayList<StuCameraListBean>();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(stuCameraList);
                    TOTAL_COUNTER = response.total;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<StuCameraListBean>> response) {
                // A failed request undoes the page increment from load-more, so the next attempt
                // asks for the same page; page 1 is never decremented.
                if (currpage > 1) {
                    currpage--;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });

    }
}
