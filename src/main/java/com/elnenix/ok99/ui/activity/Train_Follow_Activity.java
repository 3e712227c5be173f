/*
 * Lists the training programmes the signed-in user follows, with pull-down refresh and pull-up
 * paging from the refresh base class. Both directions call Train_FollowList, which posts
 * Train_Follow_List_Params. The reply goes to the base class's refresh handler or its load-more
 * handler, depending on the mode flag. Tapping a row saves its train id in the XDY preferences and
 * opens MainStudentActivity_. Tapping the row's no_tv child sends an unfollow request through
 * Train_Follow and reloads the first page on success.
 */
package com.elnenix.ok99.ui.activity;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.elnenix.ok99.module.http.params.Train_FollowParams;
import com.elnenix.ok99.module.http.params.Train_Follow_List_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.Train_Follow_Adapter;
import com.elnenix.ok99.ui.bean.Recommend_Bean;
import com.elnenix.ok99.ui.bean.Train_FollowBean;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity (R.layout.train_follow_activity)
public class Train_Follow_Activity extends BaseRefreshDrawerActivty<Train_FollowBean> {
    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while isLoaded is false. The refresh is posted through refreshLayout with a
        // 500 ms delay instead of running inside onResume.
        if (!isLoaded) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRefresh(true);
                }
            }, 500);
        }
    }


    @AfterViews
    void initViewData() {

    }

    @Override
    public BaseQuickAdapter<Train_FollowBean, BaseViewHolder> onCreateQuickAdapter() {
        // Mode BOTH is set before the adapter is returned, so both pull directions are active from
        // the first display.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView rev = refreshLayout.getRefreshableView();
        rev.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                 Train_FollowBean item=(Train_FollowBean)adapter.getItem(position);

                //保存id
                SharedPreferences preferences = Train_Follow_Activity.this.getSharedPreferences("XDY", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("train_follow_id", item.getTrainId());
                editor.commit();

                MainStudentActivity_.intent(Train_Follow_Activity.this).start();

            }
        });

        rev.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Train_FollowBean item=(Train_FollowBean)adapter.getItem(position);
                // Only taps on no_tv act; taps on other child views reach default and do nothing.
                switch (view.getId()) {
                    case R.id.no_tv:
                        // 取消关注
                        Train_Follow( item.getTrainId());
                        break;
                    default:
                        break;
                }
            }
        });

        return new Train_Follow_Adapter(new ArrayList<Train_FollowBean>());
    }

    @Override
    public void onDownRefresh(int pager, int page) {
        Train_FollowList(pager, page, true);
    }

    @Override
    public void onUpLoadMore(int pager, int page) {
        Train_FollowList(pager, page, false);
    }


    public void Train_FollowList(int pager, int page, final boolean mode) {
        Train_Follow_List_Params params = new Train_Follow_List_Params();
        // The user type becomes a string by concatenation, for example 2 becomes "2", and pager is
        // sent as the page value.
        params.setParams(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUserType() + "",
                String.valueOf(pager));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Train_FollowBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Train_FollowBean>> response) {
                // true comes from onDownRefresh and routes the reply to onRefreshSuccess; false
                // comes from onUpLoadMore and routes it to onLoaderMoreSuccess.
                if (mode) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Train_FollowBean>> response) {
                // On failure the refresh indicator is closed, whichever mode was requested.
                onRefreshComplete();
                return false;
            }
        });
    }
    public void Train_Follow(String trainId) {
        String username = AccountManager.getInstance().getUserName();
        String usertype = AccountManager.getInstance().getUserType() + "";
        Train_FollowParams params = new Train_FollowParams();
        params.setParams(username, usertype, trainId, "0");
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Recommend_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {
                Toast toast = Toast.makeText(Train_Follow_Activity.this.getApplicationContext(), "取消关注成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // After a successful unfollow, page 1 is fetched in refresh mode, so the list is
                // rebuilt from the server's current follows.
                Train_FollowList(1, pageSize, true);
            }

            @Override
            public boolean onError(BaseDataResponse<List<Recommend_Bean>> response) {
                Toast toast = Toast.makeText(Train_Follow_Activity.this.getApplicationContext(), "取消关注" +
                        "失败", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Returns true after showing its own failure toast, whereas the list request's
                // onError returns false.
                return true;
            }
        });
    }
}
