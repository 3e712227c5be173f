/*
 * Drives a refreshable list of the current account's company certificates. On every resume it
 * queues a refresh on the list view. onDownRefresh and onUpLoadMore, the base refresh activity's
 * hooks, both post the same request keyed by the account's user name. The response goes back to
 * the base through onRefreshSuccess, or onRefreshComplete on error. The adapter, the refresh mode,
 * the row tap handler and the row divider are all handed to the base through its factory
 * overrides.
 */
package com.elnenix.ok99.ui.activity.company;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.Company_Cert_List_GetParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.company.Add_New_CompanyAdapter;
import com.elnenix.ok99.ui.bean.company.Certificate_Company;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * Lists the logged-in account's company certificates in a pull-to-refresh list. Tapping a row
 * opens the company edit screen, and the add button opens the company's certificate form.
 */
@EActivity(R.layout.add_new_company)
public class Add_New_Company extends BaseRefreshDrawerActivty<Certificate_Company>{

    /**
     * Runs on first start and again on every return from the edit or certificate screens, so the
     * list reloads each time. Posting through refreshLayout with a 500 ms delay queues the refresh
     * on the UI thread instead of starting it inside onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500L);
    }

    @Override
    public float provideHomeMarginBottom() {
        return 100;
    }

    /**
     * Besides creating the adapter, this configures refreshLayout, so refreshLayout must already
     * be bound when the base calls it.
     */
    @Override
    public BaseQuickAdapter<Certificate_Company, BaseViewHolder> onCreateQuickAdapter() {
        // PULL_FROM_START enables only the pull-down gesture from the top of the list.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A tap on any row opens the edit screen through its subclass, which is the class that
        // binds that screen's views.
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Certificate_Company userDrawerInfoBean = (Certificate_Company)adapter.getItem(position);
                Add_New_Edit_Company_.intent(Add_New_Company.this).start();
            }
        });
        // The list starts empty; response data reaches the base through onRefreshSuccess in
        // requestUserCerList.
        return new Add_New_CompanyAdapter(new ArrayList<Certificate_Company>());
    }

    /**
     * Builds a 1 dp light-grey divider that is inset 10 dp on both sides. The last row's divider
     * is the exception and spans the full width. For example, with 5 rows, positions 0 to 3 get 10
     * dp margins, and position 4 gets 0 because it equals getItemCount() - 1.
     */
    @Override
    public RecyclerView.ItemDecoration builListdDecoration(Activity activity) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.color(Color.parseColor("#eeeeee"));
        builder.size(SizeUtils.dp2px(this, 1));
        // Without showLastDivider no line would be drawn under the final row, and the zero-margin
        // case in the provider would never apply.
        builder.showLastDivider();
        final int margin = SizeUtils.dp2px(this, 10);
        builder.marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return position == parent.getAdapter().getItemCount() - 1 ? 0 : margin;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return position == parent.getAdapter().getItemCount() - 1 ? 0 : margin;
            }
        });
        return builder.build();
    }

    @Override
    public void onDownRefresh(int page, int pageSize) {
        requestUserCerList(page,pageSize,true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        requestUserCerList(page, pageSize, false);
    }

    @Click(R.id.btn_add_cer)
    void onAddClick(View view){
        UserInfoCerEdit_CompanyActivity_.intent(this).start();
    }
    /**
     * Sends one POST to Config.BASE_URL4 whose only parameter is the user name from
     * AccountManager. The full response object is forwarded to onRefreshSuccess.
     */
    void requestUserCerList(final int page, final int pageSize, final boolean isRefresh){
        String username = AccountManager.getInstance().getUserName();
        Company_Cert_List_GetParams params = new Company_Cert_List_GetParams();
        params.setParams(username);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<Certificate_Company>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<Certificate_Company>> data) {
                        onRefreshSuccess(data);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<Certificate_Company>> data) {
                        // Ends the base's refresh state on failure so the list does not stay stuck
                        // refreshing.
                        onRefreshComplete();
                        return false;
                    }
                });
    }
}
