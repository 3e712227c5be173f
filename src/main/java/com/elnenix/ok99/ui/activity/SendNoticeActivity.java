/*
 * Builds and posts a notice from form input: title, content and link come from text fields, while
 * allow-reply, receive type and hot come from bottom picker dialogs that store the chosen type
 * parsed as an int. Picking receive type 4 reveals a class row, whose value is filled by starting
 * TrainClassActivity_ and reading CLASSNUM and CLASSNAME back in onActivityResult. The send button
 * gathers everything into SendNoticeParams, posts it and closes the screen on success.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.SendNoticeParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.SendNotityModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 通知发布
 */
@EActivity(R.layout.activity_send_notice)
public class SendNoticeActivity extends BaseDrawerActivity {
    private static final String TAG = "SendNoticeActivity";
    String title;
    @ViewById(R.id.et_title_send_notice)
    EditText et_title;
    String content;
    @ViewById(R.id.et_content_send_notice)
    EditText et_content_send_notice;
    @ViewById(R.id.tv_send_notice)
    TextView tv_send_notice;
    String linkurl;
    @ViewById(R.id.et_linkurl)
    EditText et_linkurl;
    /**
     * isallowreply and hot stay 0 until their pickers commit; each then holds the picked
     * UserType's type parsed as an int.
     */
    int isallowreply;
    @ViewById(R.id.ob_is_allow_reply)
    OptionBar2 ob_is_allow_reply;
    /**
     * Starts at 1, so a notice sent without opening the receive-type picker uses type 1.
     */
    int recivetype = 1;
    /**
     * Null until the receive-type picker commits; then class_num for type 4, otherwise an empty
     * string.
     */
    String recivelist;
    int hot;
    @ViewById(R.id.ob_is_hot)
    OptionBar2 ob_is_hot;
    @ViewById(R.id.ob_recive_type)
    OptionBar2 ob_recive_type;
    /**
     * Empty until a class comes back from TrainClassActivity_, so choosing type 4 first leaves
     * recivelist empty until a class arrives.
     */
    String class_num = "";
    @ViewById(R.id.line3)
    View line3;
    @ViewById(R.id.tv_class)
    TextView tv_class;
    @ViewById(R.id.rl_class)
    RelativeLayout rl_class;
    String username;

    /**
     * Reads the logged-in user name once the views are bound; the send request passes it first to
     * SendNoticeParams.
     */
    @AfterViews
    void initViewData() {
        username = AccountManager.getInstance().getUserName();
    }

    @Click(R.id.btn_class)
    void OnClickClass() {
        // The UserTrainInfo extra this activity was started with is passed straight on to the
        // class picker and may be absent.
        UserTrainInfo userTrainInfo = (UserTrainInfo) getIntent().getSerializableExtra("UserTrainInfo");
        // Started with request code 100, while onActivityResult tests the result code for 100, so
        // the picker must finish with that code for the class to be applied.
        TrainClassActivity_.intent(this)
                .extra("UserTrainInfo", userTrainInfo)
                .startForResult(100);
    }

    @Click(R.id.ob_is_allow_reply)
    void OnAllowClick(View view) {
        List<UserType> list = SendNotityModel.getInstance().getUserStatusTypeList(this);
        AppDialogControl.getInstance().showPickerDialog(this, list, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType value) {
                ob_is_allow_reply.setSubText(value.getDesc());
                // Integer.parseInt throws NumberFormatException if the picked type is not numeric.
                isallowreply = Integer.parseInt(value.getType());
            }
        });
    }

    @Click(R.id.ob_recive_type)
    void OnReciveTypeClick(View view) {
        List<UserType> list = SendNotityModel.getInstance().getUserReciveTypeList(this);
        AppDialogControl.getInstance().showPickerDialog(this, list, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType value) {
                ob_recive_type.setSubText(value.getDesc());
                recivetype = Integer.parseInt(value.getType());
                // Type 4 targets a class: the class row and its divider become visible and the
                // current class_num is copied into recivelist; any other type clears the list and
                // hides the row.
                if (recivetype == 4) {
                    recivelist = class_num;
                    rl_class.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                } else {
                    recivelist = "";

                    rl_class.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                }
            }
        });
    }

    @Click(R.id.ob_is_hot)
    void OnIsHotClick(View view) {
        List<UserType> list = SendNotityModel.getInstance().getIsHotList(this);
        AppDialogControl.getInstance().showPickerDialog(this, list, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType value) {
                ob_is_hot.setSubText(value.getDesc());
                hot = Integer.parseInt(value.getType());
            }
        });
    }

    @Click(R.id.tv_send_notice)
    void OnClickSendNotice() {
        // Inputs are trimmed but not checked here, so an empty title or content is sent as an
        // empty string.
        title = et_title.getText().toString().trim();
        content = et_content_send_notice.getText().toString().trim();
        linkurl = et_linkurl.getText().toString().trim();
        SendNoticeParams sendNoticeParams = new SendNoticeParams();
        sendNoticeParams.setParams(username, title, content, linkurl, isallowreply, recivetype, recivelist, hot);
        // Posted to Config.BASE_URL3; only onSuccess closes the screen, so after an error the form
        // stays filled for another try.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, sendNoticeParams, new OnHttpCallback<Object>() {

            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                ToastUtils.showShort(getString(R.string.message_send_ok));
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> baseDataResponse) {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 carries CLASSNUM, kept as class_num, and CLASSNAME, shown in
        // tv_class.
        if (resultCode == 100) {
            class_num = data.getStringExtra("CLASSNUM");
            String text = data.getStringExtra("CLASSNAME");
            tv_class.setText(text);
            // a class picked after choosing the class receive type must reach the request
            if (recivetype == 4) {
                recivelist = class_num;
            }
            Log.e(TAG, "class_num: "+class_num );
        }
    }
}
