/*
 * Runs a group chat screen that keeps message content on an HTTP backend and uses a JMessage group
 * conversation only to notify members. Sending posts text, or the server path of an uploaded
 * image, video or voice file, to the backend, which answers with a msgcode. That code travels as
 * the "MsgCode" extra of a JMessage text message, and onEvent uses it on arrival to fetch the full
 * message and add a bubble. History is paged from the backend on open and on each pull-to-refresh.
 * The fields msgtype, filetype, ext, Duration and mPicturePath are set along these asynchronous
 * chains and read in their later callbacks.
 */
package com.elnenix.ok99.ui.activity.student.chat;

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
import android.os.Build;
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
import android.widget.Toast;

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
import com.elnenix.ok99.ui.bean.institution.ImMsgGetBean;
import com.elnenix.ok99.ui.bean.institution.ImMsgSendBean;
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

@EActivity(R.layout.activity_chat_msg)
public class ChatMsgGroupActivity1 extends BaseDrawerActivity {

    /**
     * Holds the text that chat_send sends; it is cleared only after JMessage reports a successful
     * send.
     */
    @ViewById(R.id.chat_et)
    EditText mChatEt;
    /**
     * Visible only while the soft keyboard is up; onShowKeyboard and onHideKeyboard swap it with
     * mPicture.
     */
    @ViewById(R.id.chat_send)
    Button mChatSend;
    /**
     * Receives the measured keyboard height as its menu container height on every global layout
     * pass.
     */
    @ViewById(R.id.chat_input)
    ChatInputView mChatInput;

    /**
     * Its layout passes drive keyboard detection through globalLayoutListener, and onSizeChanged
     * can raise its minimum height.
     */
    @ViewById(R.id.chat_view)
    LinearLayout mChatView;

    @ViewById(R.id.title_bar_back)
    ImageView mTitleBarBack;

    @ViewById(R.id.title_options_img)
    ImageView mTitleOptionsImg;

    @ViewById(R.id.title_bar_title)
    TextView mTitleBarTitle;

    @ViewById(R.id.title)
    LinearLayout mTitle;

    @ViewById(R.id.msg_list)
    MessageList mMsgList;

    /**
     * Pulling this layout calls loadNextPage through the handler set in initMsgAdapter.
     */
    @ViewById(R.id.pull_to_refresh_layout)
    PullToRefreshLayout mPtrLayout;

    /**
     * Opens the system image picker; hidden while the keyboard is up.
     */
    @ViewById(R.id.ll_picture)
    LinearLayout mPicture;

    /**
     * Takes the place of mChatEt when ib_voice is toggled; its send callback, set in initViewData,
     * starts the voice upload.
     */
    @ViewById(R.id.tv_chat_video)
    RecordVoiceButton mChatVideo;


    @ViewById(R.id.ib_voice)
    ImageButton ib_voice;

    @ViewById(R.id.ib_emoji)
    ImageButton ib_emoji;

    /**
     * Toggled by ib_mult, and hidden whenever the keyboard appears.
     */
    @ViewById(R.id.ll_multimedia)
    LinearLayout ll_multimedia;

    /**
     * True while the record button is shown instead of the text field; flipped only by ib_voice.
     */
    private boolean isVideo = false;
    /**
     * Mirrors whether ll_multimedia is meant to be open, so the next ib_mult press knows which way
     * to toggle; sendImage and the video upload also flip it.
     */
    private boolean isMultimedia = false;

    /**
     * Owns every bubble on screen; history goes in with addToEnd, new and received messages with
     * addToStart.
     */
    private MsgListAdapter<MyMessageBean> mAdapter;
    /**
     * Scratch list, not the displayed data: each history response clears and refills it with one
     * page before handing it to the adapter, and each successful send request clears it.
     */
    private List<MyMessageBean> mData;

    /**
     * Taken from item layouts inflated on their own and never attached to this screen.
     */
    private ImageView imageAvatarSend;
    private ImageView imageAvatarReceive;
    private ShapeImageView imagePhoneSend;

    //极光IM
    private int mGroupId;
    private int teamId;
    /**
     * JMessage group id from the "JpId" extra; 0 means the extra was absent and closes the screen.
     */
    private int jpId;
    private String userName = "";

    private String msgID = "";
    /**
     * imType, imUserId and imUserType are sent only with the history request, next to currpage.
     */
    private int imType = 1;
    private int imUserId = 0;
    private int imUserType = 0;
    /**
     * Avatar strings handed to DefaultUser for own and received bubbles; the same literal is the
     * fallback whenever the chosen avatar source is null by StringUtils.isNull.
     */
    private String imgSend = "R.drawable.icon_user";
    private String imgRecrive = "R.drawable.icon_user";
    /**
     * One-based history page; a pull adds one before fetching and a failed fetch takes it back.
     */
    private int currpage = 1;

    private ImageLoader imageLoader;


    /**
     * Replaced by each successful history response.
     */
    private List<ImMsgDetailListBean> ImMsgDetailBeanList;
    MyMessageBean myMessageBean;

