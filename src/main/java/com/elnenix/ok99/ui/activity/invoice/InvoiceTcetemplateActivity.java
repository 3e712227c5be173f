/*
 * Shows the user's paged list of invoice templates and lets them add, edit, delete, expand, or
 * toggle the default template. Pull-down and pull-up callbacks both go through requestData, and
 * the isRefresh flag decides whether results replace or extend the list. Row buttons send delete
 * or default requests through HttpManager, then update the adapter in place on success. When
 * opened with isGetInvoice set, tapping a row returns that template to the caller and closes the
 * screen.
 */
package com.elnenix.ok99.ui.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.DelInvoiceTempParams;
import com.elnenix.ok99.module.http.params.InvoiceDefaultParams;
import com.elnenix.ok99.module.http.params.InvoiceTcetemplateParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.InvoiceTcetemplateAdapter;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 发票模板列表
 */
@EActivity(R.layout.activity_invoice_template)
public class InvoiceTcetemplateActivity extends BaseRefreshDrawerActivty<InvoiceTcetemplateBean> {
    /**
     * Defaults to false, so row taps do nothing unless the starting intent sets the "isGetInvoice"
     * extra. The subclass copies that extra into this field before onCreate runs.
     */
    @Extra
    boolean isGetInvoice = false;//是否是通过点发票那边进过来的

    /**
     * Runs once the views are bound, because onViewChanged calls it. It waits 500 ms on the
     * refresh layout's message queue before starting the first refresh.
     */
    @AfterViews
    void initViewData() {
        // The first refresh is posted through refreshLayout, so refreshLayout must already be
        // assigned when this method runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }

    /**
     * Pull-down path: passing true makes the response go to onRefreshSuccess.
     */
    @Override
    public void onDownRefresh(int startPage, int pageSize) {
        requestData(startPage, pageSize, true);
    }


    /**
     * Shared by pull-down and pull-up, which differ only in the isRefresh flag. The user name for
     * the request comes from AccountManager's current user info.
     */
    private void requestData(int startPage, int pageSize, final boolean isRefresh) {
        InvoiceTcetemplateParams params = new InvoiceTcetemplateParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), 1, startPage);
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
                        // Failed loads only stop the refresh indicator; the existing rows stay as
                        // they are.
                        onRefreshComplete();
                        return false;
                    }
                });
    }


    /**
     * Besides creating the adapter, this enables pull in both directions and attaches the row and
     * child-view click listeners to the RecyclerView. The listeners read rows from whatever
     * adapter fires the event.
     */
    @Override
    public BaseQuickAdapter<InvoiceTcetemplateBean, BaseViewHolder> onCreateQuickAdapter() {
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView refreshView = refreshLayout.getRefreshableView();
        // Tapping a row body only has an effect in selection mode, when isGetInvoice is true.
        refreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                //如果是通过发票进来的,那就选择发票模板
                if (isGetInvoice) {
                    InvoiceTcetemplateAdapter adapter = (InvoiceTcetemplateAdapter) baseQuickAdapter;
                    InvoiceTcetemplateBean bean = adapter.getData().get(position);
                    Intent intent = new Intent();
                    // The caller reads the chosen template from the "invoice_tcetemplate_bean"
                    // extra. This requires the bean type to be Serializable or Parcelable.
                    intent.putExtra("invoice_tcetemplate_bean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        refreshView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // The position is captured at tap time and is reused later by the delete and
                // default callbacks.
                final InvoiceTcetemplateAdapter adapter = (InvoiceTcetemplateAdapter) baseQuickAdapter;
                final InvoiceTcetemplateBean item = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.layout_set_default:
                        // The numeric id is turned into a string by concatenation, so id 42 is
                        // sent as "42".
                        modifyDefault(adapter, item, "" + item.getId(), position);
                        break;
                    case R.id.edit_tv:
                        ModifyEditInvoiceTcetemplateActivity_.intent(InvoiceTcetemplateActivity.this).
                                invoiceType("modify_pager").mInvoiceTcetemplateBean(item).start();
                        break;
                    case R.id.des_tv:
                        // The adapter handles expanding the description for this row.
                        adapter.setExpand(position);
                        break;

                    case R.id.delete_tv:
                        // Only the second listener does anything: it starts the deletion. The
                        // first listener is empty, so that dialog button just closes the prompt.
                        AppDialogControl.getInstance().showAskDialog(InvoiceTcetemplateActivity.this,
                                getString(R.string.do_delete_button), new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        deleteInvoiceTcetemplate(adapter, "" + item.getId(), position);
                                    }
                                });
                        break;
                }

            }
        });

        // Starts with no data; the refresh callbacks fill the rows.
        return new InvoiceTcetemplateAdapter(null);
    }


    /**
     * 删除开票模板
     */
    private void deleteInvoiceTcetemplate(final InvoiceTcetemplateAdapter adapter, String id, final int position) {
        String userTpye = AccountManager.getInstance().getUserInfo().getUserTpye();
        DelInvoiceTempParams params = new DelInvoiceTempParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(), userTpye, id);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                ToastUtils.showShort(response.msg);
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onError(BaseDataResponse<String> response) {
                // On failure it shows a fixed local string, not the server's message.
                ToastUtils.showShort(getString(R.string.delete_failure));
                return false;
            }
        });
    }

    //设置默认模版
    private void modifyDefault(final InvoiceTcetemplateAdapter adapter, final InvoiceTcetemplateBean item, String id, final int position) {
        int isDefault = 1;
        if (item.isDefault()) {
            isDefault = 0;
        }
        InvoiceDefaultParams params = new InvoiceDefaultParams();
        params.setParams(AccountManager.getInstance().getUserInfo().getName(),
                AccountManager.getInstance().getUserInfo().getUserTpye(), id, "" + isDefault);
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // item.isDefault() still holds its pre-request value here, so this branch mirrors
                // the flag that was sent.
                if (item.isDefault()) {
                    adapter.setDefault(false, position);
                } else {
                    adapter.setDefault(true, position);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<String> response) {
                // The failure text depends on the direction of the toggle: cancelling a default or
                // setting a new one.
                if (item.isDefault()) {
                    ToastUtils.showShort(getString(R.string.cancel_failure));
                } else {
                    ToastUtils.showShort(getString(R.string.setting_failure));
                }
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }


    /**
     * Pull-up path: passing false makes the response go to onLoaderMoreSuccess.
     */
    @Override
    public void onUpLoadMore(int startPage, int pageSize) {
        requestData(startPage, pageSize, false);
    }


    /**
     * Opens the editor with "edit_pager" and no template. The subclass binds this method to the
     * add button.
     */
    @Click(R.id.add_Invoice_tv)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_Invoice_tv:
                ModifyEditInvoiceTcetemplateActivity_.intent(InvoiceTcetemplateActivity.this).
                        invoiceType("edit_pager").start();
                break;

        }
    }
}
