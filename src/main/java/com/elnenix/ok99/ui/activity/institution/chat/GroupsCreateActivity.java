/*
 * Screen for creating a chat group: once the views are bound it requests the user's training
 * sub-list to fill a picker, lets the user pick one gallery photo as the group avatar, uploads
 * that photo as Base64 and keeps the returned server path in groupico, and the create button posts
 * the group name together with that path. The fields are shared state between the asynchronous
 * callbacks: GetTrainSubList fills trainSubListBean and trainSubStr for the picker, and the upload
 * callback writes groupico, which createGroup reads at click time. If no upload has succeeded yet
 * when the button is pressed, groupico is still "". All requests go to Config.BASE_URL3 through
 * HttpManager.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.api.BasicCallback;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.ImFileUploadParams;
import com.elnenix.ok99.module.http.params.TeamGroupCreateParams;
import com.elnenix.ok99.module.http.params.institution.TrainSubListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.institution.TrainSubListBean;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.BitMapUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_create_groups)
public class GroupsCreateActivity extends BaseDrawerActivity {


    private static final String TAG = "GroupCreateActivity.Clasee";
    @ViewById(R.id.create_group_name)
    EditText mCreateGroupName;
    @ViewById(R.id.create_group_content)
    EditText mCreateGroupContent;
    @ViewById(R.id.create_group_bt)
    Button mCreateGroupBt;

    @ViewById(R.id.ob_train)
    OptionBar2 ob_train;

    @ViewById(R.id.cv_grouphead)
    CircleImageView cv_grouphead;

    /**
     * Parallel lists filled together by GetTrainSubList, beans and their names in the same order;
     * both stay null until that request succeeds with data.
     */
    List<TrainSubListBean> trainSubListBean;
    List<String> trainSubStr;
    /**
     * Set by the picker from the chosen name; stays 0 until a matching name is picked.
     */
    int trainId ;

    File mAvatarPath;
    /**
     * Starts as "" so createGroup always has a value to send; only a successful avatar upload with
     * non-null data replaces it.
     */
    String groupico = "";
    String userName;

    /**
     * Sent unchanged with every avatar upload request in onCaptureSuccess.
     */
    int usertype = 3;
    int filetype = 1;

    /**
     * Single gallery callback reused for every pick, forwarding results to onCaptureSuccess and
     * onCaptureFail.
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
     * Runs once the annotated views are bound, so the fields above are set before any request
     * starts.
     */
    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
        // The sub-list request uses the name from getUserInfo() rather than the userName field
        // read just above.
        GetTrainSubList (AccountManager.getInstance().getUserInfo().getUserName());
    }

    @Click({R.id.create_group_bt, R.id.cv_grouphead, R.id.ob_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ob_train:
                // trainSubStr is passed as is, so it is null if the sub-list request has not
                // succeeded yet.
                AppDialogControl.getInstance().showPickerDialog(this, trainSubStr, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String key) {
                        ob_train.setSubText(key);
                        // The loop does not stop at the first hit, so with duplicate names the
                        // last match sets trainId; an unmatched name leaves trainId unchanged.
                        for (TrainSubListBean trainSubListBean1 : trainSubListBean) {
                            if (TextUtils.equals(key, trainSubListBean1.getName())) {
                                trainId = trainSubListBean1.getId();
                            }
                        }
                    }
                });
                break;
            case R.id.cv_grouphead:
                FunctionConfig config = FaultFunctionConfig.buildFaultConfig();
                GallerFinalManager.getInstance().openGallerySingle(config, callback);
                break;
            case R.id.create_group_bt:
                // The loading dialog is shown before the request and dismissed in both createGroup
                // callbacks.
                LoadDialogControl.getInstance().showLoadDialog(this, getString(R.string.being_created));
                createGroup(mCreateGroupName.getText().toString(), mCreateGroupContent.getText().toString());
                break;
        }
    }

    private void createGroup(String groupName, String groupContent) {
        TeamGroupCreateParams params = new TeamGroupCreateParams();
        // The request carries the user name, the typed group name and whatever avatar path
        // groupico holds at this moment.
        params.setParams(userName, groupName, groupico);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> request) {
                // Dismiss first so the dialog does not outlive the activity closed by finish()
                // below.
                LoadDialogControl.getInstance().dismissDialog();
                LogUtils.e("----------ok------------");
                ToastUtils.showShort(getString(R.string.submission_of_success));
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> request) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
    /**
     * 更新群头像
     * @param groupId Groups id
     * @param mAvatarPath groups avatar
     */

    private void updateAvatar(long groupId, final File mAvatarPath) {
        // Looks up the group by id and, if found, replaces its avatar with the given file; every
        // path dismisses the loading dialog and closes the screen.
        JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int status, String desc, GroupInfo info) {
                if (info != null) {
                    info.updateAvatar(mAvatarPath, null, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {

                            LoadDialogControl.getInstance().dismissDialog();
                            // This toast appears whatever status the avatar update returns.
                            ToastUtils.showShort(getString(R.string.created_success));
                            finish();
                        }
                    });
                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                    finish();
                }
            }
        });
    }

    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // An empty or null result does nothing; only the first photo is used as the avatar.
        if (resultList != null && resultList.size() > 0) {
            PhotoInfo photoInfo = resultList.get(0);
            mAvatarPath = new File(photoInfo.getPhotoPath());
            // The preview is loaded only when the photo path is non-empty.
            if (!TextUtils.isEmpty(photoInfo.getPhotoPath())) {
                Picasso.with(this).load(mAvatarPath).placeholder(R.drawable.icon_user).into(cv_grouphead);
            }

            ImageModel imageModel = new ImageModel();
            // The photo file's contents are encoded as Base64 so they can travel in the request
            // body.
            String photoBase64 = imageModel.getFileBase64(mAvatarPath);

            ImFileUploadParams params = new ImFileUploadParams();
            // The image type is derived from the photo path and sent with the Base64 data.
            String imgType = BitMapUtils.getImageType(photoInfo.getPhotoPath());
            params.setParams(userName, usertype, filetype, imgType, photoBase64);
            HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<ImageUpload>() {
                @Override
                public void onSuccess(BaseDataResponse<ImageUpload> request) {
                    LogUtils.e("--------ImFileUploadParams---------");
                    // Only a response with data replaces groupico, so a failed upload keeps the
                    // previous path.
                    if (request.data != null) {
                        groupico = request.data.getFilepath();
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<ImageUpload> request) {
                    return false;
                }
            });
        }
    }

    public void onCaptureFail(int requestCode, String errorMsg) {
        // Shows the gallery's error message for a failed pick.
        ToastUtils.showLong(errorMsg);
    }

    /**
     * Rebuilds trainSubStr from the response so that each picker entry maps back by name to its
     * bean; null data leaves both lists as they were.
     */
    private void GetTrainSubList (String userName) {
        TrainSubListParams params = new TrainSubListParams();
        params.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<List<TrainSubListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TrainSubListBean>> request) {
                if (request.data != null) {
                    trainSubListBean = request.data;
                    trainSubStr = new ArrayList<>();
                    for (TrainSubListBean model : trainSubListBean) {
                        trainSubStr.add(model.getName());
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<TrainSubListBean>> request) {
                return false;
            }
        });
    }

}
