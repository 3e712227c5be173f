/*
 * Shows one notification passed in the launching intent, marks it read on the server, and lets the
 * user reply when replies are allowed. On each resume it loads the logged-in user and picks the
 * endpoint and app key by user type. It then fills in the title, sender, content and link, shows
 * either the reply box, the earlier reply or neither, and posts the read request. The reply button
 * posts the trimmed text with the device IP to the same endpoint and, on success, swaps the input
 * for the sent reply.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ReadInfoAppParams;
import com.elnenix.ok99.module.http.params.ReplyAppInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.ListAppInfoReciveBean;
import com.elnenix.ok99.ui.bean.ShowInfoAppBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.utils.GetIP;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.TextViewUtils;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 通知典范
 * 可以回复
 * 进入通知自动读取
 */
@EActivity(R.layout.activity_custom_notity)
public class CustomNotityActivity2 extends BaseDrawerActivity {
    /**
     * Assigned in onResume; the click and HTTP callbacks use it to load strings.
     */
    private Context mContext;

    @ViewById(R.id.tv_title_custom_notity)
    TextView tv_title;
    @ViewById(R.id.tv_sender)
    TextView tv_sender;
    @ViewById(R.id.tv_content_custom_notity)
    TextView tv_content;

    @ViewById(R.id.tv_url_custom_notity)
    TextView tv_url;
    @ViewById(R.id.ll_url_custom_notity)
    LinearLayout ll_url;
    @ViewById(R.id.ll_reply_custom_notity)
    LinearLayout ll_reply;
    @ViewById(R.id.et_reply_custom_notity)
    EditText et_reply;
    @ViewById(R.id.tv_reply_custom_notity)
    TextView tv_reply;


    @ViewById(R.id.tv_allow_reply)
    TextView tv_allow_reply;


    @ViewById(R.id.ll_sender)
    LinearLayout ll_sender;
    @ViewById(R.id.line1)
    View line1;


    /**
     * These are filled from the intent bean and the user in onResume and read later by readNotity
     * and the reply handler, so both requests use the values from the latest resume.
     */
    String title = "";
    String content = "";
    String reply = "";

    String name = "";
    String url = "";

    int usertype;

    String key = "";
    int InfoId;
    UserInfo userInfo;


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.w("--------onResume-------");
        mContext = this;
        userInfo = AccountManager.getInstance().getUserInfo();
        // Without a user type nothing is filled in, no read request is sent, and the reply button
        // gets no listener.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserTpye())) {
            return;
        }


        // The notification arrives as a Serializable extra under the key "Bundle". When it is
        // absent, the views keep their layout defaults and no read request is sent, but the reply
        // listener below is still attached.
        ListAppInfoReciveBean listAppInfoReciveBean = (ListAppInfoReciveBean) this.getIntent().getSerializableExtra("Bundle");
        if (listAppInfoReciveBean != null) {
            ll_sender.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);

            // User type "3" selects the alternate base URL and app key; every other type uses the
            // default pair. Both the read and reply requests go to the chosen URL.
            if (TextUtils.equals(userInfo.getUserTpye(), "3")) {//判断用户类型
                url = Config.BASE_URL3;
                key = Config.BASE_APP_KEY3;
            } else {
                url = Config.BASE_URL;
                key = Config.BASE_APP_KEY;
            }
            if (TextUtils.isEmpty(userInfo.getUserName())) {
                name = userInfo.getName();
            } else {
                name = userInfo.getUserName();
            }
            // The user type must be a numeric string here, since Integer.parseInt throws on
            // anything else.
            usertype = Integer.parseInt(userInfo.getUserTpye());
            InfoId = listAppInfoReciveBean.getInfoId();
            title = listAppInfoReciveBean.getTitle();
            content = listAppInfoReciveBean.getMSG_Content();
            TextViewUtils.setText(tv_title, title);
            TextViewUtils.setText(tv_content, content);

            tv_sender.setText(listAppInfoReciveBean.getTrainName());
            if (!TextUtils.isEmpty(listAppInfoReciveBean.getLinkUrl())) {
                ll_url.setVisibility(View.VISIBLE);
                tv_url.setText(listAppInfoReciveBean.getLinkUrl());
            } else {
                ll_url.setVisibility(View.GONE);
            }

            // Not yet replied with replies allowed shows the input. Already replied shows the
            // earlier reply text. Replies not allowed hides both.
            if (!listAppInfoReciveBean.isIsReply() && listAppInfoReciveBean.isAllowReply()) {//未回复
                tv_allow_reply.setVisibility(View.GONE);
                ll_reply.setVisibility(View.VISIBLE);
            } else if (listAppInfoReciveBean.isIsReply() && listAppInfoReciveBean.isAllowReply()) {//已经回复
                tv_allow_reply.setVisibility(View.VISIBLE);
                TextViewUtils.setText(tv_allow_reply, mContext.getString(R.string.reply_content) + ":" + listAppInfoReciveBean.getReplyContent());
                ll_reply.setVisibility(View.GONE);
            } else {//不需要回复隐藏文字
                tv_allow_reply.setVisibility(View.GONE);
                ll_reply.setVisibility(View.GONE);
            }

            // Runs on every resume that has a bean, so returning to the screen posts the read
            // request again.
            readNotity();
        }

    /*------------------------------回复消息------------------------------*/
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener replaces any earlier listener, so reattaching it on each
                // resume does not stack handlers. The trimmed text is kept in the reply field so
                // the success callback can display it.
                reply = et_reply.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast before any request is
                // built.
                if (TextUtils.isEmpty(reply)) {
                    ToastUtils.showShort(mContext.getString(R.string.reply_can_not_be_empty) + "!");
                    return;
                }
                String ip = GetIP.getIPAddress(CustomNotityActivity2.this);
                // The app key goes both into the params constructor and into setParams, along with
                // the sender name, user type, notification id, reply text and IP.
                ReplyAppInfoParams params = new ReplyAppInfoParams(key);
                params.setParams(name, usertype, InfoId, reply, ip, key);

                HttpManager.getInstance().requestPost(this, url, params, new OnHttpCallback<ShowInfoAppBean>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ShowInfoAppBean> response) {
                        LogUtils.w("----------ok reply----");
                        ToastUtils.showShort(mContext.getString(R.string.reply_ok));
                        // Success hides the send button and the input and shows the reply just
                        // sent, matching the already-replied state that onResume sets up.
                        tv_reply.setVisibility(View.GONE);
                        tv_allow_reply.setVisibility(View.VISIBLE);
                        ll_reply.setVisibility(View.GONE);
                        TextViewUtils.setText(tv_allow_reply, mContext.getString(R.string.reply_content) + ":" + reply);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ShowInfoAppBean> response) {
                        ToastUtils.showShort(mContext.getString(R.string.reply_error) + "!");
                        return false;
                    }
                });
            }
        });

    }

    /**
     * Sends the read marker for InfoId using the url, key, name and usertype prepared in onResume.
     * A successful response is only logged, and errors return false without further action.
     */
    private void readNotity() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserTpye())) {
            return;
        }
        ReadInfoAppParams params = new ReadInfoAppParams(key);
        params.setParams(name, usertype, InfoId, key);
        HttpManager.getInstance().requestPost(this, url, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LogUtils.w("==========ok===========");
                if (response.data == null) {
                    return;
                }
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {

                return false;
            }
        });
    }


}
