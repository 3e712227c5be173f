/*
 * Lists notices page by page in a pull-to-refresh list: system notices by default, or notices of
 * the user's training institution when the isTrainNotice extra is true. The base refresh activity
 * calls onDownRefresh to refresh and onUpLoadMore to load the next page. Both go to requestData,
 * whose POST callback hands the response to onRefreshSuccess or onLoaderMoreSuccess. Tapping a row
 * opens NoticeContentActivity_ with that notice's Id.
 */
package com.elnenix.ok99.ui.activity.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListNoticeParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.NoticeAdapter;
import com.elnenix.ok99.ui.bean.NoticeBean;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_notice)
public class NoticeActivity extends BaseRefreshDrawerActivty<NoticeBean> {
    /**
     * Filled from the intent extra before the views are bound; when the extra is absent it stays
     * false, so the screen shows system notices.
     */
    @Extra
    boolean isTrainNotice = false;
    @AfterViews
    void initViewData(){
        if (isTrainNotice){
            titleBar.setTitle(getString(R.string.notification_school_institutions));
        } else {
            titleBar.setTitle(getString(R.string.notification_system));
        }
        // The first load is posted to refreshLayout 500 ms later instead of running at once;
        // requestRefresh(true) then leads into onDownRefresh.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }


    @Override
    public BaseQuickAdapter<NoticeBean, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH lets the list be pulled down to refresh and pulled up to load more, which drives
        // the two callbacks below.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeBean bean = (NoticeBean)adapter.getData().get(position);
                // A notice flagged IsLogin opens only when isUserLogin() returns true; other
                // notices open for anyone. The id is passed as text, e.g. Id 42 becomes "42".
                if (bean.IsLogin){
                    if (isUserLogin())
                        NoticeContentActivity_.intent(NoticeActivity.this).Notice_id(bean.Id+"").start();
                } else {
                    NoticeContentActivity_.intent(NoticeActivity.this).Notice_id(bean.Id+"").start();
                }

            }
        });
        // The adapter starts with no data; rows arrive only through the refresh and load-more
        // callbacks.
        return new NoticeAdapter(null);
    }

    @Override
    public void onDownRefresh(int id, int size) {
        requestData(id,size,true);
    }

    @Override
    public void onUpLoadMore(int id, int size) {
        requestData(id,size,false);
    }


    /**
     * pageIndex is sent as text, e.g. 3 becomes "3". isDown decides whether the response goes to
     * onRefreshSuccess or onLoaderMoreSuccess.
     */
    private void requestData(final int pageIndex, final int pageSize,final boolean isDown){
        // System notices send an empty id, AuthId "0" and IsLogin "-1". Training notices send the
        // user's name, the training id and "1", so AccountManager must hold both user info and a
        // training record.
        String id = "";
        String AuthId = "0";
        String IsLogin = "-1";
        if (isTrainNotice){
            id = AccountManager.getInstance().getUserInfo().getName();
            AuthId = AccountManager.getInstance().getUserTrain().getId();
            IsLogin = "1";
        }
        ListNoticeParams params = new ListNoticeParams();
        params.setParams(AuthId,id,IsLogin,""+pageIndex);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<NoticeBean>>() {
            @Override
            public boolean onError(BaseDataResponse<List<NoticeBean>> response) {
                // Ends the refresh state so the list does not stay in its loading animation after
                // a failed request.
                onRefreshComplete();
                return false;
            }
            @Override
            public void onSuccess(BaseDataResponse<List<NoticeBean>> response) {
                if (isDown)
                    onRefreshSuccess(response);
                else
                    onLoaderMoreSuccess(response);
            }
        });
    }

}
