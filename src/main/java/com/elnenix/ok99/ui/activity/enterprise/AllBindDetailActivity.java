package com.elnenix.ok99.ui.activity.enterprise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.StuCompanyBindHandParams;
import com.elnenix.ok99.module.http.params.StuCompanyBindListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.AllBindDetailpter;
import com.elnenix.ok99.ui.bean.BindDetailBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 绑定管理
 */
@EActivity(R.layout.activity_all_bind_detail)
public class AllBindDetailActivity  extends BaseRefreshDrawerActivty<BindDetailBean>{

    /**
     * Screen mode: "0", "1" and "2" each pick a title and a set of row actions. The "Status"
     * intent extra replaces the default "2" before this class's view setup runs.
     */
    @Extra
    String Status = "2";

    /**
     * Runs only after the title bar and refresh layout have been bound, because it uses both.
     */
    @AfterViews
    void initViewData(){

        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int menuId = item.getItemId();
                if(menuId == R.id.action_more) {

                    String title = getString(R.string.state);//状态
                    List<UserType> list = UserTypeModel.getInstance().getBindDetailStatusList(AllBindDetailActivity.this);
                    // Every time the dialog opens, the third entry is preselected, not the current
                    // Status. The status list must hold at least three entries.
                    UserType itemType = list.get(2);
                    AppDialogControl.getInstance().showChoiceDialog(AllBindDetailActivity.this, title,
                            null,
                            list,
                            null,
                            itemType,null,
                            new TopSelectDialog.OnCommitListener<UserType, Object>() {
                                @Override
                                public void onCommit(UserType userType, Object community) {
                                    // Status is updated before the refresh so the list request
                                    // sends the new value. The adapter gets the same value so row
                                    // buttons match it.
                                    Status = userType.getType();
                                    ((AllBindDetailpter)mQuickAdapter).setStatus(Status);
                                    titleBar.setTitle(userType.getDesc());
                                    // The refresh is posted to the refresh layout, so it runs on
                                    // the UI thread 500 ms after the dialog callback returns.
                                    refreshLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestRefresh(true);
                                        }
                                    }, 500);
                                }
                            }
                    );
                }
                return true;
            }
        });

        // First page load. It is posted with the same 500 ms delay used after a status change.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);

        // Any Status outside "0", "1" and "2" leaves the title as it is.
        if(Status.equals( "0")) {
            titleBar.setTitle(getString(R.string.pending_binding));
        }else if(Status.equals( "1")) {
            titleBar.setTitle(getString(R.string.my_binding_apply));
        }else if(Status.equals( "2")) {
            titleBar.setTitle(getString(R.string.all_binding_details));
        }
    }

    /**
     * BOTH enables pull-down refresh and pull-up load-more. The adapter starts with no data and
     * the Status current at creation.
     */
    @Override
    public BaseQuickAdapter<BindDetailBean, BaseViewHolder> onCreateQuickAdapter() {

        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView recyclerView = refreshLayout.getRefreshableView();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so it refers to the row that was
                // tapped.
                AllBindDetailpter mAdapter = (AllBindDetailpter)adapter;
                BindDetailBean item = (BindDetailBean)mAdapter.getData().get(position);
                // In mode "0" both buttons act. Refusing sends type 2 when the item's ReciveType
                // is 2 and type 3 otherwise. In modes "1" and "2" only refusal (type 2) is
                // possible, and any other Status ignores clicks.
                if(Status  != null   &&   Status.equals( "0")) {
                    switch (view.getId()){
                        case R.id.refused_tv://拒绝
                            if(item.ReciveType == 2){
                                toRefusedAndReceive(2,   mAdapter,    item,  position);
                            }else{
                                toRefusedAndReceive(3,   mAdapter,    item,  position);
                            }
                            break;
                        case R.id.receive_tv://接收
                            toRefusedAndReceive(1,   mAdapter,    item,  position);
                            break;
                    }
                }else if(Status  !=null &&   Status.equals( "1")) {
                    if(view.getId() == R.id.refused_tv) {
                        toRefusedAndReceive(2,   mAdapter,    item,  position);
                    }
                }else if(Status  !=null &&   Status.equals( "2")){
                    if(view.getId() == R.id.refused_tv) {
                        toRefusedAndReceive(2,   mAdapter,    item,  position);
                    }
                }
            }
        });
        return new AllBindDetailpter(null,   Status);
    }


    //拒绝或者接收
    private void toRefusedAndReceive(int  ReciveType,  final AllBindDetailpter mAdapter,   BindDetailBean item ,final int position) {

        // The request identifies the user by getName() of the stored user info.
        String UserId =  AccountManager.getInstance().getUserInfo().getName();
        String Id     = item.Id + "";

        // Any ReciveType other than 1, 2 or 3 leaves this null.
        String ReceiveType = null;// 1接收  2、3拒绝
        if(ReciveType == 1) {
            ReceiveType = "1";
        }else if(ReciveType == 2) {
            ReceiveType = "2";
        }else if(ReciveType == 3) {
            ReceiveType = "3";
        }

        // Both callbacks close the loading dialog, so it never stays open after the request ends.
        LoadDialogControl.getInstance().showLoadDialog(AllBindDetailActivity.this, R.string.hint_load);//加载中
        StuCompanyBindHandParams params = new StuCompanyBindHandParams();
        params.setParams(UserId, Id, ReceiveType);
        HttpManager.getInstance().requestPost(AllBindDetailActivity.this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> response) {
                // On success the server message is shown and the list reloads from the first page,
                // so a handled row disappears or updates.
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showShort(response.msg);
                //刷新
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRefresh(true);
                    }
                }, 500);//0.5秒后刷新
            }

            @Override
            public boolean onError(BaseDataResponse<String> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * pageSize is not sent; the server gets only the user, the current Status and the page index.
     * isRefresh decides between replacing the list and appending to it.
     */
    private void requestData(int  PageIndex, int pageSize, final boolean   isRefresh) {
        String UserId =  AccountManager.getInstance().getUserInfo().getName();
        StuCompanyBindListParams params = new StuCompanyBindListParams();
        params.setParams(UserId, Status, PageIndex + "");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<BindDetailBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<BindDetailBean>> response) {
                if(isRefresh) {
                    onRefreshSuccess(response);
                }else{
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<BindDetailBean>> response) {
                // Ends the spinner whether the failed request was a refresh or a load-more.
                onRefreshComplete();//结束刷新
                return false;
            }
        });
    }


    @Override
    public void onDownRefresh(   int  PageIndex ,int pageSize) {
        requestData(PageIndex, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int  PageIndex ,int pageSize) {
        requestData(PageIndex, pageSize, false);
    }
}
