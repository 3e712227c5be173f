/*
 * Collects an unbind request from a form of account, ID number, real name, phone and remarks plus
 * one photo, and submits it in two requests. Here the photo can only come from the camera;
 * choosing the gallery row shows a notice instead. On submit the fields are checked in order, and
 * the photo is compressed, Base64-encoded and uploaded in the background. The returned path is
 * then sent with the re-read fields in the unbind request, and success of that request closes the
 * host activity. The flow matches User_Unbind_QYWX_Fragment except for the layout, the disabled
 * gallery and the first unbind parameter.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.params.Wx_User_UnbindParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.Recommend_Bean;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * <pre>
 *     desc   :微信解绑申请
 * </pre>
 */
@EFragment(R.layout.fragment_user_unbind)
public class User_Unbind_WX_Fragment extends BaseInnerFragment {

    /**
     * These views are bound by the subclass when the view is created and reset to null in
     * onDestroyView, which the null checks in uploadAvatar and Wx_User_Unbind rely on.
     */
    @ViewById(R.id.cet_realname)
    ClearEditText cet_realiname;
    @ViewById(R.id.cet_idcode)
    ClearEditText cet_idcode;
    @ViewById(R.id.cet_username)
    ClearEditText cet_username;
    @ViewById(R.id.edit_number)
    ClearEditText cet_number;
    @ViewById(R.id.edit_remarks)
    ClearEditText cet_remarks;
    /**
     * 显示用户头像View
     */
    @ViewById(R.id.iv_account_avatar)
    ImageView mViewAvatar;

    /**
     * Set only by a successful camera capture; it stays null until then, and submit refuses to
     * proceed while it is null.
     */
    private PhotoInfo mPhotoInfo;

