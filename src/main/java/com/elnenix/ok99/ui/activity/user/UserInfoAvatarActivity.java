/*
 * Lets the signed-in user choose a new avatar from the camera or the gallery and send it to the
 * server. initViewData loads the cached account data and shows the current avatar. The chooser
 * dialog opens a picker, and its callback keeps the first picked photo in mPhotoInfo and previews
 * it. On submit the photo is compressed, and the compressed file is encoded and posted as an image
 * upload from uploadAvatar. The file path the server returns is then posted as the new avatar, and
 * only after that second request succeeds is the avatar in the cached UserInfo replaced.
 */
package com.elnenix.ok99.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.EditStuAvatorParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Used through its UserInfoAvatarActivity_ subclass, which binds the annotated views and clicks
 * and runs uploadAvatar on BackgroundExecutor.
 */
@EActivity(R.layout.activity_user_info_avatar)
public class UserInfoAvatarActivity extends BaseDrawerActivity {

    @ViewById(R.id.iv_account_avatar)
    ImageView mViewAvatar;
    @ViewById(R.id.tv_user_avatar_name)
    TextView mViewAvatarName;
    /**
     * Null until a pick succeeds, and each later pick replaces it; onSubmitClick will not upload
     * while it is null.
     */
    private PhotoInfo mPhotoInfo; //头像

    UserInfo userInfo;
    /**
     * Both are read in initViewData; username is sent in both requests of the upload flow.
     */
    String username;
    int usertype;

    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        usertype = AccountManager.getInstance().getUserType();
        // If there is no cached user info the screen closes at once; username and usertype have
        // already been read, but the avatar is not shown.
        if (userInfo == null) {
            finish();
            return;
        }
        String avatar = userInfo.getAvator();
        ImageLoaderManager.getInstance().displayImage(this, mViewAvatar, avatar, R.drawable.image_bg_default);


    }

    @Click(R.id.layout_user_choice_avatar)
    void onChoiceAvatarClick(View view) {
        // Position 0 opens the camera and position 1 the single-image gallery; any other position
        // only closes the dialog.
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {

            @Override
            public void onOperItemClick(BaseDialog baseDialog, AdapterView<?> arg0, View arg1, int position, long arg3) {
                baseDialog.cancel();
                FunctionConfig faultFunctionConfig = FaultFunctionConfig.buildFaultConfig();
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(faultFunctionConfig, callback);
                        break;
                    case 1:
                        GallerFinalManager.getInstance().openGallerySingle(faultFunctionConfig, callback);
                        break;
                }
            }

        });
    }

    /**
     * One result handler serves both camera and gallery and forwards to the public methods below.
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

    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // A null or empty result leaves the earlier selection and preview as they were.
        if (resultList != null && resultList.size() > 0) {
            // Only the first photo is kept; its path is shown as text and also loaded as a local
            // file into the preview.
            mPhotoInfo = resultList.get(0);
            mViewAvatarName.setText(mPhotoInfo.getPhotoPath());
            File file = new File(mPhotoInfo.getPhotoPath());
            ImageLoaderManager.getInstance().displayImage(this, mViewAvatar, file, R.drawable.image_bg_default);
        }
    }

    public void onCaptureFail(int reqeustCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        // Submitting before a photo has been picked only shows a hint.
        if (mPhotoInfo == null) {
            ToastUtils.showLong(R.string.user_info_select_photo);
            return;
        }
        // The loading dialog stays up until a callback of the compression or of one of the two requests dismisses it.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_upload);
        File photoFile = new File(mPhotoInfo.getPhotoPath()); //获取图片文件对象
        handlePhotoToUpload(photoFile);
    }

    //上传头像 压缩图片 转为Base64 上传到服务器
    void handlePhotoToUpload(File originFile) {
        // Compression runs asynchronously. Its onSuccess passes the compressed file, not the
        // original, to uploadAvatar, and onError ends the flow by dismissing the loading dialog
        // and showing the exception text.
        ImageModel imageModel = new ImageModel();
        imageModel.compressImageWithLuban100KB(this, originFile, new OnCompressListener() {

            @Override
            public void onError(Throwable e) {
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(e.toString());
            }


            @Override
            public void onStart() {
            }


            @Override
            public void onSuccess(File file) {
                // 返回File对象
                uploadAvatar(file);
            }

        });

    }
    /**
     * The subclass runs this off the calling thread, so reading and encoding the file does not
     * block the UI.
     */
    @Background
    void uploadAvatar(File originFile) {
        ImageModel imageModel = new ImageModel();
        // The whole compressed file becomes one string, which is passed as the third value of the
        // upload parameters.
        String baseUrl = imageModel.getFileBase64(originFile);
        ImgUploadParams params = new ImgUploadParams();
        params.setParams(username, "1", baseUrl);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ImageUpload>() {

            @Override
            public void onSuccess(BaseDataResponse<ImageUpload> dataResponse) {
                // A success response without data still ends the flow: it shows the server message
                // and skips the second request.
                if (dataResponse.data != null) {
                    String url = dataResponse.data.getFilepath();
                    // Chains the second request while the loading dialog stays up.
                    requestChangeAvatar(url);
                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                    ToastUtils.showLong(dataResponse.msg);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImageUpload> dataResponse) {
                // On error this only dismisses the loading dialog before returning false to
                // HttpManager.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

        });
    }

    //获取头像url 修改用户头像
    void requestChangeAvatar(String avatarUrl) {
        EditStuAvatorParams params = new EditStuAvatorParams();
        params.setParams(username, avatarUrl);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {

            @Override
            public void onSuccess(BaseDataResponse<Object> dataResponse) {
                // The cache changes only here, after the server has accepted the new URL, so a
                // failure at any earlier step keeps the old avatar in the cache.
                LoadDialogControl.getInstance().dismissDialog();
                //修改本地缓存中的头像
                UserInfo userInfo = AccountManager.getInstance().getUserInfo();
                // Sets the server-returned URL on the UserInfo read from AccountManager and writes
                // that object back through CacheManager.
                userInfo.setAvator(avatarUrl);
                CacheManager.getInstance().setUserInfo(userInfo);
                ToastUtils.showLong(dataResponse.msg);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> dataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }

        });
    }


    /**
     * A fixed value of 100 that this screen supplies to BaseDrawerActivity.
     */
    @Override
    public float provideHomeMarginBottom() {
        return 100f;
    }

}
