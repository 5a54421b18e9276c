/*
 * Immutable login result: the no-arg constructor marks success with a null message, while the
 * String constructor marks failure even if the message passed is null.
 */
package com.fenbevan.app.entity.event;

/**
 * 登录结果事件（EventBus）：无参为成功，带消息为失败
 */
public class LoginEvent {
    private boolean success;
    private String msg;

    public LoginEvent() {
        this.success = true;
    }

    public LoginEvent(String msg) {
        this.success = false;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
