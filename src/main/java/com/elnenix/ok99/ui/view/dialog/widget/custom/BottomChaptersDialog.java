/*
 * Dialog that shows a course's chapters in an expandable RecyclerView and reports the item the
 * user picks. setUserClassAndUserCourse must be called before the dialog is shown, because
 * setUiBeforShow creates an empty CourseChapterAdapter and immediately posts a chapter request
 * using the class id and course id. A successful response replaces the adapter data and expands
 * every group. Tapping a group that has sub-items passes its position to setExpand; tapping any
 * other item closes the dialog and passes the item to OnCommitClickListener.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListCourseChaptersParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.CourseChapterAdapter;
import com.elnenix.ok99.ui.bean.UserChapter;
import com.elnenix.ok99.ui.bean.UserChapterContent;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomChaptersDialog extends BottomBaseDialog<BottomChaptersDialog>
        implements View.OnClickListener {


    private UserClass mUserClass;
    private UserCourse mUserCourse;
    private RecyclerView mRecyclerView;
    private CourseChapterAdapter mChapterAdapter;
    private View mChaptersClose;
    private BottomChaptersDialog.OnCommitClickListener listener;

    public BottomChaptersDialog(Context context) {
        super(context);


        // Both back press and taps outside the dialog cancel it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_chapter, null);

        // 初始化控件
        mChaptersClose = view.findViewById(R.id.dialog_view_close);
        mRecyclerView = view.findViewById(R.id.select_list_container);
        return view;
    }

    @Override
    public void setUiBeforShow() {

        // 设置布局管理器
        mChapterAdapter = new CourseChapterAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The clicked item is cast to UserChapter, so every adapter item must be a UserChapter or
        // a subclass of it.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserChapter o = (UserChapter) adapter.getItem(position);
                // Content items, null items and chapters without sub-items all count as a final
                // choice; the listener can therefore receive null.
                if (o instanceof UserChapterContent || o == null || !o.hasSubItem()) {
                    BottomChaptersDialog.this.cancel();
                    if (listener != null) {
                        listener.onCommit(o);
                    }
                } else {
                    mChapterAdapter.setExpand(position);
                }
            }
        });
        mRecyclerView.setAdapter(mChapterAdapter);

        mChaptersClose.setOnClickListener(this);
        // The request runs on every setUiBeforShow, so the list is fetched again each time the
        // dialog is set up.
        requestChoiceCourseChapters();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_view_close:
                cancel();
                break;
        }
    }

    private void requestChoiceCourseChapters() {

        // Needs the account's UserInfo plus both mUserClass and mUserCourse to be non-null, or
        // building the parameters throws.
        ListCourseChaptersParams params = new ListCourseChaptersParams();
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        params.setParams(
                userInfo.getName(),
                String.valueOf(mUserClass.getClassId()),
                String.valueOf(mUserCourse.getCourseId()),
                "-1"
        );
        HttpManager.getInstance().requestPost(BottomChaptersDialog.this,
                params, new OnHttpCallback<List<UserChapter>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<UserChapter>> response) {
                        // A missing response or missing data leaves the adapter empty.
                        if (response == null || response.data == null) {
                            return;
                        }
                        List<UserChapter> list = response.data;
                        mChapterAdapter.setNewData(list);
                        // Expanding all groups right after setting the data shows every chapter's
                        // sub-items without any tap.
                        mChapterAdapter.expandAll();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<UserChapter>> response) {
                        return false;
                    }
                });
    }

    /**
     * Supplies the class id and course id used in the chapter request; this must happen before
     * show.
     */
    public BottomChaptersDialog setUserClassAndUserCourse(UserClass userClass, UserCourse userCourse) {
        this.mUserClass = userClass;
        this.mUserCourse = userCourse;
        return this;
    }

    public BottomChaptersDialog setOnCommitClickListener(BottomChaptersDialog.OnCommitClickListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Called after the dialog is cancelled, with the chapter or content item that was tapped.
     */
    public interface OnCommitClickListener {
        void onCommit(UserChapter course);
    }
}
