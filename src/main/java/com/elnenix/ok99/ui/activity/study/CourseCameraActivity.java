/*
 * Shows two camera-watch pages for one class and course, in a segmented tab bar above a ViewPager.
 * Both pages are CameraWatchFragment_ instances that differ only in mType, "1" or "2", and their
 * order must match the titles in the watch_camera array. Tab taps move the pager and swipes move
 * the tab, which keeps the two in step.
 */
package com.elnenix.ok99.ui.activity.study;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.institution.chat.CameraWatchFragment_;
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

@EActivity(R.layout.activity_table_common)
public class CourseCameraActivity extends BaseDrawerActivity {

    @Extra
    UserClass mUserClass;
    @Extra
    UserCourse mUserCourse;

    @ViewById(R.id.layout_st) SegmentTabLayout tabLayout;
    @ViewById(R.id.vp_tab_page) ViewPager tabPage;

    /**
     * List order sets the page index: position 0 is type "1" and position 1 is type "2".
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @AfterViews
    void initViewData() {
        titleBar.setTitle(R.string.user_course_camera_title);

        Fragment f1 = CameraWatchFragment_.builder()
                .mType("1")
                .mUserClass(mUserClass)
                .mUserCourse(mUserCourse)
                .build();
        mFragments.add(f1);

        Fragment f2 = CameraWatchFragment_.builder()
                .mType("2")
                .mUserClass(mUserClass)
                .mUserCourse(mUserCourse)
                .build();
        mFragments.add(f2);

        // The tab bar and the adapter take the same array, so title n labels fragment n.
        String[] mTitles = getResources().getStringArray(R.array.watch_camera);

        tabLayout.setTabData(mTitles);

        //ViewPager
        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        tabPage.setAdapter(adapter);

        // Reselecting the current tab does nothing.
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
