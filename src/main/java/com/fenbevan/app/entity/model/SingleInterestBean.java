/*
 * Wraps one list of EaseUser stored under groupSingle, with one getter and one setter and no other
 * logic.
 */
package com.fenbevan.app.entity.model;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 兴趣聊天
 */

public class SingleInterestBean {
    private List<EaseUser> groupSingle;

    public List<EaseUser> getGroupSingle() {
        return groupSingle;
    }

    public void setGroupSingle(List<EaseUser> groupSingle) {
        this.groupSingle = groupSingle;
    }
}
