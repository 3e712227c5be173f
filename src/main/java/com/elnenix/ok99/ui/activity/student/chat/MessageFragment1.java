/*
 * Shows the user's IM messages in a paged pull-to-refresh list, using currpage as the page number
 * sent with each request. A refresh resets the rows, the shared counter and the page to 1, while a
 * load-more advances the page until the counter reaches the server total. A failed request steps
 * the page back so that the next load-more asks for that page again. Tapping a row fetches the
 * team for the row's group and then opens the group chat with the group id, the team id from the
 * response and the row's JpId.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.elnenix.ok99.module.http.params.institution.ImMsgListParams;
import com.elnenix.ok99.module.http.params.student.TeamGetBygroupParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.institution.ImMsgListAdapter;
import com.elnenix.ok99.ui.bean.institution.ImMsgListBean;
import com.elnenix.ok99.ui.bean.student.TeamGetBygroupBean;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;

import java.util.List;

public class MessageFragment1 extends BaseInnerFragment {

    LRecyclerView mRecyclerView;



    private ImMsgListAdapter mDataAdapter = null;


    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private static final int REQUEST_COUNT = 10;
    private static int TOTAL_COUNTER = 10000; //设置总数居

    /**
     * Static, so all instances of this fragment share this counter together with TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 0;


    String username;
    int userType = 1;
    private List<ImMsgListBean>mImMsgListBean;
    /**
     * The 1-based page number; a refresh sets it to 1, and a load-more raises it before each
     * request.
     */
    int currpage = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_message3,null);
        initView(view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so coming back to this screen reloads from page 1.
        initRecyclerView();
    }

    private void initView(View view){
        AccountManager accountManager = AccountManager.getInstance();
        username =accountManager.getUserName();
        userType=accountManager.getUserType();
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.fragment_main_rv);



    }

    private void initRecyclerView(){
        // The adapter is built with the user type read once in initView.
        mDataAdapter = new ImMsgListAdapter(getActivity(),userType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.btn_large_round)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.white)
                .build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                // The page must be reset with the counter, or the request after a refresh would
                // ask for a later page.
                currpage = 1;
                GetImMsgList();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Example: with a total of 25 and pages of 10, counters of 10 and 20 fetch pages 2
                // and 3; once the counter reaches 25, setNoMore stops the loading.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    currpage++;
                    GetImMsgList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,R.color.f_f_f);
        mRecyclerView.refresh();


        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {


            public void onItemClick(View view, int position) {

                // The guard skips positions past the loaded rows, so TeamGetBygroup only reads an
                // index that exists.
                if(mDataAdapter.getDataList().size()>position){

                    TeamGetBygroup(position);
                }
            }
        });

    }




    private void addItems(List<ImMsgListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    /**
     * 请求咨询列表
     */
    private void GetImMsgList(){
        ImMsgListParams params = new ImMsgListParams();
        params.setParams(username,userType,currpage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<ImMsgListBean>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgListBean>> imMsgListResponse) {
                // mImMsgListBean holds only the latest page; the adapter holds every row loaded so
                // far.
                if(imMsgListResponse!=null && imMsgListResponse.data!=null){
                    mImMsgListBean = imMsgListResponse.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mImMsgListBean);
                    // The limit is updated after addItems, so the next load-more compares the new
                    // count with the newest total.
                    TOTAL_COUNTER=imMsgListResponse.total;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);


            }


            @Override
            public boolean onError(BaseDataResponse<List<ImMsgListBean>> imMsgListResponse) {

                    // Undoes the increment from onLoadMore. Example: if page 3 fails, currpage
                    // returns to 2 and the next load-more asks for page 3 again; page 1 is never
                    // lowered.
                    if(currpage>1){
                        currpage=currpage-1;
                    }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }


    private void TeamGetBygroup(int position){
        // The row is read from the adapter's data, so the position has to be within it, as the
        // click guard ensures.
        final ImMsgListBean item = mDataAdapter.getDataList().get(position);
        TeamGetBygroupParams params = new TeamGetBygroupParams();
        params.setParams(username,userType,item.getGroupId());
        HttpManager.getInstance().requestPost(getActivity(), Config.BASE_URL3, params, new OnHttpCallback<TeamGetBygroupBean>() {

            @Override
            public void onSuccess(BaseDataResponse<TeamGetBygroupBean> teamGetBygroupBeanResponse) {
                // The chat opens only when the team lookup returns data; TeamId comes from the
                // response, while GroupId and JpId come from the tapped row.
                if(teamGetBygroupBeanResponse.data!=null){
                  String mGroupId = getString(R.string.jmessage_username_s)+item.getUserId();
                    ChatMsgGroupActivity1_.intent(MessageFragment1.this.getActivity()).extra("GroupId",item.getGroupId()).extra("TeamId",teamGetBygroupBeanResponse.data.getId()).extra("JpId",item.getJpId()).start();
                }


            }


            @Override
            public boolean onError(BaseDataResponse<TeamGetBygroupBean> teamGetBygroupBeanResponse) {
                // A failed lookup opens nothing.
                return false;
            }
        });
    }


}
