/*
 * Registration screen with two tabs, RegistFragment_ and TeacherFragment_, shown in a ViewPager
 * under a SegmentTabLayout. initViewData runs once the views are bound, builds both fragments and
 * links the tab strip and the pager in both directions, so selecting either one moves the other.
 * When the mFromClass extra equals MatterTodoActivity's simple name, the second tab opens first.
 */
package com.elnenix.ok99.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.chat.RegistFragment_;
import com.elnenix.ok99.ui.activity.institution.chat.TeacherFragment_;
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
 * 注册页
 */
@EActivity(R.layout.activity_regist)
public class RegistActivity extends BaseDrawerActivity {

    @ViewById(R.id.layout_st)
    SegmentTabLayout tabLayout;

    @ViewById(R.id.vp_tab_page)
    ViewPager tabPage;

    @Extra
    String mFromClass;

    /**
     * Position matters: index 0 and 1 here pair with the titles in R.array.regist_tab and with the
     * tab index used at the end of initViewData.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @AfterViews
    void initViewData(){
        titleBar.setTitle("注册");

        mFragments.add(RegistFragment_.builder().build());
        mFragments.add(TeacherFragment_.builder().build());
        String[] mTitles =getResources().getStringArray(R.array.regist_tab);
        tabLayout.setTabData(mTitles);

        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments,mTitles);
        tabPage.setAdapter(adapter);
        // Tab selection moves the pager, and the page listener below moves the tab strip, keeping
        // both on the same position.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tabPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        // TextUtils.equals accepts a null mFromClass, so a caller that passes no extra stays on
        // the first tab.
        if(TextUtils.equals(MatterTodoActivity.class.getSimpleName(), mFromClass)){
            tabPage.setCurrentItem(1);
        }
    }
}