    /**
     * Request code for CameraActivity_, whose result code tells a photo (1) from a video (2);
     * RESULT_LOAD_IMAGE (1) is the system picker.
     */
    private static int RESULT_VIDEO_CAPTURE = 0;
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Replaced with the account's user type in initViewData and sent with every request.
     */
    int usertype = 1;
    int imtype = 1;
    /**
     * Message kind sent to the backend and mapped back to a bubble type: 1 text, 2 image, 3 video,
     * 4 voice.
     */
    int msgtype = 1;
    int reciveusertype = 0;
    int reciveuserid = 0;
    /**
     * Upload kind paired with ext: 1 with ".png" for images, 3 with ".mp4" for video, 4 with
     * ".amr" for voice; each sender sets both before its upload.
     */
    int filetype = 1;
    String ext = ".wav";
    /**
     * Local path of the photo or video being sent, read by sendImage and by the video branch of
     * onActivityResult.
     */
    private String mPicturePath;
    private Context mContext;

    /**
     * Layout differences at or below the status bar height count as no keyboard.
     */
    private int statusBarHeight;
    /**
     * First keyboard height measured, less the status bar; stays fixed once nonzero.
     */
    private int keyboardHeight;
    /**
     * Last keyboard state seen, so show and hide handlers fire only on a change.
     */
    private boolean isShowKeyboard;

    /**
     * Time of the last bubble timed, shared by history and live fetches so bubbles within five
     * minutes of the one before share one time label.
     */
    long lastDate;
    Conversation conversation;
    /**
     * Duration text sent by sendMessage_a; filled from preferences for voice and from the camera
     * result for video.
     */
    private String Duration;
    /**
     * Pattern used both to parse backend times and to format local send times, to the minute.
     */
    private static final String DATEFORAMT = "yyyy-MM-dd HH:mm";


    /**
     * Binds the conversation, builds the list and input handlers and loads page 1; it runs once
     * after view injection.
     */
    @AfterViews
    void initViewData() {
        mContext = this;

        //极光
        JMessageClient.registerEventReceiver(this);
        usertype = AccountManager.getInstance().getUserType();
        mGroupId = getIntent().getIntExtra("GroupId", 0);
        userName = AccountManager.getInstance().getUserName();
        JMessageClient.enterSingleConversation(AccountManager.getInstance().getImName());

        teamId = getIntent().getIntExtra("TeamId", 0);

        jpId = getIntent().getIntExtra("JpId", 0);
        Log.v("demo", "demo1111=" + jpId);
        // A missing "JpId" reads as 0; finish() does not return from this method, so the setup
        // below still runs before the screen closes.
        if (jpId == 0) {
            LogUtils.e("极光id为空");
            finish();
        }
        JMessageClient.enterGroupConversation(jpId);
        // Reuses the stored group conversation or creates one, so conversation is set before any
        // send uses it.
        conversation = JMessageClient.getGroupConversation(jpId);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(jpId);
        }


        View photoReceiverView = View.inflate(mContext, R.layout.item_receive_photo, null);
        View photoSenderView = View.inflate(mContext, R.layout.item_send_photo, null);
        imageAvatarSend = (ImageView) photoSenderView.findViewById(R.id.aurora_iv_msgitem_avatar);
        imagePhoneSend = (ShapeImageView) photoSenderView.findViewById(R.id.aurora_iv_msgitem_photo);
        imageAvatarReceive = (ImageView) photoReceiverView.findViewById(R.id.aurora_iv_msgitem_avatar);

        // Must exist before getMessages, whose response clears and fills it.
        mData = new ArrayList<>();
        initTitleBar();
        // Creates imageLoader and mAdapter, so it has to run before the next line and before any
        // fetch adds bubbles.
        initMsgAdapter();
        imageLoader.loadImage(imagePhoneSend, "R.drawable.aurora_picture_not_found");

        // Shown here after initTitleBar hid it.
        mTitleBarBack.setVisibility(View.VISIBLE);
        initKeyBoard();
        // Loads page 1 of history, since currpage starts at 1.
        getMessages();


