/*
 * Wraps a full-size ListView with no dividers. Its ChatAdapter is created only in init, and until
 * then refresh and refreshSelectLast do nothing.
 */
package com.fenbevan.app.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenbevan.app.ui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 聊天消息列表：内含一个 ListView，数据由 ChatAdapter 从会话读取
 */
public class ChatMessageList extends RelativeLayout {

    /**
     * 消息行点击回调（由各 ChatRow 持有）
     */
    public interface MessageListItemClickListener {
    }

    private ListView listView;
    private ChatAdapter messageAdapter;

    /**
     * The ListView is built in code and fills this layout; the transparent cache hint keeps
     * scrolling from painting a solid background.
     */
    public ChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setCacheColorHint(Color.TRANSPARENT);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * chatType 1 单聊，2 群聊；customChatRowProvider 提供自定义消息的行
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        // Each init creates a new adapter bound to the given peer and chat type, and sets the row
        // provider before the adapter is attached.
        messageAdapter = new ChatAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
        // Leaves the list scrolled to the newest message.
        refreshSelectLast();
    }

    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }
}
