/*
 * Lists students' assessment records awaiting review at the logged-in user's review levels, and
 * lets the user filter them, page through them, open per-student detail screens and submit a pass
 * or fail verdict. initViewData asks the server for the user's level string, turns it into two
 * lists that share indexes (labels and codes), picks the first code as cmpid and requests page
 * one. onResume rebuilds the list adapter, resets the date range to the last month and loads the
 * training groups for the training picker. Every list request goes through getData, which reads
 * the shared filter fields (dates, cr1 to cr3, ctype, cmpid, trainId) and currpage, and appends
 * each returned page to the adapter. mCurrentCounter and TOTAL_COUNTER decide when paging stops,
 * and pull-to-refresh, the search button and a successful review each restart from page one.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.IUserInfoBaseParams;
import com.elnenix.ok99.module.http.params.institution.StuGradeCheckParams;
import com.elnenix.ok99.module.http.params.institution.StuReviewListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StuReviewListAdapter;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.IUserInfoBaseBean;
import com.elnenix.ok99.ui.bean.institution.StuReviewListBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 考核审核
 */
@EActivity(R.layout.activity_stu_review_list)
public class StuReviewListActivity extends BaseDrawerActivity {

    /**
     * Wraps mDataAdapter so header and footer views can be added; it is recreated together with
     * mDataAdapter on every onResume.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DividerDecoration mDivider = null;


    /**
     * Page size value passed to every refreshComplete call, whether the request succeeded, failed
     * or was skipped because no level is set.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Total record count reported by the server; load more stops once mCurrentCounter reaches it.
     * It is static, so its value is shared by every instance of this activity, and it stays 10000
     * until a response overwrites it.
     */
    private static int TOTAL_COUNTER = 10000;

    /**
     * Number of rows appended since the last reset to page one; static like TOTAL_COUNTER.
     * onRefresh and OnSearchClick reset it, and addItems increases it.
     */
    private static int mCurrentCounter = 0;

    @ViewById(R.id.lrv_study_review)
    LRecyclerView mRecyclerView;

    /**
     * Holds the rows of the latest page only; each successful response replaces it rather than
     * adding to it.
     */
    List<StuReviewListBean> stuReviewListBean;
    @ViewById(R.id.title_bar)
    public TitleBar titleBar;
    @ViewById(R.id.ob_review_sarttime)
    OptionBar2 obReviewSartTime;
    @ViewById(R.id.ob_review_endtime)
    OptionBar2 obReviewEndTime;

    /**
     * Filter dates sent with each list request; every onResume resets them to one month ago and
     * today, and the two date pickers change them.
     */
    private String sartTime;
    private String endTime;

    /**
     * Training id filter, set from the UserTrainInfo extra when present or else from the training
     * picker; it stays 0 until one of those sets it.
     */
    int trainId;
    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;

    @ViewById(R.id.ob_cmpid)
    OptionBar2 ob_cmpid;
    @ViewById(R.id.ob_cr1)
    OptionBar2 ob_cr1;
    @ViewById(R.id.ob_cr2)
    OptionBar2 ob_cr2;
    @ViewById(R.id.ob_cr3)
    OptionBar2 ob_cr3;
    @ViewById(R.id.ob_ctype)
    OptionBar2 ob_ctype;

    //当前选中的审核级别名称
    String sclevel;
    /**
     * Login name read from AccountManager and sent with every request this screen makes.
     */
    String username;
    //通过分页实现  currpage+1
    private StuReviewListAdapter mDataAdapter = null;
    /**
     * Page number sent with the next list request; it starts at 1, is raised before each load-more
     * call and lowered again if that call fails.
     */
    int currpage = 1;
    //定义一个网络的学习
    int ctype = 2;

    /**
     * Optional extra from the launching intent; when present it preselects the training filter.
     */
    UserTrainInfo usertrainInfo;

    /**
     * Tracks whether the filter panel ll_sousuo is shown, so the menu item and the search button
     * can toggle it; a successful list response always hides the panel.
     */
    boolean show_ll_sousuo = true;
    @ViewById(R.id.ll_sousuo)
    ScrollView ll_sousuo;

