/*
 * Lets the user enter a group chat's name, intro, class group, join checks and approval choice,
 * then creates the chat group through JMessageClient and records it on the app's server. On start
 * it loads the user's class groups from the server, so the group picker can turn a chosen name
 * back into its id. Picking an avatar shows it at once and uploads it as base64, and the returned
 * server path is stored in groupico for the later record. Submitting creates a public group when
 * isneedallow is 0 and a normal group otherwise. On success TeamCreate posts the record, and if a
 * photo was picked updateAvatar sets it on the chat group; both read fields as they stand when the
 * create callback runs.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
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
import com.elnenix.ok99.module.http.params.TeamCreateParams;
import com.elnenix.ok99.module.http.params.TeamGroupListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.institution.TeamGroupListBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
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

/**
 * 创建群聊
 */
@EActivity(R.layout.activity_create_group)
public class GroupCreateActivity extends BaseDrawerActivity {

    /**
     * Log tag used only for the create-failure messages in CreateGroup.
     */
    private static final String TAG = "GroupCreateActivity.Clasee" ;

    @ViewById(R.id.ob_groups)           OptionBar2      ob_groups;          //班级分组
    @ViewById(R.id.ob_join_type)        OptionBar2      ob_join_type;       //入群验证
    @ViewById(R.id.ob_is_need_allow)    OptionBar2      ob_is_need_allow;   //是否需要审批
    @ViewById(R.id.create_group_name)   EditText        mCreateGroupName;   //群主题名称
    @ViewById(R.id.create_group_content)EditText        mCreateGroupContent;//群主题简介
    @ViewById(R.id.create_group_bt)     Button          mCreateGroupBt;     //群主题创建
    @ViewById(R.id.cv_grouphead)        CircleImageView cv_grouphead;       //群聊头像
    /**
     * check01 to check04 add the join codes "1" to "4", in that order, to the join-type string
     * built on submit.
     */
    @ViewById(R.id.check01)             CheckBox        check01;
    @ViewById(R.id.check02)             CheckBox        check02;
    @ViewById(R.id.check03)             CheckBox        check03;
    @ViewById(R.id.check04)             CheckBox        check04;

    /**
     * Read from AccountManager in initViewData and again in getGroupIDList, and sent with the
     * class-group request, the avatar upload and the team record.
     */
    String userName ;

    /**
     * Rebuilt from scratch on every submit tap, so earlier taps leave no codes behind.
     */
    List<String>           list;                                //入群验证列表
    List<UserType>         mJoinType;                           //加群验证类型
    /**
     * Each entry's type string is parsed with Integer.parseInt on commit, so it must hold a plain
     * integer or the commit throws NumberFormatException.
     */
    List<UserType>         mIsNeedAllow;                        //是否需要管理员审批加入群聊
    /**
     * mGroups and mGroupsList stay null until the class-group request succeeds with data; mGroups
     * then holds each bean's name in the same order as mGroupsList.
     */
    List<String>           mGroups;                             //班级分组
    List<TeamGroupListBean> mGroupsList;                        //班级分组列表
    StringBuffer           sb;

    /**
     * usertype and filetype are fixed and sent unchanged with every avatar upload.
     */
    int usertype = 3;                                           //用户类型
    int filetype = 1;                                           //上传文件类型
    /**
     * Starts at 1, so CreateGroup calls createGroup unless the approval picker commits type 0.
     */
    int isneedallow =1 ;                                        //是否需管理员审批加入群聊：0、不需要；1、需要审批
    /**
     * On submit the intent's "GroupId" extra is used when no group was picked, and 0 stops creation.
     */
    int GroupId ;                                                //班级ID
    /**
     * Set from the chat group's id inside the create callback; TeamCreate refuses to post when it
     * is 0.
     */
    long JpId ;                                                 //极光群组ID

    /**
     * Stays empty until an avatar upload returns a path, and whatever it holds when the create
     * callback fires is sent to the server.
     */
    String groupico = "" ;                                      //头像路径
    /**
     * The submit handler replaces this default with the check-box string on every submit.
     */
    String jointype = "1,2,3,4";                                //加群验证方式

    /**
     * Non-null only after a photo is picked; CreateGroup then calls updateAvatar once the chat
     * group exists.
     */
    File mAvatarPath;

    /**
     * Runs once the views are bound; the two picker lists come from UserTypeModel at once, while
     * the class-group list arrives later through getGroupIDList's callback.
     */
    @AfterViews
    void initViewData(){
        userName = AccountManager.getInstance().getUserName();
        mJoinType = UserTypeModel.getInstance().getUserTypeList(GroupCreateActivity.this);
        mIsNeedAllow = UserTypeModel.getInstance().getIsNeedAllow(GroupCreateActivity.this);
        getGroupIDList();
    }

