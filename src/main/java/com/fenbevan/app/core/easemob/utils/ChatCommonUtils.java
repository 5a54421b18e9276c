/*
 * Helpers for chat lists. One maps the app's integer chat type to an Easemob conversation type,
 * and the other produces a one-line digest for a message. Media types map straight to string
 * resources. Every other type goes to the default branch, which casts the body to a text body.
 * There, text carrying the custom-message marker is parsed as ChatMessagebean JSON so that its
 * type picks a digest string, and the raw text is returned when parsing yields nothing.
 */
package com.fenbevan.app.core.easemob.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ChatMessagebean;
import com.fenbevan.app.entity.type.CustomMsgType;

public class ChatCommonUtils {

    /**
     * 自定义消息的标记，后面是 ChatMessagebean 的 json
     */
    private static final String CUSTOM_MSG_MARK = "DE2F665374912E19\r\n";

    /**
     * 聊天类型 1：单聊，2：群聊
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // Only 2 means group; any other value, including unknown ones, gives a one-to-one chat.
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * 消息摘要：文本消息为文本，自定义消息和其它类型为 [类型]
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case IMAGE:
                return context.getString(R.string.msg_digest_picture);
            case VOICE:
                return context.getString(R.string.msg_digest_voice);
            case VIDEO:
                return context.getString(R.string.msg_digest_video);
            case FILE:
                return context.getString(R.string.msg_digest_file);
            case LOCATION:
                return context.getString(R.string.msg_digest_location);
            default:
                String text = ((EMTextMessageBody) message.getBody()).getMessage();
                if (text.contains(CUSTOM_MSG_MARK)) {
                    ChatMessagebean bean = null;
                    try {
                        // replace removes every occurrence of the marker, not just a leading one,
                        // before parsing. A JSON syntax error is swallowed, and bean stays null.
                        bean = new Gson().fromJson(text.replace(CUSTOM_MSG_MARK, ""), ChatMessagebean.class);
                    } catch (JsonParseException e) {
                    }
                    if (bean != null) {
                        return context.getString(getCustomDigest(bean.getType()));
                    }
                }
                return text;
        }
    }

    /**
     * Any type not matched below falls back to the course digest.
     */
    private static int getCustomDigest(Integer type) {
        if (CustomMsgType.CARD.getValue().equals(type)) {
            return R.string.msg_digest_card;
        } else if (CustomMsgType.COLLECT.getValue().equals(type)) {
            return R.string.msg_digest_collect;
        } else if (CustomMsgType.LIVE.getValue().equals(type)) {
            return R.string.msg_digest_live;
        } else if (CustomMsgType.TRAIN.getValue().equals(type)) {
            return R.string.msg_digest_train;
        } else if (CustomMsgType.SIGNIN.getValue().equals(type)) {
            return R.string.msg_digest_signin;
        } else if (CustomMsgType.IMAGE.getValue().equals(type)) {
            return R.string.msg_digest_picture;
        }
        return R.string.msg_digest_course;
    }
}
