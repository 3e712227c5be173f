/*
 * Shows a paged, filterable list of reviewed student records for the signed-in user. After the
 * views are bound, it asks the server for the user's audit levels. getLeveList turns them into
 * parallel label and number lists, and the first number becomes cmpId before page one loads. Each
 * resume rebuilds the list adapters, resets the dates to the last month, refetches the training
 * subjects for the picker, and refreshes once the levels are known. GetStudyOnline sends every
 * filter field plus currpage and appends each page. Refresh, search and load-more reset or advance
 * currpage and mCurrentCounter, while the pickers write the filter fields that the next request
 * reads.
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
import com.elnenix.ok99.module.http.params.institution.IUserInfoBaseParams;
import com.elnenix.ok99.module.http.params.institution.StuReciewOkListParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.institution.StuReciewOkListAdapter;
import com.elnenix.ok99.ui.adapter.institution.StuVideoAdapter;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.institution.IUserInfoBaseBean;
import com.elnenix.ok99.ui.bean.institution.StuReciewOkListBean;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.DataUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stu_review_ok_list)
public class StuReciewOkListActivity extends BaseDrawerActivity {

    @ViewById(R.id.lrv_stu_review)
    LRecyclerView mRecyclerView;

    /**
     * A new adapter is made on every resume by initRecyclerView, and GetStudyOnline appends each
     * page to whichever adapter is current.
     */
    private StuReciewOkListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Kept across resumes so the divider is added to the list only once; the null check stops each
     * resume from stacking another decoration.
     */
    private DividerDecoration mDivider = null;

    /**
     * Points at the header inflated by the latest initRecyclerView call, where the server total is
     * shown.
     */
    TextView tv_total_counter;
    /**
     * Mirrors whether the search panel is visible; the menu item and the search button flip it,
     * and a successful load clears it, always together with the panel's visibility.
     */
    boolean show_ll_sousuo = true;

    /**
     * Passed to refreshComplete after every load, success or error.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * One-based page number sent to the server; load-more increments it, refresh and search reset
     * it to 1, and a failed later page steps it back.
     */
    int currpage = 1;
    /**
     * Rows appended since the last reset, compared with TOTAL_COUNTER to decide whether load-more
     * asks for another page; being static, its value is shared by every instance of this activity.
     */
    private static int mCurrentCounter = 0;
    /**
     * Replaced by response.total after each successful load, so the starting value only matters
     * before any total has arrived; it is static like mCurrentCounter.
     */
    private static int TOTAL_COUNTER = 10000;

    String userName;

    @ViewById(R.id.ll_sousuo)
    LinearLayout ll_sousuo;

    @ViewById(R.id.et_name)
    EditText et_name;
    @ViewById(R.id.et_realname)
    EditText et_realname;
    @ViewById(R.id.et_company)
    EditText et_company;
    @ViewById(R.id.et_class_name)
    EditText et_class_name;

    @ViewById(R.id.ob_recive_ok_ckendtime)
    OptionBar2 obReviewOkEndTime;
    @ViewById(R.id.ob_recive_ok_cksarttime)
    OptionBar2 obReviewOkSartTime;
    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;

    @ViewById(R.id.ob_cmpid)
    OptionBar2 ob_cmpid;
    @ViewById(R.id.ob_ckstatus)
    OptionBar2 ob_ckstatus;

    /**
     * Training filter; stays 0 until set from the "UserTrainInfo" intent extra or the training
     * picker.
     */
    int trainId;
    /**
     * Text filters, empty until the search button copies the trimmed input from the edit fields.
     */
    String stuname="",realname="",company="",classname="";
    /**
     * cmpId is replaced by the first level the user holds once the user-info request answers, and
     * later by the level picker; ckstatus is replaced by the status picker.
     */
    int cmpId = 79,ckstatus = 2;
    /**
     * Both dates are reset by initRecyclerView on every resume, so a picked range lasts only until
     * the activity resumes again.
     */
    String ckstartTime = "", ckendTime = "";

    String sclevel;
    /**
     * Training subjects from GetTrainSubList; trainSubStr holds their names in the same order for
     * the picker.
     */
    List<TrainSubListBean> trainSubListBean;
    /**
     * sclevelList and numList are parallel: the label at index i belongs to the level number at
     * index i, which the level picker relies on through getNumIndex.
     */
    List<String> trainSubStr, sclevelList;

    /**
     * Options for the status picker; each UserType's type string is parsed into ckstatus.
     */
    private List<UserType> mCKStatus;
    List<Integer> numList;
    UserTrainInfo usertrainInfo;
    /**
     * Holds the latest page returned by GetStudyOnline until addItems appends it.
     */
    List<StuReciewOkListBean> mStuReciewOkListBeanList;
    /**
     * Runs once, before the first onResume. It reads trainId from the intent, loads the status
     * options, and requests the user's info. The first list load waits for that answer because
     * cmpId must be one of the user's own levels.
     */
    @AfterViews
    void initViewData(){
        userName = AccountManager.getInstance().getUserName();
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if(usertrainInfo!=null){
            trainId = usertrainInfo.getId();
        }
        mCKStatus = UserTypeModel.getInstance().getSclevelList(this);
        IUserInfoBaseParams info = new IUserInfoBaseParams();
        info.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, info, new OnHttpCallback<IUserInfoBaseBean>() {
            @Override
            public void onSuccess(BaseDataResponse<IUserInfoBaseBean> response) {
                LogUtils.e("------------ok-----------");
                if(response.data!=null) {
                    IUserInfoBaseBean mIInfoBaseBean = response.data;
                    getLeveList(mIInfoBaseBean.getSclevel());
                    // getLeveList checks the numbers in ascending order, so numList.get(0) is the
                    // lowest level the user holds; for example, sclevel "80,82" gives numList [80,
                    // 82] and cmpId 80. If no number matches, no load starts.
                    if(numList!=null&&numList.size()>=1) {
                        cmpId = numList.get(0);
                        mCurrentCounter = 0;
                        GetStudyOnline(stuname,realname,company,classname,cmpId,ckstatus,ckstartTime,ckendTime,trainId);
                    }
                    // The toast appears only when the level string is null or empty; a non-empty
                    // string that matches no level gives neither a load nor a toast.
                    if(mIInfoBaseBean.getSclevel()==null||mIInfoBaseBean.getSclevel().length()<1){
                        ToastUtils.showShort(getString(R.string.no_audit_permissions));
                    }
                }
            }
            @Override
            public boolean onError(BaseDataResponse<IUserInfoBaseBean> response) {
                LogUtils.e("------------error-----------");
                return false;
            }
        });

        //通过menu方式自定义标题栏右边操作按钮
        titleBar.inflateMenu(R.menu.menu_filter);
        // The filter menu item toggles the search panel and its flag together; the listener
        // reports every item as handled.
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId()==R.id.action_more){
                    if(show_ll_sousuo){
                        show_ll_sousuo = false;
                        ll_sousuo.setVisibility(View.GONE);
                    }else{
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
        // Because this runs on each return to the foreground, the list is rebuilt and reloaded
        // with the current filters every time.
        initRecyclerView();
    }

    /**
     * This runs on every onResume. It rebuilds both adapters, resets the check dates to the last
     * month and, once the audit levels are known, starts a new load.
     */
    private void initRecyclerView() {
        userName = AccountManager.getInstance().getUserName();
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        // The trainId == 0 check keeps a training chosen in the picker across resumes, instead of
        // reverting to the intent's value.
        if(usertrainInfo!=null && trainId==0){
            trainId = usertrainInfo.getId();
        }
        ckstartTime = DataUtils.getMonthAgo();
        ckendTime = DataUtils.getNewDate();

        // The training subjects are fetched again on every resume; until the answer arrives, the
        // picker lists keep their last values, which are null on the first run.
        GetTrainSubList(userName);

        // A fresh adapter drops the rows loaded before the resume; the refresh further down
        // refills it.
        mDataAdapter = new StuReciewOkListAdapter(StuReciewOkListActivity.this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColorResource(R.color.f_f_f)
                .build();
        if (mDivider == null) {
            mDivider = divider;
            mRecyclerView.addItemDecoration(mDivider);
        }

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置刷新样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        //add a HeaderView
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content),false);
        tv_total_counter = (TextView)header.findViewById(R.id.tv_total_counter);
        mLRecyclerViewAdapter.addHeaderView(header);

        // Pull-to-refresh empties the rows and restarts at page 1 with the current filters.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                mCurrentCounter = 0;
                currpage = 1;
                GetStudyOnline(stuname,realname,company,classname,cmpId,ckstatus,ckstartTime,ckendTime,trainId);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a total of 23 and 10-row pages, after pages 1 and 2
                // mCurrentCounter is 20, which is below 23, so page 3 is requested; after it the
                // counter is 23, not below 23, so setNoMore is called.
                if(mCurrentCounter<TOTAL_COUNTER){
                    //加载更多
                    ++currpage;
                    GetStudyOnline(stuname,realname,company,classname,cmpId,ckstatus,ckstartTime,ckendTime,trainId);
                }else{
                    //没有更多了
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent ,R.color.dark, android.R.color.white );
        mRecyclerView.setFooterViewColor(R.color.colorAccent,R.color.dark, R.color.f_f_f);
        // The listeners are registered above before this call starts a load through the list.
        // The first load waits for the user's audit levels (the answer in initViewData loads the
        // first level); later resumes reload here.
        if (numList != null) {
            mRecyclerView.refresh();
        }

        //点击跳转
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // The position is checked against the loaded row count before indexing, so a click
                // past the loaded rows does nothing.
                if(mDataAdapter.getDataList().size()>position) {
                    StuReciewOkListBean  mStuReciewOkListBean= mDataAdapter.getDataList().get(position);
                    StuReciewOkListDetailsActivity_.intent(StuReciewOkListActivity.this).extra("StuReciewOkListBean",mStuReciewOkListBean).start();
                }
            }
        });
        // Row buttons open detail lists for the row's StudentId and ClassId: type 0 the study
        // list, 1 the exam list, 2 the camera list, and 3 or 5 the check list; any other type does
        // nothing.
        mDataAdapter.setSendOnClickback(new StuVideoAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View view, int position, int type) {
                StuReciewOkListBean  mStuReciewOkListBean = mDataAdapter.getDataList().get(position);
                switch (type){
                    case 0:
                        StuStudyListActivity_.intent(StuReciewOkListActivity.this).extra("StudentId",mStuReciewOkListBean.getStudentId()).extra("ClassId",mStuReciewOkListBean.getClassId()).start();
                        break;
                    case 1:
                        StuExamListActivity_.intent(StuReciewOkListActivity.this).extra("StudentId",mStuReciewOkListBean.getStudentId()).extra("ClassId",mStuReciewOkListBean.getClassId()).start();
                        break;
                    case 2:
                        StuCameraListActivity_.intent(StuReciewOkListActivity.this).extra("StudentId",mStuReciewOkListBean.getStudentId()).extra("ClassId",mStuReciewOkListBean.getClassId()).start();
                        break;
                    case 3:
                        StuCheckListActivity_.intent(StuReciewOkListActivity.this).extra("StudentId",mStuReciewOkListBean.getStudentId()).extra("ClassId",mStuReciewOkListBean.getClassId()).start();
                        break;
                    case 5:
                        StuCheckListActivity_.intent(StuReciewOkListActivity.this).extra("StudentId",mStuReciewOkListBean.getStudentId()).extra("ClassId",mStuReciewOkListBean.getClassId()).start();
                        break;

                }
            }
        });
    }

    /**
     * Appends the page to the adapter and adds its size to mCurrentCounter; GetStudyOnline passes
     * mStuReciewOkListBeanList itself, so the rows added and the count added come from the same
     * list.
     */
    private void addItems(List<StuReciewOkListBean> newData) {
        mDataAdapter.addAll(mStuReciewOkListBeanList);
        mCurrentCounter += newData.size();
    }

    /**
     * Shows a loading dialog and posts the filters with userName and currpage. The parameters
     * shadow the fields of the same names, so callers pass the fields explicitly. On success and
     * on error it calls refreshComplete, which stops the list's refresh or load-more progress.
     */
    private void GetStudyOnline(String stuname,String realname,String company,String classname,int cmpId,int ckstatus,String ckstartTime,String ckendTime,int trainId){
        LoadDialogControl.getInstance().showLoadDialog(this,getString(R.string.being_acquire));
        StuReciewOkListParams info = new StuReciewOkListParams();
        info.setParams(userName,currpage,stuname, realname, company, classname, cmpId, ckstatus, ckstartTime, ckendTime, trainId);
        HttpManager.getInstance().requestPost(StuReciewOkListActivity.this, Config.BASE_URL3, info, new OnHttpCallback<List<StuReciewOkListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<StuReciewOkListBean>> response) {
                LogUtils.e("============ok==============");
                LoadDialogControl.getInstance().dismissDialog();
                // Any successful load collapses the search panel, even when the data is null.
                show_ll_sousuo = false;
                ll_sousuo.setVisibility(View.GONE);
                if(response.data!=null){
                    if(mStuReciewOkListBeanList!=null){
                        mStuReciewOkListBeanList = new ArrayList<>();
                    }
                    mStuReciewOkListBeanList = response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    addItems(mStuReciewOkListBeanList);
                    // The total covers all pages, not just this one, and load-more compares it
                    // with mCurrentCounter.
                    TOTAL_COUNTER = response.total;
                    tv_total_counter.setText(String.valueOf(TOTAL_COUNTER));
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }
            @Override
            public boolean onError(BaseDataResponse<List<StuReciewOkListBean>> response) {
                LogUtils.e("============error==============");
                LoadDialogControl.getInstance().dismissDialog();
                // Stepping back makes the next load-more ask for the same page again; page 1 is
                // never decremented.
                if(currpage>1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    @Click({R.id.btn_recive_ok_search,R.id.ob_ckstatus,R.id.ob_cmpid,R.id.ob_recive_ok_cksarttime,R.id.ob_recive_ok_ckendtime,R.id.ob_train})
    void OnClick(View v){
        switch (v.getId()){
            case R.id.btn_recive_ok_search:
                // Search does nothing unless both dates are set; initRecyclerView fills them on
                // each resume, so this stops it only when a date string is empty.
                if (TextUtils.isEmpty(ckstartTime)) {
                    return;
                }
                if (TextUtils.isEmpty(ckendTime)) {
                    return;
                }
                stuname = et_name.getText().toString().trim();
                realname = et_realname.getText().toString().trim();
                company = et_company.getText().toString().trim();
                classname = et_class_name.getText().toString().trim();

                // Search toggles the panel just like the menu item; a successful load then hides
                // it anyway.
                if(show_ll_sousuo){
                    show_ll_sousuo = false;
                    ll_sousuo.setVisibility(View.GONE);
                }else{
                    show_ll_sousuo = true;
                    ll_sousuo.setVisibility(View.VISIBLE);
                }
                // Only the inner adapter is cleared here; the wrapper is redrawn when the result
                // arrives.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                currpage = 1;
                GetStudyOnline(stuname,realname,company,classname,cmpId,ckstatus,ckstartTime,ckendTime,trainId);
                break;
            case R.id.ob_ckstatus:
                AppDialogControl.getInstance().showPickerDialog(this,mCKStatus, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType date) {
                        ob_ckstatus.setSubText(date.getDesc());
                        // The picked type must be a numeric string, otherwise Integer.parseInt
                        // throws NumberFormatException.
                        ckstatus = Integer.parseInt(date.getType());
                    }
                });
                break;
            case R.id.ob_cmpid:
                // The level picker stays closed until the user-info answer has built the level
                // lists.
                if (sclevelList == null) {
                    return;
                }
                AppDialogControl.getInstance().showPickerDialog(this,sclevelList, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String text) {
                        LogUtils.e("-----------"+text);
                        ob_cmpid.setSubText(text);
                        sclevel = text;
                        // getNumIndex finds the picked label's index, and the same index in
                        // numList gives the level; for example, labels for 79 and 81 give numList
                        // [79, 81], so picking the second label sets cmpId to 81.
                        cmpId = numList.get(getNumIndex(sclevelList,text));
                    }
                });
                break;
            case R.id.ob_recive_ok_cksarttime:
                //时间选择器
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // The picked date is only shown and stored; it takes effect on the next
                        // search, refresh or page load.
                        ckstartTime = DataUtils.appendDate(year, month, day);
                        obReviewOkSartTime.setSubText(ckstartTime);
                    }
                });
                break;

            case R.id.ob_recive_ok_ckendtime:
                //时间选择器
                DataUtils.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override public void onDateSet(DatePicker picker, int year, int month, int day) {
                        ckendTime = DataUtils.appendDate(year, month, day);
                        obReviewOkEndTime.setSubText(ckendTime);
                    }
                });
                break;
            case R.id.ob_train:
                // The picker shows whatever names GetTrainSubList last produced.
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String result) {
                        ob_train.setSubText(result);
                        // Names are matched exactly, and the loop does not stop at a match, so if
                        // several subjects share a name the last one's id is kept.
                        for(TrainSubListBean temp:trainSubListBean){
                            if(TextUtils.equals(result,temp.getName())){
                                trainId = temp.getId();
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's training subjects and rebuilds trainSubStr from their names in server
     * order; on error or null data the previous lists stay as they were.
     */
    private void GetTrainSubList(String mUserName){
        TrainSubListParams info = new TrainSubListParams();
        info.setParams(mUserName);
        HttpManager.getInstance().requestPost(StuReciewOkListActivity.this, Config.BASE_URL3, info, new OnHttpCallback<List<TrainSubListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainSubListBean>> response) {
                LogUtils.e("----trainSubStr-ok----");
                if(response.data!=null) {
                    trainSubListBean = response.data;

                    trainSubStr = new ArrayList<>();
                    for(TrainSubListBean temp:trainSubListBean){
                        trainSubStr.add(temp.getName());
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
     * Builds the parallel label and number lists by checking whether the string contains each of
     * 79 through 86 in turn. The lists therefore come out in ascending level order, whatever order
     * the string uses. Both lists are replaced on every call, and a null or empty string leaves
     * them empty but non-null.
     */
    private void  getLeveList(String sclevel){
        sclevelList = new ArrayList<>();
        numList = new ArrayList<>();
        if(!TextUtils.isEmpty(sclevel)){
            if(sclevel.contains("79")){
                sclevelList.add(getString(R.string.one_level));
                numList.add(79);
            }
            if(sclevel.contains("80")){
                sclevelList.add(getString(R.string.two_level));
                numList.add(80);
            }
            if(sclevel.contains("81")){
                sclevelList.add(getString(R.string.three_level));
                numList.add(81);
            }
            if(sclevel.contains("82")){
                sclevelList.add(getString(R.string.four_level));
                numList.add(82);
            }
            if(sclevel.contains("83")){
                sclevelList.add(getString(R.string.five_level));
                numList.add(83);
            }
            if(sclevel.contains("84")){
                sclevelList.add(getString(R.string.six_level));
                numList.add(84);
            }
            if(sclevel.contains("85")){
                sclevelList.add(getString(R.string.seven_level));
                numList.add(85);
            }
            if(sclevel.contains("86")){
                sclevelList.add(getString(R.string.eight_level));
                numList.add(86);
            }
        }
    }

    /**
     * Returns the index of the first entry equal to name, or -1 when name is absent; the contains
     * check returns -1 early and the loop finds the position.
     */
    private int getNumIndex(List<String> list, String name) {
        if(!list.contains(name)) {
            return -1;
        }else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
