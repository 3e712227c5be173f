/*
 * Lets the user pay the fee for one class, either online or by reporting a bank transfer.
 * initViewData takes the class id, name and fee from mUserClass or from the plain extras, then
 * loads the class details; setRadioGroup uses them to show a paused-payment notice or only the
 * pay-type buttons the class allows. onPayClick either hands an order request to PayAliModel2 or
 * PayWxModel2, or runs the bank chain: validate, compress the photo, upload it in the background,
 * then commitBankInfo. Online results come back asynchronously through the OnPayCallback methods,
 * so the activity is registered as that listener between onCreate and onDestroy.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.manager.interf.ui.OnPayCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.ClassGetParams;
import com.elnenix.ok99.module.http.params.GetStuClassOrderParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.params.StuClassBankPayParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ClassInfoBean;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.PayResult;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserClass_;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.model.PayAliModel2;
import com.elnenix.ok99.ui.model.PayWxModel2;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.CalendarUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pay_info)
public class PayInfoActivity extends BaseDrawerActivity implements OnPayCallback{

    @ViewById(R.id.ob_pay_info_class_name)
    OptionBar2 mObPayInfoClassName;
    /**
     * When this is passed, its values overwrite the ClassId, ClassName and Fee extras.
     * onClassClick also uses it to open the detail screen without a second request.
     */
    @Extra
    UserClass mUserClass;
    @ViewById(R.id.tv_pay_info_fee)
    TextView mTvPayInfoFee;
    @ViewById(R.id.ob_pay_way_select)
    OptionBar2 mObPayWaySelect;
    @ViewById(R.id.et_pay_info_remark)
    EditText mEtPayInfoRemark;
    @ViewById(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Read twice: once in onPayClick to check it is filled, and again in commitBankInfo to build
     * the request.
     */
    @ViewById(R.id.bank_account_et)
    EditText mBankAccountEt;
    /**
     * Filled only by the date picker, as a yyyy-MM-dd string; onPayClick refuses the bank
     * submission while it is empty.
     */
    @ViewById(R.id.pay_time)
    TextView mPayTime;
    @ViewById(R.id.remarks_et)
    EditText mRemarksEt;
    @ViewById(R.id.bank_text)
    WebView mBankText;
    @ViewById(R.id.layout_pay)
    View mLayoutPay;
    @ViewById(R.id.layout_bank)
    View mLayoutBank;
    @ViewById(R.id.layout_onsite)
    View mLayoutOnsite;
    @ViewById(R.id.pay_type_radiobutton1)
    RadioButton mPayTypeRadiobutton1;
    @ViewById(R.id.pay_type_radiobutton2)
    RadioButton mPayTypeRadiobutton2;
    @ViewById(R.id.pay_type_radiobutton3)
    RadioButton mPayTypeRadiobutton3;
    @ViewById(R.id.pay_type_radiogroup)
    RadioGroup mPayTypeRadiogroup;
    /**
     * Holds the local path of the chosen photo as text; onPayClick turns it into the File that is
     * compressed and uploaded.
     */
    @ViewById(R.id.bank_img_et)
    TextView mBankImgEt;
    @ViewById(R.id.onsite_pay_tv)
    WebView mOnsitePayTv;
    @ViewById(R.id.ll_pay_way)
    LinearLayout mLayoutPayWay;
    @ViewById(R.id.ll_pay_pause_reason)
    LinearLayout mLayoutPayWayReason;
    @ViewById(R.id.tv_pay_pause_reason)
    TextView tv_pay_pause_reason;

    /**
     * Kept as a string and sent with every class, order and bank request; if it is still empty
     * after initViewData, the screen closes.
     */
    @Extra
    String ClassId;
    @Extra
    String ClassName;
    @Extra
    String Fee;

    /**
     * Stays null until the details request succeeds; the listener uses it for the HTML remarks,
     * and onClassClick uses it to decide whether to refetch.
     */
    ClassInfoBean mClassInfoBean;
    @ViewById(R.id.mScrollView)
    ScrollView mScrollView;

    UserInfo userInfo;
    String userName;
    /**
     * Starts as the first entry of the pay-way list and is replaced by the picker. Its type "1" or
     * "2" picks the model used by onPayClick.
     */
    UserType mPayType;//支付方式
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, and removing in onDestroy before super, limits payment results to the
        // activity's lifetime.
        EApplication.getInstance().addUIListener(OnPayCallback.class, this);
    }

    @Override
    protected void onDestroy() {
        EApplication.getInstance().removeUIListener(OnPayCallback.class, this);
        super.onDestroy();
    }

    @AfterViews
    void initViewData() {
        // userName is the account sent with every request below.
        userInfo = AccountManager.getInstance().getUserInfo();
        userName = AccountManager.getInstance().getUserName();
        if (mUserClass != null) {
            // Concatenating with "" makes a string from whatever getClassId returns, e.g. 42
            // becomes "42"; the fee gets the same treatment for the formatted label.
            ClassId = "" + mUserClass.getClassId();
            ClassName = mUserClass.getClassName();
            Fee = "" + mUserClass.getFee();
        }
        // Without a class id nothing can be loaded or paid; the return stops the view setup after
        // finish.
        if (TextUtils.isEmpty(ClassId)) {
            finish();
            return;
        }

        mObPayInfoClassName.setSubText(ClassName);
        mTvPayInfoFee.setText(getString(R.string.pay_info_fee_money, Fee));

        // The default depends on the list order; get(0) needs the list to have at least one entry.
        mPayType = UserTypeModel.getInstance().getPayWayList(this).get(0);

        // The request is asynchronous, so the pay-type buttons stay as the layout defines them
        // until setRadioGroup runs.
        getClassInfo(ClassId);
        initWebView(mOnsitePayTv);
    }
    private void initWebView(WebView wv) {
        WebSettings settings = wv.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false); //不使用缓存

        // While a finger is down, the parent ScrollView is told not to intercept, so the WebView
        // scrolls its own content; on ACTION_UP the ScrollView may intercept again. Returning
        // false lets the WebView still handle each event.
        wv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 将此web view加到scrollview中，如果不这么做，无法上下滚动
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }


    //获取班级详情
    private void getClassInfo(String classiID) {
        // The loading dialog is dismissed in both callbacks. A null response or null data only
        // dismisses it and leaves the pay options unconfigured.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        ClassGetParams params = new ClassGetParams();
        params.setParams(classiID);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ClassInfoBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                if (response != null && response.data != null) {
                    setRadioGroup(response.data);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ClassInfoBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * 选择支付方式
     * @param mClassInfoBean
     */
    private void setRadioGroup(final ClassInfoBean mClassInfoBean) {
        // Stored for later clicks; the listener below reads the remark fields from the parameter
        // it captured.
        this.mClassInfoBean = mClassInfoBean;

        // A paused class hides every payment section and the pay-way row. The submit button
        // becomes a non-clickable orange label with the pause status, and the pause reason is
        // shown.
        if (mClassInfoBean != null && mClassInfoBean.IsPausePay) {
            mLayoutPayWay.setVisibility(View.GONE);
            mLayoutPay.setVisibility(View.GONE);
            mLayoutBank.setVisibility(View.GONE);
            mLayoutOnsite.setVisibility(View.GONE);

            mBtnSubmit.setVisibility(View.VISIBLE);
            mBtnSubmit.setText(getString(R.string.pay_status_pay_pause));
            mBtnSubmit.setBackgroundResource(R.drawable.selector_bg_btn_orange_submit);
            mBtnSubmit.setClickable(false);

            mLayoutPayWayReason.setVisibility(View.VISIBLE);
            tv_pay_pause_reason.setText(mClassInfoBean.PausePayRemark);
        } else {
            // All three buttons start hidden; the PayType loop below reveals only the listed ones.
            // The listener is attached before that loop, so the first setChecked already fires it
            // and shows the matching section.
            mPayTypeRadiobutton1.setVisibility(View.GONE);
            mPayTypeRadiobutton2.setVisibility(View.GONE);
            mPayTypeRadiobutton3.setVisibility(View.GONE);

            mPayTypeRadiogroup
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup arg0, int paramInt) {
                            // Button 1 shows the online section with a "go to pay" label. Button 2
                            // shows the bank section, its HTML instructions and a "confirm submit"
                            // label. Button 3 shows the on-site instructions and hides submit,
                            // since nothing is sent for that choice.
                            switch (paramInt) {
                                case R.id.pay_type_radiobutton1:
                                    mLayoutBank.setVisibility(View.GONE);
                                    mLayoutPay.setVisibility(View.VISIBLE);
                                    mLayoutOnsite.setVisibility(View.GONE);
                                    mBtnSubmit.setVisibility(View.VISIBLE);
                                    mBtnSubmit.setText("前往支付");
                                    break;
                                case R.id.pay_type_radiobutton2:
                                    mLayoutBank.setVisibility(View.VISIBLE);
                                    mLayoutPay.setVisibility(View.GONE);
                                    mLayoutOnsite.setVisibility(View.GONE);
                                    // Called on each selection of button 2, which sets the
                                    // settings again and replaces the earlier touch listener.
                                    initWebView(mBankText);
                                    // The remark is loaded as an HTML string with no base URL and
                                    // no history URL.
                                    mBankText.loadDataWithBaseURL(null, mClassInfoBean.PayBankRemark+"", "text/html", "UTF-8", null);
                                    mBtnSubmit.setVisibility(View.VISIBLE);
                                    mBtnSubmit.setText("确定提交");
                                    break;
                                case R.id.pay_type_radiobutton3:
                                    mLayoutBank.setVisibility(View.GONE);
                                    mLayoutPay.setVisibility(View.GONE);
                                    mLayoutOnsite.setVisibility(View.VISIBLE);
                                    mBtnSubmit.setVisibility(View.GONE);
                                    mOnsitePayTv.loadDataWithBaseURL(null, mClassInfoBean.PaySceneRemark+"", "text/html", "UTF-8", null);
                                    break;
                            }
                        }
                    });
        }
        // PayType is a comma list of codes. For "2,1", buttons 2 and 1 become visible and only
        // button 2 is checked, because only index 0 is checked. Tokens are compared untrimmed, so
        // in "1, 2" the token " 2" matches nothing. An empty list returns with every button still
        // hidden.
        String payType = mClassInfoBean.PayType;
        if (TextUtils.isEmpty(payType)) return;
        String[] split = payType.split(",");
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            if (s.equals("1")) {
                mPayTypeRadiobutton1.setVisibility(View.VISIBLE);
            } else if (s.equals("2")) {
                mPayTypeRadiobutton2.setVisibility(View.VISIBLE);
            } else if (s.equals("3")) {
                mPayTypeRadiobutton3.setVisibility(View.VISIBLE);
            }
            if (i == 0) {
                if (s.equals("1")) {
                    mPayTypeRadiobutton1.setChecked(true);
                } else if (s.equals("2")) {
                    mPayTypeRadiobutton2.setChecked(true);
                } else if (s.equals("3")) {
                    mPayTypeRadiobutton3.setChecked(true);
                }
            }
        }

    }


    /**
     * Position 0 opens the camera and 1 opens the gallery; other positions only close the dialog.
     * Both paths report to the shared callback.
     */
    @Click(R.id.btn_user_info_avatar)
    void onChoiceAvatarClick(View v) {
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.cancel();
                FunctionConfig config = FaultFunctionConfig.buildFaultConfig();
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(config, callback);
                        break;
                    case 1:
                        GallerFinalManager.getInstance().openGallerySingle(config, callback);
                        break;
                }
            }
        });
    }

    /**
     * Forwards the gallery library's success and failure results to the two methods below.
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            onCaptureSuccess(reqeustCode, resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            onCaptureFail(requestCode, errorMsg);
        }
    };

    /**
     * Only the first photo is used; its path is shown in mBankImgEt, which onPayClick reads as the
     * file to upload.
     */
    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            PhotoInfo photoInfo = resultList.get(0);
            mBankImgEt.setText(photoInfo.getPhotoPath());
        }
    }

    /**
     * Shows the error message supplied by the gallery library.
     */
    public void onCaptureFail(int reqeustCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }


    /**
     * Despite the view id, this click sets the bank payment time.
     */
    @Click(R.id.layout_user_birthday)
    void onUserBirthdayClick(View v) {
        showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker months are zero-based, so month index 0 becomes 1 before formatting.
                String time = appendDate(i, i1 + 1, i2);
                mPayTime.setText(time);
            }
        });
    }

    /**
     * The dialog opens on the year, month and day that CalendarUtils reports for the current
     * calendar.
     */
    void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener) {
        Calendar calendar = CalendarUtils.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(this, onDateSetListener,
                CalendarUtils.getYear(calendar),
                CalendarUtils.getMonth(calendar),
                CalendarUtils.getDay(calendar));
        dpd.show();
    }

    /**
     * Pads the month and day to two digits but leaves the year as is; month 3 and day 7 give
     * "-03-07" after the year.
     */
    private String appendDate(int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        if (monthOfYear >= 10) {
            sb.append(monthOfYear);
        } else {
            sb.append("0").append(monthOfYear);
        }
        sb.append("-");
        if (dayOfMonth >= 10) {
            sb.append(dayOfMonth);
        } else {
            sb.append("0").append(dayOfMonth);
        }
        return sb.toString();
    }

    @Click(R.id.layout_class_name)
    void onClassClick(View v) {
        // A class passed in is shown with the details loaded for this screen; otherwise the class
        // is fetched by ClassId and wrapped in a new UserClass.
        if (mUserClass != null && mClassInfoBean != null) {
            // The generated builder sends two things: the details wrapped as UserClass_ under the
            // "userClass_" key, and the original UserClass through its own extra.
            ClassInfoActivity_.intent(this).extra("userClass_", new UserClass_(mClassInfoBean))
                    .mUserClass(mUserClass).start();
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        ClassGetParams params = new ClassGetParams();
        params.setParams(ClassId);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ClassInfoBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ClassInfoBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // A response without data only closes the dialog; with data, a new UserClass is
                // built from the details because no UserClass was passed in.
                ClassInfoBean data = response.data;
                if (data != null) {
                    UserClass uc = new UserClass(data);

                    ClassInfoActivity_.intent(PayInfoActivity.this).extra("userClass_", new UserClass_(data))
                            .mUserClass(uc).start();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ClassInfoBean> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Picking here changes only mPayType and the row label; it does not change which radio button
     * is checked.
     */
    @Click(R.id.ll_pay_way)
    void showPayWayDialog() {
        List<UserType> list = UserTypeModel.getInstance().getPayWayList(this);
        AppDialogControl
                .getInstance()
                .showPickerDialog(
                        this,
                        list,
                        new BottomPickerDialog.OnCommitListener<UserType>() {
                            @Override
                            public void onCommit(UserType type) {
                                mPayType = type;
                                mObPayWaySelect.setSubText(type.getDesc());
                            }
                        });
    }

    /**
     * Only buttons 1 and 2 lead anywhere; with button 3 checked the submit button is hidden and
     * this method does nothing.
     */
    @Click(R.id.btn_submit)
    void onPayClick(View v) {
        if (mPayTypeRadiobutton1.isChecked()) {
            GetStuClassOrderParams params = new GetStuClassOrderParams();
            params.setParams(userName, ClassId, mPayType.getType());
            // Type "1" goes to PayAliModel2 and "2" to PayWxModel2; any other type does nothing.
            // Each model requests pay parameters only after its register call returns true. The
            // outcome arrives later in onAliPayResult or onWxPayResult.
            if (TextUtils.equals("1", mPayType.getType())) {
                if (PayAliModel2.getInstance().registerAppToAli(this)) {
                    PayAliModel2.getInstance().requestPayParam(params);
                }
            } else if (TextUtils.equals("2", mPayType.getType())) {
                if (PayWxModel2.getInstance().registerAppToWX(this)) {
                    PayWxModel2.getInstance().requestPayParam(params);
                }

            }
        } else if (mPayTypeRadiobutton2.isChecked()) {
            String bankAccount = mBankAccountEt.getText().toString().trim();
            String payTime = mPayTime.getText().toString().trim();
            String imgPath = mBankImgEt.getText().toString().trim();


            // The checks run in this order: photo, then account, then time; the first missing one
            // shows a toast and stops the submission. Remarks are optional.
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils.showLong(R.string.user_info_select_photo);
                return;
            }
            if (TextUtils.isEmpty(bankAccount)) {
                ToastUtils.showLong("请填写账户名称");
                return;
            }
            if (TextUtils.isEmpty(payTime)) {
                ToastUtils.showLong("请填写缴费时间");
                return;
            }

            // The dialog stays open through compression, upload and commit; each handled failure
            // below dismisses it, and so does the commit response.
            LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_upload);
            handlePhotoToUpload(new File(imgPath));
        }
    }


    /**
     * ImageModel compresses the photo with Luban. On success the compressed file goes to
     * uploadAvatar; on failure the dialog closes without a message.
     */
    void handlePhotoToUpload(File file) {
        ImageModel model = new ImageModel();
        model.compressImageWithLuban300KB(this, file, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadAvatar(file);
            }

            @Override
            public void onError(Throwable e) {
                LoadDialogControl.getInstance().dismissDialog();
            }
        });
    }

    @Background
    void uploadAvatar(File file) {
        ImageModel model = new ImageModel();
        String fileBase64 = model.getFileBase64(file);

        ImgUploadParams params = new ImgUploadParams();
        params.setParams(userName, "6", fileBase64);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ImageUpload>() {
            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> response) {
                // The server path of the stored image is passed on to commitBankInfo. A reply with
                // no data closes the dialog and shows the server's message.
                if (response.data != null) {
                    String filepath = response.data.getFilepath();
                    commitBankInfo(filepath);


                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                    ToastUtils.showLong(response.msg);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImageUpload> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });


    }

    /**
     * The form is read again at commit time, so edits made during the upload are what gets sent,
     * together with the uploaded image path. Success closes the screen; an error only closes the
     * dialog.
     */
    void commitBankInfo(String picPath) {
        StuClassBankPayParams params = new StuClassBankPayParams();
        String bankAccount = mBankAccountEt.getText().toString().trim();
        String payTime = mPayTime.getText().toString().trim();
        String remarks = mRemarksEt.getText().toString().trim();
        params.setParams(userName, ClassId, bankAccount, payTime, picPath, remarks);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong("银行转账提交成功");
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * The SDK result codes are handled this way: 0 is success and closes the screen, -2 is a user
     * cancel, -1 is a failure, and any other code is reported as still being confirmed.
     */
    @Override
    public void onWxPayResult(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case 0:
                ToastUtils.showLong("微信支付成功");
                finish();
                break;
            case -2:
                ToastUtils.showLong("微信支付已取消");
                break;
            case -1:
                ToastUtils.showLong("微信支付失败");
                break;
            default:
                ToastUtils.showLong("微信支付结果确认中");
                break;
        }
    }

    /**
     * Only "9000" closes the screen. "8000" is reported as pending and "6001" as cancelled; any
     * other status, including null, counts as failure.
     */
    @Override
    public void onAliPayResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            // 判断resultStatus 为9000则代表支付成功
            Toast.makeText(getApplicationContext(), "支付宝支付成功", Toast.LENGTH_LONG).show();
            finish();
        } else if(TextUtils.equals(resultStatus, "8000")) {
            ToastUtils.showLong("支付宝支付结果确认中");
        } else if(TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showLong("支付宝支付已取消");
        } else {
            ToastUtils.showLong("支付宝支付失败");
        }
    }

}
