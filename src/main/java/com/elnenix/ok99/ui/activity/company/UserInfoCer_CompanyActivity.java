/*
 * Shows the logged-in user's certificates in a pull-to-refresh list and opens the edit screen to
 * add one. The refresh and load-more callbacks both go through requestUserCerList, which posts the
 * user name and hands the response to onRefreshSuccess. onResume reloads the list, so it is
 * fetched again on return from the edit screen.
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
import com.elnenix.ok99.module.http.params.company.ListStuCert_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.company.UserCer_CompanyAdapter;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.user_info_cer_company)
public class UserInfoCer_CompanyActivity extends BaseRefreshDrawerActivty<UserCer> {


    @Override
    protected void onResume() {
        super.onResume(); 
        // Reload the certificate list shortly after returning to this screen
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
            	requestRefresh(true);
            }
        }, 500);
    }
    
	@Override
    public BaseQuickAdapter<UserCer, BaseViewHolder> onCreateQuickAdapter() {
		// Only the start mode is enabled, so the list refreshes by pulling down from the top.
		refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		// This touch listener has an empty click body, so tapping a row does nothing through it.
		refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
    	return new UserCer_CompanyAdapter(new ArrayList<UserCer>());
    }
    
    
	  @Override
    public RecyclerView.ItemDecoration builListdDecoration(Activity context) {
		  // The divider is 1 dp of #eeeeee and also drawn after the last row.
		  HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
		  builder.color(Color.parseColor("#eeeeee"));
		  builder.size(SizeUtils.dp2px(this, 1));
    	  builder.showLastDivider();
    	  final int margin = SizeUtils.dp2px(this, 10);
    	  builder.marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
    	    @Override
    	    public int dividerLeftMargin(int position, RecyclerView parent) {
    	    	// Example with 4 items: positions 0 to 2 get a 10 dp inset on each side, while the
    	    	// divider under position 3 spans the full width.
    	    	return position == parent.getAdapter().getItemCount() - 1 ?  0:margin;
    	    }

    	    @Override
    	    public int dividerRightMargin(int position, RecyclerView parent) {
    	    	 return position == parent.getAdapter().getItemCount() - 1 ?  0:margin;
    	    }

    	  });
    	  return builder.build();
    }    
    
    
	@Override
	public void onDownRefresh(int page, int size){
		// Both callbacks pass page and size along, but the request below sends only the user name.
		requestUserCerList(page, size, true);
	}
	
	@Override
	public void onUpLoadMore(int page, int size){
		requestUserCerList(page, size, false);
	}
    
    @Click(R.id.btn_add_cer)
    void onAddClick(View view){
		// Returning from the edit screen triggers onResume, which reloads the list.
		UserInfoCerEdit_CompanyActivity_.intent(this).start();
    }
    

    void requestUserCerList(int page, int size, final boolean isRefresh) {
    	
    	String username = AccountManager.getInstance().getUserName();
    	ListStuCert_CompanyParams  params = new ListStuCert_CompanyParams ();
    	params.setParams(username);
    	// Success feeds the whole response to onRefreshSuccess; on error, onRefreshComplete ends
    	// the refresh state without new data.
    	HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<UserCer>>(){

			@Override
			public void onSuccess(BaseDataResponse<List<UserCer>> response) {
				onRefreshSuccess(response);
			}

			@Override
			public boolean onError(BaseDataResponse<List<UserCer>> response) {
				onRefreshComplete();
				return false;
			}
    	
    	});
    }

	@Override
	public float provideHomeMarginBottom() {
		return 100;
	}
}
