/*
 * Holds a numeric success code, a message and an untyped body; any code other than 1, including
 * the default 0, is not success.
 */
package com.fenbevan.app.entity.bean;

/**
 * 确认约课时间的返回。body 只判断有没有，内容不读取。
 */
public class ShowYorkTimeBean {

    private int success;//1 成功
    private String msg;
    private Object body;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getBody() {
        return body;
    }
}
