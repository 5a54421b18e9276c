/*
 * Keeps two ArrayList collections of EaseUser, friendList and groupList; the getters and setters
 * hand out and store the list references directly.
 */
package com.fenbevan.app.entity.model;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;

public class Contacts {
    /**
     * Declared as ArrayList rather than List, so the setters accept no other List implementation.
     */
    private ArrayList<EaseUser> friendList;
    private ArrayList<EaseUser> groupList;

    public ArrayList<EaseUser> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<EaseUser> friendList) {
        this.friendList = friendList;
    }

    public ArrayList<EaseUser> getGroupList() {
        return groupList;
    }

    public void setGroupList(ArrayList<EaseUser> groupList) {
        this.groupList = groupList;
    }
}
