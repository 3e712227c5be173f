/*
 * Collects a new student's account, identity, contact and study details plus a photo, checks them,
 * then submits them as a chain: the photo is compressed, uploaded as Base64, and the server path
 * that comes back is sent with the form fields to add the student. Picker choices for sex, region,
 * degree, title and study type are stored as type codes the moment they are chosen, while text
 * inputs are read only at submit time. onResume reloads the picker option lists, so they stay null
 * until the fragment first resumes. The load dialog shown at submit is dismissed on each failure
 * callback and on success, and a successful add closes the host activity.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.company.Company_Student_Add_Params;
import com.elnenix.ok99.module.http.params.company.ImgUpload_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.company.Add_New_Company_;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.institution.TeamGroupListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 添加学员
 */
@EFragment(R.layout.fragment_company_add_new)
public class Student_AddNew_Company_Fragment extends BaseInnerFragment {

    @ViewById(R.id.ob_user_sex)
    OptionBar2 mObUserSex;

    @ViewById(R.id.ob_user_education)
    OptionBar2 mObUserDegree;

    @ViewById(R.id.ob_user_title)
    OptionBar2 mObUserTitle;

    @ViewById(R.id.ob_user_address)
    OptionBar2 ob_user_address;

    /**
     * Study-type picker row; its selection also decides whether linear_certificate is shown.
     */
    @ViewById(R.id.tv_cernamelist)
    OptionBar2 tv_cernamelist;

    /**
     * Row that opens Add_New_Company_; it is hidden when a study type of "2" is chosen and shown
     * for any other choice.
     */
    @ViewById(R.id.linear_certificate)
    LinearLayout linear_certificate;
    @ViewById(R.id.tv_user_avatar_name)
    TextView mViewAvatarName;

    @ViewById(R.id.iv_account_avatar)
    ImageView mViewAvatar;

    /**
     * Photo picked by camera or gallery; it stays null until onCaptureSuccess receives a non-empty
     * result, and submit refuses to go on while it is null.
     */
    private PhotoInfo mPhotoInfo;
    /**
     * Picker option lists, refreshed from UserTypeModel in each onResume and read by the matching
     * click handlers.
     */
    private List<UserType> mIdTypes, mUserDegreeTypes, mUserTitleTypes, mCername;


    @ViewById(R.id.cet_stuname)
    ClearEditText cet_stuname;
    @ViewById(R.id.cet_stupwd)

    ClearEditText cet_stupwd;
    @ViewById(R.id.cet_realname)
    ClearEditText cet_realname;
    @ViewById(R.id.cet_idcode)
    ClearEditText cet_idcode;
    @ViewById(R.id.cet_mobile)
    ClearEditText cet_mobile;
    @ViewById(R.id.cet_email)
    ClearEditText cet_email;
    @ViewById(R.id.cet_qq)
    ClearEditText cet_qq;
    @ViewById(R.id.cet_position)
    ClearEditText cet_position;

    /**
     * Values sent with the add request. Sex, address, education, title and cernamelist hold type
     * codes set by the pickers and keep the last choice, while the others are overwritten from the
     * text inputs on each submit.
     */
    String stuname;
    String stupwd;
    String Sex;
    String realname;
    String idcode;
    String address;
    String mobile;
    String email;
    String qq;
    String education;
    String title;
    String position;
    String cernamelist;//学习类型

