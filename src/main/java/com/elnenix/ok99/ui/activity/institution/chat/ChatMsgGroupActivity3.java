/*
 * A group chat screen for the group id passed in the "GroupId" intent extra. GetTeamList loads the
 * group's teams and opens one IM group conversation per team, then loads the first history page
 * from the server; pulling the list down loads later pages. Every send first posts the message to
 * the server. The server's message code then goes out through each conversation as a short text
 * notice carrying a "MsgCode" extra. A notice that arrives triggers a fetch of the message it
 * names by that code. Media is first uploaded as base64 and the returned path is sent as the
 * message body. The shared fields msgtype, filetype, ext and Duration must be set before each
 * upload or send, because the callbacks read them later.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.messages.ptr.PtrDefaultHeader;
import cn.jiguang.imui.messages.ptr.PtrHandler;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;
import cn.jiguang.imui.utils.DisplayUtil;
import cn.jiguang.imui.view.ShapeImageView;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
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
import com.elnenix.ok99.module.http.params.TeamListParams;
import com.elnenix.ok99.module.http.params.institution.ImMsgGetParams;
import com.elnenix.ok99.module.http.params.institution.ImMsgSendParams;
import com.elnenix.ok99.module.http.params.student.ImMsgDeleteParams;
import com.elnenix.ok99.module.http.params.student.ImMsgDetailListParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.student.CameraActivity_;
import com.elnenix.ok99.ui.activity.student.VideoActivity_;
import com.elnenix.ok99.ui.bean.DefaultUser;
import com.elnenix.ok99.ui.bean.ImageUpload;
import com.elnenix.ok99.ui.bean.MyMessageBean;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.institution.ImMsgGetBean;
import com.elnenix.ok99.ui.bean.institution.ImMsgSendBean;
import com.elnenix.ok99.ui.bean.institution.TeamListBean;
import com.elnenix.ok99.ui.bean.student.ImMsgDetailListBean;
import com.elnenix.ok99.ui.model.ImageModel;
import com.elnenix.ok99.ui.model.SystemBarModel;
import com.elnenix.ok99.ui.view.MyAlertDialog;
import com.elnenix.ok99.ui.view.MyViewHolder;
import com.elnenix.ok99.ui.view.RecordVoiceButton;
import com.elnenix.ok99.ui.view.dialog.UseDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.utils.AudioPlayerManager;
import com.elnenix.ok99.utils.KeyboardUtils;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.StringUtils;
import com.elnenix.ok99.utils.TimeUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.OnCompressListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 群组聊天记录
 */
@EActivity(R.layout.activity_chat_msg)
public class ChatMsgGroupActivity3 extends BaseDrawerActivity {

