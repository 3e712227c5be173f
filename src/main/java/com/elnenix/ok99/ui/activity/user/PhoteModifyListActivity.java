/*
 * Shows a pull-to-refresh, paged list of UserAvatar items in a screen with a navigation drawer.
 * Each resume schedules a refresh. The base class's refresh and load-more callbacks both go
 * through requestList, which posts the user name and page number and sends the response to the
 * matching success handler. Tapping an item opens the detail screen with that item; my_apply_tv
 * opens PhoteModifyActivity_.
 */
package com.elnenix.ok99.ui.activity.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListAppStuAvatarParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.PhoteModifyListAdapter;
import com.elnenix.ok99.ui.bean.UserAvatar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 照片修改页面
 */
@EActivity(R.layout.activity_phote_modify_list)
public class PhoteModifyListActivity extends BaseRefreshDrawerActivty<UserAvatar> {

    /**
     * Runs after views are bound; it is empty because the list loads from onResume.
     */
    @AfterViews
    void initViewData() {

    }

    /**
     * Attaches the item click handler to the recycler view and returns an adapter that starts
     * empty; each call adds one more touch listener.
     */
    @Override
    public BaseQuickAdapter<UserAvatar, BaseViewHolder> onCreateQuickAdapter() {
        // 设置Item单击事件
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The clicked item is passed whole as the detail screen's mUserAvatar extra.
                UserAvatar userAvatar = (UserAvatar) baseQuickAdapter.getItem(position);
                PhoteModifyDesActivity_
                        .intent(PhoteModifyListActivity.this)
                        .mUserAvatar(userAvatar)
                        .start();
            }
        });
        return new PhoteModifyListAdapter(new ArrayList<UserAvatar>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes 500 ms after every resume, so coming back from the detail or apply screen
        // reloads the list from the first page.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }

    @Click(R.id.my_apply_tv)
    void onMyApplyClick(View view) {
        PhoteModifyActivity_.intent(this).start();
    }

    @Override
    public void onDownRefresh(int pageNo, int pageSize) {
        requestList(pageNo, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int pageNo, int pageSize) {
        requestList(pageNo, pageSize, false);
    }

    /**
     * Only the user name and the page number as a string go into the request (page 2 becomes "2");
     * pageSize is not sent.
     */
    void requestList(int pageNo, int pageSize, final boolean isRefresh) {
        String userName = AccountManager.getInstance().getUserName();
        ListAppStuAvatarParams params = new ListAppStuAvatarParams();
        params.setParams(userName, String.valueOf(pageNo));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserAvatar>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserAvatar>> response) {
                if (isRefresh) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserAvatar>> response) {
                // On failure only the refresh indicator is stopped; the items already shown stay
                // as they were.
                onRefreshComplete();
                return false;
            }
        });
    }
}