    /**
     * Header label showing TOTAL_COUNTER; it is bound to the header inflated in initRecyclerView.
     */
    TextView tv_total_counter;


    /**
     * Rebuilds the list and reloads the training groups each time the screen comes back to the
     * foreground, so the filter dates return to the default month and the list restarts from page
     * one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
        GetTrainSubList(username);
    }


    /**
     * Creates a fresh adapter pair, wires the refresh, load-more and row-button listeners, sets
     * the default dates and starts a refresh. The adapter is built with the cmpid and ctype
     * current at this moment; later changes reach it through setCmpid and setCType.
     */
    private void initRecyclerView() {

        // Repeats the user and training lookup done in initViewData, so these fields are set
        // before the refresh below sends its first request.
        username = AccountManager.getInstance().getUserName();
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (usertrainInfo != null) {
            trainId = usertrainInfo.getId();
            ob_train.setSubText(usertrainInfo.getName());
        }

        mDataAdapter = new StuReviewListAdapter(this, cmpid,ctype);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration itemDecoration = new DividerDecoration.Builder(this)
                .setColorResource(R.color.f_f_f)
                .build();

        // A new decoration is built on each call, but only the first one is kept and added; adding
        // one on every onResume would stack extra dividers.
        if (mDivider == null) {
            mDivider = itemDecoration;
            mRecyclerView.addItemDecoration(mDivider);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // Inflated against the content view for its layout params but not attached; the header
        // goes on this call's new wrapper adapter, so each adapter has exactly one header.
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header,(ViewGroup)findViewById(android.R.id.content), false);
        tv_total_counter = (TextView)header.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(header);

        // Default range runs from DataUtils.getMonthAgo to today and is shown in the two date
        // bars.
        sartTime = DataUtils.getMonthAgo();
        endTime = DataUtils.getNewDate();
        obReviewSartTime.setSubText(sartTime);
        obReviewEndTime.setSubText(endTime);

        // Pull-to-refresh clears the rows, resets the counter and the page to 1, and fetches page
        // one with the current filters.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                mCurrentCounter = 0;
                currpage = 1;
                getData("", "", "", 0, sartTime, endTime, cr1, cr2, cr3, ctype, cmpid,trainId);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);

