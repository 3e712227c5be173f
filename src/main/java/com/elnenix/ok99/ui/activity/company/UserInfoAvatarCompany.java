/*
 * Lets a company-side user pick a new avatar from the camera or gallery, preview it and upload it.
 * After the views are bound, initViewData loads the account's values and the current avatar, and
 * closes the screen if no company user info is held. Picking goes through a selection dialog and
 * GalleryFinal, whose callback stores the first chosen photo in mPhotoInfo. Submitting runs a
 * chain: compression, then a Base64 image upload on a background thread, then a second request
 * that saves the returned file path as the new logo URL. A loading dialog stays up across the
 * chain, and the success and error callbacks along it dismiss it.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.company.EditStuAvator_CompanyParams;
import com.elnenix.ok99.module.http.params.company.ImgUpload_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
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

@EActivity(R.layout.user_info_avatar_company)
public class UserInfoAvatarCompany extends BaseDrawerActivity {

    @ViewById(R.id.iv_account_avatar)
    ImageView mViewAvatar;

    @ViewById(R.id.tv_user_avatar_name)
    TextView mViewAvatarName;

    /**
     * Account values copied in initViewData. username is sent with both upload requests.
     */
    String username;
    int usertype;
    UserInfo_Company userInfo;

    @Override
    public float provideHomeMarginBottom() {
        // Fixed value of 100 handed to BaseDrawerActivity through this override.
        return 100;
    }

    @AfterViews
    void initViewData() {
        // Read from AccountManager each time the views are bound; the null check below handles the
        // case where no company user info is held.
        userInfo = AccountManager.getInstance().getUserInfo_Company();
        username = AccountManager.getInstance().getUserName();
        usertype = AccountManager.getInstance().getUserType();

        if (userInfo == null) {
            // Closing here when there is no user info keeps the getAvator call below from running
            // on null.
            finish();
            return;
        }

        String userImg = userInfo.getAvator();
        ImageLoaderManager imageLoader = ImageLoaderManager.getInstance();
        imageLoader.displayImage(this, mViewAvatar, userImg, R.drawable.image_bg_default);
    }

    @Click(R.id.layout_user_choice_avatar)
    void onChoiceAvatarClick(final View view) {
        // In the selection dialog, position 0 opens the camera and position 1 the single-image
        // gallery. Any other position only closes the dialog.
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {

            @Override
            public void onOperItemClick(BaseDialog baseDialog, AdapterView<?> adapterView, View view, int i, long l) {
                baseDialog.cancel();
                GallerFinalManager galleryFinal = GallerFinalManager.getInstance();
                // A fresh config is built on every choice, and both paths report back through the
                // shared callback field.
                FunctionConfig functionConfig = FaultFunctionConfig.buildFaultConfig();
                switch (i) {
                    case 0:
                        galleryFinal.openCamera(functionConfig, callback);
                        break;
                    case 1:
                        galleryFinal.openGallerySingle(functionConfig, callback);
                        break;
                }
            }
        });
    }

    /**
     * Kept as a field so the camera and gallery paths share one handler, which forwards to
     * onCaptureSuccess and onCaptureFail.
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

    /**
     * The chosen photo. It stays null until a capture succeeds, which onSubmitClick checks before
     * uploading, and a later successful pick replaces it.
     */
    private PhotoInfo mPhotoInfo;

    public void onCaptureSuccess(int requestCode, List<PhotoInfo> resultList) {
        // Only the first entry is used. A null or empty list leaves the previous choice and
        // preview unchanged.
        if (resultList != null && resultList.size() > 0) {
            mPhotoInfo = resultList.get(0);
            // The path is shown as text, and the same file drives the preview below.
            mViewAvatarName.setText(mPhotoInfo.getPhotoPath());

            File file = new File(mPhotoInfo.getPhotoPath());
            ImageLoaderManager imageLoader = ImageLoaderManager.getInstance();
            imageLoader.displayImage(this, mViewAvatar, file, R.drawable.image_bg_default);
        }
    }

    public void onCaptureFail(int requestCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        // Without a chosen photo nothing is uploaded and no load dialog appears.
        if (mPhotoInfo == null) {
            ToastUtils.showLong(R.string.user_info_select_photo);
            return;
        }

        /*文件上传*/
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_upload);
        File file = new File(mPhotoInfo.getPhotoPath());
        // The dialog opened above stays up here; the compression, upload and avatar-update
        // callbacks are the ones that close it.
        handlePhotoToUpload(file);
    }

    void handlePhotoToUpload(File file) {
        ImageModel imageModel = new ImageModel();
        // The compressed result, not the original file, is what gets uploaded. On a compression
        // error the chain stops here with a toast.
        imageModel.compressImageWithLuban100KB(this, file, new OnCompressListener() {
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
                ToastUtils.showLong(e.toString());
            }
        });
    }

    /**
     * Runs off the UI thread through the UserInfoAvatarCompany_ override, so reading and
     * Base64-encoding the file does not block the screen.
     */
    @Background
    void uploadAvatar(File file) {
        ImageModel imageModel = new ImageModel();
        final String fileBase64 = imageModel.getFileBase64(file);
        ImgUpload_CompanyParams params = new ImgUpload_CompanyParams();
        // The image travels inline as Base64, together with username and the literal "1".
        params.setParams(username, "1", fileBase64);
        HttpManager.getInstance().requestPost(
                this,
                Config.BASE_URL4,
                params,
                new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        // A success reply without data ends the chain: the dialog closes and the
                        // server message is shown.
                        if (response.data == null) {
                            LoadDialogControl.getInstance().dismissDialog();
                            ToastUtils.showLong(response.msg);
                            return;
                        }
                        String filepath = response.data.getFilepath();
                        // The server's stored path, not the local file path, becomes the new
                        // avatar URL.
                        requestChangeAvatar(filepath);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ImageUpload> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
    }

    /**
     * Second request of the chain. It reuses Config.BASE_URL4 and username, and on success updates
     * the cached company info so later reads see the new logo URL.
     */
    void requestChangeAvatar(final String avatarUrl) {
        EditStuAvator_CompanyParams params = new EditStuAvator_CompanyParams();
        params.setParams(username, avatarUrl);

        HttpManager.getInstance().requestPost(
                this,
                Config.BASE_URL4,
                params,
                new OnHttpCallback<Object>() {
                    @Override
                    public void onSuccess(BaseDataResponse<Object> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // Re-reads the user info from AccountManager instead of using the userInfo
                        // field, then writes it back through CacheManager.
                        UserInfo_Company userInfo_company = AccountManager.getInstance().getUserInfo_Company();
                        userInfo_company.setLogoUrl(avatarUrl);
                        CacheManager.getInstance().setUserInfo_Company(userInfo_company);
                        ToastUtils.showLong(response.msg);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<Object> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
    }
}