        //录音
        mChatVideo.initConv(new RecordVoiceButton.OnSendVoiceClickback() {
            @Override
            public void onSendClick(final File path) {
                LogUtils.e("path111= " + path);
                // Set before the upload because the request built in onSuccess reads these fields.
                filetype = 4;// 音频
                ext = ".amr";

                ImageModel imageModel = new ImageModel();
                imageModel.compressImageWithLuban100KB(mContext, path, new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        Log.v("demo", "BBBBBBBBBBBBBBBBBBBBBBBBBBBB");
                        ImageModel imageModel = new ImageModel();
                        // The Base64 text of the whole file is the upload body.
                        String filename = imageModel.getFileBase64(file);

                        ImFileUploadParams imFileUploadParams = new ImFileUploadParams();
                        imFileUploadParams.setParams(AccountManager.getInstance().getUserName(), usertype, filetype, ext, filename);

                        // The upload answers with the server file path, which becomes the message
                        // content instead of the local file.
                        HttpManager.getInstance().requestPost(mContext, Config.BASE_URL3, imFileUploadParams, new OnHttpCallback<ImageUpload>() {
                            @Override
                            public void onSuccess(BaseDataResponse<ImageUpload> response) {
                                LogUtils.e("--------ImFileUploadParams---------");
                                if (response.data != null) {
                                    ImageUpload imageUpload_c = response.data;
                                    String filepath = imageUpload_c.getFilepath();
                                    SharedPreferences sharedPreferences = getSharedPreferences("elnenix", MODE_PRIVATE);
                                    // Reads "duration" from the "elnenix" preferences, or an empty
                                    // string if the key is absent, and passes it to the backend
                                    // with the voice message.
                                    Duration = sharedPreferences.getString("duration", "");
                                    // Set just before sendMessage_a, which reads msgtype both for
                                    // its request and when its response maps the bubble to
                                    // SEND_VOICE.
                                    msgtype = 4;
                                    /**
                                     * 语音消息发送
                                     */
                                    sendMessage_a(teamId, filepath);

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


        });


    }


    /**
     * Fetches whatever page currpage names.
     */
    private void getMessages() {
        GetImMsgDetailList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * JMessage calls this for incoming events; the work hops to the UI thread because it ends in
     * adapter updates.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新界面
                if (message.getContentType() == ContentType.text || message.getContentType().equals("text")) {
                    TextContent textContent = (TextContent) message.getContent();
                    // The code set by sendMessage or sendMessage_a on the sending device; GetImMsg
                    // turns it into full bubbles.
                    String msgCode = textContent.getStringExtra("MsgCode");
                    GetImMsg(msgCode);
                }
                if (myMessageBean != null) {
                    mData.add(myMessageBean);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery and leaves the conversation before the activity is gone, then frees
        // the audio player.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        AudioPlayerManager.release();
        super.onDestroy();
    }


    /**
     * Builds the image loader, pull-to-refresh header and adapter with its click, long-click and
     * refresh listeners, then attaches the adapter to the list.
     */
    private void initMsgAdapter() {

        class MyTexViewHolder extends MyViewHolder<IMessage> {

            public MyTexViewHolder(View itemView, boolean isSender) {
                super(itemView, isSender);

            }
        }

        /**
         * 加载头像和图片文件
         */
        imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView imageView, String string) {
                LogUtils.w("Avatar imageView： " + string);
                Picasso.with(ChatMsgGroupActivity1.this.getApplication()).load(string).placeholder(R.drawable.icon_user).into(imageView);
            }

            @Override
            public void loadImage(ImageView imageView, String string) {
                LogUtils.w("imageView： " + string);
                Picasso.with(ChatMsgGroupActivity1.this.getApplication()).load(string).placeholder(R.drawable.aurora_picture_not_found).into(imageView);
            }
        };

        PtrDefaultHeader header = new PtrDefaultHeader(this);

        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT: full width, own height.
        header.setLayoutParams(new PullToRefreshLayout.LayoutParams(-1, -2));
        header.setPadding(0, DisplayUtil.dp2px(this, 15), 0, DisplayUtil.dp2px(this, 10));
        header.setPtrFrameLayout(mPtrLayout);
        // The spinner shows for at least 1000 ms, the same delay loadNextPage waits before
        // fetching, and the header takes 1500 ms to close.
        mPtrLayout.setLoadingMinTime(1000);
        mPtrLayout.setDurationToCloseHeader(1500);
        mPtrLayout.setHeaderView(header);
        mPtrLayout.addPtrUIHandler(header);
        mPtrLayout.setPinContent(true);


        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // The current user's numeric id, as a string, is the sender id the adapter is built with.
        mAdapter = new MsgListAdapter<>(String.valueOf(AccountManager.getInstance().getUserInfo().getId()), holdersConfig, imageLoader);
        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MyMessageBean>() {
            @Override
            public void onMessageClick(MyMessageBean message) {


                // Voice bubbles play their media path and video bubbles open VideoActivity_ with
                // it; other types and empty paths do nothing.
                if (message.getType() == IMessage.MessageType.RECEIVE_VOICE || message.getType() == IMessage.MessageType.SEND_VOICE) {//语音

                    if (!TextUtils.isEmpty(message.getMediaFilePath())) {
                        AudioPlayerManager.playSound(mContext, message.getMediaFilePath(), true, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                LogUtils.v("---------ok");
                            }
                        });
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO || message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    if (!TextUtils.isEmpty(message.getMediaFilePath())) {
                        VideoActivity_.intent(mContext).extra("VIDEO_PATH", message.getMediaFilePath()).start();
                    }
                }
            }
        });

        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MyMessageBean>() {
            @Override
            public void onMessageLongClick(final MyMessageBean message) {
                // Stored in the field; the delete below uses the bubble's backend id instead.
                msgID = message.getMsgId();
                String[] items;

                // Only sent types get "删除", so index 1 in the dialog exists only for them.
                if (message.getType() == IMessage.MessageType.SEND_TEXT || message.getType() == IMessage.MessageType.SEND_CUSTOM ||
                        message.getType() == IMessage.MessageType.SEND_FILE || message.getType() == IMessage.MessageType.SEND_IMAGE ||
                        message.getType() == IMessage.MessageType.SEND_LOCATION || message.getType() == IMessage.MessageType.SEND_VOICE ||
                        message.getType() == IMessage.MessageType.SEND_VIDEO) {


                    items = new String[]{"复制", "删除"};
                } else {


                    items = new String[]{"复制"};
                }

                MyAlertDialog myAlertDialog = new MyAlertDialog(mContext, items, new DialogInterface.OnClickListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which follows the items array: 0 is copy, 1 is delete.
                        switch (which) {
                            //复制
                            case 0:
                                // Only text bubbles can be copied; any other type shows
                                // replicating_error.
                                if (message.getType().equals(IMessage.MessageType.SEND_TEXT) || message.getType() == IMessage.MessageType.SEND_TEXT ||
                                        message.getType() == IMessage.MessageType.RECEIVE_TEXT) {
                                    // Above API 11 the text goes to the clipboard as a ClipData;
                                    // older releases use the legacy text clipboard service.
                                    if (Build.VERSION.SDK_INT > 11) {
                                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setPrimaryClip(ClipData.newPlainText("Simple text", message.getText()));
                                    } else {
                                        android.text.ClipboardManager copy = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        if (copy.hasText()) {
                                            copy.getText();
                                        }
                                    }

                                    ToastUtils.showShort(getString(R.string.replicating_success));
                                } else {
                                    ToastUtils.showShort(getString(R.string.replicating_error));//目前仅支持对文字进行复制哦
                                }
                                break;
                            //删除消息
                            case 1:
                                LogUtils.d("msgid: " + message.getMsgID());
                                // getId is the backend id filled from history, GetImMsg or
                                // requestMsgId; a bubble sent before requestMsgId answers has none
                                // yet.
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
                message.getType();
            }
        });
        // Each pull loads the next, older page through loadNextPage.
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PullToRefreshLayout frame) {
                LogUtils.i("MessageListActivity", "Loading next page");
                loadNextPage();
            }
        });
        mMsgList.setAdapter(mAdapter);
        // Position 0 is where addToStart puts new bubbles.
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Waits 1000 ms, matching the header's minimum loading time, then steps currpage and fetches
     * it; a failed fetch undoes the step in GetImMsgDetailList.
     */
    private void loadNextPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                currpage += 1;
                GetImMsgDetailList();

                mMsgList.scrollToPosition(0);
            }
        }, 1000);
    }


    /**
     * Reads the status bar height first, because the layout listener compares against it from its
     * first pass.
     */
    private void initKeyBoard() {
        statusBarHeight = SystemBarModel.getStatusBarHeight(getApplicationContext());
        //动态监听键盘高度
        mChatView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        LogUtils.e("height======", keyboardHeight + "");
    }


    /**
     * Example: oldh 1800 and h 1000 give a difference of 800, above 300, so mChatView gets a
     * minimum height of 800; smaller changes leave it alone.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int oldHeight = oldh;
        int height = h;
        int heightDifference = oldHeight - height;//两次高度的差值
        if (heightDifference > 300) {  //当他大于300时 说明就是软件盘在上面
            mChatView.setMinimumHeight(heightDifference);
        }
    }


    /**
     * Example: root height 1920 and a visible frame from 72 to 1920 give 72, equal to a 72 status
     * bar, so no keyboard; with the frame ending at 1100 it gives 892, so the keyboard is up and
     * 820 is stored on first sight.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前界面可视部分
            Rect r = new Rect();
            mChatView.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = mChatView.getRootView().getHeight();
            //获取键盘高度
            int keyboardHeight = screenHeight - (r.bottom - r.top);

            // Only the first positive reading is kept, so the menu container keeps one height
            // after the keyboard closes.
            if (ChatMsgGroupActivity1.this.keyboardHeight == 0 && keyboardHeight > statusBarHeight) {
                ChatMsgGroupActivity1.this.keyboardHeight = keyboardHeight - statusBarHeight;
            }
            LogUtils.e("onkeyboardHeight", ":" + ChatMsgGroupActivity1.this.keyboardHeight);

            mChatInput.setMenuContainerHeight(ChatMsgGroupActivity1.this.keyboardHeight);

            // Edge-triggered: each handler runs once per change of keyboard state, not on every
            // layout pass.
            if (isShowKeyboard) {
                //键盘隐藏
                if (keyboardHeight <= statusBarHeight) {
                    isShowKeyboard = false;
                    onHideKeyboard();
                }
            } else {
                //键盘弹出
                if (keyboardHeight > statusBarHeight) {
                    isShowKeyboard = true;
                    onShowKeyboard();
                }
            }

        }
    };


    /**
     * 键盘显示事件
     */

    private void onShowKeyboard() {
        // Typing mode: send button in, picture entry and media panel out, with isMultimedia reset
        // so the next ib_mult press opens the panel.
        LogUtils.e("onShowKeyboard : key = ", keyboardHeight + "");
        mChatSend.setVisibility(View.VISIBLE);
        mPicture.setVisibility(View.GONE);
        isMultimedia = false;
        ll_multimedia.setVisibility(View.GONE);
    }


    /**
     * 键盘隐藏事件
     */

    private void onHideKeyboard() {
        // Restores the picture entry but leaves the media panel as it was.
        LogUtils.e("onHidekey = ", "dd");
        mChatSend.setVisibility(View.GONE);
        mPicture.setVisibility(View.VISIBLE);

    }


    /**
     * Hides the back arrow and options icon; initViewData shows the arrow again after this call.
     */
    private void initTitleBar() {

        mTitleBarBack.setVisibility(View.INVISIBLE);
        mTitleBarBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        mTitleOptionsImg.setVisibility(View.GONE);
    }


    /**
     * Every clickable id in the layout goes through this switch; ll_camera, ll_photograph and
     * ll_picture start the three capture paths.
     */
    @Click({R.id.chat_send, R.id.title_bar_back, R.id.ll_picture, R.id.ib_voice, R.id.ll_photograph, R.id.ll_camera, R.id.ib_emoji, R.id.ib_mult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_send:
                // Set before sendMessage because it is read both for the request and when the
                // response maps the bubble type.
                msgtype = 1;
                sendMessage(teamId, mChatEt.getText().toString());

                break;
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.ib_mult:
                // Opening the panel also drops the keyboard so they don't overlap; closing leaves
                // the keyboard alone.
                if (isMultimedia == true) {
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
                // Swaps the text field and the record button; the record button starts hidden per
                // this toggle's first press.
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

            case R.id.ll_camera:
                sendCamera();
                break;
            case R.id.ll_photograph:
                sendPhotographMessage();
                break;
            case R.id.ll_picture:
                sendPlusMessage();
                break;
        }
    }


    /**
     * 相册
     */
    private void sendPlusMessage() {


        // ACTION_PICK on external images; onActivityResult resolves the returned Uri to a file
        // path before sendImage.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }


    /**
     * 拍照
     */

    private void sendPhotographMessage() {
        // Position 0 opens the camera and 1 the single-photo gallery; both report to callback,
        // which forwards to onCaptureSuccess.
        UseDialogControl.getInstance().showSelectAvatarDialog(this, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog parent, AdapterView<?> view, View itemView, int position, long id) {
                parent.cancel();
                FunctionConfig fault = FaultFunctionConfig.buildFaultConfig();
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(fault, callback);
                        break;
                    case 1:
                        GallerFinalManager.getInstance().openGallerySingle(fault, callback);
                        break;
                }
            }
        });

    }

    private void sendCamera() {
        // CameraActivity_ answers on request code 0 with result code 1 for a photo or 2 for a
        // video.
        CameraActivity_.intent(mContext).startForResult(ChatMsgGroupActivity1.RESULT_VIDEO_CAPTURE);
    }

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
     * Only the first photo is sent; a null or empty list sends nothing.
     */
    public void onCaptureSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            mPicturePath = resultList.get(0).getPhotoPath();
            sendImage();
        }
    }


    /**
     * Sends a voice or video message; unlike sendMessage it passes Duration to the backend and
     * sets it on the bubble, and a failed JMessage send shows nothing.
     */
    private void sendMessage_a(int teamid, final String mtmsg) {
        ImMsgSendParams imMsgSendParams = new ImMsgSendParams();
        imMsgSendParams.setParams(userName, usertype, mGroupId, teamid, imtype, mtmsg, msgtype, reciveusertype, reciveuserid, Duration);

        Log.v("demo", "params=" + imMsgSendParams);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imMsgSendParams, new OnHttpCallback<ImMsgSendBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ImMsgSendBean> response) {
                if (response.data != null) {
                    ImMsgSendBean imMsgSendBean = response.data;
                    // The JMessage body is a fixed notice string; the real content stays on the
                    // backend and is reached through the MsgCode extra.
                    TextContent textContent = new TextContent(getString(R.string.you_have_a_new_message));
                    textContent.setStringExtra("MsgCode", imMsgSendBean.getMsgcode());
                    final Message message = conversation.createSendMessage(textContent);
                    IMessage.MessageType type = null;
                    if (conversation == null) {
                        LogUtils.e("conversation null  !!!!");
                    } else {
                        // The bubble type comes from msgtype as it stands when this response
                        // arrives.
                        if (msgtype == 1) {
                            type = IMessage.MessageType.SEND_TEXT;
                        } else if (msgtype == 2) {
                            type = IMessage.MessageType.SEND_IMAGE;
                        } else if (msgtype == 3) {
                            type = IMessage.MessageType.SEND_VIDEO;
                        } else if (msgtype == 4) {
                            type = IMessage.MessageType.SEND_VOICE;
                        }
                    }

                    final MyMessageBean myMessageBean = new MyMessageBean(mtmsg, type);
                    // Converts the Duration text to the bubble's long duration through
                    // AudioPlayerManager.
                    myMessageBean.setDuration(AudioPlayerManager.getDuration_Long(Duration));
                    myMessageBean.setMessage(message);


                    myMessageBean.setTimeString(TimeUtils.ms2date(DATEFORAMT, message.getCreateTime()));
                    myMessageBean.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), userName, imgSend));
                    myMessageBean.setMediaFilePath(mtmsg);
                    // Runs its own request and fills the bubble's backend id later, so deletion
                    // works only after it answers.
                    requestMsgId(imMsgSendBean.getMsgcode(), myMessageBean);
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            // responseCode 0 is a successful JMessage send; only then is the
                            // bubble added and the input cleared.
                            if (responseCode == 0) {
                                //刷新界面
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mChatEt.setText("");
                                    }
                                });

                                mAdapter.addToStart(myMessageBean, true);

                            }
                        }
                    });
                    JMessageClient.sendMessage(message);

                    // Empties the scratch list so a later history page is not mixed with earlier
                    // entries.
                    if (mData != null) {
                        mData.clear();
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
     * Sends text or image content: the backend stores it and returns a msgcode, which is relayed
     * through JMessage before the bubble is shown.
     */
    private void sendMessage(int teamid, final String mtmsg) {
        ImMsgSendParams imMsgSendParams = new ImMsgSendParams();
        imMsgSendParams.setParams(userName, usertype, mGroupId, teamid, imtype, mtmsg, msgtype, reciveusertype, reciveuserid);
        Log.v("demo", "params=" + imMsgSendParams);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imMsgSendParams, new OnHttpCallback<ImMsgSendBean>() {
            @Override
            public void onSuccess(BaseDataResponse<ImMsgSendBean> response) {
                if (response.data != null) {
                    ImMsgSendBean imMsgSendBean = response.data;
                    TextContent textContent = new TextContent(getString(R.string.you_have_a_new_message));
                    textContent.setStringExtra("MsgCode", imMsgSendBean.getMsgcode());
                    final Message message = conversation.createSendMessage(textContent);
                    IMessage.MessageType type = null;
                    if (conversation == null) {
                        LogUtils.e("conversation null  !!!!");
                        Log.v("demo", "conversation null  !!!!");
                    } else {
                        if (msgtype == 1) {
                            type = IMessage.MessageType.SEND_TEXT;
                        } else if (msgtype == 2) {
                            type = IMessage.MessageType.SEND_IMAGE;
                        } else if (msgtype == 3) {
                            type = IMessage.MessageType.SEND_VIDEO;
                        } else if (msgtype == 4) {
                            type = IMessage.MessageType.SEND_VOICE;
                        }
                    }

                    final MyMessageBean myMessageBean = new MyMessageBean(mtmsg, type);
                    // Text and image bubbles carry no duration.
                    myMessageBean.setDuration(0L);
                    myMessageBean.setMessage(message);
                    myMessageBean.setTimeString(TimeUtils.ms2date(DATEFORAMT, message.getCreateTime()));
                    myMessageBean.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), userName, imgSend));
                    myMessageBean.setMediaFilePath(mtmsg);
                    requestMsgId(imMsgSendBean.getMsgcode(), myMessageBean);
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                //刷新界面
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mChatEt.setText("");
                                    }
                                });

                                mAdapter.addToStart(myMessageBean, true);

                            } else {

                                // A failed JMessage send shows the SDK's message near the top, 50
                                // px down, and adds no bubble, though the backend already holds
                                // the message.
                                Toast toast = Toast.makeText(ChatMsgGroupActivity1.this, responseMessage, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 50);
                                toast.show();
                            }
                        }
                    });
                    JMessageClient.sendMessage(message);

                    if (mData != null) {
                        mData.clear();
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
     * Sends the file at mPicturePath: compress through ImageModel, upload as Base64 with filetype
     * 1 and ".png", then send the returned server path as msgtype 2.
     */
    private void sendImage() {
        File path = new File(mPicturePath);
        filetype = 1;
        ext = ".png";

        ImageModel imageModel = new ImageModel();
        imageModel.compressImageWithLuban100KB(this, path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final File file) {
                Log.v("demo", "AAAAAAAAAAAAAAAAAAAAAAAA");
                ImageModel imageModel = new ImageModel();
                String filename = imageModel.getFileBase64(file);
                ImFileUploadParams imFileUploadParams = new ImFileUploadParams();
                imFileUploadParams.setParams(userName, usertype, filetype, ext, filename);

                HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imFileUploadParams, new OnHttpCallback<ImageUpload>() {
                    @Override
                    public void onSuccess(BaseDataResponse<ImageUpload> response) {
                        LogUtils.e("--------ImFileUploadParams---------");
                        if (response.data != null) {
                            ImageUpload imageUpload_c = response.data;
                            String filepath = imageUpload_c.getFilepath();
                            //图片消息发送
                            isMultimedia = !isMultimedia;
                            ll_multimedia.setVisibility(View.VISIBLE);
                            if (isShowKeyboard) {
                                KeyboardUtils.hideSoftInput((Activity) mContext);
                            }
                            msgtype = 2;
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
     * Request codes pick the path: RESULT_LOAD_IMAGE is the system picker, RESULT_VIDEO_CAPTURE is
     * CameraActivity_ with result code 2 for video and 1 for a photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != intent) {//相册回传
            Uri selectedImage = intent.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Asks the content resolver for the DATA column of the picked Uri and reads the file
            // path from its first row.
            Cursor cursor = ChatMsgGroupActivity1.this.getContentResolver().query(
                    selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            mPicturePath = cursor.getString(columnIndex);
            /**
             * 照片回调
             */
            cursor.close();
            sendImage();
        } else if (requestCode == RESULT_VIDEO_CAPTURE && resultCode == 2 && null != intent) {//视频消息发送
            mPicturePath = intent.getStringExtra("video");
            Duration = intent.getStringExtra("record_second");
            final File path = new File(mPicturePath);

            ImageModel imageModel = new ImageModel();
            ext = ".mp4";
            filetype = 3;
            // The video is read whole into Base64 with no compression step, unlike images and
            // voice.
            String filename = imageModel.getFileBase64(path);

            ImFileUploadParams imFileUploadParams = new ImFileUploadParams();
            imFileUploadParams.setParams(userName, usertype, filetype, ext, filename);

            HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imFileUploadParams, new OnHttpCallback<ImageUpload>() {
                @Override
                public void onSuccess(BaseDataResponse<ImageUpload> response) {
                    Log.v("demo", "CCCCCCCCCCCCCCCCCCCCCCCC");
                    LogUtils.e("--------ImFileUploadParams---------");
                    if (response.data != null) {
                        ImageUpload imageUpload_c = response.data;
                        String filepath = imageUpload_c.getFilepath();
                        //视频消息发送
                        isMultimedia = !isMultimedia;
                        ll_multimedia.setVisibility(View.VISIBLE);
                        if (isShowKeyboard) {
                            KeyboardUtils.hideSoftInput((Activity) mContext);
                        }
                        // Set before sendMessage_a so its response maps the bubble to SEND_VIDEO.
                        msgtype = 3;
                        sendMessage_a(teamId, filepath);

                    }
                }

                @Override
                public boolean onError(BaseDataResponse<ImageUpload> response) {
                    return false;
                }
            });

        } else if (requestCode == RESULT_VIDEO_CAPTURE && resultCode == 1 && null != intent) {//拍照回传
            // Photos from the camera screen take the same route as gallery picks.
            mPicturePath = intent.getStringExtra("take_photo");
            sendImage();
        }
    }


    /**
     * Resolves a content Uri to a file path through the DATA column; getColumnIndexOrThrow throws
     * if the provider has no such column.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String imgNo = cursor.getString(column_index);
        cursor.close();

        return imgNo;
    }


    /**
     * 群聊天室列表详情
     */

    private void GetImMsgDetailList() {
        ImMsgDetailListParams imMsgDetailListParams = new ImMsgDetailListParams();
        imMsgDetailListParams.setParams(userName, usertype, mGroupId, teamId, imType, currpage, imUserId, imUserType);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imMsgDetailListParams, new OnHttpCallback<List<ImMsgDetailListBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgDetailListBean>> response) {
                // Called on success and on error so the pull-to-refresh spinner always stops.
                mPtrLayout.refreshComplete();
                if (response.data != null) {
                    ImMsgDetailBeanList = new ArrayList<>();
                    ImMsgDetailBeanList = response.data;
                    // Cleared first so addToEnd gets only this page and no earlier entries again.
                    mData.clear();
                    MyMessageBean myMessageBean;
                    for (ImMsgDetailListBean imMsg : ImMsgDetailBeanList) {
                        // A message is the user's own when its user name equals this account's
                        // name; that picks SEND_* or RECEIVE_* bubble types.
                        if (TextUtils.equals(imMsg.getUserName(), userName)) {
                            if (imMsg.getMsgType() == 1) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.SEND_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                            } else if (imMsg.getMsgType() == 2) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.SEND_IMAGE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                                myMessageBean.setMediaFilePath(imMsg.getMsg());
                            } else if (imMsg.getMsgType() == 3) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.SEND_VIDEO);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                                myMessageBean.setMediaFilePath(imMsg.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration_Long(imMsg.getDuration()));
                            } else if (imMsg.getMsgType() == 4) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.SEND_VOICE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                                myMessageBean.setMediaFilePath(imMsg.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration_Long(imMsg.getDuration()));
                            } else {
                                // An unknown msgType becomes an empty text bubble instead of being
                                // skipped.
                                myMessageBean = new MyMessageBean("", IMessage.MessageType.SEND_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                            }

                        } else {
                            if (imMsg.getMsgType() == 1) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.RECEIVE_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imMsg.getMsgHead()) ? "R.drawable.icon_user" : imMsg.getMsgHead()));
                            } else if (imMsg.getMsgType() == 2) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.RECEIVE_IMAGE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imMsg.getMsgHead()) ? "R.drawable.icon_user" : imgRecrive));
                                myMessageBean.setMediaFilePath(imMsg.getMsg());
                            } else if (imMsg.getMsgType() == 3) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.RECEIVE_VIDEO);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imMsg.getMsgHead()) ? "R.drawable.icon_user" : imgRecrive));
                                myMessageBean.setMediaFilePath(imMsg.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration_Long(imMsg.getDuration()));
                            } else if (imMsg.getMsgType() == 4) {
                                myMessageBean = new MyMessageBean(imMsg.getMsg(), IMessage.MessageType.RECEIVE_VOICE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imMsg.getMsgHead()) ? "R.drawable.icon_user" : imgRecrive));
                                myMessageBean.setMediaFilePath(imMsg.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration_Long(imMsg.getDuration()));
                            } else {
                                myMessageBean = new MyMessageBean("", IMessage.MessageType.RECEIVE_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsg.getUserId()), imMsg.getUserName(), StringUtils.isNull(imMsg.getMsgHead()) ? "R.drawable.icon_user" : imMsg.getMsgHead()));
                            }

                        }
                        if (myMessageBean == null) {
                            return;
                        }

                        // JpId goes in as the message id, and the backend id goes in as the id
                        // that ImMsgDelete sends.
                        myMessageBean.setMsgID(imMsg.getJpId());
                        myMessageBean.setId(imMsg.getId());
                        String time = imMsg.getDateTime();
                        long currDate = TimeUtils.date2ms(DATEFORAMT, time);

                        // 判断时间间隔
                        if (Math.abs(currDate - lastDate) < 5 * 60 * 1000 && lastDate != 0) {
                            myMessageBean.setTimeString("");
                        } else {

                            myMessageBean.setTimeString(time);
                        }

                        lastDate = currDate;
                        mData.add(myMessageBean);
                    }

                    // Adds the page after existing bubbles and scrolls to the end of the page just
                    // loaded.
                    mAdapter.addToEnd(mData);
                    mAdapter.notifyDataSetChanged();
                    mMsgList.smoothScrollToPosition(mData.size());

                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<ImMsgDetailListBean>> response) {
                mPtrLayout.refreshComplete();
                // Undoes the step made by loadNextPage: page 3 failing brings currpage back to 2,
                // so the next pull asks for 3 again; page 1 is never stepped below 1.
                if (currpage > 1) {
                    currpage -= 1;
                }
                return false;
            }
        });
    }


    /**
     * 获取新消息详情
     */

    private void GetImMsg(String msgCode) {
        ImMsgGetParams imMsgGetParams = new ImMsgGetParams();
        imMsgGetParams.setParams(userName, usertype, msgCode);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imMsgGetParams, new OnHttpCallback<List<ImMsgGetBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgGetBean>> response) {
                LogUtils.w("----------ImMsgGetParams--ok---------");
                if (response.data != null) {
                    List<ImMsgGetBean> imMsgGetBeans = response.data;
                    // Each result keeps its list index as position and goes through the same
                    // five-minute time grouping as history, sharing lastDate with it.
                    for (int i = 0; i < imMsgGetBeans.size(); i++) {
                        ImMsgGetBean imMsgGetBean = imMsgGetBeans.get(i);
                        MyMessageBean myMessageBean;
                        if (TextUtils.equals(imMsgGetBean.getUserName(), userName)) {
                            if (imMsgGetBean.getMsgType() == 1) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.SEND_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imMsgGetBean.getMsgHead()) ? "R.drawable.icon_user" : imMsgGetBean.getMsgHead()));
                            } else if (imMsgGetBean.getMsgType() == 2) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.SEND_IMAGE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                                myMessageBean.setMediaFilePath(imMsgGetBean.getMsg());
                            } else if (imMsgGetBean.getMsgType() == 3) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.SEND_VIDEO);
                                myMessageBean.setMediaFilePath(imMsgGetBean.getMsg());
                                // Duration here is read from the media path through
                                // AudioPlayerManager, not from a backend field as in history.
                                myMessageBean.setDuration(AudioPlayerManager.getDuration(imMsgGetBean.getMsg()));
                            } else if (imMsgGetBean.getMsgType() == 4) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.SEND_VOICE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imgSend) ? "R.drawable.icon_user" : imgSend));
                                myMessageBean.setMediaFilePath(imMsgGetBean.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration(imMsgGetBean.getMsg()));
                            } else {
                                myMessageBean = new MyMessageBean("", IMessage.MessageType.SEND_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imMsgGetBean.getMsgHead()) ? "R.drawable.icon_user" : imMsgGetBean.getMsgHead()));
                            }

                        } else {
                            if (imMsgGetBean.getMsgType() == 1) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.RECEIVE_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imMsgGetBean.getMsgHead()) ? "R.drawable.icon_user" : imMsgGetBean.getMsgHead()));
                            } else if (imMsgGetBean.getMsgType() == 2) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.RECEIVE_IMAGE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imgRecrive) ? "R.drawable.icon_user" : imgRecrive));
                                myMessageBean.setMediaFilePath(imMsgGetBean.getMsg());
                            } else if (imMsgGetBean.getMsgType() == 3) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.RECEIVE_VIDEO);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imgRecrive) ? "R.drawable.icon_user" : imgRecrive));
                                myMessageBean.setMediaFilePath(imMsgGetBean.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration(imMsgGetBean.getMsg()));
                            } else if (imMsgGetBean.getMsgType() == 4) {
                                myMessageBean = new MyMessageBean(imMsgGetBean.getMsg(), IMessage.MessageType.RECEIVE_VOICE);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imgRecrive) ? "R.drawable.icon_user" : imgRecrive));
                                myMessageBean.setMediaFilePath(imMsgGetBean.getMsg());
                                myMessageBean.setDuration(AudioPlayerManager.getDuration(imMsgGetBean.getMsg()));
                            } else {
                                myMessageBean = new MyMessageBean("", IMessage.MessageType.RECEIVE_TEXT);
                                myMessageBean.setUserInfo(new DefaultUser(String.valueOf(imMsgGetBean.getUserId()), imMsgGetBean.getUserName(), StringUtils.isNull(imMsgGetBean.getMsgHead()) ? "R.drawable.icon_user" : imMsgGetBean.getMsgHead()));
                            }

                        }

                        if (myMessageBean == null) {
                            return;
                        } else {
                            myMessageBean.setPosition(i);
                        }
                        myMessageBean.setMsgID(imMsgGetBean.getJpId());
                        myMessageBean.setId(imMsgGetBean.getId());

                        String time = imMsgGetBean.getDateTime();
                        long currDate = TimeUtils.date2ms(DATEFORAMT, time);

                        // 判断时间间隔
                        if (Math.abs(currDate - lastDate) < 5 * 60 * 1000 && lastDate != 0) {
                            myMessageBean.setTimeString("");
                        } else {

                            myMessageBean.setTimeString(time);
                        }

                        lastDate = currDate;
                        // Newest bubbles go to the start, with the adapter told to scroll to them.
                        mAdapter.addToStart(myMessageBean, true);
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
     * im_msg_send answers only the msgcode. The backend id that ImMsgDelete sends is read with
     * im_msg_get, as GetImMsg does for a received message, and set on the sent bubble.
     */
    private void requestMsgId(String msgCode, final MyMessageBean myMessageBean) {
        ImMsgGetParams imMsgGetParams = new ImMsgGetParams();
        imMsgGetParams.setParams(userName, usertype, msgCode);
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imMsgGetParams, new OnHttpCallback<List<ImMsgGetBean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ImMsgGetBean>> response) {
                if (response.data != null) {
                    // Every entry overwrites the id, so with several results the last one's id
                    // stays on the bubble.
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
     * Deletes on the backend first; the bubble leaves the list only after the request succeeds.
     */
    private void ImMsgDelete(long msgid) {
        ImMsgDeleteParams imMsgDeleteParams = new ImMsgDeleteParams();
        imMsgDeleteParams.setParams(userName, usertype, msgid);
        final long finalMsgid = msgid;
        HttpManager.getInstance().requestPost(ChatMsgGroupActivity1.this, Config.BASE_URL3, imMsgDeleteParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LogUtils.e("===============ImMsgDeleteParams=ok===================");
                // The adapter removes the entry matching the string form of the backend id, then
                // the list redraws.
                mAdapter.deleteById(String.valueOf(finalMsgid));
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });
    }
}
