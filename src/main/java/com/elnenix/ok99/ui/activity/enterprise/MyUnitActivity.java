/*
 * Screen that lists UnitBean entries for the logged-in user, with pull-down refresh, pull-up
 * paging, a certificate-type filter, and removal of a binding per row. The base class drives
 * paging. onDownRefresh and onUpLoadMore both go to requestData, which posts the user name,
 * CertTypeId and page, and passes the response to the base class's refresh or load-more handler.
 * CertTypeId is shared by the filter and the list request. The certificate list is fetched on the
 * first filter tap and then kept in mUserCerList for later dialogs. Every change (filter commit,
 * removal, failed certificate fetch) reloads the list through a delayed requestRefresh(true).
 */
package com.elnenix.ok99.ui.activity.enterprise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.elnenix.ok99.module.http.params.ListStuCertParams;
import com.elnenix.ok99.module.http.params.StuCompanyBindCanelParams;
import com.elnenix.ok99.module.http.params.StuCompanyListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.MyUnitAdapter;
import com.elnenix.ok99.ui.bean.UnitBean;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_my_unit)
public class MyUnitActivity extends BaseRefreshDrawerActivty<UnitBean> {
    /**
     * Entry last chosen in the filter dialog; it is passed back as the dialog's current selection
     * and is null until the first commit.
     */
    UserCer mUserCer;
    /**
     * Null until the certificate list has been fetched; after that its first element is the
     * synthetic "all" entry.
     */
    List<UserCer> mUserCerList;
    /**
     * Starts at "-1", the same id the synthetic "all" entry carries, so the first load uses the
     * same filter as picking "all".
     */
    String CertTypeId = "-1";

    @AfterViews
    void initViewData() {
        // The first tap on action_more fetches certificates, and that request opens the dialog
        // itself once it succeeds. Later taps open the dialog straight from the cached list.
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_more:
                        if (MyUnitActivity.this.mUserCerList == null) {
                            requestUserCerList();
                        } else {
                            showsearchDialog();
                        }
                        break;
                }
                // Returns true for any menu item, so every click counts as handled, even ids not
                // in the switch.
                return true;
            }
        });
        // The first load is posted 500 ms after the views are bound, rather than run inline.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRefresh(true);
            }
        }, 500);
    }


    /**
     * Returns without showing anything while the certificate list has not been fetched.
     */
    private void showsearchDialog() {
        String certificateType = getString(R.string.certificate_type);
        if (mUserCerList == null) {
            return;
        }
        AppDialogControl.getInstance().showChoiceDialog(this, certificateType, null, mUserCerList, null, mUserCer, null, new TopSelectDialog.OnCommitListener<UserCer, Object>() {
            @Override
            public void onCommit(UserCer userCer, Object obj) {
                // Both the remembered entry and the request filter are updated before the delayed
                // refresh, so the reload uses the new type id.
                mUserCer = userCer;
                CertTypeId = userCer.getTypeId();
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRefresh(true);
                    }
                }, 500);
            }
        });
    }

    @Override
    public BaseQuickAdapter<UnitBean, BaseViewHolder> onCreateQuickAdapter() {
        // BOTH enables pulling from either end, which is what reaches onDownRefresh and
        // onUpLoadMore.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView recyclerView = refreshLayout.getRefreshableView();
        // Plain row clicks do nothing; only the child view layout_remove_bind acts.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_remove_bind:
                        MyUnitAdapter adapter = (MyUnitAdapter) adapter1;
                        // The bean is read at tap time and captured, so the confirmation acts on
                        // the row that was tapped.
                        final UnitBean unitBean = (UnitBean) adapter.getData().get(position);
                        AppDialogControl.getInstance()
                                .showAskDialog(MyUnitActivity.this,
                                        MyUnitActivity.this.getString(R.string.whether_to_remove_bindings) + "？",
                                        new OnBtnClickL() {
                                            // The first dialog button only closes the dialog; only
                                            // the second leads to toRemoveBind.
                                            @Override
                                            public void onBtnClick() {
                                            }
                                        },
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                toRemoveBind(adapter, unitBean, position);
                                            }
                                        });
                        break;
                }
            }
        });

        // The adapter starts with no data; rows arrive through the base class's refresh and
        // load-more handlers.
        return new MyUnitAdapter(null);
    }


    /**
     * Shows a loading dialog and posts the user name with the item's CompanyId and CertTypeId. On
     * success it shows the server's message and reloads the whole list after 500 ms, instead of
     * editing the adapter directly. On error it shows a fixed message. Either way the loading
     * dialog is dismissed first.
     */
    private void toRemoveBind(final MyUnitAdapter adapter, UnitBean itemStu, final int position) {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);
        StuCompanyBindCanelParams params = new StuCompanyBindCanelParams();
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // String.valueOf turns the item's id fields into text for the request parameters.
        params.setParams(userInfo.getName(), String.valueOf(itemStu.CompanyId), String.valueOf(itemStu.CertTypeId));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UnitBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UnitBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showShort(response.msg + "");
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRefresh(true);
                    }
                }, 500);
            }

            @Override
            public boolean onError(BaseDataResponse<List<UnitBean>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showShort(getString(R.string.remove_binding_error));
                return false;
            }
        });

    }

    /**
     * Fetches the certificate types for the current user. A null response or null data becomes an
     * empty list. An "all" entry with id "-1" is then put at index 0, and the dialog is opened.
     * Example: a reply of [A, B] becomes [all, A, B]. This runs only while mUserCerList is null,
     * so "all" is added once. On error the list stays null, so the next tap retries, and the unit
     * list is reloaded instead of the dialog being shown.
     */
    void requestUserCerList() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        ListStuCertParams params = new ListStuCertParams();
        params.setParams(userInfo.getName());
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserCer>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                if (response != null) {
                    mUserCerList = response.data;
                }
                if (mUserCerList == null) {
                    mUserCerList = new ArrayList<>();
                }
                //添加一个全部
                UserCer allCer = new UserCer();
                allCer.setTypeId("-1");
                allCer.setTypeName(MyUnitActivity.this.getString(R.string.all));
                // Index 0 puts "all" at the top of the choices.
                mUserCerList.add(0, allCer);
                showsearchDialog();
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRefresh(true);
                    }
                }, 500);
                return false;
            }
        });
    }

    private void requestData(final int page, int pageSize, final boolean isRefresh) {
        // TextUtils.isEmpty covers both null and "". Here CertTypeId becomes empty only if a
        // chosen entry's type id is null or empty. In that case no request is sent and the refresh
        // indicator is stopped.
        if (TextUtils.isEmpty(CertTypeId)) {
            ToastUtils.showShort(getString(R.string.select_certificate_type));
            onRefreshComplete();
            return;
        }
        StuCompanyListParams params = new StuCompanyListParams();
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // The page is sent as decimal text, for example page 2 becomes "2".
        params.setParams(userInfo.getName(), CertTypeId, page + "");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UnitBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UnitBean>> response) {
                // isRefresh decides which base-class handler receives the same list response.
                if (isRefresh) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UnitBean>> response) {
                // Errors from both refresh and load-more end the refresh indicator the same way.
                onRefreshComplete();
                return false;
            }
        });
    }

    @Override
    public void onDownRefresh(int pageIndex, int pageSize) {
        // Pull-down passes isRefresh true.
        requestData(pageIndex, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int pageIndex, int pageSize) {
        // Pull-up passes isRefresh false, so the page goes to the load-more handler.
        requestData(pageIndex, pageSize, false);
    }

}