    @Click({R.id.ob_groups,R.id.ob_join_type,R.id.ob_is_need_allow,R.id.create_group_bt,R.id.cv_grouphead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //班级分组
            case R.id.ob_groups:
                // On commit the chosen name is shown and looked up in mGroupsList; if several
                // beans share that name the last one's id wins, and if none matches GroupId keeps
                // its old value.
                AppDialogControl.getInstance().showPickerDialog(this, mGroups, new BottomPickerDialog.OnCommitListener<String>() {
                    @Override
                    public void onCommit(String obj) {
                        ob_groups.setSubText(obj);
                        for(TeamGroupListBean bean : mGroupsList){
                            if(TextUtils.equals(obj,bean.getGroupName())){
                                GroupId = bean.getId();
                            }
                        }
                    }
                });
                break;
            //加群验证
            case R.id.ob_join_type:
                AppDialogControl.getInstance().showPickerDialog(this, mJoinType, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType obj) {
                        ob_join_type.setSubText(obj.getDesc());
                        // The check boxes rebuild jointype on every submit, so this picked value
                        // is replaced at that point.
                        jointype = obj.getType();

                    }
                });
                break;
            //审批群聊
            case R.id.ob_is_need_allow:
                AppDialogControl.getInstance().showPickerDialog(this, mIsNeedAllow, new BottomPickerDialog.OnCommitListener<UserType>() {
                    @Override
                    public void onCommit(UserType obj) {
                        ob_is_need_allow.setSubText(obj.getDesc());
                        // Example: a committed type "0" sets isneedallow to 0, and the next submit
                        // takes the createPublicGroup branch.
                        isneedallow = Integer.parseInt(obj.getType());
                    }
                });
                break;
            //创建群聊
            case R.id.create_group_bt:
                // Example: with check01 and check03 ticked, list becomes ["1","3"] and jointype
                // becomes "1,3"; with none ticked jointype becomes an empty string.
                list = new ArrayList<>();
                if(check01.isChecked()){
                    list.add("1");
                }
                if(check02.isChecked()){
                    list.add("2");
                }
                if(check03.isChecked()){
                    list.add("3");
                }
                if(check04.isChecked()){
                    list.add("4");
                }
                sb = new StringBuffer();
                for(int i= 0;i<list.size();i++ ){
                    sb.append(list.get(i));
                    // A comma goes between items only, never after the last one.
                    if(i != list.size()-1){
                        sb.append(",");
                    }
                }
                jointype = sb + "";
                String mName = mCreateGroupName.getText().toString();       //获取的主题名称
                String mContent = mCreateGroupContent.getText().toString();   //主题名称简介
                // The class id comes from the group picker, or else from the launching intent's
                // "GroupId" extra. A missing extra gives 0, and the tap then ends with no message.
                if(GroupId == 0){
                    GroupId = getIntent().getIntExtra("GroupId",0);
                }
                if(GroupId == 0){
                    return;
                }
                // TextUtils.isEmpty only rejects a null or zero-length name, so a name of spaces
                // passes.
                if(TextUtils.isEmpty(mName)) {
                    ToastUtils.showShort(getString(R.string.group_names_not_empty));
                    return;
                }
                // Name and intro are captured here, and the chat group callbacks pass them on to
                // TeamCreate.
                CreateGroup(mName,mContent);//创建群聊
                break;
            //群聊头像
            case R.id.cv_grouphead:
                // Opens the gallery for one photo; the result comes back through the callback
                // field below.
                FunctionConfig mFaultConfig = FaultFunctionConfig.buildFaultConfig();
                GallerFinalManager.getInstance().openGallerySingle(mFaultConfig,callback);
                break;
            default:
                break;
        }
    }

    //创建群聊
    private void CreateGroup(String mName,String mContent) {
        // The loading dialog stays up until the create fails, TeamCreate's request returns, or
        // updateAvatar finishes.
        LoadDialogControl.getInstance().showLoadDialog(this,getString(R.string.being_created));
        /**
         * 是否需管理员审批加入群聊 ： 	0、不需要；1、需要审批
         */
        if(isneedallow == 0){
            JMessageClient.createPublicGroup(mName, mContent, new CreateGroupCallback() {
                @Override
                public void gotResult(int status, String desc, long groupId) {
                    if (status == 0) {
                        // JpId is stored before TeamCreate runs, so its non-zero check sees the
                        // new id.
                        JpId = groupId;
                        TeamCreate(userName,GroupId,JpId,mName,groupico,jointype,isneedallow); //创建成功之后提交个人信息
                        // The avatar update runs alongside the server post rather than after it,
                        // and either callback can close the dialog and finish the activity.
                        if (null != mAvatarPath) {
                            updateAvatar(groupId, mAvatarPath);
                        }
                    } else {
                        LoadDialogControl.getInstance().dismissDialog();
                        LogUtils.e(TAG, getString(R.string.created_error)+"："+desc) ;
                    }
                }
            });
        }else{
            JMessageClient.createGroup(mName, mContent, new CreateGroupCallback() {
                @Override
                public void gotResult(int status, String desc, long groupId) {
                    if (status == 0) {
                        JpId = groupId;
                        TeamCreate(userName,GroupId,JpId,mName,groupico,jointype,isneedallow); //创建成功之后提交个人信息
                        if (null != mAvatarPath) {
                            updateAvatar(groupId, mAvatarPath);
                        }
                    } else {
                        LoadDialogControl.getInstance().dismissDialog();
                        LogUtils.e(TAG, getString(R.string.created_error)+"："+desc) ;
                    }
                }
            });
        }
    }

    /**
     * 创建群聊之后提交个人信息
     * @param userName      用户名
     * @param groupId       班级ID
     * @param jpId          极光群组ID
     * @param groupName     群主题名称
     * @param groupIco      头像
     * @param joinType      加群验证方式
     * @param is_need_allow 是否需管理员审批加入群聊 ： 	0、不需要；1、需要审批
     */
    private void TeamCreate(String userName,int groupId,long jpId,String groupName,String groupIco,String joinType ,int is_need_allow) {
        // A zero id means no chat group was made, so no record is posted.
        if(jpId == 0 ){
            ToastUtils.showShort(getString(R.string.created_error));
            return;
        }
        TeamCreateParams mTeamCreateParams = new TeamCreateParams();
        mTeamCreateParams.setParams(userName,groupId, jpId, groupName, groupIco, joinType ,is_need_allow) ;
        // On success the dialog closes, a toast shows and the activity finishes; onError only
        // closes the dialog and returns false.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mTeamCreateParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                LogUtils.e("--------TeamCreateParams--ok------------") ;
                ToastUtils.showShort(getString(R.string.submission_of_success));
                finish();
            }
            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    private void updateAvatar(long groupId, final File mAvatarPath) {
        // The chat group's info is fetched first because updateAvatar is called on the GroupInfo;
        // when it comes back null the dialog closes and the activity finishes.
        JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int status, String desc, GroupInfo groupInfo) {
                if (null != groupInfo) {
                    // Whatever responseCode comes back, the dialog closes, the created toast shows
                    // and the activity finishes.
                    groupInfo.updateAvatar(mAvatarPath, null, new BasicCallback() {     //修改聊天头像
                        @Override
                        public void gotResult(int responseCode, String responseMsg) {
                            LoadDialogControl.getInstance().dismissDialog();
                            ToastUtils.showShort(getString(R.string.created_success));
                            finish();
                        }
                    });
                } else {
                    LoadDialogControl.getInstance().dismissDialog();
                    finish() ;
                }
            }
        });
    }

    /**
     * Forwards the gallery result to onCaptureSuccess or onCaptureFail, keeping the request code.
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            onCaptureSuccess(reqeustCode,resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            onCaptureFail(requestCode,errorMsg);
        }
    };

    /**
     * 图片选取成功
     * @param requestCode   请求码
     * @param resultList    成功回调列表
     */
    public void onCaptureSuccess(int requestCode, List<PhotoInfo> resultList){
        // Only the first photo of the result is used; a null or empty list does nothing.
        if(resultList != null && resultList.size() > 0) {
            PhotoInfo info = resultList.get(0);
            mAvatarPath = new File(info.getPhotoPath());
            Picasso.with(this).load(mAvatarPath).placeholder(R.drawable.icon_user).into(cv_grouphead);
            // The file is sent as base64, and the type found from its path is passed in the
            // filename slot.
            String base64 = new ImageModel().getFileBase64(mAvatarPath);
            ImFileUploadParams params = new ImFileUploadParams() ;
            String photoPath = info.getPhotoPath() ;
            String imageType = BitMapUtils.getImageType(photoPath) ;
            /**
             * @param userName      用户名
             * @param usertype      用户类型
             * @param filetype      上传文件类型
             * @param filename      图片类型
             * @param filedata      头像文件的base64代码
             */
            params.setParams(userName,usertype,filetype,imageType,base64);
            // On success with data, groupico takes the returned path; a failed upload leaves
            // groupico as it was.
            HttpManager.getInstance().requestPost(GroupCreateActivity.this,Config.BASE_URL3, params, new OnHttpCallback<ImageUpload>() {
                @Override
                public void onSuccess(BaseDataResponse<ImageUpload> response) {
                    if(response.data != null){
                        groupico = response.data.getFilepath();     //头像路径
                    }
                }
                @Override
                public boolean onError(BaseDataResponse<ImageUpload> response) {
                    return false;
                }
            });
        }
    }

    public void onCaptureFail(int requestCode, String errorMsg) {
        // The gallery's error text is shown as a long toast.
        ToastUtils.showLong(errorMsg);
    }

    /**
     * 班级分组
     */
    private void getGroupIDList() {
        userName = AccountManager.getInstance().getUserName();
        TeamGroupListParams mGroupListParams = new TeamGroupListParams();
        mGroupListParams.setParams(userName);
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mGroupListParams, new OnHttpCallback<List<TeamGroupListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<TeamGroupListBean>> response) {
                // When data is null both lists keep their old values, which are null on first
                // load.
                if(response.data != null){
                    mGroupsList = new ArrayList<>();
                    mGroups = new ArrayList<>();
                    // mGroupsList refers to the response list itself, and mGroups gets each bean's
                    // name in the same order.
                    mGroupsList = response.data;
                    for(TeamGroupListBean bean : mGroupsList){
                        mGroups.add(bean.getGroupName()) ;
                    }
                }
            }
            @Override
            public boolean onError(BaseDataResponse<List<TeamGroupListBean>> response) {
                return false;
            }
        });
    }

}
