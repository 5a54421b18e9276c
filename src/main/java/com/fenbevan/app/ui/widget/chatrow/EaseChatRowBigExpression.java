/*
 * Shows a big-expression message exactly like a text row: same layout choice, same digest text,
 * and no behaviour of its own.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 大表情消息：显示表情的文本
 */
public class EaseChatRowBigExpression extends EaseChatRowText {

    public EaseChatRowBigExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
