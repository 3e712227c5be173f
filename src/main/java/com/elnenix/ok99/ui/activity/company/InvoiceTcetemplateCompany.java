/*
 * Shows a paged, pull-to-refresh list of the company user's InvoiceTcetemplateBean entries fetched
 * through HttpManager, and lets the user expand, edit, delete or toggle the default flag of each
 * entry, or open a page to add a new one. The base class drives paging: onDownRefresh and
 * onUpLoadMore both route to requestData, whose callback passes the response to onRefreshSuccess
 * or onLoaderMoreSuccess according to its isRefresh flag. onCreateQuickAdapter attaches two touch
 * listeners to the RecyclerView and returns an empty adapter. The delete and default actions
 * change that adapter's rows in place only after the server answers successfully.
 */
package com.elnenix.ok99.ui.activity.company;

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
 * 公司版模板内容设置页
 */
@EActivity(R.layout.invoice_tcetemplate_company)
public class InvoiceTcetemplateCompany extends BaseRefreshDrawerActivty<InvoiceTcetemplateBean> {


    /**
     * When true the page acts as a picker: tapping a row returns that bean as the activity result
     * and closes the page. When false, the default if the extra is absent, row taps do nothing.
     */
    @Extra
    boolean isGetInvoice = false;


    /**
     * Runs once the views are bound. Posting with a 500 ms delay puts the first refresh on
     * refreshLayout's message queue, so it starts after layout instead of inside this callback.
     */
    @AfterViews
    void initViewData() {
        // 延时刷新
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }

