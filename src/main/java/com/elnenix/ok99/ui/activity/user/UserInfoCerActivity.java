/*
 * Lists the signed-in user's certificates in a pull-to-refresh list on the drawer screen and sends
 * taps to the certificate editor. The base refresh activity calls onCreateQuickAdapter and
 * builListdDecoration to set up the list. It then calls onDownRefresh or onUpLoadMore, and both
 * post a list request built from the account's user name. On success the response goes to
 * onRefreshSuccess, and on failure only the refresh state is ended. Each resume schedules a
 * reload, so records the editor adds or changes show up when this screen comes back.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListStuCertParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.UserCerAdapter;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_user_info_cer)
public class UserInfoCerActivity extends BaseRefreshDrawerActivty<UserCer> {

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs on every resume, not only the first, and is posted to the refresh view
        // with a 500 ms delay.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    };

    @Override
    public BaseQuickAdapter<UserCer, BaseViewHolder> onCreateQuickAdapter() {
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//只下拉刷新
        // Tapping a row opens the editor in edit mode with that row's certificate object.
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                UserCer data = (UserCer) adapter.getItem(position);
                UserInfoCerEditActivity_.intent(UserInfoCerActivity.this)
                        .mUserCer(data)
                        .mWatchType(UserInfoCerEditActivity.USER_CER_TYPE_EDIT)
                        .start();
            }
        });
        // The adapter starts empty, and rows arrive through the refresh callbacks.
        return new UserCerAdapter(new ArrayList<UserCer>());
    }

    @Override
    public RecyclerView.ItemDecoration builListdDecoration(Activity activity) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.color(Color.parseColor("#eeeeee"));
        builder.size(SizeUtils.dp2px(this, 1));
        // The last-divider flag draws a line under the final row as well.
        builder.showLastDivider();
        final int margin = SizeUtils.dp2px(this, 10);
        builder.marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                // The final row's divider runs full width, while every other divider is inset 10
                // dp on each side. With 5 rows, position 4 gets 0 and positions 0 to 3 get the
                // margin.
                return (position == parent.getAdapter().getItemCount() - 1) ? 0 : margin;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return (position == parent.getAdapter().getItemCount() - 1) ? 0 : margin;
            }
        });
        HorizontalDividerItemDecoration itemDecoration = builder.build();
        return itemDecoration;
    }

    @Override
    public void onDownRefresh(int pageIndex, int pageSize) {
        requestUserCerList(pageIndex,pageSize,true);
    }

    @Override
    public void onUpLoadMore(int pageIndex, int pageSize) {
        requestUserCerList(pageIndex,pageSize,false);
    }

    @Override
    public float provideHomeMarginBottom() {
        return 100f;
    }

    @Click(R.id.btn_add_cer)
    void onAddClick(View view){
        // Adding opens the same editor in add mode, with no certificate passed.
        UserInfoCerEditActivity_.intent(this)
                .mWatchType(UserInfoCerEditActivity.USER_CER_TYPE_ADD)
                .start();
    }

    void requestUserCerList(final int pageIndex, final int pageSize, final boolean refresh){
        String userName = AccountManager.getInstance().getUserName();
        ListStuCertParams stuCertParams = new ListStuCertParams();
        stuCertParams.setParams(userName);
        // Only the user name goes into the request parameters.
        HttpManager.getInstance().requestPost(this, stuCertParams, new OnHttpCallback<List<UserCer>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCer>> response) {
                onRefreshSuccess(response);
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCer>> response) {
                // On failure the rows already shown stay, and only the refresh state is closed.
                onRefreshComplete();
                return false;
            }
        });
    }
}
