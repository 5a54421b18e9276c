/*
 * Holds three int fields read through getters; only count can be changed after construction, and
 * nothing in this class writes pushType, so it reads 0 unless filled from outside.
 */
package com.fenbevan.app.core.jpush.msg;

/**
 * 推送消息体（极光自定义消息解析结果，也作为 EventBus 事件）
 */
public class MessageBody {
    private int pushType;
    private int type;
    private int count;

    public MessageBody() {
    }

    /**
     * Sets only type; pushType and count stay at 0.
     */
    public MessageBody(int type) {
        this.type = type;
    }

    public int getPushType() {
        return pushType;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
