package com.fenbevan.app.entity.bean;

/**
 * 聊天自定义消息：type 为 CustomMsgType，content 为对应 bean 的 JSON
 */
public class ChatMessagebean {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
