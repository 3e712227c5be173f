/*
 * Shows one notice passed in as a serialized GetAppInfoBean, lets the user edit its title, link,
 * content and three picker options, and posts the edits back to the server. initeViewData runs
 * once after the views are bound: it copies the notice into the working fields and fills the
 * widgets. The three picker handlers then overwrite isallowreply, recivetype, recivelist and hot
 * as the user chooses. OnClickUpdaterNotice checks and captures the text fields, asks for
 * confirmation, and only then calls SendEditAppInfo. SendEditAppInfo reads all of those fields, so
 * they must be set before the request is built.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.EditAppInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.GetAppInfoBean;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.SendNotityModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.CommonDialog;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_dispose_notice_details)
public class DisposeNoticeDetailsActivity extends BaseDrawerActivity {
    @ViewById(R.id.tv_updater_notice)
    TextView tv_updater_notice;
    @ViewById(R.id.et_title_detail)
    EditText et_title_detail;
    @ViewById(R.id.et_linkurl)
    EditText et_linkurl;
    @ViewById(R.id.ob_is_allow_reply)
    OptionBar2 ob_is_allow_reply;
    @ViewById(R.id.ob_recive_type)
    OptionBar2 ob_recive_type;
    @ViewById(R.id.ob_is_hot)
    OptionBar2 ob_is_hot;
    @ViewById(R.id.et_content_detail)
    EditText et_content_detail;
    @ViewById(R.id.rl_datetime)
    RelativeLayout rl_datetime;
    @ViewById(R.id.tv_datetime)
    TextView tv_datetime;
    @ViewById(R.id.rl_trainName)
    RelativeLayout rl_trainName;
    @ViewById(R.id.tv_trainName)
    TextView tv_trainName;
    @ViewById(R.id.ll_jp_success)
    LinearLayout ll_jp_success;
    @ViewById(R.id.tv_ckname)
    TextView tv_ckname;
    @ViewById(R.id.tv_ckresult)
    TextView tv_ckresult;
    @ViewById(R.id.tv_sendCount)
    TextView tv_sendCount;
    @ViewById(R.id.tv_readCount)
    TextView tv_readCount;
    @ViewById(R.id.tv_replyCount)
    TextView tv_replyCount;
    @ViewById(R.id.rl_replyCount)
    RelativeLayout rl_replyCount;
    @ViewById(R.id.rl_class)
    RelativeLayout rl_class;

    private Context mContext;
    /**
     * The notice being shown. It is set only from the intent extra in initeViewData, and it is
     * read by the reading-details link and by the edit request.
     */
    GetAppInfoBean item;
    /**
     * Holds 1 when replies are allowed and 0 otherwise. It starts from the notice's value and is
     * replaced by the number parsed from the picker's type.
     */
    int isallowreply;
    /**
     * Defaults to 1; the notice's own values replace the options when the screen opens.
     */
    int recivetype =1;
    /**
     * Keeps the notice's original receive list, so that switching the receive type back to 4 can
     * restore it after another type has cleared recivelist.
     */
    String class_num = "";
    /**
     * The receive list that is actually sent. It is empty unless the receive type is 4.
     */
    String recivelist;

    /**
     * Filled from the trimmed text fields just before the confirmation dialog opens;
     * SendEditAppInfo reads them when the user confirms.
     */
    String title, content, linkurl;
    int hot;
    /**
     * Option lists shown by the pickers. initeViewData picks the displayed label by fixed index: 0
     * to 3 for receive type, 0 or 1 for the other two.
     */
    List<UserType> reciveTypeList;
    List<UserType> isAllowReplyList;
    List<UserType> hotList;

    @Click(R.id.tv_readingdetails)
    void onClickReadingdetails() {
        // Opens the reading-details screen for this notice, identified by the notice's user name
        // and id.
        ReadingDetailsActivity_.intent(this).extra("USERNAME", item.getUserName()).extra("INFOID", item.getId()).start();
    }

    @AfterViews
    void initeViewData() {
        mContext = this;
        Intent intent = getIntent();
        if (intent.getSerializableExtra("GetAppInfoBean") != null) {
            item = (GetAppInfoBean) intent.getSerializableExtra("GetAppInfoBean");
            reciveTypeList = SendNotityModel.getInstance().getUserReciveTypeList(this);
            isAllowReplyList = SendNotityModel.getInstance().getUserStatusTypeList(this);
            hotList = SendNotityModel.getInstance().getIsHotList(this);
            // Booleans become 0 or 1, the same form the pickers produce when they parse their type
            // strings.
            isallowreply = item.isIsAllowReply() ? 1 : 0;
            recivetype = item.getReciveType();
            // Both fields start with the notice's list, or an empty string when it has none.
            // class_num keeps this value, while recivelist follows the receive-type picker.
            recivelist = class_num = item.getReciveList() == null ? "" : item.getReciveList();
            hot = item.isIsHot() ? 1 : 0;
            LogUtils.e("--------------" + item.getMSG_Title());

            // For a notice with CKStatus 1, the update button is hidden and the three text fields
            // cannot take focus, so nothing can be typed. INVISIBLE keeps the button's space in
            // the layout.
            if (item.getCKStatus() == 1) { //禁止编辑
                tv_updater_notice.setVisibility(View.INVISIBLE);
                et_title_detail.setFocusable(false);
                et_title_detail.setFocusableInTouchMode(false);
                et_linkurl.setFocusable(false);
                et_linkurl.setFocusableInTouchMode(false);
                et_content_detail.setFocusable(false);
                et_content_detail.setFocusableInTouchMode(false);
            } else {
                tv_updater_notice.setVisibility(View.VISIBLE);
            }


            et_title_detail.setText(item.getMSG_Title());
            et_linkurl.setText(item.getLinkUrl());

            // Index 0 of the list is shown for "allowed" and index 1 for "not allowed". The order
            // of the list comes from SendNotityModel.
            if (item.isIsAllowReply()) {
                ob_is_allow_reply.setSubText(isAllowReplyList.get(0).getDesc());
            } else {
                ob_is_allow_reply.setSubText(isAllowReplyList.get(1).getDesc());
            }


            // Receive types 2, 3 and 4 show list entries 1, 2 and 3, and any other value,
            // including 1, shows entry 0. Only type 4 shows the class row; for example, a notice
            // with type 4 displays reciveTypeList.get(3) and makes rl_class visible.
            if (item.getReciveType() == 2) {
                ob_recive_type.setSubText(reciveTypeList.get(1).getDesc());
                rl_class.setVisibility(View.GONE);
            } else if (item.getReciveType() == 3) {
                ob_recive_type.setSubText(reciveTypeList.get(2).getDesc());
                rl_class.setVisibility(View.GONE);
            } else if (item.getReciveType() == 4) {
                ob_recive_type.setSubText(reciveTypeList.get(3).getDesc());
                rl_class.setVisibility(View.VISIBLE);
            } else {
                ob_recive_type.setSubText(reciveTypeList.get(0).getDesc());
                rl_class.setVisibility(View.GONE);
            }

            // The same index rule as the reply option: entry 0 is shown for a hot notice and entry
            // 1 otherwise.
            if (item.isIsHot()) {
                ob_is_hot.setSubText(hotList.get(0).getDesc());
            } else {
                ob_is_hot.setSubText(hotList.get(1).getDesc());
            }

            et_content_detail.setText(item.getMSG_Content());

        }

        // The send statistics and the train and date rows appear only when Jp_IsSuccess is 1.
        // Otherwise they are removed with GONE, so they take no space.
        if (item.getJp_IsSuccess() == 1) {
            ll_jp_success.setVisibility(View.VISIBLE);
            rl_trainName.setVisibility(View.VISIBLE);
            rl_datetime.setVisibility(View.VISIBLE);

            tv_trainName.setText(item.getTrainName());
            tv_datetime.setText(item.getDateTime());
            tv_ckname.setText(item.getCKName());
            tv_ckresult.setText(item.getCKResult());
            // Java evaluates left to right, so if both counts are numeric they are added first.
            // For example, 3 Android and 5 iOS give "8(Android:3/IOS:5)".
            tv_sendCount.setText(item.getSendCount_Android() + item.getSendCount_IOS() + "(Android:" + item.getSendCount_Android() + "/IOS:" + item.getSendCount_IOS() + ")");
            tv_readCount.setText(String.valueOf(item.getReadCount()));
            tv_replyCount.setText(String.valueOf(item.getReplyCount()));
        } else {
            ll_jp_success.setVisibility(View.GONE);
            rl_trainName.setVisibility(View.GONE);
            rl_datetime.setVisibility(View.GONE);
        }

        // The reply-count row follows the notice's stored reply setting, not a later choice in the
        // picker.
        if (item.isIsAllowReply()) {
            rl_replyCount.setVisibility(View.VISIBLE);
        } else {
            rl_replyCount.setVisibility(View.GONE);
        }
    }

    //是否允许回复
    @Click(R.id.ob_is_allow_reply)
    void OnAllowClick(View view) {
        // The chosen entry's type string is parsed into the int that will be sent. Only the label
        // and the field change here; nothing is sent yet.
        AppDialogControl.getInstance().showPickerDialog(this, isAllowReplyList, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType value) {
                ob_is_allow_reply.setSubText(value.getDesc());
                isallowreply = Integer.parseInt(value.getType());
            }
        });
    }

    //接受类型
    @Click(R.id.ob_recive_type)
    void OnReciveTypeClick(View view) {
        // Choosing type 4 restores the notice's original class list into recivelist, and any other
        // type clears it. For example, picking 2 and then 4 brings the original list back.
        List<UserType> userReciveTypeList = SendNotityModel.getInstance().getUserReciveTypeList(this);
        AppDialogControl.getInstance().showPickerDialog(this, userReciveTypeList, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType value) {
                ob_recive_type.setSubText(value.getDesc());
                recivetype = Integer.parseInt(value.getType());
                if (recivetype == 4) {
                    recivelist = class_num;
                    rl_class.setVisibility(View.VISIBLE);
                } else {
                    recivelist = "";
                    rl_class.setVisibility(View.GONE);
                }
            }
        });
    }

    //是否置顶
    @Click(R.id.ob_is_hot)
    void OnIsHotClick(View view) {
        List<UserType> isHotList = SendNotityModel.getInstance().getIsHotList(this);
        // The picked type string is parsed into hot, which is sent with the next update.
        AppDialogControl.getInstance().showPickerDialog(this, isHotList, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType value) {
                ob_is_hot.setSubText(value.getDesc());
                hot = Integer.parseInt(value.getType());

            }
        });
    }

    //修改通知
    @Click(R.id.tv_updater_notice)
    void OnClickUpdaterNotice() {
        // The trimmed values are stored in fields because the dialog's callback later calls
        // SendEditAppInfo, which reads them. Input made only of whitespace counts as empty.
        title = et_title_detail.getText().toString().trim();
        content = et_content_detail.getText().toString().trim();
        linkurl = et_linkurl.getText().toString().trim();


        // Title and content are required; the link may be left empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getString(R.string.title_can_not_empty));
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.content_can_not_empty));
            return;
        }


        // The request is sent only from the positive button. The negative button has no listener.
        new CommonDialog.Builder(this)
                .setTitle()
                .setMessage(getString(R.string.Whether_modify_and_submit) + "？", R.color.colorPrimary)
                .setPositiveButton(getString(R.string.positive), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendEditAppInfo();
                    }
                }, R.color.colorPrimaryDark)
                .setNegativeButton(getString(R.string.cancel), null, R.color.text_color_third)
                .show();
    }

    /**
     * Builds the edit request from the notice's user name and id plus the edited fields. On
     * success it shows a toast and closes the screen; on failure it only logs the server message
     * and leaves the screen open.
     */
    private void SendEditAppInfo() {
        EditAppInfoParams params = new EditAppInfoParams();
        params.setParams(item.getUserName(), item.getId(), title, content, linkurl, isallowreply, recivetype, recivelist, hot);

        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {

            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LogUtils.e("===========ok==============");
                ToastUtils.showShort(getString(R.string.message_send_ok));
                DisposeNoticeDetailsActivity.this.finish();

            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LogUtils.e("===========error==============" + response.msg);

                return false;
            }
        });
    }


}
