/*
 * Shows one question-and-answer record passed in the launching Intent and lets the user post a
 * reply to it. initViewData fills the question, author, answerer and time fields from the
 * QaListBean. It then shows either a read-only answer or an editable box with a submit button,
 * depending on whether the record is already answered. Submitting posts the current user name, the
 * record's id and the typed text to Config.BASE_URL3 through HttpManager.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.QaAnswerParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.QaListBean;
import com.elnenix.ok99.utils.TextViewUtils;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_qalist_details)
public class QaListDetailsActivity extends BaseDrawerActivity {
    @ViewById(R.id.answer_content_et)
    EditText mAnswerContentEt;
    @ViewById(R.id.answer_content_tv)
    TextView mAnswerContentTv;
    @ViewById(R.id.answer_time_tv)
    TextView mAnswerTimeTv;
    @ViewById(R.id.question_title_et)
    TextView mQuestionTitleEt;
    @ViewById(R.id.tv_answername)
    TextView tv_answername;
    @ViewById(R.id.question_time_tv)
    TextView mQuestionTimeTv;
    @ViewById(R.id.question_des)
    TextView mQuestionDes;
    @ViewById(R.id.btn_submit)
    TextView mSubmit;
    @ViewById(R.id.consultation_tv)
    TextView consultation_tv;
    /**
     * Set only by initViewData from the "QaListBean" extra; onSubmitClick reads its qaid from
     * here.
     */
    QaListBean qaListBean;
    String userName;

    @AfterViews
    void initViewData() {

        userName = AccountManager.getInstance().getUserName();
        qaListBean = (QaListBean) getIntent().getSerializableExtra("QaListBean");

        // Answer, title and question are written only when non-null, while the answer time,
        // question time, author and answerer below are set directly.
        if (null != qaListBean.getAnswer()) {
            TextViewUtils.setText(mAnswerContentTv, qaListBean.getAnswer());
            TextViewUtils.setText(mAnswerContentEt, qaListBean.getAnswer());
        }
        mAnswerTimeTv.setText(qaListBean.getAnswertime());
        if (null != qaListBean.getTitle()) {
            TextViewUtils.setText(mQuestionTitleEt, qaListBean.getTitle());
        }
        mQuestionTimeTv.setText(qaListBean.getQatime());
        if (null != qaListBean.getQuestion()) {
            TextViewUtils.setText(mQuestionDes, qaListBean.getQuestion());
        }
        consultation_tv.setText(qaListBean.getAuthor());
        tv_answername.setText(qaListBean.getAnswername());
        // An isanswer of 1 shows the answer text and hides both the edit box and the submit
        // button. Any other value shows the edit box, prefilled with the answer if there is one,
        // and leaves the submit button at its layout visibility.
        if (qaListBean.getIsanswer() == 1) {
            mSubmit.setVisibility(View.GONE);
            mAnswerContentTv.setVisibility(View.VISIBLE);
            mAnswerContentEt.setVisibility(View.GONE);
        } else {
            mAnswerContentTv.setVisibility(View.GONE);
            mAnswerContentEt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes, using the edit box's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mAnswerContentEt.getWindowToken(), 0);
    }


    @Click(R.id.btn_submit)
    void onSubmitClick() {
        QaAnswerParams params = new QaAnswerParams();
        params.setParams(userName, qaListBean.getQaid(), mAnswerContentEt.getText().toString());
        // Only success gives feedback, a short toast; the screen keeps its state and the edit box
        // stays visible.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                ToastUtils.showShort("回复成功");
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });
    }
}