    /**
     * Reloading here means the lists reflect UserTypeModel again each time the fragment comes back
     * into view, not just on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        mUserDegreeTypes = UserTypeModel.getInstance().getUserDegreeTypeList(getActivity());
        mUserTitleTypes = UserTypeModel.getInstance().getUserTitleTypeList(getActivity());
        mIdTypes = UserTypeModel.getInstance().getUserRegionTypeList(getActivity());
        mCername = UserTypeModel.getInstance().getCername_List(getActivity());

    }
    @Click(R.id.tv_cernamelist)
    void onCernameClick(View view) {
        // Stores the chosen type code for submission and shows its description on the row.
        AppDialogControl.getInstance().showPickerDialog(getActivity(), mCername, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType bean) {
                cernamelist = bean.getType();
                // Example: choosing a type of "2" hides the certificate row; choosing any other
                // type, including a later change away from "2", shows it again.
                if ("2".equals(bean.getType())) {
                    linear_certificate.setVisibility(View.GONE);
                }else{
                    linear_certificate.setVisibility(View.VISIBLE);
                }
                tv_cernamelist.setSubText(bean.getDesc());
            }
        });
    }
    @Click(R.id.ob_user_address)
    void onAdderssClick(View view) {
        AppDialogControl.getInstance().showPickerDialog(getActivity(), mIdTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType item) {
                address = item.getType();
                ob_user_address.setSubText(item.getDesc());
            }
        });
    }

    @Click(R.id.ob_user_sex)
    void onUserSexClick(View view) {
        // Unlike the other pickers, the sex options are fetched on each tap instead of in
        // onResume.
        List<UserType> userSexTypes = UserTypeModel.getInstance().getUserSexList(getActivity());
        AppDialogControl.getInstance().showPickerDialog(getActivity(), userSexTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType item) {
                Sex = item.getType();
                mObUserSex.setSubText(item.getDesc());
            }
        });
    }

    @Click(R.id.ob_user_education)
    void onUserDegreeClick(View view) {
        AppDialogControl.getInstance().showPickerDialog(getActivity(), mUserDegreeTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType item) {
                education = item.getType();
                mObUserDegree.setSubText(item.getDesc());
            }
        });
    }

    @Click(R.id.ob_user_title)
    void onUserTitleClick(View view) {
        AppDialogControl.getInstance().showPickerDialog(getActivity(), mUserTitleTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType item) {
                title = item.getType();
                mObUserTitle.setSubText(item.getDesc());
            }
        });
    }

    @Click(R.id.linear_certificate)
    void onLinear_certificate(View view) {
        // Opens Add_New_Company_ as a separate activity; nothing from it is read back into this
        // form.
        Add_New_Company_.intent(getActivity()).start();
    }

    @Click(R.id.btn_submit)
    void onBtn_Submit(View view) {
        // The photo is checked first, before any text is read, so a missing photo is reported even
        // when every field is filled.
        if (mPhotoInfo == null) {
            ToastUtils.showLong(R.string.user_info_select_photo);
            return;
        }

        // Text inputs are copied into fields because getGroupIDList reads these fields later,
        // after the asynchronous compress and upload steps have finished.
        stuname = cet_stuname.getText().toString();
        stupwd = cet_stupwd.getText().toString();
        realname = cet_realname.getText().toString();
        idcode = cet_idcode.getText().toString();
        mobile = cet_mobile.getText().toString();
        email = cet_email.getText().toString();
        qq = cet_qq.getText().toString();
        position = cet_position.getText().toString();


        // Checks run in form order and stop at the first missing value with a toast, so only one
        // problem is reported per tap; TextUtils.isEmpty treats both null (picker never used) and
        // zero-length text as missing.
        if (TextUtils.isEmpty(stuname)) {
            ToastUtils.showShort("学员名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(stupwd)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(Sex)) {
            ToastUtils.showShort("性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showShort("真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idcode)) {
            ToastUtils.showShort("身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("所属地不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("电子邮箱不能为空");
            return;
        }
        if (TextUtils.isEmpty(qq)) {
            ToastUtils.showShort("QQ不能为空");
            return;
        }
        if (TextUtils.isEmpty(education)) {
            ToastUtils.showShort("学历不能为空");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("职称不能为空");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showShort("职务不能为空");
            return;
        }

        if (TextUtils.isEmpty(cernamelist)) {
            ToastUtils.showShort("学习类型不能为空");
            return;
        }

        // The dialog stays up across compress, upload and add; the terminal callbacks of that
        // chain dismiss it.
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_upload);
        handlePhotoToUpload(new File(mPhotoInfo.getPhotoPath()));
    }

    /**
     * Last step of the chain: posts the student with filePath, the server path returned by the
     * photo upload, so it is only reached after an upload that returned data.
     */
    private void getGroupIDList(String filePath) {
        Company_Student_Add_Params params = new Company_Student_Add_Params();
        // Arguments are positional and not in form order, so any change has to keep them aligned
        // with Company_Student_Add_Params.setParams.
        params.setParams(AccountManager.getInstance().getUserName(), stuname, stupwd, Sex, idcode, email, mobile, realname, qq, address, cernamelist, filePath, education, title, position, "");
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<TeamGroupListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TeamGroupListBean>> response) {
                // On success the host activity is finished, which closes this form; the response
                // list is not read.
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong("添加成功");
                getActivity().finish();
            }

