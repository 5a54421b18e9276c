/*
 * Reads every local conversation from the chat SDK and drops the ones with no messages. It orders
 * the rest by the time of their last message, newest first. getMsgList strips the timestamps and
 * hands the ordered list to the callback synchronously.
 */
package com.fenbevan.app.ui.message.model;

import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.MessageContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 会话列表：从聊天 SDK 读取本地会话，按最后一条消息时间倒序
 */
public class MessageModel implements MessageContract.Model {

    @Override
    public List<Pair<Long, EMConversation>> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Iterating under the map's own lock only keeps out other code that synchronizes on the
        // same map.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // 没有消息的会话不显示
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
                // Comparing rhs to lhs reverses the natural order: with times 200 and 100, the
                // conversation at 200 sorts first.
                return rhs.first.compareTo(lhs.first);
            }
        });
        return sortList;
    }

    /**
     * 以回调形式返回排好序的会话（List<EMConversation>）
     */
    @Override
    public void getMsgList(HttpRequestBack httpRequestBack) {
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> pair : loadConversationList()) {
            list.add(pair.second);
        }
        // Only the success callback is used here, with the ordered list as its single argument.
        httpRequestBack.hrbSuccess(list);
    }
}
