/*
 * Shows the user's classes as a paged pull-to-refresh list, filtered by payment state and study
 * type, and routes taps to other screens. initViewData caches the username and option lists and
 * adds a filter menu; the dialog behind that menu writes mPayType and mStudyType and then requests
 * a refresh. onResume also requests a refresh after a short delay. The overrides onDownRefresh and
 * onUpLoadMore both call requestUserClassList, and its callback passes the response to the refresh
 * or load-more handler. onCreateQuickAdapter attaches item and child click listeners and returns
 * an empty adapter.
 */
package com.elnenix.ok99.ui.activity.study;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ClassGetParams;
import com.elnenix.ok99.module.http.params.ListMyClassParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.adapter.MyClassAdapter;
import com.elnenix.ok99.ui.bean.ClassInfoBean;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserClass_;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 我的班级
 */

@EActivity(R.layout.activity_my_class)
public class MyClassActivity extends BaseRefreshDrawerActivty<UserClass> {

    /**
     * Payment filter; it can arrive as an extra, the filter dialog replaces it, and null is sent
     * as "-1".
     */
    @Extra
    UserType mPayType;
    @Extra
    UserType mStudyType;
    /**
     * Option lists shown in the filter dialog, filled in initViewData.
     */
    private List<UserType> mUserPayTypes;
    private List<UserType> mUserStudyTypes;
    private List<UserType> mUserStatusTypes;
    private UserType mStatusType;
    /**
     * Read once in initViewData and sent with every list request.
     */
    private String username;

    @Override
    protected void onResume() {
        super.onResume();

        // Posted on the refresh layout with a 500 ms delay; every resume, including a return from
        // the screens opened below, reloads the list.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        },500);
    }

