/*
 * Carries two separate lists of ApplyMsgBean entries, one for friend applications and one for
 * group applications, each with a plain getter and setter.
 */
package com.fenbevan.app.entity.model;

import com.fenbevan.app.entity.bean.ApplyMsgBean;

import java.util.List;

/**
 * 好友和群消息列表
 */

public class ApplyMsgList {
    /**
     * Stays null until set, like group, so callers must check before iterating.
     */
    private List<ApplyMsgBean> friend;

    private List<ApplyMsgBean> group;

    public List<ApplyMsgBean> getFriend() {
        return friend;
    }

    public void setFriend(List<ApplyMsgBean> friend) {
        this.friend = friend;
    }

    public List<ApplyMsgBean> getGroup() {
        return group;
    }

    public void setGroup(List<ApplyMsgBean> group) {
        this.group = group;
    }
}
