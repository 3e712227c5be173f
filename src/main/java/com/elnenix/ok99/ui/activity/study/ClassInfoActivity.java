/*
 * Shows one class: its number, name, hours, fee, school, specialties and an intro with image tags
 * removed. It then chooses which action buttons to show from the class's pay, study type,
 * course-selection type, invoice and status codes. Data comes from the mUserClass extra and from a
 * UserClass_ read from the intent under "userClass_", so both must be present before initViewData
 * runs. Clicks go through onClick, either to other screens or to two POST requests that share the
 * load dialog and the user name read from AccountManager.
 */
package com.elnenix.ok99.ui.activity.study;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.AddStuClassRetryParams;
import com.elnenix.ok99.module.http.params.SendCheckGradesParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.invoice.ModifyEditInvoiceTcetemplateActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserClass_;
import com.elnenix.ok99.ui.bean.UserInfo;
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

@EActivity(R.layout.activity_class_info)
public class ClassInfoActivity extends BaseDrawerActivity {

    /**
     * Set from the intent extra before the views are bound. Every method in this class reads it
     * without a null check, so callers must pass it.
     */
    @Extra
    UserClass mUserClass;

  @ViewById(R.id.class_num_tv)TextView classNumTv;
    @ViewById(R.id.class_name_tv)TextView classNameTv;
    @ViewById(R.id.training_tv)TextView trainingTv;
    @ViewById(R.id.typenamelist_tv)TextView typenamelist_tv;
    @ViewById(R.id.intro_tv)TextView intro_tv;
    @ViewById(R.id.training_price)TextView trainingPrice;
    @ViewById(R.id.institutions_scholl_tv)TextView institutionsSchollTv;
    @ViewById(R.id.now_pay_tv)TextView nowPayTv;
    @ViewById(R.id.invoice_status_tv)TextView invoiceStatusTv;
    @ViewById(R.id.get_invoice_tv)TextView getInvoiceTv;
    @ViewById(R.id.grades_status_tv)TextView gradesStatusTv;
    @ViewById(R.id.submit_grades_tv)TextView submitGradesTv;
    @ViewById(R.id.operation_layout) View operationLayout;
    @ViewById(R.id.select_course_layout)LinearLayout selectCourseLayout;
    @ViewById(R.id.ask_que_layout)LinearLayout askQueLayout;
    @ViewById(R.id.pay_and_select_course_tv) TextView pay_and_select_course_tv;

    /**
     * Read from AccountManager in initViewData and sent as the first parameter of both POST
     * requests.
     */
    String userName;
    UserInfo userInfo;
    private List<UserType> mStudyTypes;
    /**
     * A second class object that is not injected but read from the intent under the key
     * "userClass_". It supplies the specialty list and the HTML intro.
     */
    UserClass_  mUserClass_ ;

