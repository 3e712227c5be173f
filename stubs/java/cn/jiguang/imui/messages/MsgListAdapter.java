/*
 * Stand-in for Aurora IMUI's MsgListAdapter: the adapter of a MessageList. It keeps the messages, newest first
 * (addToStart puts one at position 0, the bottom of the reversed list; addToEnd appends older ones), and shows each
 * as plain views built in code: the time string when not empty, the author's name and avatar, and the text (for
 * media messages a label, the file path and the duration). Own messages (SEND_ types; without a type, those whose
 * author has the sender id) are aligned to the right.
 * Clicks on a message, long clicks on it and clicks on the avatar go to the three listeners.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.MessageViewHolder> {

    private static final int TYPE_SEND = 1;
    private static final int TYPE_RECEIVE = 2;

    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private OnMsgClickListener<MESSAGE> msgClickListener;
    private OnMsgLongClickListener<MESSAGE> msgLongClickListener;
    private OnAvatarClickListener<MESSAGE> avatarClickListener;

    /**
     * senderId is the logged-in user's id (a message without type is the user's own when its author has that id);
     * holdersConfig may be null; imageLoader may be null (no avatars).
     */
    public MsgListAdapter(String senderId, HoldersConfig holdersConfig, ImageLoader imageLoader) {
        // holdersConfig is dropped, whereas in Aurora IMUI it chooses the layouts and holder
        // classes for each message type.
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    /** How message items look; this stand-in has one built-in look, so there is nothing to set. */
    public static class HoldersConfig {
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(MESSAGE message);
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        msgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        msgLongClickListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        avatarClickListener = listener;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** The MessageList's layout manager, once the adapter is set on one (null before). */
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The messages, newest first. */
    public List<MESSAGE> getMessageList() {
        return new ArrayList<>(items);
    }

    /** Adds a new message at the bottom; scroll moves the list to it. A null message is ignored. */
    public void addToStart(MESSAGE message, boolean scroll) {
        if (message == null) {
            return;
        }
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Adds older messages above the others, in list order (nulls are skipped). */
    public void addToEnd(List<MESSAGE> messages) {
        if (messages == null) {
            return;
        }
        int start = items.size();
        for (MESSAGE message : new ArrayList<>(messages)) {
            if (message != null) {
                items.add(message);
            }
        }
        notifyItemRangeInserted(start, items.size() - start);
    }

    /** Removes every message whose getMsgId() equals id. */
    public void deleteById(String id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(items.get(i).getMsgId(), id)) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isSend(items.get(position)) ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(parent.getContext(), viewType == TYPE_SEND);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        final MESSAGE message = items.get(position);
        String time = message.getTimeString();
        holder.time.setText(time);
        holder.time.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        IUser user = message.getFromUser();
        holder.name.setText(user != null ? user.getDisplayName() : "");
        holder.body.setText(bodyOf(message));
        holder.avatar.setImageDrawable(null);
        if (user != null && imageLoader != null && !TextUtils.isEmpty(user.getAvatarFilePath())) {
            imageLoader.loadAvatarImage(holder.avatar, user.getAvatarFilePath());
        }
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgClickListener != null) {
                    msgClickListener.onMessageClick(message);
                }
            }
        });
        holder.body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (msgLongClickListener != null) {
                    msgLongClickListener.onMessageLongClick(message);
                    return true;
                }
                return false;
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarClickListener != null) {
                    avatarClickListener.onAvatarClick(message);
                }
            }
        });
    }

    private boolean isSend(IMessage message) {
        IMessage.MessageType type = message.getType();
        if (type != null) {
            return type.name().startsWith("SEND_");
        }
        IUser user = message.getFromUser();
        return user != null && TextUtils.equals(user.getId(), senderId);
    }

    private static String bodyOf(IMessage message) {
        IMessage.MessageType type = message.getType();
        String kind = type == null ? "TEXT" : type.name().substring(type.name().indexOf('_') + 1);
        if (kind.equals("TEXT")) {
            return message.getText() == null ? "" : message.getText();
        }
        // Media messages show their path as text, so loadImage is never called; Aurora IMUI hands
        // an image message's path to ImageLoader.loadImage and shows the picture.
        String path = message.getMediaFilePath();
        StringBuilder body = new StringBuilder("[").append(kind.toLowerCase()).append("] ");
        body.append(TextUtils.isEmpty(path) ? (message.getText() == null ? "" : message.getText()) : path);
        if ((kind.equals("VOICE") || kind.equals("VIDEO")) && message.getDuration() > 0) {
            body.append(" (").append(message.getDuration()).append(")");
        }
        return body.toString();
    }

    /** One message: the time line, then a row of avatar and name + body (mirrored for own messages). */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        final TextView time;
        final TextView name;
        final TextView body;
        final ImageView avatar;

        MessageViewHolder(Context context, boolean isSender) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (8 * density);
            LinearLayout item = (LinearLayout) itemView;
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            time = new TextView(context);
            time.setGravity(Gravity.CENTER_HORIZONTAL);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(Color.GRAY);
            item.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(isSender ? Gravity.END : Gravity.START);
            item.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) (40 * density);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(isSender ? Gravity.END : Gravity.START);
            column.setPadding(pad, 0, pad, 0);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.GRAY);
            body = new TextView(context);
            body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            body.setTextColor(Color.BLACK);
            body.setBackgroundColor(isSender ? 0xFFD5F0C8 : 0xFFF0F0F0);
            body.setPadding(pad, pad, pad, pad);
            column.addView(name);
            column.addView(body);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

            if (isSender) {
                row.addView(column, columnParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(column, columnParams);
            }
        }
    }
}
