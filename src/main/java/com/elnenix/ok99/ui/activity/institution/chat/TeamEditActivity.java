/*
 * Lets a user edit an existing team's name, icon and join-approval setting, then posts the changes
 * to the server. The TeamListBean passed in the intent supplies the starting values, and
 * initViewData copies them into the views, isneedallow and jointype. Picking a photo starts a
 * chain: the image is shown at once, then compressed, Base64-encoded and uploaded, and the
 * returned file path is stored in teamIco. The save button sends the name, teamIco, jointype and
 * isneedallow in one request and closes the screen on success. The view fields are bound by the
 * TeamEditActivity_ subclass, so they can only be used from initViewData onward.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.gallerfinal.FaultFunctionConfig;
import com.elnenix.ok99.module.http.params.ImFileUploadParams;
import com.elnenix.ok99.module.http.params.institution.TeamEditParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.institution.TeamListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.BitMapUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_team_edit)
public class TeamEditActivity extends BaseDrawerActivity {
    @ViewById(R.id.rl_group_members)
    RelativeLayout rl_group_members;
    @ViewById(R.id.civ_group_img)
    CircleImageView civ_group_img;
    @ViewById(R.id.et_group_name)
    EditText et_group_name;
    @ViewById(R.id.ob_is_need_allow)
    OptionBar2 ob_is_need_allow;
    @ViewById(R.id.create_group_bt)
    Button create_group_bt;
    /**
     * Options shown by the approval picker. The getType string of the chosen UserType is parsed
     * into the new isneedallow value.
     */
    List<UserType> mIsNeedAllow;
    /**
     * Team being edited, read from the "TeamListBean" intent extra. Its group id and team id
     * identify the team in the edit request and when opening the member list.
     */
    TeamListBean teamListBean;
    /**
     * Account user name, read once in initViewData and sent with both the icon upload and the edit
     * request.
     */
    String userName;
    /**
     * Approval flag sent by SetTeamEdit. It starts from the bean's stored setting and changes when
     * an option is picked in the dialog.
     */
    int isneedallow=1;
    /**
     * Join types sent with the edit request. This default is kept only when the bean's join type
     * is empty.
     */
    String jointype="1,2,3,4";
    /**
     * Server path of the uploaded icon. It stays empty until an upload returns data, and
     * SetTeamEdit sends whatever value it holds at the moment of saving.
     */
    String teamIco="";

    /**
     * Fixed user type and file type that go into ImFileUploadParams with every icon upload.
     */
    int usertype = 3;
    int filetype = 1;

    /**
     * Runs after the views are bound. It expects the intent to carry a TeamListBean; if the extra
     * is missing, teamListBean is null and the first getIco call throws.
     */
    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
        teamListBean= (TeamListBean) getIntent().getSerializableExtra("TeamListBean");
        // Only a non-empty icon URL is loaded. Otherwise the image from the layout stays.
        if(!TextUtils.isEmpty(teamListBean.getIco()))
            Picasso.with(this)
                    .load(teamListBean.getIco())
                    .placeholder(R.drawable.icon_user)
                    .into(civ_group_img);
        et_group_name.setText(teamListBean.getTeamName());
        mIsNeedAllow = UserTypeModel.getInstance().getIsNeedAllow(this);
        // The subtitle, isneedallow and jointype start from the bean's stored settings.
        isneedallow = teamListBean.isIsNeedAllow() ? 1 : 0;
        if (!TextUtils.isEmpty(teamListBean.getJoinType()))
            jointype = teamListBean.getJoinType();
        if(teamListBean.isIsNeedAllow())
            ob_is_need_allow.setSubText(getString(R.string.need));
        else
            ob_is_need_allow.setSubText(getString(R.string.no_need));
    }

    @Click({R.id.rl_group_members, R.id.civ_group_img, R.id.ob_is_need_allow, R.id.create_group_bt})
    void onClick(View v) {
        // Each bound id has its own branch, and any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_group_members:
                // Opens the member list for this team, passing both ids as extras.
                TeamMemberListActivity_.intent(this)
                        .extra("GroupId",teamListBean.getGroupId())
                        .extra("TeamId",teamListBean.getId())
                        .start();
                break;
            case R.id.civ_group_img:
                // The selection result arrives in callBack, which forwards it to onCaptureSuccess
                // or onCaptureFail.
                GalleryFinal.OnHanlderResultCallback callback = callBack;
                FunctionConfig config = FaultFunctionConfig.buildFaultConfig();
                GallerFinalManager.getInstance().openGallerySingle(config, callback);
                break;
            case R.id.ob_is_need_allow:
                // Picking an option changes only the subtitle and isneedallow. Nothing is sent
                // until the save button runs SetTeamEdit.
                AppDialogControl.getInstance().showPickerDialog(this, mIsNeedAllow, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType userType) {
                        ob_is_need_allow.setSubText(userType.getDesc());
                        // Example: an option whose type is "0" sets isneedallow to 0. A type that
                        // is not a whole number makes parseInt throw NumberFormatException.
                        isneedallow = Integer.parseInt(userType.getType());
                    }
                });
                break;
            case R.id.create_group_bt:
                SetTeamEdit();
                break;

        }
    }

    /**
     * Passes GalleryFinal's results to the two public handlers. The request code is passed
     * through, but neither handler reads it.
     */
    GalleryFinal.OnHanlderResultCallback callBack = new GalleryFinal.OnHanlderResultCallback() {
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
     * Only the first selected photo is used. A null or empty list, or an empty path, leaves the
     * icon and teamIco unchanged.
     */
    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList == null) {
            return;
        }
        int size = resultList.size();

        if (size > 0) {
            PhotoInfo photoInfo = resultList.get(0);
            final String path = photoInfo.getPhotoPath();
            if (!TextUtils.isEmpty(path)) {
                final File file = new File(path);
                if (file != null) {
                    // The local file is shown right away. teamIco changes later, and only if the
                    // upload answers with data.
                    Picasso.with(this)
                            .load(file)
                            .placeholder(R.drawable.icon_user)
                            .into(civ_group_img);
                }
                //图片压缩
                ImageModel model = new ImageModel();
                // Compression runs first, and only the file passed to its onSuccess is encoded and
                // uploaded. A compression error ends the chain without a message.
                model.compressImageWithLuban100KB(this, file, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File unused) {
                        //图片进行Base64编码，供上传
                        ImageModel imageModel = new ImageModel();
                        String fileString = imageModel.getFileBase64(unused);
                        final ImFileUploadParams imFileUploadParams = new ImFileUploadParams();
                        // The image type is taken from the compressed file and sent with the
                        // Base64 text in the upload params.
                        String fileType = BitMapUtils.getImageType(unused);
                        imFileUploadParams.setParams(userName, usertype, filetype, fileType, fileString);
                        // The upload is asynchronous. teamIco is updated only inside onSuccess and
                        // only when response.data is non-null.
                        HttpManager.getInstance().requestPost(TeamEditActivity.this, Config.BASE_URL3,
                                imFileUploadParams, new OnHttpCallback<ImageUpload>() {
                                    @Override
                                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                                        LogUtils.e("--------ImFileUploadParams---------");
                                        if (response.data != null) {
                                            teamIco=response.data.getFilepath();
                                        }
                                    }

                                    @Override
                                    public boolean onError(BaseDataResponse<ImageUpload> response) {

                                        return false;
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }
    }

    /**
     * Shows the library's error message as a long toast. The icon and teamIco stay as they were.
     */
    public void onCaptureFail(int reqeustCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    /**
     *   圈主编辑
     */
    private void SetTeamEdit(){
        // Sends the trimmed name, the current teamIco, jointype and isneedallow together with the
        // team's group and team ids. Example: saving an unchanged screen for a team that needs
        // approval sends isneedallow 1 and the bean's join type.
        TeamEditParams params=new TeamEditParams();
        params.setParams(userName, teamListBean.getGroupId(), teamListBean.getId(),
                et_group_name.getText().toString().trim(), teamIco,jointype,isneedallow);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                // The screen closes only on success. On error it stays open and keeps the user's
                // edits.
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });
    }
}
