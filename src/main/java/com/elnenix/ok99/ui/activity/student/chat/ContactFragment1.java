/*
 * Shows the current user's teams in a pull-to-refresh list that loads more rows as the user
 * scrolls. Each onResume builds a new adapter, installs the listeners and starts a refresh.
 * Refreshing clears the adapter and sets the shared counter to zero before it calls GetMyTeamList,
 * and each successful response is appended both to mMyTeamList and to the adapter. Tapping a row
 * opens the group chat for that team. A swipe-delete asks for confirmation, leaves the JMessage
 * group and then removes the membership on the server, after which the list reloads from the
 * start.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.student.MyTeamListParams;
import com.elnenix.ok99.module.http.params.student.TeamMemberRemoveParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.adapter.institution.CommentExpandAdapter;
import com.elnenix.ok99.ui.adapter.student.MyTeamListAdapter;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.student.MyTeamListBean;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment1 extends BaseInnerFragment {

    private LRecyclerView mRecyclerView = null;
    private MyTeamListAdapter mDataAdapter = null;


    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Passed to refreshComplete after every response, whether it succeeds or fails.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * These counters are static, so every instance of this fragment shares them and they outlive
     * any single view. The initial 10000 lets the first load-more go through before any server
     * total has arrived.
     */
    private static int TOTAL_COUNTER = 10000;

    private static int mCurrentCounter = 0;

    LinearLayout verify_ll;

    TextView tv_authentication_message;

    private TextView mNewFriendNum;
    String username;
    int userType = 1;
    int membertype = 1;
    UserInfo userInfo_ok99;
    /**
     * Kept parallel to the adapter rows; the click and delete callbacks index it by adapter
     * position.
     */
    List<MyTeamListBean>mMyTeamList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact2,null);
        // The account values are read once per view creation and reused by both server requests
        // below.
        userInfo_ok99 = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        userType = AccountManager.getInstance().getUserType();
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        verify_ll = (LinearLayout) view.findViewById(R.id.verify_ll);
        tv_authentication_message = (TextView) view.findViewById(R.id.tv_authentication_message);
        tv_authentication_message.setText(getString(R.string.my_group_apply));
        mNewFriendNum = (TextView)view.findViewById(R.id.friend_verification_num);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter and listeners are rebuilt on every resume, so returning to this screen
        // always reloads the list from the first results.
        initViewData();
    }

    private void GetMyTeamList(){
        MyTeamListParams params = new MyTeamListParams();
        // The request carries only the user name and user type.
        params.setParams(username,userType);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<MyTeamListBean>>() {

            @Override
            public void onSuccess(BaseDataResponse<List<MyTeamListBean>> myTeamListResponse) {
                if(myTeamListResponse.data!=null){
                    // A zero counter means a refresh has just run, so a new list replaces the old
                    // one; otherwise the rows are appended. Example: a refresh loads 10 rows into
                    // a new list, then a load-more with the counter at 10 appends the next rows to
                    // it.
                    if (mCurrentCounter == 0 || mMyTeamList == null) {
                        mMyTeamList = new ArrayList<>();
                    }
                    // mMyTeamList is filled before addItems updates the counter, so the check
                    // above still sees the previous count.
                    mMyTeamList.addAll(myTeamListResponse.data);
                    mLRecyclerViewAdapter.notifyDataSetChanged();;
                    addItems(myTeamListResponse.data);
                    // The server total replaces the shared limit that onLoadMore compares against.
                    TOTAL_COUNTER = myTeamListResponse.total;
                }
                // Reached on success even when data is null, so the loading indicator always
                // stops.
                mRecyclerView.refreshComplete(REQUEST_COUNT);

            }


            @Override
            public boolean onError(BaseDataResponse<List<MyTeamListBean>> myTeamListResponse) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                return false;
            }
        });
    }

    private void showNewFriends(int num) {
        mNewFriendNum.setVisibility(View.VISIBLE);
        // The badge is capped at two digits: 150 shows "99+", while 99 shows "99".
        if (num > 99) {
            mNewFriendNum.setText("99+");
        } else {
            mNewFriendNum.setText(String.valueOf(num));
        }

    }

    private void initViewData(){
        mDataAdapter = new MyTeamListAdapter(getActivity());
        // The list holds this wrapper rather than mDataAdapter, so change notifications are sent
        // to the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.btn_small_round)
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
                // Clearing the rows and zeroing the shared counter makes the next successful
                // response start a new mMyTeamList.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                GetMyTeamList();
            }
        });


        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Loading stops once the counter reaches the total. Example: with a total of 23, a
                // counter of 20 fetches again, and a counter of 23 calls setNoMore.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    GetMyTeamList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);

        // Called after the refresh listener is installed, so the first load runs through the same
        // clear-and-fetch path.
        mRecyclerView.refresh();




        verify_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        mDataAdapter.setSendOnClickback(new CommentExpandAdapter.OnSendClickback() {
            @Override
            public void onSendClick(View v, int groupPosition, int childPosition) {
                // groupPosition indexes mMyTeamList, so the adapter order must match the rows
                // loaded so far.
                MyTeamListBean myTeamListBean = mMyTeamList.get(groupPosition);

                ChatMsgGroupActivity1_
                        .intent(getActivity()).extra("GroupId",myTeamListBean.getGroupId()).extra("TeamId",myTeamListBean.getId()).extra("JpId",myTeamListBean.getJpId()).start();
            }
        });
        mDataAdapter.setOnDelListener(new MyTeamListAdapter.onSwipeListener() {
            @Override
            public void onDel(final int pos) {
                // pos indexes mMyTeamList, so it relies on the same row order as the adapter.
                final MyTeamListBean itemBean = mMyTeamList.get(pos);
                AppDialogControl.getInstance().showAskDialog(getActivity(),getString(R.string.whether_withdraw_group), new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {

                    }
                }, new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        // Leaves the JMessage group first; the server removal runs only when the
                        // callback code is 0, otherwise the failure is only logged and the list
                        // stays unchanged.
                        JMessageClient.exitGroup(itemBean.getJpId(), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {

                                    SetTeamMemberRemove(itemBean.getId());


                                } else {
                                    LogUtils.e(getString(R.string.retreat_failure));
                                }
                            }
                        });
                    }
                });
            }
        });

    }
    private void SetTeamMemberRemove(int id){
        TeamMemberRemoveParams params = new TeamMemberRemoveParams();
        // Sends the team id with the user name, the user type in two places and the user's own id,
        // so userInfo_ok99 must be non-null here.
        params.setParams(username,userType,id,userType,userInfo_ok99.getId());
        HttpManager.getInstance().requestPost(getActivity(), Config.BASE_URL3, params, new OnHttpCallback<Object>() {

            @Override
            public void onSuccess(BaseDataResponse<Object> TeamMemberRemoveResponse) {


                // A successful removal reloads the list exactly as a pull-to-refresh would.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                GetMyTeamList();

            }


            @Override
            public boolean onError(BaseDataResponse<Object> TeamMemberRemoveResponse) {
                return false;
            }
        });
    }

    /**
     * Called with the latest response, so the list added and the list counted are the same object.
     */
    private void addItems(List<MyTeamListBean> list) {
        mDataAdapter.addAll(list);
        // The counter grows by the size of each response. Example: a counter of 10 plus 10 new
        // rows gives 20, and load-more keeps fetching while 20 is below the total.
        mCurrentCounter += list.size();
    }
    }
