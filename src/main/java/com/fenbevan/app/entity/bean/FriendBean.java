/*
 * Summarizes a user with a name, two image strings and an account; only name has a setter.
 */
package com.fenbevan.app.entity.bean;

/**
 * 好友/用户简要信息
 */
public class FriendBean {
    private String name;
    /**
     * compressimg and headimg are separate strings, and nothing here picks one over the other.
     */
    private String compressimg;
    private String headimg;
    private String imaccount;//环信账号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompressimg() {
        return compressimg;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getImaccount() {
        return imaccount;
    }
}
