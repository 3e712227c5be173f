/*
 * Collects a new question from the user and posts it to the server. Two bottom pickers fill
 * mObjType (who the question is for) and mQusType (its category). The title and description come
 * from text fields, and the train, class and course ids arrive as launch extras. The submit
 * handler checks each input in turn, shows a loading dialog, sends one AddQuestionParams request
 * and closes the screen on success. Both picks must be made first, since submit sends nothing
 * while either is still null.
 */
package com.elnenix.ok99.ui.activity.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddQuestionParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.model.QuestionObjModel;
import com.elnenix.ok99.ui.model.QuestionTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 新增问题
 */

@EActivity(R.layout.activity_question_add)
public class QuestionAddActivity extends BaseDrawerActivity {

    @ViewById(R.id.add_question_user)
    OptionBar3 mAddQuestionUser;
    @ViewById(R.id.question_type)
    OptionBar3 mQuestionType;
    @ViewById(R.id.question_title_et)
    ClearEditText mQuestionTitleEt;
    @ViewById(R.id.question_des_et)
    EditText mQuestionDesEt;
    @ViewById(R.id.btn_submit)
    TextView mBtnSubmit;

    /**
     * Train, class and course ids are copied from the launching intent by QuestionAddActivity_
     * before the views are bound. Class and course may be absent, and submit then replaces them
     * with "0".
     */
    @Extra
    String mTrainId;
    @Extra
    String mClassId;
    @Extra
    String mCourseId;

    // 问题对象
    private QuestionObjModel mObjType;
    // 问题类型
    private QuestionTypeModel mQusType;

    /**
     * Runs once the views are bound. Nothing needs preparing here because both pickers rebuild
     * their options on every tap.
     */
    @AfterViews
    void initViewData() {

    }

    /**
     * Fixed value of 100 handed to BaseDrawerActivity through this override.
     */
    @Override
    public float provideHomeMarginBottom() {
        return 100;
    }

    @Click(R.id.btn_submit)
    void onQuestioSubmitClick(View view) {
        // Checks run in screen order and stop at the first failure with a matching toast, so only
        // one hint shows per tap. Title and description are trimmed first, so input made only of
        // whitespace counts as empty.
        if (mObjType == null) {
            ToastUtils.showShort(getResources().getString(R.string.question_mine_want_to_hint));
            return;
        }

        if (mQusType == null) {
            ToastUtils.showShort(getResources().getString(R.string.question_mine_want_type_hint));
            return;
        }

        String intentTitle = mQuestionTitleEt.getText().toString().trim();
        if (TextUtils.isEmpty(intentTitle)) {
            ToastUtils.showShort(getResources().getString(R.string.question_mine_info_title_hint));
            return;
        }
        String info = mQuestionDesEt.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            ToastUtils.showShort(getResources().getString(R.string.question_mine_info_desc_hint));
            return;
        }

        AddQuestionParams params = new AddQuestionParams();

        // A missing class or course id is sent as "0", and the target type is forced to 1 whatever
        // was picked. For example, a launch with only a train id sends class "0", course "0" and
        // QType 1. The ids stay "0" for later taps, and the new QType is written into the picked
        // option object itself.
        if (TextUtils.isEmpty(mClassId)) {
            mClassId = "0";
            mObjType.QType = 1;
        }
        if (TextUtils.isEmpty(mCourseId)) {
            mCourseId = "0";
            mObjType.QType = 1;
        }
        // The loader is shown before the request and dismissed in both callbacks. The error path
        // does not finish, so the form stays open for another try.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), mTrainId, mClassId, mCourseId,
                intentTitle, info, String.valueOf(mObjType.QType), String.valueOf(mQusType.TypeId));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public boolean onError(BaseDataResponse<String> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showShort(response.msg);
                finish();
            }
        });
    }

    @Click(R.id.add_question_user)
    void onQuestioObjectClick(View view) {

        // Targets are rebuilt on every tap with fixed ids 1 to 3. The committed option becomes
        // mObjType, and its name is shown on the row.
        List<QuestionObjModel> options = new ArrayList<>();

        options.add(new QuestionObjModel(1, "系统"));
        options.add(new QuestionObjModel(2, "培训中心"));
        options.add(new QuestionObjModel(3, "课程老师"));
        AppDialogControl.getInstance().showPickerDialog(this, options, new BottomPickerDialog.OnCommitListener<QuestionObjModel>() {
            @Override
            public void onCommit(QuestionObjModel option) {
                mObjType = option;
                mAddQuestionUser.setSubText(option.objName);
            }
        });
    }

    @Click(R.id.question_type)
    void onQuestioTypeClick(View view) {

        // Seven fixed types with ids 1 to 7; the committed one becomes mQusType and its name is
        // shown on the row.
        List<QuestionTypeModel> options = new ArrayList<>();
        options.add(new QuestionTypeModel(1, "发票缴费问题"));
        options.add(new QuestionTypeModel(2, "摄像问题"));
        options.add(new QuestionTypeModel(3, "学习考试问题"));
        options.add(new QuestionTypeModel(4, "审核问题"));
        options.add(new QuestionTypeModel(5, "课程内容"));
        options.add(new QuestionTypeModel(6, "个人信息"));
        options.add(new QuestionTypeModel(7, "其它问题"));
        AppDialogControl.getInstance().showPickerDialog(this, options, new BottomPickerDialog.OnCommitListener<QuestionTypeModel>() {
            @Override
            public void onCommit(QuestionTypeModel option) {
                mQusType = option;
                mQuestionType.setSubText(option.objName);
            }
        });
    }
}
