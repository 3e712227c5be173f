/*
 * Lets a signed-in user pick photos for four slots (avatar, student card, ID card and certificate)
 * by camera or gallery, then preview or clear them and submit a change request. Tapping a slot
 * stores its layout id in mIndexId, and the shared picker callback, the preview step and the
 * delete step all switch on that id to reach the matching PhotoInfo field and label. Submitting
 * needs the avatar and the certificate. Their files are compressed together, queued in mUploadFile
 * and uploaded one at a time in the background, with each returned server path appended to
 * mUpdatePath. When the queue is empty, requestAddChangePhoto sends the collected paths with the
 * remark and closes the screen on success.
 */
package com.elnenix.ok99.ui.activity.user;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.AddStuAvatarParams;
import com.elnenix.ok99.module.http.params.ImgUploadParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_phote_modify)
public class PhoteModifyActivity extends BaseDrawerActivity {

    /**
     * Account name, read once after the views bind; it is sent with every image upload and with
     * the final change request.
     */
    String userName;

    @ViewById(R.id.tv_photo_avatar_name)
    TextView tvPhotoAvatarName;
    @ViewById(R.id.tv_photo_sc_name)
    TextView tvPhotoSCName;
    @ViewById(R.id.tv_photo_id_card_name)
    TextView tvPhotoIdCardName;
    @ViewById(R.id.tv_photo_cer_name)
    TextView tvPhotoCerName;

    @ViewById(R.id.cet_photo_remark)
    TextView tvPhotoRemark;

    /**
     * One chosen photo per slot. Null means the slot is empty, so showSelectDialog receives false,
     * and for the avatar and certificate the submit is blocked.
     */
    private PhotoInfo mPhotoInfoAvatar;
    private PhotoInfo mPhotoInfoSC;
    private PhotoInfo mPhotoInfoIdCard;
    private PhotoInfo mPhotoInfoCer;

    /**
     * Server paths returned by the image uploads, in upload order, so index 0 is the avatar and
     * index 1 the certificate when requestAddChangePhoto reads them. It is created on the first
     * successful upload and set to null on any failure.
     */
    private ArrayList<String> mUpdatePath;
    /**
     * Queue of compressed files still to upload. startUploadPhoto takes files from the front, and
     * a null queue stops the chain.
     */
    private LinkedList<File> mUploadFile;

    /**
     * 获取拍照、选照片信息
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The request code is passed on, but the slot that receives the photo is decided by
            // mIndexId.
            onCaptureSuccess(requestCode, resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            onCaptureFail(requestCode, errorMsg);
        }
    };

    @AfterViews
    void initViewData() {
        // userName stays null until this runs after the views are bound; every later upload uses
        // this value.
        userName = AccountManager.getInstance().getUserName();
    }

    @Click({R.id.layout_photo_avatar, R.id.layout_photo_sc, R.id.layout_photo_id_card, R.id.layout_photo_cer})
    void onLayoutClick(View view) {
        // Remembers which slot was tapped so the later camera, gallery, preview or delete action
        // lands in that slot; true is passed when the slot already holds a photo.
        switch (view.getId()) {
            case R.id.layout_photo_avatar://头像
                mIndexId = R.id.layout_photo_avatar;
                showSelectDialog(mPhotoInfoAvatar != null);
                break;
            case R.id.layout_photo_sc://学生证
                mIndexId = R.id.layout_photo_sc;
                showSelectDialog(mPhotoInfoSC != null);
                break;
            case R.id.layout_photo_id_card://身份证
                mIndexId = R.id.layout_photo_id_card;
                showSelectDialog(mPhotoInfoIdCard != null);
                break;
            case R.id.layout_photo_cer://证书
                mIndexId = R.id.layout_photo_cer;
                showSelectDialog(mPhotoInfoCer != null);
                break;
        }
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        // Only the avatar and the certificate are required; the student-card and ID-card photos
        // are not added to the upload list.
        if (mPhotoInfoAvatar == null) {
            ToastUtils.showLong(R.string.phote_modify_select_avatar_hint);
            return;
        }
        if (mPhotoInfoCer == null) {
            ToastUtils.showLong(R.string.phote_modify_select_cer_hint);
            return;
        }

        // Order matters: the avatar goes first and the certificate second, which fixes the indexes
        // that requestAddChangePhoto reads from mUpdatePath.
        List<File> files = new ArrayList<>();
        files.add(new File(mPhotoInfoAvatar.getPhotoPath()));
        files.add(new File(mPhotoInfoCer.getPhotoPath()));
        handlePhotoToUpload(files);
    }

    /**
     * Layout id of the slot tapped last. Until a slot is tapped it is 0, and no case in the
     * switches on it matches.
     */
    int mIndexId;

