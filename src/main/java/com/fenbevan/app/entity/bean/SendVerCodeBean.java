/*
 * Read-only result pair: a success flag, false unless filled, and a message, null unless filled.
 */
package com.fenbevan.app.entity.bean;

/**
 * 通用返回：是否成功和提示信息(验证码、审批等)
 */
public class SendVerCodeBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