            @Override
            public boolean onError(BaseDataResponse<List<TeamGroupListBean>> response) {
                // Only dismisses the dialog; the entered values remain, so the user can submit
                // again.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });

    }

    /**
     * 处理头像，需要先压缩
     */
    void handlePhotoToUpload(File file) {
        // Compression runs before upload: on success it passes the compressed file to
        // uploadAvatar, and on error it ends the chain with a toast.
        new ImageModel().compressImageWithLuban100KB(getActivity(), file, new OnCompressListener() {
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
                ToastUtils.showLong("图片压缩失败");
            }
        });
    }

    /**
     * 异步上传图片
     *
     * @param file
     */

    @Background
    void uploadAvatar(File file) {
        //将文件转换为Base64字符串后上传
        String encodedImage = new ImageModel().getFileBase64(file);
        // Runs off the main thread through the background override in the subclass; the Base64
        // string is sent with the account user name and the constant "2".
        ImgUpload_CompanyParams params = new ImgUpload_CompanyParams();
        final String username = AccountManager.getInstance().getUserName();
        params.setParams(username, "2", encodedImage);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<ImageUpload>() {
            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> response) {

                // A success response without data is handled as a failure: the server message is
                // shown and the add request is never sent.
                if (response.data != null) {
                    String filepath = response.data.getFilepath();//上传后的文件路径
                    getGroupIDList(filepath);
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


    @Click(R.id.layout_user_choice_avatar)
    void onChoiceAvatarClick(View view) {
        UseDialogControl.getInstance().showSelectAvatarDialog(getActivity(), new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.cancel();
                FunctionConfig config = FaultFunctionConfig.buildFaultConfig();
                // Position 0 opens the camera and 1 the single-image gallery, both reporting to
                // callback; any other position only closes the dialog.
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
     * Passes GalleryFinal results on to onCaptureSuccess and onCaptureFail with the arguments
     * unchanged.
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            onCaptureSuccess(requestCode, resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            onCaptureFail(requestCode, errorMsg);
        }
    };

    public void onCaptureSuccess(int requestCode, List<PhotoInfo> resultList) {
        // A null or empty result leaves any earlier photo in place; when several photos arrive,
        // only the first is used.
        if (resultList == null || resultList.size() <= 0) {
            return;
        }
        mPhotoInfo = resultList.get(0);
        // Shows the chosen file's path as text and previews the image, with image_bg_default as
        // the placeholder.
        mViewAvatarName.setText(mPhotoInfo.getPhotoPath());
        File file = new File(mPhotoInfo.getPhotoPath());
        ImageLoaderManager.getInstance().displayImage(getActivity(), mViewAvatar, file, R.drawable.image_bg_default);
    }

    public void onCaptureFail(int requestCode, String errorMsg) {
        // Shows the picker's error text as a long toast; mPhotoInfo is left as it was.
        ToastUtils.showLong(errorMsg);
    }

}
