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
import com.elnenix.ok99.module.http.params.CompanyListGetBindParams;
import com.elnenix.ok99.module.http.params.ListStuCertParams;
import com.elnenix.ok99.module.http.params.StuCompanyBindAppParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.ApplyBindAdapter;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.bean.local.ApplyBindBean;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog2;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 申请绑定
 */
@EActivity(R.layout.activity_apply_bind)
public class ApplyBindActivity extends BaseRefreshDrawerActivty<ApplyBindBean> {

    /**
     * Cached certificates for the filter dialog. When the list is null or empty, opening the
     * filter fetches it again.
     */
    List<UserCer> mUserCerList;
    UserCer mUserCer;

    String userName;

    @AfterViews
    void initViewData(){

        // The same user name goes to the certificate list request and to bind applications.
        userName = AccountManager.getInstance().getUserName();
        // The certificate list is loaded first. Only after it succeeds does the first company page
        // load with the default filters.
        requestUserCerList(true);
        titleBar.inflateMenu(R.menu.menu_filter);
        titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int menuId = item.getItemId();
                if (menuId == R.id.action_more) {
                    if(mUserCerList == null  || mUserCerList.size()   < 1) {
                        requestUserCerList(false);
                    }else{
                        showsearchDialog();
                    }
                }
                return true;
            }
        });
    }


    //直接筛选
    String ProvinceId = "0";
    /**
     * Filter state persists between searches. Every page request sends these fields, and bind
     * applications send CertTypeId.
     */
    String CityId = "0";
    String NameKey = "";
    /**
     * "0" is not empty, so requestData's empty check passes before a certificate type is chosen.
     */
    String CertTypeId = "0";
    /**
     * Does nothing while the certificate list is empty. The dialog preselects the first
     * certificate.
     */
    private void showsearchDialog() {
        String   title = getString(R.string.certificate_type);//证书类型
        if(mUserCerList != null   && mUserCerList.size()  >= 1) {

            //按公司名称、省市、证书类型筛选
            AppDialogControl.getInstance().showChoiceDialog2(
                    ApplyBindActivity.this, title,
                    mUserCerList,
                    mUserCerList.get(0),
                    new TopSelectDialog2.OnCommitListener<UserCer>() {
                        @Override
                        public void onCommit( String  NameKey,    ProvinceModel.ProvinceBean provinceBean,    ProvinceModel.ProvinceBean.CitysBean citysBean,    UserCer  dickValue) {
                            ApplyBindActivity.this.NameKey    = "" + NameKey;
                            // A null province keeps the province and city of the previous search; a
                            // province picked without a city clears the city.
                            if(provinceBean != null) {
                                ApplyBindActivity.this.ProvinceId = "" + provinceBean.getId();
                                ApplyBindActivity.this.CityId = citysBean != null ? "" + citysBean.getId() : "0";
                            }
                            mUserCer = dickValue;
                            // The chosen certificate's type drives both the company search and
                            // later bind applications.
                            ApplyBindActivity.this.CertTypeId = mUserCer.getTypeId();
                            //request
                            requestData(1,   0,  true);
                        }
                    });
        }
    }

    @Override
    public BaseQuickAdapter<ApplyBindBean, BaseViewHolder> onCreateQuickAdapter() {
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

                // Only taps on layout_apply_bind inside a row send an application.
                if(view.getId() == R.id.layout_apply_bind) {
                    ApplyBindAdapter   mAdapter = (ApplyBindAdapter)adapter;
                    ApplyBindBean item = mAdapter.getData().get(position);
                    toApplyBind(mAdapter,  item,  position);
                }
            }
        });
        return new ApplyBindAdapter(null);
    }

    //申请绑定
   private void  toApplyBind(final ApplyBindAdapter mAdapter,  ApplyBindBean item ,final int position) {

            String  CompanyId = item.Id  + "";
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);//加载中

            StuCompanyBindAppParams params = new StuCompanyBindAppParams();
            // Applies with CertTypeId from the last search, not with anything stored on the row.
            params.setParams(userName,   CertTypeId,   CompanyId);
            HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
                @Override
                public void onSuccess(BaseDataResponse<String> response) {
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
     * isStart true loads the first page afterwards. False opens the filter dialog instead.
     */
    private void requestUserCerList(final boolean  isStart) {
        LoadDialogControl.getInstance().showLoadDialog(ApplyBindActivity.this, R.string.hint_load);//加载中
        ListStuCertParams params = new ListStuCertParams();
        params.setParams(userName);
        HttpManager.getInstance().requestPost(ApplyBindActivity.this, params, new OnHttpCallback<List<UserCer>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                if(response != null) {
                    mUserCerList = response.data;
                }
                // A null response or null data becomes an empty list. The cache is then never
                // null, but the dialog stays closed until a later fetch returns entries.
                if (mUserCerList == null) {
                    mUserCerList  = new ArrayList<>();
                }
                if(isStart) {
                    requestData(1, 0, true);
                }else{
                    showsearchDialog();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // A failed certificate fetch still refreshes the list after 500 ms, using the
                // current filters.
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

    /**
     * pageSize is ignored; only the page index goes to the server with the filters.
     */
    private void requestData(int  PageIndex, int pageSize, final boolean   isRefresh) {

        // An empty certificate type cancels the request and stops the spinner, so the view does
        // not stay in loading state.
        if(TextUtils.isEmpty(CertTypeId)) {
            ToastUtils.showShort(getString(R.string.select_certificate_type));
            onRefreshComplete();
            return;
        }

        CompanyListGetBindParams params = new CompanyListGetBindParams();
        //添加省市 名称
        params.setParams(ProvinceId, CityId, NameKey, CertTypeId,  PageIndex + "");
        HttpManager.getInstance().requestPost(ApplyBindActivity.this, params, new OnHttpCallback<List<ApplyBindBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ApplyBindBean>> response) {
                if(isRefresh) {
                    onRefreshSuccess(response);
                }else{
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<ApplyBindBean>> response) {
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
