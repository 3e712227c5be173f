/*
 * Shows a class's chosen courses and lets the user drop non-required ones or add more from a
 * selection dialog. After views are bound, initViewData closes the screen if there is no class.
 * Otherwise it shows zero placeholders and fires two requests: the chosen list, which sets totals,
 * caches them and sets mAlreadySelect, and the selectable list, which fills mSelectlist. The
 * submit button opens the dialog with mSelectlist. On commit, beforeSubmitCheck validates the hour
 * range, then onSubmitClick(list) posts the joined ids and reloads both lists. Dropping a course
 * posts and reloads only the chosen list, as does onRestart.
 */
package com.elnenix.ok99.ui.activity.study;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuCourseParams;
import com.elnenix.ok99.module.http.params.EditStuCourseParams;
import com.elnenix.ok99.module.http.params.ListCourseMineParams;
import com.elnenix.ok99.module.http.params.ListCourseSelectParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.adapter.CourseMineAdapter;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseWrapper;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.BottomCourseDialog;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_course_mine_list)
public class CourseMineListActivity extends BaseDrawerActivity {

    /**
     * Supplied by the launch intent; every request reads its class id, so a null value makes
     * initViewData finish the activity.
     */
    @Extra UserClass mUserClass;

    @ViewById(R.id.tv_course_class_name)     TextView           mTvCourseClassName;
    @ViewById(R.id.tv_course_hours)          TextView           mTvCourseHours;
    @ViewById(R.id.tv_course_hours_select)   TextView           mTvCourseHoursSelect;
    @ViewById(R.id.tv_course_count)          TextView           mTvCourseCount;
    @ViewById(R.id.tv_course_count_select)   TextView           mTvCourseCountSelect;
    @ViewById(R.id.rec_course_list)          RecyclerView       mRecCourseList;

    private CourseMineAdapter mAdapter;
    String userName;
    UserInfo userInfo;
    /**
     * Hours already chosen, as a string from the server; it starts at "0" and is parsed as the
     * baseline in beforeSubmitCheck.
     */
    String mAlreadySelect="0";

    /**
     * Null until the selectable-list request succeeds, and reset to null on that request's error
     * and after a successful submit; it is handed to the dialog as is.
     */
    private List<UserCourse> mSelectlist;
    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();

        if (mUserClass == null) {
            finish();
            return;
        }

        mTvCourseClassName.setText(mUserClass.getClassName());
        mTvCourseHours.setText(String.valueOf(mUserClass.getTrainHours()));
        // Placeholder values until the two responses overwrite them.
        mTvCourseHoursSelect.setText(getString(R.string.user_course_mine_hours_select,"0"));
        mTvCourseCount.setText("0");
        mTvCourseCountSelect.setText(getString(R.string.user_course_mine_hours_select, "0"));


        mAdapter = new CourseMineAdapter(new ArrayList<UserCourse>());
        // Returning false stops the RecyclerView itself from scrolling vertically.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecCourseList.setLayoutManager(mLayoutManager);
        mRecCourseList.setAdapter(mAdapter);

