/*
 * Shows the company's student binding records as a pull-to-refresh list that supports both
 * pull-down refresh and pull-up load more, filtered by a status string. The Status field is shared
 * state: each list request sends it, the adapter receives it, the filter dialog replaces it, and
 * it decides which row buttons do something. The base class's refresh and load-more callbacks both
 * go through requestData, which posts to the server and passes the response to the base class's
 * success handlers. Accept and refuse taps call toRefusedAndReceive, which posts the decision and
 * then starts a fresh refresh half a second later.
 */
package com.elnenix.ok99.ui.activity.company;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.Company_Student_Bind_Hand_Params;
import com.elnenix.ok99.module.http.params.company.Student_Bind_Company_listParams;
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

@EActivity(R.layout.all_bind_detail_company)
public class AllBindDetail_Company extends BaseRefreshDrawerActivty<BindDetailBean> {

    /**
     * Status defaults to "2" and is replaced by the "Status" intent extra when one is present.
     * Values "0", "1" and "2" each pick a title and a row-button behaviour below.
     */
    @Extra
    String   Status = "2";

    @AfterViews
    void initViewData() {

        // The filter menu lets the user switch Status at runtime without leaving the screen.
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_more:
                        //更多
                        String title = getString(R.string.state);
                        // The dialog preselects Students.get(2), so the list returned here must
                        // hold at least three entries.
                        List<UserType> Students = UserTypeModel.getInstance().getBindDetailStatusList(AllBindDetail_Company.this);
                        AppDialogControl.getInstance().showChoiceDialog(AllBindDetail_Company.this,title, null , Students , null,
                                Students.get(2), null , new TopSelectDialog.OnCommitListener<UserType, Object>(){
                                    @Override
                                    public void onCommit(UserType s, Object s2) {
                                    // The chosen entry's type becomes the new Status, so later
                                    // list requests and row taps use it. The adapter is given the
                                    // same value so its rows stay in step, and the title shows the
                                    // entry's description.
                                    Status=s.getType();
                                    ((AllBindDetailpter) mQuickAdapter).setStatus(Status);
                                    titleBar.setTitle(s.getDesc());
                                        // The reload is posted to refreshLayout's queue and runs
                                        // 500 ms after the dialog commits, then starts again from
                                        // a refresh rather than appending.
                                        refreshLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                requestRefresh(true);
                                            }
                                        }, 500);
                                    }
                                });
                        break;

                }
                // Returning true marks every menu click as handled, whichever item it was.
                return true;
            }
        });

        // The first load is also posted with a 500 ms delay rather than started at once.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
      // Any value other than "0", "1" or "2" leaves the title as it was.
      if (Status.equals("0")){
          titleBar.setTitle(getString(R.string.pending_binding));
      }else if(Status.equals("1")){
          titleBar.setTitle(getString(R.string.my_binding_apply));
      }else if(Status.equals("2")){
          titleBar.setTitle(getString(R.string.all_binding_details));
      }
    }

    @Override
    public BaseQuickAdapter<BindDetailBean, BaseViewHolder> onCreateQuickAdapter() {
        // Mode BOTH enables both pull-down refresh and pull-up load more, which reach
        // onDownRefresh and onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);

        RecyclerView mRecycler = refreshLayout.getRefreshableView();

        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // Row buttons act according to the current Status. With "0", receive sends code 1, and
        // refuse sends code 2 if the row's ReciveType is 2 and code 3 otherwise. With "1" or "2",
        // receive does nothing and refuse always sends code 2. For example, refusing a row with
        // ReciveType 5 while Status is "0" sends CerStatus "3".
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                AllBindDetailpter adp = (AllBindDetailpter) adapter;
                // The tapped row is found by its adapter position in the adapter's current data
                // list.
                BindDetailBean DetailBean = (BindDetailBean) adp.getData().get(position);

                if (Status != null &&   Status.equals("0")){
                switch (view.getId()){
                    case R.id.receive_tv:
                    //接受
                        toRefusedAndReceive(1,adp,DetailBean,position);
                        break;
                    case R.id.refused_tv:
                    //拒绝
                        if (DetailBean.ReciveType==2) {
                        toRefusedAndReceive(2,adp,DetailBean,position);
                        }else {
                            toRefusedAndReceive(3,adp,DetailBean,position);
                        }
                        break;
                }
                }else if (Status != null &&   Status.equals("1")){
                    switch (view.getId()){
                        case R.id.receive_tv:
                            break;
                        case R.id.refused_tv:
                            toRefusedAndReceive(2,adp,DetailBean,position);
                            break;
                    }
                } else if (Status != null &&   Status.equals("2")){
                    switch (view.getId()){
                        case R.id.receive_tv:
                            break;
                        case R.id.refused_tv:
                          //拒绝
                            toRefusedAndReceive(2,adp,DetailBean,position);
                            break;
                    }
                }
            }
        });
        // The adapter starts with no data. Rows arrive later through the base class's refresh and
        // load-more success handlers.
        return new AllBindDetailpter(null,Status);
    }


    /**
     * 接受或拒绝绑定
     * @param isReceive 1:接受  2、3:拒绝
     */
    private void toRefusedAndReceive(int isReceive, AllBindDetailpter adp, final BindDetailBean DetailBean, final int position) {
        // The request identifies the company by the logged-in company account's user name. The
        // record id, student id and certificate type are turned into strings by concatenating them
        // with "".
        String  UserName= AccountManager.getInstance().getUserInfo_Company().getUserName();
        String LinkID = DetailBean.Id+"";
        String StuId = DetailBean.StudentId+"";
        String CertType = DetailBean.CertType+"";
        // CerStatus stays null unless isReceive is 1, 2 or 3. The callers in this class pass only
        // those three codes, each sent unchanged as "1", "2" or "3".
        String CerStatus = null;
        if(isReceive==1){
            CerStatus="1";//已接受
        }else if(isReceive==2){
            CerStatus="2";//已拒绝
        } else if(isReceive==3){
            CerStatus="3";//已拒绝
        }
        // The loading dialog opened here is closed in both onSuccess and onError.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);
        Company_Student_Bind_Hand_Params params = new Company_Student_Bind_Hand_Params();
        params.setParams(UserName,LinkID,StuId,CertType,CerStatus);
        // The decision is posted to Config.BASE_URL4. This is the same base URL the list request
        // in requestData uses.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> res) {
                LoadDialogControl.getInstance().dismissDialog();
                // The server's message is shown as a toast. The list is then refreshed 500 ms
                // later so that the row shows its new state.
                ToastUtils.showShort(res.msg);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRefresh(true);
                    }
                }, 500);
            }

            @Override
            public boolean onError(BaseDataResponse<String> res) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });


    }

    /**
     * isRefresh decides whether the response replaces the list or is appended to it. The request
     * sends the company user name, the current Status and the page number.
     */
    private void requestData(int page, int pageSize, final boolean isRefresh) {
        String  UserName= AccountManager.getInstance().getUserInfo_Company().getUserName();
        Student_Bind_Company_listParams params = new Student_Bind_Company_listParams();
        params.setParams(UserName,Status,page);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<BindDetailBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<BindDetailBean>> res) {
                if (isRefresh) {
                    onRefreshSuccess(res);
                } else {
                    onLoaderMoreSuccess(res);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<BindDetailBean>> res) {
                // A failed request calls onRefreshComplete, whether it was a refresh or a load
                // more.
                onRefreshComplete();
                return false;
            }
        });
    }

    /**
     * Pull-down refresh from the base class asks for the given page and replaces the list.
     */
    @Override
    public void onDownRefresh(int page, int pageSizey) {
        requestData(page, pageSizey, true);
    }

    /**
     * Pull-up load more from the base class asks for the given page and appends to the list.
     */
    @Override
    public void onUpLoadMore(int page, int pageSizey) {
        requestData(page, pageSizey, false);
    }

}
