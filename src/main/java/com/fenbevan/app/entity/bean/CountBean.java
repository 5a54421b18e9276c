/*
 * Carries two booleans: whether the request succeeded, and the yes/no answer itself.
 */
package com.fenbevan.app.entity.bean;

/**
 * 计数类接口返回：value 为是否成立
 */
public class CountBean {
    private boolean success;
    private boolean value;

    public boolean isSuccess() {
        return success;
    }

    public boolean isValue() {
        return value;
    }
}
