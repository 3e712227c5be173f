/*
 * Evaluate_Detailed_Activity shows seven radio groups and, on submit, logs which button of the
 * first group is checked. The Evaluate_Detailed_Activity_ subclass binds its fields and the submit
 * click and copies the mCourseId extra.
 */
package com.elnenix.ok99.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elnenix.ok99.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity (R.layout.evaluate_detailed_activity)
public class Evaluate_Detailed_Activity extends BaseDrawerActivity {

    @Extra
    String mCourseId;

    @ViewById (R.id.RadioGroup1)
    RadioGroup sexRadioGroup;

    @ViewById (R.id.RadioGroup2)
    RadioGroup sexRadioGroup2;

    @ViewById (R.id.RadioGroup3)
    RadioGroup sexRadioGroup3;

    @ViewById (R.id.RadioGroup4)
    RadioGroup sexRadioGroup4;

    @ViewById (R.id.RadioGroup5)
    RadioGroup sexRadioGroup5;

    @ViewById (R.id.RadioGroup6)
    RadioGroup sexRadioGroup6;

    @ViewById (R.id.RadioGroup7)
    RadioGroup sexRadioGroup7;

    @Click (R.id.btn_submit)
    void Btn_Submit_Click (View view) {
        // A logged-out user gets no effect; isUserLogin is inherited, not defined here.
        if (isUserLogin()) {
            int i = 0;

            // Every child of the first group must be a RadioButton or the cast throws. The log is
            // 1-based, so checking the third button logs "i=3"; with none checked nothing is
            // logged.
            while (i < sexRadioGroup.getChildCount()) {
                RadioButton rb = (RadioButton) sexRadioGroup.getChildAt(i);

                if (rb.isChecked()) {
                    Log.v("demo", "i=" + (i + 1));
                }

                ++i;
            }
        }
    }
}