    /**
     * Fetches one page for the logged-in company user. isRefresh is captured by the callback to
     * choose whether the page replaces the list or is appended to it.
     */
    private void requestData(int requestPage, int pageSize, final boolean isRefresh) {
        InvoiceTcetemplateParams params = new InvoiceTcetemplateParams();
        // The user name, the constant 2 and requestPage go into the params. getUserInfo_Company()
        // is dereferenced directly, so a logged-in company user is a precondition.
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), 2, requestPage);
        HttpManager.getInstance().requestPost(
                this,
                params,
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
                        // On failure only the refresh indicator is stopped, and the list keeps the
                        // rows it already had.
                        onRefreshComplete();
                        return false;
                    }
                }
        );
    }

    @Override
    public BaseQuickAdapter<InvoiceTcetemplateBean, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH enables pull-down refresh and pull-up loading, which are the gestures that lead to
        // onDownRefresh and onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView recyclerView = refreshLayout.getRefreshableView();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isGetInvoice) {
                    // position indexes getData() directly. The bean goes into the Intent under the
                    // key "invoice_tcetemplate_bean", which the caller must read back with the
                    // same key.
                    InvoiceTcetemplateBean bean = (InvoiceTcetemplateBean) ((InvoiceTcetemplateAdapter) adapter).getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("invoice_tcetemplate_bean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            /**
             * callback method to be invoked when an item child in this RecyclerView has
             * been clicked
             *
             * @param baseAdapter BaseQuickAdapter
             * @param view        The view which has been clicked
             * @param position    The position of the view in the adapter
             */
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The adapter and bean are final so the dialog and network callbacks, which run
                // later, still act on the row that was clicked.
                final InvoiceTcetemplateAdapter adapter = (InvoiceTcetemplateAdapter) baseAdapter;
                final InvoiceTcetemplateBean bean = (InvoiceTcetemplateBean) ((InvoiceTcetemplateAdapter) adapter).getData().get(position);
                switch (view.getId()) {
                    case R.id.des_tv:
                        // A tap on the description view passes the row position to the adapter's
                        // setExpand.
                        adapter.setExpand(position);
                        break;
                    // Opens the editor in "modify_pager" mode with the clicked bean. In this mode
                    // the page is started with a plain start rather than for a result.
                    case R.id.edit_tv: {
                        // 跳转到修改页面
                        ModifyEditInvoiceTcetemplateCompany_.intent(InvoiceTcetemplateCompany.this).invoiceType("modify_pager").mInvoiceTcetemplateBean(bean).start();
                        break;
                    }
                    case R.id.delete_tv: {
                        // The first OnBtnClickL is empty, so only the second button sends the
                        // delete request. The id is sent as the decimal string of bean.getId().
                        AppDialogControl.getInstance().showAskDialog(InvoiceTcetemplateCompany.this, getString(R.string.do_delete_button), new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {

                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                deleteInvoiceTcetemplate(adapter, bean.getId() + "", position);
                            }
                        });
                        break;
                    }
                    // Tapping the default area asks the server to flip this row's default flag;
                    // see modifyDefault.
                    case R.id.layout_set_default: {
                        // 设置是否为默认
                        modifyDefault(adapter, bean, bean.getId() + "", position);
                        break;
                    }
                }
            }
        });
        // The adapter starts with null data, and rows arrive later through the base class's
        // refresh and load-more handlers.
        return new InvoiceTcetemplateAdapter(null);
    }

    /**
     * 删除此内容设置
     *
     * @param position
     */
    private void deleteInvoiceTcetemplate(final InvoiceTcetemplateAdapter adapter, String id, final int position) {
        // The params carry the user name, the string "2" and the id. On success the row at the
        // position captured at click time is removed and the whole list is redrawn with
        // notifyDataSetChanged, and the server's msg is shown as a toast.
        DelInvoiceTempParams params = new DelInvoiceTempParams();
        params.setParams(AccountManager.getInstance().getUserInfo_Company().getUserName(), "2", id);
        HttpManager.getInstance().requestPost(
                this,
                params,
                new OnHttpCallback<String>() {
                    @Override
                    public void onSuccess(BaseDataResponse<String> response) {
                        ToastUtils.showShort(response.msg);
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onError(BaseDataResponse<String> response) {
                        // On failure the list is left untouched and only a fixed failure text is
                        // shown.
                        String text = getString(R.string.delete_failure);
                        ToastUtils.showShort(text);
                        return false;
                    }
                }
        );
    }

    /**
     * 修改是否为默认
     */
    private void modifyDefault(final InvoiceTcetemplateAdapter adapter, final InvoiceTcetemplateBean bean, String id, final int position) {
        // isDefault holds the requested new value, the opposite of the current one. For example, a
        // bean whose isDefault() is false gives 1, so "1" is sent; a default bean gives 0, so "0"
        // is sent.
        final int isDefault = !bean.isDefault() ? 1 : 0;
        InvoiceDefaultParams params = new InvoiceDefaultParams();
        params.setParams(
                AccountManager.getInstance().getUserInfo_Company().getUserName(),
                "2",
                id,
                isDefault + ""
        );
        // The loading dialog is shown before the request and dismissed in both callbacks, so each
        // outcome closes it.
        LoadDialogControl.getInstance().showLoadDialog(InvoiceTcetemplateCompany.this, R.string.hint_load);
        HttpManager.getInstance().requestPost(
                this,
                params,
                new OnHttpCallback<String>() {
                    @Override
                    public void onSuccess(BaseDataResponse<String> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // bean.isDefault() is read before setDefault runs, so it still holds the
                        // old state. A default row is therefore cleared, and any other row is made
                        // default.
                        if (bean.isDefault()) {
                            adapter.setDefault(false, position);
                        } else {
                            adapter.setDefault(true, position);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<String> response) {
                        // The toast matches the attempted change: cancel_failure when clearing a
                        // default, setting_failure when setting one.
                        if (bean.isDefault()) {
                            String text = getString(R.string.cancel_failure);
                            ToastUtils.showShort(text);
                        } else {
                            String text = getString(R.string.setting_failure);
                            ToastUtils.showShort(text);
                        }
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                }
        );
    }

    @Override
    public void onDownRefresh(int requestPage, int pageSize) {
        // A pull-down is treated as a refresh, so the returned page replaces the list.
        requestData(requestPage, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int requestPage, int pageSize) {
        // A pull-up is treated as load-more, so the returned page is appended.
        requestData(requestPage, pageSize, false);
    }

    /**
     * Only add_Invoice_tv is bound here. It opens the editor in "edit_pager" mode without a bean,
     * for creating a new entry.
     */
    @Click({
            R.id.add_Invoice_tv
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_Invoice_tv:
                // 跳转到新增页面
                ModifyEditInvoiceTcetemplateCompany_.intent(this).invoiceType("edit_pager").start();
                break;
        }
    }
}
