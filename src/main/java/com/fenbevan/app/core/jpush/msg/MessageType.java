package com.fenbevan.app.core.jpush.msg;

/**
 * 消息类型
 */
public enum  MessageType{
    /**
     * Each constant carries a fixed int code. getValue returns it, so the numbers are what leave
     * the enum, not the ordinals.
     */
    LIVE(1),//视频改叫课
    TRAIN(2),//练习
    FRIEND(3),//添加好友
    ROLEMEMBER(4),//移除群成员
    CLASS(5),//添加群成员
    TEACHER(6),//名师推荐
    TEAM(7),//新增班组
    ASKCOURSE(8),//补课
    FORGETPASS(9),//找回密码
    VERIFYCODE(10),//登录验证码
    TOP(11),//舞台通知系列
    SYSTEM(12);//系统公告
    private int value;

    MessageType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
