/*
 * Company chat screen. It signs the user in to the JMessage IM client when no IM user is signed in
 * yet, then builds a three-tab bar linked to a pager whose pages come from FragmentFactory.
 * Selecting a tab and changing the page each update the other and the title through titleChange,
 * so the title, tab and page stay aligned. The "PD_XS" intent extra picks the first page and
 * whether the bottom menu shows. The menu links open the main, communication and personal screens.
 * onDestroy unregisters this activity from JMessage events.
 */
package com.elnenix.ok99.ui.activity.company;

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
import com.elnenix.ok99.ui.activity.institution.chat.FragmentFactory;
import com.elnenix.ok99.ui.view.NoScrollViewPager;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.chat_stu_company)
public class ChatStuCompany extends BaseDrawerActivity {
    private static final String TAG = "ChatStuActivity";


    @ViewById(R.id.title_bar)
    TitleBar titleBar;

    @ViewById(R.id.main_root_tab)
    CommonTabLayout mMainRootTab;

    @ViewById(R.id.main_root_vp)
    NoScrollViewPager mMainRootVp;

    @ViewById(R.id.title_options_tv)
    TextView mTitleOptionsTv;
    //样式加整体活动
    @ViewById(R.id.linear_menu)
    public LinearLayout linear_menu;

    @ViewById(R.id.linear_my)public LinearLayout linear_my;
    @ViewById(R.id.linear_main)public LinearLayout linear_main;
    @ViewById(R.id.communication)public LinearLayout communication;
    String  userName;
    String  userName_jm;

    @AfterViews
    void initViewData() {
        userName= AccountManager.getInstance().getUserName();
        userName_jm= AccountManager.getInstance().getImName();
        // Sign-in happens only when getMyInfo returns null. It uses the IM name and a password
        // from string resources. The result is only logged, with 0 meaning success, so a failed
        // sign-in does not stop the tabs from being built.
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(userName_jm, getString(R.string.jmessage_password_new), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        LogUtils.e(TAG, "登陆成功");
                    } else {
                        LogUtils.e(TAG, "登陆失败:" + s);
                    }
                }
            });
        }

        // The tabs are set up before the pager adapter, so the tab data exists before any page is
        // selected.
        initTab();
        initPageAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * These three arrays are parallel: index i gives tab i's title, selected icon and grey icon.
     * The tab entries, titleChange cases 0 to 2 and the adapter's page count all rely on their
     * shared length of three.
     */
    private String[] mTitles = {"会话", "群","我"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] tabIconGray = {R.drawable.icon_tab_message_gray,
            R.drawable.icon_tab_im_gray, R.drawable.icon_tab_d_gray};
    private int[] tabIcon =  {R.drawable.icon_tab_message,
            R.drawable.icon_tab_im, R.drawable.icon_tab_d};


    private void initTab() {
        // A limit of 3 covers all three pages, so none of the page fragments are dropped while
        // switching tabs.
        mMainRootVp.setOffscreenPageLimit(3);
        mMainRootVp.setNoScroll(true);
        mMainRootTab.setTextSelectColor(getResources().getColor(R.color.colorTheme));
        mMainRootTab.setTextUnselectColor(getResources().getColor(R.color.colorText));
        for (int i = 0; i < mTitles.length; i++) {
            // Each entry pairs a title with its selected icon and its grey unselected icon.
            mTabEntities.add(new TabEntity(mTitles[i], tabIcon[i], tabIconGray[i]));
        }
        mMainRootTab.setTabData(mTabEntities);

        // Selecting a tab updates the title, then moves the pager to the same index.
        mMainRootTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                titleChange(position);
                mMainRootVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initPageAdapter() {
        mMainRootVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The pager's page-change listener mirrors the tab listener: a page change updates the
        // title and the selected tab.
        mMainRootVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                titleChange(position);
                mMainRootTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String PD_XS = getIntent().getStringExtra("PD_XS");
        // Opening with "Communication_List" hides the bottom menu and starts on page 1, the group
        // tab. Any other value, including a missing extra, shows the menu and starts on page 0.
        if ("Communication_List".equals(PD_XS)){
                linear_menu.setVisibility(View.GONE);
                mMainRootVp.setCurrentItem(1);
        }else{
            linear_menu.setVisibility( View.VISIBLE);
            mMainRootVp.setCurrentItem(0);
        }
    }

    private void titleChange(int position) {
        // Positions 0, 1 and 2 match the three tabs. Any other position leaves the title
        // unchanged.
        switch (position) {
            case 0:
                titleBar.setTitle(getString(R.string.conversation));
                break;
            case 1:
                titleBar.setTitle(getString(R.string.group));
                break;
            case 2:
                titleBar.setTitle(getString(R.string.me));
                break;
            default:
                break;
        }
    }
    //学习中心点击事件
    @Click(R.id.linear_main)
    void MainStudentClick (View view){
        MainCompanyActivity_.intent(this).start();
    }
    //交流点击事件
    @Click(R.id.communication)
    void CommuniCationChatClick (View view){
        Communication_List_Company_.intent(this).start();
    }
    //我-姓名点击事件
    @Click(R.id.linear_my)
    void My_Core_Click (View view){
        My_Core_CompanyActivity_.intent(this).start();
    }


    /**
     * The pager's adapter. The page count comes from mTitles, so the pages stay in step with the
     * tabs.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment for a position is not already
            // held by the FragmentManager. Each page is created once through FragmentFactory with
            // the position and 1.
            return FragmentFactory.createFragment(position,1);
        }

    }


    @Override
    protected void onDestroy() {
        // Removes this activity from JMessage's event receivers before the base class tears down.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
