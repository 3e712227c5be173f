/*
 * Lists one class-and-course's exam records in a vertical RecyclerView. After view binding,
 * initViewData reads the user from AccountManager, installs an adapter over an empty list and
 * calls requestExamRecordList. That method posts ListExamRecordParams through HttpManager and
 * replaces the list with the returned records. A loading dialog covers the request and is
 * dismissed on both success and error.
 */
package com.elnenix.ok99.ui.activity.study;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListExamRecordParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.ExamRecordAdapter;
import com.elnenix.ok99.ui.bean.ExamRecord;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_exam_record)
public class ExamRecordActivity extends BaseDrawerActivity {

    @ViewById(R.id.rec_exam_record_list)
    RecyclerView mRecExamRecordList;

    // 所学的课程信息, 从上个页面传过来
    @Extra
    UserCourse mUserCourse;

    /**
     * Must be set before the request runs, because its class id is read directly and sent with
     * mUserCourse's course id.
     */
    @Extra
    UserClass mUserClass;

    /**
     * Starts empty and is filled only by a successful response.
     */
    ExamRecordAdapter mAdapter;
    UserInfo userInfo;
    String userName;

    /**
     * Runs after view binding, so mRecExamRecordList is already assigned.
     */
    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();

        mAdapter = new ExamRecordAdapter(new ArrayList<ExamRecord>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecExamRecordList.setLayoutManager(manager);
        mRecExamRecordList.setAdapter(mAdapter);

        requestExamRecordList();
    }

    void requestExamRecordList() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);

        ListExamRecordParams params = new ListExamRecordParams();
        // Numeric ids are sent as strings through concatenation; for example, a class id of 12 is
        // sent as "12".
        params.setParams(userName, mUserClass.getClassId() + "", mUserCourse.getCourseId() + "", "1");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<ExamRecord>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ExamRecord>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // When data is null, the list keeps its current contents, which are empty on the
                // first load.
                if (response.data != null) {
                    mAdapter.setNewData(response.data);
                }

            }

            @Override
            public boolean onError(BaseDataResponse<List<ExamRecord>> response) {
                // Dismissing here too means a failed request never leaves the dialog on screen;
                // the list keeps its current contents.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

        });
    }

}
