/*
 * Screen with a segmented tab bar over a ViewPager that holds two student-adding fragments.
 * initViewData builds the fragments and feeds one title array to both the tab bar and the pager
 * adapter. It then links tab taps and page swipes in both directions, and the mFromClass extra
 * decides which page shows first.
 */
package com.elnenix.ok99.ui.activity.company;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.institution.chat.Student_AddNew_Company_Fragment_;
import com.elnenix.ok99.ui.activity.institution.chat.Student_Add_Company_Fragment_;
import com.elnenix.ok99.ui.activity.user.MatterTodoActivity;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.etable.adapter.InnerPagerAdapter;
import com.elnenix.ok99.ui.view.etable.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.student_add_company)
public class Student_Add_Company extends BaseDrawerActivity {
    @ViewById(R.id.layout_st)
    SegmentTabLayout tabLayout;
    @ViewById(R.id.vp_tab_page)
    ViewPager tabPage;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Simple class name of the calling screen. It stays null when the extra is absent, and then
     * the first page is kept.
     */
    @Extra String mFromClass;

    @AfterViews
    void initViewData(){
        titleBar.setTitle("添加学员");

        Fragment addNewFragment = Student_AddNew_Company_Fragment_.builder().build();
        Fragment addFragment = Student_Add_Company_Fragment_.builder().build();

        // The order here must match the title array: index 0 is the new-student fragment and index
        // 1 is the other one.
        mFragments.add(addNewFragment);
        mFragments.add(addFragment);

        // The same array labels the tabs and the adapter pages, so its length should equal the two
        // fragments added above.
        String[] stringArray = getResources().getStringArray(R.array.student_add_company);

        tabLayout.setTabData(stringArray);

        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(),mFragments,stringArray);
        tabPage.setAdapter(adapter);

        // Each listener moves the other widget, so tapping a tab pages the pager and swiping
        // selects the matching tab. Reselecting the current tab does nothing.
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

        //从待办事项进入时默认显示第二页
        if(TextUtils.equals(MatterTodoActivity.class.getSimpleName(),mFromClass))
            tabPage.setCurrentItem(1);
    }
}