    /**
     * A single instance serves the camera opener and routes its success or failure to
     * onCaptureSuccess or onCaptureFail.
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photoInfos) {
            onCaptureSuccess(requestCode, photoInfos);
        }

        @Override
        public void onHanlderFailure(int errorCode, String errorMsg) {
            onCaptureFail(errorCode, errorMsg);
        }
    };

    @AfterViews
    void initViewData() {
    }

    /**
     * 提交
     */
    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {

        // The values are read before any check, and the checks stop at the first empty one in the
        // order account, ID number, real name, phone, remarks.
        String stringIdCode = cet_idcode.getText().toString();
        String stringRealName = cet_realiname.getText().toString();
        String stringUserName = cet_username.getText().toString();
        String stringNumber = cet_number.getText().toString();
        String stringRemarks = cet_remarks.getText().toString();
        if (TextUtils.isEmpty(stringUserName)) {
            ToastUtils.showShort("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(stringIdCode)) {
            ToastUtils.showShort("身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(stringRealName)) {
            ToastUtils.showShort("学真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(stringNumber)) {
            ToastUtils.showShort("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(stringRemarks)) {
            ToastUtils.showShort("备注原因不能为空");
            return;
        }
        // With every field filled but no captured photo, this is where submit stops, with a long
        // toast and no request.
        if (mPhotoInfo == null) {
            ToastUtils.showLong(R.string.user_info_select_photo);
            return;
        }
        // The loading dialog opens before compression starts. A compression error or the upload
        // callbacks in uploadAvatar dismiss it.
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_upload);
        // Uses the path of the stored pick, so the most recent capture is the one sent.
        File fileToUpload = new File(mPhotoInfo.getPhotoPath());
        handlePhotoToUpload(fileToUpload);
    }

    /**
     * 选择图片操作
     */
    @Click(R.id.iv_account_avatar)
    void onChoiceAvatarClick(View view) {
        // Row 0 launches the camera; row 1 only shows a notice, and any other row does nothing
        // beyond closing the menu.
        UseDialogControl.getInstance().showSelectAvatarDialog(getActivity(),
                new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(BaseDialog parent, AdapterView<?> view,
                                                View convertView, int position, long id) {
                        // The menu closes before either branch runs.
                        parent.cancel();
                        FunctionConfig fc = FaultFunctionConfig.buildFaultConfig();
                        switch (position) {
                            case 0: {
                                GallerFinalManager.getInstance().openCamera(fc, callback);
                                break;
                            }
                            case 1: {
                                // The gallery is not opened, so a photo can come only from the
                                // camera branch.
                                Toast toast = Toast.makeText(getActivity(), "相册功能暂时停用，请使用拍照功能", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * The subclass runs this body on a worker thread, so the caller in handlePhotoToUpload returns
     * immediately.
     */
    @Background
    void uploadAvatar(File file) {
        // Encoding happens first, so the work is done even if the view check below then returns
        // without a request.
        String base64File = new ImageModel().getFileBase64(file);
        // A single read of the field guards against it being cleared between the null check and
        // the getText call.
        ClearEditText username = cet_username;
        if (username == null) {
            return;
        }
        ImgUploadParams uploadParams = new ImgUploadParams();
        // The upload carries the account text, the fixed "8" and the Base64 image.
        uploadParams.setParams(username.getText().toString(), "8", base64File);
        HttpManager.getInstance().requestPost(this, uploadParams, new
                OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        // Missing data ends the flow: the dialog closes, the server message is
                        // shown and no unbind request is sent.
                        if (response.data != null) {
                            LoadDialogControl.getInstance().dismissDialog();
                            String str = response.data.getFilepath();
                            // The returned file path is passed on as the image argument of the
                            // unbind request.
                            Wx_User_Unbind(str);
                        } else {
                            LoadDialogControl.getInstance().dismissDialog();
                            ToastUtils.showLong(response.msg);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ImageUpload> response) {
                        // A failed upload closes the dialog and shows nothing from this method.
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
    }

    /**
     * The compressed file is uploaded, not the original. onStart does nothing. A failed
     * compression sends no request, closes the loading dialog and shows a toast.
     */
    void handlePhotoToUpload(File file) {
        new ImageModel().compressImageWithLuban100KB(getActivity(), file, new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                // Compression has finished here, so only the compressed file goes to the
                // background upload.
                uploadAvatar(file);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showShort("提交解绑申请失败");
            }
        });
    }

    /**
     * Takes the first photo only; a null or empty result keeps whatever was captured before.
     */
    public void onCaptureSuccess(int requestCode, List<PhotoInfo> photoInfos) {
        if (photoInfos != null && photoInfos.size() > 0) {
            mPhotoInfo = photoInfos.get(0);
            File tempFile = new File(mPhotoInfo.getPhotoPath());
            // The preview shows the local file, with the default drawable as placeholder.
            ImageLoaderManager.getInstance().displayImage(getActivity(), mViewAvatar, tempFile, R.drawable.image_bg_default);
        }
    }

    /**
     * Shows the error text from the picker; any earlier capture remains selected.
     */
    public void onCaptureFail(int errorCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }


    /**
     * 请求数据
     */
    public void Wx_User_Unbind(String str) {
        // Returns silently when the view is destroyed or the fragment is detached, so a late
        // upload answer sends nothing.
        if (cet_username == null || getActivity() == null) {
            return;
        }
        // Values come from the fields as they are now, not from the earlier checks, so text edited
        // during the upload is sent unchecked.
        String ACCOUNT = cet_username.getText().toString();
        String REALNAME = cet_realiname.getText().toString();
        String IDCODE = cet_idcode.getText().toString();
        String NUMBER = cet_number.getText().toString();
        String REMARKS = cet_remarks.getText().toString();
        // 新建一个请求参数
        Wx_User_UnbindParams params = new Wx_User_UnbindParams();
        // 填充请求参数
        params.setParams("1", ACCOUNT, REALNAME, IDCODE,NUMBER,str,REMARKS);
        // The first parameter set above is "1" here, where the QYWX fragment passes "4"; the
        // returned list is ignored.
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Recommend_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {
                // The fragment may have left its activity while the request was in flight, so it
                // is checked before showing the toast.
                if (getActivity() == null) {
                    return;
                }
                Toast toast = Toast.makeText(getActivity(), "提交解绑申请成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Success ends the screen by finishing the host activity.
                getActivity().finish();
            }

            @Override
            public boolean onError(BaseDataResponse<List<Recommend_Bean>> response) {
                // Without an activity no toast can be built, so the error is dropped.
                if (getActivity() == null) {
                    return false;
                }
                Toast toast = Toast.makeText(getActivity(), "提交解绑申请失败", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return false;
            }
        });
    }
}
