/*
 * Teacher home screen on the drawer activity; tapping the zhi_bo layout opens the live screen.
 */
package com.elnenix.ok99.ui.activity.teacher_activity;

import android.view.View;
import android.widget.LinearLayout;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

// 主页面
@EActivity(R.layout.main_teacher_activity)
public class Main_TeacherActivity extends BaseDrawerActivity {

    @ViewById(R.id.zhi_bo)
    public LinearLayout zhi_bo;

    /**
     * Bound to zhi_bo clicks; launches Live_Activity_ from this activity's context.
     */
    @Click(R.id.zhi_bo)
    void MainStudentClick(View v){
        Live_Activity_.intent(this).start();
    }

}