    @ViewById(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @ViewById(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @ViewById(R.id.title_options_img)
    ImageView mTitleOptionsImg;
    @ViewById(R.id.title)
    LinearLayout mTitle;
    @ViewById(R.id.pull_to_refresh_layout)
    PullToRefreshLayout mPtrLayout;
    @ViewById(R.id.msg_list)
    MessageList mMsgList;
    @ViewById(R.id.chat_et)
    EditText mChatEt;
    @ViewById(R.id.chat_input)
    ChatInputView mChatInput;
    @ViewById(R.id.chat_send)
    Button mChatSend;
    @ViewById(R.id.chat_view)
    LinearLayout mChatView;
    @ViewById(R.id.ll_picture)
    LinearLayout mPicture;
    /**
     * Voice recording control. It is hidden until ib_voice swaps it in for the text field, and its
     * callback in initViewData uploads the recorded file.
     */
    @ViewById(R.id.tv_chat_video)
    RecordVoiceButton mChatVideo;
    /**
     * Panel of media actions. Its visibility is kept in step with isMultimedia by ib_mult and by
     * onShowKeyboard.
     */
    @ViewById(R.id.ll_multimedia)
    LinearLayout ll_multimedia;
    @ViewById(R.id.ib_voice)
    ImageButton ib_voice;
    @ViewById(R.id.ib_emoji)
    ImageButton ib_emoji;

    /**
     * Holds every bubble. Sent messages and messages fetched by code are added with addToStart;
     * history pages are added with addToEnd.
     */
    private MsgListAdapter<MyMessageBean> mAdapter;
    /**
     * Buffer for one history page. GetImMsgDetailList replaces it with a new list on each call,
     * and each send loop clears it.
     */
    private List<MyMessageBean> mData;

    private Context mContext;
    private ImageLoader imageLoader;

    /**
     * Path of the file to upload next. It is set by the gallery picker, by the GalleryFinal
     * callback or by the camera result, and sendImage reads it.
     */
    private String mPicturePath;

    /**
     * Baseline for the keyboard check. A visible-frame shortfall no larger than this counts as
     * "keyboard hidden".
     */
    private int statusBarHeight;
    /**
     * Measured only once, the first time the layout shortfall exceeds the status bar height, and
     * reused after that as the menu container height.
     */
    private int keyboardHeight;
    /**
     * Last keyboard state seen by globalLayoutListener. The show and hide handlers run only when
     * this changes.
     */
    private boolean isShowKeyboard;

    /**
     * True while the record button is shown in place of the text field. ib_voice flips it.
     */
    private boolean isVideo = false;

    /**
     * These views come from layouts inflated with no parent, so they are never on screen.
     */
    private ImageView imageAvatarSend;
    private ShapeImageView imagePhoneSend;
    private ImageView imageAvatarReceive;

    /**
     * Read from the "GroupId" extra and 0 when it is absent. With 0, GetTeamList returns at once,
     * conversationList stays null and sends never reach the IM layer.
     */
    private int mGroupId;

    /**
     * Set to the long-pressed message's id before the action menu opens.
     */
    private String msgID = "";

    /**
     * Minute-precision pattern. It is used to parse server times and to format the send time of
     * new bubbles, so the five-minute gap check works on whole minutes.
     */
    private static final String DATEFORAMT = "yyyy-MM-dd HH:mm";

    private List<ImMsgDetailListBean> imMsgDetailBeanList;
    List<Conversation> conversationList;
    List<TeamListBean> mTeamBeanList;

    private int teamId;
    /**
     * Query values for the history request. imType 1 is group chat, and the two user fields stay 0
     * as they would for a group.
     */
    private int imType = 1;
    private int imUserId = 0;
    private int imUserType = 0;

    /**
     * Avatar strings handed to DefaultUser for own bubbles (imgSend) and for received media
     * bubbles whose sender has a head value (imgRecrive).
     */
    private String imgSend = "R.drawable.icon_user";
    private String imgRecrive = "R.drawable.icon_user";
    /**
     * Starts at 1, the page GetTeamList loads. loadNextPage adds one before each request, and a
     * failed request takes it back down, never below 1.
     */
    private int currpage = 1;// 当前页
    int filetype = 1;//文件类型：1-png,2-jpg,3-mp4,4-amr
    int usertype = 3;//发送人用户类型
    int imtype = 1;//聊天类型：1群聊,2私聊
    int msgtype = 1;//消息类型：1文字，2图片，3视频，4语音
    int reciveusertype = 0;//接收人用户类型：聊天类型为群聊的时候为0
    int reciveuserid = 0;//接收人用户ID：聊天类型为群聊的时候为0
    String ext = ".amr";//文件的扩展名
    /**
     * Length string sent only by sendMessage_a. Voice sends read it from preferences; video sends
     * take it from the camera result's "record_second" extra.
     */
    private String Duration;
    // 日期聊天记录
    long lastDate;
    MyMessageBean myMessageBean;
    String userName;


    @AfterViews
    void initViewData() {
        mContext = this;
        JMessageClient.registerEventReceiver(this);
        JMessageClient.getMyInfo();
        userName = AccountManager.getInstance().getUserName();
        mGroupId = getIntent().getIntExtra("GroupId", 0);

        // Enters a single conversation named by the account's IM name, on top of the group
        // conversations that GetTeamList enters.
        JMessageClient.enterSingleConversation(AccountManager.getInstance().getImName());

        //获取群id列表
        GetTeamList();
        View recePhotoVoice = View.inflate(mContext, R.layout.item_receive_photo, null);
        View sendPhotoVoice = View.inflate(mContext, R.layout.item_send_photo, null);

        imageAvatarSend = (ImageView) sendPhotoVoice.findViewById(R.id.aurora_iv_msgitem_avatar);
        imagePhoneSend = (ShapeImageView) sendPhotoVoice.findViewById(R.id.aurora_iv_msgitem_photo);
        imageAvatarReceive = (ImageView) recePhotoVoice.findViewById(R.id.aurora_iv_msgitem_avatar);

        initTitleBar();
        initMsgAdapter();

        // This must come after initMsgAdapter, because imageLoader is created there and is null
        // until then.
        imageLoader.loadImage(imagePhoneSend, "R.drawable.aurora_picture_not_found");
        // initTitleBar hides the back button, so it is shown again here, after that call.
        mTitleBarBack.setVisibility(View.VISIBLE);
        initKeyBoard();

        // Voice path. The recorded file is read as base64, uploaded as filetype 4 with the ".amr"
        // extension, and the returned server path is then sent as a message of type 4 through
        // sendMessage_a, which also carries Duration.
        mChatVideo.initConv(new RecordVoiceButton.OnSendVoiceClickback() {
            @Override
            public void onSendClick(File file) {
                LogUtils.e("path111= " + file);
                filetype = 4;//1-png,2-jpg,3-mp4,4-amr
                ext = ".amr";
                ImageModel imageModel = new ImageModel();
                String base64 = imageModel.getFileBase64(file);

                //发送人所发语音文件
                ImFileUploadParams imFileUpload = new ImFileUploadParams();
                imFileUpload.setParams(userName, usertype, filetype, ext, base64);
                HttpManager.getInstance().requestPost(mContext, Config.BASE_URL3, imFileUpload, new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        LogUtils.e("--------ImFileUploadParams---------");
                        // If the upload response has no data, no message is sent and nothing tells
                        // the user.
                        if (response.data != null) {

                            SharedPreferences sp = getSharedPreferences("elnenix", 0);
                            // The voice length is read from the "elnenix" preferences, key
                            // "duration", not from the callback. It is an empty string when the
                            // key is absent.
                            Duration = sp.getString("duration", "");
                            String filepath = response.data.getFilepath();
                            msgtype = 4;// 1文字，2图片，3视频，4语音
                            // teamId is passed as the int_user argument of the send request.
                            sendMessage_a(teamId, filepath);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<ImageUpload> response) {
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives IM events for this activity while it is registered. The work moves to the UI thread
     * because the fetch it starts ends up adding bubbles to the adapter.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only text events are handled. Their "MsgCode" extra is passed to GetImMsg as the
                // message code, and the message body is then fetched from the server. Other content
                // types are ignored.
                if (message.getContentType() == ContentType.text || message.getContentType().equals("text")) {
                    String text = ((TextContent) message.getContent()).getStringExtra("MsgCode");
                    GetImMsg(text);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        AudioPlayerManager.release();
        super.onDestroy();
    }

    private void initMsgAdapter() {
        class MyTexViewHolder extends MyViewHolder<IMessage> {

            public MyTexViewHolder(View itemView, boolean isSender) {
                super(itemView, isSender);
            }
        }

        // Both loaders go through Picasso with the application context. Avatars show icon_user
        // while loading; media shows aurora_picture_not_found while loading.
        imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                LogUtils.w("Avatar imageView： " + string);
                // You can use other image load libraries.
                Picasso.with(getApplication()).load(string).
                        placeholder(R.drawable.icon_user).into(avatarImageView);
            }

            @Override
            public void loadImage(ImageView imageView, String string) {
                LogUtils.w("imageView： " + string);
                // You can use other image load libraries.
                Picasso.with(getApplication()).load(string).
                        placeholder(R.drawable.aurora_picture_not_found).into(imageView);
            }
        };

        // Use default layout
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and is
        // as tall as its content.
        header.setLayoutParams(new PullToRefreshLayout.LayoutParams(-1, -2));
        header.setPadding(0, DisplayUtil.dp2px(this, 15), 0,
                DisplayUtil.dp2px(this, 10));
        header.setPtrFrameLayout(mPtrLayout);

        // Keeps the refresh spinner up for at least 1000 ms and takes 1500 ms to close the header.
        // This pairs with the 1000 ms delay in loadNextPage.
        mPtrLayout.setLoadingMinTime(1000);
        mPtrLayout.setDurationToCloseHeader(1500);
        mPtrLayout.setHeaderView(header);
        mPtrLayout.addPtrUIHandler(header);
        mPtrLayout.setPinContent(true);

        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();

        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        String userId = String.valueOf(userInfo.getId());
        // The adapter is built with the account's numeric id as a string.
        mAdapter = new MsgListAdapter<>(userId, holdersConfig, imageLoader);
        // A tap does something only on voice and video bubbles that have a media path. A voice
        // bubble plays its file through AudioPlayerManager; a video bubble opens VideoActivity_
        // with the path in "VIDEO_PATH". Every other type is ignored.
        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MyMessageBean>() {
            @Override
            public void onMessageClick(MyMessageBean message) {


                if (message.getType() == IMessage.MessageType.RECEIVE_VOICE
                        || message.getType() == IMessage.MessageType.SEND_VOICE) {
                    if (!TextUtils.isEmpty(message.getMediaFilePath())) {
                        AudioPlayerManager.playSound(mContext, message.getMediaFilePath(), true,
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        LogUtils.v("---------ok");
                                    }
                                });
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO ||
                        message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    if (!TextUtils.isEmpty(message.getMediaFilePath())) {
                        VideoActivity_.intent(mContext).extra("VIDEO_PATH", message.getMediaFilePath()).start();
                    }
                }
            }
        });

        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MyMessageBean>() {
            @Override
            public void onMessageLongClick(final MyMessageBean message) {
                msgID = message.getMsgId();
                String[] strings = null;
                // Only SEND_* types get the third "删除" entry, so dialog index 2 can only be
                // reached for the user's own messages.
                if (message.getType() == IMessage.MessageType.SEND_TEXT ||
                        message.getType() == IMessage.MessageType.SEND_CUSTOM ||
                        message.getType() == IMessage.MessageType.SEND_FILE ||
                        message.getType() == IMessage.MessageType.SEND_IMAGE ||
                        message.getType() == IMessage.MessageType.SEND_LOCATION ||
                        message.getType() == IMessage.MessageType.SEND_VOICE ||
                        message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    strings = new String[]{"复制", "答复", "删除"};
                } else {
                    strings = new String[]{"复制", "答复"};
                }
                MyAlertDialog myAlertDialog = new MyAlertDialog(ChatMsgGroupActivity3.this, strings,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Copy works only on text bubbles. Any other type shows
                                        // the replicating_error toast instead.
                                        if (message.getType().equals(IMessage.MessageType.SEND_TEXT) ||
                                                message.getType() == IMessage.MessageType.SEND_TEXT ||
                                                message.getType() == IMessage.MessageType.RECEIVE_TEXT) {
                                            // Above API 11 the bubble's text is put on the
                                            // clipboard as a plain-text clip labeled "Simple
                                            // text".
                                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                                                ClipboardManager clipboardId = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                                                ClipData clipData = ClipData.newPlainText("Simple text", message.getText());
                                                clipboardId.setPrimaryClip(clipData);
                                            } else {
                                                android.text.ClipboardManager clipboardId = (android.text.ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                                                if (clipboardId.hasText()) {
                                                    clipboardId.getText();
                                                }
                                            }
                                            ToastUtils.showShort(getString(R.string.replicating_success));
                                        } else {
                                            ToastUtils.showShort(getString(R.string.replicating_error));
                                        }
                                        break;
                                    case 1:
                                        // Reply works only on received text. It puts a template
                                        // into the input field: the questioner label and display
                                        // name, the problem label and the original text, then the
                                        // reply label, each on its own line with a full-width
                                        // colon after the label. The user then types after the
                                        // final "reply：".
                                        if (message.getType().equals(IMessage.MessageType.RECEIVE_TEXT) ||
                                                message.getType() == IMessage.MessageType.RECEIVE_TEXT) {
                                            mChatEt.setText(getString(R.string.questioner) + "：" + message.getUserInfo().getDisplayName()
                                                    + "\n" + getString(R.string.problem) + "："
                                                    + message.getText() + "\n" + getString(R.string.reply) + "：");
                                        }
                                        break;
                                    case 2:
                                        LogUtils.d("msgid: " + message.getMsgID());
                                        // Deletes by the backend id, not by msgID. For a sent
                                        // bubble that id exists only once requestMsgId has
                                        // answered.
                                        ImMsgDelete(message.getId());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                myAlertDialog.initDialog(Gravity.CENTER);
                myAlertDialog.dialogSize(200, 0, 0, 55);
            }
        });

        mAdapter.setOnAvatarClickListener(new MsgListAdapter.OnAvatarClickListener<MyMessageBean>() {
            @Override
            public void onAvatarClick(MyMessageBean message) {
                DefaultUser userInfo = (DefaultUser) message.getFromUser();
            }
        });

        // A pull-down on the list loads the next history page.
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PullToRefreshLayout refreshLayout) {
                LogUtils.i("MessageListActivity", "Loading next page");
                loadNextPage();
            }
        });

        mMsgList.setAdapter(mAdapter);
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Waits 1000 ms on a fresh Handler, then moves the page forward and requests it. The page is
     * advanced before the request, so the error handler in GetImMsgDetailList must undo the step
     * for the same page to be retried.
     */
    private void loadNextPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currpage = currpage + 1;
                GetImMsgDetailList();
                mMsgList.scrollToPosition(0);
            }
        }, 1000);
    }

    private void initKeyBoard() {
        // The status bar height is the baseline, because the visible frame already excludes it
        // when no keyboard is open.
        statusBarHeight = SystemBarModel.getStatusBarHeight(getApplicationContext());
        mChatView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Called on every layout pass of mChatView. It works out the keyboard height and fires
     * onShowKeyboard or onHideKeyboard only on a change of state.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //r will be populated with the coordinates of your view that area still visible.
                    mChatView.getWindowVisibleDisplayFrame(r);
                    // heightDiff is the root height minus the visible frame height. Example: root
                    // 1920 with a visible frame 72 to 1920 gives a diff of 72, which equals a 72
                    // status bar, so the keyboard is hidden. With the frame bottom at 1120 the
                    // diff is 872, which marks the keyboard as shown and, on the first
                    // measurement, sets keyboardHeight to 800.
                    int heightDiff = mChatView.getRootView().getHeight() - (r.bottom - r.top);

                    // 键盘的高度 = heightDiff(键盘高度+状态栏高度) - 状态栏高度
                    if (keyboardHeight == 0 && heightDiff > statusBarHeight) {
                        keyboardHeight = heightDiff - statusBarHeight;
                    }

                    LogUtils.e("onkeyboardHeight",":"+keyboardHeight);

                    // 设置菜单高度
                    mChatInput.setMenuContainerHeight(keyboardHeight);

                    if (isShowKeyboard) {
                        // 隐藏键盘
                        if (heightDiff <= statusBarHeight) {
                            isShowKeyboard = false;
                            onHideKeyboard();
                        }
                    } else {
                        // 显示键盘
                        if (heightDiff > statusBarHeight) {
                            isShowKeyboard = true;
                            onShowKeyboard();
                        }
                    }
                }
            };

    /**
     * While typing, the send button replaces the picture entry. The media panel is closed and
     * isMultimedia is reset, so the next ib_mult tap opens the panel again.
     */
    private void onShowKeyboard() {
        LogUtils.e("onShowKeyboard : key = ", keyboardHeight + "");
        mChatSend.setVisibility(View.VISIBLE);
        mPicture.setVisibility(View.GONE);

        isMultimedia = false;
        ll_multimedia.setVisibility(View.GONE);
    }

    /**
     * Brings back the picture entry and hides send. The media panel stays closed.
     */
    private void onHideKeyboard() {
        LogUtils.e("onHidekey = ", "dd");
        mChatSend.setVisibility(View.GONE);
        mPicture.setVisibility(View.VISIBLE);
    }

    /**
     * The back button starts invisible here; initViewData makes it visible after this call.
     */
    private void initTitleBar() {
        mTitleBarBack.setVisibility(View.INVISIBLE);
        mTitleBarBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        mTitleOptionsImg.setVisibility(View.GONE);
    }

    /**
     * When the height shrinks by more than 300 px, the chat view's minimum height becomes the
     * shrink. Example: 1800 to 1000 gives 800; 1800 to 1600 changes nothing.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int changeHeight = (oldh - h);
        if (changeHeight > 300) {
            mChatView.setMinimumHeight(changeHeight);
        }
    }

    /**
     * Whether the media panel is open. ib_mult toggles it, onShowKeyboard clears it, and a
     * successful image or video upload flips it.
     */
    private boolean isMultimedia = false;


    @Click({R.id.chat_send, R.id.ib_voice, R.id.ib_mult, R.id.ll_photograph,
            R.id.ll_picture, R.id.ll_camera, R.id.title_bar_back, R.id.ib_emoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            // msgtype must be set before the send, because its success callback maps msgtype to
            // the bubble type only when the response arrives. int_user is 0 for text.
            case R.id.chat_send:
                msgtype = 1;//发送文字
                sendMessage(0, mChatEt.getText().toString());
                break;
            case R.id.ib_mult:
                // Opening the panel also hides the soft keyboard when it is up, so the two are
                // never shown together.
                if (isMultimedia) {
                    isMultimedia = !isMultimedia;
                    ll_multimedia.setVisibility(View.GONE);
                } else {
                    isMultimedia = !isMultimedia;
                    ll_multimedia.setVisibility(View.VISIBLE);
                    if (isShowKeyboard) {
                        KeyboardUtils.hideSoftInput((Activity) mContext);
                    }
                }
                break;
            case R.id.ib_voice:
                if (!isVideo) {
                    isVideo = true;
                    mChatEt.setVisibility(View.GONE);
                    mChatVideo.setVisibility(View.VISIBLE);
                } else {
                    isVideo = false;
                    mChatEt.setVisibility(View.VISIBLE);
                    mChatVideo.setVisibility(View.GONE);
                }
                break;
            // Opens CameraActivity_ with request code 0. onActivityResult tells its results apart
            // by result code: 1 for a photo, 2 for a video.
            case R.id.ll_camera:
                sendCamera();
                break;
            case R.id.ll_photograph:
                sendPhotographMessage();
                break;
            case R.id.ll_picture:
                sendPlusMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the system image picker. It must stay different from RESULT_VIDEO_CAPTURE,
     * because onActivityResult routes on the request code.
     */
    private static int RESULT_LOAD_IMAGE = 1;

    /**
     * Opens any app that handles ACTION_PICK on external images. The chosen Uri is resolved in
     * onActivityResult.
     */
    private void sendPlusMessage() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
    }

    private void sendPhotographMessage() {
        // Position 0 opens the GalleryFinal camera and position 1 opens its single-image gallery;
        // any other position only closes the dialog. Both routes end in onCaptureSuccess through
        // callback.
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.cancel();
                FunctionConfig functionConfig = FaultFunctionConfig.buildFaultConfig();
                switch (position) {
                    case 0: // 拍照
                        GallerFinalManager.getInstance().openCamera(functionConfig, callback);
                        break;
                    case 1: // 从相册选择
                        GallerFinalManager.getInstance().openGallerySingle(functionConfig, callback);
                        break;
                }
            }
        });
    }

    private void sendCamera() {
        CameraActivity_.intent(mContext).startForResult(RESULT_VIDEO_CAPTURE);
    }


    /**
     * Shared by both GalleryFinal routes. Success is handed to onCaptureSuccess, and failure shows
     * the library's error text in a long toast.
     */
    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            onCaptureSuccess(reqeustCode, resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showLong(errorMsg);
        }
    };

    /**
     * Only the first photo is used. A null or empty list sends nothing.
     */
    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            PhotoInfo photoInfo = resultList.get(0);
            mPicturePath = photoInfo.getPhotoPath();
            sendImage();
        }
    }


    /**
     * Send path for voice and video. It differs from sendMessage only in passing Duration to the
     * server and in setting the bubble's length from it.
     */
    private void sendMessage_a(int int_user, final String str_msg) {

        final ImMsgSendParams sendParam = new ImMsgSendParams();
        // The server stores the message first; nothing reaches the IM layer unless this post
        // succeeds.
        sendParam.setParams(userName, usertype, mGroupId, int_user, imtype, str_msg, msgtype, reciveusertype, reciveuserid, Duration);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3, sendParam, new OnHttpCallback<ImMsgSendBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ImMsgSendBean> response) {
                // A null conversationList, meaning the team list has not loaded, skips the IM
                // notices and the bubble even though the server already accepted the message.
                if (response.data != null && conversationList != null) {
                    final ImMsgSendBean data = response.data;
                    // One notice goes out per team conversation. Each carries the same "MsgCode",
                    // so every receiver fetches the same stored message through GetImMsg.
                    for (int i = 0; i < conversationList.size(); i++) {
                        final Conversation mConversation = conversationList.get(i);
                        String content = getString(R.string.you_have_a_new_message);
                        TextContent message = new TextContent(content);
                        message.setStringExtra("MsgCode", data.getMsgcode());
                        final Message jMessage = mConversation.createSendMessage(message);
                        // Maps msgtype 1 to 4 to SEND_TEXT, SEND_IMAGE, SEND_VIDEO and SEND_VOICE;
                        // any other value leaves the type null.
                        IMessage.MessageType _msgType = null;
                        if (msgtype == 1)//文字
                        {
                            _msgType = IMessage.MessageType.SEND_TEXT;
                        } else if (msgtype == 2)//图片
                        {
                            _msgType = IMessage.MessageType.SEND_IMAGE;
                        } else if (msgtype == 3)//视频
                        {
                            _msgType = IMessage.MessageType.SEND_VIDEO;
                        } else if (msgtype == 4)//语音
                        {
                            _msgType = IMessage.MessageType.SEND_VOICE;
                        }

                        final MyMessageBean myMessageBean = new MyMessageBean(str_msg, _msgType);

                        // AudioPlayerManager turns the Duration string into the bubble's numeric
                        // length.
                        long mllam = AudioPlayerManager.getDuration_Long(Duration);

                        myMessageBean.setDuration(mllam);
                        myMessageBean.setMessage(jMessage);
                        // The bubble's time is the IM message's creation time formatted to the
                        // minute. It is not checked against lastDate, so new sends always show
                        // their time.
                        String timeString = TimeUtils.ms2date(DATEFORAMT, jMessage.getCreateTime());
                        myMessageBean.setTimeString(timeString);

                        // The bubble's user is the IM account name as id, userName as display name
                        // and imgSend as avatar.
                        DefaultUser defaultUser = new DefaultUser(JMessageClient.getMyInfo().getUserName(), userName, imgSend);
                        myMessageBean.setUserInfo(defaultUser);
                        // The message body doubles as the media path; for media it is the uploaded
                        // server path the bubble loads.
                        myMessageBean.setMediaFilePath(str_msg);
                        // Only the first conversation's bubble is shown (finalNum 0 below).
                        if (i == 0) {
                            requestMsgId(data.getMsgcode(), myMessageBean);
                        }
                        final int finalNum = i;
                        // A responseCode of 0 means the IM send succeeded. Each successful
                        // conversation clears the input field on the UI thread, but only the first
                        // conversation's success adds the bubble.
                        jMessage.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, final String responseMessage) {
                                if (responseCode == 0) {
                                    ChatMsgGroupActivity3.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mChatEt.setText("");
                                        }
                                    });

                                    if (finalNum == 0) {
                                        mAdapter.addToStart(myMessageBean, true);
                                    }
                                }
                            }
                        });
                        JMessageClient.sendMessage(jMessage);
                        // Clearing the page buffer does not touch bubbles already in the adapter,
                        // because addToEnd has already been called with it.
                        if (mData != null) {
                            mData.clear();
                        }
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImMsgSendBean> response) {
                return false;
            }
        });
    }

    /**
     * Send path for text and image. It has the same flow as sendMessage_a but sends no Duration
     * and gives the bubble a length of 0.
     */
    private void sendMessage(int int_user, final String str_msg) {
        final ImMsgSendParams sendParam = new ImMsgSendParams();
        sendParam.setParams(userName, usertype, mGroupId, int_user, imtype, str_msg, msgtype, reciveusertype, reciveuserid);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3, sendParam, new OnHttpCallback<ImMsgSendBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ImMsgSendBean> response) {
                if (response.data != null && conversationList != null) {

                    final ImMsgSendBean data = response.data;
                    for (int i = 0; i < conversationList.size(); i++) {
                        final Conversation mConversation = conversationList.get(i);
                        String content = getString(R.string.you_have_a_new_message);
                        TextContent message = new TextContent(content);
                        message.setStringExtra("MsgCode", data.getMsgcode());
                        final Message jMessage = mConversation.createSendMessage(message);
                        IMessage.MessageType _msgType = null;
                        //1文字，2图片，3视频，4语音
                        if (msgtype == 1)//文字
                        {
                            _msgType = IMessage.MessageType.SEND_TEXT;
                        } else if (msgtype == 2)//图片
                        {
                            _msgType = IMessage.MessageType.SEND_IMAGE;
                        } else if (msgtype == 3)//视频
                        {
                            _msgType = IMessage.MessageType.SEND_VIDEO;
                        } else if (msgtype == 4)//语音
                        {
                            _msgType = IMessage.MessageType.SEND_VOICE;
                        }

                        final MyMessageBean myMessageBean = new MyMessageBean(str_msg, _msgType);

                        // Text and image bubbles have no length.
                        myMessageBean.setDuration(0);
                        myMessageBean.setMessage(jMessage);
                        String timeString = TimeUtils.ms2date(DATEFORAMT, jMessage.getCreateTime());
                        myMessageBean.setTimeString(timeString);

                        DefaultUser defaultUser = new DefaultUser(JMessageClient.getMyInfo().getUserName(), userName, imgSend);
                        myMessageBean.setUserInfo(defaultUser);
                        myMessageBean.setMediaFilePath(str_msg);
                        // Only the first conversation's bubble is shown (finalNum 0 below).
                        if (i == 0) {
                            requestMsgId(data.getMsgcode(), myMessageBean);
                        }
                        final int finalNum = i;
                        jMessage.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, final String responseMessage) {
                                if (responseCode == 0) {
                                    ChatMsgGroupActivity3.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mChatEt.setText("");
                                        }
                                    });

                                    if (finalNum == 0) {
                                        mAdapter.addToStart(myMessageBean, true);
                                    }
                                }
                            }
                        });
                        JMessageClient.sendMessage(jMessage);
                        if (mData != null) {
                            mData.clear();
                        }
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<ImMsgSendBean> response) {
                return false;
            }
        });
    }

    /**
     * Compresses the picture at mPicturePath to about 100 KB, uploads it as base64, then sends the
     * returned path as an image. A compression error ends the flow silently.
     */
    private void sendImage() {
        File file = new File(mPicturePath);
        // Images are uploaded as png (filetype 1) with a ".png" extension.
        filetype = 1;
        ext = ".png";
        new ImageModel().compressImageWithLuban100KB(this, file, new OnCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                ImageModel imageModel = new ImageModel();
                String base64 = imageModel.getFileBase64(file);
                ImFileUploadParams imFileUpload = new ImFileUploadParams();
                imFileUpload.setParams(userName, usertype, filetype, ext, base64);
                HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3, imFileUpload, new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        LogUtils.e("--------ImFileUploadParams---------");
                        if (response.data != null) {
                            String filepath = response.data.getFilepath();
                            isMultimedia = !isMultimedia;
                            ll_multimedia.setVisibility(View.VISIBLE);
                            if (isShowKeyboard) {
                                KeyboardUtils.hideSoftInput((Activity) mContext);
                            }
                            // Set here, after the upload, because the send callback reads msgtype
                            // again when its response arrives; it must still be 2 at that point.
                            msgtype = 2;//发送图片。
                            sendMessage(teamId, filepath);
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

    /**
     * Request code for CameraActivity_. Static, like RESULT_LOAD_IMAGE.
     */
    private static int RESULT_VIDEO_CAPTURE = 0;

    //当我选完图片后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns a content Uri, and the file path is read from its MediaStore DATA
        // column. A null cursor or a null path stops the flow before any upload.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {

            // Get the Image from data
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            mPicturePath = cursor.getString(columnIndex);
            cursor.close();

            if (mPicturePath != null) {
                sendImage();
            }
        } else if (requestCode == RESULT_VIDEO_CAPTURE && resultCode == 2 && data != null) {

            mPicturePath = data.getStringExtra("video");
            Duration = data.getStringExtra("record_second");
            File file = new File(mPicturePath);
            ImageModel imageModel = new ImageModel();
            ext = ".mp4";
            filetype = 3;
            String base64 = imageModel.getFileBase64(file);
            //发送人所发视频文件
            ImFileUploadParams imFileUpload = new ImFileUploadParams();
            imFileUpload.setParams(userName, usertype, filetype, ext, base64);
            HttpManager.getInstance().requestPost(this, Config.BASE_URL3, imFileUpload, new OnHttpCallback<ImageUpload>() {
                @Override
                public void onSuccess(BaseDataResponse<ImageUpload> response) {
                    LogUtils.e("--------ImFileUploadParams---------");
                    if (response.data != null) {
                        String filepath = response.data.getFilepath();
                        isMultimedia = !isMultimedia;
                        ll_multimedia.setVisibility(View.VISIBLE);
                        if (isShowKeyboard) {
                            KeyboardUtils.hideSoftInput((Activity) mContext);
                        }
                        msgtype = 3;
                        sendMessage_a(teamId, filepath);
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<ImageUpload> response) {
                    return false;
                }
            });

        } else if (requestCode == RESULT_VIDEO_CAPTURE && resultCode == 1 && data != null) {

            mPicturePath = data.getStringExtra("take_photo");
            sendImage();
        }
    }

    //http请求群信息
    private void GetImMsg(String msgCode) {
        final ImMsgGetParams getParam = new ImMsgGetParams();
        getParam.setParams(userName, usertype, msgCode);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3,
                getParam, new OnHttpCallback<List<ImMsgGetBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<ImMsgGetBean>> response) {
                        LogUtils.w("----------ImMsgGetParams--ok---------");
                        if (response.data != null) {
                            List<ImMsgGetBean> msgBeans = response.data;
                            for (int i = 0; i < msgBeans.size(); i++) {
                                ImMsgGetBean msgBean = msgBeans.get(i);
                                MyMessageBean message = null;

                                if (TextUtils.equals(msgBean.getUserName(), userName)) {
                                    //1文字，2图片，3视频，4语音
                                    if (msgBean.getMsgType() == 1) {// Type{这个是发送文字}
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.SEND_TEXT);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend);
                                        message.setUserInfo(defaultUser);
                                    } else if (msgBean.getMsgType() == 2)// Type{这个是发送图片}
                                    {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.SEND_IMAGE);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend);
                                        message.setUserInfo(defaultUser);
                                        message.setMediaFilePath(msgBean.getMsg());

                                    } else if (msgBean.getMsgType() == 3)//Type{ 这个是发送视频}
                                    {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.SEND_VIDEO);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend);
                                        message.setUserInfo(defaultUser);
                                        message.setMediaFilePath(msgBean.getMsg());
                                        // Video and voice lengths are taken from the media path
                                        // through getDuration. History instead converts the
                                        // server's duration string.
                                        message.setDuration(AudioPlayerManager.getDuration(msgBean.getMsg()));

                                    } else if (msgBean.getMsgType() == 4)//Type  这个是发送语音
                                    {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.SEND_VOICE);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend);
                                        message.setUserInfo(defaultUser);
                                        message.setMediaFilePath(msgBean.getMsg());
                                        long l = AudioPlayerManager.getDuration(msgBean.getMsg());
                                        message.setDuration(l);

                                    } else {
                                        message = new MyMessageBean("", IMessage.MessageType.SEND_TEXT);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend);
                                        message.setUserInfo(defaultUser);
                                    }
                                } else {
                                    //1文字，2图片，3视频，4语音
                                    if (msgBean.getMsgType() == 1) {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.RECEIVE_TEXT);
                                        // A received text keeps the sender's head value as avatar.
                                        // Received media below uses imgRecrive whenever a head
                                        // value exists, and the default string when it does not.
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(msgBean.getMsgHead()) ? "R.drawable.icon_user" : msgBean.getMsgHead());
                                        message.setUserInfo(defaultUser);
                                    } else if (msgBean.getMsgType() == 2) {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.RECEIVE_IMAGE);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(msgBean.getMsgHead()) ? "R.drawable.icon_user" : imgRecrive);
                                        message.setUserInfo(defaultUser);
                                        message.setMediaFilePath(msgBean.getMsg());
                                    } else if (msgBean.getMsgType() == 3) {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.RECEIVE_VIDEO);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(msgBean.getMsgHead()) ? "R.drawable.icon_user" : imgRecrive);
                                        message.setUserInfo(defaultUser);
                                        message.setMediaFilePath(msgBean.getMsg());
                                        message.setDuration(AudioPlayerManager.getDuration(msgBean.getMsg()));
                                    } else if (msgBean.getMsgType() == 4) {
                                        message = new MyMessageBean(msgBean.getMsg(), IMessage.MessageType.RECEIVE_VOICE);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(msgBean.getMsgHead()) ? "R.drawable.icon_user" : imgRecrive);
                                        message.setUserInfo(defaultUser);
                                        message.setMediaFilePath(msgBean.getMsg());
                                        message.setDuration(AudioPlayerManager.getDuration(msgBean.getMsg()));
                                    } else {
                                        message = new MyMessageBean("", IMessage.MessageType.RECEIVE_TEXT);
                                        DefaultUser defaultUser = new DefaultUser(String.valueOf(msgBean.getUserId()), msgBean.getUserName(), StringUtils.isNull(msgBean.getMsgHead()) ? "R.drawable.icon_user" : msgBean.getMsgHead());
                                        message.setUserInfo(defaultUser);
                                    }
                                }
                                if (message == null) {
                                    return;
                                }
                                // 显示时间
                                message.setPosition(msgBean.getJpId());
                                message.setMsgID(msgBean.getJpId());
                                message.setId(msgBean.getId());
                                String time = msgBean.getDateTime();
                                long mtime = TimeUtils.date2ms(DATEFORAMT, time);
                                // A timestamp is shown only when this message is five minutes or
                                // more from the previous one, or when it is the first one.
                                // Example: 10:00 then 10:04 hides the second time, while 10:00
                                // then 10:06 shows it. The absolute value makes the check work
                                // whether time goes forward or back.
                                if (Math.abs(mtime - lastDate) < 5 * 60 * 1000 && lastDate != 0) {
                                    message.setTimeString("");
                                } else {
                                    message.setTimeString(time);
                                }
                                lastDate = mtime;
                                mAdapter.addToStart(message, true);
                            }
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<ImMsgGetBean>> response) {

                        return false;
                    }
                });


    }

    /**
     * Loads one history page for currpage, builds a bubble per entry with the same type mapping as
     * GetImMsg, and appends the whole page at the end of the list.
     */
    private void GetImMsgDetailList() {
        mData = new ArrayList<>();
        final ImMsgDetailListParams param = new ImMsgDetailListParams();
        param.setParams(userName, usertype, mGroupId, teamId, imType, currpage, imUserId, imUserType);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3, param, new OnHttpCallback<List<ImMsgDetailListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgDetailListBean>> response) {
                Log.v("demo", "数据访问成功");
                // The refresh header is closed before the response is checked, so it also closes
                // on an empty response.
                mPtrLayout.refreshComplete();
                if (response.data != null) {
                    imMsgDetailBeanList = new ArrayList<>();
                    imMsgDetailBeanList = response.data;
                    for (ImMsgDetailListBean msgDetailBean : imMsgDetailBeanList) {
                        MyMessageBean message = null;
                        if (TextUtils.equals(msgDetailBean.getUserName(), userName)) {
                            //1文字，2图片，3视频，4语音
                            if (msgDetailBean.getMsgType() == 1) {//这个是发送文字
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.SEND_TEXT);
                            } else if (msgDetailBean.getMsgType() == 2) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.SEND_IMAGE);
                                message.setMediaFilePath(msgDetailBean.getMsg());
                            } else if (msgDetailBean.getMsgType() == 3) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.SEND_VIDEO);
                                message.setMediaFilePath(msgDetailBean.getMsg());
                                // History lengths come from the server's duration string,
                                // converted the same way sendMessage_a converts Duration.
                                long l = AudioPlayerManager.getDuration_Long(msgDetailBean.getDuration());
                                message.setDuration(l);
                            } else if (msgDetailBean.getMsgType() == 4) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.SEND_VOICE);
                                message.setMediaFilePath(msgDetailBean.getMsg());
                                long l = AudioPlayerManager.getDuration_Long(msgDetailBean.getDuration());
                                message.setDuration(l);

                            } else {
                                message = new MyMessageBean("", IMessage.MessageType.SEND_TEXT);
                            }
                        } else {
                            //1文字，2图片，3视频，4语音
                            if (msgDetailBean.getMsgType() == 1) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.RECEIVE_TEXT);
                            } else if (msgDetailBean.getMsgType() == 2) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.RECEIVE_IMAGE);
                                message.setMediaFilePath(msgDetailBean.getMsg());
                            } else if (msgDetailBean.getMsgType() == 3) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.RECEIVE_VIDEO);
                                message.setMediaFilePath(msgDetailBean.getMsg());
                                long l = AudioPlayerManager.getDuration_Long(msgDetailBean.getDuration());
                                message.setDuration(l);
                            } else if (msgDetailBean.getMsgType() == 4) {
                                message = new MyMessageBean(msgDetailBean.getMsg(), IMessage.MessageType.RECEIVE_VOICE);
                                message.setMediaFilePath(msgDetailBean.getMsg());
                                long l = AudioPlayerManager.getDuration_Long(msgDetailBean.getDuration());
                                message.setDuration(l);
                            } else {
                                message = new MyMessageBean("", IMessage.MessageType.RECEIVE_TEXT);
                            }
                        }
                        if (message == null) {
                            return;
                        }
                        // Every history bubble, own or received, uses the entry's head value as
                        // avatar, or the default string when it is null.
                        message.setUserInfo(new DefaultUser(String.valueOf(msgDetailBean.getUserId()), msgDetailBean.getUserName(), StringUtils.isNull(msgDetailBean.getMsgHead()) ? "R.drawable.icon_user" : msgDetailBean.getMsgHead()));
                        message.setMsgID(msgDetailBean.getJpId());
                        message.setId(msgDetailBean.getId());
                        String time = msgDetailBean.getDateTime();
                        long mtime = TimeUtils.date2ms(DATEFORAMT, time);
                        // The same five-minute rule as in GetImMsg. lastDate keeps running from
                        // the previous page, so the first entry of a new page is compared with the
                        // last entry of the one before.
                        if (Math.abs(mtime - lastDate) < 5 * 60 * 1000 && lastDate != 0) {
                            message.setTimeString("");
                        } else {
                            message.setTimeString(time);
                        }
                        lastDate = mtime;
                        mData.add(message);
                    }
                    Log.v("demo", "返回数据成功=" + mData.toString());
                    // An older page goes after the existing bubbles, since new and fetched
                    // messages go to the start.
                    mAdapter.addToEnd(mData);
                    mAdapter.notifyDataSetChanged();
                    mMsgList.scrollToPosition(mData.size());
                }
            }


            @Override
            public boolean onError(BaseDataResponse<List<ImMsgDetailListBean>> response) {
                mPtrLayout.refreshComplete();
                // Rolls back the step loadNextPage made, so the next pull asks for the same page
                // again. Example: page 3 fails, currpage returns to 2, and the next pull requests
                // 3 again.
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                return false;
            }
        });
    }


    //获取群id列表
    private void GetTeamList() {
        if (mGroupId == 0) {
            return;
        }
        TeamListParams teamParams = new TeamListParams();
        teamParams.setParams(userName, mGroupId, "");
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3,
                teamParams, new OnHttpCallback<List<TeamListBean>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<TeamListBean>> response) {
                        LogUtils.e("------------GetTeamList-ok----------");
                        if (response.data != null) {
                            //存储群名信息
                            mTeamBeanList = response.data;
                            conversationList = new ArrayList<>();
                            for (TeamListBean msgBean : mTeamBeanList) {
                                // Each team's jpId is both entered as a group conversation and
                                // used to create the Conversation object that sends go through.
                                JMessageClient.enterGroupConversation(msgBean.getJpId());
                                conversationList.add(Conversation.createGroupConversation(msgBean.getJpId()));
                            }
                            // History loads only after a successful team list response; a failed
                            // or empty-data response leaves the list blank.
                            GetImMsgDetailList();
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<TeamListBean>> response) {
                        LogUtils.e("-------------error----------");
                        return false;
                    }
                });
    }

    /**
     * im_msg_send answers only the msgcode. The backend id that ImMsgDelete sends is read with
     * im_msg_get, as GetImMsg does for a received message, and set on the sent bubble.
     */
    private void requestMsgId(String msgCode, final MyMessageBean myMessageBean) {
        ImMsgGetParams imMsgGetParams = new ImMsgGetParams();
        imMsgGetParams.setParams(userName, usertype, msgCode);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3, imMsgGetParams, new OnHttpCallback<List<ImMsgGetBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgGetBean>> response) {
                if (response.data != null) {
                    // Every returned bean overwrites the id, so the last one wins; an empty list
                    // leaves the bubble's id as it was.
                    for (ImMsgGetBean imMsgGetBean : response.data) {
                        myMessageBean.setId(imMsgGetBean.getId());
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<ImMsgGetBean>> response) {
                return false;
            }
        });
    }

    /**
     * Asks the server to delete the message with this backend id. Only on success is the bubble
     * with that id removed from the adapter.
     */
    private void ImMsgDelete(final long id) {
        ImMsgDeleteParams param = new ImMsgDeleteParams();
        param.setParams(userName, usertype, id);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity3.this, Config.BASE_URL3, param, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LogUtils.e("===============ImMsgDeleteParams=ok===================");
                // The adapter looks bubbles up by a string id, so the long id is converted first.
                mAdapter.deleteById(String.valueOf(id));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });
    }


    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column, the same lookup
     * onActivityResult does inline. getColumnIndexOrThrow throws when the column is absent.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }
}
