/*
 * Shows the details of one selectable class, passed in as intent extras, and lets the user sign up
 * for it with one POST request. After the views are bound, initViewData fills the labels from the
 * UserSelectClass and UserClass extras. It maps the class's isFace value to a study-type
 * description from UserTypeModel, and renders the intro as HTML with self-closing img tags
 * removed. onSubmitClick sends the current user name and class id as AddStuClassParams and keeps a
 * loading dialog up until the reply arrives. On success it shows the server message and closes the
 * screen.
 */
package com.elnenix.ok99.ui.activity.study;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuClassParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserSelectClass;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_select_class_info)
public class MySelectClassInfoActivity extends BaseDrawerActivity {

    /**
     * Required extra: when it is null, initViewData finishes the screen before reading any other
     * field.
     */
    @Extra
    UserSelectClass mUserSelectClass;
    /**
     * Supplies the major list and the intro HTML that initViewData shows.
     */
    @Extra
    UserClass mUserClass;

    @ViewById(R.id.class_num_tv)
    TextView mClassNumTv;
    @ViewById(R.id.class_name_tv)
    TextView mClassNameTv;
    @ViewById(R.id.training_tv)
    TextView mTrainingTv;
    @ViewById(R.id.training_price)
    TextView mTrainingPrice;
    @ViewById(R.id.sign_up_num_tv)
    TextView mSignUpNumTv;
    @ViewById(R.id.institutions_scholl_tv)
    TextView mInstitutionsSchollTv;
    @ViewById(R.id.study_type_tv)
    TextView mStudyTypeTv;
    @ViewById(R.id.time_tv)
    TextView mStudyTime;
    @ViewById(R.id.intro_tv)
    TextView intro_tv;
    @ViewById(R.id.typenamelist_tv)
    TextView typenamelist_tv;

    @ViewById(R.id.submit_bt)
    TextView submit_bt;

    /**
     * Study-type entries, reloaded on each initViewData call; each entry's type string is compared
     * with the class's isFace value.
     */
    private List<UserType> mStudyTypes;

    /**
     * Runs once the views are bound; finish() followed by return stops here when the select-class
     * extra is absent.
     */
    @AfterViews
    void initViewData() {
        if (null == mUserSelectClass) {
            finish();
            return;
        }
        // For user type 4 the sign-up button is made INVISIBLE, so it keeps its layout space but
        // cannot be tapped.
        if (AccountManager.getInstance().getUserType() == 4) {
            submit_bt.setVisibility(View.INVISIBLE);
        }
        mStudyTypes = UserTypeModel.getInstance().getUserStudyTypeList(this);
        mClassNumTv.setText("班级编号:" + mUserSelectClass.getClassNo());
        mClassNameTv.setText(mUserSelectClass.getClassName());
        mTrainingTv.setText("培训学时:" + String.valueOf(mUserSelectClass.getTrainHours()));
        mTrainingPrice.setText("费用:" + String.valueOf(mUserSelectClass.getFee()));
        mSignUpNumTv.setText(String.valueOf(mUserSelectClass.getSignCount()));
        mInstitutionsSchollTv.setText("办学机构:" + mUserSelectClass.getTrainName());
        typenamelist_tv.setText("专业:" + mUserClass.getTypeNameList());

        // Every entry is checked and the loop never breaks, so if several types match, the last
        // match's description wins; with no match the text stays as the layout set it.
        for (UserType ma : mStudyTypes) {
            if (TextUtils.equals(ma.getType(), String.valueOf(mUserSelectClass.getIsFace()))) {
                mStudyTypeTv.setText(ma.getDesc());
            }
        }
        // strip <img .../> tags before rendering the intro as HTML
        String intro = mUserClass.getIntro();
        // Matches "<img", whitespace, then any characters except '>' and a closing "/>". For
        // example, "a<img src=x />b" becomes "ab", while a tag ending in a bare ">" is not matched
        // and stays.
        Pattern p = Pattern.compile("<img\\s[^>]+/>");
        Matcher m = p.matcher(intro);
        // Each found tag is removed from intro with String.replace; the matcher keeps scanning the
        // unmodified string, so repeated tags are simply replaced again with no effect.
        while (m.find()) {
            intro = intro.replace(m.group(), "");
        }
        intro_tv.setText(Html.fromHtml(intro));
        mStudyTime.setText(mUserSelectClass.getSignEndTime());
    }

    @Click(R.id.submit_bt)
    void onSubmitClick(View view) {
        // Shown before the request; both callbacks below dismiss it.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        AddStuClassParams params = new AddStuClassParams();
        params.setParams(AccountManager.getInstance().getUserName(), String.valueOf(mUserSelectClass.getClassId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // The server's message is shown as a long toast, then the screen closes.
                ToastUtils.showLong(response.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                // On error the dialog is dismissed and the screen stays open; false is the value
                // handed back to HttpManager.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
}
