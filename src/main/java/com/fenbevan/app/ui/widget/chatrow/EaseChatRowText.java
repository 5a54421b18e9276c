/*
 * Renders a message as text. It picks the received or sent layout by message direction, finds the
 * content view and fills it with the message digest after EaseSmileUtils.getSmiledText. Updates
 * and bubble clicks do nothing. The other row types in this package reuse all of this unchanged.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.utils.ChatCommonUtils;

/**
 * 文本消息：气泡里显示消息摘要（文本消息即文本本身）
 */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Inflates into this row, so both layouts must contain tv_chatcontent for onFindViewById
        // to find it.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // SPANNABLE keeps the spans that getSmiledText returns.
        contentView.setText(EaseSmileUtils.getSmiledText(context, ChatCommonUtils.getMessageDigest(message, context)),
                TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onBubbleClick() {
    }
}
