/*
 * Carries either a push-type code or a list of approval-class entries, depending on which
 * constructor builds it; the value not passed stays at its default, 0 or null.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class MessageEvent {
    private int pushType;
    private List<ApprovalClassDetail.ValueBean.ListBean> childList;
    /**
     * Package-private with no accessor here, and neither constructor sets it, so it stays null
     * unless same-package code assigns it.
     */
    List<SeeAlumnusBean.ValueBean.ListBean> parentList;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public List<ApprovalClassDetail.ValueBean.ListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ApprovalClassDetail.ValueBean.ListBean> childList) {
        this.childList = childList;
    }

    public MessageEvent(List<ApprovalClassDetail.ValueBean.ListBean> childList) {
        this.childList = childList;
    }

    public MessageEvent(int pushType) {
        this.pushType = pushType;
    }
}