    private void showSelectDialog(boolean isShowDelete) {
        UseDialogControl.getInstance().showSelectPhotoDialog(this, isShowDelete, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.cancel();
                FunctionConfig functionConfig = FaultFunctionConfig.buildFaultConfig();
                // Positions map to camera, single gallery pick, preview and delete; the camera and
                // the gallery both report back through the shared callback field.
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(functionConfig, callback);
                        break;
                    case 1:
                        GallerFinalManager.getInstance().openGallerySingle(functionConfig, callback);
                        break;
                    case 2:
                        startWatchActivity();
                        break;
                    case 3:
                        deleteSelectPhoto();
                        break;
                }
            }
        });
    }

    /**
     * 裁剪成功信息回调
     *
     * @param reqeustCode
     * @param resultList
     */
    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Null or empty results are ignored. Only the first photo is kept, and the slot's label
        // then shows its local path.
        if (resultList != null && resultList.size() > 0) {
            switch (mIndexId) {
                case R.id.layout_photo_avatar:
                    mPhotoInfoAvatar = resultList.get(0);
                    tvPhotoAvatarName.setText(mPhotoInfoAvatar.getPhotoPath());
                    break;
                case R.id.layout_photo_sc:
                    mPhotoInfoSC = resultList.get(0);
                    tvPhotoSCName.setText(mPhotoInfoSC.getPhotoPath());
                    break;
                case R.id.layout_photo_id_card:
                    mPhotoInfoIdCard = resultList.get(0);
                    tvPhotoIdCardName.setText(mPhotoInfoIdCard.getPhotoPath());
                    break;
                case R.id.layout_photo_cer:
                    mPhotoInfoCer = resultList.get(0);
                    tvPhotoCerName.setText(mPhotoInfoCer.getPhotoPath());
                    break;
            }
        }
    }

    /**
     * 裁剪失败调用
     *
     * @param reqeustCode
     * @param errorMsg
     */
    public void onCaptureFail(int reqeustCode, String errorMsg) {
        // The picker's error text is shown as it is.
        ToastUtils.showLong(errorMsg);
    }

    /**
     * 查看图片
     */
    private void startWatchActivity() {
        String[] photos = new String[1];
        switch (mIndexId) {
            case R.id.layout_photo_avatar:
                photos[0] = "file://" + mPhotoInfoAvatar.getPhotoPath();
                break;
            case R.id.layout_photo_sc:
                photos[0] = "file://" + mPhotoInfoSC.getPhotoPath();
                break;
            case R.id.layout_photo_id_card:
                photos[0] = "file://" + mPhotoInfoIdCard.getPhotoPath();
                break;
            case R.id.layout_photo_cer:
                photos[0] = "file://" + mPhotoInfoCer.getPhotoPath();
                break;
        }
        WatchPhotoActivity_.intent(this)
                .extra("watch_photo", photos)
                .start();
    }

    /**
     * 删除指定拍照结果
     */
    private void deleteSelectPhoto() {
        // Clears the slot and restores its placeholder label. The avatar and student card share
        // one placeholder string, while the ID card and certificate each use their own.
        switch (mIndexId) {
            case R.id.layout_photo_avatar:
                mPhotoInfoAvatar = null;
                tvPhotoAvatarName.setText(R.string.photo_edit_choice_file);
                break;
            case R.id.layout_photo_sc:
                mPhotoInfoSC = null;
                tvPhotoSCName.setText(R.string.photo_edit_choice_file);
                break;
            case R.id.layout_photo_id_card:
                mPhotoInfoIdCard = null;
                tvPhotoIdCardName.setText(R.string.photo_edit_id_card_heard);
                break;
            case R.id.layout_photo_cer:
                mPhotoInfoCer = null;
                tvPhotoCerName.setText(R.string.photo_edit_cer);
                break;
        }
    }

    /**
     * The loading dialog shown here stays up across the whole compress, upload and submit chain
     * until a failure or the final response dismisses it.
     */
    void handlePhotoToUpload(List<File> mImageList) {

        //dialog
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);
        new ImageModel().compressImageWithLuban100KB(this, mImageList, new OnMultiCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<File> fileList) {
                // The batch result is copied into a LinkedList so startUploadPhoto can take files
                // from the front.
                mUploadFile = new LinkedList<>(fileList);
                startUploadPhoto();
            }

            @Override
            public void onError(Throwable e) {
                // A failed batch only dismisses the dialog; unlike the per-file compression error,
                // no toast is shown.
                dismissDialog();
            }
        });

    }

    @UiThread
    void dismissDialog() {
        LoadDialogControl.getInstance().dismissDialog();
    }

    /**
     * Runs off the main thread through the subclass override. Each call handles one file and calls
     * itself again only after that upload succeeds, so uploads run strictly one after another and
     * paths are appended in queue order. Example: with the queue [avatar, cert], the avatar upload
     * adds path A, the cert upload adds path B, the queue is then empty, and the submit sends A
     * and B.
     */
    @Background
    void startUploadPhoto() {
        // A null queue means a failure has already reset the state, so the chain stops.
        if (mUploadFile == null) {
            return;
        }

        Log.v("demo", "AAAAAAAAAAAAAAAAAAA");
        // An empty queue means every file has been uploaded, so the code moves on to the change
        // request.
        if (mUploadFile.size() == 0) {
            Log.v("demo", "BBBBBBBBBBBBBBBBBBBBB");
            requestAddChangePhoto();
            return;
        }

        //压缩-->转成base64文件-->上传
        new ImageModel().compressImageWithLuban100KB(this, mUploadFile.removeFirst(), new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String base64File = new ImageModel().getFileBase64(file);
                ImgUploadParams params = new ImgUploadParams();
                // The upload carries the account name, the fixed second argument and the encoded
                // image.
                params.setParams(userName, "4", base64File);
                HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        // A response with no data stops the chain and shows the server message;
                        // the queue and paths are left as they are.
                        if (response.data != null) {
                            String path = response.data.getFilepath();
                            if (mUpdatePath == null) {
                                mUpdatePath = new ArrayList<>();
                            }
                            mUpdatePath.add(path);
                            // Calling through the overridden method puts the next file back on the
                            // background executor.
                            startUploadPhoto();
                        } else {
                            LoadDialogControl.getInstance().dismissDialog();
                            ToastUtils.showLong(response.msg);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ImageUpload> response) {
                        // Clearing both lists stops the chain, and a later submit then starts from
                        // an empty path list.
                        LoadDialogControl.getInstance().dismissDialog();
                        mUploadFile = null;
                        mUpdatePath = null;
                        return false;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure for one file ends the whole chain and resets the upload
                // state, as an HTTP error does.
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong("图片压缩失败");
                mUploadFile = null;
                mUpdatePath = null;
            }
        });
    }

    /**
     * 请求提交头像、证件修改纪律
     */
    void requestAddChangePhoto() {

        // The remark is trimmed; an empty remark is sent as an empty string.
        String remark = tvPhotoRemark.getText().toString().trim();

        AddStuAvatarParams params = new AddStuAvatarParams();
        // Paths are passed by position: index 0 comes from the avatar upload and index 1 from the
        // certificate upload, and the two middle arguments are sent empty.
        params.setParams(userName, mUpdatePath.get(0),
                "", "", mUpdatePath.get(1), remark);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // Success shows the server message and closes this screen.
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong(response.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // Failure keeps the screen open and clears the upload state so that submit can be
                // pressed again.
                mUploadFile = null;
                mUpdatePath = null;
                return false;
            }
        });
    }
}
