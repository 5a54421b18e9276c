package com.fenbevan.app.net.bean;

/**
 * 签到/提交结果
 */
public class SignInBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
