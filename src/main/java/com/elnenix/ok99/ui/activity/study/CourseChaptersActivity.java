/*
 * Built through its CourseChaptersActivity_ subclass, which injects mUserClass and mUserCourse and
 * then calls initViewData once the views are bound. initViewData titles the screen, creates the
 * two tab fragments with the same class and course, and ties the tab strip to the ViewPager in
 * both directions.
 */
package com.elnenix.ok99.ui.activity.study;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.institution.chat.CourseChaptersFragment_;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.etable.adapter.InnerPagerAdapter;
import com.elnenix.ok99.ui.view.etable.listener.OnTabSelectListener;
import java.util.ArrayList;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The chapters of one course of a class, in two tabs: chapters in progress (CourseChaptersFragment
 * with mType "0") and finished ones (mType "1").
 */
@EActivity(R.layout.activity_table_common)
public class CourseChaptersActivity extends BaseDrawerActivity {

    @Extra
    UserClass mUserClass;
    @Extra
    UserCourse mUserCourse;

    @ViewById(R.id.layout_st) SegmentTabLayout tabLayout;
    @ViewById(R.id.vp_tab_page) ViewPager tabPage;

    /**
     * The pages in tab order, handed to the adapter; nothing here clears it, so every run of
     * initViewData appends two more.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @AfterViews
    void initViewData() {
        // Without a course the fixed chapters title is shown instead of the course name.
        titleBar.setTitle(mUserCourse == null ? getString(R.string.course_chapters_title) : mUserCourse.getName());

        mFragments.add(CourseChaptersFragment_.builder()
                .mType("0")
                .mUserClass(mUserClass)
                .mUserCourse(mUserCourse)
                .build());
        mFragments.add(CourseChaptersFragment_.builder()
                .mType("1")
                .mUserClass(mUserClass)
                .mUserCourse(mUserCourse)
                .build());

        // Titles pair with mFragments by index.
        String[] mTitles = getResources().getStringArray(R.array.course_chapters);
        // With two fragments added above, the array is expected to hold two titles.
        tabLayout.setTabData(mTitles);
        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        tabPage.setAdapter(adapter);

        // Tab taps move the pager and page swipes move the tab, so both show the same index;
        // reselecting a tab does nothing.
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
    }
}
