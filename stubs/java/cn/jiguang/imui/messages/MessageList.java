/*
 * Stand-in for Aurora IMUI's MessageList: the RecyclerView of a chat. setAdapter(MsgListAdapter) gives it a
 * reversed vertical LinearLayoutManager (position 0, the newest message, at the bottom) and hands that to the adapter.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.jiguang.imui.commons.models.IMessage;

public class MessageList extends RecyclerView {

    public MessageList(Context context) {
        super(context);
    }

    /**
     * The attributes only reach RecyclerView here; Aurora IMUI's MessageList also reads its own
     * style attributes from them.
     */
    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <MESSAGE extends IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        super.setAdapter(adapter);
    }
}
