/*
 * Shows a pull-to-refresh list of training classes for the signed-in user and returns the ticked
 * ones to the caller. onResume reads the user name and a UserTrainInfo extra. On its first run it
 * also builds the LRecyclerView with its adapter, listeners and styling, then calls refresh to
 * start the first load. Each refresh or load-more goes through SelectClass, which posts
 * TrainClassParams to Config.BASE_URL3; on success it appends the page via addItems and records
 * the server total. The ok button reads the adapter's tick map, joins the matching ids and names,
 * and finishes with them in the result intent.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.TrainClassParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.TrainClassAdapter;
import com.elnenix.ok99.ui.bean.TrainClassBean;
import com.elnenix.ok99.ui.bean.UserTrainInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @Description 选择培训班
 */
@EActivity(R.layout.activity_trainclass)
public class TrainClassActivity extends BaseDrawerActivity {

    private static final String TAG = "TrainClassActivity";
    private final static int REQUEST_COUNT = 10; //每次请求加载的个数

    /**
     * This total and mCurrentCounter are static, so every instance shares them and they outlive
     * the activity. onSuccess overwrites the total with response.total, so the starting value only
     * limits load-more before the first reply.
     */
    private static int TOTAL_COUNTER = 10000; //数据总个数
    private static int mCurrentCounter = 0;  //当前数据个数
    List<TrainClassBean> mList;// 创建集合保存数据
    TrainClassAdapter adapter;// 创建适配器
    UserTrainInfo usertrainInfo;
    int trainId;
    String username;
    @ViewById(R.id.rv_trainclass)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Page number sent by load-more; it is increased before each extra request.
     */
    int CurrPage = 1;
    String class_num = "",class_name = "";

    @Override
    protected void onResume() {
        super.onResume();

        username = AccountManager.getInstance().getUserName();
        // Read on every resume so trainId follows the current intent. Without the extra, trainId
        // keeps its previous value, which starts at 0.
        usertrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        if(usertrainInfo!=null)
            trainId = usertrainInfo.getId();

        // An existing adapter means the list is already set up, so later resumes neither rebuild
        // it nor trigger another refresh.
        if (adapter != null)
            return;
        mList = new ArrayList<>();
        adapter = new TrainClassAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // add a HeaderView
        View header = LayoutInflater.from(this).inflate(R.layout.sample_header, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);

        mLRecyclerViewAdapter.removeHeaderView();

        // 下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the counter zeroed before the request, so the reply's
                // items replace what was shown instead of being added to it.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                SelectClass(username,CurrPage, "", -1, -2, -1, trainId);
            }
        });

        mRecyclerView.setLoadMoreEnabled(false);
        // 滚动到底部加载更多数据
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a server total of 25 and 20 items counted, the next page is
                // requested; once 25 are counted, the footer is marked as having no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    CurrPage++;
                    SelectClass(username,CurrPage, "", -1, -2, -1, trainId);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // 设置刷新View颜色以及加载更多字体颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent,
                R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent,
                R.color.dark, android.R.color.white);
        // Starts a refresh, which runs the onRefresh listener above and so sends the first
        // request.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The size check stops a click past the loaded data from reading beyond the end of
                // the list.
                if(adapter.getDataList().size()>position){
                    TrainClassBean classViewModel = adapter.getDataList().get(position);

                    class_num += "C" + classViewModel.getCno() + ",";
                }
            }
        });
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void addItems(List<TrainClassBean> newList) {
        adapter.addAll(newList);
        // Keeps a running count of the items shown, which onLoadMore compares with the server
        // total.
        mCurrentCounter += newList.size();

    }

    private void SelectClass(String userName,int page,String className,int status,int type,int level,int classId){
        // 如果页数小于1默认加载第一页
        if (page < 1)
            page = 1;

        TrainClassParams params = new TrainClassParams();
                params.setParams(userName,page,className,status, type, level,classId);

        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new
         OnHttpCallback<List<TrainClassBean>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<TrainClassBean>> response) {
                if (response != null) {
                    // A reply without data is treated as an empty page, so addItems still runs and
                    // the counter stays the same.
                    mList = response.data != null ? response.data : new ArrayList<TrainClassBean>();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    // refreshComplete is called on both success and error, so the refresh or
                    // load-more indicator always ends.
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    addItems(mList);
                    TOTAL_COUNTER = response.total;
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<TrainClassBean>> response) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }


    @Click(R.id.ok_bt)
    void OnClickOk() {
        Map<Integer, Boolean> map = adapter.getMap();
        // Both strings are reset here, so the result holds only the current ticks and nothing
        // appended by earlier item clicks.
        class_num = "";
        class_name = "";
        // Walks map positions 0 to size-1 as indexes into mList. Example: ticks at 0 and 2 with
        // ids 5 and 9 and names A and B give CLASSNUM "C5,C9," and CLASSNAME "A,B,", each with a
        // trailing comma.
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                class_num += "C" + mList.get(i).getId() + ",";
                class_name += mList.get(i).getName() + ",";
            }
        }

        Intent intent=new Intent();

        intent.putExtra("CLASSNUM",class_num);
        intent.putExtra("CLASSNAME",class_name);
        // Result code 100 carries the two extras back to the activity that started this one for a
        // result.
        setResult(100,intent);

        finish();

    }

}