        // Loads the next page while fewer rows are shown than TOTAL_COUNTER. Example: with a total
        // of 25 and pages of ten rows, pages 1 to 3 bring the count to 10, 20 and 25; the next
        // call finds 25 not below 25 and marks the list as having no more data.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage += 1;
                    getData("", "", "", 0, sartTime, endTime, cr1, cr2, cr3, ctype, cmpid,trainId);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, R.color.f_f_f);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.f_f_f);

        // Starts the first load through the refresh listener above; getData returns early while
        // cmpid is still 0.
        mRecyclerView.refresh();

        // Row buttons report a swStatus code: 1 to 3 open the review dialog for that level, and 4,
        // 5, 6 and 7 open the study, exam, camera and check lists for the row's student and class,
        // with 9 also opening the check list.
        mDataAdapter.setSendOnClickback(new StuReviewListAdapter.OnSendClickback() {

            @Override
            public void onSendClick(View v, int position, int swStatus) {

                // The row is looked up once so that every detail screen gets its StudentId and
                // ClassId extras from the same row.
                StuReviewListBean bean = mDataAdapter.getDataList().get(position);
                if (swStatus == 1 || swStatus == 2 || swStatus == 3) {
                    showCustomizeDialog(position, swStatus);
                } else if (swStatus == 4) {
                    StuStudyListActivity_.intent(StuReviewListActivity.this).extra("StudentId", bean.getStudentId()).extra("ClassId",bean.getClassId()).start();
                } else if (swStatus == 5) {
                    StuExamListActivity_.intent(StuReviewListActivity.this).extra("StudentId", bean.getStudentId()).extra("ClassId",bean.getClassId()).start();
                } else if (swStatus == 6) {
                    StuCameraListActivity_.intent(StuReviewListActivity.this).extra("StudentId", bean.getStudentId()).extra("ClassId",bean.getClassId()).start();
                } else if (swStatus == 7) {
                    StuCheckListActivity_.intent(StuReviewListActivity.this).extra("StudentId", bean.getStudentId()).extra("ClassId",bean.getClassId()).start();
                } else if (swStatus == 8) {
                } else if (swStatus == 9) {
                    StuCheckListActivity_.intent(StuReviewListActivity.this).extra("StudentId", bean.getStudentId()).extra("ClassId",bean.getClassId()).start();
                }

            }


        });


    }

    /**
     * Appends the latest page held in stuReviewListBean; the only caller passes that same list as
     * newItems, so the counter grows by exactly the number of rows added.
     */
    private void addItems(List<StuReviewListBean> newItems) {
        mDataAdapter.addAll(stuReviewListBean);
        mCurrentCounter += newItems.size();
    }


    /**
     * Posts one page request with the given filters. On success it appends the rows, updates the
     * total and hides the filter panel; on failure it steps currpage back. Every caller here
     * passes xuhao, name and xueji as empty strings and sexId as 0.
     */
    private void getData(String xuhao, String name, String xueji, int sexId, String starttime, String endtime, int cr1, int cr2, int cr3, int ctype, int cmpid,int trainId) {

        // A cmpid of 0 means no review level has been chosen yet, so the refresh indicator is
        // stopped and no request is sent.
        if(cmpid == 0){
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            return;
        }

        // Both dates are required; an empty one shows a toast and nothing is sent.
        if(TextUtils.isEmpty(starttime)){
            ToastUtils.showShort(getString(R.string.starttime_cannot_empty));
            return;
        }
        if(TextUtils.isEmpty(endtime)){
            ToastUtils.showShort(getString(R.string.endtime_cannot_empty));
            return;
        }

        // The page comes from the currpage field, not from a parameter, so callers must set the
        // page before calling.
        StuReviewListParams params = new StuReviewListParams();
        params.setParams(username, currpage, xuhao, name, xueji, sexId, starttime, endtime, cr1, cr2, cr3, ctype, cmpid,trainId);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<StuReviewListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<StuReviewListBean>> reponse) {
                        LogUtils.e("---------ok----------");
                        show_ll_sousuo = false;
                        ll_sousuo.setVisibility(View.GONE);
                        // Closes the loading dialog opened by OnSearchClick or initViewData.
                        LoadDialogControl.getInstance().dismissDialog();

                        // A null data field leaves the list unchanged, but the refresh animation
                        // is still ended below.
                        if (reponse.data != null) {// 有数据返回
                            if (stuReviewListBean != null) {
                                stuReviewListBean = new ArrayList<>();
                            }
                            // The field now refers to this page's rows, which addItems then
                            // appends to the adapter.
                            stuReviewListBean = reponse.data;
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            addItems(stuReviewListBean);



                            // The server total drives both the load-more check and the header
                            // count. Example: a total of 42 shows 42 in the header and allows
                            // loading until 42 rows are shown.
                            TOTAL_COUNTER = reponse.total;
                            tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                            show_ll_sousuo = false;
                            ll_sousuo.setVisibility(View.GONE);

                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);

                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<StuReviewListBean>> reponse) {
                        // Undoes the increment made by load more, so a retry asks for the same
                        // page; page 1 is left alone because refresh has already set it.
                        if(currpage>1) {
                            currpage = currpage - 1;
                        }

                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
    }


    /**
     * Runs once the injected views exist. It reads the user and the training extra, sets the cr
     * bars to the all label and the study type to network, then asks the server for the user's
     * review levels. The first level found becomes cmpid, decides which cr bars are visible and
     * triggers the first list request. It also installs the menu button that toggles the filter
     * panel.
     */
    @AfterViews
    void initViewData() {

        username = AccountManager.getInstance().getUserName();
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if (usertrainInfo != null) {
            trainId = usertrainInfo.getId();
            ob_train.setSubText(usertrainInfo.getName());
        }

        // Choices offered by the cr pickers; the same list serves cr1, cr2 and cr3.
        crList = UserTypeModel.getInstance().getSclevelList(this);

        ob_cr1.setSubText(getString(R.string.all));
        ob_cr2.setSubText(getString(R.string.all));
        ob_cr3.setSubText(getString(R.string.all));

        ob_ctype.setSubText(getString(R.string.network));

        IUserInfoBaseParams params = new IUserInfoBaseParams();
        params.setParams(username);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<IUserInfoBaseBean>() {
                    @Override
                    public void onSuccess(BaseDataResponse<IUserInfoBaseBean> reponse) {
                        LogUtils.e("------------ok-----------");
                        if (reponse.data != null) {
                            IUserInfoBaseBean iUserInfoBaseBean = reponse.data;
                            // Turns the level string into sclevelList and numList, which share
                            // indexes.
                            getLeveList(iUserInfoBaseBean.getSclevel());
                            if (numList != null && numList.size() >= 1) {

                                // The first permitted level is preselected. mDataAdapter is
                                // created in initRecyclerView, so it must already exist when this
                                // response arrives. Code 79 shows only the cr1 bar, 80 adds cr2,
                                // and any other code shows all three.
                                cmpid = numList.get(0);
                                mDataAdapter.setCmpid(cmpid);
                                //cr1  cr2 cr3
                                if ( cmpid == 79) {
                                    ob_cr1.setVisibility(View.VISIBLE);
                                    ob_cr2.setVisibility(View.GONE);
                                    ob_cr3.setVisibility(View.GONE);

                                    ob_cmpid.setSubText(getString(R.string.one_level));
                                } else if (cmpid == 80) {
                                    ob_cr1.setVisibility(View.VISIBLE);
                                    ob_cr2.setVisibility(View.VISIBLE);
                                    ob_cr3.setVisibility(View.GONE);

                                    ob_cmpid.setSubText(getString(R.string.two_level));
                                } else {
                                    ob_cr1.setVisibility(View.VISIBLE);
                                    ob_cr2.setVisibility(View.VISIBLE);
                                    ob_cr3.setVisibility(View.VISIBLE);

                                    ob_cmpid.setSubText(getString(R.string.three_level));
                                }

                                // The loading dialog is closed by getData's success or error
                                // callback.
                                LoadDialogControl.getInstance().showLoadDialog(StuReviewListActivity.this,getString(R.string.being_acquire));
                                getData("", "", "", 0, sartTime, endTime, cr1, cr2, cr3, ctype, cmpid,trainId);

                                // Taken from the level response's total; getData's success
                                // callback sets it again from the list total.
                                TOTAL_COUNTER = reponse.total;
                            }



                            // An empty or missing level string means no review rights; the toast
                            // is shown, and no list request is made because numList stays empty.
                            if(iUserInfoBaseBean.getSclevel() == null || iUserInfoBaseBean.getSclevel().length()<1 ){
                                ToastUtils.showShort("没有审核权限");
                            }

                        }

                    }

                    @Override
                    public boolean onError(BaseDataResponse<IUserInfoBaseBean> reponse) {
                        LogUtils.e("------------error-----------");
                        return false;
                    }
                });

        // The filter menu item toggles ll_sousuo and keeps show_ll_sousuo in step; every menu
        // click is reported as handled.
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_more) {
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

    /**
     * Handles every filter bar: each opens a picker or a date dialog and stores the choice in the
     * shared filter fields. Nothing is fetched here; new values apply on the next search, refresh
     * or load more.
     */
    @Click({R.id.ob_cmpid, R.id.ob_cr1, R.id.ob_cr2, R.id.ob_cr3, R.id.ob_ctype, R.id.ob_train,
            R.id.ob_review_sarttime, R.id.ob_review_endtime})

    void OnCmpidClick(View v) {
        switch (v.getId()) {
            case R.id.ob_cmpid://级别栏
                // sclevelList stays null until the level request in initViewData succeeds, so the
                // picker is skipped before then.
                if (sclevelList == null) {
                    return;
                }
                AppDialogControl.getInstance().showPickerDialog(this, sclevelList, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String ss) {
                        LogUtils.e("-----------" + ss);
                        ob_cmpid.setSubText(ss);
                        sclevel = ss;
                        // Maps the chosen label back to its code through the shared index of
                        // sclevelList and numList. Example: with the labels one_level and
                        // three_level, choosing three_level gives index 1 and cmpid 81.
                        int position = getNumIndex(sclevelList, sclevel);
                        cmpid = numList.get(position);
                        mDataAdapter.setCmpid(cmpid);

                        // Same bar visibility rule as in initViewData: 79 shows cr1, 80 adds cr2,
                        // and any other code shows all three.
                        if ( cmpid == 79) {
                            ob_cr1.setVisibility(View.VISIBLE);
                            ob_cr2.setVisibility(View.GONE);
                            ob_cr3.setVisibility(View.GONE);
                        } else if (cmpid == 80) {
                            ob_cr1.setVisibility(View.VISIBLE);
                            ob_cr2.setVisibility(View.VISIBLE);
                            ob_cr3.setVisibility(View.GONE);
                        } else {
                            ob_cr1.setVisibility(View.VISIBLE);
                            ob_cr2.setVisibility(View.VISIBLE);
                            ob_cr3.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;

            case R.id.ob_cr1:
                AppDialogControl.getInstance().showPickerDialog(this, crList, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType ss) {
                        // The UserType type string is parsed into the numeric filter value, and
                        // its desc is what the bar shows; cr2 and cr3 below work the same way.
                        cr1 = Integer.parseInt(ss.getType());
                        ob_cr1.setSubText(ss.getDesc());
                    }
                });
                break;

            case R.id.ob_cr2:

                AppDialogControl.getInstance().showPickerDialog(this, crList, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType ss) {
                        cr2 = Integer.parseInt(ss.getType());
                        ob_cr2.setSubText(ss.getDesc());
                    }
                });
                break;
            case R.id.ob_cr3:
                AppDialogControl.getInstance().showPickerDialog(this, crList, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType ss) {
                        cr3 = Integer.parseInt(ss.getType());
                        ob_cr3.setSubText(ss.getDesc());
                    }
                });
                break;
            case R.id.ob_ctype:
                // Study-type choices come from UserTypeModel; the adapter is told the new ctype at
                // once, while the list itself changes only on the next request.
                List<UserType> ss = UserTypeModel.getInstance().getUserStudyCTypeList(this);
                AppDialogControl.getInstance().showPickerDialog(this, ss, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType ss) {
                        ctype = Integer.parseInt(ss.getType());
                        ob_ctype.setSubText(ss.getDesc());
                        mDataAdapter.setCmpid(cmpid);
                        mDataAdapter.setCType(ctype);
                    }
                });
                break;
            case R.id.ob_train:
                // trainSubStr is filled by GetTrainSubList, and the chosen name is matched back to
                // its id.
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String ss) {
                        ob_train.setSubText(ss);
                        // The loop does not stop at a match, so if names repeat the last matching
                        // id wins; no match leaves trainId unchanged.
                        for (TrainSubListBean bean : trainSubListBean) {
                            if (TextUtils.equals(ss, bean.getName()))
                                trainId = bean.getId();
                        }
                    }
                });
                break;
            case R.id.ob_review_sarttime:
                // The picker's year, month and day arrive as i, i1 and i2 and are joined by
                // DataUtils.appendDate into the string sent as starttime.
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        sartTime = DataUtils.appendDate(i, i1, i2);
                        obReviewSartTime.setSubText(sartTime);
                    }
                });
                break;
            case R.id.ob_review_endtime:

                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Same as the start date, for the end of the range, sent as endtime.
                        endTime = DataUtils.appendDate(i, i1, i2);
                        obReviewEndTime.setSubText(endTime);
                    }
                });
                break;
        }
    }

    //审核级别
    int cmpid;
    /**
     * Selected values of the three cr filters; they are 0 until a picker sets them.
     */
    int cr1, cr2, cr3;
    List<UserType> crList;

    /**
     * Level codes from 79 to 86 allowed for this user, in ascending order; it shares indexes with
     * sclevelList.
     */
    List<Integer> numList;
    /**
     * Display labels for numList's codes, used by the level picker.
     */
    List<String> sclevelList;

    /**
     * Names from trainSubListBean, kept in the same order, for the training picker.
     */
    List<String> trainSubStr;
    List<TrainSubListBean> trainSubListBean;


    /**
     * Starts a new search from page one with the current filters; a level must be chosen first.
     */
    @Click(R.id.bn_search)
    void OnSearchClick() {

        if(cmpid == 0){
            ToastUtils.showShort(getString(R.string.unselected_audit_level));
            return;
        }

        // The panel toggle below is undone on success, because getData's success callback always
        // hides the panel.
        LoadDialogControl.getInstance().showLoadDialog(StuReviewListActivity.this,getString(R.string.being_acquire));
        //切换筛选栏
        if (show_ll_sousuo) {
            show_ll_sousuo = false;
            ll_sousuo.setVisibility(View.GONE);
        } else {
            show_ll_sousuo = true;
            ll_sousuo.setVisibility(View.VISIBLE);
        }

        //清空适配器
        mDataAdapter.clear();
        // Resets the counter and the page the same way onRefresh does, so the next load more asks
        // for page 2.
        mCurrentCounter = 0;
        currpage = 1;
        // Keeps the adapter's ctype equal to the one sent with this request.
        mDataAdapter.setCType(ctype);
        getData("", "", "", 0, sartTime, endTime, cr1, cr2, cr3, ctype, cmpid,trainId);
    }


    /**
     * Builds the level lists by checking whether the string contains each code from 79 to 86 as a
     * substring, in that order. Example: "81,79" yields the labels one_level then three_level and
     * the codes 79 then 81. An empty or null string leaves both lists empty but not null.
     */
    private void getLeveList(String iUserInfoBaseBean) {

        sclevelList = new ArrayList<>();
        numList = new ArrayList<>();
        if (!TextUtils.isEmpty(iUserInfoBaseBean)) {
            if (iUserInfoBaseBean.contains("79")) {
                sclevelList.add(getString(R.string.one_level));
                numList.add(79);
            }
            if (iUserInfoBaseBean.contains("80")) {
                sclevelList.add(getString(R.string.two_level));
                numList.add(80);
            }
            if (iUserInfoBaseBean.contains("81")) {
                sclevelList.add(getString(R.string.three_level));
                numList.add(81);
            }
            if (iUserInfoBaseBean.contains("82")) {
                sclevelList.add(getString(R.string.four_level));
                numList.add(82);
            }
            if (iUserInfoBaseBean.contains("83")) {
                sclevelList.add(getString(R.string.five_level));
                numList.add(83);
            }
            if (iUserInfoBaseBean.contains("84")) {
                sclevelList.add(getString(R.string.six_level));
                numList.add(84);
            }
            if (iUserInfoBaseBean.contains("85")) {
                sclevelList.add(getString(R.string.seven_level));
                numList.add(85);
            }
            if (iUserInfoBaseBean.contains("86")) {
                sclevelList.add(getString(R.string.eight_level));
                numList.add(86);
            }
        }
    }

    /**
     * Returns the index of the first element equal to ss, or -1 when ss is not in the list.
     * Example: ["a","b"] with "b" gives 1.
     */
    private int getNumIndex(List<String> list, String ss) {
        if (list.contains(ss)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(ss)) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /*****************培训机构获取分组********/
    private void GetTrainSubList(String username) {
        // Loads the user's training groups into trainSubListBean and trainSubStr, which the
        // training picker needs; trainSubStr stays null until this succeeds.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_login);

        TrainSubListParams params = new TrainSubListParams();
        params.setParams(username);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<List<TrainSubListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<TrainSubListBean>> reponse) {
                        LogUtils.e("-----ok----");
                        LoadDialogControl.getInstance().dismissDialog();
                        if (reponse.data != null) {
                            trainSubListBean = reponse.data;
                            // Rebuilt from scratch each time, so repeated onResume calls do not
                            // duplicate names.
                            trainSubStr = new ArrayList<>();
                            for (TrainSubListBean bean : trainSubListBean) {
                                trainSubStr.add(bean.getName());
                            }
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<TrainSubListBean>> reponse) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
    }


    /*************备注审核问题***************/
    /**
     * 点击审核的时候 --  status 1、2、3 分别对应审核级别 79、80、81
     */
    private void showCustomizeDialog(final int position, final int status) {/*@setView 装入一个EditView*/
        // Shows a pass or fail dialog for the row at position, and status 1, 2 or 3 picks level
        // 79, 80 or 81 for the request. A fail verdict needs a typed reason; a pass hides the
        // reason box.
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_stu_review, null);
        customizeDialog.setView(dialogView);
        final EditText edit_text = (EditText) dialogView.findViewById(R.id.dialog_remark);
        edit_text.setHint(getString(R.string.unqualified_reason));
        RadioGroup rg_CKStatus = (RadioGroup) dialogView.findViewById(R.id.rg_CKStatus);
        RadioButton rb_CKStatus_ok = (RadioButton) dialogView.findViewById(R.id.rb_CKStatus_ok);
        // The starting CKStatus follows whichever radio button the layout checks: 2 when the pass
        // button is checked, otherwise 1.
        CKStatus = rg_CKStatus.getCheckedRadioButtonId() == rb_CKStatus_ok.getId() ? 2 : 1;

        rg_CKStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg_CKStatus, int checkedId) {
                //选中合格时隐藏备注 -- 1不合格 2合格
                if (rb_CKStatus_ok.getId() == checkedId) {
                    edit_text.setVisibility(View.GONE);
                    CKStatus = 2;
                } else {
                    edit_text.setVisibility(View.VISIBLE);
                    CKStatus = 1;
                }
            }
        });

        // Submission is refused while fail is chosen and the reason is blank.
        customizeDialog.setPositiveButton(getString(R.string.positive),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //获取EditView中的输入内容
                        String edit_text_str = edit_text.getText().toString().trim();

                        //不合格
                        if (CKStatus == 1 && TextUtils.isEmpty(edit_text_str)) {
                            ToastUtils.showShort(getString(R.string.enter_remark));
                            return;
                        }
                        // The level set next replaces the screen-wide cmpid, so later list
                        // requests also use this row's level.
                        dialog.dismiss();

                        //1级-79，2级-80，3级-81
                        if (status == 1) {
                            cmpid = 79;
                        } else if (status == 2) {
                            cmpid = 80;
                        } else if (status == 3) {
                            cmpid = 81;
                        }

                        // The row's signId is sent as a string together with the chosen status and
                        // the reason.
                        setReview(String.valueOf(mDataAdapter.getDataList().get(position).getSignId()), CKStatus, edit_text_str);
                    }
                });

        customizeDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        customizeDialog.show();
    }

    // 1：不合格；2：合格
    int CKStatus = 1;

    /**
     * Posts the verdict with the current cmpid; a pass sends an empty reason whatever was typed.
     */
    private void setReview(String signId, int CKStatus, String Reason) {

        //如果审核状态等于 2的话，remark 亦未无
        if (CKStatus == 2) {
            Reason = "";
        }

        StuGradeCheckParams params = new StuGradeCheckParams();
        params.setParams(username, signId, cmpid, CKStatus, Reason);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params,
                new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> reponse) {
                        ToastUtils.showShort(getString(R.string.audit_success));
                        // Reloads page 1 on an empty list with the current filters, so the
                        // reviewed row shows its new state once.
                        mRecyclerView.refresh();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> reponse) {
                        return false;
                    }
                });
    }


}
