/*
 * Carries two int fields, both read as 0 when absent.
 */
package com.fenbevan.app.entity.bean;

/**
 * 通知附加字段：page 决定打开的页面，id 为审批 id
 */
public class JpushBean {
    private int page;
    private int id;

    public int getPage() {
        return page;
    }

    public int getId() {
        return id;
    }
}
