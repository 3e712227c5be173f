/*
 * Shows a pull-to-refresh list of invoice template entries fetched page by page for the logged-in
 * user, and returns the entry the user marks. Pulling down or up reaches onDownRefresh or
 * onUpLoadMore, and both route through requestData. Its callback hands the response to the base
 * class's refresh or load-more handling. Confirm returns the adapter's selection with RESULT_OK,
 * while cancel and close finish without setting a result.
 */
package com.elnenix.ok99.ui.activity.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.InvoiceTcetemplateParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.SelectInvoiceTcetemplateAdapter;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;
import com.elnenix.ok99.ui.model.SystemBarModel;
import com.elnenix.ok99.ui.view.decoration.classic.RecyclerSpace;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_select_invoice_template)
public class SelectInvoiceTcetemplateActivity extends BaseRefreshDrawerActivty<InvoiceTcetemplateBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, it gives this screen a transparent status bar color.
        SystemBarModel.tintStatusBar(this, getResources().getColor(R.color.transparent));
    }

    @AfterViews
    void initViewData() {
        // The first load is posted on refreshLayout 500 ms later, so refreshLayout must already be
        // bound when this runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }


    /**
     * Both paging directions share this request. isRefresh decides whether onRefreshSuccess or
     * onLoaderMoreSuccess receives the response. The body carries the user's name, the fixed value
     * 1 and PageNo.
     */
    private void requestData(final int PageNo, int PageSize, final boolean isRefresh) {
        InvoiceTcetemplateParams params = new InvoiceTcetemplateParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), 1, PageNo);
        HttpManager.getInstance().requestPost(this, params,
                new OnHttpCallback<List<InvoiceTcetemplateBean>>() {

                    @Override
                    public void onSuccess(BaseDataResponse<List<InvoiceTcetemplateBean>> response) {
                        if (isRefresh) {
                            onRefreshSuccess(response);
                        } else {
                            onLoaderMoreSuccess(response);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<InvoiceTcetemplateBean>> response) {
                        // On error neither success handler runs; only onRefreshComplete is called.
                        onRefreshComplete();
                        return false;
                    }
                });
    }

    @Override
    public BaseQuickAdapter<InvoiceTcetemplateBean, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH enables pulling from the top and the bottom, which map to onDownRefresh and
        // onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        // A tap only records the position in the adapter, and nothing is returned until confirm.
        // The adapter starts with null data and is filled by the first refresh.
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SelectInvoiceTcetemplateAdapter) adapter).setIsSelectPosition(position);
            }
        });
        return new SelectInvoiceTcetemplateAdapter(null);
    }

    @Override
    public RecyclerView.ItemDecoration builListdDecoration(Activity activity) {
        return new RecyclerSpace(0);
    }

    @Override
    public void onDownRefresh(int PageNo, int PageSize) {
        requestData(PageNo, PageSize, true);
    }

    @Override
    public void onUpLoadMore(int PageNo, int PageSize) {
        requestData(PageNo, PageSize, false);
    }

    /**
     * Cancel and close share one branch. Confirm returns the adapter's current selection under the
     * key invoice_tcetemplate_bean, which callers must read back with that exact key.
     */
    @Click(value = {R.id.view_positive, R.id.view_close, R.id.view_cancel})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_cancel:
            case R.id.view_close:
                finish();
                break;
            case R.id.view_positive:
                InvoiceTcetemplateBean data = ((SelectInvoiceTcetemplateAdapter) mQuickAdapter).getSelectData();
                Intent intent = new Intent();
                intent.putExtra("invoice_tcetemplate_bean", data);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Every exit, including both onClick branches, plays this transition. It is set right after
     * super.finish so it applies to this close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in_act, R.anim.bottom_out_act);
    }

}
