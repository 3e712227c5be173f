/*
 * A fragment that lists the user's team groups in a pull-to-refresh, load-more list and opens a
 * group screen when one is chosen. onCreateView inflates the layout. It also stores PD in the XDY
 * preferences: 1 when the host activity's PD_Message extra is message, otherwise 2. Each onResume
 * rebuilds the adapters through initViewData and starts a refresh; the refresh listener clears the
 * list, zeroes the counter and calls getGroupIDList. Groups from that POST are appended and its
 * total caps later load-more calls. A row tap opens TeamListActivity_, while the adapter's send
 * callback opens ChatMsgGroupActivity3_ or GroupCreateActivity_ depending on the same extra.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.elnenix.ok99.module.http.params.TeamGroupListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.institution.CommentExpandAdapter;
import com.elnenix.ok99.ui.bean.institution.TeamGroupListBean;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */
public class ContactFragment3 extends BaseInnerFragment {
    private LRecyclerView mRecyclerView = null;
    private CommentExpandAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size passed to refreshComplete whenever a request finishes, with success or error.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Upper bound for load-more. It starts at 10000, and each successful response with data
     * replaces it with response.total.
     */
    private static int TOTAL_COUNTER = 10000;
    /**
     * Count of groups added so far. Being static, it is shared by every instance of this fragment,
     * and each refresh resets it to 0.
     */
    private static int mCurrentCounter = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact2, null);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        verify_ll= (LinearLayout) view.findViewById(R.id.verify_ll);
        mNewFriendNum = (TextView) view.findViewById(R.id.friend_verification_num);
        // Comparing from the literal side means a missing extra, which is null, falls to the else
        // branch and writes PD=2.
        if ("message".equals(getActivity().getIntent().getStringExtra("PD_Message"))){
            SharedPreferences sharedPreferences =getActivity().getSharedPreferences("XDY",            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Stores PD=1 in the XDY preferences; commit writes synchronously before the view is
            // returned.
            editor.putString("PD","1");
            editor.commit();
        }else {
            SharedPreferences sharedPreferences =getActivity().getSharedPreferences("XDY",            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("PD","2");
            editor.commit();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViewData runs on every resume, so returning here recreates both adapters, drops
        // loaded rows and starts a fresh refresh.
        initViewData();
    }
    List<TeamGroupListBean> mGroupsList;
    String userName;
    /**
     * Posts the current user name to BASE_URL3. refreshComplete runs on both success and error, so
     * the refresh or load-more indicator always stops.
     */
    private void getGroupIDList(){
        userName = AccountManager.getInstance().getUserName();
        TeamGroupListParams teamGroupListParams=new TeamGroupListParams();
        teamGroupListParams.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, teamGroupListParams, new OnHttpCallback<List<TeamGroupListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TeamGroupListBean>> response) {
                // A null data field leaves the list and the counters untouched, but the indicator
                // is still stopped.
                if (response.data !=null){
                    mGroupsList=new ArrayList<>();
                    mGroupsList=response.data;
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(mGroupsList);
                    // response.total becomes the limit for onLoadMore. For example, with total 25,
                    // ten rows added after the first page leaves 10 < 25, so another request is
                    // allowed.
                    TOTAL_COUNTER=response.total;
                }
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }
            @Override
            public boolean onError(BaseDataResponse<List<TeamGroupListBean>> response) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }
    private TextView mNewFriendNum;
    LinearLayout verify_ll;
    private void showNewFriends(int num) {
        mNewFriendNum.setVisibility(View.VISIBLE);
        // Caps the badge text: 5 shows as 5, and 150 shows as 99+.
        if (num > 99) {
            mNewFriendNum.setText("99+");
        } else {
            mNewFriendNum.setText(String.valueOf(num));
        }
    }
    private void initViewData() {
        mDataAdapter = new CommentExpandAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the adapter and zeroes the counter before re-requesting, so
                // results build up from an empty list.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                getGroupIDList();
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests again only while fewer rows than the reported total have been added;
                // otherwise it marks the list as having no more data.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getGroupIDList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Starts a refresh in code so the first request goes through the refresh listener above.
        mRecyclerView.refresh();
        //列表点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps at positions outside the data list are ignored; an in-range tap opens
                // TeamListActivity_ with that group's id as GroupId.
                int size = mDataAdapter.getDataList().size();
                if (size > position) {
                    TeamGroupListBean teamGroupListBean = mDataAdapter.getDataList().get(position);
                    TeamListActivity_.intent(ContactFragment3.this.getActivity()).extra("GroupId", teamGroupListBean.getId()).start();
                }
            }
        });
        verify_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mDataAdapter.setSendOnClickback(new CommentExpandAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View view, int commentPosition, int replyPosition) {
                // commentPosition is the index into the data list; replyPosition is not used.
                TeamGroupListBean teamGroupListBean=mDataAdapter.getDataList().get(commentPosition);
                Intent intent1=getActivity().getIntent();
                String message = intent1.getStringExtra("PD_Message");
                // The PD_Message extra read in onCreateView also decides this: message opens
                // ChatMsgGroupActivity3_, and any other value, including null, opens
                // GroupCreateActivity_.
                if ("message".equals(message)) {
                    ChatMsgGroupActivity3_.intent(ContactFragment3.this.getActivity()).extra("GroupId", teamGroupListBean.getId()).start();
                }else {
                    GroupCreateActivity_.intent(ContactFragment3.this.getActivity()).extra("GroupId", teamGroupListBean.getId()).start();
                }
            }
        });
    }
    private void addItems(List<TeamGroupListBean> list) {
        // Appends mGroupsList, which the success callback sets just before this call, and advances
        // the counter by the list's size; for example, 10 plus a 10-item list gives 20.
        mDataAdapter.addAll(mGroupsList);
        mCurrentCounter += list.size();
    }


}
