/*
 * Shows one question and its answer. The Question passed in at launch is drawn at once; then the
 * same question is fetched again by its qaid, and the screen is redrawn from the server's copy.
 * setInfoData is the one place that maps Question fields onto the five text views, and both passes
 * use it.
 */
package com.elnenix.ok99.ui.activity.question;

import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetQuestionParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.Question;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 提问详情
 */

@EActivity(R.layout.activity_question_info)
public class QuestionInfoActivity extends BaseDrawerActivity {

    @ViewById(R.id.answer_content_tv)
    TextView mAnswerContentTv;
    @ViewById(R.id.answer_time_tv)
    TextView mAnswerTimeTv;
    @ViewById(R.id.question_time_tv)
    TextView mQuestionTimeTv;
    @ViewById(R.id.question_title_et)
    TextView mQuestionTitleEt;
    @ViewById(R.id.question_type)
    TextView mQuestionType;

    /**
     * Filled from the intent by QuestionInfoActivity_. initViewData reads it directly, so the
     * screen has to be started with a question.
     */
    @Extra
    Question mQuestion;

    @AfterViews
    void initViewData() {
        setInfoData(mQuestion);

        // The redraw happens only on success; on error the launch copy stays on screen.
        requestData(String.valueOf(mQuestion.qaid));
    }

    private void requestData(String id) {
        GetQuestionParams params = new GetQuestionParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), id);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Question>() {
            @Override
            public boolean onError(BaseDataResponse<Question> response) {
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<Question> response) {
                setInfoData(response.data);

            }
        });
    }

    /**
     * Appending an empty string turns each field, whatever its type, into text for setText, so a
     * null field shows as the word null.
     */
    public void setInfoData(Question question) {
        mQuestionType.setText(question.typename + "");
        mAnswerContentTv.setText(question.answer + "");
        mAnswerTimeTv.setText(question.answertime + "");
        mQuestionTitleEt.setText(question.title + "");
        mQuestionTimeTv.setText(question.qatime + "");
    }

    @Override
    public float provideHomeMarginBottom() {
        return 100;
    }
}
