/*
 * Holds a card shared in chat: user id, name, image url and resume text, read through getters
 * only; a missing id reads as 0.
 */
package com.fenbevan.app.entity.bean;

/**
 * 聊天名片消息内容
 */
public class CustomCardBean {
    private int userid;
    private String name;
    private String headurl;
    private String userResume;

    public int getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getUserResume() {
        return userResume;
    }
}
