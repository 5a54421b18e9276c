/*
 * Holds a user's detail in a UserBody along with two int codes, friendtype and role; isFriend
 * derives friendship from friendtype alone.
 */
package com.fenbevan.app.entity.model;

/**
 * 用户详情
 */

public class UserDetail {
    private int friendtype;
    private int role;
    private UserBody detail;

    public int getFriendtype() {
        return friendtype;
    }

    public void setFriendtype(int friendtype) {
        this.friendtype = friendtype;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public UserBody getDetail() {
        return detail;
    }

    public void setDetail(UserBody detail) {
        this.detail = detail;
    }

    /**
     * friendtype 为 1 时是好友
     */
    public boolean isFriend(){
        // Any other value, including the default 0 of an unset field, counts as not a friend.
        return this.friendtype == 1;
    }
}