    /**
     * Runs after the views are bound. It fills the text labels and sets the visibility of the pay,
     * course-selection and operation controls.
     */
    @AfterViews
    void initViewData(){
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();

        // The caller must put a UserClass_ under this key, because the specialty and intro lines
        // below dereference it.
        mUserClass_ =(UserClass_)getIntent().getSerializableExtra("userClass_");
        mStudyTypes = UserTypeModel.getInstance().getUserStudyTypeList(this);


        classNumTv.setText("班级编号:"+mUserClass.getClassNo());
        classNameTv.setText("培训学时:"+mUserClass.getClassName());
        trainingTv.setText("培训学时:"+String.valueOf(mUserClass.getTrainHours()));
        trainingPrice.setText("培训费用:"+String.valueOf(mUserClass.getFee()));
        institutionsSchollTv.setText("办学机构:"+mUserClass.getTrainName());
        typenamelist_tv.setText("专业:"+mUserClass_.getTypeNameList());
        String intro=mUserClass_.getIntro();
        // 去掉简介中的图片标签
        String regex = "<img\\s[^>]+/>";
        // Matches self-closing img tags that have at least one attribute, for example "<img
        // src=\"a.png\"/>". A tag that ends in ">" without the slash does not match and stays in
        // the text.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher=pattern.matcher(intro);
        // String.replace removes every identical copy of a match at once. The matcher keeps
        // scanning the original string, so a repeated tag that is already gone is replaced again
        // harmlessly.
        while (matcher.find()){
            intro=intro.replace(matcher.group(),"");
        }
        intro_tv.setText(Html.fromHtml(intro));
        // IsPay "1" and "2" produce the same layout. The pay button is hidden and the combined
        // button shows the card label unless study type is "2"; for study type "2", status "3"
        // shows the certificate label and any other status shows course selection. onClick repeats
        // this test so the label and the action match.
        if (TextUtils.equals("1", mUserClass.getIsPay())) {
            nowPayTv.setVisibility(View.GONE);
            pay_and_select_course_tv.setVisibility(View.VISIBLE);
            if (!TextUtils.equals("2",  mUserClass.getStudyType())) {
                pay_and_select_course_tv.setText(R.string.class_see_card);
            } else {
                if ("3".equals(mUserClass.getStatus())) {
                    pay_and_select_course_tv.setText(R.string.school_time_certificate);
                } else {
                    pay_and_select_course_tv.setText(R.string.choice_curriculum_study);
                }
            }
        } else if (TextUtils.equals("2",  mUserClass.getIsPay())) {
            nowPayTv.setVisibility(View.GONE);
            pay_and_select_course_tv.setVisibility(View.VISIBLE);
            if (!TextUtils.equals("2",  mUserClass.getStudyType())) {
                pay_and_select_course_tv.setText(R.string.class_see_card);
            } else {
                if ("3".equals(mUserClass.getStatus())) {
                    pay_and_select_course_tv.setText(R.string.school_time_certificate);
                } else {
                    pay_and_select_course_tv.setText(R.string.choice_curriculum_study);
                }
            }
        } else {
            // For an unpaid class, course selection replaces pay only when xkType is "2" and the
            // hours print as "0". Any other unpaid class shows the pay button and hides the whole
            // operation layout.
            if(TextUtils.equals("2", mUserClass.getXkType())&&"0".equals(""+mUserClass.getTrainHours())){
                pay_and_select_course_tv.setText(R.string.choice_curriculum_study);
                pay_and_select_course_tv.setVisibility(View.VISIBLE);
                nowPayTv.setVisibility(View.GONE);
                nowPayTv.setVisibility(View.GONE);
            }else{
            pay_and_select_course_tv.setVisibility(View.GONE);
            nowPayTv.setVisibility(View.VISIBLE);
            operationLayout.setVisibility(View.GONE);
            }
        }
        //是否已开票
        if (TextUtils.equals("2", mUserClass.getOpenStatus())) {
            // Open status "2" shows the issued text with the open time and "1" shows the applied
            // text. Both hide the get-invoice button; any other value shows it.
            invoiceStatusTv.setText(getString(R.string.open_status_pay_yes_format, mUserClass.getOpenTime()));
            getInvoiceTv.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", mUserClass.getOpenStatus())) {
            invoiceStatusTv.setText(getString(R.string.open_status_pay_apply));
            getInvoiceTv.setVisibility(View.GONE);
        } else {
            invoiceStatusTv.setText(getString(R.string.open_status_pay_no));
            getInvoiceTv.setVisibility(View.VISIBLE);
        }
        //是否提交成绩
        if (TextUtils.equals("0", mUserClass.getStatus()) || TextUtils.equals("2", mUserClass.getStatus())) {
            submitGradesTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals("2", mUserClass.getStatus())){
                gradesStatusTv.setText(mUserClass.getNoOkRemark());
            }
            submitGradesTv.setText(R.string.user_course_status);
        } else if (TextUtils.equals("1", mUserClass.getStatus())) {
            gradesStatusTv.setText(R.string.user_course_status1);
            submitGradesTv.setText("");
            submitGradesTv.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", mUserClass.getStatus())) {
            gradesStatusTv.setText(R.string.user_course_status3);
            submitGradesTv.setText("");
            submitGradesTv.setVisibility(View.GONE);
        } else if (TextUtils.equals("4", mUserClass.getStatus())) {
            gradesStatusTv.setText(R.string.user_course_status4);
            submitGradesTv.setText(R.string.user_course_status5);
            submitGradesTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A single handler for all six clickable views. The listeners attached in ClassInfoActivity_
     * call it with the tapped view.
     */
    @Click({R.id.ask_que_layout, R.id.now_pay_tv, R.id.select_course_layout, R.id.submit_grades_tv, R.id.get_invoice_tv, R.id.pay_and_select_course_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.now_pay_tv:
                PayInfoActivity_.intent(this).mUserClass(mUserClass).start();
                break;
            case R.id.submit_grades_tv:
                // Must match the status test in initViewData. For "0" or "2" it submits grades,
                // for "4" it applies again, and for any other status it does nothing.
                if (TextUtils.equals("0", mUserClass.getStatus()) || TextUtils.equals("2", mUserClass.getStatus())) {
                    requestSubmitGrades();
                } else if (TextUtils.equals("4", mUserClass.getStatus())) {
                    requestAddClassRetryClass();
                }
                break;
            case R.id.select_course_layout:
                CourseDetailListActivity_.intent(this).mUserClass(mUserClass).start();
                break;
            case R.id.ask_que_layout:
                QuestionAddActivity_.intent(this).mTrainId(String.valueOf(mUserClass.getTrainId())).mClassId(String.valueOf(mUserClass.getClassId())).start();
                break;
            case R.id.get_invoice_tv:
                // SignId takes getId() and ClassId takes getClassId(), both as strings, together
                // with a fixed invoiceType key.
                ModifyEditInvoiceTcetemplateActivity_.intent(this).SignId(String.valueOf(mUserClass.getId()))
                        .invoiceType("get__pay_invoice_pager").ClassId(""+mUserClass.getClassId()).start();
                break;
            case R.id.pay_and_select_course_tv:
                // Branches the same way as the label in initViewData. The PD extra is "1" when
                // study type is not "2" and "3" for study type "2" with status "3"; otherwise the
                // course list opens.
                if (!TextUtils.equals("2",  mUserClass.getStudyType())) {
                    HearLectureCardActivity_.intent(this).extra("PD","1").start();
                } else {
                    if ("3".equals(mUserClass.getStatus())) {
                        HearLectureCardActivity_.intent(this).extra("PD","3").start();
                    } else {
                        CourseDetailListActivity_.intent(this).mUserClass(mUserClass).start();
                    }
                }
                break;
        }
    }

    /**
     * Shows the load dialog, posts the user name and class id, and dismisses the dialog on either
     * outcome. On success it only shows the server message and the screen stays open.
     */
    void requestSubmitGrades() {
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_submit_now);
        SendCheckGradesParams httpParams = new SendCheckGradesParams();
        httpParams.setParams(userName, String.valueOf(mUserClass.getClassId()));
        HttpManager.getInstance().requestPost(this, httpParams, new OnHttpCallback<Object>() {


            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(response.msg);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    //再次申请
    void requestAddClassRetryClass() {
        // Follows the same flow as requestSubmitGrades, but on success it closes this screen after
        // the toast.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        AddStuClassRetryParams addStuClassRetryParams = new AddStuClassRetryParams();
        addStuClassRetryParams.setParams(userName, String.valueOf(mUserClass.getClassId()));
        HttpManager.getInstance().requestPost(this, addStuClassRetryParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(response.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

}
