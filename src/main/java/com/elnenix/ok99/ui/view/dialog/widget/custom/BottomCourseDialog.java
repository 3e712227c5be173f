/*
 * Dialog for choosing courses of a class, made up of a search box, a checkable course list and a
 * summary line. The summary starts from PD_total and PD_cycles read from the "XDY" shared
 * preferences. After each tap it adds the adapter's getSelectInfo figures to those two values. The
 * list comes from setCourseList when one was given; otherwise setUiBeforShow fetches it, and the
 * search button fetches it again filtered by the typed name. Submit hands the adapter's selected
 * courses to OnCommitListener and closes the dialog.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListCourseSelectParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.CourseAdapter;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseWrapper;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomCourseDialog extends BottomBaseDialog<BottomCourseDialog>
        implements View.OnClickListener {

    private ClearEditText mCetCourseSearch;
    private View mCourseCancel;
    private View mCourseSearchButton;
    private RecyclerView mRecyclerView;
    private CourseAdapter mAdapter;

    private List<UserCourse> mSelectlist;
    private OnCommitListener mListener;
    private UserClass mUserClass;
    private View mCourseSubmit;
    private TextView mTvCourseSelectInfo;

    public BottomCourseDialog(Context context) {
        super(context);

        // Outside taps do not close this dialog, so cancel or submit is the way out.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_course, null);

        // 初始化控件
        mCetCourseSearch = view.findViewById(R.id.cet_course_search);
        mCourseCancel = view.findViewById(R.id.btn_cancel);
        mCourseSearchButton = view.findViewById(R.id.iv_curse_search);
        mRecyclerView = view.findViewById(R.id.select_list_container);
        mTvCourseSelectInfo = view.findViewById(R.id.tv_course_select_info);
        mCourseSubmit = view.findViewById(R.id.btn_submit);


        return view;
    }

    @Override
    public void setUiBeforShow() {

        // Missing keys fall back to 0 and an empty string, and the summary first shows these
        // stored values alone.
        SharedPreferences sp = mContext.getSharedPreferences("XDY", Context.MODE_PRIVATE);
        final int PD_total = sp.getInt("PD_total", 0);
        final String PD_cycles = sp.getString("PD_cycles", "");
        // 设置已选课程信息
        mTvCourseSelectInfo.setText(mContext.getString(R.string.user_course_select_info,
                "" + PD_total, PD_cycles));


        // The null check is captured before mSelectlist is replaced with an empty list, so only a
        // dialog with no list given by setCourseList fetches on setup.
        final boolean needRequest = mSelectlist == null;
        if (mSelectlist == null) {
            mSelectlist = new ArrayList<>();
        }
        // The adapter is built on the same list object that setCourseList supplied.
        mAdapter = new CourseAdapter(mSelectlist);

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After the adapter updates the tapped row, getSelectInfo yields a pair whose
                // first entry is added to the total count and whose second entry is added to the
                // cycles figure.
                mAdapter.setChecked(position);
                String[] temp = mAdapter.getSelectInfo();
                // Example: PD_total 2 with temp[0] "3" shows 5, and PD_cycles "1.5" plus temp[1]
                // "2" shows 3.5. The sum prints as a float, so "1" plus "2" shows 3.0. An empty
                // PD_cycles counts as 0; otherwise PD_cycles and both temp entries must parse as
                // numbers, or the tap throws.
                int total = PD_total + Integer.valueOf(temp[0]);
                float cycles = (PD_cycles.isEmpty() ? 0f : Float.parseFloat(PD_cycles))
                        + Float.parseFloat(temp[1]);
                mTvCourseSelectInfo.setText(mContext.getString(R.string.user_course_select_info,
                        "" + total, "" + cycles));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mCourseCancel.setOnClickListener(this);
        mCourseSearchButton.setOnClickListener(this);
        mCourseSubmit.setOnClickListener(this);


        if (needRequest) {
            requestCourseList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_curse_search:
                requestCourseList();
                break;
            case R.id.btn_submit:
                // The empty-selection check and the toast only happen when a listener is set;
                // without one, submit just closes the dialog.
                if (mListener != null) {
                    List<UserCourse> list = mAdapter.getSelectList();

                    // A null or empty selection shows a toast and keeps the dialog open.
                    if (list == null || list.size() == 0) {
                        ToastUtils.showLong(R.string.user_course_choice_error);
                        return;
                    }

                    mListener.onCommit(list);
                }
                cancel();
                break;

            case R.id.btn_cancel:
                cancel();
                break;
        }
    }

    private void requestCourseList() {
        ListCourseSelectParams params = new ListCourseSelectParams();
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // The search text is sent as the course name; an empty box sends an empty name.
        String courseName = mCetCourseSearch.getText().toString();
        // Requires the account's UserInfo and mUserClass to be set, or building the parameters
        // throws.
        params.setParams(
                userInfo.getName(),
                String.valueOf(mUserClass.getClassId()),
                courseName,
                "1"
        );
        HttpManager.getInstance().requestPost(BottomCourseDialog.this,
                params, new OnHttpCallback<UserCourseWrapper>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserCourseWrapper> response) {
                        // When data is null the current list stays as it is; otherwise the
                        // adapter's data is replaced with the returned list.
                        if (response.data != null) {
                            List<UserCourse> list = response.data.getRvlist();
                            mAdapter.setNewData(list);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserCourseWrapper> response) {

                        return false;
                    }
                });
    }

    public BottomCourseDialog setUserClass(UserClass userClass) {
        mUserClass = userClass;
        return this;
    }

    /**
     * A non-null list skips the fetch when the dialog is set up; the search button still fetches.
     */
    public BottomCourseDialog setCourseList(List<UserCourse> courseList) {
        mSelectlist = courseList;
        return this;
    }

    public BottomCourseDialog setOnCommitListener(OnCommitListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Receives the adapter's selected courses, which submit has checked to be non-empty.
     */
    public interface OnCommitListener {
        void onCommit(List<UserCourse> selectCourse);
    }
}
