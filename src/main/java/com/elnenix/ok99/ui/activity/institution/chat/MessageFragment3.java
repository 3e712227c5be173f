/*
 * Fragment showing the user's IM message groups in a pull-to-refresh list that loads more pages.
 * Each page comes from GetImMsgList, which posts userName, usertype and currpage and appends the
 * response to the adapter. onResume rebuilds the adapter and refreshes; a refresh clears the list,
 * resets the counter and page to 1 and fetches again. Load-more increments the page while
 * mCurrentCounter is below TOTAL_COUNTER, which each successful response overwrites with the
 * server's total. Tapping a row opens ChatMsgGroupActivity3_ with that row's GroupId.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.elnenix.ok99.module.http.params.institution.ImMsgListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.institution.ImMsgListAdapter;
import com.elnenix.ok99.ui.bean.institution.ImMsgListBean;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;

import java.util.List;

public class MessageFragment3 extends BaseInnerFragment {

    private List<ImMsgListBean> mImMsgListBean ;
    LRecyclerView mRecyclerView;
    private ImMsgListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Static, so it is shared by every instance of this fragment; it holds 10000 only until the
     * first successful response sets the server total.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Static running count of loaded items, reset to 0 on each refresh and compared against
     * TOTAL_COUNTER before loading more.
     */
    private static int mCurrentCounter = 0;
    private static final int REQUEST_COUNT = 10;

    int usertype=3;
    int currpage = 1;
    String userName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_message3, null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new adapter and reloads from page 1, so returning to the fragment
        // always shows a fresh list.
        initRecyclerView();
    }

    private void initView(View view) {
        userName = AccountManager.getInstance().getUserName();
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.fragment_main_rv);
    }

    private void initRecyclerView(){
        mDataAdapter = new ImMsgListAdapter(getActivity(), usertype);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared before the request so the first page is not appended
                // after stale data.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                currpage = 1;
                GetImMsgList();
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a server total of 25 and 25 items loaded, the next load-more calls
                // setNoMore instead of requesting another page.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;
                    GetImMsgList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white );
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark , R.color.f_f_f);
        // Starts the refresh flow, which leads to the onRefresh listener registered above.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the loaded data are ignored.
                if (mDataAdapter.getDataList().size() > position) {
                    ImMsgListBean model = mDataAdapter.getDataList().get(position);
                    AccountManager.getInstance().getImName();
                    // The group id of the tapped row is passed under the "GroupId" extra.
                    ChatMsgGroupActivity3_.intent(getActivity()).extra("GroupId", model.getGroupId()).start();
                }
            }
        });

    }

    private void addItems(List<ImMsgListBean> list) {
        mDataAdapter.addAll(list);
        // The counter grows by the size of each page, which is what the load-more check compares
        // with TOTAL_COUNTER.
        mCurrentCounter += list.size();
    }
    private void GetImMsgList() {
        ImMsgListParams params = new ImMsgListParams();
        params.setParams(userName, usertype, currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<ImMsgListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgListBean>> request) {
                if (request != null) {
                    // request.data is kept in mImMsgListBean and then appended to the adapter.
                    mImMsgListBean = request.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mImMsgListBean);
                    // The server's total replaces the static limit, so later load-more calls stop
                    // once that many items are loaded.
                    TOTAL_COUNTER = request.total;
                }
                // refreshComplete runs on both success and error so the refresh or load-more
                // indicator always stops.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public boolean onError(BaseDataResponse<List<ImMsgListBean>> request) {
                // A failed load-more steps the page back so the next attempt requests the same
                // page; the page never drops below 1.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

}