        // Only taps on the tv_course_quite child of a row are acted on; every other child id falls
        // through.
        mRecCourseList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserCourse item = (UserCourse) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_course_quite:
                        // Required courses cannot be dropped
                        if (!item.IsRequire){
                            requestQuiteCourse(item);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Courses already chosen
        requestCourseList();

        // Courses still open for selection
        requestSelectCourseList();
    }
    @Override
    protected void onRestart(){
        super.onRestart();
        // Only the chosen list is reloaded on return; the selectable list and mSelectlist keep
        // their earlier values.
        requestCourseList();

    }
    void requestCourseList(){
        ListCourseMineParams params = new ListCourseMineParams();
        // userName was read from AccountManager in initViewData, so this relies on that having run
        // first.
        params.setParams(userName,String.valueOf(mUserClass.getClassId()));

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserCourse>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCourse>> response) {
                // A response without data leaves the adapter and totals unchanged.
                if (response.data != null) {
                    mAdapter.setNewData(response.data);
                    // Keep the totals for other screens
                    SharedPreferences.Editor editor= CourseMineListActivity.this.getSharedPreferences("XDY",CourseMineListActivity.this.MODE_PRIVATE).edit();
                    editor.putInt("PD_total",response.total);
                    editor.putString("PD_cycles",response.cycles);
                    editor.commit();

                    // Replaces the class train hours shown at start with the server's total.
                    mTvCourseHours.setText(String.valueOf(response.total));
                    // Becomes the baseline that beforeSubmitCheck adds the new selection to.
                    mAlreadySelect = response.cycles;
                    mTvCourseHoursSelect.setText(getString(R.string.user_course_mine_hours_select, String.valueOf(response.cycles)));
                }
            }
            @Override
            public boolean onError(BaseDataResponse<List<UserCourse>> response) {
                return false;
            }
        });
    }
    // Drops a chosen course
    void  requestQuiteCourse(UserCourse item){
        // The loading dialog is dismissed in both callbacks, so it cannot stay up after either
        // outcome.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        EditStuCourseParams params = new EditStuCourseParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()), String.valueOf(item.getCourseId()));

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(response.msg);

                // Reloading the chosen list updates the rows, the totals and mAlreadySelect after
                // the drop.
                requestCourseList();
            }
            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
    /**
     * Loads the courses that can still be selected.
     */
    private void requestSelectCourseList(){
        ListCourseSelectParams params = new ListCourseSelectParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()), "","1");

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserCourseWrapper>() {
            @Override
            public void onSuccess(BaseDataResponse<UserCourseWrapper> response) {
                if (response.data != null) {
                    UserCourseWrapper data = response.data;
                    mTvCourseCount.setText(String.valueOf(data.getTotal()));
                    // Uses a different string resource from the placeholder set in initViewData.
                    mTvCourseCountSelect.setText(getString(R.string.user_course_mine_hours_wait,String.valueOf(data.getCycles())));
                    mSelectlist = data.getRvlist();

                }
            }
            @Override
            public boolean onError(BaseDataResponse<UserCourseWrapper> response) {
                mSelectlist = null;
                return false;
            }
        });

    }
    /**
     * Submits the selected courses.
     * @param list the courses to add
     */
    void onSubmitClick(List<UserCourse> list) {
        // A null or empty selection shows an error and returns before the loading dialog or any
        // request.
        if (list == null || list.size() == 0) {
            ToastUtils.showLong(R.string.user_course_choice_error);
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        // Joins course ids with commas and no trailing separator; for ids 3, 7 and 12 the result
        // is "3,7,12".
        StringBuilder mSelectCourse = new StringBuilder();
        for (int i = 0;i<list.size();i++) {
            mSelectCourse.append(list.get(i).getCourseId());
            if (i != list.size()-1) {
                mSelectCourse.append(",");
            }
        }
        AddStuCourseParams params = new AddStuCourseParams();
        params.setParams(userName, String.valueOf(mUserClass.getClassId()), mSelectCourse.toString());

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(response.msg);
                // Both reloads are asynchronous, so mSelectlist is cleared right after they are
                // issued. The dialog gets null until the selectable-list response sets it again.
                requestSelectCourseList();
                requestCourseList();
                mSelectlist = null;
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Opens the course selection dialog.
     */

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        // mSelectlist may be null here if the selectable list has not loaded or was just cleared.
        UseDialogControl.getInstance().showSelectCourseDialog(this, mUserClass, mSelectlist, new BottomCourseDialog.OnCommitListener() {
            @Override
            public void onCommit(List<UserCourse> list) {
                beforeSubmitCheck(list);
            }
        });
    }

    /**
     * Checks that the total selected hours stay within the class's required range before submitting.
     */
    void beforeSubmitCheck(List<UserCourse> list) {
        // A class with zero or negative train hours skips the range check and submits directly.
        if (mUserClass.getTrainHours()>0) {
            double mSelect=0;
            try {
                // If mAlreadySelect cannot be parsed, the baseline stays 0.
                mSelect = Double.valueOf(mAlreadySelect);
            }catch (Exception e) {
                // Treat an unparsable value as nothing selected yet
            }
            for (UserCourse item:list) {
                // Example: baseline "4" plus items with 2 and 1.5 cycles gives 7.5. With train
                // hours 6 and float hours 2 the allowed range is 6 to 8 inclusive, so it submits;
                // a total of 9 shows the range message instead.
                mSelect += Double.valueOf(item.getCycles());
            }
            long mLeast = mUserClass.getTrainHours();
            long mMost = mUserClass.getFloatHours()+mLeast;
            if (mSelect < mLeast || mSelect > mMost) {
                ToastUtils.showLong(String.format(getString(R.string.least_and_most_course), String.valueOf(mLeast), String.valueOf(mMost)));
            } else {
                onSubmitClick(list);
            }
        } else {
            onSubmitClick(list);
        }
    }

    @Override
    public float provideHomeMarginBottom(){
        // A fixed 100 is supplied to BaseDrawerActivity for its home margin.
        return 100;
    }
}
