/*
 * Shows one student's exam records for one class. Once the views are bound, it fills an initially
 * empty adapter from a single POST to Config.BASE_URL3. A loading dialog stays up from the request
 * until either callback runs. The ids come from int intent extras.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListExamRecordParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.ExamRecordAdapter;
import com.elnenix.ok99.ui.bean.ExamRecord;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_exam_record)
public class StuExamListActivity extends BaseDrawerActivity {


    @ViewById(R.id.rec_exam_record_list)
    RecyclerView mRecExamRecordList;

    ExamRecordAdapter mAdapter;

    UserInfo userInfo;
    String userName;
    int StudentId;
    int ClassId;


    @AfterViews
    void initViewData() {

        userName = AccountManager.getInstance().getUserName();
        // getIntExtra returns 0 when an extra is missing, and the request is still sent with that
        // 0.
        StudentId = getIntent().getIntExtra("StudentId", 0);
        ClassId = getIntent().getIntExtra("ClassId", 0);


        // The adapter starts empty, so the list shows nothing until the response replaces its
        // data.
        mAdapter = new ExamRecordAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecExamRecordList.setLayoutManager(manager);
        mRecExamRecordList.setAdapter(mAdapter);

        requestExamRecordList();
    }

    void requestExamRecordList() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        ListExamRecordParams params = new ListExamRecordParams(Config.BASE_APP_KEY3);
        // Sends the user name, the student and class ids, the fixed values 0 and 1, and the app
        // key.
        params.setParams(userName, StudentId, ClassId, 0, 1, Config.BASE_APP_KEY3);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<ExamRecord>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ExamRecord>> data) {

                LoadDialogControl.getInstance().dismissDialog();
                // A null payload keeps the current, initially empty, rows instead of clearing
                // them.
                if (data.data != null) {
                    mAdapter.setNewData(data.data);
                }

            }

            @Override
            public boolean onError(BaseDataResponse<List<ExamRecord>> data) {
                // The dialog is also dismissed on error, so it never stays on screen after a
                // failed request.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

        });
    }
}
