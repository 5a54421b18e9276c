/*
 * Renders a location message with the inherited text row. Its bubble shows the message digest
 * rather than a map or coordinates.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 位置消息：聊天 SDK 替身不带媒体内容，气泡里显示消息摘要
 */
public class EaseChatRowLocation extends EaseChatRowText {

    public EaseChatRowLocation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
