/*
 * Shows the fields of one class, fetched by ClassId, in a pull-to-refresh list that can be pulled
 * from both ends. Each successful response replaces str_list01 and str_list02 with the id and the
 * first choice of every field in that response. It also saves the field count in shared
 * preferences, then hands the response to the base refresh or load-more handler. Tapping a row
 * stores its position in the same preferences file, and the OK button logs the collected first
 * choices.
 */
package com.elnenix.ok99.ui.activity.study;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.Class_Fields_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseRefreshDrawerActivty;
import com.elnenix.ok99.ui.adapter.Class_Fields_Adapter;
import com.elnenix.ok99.ui.bean.Class_Fields_Bean;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.sign_up_activity)
public class Sign_UpActivity extends BaseRefreshDrawerActivty<Class_Fields_Bean> {

    /**
     * Filled from the launch intent and sent as the request parameter for every page. It stays
     * null if the intent had no such key.
     */
    @Extra
    String ClassId;

    private List<Class_Fields_Bean> fields_bean;
    public  String [] str_list;
    public int PD_I=0;
    public  String [] str_list01;
    /**
     * One slot per field of the latest response, index-aligned with str_list01. It is null until
     * the first success.
     */
    public  String [] str_list02;

    @AfterViews
    void initViewData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an activity that has not loaded yet triggers a refresh. The refresh is posted on
        // the refresh view with a 500 ms delay instead of starting inside onResume.
        if (!isLoaded){
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRefresh(true);
                }
            },500);
        }
    }

    @Click(R.id.ok_button)
    void onButtonClick(View view){
        // Before the first successful response the array is null, so the click does nothing.
        if (str_list02 == null) {
            return;
        }
        Log.v("demo","length="+str_list02.length);
        for (int i=0;i<=str_list02.length-1;i++){
            Log.v("demo","i="+i);
            Log.v("demo","str_list02="+str_list02[i]);

        }
    }

    @Override
    public BaseQuickAdapter<Class_Fields_Bean, BaseViewHolder> onCreateQuickAdapter() {
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // commit writes synchronously, so the tapped position is stored under PD_Spinner_i
                // in XDY before the handler returns.
                final SharedPreferences share = Sign_UpActivity.this.getSharedPreferences("XDY", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = share.edit();
                editor.putInt("PD_Spinner_i", position);
                editor.commit();
            }
        });

        return new Class_Fields_Adapter(new ArrayList<Class_Fields_Bean>());
    }

    @Override
    public void onDownRefresh(int page, int pageSize) {
        Class_Fields(page, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        Class_Fields(page, pageSize, false);
    }

    /**
     * Shared by pull-down and pull-up; isRefresh only chooses which base handler receives the
     * response.
     */
    public void Class_Fields(final  int page, final  int pageSize, final boolean isRefresh) {

        Class_Fields_Params params = new Class_Fields_Params();
        params.setParams(ClassId);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Class_Fields_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Class_Fields_Bean>> response) {
                fields_bean = new ArrayList<>();
                fields_bean = response.data;

                // The arrays are re-created for each response, so after a load-more they hold only
                // that page's fields, not the whole list.
                str_list01 = new String[fields_bean.size()];
                str_list02 = new String[fields_bean.size()];

                final SharedPreferences share = Sign_UpActivity.this.getSharedPreferences("XDY", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = share.edit();
                editor.putInt("PD_Spinner_j",fields_bean.size());
                editor.commit();



                int p=0;
                for (Class_Fields_Bean b : fields_bean) {

                    String choose=b.getChoose();
                    // Example: a choose value of "Male,Female" splits into ["Male","Female"] and
                    // items[0], "Male", is kept. A value without commas is kept whole.
                    String[] items = choose.split(",");

                    String list01=b.getId();
                    str_list01[p]=list01;        //遍历
                    // first option of the comma-separated choices
                    String list02=items[0];
                    str_list02[p]=list02;        //遍历
                    p++;
                }

                if (isRefresh) {
                    onRefreshSuccess(response);
                } else {
                    onLoaderMoreSuccess(response);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Class_Fields_Bean>> response) {
                // Ends the refresh indicator so a failed request does not leave the list spinning;
                // false is returned to the HTTP manager.
                onRefreshComplete();
                return false;
            }
        });
    }

}
