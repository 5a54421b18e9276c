/*
 * Contract for custom chat rows: how many custom types exist, which type a message has, and the
 * row view to build.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    
    /**
     * 自定义消息的类型，以及数量
     */
    int getCustomChatRowTypeCount();

    
    /**
     * 根据自定义的消息，获取type
     */
    int getCustomChatRowType(EMMessage message);

    
    /**
     * Builds the row view for a message at a list position, giving it the adapter it belongs to.
     */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
