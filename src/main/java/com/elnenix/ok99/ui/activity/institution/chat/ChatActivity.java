/*
 * Hosts the chat area: a three-page ViewPager whose pages come from FragmentFactory, kept in step
 * with a tab bar. After views are injected, initViewData logs into the JMessage IM client if no
 * user is signed in, then builds the tabs and the pager. The launching intent's "PD_XS" extra
 * decides whether the group page with an add button or the conversation page with the menu shows
 * first. The add button and footer clicks open other screens only when isUserLogin passes.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.entity.TabEntity;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_BXJG_;
import com.elnenix.ok99.ui.activity.user.My_Core_BXJG_Activity_;
import com.elnenix.ok99.ui.view.NoScrollViewPager;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 聊天群组列表 聊天核心统计
 */
@EActivity(R.layout.activity_chat)
public class ChatActivity extends BaseDrawerActivity {

    private static final String TAG = "ChatActivity";
    @ViewById(R.id.main_root_vp)
    NoScrollViewPager mMainRootVp;
    @ViewById(R.id.main_root_tab)
    CommonTabLayout mMainRootTab;
    /**
     * Titles, coloured icons and grey icons are matched by index; initTab reads all three at the
     * same index and the page count comes from mTitles.length, so the arrays must have the same
     * length.
     */
    private String[] mTitles = {"会话", "群", "我"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] tabIconGray = {R.drawable.icon_tab_message_gray, R.drawable.icon_tab_im_gray, R.drawable.icon_tab_d_gray};
    private int[] tabIcon = {R.drawable.icon_tab_message, R.drawable.icon_tab_im, R.drawable.icon_tab_d};

    @ViewById(R.id.title_bar)
    TitleBar titleBar;
    @ViewById(R.id.communication)
    public LinearLayout communication;//沟通

    @ViewById(R.id.title_tv)
    public TextView title_tv;

    @ViewById(R.id.jia_tv)
    public TextView jia_tv;

    @ViewById(R.id.linear_my)
    public LinearLayout linear_my;

    @ViewById(R.id.title_options_tv)
    TextView mTitleOptionsTv;

    @ViewById(R.id.linear_menu)
    public LinearLayout linear_menu;

    @ViewById(R.id.linear_main)
    public LinearLayout linear_main;//主页
    String userName,userName_jm;

    @AfterViews
    void initViewData() {

        userName = AccountManager.getInstance().getUserName();

        // The IM account name used for the JMessageClient login, separate from the app user name
        // above.
        userName_jm = AccountManager.getInstance().getImName();

        //登陆准备
        if (JMessageClient.getMyInfo() == null) {
            // Login is attempted only when JMessageClient has no current user; the result is only
            // logged, with code 0 meaning success, and the screen is built either way.
            JMessageClient.login(userName_jm, getString(R.string.jmessage_password_new), new BasicCallback() {

                @Override
                public void gotResult(int responseCode, String responseMessage) {

                    if (responseCode == 0) {
                        LogUtils.e(TAG, "登陆成功");
                    } else {
                        LogUtils.e(TAG, "登陆失败:" + responseMessage);
                    }
                }
            });
        }


        // Tabs are set up first because the pager listener added in initPageAdapter calls
        // setCurrentTab, which needs the tab data already in place.
        initTab();
        initPageAdapter();


    }

    @Click(R.id.jia_tv)
    void onJianClick(View view) {
        // Group creation opens only for a logged-in user.
        if (isUserLogin()) {
            //添加群组
            GroupsCreateActivity_.intent(this).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With three pages and a limit of 3, every page is kept alive once created; the limit is
        // set again on each resume.
        mMainRootVp.setOffscreenPageLimit(3);

    }

    private void initTab() {
        mMainRootTab.setTextSelectColor(getResources().getColor(R.color.colorTheme));
        mMainRootTab.setTextUnselectColor(getResources().getColor(R.color.colorText));
        //循环给标题添加数据
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab gets its title and the two icons at the same index.
            mTabEntities.add(new TabEntity(mTitles[i], tabIcon[i], tabIconGray[i]));
        }
        //更新数据
        mMainRootTab.setTabData(mTabEntities);
        //tab选择监听
        mMainRootTab.setOnTabSelectListener(new OnTabSelectListener() {
            // Tab taps move the pager, and pager changes move the tab through onPageSelected, so
            // the two stay in step in both directions.
            @Override
            public void onTabSelect(int position) {
                mMainRootVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void initPageAdapter() {
        mMainRootVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        //页面监听
        mMainRootVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mMainRootTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //判断标题默认显示哪个item
        if ("Communication_List".equals(getIntent().getStringExtra("PD_XS"))) {
            // The "Communication_List" value opens the group page, hides the menu and shows the
            // add button; any other value, or no extra, opens the conversation page with the menu.
            linear_menu.setVisibility(View.GONE);
            mMainRootVp.setCurrentItem(1);
            title_tv.setText("群组列表");
            jia_tv.setVisibility(View.VISIBLE);
        } else {
            jia_tv.setVisibility(View.GONE);
            linear_menu.setVisibility(View.VISIBLE);
            mMainRootVp.setCurrentItem(0);
            title_tv.setText("会话");
        }


    }

    //切换标题
    private void titleChange(int position) {
        // Maps the three page positions to title strings; any other position leaves the title
        // unchanged.
        switch (position) {
            case 0:
                titleBar.setTitle(getString(R.string.conversation));
                break;
            case 1:
                titleBar.setTitle(getString(R.string.groups));
                break;
            case 2:
                titleBar.setTitle(getString(R.string.me));
                break;
        }
    }


    @Click(R.id.linear_main)
    void MainStudentClick(View view) {
        if (isUserLogin()) {
            MainInstitutionActivity_.intent(this).start();
        }
    }

    @Click(R.id.communication)
    void CommuniCationChatClick(View view) {
        if (isUserLogin()) {
            //沟通
            Communication_List_BXJG_.intent(this).start();
        }
    }

    @Click(R.id.linear_my)
    void My_Core_Click(View view) {
        if (isUserLogin()) {
            //积分
            My_Core_BXJG_Activity_.intent(this).start();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters this activity as a JMessageClient event receiver before the base teardown.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is called
     * only when no fragment exists yet for a position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the title array, three pages.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built by FragmentFactory from its position, with 3 passed as the second
            // argument.
            return FragmentFactory.createFragment(position, 3);
        }
    }
}
