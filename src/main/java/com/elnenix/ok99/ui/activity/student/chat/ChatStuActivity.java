/*
 * Student chat screen built from a three-page view pager and a matching tab bar, with pager
 * scrolling turned off through setNoScroll(true). Once views are bound, initViewData logs in to
 * the JMessage IM client if no user is signed in, then builds the tab data and the pager adapter.
 * Tab selection and page selection each update the title and pass the new position to the other
 * widget, keeping the two in step. Three menu entries open other screens when isUserLogin() allows
 * it, and onDestroy unregisters this activity as an IM event receiver.
 */
package com.elnenix.ok99.ui.activity.student.chat;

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
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.My_CoreActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.FragmentFactory;
import com.elnenix.ok99.ui.view.NoScrollViewPager;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.elnenix.ok99.utils.LogUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/*
* 学生端聊天
* */
@EActivity(R.layout.activity_chat)
public class ChatStuActivity extends BaseDrawerActivity {

    private static final String TAG = "ChatStuActivity";

    @ViewById(R.id.title_bar)
    TitleBar titleBar;

    @ViewById(R.id.linear_menu)
    public LinearLayout linear_menu;

    @ViewById(R.id.linear_main)
    public LinearLayout linear_main;

    @ViewById(R.id.communication)
    public LinearLayout communication;

    @ViewById(R.id.linear_my)
    public LinearLayout linear_my;

    @ViewById(R.id.main_root_vp)
    NoScrollViewPager mMainRootVp;
    @ViewById(R.id.main_root_tab)
    CommonTabLayout mMainRootTab;
    @ViewById(R.id.title_options_tv)
    TextView mTitleOptionsTv;
    /**
     * tab标题
     */
    private String[] mTitles = {"会话", "群", "我"};
    /**
     * Filled by initTab with one TabEntity per title, in mTitles order, and then handed to the tab
     * layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * 未选中图标
     */
    private int[] tabIconGray = {R.drawable.icon_tab_message_gray,
            R.drawable.icon_tab_im_gray,
            R.drawable.icon_tab_d_gray};
    /**
     * 选中图标
     */
    private int[] tabIcon = {R.drawable.icon_tab_message,
            R.drawable.icon_tab_im,
            R.drawable.icon_tab_d};

    /**
     * Runs after the views are bound; userName_jm must be read before the login call below uses
     * it.
     */
    @AfterViews
    void initViewData() {

        userName = AccountManager.getInstance().getUserName();
        userName_jm = AccountManager.getInstance().getImName();

        // 尚未登录极光IM时登录
        if (JMessageClient.getMyInfo() == null) {

            // Logs in with the IM name and the password from string resources; the callback only
            // logs, treating code 0 as success and printing s for any other code. initTab and
            // initPageAdapter are called right after, not inside the callback, so the tabs are
            // built without waiting for the login result.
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

        // initTab runs first, so the tab data and tab listener exist before initPageAdapter
        // selects a starting page and its page listener calls setCurrentTab.
        initTab();
        initPageAdapter();

    }

    String userName;
    String userName_jm;

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 初始化tab
     */
    private void initTab() {
        // A limit of 3 with three pages keeps every page's fragment attached, so switching tabs
        // does not tear pages down.
        mMainRootVp.setOffscreenPageLimit(3);
        // ViewPager是否可以滑动
        mMainRootVp.setNoScroll(true);
        // tab标题颜色
        mMainRootTab.setTextSelectColor(getResources().getColor(R.color.colorTheme));
        mMainRootTab.setTextUnselectColor(getResources().getColor(R.color.colorText));

        //添加tabItem数据
        for (int i = 0, length = mTitles.length; i < length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], tabIcon[i], tabIconGray[i]));
        }
        mMainRootTab.setTabData(mTabEntities);


        // A tap updates the title and moves the pager; the page listener added in initPageAdapter
        // then calls setCurrentTab with the same position.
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

    /**
     * 初始化 页面适配器
     */
    private void initPageAdapter() {
        mMainRootVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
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

        // Example: an Intent with PD_XS set to "Communication_List" hides linear_menu and opens
        // page 1, the group tab; a missing or different value shows the menu and opens page 0. The
        // literal is on the left, so a null extra is handled.
        if ("Communication_List".equals(getIntent().getStringExtra("PD_XS"))) {
            linear_menu.setVisibility(View.GONE);
            mMainRootVp.setCurrentItem(1);
        } else {
            linear_menu.setVisibility(View.VISIBLE);
            mMainRootVp.setCurrentItem(0);
        }
    }

    /**
     * Any position outside 0 to 2 leaves the title unchanged.
     */
    private void titleChange(int position) {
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
        }
    }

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
            // FragmentPagerAdapter calls this only when its manager has no fragment for that
            // position yet; FragmentFactory gets the position and the fixed argument 1.
            return FragmentFactory.createFragment(position, 1);
        }
    }

    /**
     * Each menu handler starts its screen only when isUserLogin() returns true; otherwise the
     * click does nothing here.
     */
    @Click(R.id.linear_main)
    void MainStudentClick(View view) {
        if (isUserLogin()) {
            MainStudentActivity_.intent(this).start();
        }
    }

    @Click(R.id.communication)
    void CommuniCationChatClick(View view){
        if (isUserLogin()){
            Communication_List_.intent(this).start();
        }
    }

    @Click(R.id.linear_my)
    void  My_Core_Click(View view){
        if (isUserLogin()){
           My_CoreActivity_.intent(this).start();
        }
    }

    /**
     * 注销消息接受
     **/
    @Override
    protected void onDestroy() {
        // Removes this activity as an IM event receiver before the parent's teardown runs.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

}
