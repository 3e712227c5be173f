/*
 * Shows payment records in a pull-to-refresh list and sends each row to its next step. Two string
 * filter codes, IsPay and IsOpen, go with every page request; the toolbar filter dialog replaces
 * them and triggers a reload. Pulling down or up calls requestData with the page number and a flag
 * that says whether the results refresh the list or load the next page. Tapping a row's invoice
 * area reads the row's payment and invoice codes. Depending on them it opens the payment screen,
 * opens the invoice form in one of two modes, or shows a notice.
 */
package com.elnenix.ok99.ui.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.PayInvoiceListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.activity.study.PayInfoActivity_;
import com.elnenix.ok99.ui.adapter.PayInvoiceAdapter;
import com.elnenix.ok99.ui.bean.PayInvoiceBean;
import com.elnenix.ok99.ui.bean.PayInvoticeModel;
import com.elnenix.ok99.ui.model.OpenInvoticeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_pay_invoice)
public class PayInvoiceActivity  extends BaseRefreshDrawerActivty<PayInvoiceBean> {

    @Extra String IsOpen= "-1";//-1全部；0未申请；1已申请未开票；2已开票;3已申请，审核中

    @Extra String IsPay="-1";//-1全部；0未缴费；1已缴费；2已退款

    @AfterViews
    void initViewData(){

        // Done here because titleBar is only bound once the views are ready.
        titleBar.inflateMenu(R.menu.menu_filter);// 设置标题栏右侧图片 将图片直接设置到标题栏 右侧按钮

        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId();
                // Only action_more opens the dialog, but true is returned for every item, so all
                // menu clicks count as handled.
                if (i == R.id.action_more) {

                    String paymentStatus = getString(R.string.payment_state);// 缴费状态
                    String ticketStatus = getString(R.string.ticket_state);//开票状态

                    // The first string of each entry is the code that ends up in IsPay or IsOpen
                    // and then in the request params.
                    List<PayInvoticeModel> payInvoticeModels=new ArrayList<>();
                    payInvoticeModels.add(new PayInvoticeModel("-1","全部"));
                    payInvoticeModels.add(new PayInvoticeModel("0","未缴费"));
                    payInvoticeModels.add(new PayInvoticeModel("1","已缴费"));
                    payInvoticeModels.add(new PayInvoticeModel("2","已退款"));

                    List<OpenInvoticeModel> openInvoticeModels=new ArrayList<>();
                    openInvoticeModels.add(new OpenInvoticeModel("-1","全部"));
                    openInvoticeModels.add(new OpenInvoticeModel("0","未申请"));
                    openInvoticeModels.add(new OpenInvoticeModel("1","已申请未开票"));
                    openInvoticeModels.add(new OpenInvoticeModel("2","已开票"));
                    openInvoticeModels.add(new OpenInvoticeModel("3","发票审核中"));

                    // Each time the dialog opens it preselects index 0 of both lists, the "-1"
                    // entries, whatever filter is currently active.
                    AppDialogControl.getInstance().showChoiceDialog(PayInvoiceActivity.this,paymentStatus,ticketStatus,
                            payInvoticeModels, openInvoticeModels, payInvoticeModels.get(0),openInvoticeModels.get(0),
                            new TopSelectDialog.OnCommitListener<PayInvoticeModel, OpenInvoticeModel>() {
                        @Override
                        public void onCommit(PayInvoticeModel payInvoticeModel, OpenInvoticeModel openInvoticeModel) {
                            // Both codes are replaced together from the committed pair;
                            // requestData reads them when it builds the next params.
                            IsPay=payInvoticeModel.IsPay;
                            IsOpen=openInvoticeModel.IsOpen;

                            // Reloads with the new codes 500 ms after the commit.
                            refreshLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestRefresh(true);
                                }
                            },500);
                        }
                    });
                }
                return true;
            }
        });
        // The first load is also scheduled 500 ms after the views are bound.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        },500);
    }

    @Override
    public BaseQuickAdapter<PayInvoiceBean, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH enables pull-down refresh and pull-up loading, which arrive here as onDownRefresh
        // and onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);

        RecyclerView refreshableView = refreshLayout.getRefreshableView();

        refreshableView.addOnItemTouchListener(new OnItemClickListener() {//点击监听
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter,  View view, int position) {
            }
        });
        refreshableView.addOnItemTouchListener(new OnItemChildClickListener(){//点击监听
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes straight into the adapter's data; only clicks on the
                // layout_invoice child lead to any action.
                PayInvoiceBean payInvoiceBean= (PayInvoiceBean) adapter.getData().get(position);
                if (view.getId() == R.id.layout_invoice){
                    // Here IsPay and IsOpen are compared as ints on the row bean, while the filter
                    // codes are strings.
                    if (payInvoiceBean.IsPay==0){//缴费跳转
                        // Class id, fee and class name are turned into strings with +"" because
                        // the payment screen's extras take strings.
                        PayInfoActivity_.intent(PayInvoiceActivity.this)
                                .ClassId(payInvoiceBean.ClassId+"")
                                .Fee(payInvoiceBean.Fee+"")
                                .ClassName(payInvoiceBean.ClassName+"")
                                .start();
                    }else if (payInvoiceBean.IsPay==1){
                        if (payInvoiceBean.IsOpen == 0) {//未申请开票请求获取发票模版
                            // Both invoice branches pass the row Id as SignId and the ClassId.
                            // Only the invoiceType string differs, so the form screen takes its
                            // mode from that value; the template bean is not passed, so it stays
                            // unset there.
                            ModifyEditInvoiceTcetemplateActivity_.intent(PayInvoiceActivity.this)
                                    .SignId(payInvoiceBean.Id+"")
                                    .invoiceType("get__pay_invoice_pager")
                                    .ClassId(payInvoiceBean.ClassId+"")
                                    .start();
                        } else if (payInvoiceBean.IsOpen == 1) {//申请未开票跳转到修改申请发票模版
                            ModifyEditInvoiceTcetemplateActivity_.intent(PayInvoiceActivity.this)
                                    .SignId(payInvoiceBean.Id+"")
                                    .invoiceType("modify_pay_invoice_pager")
                                    .ClassId(payInvoiceBean.ClassId+"")
                                    .start();
                        } else if (payInvoiceBean.IsOpen == 2) {//已开票提示
                            // Both buttons do nothing, so the dialog only informs the user.
                            AppDialogControl.getInstance().showAskDialog(PayInvoiceActivity.this,
                            getString(R.string.ts_button),
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                }
                            });
                        } else if (payInvoiceBean.IsOpen == 3) {//发票审核中提示
                            Toast toast= Toast.makeText(PayInvoiceActivity.this,"温馨提示，发票申请正在审核中",Toast
                                    .LENGTH_SHORT);
                            // The toast is moved to the screen's center instead of its default
                            // position.
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                        }
                    }else if (payInvoiceBean.IsPay==2){//已退款

                    }
                }
            }
        });

        // The adapter starts empty; rows come in through the refresh and load-more callbacks.
        return new PayInvoiceAdapter(new ArrayList<PayInvoiceBean>());
    }

    /**
     * Both pull directions share requestData, and only the isRefresh flag decides how a successful
     * response is applied.
     */
    @Override
    public void onDownRefresh(int currentPage, int pageSize) {
        requestData( currentPage,  pageSize, true);
    }

    @Override
    public void onUpLoadMore(int currentPage, int pageSize) {
        requestData( currentPage,  pageSize, false);
    }
    private void requestData(final int currentPage, int pageSize, final boolean isRefresh) {

        PayInvoiceListParams payInvoiceListParams=new PayInvoiceListParams();
        // The params carry the logged-in user's name, the current filter codes and the page number
        // as a string; pageSize is not included.
        payInvoiceListParams.setParams(AccountManager.getInstance().getUserInfo().getName(),IsOpen,IsPay,currentPage+"");

        HttpManager.getInstance().requestPost(this, payInvoiceListParams, new OnHttpCallback<List<PayInvoiceBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<PayInvoiceBean>> responseData) {
                // isRefresh is captured as final so the callback knows whether to go to
                // onRefreshSuccess or onLoaderMoreSuccess.
                if (isRefresh) {
                    onRefreshSuccess(responseData);
                }else{
                    onLoaderMoreSuccess(responseData);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<PayInvoiceBean>> respobseData) {
                // A failed page ends the refresh state through onRefreshComplete for both kinds of
                // request, and false is returned.
                onRefreshComplete();
                return false;
            }
        });

    }
}
