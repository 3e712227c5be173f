/*
 * Unbind page with two tabs, each a fragment, that are kept in step with a SegmentTabLayout.
 * Selecting a tab moves the ViewPager, and swiping the pager updates the selected tab. When the
 * extra names MatterTodoActivity, the page opens on the second tab.
 */
package com.elnenix.ok99.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.chat.User_Unbind_QYWX_Fragment_;
import com.elnenix.ok99.ui.activity.institution.chat.User_Unbind_WX_Fragment_;
import com.elnenix.ok99.ui.activity.user.MatterTodoActivity;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.etable.adapter.InnerPagerAdapter;
import com.elnenix.ok99.ui.view.etable.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * User_Unbind_Wx Activity Page
 */
@EActivity(R.layout.user_unbind_wx)
public class User_Unbind_WxActivity extends BaseDrawerActivity {

    @ViewById(R.id.layout_st)
    SegmentTabLayout tabLayout;

    @ViewById(R.id.vp_tab_page)
    ViewPager tabPage;

    //本Activity来源携带数据
    @Extra
    String mFromClass;

    /**
     * Holds the pages in tab order; index 0 is the WX unbind fragment and index 1 is the QYWX one.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @AfterViews
    void initViewData() {
        titleBar.setTitle("解除绑定");

        mFragments.add(User_Unbind_WX_Fragment_.builder().build());
        mFragments.add(User_Unbind_QYWX_Fragment_.builder().build());
        // The string array's order must match mFragments, because the adapter and the tab bar both
        // pair titles to pages by index.
        String[] tabArr = getResources().getStringArray(R.array.wx_unbind_tab);

        tabLayout.setTabData(tabArr);
        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, tabArr);
        tabPage.setAdapter(adapter);

        // Tab selection drives the pager. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The pager drives the tab bar back, so swipes and taps stay in step.
        tabPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        // TextUtils.equals treats a null mFromClass as not equal, so a launch without the extra
        // keeps the first tab. For example, a launch carrying "MatterTodoActivity" opens index 1.
        if (TextUtils.equals(MatterTodoActivity.class.getSimpleName(), mFromClass)) {
            tabPage.setCurrentItem(1);
        }
    }
}
