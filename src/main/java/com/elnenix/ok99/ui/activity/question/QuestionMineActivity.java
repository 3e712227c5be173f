/*
 * Lists the questions for the account's user name in a pull-to-refresh list that pages in both
 * directions. The refresh base class gets its adapter from onCreateQuickAdapter and reports
 * gestures through onDownRefresh or onUpLoadMore with a page index. Both go to requestData, which
 * posts one request and hands the reply back as either a first page or an added one.
 */
package com.elnenix.ok99.ui.activity.question;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListQuestionParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.activity.user.MatterTodoActivity;
import com.elnenix.ok99.ui.adapter.QuestionAdapter;
import com.elnenix.ok99.ui.bean.Question;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The questions the student asked; a row opens the question with its answer. Opened from the
 * to-do list, it shows only the questions not answered yet.
 */
@EActivity(R.layout.activity_question_mine)
public class QuestionMineActivity extends BaseRefreshDrawerActivty<Question> {

    /**
     * Simple class name of the opening screen; only MatterTodoActivity's name changes the query.
     */
    @Extra
    String mFromClass;

    @AfterViews
    void initViewData() {
        titleBar.setTitle(R.string.question_mine_title);
        // The first load is posted to run 500 ms later on refreshLayout, not straight from view
        // binding.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }

    @Override
    public BaseQuickAdapter<Question, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH enables pull-down refresh and pull-up load-more, which arrive as onDownRefresh and
        // onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's Question is taken by position from the adapter's current data and
                // passed to QuestionInfoActivity_.
                Question question = (Question) adapter.getData().get(position);
                QuestionInfoActivity_.intent(QuestionMineActivity.this).mQuestion(question).start();
            }
        });
        // Starts empty; rows arrive through the refresh callbacks.
        return new QuestionAdapter(null);
    }

    @Override
    public void onDownRefresh(int id, int size) {
        requestData(id, true);
    }

    @Override
    public void onUpLoadMore(int id, int size) {
        requestData(id, false);
    }

    /**
     * IsAnswer "0" asks for the unanswered questions only, "" for all of them.
     */
    private void requestData(int pageIndex, final boolean isDown) {
        // Example: opened with mFromClass "MatterTodoActivity", the request sends "0". Opened from
        // anywhere else, or with no extra, it sends "".
        String isAnswer = TextUtils.equals(MatterTodoActivity.class.getSimpleName(), mFromClass) ? "0" : "";
        ListQuestionParams params = new ListQuestionParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), isAnswer, pageIndex);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Question>>() {
            @Override
            public boolean onError(BaseDataResponse<List<Question>> response) {
                // Ends the pull animation on failure so the list can be pulled again.
                onRefreshComplete();
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<List<Question>> response) {
                // isDown is captured when the request starts, so the reply takes the refresh or
                // the load-more path that matches the gesture.
                if (isDown) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }
        });
    }
}