    @AfterViews
    void initViewData() {

        username = AccountManager.getInstance().getUserName();
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // show the filter dialog
                if (item.getItemId() == R.id.action_more) {
                    String title1 = getString(R.string.payment_state);
                    String title2 = getString(R.string.learning_style);
                    // Current selections are passed in so the dialog opens with them preselected.
                    AppDialogControl.getInstance().showChoiceDialog(
                            MyClassActivity.this,
                            title1,
                            title2,
                            mUserPayTypes,
                            mUserStudyTypes,
                            mPayType,
                            mStudyType,
                            getString(R.string.search),
                            false,
                            new TopSelectDialog.OnCommitListener<UserType, UserType>() {
                                @Override
                                public void onCommit(UserType mType1, UserType mType2) {
                                    // Both filters are replaced together, then the list reloads
                                    // using them.
                                    mPayType = mType1;
                                    mStudyType = mType2;
                                    requestRefresh(true);
                                }
                            });

                }
                // Every menu click is reported as handled, not just the filter item.
                return true;
            }
        });

        // Filled after the listener is attached, but before any click can reach the dialog that
        // uses them.
        mUserPayTypes = UserTypeModel.getInstance().getUserPayTypeList(this);
        mUserStudyTypes = UserTypeModel.getInstance().getUserStudyTypeList(this);
        mUserStatusTypes = UserTypeModel.getInstance().getUserStatusTypeList(this);

    }

    @Override
    public BaseQuickAdapter<UserClass, BaseViewHolder> onCreateQuickAdapter() {

        // BOTH enables pulling down and pulling up, which lead to onDownRefresh and onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);

        RecyclerView recyclerView = refreshLayout.getRefreshableView();

        //设置item点击这行
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row fetches the full class info by id before opening the detail
                // screen; the loading dialog is dismissed on success and on error.
                final UserClass mItem = (UserClass) adapter.getItem(position);
                LoadDialogControl.getInstance().showLoadDialog(MyClassActivity.this, R.string.hint_handle);
                ClassGetParams params = new ClassGetParams();
                // The class id becomes a string through concatenation with an empty string.
                params.setParams(mItem.getClassId() + "");
                HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ClassInfoBean> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        ClassInfoBean classInfoBean = response.data;
                        // When the response carries no data, the dialog closes and no screen
                        // opens.
                        if (classInfoBean != null) {
                            UserClass_ userClass_ = new
                                    UserClass_(classInfoBean);

                            // Passes both the wrapped info under "userClass_" and the original
                            // list item.
                            ClassInfoActivity_
                                    .intent(MyClassActivity.this)
                                    .extra("userClass_", userClass_)
                                    .mUserClass(mItem)
                                    .start();
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ClassInfoBean> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
            }
        });

        //设置按钮点击
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UserClass mItem = (UserClass) adapter.getItem(position);
                int id = view.getId();
                switch (id) {
                    case R.id.layout_pay_and_select_pay:
                        // Field inherited from the base class, reset before the payment screen
                        // opens.
                        isLoaded = false;
                        PayInfoActivity_.intent(MyClassActivity.this)
                                .mUserClass(mItem).start();
                        return;
                    case R.id.layout_pay_and_select_course:
                        // Routing: study type "2" with status "3" opens the lecture card with PD
                        // "3"; study type "2" with any other status saves the status and opens the
                        // course list; study type "3" does the same except the status is not
                        // saved; any other study type opens the lecture card with PD "1".
                        if (TextUtils.equals("2", mItem.getStudyType())) {
                            // status "3" goes to the lecture card screen

                            if("3".equals(mItem.getStatus())){
                                HearLectureCardActivity_.intent(MyClassActivity.this).extra("PD", "3").start();
                            }else {
                                //保存状态值
                                SharedPreferences.Editor editor = getSharedPreferences("MyClass_Status", MODE_PRIVATE).edit();
                                // Saved under "Status" in the "MyClass_Status" preferences on this
                                // branch only; commit writes synchronously, so the value is stored
                                // before the course list starts.
                                editor.putString("Status",mItem.getStatus());
                                editor.commit();
                                CourseDetailListActivity_.intent(MyClassActivity.this).mUserClass(mItem).start();
                            }
                        } else {
                            if ("3".equals(mItem.getStudyType())) {
                                // status "3" goes to the lecture card screen
                                if("3".equals(mItem.getStatus())){
                                    HearLectureCardActivity_.intent(MyClassActivity.this).extra("PD", "3").start();
                                }else {
                                    CourseDetailListActivity_.intent(MyClassActivity.this).mUserClass(mItem).start();
                                }
                            } else {
                                HearLectureCardActivity_.intent(MyClassActivity.this).extra("PD", "1").start();
                            }
                        }
                        return;
                    case R.id.layout_pay_and_add_question:
                        // Train and class ids are turned into strings with String.valueOf before
                        // they are passed.
                        QuestionAddActivity_.intent(MyClassActivity.this)
                                .mTrainId(String.valueOf(mItem.getTrainId()))
                                .mClassId(String.valueOf(mItem.getClassId()))
                                .start();
                        return;
                    default:
                        return;
                }
            }
        });

        // Starts with an empty list; rows come later from the refresh and load-more responses.
        return new MyClassAdapter(new ArrayList<UserClass>());
    }

    @Override
    public void onDownRefresh(int page, int pageSize) {
        requestUserClassList(page, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        requestUserClassList(page, pageSize, false);
    }

    //请求班级资料信息
    public void requestUserClassList(int page, int pageSize, final boolean isRefresh) {

        ListMyClassParams params = new ListMyClassParams();
        // Any filter left unset is sent as "-1", the fourth argument is always "-1", and pageSize
        // is not part of the request.
        String payTypeStr = "-1";
        if (mPayType != null) {
            payTypeStr = mPayType.getType();
        }
        String studyTypeStr = "-1";
        if (mStudyType != null) {
            studyTypeStr = mStudyType.getType();
        }
        params.setParams(
                username,
                payTypeStr,
                studyTypeStr,
                "-1",
                String.valueOf(page));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserClass>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserClass>> response) {
                // isRefresh, fixed by whichever override made the call, chooses the refresh or
                // load-more handler for the same kind of response.
                if (isRefresh) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserClass>> response) {
                // On error both modes end the refresh state, so a failed request does not leave
                // the list stuck refreshing.
                MyClassActivity.this.onRefreshComplete();
                return false;
            }
        });
    }


}
