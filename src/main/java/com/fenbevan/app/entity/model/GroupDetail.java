/*
 * Read-only holder for a group's or class's members, as chat-library EaseUser objects.
 */
package com.fenbevan.app.entity.model;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 群/班级详情
 */
public class GroupDetail {
    private List<EaseUser> members;

    public List<EaseUser> getMembers() {
        return members;
    }
}
