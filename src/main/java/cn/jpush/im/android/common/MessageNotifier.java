/*
 * Turns incoming chat and event messages into message objects and downloads image and voice media
 * first. It then either processes each message at once or holds it in a queue until start() is
 * called. Processing looks up the conversation, starts background fetches of missing group or user
 * info, marks the message as received, posts an event on the event bus, and may show a system
 * notification. The running flag and the queue are shared by the receiving threads and the drain
 * thread that start() launches, and stop() resets both. Notifications are keyed by the hash of
 * target ID plus app key, so each conversation has one notification slot that later messages
 * replace.
 */
package cn.jpush.im.android.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jpush.im.android.ImSession;
import cn.jpush.im.android.GlobalUnreadCounter;
import cn.jpush.im.android.async.AsyncResult;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.protocol.pb.ChatProtocol;
import cn.jpush.im.android.protocol.pb.EventProtocol;
import cn.jpush.im.android.protocol.pb.ReceiptProtocol;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.MessageImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.conversation2.ConversationCache;
import cn.jpush.im.android.conversation2.GroupDao;
import cn.jpush.im.android.conversation2.UserInfoCache;
import cn.jpush.im.android.sync.ApiGuard;
import cn.jpush.im.android.sync.Logger;
import cn.jpush.im.android.sync.MessageConverter;
import cn.jpush.im.android.sync.download.DownloadAndSendMessageTimerTask;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageNotifier {

	/**
	 * Singleton, created lazily by getInstance().
	 */
	private static MessageNotifier instance;

	/**
	 * Built once at class load by decode() with a five-element key. Entries are picked by index
	 * throughout as log tags, log text, a format pattern, the system service name, and intent
	 * action and extra keys.
	 */
	private static final String[] STRINGS = decode(new String[] {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", ""
	}, new int[] {45, 101, 43, 124, 99});

	/**
	 * Separate tables used only by the drain thread in start() and by MediaDownloadCallback for
	 * their log output.
	 */
	private static final String[] DRAIN_STRINGS = decode(new String[] {
			"", ""
	}, new int[] {106, 123, 37, 58, 70});

	private static final String[] CALLBACK_STRINGS = decode(new String[] {
			"", ""
	}, new int[] {81, 49, 3, 124, 29});

	/**
	 * Stays false until start() and becomes false again after stop(); dispatchOrQueue reads it to
	 * choose between processing now and queueing.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);
	/**
	 * Time in milliseconds of the last notification allowed to ring, vibrate or flash;
	 * showNotification uses it to throttle those effects.
	 */
	private long lastNotifyTime = 0;
	private MessageQueue queue = new MessageQueue();
	/**
	 * Both fields read GlobalUnreadCounter.appContext when the instance is constructed, so that
	 * context must be set before the first getInstance() call.
	 */
	private NotificationManager notificationManager = (NotificationManager) GlobalUnreadCounter.appContext.getSystemService(STRINGS[28]);
	private ApplicationInfo appInfo = GlobalUnreadCounter.appContext.getApplicationInfo();

	/**
	 * 字符串表的解码：每个字符与密钥按位置循环异或
	 */
	private static String[] decode(String[] encoded, int[] key) {
		// Each character is XORed with key[k % key.length], so the key repeats along the string;
		// with a five-element key, character index 7 uses key[2]. An empty entry decodes to an
		// empty string, and every result is interned.
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int k = 0; k < chars.length; k++) {
				chars[k] = (char) (chars[k] ^ key[k % key.length]);
			}
			decoded[n] = new String(chars).intern();
		}
		return decoded;
	}

	/**
	 * Synchronized so that two threads calling this for the first time still create only one
	 * instance.
	 */
	public static synchronized MessageNotifier getInstance() {
		if (instance == null) {
			instance = new MessageNotifier();
		}
		return instance;
	}
	
	/**
	 * Chatroom messages are wrapped as a one-element list in a ChatRoomMessageEvent. Every other
	 * message, and a null msg, goes into a plain MessageEvent.
	 */
	public static void postMessageEvent(int type, String appkey, Message msg) {
		MessageBaseEvent event;
		if (msg != null && msg.getTargetType() == ConversationType.chatroom) {
			event = new ChatRoomMessageEvent(type, appkey, 
					Collections.singletonList(msg));
		} else {
			event = new MessageEvent(type, appkey, msg);
		}
		EventBus.getDefault().post(event);
	}
	
	private MessageNotifier() {
	}

	/**
	 * Holds the arguments of a dispatchOrQueue call made while not running, so the drain thread in
	 * start() can replay them.
	 */
	private final class PendingMessage {
		public MessageImpl message;
		boolean shouldNotify;
		boolean shouldProcess;

		public PendingMessage(MessageImpl message, boolean shouldNotify, boolean shouldProcess) {
			this.message = message;
			this.shouldNotify = shouldNotify;
			this.shouldProcess = shouldProcess;
		}
	}

    /**
     * Resumes the normal path once an image or voice download ends, carrying the notify and
     * process flags chosen before the download.
     */
    private final class MediaDownloadCallback extends DownloadCompletionCallback {

		private boolean shouldNotify = true;
		private boolean shouldProcess = true;
		private MessageImpl message;

		public MediaDownloadCallback(MessageImpl message, boolean shouldNotify, 
				boolean shouldProcess) {
			super(false);
			this.message = message;
			this.shouldNotify = shouldNotify;
			this.shouldProcess = shouldProcess;
		}

		@Override
		public final void onComplete(int status, String desc, File file) {
			String appkey = message.getTargetID();
			ConversationType type = message.getTargetType();
			ConversationImpl conv = ConversationCache.getInstance()
					.getOrFetchConversation(type, appkey, 
							message.getTargetAppKey());
			// status, desc and file are not checked, so the message is dispatched whether or not
			// the download succeeded. It is dropped only when no conversation can be found or
			// fetched.
			if (conv == null) {
				Logger.warn(CALLBACK_STRINGS[0], CALLBACK_STRINGS[1]);
				return;
			}
			dispatchOrQueue(message, shouldNotify, shouldProcess);
		}
    }

	/**
	 * Returns null when ApiGuard reports not ready. The int flag only steers parsing, and the
	 * download and dispatch steps always receive shouldProcess as true.
	 */
	private MessageImpl prepareReceivedMessage(ChatProtocol.ChatMessage message,
			boolean shouldNotify, int shouldProcess) {
		if (!ApiGuard.isReady(STRINGS[34])) {
			Logger.info(STRINGS[0], STRINGS[38]);
			return null;
		}
		
		ChatProtocol.MessageContent ao = message.getContent();
		String content = ao.getBody().toStringUtf8();
		Logger.debug(STRINGS[0], STRINGS[37] + content);
		
		Logger.debug(STRINGS[0], STRINGS[39] + message.getHeader().getSender() + STRINGS[36] + 
				message.getHeader().getTarget() + STRINGS[35] + message.getHeader().getId());

		MessageImpl _msg = (MessageImpl) MessageConverter.parseMessageWithOptions(
				message, shouldProcess
				);
		
		if (!handleMediaDownload(_msg, shouldNotify, true, false)) {
			dispatchOrQueue(_msg, shouldNotify, true);
		}
		return _msg;
	}

	/**
	 * When not running, the message is queued with its flags rather than processed. Once running,
	 * it is processed on the caller's thread.
	 */
	private void dispatchOrQueue(MessageImpl msg, boolean shouldNotify, boolean shouldProcess) {
		if (!running.get()) {
			Logger.debug(STRINGS[0], STRINGS[43] + 
					queue.size);
			queue.offer(new PendingMessage(msg, 
					shouldNotify, shouldProcess));
		}
		else {
			Logger.debug(STRINGS[0], STRINGS[44]);
			processMessage(msg, shouldNotify, shouldProcess);
		}
	}
	
	/**
	 * 图片和语音消息会先在这里下载，由下载task决定在什么时候触发后续处理；
	 * 其他类型返回false
	 */
	private boolean handleMediaDownload(MessageImpl msg, final boolean shouldNotify,
			boolean shouldProcess, boolean isBatch) {
		// A new download task is created per call, and isBatch is passed to it unchanged.
		DownloadAndSendMessageTimerTask downloadThread = new DownloadAndSendMessageTimerTask();
		// Only image and voice are downloaded here. Video, file and all other types return false,
		// and the caller dispatches them directly.
		switch (msg.getContentType()) {
		case image:
			downloadThread.downloadImage(msg, new MediaDownloadCallback(
					msg, shouldNotify, shouldProcess), isBatch);
			return true;
		case voice:
			downloadThread.downloadVoice(msg, new MediaDownloadCallback(
					msg, shouldNotify, shouldProcess), isBatch);
			return true;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Shows nothing when any suppression condition holds. Otherwise it builds title and text,
	 * applies the five-second effect throttle and posts under the conversation's hash key.
	 */
	private void showNotification(MessageImpl msg) {
		final int silence = 1 == ImSession.getNoDisturbGlobal() ? 1 : 0;
		String targetId;
		int pushSilence = 0;
		ConversationType targetType = msg.getTargetType();
		// Single chats compare target ID plus app key against the current chatting target, and
		// every other type compares the ID alone. The target info is cast to UserInfo for single
		// chats and to GroupInfo for any other type.
		if (ConversationType.single == targetType) {
			targetId = msg.getTargetID() + msg.getTargetAppKey();
			UserInfo info = (UserInfo) msg.getTargetInfo();
			pushSilence = 1 == info.getNoDisturb() ? 1 : 0;
		} else {
			targetId = msg.getTargetID();
			GroupInfo info = (GroupInfo) msg.getTargetInfo();
			pushSilence = 1 == info.getNoDisturb() ? 1 : 0;
		}
		final boolean showNotificationFlag = msg.getSendingOptions() != null ? 
				msg.getSendingOptions().isShowNotification() : true;
		final boolean isCurrentConv = targetId.equals(GlobalUnreadCounter.currentChattingTarget);
		// When the highest bit of the global notification flags is set, the notification is
		// suppressed.
		final boolean messageBoxShowing = (ImSession.getNotificationFlags() 
				& 0x80000000) != 0;
		// Custom-content messages notify only if their sending options enable custom notification.
		final boolean myMessage = msg.getContentType() == ContentType.custom;
		final boolean notifyMyMsg = msg.getSendingOptions() != null ? 
				msg.getSendingOptions().isCustomNotficationEnabled() : false;
		final boolean supressed = silence == 1 || pushSilence == 1
				|| !showNotificationFlag || isCurrentConv 
				|| messageBoxShowing || (myMessage && !notifyMyMsg);
		
		if (!supressed) {
			// Example: the last notification with effects was at 10000; at 13000 the lapse of 3000
			// is under 5000, so defaults becomes 0 and lastNotifyTime stays 10000. At 16000 the
			// lapse is 6000, so effects apply and lastNotifyTime becomes 16000. Math.abs also
			// treats a backwards clock jump of under 5000 as inside the window.
			long curr = System.currentTimeMillis();
			long duration = curr - lastNotifyTime;
			int defaults = ImSession.getNotificationFlags();
			// 5秒内的连续通知不再响铃、震动或闪灯
			if (Math.abs(duration) < 5000) {
				defaults = 0;
			} else {
				lastNotifyTime = curr;
			}
			
			ConversationImpl conv = ConversationCache.getInstance()
					.getOrFetchConversation(msg.getTargetType(), 
							msg.getTargetID(), msg.getTargetAppKey());
			Notification notification = null;
			if (conv == null) {
				Logger.warn(STRINGS[0], STRINGS[8]);
			} else {
				int unreadCount = conv.getUnReadMsgCnt();

				UserInfoImpl user = (UserInfoImpl) msg.getFromUser();
				String name = msg.getFromName();
				// The message's sender name is kept only when it is non-empty and its flag equals
				// 1. Otherwise a note name wins; failing that, an empty name falls back to the
				// display name, then the sender ID.
				if (TextUtils.isEmpty(name) || msg.getFromNameFlag().intValue() != 1) {
					if (user != null && !TextUtils.isEmpty(user.getNotename())) {
						name = user.getNotename();
					} else if (TextUtils.isEmpty(name)) {
						if (user != null) {
							name = user.getDisplayName(false);
						} else {
							name = msg.getFromID();
						}
					}
				}

				String unreadTags = "";
				// The unread suffix is added only for two or more unread messages. Exactly one
				// unread message, or zero, leaves the title bare.
				if (unreadCount > 1) {
					unreadTags = String.format(Locale.CHINA, 
							STRINGS[16], unreadCount);
				}

				String title = null;
				// Group titles prefer the group name, then the conversation title, then a fixed
				// table string. Every other conversation type uses the resolved sender name.
				if (ConversationType.group == conv.getType()) {
					GroupInfoImpl group = (GroupInfoImpl) conv
							.getTargetInfo();
					if (group == null || TextUtils.isEmpty(group.getGroupName())) {
						if (!TextUtils.isEmpty(conv.getTitle())) {
							title = conv.getTitle();
						} else {
							title = STRINGS[15];
						}
					} else {
						title = group.getGroupName();
					}
				} else {
					title = name;
				}
				
				title += unreadTags;
				String tickerText = "";
				String contentText = "";

				if (ContentType.prompt == msg.getContentType()) {
					tickerText = ((PromptContent) msg.getContent())
							.getPromptText();
					contentText = tickerText;
				} else {
					// A custom notification replaces the title built above, unread suffix
					// included, and uses the sender's own text in place of the type-based text.
					if (msg.getSendingOptions() != null
							&& msg.getSendingOptions().isCustomNotficationEnabled()) {
						title = msg.getSendingOptions().getNotificationTitle();
						tickerText += msg.isAtMe() || msg.isAtAll() ? 
								msg.getSendingOptions().getNotificationAtPrefix() : "";
						Logger.debug(STRINGS[0], STRINGS[19] + msg.isAtMe() 
								+ STRINGS[27]
										+ msg.isAtAll() + STRINGS[21]
												+ msg.getSendingOptions()
														.getNotificationAtPrefix());
						tickerText += msg.getSendingOptions().getNotificationText();
						Logger.debug(STRINGS[0], STRINGS[9]+ tickerText);
						contentText = tickerText;
					} else {
						String atPrefix = msg.isAtMe() ? STRINGS[12] : "";
						// When a message is both at-me and at-all, the at-all prefix wins.
						atPrefix = msg.isAtAll() ? STRINGS[11] : atPrefix;
						tickerText = atPrefix + name+ "";
						contentText = tickerText;
						switch (msg.getContentType()) {
						case text:
							tickerText += ((TextContent) msg.getContent())
									.getText();
							contentText = tickerText;
							break;
						case image:
							contentText += STRINGS[22];
							tickerText += STRINGS[3];
							break;
						case voice:
							contentText += STRINGS[5];
							tickerText += STRINGS[4];
							break;
						case location:
							contentText += STRINGS[6];
							tickerText += STRINGS[20];
							break;
						case video:
							contentText += STRINGS[25];
							tickerText += STRINGS[17];
							break;
						case file:
							contentText += STRINGS[14];
							tickerText += STRINGS[2];
							break;
						default:
							contentText += STRINGS[7];
							tickerText += STRINGS[10];
							break;
						}
					}
				}

				// Broadcast restricted by the app's package name as category. It carries target
				// ID, app key, conversation type and server message ID for the receiver.
				Intent intent = new Intent(STRINGS[13]);
				intent.addCategory(GlobalUnreadCounter.appContext.getPackageName());
				intent.putExtra(STRINGS[26], msg.getTargetID());
				intent.putExtra(STRINGS[18], msg.getTargetAppKey());
				intent.putExtra(STRINGS[23], conv.getType().toString());
				intent.putExtra(STRINGS[24], msg.getServerMessageId());
				
				// Uses the same hash as the notification ID; FLAG_UPDATE_CURRENT makes the extras
				// point at the newest message of that conversation.
				PendingIntent pi = PendingIntent.getBroadcast(GlobalUnreadCounter.appContext, 
						(msg.getTargetID() + msg.getTargetAppKey()).hashCode(), 
						intent, PendingIntent.FLAG_UPDATE_CURRENT);
				// Below API 11 the legacy constructor is used, and below 16 the builder's
				// getNotification(). From 16 on, build() is used.
				if (android.os.Build.VERSION.SDK_INT < 11) {
					notification = new Notification();
					notification.setLatestEventInfo(GlobalUnreadCounter.appContext, title, contentText, pi);
					notification.icon = appInfo.icon;
					notification.when = System.currentTimeMillis();
					notification.tickerText = tickerText;
					notification.flags = Notification.FLAG_AUTO_CANCEL;
				} else {
					Notification.Builder builder = new Notification.Builder(GlobalUnreadCounter.appContext)
					.setContentTitle(title)
					.setContentText(contentText)
					.setTicker(tickerText).setSmallIcon(appInfo.icon)
					.setLargeIcon(BitmapFactory.decodeResource(GlobalUnreadCounter.appContext.getResources(),
							appInfo.icon))
						.setAutoCancel(true);
					builder.setContentIntent(pi);
					if (android.os.Build.VERSION.SDK_INT < 16) {
						notification = builder.getNotification();
					} else {
						notification = builder.build();
					}
				}

				// Copies only the effects enabled in defaults, which is 0 inside the throttle
				// window. Lights also set FLAG_SHOW_LIGHTS.
				if ((defaults & Notification.DEFAULT_SOUND) != 0) {
					notification.defaults |= Notification.DEFAULT_SOUND;
				}
				if ((defaults & Notification.DEFAULT_VIBRATE) != 0) {
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				}
				if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
					notification.flags |= Notification.FLAG_SHOW_LIGHTS;
					notification.defaults |= Notification.DEFAULT_LIGHTS;
				}
			}
			// notification stays null when the conversation lookup failed, and then nothing is
			// posted.
			if (notification != null) {
				notificationManager.notify(
						(msg.getTargetID() + msg.getTargetAppKey()).hashCode(), 
						notification);
			}
		}
	}
	
	/**
	 * A null message or an unknown conversation only logs. A group whose target ID is not a number
	 * returns before any event or notification.
	 */
	private void processMessage(MessageImpl message, boolean shouldNotify, boolean shouldProcess) {
		if (message == null) {
			Logger.error(STRINGS[0], STRINGS[33]);
			return;
		}
		ConversationImpl conv = ConversationCache
				.getInstance().getOrFetchConversation(
						message.getTargetType(), message.getTargetID(), 
						message.getTargetAppKey());
		
		if (conv != null) {
			switch (conv.getType()) {
			case group: {
				long groupId;
				try {
					groupId = Long.parseLong(conv.getTargetId());
				} catch (NumberFormatException e) {
					Logger.verbose(STRINGS[0], STRINGS[30]);
					return;
				}
				// The fetch tasks are started and not awaited, so the event below may be posted
				// before the info arrives.
				GroupInfoImpl group = GroupDao.queryGroup(groupId);
				if (group == null) {
					new GetGroupInfoTask(groupId, null, false,
							false, false).execute();
				} else {
					Set<Long> mList = group.getMemberIds();
					if (mList == null || mList.isEmpty()) {
						new GetGroupMembersTask(groupId, null, false, true).execute();
					}
				}
				break;
			}
			case single: {
				// Fetches the peer's user info only when the cache has none for this ID and app
				// key.
				UserInfoCache.getInstance();
				if (UserInfoCache.getUserInfo(conv.getTargetId(), 
						conv.getTargetAppKey()) == null) {
					new GetUserInfoTask(conv.getTargetId(), 
							conv.getTargetAppKey(), null, false, false, true).
								execute();
				}
				break;
			}
			default:
				break;
			}
			
			// The sender is refetched when the message carries a newer user-info mtime than the
			// cached user. The server message ID must be non-null because it is unboxed here.
			if (shouldProcess) {
				UserInfo user = message.getFromUser();
				if (user != null && message.getSenderUserInfoMTime() > user.getmTime()) {
					Logger.debug(STRINGS[0], STRINGS[32]);
					new GetUserInfoTask(user.getUserID(), null, true,
							false, false).execute();
				}
				conv.markReceived(message.getServerMessageId().longValue(), 
						message.getCreateTime());
				postMessageEvent(0, 
						STRINGS[31], message);
			}
			
			// Outgoing messages never notify, even when shouldNotify is true.
			if (shouldNotify && message.getDirect() == MessageDirect.receive) {
				showNotification(message);
			}
		} else {
			Logger.debug(STRINGS[0], STRINGS[29]);
		}
	}
	
	/**
	 * Same flow as prepareReceivedMessage but for event messages, with shouldProcess passed
	 * through. It returns the parsed message even when its handling is deferred to a download or
	 * the queue.
	 */
	public final MessageImpl receiveMessage(EventProtocol.EventMessage message, boolean shouldNotify, 
			boolean shouldProcess, int flag) {
		if (!ApiGuard.isReady(STRINGS[40])) {
			Logger.info(STRINGS[0], STRINGS[42]);
			return null;
		}
		
		String content = message.getBody().toStringUtf8();
		Logger.debug(STRINGS[0], STRINGS[41] + content);
		
		Message _msg = MessageConverter.parseMessage(
				message, flag
				);
		MessageImpl msg = (MessageImpl) _msg;
		if (!handleMediaDownload(msg, shouldNotify, shouldProcess, false)) {
			dispatchOrQueue(msg, shouldNotify, shouldProcess);
		}
		return msg;
	}

	/**
	 * Returns null when not ready or when nothing could be built. Otherwise it returns the whole
	 * list, with media downloads started and at most one dispatch, which never processes.
	 */
	public final Collection<MessageImpl> receiveBatch(long mtime,
			List<ChatProtocol.ChatMessage> receivedMessages,
			Map<Long, ReceiptProtocol.ReceiptInfo> receiptMap,
			Collection<Long> largeMessageList, Collection<Long> fileMessageList) {
		if (!ApiGuard.isReady(STRINGS[45])) {
			Logger.info(STRINGS[0],
					STRINGS[46]);
			return null;
		}
		List<MessageImpl> messages = MessageConverter.buildMessageList(mtime, receivedMessages, 
				receiptMap, largeMessageList, fileMessageList);
		if (messages == null) {
			return null;
		}
		Object[] messages_a = messages.toArray();
		MessageImpl lastMessage = null;
		// Notification for the batch depends only on largeMessageList being non-empty.
		final boolean shouldNotifyLastMessage = !largeMessageList.isEmpty();
		int len = messages_a.length;
		int i = 0;
		boolean shouldDoNotificationAndPost = false;
		while (i < len) {
			MessageImpl m = (MessageImpl) messages_a[i];
			// Tracks the latest message whose sending options allow a notification; messages with
			// showNotification off are skipped.
			if (m.getSendingOptions() == null || m.getSendingOptions().isShowNotification()) {
				lastMessage = m;
			}
			// 只下载最后20条消息中的多媒体内容
			boolean isLarge = false;
			// Example: with 25 messages, indexes 5 to 24 are eligible and index 4 is not; with 20
			// or fewer, every media message is eligible.
			if ((len <= 20 || (len - 20 <= i)) 
					&& (m.getContent() instanceof MediaContent)) {
				isLarge = true;
			}
			if (len - 1 == i) {// is last message
				shouldDoNotificationAndPost = true;
			}
			// Media messages go to download with process false and notify only on the last index.
			// A non-media last message dispatches lastMessage with notify true and process false,
			// and earlier non-media messages are not dispatched.
			if (isLarge) {
				handleMediaDownload(m, 
						shouldNotifyLastMessage && 
						shouldDoNotificationAndPost, false, true);
			} else if (shouldNotifyLastMessage
					&& shouldDoNotificationAndPost) {
				dispatchOrQueue(lastMessage, true, false);
			}
			i++;
		}
		return messages;
	}

	/**
	 * Skips the queue and the running flag and notifies straight away; null is ignored.
	 */
	public final void notifyNewMessage(MessageImpl message) {
		if (message != null) {
			showNotification(message);
		}
	}

	/**
	 * Runs receiveMessage off the caller's thread with notify and process off and flag 0.
	 */
	public final void scheduleMessageTask(final EventProtocol.EventMessage message) {
		AsyncResult.execute(new Runnable() {
			@Override
			public void run() {
				receiveMessage(message, false, false, 0);
			}
		});
	}
	
	/**
	 * Runs prepareReceivedMessage off the caller's thread without notification, passing flag
	 * through as parse options.
	 */
	public final void scheduleReceive(final ChatProtocol.ChatMessage message, final int flag) {
		AsyncResult.execute(new Runnable() {
			@Override
			public void run() {
				prepareReceivedMessage(message, false, flag);
			}
		});
	}

	public final void cancelNotification(String targetId, String appkey) {
		if (targetId != null && appkey != null) {
			// Same key as in showNotification, so this removes only that conversation's
			// notification.
			int hashCode = (targetId + appkey).hashCode();
			notificationManager.cancel(hashCode);
		}
	}
	
	/**
	 * Queued messages are discarded, not processed, and every notification of this manager is
	 * removed.
	 */
	public final void stop() {
		notificationManager.cancelAll();
		running.set(false);
		queue.clear();
	}

	public final void start() {
		// running is set before the drain thread starts, so new messages are processed on their
		// own threads while queued ones are drained. The two streams are not ordered against each
		// other.
		running.set(true);
		if (running.get()) {
			Logger.debug(STRINGS[0], STRINGS[1]
					+ queue.size);
			(new Thread(new Runnable() {
				@Override
				public final void run() {
					// Drains until the queue reports nothing pending, processing each entry with
					// the flags saved when it was queued.
					while (queue.hasPending()) {
						Logger.debug(DRAIN_STRINGS[0], 
								DRAIN_STRINGS[1] + queue.size);
						PendingMessage m = (PendingMessage) queue.poll();
						processMessage(m.message, m.shouldNotify, 
								m.shouldProcess);
					}
				}
			})).start();
		}
	}
}
